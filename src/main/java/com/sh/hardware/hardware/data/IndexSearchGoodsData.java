/*
 * Read-only model of the goods search reply, made of nested static classes with private fields and
 * getters only. There is no constructor or setter, so the values come from mapping a reply's keys
 * onto these field names, and renaming a field changes which key it reads. A caller walks result,
 * then page or commodityList, then each entry's shop or storefront. A key missing from the reply
 * leaves its field at the Java default: null for objects, 0 for the int fields.
 */
package com.sh.hardware.hardware.data;

import java.util.List;

public class IndexSearchGoodsData {
    private String flag;
    private String describe;
    /**
     * Stays null until a reply fills it, so check it before reaching page or commodityList.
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

    public static class ResultBean {
        private PageBean page;
        private List<CommodityListBean> commodityList;

        public PageBean getPage() {
            return page;
        }

        public List<CommodityListBean> getCommodityList() {
            return commodityList;
        }

        public static class PageBean {
            /**
             * This is an int, so a missing key reads as 0 rather than null.
             */
            private int totalPages;

            public int getTotalPages() {
                return totalPages;
            }
        }

        public static class CommodityListBean {
            private String id;
            private String shopId;
            private String slideshow1;
            private String commodityName;
            private String introduction;
            /**
             * price is kept as a String, so any arithmetic or formatting means parsing it first.
             */
            private String price;
            /**
             * This is the only int in the entry, so it reads 0 when absent while the String fields
             * read null.
             */
            private int collectCommodities;
            private String creatDate;
            /**
             * ShopBeanX carries only shopName; the label and shopAddress for the same entry come
             * from storefront instead.
             */
            private ShopBeanX shop;
            private StorefrontBean storefront;

            public String getId() {
                return id;
            }

            public String getShopId() {
                return shopId;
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

            public ShopBeanX getShop() {
                return shop;
            }

            public StorefrontBean getStorefront() {
                return storefront;
            }

            public static class ShopBeanX {
                private String shopName;

                public String getShopName() {
                    return shopName;
                }
            }

            public static class StorefrontBean {
                private String label;
                private String shopAddress;

                public String getLabel() {
                    return label;
                }

                public String getShopAddress() {
                    return shopAddress;
                }
            }
        }
    }
}
