/*
 * Carries one event entry: the shop it belongs to, its title and a poster value, set once by the
 * constructor and read through getters.
 */
package com.sh.hardware.hardware.data;

public class EventData {
    private String shopId;
    private String title;
    private String poster;

    public EventData(String shopId, String title, String poster) {
        this.shopId = shopId;
        this.title = title;
        this.poster = poster;
    }

    public String getShopId() {
        return shopId;
    }

    public String getTitle() {
        return title;
    }

    public String getPoster() {
        return poster;
    }
}
