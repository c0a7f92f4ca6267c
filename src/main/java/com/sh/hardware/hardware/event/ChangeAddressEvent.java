/*
 * Event object pairing the chosen city with the detailed address; both values are set once in the
 * constructor and only read after that.
 */
package com.sh.hardware.hardware.event;

/**
 * 地址修改: the chosen city and the detailed address.
 */
public class ChangeAddressEvent {
    private String address;
    private String details;

    public ChangeAddressEvent(String address, String details) {
        this.address = address;
        this.details = details;
    }

    public String getAddress() {
        return address;
    }

    public String getDetails() {
        return details;
    }
}
