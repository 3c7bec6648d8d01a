/*
 * Backs a case check detail screen: it loads the check detail for a case and workflow, submits the
 * check form as a parameter map, and uploads pictures and video. Detail and commit go to
 * CaseDetailRepository, and uploads go to CommonRepository. Both repositories receive the
 * inherited loading status, and every outcome is read from repository LiveData through the
 * getters.
 */
package com.caldedex.android.daliandong.functions.cases.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldedex.android.daliandong.functions.base.LoadingViewModel;
import com.caldedex.android.daliandong.network.vo.CheckDetialBean;
import com.caldedex.android.daliandong.repository.CaseDetailRepository;
import com.caldedex.android.daliandong.repository.CommonRepository;

import java.util.Map;

public class CheckDetailViewModel extends LoadingViewModel {
    private CaseDetailRepository caseDetailRepository;
    private CommonRepository commonRepository;

    public CheckDetailViewModel() {
        caseDetailRepository = new CaseDetailRepository(LOADING_STATUS);
        commonRepository = new CommonRepository(LOADING_STATUS);
    }


    public void getDetailInfo(String caseId, String workflowId) {
        caseDetailRepository.getCheckDetailInfo(caseId, workflowId);
    }


    public MutableLiveData<CheckDetialBean> getInfoLiveData() {
        return caseDetailRepository.getCheckDetailLiveData();
    }

    public void commitCheck(Map<String, Object> objectMap){
        caseDetailRepository.commitCheck(objectMap);
    }


    public MutableLiveData<Boolean> getCommitResult() {
        return caseDetailRepository.getCommitResult();
    }


    /**
     * Both arguments go to the repository's uploadictures in the same order, file path first and
     * type second.
     */
    public void uploadPictures(String filePath, String type) {
        commonRepository.uploadictures(filePath, type);
    }

    public MutableLiveData<String> getUploadedIdLiveData() {
        return commonRepository.getUploadedIdLiveData();
    }


    public void uploadVideo(String videoPath, String thumbPath, String type) {
        commonRepository.uploadVideo(videoPath, thumbPath, type);
    }


    /**
     * Typed as read-only LiveData, unlike the other getters here, so callers holding this type
     * cannot set the value through it.
     */
    public LiveData<String> getVideoIdLiveData() {
        return commonRepository.getVideoIdLiveData();
    }
}
