/*
 * Read-only model of the ask-to-buy list response. flag and describe give the status, and
 * result.askBuyList holds the posts. Each post is an AskBuyListBean whose fields are strings
 * readable only through getters.
 */
package com.sh.hardware.hardware.data;

import java.util.List;

public class AskBuyList {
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
        private List<AskBuyListBean> askBuyList;

        public List<AskBuyListBean> getAskBuyList() {
            return askBuyList;
        }

        /**
         * periodDate is the deadline as "yyyy-MM-ddTHH:mm:ss"; callers split it at "T".
         */
        public static class AskBuyListBean {
            /**
             * Every field is a String, numbers and dates included, so askNum, periodDate and
             * creatDate must be parsed by the caller before use as values.
             */
            private String id;
            private String name;
            private String navigation;
            private String marque;
            private String phone;
            private String askNum;
            /**
             * A value with no T yields a single element when split at T, so code that reads the
             * time part must handle that case.
             */
            private String periodDate;
            private String askDescribe;
            private String creatDate;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getNavigation() {
                return navigation;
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

            public String getCreatDate() {
                return creatDate;
            }
        }
    }
}
