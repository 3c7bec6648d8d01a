/*
 * Gives case list screens five list queries over one CaseListRepository built from the inherited
 * loading status. Each request method forwards a parameter map and returns nothing, so its outcome
 * can be read only through the repository LiveData that the matching getter hands out. The view
 * model keeps no state of its own beyond the repository.
 */
package com.caldedex.android.daliandong.functions.cases.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.caldedex.android.daliandong.functions.base.LoadingViewModel;
import com.caldedex.android.daliandong.network.vo.CaseListBean;
import com.caldedex.android.daliandong.network.vo.HandleListBean;
import com.caldedex.android.daliandong.network.vo.VerifyListBean;
import com.caldedex.android.daliandong.repository.CaseListRepository;

import java.util.Map;

public class CaseListViewModel extends LoadingViewModel {
    private CaseListRepository caseListRepository;

    public CaseListViewModel() {
        super();
        // LOADING_STATUS belongs to LoadingViewModel and is set up during super(), so the
        // repository receives that same status object rather than one of its own.
        caseListRepository = new CaseListRepository(LOADING_STATUS);
    }

    /**
     * The map reference is handed on as is, with no copy or check made here.
     */
    public void getReHandleList(Map<String, Object> map) {
        caseListRepository.getReHandleList(map);
    }

    public void getVerifyList(Map<String, Object> map) {
        caseListRepository.getVerifyList(map);
    }

    public void getHandleList(Map<String, Object> map) {
        caseListRepository.getHandleList(map);
    }

    public void getCheckList(Map<String, Object> map) {
        caseListRepository.getCheckList(map);
    }

    public void getSuperiorFactionList(Map<String, Object> map) {
        caseListRepository.getSuperiorFactionList(map);
    }

    /**
     * Returns the repository's LiveData object itself, not a wrapper. getCheckBeanLiveData carries
     * the same CaseListBean type, so the type alone does not tell the two lists apart.
     */
    public MutableLiveData<CaseListBean> getReHandleListBeanLiveData() {
        return caseListRepository.getReHandleListBeanLiveData();
    }

    public MutableLiveData<VerifyListBean> getVerifyBeanLiveData() {
        return caseListRepository.getVerifyBeanLiveData();
    }

    public MutableLiveData<HandleListBean> getHandleBeanLiveData() {
        return caseListRepository.getHandleBeanLiveData();
    }

    public MutableLiveData<CaseListBean> getCheckBeanLiveData() {
        return caseListRepository.getCheckBeanLiveData();
    }

    public MutableLiveData<HandleListBean> getSuperiorFactionLiveData() {
        return caseListRepository.getSuperiorFactionLiveData();
    }

}
