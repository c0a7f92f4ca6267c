/*
 * Immutable goods card for a shop's home page list, built once through the constructor and read
 * back through getters. It extends BaseData, so the list adapter can sort its rows by type.
 */
package com.sh.hardware.hardware.data;

import java.util.List;

/**
 * One goods card of a shop home page.
 */
public class ShopGoodsData extends BaseData {
    private String id;
    private String img;
    private String name;
    private String introduction;
    /**
     * The label list is stored as passed, not copied.
     */
    private List<String> labels;
    /**
     * The price is text, shown as given.
     */
    private String price;
    //收藏人数
    private int collect;
    private String shopName;
    private String address;
    private String date;

    /**
     * Parameter order is id, img, name, introduction, labels, price, collect, shopName, address,
     * date. Most of these are strings, so a swapped argument compiles without complaint.
     */
    public ShopGoodsData(String id, String img, String name, String introduction, List<String> labels, String price,
                         int collect, String shopName, String address, String date) {
        // Every card of this class passes the same fixed type to BaseData, so a list holding only
        // these cards has one view type.
        super(36865);
        this.id = id;
        this.img = img;
        this.name = name;
        this.introduction = introduction;
        this.labels = labels;
        this.price = price;
        this.collect = collect;
        this.shopName = shopName;
        this.address = address;
        this.date = date;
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

    public String getAddress() {
        return address;
    }

    public String getDate() {
        return date;
    }
}
