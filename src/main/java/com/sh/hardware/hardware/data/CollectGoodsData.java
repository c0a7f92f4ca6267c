/*
 * Keeps one collected-goods entry: six text values set once in the constructor and exposed only
 * through getters, with no setters.
 */
package com.sh.hardware.hardware.data;

public class CollectGoodsData {
    private String id;
    private String img;
    private String name;
    private String introduction;
    private String price;
    private String date;

    /**
     * price and date are stored as passed, with no parsing or formatting, so the getters return
     * whatever text the caller built.
     */
    public CollectGoodsData(String id, String img, String name, String introduction, String price, String date) {
        this.id = id;
        this.img = img;
        this.name = name;
        this.introduction = introduction;
        this.price = price;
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

    public String getPrice() {
        return price;
    }

    public String getDate() {
        return date;
    }
}
