/*
 * Supplies the lookup lists for the report editing form through one CasesRepository that shares
 * the inherited loading status. The lists are streets, communities for a department id, grids for
 * an id, case attributes, and categories for an attribute code. Each request method returns
 * nothing, and each list is read from a LiveData of that type. Nothing here ties one request to
 * the next, so stepping from one choice to the next is up to the caller.
 */
package com.caldedex.android.daliandong.functions.cases.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.caldedex.android.daliandong.functions.base.LoadingViewModel;
import com.caldedex.android.daliandong.network.vo.CaseAttrBean;
import com.caldedex.android.daliandong.network.vo.CaseCategoryBean;
import com.caldedex.android.daliandong.network.vo.CaseCommunityBean;
import com.caldedex.android.daliandong.network.vo.CaseGridBean;
import com.caldedex.android.daliandong.network.vo.CaseStreetBean;
import com.caldedex.android.daliandong.repository.CasesRepository;

import java.util.List;

public class ReportEditViewModel extends LoadingViewModel {
    private CasesRepository casesRepository;


    public ReportEditViewModel() {
        casesRepository = new CasesRepository(LOADING_STATUS);
    }

    public void getStreets() {
        casesRepository.getStreets();
    }

    /**
     * The name starts with get, but the call goes to the repository's queryComminity, and the
     * value passed is a deptId.
     */
    public void getComminity(String deptId) {
        casesRepository.queryComminity(deptId);
    }

    /**
     * The argument, named gridId, goes to the repository's getGrid as is.
     */
    public void getGrid(String gridId) {
        casesRepository.getGrid(gridId);
    }

    public void getAttribute() {
        casesRepository.getAttribute();
    }

    public void getCaseCategory(String attrCode) {
        casesRepository.getCaseCategory(attrCode);
    }

    public MutableLiveData<List<CaseStreetBean>> getStreetLiveData() {
        return casesRepository.getStreetLiveData();
    }

    public MutableLiveData<List<CaseCommunityBean>> getCommuLiveData() {
        return casesRepository.getCommuLiveData();
    }

    public MutableLiveData<List<CaseGridBean>> getGridLiveData() {
        return casesRepository.getGridLiveData();
    }

    public MutableLiveData<List<CaseAttrBean>> getAttrLiveData() {
        return casesRepository.getAttrLiveData();
    }

    public MutableLiveData<List<CaseCategoryBean>> getCategoryLiveData() {
        return casesRepository.getCategoryLiveData();
    }

}
