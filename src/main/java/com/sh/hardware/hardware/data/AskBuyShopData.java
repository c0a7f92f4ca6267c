/*
 * Read-only model of a shop list response: flag and describe give the status, and result.shop
 * lists the shops, each an id and a shopName.
 */
package com.sh.hardware.hardware.data;

import java.util.List;

public class AskBuyShopData {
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
        private List<ShopBean> shop;

        public List<ShopBean> getShop() {
            return shop;
        }

        public static class ShopBean {
            /**
             * The id is kept as the received string; no numeric conversion happens here.
             */
            private String id;
            private String shopName;

            public String getId() {
                return id;
            }

            public String getShopName() {
                return shopName;
            }
        }
    }
}
