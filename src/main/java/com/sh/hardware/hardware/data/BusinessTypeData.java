/*
 * Read-only model of the first-level category response: flag and describe give the status, and
 * result.firstClassfy holds each category's id and classfyName.
 */
package com.sh.hardware.hardware.data;

import java.util.List;

public class BusinessTypeData {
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
         * With a name-based mapper, the field name must match the JSON key, spelling included.
         */
        private List<FirstClassfyBean> firstClassfy;

        public List<FirstClassfyBean> getFirstClassfy() {
            return firstClassfy;
        }

        public static class FirstClassfyBean {
            private String id;
            private String classfyName;

            public String getId() {
                return id;
            }

            public String getClassfyName() {
                return classfyName;
            }
        }
    }
}
