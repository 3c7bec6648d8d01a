package com.raltaro.wisdomcity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.ui.login.LoginUserActivity;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.utils.PublicVariable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandIn;
import testsupport.Await;

/** Shared steps of the host tests: a clean session, typing, tapping, toasts, the SMS inbox. */
final class Host {
    private Host() {
    }

    /** Starts the stand-in servers and forgets any session a previous test left in memory. */
    static void reset() {
        StandIn.start();
        PublicVariable.TOKEN = "";
        PublicVariable.REFRESH_TOKEN = "";
        PublicVariable.SESSION_ID = "";
        PublicVariable.USER_INFO = null;
        ShadowToast.reset();
        try {
            // AppContext drops a toast that repeats the last one within 2 s; each test starts afresh
            java.lang.reflect.Field last = com.raltaro.wisdomcity.app.AppContext.class.getDeclaredField("lastToast");
            last.setAccessible(true);
            last.set(null, "");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Utils.sHA1 reads the app's signing certificate, which a test package does not have
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3})};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** Text of the latest toast, plain or in the app's toast view. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        if (t.getView() != null && t.getView().findViewById(R.id.title_tv) != null) {
            return ((TextView) t.getView().findViewById(R.id.title_tv)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    static void awaitToast(String text) {
        Await.until(() -> text.equals(toast()));
    }

    /** After a tap the server refuses: the wait dialog goes and the toast says why. */
    static void awaitRefusal(String toast) {
        Dialog wait = ShadowDialog.getLatestDialog();
        Await.until(() -> !wait.isShowing());
        assertEquals(toast, toast());
    }

    /** The SMS code the stand-in gateway last "sent" to this phone. */
    static String smsCode(String phone) {
        Await.until(() -> System.getProperty("stubs.sms." + phone) != null);
        return System.getProperty("stubs.sms." + phone);
    }

    static Intent awaitNext(Activity a) {
        Intent[] next = new Intent[1];
        Await.until(() -> {
            Intent i;
            while ((i = shadowOf(a).getNextStartedActivity()) != null) {
                if (i.getComponent() != null) {
                    next[0] = i;
                }
            }
            return next[0] != null;
        });
        return next[0];
    }

    /** Signs in on the login screen; returns the screen for its follow-up checks. */
    static LoginUserActivity login(String phone, String password) {
        LoginUserActivity a = Robolectric.buildActivity(LoginUserActivity.class).setup().get();
        type(a, R.id.etPhone, phone);
        type(a, R.id.etPassword, password);
        tap(a, R.id.btnLogin);
        return a;
    }

    /** Saves one row of the sort code for each mobileParm through the submit API; waits until all are saved. */
    static void saveRows(String sortCode, List<String> mobileParms) {
        int[] saved = {0};
        for (String mobileParm : mobileParms) {
            HashMap<String, Object> row = new HashMap<>();
            row.put("sortCode", sortCode);
            row.put("mobileParm", mobileParm);
            new APIHelper().postJson(0, "1", APIConstant.API_INSERT_SUBMIT, row, "", new APIHelper.ResultCallback(new APIHelper.ResponseHandler() {
                @Override
                public void onRequestSuccess(int status, okhttp3.Response response, Object tag, String body, Map<String, Object> params) {
                    saved[0]++;
                }
            }), null);
        }
        Await.until(() -> saved[0] == mobileParms.size());
    }
}
