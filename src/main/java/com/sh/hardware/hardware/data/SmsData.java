package com.sh.hardware.hardware.data;

/**
 * Reply of sendSMS: {flag, describe, result:String}. result must be a string (or absent).
 */
public class SmsData {

    private String flag;
    private String describe;
    private String result;

    public String getFlag() {
        return flag;
    }

    public String getDescribe() {
        return describe;
    }

    public String getResult() {
        return result;
    }
}
