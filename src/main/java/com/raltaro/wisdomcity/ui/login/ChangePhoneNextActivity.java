/*
 * Lets a signed-in user move their account to a new mobile number: it shows the current number,
 * requests SMS codes for the current and the new number, and submits the new number with its code.
 * Each code button runs a validator, sends a signed request through APIHelper and then locks
 * itself for a 60-second countdown. The replies go to separate UI handlers that show the server
 * message and close the wait dialog. Confirming runs sureAction; on success the handler clears the
 * local session, asks the server to log out, opens the login screen with the new number and closes
 * this screen and the settings screens. PublicVariable.USER_INFO is read throughout, so it must be
 * non-null while the screen is in use.
 */
package com.raltaro.wisdomcity.ui.login;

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

import com.garrenex.zhxl.videoplay.utils.SPUtil;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.app.AppManager;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.entity.user.LoginUserBean;
import com.raltaro.wisdomcity.java.voip.Utils;
import com.raltaro.wisdomcity.ui.activity.setting.SettingActivity;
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

public class ChangePhoneNextActivity extends BaseActivity {
    private CommonNavigationBar commonNavigationBar;
    private TextView etPhone;
    private EditText etVerCode,etPassword1,etPassword2,etNewPhone,etNewVerCode;
    private Button btnVerCode,btnSure,btnNewVerCode;
    private String phone = "",verCode = "",password = "",phoneNew = "",verCodeNew = "";
    private Boolean isCheckPhone = false;
    private List<LoginUserBean> dataBeanList = null;
    private AlertDialog alertDialog;
    File sessionFile = null;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_next);
        commonNavigationBar = this.findViewById(R.id.commonNavigationBar);
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);
        commonNavigationBar.tv_title.setText("修改手机号");
        etPhone = findViewById(R.id.etPhone);
        etVerCode = findViewById(R.id.etVerCode);
        etPassword1 = findViewById(R.id.etPassword1);
        etPassword2 = findViewById(R.id.etPassword2);
        btnVerCode = findViewById(R.id.btnVerCode);
        btnSure = findViewById(R.id.btnSure);
        btnSure.setOnClickListener(this);
        etNewPhone = findViewById(R.id.etNewPhone);
        etNewVerCode = findViewById(R.id.etNewVerCode);
        btnNewVerCode = findViewById(R.id.btnNewVerCode);
        btnNewVerCode.setOnClickListener(this);
        // USER_INFO is dereferenced here without a check, so the screen needs a signed-in user;
        // the current number is locked against editing only when it is non-empty.
        etPhone.setText(PublicVariable.USER_INFO.getPhone());
        if(null != PublicVariable.USER_INFO.getPhone()){
            if(!"".equals(PublicVariable.USER_INFO.getPhone())){
                etPhone.setText(PublicVariable.USER_INFO.getPhone() != null ? PublicVariable.USER_INFO.getPhone() : "");
                etPhone.setFocusable(false);
                etPhone.setFocusableInTouchMode(false);
            }
        }
        // These run after the views are found because their listeners capture the buttons;
        // initNewCode replaces the listener set on btnNewVerCode above, so clicks on that button
        // never reach onClick.
        init();
        initNewCode();
    }

    private void init(){
        // 新建一个CountDownTimer对象
        final CountDownTimer timer = new android.os.CountDownTimer(60 * 1000,
                1000){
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
        // A code is requested only when verifyPhone passes; the button then stays disabled until
        // onFinish re-enables it, so at most one request goes out per 60 seconds.
        btnVerCode.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                verCode = etVerCode.getText().toString();
                if (!verifyPhone()) {
                    return;
                }
                getPhoneCode();
                btnVerCode.setEnabled(false);
                timer.start();
            }
        });
    }

    private void initNewCode(){
        // 新建一个CountDownTimer对象
        final CountDownTimer timerNewCode = new android.os.CountDownTimer(60 * 1000,
                1000){
            @Override
            public void onTick(long millisUntilFinished) {
                btnNewVerCode.setText(millisUntilFinished / 1000 + "秒");
            }
            @Override
            public void onFinish() {
                btnNewVerCode.setEnabled(true);
                btnNewVerCode.setText("获取验证码");
            }
        };
        btnNewVerCode.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                verCodeNew = etNewVerCode.getText().toString();
                // verifyPhoneNew also rejects the number already bound to the account, so no code
                // is sent for an unchanged number.
                if (!verifyPhoneNew()) {
                    return;
                }
                getPhoneCodeNew();
                btnNewVerCode.setEnabled(false);
                timerNewCode.start();
            }
        });
    }

    /**
     * 判断手机号是否为空，格式是否正确
     */
    private boolean verifyPhone() {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            Toast.makeText(this, "请您输入手机号码", Toast.LENGTH_SHORT).show();
            return false;
        }else if (!isMobileNO(etPhone.getText().toString())) {
            Toast.makeText(this, "手机号格式有误！", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 判断验证码为空
     */
    private boolean verifyVerCode() {
        if (TextUtils.isEmpty(etVerCode.getText().toString())) {
            Toast.makeText(this, "请您输入短信验证码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 判断新手机号是否为空，格式是否正确
     */
    private boolean verifyPhoneNew() {
        // Checks run in the order empty, same as the bound number, then format, and only the first
        // failure is shown; the text is compared as typed, without trimming.
        if (TextUtils.isEmpty(etNewPhone.getText().toString())) {
            Toast.makeText(this, "请您输入手机号码", Toast.LENGTH_SHORT).show();
            return false;
        }else if( etNewPhone.getText().toString().equals(PublicVariable.USER_INFO.getPhone()) ){
            Toast.makeText(this, "该手机号码与您已绑定的号码相同，无法进行更换", Toast.LENGTH_SHORT).show();
            return false;
        }else if( !isMobileNO(etNewPhone.getText().toString()) ){
            Toast.makeText(this, "手机号格式有误！", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 判断验证码为空
     */
    private boolean verifyVerCodeNew() {
        if (TextUtils.isEmpty(etNewVerCode.getText().toString())) {
            Toast.makeText(this, "请您输入短信验证码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 判断密码是否设置成功
     */
    private boolean verifyPassword() {
        if (TextUtils.isEmpty(etPassword1.getText().toString())){
            Toast.makeText(this, "请设置密码", Toast.LENGTH_SHORT).show();
            return false;
        }else if(TextUtils.isEmpty(etPassword2.getText().toString())){
            Toast.makeText(this, "请确认密码", Toast.LENGTH_SHORT).show();
            return false;
        }else if(!etPassword1.getText().toString().equals(etPassword2.getText().toString())){
            Toast.makeText(this, "两次输入的密码不一样", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 获取原手机号短信验证码
     */
    private void getPhoneCode(){
        // The request for the current number also carries chkMobile=app, which the request for the
        // new number leaves out; both are signed over the number alone.
        showWaitDialog("获取验证码");
        phone = etPhone.getText().toString();
        String sign = makeSign(phone);
        Map<String, Object> map = new HashMap();
        map.put("chkMobile","app");
        map.put("mobile",phone);
        map.put("sign",sign);
        new APIHelper().getJson(0, "1", APIConstant.API_SendVerCodeUrl, map, new APIHelper.CommonCallback(handler2), null);
    }

    /**
     * 获取新手机号短信验证码
     */
    private void getPhoneCodeNew(){
        showWaitDialog("获取验证码");
        phoneNew = etNewPhone.getText().toString();
        String sign = makeSign(phoneNew);
        Map<String, Object> map = new HashMap();
        map.put("mobile",phoneNew);
        map.put("sign",sign);
        new APIHelper().getJson(0, "1", APIConstant.API_SendVerCodeUrl, map, new APIHelper.CommonCallback(handlerNew), null);
    }

    private APIHelper.UIActivityHandler handler2 = new APIHelper.UIActivityHandler<ChangePhoneNextActivity>(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {
            try {
                // A missing data or success key throws JSONException and skips the toast, but the
                // finally block still closes the wait dialog opened in getPhoneCode; either
                // outcome shows the server message.
                JSONObject jsonObject = new JSONObject(body);
                jsonObject.getString("data");
                boolean isSuccess = jsonObject.getBoolean("success");
                if(isSuccess){
                    showToast(jsonObject.getString("message"), Toast.LENGTH_SHORT, Gravity.CENTER);
                }else {
                    showToast(jsonObject.getString("message"), Toast.LENGTH_SHORT, Gravity.CENTER);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }finally {
                hideWaitDialog();
            }
        }
    };

    private APIHelper.UIActivityHandler handlerNew = new APIHelper.UIActivityHandler<ChangePhoneNextActivity>(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {
            try {
                // Handled the same way as handler2, closing the dialog opened in getPhoneCodeNew.
                JSONObject jsonObject = new JSONObject(body);
                jsonObject.getString("data");
                boolean isSuccess = jsonObject.getBoolean("success");
                if(isSuccess){
                    showToast(jsonObject.getString("message"), Toast.LENGTH_SHORT, Gravity.CENTER);
                }else {
                    showToast(jsonObject.getString("message"), Toast.LENGTH_SHORT, Gravity.CENTER);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }finally {
                hideWaitDialog();
            }
        }
    };

    /**
     * Requires exactly 11 digits with a leading 1 and a second digit from 3 to 9, since matches
     * tests the whole string: 13812345678 passes, while 12812345678 and the 10-digit 1381234567
     * fail; null or empty returns false before the regex runs.
     */
    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        }else {
            String telRegex = "[1][3456789]\\d{9}";
            return mobiles.matches(telRegex);
        }
    }
    // 生成签名
    private static String makeSign(String mobile) {
        // Hashes a salt digest joined with the number, places that joined text between the two
        // halves of its own digest split at character 16, and hashes the result once more, so the
        // digest must be at least 16 characters long.
        String mine = MD5Utils.md5("YOUR_SIGN_SALT");
        String str = mine + mobile;
        String finger = MD5Utils.md5(str);
        String sign = finger.substring(0, 16) + str
                + finger.substring(16);
        sign = MD5Utils.md5(sign);
        return sign;
    }
    @Override
    public void onClick(View v) {
        // Only the back icon and the confirm button arrive here; both code buttons have their own
        // listeners.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btnSure:
                sureAction();
                break;
            default:
                break;
        }
    }
    private void sureAction(){
        // Only the new number and its code are checked before submitting; both values are trimmed
        // after validation and sent as phone and verCode.
        if (!verifyPhoneNew()) {
            return;
        }
        if (!verifyVerCodeNew()) {
            return;
        }
        phoneNew = etNewPhone.getText().toString().trim();
        verCodeNew = etNewVerCode.getText().toString().trim();
        showWaitDialog("正在修改...");
        Map<String, Object> map = new HashMap();
        map.put("phone",phoneNew);
        map.put("verCode",verCodeNew);
        new APIHelper().getJson(0, "1", APIConstant.API_UPD_NEW_PHONE, map, new APIHelper.CommonCallback(handler), null);
    }


    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler<ChangePhoneNextActivity>(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {
            try {
                JSONObject jsonObject = new JSONObject(body);
                Boolean isSuccess = jsonObject.getBoolean("success");
                String message = jsonObject.getString("message");
                // The local session is cleared before the server logout is sent; the login screen
                // then opens with the new number in the phone extra, and ChangePhoneActivity,
                // SettingActivity and this activity are finished so Back cannot return to them.
                if(isSuccess){
                    //退出
                    logout();
                    logoutAccount();
                    Intent intent = new Intent(ChangePhoneNextActivity.this, LoginUserActivity.class);
                    intent.putExtra("phone",phoneNew);
                    startActivity(intent);
                    AppManager.getAppManager().finishActivity(ChangePhoneActivity.class);
                    AppManager.getAppManager().finishActivity(SettingActivity.class);
                    finish();
                }else{
                    showToast(message, Toast.LENGTH_SHORT, Gravity.CENTER);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }finally {
                hideWaitDialog();
            }
        }
        @Override
        public void onInnerRequestParseError(int statusCode, Response response, Exception e, Map<String, Object> params) {
            // Closes the wait dialog and reports a wrong number or code for any failure that
            // reaches this callback.
            hideWaitDialog();
            showToast("手机号或验证码错误", Toast.LENGTH_SHORT, Gravity.CENTER);
        }
    };

    public void logout(){
        // When Utils.isFloat is set the whole local logout is skipped, leaving the token file,
        // USER_INFO and userId in place.
        if(Utils.isFloat){
            return;
        }
        // Deletes the stored token file, then nulls USER_INFO and blanks userId; after this any
        // method here that reads USER_INFO would throw.
        sessionFile = new File(getFilesDir(), "token.txt");
        if (sessionFile != null && sessionFile.exists()){
            sessionFile.delete();
        }
        PublicVariable.USER_INFO = null;
        SPUtil.setString(this, "userId", "");
    }


    private void logoutAccount() {
        Map<String, Object> map = new HashMap();
        // Sends an empty parameter map; the reply goes to handlerLogout.
        new APIHelper().getJson(0, "1", APIConstant.API_LOGOUT, map, new APIHelper.CommonCallback(handlerLogout), null);
    }

    private APIHelper.UIActivityHandler handlerLogout = new APIHelper.UIActivityHandler<ChangePhoneNextActivity>(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {
            try {
                // The reply is only parsed, and the success flag is read and discarded, so the
                // outcome of the server logout changes nothing on this screen.
                JSONObject jsonObject = new JSONObject(body);
                jsonObject.getBoolean("success");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
}
