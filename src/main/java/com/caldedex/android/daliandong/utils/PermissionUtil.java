/*
 * Checks Android runtime permissions for an Activity and decides whether to ask the system or send
 * the user to the app's settings page. checkPermission returns true when the permission is
 * granted. Otherwise it fires the system request, or, once shouldShowRequestPermissionRationale
 * detects a permission the system will no longer prompt for, it shows a dialog that leads to
 * settings. A singleton holds an SPUtils store in which shouldShowRequestPermissionRationale
 * keeps, for each permission, the system's rationale flag from the previous call. The target SDK
 * version is read once and cached.
 */
package com.caldedex.android.daliandong.utils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限请求帮助类
 */
public final class PermissionUtil {

  private static final PermissionUtil INSTANCE = new PermissionUtil();
  /**
   * 0 means not read yet or the lookup failed; see getTargetSdkVersion.
   */
  private static int sTargetSdkVersion = 0;

  @NonNull
  private final SPUtils mStorage;

  private PermissionUtil() {
    // TAG is declared last, but as a compile-time constant it already has its value when this
    // constructor runs during INSTANCE's initialization.
    mStorage = SPUtils.getInstance(PermissionUtil.TAG);
  }

  public static PermissionUtil get() {
    return PermissionUtil.INSTANCE;
  }

  public interface RequestPermissionRationaleListener{
    void onSubmit();
    void onCancel();
  }

  /**
   *
   * @param permission 权限
   * @param rationale 失败时的提示
   */
  public static boolean checkPermission(@NonNull Activity activity, @NonNull final String permission, @NonNull final
      String rationale) {
    // The lower 16 bits of the permission's hashCode are the request code, so results must be
    // matched against the same value; requestPermissions accepts only codes in the lower 16 bits.
    return PermissionUtil.checkPermission(activity, permission, rationale, permission.hashCode() & 0xFFFF);
  }

  /**
   * Returns false both when the system request is launched and when the settings dialog is shown.
   * The outcome of a system request arrives later in the Activity's onRequestPermissionsResult
   * with requestCode.
   */
  public static boolean checkPermission(@NonNull Activity activity, @NonNull final String permission, @NonNull final
      String rationale, final int requestCode) {
    if (PermissionUtil.checkSelfPermission(activity, permission)) {
      return true;
    } else if (PermissionUtil.shouldShowRequestPermissionRationale(activity, permission)) {
      PermissionUtil.showRequestPermissionRationale(activity, rationale);
    } else {
      ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }
    return false;
  }

  @NonNull
  public static String[] getDeniedPermissions(@NonNull Activity activity, @NonNull String... permissions) {
    // Keeps the order of the arguments; an empty argument list gives an empty array.
    List<String> denied = new ArrayList<>();
    for (String permission : permissions) {
      boolean permissionGranted = PermissionUtil.checkSelfPermission(activity, permission);
      if (!permissionGranted) {
        denied.add(permission);
      }
    }
    return denied.toArray(new String[denied.size()]);
  }

  public static boolean checkFineLocationPermission(@NonNull Activity activity) {
    // Uses the same hash-based code as the single-argument checkPermission, so results from either
    // entry point arrive with the same request code.
    return PermissionUtil.checkFineLocationPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION.hashCode() & 0xFFFF);
  }

  public static boolean checkFineLocationPermission(@NonNull Activity activity, final int requestCode) {
    return PermissionUtil.checkPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION, "请开启定位权限", requestCode);
  }

  public static boolean checkReadPhoneStatePermission(@NonNull Activity activity) {
    return PermissionUtil
            .checkReadPhoneStatePermission(activity, Manifest.permission.READ_PHONE_STATE.hashCode() & 0xFFFF);
  }

  public static boolean checkReadPhoneStatePermission(@NonNull Activity activity, final int requestCode) {
    return PermissionUtil
            .checkPermission(activity, Manifest.permission.READ_PHONE_STATE, "请授权获取手机状态", requestCode);
  }

  public static void showRequestPermissionRationale(@NonNull final Activity activity, @NonNull final  String rationale,
                                                    @NonNull final RequestPermissionRationaleListener listener){
    // Both buttons dismiss the dialog before calling the listener; closing the dialog any other
    // way calls neither onSubmit nor onCancel.
    new AlertDialog.Builder(activity)
            .setMessage(rationale)
            .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                listener.onSubmit();
              }
            })
            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                listener.onCancel();
              }
            })
            .create()
            .show();
  }

  /**
   * 显示请求权限对话框，由用户点击确认后才跳转到设置页面，
   * 通常在请求权限失败后才提示
   *
   * @param activity 当前页面
   * @param rationale 提示信息
   */
  public static void showRequestPermissionRationale(@NonNull final Activity activity, @NonNull final String rationale) {
    // Confirming opens this app's settings page; cancelling does nothing.
    PermissionUtil.showRequestPermissionRationale(activity, rationale, new RequestPermissionRationaleListener() {
      @Override public void onSubmit() {
        PermissionUtil.startSettingsActivity(activity);
      }

      @Override public void onCancel() {
      }
    });
  }

  public static void showRequestPermissionRationale(@NonNull final Activity activity, @StringRes int resid, Object... formatArgs) {
    PermissionUtil.showRequestPermissionRationale(activity, activity.getString(resid, formatArgs));
  }

  /**
   * 跳转到当前应用的设置页面
   *
   * @param activity 当前页面
   */
  public static void startSettingsActivity(@NonNull final Activity activity) {
    try {
      Intent intent = new Intent();
      intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
      // The "package:" data URI tells the details screen which app to show. If that screen cannot
      // be started, the general settings screen is tried, and a second failure is swallowed.
      intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
      activity.startActivity(intent);
    } catch (Throwable t) {
      try {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        activity.startActivity(intent);
      } catch (Throwable tt) {
      }
    }
  }

  public static boolean shouldShowRequestPermissionRationale(@NonNull Activity activity, @NonNull String permission) {
    boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    boolean notReqPermissionBefore = false;
    // The result is true only when the system now says false while the value stored by the
    // previous call was true. Example: after one denial the system says true, so true is stored
    // and false is returned, and checkPermission asks again. After "don't ask again" the system
    // says false; the stored true makes this return true, and false is stored.
    if (!shouldShowRequestPermissionRationale) {
      try {
        if (PermissionUtil.INSTANCE.mStorage.getBoolean(permission)) {
          notReqPermissionBefore = true;
        }
      } finally {
        PermissionUtil.INSTANCE.mStorage.put(permission, shouldShowRequestPermissionRationale);
      }
    }
    // Stores the current system answer on every call, so the comparison above always uses the
    // previous call's value.
    PermissionUtil.INSTANCE.mStorage.put(permission, shouldShowRequestPermissionRationale);
    return notReqPermissionBefore;
  }

  private static boolean checkSelfPermission(@NonNull Activity activity, @NonNull String permission) {
    // Before Android 6.0 permissions are granted at install time, so this reports granted. For
    // apps targeting 6.0 or later the Activity check is used; otherwise PermissionChecker is used,
    // which also consults app-op state.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (PermissionUtil.getTargetSdkVersion(activity) >= Build.VERSION_CODES.M) {
        return !(activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED);
      } else {
        return !(PermissionChecker.checkSelfPermission(activity, permission) != PermissionChecker.PERMISSION_GRANTED);
      }
    }
    return true;
  }

  public static final int getTargetSdkVersion(@NonNull Activity activity) {
    // A failed lookup leaves 0, so the next call tries again; while the value is 0,
    // checkSelfPermission takes the PermissionChecker branch.
    if (PermissionUtil.sTargetSdkVersion == 0) {
      synchronized (PermissionUtil.class) {
        try {
          PermissionUtil.sTargetSdkVersion = activity.getPackageManager()
                  .getPackageInfo(activity.getPackageName(), 0).applicationInfo.targetSdkVersion;
        } catch (Throwable t) {
          PermissionUtil.sTargetSdkVersion = 0;
        }
      }
    }
    return PermissionUtil.sTargetSdkVersion;
  }

  private static final String TAG = "permissions";
}
