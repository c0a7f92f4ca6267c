/*
 * Holds one goods entry for a list: ten values are given once to the constructor and read back
 * through getters, with no setters. The labels list is kept as the reference passed in, so changes
 * the caller makes to that list later still show through getLabels.
 */
package com.sh.hardware.hardware.data;

import java.util.List;

/**
 * Note the argument order: date comes before address.
 */
public class ChooseGoodsListData {
    private String id;
    private String img;
    private String name;
    private String introduction;
    private List<String> labels;
    private String price;
    /**
     * collect is the only numeric value; price stays text exactly as given.
     */
    private int collect;
    private String shopName;
    private String date;
    private String address;

    /**
     * date and address are both Strings, so swapping them still compiles; only the order noted
     * above keeps them apart.
     */
    public ChooseGoodsListData(String id, String img, String name, String introduction, List<String> labels, String price, int collect, String shopName, String date, String address) {
        this.id = id;
        this.img = img;
        this.name = name;
        this.introduction = introduction;
        this.labels = labels;
        this.price = price;
        this.collect = collect;
        this.shopName = shopName;
        this.date = date;
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public List<String> getLabels() {
        return labels;
    }

    public String getPrice() {
        return price;
    }

    public int getCollect() {
        return collect;
    }

    public String getShopName() {
        return shopName;
    }

    public String getDate() {
        return date;
    }

    public String getAddress() {
        return address;
    }
}
