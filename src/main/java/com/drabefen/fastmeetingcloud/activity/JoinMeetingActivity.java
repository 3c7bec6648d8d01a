/*
 * Collects a meeting number, nickname and password and starts LoadingActivity to join a meeting.
 * The fields are prefilled from values LoginHelper saved earlier, a text watcher enables the join
 * button only for valid input, and one click listener routes every button. onResume reapplies the
 * last server configuration and nickname length limit and refills the fields when the server type
 * has changed. On creation, checkCrashLogin replays the previous login flow when the last meeting
 * did not exit normally. Results from LoadingActivity only produce a network toast when connecting
 * to the server failed.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseActivity;
import com.drabefen.fastmeetingcloud.callback.NoRepeatClickListener;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.model.DropTextWatcher;
import com.drabefen.fastmeetingcloud.model.login.LoginConstant;
import com.drabefen.fastmeetingcloud.model.login.LoginHelper;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.model.update.CheckUpdateManager;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.util.WriteLoginParamUtils;
import com.drabefen.log.Logger;
import com.drabefen.manager.model.Instantmeeting.InstantMeetingModel;
import com.drabefen.manager.util.InputUtils;
import com.drabefen.manager.util.NetUtils;
import com.drabefen.manager.util.PermissionUtils;
import com.drabefen.manager.util.ScreenUtils;
import com.drabefen.manager.util.StringUtils;
import com.drabefen.manager.util.UiHelper;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.interfaces.ConfConfig;
import com.wbtech.ums.UmsAgent;

/**
 * 点击加入视频会议
 */

public class JoinMeetingActivity extends BaseActivity {

    private static final String TAG = "JoinMeetingActivity";
    private static final int REQUEST_LOADING = 1;

    Toolbar toolbar;
    ImageView ivJoinSetting;
    EditText edtTxtMeetingRoomNumber;
    /**
     * 输入的昵称.
     */
    EditText edtTxtNickname;

    /**
     * 输入的会议室密码.
     */
    EditText etPassword;
    Button btnJoinMeeting;

    Button btnBack;
    /**
     * Captured when the activity is constructed; onResume compares it with the current server type
     * to detect a change since the last check.
     */
    private boolean cacheFmServer = ServerManager.getInstance().isCurFMServer();
    private Dialog tryoutDialog;
    private View tryoutView;

    Button btnJump;
    Button btnEnter;

    private NoRepeatClickListener noRepeatClickListener = new NoRepeatClickListener() {
        @Override
        protected void onNoRepeatClick(View v) {
            switch (v.getId()) {
                case R.id.btn_join_meeting:
                    UmsAgent.onEvent(JoinMeetingActivity.this, "home_join");
                    // The exit flag is written before the join starts.
                    WriteLoginParamUtils.setNormalExitToCacheAndLocal(true);
                    startJoinMeeting();
                    break;

                case R.id.btn_back:
                    startIssueActivity();
                    break;

                case R.id.btn_jump:
                    // The jump button only closes the tryout dialog, while the enter button closes
                    // it and then starts the tryout flow.
                    tryoutDialog.dismiss();
                    break;

                case R.id.btn_enter:
                    tryoutDialog.dismiss();
                    startTryout();
                    break;

                case R.id.iv_title_setting:
                    startSettingActivity();
                    break;

                default:
                    break;
            }
        }
    };

    private TextWatcher editTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
        @Override
        public void afterTextChanged(Editable s) {
            // The button is enabled only when the room number has at least two characters and the
            // nickname is not all spaces; "12" with "ab" enables it, "12" with two spaces or "1"
            // with "ab" disables it.
            boolean textCanJoinMeeting = false;
            if (edtTxtMeetingRoomNumber.length() >= 2) {
                textCanJoinMeeting = true;
            }
            if (textCanJoinMeeting && edtTxtNickname.length() >= 1 && !StringUtils.isAllSpace(edtTxtNickname.getText().toString()))  {
                textCanJoinMeeting = true;
            } else {
                textCanJoinMeeting = false;
            }
            if (textCanJoinMeeting) {
                // 昵称和视频会议号的长度都大于最短长度时，才可以加入会议.
                btnJoinMeeting.setEnabled(true);
            } else {
                // 昵称或者视频会议号的长度有一项小于最短长度时，无法加入会议.
                btnJoinMeeting.setEnabled(false);
            }
        }
    };

    /**
     * hasFocus is ignored, so the caret moves to the end both when a field gains focus and when it
     * loses it.
     */
    private View.OnFocusChangeListener focusChangeListener = (View v, boolean hasFocus) ->
            UiHelper.setEditTextSelectionToEnd((EditText) v);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.util.Log.i(TAG, "JoinMeetingActivity onCreate called");

        ScreenUtils.setContentViewWithOrientation(this,R.layout.activity_join_meeting);

        findView();

        // 已初始化时不再重复init
        if (PermissionUtils.checkPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Init runs only with write-storage permission and only if it has not completed yet.
            if (!HstApplication.getInstance().isInitComplete) {
                HstApplication.getInstance().init();
            }
        }

        // The tryout layout is inflated here so its two buttons exist when initData attaches
        // listeners.
        tryoutView = LayoutInflater.from(this).inflate(R.layout.dialog_tryout_meeting, null);
        btnJump = tryoutView.findViewById(R.id.btn_jump);
        btnEnter = tryoutView.findViewById(R.id.btn_enter);

        initData();
        // Runs after initData so the fields are already prefilled when a replayed join reads them.
        checkCrashLogin();
    }

    private void findView() {
        ivJoinSetting = findViewById(R.id.iv_title_setting);
        toolbar = findViewById(R.id.toolbar);
        edtTxtMeetingRoomNumber = findViewById(R.id.meeting_room_number_edittext);
        edtTxtNickname = findViewById(R.id.nick_name_edittext);
        etPassword = findViewById(R.id.meeting_password_edittext);
        btnJoinMeeting = findViewById(R.id.btn_join_meeting);
        btnBack = findViewById(R.id.btn_back);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() ==
                KeyEvent.KEYCODE_BACK) {
            // Back opens IssueActivity and closes this screen, then the event continues to default
            // handling.
            startIssueActivity();
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 初始化数据信息，包括监听器的注册等等
     */
    private void initData() {
        btnJoinMeeting.setOnClickListener(noRepeatClickListener);
        btnJump.setOnClickListener(noRepeatClickListener);
        btnEnter.setOnClickListener(noRepeatClickListener);
        btnBack.setOnClickListener(noRepeatClickListener);
        ivJoinSetting.setOnClickListener(noRepeatClickListener);

        edtTxtMeetingRoomNumber.addTextChangedListener(editTextWatcher);
        edtTxtNickname.addTextChangedListener(editTextWatcher);
        edtTxtNickname.addTextChangedListener(new DropTextWatcher(edtTxtNickname));
        edtTxtMeetingRoomNumber.setOnFocusChangeListener(focusChangeListener);
        edtTxtNickname.setOnFocusChangeListener(focusChangeListener);

        GlobalData.setLoginPass(false);

        // Filling the fields fires the text watcher, so the join button state matches the restored
        // values.
        setRoomIdAndNickNameText();

        UmsAgent.onEvent(this, "home_load");

        // GuideActivity sets this flag in onCreate, so after a start through the guide the
        // restored password is cleared while number and nickname stay.
        if (GlobalData.isNormalStartEnd()) {
            etPassword.setText("");
        }

    }

    @Override
    protected void onResume() {
        Logger.info(TAG, "onResume");

        // The server is reset first so the length limit and the server-type comparison below
        // reflect the last configuration.
        ServerManager.getInstance().resetServerByLastConfig();
        setNickNameMaxLength();
        // 服务器类型变化后，重新填入自动填充的信息
        if (cacheFmServer != ServerManager.getInstance().isCurFMServer()) {
            setRoomIdAndNickNameText();
            // The two booleans differ at this point, so flipping the cached value makes it equal
            // the current server type.
            cacheFmServer = !cacheFmServer;
        }
        super.onResume();
        InstantMeetingModel.getInstance().logoutPaas();
        GlobalData.setLoginPass(false);
        UmsAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        // Any pending update check is cancelled when the screen is no longer visible.
        CheckUpdateManager.getInstance().cancelCheckUpdate();
        super.onStop();
    }

    /**
     * 设置视频会议号和昵称的文字信息
     */
    private void setRoomIdAndNickNameText() {
        // Index 0 is the room number, 1 the nickname and 2 the password.
        String[] loginParamArray = LoginHelper.getRoomNumAndNickname();

        etPassword.setText(loginParamArray[2]);
        String nickname = loginParamArray[1];
        edtTxtNickname.setText(nickname);
        edtTxtMeetingRoomNumber.setText(loginParamArray[0]);
        UiHelper.setEditTextSelectionToEnd(edtTxtMeetingRoomNumber);
        UiHelper.setEditTextSelectionToEnd(edtTxtNickname);
    }

    /**
     * 按不同服务器设置不同的输入框输入限制
     */
    private void setNickNameMaxLength() {
        // Nickname length is limited to 20 characters on an FM server and 63 otherwise; setFilters
        // replaces any earlier filters on the field.
        if (ServerManager.getInstance().isCurFMServer()) {
            InputFilter[] editInputFilters = {new InputFilter.LengthFilter(20)};
            edtTxtNickname.setFilters(editInputFilters);
        } else {
            InputFilter[] editInputFilters = {new InputFilter.LengthFilter(63)};
            edtTxtNickname.setFilters(editInputFilters);
        }
    }

    /**
     * 启动进入设置界面
     */
    private void startSettingActivity() {
        Intent intent = new Intent(this, SettingActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
    }

    /**
     * 以账号方式登录会议
     */
    private void startLoginByAccount() {
        startActivity(new Intent(this, AccountLoginActivity.class));
        overridePendingTransition(R.anim.activity_translate2, R.anim.activity_translate1);
    }

    /**
     * 进入试用会议
     */
    private void startTryout() {

        Intent loadingIntent = new Intent(this, LoadingActivity.class);
        // The action tells LoadingActivity which flow to run; REQUEST_LOADING routes its result to
        // onActivityResult.
        loadingIntent.setAction("INTENT_ACTION_TRYOUT_MEETING");
        startActivityForResult(loadingIntent, REQUEST_LOADING);
        overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
    }

    /**
     * 回到选择方式登陆界面
     */
    private void startIssueActivity() {
        Intent intent = new Intent();
        intent.setClass(this, IssueActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 进入到会议界面
     */
    private void startJoinMeeting() {

        closeInputMethod(btnJoinMeeting);

        String roomNumber = edtTxtMeetingRoomNumber.getText().toString();
        String password = etPassword.getText().toString();
        String nickname = edtTxtNickname.getText().toString();

        // 昵称和会议室号码都不能为空
        if (TextUtils.isEmpty(roomNumber) || TextUtils.isEmpty(nickname)) {
            // Returns silently; this check matters when the join is started by checkCrashLogin,
            // which does not go through the button's enabled state.
            return;
        }
        // Entries are saved before the network check, so they are kept even when the join stops
        // for lack of network.
        LoginHelper.saveRoomNumAndNickname(roomNumber, nickname, password);
        if (!NetUtils.isNetworkAvailable()) {
            ToastUtils.shortToast(R.string.hst_netError);
            return;
        }
        Intent loadingIntent = new Intent(this, LoadingActivity.class);
        // The room number is passed as a long parsed from the field text.
        loadingIntent.putExtra("roomId", Long.parseLong(roomNumber));
        loadingIntent.putExtra("nickname", nickname);
        loadingIntent.putExtra("meetingPassword", password);
        loadingIntent.setAction("INTENT_ACTION_JOIN_MEETING");
        startActivityForResult(loadingIntent, REQUEST_LOADING);
        overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);

    }

    /**
     * 隐藏软键盘
     *
     * @param join_meeting 进入会议按钮
     */
    private void closeInputMethod(Button join_meeting) {
        InputUtils.hideSoftInput(this, join_meeting);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case REQUEST_LOADING:
                // 2001：登录失败
                if (resultCode == LoginConstant.CONNECT_SERVER_FAIL) {
                    // Any other result code from LoadingActivity is ignored.
                    ToastUtils.shortToast(R.string.hst_netError);
                }
                break;

            default:
                break;
        }
    }

    /**
     * 判断是否异常登录，决策启动流程
     *
     * @return true为不异常，false为异常
     */
    private boolean checkCrashLogin() {
        // Returns true without action after a normal exit; type 1 reopens account login, type 2
        // rejoins with the prefilled fields, and any other type does nothing but still returns
        // false.
        LoginParam loginParam = ConfConfig.getInstance().readLoginParam();
        if (loginParam.exitNormalOnMeetingRoom) {
            return true;
        }

        if (loginParam.userLoginType == 1) {
            // 以账号方式登陆时异常退出，重新进入账号登录
            startLoginByAccount();
        } else if (loginParam.userLoginType == 2) {
            // 以会议号方式登陆时异常退出，重新加入会议
            startJoinMeeting();
        }

        return false;
    }

}
