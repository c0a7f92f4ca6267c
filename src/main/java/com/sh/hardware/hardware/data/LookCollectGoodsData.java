/*
 * Read-only model of the collected-goods reply, filled only by mapping reply keys onto field
 * names, since no constructor or setter exists. Unlike the search replies it has no page record,
 * so the whole list arrives at once. result and commodityList are null when their keys are absent,
 * so check both before looping.
 */
package com.sh.hardware.hardware.data;

import java.util.List;

/**
 * Reply of selectCollectCommodityByUserId:
 * {flag, describe, result:{commodityList:[{id, slideshow1, commodityName, introduction, price, creatDate}]}}.
 */
public class LookCollectGoodsData {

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
            private String slideshow1;
            private String commodityName;
            private String introduction;
            /**
             * price stays a String here, as in the search models.
             */
            private String price;
            private String creatDate;

            public String getId() {
                return id;
            }

            public String getSlideshow1() {
                return slideshow1;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getPrice() {
                return price;
            }

            public String getCreatDate() {
                return creatDate;
            }
        }
    }
}
