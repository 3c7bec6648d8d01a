// Stands in for Huawei's com.huawei.hms.mlsdk.common.internal.client.SmartLog (ML Kit logging): the same logger as
// com.huawei.hms.ml.common.base.SmartLog, which writes to android.util.Log.
package com.huawei.hms.mlsdk.common.internal.client;

public final class SmartLog extends com.huawei.hms.ml.common.base.SmartLog {
    private SmartLog() {
    }
}
