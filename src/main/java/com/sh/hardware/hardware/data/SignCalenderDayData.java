package com.sh.hardware.hardware.data;

/**
 * A day cell of the sign-in calendar. dayType is "0" for a blank cell and "1" for a day of the
 * month (the view type is BaseData.getType()).
 */
public class SignCalenderDayData extends BaseData {
    private String day;
    private boolean sign;
    private String dayType;

    public SignCalenderDayData(String day, boolean sign, String dayType) {
        super(36866);
        this.day = day;
        this.sign = sign;
        this.dayType = dayType;
    }

    public String getDay() {
        return day;
    }

    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }
}
