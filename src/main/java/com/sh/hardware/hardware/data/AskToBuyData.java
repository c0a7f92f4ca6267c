/*
 * Carries one ask-to-buy post between screens. All fields except shop are set once in the
 * constructor, and afterwards only shop can change, through setShop. Being Serializable lets it
 * travel as a Bundle extra, and every field is a String or a boolean.
 */
package com.sh.hardware.hardware.data;

import java.io.Serializable;

/**
 * An ask-to-buy post; passed in a Bundle under "Publish_Data". shop is true when the viewer answers
 * as a shop.
 */
public class AskToBuyData implements Serializable {
    private String id;
    private String goods_gps;
    private String goods_name;
    private String goods_model;
    private String phone;
    /**
     * number and date stay text, so comparing or calculating with them needs parsing by the
     * reader.
     */
    private String number;
    private String date;
    private String des;
    /**
     * Not a constructor argument, so it is false until setShop(true) is called.
     */
    private boolean shop;

    public AskToBuyData(String id, String goods_gps, String goods_name, String goods_model, String phone, String number, String date, String des) {
        this.id = id;
        this.goods_gps = goods_gps;
        this.goods_name = goods_name;
        this.goods_model = goods_model;
        this.phone = phone;
        this.number = number;
        this.date = date;
        this.des = des;
    }

    public String getId() {
        return id;
    }

    public String getGoods_gps() {
        return goods_gps;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_model() {
        return goods_model;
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

    public boolean isShop() {
        return shop;
    }

    public void setShop(boolean shop) {
        this.shop = shop;
    }
}
