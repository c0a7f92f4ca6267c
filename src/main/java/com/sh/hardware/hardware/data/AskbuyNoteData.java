/*
 * Read-only model of a comment-list response. result holds two avatar values and
 * askBuyCommentList. Each entry in that list carries a replyPerson and its content text. flag and
 * describe give the status.
 */
package com.sh.hardware.hardware.data;

import java.util.List;

public class AskbuyNoteData {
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
     * headPortrait is the buyer's avatar, headPortraitShop the shop's.
     */
    public static class ResultBean {
        private String headPortrait;
        private String headPortraitShop;
        private List<AskBuyCommentListBean> askBuyCommentList;

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getHeadPortraitShop() {
            return headPortraitShop;
        }

        public List<AskBuyCommentListBean> getAskBuyCommentList() {
            return askBuyCommentList;
        }

        /**
         * replyPerson is "普通" or "商家".
         */
        public static class AskBuyCommentListBean {
            /**
             * Kept as the raw string from the JSON, with no mapping to a fixed set of values.
             */
            private String replyPerson;
            private String content;

            public String getReplyPerson() {
                return replyPerson;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
