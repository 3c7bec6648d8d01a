/*
 * Fetches job postings and selectable option lists through service1 and publishes each unwrapped
 * list, or null on failure, to its own LiveData. Neither request touches LOADING_STATUS, so any
 * progress display must be driven elsewhere. The setters replace whole LiveData instances rather
 * than values.
 */
package com.garrenex.person.model;

import androidx.lifecycle.MutableLiveData;

import com.garrenex.person.bean.RecruitPositionListBean;
import com.garrenex.person.bean.SelectListBean;
import com.garrenex.person.network.NetworkHelper;
import com.garrenex.person.network.SingleTransformer;

import java.util.List;
import java.util.Map;

public class PersonageJobViewModel extends LoadingViewModel {

    private MutableLiveData<List<RecruitPositionListBean.JobListBean>> recPosiListBeanLiveData = new MutableLiveData<>();
    private MutableLiveData<List<SelectListBean.ItemListBean>> selectListBeanLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> deliverResultLiveData = new MutableLiveData<>();


    /**
     * Each new call replaces the previously published list. When calls overlap, results land in
     * whatever order their responses arrive on the main thread.
     */
    public void getJobList(Map<String, String> map) {
        NetworkHelper.service1.getJobList(map)
                .compose(new SingleTransformer<>())
                .subscribe(recPosiListBean -> {
                    recPosiListBeanLiveData.setValue(recPosiListBean.getJobList());
                }, throwable -> {
                    recPosiListBeanLiveData.setValue(null);
                    throwable.printStackTrace();
                });
    }

    public MutableLiveData<List<RecruitPositionListBean.JobListBean>> getRecPosiListBeanLiveData() {
        return recPosiListBeanLiveData;
    }

    /**
     * Always sends is_show_all as "Y", so only pcode differs between calls. The options come back
     * as the item list of SelectListBean.
     */
    public void getSelectList(String pcode) {
        NetworkHelper.service1.getSelectList(pcode, "Y")
                .compose(new SingleTransformer<>())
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

    public MutableLiveData<Boolean> getDeliverResultLiveData() {
        return deliverResultLiveData;
    }

    /**
     * An observer already attached to the old instance keeps watching it and receives nothing from
     * later getJobList calls, since those write to the new field. The same holds for the two
     * setters below.
     */
    public void setRecPosiListBeanLiveData(MutableLiveData<List<RecruitPositionListBean.JobListBean>> recPosiListBeanLiveData) {
        this.recPosiListBeanLiveData = recPosiListBeanLiveData;
    }

    public void setSelectListBeanLiveData(MutableLiveData<List<SelectListBean.ItemListBean>> selectListBeanLiveData) {
        this.selectListBeanLiveData = selectListBeanLiveData;
    }

    public void setDeliverResultLiveData(MutableLiveData<Boolean> deliverResultLiveData) {
        this.deliverResultLiveData = deliverResultLiveData;
    }
}
