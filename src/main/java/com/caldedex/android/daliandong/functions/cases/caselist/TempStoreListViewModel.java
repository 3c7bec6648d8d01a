/*
 * Thin layer between the case-list screens and `CaseListRepository`. Each action method forwards
 * its arguments to the repository and returns nothing. Results come back only on the repository's
 * LiveData, which the getters expose for observers. All methods share one repository created with
 * this view model's `LOADING_STATUS`.
 */
package com.caldedex.android.daliandong.functions.cases.caselist;

import androidx.lifecycle.MutableLiveData;

import com.caldedex.android.daliandong.functions.base.LoadingViewModel;
import com.caldedex.android.daliandong.network.vo.TempListBean;
import com.caldedex.android.daliandong.network.vo.TempStoreDetailBean;
import com.caldedex.android.daliandong.repository.CaseListRepository;

import java.util.Map;

public class TempStoreListViewModel extends LoadingViewModel {
    private CaseListRepository caseListRepository;

    public TempStoreListViewModel() {
        // Passing `LOADING_STATUS` lets repository calls report loading state through the
        // inherited `LoadingViewModel` field.
        caseListRepository = new CaseListRepository(LOADING_STATUS);
    }

    public void getTempStoreList(Map<String, Object> params) {
        // The page result is delivered on `getCaseListBeanLiveData`.
        caseListRepository.getTempList(params);
    }

    public void deleteTemp(String tempStoreId){
       // Success or failure arrives as a Boolean on `getTempDeleteLiveData`.
       caseListRepository.deleteTemp(tempStoreId);
    }

    public void getTempInfo(String tempStoreId){
        // The loaded detail arrives on `getTempStoreDetailBeanMutableLiveData`.
        caseListRepository.getTempDetailInfo(tempStoreId);
    }

    public MutableLiveData<TempListBean> getCaseListBeanLiveData() {
        return caseListRepository.getTempBeanLiveData();
    }

    public MutableLiveData<Boolean> getTempDeleteLiveData(){
        return caseListRepository.getTempDeleteLiveData();
    }

    public MutableLiveData<TempStoreDetailBean> getTempStoreDetailBeanMutableLiveData() {
        return caseListRepository.getTempStoreDetailBeanMutableLiveData();
    }
}
