/*
 * Read-only model of a news list response: flag and describe give the status, and
 * result.journalismList holds the items, each an id and a title.
 */
package com.sh.hardware.hardware.data;

import java.util.List;

public class BusinessNews {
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
        private List<JournalismListBean> journalismList;

        public List<JournalismListBean> getJournalismList() {
            return journalismList;
        }

        /**
         * The title key is spelled titel.
         */
        public static class JournalismListBean {
            private String id;
            private String titel;

            public String getId() {
                return id;
            }

            public String getTitel() {
                return titel;
            }
        }
    }
}
