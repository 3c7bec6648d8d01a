/*
 * Loads a filtered list of job postings through service1 and publishes the unwrapped job list, or
 * null on failure, to a single LiveData. LOADING_STATUS is switched on before the request and off
 * in both callbacks.
 */
package com.garrenex.person.model;

import androidx.lifecycle.MutableLiveData;

import com.garrenex.person.bean.RecruitPositionListBean;
import com.garrenex.person.network.NetworkHelper;
import com.garrenex.person.network.SingleTransformer;

import java.util.List;
import java.util.Map;

public class JobsManViewModel extends LoadingViewModel {

    private MutableLiveData<List<RecruitPositionListBean.JobListBean>> jobListBeanMutableLiveData = new MutableLiveData<>();

    /**
     * The map entries are sent unchanged as form fields, so its keys must match the names the job
     * list endpoint reads. PersonageJobViewModel calls the same endpoint the same way.
     */
    public void getJobList(Map<String, String> map){
        LOADING_STATUS.setValue(true);
        NetworkHelper.service1.getJobList(map)
                .compose(new SingleTransformer<>())
                .subscribe(listBean -> {
                    LOADING_STATUS.setValue(false);
                    jobListBeanMutableLiveData.setValue(listBean.getJobList());
                },throwable -> {
                    LOADING_STATUS.setValue(false);
                    jobListBeanMutableLiveData.setValue(null);
                    throwable.printStackTrace();
                });
    }

    public MutableLiveData<List<RecruitPositionListBean.JobListBean>> getJobListBeanMutableLiveData() {
        return jobListBeanMutableLiveData;
    }
}
