/*
 * Shows the measure-points page by inflating a fixed layout without attaching it to the container;
 * it names no view model class and keeps no state.
 */
package com.caldedex.android.daliandong.functions.patrol.record;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.base.BaseTileFragment;

/**
 * 测量点
 */
public class MeasurePointsTileFragment extends BaseTileFragment {

    @Override
    protected Class getViewModelClazz() {
        // No view model class is supplied, so this page only displays its inflated layout.
        return null;
    }

    @Override
    protected View onPageViewCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_measure_points, container, false);
    }
}
