package com.drabefen.fastmeetingcloud.sdk;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * 在Activity的权限结果回调中转发给SDK；授权成功后会补做日志与统计初始化，失败则弹窗引导。
 */
public interface IHstPermissionCallback {
    /**
     * 权限申请回调
     * @param context
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    void onHstRequestPermissionsResult(@NonNull Activity context, int requestCode, @NonNull String[] permissions,
                                       @NonNull int[] grantResults);
}
