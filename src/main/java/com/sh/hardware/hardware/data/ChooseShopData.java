package com.sh.hardware.hardware.data;

/**
 * A shop that answered an ask-to-buy post. The name comes first.
 */
public class ChooseShopData {
    private String name;
    private String shopId;
    private boolean choose;

    public ChooseShopData(String name, String shopId) {
        this.name = name;
        this.shopId = shopId;
    }

    public String getName() {
        return name;
    }

    public String getShopId() {
        return shopId;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
