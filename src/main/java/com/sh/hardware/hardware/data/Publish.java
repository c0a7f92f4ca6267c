/*
 * Carries one inquiry's fields in a single mutable object: the only constructor fills all eight
 * fields at once, and each getter and setter then reads or replaces one field with no checks.
 */
package com.sh.hardware.hardware.data;

public class Publish {
    private String navigation;
    //品牌要求
    private String marque;
    //询价数量
    private String askNum;
    private String phone;
    //询价期限(天)
    private int periodDate;
    private String askdescribe;
    //询价人的userId
    private String userId;
    //询价人或企业名称
    private String name;

    /**
     * Because a constructor is declared, Java adds no no-argument one, so each new Publish needs
     * all eight values in this order. Seven of them are Strings, so swapping any two of those
     * still compiles. Nulls are stored as given.
     */
    public Publish(String navigation, String marque, String askNum, String phone, int periodDate, String askdescribe, String userId, String name) {
        this.navigation = navigation;
        this.marque = marque;
        this.askNum = askNum;
        this.phone = phone;
        this.periodDate = periodDate;
        this.askdescribe = askdescribe;
        this.userId = userId;
        this.name = name;
    }

    public String getNavigation() {
        return navigation;
    }

    public void setNavigation(String navigation) {
        this.navigation = navigation;
    }

    public String getMarque() {
        return marque;
    }

    public void setMarque(String marque) {
        this.marque = marque;
    }

    public String getAskNum() {
        return askNum;
    }

    public void setAskNum(String askNum) {
        this.askNum = askNum;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getPeriodDate() {
        return periodDate;
    }

    public void setPeriodDate(int periodDate) {
        this.periodDate = periodDate;
    }

    public String getAskdescribe() {
        return askdescribe;
    }

    public void setAskdescribe(String askdescribe) {
        this.askdescribe = askdescribe;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
