/*
 * Models the reply for the for-you selection list: a flag and describe pair at the top, and a
 * result holding the list of entries. No class here has setters or any constructor besides the
 * default one, so the fields are set only from outside the class's own code, for example by a
 * deserializer that writes fields directly.
 */
package com.sh.hardware.hardware.data;

import java.util.List;

public class ForYouSelect {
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
         * Null if never set; the getter returns it unchanged, so a reader must allow for null as
         * well as an empty list.
         */
        private List<ForYouSelectListBean> forYouSelectList;

        public List<ForYouSelectListBean> getForYouSelectList() {
            return forYouSelectList;
        }

        /**
         * activityType "商家" means the entry points at shopId, anything else at commodityId.
         */
        public static class ForYouSelectListBean {
            private String activityType;
            /**
             * Both ids are kept side by side, and nothing here checks them against activityType.
             */
            private String shopId;
            private String commodityId;
            private String activityPoster;
            private String activityTitle;
            private String activityDetails;

            public String getActivityType() {
                return activityType;
            }

            public String getShopId() {
                return shopId;
            }

            public String getCommodityId() {
                return commodityId;
            }

            public String getActivityPoster() {
                return activityPoster;
            }

            public String getActivityTitle() {
                return activityTitle;
            }

            public String getActivityDetails() {
                return activityDetails;
            }
        }
    }
}
