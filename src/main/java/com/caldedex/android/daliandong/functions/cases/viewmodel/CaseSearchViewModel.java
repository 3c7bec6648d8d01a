/*
 * Backs the search screen with two repositories that share the inherited loading status.
 * CasesRepository supplies the case attributes and, for a chosen attribute code, its categories.
 * CaseListRepository runs the general query and the self-case query. Request methods return
 * nothing, and results are exposed as repository LiveData through the getters.
 */
package com.caldedex.android.daliandong.functions.cases.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.caldedex.android.daliandong.functions.base.LoadingViewModel;
import com.caldedex.android.daliandong.network.vo.CaseAttrBean;
import com.caldedex.android.daliandong.network.vo.CaseCategoryBean;
import com.caldedex.android.daliandong.network.vo.CaseListBean;
import com.caldedex.android.daliandong.repository.CaseListRepository;
import com.caldedex.android.daliandong.repository.CasesRepository;

import java.util.List;
import java.util.Map;

/**
 * Description : 搜索页ViewModel
 */
public class CaseSearchViewModel extends LoadingViewModel {

    private CasesRepository casesRepository;
    private CaseListRepository caseListRepository;


    /**
     * There is no explicit super() call, but Java runs the LoadingViewModel constructor first, so
     * LOADING_STATUS is ready when both repositories receive it.
     */
    public CaseSearchViewModel() {
        casesRepository = new CasesRepository(LOADING_STATUS);
        caseListRepository = new CaseListRepository(LOADING_STATUS);
    }

    public void getAttribute() {
        casesRepository.getAttribute();
    }

    public void getCaseCategory(String attrCode) {
        casesRepository.getCaseCategory(attrCode);
    }

    public MutableLiveData<List<CaseAttrBean>> getAttrLiveData() {
        return casesRepository.getAttrLiveData();
    }

    public MutableLiveData<List<CaseCategoryBean>> getCategoryLiveData() {
        return casesRepository.getCategoryLiveData();
    }

    public void searchResult(Map<String, Object> objectMap) {
        caseListRepository.queryCaseList(objectMap);
    }

    public void searchSelfCaseResult(Map<String, Object> objectMap) {
        caseListRepository.querySelfCaseList(objectMap);
    }


    /**
     * This is the only CaseListBean getter in this class, so screens that call either searchResult
     * or searchSelfCaseResult observe this one.
     */
    public MutableLiveData<CaseListBean> getCaseListLiveData() {
        return caseListRepository.getCaseListBeanLiveData();
    }


}
