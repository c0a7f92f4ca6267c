/*
 * Holds a list of shop records as a tree of plain mutable beans: the root carries two text fields
 * and a ResultBean, which holds the ShopResListBean list. Each shop links to a StorefrontBean,
 * which in turn holds a list of LinkmanBean contacts. Every getter returns the stored field, and
 * every setter replaces it with no checks, conversion or copying. Reference fields are null and
 * ints are 0 until set, so readers must check each level before going deeper.
 */
package com.sh.hardware.hardware.data;

import java.util.List;

/**
 * Root of the shop list tree. It starts with result, describe and flag all null.
 */
public class PlatformListData {

    /**
     * Null until setResult is called, so getResult().getShopResList() throws NullPointerException
     * on an empty root.
     */
    private ResultBean result;
    private String describe;
    private String flag;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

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

    /**
     * Wraps only the shop list and can be created apart from the root because it is static.
     */
    public static class ResultBean {
        /**
         * Stored and returned by reference, so edits through the caller's list show up here. Null
         * is possible and is distinct from an empty list.
         */
        private List<ShopResListBean> shopResList;

        public List<ShopResListBean> getShopResList() {
            return shopResList;
        }

        public void setShopResList(List<ShopResListBean> shopResList) {
            this.shopResList = shopResList;
        }

        /**
         * One shop record. It keeps its own scalar fields plus a storefront, and, unlike
         * NewRecommendData's ShopBean, it also has a dealer field and two commodity counts.
         */
        public static class ShopResListBean {

            private String id;
            private String shopName;
            private String userId;
            private String shopTemplate;
            /**
             * An int that was never set reads as 0, which hides whether a value was supplied at
             * all.
             */
            private int integral;
            private int isDel;
            private String creatDate;
            private int receiveCredit;
            private Object reserved2;
            private Object reserved3;
            /**
             * Also defaults to 0 until setCollectShop is called.
             */
            private int collectShop;
            /**
             * commodity and dealer are Object, so whatever was stored comes back unchanged and
             * needs a type check before it is cast.
             */
            private Object commodity;
            private Object dealer;
            /**
             * Null until set. Its linkman list and other fields are reachable only after checking
             * it.
             */
            private StorefrontBean storefront;
            /**
             * uncommonModelCommodityCount and commodityCount are independent ints, and nothing
             * keeps them consistent. For example, setting commodityCount to 5 leaves
             * uncommonModelCommodityCount at 0 unless it is set as well.
             */
            private int uncommonModelCommodityCount;
            private int commodityCount;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public int getCollectShop() {
                return collectShop;
            }

            public void setCollectShop(int collectShop) {
                this.collectShop = collectShop;
            }

            public Object getCommodity() {
                return commodity;
            }

            public void setCommodity(Object commodity) {
                this.commodity = commodity;
            }

            public Object getDealer() {
                return dealer;
            }

            public void setDealer(Object dealer) {
                this.dealer = dealer;
            }

            public int getCommodityCount() {
                return commodityCount;
            }

            public void setCommodityCount(int commodityCount) {
                this.commodityCount = commodityCount;
            }

            public int getUncommonModelCommodityCount() {
                return uncommonModelCommodityCount;
            }

            public void setUncommonModelCommodityCount(int uncommonModelCommodityCount) {
                this.uncommonModelCommodityCount = uncommonModelCommodityCount;
            }

            public StorefrontBean getStorefront() {
                return storefront;
            }

            public void setStorefront(StorefrontBean storefront) {
                this.storefront = storefront;
            }

            /**
             * Storefront for a shop in this list. Its types differ from the storefront beans in
             * NewRecommendData: slideshow3 is Object, linkmanId and mainProduct are String, and
             * there is an extra linkman list. Data cannot be passed between those classes without
             * converting these fields.
             */
            public static class StorefrontBean {

                private String id;
                private String shopId;
                private String logo;
                private String label;
                private String slideshow1;
                private String slideshow2;
                /**
                 * Unlike slideshow1 and slideshow2, this field is Object, so a caller must check
                 * that it holds a String before using it as one.
                 */
                private Object slideshow3;
                private String fax;
                /**
                 * A single id held as text, kept separately from the linkman list below. Nothing
                 * here checks that it matches any LinkmanBean id.
                 */
                private String linkmanId;
                private String mainProduct;
                private String shopAddress;
                private String personNum;
                private String floorSpace;
                private String brand;
                private String businessModel;
                private int isDel;
                private String creatDate;
                private Object reserved1;
                private Object reserved2;
                private Object reserved3;
                /**
                 * Stored and returned by reference, and it may be null. Each LinkmanBean carries
                 * its own storefrontId, which nothing here sets or compares to this storefront's
                 * id.
                 */
                private List<LinkmanBean> linkman;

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

                public Object getSlideshow3() {
                    return slideshow3;
                }

                public void setSlideshow3(Object slideshow3) {
                    this.slideshow3 = slideshow3;
                }

                public String getFax() {
                    return fax;
                }

                public void setFax(String fax) {
                    this.fax = fax;
                }

                public String getLinkmanId() {
                    return linkmanId;
                }

                public void setLinkmanId(String linkmanId) {
                    this.linkmanId = linkmanId;
                }

                public String getMainProduct() {
                    return mainProduct;
                }

                public void setMainProduct(String mainProduct) {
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

                public List<LinkmanBean> getLinkman() {
                    return linkman;
                }

                public void setLinkman(List<LinkmanBean> linkman) {
                    this.linkman = linkman;
                }

                /**
                 * One contact. It holds scalar fields plus reserved Object slots, and no method
                 * here ties it to its parent storefront.
                 */
                public static class LinkmanBean {

                    private String id;
                    private String name;
                    private String phone;
                    /**
                     * Plain text that setStorefrontId stores as given, so it can differ from the
                     * enclosing StorefrontBean's id.
                     */
                    private String storefrontId;
                    /**
                     * Defaults to 0, like the other isDel fields.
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

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getPhone() {
                        return phone;
                    }

                    public void setPhone(String phone) {
                        this.phone = phone;
                    }

                    public String getStorefrontId() {
                        return storefrontId;
                    }

                    public void setStorefrontId(String storefrontId) {
                        this.storefrontId = storefrontId;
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
