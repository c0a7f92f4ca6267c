/*
 * Industry choice with a fixed id and name, plus a choose flag that starts false.
 */
package com.sh.hardware.hardware.data;

/**
 * An industry choice; also posted on EventBus when picked.
 */
public class AttentionBusinessData {
    /**
     * id has no getter, so code outside this class cannot read it back.
     */
    private String id;
    private String name;
    private boolean choose;

    public AttentionBusinessData(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
