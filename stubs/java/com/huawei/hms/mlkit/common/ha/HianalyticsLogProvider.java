// Stands in for Huawei's com.huawei.hms.mlkit.common.ha.HianalyticsLogProvider (HiAnalytics
// reporting of ML Kit, an analytics service): hands out log records and reports nothing.
package com.huawei.hms.mlkit.common.ha;

import android.content.Context;
import android.os.Bundle;

public final class HianalyticsLogProvider {
    private static final HianalyticsLogProvider INSTANCE = new HianalyticsLogProvider();

    private HianalyticsLogProvider() {
    }

    public static HianalyticsLogProvider getInstance() {
        return INSTANCE;
    }

    public void initTimer(String moduleName) {
    }

    public HianalyticsLog logBegin(Context context, Bundle bundle) {
        return new HianalyticsLog();
    }

    public void logEnd(HianalyticsLog log) {
    }

    public void reportAndCancelTimer(String moduleName) {
    }
}
