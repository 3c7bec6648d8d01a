/*
 * Checks whether a case needs signing for a given workflow and activity, and signs it. Each
 * outcome is a Boolean LiveData from one CaseDetailRepository built on the inherited loading
 * status. Nothing here makes signCase wait for the check.
 */
package com.caldedex.android.daliandong.functions.cases.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.caldedex.android.daliandong.functions.base.LoadingViewModel;
import com.caldedex.android.daliandong.repository.CaseDetailRepository;

public class SignCaseViewModel extends LoadingViewModel {
    private CaseDetailRepository caseDetailRepository;

    public SignCaseViewModel() {
        caseDetailRepository = new CaseDetailRepository(LOADING_STATUS);
    }

    public void checkIfNeedSign(String caseId, String workflowId, String activityId) {
        caseDetailRepository.checkIfNeedSign(caseId, workflowId, activityId);
    }

    public MutableLiveData<Boolean> getIfNeedSignResult() {
        return caseDetailRepository.getIfNeedSignResult();
    }

    public void signCase(String caseId) {
        caseDetailRepository.signCase(caseId);
    }

    /**
     * Renames the repository's getSignCaseLiveData, the same getter that HandleDetailViewModel
     * exposes.
     */
    public MutableLiveData<Boolean> getSignCaseResult() {
        return caseDetailRepository.getSignCaseLiveData();
    }
}
