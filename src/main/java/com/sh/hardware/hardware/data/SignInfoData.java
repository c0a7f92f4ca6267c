/*
 * Models the sign-in status reply: result lists the days signed this month, plus a sign count and
 * a point total that a calendar can match against its day cells.
 */
package com.sh.hardware.hardware.data;

import java.util.List;

/**
 * Reply of selectSignIn: {flag, describe, result:{signInList:[{nowDay}], signCount, integral}}.
 * nowDay is the unpadded day of month ("5"), this month only.
 */
public class SignInfoData {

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
         * One entry per signed day, in reply order; null when the key is absent.
         */
        private List<SignInListBean> signInList;
        //签到天数
        private int signCount;
        //总积分
        private int integral;

        public List<SignInListBean> getSignInList() {
            return signInList;
        }

        /**
         * 0 when the reply omits the count.
         */
        public int getSignCount() {
            return signCount;
        }

        public int getIntegral() {
            return integral;
        }

        public static class SignInListBean {
            /**
             * Unpadded day text such as "5", so a match against a day cell has to compare "5", not
             * "05".
             */
            private String nowDay;

            public String getNowDay() {
                return nowDay;
            }
        }
    }
}
