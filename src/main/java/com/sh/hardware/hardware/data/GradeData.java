/*
 * Holds one points-history row of date, approach and integral text, set once and read through
 * getters; the sign stays part of the text and is not turned into a number.
 */
package com.sh.hardware.hardware.data;

/**
 * integral is signed text such as "+1" or "-300".
 */
public class GradeData {
    private String date;
    private String approach;
    private String integral;

    public GradeData(String date, String approach, String integral) {
        this.date = date;
        this.approach = approach;
        this.integral = integral;
    }

    public String getDate() {
        return date;
    }

    public String getApproach() {
        return approach;
    }

    public String getIntegral() {
        return integral;
    }
}
