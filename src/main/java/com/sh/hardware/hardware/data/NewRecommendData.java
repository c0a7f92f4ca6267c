/*
 * Holds a nested commodity record as a tree of plain mutable beans that have no behaviour beyond
 * reading and writing fields. The outer object carries two text fields and a ResultBean, which
 * holds a list of CommodityListBean entries. Each entry links to a StorefrontBean and to a
 * ShopBean, and that ShopBean holds its own storefront as a separate StorefrontBeanX. No method
 * validates, converts or copies anything: each getter returns the stored field as it is, and each
 * setter overwrites it. Reference fields stay null and int fields stay 0 until they are set, so
 * code that walks down the tree must check each level for null.
 */
package com.sh.hardware.hardware.data;

import java.util.List;

/**
 * Root of the tree and the only level that is not nested. An instance built with the implicit
 * no-argument constructor starts with all three fields null, so it is empty until something calls
 * the setters.
 */
public class NewRecommendData {

    /**
     * describe and flag are held as free text, and nothing here compares or parses them, so any
     * meaning given to their values belongs to the code that reads them.
     */
    private String describe;
    private String flag;
    /**
     * Stays null until setResult is called, so a chain such as getResult().getCommodityList()
     * throws NullPointerException on an object whose result was never set.
     */
    private ResultBean result;

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Sits between the root and the commodity entries, and its only content is the list. Because
     * it is a static nested class, it can be created on its own without a NewRecommendData
     * instance.
     */
    public static class ResultBean {
        /**
         * The list passed to the setter is stored by reference and handed back unchanged by the
         * getter. Adding to or removing from it through either reference therefore changes what
         * this bean holds. The field is null until set, so callers must tell null apart from an
         * empty list.
         */
        private List<CommodityListBean> commodityList;

        public List<CommodityListBean> getCommodityList() {
            return commodityList;
        }

        public void setCommodityList(List<CommodityListBean> commodityList) {
            this.commodityList = commodityList;
        }

        /**
         * One commodity entry. It mixes its own descriptive fields with two nested objects,
         * storefront and shop, and each of those holds storefront data in a type of its own. Its
         * fields are read and written independently, so a change to one never updates another,
         * even when two fields appear to describe the same thing.
         */
        public static class CommodityListBean {

            private String id;
            private String commodityName;
            /**
             * The three slideshow values are separate fields rather than a list. Code that shows
             * every image must read all three and skip any that are null. Setting slideshow2 does
             * not imply that slideshow1 is set.
             */
            private String slideshow1;
            private String slideshow2;
            private String slideshow3;
            private String introduction;
            /**
             * firstClassfy is typed String, but secondClassfy is Object, so its getter returns
             * whatever was stored there. A caller must check its runtime type before casting it to
             * String.
             */
            private String firstClassfy;
            private Object secondClassfy;
            /**
             * price and leastNum are held as text, so any arithmetic or comparison needs them
             * parsed first, and a null or non-numeric value has to be handled at that point.
             * Comparing them as strings orders them character by character, not by number.
             */
            private String price;
            private String leastNum;
            private String placeAdress;
            private String details;
            private String shopId;
            /**
             * An int left unset reads as 0, so a record with no isDel value cannot be told apart
             * from one that was explicitly set to 0.
             */
            private int isDel;
            private String creatDate;
            /**
             * isHot and the later ishot are two separate int fields. getIsHot and setIsHot touch
             * only isHot, while getIshot and setIshot touch only ishot, so setting one to 1 leaves
             * the other at its own value, which is 0 if it was never set.
             */
            private int isHot;
            /**
             * reserved2 is Object while reserved3 is String here, unlike the nested storefront
             * beans, where all the reserved fields are Object.
             */
            private Object reserved2;
            private String reserved3;
            /**
             * The storefront here is a StorefrontBean, while getShop().getStorefront() returns a
             * separate StorefrontBeanX. The two are independent objects, so updating one leaves
             * the other unchanged.
             */
            private StorefrontBean storefront;
            /**
             * Held as a plain int that reads 0 until it is set. Nothing in this class adjusts it
             * when the entry changes.
             */
            private int collectCommodities;
            private ShopBean shop;
            /**
             * Read through getIshot and written through setIshot. It is distinct from the isHot
             * field declared above.
             */
            private int ishot;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public void setCommodityName(String commodityName) {
                this.commodityName = commodityName;
            }

            public String getSlideshow1() {
                return slideshow1;
            }

            public void setSlideshow1(String slideshow1) {
                this.slideshow1 = slideshow1;
            }

            public String getSlideshow2() {
                return slideshow2;
            }

            public void setSlideshow2(String slideshow2) {
                this.slideshow2 = slideshow2;
            }

            public String getSlideshow3() {
                return slideshow3;
            }

            public void setSlideshow3(String slideshow3) {
                this.slideshow3 = slideshow3;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getFirstClassfy() {
                return firstClassfy;
            }

            public void setFirstClassfy(String firstClassfy) {
                this.firstClassfy = firstClassfy;
            }

            public Object getSecondClassfy() {
                return secondClassfy;
            }

            public void setSecondClassfy(Object secondClassfy) {
                this.secondClassfy = secondClassfy;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getLeastNum() {
                return leastNum;
            }

            public void setLeastNum(String leastNum) {
                this.leastNum = leastNum;
            }

            public String getPlaceAdress() {
                return placeAdress;
            }

            public void setPlaceAdress(String placeAdress) {
                this.placeAdress = placeAdress;
            }

            public String getDetails() {
                return details;
            }

            public void setDetails(String details) {
                this.details = details;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public int getIsDel() {
                return isDel;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            public String getCreatDate() {
                return creatDate;
            }

            public void setCreatDate(String creatDate) {
                this.creatDate = creatDate;
            }

            public int getIsHot() {
                return isHot;
            }

            public void setIsHot(int isHot) {
                this.isHot = isHot;
            }

            public Object getReserved2() {
                return reserved2;
            }

            public void setReserved2(Object reserved2) {
                this.reserved2 = reserved2;
            }

            public String getReserved3() {
                return reserved3;
            }

            public void setReserved3(String reserved3) {
                this.reserved3 = reserved3;
            }

            public StorefrontBean getStorefront() {
                return storefront;
            }

            public void setStorefront(StorefrontBean storefront) {
                this.storefront = storefront;
            }

            public int getCollectCommodities() {
                return collectCommodities;
            }

            public void setCollectCommodities(int collectCommodities) {
                this.collectCommodities = collectCommodities;
            }

            public ShopBean getShop() {
                return shop;
            }

            public void setShop(ShopBean shop) {
                this.shop = shop;
            }

            public int getIshot() {
                return ishot;
            }

            public void setIshot(int ishot) {
                this.ishot = ishot;
            }

            /**
             * Storefront details attached directly to a commodity entry. Its field set and types
             * match ShopBean.StorefrontBeanX exactly, but the two are unrelated types, so a value
             * of one cannot be assigned to the other. Moving data between them means copying it
             * field by field through the getters and setters.
             */
            public static class StorefrontBean {

                private String id;
                private String shopId;
                private String logo;
                private String label;
                private String slideshow1;
                private String slideshow2;
                private String slideshow3;
                private String fax;
                /**
                 * linkmanId and mainProduct are Object here, whereas the storefront bean in
                 * PlatformListData types them as String. Values therefore need a type check before
                 * they are cast or moved between the two models.
                 */
                private Object linkmanId;
                private Object mainProduct;
                private String shopAddress;
                /**
                 * personNum and floorSpace are held as text rather than numbers, so they must be
                 * parsed before they are counted or compared, and null has to be handled there.
                 */
                private String personNum;
                private String floorSpace;
                private String brand;
                private String businessModel;
                /**
                 * An unset isDel reads as 0, the same as an explicit 0.
                 */
                private int isDel;
                private String creatDate;
                /**
                 * All three reserved fields are Object and are returned exactly as they were
                 * stored.
                 */
                private Object reserved1;
                private Object reserved2;
                private Object reserved3;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getShopId() {
                    return shopId;
                }

                public void setShopId(String shopId) {
                    this.shopId = shopId;
                }

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public String getLabel() {
                    return label;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public String getSlideshow1() {
                    return slideshow1;
                }

                public void setSlideshow1(String slideshow1) {
                    this.slideshow1 = slideshow1;
                }

                public String getSlideshow2() {
                    return slideshow2;
                }

                public void setSlideshow2(String slideshow2) {
                    this.slideshow2 = slideshow2;
                }

                public String getSlideshow3() {
                    return slideshow3;
                }

                public void setSlideshow3(String slideshow3) {
                    this.slideshow3 = slideshow3;
                }

                public String getFax() {
                    return fax;
                }

                public void setFax(String fax) {
                    this.fax = fax;
                }

                public Object getLinkmanId() {
                    return linkmanId;
                }

                public void setLinkmanId(Object linkmanId) {
                    this.linkmanId = linkmanId;
                }

                public Object getMainProduct() {
                    return mainProduct;
                }

                public void setMainProduct(Object mainProduct) {
                    this.mainProduct = mainProduct;
                }

                public String getShopAddress() {
                    return shopAddress;
                }

                public void setShopAddress(String shopAddress) {
                    this.shopAddress = shopAddress;
                }

                public String getPersonNum() {
                    return personNum;
                }

                public void setPersonNum(String personNum) {
                    this.personNum = personNum;
                }

                public String getFloorSpace() {
                    return floorSpace;
                }

                public void setFloorSpace(String floorSpace) {
                    this.floorSpace = floorSpace;
                }

                public String getBrand() {
                    return brand;
                }

                public void setBrand(String brand) {
                    this.brand = brand;
                }

                public String getBusinessModel() {
                    return businessModel;
                }

                public void setBusinessModel(String businessModel) {
                    this.businessModel = businessModel;
                }

                public int getIsDel() {
                    return isDel;
                }

                public void setIsDel(int isDel) {
                    this.isDel = isDel;
                }

                public String getCreatDate() {
                    return creatDate;
                }

                public void setCreatDate(String creatDate) {
                    this.creatDate = creatDate;
                }

                public Object getReserved1() {
                    return reserved1;
                }

                public void setReserved1(Object reserved1) {
                    this.reserved1 = reserved1;
                }

                public Object getReserved2() {
                    return reserved2;
                }

                public void setReserved2(Object reserved2) {
                    this.reserved2 = reserved2;
                }

                public Object getReserved3() {
                    return reserved3;
                }

                public void setReserved3(Object reserved3) {
                    this.reserved3 = reserved3;
                }
            }

            /**
             * Shop record attached to a commodity entry. It holds scalar shop fields and its own
             * StorefrontBeanX, which is separate from the entry's StorefrontBean.
             */
            public static class ShopBean {

                private String id;
                /**
                 * Typed Object, so whatever was stored is returned unchanged, and a caller must
                 * check its type before using it as anything more specific.
                 */
                private Object commodity;
                /**
                 * Set independently of the enclosing entry's storefront field. Reading one never
                 * reflects changes made to the other.
                 */
                private StorefrontBeanX storefront;
                /**
                 * collectShop, integral and receiveCredit are ints that read 0 until set, so a
                 * shop with no value for one of them looks the same as one holding 0.
                 */
                private int collectShop;
                private String shopName;
                private String userId;
                private String shopTemplate;
                private int integral;
                private int isDel;
                private String creatDate;
                private int receiveCredit;
                private Object reserved2;
                private Object reserved3;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public Object getCommodity() {
                    return commodity;
                }

                public void setCommodity(Object commodity) {
                    this.commodity = commodity;
                }

                public StorefrontBeanX getStorefront() {
                    return storefront;
                }

                public void setStorefront(StorefrontBeanX storefront) {
                    this.storefront = storefront;
                }

                public int getCollectShop() {
                    return collectShop;
                }

                public void setCollectShop(int collectShop) {
                    this.collectShop = collectShop;
                }

                public String getShopName() {
                    return shopName;
                }

                public void setShopName(String shopName) {
                    this.shopName = shopName;
                }

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public String getShopTemplate() {
                    return shopTemplate;
                }

                public void setShopTemplate(String shopTemplate) {
                    this.shopTemplate = shopTemplate;
                }

                public int getIntegral() {
                    return integral;
                }

                public void setIntegral(int integral) {
                    this.integral = integral;
                }

                public int getIsDel() {
                    return isDel;
                }

                public void setIsDel(int isDel) {
                    this.isDel = isDel;
                }

                public String getCreatDate() {
                    return creatDate;
                }

                public void setCreatDate(String creatDate) {
                    this.creatDate = creatDate;
                }

                public int getReceiveCredit() {
                    return receiveCredit;
                }

                public void setReceiveCredit(int receiveCredit) {
                    this.receiveCredit = receiveCredit;
                }

                public Object getReserved2() {
                    return reserved2;
                }

                public void setReserved2(Object reserved2) {
                    this.reserved2 = reserved2;
                }

                public Object getReserved3() {
                    return reserved3;
                }

                public void setReserved3(Object reserved3) {
                    this.reserved3 = reserved3;
                }

                /**
                 * Has the same twenty fields, with the same types, as StorefrontBean above, but is
                 * a distinct class. Code written against StorefrontBean cannot accept it without
                 * an overload or field-by-field copying.
                 */
                public static class StorefrontBeanX {

                    private String id;
                    private String shopId;
                    private String logo;
                    private String label;
                    private String slideshow1;
                    private String slideshow2;
                    private String slideshow3;
                    private String fax;
                    private Object linkmanId;
                    private Object mainProduct;
                    private String shopAddress;
                    private String personNum;
                    private String floorSpace;
                    private String brand;
                    private String businessModel;
                    /**
                     * As in the other beans, an isDel that was never set reads as 0.
                     */
                    private int isDel;
                    private String creatDate;
                    private Object reserved1;
                    private Object reserved2;
                    private Object reserved3;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getShopId() {
                        return shopId;
                    }

                    public void setShopId(String shopId) {
                        this.shopId = shopId;
                    }

                    public String getLogo() {
                        return logo;
                    }

                    public void setLogo(String logo) {
                        this.logo = logo;
                    }

                    public String getLabel() {
                        return label;
                    }

                    public void setLabel(String label) {
                        this.label = label;
                    }

                    public String getSlideshow1() {
                        return slideshow1;
                    }

                    public void setSlideshow1(String slideshow1) {
                        this.slideshow1 = slideshow1;
                    }

                    public String getSlideshow2() {
                        return slideshow2;
                    }

                    public void setSlideshow2(String slideshow2) {
                        this.slideshow2 = slideshow2;
                    }

                    public String getSlideshow3() {
                        return slideshow3;
                    }

                    public void setSlideshow3(String slideshow3) {
                        this.slideshow3 = slideshow3;
                    }

                    public String getFax() {
                        return fax;
                    }

                    public void setFax(String fax) {
                        this.fax = fax;
                    }

                    public Object getLinkmanId() {
                        return linkmanId;
                    }

                    public void setLinkmanId(Object linkmanId) {
                        this.linkmanId = linkmanId;
                    }

                    public Object getMainProduct() {
                        return mainProduct;
                    }

                    public void setMainProduct(Object mainProduct) {
                        this.mainProduct = mainProduct;
                    }

                    public String getShopAddress() {
                        return shopAddress;
                    }

                    public void setShopAddress(String shopAddress) {
                        this.shopAddress = shopAddress;
                    }

                    public String getPersonNum() {
                        return personNum;
                    }

                    public void setPersonNum(String personNum) {
                        this.personNum = personNum;
                    }

                    public String getFloorSpace() {
                        return floorSpace;
                    }

                    public void setFloorSpace(String floorSpace) {
                        this.floorSpace = floorSpace;
                    }

                    public String getBrand() {
                        return brand;
                    }

                    public void setBrand(String brand) {
                        this.brand = brand;
                    }

                    public String getBusinessModel() {
                        return businessModel;
                    }

                    public void setBusinessModel(String businessModel) {
                        this.businessModel = businessModel;
                    }

                    public int getIsDel() {
                        return isDel;
                    }

                    public void setIsDel(int isDel) {
                        this.isDel = isDel;
                    }

                    public String getCreatDate() {
                        return creatDate;
                    }

                    public void setCreatDate(String creatDate) {
                        this.creatDate = creatDate;
                    }

                    public Object getReserved1() {
                        return reserved1;
                    }

                    public void setReserved1(Object reserved1) {
                        this.reserved1 = reserved1;
                    }

                    public Object getReserved2() {
                        return reserved2;
                    }

                    public void setReserved2(Object reserved2) {
                        this.reserved2 = reserved2;
                    }

                    public Object getReserved3() {
                        return reserved3;
                    }

                    public void setReserved3(Object reserved3) {
                        this.reserved3 = reserved3;
                    }
                }
            }
        }
    }
}
