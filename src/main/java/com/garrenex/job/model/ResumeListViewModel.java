/*
 * Fetches a filtered resume list and a selectable item list through service1 and
 * SingleTransformer, publishing each as LiveData with null on failure. Only the resume list
 * request toggles the shared LOADING_STATUS flag.
 */
package com.garrenex.job.model;

import androidx.lifecycle.MutableLiveData;

import com.garrenex.job.bean.ResumesBean;
import com.garrenex.job.bean.SelectListBean;
import com.garrenex.job.network.NetworkHelper;
import com.garrenex.job.network.SingleTransformer;

import java.util.List;
import java.util.Map;

public class ResumeListViewModel extends LoadingViewModel {

    private MutableLiveData<List<ResumesBean.ResumeListBean>> resumesLiveData;
    private MutableLiveData<List<SelectListBean.ItemListBean>> selectListBeanLiveData;

    public ResumeListViewModel() {
        resumesLiveData = new MutableLiveData<>();
        selectListBeanLiveData = new MutableLiveData<>();
    }

    /**
     * Each map entry is sent as its own form field of the list request, so the caller decides
     * every parameter the server sees.
     */
    public void getResumeList(Map<String, String> map) {

        LOADING_STATUS.setValue(true);

        NetworkHelper.service1.getResumeList(map).compose(new SingleTransformer<>())
                .subscribe(resumesBean -> {
                    LOADING_STATUS.setValue(false);
                    resumesLiveData.setValue(resumesBean.getResumeList());
                }, throwable -> {
                    throwable.printStackTrace();
                    LOADING_STATUS.setValue(false);
                    resumesLiveData.setValue(null);
                });

    }

    public MutableLiveData<List<ResumesBean.ResumeListBean>> getResumesLiveData() {
        return resumesLiveData;
    }

    public void getResumeListById(String resumeId) {

    }

    /**
     * The code goes out as the pcode field and the literal "Y" as is_show_all on every call; a
     * failure publishes null.
     */
    public void getSelectList(String code) {
        NetworkHelper.service1.getSelectList(code, "Y").compose(new SingleTransformer<>())
                .subscribe(selectListBean -> {
                    selectListBeanLiveData.setValue(selectListBean.getItemList());
                }, throwable -> {
                    selectListBeanLiveData.setValue(null);
                    throwable.printStackTrace();
                });

    }


    public MutableLiveData<List<SelectListBean.ItemListBean>> getSelectListBeanLiveData() {
        return selectListBeanLiveData;
    }
}
