/*
 * Address name that can be picked, with a choose flag that starts false and changes only through
 * setChoose.
 */
package com.sh.hardware.hardware.data;

public class ChooseAddressData {
    private String name;
    private boolean choose;

    public ChooseAddressData(String name) {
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
