/*
 * Backs the case handling screen. CaseDetailRepository serves the detail fetch, which has a normal
 * and a superior-department variant taking the same case and workflow ids, along with signing, the
 * department user list and two commit paths. CommonRepository serves picture and video uploads.
 * Both repositories share the inherited loading status. Request methods return nothing, and the
 * screen reads the detail, commit, sign, upload and user list outcomes through the LiveData
 * getters.
 */
package com.caldedex.android.daliandong.functions.cases.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.caldedex.android.daliandong.functions.base.LoadingViewModel;
import com.caldedex.android.daliandong.network.vo.CaseDetailInfoBean;
import com.caldedex.android.daliandong.network.vo.DisposalentityBean;
import com.caldedex.android.daliandong.network.vo.RehandleDetailBean;
import com.caldedex.android.daliandong.repository.CaseDetailRepository;
import com.caldedex.android.daliandong.repository.CommonRepository;

import java.util.List;
import java.util.Map;

public class HandleDetailViewModel extends LoadingViewModel {
    private CaseDetailRepository caseDetailRepository;
    private CommonRepository commonRepository;

    public HandleDetailViewModel() {
        caseDetailRepository = new CaseDetailRepository(LOADING_STATUS);
        commonRepository = new CommonRepository(LOADING_STATUS);
    }


    public void getDetailInfo(String caseId, String workflowId) {
        caseDetailRepository.getHandleDetailInfo(caseId, workflowId);
    }
    //上级部门
    public void getSuperiorFactionDetailInfo(String caseId, String workflowId) {
        // Takes the same caseId and workflowId as getDetailInfo but calls the superior-department
        // fetch in the repository.
        caseDetailRepository.getHandleSuperiorFactionDetailInfo(caseId, workflowId);
    }

//签收案件
    public void signCase(String caseId) {
        caseDetailRepository.signCase(caseId);
    }

    public MutableLiveData<CaseDetailInfoBean> getInfoLiveData() {
        return caseDetailRepository.getInfoLiveData();
    }


    public MutableLiveData<RehandleDetailBean> getHandleCaseBean() {
        // Reads the repository's rehandleDetailData field directly instead of calling a getter, so
        // it relies on that field staying visible to this package.
        return caseDetailRepository.rehandleDetailData;
    }

    public void commitHandle(Map<String, Object> objectMap) {
        caseDetailRepository.commitHandle(objectMap);
    }
    //上级部门
    public void commitsuperiorFaction(Map<String, Object> objectMap) {
        caseDetailRepository.commitsuperiorFaction(objectMap);
    }

    /**
     * This is the only commit-result getter in this class; commitHandle and commitsuperiorFaction
     * have none of their own.
     */
    public MutableLiveData<Boolean> getCommitResult() {
        return caseDetailRepository.getCommitResult();
    }

    //签收案件回调
    public MutableLiveData<Boolean> getSignCaseLiveData() {
        return caseDetailRepository.getSignCaseLiveData();
    }

    public void uploadPictures(String filePath, String type) {
        commonRepository.uploadictures(filePath, type);
    }

    //获取业务部门信息
    public void getUserList(String code){
        // The code is handed to the repository unchanged. This class offers getUserListLiveData
        // for a list of DisposalentityBean.
        caseDetailRepository.getUserList(code);
    }

    public MutableLiveData<String> getUploadedIdLiveData() {
        return commonRepository.getUploadedIdLiveData();
    }


    public void uploadVideo(String videoPath, String thumbPath, String type) {
        commonRepository.uploadVideo(videoPath, thumbPath, type);
    }


    public MutableLiveData<String> getVideoIdLiveData() {
        return commonRepository.getVideoIdLiveData();
    }
    //获取业务部门回调
    public MutableLiveData<List<DisposalentityBean>> getUserListLiveData() {
        return caseDetailRepository.getUserListLiveData();
    }

}
