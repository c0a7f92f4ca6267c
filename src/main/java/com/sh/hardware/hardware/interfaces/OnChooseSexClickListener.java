package com.sh.hardware.hardware.interfaces;

public interface OnChooseSexClickListener {
    /**
     * The value arrives as an int type whose range is not constrained here.
     */
    void onClickSex(int type);
}
