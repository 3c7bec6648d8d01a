/*
 * Forwards the quick-report screen's actions to a MineQuickRepository and exposes a LiveData
 * stream for each action's result. The actions are saving the custom list, adding a report,
 * fetching icons and deleting a report. As with the other view models here, the caller observes a
 * getter before invoking the action that fills it.
 */
package com.caldedex.android.daliandong.functions.main.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.caldedex.android.daliandong.functions.base.LoadingViewModel;
import com.caldedex.android.daliandong.network.vo.IconBean;
import com.caldedex.android.daliandong.network.vo.SaveEntity;
import com.caldedex.android.daliandong.repository.MineQuickRepository;

import java.util.List;
import java.util.Map;

public class MineQuickViewModel extends LoadingViewModel {
    /**
     * Package-private, unlike the private repositories in the other view models, so classes in
     * this package can reach it directly.
     */
    MineQuickRepository mineQuickRepository;

    public MineQuickViewModel() {
        mineQuickRepository = new MineQuickRepository(LOADING_STATUS);
    }

    public void saveCustomReportList(List<SaveEntity> list) {
        // The result arrives through getSaveCustomReportListLiveData, which reads the repository's
        // getSaveListLiveData.
        mineQuickRepository.saveToFirstPage(list);
    }

    /**
     * The parameter map is passed through unchanged; its keys are whatever the repository's
     * request expects.
     */
    public void addQuickReport(Map<String, Object> param){
        mineQuickRepository.addQuickReport(param);
    }

    public void getIcons(){
        mineQuickRepository.getIcons();
    }

    public void deleteQuickReport(String id){
        mineQuickRepository.deleteQuickReport(id);
    }

    public MutableLiveData<Boolean> getAddReportLiveData(){
        return mineQuickRepository.getAddReportLiveData();
    }

    public MutableLiveData<IconBean> getIconLiveData(){
        return mineQuickRepository.getIconLiveData();
    }

    public MutableLiveData<Boolean> getSaveCustomReportListLiveData(){
        return mineQuickRepository.getSaveListLiveData();
    }


    public MutableLiveData<Boolean> getDeleteQuickReportLiveData() {
        return mineQuickRepository.getDeleteQuickReportLiveData();
    }
}
