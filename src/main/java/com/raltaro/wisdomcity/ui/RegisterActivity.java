/*
 * Runs a phone-number registration screen where the user asks for an SMS code, types a password
 * twice and submits. The code button checks the phone, sends the number with a signature from
 * makeSign to the send-code endpoint, then locks itself behind a 60-second countdown. The register
 * button runs the phone, code and password checks in that order and stops at the first failure,
 * then posts phone, code and password. Replies go to two UIActivityHandler fields: handler2 only
 * toasts the server message, while handler hands the phone back to the caller and closes, or
 * toasts the error. Each request opens a wait dialog, and these callbacks close it.
 */
package com.raltaro.wisdomcity.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.utils.APIHelper;
import android.os.CountDownTimer;
import com.raltaro.wisdomcity.utils.MD5Utils;
import com.raltaro.wisdomcity.utils.Utils;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the click listener for the back icon and the register button, both routed through
 * onClick.
 */
public class RegisterActivity extends BaseActivity {
    private EditText etPhone, etVerCode, etPassword1, etPassword2;
    private Button btnVerCode, btnRegister;
    /**
     * Written both when a code is requested and when registering; handler reads it on success, so
     * it holds the number from the latest request.
     */
    private String phone = "";
    private String verCode = "";
    /**
     * Hashed at the start of every signature, so changing it changes each sign that makeSign
     * returns.
     */
    private static final String md5_salt = "YOUR_MD5_SALT";
    private Button btn_password_change,btn_password_change2;
    private String password = "";
    /**
     * True means the field is masked; both flags start true, so the first tap on an eye button
     * shows plain text.
     */
    private boolean isHidePwd1 = true;
    private boolean isHidePwd2 = true;
    private AlertDialog alertDialog;
    private CommonNavigationBar commonNavigationBar;

    File sessionFile = null;

    /**
     * Receives the send-code reply and toasts the server's message whether success is true or
     * false.
     */
    private APIHelper.UIActivityHandler handler2 = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String resultString, Map<String, Object> params) {
            try {
                JSONObject json = new JSONObject(resultString);
                // getString throws JSONException when "data" is missing, which skips the toast and
                // goes straight to the catch.
                String data_json = json.getString("data");
                Boolean success = json.getBoolean("success");
                if (success) {
                    showToast(json.getString("message"), Toast.LENGTH_SHORT, Gravity.CENTER);
                } else {
                    showToast(json.getString("message"), Toast.LENGTH_SHORT, Gravity.CENTER);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Runs in finally so the wait dialog closes even when the reply is not valid JSON.
                hideWaitDialog();
            }
        }
    };

    /**
     * Receives the registration reply; on success it closes the screen instead of toasting.
     */
    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String resultString, Map<String, Object> params) {
            try {
                JSONObject json = new JSONObject(resultString);
                Boolean success = json.getBoolean("success");
                String message = json.getString("message");
                if (success) {
                    //将手机号返回给调用页面
                    Intent data2 = new Intent();
                    data2.putExtra("phone", phone);
                    // The caller gets RESULT_OK with the number under the "phone" extra.
                    setResult(RESULT_OK, data2);
                    finish();
                } else {
                    showToast(message, Toast.LENGTH_SHORT, Gravity.CENTER);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        // The back icon uses this activity as its listener, and onClick finishes when the id is
        // R.id.iv_left.
        commonNavigationBar = this.findViewById(R.id.commonNavigationBar);
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);
        commonNavigationBar.tv_title.setText("注册账号");

        etPhone = findViewById(R.id.etPhone);
        etVerCode = findViewById(R.id.etVerCode);
        etPassword1 = findViewById(R.id.etPassword1);
        etPassword2 = findViewById(R.id.etPassword2);
        btnVerCode = findViewById(R.id.btnVerCode);
        btnRegister = findViewById(R.id.btnRegister);
        btnRegister.setOnClickListener(this);
        btn_password_change = findViewById(R.id.btn_password_change);
        btn_password_change2 = findViewById(R.id.btn_password_change2);
        // PasswordTransformationMethod masks the text and HideReturnsTransformationMethod shows
        // it; the eye icon is switched to match the new state.
        btn_password_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isHidePwd1 = !isHidePwd1;
                if(isHidePwd1){ //隐藏密码
                    etPassword1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    btn_password_change.setBackground(getResources().getDrawable(R.drawable.icon_eye_no_see));
                }else{ //显示密码
                    etPassword1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    btn_password_change.setBackground(getResources().getDrawable(R.drawable.icon_eye_see));
                }
                etPassword1.postInvalidate(); // 重新计算并绘制来改变文本布局
            }
        });
        btn_password_change2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isHidePwd2 = !isHidePwd2;
                if(isHidePwd2){ //隐藏密码
                    etPassword2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    btn_password_change2.setBackground(getResources().getDrawable(R.drawable.icon_eye_no_see));
                }else{ //显示密码
                    etPassword2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    btn_password_change2.setBackground(getResources().getDrawable(R.drawable.icon_eye_see));
                }
                etPassword2.postInvalidate(); // 重新计算并绘制来改变文本布局
            }
        });
        Utils.sHA1(getApplicationContext());
        // Must run after the views are found, because the timer and the click listener both use
        // btnVerCode.
        init();
    }

    private void init() {
        // Counts down 60000 ms, ticking every 1000 ms; integer division truncates, so 45500 ms
        // left shows "45秒".
        final CountDownTimer timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onFinish() {
                // Re-enabling here is the only way the button becomes usable again once a
                // countdown has started.
                btnVerCode.setEnabled(true);
                btnVerCode.setText("获取验证码");
            }

            @Override
            public void onTick(long millisUntilFinished) {
                btnVerCode.setText(millisUntilFinished / 1000 + "秒");

            }
        };

        // One timer is shared by all clicks; the button stays disabled until onFinish, so the
        // countdown cannot restart while it runs.
        btnVerCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verCode = etVerCode.getText().toString();
                if (!verifyPhone())
                    return;

                //验证码相关
                getPhoneCode();
                btnVerCode.setEnabled(false);
                // The countdown starts as soon as the request is sent and does not wait for the
                // reply.
                timer.start();
            }
        });
    }

    /**
     * 验证手机号不能为空且格式正确
     *
     * @return
     */
    private boolean verifyPhone() {
        // Checks the raw text without trimming, so a number with a leading space fails the format
        // check.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            Toast.makeText(RegisterActivity.this, "请您输入手机号码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!isMobileNO(etPhone.getText().toString())) {
            Toast.makeText(RegisterActivity.this, "手机号格式有误！", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    /**
     * 验证码不能为空
     *
     * @return
     */
    private boolean verifyVerCode() {
        if (TextUtils.isEmpty(etVerCode.getText().toString())) {
            Toast.makeText(RegisterActivity.this, "请您输入短信验证码", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * 验证密码
     *
     * @return
     */
    private boolean verifyPassword() {
        if (TextUtils.isEmpty(etPassword1.getText().toString())) {
            Toast.makeText(RegisterActivity.this, "请设置密码", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(etPassword2.getText().toString())) {
            Toast.makeText(RegisterActivity.this, "请确认密码", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Exact string comparison, so case and spaces must match in both fields.
        if (!etPassword1.getText().toString().equals(etPassword2.getText().toString())) {
            Toast.makeText(RegisterActivity.this, "两次输入的密码不一样", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * 验证码获取
     */
    private void getPhoneCode() {
        showWaitDialog("获取验证码");
        // Saved to the field as well, so the field holds the number the code was sent to.
        phone = etPhone.getText().toString();
        String sign = makeSign(phone);
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phone);

        params.put("sign", sign);
        APIHelper apiHelper = new APIHelper();
        // The reply is delivered to handler2.
        apiHelper.getJson(0, "1", APIConstant.API_SendVerCodeUrl, params, new APIHelper.CommonCallback(handler2), null);
    }

    /**
     * 验证手机号
     *
     * @param mobiles
     * @return
     */
    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        }
        String regex = "[1][3456789]\\d{9}";
        return mobiles.matches(regex);
    }

    /**
     * 返回加密的sign
     *
     * @param phoneNumber
     * @return
     */
    private static String makeSign(String phoneNumber) {
        // Traced: s = md5(salt) + phone, then f = md5(s), then s is spliced between f's first 16
        // characters and the rest, and that whole string is hashed again. The splice needs f to
        // have at least 16 characters, or substring throws.
        String saltedPhone = MD5Utils.md5(md5_salt) + phoneNumber;
        String finalStr = MD5Utils.md5(saltedPhone);
        finalStr = finalStr.substring(0, 16) + saltedPhone + finalStr.substring(16);
        return MD5Utils.md5(finalStr);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id, so any other view using this listener does nothing here.
        int i = v.getId();
        if (i == R.id.btnRegister) {
            registerAction();
        } else if (i == R.id.iv_left) {
            finish();
        }
    }

    private void registerAction() {
        // Each check shows its own toast, and the first failure stops registration before any
        // request.
        if (!verifyPhone())
            return;

        if (!verifyVerCode())
            return;

        if (!verifyPassword())
            return;

        // Values are trimmed only after validation; the password comes from the second field,
        // which verifyPassword has already shown equals the first.
        phone = etPhone.getText().toString().trim();
        verCode = etVerCode.getText().toString().trim();
        password = etPassword2.getText().toString();

        showWaitDialog("正在注册...");
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verCode", verCode);
        params.put("password", password);
        APIHelper apiHelper = new APIHelper();
        // The reply is delivered to handler, which closes the wait dialog opened above.
        apiHelper.getJson(0, "1", APIConstant.API_REGISTER_PHONE, params, new APIHelper.CommonCallback(handler), null);
    }

}
