/*
 * Checks for a new version on the public cloud by sending the update-center request through
 * AnalysisRequest and parsing the JSON reply with Gson into UpdateResultDto. Each outcome is
 * posted to the main thread and delivered only if a callback is still set, so cancelCheckUpdate,
 * which clears the callback, drops later results.
 */
package com.drabefen.fastmeetingcloud.model.update;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.drabefen.fastmeetingcloud.model.updatecenter.UpdateCenterModel;
import com.drabefen.fastmeetingcloud.model.updatecenter.UpdateRequestDto;
import com.drabefen.fastmeetingcloud.model.updatecenter.UpdateResultDto;
import com.drabefen.fastmeetingcloud.okhttp.AnalysisRequest;
import com.drabefen.fastmeetingcloud.okhttp.HttpCallback;
import com.drabefen.log.Logger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

class CloudCheckUpdate extends BaseCheckUpdate {
    private static final String TAG = "CloudCheckUpdate";
    HttpCallback httpCallback = new HttpCallback() {
        @Override
        public void success(Call call, Response response) {
            String body = null;
            try {
                // If reading fails, body stays null; Gson returns null for a null string, the
                // isHasNewVersion call below throws, and the catch reports LOCAL_VERSION_LATEST.
                body = response.body().string();
            } catch (IOException e) {
                Logger.error(TAG, "catch exception");
            }

            try {
                final UpdateResultDto updateResultDto = new Gson().fromJson(body, UpdateResultDto.class);
                if (updateResultDto.isHasNewVersion()) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (mCallBack != null) {
                                mCallBack.checkSuccess(createUpdateResponse(updateResultDto));
                            }
                        }
                    });
                } else {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (mCallBack != null) {
                            mCallBack.checkFail(CheckUpdateManager.CheckUpdateState.LOCAL_VERSION_LATEST);
                        }
                    });
                }
            } catch (Exception e) {
                // Any parse or field error is treated like a reply without a new version, so it
                // gives LOCAL_VERSION_LATEST, not CHECK_UPDATE_FAIL.
                Logger.info(TAG, e.getMessage());
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (mCallBack != null) {
                        mCallBack.checkFail(CheckUpdateManager.CheckUpdateState.LOCAL_VERSION_LATEST);
                    }
                });
            }

        }

        @Override
        public void fail(Call call, int errorCode) {
            // The error code is not passed on; every fail call becomes CHECK_UPDATE_FAIL.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (mCallBack != null) {
                        mCallBack.checkFail(CheckUpdateManager.CheckUpdateState.CHECK_UPDATE_FAIL);
                    }
                }
            });
        }
    };

    @Override
    void checkUpdate(CheckUpdateManager.CheckUpdateCallBack checkUpdateCallBack) {
        // The callback is stored before the request is sent, so the reply handler finds it set;
        // getUpdateRequestDto is called with null.
        mCallBack = checkUpdateCallBack;
        AnalysisRequest analysisRequest = new AnalysisRequest();
        UpdateRequestDto updateRequestDto = UpdateCenterModel.getInstance().getUpdateRequestDto(null);
        analysisRequest.getUpdateRequest(httpCallback, updateRequestDto);
    }

    @Override
    public void cancelCheckUpdate() {
        // checkCanceled is sent only while a callback is set and isCheckFinished is false;
        // clearing the callback afterwards makes a reply still on its way fail the null checks and
        // be dropped.
        if (mCallBack != null && !isCheckFinished) {
            mCallBack.checkCanceled();
        }
        mCallBack = null;
    }


    /**
     * Copies the description, download URL, version, optional flag and title from the reply into
     * the UpdateResponse given to checkSuccess.
     */
    private UpdateResponse createUpdateResponse(UpdateResultDto dto){
        UpdateResponse updateResponse = new UpdateResponse();
        updateResponse.desc = dto.getDesc();
        updateResponse.downloadUrl = dto.getUpdateUrl();
        updateResponse.newVersion = dto.getNewVersion();
        updateResponse.optionalUpdate = dto.isOptionalUpdate();
        updateResponse.title = dto.getTitle();
        return updateResponse;
    }
}
