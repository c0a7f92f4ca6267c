/*
 * Read-only model of other users' ask-to-buy requests, filled only from the reply's keys. Every
 * field of an entry is a String, askNum included. A request's category and model arrive under the
 * keys navigation and marque, which MinePublishData keeps as type and model.
 */
package com.sh.hardware.hardware.data;

import java.util.List;

/**
 * Reply of otherAskBuy: {flag, describe, result:{resList:[{id, navigation, name, marque, phone,
 * askNum, periodDate, askDescribe}]}}. periodDate is "yyyy-MM-ddTHH:mm:ss" and must not be null.
 */
public class OtherAskBuyList {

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
        private List<ResListBean> resList;

        public List<ResListBean> getResList() {
            return resList;
        }

        public static class ResListBean {
            private String id;
            private String navigation;
            private String name;
            private String marque;
            private String phone;
            /**
             * askNum is text, so comparing or summing quantities needs parsing first.
             */
            private String askNum;
            /**
             * Splitting at 'T' leaves the yyyy-MM-dd part, its first ten characters.
             */
            private String periodDate;
            private String askDescribe;

            public String getId() {
                return id;
            }

            public String getNavigation() {
                return navigation;
            }

            public String getName() {
                return name;
            }

            public String getMarque() {
                return marque;
            }

            public String getPhone() {
                return phone;
            }

            public String getAskNum() {
                return askNum;
            }

            public String getPeriodDate() {
                return periodDate;
            }

            public String getAskDescribe() {
                return askDescribe;
            }
        }
    }
}
