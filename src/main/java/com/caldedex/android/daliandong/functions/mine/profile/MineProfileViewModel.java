/*
 * Exposes the profile screen's save, avatar-fetch and avatar-upload operations to the UI, handing
 * each to one UserRepository and returning its StatusData holders for observing results. Only the
 * avatar upload does work here: it marks the upload result as loading, then encodes the file and
 * sends it in a task run by ScheduleHelper.
 */
package com.caldedex.android.daliandong.functions.mine.profile;

import android.graphics.Bitmap;

import androidx.lifecycle.ViewModel;

import com.caldedex.android.daliandong.network.vo.BaseResponseBean;
import com.caldedex.android.daliandong.network.vo.StatusData;
import com.caldedex.android.daliandong.repository.UserRepository;
import com.caldedex.android.daliandong.utils.Base64Util;
import com.caldedex.android.daliandong.utils.ScheduleHelper;

import java.io.File;

public class MineProfileViewModel extends ViewModel {
    UserRepository repository;

    public MineProfileViewModel() {
        repository = new UserRepository();
    }

    public StatusData<BaseResponseBean> getSaveUserProfileResult() {
        return repository.getSaveUserProfileResult();
    }

    public void saveUserProfile(String nickname, String name, String department, String post, String phone, String modilePhone, String address, String idCard, String deviceNumber) {
        repository.saveUserProfile(nickname, name, department, post, phone, modilePhone, address, idCard, deviceNumber);
    }

    public StatusData<Bitmap> getUserAvatarResult() {
        return repository.getUserAvatarResult();
    }

    public void requestUserAvatar() {
        repository.requestUserAvatar();
    }

    public StatusData<BaseResponseBean> getUploadUserAvatarResult() {
        return repository.getUploadUserAvatarResult();
    }

    public void uploadUserAvatar(File file) {
        // Loading is signalled on the calling thread before the task is queued, so observers see
        // it at once, whenever the task itself runs.
        getUploadUserAvatarResult().notifyLoading();
        ScheduleHelper.getInstance().execute(() -> {
            // The file is read and Base64-encoded inside the scheduled task rather than before it.
            // The result is sent as a data URI labelled image/jpeg.
            String base64 = Base64Util.fileToBase64(file.getAbsolutePath());
            repository.uploadUserAvatar("data:image/jpeg;base64,"+base64);
        });
    }
}
