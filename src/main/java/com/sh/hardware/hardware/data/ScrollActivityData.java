/*
 * Models the reply behind the scrolling activities: result wraps scrollActivityList, and each
 * entry pairs an activity title and poster with the id of the shop running it.
 */
package com.sh.hardware.hardware.data;

import java.util.List;

/**
 * Reply of scrollActivity:
 * {flag, describe, result:{scrollActivityList:[{activityTitle, shopId, activityPoster}]}}.
 */
public class ScrollActivityData {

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
         * The entries keep the order of the reply array, so any display order follows the server.
         */
        private List<ScrollActivityListBean> scrollActivityList;

        public List<ScrollActivityListBean> getScrollActivityList() {
            return scrollActivityList;
        }

        public static class ScrollActivityListBean {
            private String activityTitle;
            /**
             * The shop id is text, under the same key name as in the chosen-shop reply, though
             * declared in a separate class.
             */
            private String shopId;
            private String activityPoster;

            public String getActivityTitle() {
                return activityTitle;
            }

            public String getShopId() {
                return shopId;
            }

            public String getActivityPoster() {
                return activityPoster;
            }
        }
    }
}
