/*
 * Only the permissions not yet granted are put to the system. A rationale dialog comes first when
 * Android reports that any of them needs one. requestPermissions keeps the listener and the full
 * permission list in fields, and handleRequestPermissionsResult reads both later. One request is
 * tracked at a time: a second call replaces the stored listener and list before the first result
 * arrives.
 */
package com.raltaro.wisdomcity.audio.manager;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for run-time permissions: a listener hears doAfterGrand when all are granted, else
 * doAfterDenied. The activity passes its onRequestPermissionsResult on to
 * {@link #handleRequestPermissionsResult}.
 */
public class PermissionHelper {
    /**
     * Tags this helper's system requests; handleRequestPermissionsResult ignores results that
     * carry any other code.
     */
    private static final int REQUEST_CODE = 0x5a;
    private final Activity activity;
    private PermissionListener listener;
    private String[] permissions;

    public interface PermissionListener {
        void doAfterGrand(String... permission);

        void doAfterDenied(String... permission);
    }

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public void requestPermissions(String rationale, PermissionListener listener, String... permissions) {
        this.listener = listener;
        // Kept so that a full grant reports every permission first asked for, not only the ones
        // that were missing.
        this.permissions = permissions;
        List<String> missing = new ArrayList<>();
        boolean explain = false;
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
                // The |= keeps explain true once any missing permission wants a rationale, so one
                // such permission is enough to show the dialog for the whole batch.
                explain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
            }
        }
        // When everything is already granted, the listener is told at once and no system prompt
        // appears.
        if (missing.isEmpty()) {
            listener.doAfterGrand(permissions);
            return;
        }
        String[] ask = missing.toArray(new String[0]);
        // Confirming the dialog sends the same request as the branch below. Cancelling reports
        // only the missing permissions as denied, without asking the system.
        if (explain) {
            new AlertDialog.Builder(activity)
                    .setMessage(rationale)
                    .setPositiveButton("确定", (d, w) -> ActivityCompat.requestPermissions(activity, ask, REQUEST_CODE))
                    .setNegativeButton("取消", (d, w) -> listener.doAfterDenied(ask))
                    .show();
        } else {
            ActivityCompat.requestPermissions(activity, ask, REQUEST_CODE);
        }
    }

    public void handleRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A null listener means requestPermissions has not run yet, so there is nothing to report
        // to.
        if (requestCode != REQUEST_CODE || listener == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        // For example, asking for CAMERA and RECORD_AUDIO with results [GRANTED, DENIED] collects
        // RECORD_AUDIO and reports doAfterDenied(RECORD_AUDIO).
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An empty grantResults, as when the request is interrupted, falls to the denied branch
        // with an empty array.
        if (grantResults.length > 0 && denied.isEmpty()) {
            listener.doAfterGrand(this.permissions);
        } else {
            listener.doAfterDenied(denied.toArray(new String[0]));
        }
    }
}
