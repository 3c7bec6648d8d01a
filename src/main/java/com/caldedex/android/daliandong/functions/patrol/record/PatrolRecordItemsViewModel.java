/*
 * Forwards every patrol-record request from the fragment to one PatrolRepository owned by this
 * view model, so repository state such as completed items and inspector distance lasts as long as
 * the view model does. Results are not returned from the request methods: callers observe the
 * StatusData objects exposed here, which the repository fills.
 */
package com.caldedex.android.daliandong.functions.patrol.record;

import androidx.lifecycle.ViewModel;

import com.caldedex.android.daliandong.network.vo.BaseResponseBean;
import com.caldedex.android.daliandong.network.vo.BaseResponseBeanNew;
import com.caldedex.android.daliandong.network.vo.PatrolItemBean;
import com.caldedex.android.daliandong.network.vo.PatrolItemTypeHolder;
import com.caldedex.android.daliandong.network.vo.StatusData;
import com.caldedex.android.daliandong.repository.PatrolRepository;

import java.util.HashSet;
import java.util.List;

public class PatrolRecordItemsViewModel extends ViewModel {

    /**
     * One repository per view model instance; every getter returns this repository's StatusData,
     * so observers and requests share the same state.
     */
    PatrolRepository repository = new PatrolRepository();

    public StatusData<List<PatrolItemBean.Pager.Result>> getPatrolItems() {
        return repository.getPatrolItems();
    }

    public void refreshPatrolItems() {
        repository.refreshPatrolItems();
    }

    public StatusData<BaseResponseBeanNew> getPatrolCompleteResult() {
        return repository.getPatrolCompleteResult();
    }

    /**
     * The result is delivered through getPatrolCompleteResult.
     */
    public void setPatrolComplete(String id, String distance) {
        repository.setPatrolComplete(id, distance);
    }

    public void recordInspectorItemComplete(PatrolItemTypeHolder itemTypeHolder) {
        repository.recordInspectorItemComplete(itemTypeHolder);
    }

    public void clearCompletedInspectorItem() {
        repository.clearCompletedInspectorItem();
    }

    public StatusData<BaseResponseBean> getFinishInspectorResult() {
        return repository.getFinishInspectorResult();
    }

    /**
     * The outcome is posted to the StatusData returned by getFinishInspectorResult.
     */
    public void finishInspector(PatrolRepository.FinishInspectorData data, double longitude, double latitude, String meid) {
        repository.finishInspector(data, longitude, latitude,meid);
    }

    public void refreshInspectorDistance(double longitude, double latitude) {
        repository.refreshInspectorDistance(longitude, latitude);
    }

    public void resetInspectorDistance() {
        if (repository != null) {
            repository.resetInspectorDistance();
        }
    }

    /**
     * Passes the list to the repository's selectCompleteItems and returns nothing.
     */
    public void getSelectCompleteItems(List<PatrolItemBean.Pager.Result> data) {
        repository.selectCompleteItems(data);
    }

    /**
     * Being a set, entries collapse according to SelectedPatrolItem's equality.
     */
    public HashSet<PatrolRepository.SelectedPatrolItem> getCompletedPatrolItems() {
        return repository.getCompletedPatrolItems();
    }


}
