/*
 * Carries the ask-to-buy request shown as the first row of its message list. It passes 36865 to
 * BaseData, a different value from LeaveReceiveData's 36866 and LeaveSendData's 36867.
 */
package com.sh.hardware.hardware.data;

/**
 * Header row of the ask-to-buy message list: the request itself.
 */
public class LeaveTopData extends BaseData {
    private String gps;
    private String name;
    private String model;
    private String phone;
    private String number;
    private String date;
    private String des;
    /**
     * This starts false because the constructor leaves it unset; only setCanClick changes it.
     */
    private boolean canClick;

    /**
     * Every text field arrives as a String, number and date included, and is stored without any
     * check.
     */
    public LeaveTopData(String gps, String name, String model, String phone, String number, String date, String des) {
        super(36865);
        this.gps = gps;
        this.name = name;
        this.model = model;
        this.phone = phone;
        this.number = number;
        this.date = date;
        this.des = des;
    }

    public String getGps() {
        return gps;
    }

    public String getName() {
        return name;
    }

    public String getModel() {
        return model;
    }

    public String getPhone() {
        return phone;
    }

    public String getNumber() {
        return number;
    }

    public String getDate() {
        return date;
    }

    public String getDes() {
        return des;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }
}
