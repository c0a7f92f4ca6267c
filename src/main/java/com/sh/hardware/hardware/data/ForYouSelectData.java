/*
 * Flattens one selection entry into a single id plus a type that says how to read that id, with
 * poster, title and details for display. Values are fixed at construction.
 */
package com.sh.hardware.hardware.data;

/**
 * type 1 means id is a commodity id, 2 a shop id.
 */
public class ForYouSelectData {
    private String id;
    private String poster;
    private String title;
    private String details;
    private int type;

    /**
     * Nothing checks type here, so a value other than 1 or 2 is stored as given.
     */
    public ForYouSelectData(String id, String poster, String title, String details, int type) {
        this.id = id;
        this.poster = poster;
        this.title = title;
        this.details = details;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getPoster() {
        return poster;
    }

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }

    public int getType() {
        return type;
    }
}
