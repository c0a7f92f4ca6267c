package com.sh.hardware.hardware.interfaces;

public interface OnChooseAddressListener {
    void onChooseProvince(String id);
    /**
     * onChooseCity's parameter is named district, and both callbacks pass a String.
     */
    void onChooseCity(String district);
}
