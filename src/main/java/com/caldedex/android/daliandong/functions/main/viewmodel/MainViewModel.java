/*
 * Passes the main screen's requests to one MainRepository and returns that repository's LiveData
 * streams to the screen. The request methods return nothing. Callers observe the matching getter
 * and then fire the request: getTaskProgress pairs with getProgressResult, getProcessDetail with
 * getProcessDetailLiveData, and checkUpdate with getAppInfoLiveData. getRecommendList and
 * getTempListLiveData are exposed in the same way. The view model holds no data of its own.
 */
package com.caldedex.android.daliandong.functions.main.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldedex.android.daliandong.functions.base.LoadingViewModel;
import com.caldedex.android.daliandong.network.vo.ProgressListBean;
import com.caldedex.android.daliandong.network.vo.TemplateBean;
import com.caldedex.android.daliandong.network.vo.UpdateInfoBean;
import com.caldedex.android.daliandong.network.vo.UserSelectBean;
import com.caldedex.android.daliandong.repository.MainRepository;

import java.util.List;

/**
 * @ Description :main的viewModel
 * ****************************************************
 */
public class MainViewModel extends LoadingViewModel {

    private MainRepository mainRepository;

    public MainViewModel() {
        // The inherited LOADING_STATUS is handed to the repository, so the loading state it
        // reports reaches whoever observes this view model.
        this.mainRepository = new MainRepository(LOADING_STATUS);
    }

    //进度查询
    public void getTaskProgress(String userId, String type) {
        mainRepository.getTaskProgress(userId, type);
    }

    public void getRecommendList() {
        mainRepository.getReCommmmendList();
    }


    /**
     * Emits the list fetched by the last getTaskProgress call; no request is made here.
     */
    public LiveData<List<ProgressListBean>> getProgressResult() {
        return mainRepository.getTaskProgressResult();
    }

    public LiveData<TemplateBean> getTempListLiveData() {
        return mainRepository.getTempListLiveData();
    }

    public void getProcessDetail(String userId, String dataType){
        mainRepository.getProcessDetail(userId,dataType);
    }

    public MutableLiveData<UserSelectBean> getProcessDetailLiveData(){
        return mainRepository.getProcessDetailLiveData();
    }


    //检查更新
    public void checkUpdate(int versionCode){
        mainRepository.checkUpdate(versionCode);
    }

    public MutableLiveData<UpdateInfoBean.DBean> getAppInfoLiveData(){
        return mainRepository.getAppInfoLiveData();
    }

}
