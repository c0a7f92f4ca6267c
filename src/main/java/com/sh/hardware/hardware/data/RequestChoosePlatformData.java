/*
 * Models the reply listing chosen shops: result wraps chooseShopList, and each entry gives a shop
 * id, an activity poster, an activity title and the nested shop name.
 */
package com.sh.hardware.hardware.data;

import java.util.List;

/**
 * Reply of selectAllChooseShop:
 * {flag, describe, result:{chooseShopList:[{shopId, activityPoster, activityTitel, shop:{shopName}}]}}.
 */
public class RequestChoosePlatformData {

    private String flag;
    private String describe;
    /**
     * Null when the reply carries no result object; flag and describe still parse.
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
        /**
         * The list sits one level below result, so it is read as getResult().getChooseShopList(),
         * and each step can be null if the reply omits it.
         */
        private List<ChooseShopListBean> chooseShopList;

        public List<ChooseShopListBean> getChooseShopList() {
            return chooseShopList;
        }

        public static class ChooseShopListBean {
            /**
             * The shop id is kept as text and ties an entry to its shop.
             */
            private String shopId;
            private String activityPoster;
            /**
             * This field keeps the name activityTitel so that it matches the reply key, and it
             * differs from the activityTitle used in the scroll activity reply.
             */
            private String activityTitel;
            private ShopBean shop;

            public String getShopId() {
                return shopId;
            }

            public String getActivityPoster() {
                return activityPoster;
            }

            public String getActivityTitel() {
                return activityTitel;
            }

            public ShopBean getShop() {
                return shop;
            }

            public static class ShopBean {
                private String shopName;

                public String getShopName() {
                    return shopName;
                }
            }
        }
    }
}
