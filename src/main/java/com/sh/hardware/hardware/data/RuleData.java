package com.sh.hardware.hardware.data;

/**
 * Any reply read for its flag and describe only. It declares no result, so it parses whatever
 * result a reply carries.
 */
public class RuleData {

    private String flag;
    private String describe;

    public String getFlag() {
        return flag;
    }

    public String getDescribe() {
        return describe;
    }
}
