package com.sh.hardware.hardware.data;

/**
 * Reply of selectAddressByUserId: {flag, describe, result:{city, address}}. A null address or an
 * empty city means the user has no address yet.
 */
public class MineAddress {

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
        private String city;
        private String address;

        public String getCity() {
            return city;
        }

        public String getAddress() {
            return address;
        }
    }
}
