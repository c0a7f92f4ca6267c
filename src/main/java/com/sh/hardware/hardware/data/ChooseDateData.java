package com.sh.hardware.hardware.data;

/**
 * A duration choice such as "3天"; also posted on EventBus when picked.
 */
public class ChooseDateData {
    private int id;
    private String name;

    public ChooseDateData(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
