/*
 * A view model on the shared loading base that declares a case detail repository field and adds no
 * operations of its own.
 */
package com.caldedex.android.daliandong.functions.cases.viewmodel;

import com.caldedex.android.daliandong.functions.base.LoadingViewModel;
import com.caldedex.android.daliandong.repository.CaseDetailRepository;

public class CaseDetailViewModel extends LoadingViewModel {
    private CaseDetailRepository caseDetailRepository;

    public CaseDetailViewModel() {
    }
}
