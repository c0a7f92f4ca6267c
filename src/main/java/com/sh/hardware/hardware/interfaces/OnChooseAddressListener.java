package com.sh.hardware.hardware.interfaces;

public interface OnChooseAddressListener {
    void onChooseProvince(String name);
    /**
     * Both callbacks pass the chosen name as a String.
     */
    void onChooseCity(String name);
}
