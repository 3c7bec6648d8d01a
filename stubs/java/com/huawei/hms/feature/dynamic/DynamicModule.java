// Stands in for Huawei's com.huawei.hms.feature.dynamic.DynamicModule, which loads ML modules out
// of the HMS Core app. That host app is not on this device: no module has a local version and
// every load fails with a LoadingException naming the module.
package com.huawei.hms.feature.dynamic;

import android.content.Context;
import android.os.Bundle;

public final class DynamicModule {
    public static final int PREFER_REMOTE = 1;

    private final Context moduleContext;

    private DynamicModule(Context moduleContext) {
        this.moduleContext = moduleContext;
    }

    public static int getLocalVersion(Context context, String moduleName) {
        return 0;
    }

    public static DynamicModule load(Context context, int policy, String moduleName) throws LoadingException {
        Bundle bundle = new Bundle();
        bundle.putString("module_name", moduleName);
        bundle.putString("errmsg", "HMS Core is not installed");
        throw new LoadingException("Cannot load module " + moduleName, bundle);
    }

    public Context getModuleContext() {
        return moduleContext;
    }

    public static class LoadingException extends Exception {
        private final Bundle bundle;

        public LoadingException(String message, Bundle bundle) {
            super(message);
            this.bundle = bundle;
        }

        public Bundle getBundle() {
            return bundle;
        }
    }
}
