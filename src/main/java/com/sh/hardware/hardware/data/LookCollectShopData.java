/*
 * Read-only model of the collected-shops reply, filled only from the reply's keys, with no page
 * record. Each shop nests a storefront that holds its logo and main product. result, shopList and
 * each storefront can be null when the reply lacks that key, so check each before going deeper.
 */
package com.sh.hardware.hardware.data;

import java.util.List;

/**
 * Reply of selectCollectShopByUserId:
 * {flag, describe, result:{shopList:[{id, shopName, creatDate, storefront:{logo, mainProduct}}]}}.
 */
public class LookCollectShopData {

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
            private String id;
            private String shopName;
            private String creatDate;
            /**
             * This storefront carries logo and mainProduct, a different pair from the search
             * storefronts' label and address. A shop's image therefore comes from storefront.logo.
             */
            private StorefrontBean storefront;

            public String getId() {
                return id;
            }

            public String getShopName() {
                return shopName;
            }

            public String getCreatDate() {
                return creatDate;
            }

            public StorefrontBean getStorefront() {
                return storefront;
            }

            public static class StorefrontBean {
                private String logo;
                private String mainProduct;

                public String getLogo() {
                    return logo;
                }

                public String getMainProduct() {
                    return mainProduct;
                }
            }
        }
    }
}
