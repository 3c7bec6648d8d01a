/*
 * Base view model holding one loading flag that subclasses toggle around requests.
 */
package com.garrenex.job.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class LoadingViewModel extends ViewModel {

    public final MutableLiveData<Boolean> LOADING_STATUS = new MutableLiveData<>();

}
