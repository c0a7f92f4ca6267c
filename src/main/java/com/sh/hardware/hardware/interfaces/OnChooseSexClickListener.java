package com.sh.hardware.hardware.interfaces;

public interface OnChooseSexClickListener {
    /**
     * The sex arrives as an int whose range is not constrained here.
     */
    void onClickSex(int sex);
}
