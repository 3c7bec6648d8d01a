/*
 * Backs the rework detail screen: it loads the case detail for a case and workflow, exposes the
 * repository's CaseDetailInfoBean LiveData and its rehandleDetailData field, submits the rework
 * form as a parameter map, and uploads pictures. Unlike the handle and check screens, it offers no
 * video upload.
 */
package com.caldedex.android.daliandong.functions.cases.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.caldedex.android.daliandong.functions.base.LoadingViewModel;
import com.caldedex.android.daliandong.network.vo.CaseDetailInfoBean;
import com.caldedex.android.daliandong.network.vo.RehandleDetailBean;
import com.caldedex.android.daliandong.repository.CaseDetailRepository;
import com.caldedex.android.daliandong.repository.CommonRepository;

import java.util.Map;

public class ReHandleDetailViewModel extends LoadingViewModel {

    private CaseDetailRepository caseDetailRepository;
    private CommonRepository commonRepository;

    public ReHandleDetailViewModel() {

        // Each instance builds its own repositories from the inherited loading status, so two
        // screens using this class do not share repository objects.
        caseDetailRepository = new CaseDetailRepository(LOADING_STATUS);
        commonRepository = new CommonRepository(LOADING_STATUS);
    }


    public void getDetailInfo(String caseId, String workflowId) {
        caseDetailRepository.getReHandleDetailInfo(caseId, workflowId);
    }

    public MutableLiveData<CaseDetailInfoBean> getInfoLiveData() {
        return caseDetailRepository.getInfoLiveData();
    }


    public MutableLiveData<RehandleDetailBean> getRehandleCaseBean() {
        // Reads the field directly, the same field that HandleDetailViewModel reads through
        // getHandleCaseBean.
        return caseDetailRepository.rehandleDetailData;
    }

    public void commitReHandler(Map<String, Object> objectMap) {
        caseDetailRepository.commitReHandler(objectMap);
    }

    public MutableLiveData<Boolean> getCommitResult() {
        return caseDetailRepository.getCommitResult();
    }


    public void uploadPictures(String filePath, String type) {
        commonRepository.uploadictures(filePath, type);
    }

    public MutableLiveData<String> getUploadedIdLiveData() {
        return commonRepository.getUploadedIdLiveData();
    }

}
