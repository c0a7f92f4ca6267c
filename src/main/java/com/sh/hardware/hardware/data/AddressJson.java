package com.sh.hardware.hardware.data;

/**
 * Body of insertAddress: address is the detail text, city the picked area.
 */
public class AddressJson {
    private String userId;
    private String address;
    private String city;

    public AddressJson(String userId, String address, String city) {
        this.userId = userId;
        this.address = address;
        this.city = city;
    }
}
