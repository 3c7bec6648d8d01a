/*
 * Checks for a new version against a private server by one of two paths chosen in checkUpdate.
 * Older servers (GlobalData.isOldPrivateServer) use the native ClientUpdate, which answers through
 * this ClientUpdateNotify under a 30-second main-thread timeout; newer ones use the same
 * update-center HTTP request as the cloud checker. Native answers, the timeout and cancel all go
 * through releaseAndInvokeCallback, which lets only the first one through, frees ClientUpdate on a
 * worker thread and then posts the callback to the main thread. The HTTP path posts its result
 * straight to the callback.
 */
package com.drabefen.fastmeetingcloud.model.update;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.model.updatecenter.UpdateCenterModel;
import com.drabefen.fastmeetingcloud.model.updatecenter.UpdateRequestDto;
import com.drabefen.fastmeetingcloud.model.updatecenter.UpdateResultDto;
import com.drabefen.fastmeetingcloud.okhttp.AnalysisRequest;
import com.drabefen.fastmeetingcloud.okhttp.HttpCallback;
import com.drabefen.log.Logger;
import com.drabefen.manager.model.ThreadPoolManager;
import com.drabefen.nativeapi.interfaces.ClientUpdate;
import com.drabefen.nativeapi.interfaces.ClientUpdateNotify;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class PrivateCheckUpdate extends BaseCheckUpdate implements ClientUpdateNotify {
    private static final String TAG = "PrivateCheckUpdate";
    // 校验升级超时时间
    private static final int CHECK_UPDATE_TIME_OUT = 30 * 1000;

    private ClientUpdate clientUpdate;
    private Handler timeOut;
    /**
     * state and response carry the outcome from releaseAndInvokeCallback to the posted callback,
     * which reads them on the main thread.
     */
    private CheckUpdateManager.CheckUpdateState state;
    private UpdateResponse response;

    /**
     * 超时时执行
     */
    private Runnable timeOutRunnable = () -> onCheckFail(CheckUpdateManager.CheckUpdateState.CHECK_UPDATE_FAIL);


    private HttpCallback httpCallback = new HttpCallback() {
        @Override
        public void success(Call call, Response response) {
            // Once a cancel or a finished check has cleared the callback, the HTTP reply is
            // ignored entirely.
            if (mCallBack == null) {
                return;
            }
            String body = null;
            try {
                body = response.body().string();
            } catch (IOException e) {
                Logger.error(TAG, "catch exception");
            }
            UpdateResultDto parsed = null;
            try {
                parsed = new Gson().fromJson(body, UpdateResultDto.class);
            } catch (JsonParseException e) {
                Logger.error(TAG, "catch exception");
            }
            // A failed read or parse leaves this null, and null is reported like a reply without a
            // new version, as LOCAL_VERSION_LATEST.
            final UpdateResultDto updateResultDto = parsed;
            if (updateResultDto != null && updateResultDto.isHasNewVersion()) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (mCallBack != null) {
                        mCallBack.checkSuccess(createUpdateResponse(updateResultDto));
                    }
                });
            } else {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (mCallBack != null) {
                        mCallBack.checkFail(CheckUpdateManager.CheckUpdateState.LOCAL_VERSION_LATEST);
                    }
                });
            }
        }

        @Override
        public void fail(Call call, int errorCode) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (mCallBack != null) {
                    mCallBack.checkFail(CheckUpdateManager.CheckUpdateState.CHECK_UPDATE_FAIL);
                }
            });
        }
    };

    @Override
    void checkUpdate(CheckUpdateManager.CheckUpdateCallBack checkUpdateCallBack) {
        init();
        mCallBack = checkUpdateCallBack;
        // The timeout is armed before the native check starts, so a check that never answers still
        // ends in CHECK_UPDATE_FAIL after 30 seconds; the HTTP path sets no timeout.
        if (GlobalData.isOldPrivateServer()) {
            timeOut.postDelayed(timeOutRunnable, CHECK_UPDATE_TIME_OUT);
            clientUpdate.checkUpdate(this);
        } else {
            AnalysisRequest analysisRequest = new AnalysisRequest();
            UpdateRequestDto updateRequestDto = UpdateCenterModel.getInstance().getUpdateRequestDto(null);
            analysisRequest.getUpdateRequest(httpCallback, updateRequestDto);
        }
    }

    @Override
    void cancelCheckUpdate() {
        // Cancel uses the same guarded release, so checkCanceled is sent only if no outcome has
        // passed through releaseAndInvokeCallback yet.
        releaseAndInvokeCallback(CheckAction.CHECK_CANCEL);
    }


    @Override
    public void onCheckUpdateFail(int errorCode) {
        Logger.info(TAG, "OnCheckUpdateFail = " + errorCode);
        onCheckFail(CheckUpdateManager.CheckUpdateState.CHECK_UPDATE_FAIL);
    }

    @Override
    public void onNotNeedUpdate() {
        Logger.info(TAG, "OnNotNeedUpdate");
        // The stored flag is cleared only while the check is still open; after a timeout or cancel
        // a late answer leaves it alone, and onCheckFail below returns early.
        if (!isCheckFinished) {
            CheckUpdateHelper.setUpdatable(false);
        }
        onCheckFail(CheckUpdateManager.CheckUpdateState.LOCAL_VERSION_LATEST);
    }

    @Override
    public void onNeedUpdate(boolean mustBeUpdate, String newVersion, String[] downloadUrls) {
        Logger.info(TAG, "OnNeedUpdate, mustBeUpdate = " + mustBeUpdate
                + " strUpgradeVersion:" + newVersion + " lsDownloadUrl:" + downloadUrls[0]);
        // The flag is set without checking isCheckFinished; only the first download URL is used,
        // and mustBeUpdate true becomes optionalUpdate false.
        CheckUpdateHelper.setUpdatable(true);
        UpdateResponse response = new UpdateResponse();
        response.optionalUpdate = !mustBeUpdate;
        response.newVersion = newVersion;
        response.downloadUrl = downloadUrls[0];
        onCheckSuccess(response);
    }

    private void init() {
        // 只有当clientUpdate为null的时候，才重新创建
        if (clientUpdate == null) {
            // The timeout handler is created together with ClientUpdate, because
            // resetTimeOutAndFinished sets it to null.
            clientUpdate = new ClientUpdate();
            timeOut = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * 检测到新版本的回调
     * @param response 升级的数据
     */
    private void onCheckSuccess(UpdateResponse response) {
        this.response = response;
        releaseAndInvokeCallback(CheckAction.CHECK_SUCCESS);
    }

    /**
     * 检测失败的回调
     * @param state 升级状态
     */
    private void onCheckFail(CheckUpdateManager.CheckUpdateState state) {
        this.state = state;
        releaseAndInvokeCallback(CheckAction.CHECK_FAIL);
    }

    /**
     * 释放资源和触发对应的回调函数
     * @param action
     *              1. CHECK_SUCCESS：检测到新的最新版本
     *              2. CHECK_CANCEL：检测被取消
     *              3. CHECK_FAIL： 检测到本地版本是最新的或者检测失败
     */
    private void releaseAndInvokeCallback(final CheckAction action) {
        // The first outcome wins: the flag is set on the calling thread before the release is
        // queued, so a timeout, a native answer and a cancel arriving one after another deliver
        // only the first.
        if (isCheckFinished) {
            return;
        }
        resetTimeOutAndFinished();
        // The native object is stopped and released on a pool thread, and the callback is posted
        // only after that returns, so the caller hears the outcome after ClientUpdate is freed.
        ThreadPoolManager.getInstance().execute(() -> {
            releaseCheckUpdate();
            invokeCallbackByCheckAction(action);
        });
    }

    /**
     * 停止超时的计时以及设置升级检测已经完成
     */
    private void resetTimeOutAndFinished() {
        isCheckFinished = true;
        if (timeOut != null) {
            timeOut.removeCallbacksAndMessages(null);
            timeOut = null;
        }
    }

    /**
     * 释放升级的资源
     */
    private synchronized void releaseCheckUpdate() {
        // synchronized with a null check and reset, so two release tasks on pool threads cannot
        // stop and release the same ClientUpdate twice.
        if (clientUpdate != null) {
            clientUpdate.stop();
            clientUpdate.release();
            clientUpdate = null;
        }
    }

    /**
     * 触发对应的回调，在主线程中触发
     * @param action 触发情况
     */
    private void invokeCallbackByCheckAction(CheckAction action) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Nothing is delivered if the callback is already gone; otherwise exactly one of the
            // three methods runs, chosen by the action.
            if (mCallBack != null) {
                if (action == CheckAction.CHECK_CANCEL) {
                    mCallBack.checkCanceled();
                } else if (action == CheckAction.CHECK_FAIL) {
                    mCallBack.checkFail(state);
                } else {
                    mCallBack.checkSuccess(response);
                }
                // 如果走到这里，说明此次检测升级已经完成。
                // 把状态全部恢复
                resetParams();
            }
        });
    }

    /**
     * 把回调对象、状态和升级数据置空
     */
    private void resetParams() {
        mCallBack = null;
        state = null;
        response = null;
    }


    /**
     * Same field mapping as the cloud checker, used only on the HTTP path.
     */
    private UpdateResponse createUpdateResponse(UpdateResultDto dto) {
        UpdateResponse updateResponse = new UpdateResponse();
        updateResponse.desc = dto.getDesc();
        updateResponse.downloadUrl = dto.getUpdateUrl();
        updateResponse.newVersion = dto.getNewVersion();
        updateResponse.optionalUpdate = dto.isOptionalUpdate();
        updateResponse.title = dto.getTitle();
        return updateResponse;
    }

    /**
     * 枚举类检测升级的情况
     */
    private enum CheckAction {
        /**
         * 检测到新的最新版本
         */
        CHECK_SUCCESS,
        /**
         * 检测被取消
         */
        CHECK_CANCEL,
        /**
         * 检测到本地版本是最新的或者检测失败
         */
        CHECK_FAIL
    }

}
