/*
 * Links an account from another login type to an existing account once the user enters its
 * username and password, by running three HTTP requests in a chain. First loginCallback stores the
 * login info in GlobalData and posts MSG_LOGIN_SUCCESS. The handler then requests the current user
 * info, and userInfoCallback stores it and posts MSG_USER_INFO. The handler then sends the binding
 * request, and success opens BindingSuccessActivity. The callbacks only post message codes, so all
 * view work happens in UIHanlder.handleMessage; every failure ends in a toast and a dismissed
 * progress dialog.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseActivity;
import com.drabefen.fastmeetingcloud.domain.CurrentUserInfo;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.domain.HttpLoginInfo;
import com.drabefen.fastmeetingcloud.domain.LoginResponse;
import com.drabefen.fastmeetingcloud.okhttp.HttpCallback;
import com.drabefen.fastmeetingcloud.okhttp.HttpRequest;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.log.Logger;
import com.drabefen.manager.util.InputUtils;
import com.drabefen.manager.util.NetUtils;
import com.drabefen.manager.util.NetworkXML;
import com.drabefen.manager.util.ScreenUtils;
import com.drabefen.manager.util.UiHelper;
import com.wbtech.ums.UmsAgent;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;

import okhttp3.Call;
import okhttp3.Response;

public class BindingActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    Button btnBack, btnBinding, btnForget;
    EditText edtUsername, edtPassword;

    private ProgressDialog progressDialog;
    /**
     * Created while the activity is constructed, so the handler runs on that thread's looper. It
     * holds the activity only weakly, so a pending message does not keep a finished screen alive.
     */
    private UIHanlder uiHanlder = new UIHanlder(this);

    private static final String TAG = "BindingActivity";

    /**
     * Each callback posts exactly one of these codes, and handleMessage maps each code to one step
     * of the login, user info and binding chain.
     */
    private static final int MSG_LOGIN_SUCCESS = 1, MSG_PASSWORD_ERR = 2, MSG_USER_INFO = 3, MSG_BINDING_SUCCESS = 4;
    private static final int MSG_UNKNOW_ERR = 5;

    @Override
    protected void onCreate(Bundle saved) {
        super.onCreate(saved);
        ScreenUtils.setContentViewWithOrientation(this, R.layout.activity_binding);
        findView();
        initData();
    }

    // 返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Requiring a repeat count of 0 makes a held-down back key finish the screen only once,
        // using the same exit animation as the back button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finishSelf();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is built in initData from onCreate, so it is non-null here; dismissing it
        // covers a request that is still pending when the activity is destroyed.
        progressDialog.dismiss();
    }

    private void findView() {
        btnBack = findViewById(R.id.btn_back);
        edtUsername = findViewById(R.id.edtTxt_account);
        edtPassword = findViewById(R.id.edtTxt_password);
        btnBinding = findViewById(R.id.btn_binding);
        btnForget = findViewById(R.id.btn_forget_password_account);
    }

    private void initData() {
        btnBack.setOnClickListener(this);
        btnForget.setOnClickListener(this);
        btnBinding.setOnClickListener(this);

        edtUsername.addTextChangedListener(this);
        edtPassword.addTextChangedListener(this);

        // Not cancelable, so the dialog stays up until doPasswordError or doUnknowErr dismisses
        // it, or the activity finishes after a successful binding.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.hst_doing_binding));
        
        UmsAgent.onEvent(this, "bind_load");
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finishSelf();

        } else if (id == R.id.btn_binding) {
            // 事件统计
            UmsAgent.onEvent(this, "bind_bind");

            InputUtils.hideSoftInput(this, v);
            // The dialog is shown before requestLogin, which dismisses it again itself when there
            // is no network.
            progressDialog.show();
            requestLogin();

        } else if (id == R.id.btn_forget_password_account) {
            // 事件统计
            UmsAgent.onEvent(this, "bind_forget");

            forgetPwdAccount();
        }
    }

    //忘记密码或账号
    private void forgetPwdAccount() {
        try {
            // The find-account URL comes from NetworkXML and opens in whatever app handles
            // ACTION_VIEW; having no browser or no permission becomes a toast instead of a crash.
            Uri uri = Uri.parse(NetworkXML.getFindAccountUrl(this));
            Intent browseIntent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(browseIntent); // 启动浏览器
        } catch (ActivityNotFoundException ane) {
            Logger.error(TAG, ane);
            ToastUtils.shortToast(R.string.hst_has_no_browser);
        } catch (SecurityException se) {
            Logger.error(TAG, se);
            ToastUtils.shortToast(R.string.hst_no_permission_to_browser);
        }
    }

    // 退出界面
    private void finishSelf() {
        finish();
        overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both EditTexts share this watcher, so an edit to either field rechecks both, and the
        // bind button is enabled only while each holds at least one character.
        boolean haveAccount = edtUsername.length() >= 1;
        boolean havePassword = edtPassword.length() >= 1;

        if (haveAccount && havePassword) {
            btnBinding.setEnabled(true);
        } else {
            btnBinding.setEnabled(false);
        }
    }

    // 用户登录
    private void requestLogin() {
        // The network is checked before reading the fields, so the dialog that onClick just showed
        // is dismissed on this early exit.
        if (!NetUtils.isNetworkAvailable()) {
            progressDialog.dismiss();
            ToastUtils.shortToast(R.string.hst_netError);
            return;
        }
        String username = edtUsername.getText().toString();
        String password = edtPassword.getText().toString();
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            return;
        }
        // The result arrives in loginCallback, which starts the rest of the chain.
        new HttpRequest(BindingActivity.this).loginRequest(username, password, "password", 0, loginCallback);
    }

    /**
     * 登陆回调
     */
    private HttpCallback loginCallback = new HttpCallback() {
        @Override
        public void success(Call call, Response response) {
            String result = null;
            try {
                result = response.body().string();
                // The parsed login info is stored globally before MSG_LOGIN_SUCCESS is posted, so
                // the handler's next step starts only after it is saved.
                HttpLoginInfo loginInfo = new Gson().fromJson(result, HttpLoginInfo.class);
                GlobalData.setHttpLoginInfo(loginInfo);
                uiHanlder.sendEmptyMessage(MSG_LOGIN_SUCCESS);
            } catch (IOException e) {
                Logger.warn(TAG, e);
                uiHanlder.sendEmptyMessage(MSG_UNKNOW_ERR);
            }
        }

        @Override
        public void fail(Call call, int code) {
            // HTTP 400 from the login request is shown as a wrong-input toast, and any other
            // failure code as an unknown error.
            if (code == HttpURLConnection.HTTP_BAD_REQUEST) {
                uiHanlder.sendEmptyMessage(MSG_PASSWORD_ERR);
            } else {
                uiHanlder.sendEmptyMessage(MSG_UNKNOW_ERR);
            }
        }
    };

    /**
     * 获取用户信息回调
     */
    private HttpCallback userInfoCallback = new HttpCallback() {
        @Override
        public void success(Call call, Response response) {
            String result = null;
            try {
                result = response.body().string();
                // Gson returns null for an empty body, which is why the null check below is needed
                // before getUserInfo.
                CurrentUserInfo currentUserInfo = new Gson().fromJson(result, CurrentUserInfo.class);
                // A body that parses to null is reported as an unknown error.
                if (currentUserInfo == null) {
                    uiHanlder.sendEmptyMessage(MSG_UNKNOW_ERR);
                    return;
                }
                // Only the inner user info is stored, and doBinding reads it back from GlobalData.
                GlobalData.setCurrentUserInfo(currentUserInfo.getUserInfo());
                uiHanlder.sendEmptyMessage(MSG_USER_INFO);
            } catch (IOException e) {
                Logger.warn(TAG, e);
                uiHanlder.sendEmptyMessage(MSG_UNKNOW_ERR);
            } catch (JsonParseException e) {
                Logger.warn(TAG, e);
                uiHanlder.sendEmptyMessage(MSG_UNKNOW_ERR);
            }
        }

        @Override
        public void fail(Call call, int code) {
            uiHanlder.sendEmptyMessage(MSG_UNKNOW_ERR);
        }
    };

    /**
     * 绑定回调
     */
    private HttpCallback bindingCallback = new HttpCallback() {
        @Override
        public void success(Call call, Response response) {
            // The response body is not examined, so any call the HTTP layer reports as a success
            // counts as a completed binding.
            uiHanlder.sendEmptyMessage(MSG_BINDING_SUCCESS);
        }

        @Override
        public void fail(Call call, int code) {
            uiHanlder.sendEmptyMessage(MSG_UNKNOW_ERR);
        }
    };

    /**
     * 更新UI用的Handler
     */
    private static class UIHanlder extends Handler {
        private WeakReference<BindingActivity> weakReference;

        UIHanlder(BindingActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The activity may have been collected or closed before the message arrives, so every
            // step is gated on UiHelper's check.
            BindingActivity activity = weakReference.get();
            if (! UiHelper.isActivityActive(activity)) {
                return;
            }
            switch (msg.what) {
                case MSG_LOGIN_SUCCESS:
                    doLoginSuccess(activity);
                    break;
                case MSG_PASSWORD_ERR:
                    doPasswordError(activity);
                    break;
                case MSG_USER_INFO:
                    doBinding(activity);
                    break;
                case MSG_BINDING_SUCCESS:
                    doBindingSuccess(activity);
                    break;
                case MSG_UNKNOW_ERR:
                    doUnknowErr(activity);
                    break;
                default:
                    break;
            }
        }

        private void doLoginSuccess(BindingActivity activity) {
            // Second link of the chain: its result comes back through userInfoCallback, which
            // posts MSG_USER_INFO.
            new HttpRequest(activity).getCurrentUserInfoRequest(activity.userInfoCallback);
        }

        private void doPasswordError(BindingActivity activity) {
            ToastUtils.shortToast(activity.getString(R.string.hst_checkInput));
            activity.progressDialog.dismiss();
        }

        /**
         * Combines the stored user info with the binding login response from GlobalData and maps
         * the login type to a numeric code: QQ 4, WeChat 3, EMail 2, Phone 1. For example, a
         * WeChat login for user "u1" sends bindingAccount("u1", openId, token, 3).
         */
        private void doBinding(BindingActivity activity) {
            CurrentUserInfo userInfo = GlobalData.getCurrentUserInfo();
            LoginResponse bindLoginResponse = GlobalData.getBindingLoginResponse();
            if (userInfo == null || bindLoginResponse == null) {
                // This early return, and the one below, report an unknown error and dismiss the
                // progress dialog.
                doUnknowErr(activity);
                return;
            }
            String userId = userInfo.getUserId();
            String openId = bindLoginResponse.getOpenId();
            String token = bindLoginResponse.getToken();
            int type = -1;
            if (bindLoginResponse.getType() == LoginResponse.LoginType.QQ) {
                type = 4;
            } else if (bindLoginResponse.getType() == LoginResponse.LoginType.WeChat) {
                type = 3;
            } else if (bindLoginResponse.getType() == LoginResponse.LoginType.EMail) {
                type = 2;
            } else if (bindLoginResponse.getType() == LoginResponse.LoginType.Phone) {
                type = 1;
            }
            // 上传绑定信息
            if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(openId) || TextUtils.isEmpty(token) || type == -1) {
                doUnknowErr(activity);
                return;
            }
            new HttpRequest(activity).bindingAccount(userId, openId, token, type, activity.bindingCallback);
        }


        private void doBindingSuccess(BindingActivity activity) {
            // Finishing after starting the success screen means back does not return to the
            // filled-in form.
            activity.startActivity(new Intent(activity, BindingSuccessActivity.class));
            activity.overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
            activity.finish();
        }

        /**
         * Every error path goes through here or doPasswordError, because the non-cancelable dialog
         * would otherwise block the screen.
         */
        private void doUnknowErr(BindingActivity activity) {
            activity.progressDialog.dismiss();
            ToastUtils.shortToast(R.string.hst_uknowError);
        }
    }
}
