/*
 * Base for fragments that split their setup into initView and initData. onCreateView inflates
 * getLayoutId without attaching the view. onViewCreated marks the fragment retained and calls
 * initView, and onActivityCreated calls initData, so initView runs before initData. onAttach keeps
 * the host as mListener when the host implements OnFragmentCallbackListener.
 */
package com.garrenex.person.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garrenex.person.utils.OnFragmentCallbackListener;

@SuppressWarnings("all")
public abstract class HrBase1Fragment extends Fragment {
    private static final String TAG = "HrBaseFragment";
    public OnFragmentCallbackListener mListener;

    /**
     * The initialize view.
     */
    protected abstract void initView(View v);

    protected abstract int getLayoutId();


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    protected abstract void initData(Bundle savedInstanceState);

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // A retained instance keeps its fields when the host is recreated while its view is
        // rebuilt, so initView and initData run again on the same object.
        setRetainInstance(true);
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Log.e(TAG, "---- onAttach() ----");
        // A host that does not implement the interface leaves mListener unchanged, which is null
        // on a first attach.
        if (context instanceof OnFragmentCallbackListener){
            mListener =  (OnFragmentCallbackListener) context;
        }
    }
}
