/*
 * Shows a settings screen built from RoomListSettingLayout and refreshes its state in onStart each
 * time the activity becomes visible. The exit button asks for confirmation; confirming finishes
 * this activity and posts a BaseDto of type 225, which RoomListActivity's subscriber turns into
 * exitRoomList(false). Back finishes with the same translate8/translate7 animation pair that
 * RoomListActivity uses in finishWithAnimation.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseActivity;
import com.drabefen.fastmeetingcloud.dialog.DoubleButtonDialog;
import com.drabefen.fastmeetingcloud.view.RoomListSettingLayout;
import com.drabefen.manager.util.UiHelper;
import com.wbtech.ums.UmsAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 会议列表的设置界面
 */
public class RoomListSettingActivity extends BaseActivity implements View.OnClickListener {

	Button btnBack;
	Button btnExit;
	RoomListSettingLayout settingLayout;

	private DoubleButtonDialog exitRoomListDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_setting);
        findView();
        initData();
    }

    private void findView() {
    	btnBack = findViewById(R.id.btn_back);
		btnExit = findViewById(R.id.btn_exit_login);
		settingLayout = findViewById(R.id.setting_layout);
    }

	private void initData() {
    	btnExit.setOnClickListener(this);
    	btnBack.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
    	switch (v.getId()) {
			case R.id.btn_exit_login:
				UmsAgent.onEvent(this, "setting_quit");
				showExitRoomListDialog();
				break;
			case R.id.btn_back:
				finish();
				overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
				break;
		}
	}
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
    	super.onStart();
    	// This runs on every start, so changes made in screens opened from here appear once the
    	// user comes back.
    	settingLayout.updateSettingState();
	}

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

	public void showExitRoomListDialog() {
    	// Same guards as in RoomListActivity: no second dialog while one is showing, and none
    	// while the activity is inactive.
    	if (exitRoomListDialog != null && exitRoomListDialog.isShowing()){
    		return;
		}
		if (!UiHelper.isActivityActive(this)) {
			return;
		}
		exitRoomListDialog = DoubleButtonDialog.initInstance(this)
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
						exitRoomListDialog.dismiss();
						finish();
						overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
						// finish() only schedules destruction, so this post still runs in the same
						// click handler after the slide animation is set.
						EventBus.getDefault().post(new BaseDto(225));
					}
				});
		exitRoomListDialog.setCancelable(true);
		exitRoomListDialog.initShow();

    }
}
