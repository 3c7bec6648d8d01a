/*
 * Each subclass supplies a layout id. onCreateView inflates it without attaching it to the
 * container, and the fragment machinery adds it. onViewCreated then calls onInitView with that
 * root and only afterwards onInitData, so data code can rely on the views existing. hideWaitDialog
 * reaches the host activity's dialog.
 */
package com.raltaro.wisdomcity.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment base: inflates {@link #getLayoutId()}, then calls {@link #onInitView(View)} and
 * {@link #onInitData()}.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the returned view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInitView(view);
        onInitData();
    }

    public void onInitView(View view) {
    }

    public void onInitData() {
    }

    @Override
    public void onClick(View v) {
    }

    public void hideWaitDialog() {
        // Does nothing when the host is not a BaseActivity or the fragment is detached, because
        // getActivity() is then null.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideWaitDialog();
        }
    }
}
