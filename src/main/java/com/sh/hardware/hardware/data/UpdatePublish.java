package com.sh.hardware.hardware.data;

/**
 * Request body of updateAskbuy (Gson). The keys follow data/Publish; the ask-buy id goes as
 * askbuyId like in the other ask-buy requests. periodDate is sent as "" (the duration is not
 * editable).
 */
public class UpdatePublish {
    private String askbuyId;
    private String navigation;
    private String marque;
    private String askNum;
    private String phone;
    private String periodDate;
    private String askdescribe;
    private String name;

    public UpdatePublish(String askbuyId, String navigation, String marque, String askNum, String phone,
                         String periodDate, String askdescribe, String name) {
        this.askbuyId = askbuyId;
        this.navigation = navigation;
        this.marque = marque;
        this.askNum = askNum;
        this.phone = phone;
        this.periodDate = periodDate;
        this.askdescribe = askdescribe;
        this.name = name;
    }
}
