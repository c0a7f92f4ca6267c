/*
 * Carries a single boolean collect flag, set at construction and readable or replaceable through
 * accessors.
 */
package com.sh.hardware.hardware.event;

public class CollectEvent {
    private boolean collect;

    public CollectEvent(boolean collect) {
        this.collect = collect;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }
}
