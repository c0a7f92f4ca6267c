/*
 * Carries the server's reply to account requests: flag and describe report the outcome, and the
 * nested result leads to the user's id.
 */
package com.sh.hardware.hardware.data;

/**
 * Reply of register (and, read for flag/describe only, of forgetPassword and completeInformation):
 * {flag, describe, result:{hardwareUser:{id}}}.
 */
public class RegisterData {

    private String flag;
    private String describe;
    /**
     * Null when the reply has no result object; flag and describe still parse in that case.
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

        public HardwareUserBean getHardwareUser() {
            return hardwareUser;
        }

        public static class HardwareUserBean {
            /**
             * Reached as getResult().getHardwareUser().getId(), and each step is null if the reply
             * omits that level.
             */
            private String id;

            public String getId() {
                return id;
            }
        }
    }
}
