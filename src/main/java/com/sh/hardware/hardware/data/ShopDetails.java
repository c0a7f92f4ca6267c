/*
 * Models the full shop page reply. Its result bundles the shop's details, the slideshow image
 * paths, whether the user collected the shop and the shop's goods list. This same object reaches
 * the shop page fragments over EventBus, so one parse feeds every fragment. Storefront and dealer
 * data hang below shopDetails, while each goods entry carries only its own storefront label.
 */
package com.sh.hardware.hardware.data;

import java.util.List;

/**
 * Reply of shopDetails, also posted on EventBus to the shop page fragments:
 * {flag, describe, result:{shopDetails:{...}, slideshowList:[String], isCollect, commodityList:[...]}}.
 */
public class ShopDetails {

    private String flag;
    private String describe;
    /**
     * Null when the reply carries no result; flag and describe still parse, so the outcome can be
     * read before getResult() is walked.
     */
    private ResultBean result;

    public String getFlag() {
        return flag;
    }

    public String getDescribe() {
        return describe;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Holds everything the shop page shows; any part the reply omits is left null.
     */
    public static class ResultBean {
        private ShopDetailsBean shopDetails;
        /**
         * Image paths for the page slideshow, in reply order.
         */
        private List<String> slideshowList;
        /**
         * "已收藏" when the user collected the shop; must not be null.
         */
        private String isCollect;
        /**
         * The goods of this shop. Each entry's storefront holds just a label, unlike the fuller
         * storefront under shopDetails.
         */
        private List<CommodityListBean> commodityList;

        public ShopDetailsBean getShopDetails() {
            return shopDetails;
        }

        public List<String> getSlideshowList() {
            return slideshowList;
        }

        public String getIsCollect() {
            return isCollect;
        }

        public List<CommodityListBean> getCommodityList() {
            return commodityList;
        }

        /**
         * Shop-level facts: the name, the template number, the collect count, two credit figures,
         * and the nested storefront and dealer records.
         */
        public static class ShopDetailsBean {
            private String shopName;
            /**
             * "1" to "3"; parsed with Integer.parseInt.
             */
            private String shopTemplate;
            /**
             * How many users collected this shop, as a plain int; it is 0 when the key is absent.
             */
            private int collectShop;
            //积分池
            private int receiveCredit;
            //已兑换
            private int integral;
            /**
             * The storefront, with its address, contact and business figures, all kept as text.
             */
            private StorefrontBean storefront;
            /**
             * The dealer record, with main products and licence.
             */
            private DealerBean dealer;

            public String getShopName() {
                return shopName;
            }

            public String getShopTemplate() {
                return shopTemplate;
            }

            public int getCollectShop() {
                return collectShop;
            }

            public int getReceiveCredit() {
                return receiveCredit;
            }

            public int getIntegral() {
                return integral;
            }

            public StorefrontBean getStorefront() {
                return storefront;
            }

            public DealerBean getDealer() {
                return dealer;
            }

            /**
             * The storefront profile of the shop. Values that look numeric, such as personNum and
             * floorSpace, stay text and are shown as given.
             */
            public static class StorefrontBean {
                private String logo;
                //"a,b"
                private String label;
                private String fax;
                private String shopAddress;
                private String businessModel;
                private String personNum;
                private String floorSpace;
                private String brand;
                /**
                 * The contacts of the storefront, each a name with a phone number, in reply order;
                 * the list is null when the key is missing.
                 */
                private List<LinkmanBean> linkman;

                public String getLogo() {
                    return logo;
                }

                public String getLabel() {
                    return label;
                }

                public String getFax() {
                    return fax;
                }

                public String getShopAddress() {
                    return shopAddress;
                }

                public String getBusinessModel() {
                    return businessModel;
                }

                public String getPersonNum() {
                    return personNum;
                }

                public String getFloorSpace() {
                    return floorSpace;
                }

                public String getBrand() {
                    return brand;
                }

                public List<LinkmanBean> getLinkman() {
                    return linkman;
                }

                /**
                 * One contact. The phone number is text, so leading zeros or separators survive.
                 */
                public static class LinkmanBean {
                    private String name;
                    private String phone;

                    public String getName() {
                        return name;
                    }

                    public String getPhone() {
                        return phone;
                    }
                }
            }

            /**
             * The dealer side of the shop: mainProduct is free text shown as given, and
             * businessLicense follows the empty-string rule noted below.
             */
            public static class DealerBean {
                private String mainProduct;
                /**
                 * "" when the shop has no licence.
                 */
                private String businessLicense;

                public String getMainProduct() {
                    return mainProduct;
                }

                public String getBusinessLicense() {
                    return businessLicense;
                }
            }
        }

        /**
         * One goods entry of the shop. It uses the same field names as the goods entries of the
         * chosen-goods reply, but declares no shop object.
         */
        public static class CommodityListBean {
            private String id;
            private String slideshow1;
            private String commodityName;
            private String introduction;
            /**
             * The price stays text, as in the other goods replies.
             */
            private String price;
            private int collectCommodities;
            /**
             * The creation date as text; no format is enforced here.
             */
            private String creatDate;
            /**
             * A storefront reduced to its label.
             */
            private StorefrontBean storefront;

            public String getId() {
                return id;
            }

            public String getSlideshow1() {
                return slideshow1;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getPrice() {
                return price;
            }

            public int getCollectCommodities() {
                return collectCommodities;
            }

            public String getCreatDate() {
                return creatDate;
            }

            public StorefrontBean getStorefront() {
                return storefront;
            }

            /**
             * Only label is declared, so any other storefront keys in a goods entry are skipped
             * during parsing.
             */
            public static class StorefrontBean {
                private String label;

                public String getLabel() {
                    return label;
                }
            }
        }
    }
}
