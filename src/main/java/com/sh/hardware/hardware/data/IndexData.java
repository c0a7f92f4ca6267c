/*
 * Models the home-page reply. Its result carries three lists: navigation entries with id, name and
 * photo, carousel slides, and home goods. A carousel slide links to an activity record holding a
 * type along with a commodity id and a shop id. Each home goods entry wraps a commodity and keeps
 * its creation date outside it. Every level has getters only, so the tree is filled from outside
 * the class code and read from getResult down.
 */
package com.sh.hardware.hardware.data;

import java.util.List;

public class IndexData {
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
         * Each list is null if never set and is read on its own; one being empty says nothing
         * about the others.
         */
        private List<NavigationBean> navigation;
        private List<CarouselBean> carousel;
        private List<HomeCommidityBean> homeCommidity;

        public List<NavigationBean> getNavigation() {
            return navigation;
        }

        public List<CarouselBean> getCarousel() {
            return carousel;
        }

        public List<HomeCommidityBean> getHomeCommidity() {
            return homeCommidity;
        }

        public static class NavigationBean {
            /**
             * Same three values as GpsData, whose constructor takes them in the order id, name,
             * photo.
             */
            private String id;
            private String name;
            private String photo;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhoto() {
                return photo;
            }
        }

        public static class CarouselBean {
            private String id;
            private String photo;
            /**
             * Null if never set; it holds the activity type and both ids for this slide.
             */
            private CarouselActivityBean carouselActivity;

            public String getId() {
                return id;
            }

            public String getPhoto() {
                return photo;
            }

            public CarouselActivityBean getCarouselActivity() {
                return carouselActivity;
            }

            /**
             * activityType is "平台活动", "商品活动" or "商家活动".
             */
            public static class CarouselActivityBean {
                private String activityType;
                /**
                 * Both ids are kept side by side, and nothing here checks them against
                 * activityType.
                 */
                private String commodityId;
                private String shopId;

                public String getActivityType() {
                    return activityType;
                }

                public String getCommodityId() {
                    return commodityId;
                }

                public String getShopId() {
                    return shopId;
                }
            }
        }

        public static class HomeCommidityBean {
            /**
             * creatDate sits on the wrapper rather than on the commodity, unlike the goods records
             * in HotArea and HotRecommendData.
             */
            private String creatDate;
            private CommodityBean commodity;

            public String getCreatDate() {
                return creatDate;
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
                    private String label;
                    /**
                     * This storefront record has label and shopAddress; the commodity has no
                     * placeAdress, so its address can only come from here.
                     */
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
}
