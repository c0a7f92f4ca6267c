/*
 * Holds one navigation entry's id, name and photo, set once by the constructor and read through
 * getters.
 */
package com.sh.hardware.hardware.data;

public class GpsData {
    private String id;
    private String name;
    private String photo;

    public GpsData(String id, String name, String photo) {
        this.id = id;
        this.name = name;
        this.photo = photo;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }
}
