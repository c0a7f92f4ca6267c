/*
 * Models the reply for nearby hot goods. The result holds a list of entries, and each entry pairs
 * a city name with a full commodity record. The commodity carries ids, display text, price,
 * collect count, place and date, plus two small nested records, one with the shop name and one
 * with the storefront label. Every level has getters only.
 */
package com.sh.hardware.hardware.data;

import java.util.List;

public class HotArea {
    private String flag;
    private String describe;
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

    public static class ResultBean {
        /**
         * Null if never set; each element pairs one city with one commodity.
         */
        private List<RimListBean> rimList;

        public List<RimListBean> getRimList() {
            return rimList;
        }

        public static class RimListBean {
            /**
             * city belongs to the entry, not to the commodity, so it is read from the outer
             * record.
             */
            private String city;
            private CommodityBean commodity;

            public String getCity() {
                return city;
            }

            public CommodityBean getCommodity() {
                return commodity;
            }

            public static class CommodityBean {
                private String id;
                private String slideshow1;
                private String commodityName;
                private String introduction;
                private String price;
                /**
                 * An int, 0 when never set.
                 */
                private int collectCommodities;
                /**
                 * placeAdress is the only place text here, because the storefront record below has
                 * no address field.
                 */
                private String placeAdress;
                private String creatDate;
                /**
                 * Only the shop name is modeled, so no shop id can be read from this record.
                 */
                private ShopBean shop;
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

                public String getPlaceAdress() {
                    return placeAdress;
                }

                public String getCreatDate() {
                    return creatDate;
                }

                public ShopBean getShop() {
                    return shop;
                }

                public StorefrontBean getStorefront() {
                    return storefront;
                }

                public static class ShopBean {
                    private String shopName;

                    public String getShopName() {
                        return shopName;
                    }
                }

                public static class StorefrontBean {
                    /**
                     * A single String, not a list, so it comes back unsplit.
                     */
                    private String label;

                    public String getLabel() {
                        return label;
                    }
                }
            }
        }
    }
}
