/*
 * Describes one shop for a collected or history list. Its two constructors differ only in whether
 * an address is given, and all values are read-only after construction.
 */
package com.sh.hardware.hardware.data;

/**
 * address is set only by the six-argument constructor (shop history).
 */
public class CollectShopData {
    private String id;
    private String logo;
    private String name;
    private String mainProduct;
    private String address;
    private String date;

    /**
     * Five-argument form: address is left null, so getAddress returns null for entries built this
     * way.
     */
    public CollectShopData(String id, String logo, String name, String mainProduct, String date) {
        this.id = id;
        this.logo = logo;
        this.name = name;
        this.mainProduct = mainProduct;
        this.date = date;
    }

    /**
     * Six-argument form: address sits between mainProduct and date, and all are Strings, so a
     * shifted argument still compiles.
     */
    public CollectShopData(String id, String logo, String name, String mainProduct, String address, String date) {
        this.id = id;
        this.logo = logo;
        this.name = name;
        this.mainProduct = mainProduct;
        this.address = address;
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getMainProduct() {
        return mainProduct;
    }

    public String getAddress() {
        return address;
    }

    public String getDate() {
        return date;
    }
}
