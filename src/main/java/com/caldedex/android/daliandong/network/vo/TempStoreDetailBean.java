/*
 * Detail of a draft, wrapped in a success flag and data. The draft arrives as a list under
 * temporaryCase; each entry holds time, address, description, coordinates and the display names of
 * its street, community, grid, property and three category levels.
 */
package com.caldedex.android.daliandong.network.vo;

import java.util.List;

/**
 * A draft with the names of its street, community, grid and categories
 * (nmp/client/solution/getPages.do?temporaryId=).
 */
public class TempStoreDetailBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Returned as parsed, so it may be null or empty and needs checking before taking an
         * entry.
         */
        private List<TemporaryCaseBean> temporaryCase;

        public List<TemporaryCaseBean> getTemporaryCase() {
            return temporaryCase;
        }

        public static class TemporaryCaseBean {
            private String occurTime;
            private String address;
            private String description;
            /**
             * Latitude and longitude are kept as strings, so any numeric use needs parsing first.
             */
            private String lat;
            private String lng;
            /**
             * Only the display-name fields have setters, so they can be replaced after parsing;
             * time, address, description and coordinates stay as they were read.
             */
            private String belongToStreetName;
            private String belongToCommunityName;
            private String manageNetworkName;
            private String casePropertyName;
            /**
             * Primary, secondary and child are the three category levels, each stored only by its
             * display name.
             */
            private String casePrimaryCategoryName;
            private String caseSecondaryCategoryName;
            private String caseChildCategoryName;

            public String getOccurTime() {
                return occurTime;
            }

            public String getAddress() {
                return address;
            }

            public String getDescription() {
                return description;
            }

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }

            public String getBelongToStreetName() {
                return belongToStreetName;
            }

            public void setBelongToStreetName(String belongToStreetName) {
                this.belongToStreetName = belongToStreetName;
            }

            public String getBelongToCommunityName() {
                return belongToCommunityName;
            }

            public void setBelongToCommunityName(String belongToCommunityName) {
                this.belongToCommunityName = belongToCommunityName;
            }

            public String getManageNetworkName() {
                return manageNetworkName;
            }

            public void setManageNetworkName(String manageNetworkName) {
                this.manageNetworkName = manageNetworkName;
            }

            public String getCasePropertyName() {
                return casePropertyName;
            }

            public void setCasePropertyName(String casePropertyName) {
                this.casePropertyName = casePropertyName;
            }

            public String getCasePrimaryCategoryName() {
                return casePrimaryCategoryName;
            }

            public void setCasePrimaryCategoryName(String casePrimaryCategoryName) {
                this.casePrimaryCategoryName = casePrimaryCategoryName;
            }

            public String getCaseSecondaryCategoryName() {
                return caseSecondaryCategoryName;
            }

            public void setCaseSecondaryCategoryName(String caseSecondaryCategoryName) {
                this.caseSecondaryCategoryName = caseSecondaryCategoryName;
            }

            public String getCaseChildCategoryName() {
                return caseChildCategoryName;
            }

            public void setCaseChildCategoryName(String caseChildCategoryName) {
                this.caseChildCategoryName = caseChildCategoryName;
            }
        }
    }
}
