/*
 * Thin view model that forwards case-info and unread-count loads to a case repository built with
 * the inherited loading status, and exposes that repository's unread-count live data for
 * observers.
 */
package com.caldedex.android.daliandong.functions.cases;

import androidx.lifecycle.MutableLiveData;

import com.caldedex.android.daliandong.functions.base.LoadingViewModel;
import com.caldedex.android.daliandong.network.vo.UnreadCountBean;
import com.caldedex.android.daliandong.repository.CasesRepository;

public class CasesViewModel extends LoadingViewModel {

    private CasesRepository casesRepository = new CasesRepository(LOADING_STATUS);

    public void loadCaseBaseInfo() {
        casesRepository.loadCasesInfo();
    }

    public void loadUnreadCount() {
        casesRepository.getUnreadCount();
    }

    public MutableLiveData<UnreadCountBean> getUnreadCountLiveData() {
        return casesRepository.getUnreadCountLiveData();
    }

}
