package com.huawei.hms.mlsdk.init.loader;

import android.content.Context;

/**
 * Loads nothing: the module's classes come from the app itself.
 */
public class NoneLoader implements ModuleLoader {
    @Override
    public Context load(Context context, String moduleName) {
        // Never loads anything, and never returns null for a non-null context.
        return context;
    }
}
