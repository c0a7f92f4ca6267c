package com.sh.hardware.hardware.interfaces;

public interface RegisterRequestListener {
    void getCode(String phone);
    /**
     * The order is phone, pwd, code, and since all are Strings a swap still compiles.
     */
    void register(String phone,String pwd,String code);
}
