package com.huawei.hms.mlsdk.init.loader;

import android.content.Context;

/**
 * Finds the context a dynamic module's classes load from; null when there is none.
 */
public interface ModuleLoader {
    /**
     * Callers must handle null. ContextSwitchLoader replaces it with the given context.
     */
    Context load(Context context, String moduleName);
}
