/*
 * Read-only model of the about-us response: flag and describe give the status, and result holds a
 * name and an email. With no setters or constructor, its fields are only set by a JSON mapper.
 */
package com.sh.hardware.hardware.data;

public class AboutUsData {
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
        private String name;
        private String email;

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }
    }
}
