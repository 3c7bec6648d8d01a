package com.huawei.hms.mlsdk.init.loader;

import android.content.Context;

import com.huawei.hms.feature.dynamic.DynamicModule;

/**
 * Uses the copy of the module bundled with the app, when one has a version.
 */
public class LocalVersionLoader implements ModuleLoader {
    @Override
    public Context load(Context context, String moduleName) {
        // Null when there is no bundled version, so the caller can try another loader.
        return DynamicModule.getLocalVersion(context, moduleName) > 0 ? context : null;
    }
}
