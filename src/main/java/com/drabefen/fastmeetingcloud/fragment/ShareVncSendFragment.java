/*
 * Screen for sending a VNC screen share. It only inflates its layout and forwards lifecycle,
 * clicks and activity results to a presenter set through setPresenter. The presenter must be set
 * before the view is created, because initValues starts it immediately. quitRoom and onDestroyView
 * both call the presenter's onStop, so it can run twice when the room is left before the view is
 * destroyed.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseFragment;
import com.drabefen.fastmeetingcloud.contract.IShareVncSendContract;

public class ShareVncSendFragment extends BaseFragment implements View.OnClickListener, IShareVncSendContract.IShareVncSendView {

    Button vncStopButton;
    LinearLayout containerLl;

    private IShareVncSendContract.IShareVncSendPresenter shareVncSendPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initViews(view);
        initValues();
        initListeners();
        return view;
    }

    @Override
    protected void initViews(View view) {
        vncStopButton = view.findViewById(R.id.vnc_stop_button);
        containerLl = view.findViewById(R.id.container_ll);
    }

    @Override
    protected void initValues() {
        shareVncSendPresenter.start();
    }

    @Override
    protected void initListeners() {
        vncStopButton.setOnClickListener(this);
        // The container is made clickable and shares this listener, so taps anywhere on it reach
        // presenter.onClick along with the stop button; the presenter tells them apart by the view
        // passed in.
        containerLl.setClickable(true);
        containerLl.setOnClickListener(this);
    }

    @Override
    protected View loadLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_share_vnc_send, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result after super, so results of requests started through this fragment
        // reach the presenter.
        shareVncSendPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        shareVncSendPresenter.onClick(v);
    }

    public void quitRoom() {
        shareVncSendPresenter.onStop();
    }

    @Override
    public void onDestroyView() {
        // Stops the presenter before super.onDestroyView, while the views still exist.
        shareVncSendPresenter.onStop();
        super.onDestroyView();
    }

    @Override
    public void setPresenter(IShareVncSendContract.IShareVncSendPresenter presenter) {
        shareVncSendPresenter = presenter;
    }
}
