package com.sh.hardware.hardware.data;

/**
 * Read for flag and describe only; it has no result.
 */
public class FeedBackData {
    private String flag;
    private String describe;

    public String getFlag() {
        return flag;
    }

    public String getDescribe() {
        return describe;
    }
}
