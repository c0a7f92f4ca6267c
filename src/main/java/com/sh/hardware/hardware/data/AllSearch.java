/*
 * Read-only model of the combined search response: flag and describe give the status, and
 * result.allSearch lists the entries, each a type and a keyword.
 */
package com.sh.hardware.hardware.data;

import java.util.List;

public class AllSearch {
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
         * With a name-based mapper such as Gson, this stays null when the allSearch key is absent
         * from the JSON.
         */
        private List<AllSearchBean> allSearch;

        public List<AllSearchBean> getAllSearch() {
            return allSearch;
        }

        /**
         * type is one of "商品", "商家", "稀有型号"; antistop is the keyword.
         */
        public static class AllSearchBean {
            private String type;
            private String antistop;

            public String getType() {
                return type;
            }

            public String getAntistop() {
                return antistop;
            }
        }
    }
}
