/*
 * Loads the parts of one resume and publishes each as LiveData for the screen to observe. Every
 * fetch method sends the resume id through service1 and passes the reply through
 * SingleTransformer. That step runs the call on the IO scheduler, unwraps ResponseResult and
 * delivers the result on the main thread. The method then sets either the unwrapped value or, on
 * failure, null. The four section lists load independently, so their results can arrive in any
 * order. Only getResumeBasicInfo drives the shared LOADING_STATUS flag.
 */
package com.garrenex.job.model;

import androidx.lifecycle.MutableLiveData;

import com.garrenex.job.bean.EnterCollectResultBean;
import com.garrenex.job.bean.EnterInviteResultBean;
import com.garrenex.job.bean.HandleResultBean;
import com.garrenex.person.bean.ResultBean;
import com.garrenex.job.bean.ResumeBaseInfoBean;
import com.garrenex.job.bean.ResumeEducationListBean;
import com.garrenex.job.bean.ResumeIntentionListBean;
import com.garrenex.job.bean.ResumeTrainListBean;
import com.garrenex.job.bean.ResumeWorkListBean;
import com.garrenex.job.network.NetworkHelper;
import com.garrenex.job.network.SingleTransformer;

import java.util.List;

public class ResumeInfoListViewModel extends LoadingViewModel {

    /**
     * Each section holder keeps the latest list from the server, or null after a failed request,
     * so observers must treat null as the error case.
     */
    private MutableLiveData<List<ResumeIntentionListBean.ResumeintentionListBean>> jobIntentListLiveData;
    private MutableLiveData<List<ResumeWorkListBean.ResumeworkListBean>> workExpListLiveData;
    private MutableLiveData<List<ResumeEducationListBean.ResumeeducationListBean>> educationListLiveData;
    private MutableLiveData<List<ResumeTrainListBean.ResumetrainingListBean>> trainListLiveData;
    private MutableLiveData<ResumeBaseInfoBean.RESUMEBean> resumeBeanLiveData;
    private MutableLiveData<HandleResultBean> invitedResultBeanLiveData;
    private MutableLiveData<Boolean> handleResultLiveData;
    private MutableLiveData<EnterCollectResultBean> collectResultLiveData;
    private MutableLiveData<EnterInviteResultBean> invitedResultLiveData;
    private MutableLiveData<ResultBean> cancelInvitedLiveData;
    private MutableLiveData<ResultBean> cancelCollectedLiveData;

    /**
     * All holders are created up front, so every getter returns a non-null object and observers
     * can attach before any fetch starts.
     */
    public ResumeInfoListViewModel() {
        jobIntentListLiveData = new MutableLiveData<>();
        workExpListLiveData = new MutableLiveData<>();
        educationListLiveData = new MutableLiveData<>();
        trainListLiveData = new MutableLiveData<>();
        resumeBeanLiveData = new MutableLiveData<>();
        invitedResultBeanLiveData = new MutableLiveData<>();
        handleResultLiveData = new MutableLiveData<>();
        collectResultLiveData = new MutableLiveData<>();
        invitedResultLiveData = new MutableLiveData<>();
        cancelInvitedLiveData = new MutableLiveData<>();
        cancelCollectedLiveData = new MutableLiveData<>();
    }

    /**
     * Calling setValue in these callbacks only works because SingleTransformer delivers on the
     * main thread; LiveData throws if setValue runs on any other thread.
     */
    public void getJobIntentList(String resumeId) {
        NetworkHelper.service1.getJobIntentList(resumeId).compose(new SingleTransformer<>())
                .subscribe(list -> {
                    // After unwrapping, list is the ResumeIntentionListBean body; only its inner
                    // list is published and the wrapper is dropped.
                    jobIntentListLiveData.setValue(list.getResumeintentionList());
                }, throwable -> {
                    // The error is only printed, whether it carries the server's exception text or
                    // the fallback from SingleFunc, so null is the only signal observers receive.
                    jobIntentListLiveData.setValue(null);
                    throwable.printStackTrace();
                });
    }


    /**
     * Same flow as getJobIntentList against the work list endpoint, with the same null-on-failure
     * rule.
     */
    public void getWorkExpList(String resumeId) {
        NetworkHelper.service1.getResumeWorkList(resumeId).compose(new SingleTransformer<>())
                .subscribe(list -> {
                    workExpListLiveData.setValue(list.getResumeworkList());
                }, throwable -> {
                    workExpListLiveData.setValue(null);
                    throwable.printStackTrace();
                });
    }


    /**
     * Same flow for education entries; a failure here leaves the other section holders untouched.
     */
    public void getEducationList(String resumeId) {
        NetworkHelper.service1.getResumeEducationList(resumeId).compose(new SingleTransformer<>())
                .subscribe(list -> {
                    educationListLiveData.setValue(list.getResumeeducationList());
                }, throwable -> {
                    educationListLiveData.setValue(null);
                    throwable.printStackTrace();
                });
    }


    /**
     * Same flow for training entries.
     */
    public void getTrainList(String resumeId) {
        NetworkHelper.service1.getResumeTrainingList(resumeId).compose(new SingleTransformer<>())
                .subscribe(list -> {
                    trainListLiveData.setValue(list.getResumetrainingList());
                }, throwable -> {
                    trainListLiveData.setValue(null);
                    throwable.printStackTrace();
                });
    }


    /**
     * Returns the mutable holder itself, so code holding it can also set values that every
     * observer will see.
     */
    public MutableLiveData<List<ResumeIntentionListBean.ResumeintentionListBean>> getJobIntentListLiveData() {
        return jobIntentListLiveData;
    }


    public MutableLiveData<List<ResumeWorkListBean.ResumeworkListBean>> getWorkExpListLiveData() {
        return workExpListLiveData;
    }

    public MutableLiveData<List<ResumeEducationListBean.ResumeeducationListBean>> getEducationListLiveData() {
        return educationListLiveData;
    }

    public MutableLiveData<List<ResumeTrainListBean.ResumetrainingListBean>> getTrainListLiveData() {
        return trainListLiveData;
    }

    /**
     * The flag is set to true before the request and cleared in both branches, so a failed request
     * never leaves the indicator on.
     */
    public void getResumeBasicInfo(String resumeId) {

        // Runs synchronously through setValue, so this method must be called from the main thread.
        LOADING_STATUS.setValue(true);

        NetworkHelper.service1.getResumeBaseInfoById(resumeId).compose(new SingleTransformer<>())
                .subscribe(resumeBasicInfoBean -> {
                    // Clearing the flag before publishing the resume means observers see loading
                    // end before the data arrives.
                    LOADING_STATUS.setValue(false);
                    resumeBeanLiveData.setValue(resumeBasicInfoBean.getRESUME());
                }, throwable -> {
                    throwable.printStackTrace();
                    LOADING_STATUS.setValue(false);
                    resumeBeanLiveData.setValue(null);
                });
    }

    public MutableLiveData<ResumeBaseInfoBean.RESUMEBean> getResumeBeanLiveData() {
        return resumeBeanLiveData;
    }


    public MutableLiveData<Boolean> getHandleResultLiveData() {
        return handleResultLiveData;
    }


    public MutableLiveData<EnterCollectResultBean> getCollectResultLiveData() {
        return collectResultLiveData;
    }

    public MutableLiveData<EnterInviteResultBean> getInvitedResultLiveData() {
        return invitedResultLiveData;
    }

    public MutableLiveData<ResultBean> getCancelInvitedLiveData() {
        return cancelInvitedLiveData;
    }

    public MutableLiveData<ResultBean> getCancelCollectedLiveData() {
        return cancelCollectedLiveData;
    }
}
