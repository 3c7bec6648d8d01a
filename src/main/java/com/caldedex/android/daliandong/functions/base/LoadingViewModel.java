package com.caldedex.android.daliandong.functions.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Description:加载状态ViewModel
 */

public class LoadingViewModel extends ViewModel {

    /**
     * loading dialog dismiss show
     */
    public final MutableLiveData<Boolean> LOADING_STATUS = new MutableLiveData<>();



}
