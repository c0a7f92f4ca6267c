/*
 * Models the reply listing chosen goods. Here result is a JSON array rather than an object, so
 * each element is one goods entry with its shop and storefront nested inside. Only getters exist,
 * so the fields are filled by the parser, and their names match the keys in the reply shape above.
 */
package com.sh.hardware.hardware.data;

import java.util.List;

/**
 * Reply of selectAllChooseCommodity. result is an array here:
 * {flag, describe, result:[{id, slideshow1, commodityName, introduction, price, collectCommodities,
 * creatDate, shop:{shopName}, storefront:{label, shopAddress}}]}.
 */
public class RequestChooseGoodsListData {

    private String flag;
    private String describe;
    /**
     * Declared as a list because this reply's result is an array; a reply whose result is an
     * object does not match this shape.
     */
    private List<ResultBean> result;

    public String getFlag() {
        return flag;
    }

    public String getDescribe() {
        return describe;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String slideshow1;
        private String commodityName;
        private String introduction;
        private String price;
        /**
         * The collect count arrives as a number and defaults to 0 when the key is absent, unlike
         * price, which stays text.
         */
        private int collectCommodities;
        private String creatDate;
        /**
         * The shop name comes from this nested object, not from the goods entry itself, so a
         * missing shop object leaves getShop() null.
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

        /**
         * Holds the storefront data of a goods entry: label holds the tags joined by commas and
         * shopAddress the address, both as raw text that the caller splits or shows.
         */
        public static class StorefrontBean {
            //"a,b"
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
