/*
 * Serves the version-check screen with just the update request and its result stream. It keeps its
 * own MainRepository created with LOADING_STATUS and forwards the installed version code to it.
 */
package com.caldedex.android.daliandong.functions.mine;

import androidx.lifecycle.MutableLiveData;

import com.caldedex.android.daliandong.functions.base.LoadingViewModel;
import com.caldedex.android.daliandong.network.vo.UpdateInfoBean;
import com.caldedex.android.daliandong.repository.MainRepository;

public class VersionCheckViewModel extends LoadingViewModel {
    private MainRepository mainRepository;

    public VersionCheckViewModel() {
        this.mainRepository = new MainRepository(LOADING_STATUS);
    }

    public void checkUpdate(int versionCode) {
        // The reply is read from getAppInfoLiveData, which the activity observes before triggering
        // this call.
        mainRepository.checkUpdate(versionCode);
    }

    public MutableLiveData<UpdateInfoBean.DBean> getAppInfoLiveData() {
        return mainRepository.getAppInfoLiveData();
    }

}
