/*
 * Builds the dealer application body in one step. Every field is set through the single
 * constructor, and there are no getters or setters, so the object only serves to be serialized.
 * The constructor takes nineteen arguments by position, many of them consecutive Strings, so
 * swapping two compiles fine but sends each value under the wrong key.
 */
package com.sh.hardware.hardware.data;

import java.util.List;

/**
 * Request body of addDealer / updateDealer (Gson). The field names are the JSON keys and match
 * LookJoinInfoData.ResultBean.DealerBean, so a saved application reads back into the same form.
 */
public class JoinInfoData {
    private String userId;
    private String dealerName;
    private String logo;
    private String mainProduct;
    private String businessAddress;
    //成立时间
    private String runDate;
    //店铺模板 1-3
    private int shopTemplate;
    /**
     * The constructor stores the caller's list reference, not a copy, so later edits to that list
     * show up in what gets serialized.
     */
    private List<String> shopPhotoList;
    //是否有营业执照 1有 0无
    private int isBusiness;
    private String businessName;
    private String businessNum;
    private String companyNature;
    private String businessDomicile;
    private String legalPerson;
    private String registeredCapital;
    //营业范围 "a,b"
    private String businessScope;
    private String businessLicense;
    //营业执照有效期
    private String periodDate;
    //发证机关
    private String businessPeriod;

    /**
     * Only assignments happen here; no argument is checked, so nulls pass straight through into
     * the body.
     */
    public JoinInfoData(String userId, String dealerName, String logo, String mainProduct, String businessAddress,
                        String runDate, int shopTemplate, List<String> shopPhotoList, int isBusiness,
                        String businessName, String businessNum, String companyNature, String businessDomicile,
                        String legalPerson, String registeredCapital, String businessScope, String businessLicense,
                        String periodDate, String businessPeriod) {
        this.userId = userId;
        this.dealerName = dealerName;
        this.logo = logo;
        this.mainProduct = mainProduct;
        this.businessAddress = businessAddress;
        this.runDate = runDate;
        this.shopTemplate = shopTemplate;
        this.shopPhotoList = shopPhotoList;
        this.isBusiness = isBusiness;
        this.businessName = businessName;
        this.businessNum = businessNum;
        this.companyNature = companyNature;
        this.businessDomicile = businessDomicile;
        this.legalPerson = legalPerson;
        this.registeredCapital = registeredCapital;
        this.businessScope = businessScope;
        this.businessLicense = businessLicense;
        this.periodDate = periodDate;
        this.businessPeriod = businessPeriod;
    }
}
