/*
 * Immutable card for one search result. It is tagged with a type passed up to
 * BaseSearchDetailsData, so one list can mix goods, rare model and shop rows with the empty row.
 * Every field is set once in the constructor and then only read through getters.
 */
package com.sh.hardware.hardware.data;

import java.util.List;

/**
 * One search result card. type (BaseSearchDetailsData.getType()) is 0 goods, 1 rare model, 2 shop;
 * id is the goods id (type 0), the storefront id (type 1) or the shop id (type 2), shopId the shop.
 */
public class SearchDetailsData extends BaseSearchDetailsData {
    private String shopId;
    private String id;
    private String img;
    private String name;
    private String introduction;
    /**
     * The label list is stored as passed, not copied.
     */
    private List<String> labels;
    private String price;
    //收藏人数
    private int collect;
    private String shopName;
    private String address;
    private String date;

    /**
     * The parameters put id before shopId, while the fields are declared the other way round.
     * Callers must pass values in parameter order, or a goods id and a shop id swap without any
     * error, since both are strings.
     */
    public SearchDetailsData(int type, String id, String shopId, String img, String name, String introduction,
                             List<String> labels, String price, int collect, String shopName, String address,
                             String date) {
        // The type goes to the base class first, because Java requires the super call to open the
        // constructor.
        super(type);
        this.shopId = shopId;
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

    public String getShopId() {
        return shopId;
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
