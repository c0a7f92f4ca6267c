/*
 * Models the points-history reply: flag and describe at the top and a result holding the list of
 * entries, each with a creation date, an approach and a signed integral. Every level has getters
 * only.
 */
package com.sh.hardware.hardware.data;

import java.util.List;

public class GradeHistoryData {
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
         * Null if never set; each element is one history row.
         */
        private List<SignInListBean> signInList;

        public List<SignInListBean> getSignInList() {
            return signInList;
        }

        /**
         * integral is signed text such as "+1" or "-300".
         */
        public static class SignInListBean {
            private String creatDate;
            private String approach;
            private String integral;

            public String getCreatDate() {
                return creatDate;
            }

            public String getApproach() {
                return approach;
            }

            public String getIntegral() {
                return integral;
            }
        }
    }
}
