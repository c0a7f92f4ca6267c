package com.sh.hardware.hardware.data;

/**
 * Pairs a search-history name with an int type; only the name can be read back.
 */
public class IndexSearchHistoryData {
    private int type;
    private String name;

    public IndexSearchHistoryData(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
