/*
 * Holds one position fix as plain fields that the setters only store; only latitude, longitude and
 * city can be read back, and city can be set only from inside this package, as LocationClient does
 * when it builds its fix.
 */
package com.baidu.location;

/**
 * Plain stand-in for the Baidu location SDK's BDLocation: one position fix, with its city and the
 * indoor details the SDK's indoor listener sets.
 */
public class BDLocation {
    private int locType;
    private double latitude;
    private double longitude;
    private float radius;
    private float direction;
    private String time;
    private String city;
    private String floor;
    private String buildingID;
    private String buildingName;
    private int parkAvailable;
    private String networkLocationType;
    private boolean indoorLocMode;

    public BDLocation() {
    }

    public BDLocation(BDLocation other) {
        locType = other.locType;
        latitude = other.latitude;
        longitude = other.longitude;
        radius = other.radius;
        direction = other.direction;
        time = other.time;
        city = other.city;
        floor = other.floor;
        buildingID = other.buildingID;
        buildingName = other.buildingName;
        parkAvailable = other.parkAvailable;
        networkLocationType = other.networkLocationType;
        indoorLocMode = other.indoorLocMode;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCity() {
        return city;
    }

    void setCity(String city) {
        this.city = city;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setBuildingID(String buildingID) {
        this.buildingID = buildingID;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setParkAvailable(int parkAvailable) {
        this.parkAvailable = parkAvailable;
    }

    public void setNetworkLocationType(String networkLocationType) {
        this.networkLocationType = networkLocationType;
    }

    public void setIndoorLocMode(boolean indoorLocMode) {
        this.indoorLocMode = indoorLocMode;
    }
}
