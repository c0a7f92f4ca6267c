/*
 * Models the hot-keyword reply: flag and describe, plus a result whose single field holds the
 * keyword list as one string.
 */
package com.sh.hardware.hardware.data;

public class GpsHotRecommendData {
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

    /**
     * navigationAntistop is a comma-separated keyword list; null means none.
     */
    public static class ResultBean {
        /**
         * Any split on commas must come after the null check.
         */
        private String navigationAntistop;

        public String getNavigationAntistop() {
            return navigationAntistop;
        }
    }
}
