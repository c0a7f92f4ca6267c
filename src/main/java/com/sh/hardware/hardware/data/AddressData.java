/*
 * Address entry with a fixed name and a choose flag that starts false and changes only through
 * setChoose.
 */
package com.sh.hardware.hardware.data;

public class AddressData {
    private String name;
    private boolean choose;

    public AddressData(String name) {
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
