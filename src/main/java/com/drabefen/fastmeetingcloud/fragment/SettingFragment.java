/*
 * Settings tab of the room list screen, showing the signed-in user's name when the server supports
 * it and offering an exit button. Clicking exit opens a confirmation dialog built on the Activity
 * passed to the constructor. Confirming finishes that activity, releases GlobalData and posts a
 * BaseDto event on the default EventBus. The settings layout is brought up to date each time the
 * fragment starts.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.dialog.DoubleButtonDialog;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.view.RoomListSettingLayout;
import com.drabefen.manager.config.ServerConfig;
import com.drabefen.manager.util.UiHelper;

import org.greenrobot.eventbus.EventBus;

public class SettingFragment extends Fragment implements View.OnClickListener {

    RoomListSettingLayout settingLayout;
    LinearLayout personView;
    TextView nicknameTv;
    TextView userCornetTv;
    Button btnExit;

    private DoubleButtonDialog exitRoomListDialog;
    /**
     * Set only by the one-argument constructor. The exit dialog and finish() use this field, not
     * getActivity(), so with the no-argument constructor it stays null.
     */
    private Activity activity;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, null);
        initViews(view);
        initListeners();
        initValues();
        return view;
    }

    public SettingFragment() {
    }

    @SuppressLint("ValidFragment")
    public SettingFragment(Activity activity) {
        this.activity = activity;
    }

    protected void initViews(View view) {
        btnExit = view.findViewById(R.id.btn_exit_login);
        personView = view.findViewById(R.id.ll_person);
        nicknameTv = view.findViewById(R.id.nick_name_tv);
        userCornetTv = view.findViewById(R.id.cornet_tv);
        settingLayout = view.findViewById(R.id.setting_layout);
    }


    protected void initValues() {
    }

    protected void initListeners() {
        btnExit.setOnClickListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // The person row shows only when the server is not an old private server, an
            // OAUTH_GET_TOKEN address list exists and a current user is set; otherwise it is
            // hidden. This check runs each time the fragment is shown, not when the view is
            // created.
            if (!GlobalData.isOldPrivateServer() && ServerConfig.getAddressList("OAUTH_GET_TOKEN") != null) {
                if (GlobalData.getCurrentUserInfo() != null) {
                    personView.setVisibility(View.VISIBLE);
                    String nickname = GlobalData.getCurrentUserInfo().getDisplayName();
                    nicknameTv.setText(nickname);

                } else {
                    personView.setVisibility(View.GONE);
                }
            } else {
                personView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the exit button is registered with this listener, so any other id falls through
        // without effect.
        switch (v.getId()) {
            case R.id.btn_exit_login:
                showExitRoomListDialog();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called on every start, not only on creation, so the setting layout is refreshed each
        // time the fragment comes back.
        settingLayout.updateSettingState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void showExitRoomListDialog() {
        // Returns early while an earlier dialog is still showing, so repeated taps open at most
        // one dialog.
        if (exitRoomListDialog != null && exitRoomListDialog.isShowing()) {
            return;
        }

        if (UiHelper.isActivityActive(activity)) {
            exitRoomListDialog = DoubleButtonDialog.initInstance(activity)
                    .setTitle(getString(R.string.hst_login_tip))
                    .setContentData(getString(R.string.hst_exitLoginTip))
                    .setLeftButtonColor(getResources().getColor(R.color.textcolor_28282d))
                    .setLeftButtonText(getString(R.string.hst_cancel))
                    .setRightButtonColor(getResources().getColor(R.color.textcolor_f05b5b))
                    .setRightButtonText(getString(R.string.hst_quit_room))
                    .setListener(new DoubleButtonDialog.IOnClickListener() {
                        @Override
                        public void leftButtonClick(Dialog dialog) {
                            exitRoomListDialog.dismiss();
                        }

                        @Override
                        public void rightButtonClick(Dialog dialog) {
                            // Dismisses the dialog before finishing its activity, then plays the
                            // exit transition, clears GlobalData and posts event 225 to any
                            // EventBus subscribers.
                            exitRoomListDialog.dismiss();
                            activity.finish();
                            activity.overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
                            GlobalData.releaseGlobalData();
                            EventBus.getDefault().post(new BaseDto(225));
                        }
                    });
            // The back key can close the dialog without running either button handler, which
            // leaves the room list open.
            exitRoomListDialog.setCancelable(true);
            exitRoomListDialog.initShow();
        }
    }

}
