/*
 * Models the reply for one goods detail page. The top level holds flag, describe and a result. The
 * result holds the commodity plus two collection-state strings, the commodity nests its shop
 * record and its storefront, and the storefront nests a list of contacts. Each level is a static
 * nested class with getters only, so the tree is filled from outside the class code and read
 * top-down from getResult.
 */
package com.sh.hardware.hardware.data;

import java.util.List;

public class GoodsDetails {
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

    /**
     * isCollect and isShopCollect are "已收藏" when collected.
     */
    public static class ResultBean {
        private CommodityBean commodity;
        /**
         * These are strings, not booleans, so a check has to compare text and allow for null.
         */
        private String isCollect;
        private String isShopCollect;

        public CommodityBean getCommodity() {
            return commodity;
        }

        public String getIsCollect() {
            return isCollect;
        }

        public String getIsShopCollect() {
            return isShopCollect;
        }

        /**
         * price and leastNum go straight to TextView.setText, so they are text.
         */
        public static class CommodityBean {
            private String commodityName;
            private String price;
            private String introduction;
            private String leastNum;
            /**
             * An int, so it reads 0 when never set, while the String fields read null.
             */
            private int collectCommodities;
            /**
             * Spelled placeAdress in both the field and the getter; if values are filled by field
             * name, renaming it would leave it null.
             */
            private String placeAdress;
            /**
             * Up to three slide images are kept in separate fields rather than a list, so any that
             * are absent are simply null.
             */
            private String slideshow1;
            private String slideshow2;
            private String slideshow3;
            /**
             * shop and storefront are separate records: shop holds id, name, template and collect
             * count, and storefront holds label, contact and address details.
             */
            private ShopBean shop;
            private StorefrontBean storefront;

            public String getCommodityName() {
                return commodityName;
            }

            public String getPrice() {
                return price;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getLeastNum() {
                return leastNum;
            }

            public int getCollectCommodities() {
                return collectCommodities;
            }

            public String getPlaceAdress() {
                return placeAdress;
            }

            public String getSlideshow1() {
                return slideshow1;
            }

            public String getSlideshow2() {
                return slideshow2;
            }

            public String getSlideshow3() {
                return slideshow3;
            }

            public ShopBean getShop() {
                return shop;
            }

            public StorefrontBean getStorefront() {
                return storefront;
            }

            /**
             * shopTemplate is "1" to "3" and is parsed with Integer.parseInt.
             */
            public static class ShopBean {
                private String id;
                private String shopName;
                /**
                 * Kept as text, so Integer.parseInt on it throws NumberFormatException when it is
                 * null or not a number; nothing in this class limits it to 1 through 3.
                 */
                private String shopTemplate;
                /**
                 * An int count, 0 when never set.
                 */
                private int collectShop;

                public String getId() {
                    return id;
                }

                public String getShopName() {
                    return shopName;
                }

                public String getShopTemplate() {
                    return shopTemplate;
                }

                public int getCollectShop() {
                    return collectShop;
                }
            }

            /**
             * label is a comma-separated list.
             */
            public static class StorefrontBean {
                /**
                 * A null label cannot be split directly, so readers need a null check before
                 * splitting on commas.
                 */
                private String label;
                private String fax;
                private String telephone;
                private String shopAddress;
                private String logo;
                /**
                 * Null if never set; each entry pairs a contact name with a phone.
                 */
                private List<LinkmanBean> linkman;

                public String getLabel() {
                    return label;
                }

                public String getFax() {
                    return fax;
                }

                public String getTelephone() {
                    return telephone;
                }

                public String getShopAddress() {
                    return shopAddress;
                }

                public String getLogo() {
                    return logo;
                }

                public List<LinkmanBean> getLinkman() {
                    return linkman;
                }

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
        }
    }
}
