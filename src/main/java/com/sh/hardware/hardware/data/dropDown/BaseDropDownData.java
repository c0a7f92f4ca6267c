package com.sh.hardware.hardware.data.dropDown;

/**
 * One entry of the drop-down popup; the adapter shows the name and reports it on click.
 */
public class BaseDropDownData {
    private String name;

    public BaseDropDownData(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
