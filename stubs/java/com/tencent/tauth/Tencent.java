// Stand-in for the QQ open SDK (com.tencent.tauth.Tencent), which no registry serves. QQ sign-in
// is a sign-in service and is not rebuilt: there is never a QQ client to sign in with, no session
// is ever valid, and login reports an error to the listener.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** No QQ sign-in activity ever answers, so there is no result to hand on. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public boolean isSupportSSOLogin(Activity activity) {
        return false;
    }

    public boolean isSessionValid() {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        // The error reaches the listener inside this call, while the QQ SDK answers later, after
        // its sign-in screen.
        listener.onError(new UiError(-1, "QQ sign-in is not available", null));
        return -1;
    }
}
