/*
 * Read-only model of the shop search reply, shaped like the goods search one: result holds a page
 * record and a shop list, and each shop nests a dealer and a storefront. Only getters exist, so
 * the values come from mapping the reply's keys onto these field names. The shop's photo, label
 * and address sit on its storefront, not on the shop itself. The storefront also has its own
 * shopId field alongside the shop's id.
 */
package com.sh.hardware.hardware.data;

import java.util.List;

public class IndexSearchShopData {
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
        private PageBean page;
        private List<ShopListBean> shopList;

        public PageBean getPage() {
            return page;
        }

        public List<ShopListBean> getShopList() {
            return shopList;
        }

        public static class PageBean {
            /**
             * This is an int, so an absent key leaves 0 rather than null.
             */
            private int totalPages;

            public int getTotalPages() {
                return totalPages;
            }
        }

        public static class ShopListBean {
            private String id;
            private String shopName;
            /**
             * collectShop is an int and reads 0 if missing, while the String fields beside it stay
             * null.
             */
            private int collectShop;
            private String creatDate;
            private DealerBeanX dealer;
            /**
             * StorefrontBeanX is not the same class as IndexSearchGoodsData's StorefrontBean. It
             * adds shopId and slideshow1 to label and shopAddress.
             */
            private StorefrontBeanX storefront;

            public String getId() {
                return id;
            }

            public String getShopName() {
                return shopName;
            }

            public int getCollectShop() {
                return collectShop;
            }

            public String getCreatDate() {
                return creatDate;
            }

            public DealerBeanX getDealer() {
                return dealer;
            }

            public StorefrontBeanX getStorefront() {
                return storefront;
            }

            public static class DealerBeanX {
                private String dealerName;

                public String getDealerName() {
                    return dealerName;
                }
            }

            public static class StorefrontBeanX {
                private String shopId;
                private String slideshow1;
                private String label;
                private String shopAddress;

                public String getShopId() {
                    return shopId;
                }

                public String getSlideshow1() {
                    return slideshow1;
                }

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
