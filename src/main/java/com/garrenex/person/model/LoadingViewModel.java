/*
 * Supplies LOADING_STATUS, which subclass requests set to true on start and false on finish.
 */
package com.garrenex.person.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class LoadingViewModel extends ViewModel {
    public final MutableLiveData<Boolean> LOADING_STATUS = new MutableLiveData<>();


}
