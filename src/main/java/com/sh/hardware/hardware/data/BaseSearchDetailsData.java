package com.sh.hardware.hardware.data;

/**
 * Row of the search result list; type is the view type of the row.
 */
public class BaseSearchDetailsData {
    private int type;

    public BaseSearchDetailsData(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
