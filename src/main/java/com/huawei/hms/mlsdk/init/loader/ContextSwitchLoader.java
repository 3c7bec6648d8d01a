package com.huawei.hms.mlsdk.init.loader;

import android.content.Context;

/**
 * Loads the remote module and switches to the app's own context when that fails.
 */
public class ContextSwitchLoader implements ModuleLoader {
    private final ModuleLoader remote = new RemoteLoader();

    @Override
    public Context load(Context context, String moduleName) {
        Context moduleContext = remote.load(context, moduleName);
        // Falls back to the caller's context, so this never returns null for a non-null context.
        return moduleContext != null ? moduleContext : context;
    }
}
