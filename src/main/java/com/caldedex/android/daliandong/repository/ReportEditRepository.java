/*
 * Stores the caller's LiveData cast to MutableLiveData<Boolean>; construction throws if the object
 * is not a MutableLiveData.
 */
package com.caldedex.android.daliandong.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class ReportEditRepository {

    private MutableLiveData<Boolean> loadingLiveData;

    public ReportEditRepository(LiveData loadingLiveData) {
        this.loadingLiveData = (MutableLiveData<Boolean>) loadingLiveData;
    }
}
