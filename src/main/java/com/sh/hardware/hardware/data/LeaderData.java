package com.sh.hardware.hardware.data;

/**
 * Reply of selectStartPhoto: {flag, describe, result:{startPhoto, loginStatus}}.
 */
public class LeaderData {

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
        private String startPhoto;
        /**
         * "0" means the stored login is no longer valid.
         */
        private String loginStatus;

        public String getStartPhoto() {
            return startPhoto;
        }

        public String getLoginStatus() {
            return loginStatus;
        }
    }
}
