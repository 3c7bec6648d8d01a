// Stands in for Huawei's com.huawei.hms.mlsdk.card.icr.cloud.MLRemoteIcrAnalyzerSetting (ML Kit): which side of the card to read, "FRONT" or "BACK".
package com.huawei.hms.mlsdk.card.icr.cloud;

public class MLRemoteIcrAnalyzerSetting {
    private final String sideType;

    private MLRemoteIcrAnalyzerSetting(String sideType) {
        this.sideType = sideType;
    }

    public String getSideType() {
        return sideType;
    }

    public static class Factory {
        private String sideType = "FRONT";

        public Factory setSideType(String sideType) {
            this.sideType = sideType;
            return this;
        }

        public MLRemoteIcrAnalyzerSetting create() {
            return new MLRemoteIcrAnalyzerSetting(sideType);
        }
    }
}
