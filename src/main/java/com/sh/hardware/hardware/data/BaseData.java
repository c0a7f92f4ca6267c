package com.sh.hardware.hardware.data;

/**
 * Row of a multi-type list; type is the view type of the row.
 */
public class BaseData {
    private int type;

    public BaseData(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
