/*
 * Models the user profile reply. Its result holds the user's profile fields, the dealer status
 * text and, when a shop exists, the shop's id. The dealer status tells whether the user has
 * settled, and shop is only read once it is non-null.
 */
package com.sh.hardware.hardware.data;

/**
 * Reply of selectUserInfo: {flag, describe, result:{hardwareUser:{...}, dealerStatus, shop:{id}}}.
 * dealerStatus is "未入驻", "已入驻" or another state (in review) and must not be null; shop may be
 * null.
 */
public class UserInfoData {

    private String flag;
    private String describe;
    /**
     * Null when the reply has no result; flag and describe still parse.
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
        private HardwareUserBean hardwareUser;
        private String dealerStatus;
        /**
         * May be null, so getShop().getId() needs a null check before the call.
         */
        private ShopBean shop;

        public HardwareUserBean getHardwareUser() {
            return hardwareUser;
        }

        public String getDealerStatus() {
            return dealerStatus;
        }

        public ShopBean getShop() {
            return shop;
        }

        public static class HardwareUserBean {
            /**
             * The avatar reference as text.
             */
            private String headPortrait;
            /**
             * The dealer id as text, separate from the shop id under ShopBean.
             */
            private String dealerId;
            private String nickname;
            private String phone;
            private String signature;
            //1男 0女
            private int sex;
            /**
             * The birthday is kept as text; no date format is checked here.
             */
            private String birthday;
            //关注行业 "a,b", may be null
            private String industry;

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getDealerId() {
                return dealerId;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPhone() {
                return phone;
            }

            public String getSignature() {
                return signature;
            }

            /**
             * Returns 0 when the reply omits sex, which is the same as the value marked for female
             * in the field comment.
             */
            public int getSex() {
                return sex;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getIndustry() {
                return industry;
            }
        }

        public static class ShopBean {
            /**
             * The id of the user's shop as text.
             */
            private String id;

            public String getId() {
                return id;
            }
        }
    }
}
