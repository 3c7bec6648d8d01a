// Stands in for Huawei's com.huawei.hms.mlkit.common.ha.HianalyticsLog (HiAnalytics usage record
// of ML Kit): holds the names it is given; nothing is reported anywhere.
package com.huawei.hms.mlkit.common.ha;

public class HianalyticsLog {
    String moduleName;
    String apiName;
    String apkVersion;

    public HianalyticsLog setModuleName(String moduleName) {
        this.moduleName = moduleName;
        return this;
    }

    public HianalyticsLog setApiName(String apiName) {
        this.apiName = apiName;
        return this;
    }

    public HianalyticsLog setApkVersion(String apkVersion) {
        this.apkVersion = apkVersion;
        return this;
    }
}
