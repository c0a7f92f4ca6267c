/*
 * Models one page of shop search results. Each shop entry keeps its name and collect count at the
 * top, and most of its details, including two ids, inside a nested storefront record. The result
 * pairs a page record holding the total page count with the list of shops, and all levels have
 * getters only.
 */
package com.sh.hardware.hardware.data;

import java.util.List;

public class GpsSearchModelData {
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
        /**
         * Null if never set; each element is one shop on this page.
         */
        private List<UncommonModelShopBean> uncommonModelShop;

        public PageBean getPage() {
            return page;
        }

        public List<UncommonModelShopBean> getUncommonModelShop() {
            return uncommonModelShop;
        }

        public static class PageBean {
            private int totalPages;

            public int getTotalPages() {
                return totalPages;
            }
        }

        public static class UncommonModelShopBean {
            private String shopName;
            /**
             * An int count, 0 when never set.
             */
            private int collectShop;
            private StorefrontBean storefront;

            public String getShopName() {
                return shopName;
            }

            public int getCollectShop() {
                return collectShop;
            }

            public StorefrontBean getStorefront() {
                return storefront;
            }

            public static class StorefrontBean {
                /**
                 * Two ids are kept here, id and shopId; the shop entry above has no id of its own,
                 * so a shop is identified through these.
                 */
                private String id;
                private String shopId;
                private String slideshow1;
                private String label;
                private String shopAddress;
                /**
                 * creatDate is text, with no date parsing.
                 */
                private String creatDate;

                public String getId() {
                    return id;
                }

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

                public String getCreatDate() {
                    return creatDate;
                }
            }
        }
    }
}
