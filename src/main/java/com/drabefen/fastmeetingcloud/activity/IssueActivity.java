/*
 * Lets the user choose between joining by meeting number (JoinMeetingActivity) and signing in with
 * an account (AccountLoginActivity). After the layout and the two button listeners are set up,
 * dealCrashLogin reads the saved login parameters and may reopen the screen used before an
 * abnormal exit. The back key closes this screen.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseActivity;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.interfaces.ConfConfig;

/**
 * 软件一打开，选择登录方式的界面，
 * 可选登录方式有：“我有视频会议号”和“我有账号”。
 *
 */

public class IssueActivity extends BaseActivity implements View.OnClickListener {

    Button btnIssueJoinMeeting;
    Button btnIssueLogin;
    ImageView ivLogo;
    /**
     * Static, so the flag is shared by every instance in the process; it is set before the saved
     * parameters are read, so a recreated IssueActivity never repeats the recovery jump.
     */
    private static boolean crashLoginHandled;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, which follows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_issue);

        findView();

        initValues();

        dealCrashLogin();
    }

    private void findView() {
        btnIssueJoinMeeting = findViewById(R.id.btn_issue_join_meeting);
        btnIssueLogin = findViewById(R.id.btn_issue_login);
        ivLogo = findViewById(R.id.iv_logo);
    }

    @Override
    protected void initValues() {
        super.initValues();
        btnIssueJoinMeeting.setOnClickListener(this);
        btnIssueLogin.setOnClickListener(this);
        ivLogo.setImageDrawable(getResources().getDrawable(R.drawable.hst_neutral_start_in_logo));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {

        // Views with any other id are ignored.
        switch (view.getId()) {
            case R.id.btn_issue_join_meeting:
                issueActivty(false);
                break;
            case R.id.btn_issue_login:
                issueActivty(true);
                break;
        }
    }

    /**
     * If the last meeting did not end normally, this opens again the login screen used last time.
     * It opens nothing when the exit was normal, the type is unknown, or it already ran in this process.
     */
    private void dealCrashLogin() {
        if (crashLoginHandled) {
            return;
        }
        crashLoginHandled = true;
        LoginParam loginParam = ConfConfig.getInstance().readLoginParam();
        if (loginParam.exitNormalOnMeetingRoom) {
            return;
        }

        // 1：账号登录，2：会议号登录
        if (loginParam.userLoginType == 1) {
            issueActivty(true);
        } else if (loginParam.userLoginType == 2) {
            issueActivty(false);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // On key down the screen finishes, and the event is still passed on to default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event
                .getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * This screen is not finished here, so it stays below the opened login screen on the back
     * stack.
     */
    private void issueActivty(boolean isLoginWithAccount) {
        Intent intent;
        if (isLoginWithAccount) {
            intent = new Intent(IssueActivity.this, AccountLoginActivity.class);
        } else {
            intent = new Intent(IssueActivity.this, JoinMeetingActivity.class);
        }
        startActivity(intent);
    }

}
