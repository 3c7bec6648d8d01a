/*
 * Runs phone-number registration: the user asks for a verify code, fills in password, company and
 * nick name, and submits, then on success moves to RegisterCompleteActivity. Two HttpCallback
 * objects parse the server replies and never touch views themselves; they post message codes to
 * UIHandler, which updates buttons and shows toasts. The activity and the handler share
 * timeCountdown and the two buttons, so a countdown started in one place is stopped by
 * resetGetPasswdButton from the error paths. findView must run before initData and before any
 * message is handled, since every handler path reads the view fields.
 */
package com.drabefen.fastmeetingcloud.activity;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseActivity;
import com.drabefen.fastmeetingcloud.domain.RegisterResult;
import com.drabefen.fastmeetingcloud.okhttp.HttpCallback;
import com.drabefen.fastmeetingcloud.okhttp.HttpRequest;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.log.Logger;
import com.drabefen.manager.config.ServerConfig;
import com.drabefen.manager.util.InputUtils;
import com.drabefen.manager.util.ScreenUtils;
import com.drabefen.manager.util.UiHelper;
import com.wbtech.ums.UmsAgent;

import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    Button btnBack;

    TextView btnGetPassword;

    EditText edtTxtPhoneNumber;

    EditText edtTxtPassword;

    EditText edtTxtCompanyName;

    EditText edtTxtNickName;


    Button btnRegister;

    Button btnPact;

    LinearLayout tilPassword;


    /**
     * A Handler built without a Looper binds to the looper of the thread constructing the
     * activity; the HTTP callbacks post here so that view changes run on that thread.
     */
    private UIHandler handler = new UIHandler(this);

    /**
     * Moves the cursor to the end of the text when focus changes; the cast means it must only be
     * attached to EditText views.
     */
    private View.OnFocusChangeListener focusChangeListener = (view, hasFocus) ->
            UiHelper.setEditTextSelectionToEnd((EditText) view);

    private static final String TAG = "RegisterActivity";

    /**
     * Length of the verify-code lock in one-second ticks. timeCountdown equal to TIMES means no
     * countdown is running, which editTextWatcher relies on.
     */
    private static final int TIMES = 60;

    private int timeCountdown = TIMES;

    /**
     * Message codes dispatched by UIHandler.handleMessage; each value must stay distinct or two
     * outcomes would run the same branch.
     */
    private static final int HANDLER_MSG_DELAY = 1;

    private static final int HANDLER_MSG_VERIFY_CODE = 2;

    private static final int HANDLER_MSG_REGISTER_SUCCESS = 3;

    private static final int HANLDER_MSG_REGISTER_FAIL = 4;

    private static final int HANDLER_MSG_VERIFY_CODE_FAIL = 5;

    private static final int HANDLER_MSG_VERIFY_CODE_ERROR = 6;

    private static final int HANDLER_MSG_NUMBER_EXIST = 7;

    private static final int HANDLER_MSG_GET_VERIFY_NET_ERROR = 8;

    private static final int HANDLER_MSG_REGISTER_NET_ERROR = 9;


    /**
     * Handles the verify-code reply; only resCode 1 counts as sent. An empty body or an unparsable
     * reply is only logged, so the countdown keeps running and no toast is shown.
     */
    private HttpCallback getVerifyCodeCallback = new HttpCallback() {

        @Override
        public void success(Call call, Response response) {
            if (response == null) {
                return;
            }
            int resCode;
            String resMsg;
            try {

                String responseStr = response.body().string();
                if (TextUtils.isEmpty(responseStr)){
                    return;
                }
                JSONObject jsonObject = new JSONObject(responseStr);
                resCode = jsonObject.getInt("resCode");
                resMsg = jsonObject.getString("resMessage");

                // Any non-1 code forwards the server's resMessage, which handleVerifyCodeFailMsg
                // toasts before unlocking the button.
                if (resCode != 1) {
                    sendGetVerifyCodeFailMsg(resMsg);
                } else {
                    handler.sendEmptyMessage(HANDLER_MSG_VERIFY_CODE);
                }
            } catch (Exception e) {
                Logger.error(TAG, e);
            }
        }

        @Override
        public void fail(Call call, int error) {
            handler.sendEmptyMessage(HANDLER_MSG_GET_VERIFY_NET_ERROR);
        }

        private void sendGetVerifyCodeFailMsg(String resMsg) {
            Message ms = handler.obtainMessage();
            ms.what = HANDLER_MSG_VERIFY_CODE_FAIL;
            ms.obj = resMsg;
            handler.sendMessage(ms);
        }

    };


    private TextWatcher editTextWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable arg0) {
            // The code button is enabled only with at least 6 phone characters and no countdown
            // running; typing during a countdown cannot unlock it early.
            if (edtTxtPhoneNumber.length() < 6 || (timeCountdown != TIMES)) {
                btnGetPassword.setEnabled(false);
            } else {
                btnGetPassword.setEnabled(true);
            }

            // Register needs at least 6 phone characters and a password of exactly 6; for example
            // phone "12345" disables both buttons whatever the password.
            if (edtTxtPhoneNumber.length() < 6 || edtTxtPassword.length() != 6) {
                btnRegister.setEnabled(false);
            } else {
                btnRegister.setEnabled(true);
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }
    };

    /**
     * Maps the register reply to a message code: resCode 1 goes to success with the parsed result;
     * -999 with resMessage "success" goes to the verify-code error; any other -999 goes to
     * number-exists; every other code and any parse exception go to the generic failure. Both -999
     * branches take their text from getErrorInfo().getVerifyCodeMsg().
     */
    private HttpCallback registerCallback = new HttpCallback() {

        @Override
        public void success(Call call, Response response) {
            if (response == null) {
                return;
            }
            try {
                String responseStr = response.body().string();

                Gson gson = new Gson();
                RegisterResult registerResult = gson.fromJson(responseStr,
                        RegisterResult.class);
                if (registerResult.getResCode() == 1) {
                    Message message = handler.obtainMessage();
                    message.what = HANDLER_MSG_REGISTER_SUCCESS;
                    message.obj = registerResult;
                    handler.sendMessage(message);
                } else if (registerResult.getResCode() == -999 && registerResult.getResMessage().equals("success")) {
                    Message message = handler.obtainMessage();
                    message.what = HANDLER_MSG_VERIFY_CODE_ERROR;
                    message.obj = registerResult.getErrorInfo().getVerifyCodeMsg();
                    handler.sendMessage(message);
                } else if (registerResult.getResCode() == -999) {
                    Message message = handler.obtainMessage();
                    message.what = HANDLER_MSG_NUMBER_EXIST;
                    message.obj = registerResult.getErrorInfo().getVerifyCodeMsg();
                    handler.sendMessage(message);
                } else {
                    handler.sendEmptyMessage(HANLDER_MSG_REGISTER_FAIL);
                }
            } catch (Exception e) {
                Logger.error(TAG, e);
                handler.sendEmptyMessage(HANLDER_MSG_REGISTER_FAIL);
            }
        }

        @Override
        public void fail(Call call, int error) {
            handler.sendEmptyMessage(HANDLER_MSG_REGISTER_NET_ERROR);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setContentViewWithOrientation(this, R.layout.hst_activity_register);
        findView();
        initData();
    }

    private void findView() {
        btnBack = findViewById(R.id.btn_back);
        edtTxtPhoneNumber = findViewById(R.id.edtTxt_phone_number);
        btnGetPassword = findViewById(R.id.btn_get_password);
        edtTxtPassword = findViewById(R.id.edtTxt_password);
        edtTxtCompanyName = findViewById(R.id.edtTxt_company_name);
        edtTxtNickName = findViewById(R.id.edtTxt_nick_name);
        tilPassword = findViewById(R.id.til_password);
        btnRegister = findViewById(R.id.btn_register);
        btnPact = findViewById(R.id.btn_register_pact);
    }

    private void initData() {
        UmsAgent.onEvent(this, "phone_register_load");
        btnBack.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        btnGetPassword.setOnClickListener(this);
        btnPact.setOnClickListener(this);

        // Both fields share one watcher, so button states are recomputed whenever either text
        // changes.
        edtTxtPhoneNumber.addTextChangedListener(editTextWatcher);
        edtTxtPassword.addTextChangedListener(editTextWatcher);
        edtTxtPassword.setOnFocusChangeListener(focusChangeListener);
        edtTxtPhoneNumber.setOnFocusChangeListener(focusChangeListener);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
                break;

            case R.id.btn_register: {
                registerRequest();
                UmsAgent.onEvent(this, "sign_up");
            }
            break;

            case R.id.btn_get_password:
                startGetVerifyCodeRequest();
                UmsAgent.onEvent(this, "phone_register_getpwd");
                break;

            case R.id.btn_register_pact:
                readArgeenment();
                UmsAgent.onEvent(this, "phone_register_agreement");
                break;

            default:
                break;
        }

    }

    /**
     * Locks the button and posts the first tick at once, before the request is built, so the
     * countdown shows immediately; failure paths stop it through resetGetPasswdButton.
     */
    private void startGetVerifyCodeRequest() {
        InputUtils.hideSoftInput(this, btnGetPassword);
        btnGetPassword.setEnabled(false);
        handler.sendEmptyMessage(HANDLER_MSG_DELAY);
        requestVerifyCode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending ticks so handleDelayMsg stops re-posting itself once the activity is
        // gone; other message codes are not removed here.
        handler.removeMessages(HANDLER_MSG_DELAY);
    }

    private void requestVerifyCode() {
        // Stored in the field so the same number is later passed on to RegisterCompleteActivity.
        phoneNumber = edtTxtPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        HttpRequest httpRequest = new HttpRequest(this);
        httpRequest.getVerifyCodeRequest(getVerifyCodeCallback, phoneNumber);
    }

    private String phoneNumber;

    private String companyName;

    private String nickName;

    /**
     * Restores the register button, then copies the trial details into extras for
     * RegisterCompleteActivity. The activity finishes after starting it, so back does not return
     * to this form.
     */
    private void startRegisterCompleteActivity(RegisterResult registerResult) {
        if (registerResult == null) {
            return;
        }

        resetRegisterButton();
        Intent intent = new Intent(this, RegisterCompleteActivity.class);
        String productName = registerResult.getProductName();
        if (!TextUtils.isEmpty(productName)) {
            intent.putExtra("tryout_product", productName);
        }
        registerResult.getTryDays();
        String validityPeriodMsg = registerResult.getValidityPeriodMsg();
        intent.putExtra("tryout_time", validityPeriodMsg);

        int maxUser = registerResult.getTryPoint();
        // The extra is stored as a String because RegisterCompleteActivity reads it with
        // getStringExtra; a try point of 10 becomes "10".
        intent.putExtra("try_out_max_user", "" + maxUser);

        String password = edtTxtPassword.getText().toString();

        intent.putExtra("phoneNumber", phoneNumber);
        // The password is read from the field now rather than saved at submit time, and is passed
        // on so the next screen can log in with it.
        intent.putExtra("password", password);
        startActivity(intent);
        finish();
    }

    private void registerRequest() {
        InputUtils.hideSoftInput(this, btnRegister);
        phoneNumber = edtTxtPhoneNumber.getText().toString();
        companyName = edtTxtCompanyName.getText().toString();
        nickName = edtTxtNickName.getText().toString();

        String password = edtTxtPassword.getText().toString();
        // Any empty field ends the submit silently with no message; the button stays enabled, so
        // nothing needs restoring.
        if (TextUtils.isEmpty(password)) {
            return;
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        if (TextUtils.isEmpty(companyName)) {
            return;
        }
        if (TextUtils.isEmpty(nickName)) {
            return;
        }

        // The button stays disabled with the in-progress text until a UIHandler branch calls
        // resetRegisterButton or leaves the screen.
        btnRegister.setEnabled(false);
        btnRegister.setText(getString(R.string.hst_registing));
        HttpRequest httpRequest = new HttpRequest(this);
        httpRequest.registerRequest(registerCallback, phoneNumber, password, companyName, nickName);
    }


    private void readArgeenment() {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            // The agreement address comes from ServerConfig under the key "registerAgreement" and
            // opens in whatever app handles VIEW for it; ActivityNotFoundException means no such
            // app, which is reported with a toast.
            intent.setData(Uri.parse(ServerConfig
                    .getAddress(this, "registerAgreement")));
            startActivity(intent);
            overridePendingTransition(R.anim.activity_translate2, R.anim.activity_translate1);
        } catch (ActivityNotFoundException e) {
            Logger.error(TAG, e);
            ToastUtils.shortToast(R.string.hst_has_no_browser);
        }
    }

    /**
     * Holds the activity only through a WeakReference so pending messages do not keep a finished
     * activity alive.
     */
    private static class UIHandler extends Handler {

        private WeakReference<RegisterActivity> weakReference;

        UIHandler(RegisterActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            RegisterActivity activity = weakReference.get();
            if (msg.what == HANDLER_MSG_DELAY) {
                handleDelayMsg(activity);
            } else if (msg.what == HANDLER_MSG_VERIFY_CODE) {
                ToastUtils.shortToast(R.string.hst_verifyCodeHasSend);
            } else if (msg.what == HANDLER_MSG_REGISTER_SUCCESS) {
                activity.startRegisterCompleteActivity((RegisterResult) msg.obj);
            } else if (msg.what == HANLDER_MSG_REGISTER_FAIL) {
                activity.resetRegisterButton();
                ToastUtils.shortToast(activity.getString(R.string.hst_registerFail));
            } else if (msg.what == HANDLER_MSG_VERIFY_CODE_FAIL) {
                handleVerifyCodeFailMsg(msg, activity);
            } else if (msg.what == HANDLER_MSG_GET_VERIFY_NET_ERROR) {
                activity.dealGetVerifyCodeNetError();
            } else if (msg.what == HANDLER_MSG_REGISTER_NET_ERROR) {
                activity.dealRegisterNetError();
            } else if (msg.what == HANDLER_MSG_VERIFY_CODE_ERROR) {
                handleVerifyCodeErrorMsg(msg, activity);
            } else if (msg.what == HANDLER_MSG_NUMBER_EXIST) {
                handleNumberExistMsg(msg, activity);
            }
        }

        private void handleNumberExistMsg(Message msg, RegisterActivity activity) {
            String message = (String) msg.obj;
            if (TextUtils.isEmpty(message)) {
                message = activity.getString(R.string.hst_uknowError);
            }
            ToastUtils.shortToast(message);
            activity.resetRegisterButton();
        }

        private void handleVerifyCodeErrorMsg(Message msg, RegisterActivity activity) {
            String message = (String) msg.obj;
            if (TextUtils.isEmpty(message)) {
                message = activity.getString(R.string.hst_uknowError);
            }
            ToastUtils.shortToast(message);
            activity.resetRegisterButton();
        }

        /**
         * With a null reason nothing happens, so the countdown keeps running.
         */
        private void handleVerifyCodeFailMsg(Message msg, RegisterActivity activity) {
            if (msg.obj != null) {
                ToastUtils.shortToast((String) msg.obj);
                activity.resetGetPasswdButton();
            }
        }

        // Counts the verify-code button down once per second until it can be used again.
        private void handleDelayMsg(RegisterActivity activity) {
            // Each tick decrements, shows the value and re-posts itself one second later. Starting
            // from 60 the first tick shows "59s" at once, "0s" appears after 59 seconds, and the
            // following tick finds 0 and resets the button, about 60 seconds in all.
            if (activity.timeCountdown > 0) {
                activity.timeCountdown--;
                activity.btnGetPassword.setText(activity.timeCountdown + "s");
                sendEmptyMessageDelayed(HANDLER_MSG_DELAY, 1000);
            } else {
                activity.resetGetPasswdButton();
            }
        }
    }


    private void dealGetVerifyCodeNetError() {
        ToastUtils.shortToast(getString(R.string.hst_netError));
        resetGetPasswdButton();
    }


    private void dealRegisterNetError() {
        ToastUtils.shortToast(getString(R.string.hst_netError));
        resetRegisterButton();
    }

    /**
     * Stopping pending ticks first keeps a late tick from overwriting the restored text; resetting
     * timeCountdown to TIMES lets editTextWatcher enable the button again.
     */
    private void resetGetPasswdButton() {
        handler.removeMessages(HANDLER_MSG_DELAY);
        timeCountdown = TIMES;
        btnGetPassword.setText(getString(R.string.hst_get_password));
        btnGetPassword.setEnabled(true);
    }

    private void resetRegisterButton() {
        btnRegister.setEnabled(true);
        btnRegister.setText(getString(R.string.hst_register));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press finishes with the custom animation; auto-repeat events from a
        // held key fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(R.anim.activity_translate3, R.anim.activity_translate4);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
