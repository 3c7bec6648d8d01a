package com.huawei.hms.mlsdk.init.loader;

import android.content.Context;

import com.huawei.hms.feature.dynamic.DynamicModule;
import com.huawei.hms.ml.common.base.SmartLog;

/**
 * Loads the module from HMS Core, preferring its remote copy; null when it cannot be loaded.
 */
public class RemoteLoader implements ModuleLoader {
    @Override
    public Context load(Context context, String moduleName) {
        try {
            return DynamicModule.load(context, DynamicModule.PREFER_REMOTE, moduleName).getModuleContext();
        } catch (DynamicModule.LoadingException e) {
            SmartLog.e("RemoteLoader", "failed to load " + moduleName + ": " + e.getMessage());
            return null;
        }
    }
}
