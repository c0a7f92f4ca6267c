package com.sh.hardware.hardware.data;

/**
 * Target of a home banner: type 1 goods, 2 shop, 3 platform carousel.
 */
public class BannerData {
    private String id;
    private int type;

    public BannerData(String id, int type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
