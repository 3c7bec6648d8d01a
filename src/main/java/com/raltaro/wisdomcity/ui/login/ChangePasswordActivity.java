/*
 * Lets the signed-in user change their password by phone verification. The phone comes from the
 * stored user info and is locked when present. Tapping the code button validates it, sends a
 * salted-MD5-signed request for an SMS code, and disables the button for a 60-second countdown.
 * Confirming checks the phone, the code and the matching passwords in that order, then posts
 * phone, code and new password. Each request opens a wait dialog that its handler hides. A
 * successful change returns the phone to the caller with RESULT_OK and closes the screen.
 */
package com.raltaro.wisdomcity.ui.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.entity.user.LoginUserBean;
import com.raltaro.wisdomcity.utils.APIHelper;
import android.os.CountDownTimer;
import com.raltaro.wisdomcity.utils.MD5Utils;
import com.raltaro.wisdomcity.utils.PublicVariable;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseActivity {

    private AlertDialog alertDialog;
    private TextView etPhone;
    private EditText etVerCode;
    private EditText etPassword1;
    private EditText etPassword2;
    private Button btnVerCode;
    private Button btnSure;

    /**
     * Refreshed from the inputs just before each request; the change-password handler reads phone
     * to put it in the result Intent.
     */
    private String phone = ""; //手机号
    private String verCode = ""; //短信验证码
    private String password = "";
    private List<LoginUserBean> dataBeanList = null;
    private CommonNavigationBar commonNavigationBar;
    File sessionFile = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_password);

        commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);
        commonNavigationBar.tv_title.setText("修改密码");

        etPhone = findViewById(R.id.etPhone);
        etVerCode = findViewById(R.id.etVerCode);
        etPassword1 = findViewById(R.id.etPassword1);
        etPassword2 = findViewById(R.id.etPassword2);
        btnVerCode = findViewById(R.id.btnVerCode);
        btnSure = findViewById(R.id.btnSure);
        btnSure.setOnClickListener(this);

        etPhone.setText(PublicVariable.USER_INFO.getPhone());

        // A stored phone is made non-focusable so it cannot be edited; with no stored phone the
        // field stays editable for the user to type one.
        if (PublicVariable.USER_INFO.getPhone() != null && !("".equals(PublicVariable.USER_INFO.getPhone()))) {
            etPhone.setText(PublicVariable.USER_INFO.getPhone() != null ? PublicVariable.USER_INFO.getPhone() : "");
            etPhone.setFocusable(false);
            etPhone.setFocusableInTouchMode(false);
        }

        init();
    }


    private void init() {
        // A 60 s countdown ticking each second; integer division truncates, so 59500 ms left shows
        // "59秒". When it finishes, the button is enabled again and its label restored.
        final CountDownTimer timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnVerCode.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                btnVerCode.setEnabled(true);
                btnVerCode.setText("获取验证码");
            }
        };

        btnVerCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verCode = etVerCode.getText().toString();
                // An invalid phone stops here with a toast, leaving the button enabled and the
                // timer idle. Otherwise the button is disabled and the countdown starts right
                // after the request is sent, whatever its result.
                if (!verifyPhone()) return;
                getPhoneCode();
                btnVerCode.setEnabled(false);
                timer.start();
            }
        });
    }

    /** 验证手机号码 */
    private boolean verifyPhone() {
        // Emptiness is checked first so the empty case gets its own message instead of the format
        // error.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            //判断手机号码是否为空
            Toast.makeText(this, "请您输入手机号码", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            //输入格式有误
            if (!isMobileNO(etPhone.getText().toString())) {
                Toast.makeText(this, "手机号格式有误！", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /** 校验验证码 */
    private boolean verifyVerCode() {
        if (TextUtils.isEmpty(etVerCode.getText().toString())) {
            //判断验证码是否为空
            Toast.makeText(this, "请您输入短信验证码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /** 验证两次输入的密码是否一致 */
    private boolean verifyPassword() {
        // Returns false at the first failing check, in this order: first field empty, second field
        // empty, the two differing; each case shows its own toast.
        if (TextUtils.isEmpty(etPassword1.getText().toString())) {
            //判断密码是否为空
            Toast.makeText(this, "请设置密码", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            if (TextUtils.isEmpty(etPassword2.getText().toString())) {
                //判断确认密码是否为空
                Toast.makeText(this, "请确认密码", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                //两次输入密码不一致
                if (!etPassword1.getText().toString().equals(etPassword2.getText().toString())) {
                    Toast.makeText(this, "两次输入的密码不一样", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }
        return true;
    }

    /** 发起获取手机验证码请求 */
    private void getPhoneCode() {
        showWaitDialog("获取验证码");
        // The phone is read untrimmed, as verifyPhone checked it, and the signature is computed
        // over this same string sent as mobile.
        phone = etPhone.getText().toString();
        String sign = makeSign(phone);
        HashMap<String, Object> params = new HashMap<>();
        params.put("chkMobile", "app");
        params.put("mobile", phone);
        params.put("sign", sign);
        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0, "1", APIConstant.API_SendVerCodeUrl, params, new APIHelper.CommonCallback(handler2), null);
    }

    /**
     * 验证手机号码
     */
    public static boolean isMobileNO(String mobiles) {
        // matches() must cover the whole string: exactly 11 digits, a leading 1, and a second
        // digit from 3 to 9. "13812345678" passes; "12812345678" fails on the second digit, and
        // any surrounding space also fails.
        if (TextUtils.isEmpty(mobiles)) return false;
        String telRegex = "[1][3456789]\\d{9}";
        return mobiles.matches(telRegex);
    }

    /** 生成签名 */
    private static String makeSign(String phone) {
        // Hash chain: str is the MD5 of a fixed salt followed by the phone, and s is the MD5 of
        // str. The sign is the MD5 of str placed between the two halves of s, split at index 16.
        String str = MD5Utils.md5("SIGN_SALT_PLACEHOLDER") + phone;
        String s = MD5Utils.md5(str);
        return MD5Utils.md5(s.substring(0, 16) + str + s.substring(16));
    }

    @Override
    public void onClick(View v) {
        // The activity itself is the listener for the navigation bar's left icon and the confirm
        // button; the code button has its own listener set in init.
        switch (v.getId()) {
            case R.id.btnSure:
                sureAction(); //修改密码
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }

    /**
     * Created with the activity instance, before onCreate runs, so it exists whenever the code
     * request is sent.
     */
    private APIHelper.UIActivityHandler handler2 = new APIHelper.UIActivityHandler(this) {

        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String strResult, Map<String, Object> params) {

            try {
                JSONObject jsonObject = new JSONObject(strResult);
                // The value is discarded, but getString throws JSONException when "data" is
                // absent, which skips the toast; finally still hides the dialog.
                jsonObject.getString("data");
                Boolean success = jsonObject.getBoolean("success");
                // Both outcomes show the server's message, so the user sees either a confirmation
                // or the reason for refusal.
                if (success) {
                    showToast(jsonObject.getString("message"), Toast.LENGTH_SHORT, Gravity.CENTER);
                } else {
                    showToast(jsonObject.getString("message"), Toast.LENGTH_SHORT, Gravity.CENTER);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                hideWaitDialog();
            }
        }
    };

    private void sureAction() {
        // Stops at the first failure so only one toast shows.
        if (!verifyPhone()) return;
        if (!verifyVerCode()) return;
        if (!verifyPassword()) return;
        phone = etPhone.getText().toString().trim();
        verCode = etVerCode.getText().toString().trim();
        // The confirmation field is sent, since verifyPassword has already proved it equal to the
        // first; unlike phone and code, it is not trimmed.
        password = etPassword2.getText().toString();
        showWaitDialog("正在修改...");
        HashMap<String, Object> params = new HashMap<>();//入参请求
        params.put("phone", phone);
        params.put("verCode", verCode);
        params.put("password", password);

        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0, "1", APIConstant.API_CHANGE_PASSWORD, params, new APIHelper.CommonCallback(handler), null);
    }


    /**
     * 修改密码接口
     */
    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {

        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String strResult, Map<String, Object> params) {

            try {
                JSONObject jsonObject = new JSONObject(strResult);
                Boolean success = jsonObject.getBoolean("success");
                String msg = jsonObject.getString("message");
                // On success the phone goes back to the caller in the result Intent under "phone"
                // and the screen closes; otherwise the server message is toasted.
                if (success) {
                    Intent data = new Intent();
                    data.putExtra("phone", phone);
                    setResult(Activity.RESULT_OK, data);
                    finish();
                } else {
                    showToast(msg, Toast.LENGTH_SHORT, Gravity.CENTER);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                hideWaitDialog();
            }

        }

        @Override
        public void onInnerRequestParseError(int statusCode, Response response, Exception e, Map<String, Object> params) {
            hideWaitDialog();
            showToast("手机号或验证码错误", Toast.LENGTH_SHORT, Gravity.CENTER);
        }

    };
}
