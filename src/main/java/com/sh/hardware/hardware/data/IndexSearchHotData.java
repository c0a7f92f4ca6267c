/*
 * Holds one hot-search term, set in the constructor and read through getName.
 */
package com.sh.hardware.hardware.data;

public class IndexSearchHotData {
    private String name;

    public IndexSearchHotData(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
