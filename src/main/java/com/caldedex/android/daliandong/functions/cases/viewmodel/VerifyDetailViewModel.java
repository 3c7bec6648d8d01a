/*
 * Backs the case verify detail screen: it loads the detail for a case and workflow through
 * getVerDetailInfo, submits the verify form as a parameter map, and uploads pictures. Detail and
 * commit go to CaseDetailRepository and uploads to CommonRepository, both sharing the inherited
 * loading status.
 */
package com.caldedex.android.daliandong.functions.cases.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.caldedex.android.daliandong.functions.base.LoadingViewModel;
import com.caldedex.android.daliandong.network.vo.CheckDetialBean;
import com.caldedex.android.daliandong.network.vo.VerifyDetailBean;
import com.caldedex.android.daliandong.repository.CaseDetailRepository;
import com.caldedex.android.daliandong.repository.CommonRepository;

import java.util.Map;

public class VerifyDetailViewModel extends LoadingViewModel {
    private CaseDetailRepository caseDetailRepository;
    private CommonRepository commonRepository;

    public VerifyDetailViewModel() {
        caseDetailRepository = new CaseDetailRepository(LOADING_STATUS);
        commonRepository = new CommonRepository(LOADING_STATUS);
    }


    public void getDetailInfo(String caseId, String workflowId) {
        caseDetailRepository.getVerDetailInfo(caseId, workflowId);
    }


    /**
     * Hands out the repository's check-detail LiveData typed CheckDetialBean, the same one
     * CheckDetailViewModel uses. VerifyDetailBean data is reached through
     * getVerifyDetailBeanMutableLiveData instead.
     */
    public MutableLiveData<CheckDetialBean> getInfoLiveData() {
        return caseDetailRepository.getCheckDetailLiveData();
    }

    public void commitVerify(Map<String, Object> objectMap) {
        caseDetailRepository.commitVerify(objectMap);
    }

    public MutableLiveData<Boolean> getCommitResult() {
        return caseDetailRepository.getCommitResult();
    }

    /**
     * File path and type go on to uploadictures in that order, and this class offers no video
     * upload.
     */
    public void uploadPictures(String filePath, String type) {
        commonRepository.uploadictures(filePath, type);
    }

    public MutableLiveData<String> getUploadedIdLiveData() {
        return commonRepository.getUploadedIdLiveData();
    }

    public MutableLiveData<VerifyDetailBean> getVerifyDetailBeanMutableLiveData() {
        return caseDetailRepository.getVerifyDetailBeanMutableLiveData();
    }


}
