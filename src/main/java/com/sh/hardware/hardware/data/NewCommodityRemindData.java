/*
 * Read-only model of the new-goods reminder reply, filled only from the reply's keys. Its entries
 * carry only id, name and introduction, with no image, price or date, so anything built from it
 * cannot show those. result and commodityList are null when their keys are missing.
 */
package com.sh.hardware.hardware.data;

import java.util.List;

/**
 * Reply of selectNewCommodityRemind:
 * {flag, describe, result:{commodityList:[{id, commodityName, introduction}]}}.
 */
public class NewCommodityRemindData {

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
        private List<CommodityListBean> commodityList;

        public List<CommodityListBean> getCommodityList() {
            return commodityList;
        }

        public static class CommodityListBean {
            private String id;
            private String commodityName;
            private String introduction;

            public String getId() {
                return id;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public String getIntroduction() {
                return introduction;
            }
        }
    }
}
