/*
 * Signs a user in by handing the typed account and password, or a QQ authorization, to
 * LoadingActivity, then turns its result code into a toast. On create it picks the phone or
 * landscape layout, wires the listeners, refills the last saved credentials, and starts a login at
 * once if the last meeting exit was not normal. Credentials are stored in private
 * SharedPreferences when isCurFMServer is true, and through AccountLoginManager otherwise. Both
 * login paths use request code 0, so onActivityResult reports their failures the same way.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.callback.NoRepeatClickListener;
import com.drabefen.fastmeetingcloud.dialog.RegisterTipDialog;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.domain.LoginResponse;
import com.drabefen.fastmeetingcloud.domain.QQLoginResponse;
import com.drabefen.fastmeetingcloud.model.DropTextWatcher;
import com.drabefen.fastmeetingcloud.model.login.AccountLoginManager;
import com.drabefen.fastmeetingcloud.model.login.LoginConstant;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.util.PhoneInfoUtils;
import com.drabefen.fastmeetingcloud.util.ProtocolError;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.util.WriteLoginParamUtils;
import com.drabefen.log.Logger;
import com.drabefen.manager.model.Instantmeeting.InstantMeetingModel;
import com.drabefen.manager.util.NetUtils;
import com.drabefen.manager.util.NetworkXML;
import com.drabefen.manager.util.ScreenUtils;
import com.drabefen.manager.util.UiHelper;
import com.drabefen.nativeapi.interfaces.ConfConfig;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.wbtech.ums.UmsAgent;

public class AccountLoginActivity extends LinkEnterFinishActivity implements IUiListener {
    private static final String TAG = "AccountLogin2Activity";
    // 请求码
    private static final int ACTIVITY_RESULT_REQUEST_CODE = 0;
    Button btnBack, btnLogin, btnForgetPwdAccount, btnApplyAccount;
    ImageButton ibQQLogin,ibWXLogin;
    LinearLayout otherWayLoginContainer;
    ImageView ivSetting, ivLogo;
    EditText edtTxtUsername, edtTxtPassword;

    /**
     * Preference file and keys that hold the last credentials for the FM server;
     * saveFmAccountAndPassword writes them and getFmAccountPassword reads them back.
     */
    private static final String SHARED_PREFERENCES_NAME = "ACCOUNT_PASSWORD";
    private static final String SHARED_PREFERENCES_EDITOR_ACCOUNT = "ACCOUNT";
    private static final String SHARED_PREFERENCES_EDITOR_PASSWORD = "PASSWORD";
    /**
     * 注册提示框
     */
    private RegisterTipDialog registerTipDialog;

    private Tencent tencent;

    /**
     * One click handler is shared by every button. The QQ and WeChat cases only record an
     * analytics event and start no login.
     */
    private NoRepeatClickListener noRepeatClickListener = new NoRepeatClickListener() {
        @Override
        protected void onNoRepeatClick(View v) {
            switch (v.getId()) {
                case R.id.btn_register:
                    UmsAgent.onEvent(AccountLoginActivity.this, "login_register");
                    registerTipDialog.show();
                    break;
                case R.id.btn_login:
                    UmsAgent.onEvent(AccountLoginActivity.this, "login_login");
                    //正常登录则，改变这个标志
                    WriteLoginParamUtils.setNormalExitToCacheAndLocal(true);
                    startLogin();
                    break;
                case R.id.btn_back:
                    // IssueActivity is started and this activity finishes, so back from there does
                    // not return to the login form.
                    startIssueActivity();
                    overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
                    break;
                case R.id.btn_forget_password_account:
                    UmsAgent.onEvent(AccountLoginActivity.this, "login_forget");
                    forgetPwdAccount();
                    break;
                case R.id.ib_qq_login:
                    UmsAgent.onEvent(AccountLoginActivity.this, "hst_login_qq");
                    break;
                case R.id.ib_wx_login:
                    UmsAgent.onEvent(AccountLoginActivity.this, "hst_login_wechat");
                    break;
                case R.id.iv_title_setting:
                    startSettingActivity();
                    break;
                default:
                    break;
            }
        }
    };

    //当输入框获取焦点时，设置光标位置
    private View.OnFocusChangeListener focusChangeListener = (view, hasFocus) -> {
        // This runs on both gaining and losing focus, since hasFocus is ignored. The cast holds
        // because the listener is only attached to the two EditTexts.
        EditText editText = (EditText) view;
        UiHelper.setEditTextSelectionToEnd(editText);
    };


    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Login is enabled only when both fields hold at least one character. For example,
            // "alice" with an empty password leaves it disabled. The same watcher sits on both
            // fields, so editing either one re-checks the pair.
            boolean usernameTrue = edtTxtUsername.length() >= 1;
            boolean passwordTrue = edtTxtPassword.length() >= 1;
            if (usernameTrue && passwordTrue) {
                btnLogin.setEnabled(true);
            } else {
                btnLogin.setEnabled(false);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //根据是否为手机设置不同的显示布局
        int layoutId;
        // Phones get the portrait login layout and other devices get the landscape one.
        if (ScreenUtils.isPhone()) {
            layoutId = R.layout.activity_account_login;
        } else {
            layoutId = R.layout.activity_account_login_land;
        }
        ScreenUtils.setContentViewWithOrientation(this,layoutId);

        // Order matters here. initData attaches the text watcher before getAccountPassword fills
        // the fields, so restored credentials enable the login button. dealCrashLogin runs last
        // because startLogin reads those filled fields.
        findView();
        initData();
        getAccountPassword();
        dealCrashLogin();

        new PhoneInfoUtils(this);

    }

    /**
     * 查找view资源
     */
    private void findView() {
        btnBack = findViewById(R.id.btn_back);
        edtTxtUsername = findViewById(R.id.edtTxt_account);
        edtTxtPassword = findViewById(R.id.edtTxt_password);
        btnLogin = findViewById(R.id.btn_login);
        btnForgetPwdAccount = findViewById(R.id.btn_forget_password_account);
        ibQQLogin = findViewById(R.id.ib_qq_login);
        ibWXLogin = findViewById(R.id.ib_wx_login);
        btnApplyAccount = findViewById(R.id.btn_register);
        otherWayLoginContainer = findViewById(R.id.other_login_container);
        ivSetting = findViewById(R.id.iv_title_setting);
        ivLogo = findViewById(R.id.iv_login_logo);
    }

    private void initData() {
        registerTipDialog = new RegisterTipDialog(this, R.style.inputRoomPasswordDialog);
        btnApplyAccount.setOnClickListener(noRepeatClickListener);
        btnLogin.setOnClickListener(noRepeatClickListener);
        btnBack.setOnClickListener(noRepeatClickListener);
        btnForgetPwdAccount.setOnClickListener(noRepeatClickListener);
        ibQQLogin.setOnClickListener(noRepeatClickListener);
        ibWXLogin.setOnClickListener(noRepeatClickListener);

        edtTxtUsername.addTextChangedListener(inputWatcher);
        edtTxtUsername.addTextChangedListener(new DropTextWatcher(edtTxtUsername));
        edtTxtPassword.addTextChangedListener(inputWatcher);
        edtTxtPassword.setOnFocusChangeListener(focusChangeListener);
        edtTxtUsername.setOnFocusChangeListener(focusChangeListener);
        ivSetting.setOnClickListener(noRepeatClickListener);
        UmsAgent.onEvent(this, "login_load");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // setFilters replaces any earlier filters. Input is capped at 32 characters for the FM
        // server and 256 otherwise.
        if (ServerManager.getInstance().isCurFMServer()) {
            otherWayLoginContainer.setVisibility(View.VISIBLE);
            btnForgetPwdAccount.setVisibility(View.VISIBLE);
            btnApplyAccount.setVisibility(View.VISIBLE);
            edtTxtUsername.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
            edtTxtPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
        } else {
            otherWayLoginContainer.setVisibility(View.INVISIBLE);
            btnForgetPwdAccount.setVisibility(View.INVISIBLE);
            btnApplyAccount.setVisibility(View.INVISIBLE);
            edtTxtUsername.setFilters(new InputFilter[]{new InputFilter.LengthFilter(256)});
            edtTxtPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(256)});
        }
        // These lines run after either branch. The other-login row and the forget-password and
        // register buttons therefore end up hidden, and the neutral logo is shown, whatever the
        // server. Only the length cap differs between the branches.
        otherWayLoginContainer.setVisibility(View.INVISIBLE);
        btnForgetPwdAccount.setVisibility(View.INVISIBLE);
        ivLogo.setImageDrawable(getResources().getDrawable(R.drawable.hst_neutral_login_logo));
        btnApplyAccount.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.info(TAG, "onResume");
        // SDK 计数器统计
        UmsAgent.onResume(this);

        if (!ibWXLogin.isEnabled()) {
            ibWXLogin.setEnabled(true);
        }

        // Each time the login screen comes to the front, the PaaS session is logged out and the
        // login-pass flag is cleared.
        InstantMeetingModel.getInstance().logoutPaas();
        GlobalData.setLoginPass(false);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // SDK 计数器停止统计
        UmsAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private Tencent getTencent() {
        // The Tencent instance is created lazily on first use and reused after that.
        if (tencent == null) {
            // 第一个参数是申请到的appId
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        }
        return tencent;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of back is handled here. It marks a normal exit so the next
        // launch does not auto-login. Repeats from a held key fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            //正常结束标志
            WriteLoginParamUtils.setNormalExitToCacheAndLocal(true);
            finish();
            overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void startIssueActivity() {
        Intent intentIssue = new Intent();
        intentIssue.setClass(this, IssueActivity.class);
        startActivity(intentIssue);
        finish();
    }


    /**
     * 启动配置界面
     */
    private void startSettingActivity() {
        Intent intent = new Intent(this, SettingActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
    }

    /**
     * Nothing happens when either field is empty. With no network, a toast is shown and nothing is
     * launched. Otherwise LoadingActivity receives the credentials under a fixed action and
     * extras.
     */
    private void startLogin() {
        Intent intent = null;
        String userName = edtTxtUsername.getText().toString();
        String password = edtTxtPassword.getText().toString();
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            return;
        } else if (!NetUtils.isNetworkAvailable()) {
            ToastUtils.shortToast(R.string.hst_netError);
            return;
        } else {
            intent = new Intent(this, LoadingActivity.class);
            intent.setAction("INTENT_ACCOUNT_AND_PASSWORD_LOGING");
            intent.putExtra("INTENT_EXTRA_ACCOUNT_LOGING_USERNAME", userName);
            intent.putExtra("INTENT_EXTRA_ACCOUNT_LOGING_PASSWORD", password);
        }
        // Request code 0 makes the outcome come back through onActivityResult.
        startActivityForResult(intent, ACTIVITY_RESULT_REQUEST_CODE);

        overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);

        // Credentials are saved right after launching, whatever the login outcome turns out to be.
        saveAccountPassword(userName, password);
    }

    private void saveAccountPassword(String userName, String password) {
        // Where the credentials are stored depends on the current server type, and
        // getAccountPassword uses the same split to read them back.
        if (ServerManager.getInstance().isCurFMServer()) {
            saveFmAccountAndPassword(userName, password);
        } else {
            AccountLoginManager.getInstance().saveUserNameAndPassword(userName, password);
        }
    }

    private void saveFmAccountAndPassword(String userName, String password) {
        // Empty values are not stored, so a partial entry never overwrites the saved pair.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            return;
        }
        SharedPreferences preferences = getSharedPreferences(SHARED_PREFERENCES_NAME,
                MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SHARED_PREFERENCES_EDITOR_ACCOUNT, userName);
        editor.putString(SHARED_PREFERENCES_EDITOR_PASSWORD, password);
        // apply commits the change in memory at once and writes it to disk asynchronously.
        editor.apply();
    }

    private void getAccountPassword() {
        if (ServerManager.getInstance().isCurFMServer()) {
            getFmAccountPassword();
        } else {
            getPrivateAccountPassword();
        }
    }

    private void getPrivateAccountPassword() {
        // The returned array must have at least two entries: index 0 is the user name and index 1
        // is the password.
        String[] userNameAndPassword = AccountLoginManager.getInstance().getLastUserNameAndPassword();
        edtTxtUsername.setText(userNameAndPassword[0]);
        edtTxtPassword.setText(userNameAndPassword[1]);
    }

    private void getFmAccountPassword() {
        SharedPreferences preferences = getSharedPreferences(SHARED_PREFERENCES_NAME,
                MODE_PRIVATE);
        String name = preferences.getString(SHARED_PREFERENCES_EDITOR_ACCOUNT,null);
        String password = preferences.getString(SHARED_PREFERENCES_EDITOR_PASSWORD,null);
        // Both values must be present, or the fields are left untouched.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
            return;
        }
        edtTxtUsername.setText(name);
        edtTxtPassword.setText(password);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 400 和 8449 为账号或输入无效的登录状态
        if (resultCode == 400
                || resultCode == LoginConstant.USER_PASSWORD_ERROR) {
            ToastUtils.shortToast(getString(R.string.hst_checkInput));
        } else if (requestCode == ACTIVITY_RESULT_REQUEST_CODE
                && resultCode != 0) {
            // Any other non-zero code for request 0 is turned into a message by ProtocolError.
            // Code 0 shows nothing.
            ToastUtils.shortToast(ProtocolError.switchResult(this, resultCode));
        }
        // QQ 授权登录的请求码
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, this);
        }

    }

    /**
     * 处理可能的异常结束后的重新登录
     */
    private void dealCrashLogin() {
        // After a normal exit no automatic login happens.
        if (ConfConfig.getInstance().readLoginParam().exitNormalOnMeetingRoom) {
            return;
        }
        // This relogins with the credentials restored earlier in onCreate. startLogin still
        // returns quietly if a field is empty or the network is down.
        startLogin();
    }

    /**
     * 忘记密码重置密码
     */
    private void forgetPwdAccount() {
        try {
            // The account-recovery page opens in an external browser. If no app can handle the
            // URL, the exception is caught and a toast is shown.
            String baseUrl = NetworkXML.getFindAccountUrl(this);
            Uri uri = Uri.parse(baseUrl);
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.error(TAG, e);
            ToastUtils.shortToast(R.string.hst_has_no_browser);
        }
    }


    private void doQQLogin() {
        // The QQ client must support SSO login, or only a toast is shown.
        if (!getTencent().isSupportSSOLogin(AccountLoginActivity.this)) {
            ToastUtils.shortToast(R.string.hst_un_enable_qq);
        } else {
            // 判断session是否有效，如果qq客服端session过期则再次授权登录
            if (!getTencent().isSessionValid()) {
                // The QQ button stays disabled until onCancel, onComplete or onError enables it
                // again. If the session is still valid, nothing is started.
                ibQQLogin.setEnabled(false);
                // 先授权登录
                getTencent().login(this, "all",AccountLoginActivity.this);
            }
        }
    }

    private void doWXLogin() {
    }


    @Override
    public void onCancel() {
        // 授权登录取消
        Logger.info(TAG, "onCancel");
        ibQQLogin.setEnabled(true);
    }

    @Override
    public void onComplete(Object o) {
        // 授权登录成功
        Logger.info(TAG, "onComplete " + o.toString());
        // The callback object's string form is parsed as JSON into the openid and access token.
        Gson gson = new Gson();
        QQLoginResponse qqLoginResponse = gson.fromJson(o.toString() , QQLoginResponse.class);
        String openId = qqLoginResponse.getOpenid();
        String token = qqLoginResponse.getAccess_token();
        LoginResponse loginResponse = new LoginResponse();
        loginResponse.setOpenId(openId);
        loginResponse.setToken(token);
        loginResponse.setType(LoginResponse.LoginType.QQ);
        // The intent below carries only an action, so LoadingActivity gets the QQ identity from
        // GlobalData.
        GlobalData.setBindingLoginResponse(loginResponse);
        Intent intent = new Intent(AccountLoginActivity.this, LoadingActivity.class);
        intent.setAction("INTENT_QQ_WX_LOGIN");
        // The same request code as password login is used, so failures are reported through the
        // same branch of onActivityResult.
        startActivityForResult(intent, ACTIVITY_RESULT_REQUEST_CODE);
        overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
        ibQQLogin.setEnabled(true);
    }

    @Override
    public void onError(UiError uiError) {
        // 授权登录失败
        Logger.info(TAG, "onError " + "msg:" + uiError.errorMessage + " " + "code:" + uiError.errorCode);
        // Failure re-enables the QQ button so the user can try again.
        ibQQLogin.setEnabled(true);
    }
}
