/*
 * Read-only model of the browsed-shops history reply, filled only from the reply's keys. Each
 * entry holds a shop, and the shop holds a storefront. ShopBean has no id field, so a shop's id
 * can only be read from storefront.shopId. Reaching it goes entry, then shop, then storefront, and
 * any of the three can be null.
 */
package com.sh.hardware.hardware.data;

import java.util.List;

/**
 * Reply of selectHistoryShop:
 * {flag, describe, result:{shopList:[{creatDate, shop:{shopName, storefront:{shopId, logo, mainProduct, shopAddress}}}]}}.
 * An entry whose shop is null is skipped by the caller.
 */
public class LookHistoryShopData {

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
        private List<ShopListBean> shopList;

        public List<ShopListBean> getShopList() {
            return shopList;
        }

        public static class ShopListBean {
            /**
             * This creatDate belongs to the history entry, not to the shop, since ShopBean has no
             * date field.
             */
            private String creatDate;
            private ShopBean shop;

            public String getCreatDate() {
                return creatDate;
            }

            public ShopBean getShop() {
                return shop;
            }

            public static class ShopBean {
                private String shopName;
                /**
                 * The logo, mainProduct, shopAddress and shopId all come from here rather than
                 * from ShopBean.
                 */
                private StorefrontBean storefront;

                public String getShopName() {
                    return shopName;
                }

                public StorefrontBean getStorefront() {
                    return storefront;
                }

                public static class StorefrontBean {
                    private String shopId;
                    private String logo;
                    private String mainProduct;
                    private String shopAddress;

                    public String getShopId() {
                        return shopId;
                    }

                    public String getLogo() {
                        return logo;
                    }

                    public String getMainProduct() {
                        return mainProduct;
                    }

                    public String getShopAddress() {
                        return shopAddress;
                    }
                }
            }
        }
    }
}
