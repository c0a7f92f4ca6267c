/*
 * Holds one contact's name and phone number, both fixed by the constructor and read through
 * getters.
 */
package com.sh.hardware.hardware.data;

public class LinkManData {
    private String name;
    private String phone;

    public LinkManData(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
