/*
 * Read-only model of the saved dealer application, read back to refill the join form. The dealer's
 * keys mirror JoinInfoData's, but the types do not all match: shopTemplate arrives as a String
 * where JoinInfoData sends an int, while isBusiness is an int on both sides. shopPhotoList sits
 * beside dealer in result rather than inside it, unlike JoinInfoData, where it is a field of the
 * body. The dealer read here has no userId.
 */
package com.sh.hardware.hardware.data;

import java.util.List;

/**
 * Reply of selectDealer: {flag, describe, result:{dealer:{...}, shopPhotoList:[String]}}.
 * The dealer keys are the ones JoinInfoData sends.
 */
public class LookJoinInfoData {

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
        private DealerBean dealer;
        /**
         * Photo paths arrive as plain Strings. The list is null when the key is absent, so check
         * it before adding the photos to the form.
         */
        private List<String> shopPhotoList;

        public DealerBean getDealer() {
            return dealer;
        }

        public List<String> getShopPhotoList() {
            return shopPhotoList;
        }

        public static class DealerBean {
            private String logo;
            private String dealerName;
            private String mainProduct;
            private String businessAddress;
            private String runDate;
            /**
             * "1" to "3"; the callers parse it with Integer.parseInt.
             */
            private String shopTemplate;
            /**
             * This is an int, so a missing key reads as 0, the same value JoinInfoData's comment
             * gives for having no licence.
             */
            private int isBusiness;
            private String businessName;
            private String businessNum;
            private String companyNature;
            private String businessDomicile;
            private String legalPerson;
            private String registeredCapital;
            private String businessScope;
            /**
             * periodDate and businessPeriod use the same keys as the JoinInfoData fields of those
             * names, so each holds whatever that field sent.
             */
            private String periodDate;
            private String businessPeriod;
            private String businessLicense;

            public String getLogo() {
                return logo;
            }

            public String getDealerName() {
                return dealerName;
            }

            public String getMainProduct() {
                return mainProduct;
            }

            public String getBusinessAddress() {
                return businessAddress;
            }

            public String getRunDate() {
                return runDate;
            }

            public String getShopTemplate() {
                return shopTemplate;
            }

            public int getIsBusiness() {
                return isBusiness;
            }

            public String getBusinessName() {
                return businessName;
            }

            public String getBusinessNum() {
                return businessNum;
            }

            public String getCompanyNature() {
                return companyNature;
            }

            public String getBusinessDomicile() {
                return businessDomicile;
            }

            public String getLegalPerson() {
                return legalPerson;
            }

            public String getRegisteredCapital() {
                return registeredCapital;
            }

            public String getBusinessScope() {
                return businessScope;
            }

            public String getPeriodDate() {
                return periodDate;
            }

            public String getBusinessPeriod() {
                return businessPeriod;
            }

            public String getBusinessLicense() {
                return businessLicense;
            }
        }
    }
}
