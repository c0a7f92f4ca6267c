package com.sh.hardware.hardware.data.index;

/**
 * Base of the home page list items; type is the view type of the list adapter.
 */
public class BaseIndexData {
    private int type;

    public BaseIndexData(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
