/*
 * Resets a password from a phone number, an SMS code and a new password typed twice. Tapping the
 * code button checks the phone, posts a signed send-code request and starts a 60-second countdown
 * that keeps the button disabled. Tapping confirm checks every field and posts phone, code and
 * password. APIHelper routes the replies to handler2 for the code and to handler for the change. A
 * successful change returns the phone to the caller with RESULT_OK and closes the screen.
 */
package com.raltaro.wisdomcity.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.entity.user.LoginUserBean;
import com.raltaro.wisdomcity.utils.APIHelper;
import android.os.CountDownTimer;
import com.raltaro.wisdomcity.utils.MD5Utils;
import com.raltaro.wisdomcity.utils.Utils;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordActivity extends BaseActivity {
	private CommonNavigationBar commonNavigationBar;
	private EditText etPhone;
	private EditText etVerCode;
    private EditText etPassword1;
    private EditText etPassword2;
	private Button btnVerCode;
	private Button btnSure;

	/**
	 * Set from the input just before each request; the change handler puts it in the result
	 * intent, so it must hold the phone that was sent.
	 */
	private String phone = "";
	private String verCode = "";
	private String password = "";

	private final static String md5_salt = "SIGN_SALT_PLACEHOLDER";
	
	private AlertDialog alertDialog;

    private List<LoginUserBean> dataBeanList = null;
	
	File sessionFile = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password);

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

		Utils.sHA1(getApplicationContext());
		
		init();
	}
	
	private void init() {
		//短信验证定时器
		final CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				btnVerCode.setText(millisUntilFinished/1000+"秒");
			}
			@Override
			public void onFinish() {
				btnVerCode.setEnabled(true);
				btnVerCode.setText("获取验证码");
			}
		};
		//获取短信验证按钮监听
		btnVerCode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				verCode = etVerCode.getText().toString();

				if (!verifyPhone()) {
					return;
				}
				// The request goes out and the countdown starts without waiting for a reply, so
				// the button stays disabled for the full minute even if sending fails.
				getPhoneCode();
				btnVerCode.setEnabled(false);
				timer.start();
			}
		});

	}
	/**
	 * 验证填写手机
	 * @return
	 */
	private boolean verifyPhone(){
		// Checks the raw, untrimmed text, so spaces around a number make isMobileNO fail.
		if (TextUtils.isEmpty(etPhone.getText().toString())) {
			Toast.makeText(ForgetPasswordActivity.this, "请您输入手机号码", Toast.LENGTH_SHORT).show();
			return false;
		}else if (!isMobileNO(etPhone.getText().toString())) {			
			Toast.makeText(ForgetPasswordActivity.this, "手机号格式有误！", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}
	
	private boolean verifyVerCode(){
		if (TextUtils.isEmpty(etVerCode.getText().toString())) {
			Toast.makeText(ForgetPasswordActivity.this, "请您输入短信验证码", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	private boolean verifyPassword(){
        if (TextUtils.isEmpty(etPassword1.getText().toString())) {
            Toast.makeText(ForgetPasswordActivity.this, "请设置密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(etPassword2.getText().toString())) {
            Toast.makeText(ForgetPasswordActivity.this, "请确认密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Compared only after both fields are non-empty; the password sent is read from the second
        // field, which equals the first once this passes.
        if (!etPassword1.getText().toString().equals(etPassword2.getText().toString())) {
            Toast.makeText(ForgetPasswordActivity.this, "两次输入的密码不一样", Toast.LENGTH_SHORT).show();
            return false;
        }
	    return true;
    }

	private void getPhoneCode(){
		showWaitDialog("获取验证码");

		phone = etPhone.getText().toString();
		String sign = makeSign(phone);

		Map<String, Object> params = new HashMap<>();
		params.put("chkMobile", "app");
		params.put("mobile", phone);
		params.put("sign", sign);
		new APIHelper().getJson(0, "1", APIConstant.API_SendVerCodeUrl, params, new APIHelper.CommonCallback(handler2), null);
	}
	//获取验证码
	private APIHelper.UIActivityHandler handler2 = new APIHelper.UIActivityHandler(this) {
		@Override
		public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {
			try {
				JSONObject param = new JSONObject(body);
				param.getString("data");
				boolean success = param.getBoolean("success");
				if(success){
                    showToast(param.getString("message"), Toast.LENGTH_SHORT, Gravity.CENTER);
				}else{
                    showToast(param.getString("message"), Toast.LENGTH_SHORT, Gravity.CENTER);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				hideWaitDialog();
			}
		}
	};

	/**
	 * 修改密码
	 */
	private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {

		@Override
		public void onRequestSuccess(int statusCode, Response response,
										Object tag, String body,
										Map<String, Object> params) {
			JSONObject param;
			try {
				param = new JSONObject(body);
				Boolean success = param.getBoolean("success");
				String message = param.getString("message");
				// On success the phone goes back to the calling activity through setResult before
				// finish, so the caller receives it in its result data.
				if(success){
					Intent intent = new Intent();
					intent.putExtra("phone",phone);
					setResult(RESULT_OK,intent);
					finish();

                } else {
                    showToast(message, Toast.LENGTH_SHORT, Gravity.CENTER);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}finally{
				hideWaitDialog();
			}
		}

        // Overrides APIHelper's parse-error hook for the change request: hides the wait dialog and
        // shows a fixed phone-or-code message instead of any server text.
        @Override
        public void onInnerRequestParseError(int statusCode, Response response, Exception e, Map<String, Object> params) {
            hideWaitDialog();
            showToast("手机号或验证码错误", Toast.LENGTH_SHORT, Gravity.CENTER);
        }
    };
	/**
	 * 验证手机号码
	 * @param mobile
	 * @return
	 */
	public static boolean isMobileNO(String mobile){
		if(TextUtils.isEmpty(mobile)){
			return false;
		}
		// matches() needs the whole string to fit: 11 digits, a 1 and then a digit from 3 to 9.
		// For example, 13912345678 passes, while 12912345678 and any 12-digit string fail.
		String regex = "[1][3456789]\\d{9}";
		return mobile.matches(regex);
	}

	/**
	 * Gives the same sign for the same phone, since md5_salt is constant; the result is the sign
	 * parameter of the send-code request.
	 */
	private static String makeSign(String mobile) {
		// md5(md5_salt) + mobile
		return makeMd5(MD5Utils.md5(md5_salt) + mobile);
	}

	/**
	 * The final value hashes a string built around the first hash; the substring calls throw
	 * unless MD5Utils.md5 returns at least 16 characters.
	 */
	private static String makeMd5(String mobile) {
		String md5 = MD5Utils.md5(mobile);
		// md5前16位 + key + md5后16位
		String sign = MD5Utils.md5(md5.substring(0, 16) + mobile + md5.substring(16));
		return sign;
	}

	@Override
	public void onClick(View v) {
		// Shared handler for the views registered with this in onCreate: the back icon closes the
		// screen and btnSure starts the change, while the code button has its own listener in
		// init.
		switch (v.getId()) {
			case R.id.iv_left:
				finish();
				break;
			case R.id.btnSure:
				sureAction();
				break;
		}
	}

	private void sureAction() {
		if (!verifyPhone()) {
			return;
		}
		if (!verifyVerCode()) {
			return;
		}
		if (!verifyPassword()) {
			return;
		}

		// Phone and code are trimmed here, after they were validated as raw text.
		phone = etPhone.getText().toString().trim();
		verCode = etVerCode.getText().toString().trim();
		password = etPassword2.getText().toString();
		showWaitDialog("正在修改...");
		Map<String, Object> params = new HashMap<>();
		params.put("phone", phone);
		params.put("verCode", verCode);
		params.put("password", password);
		new APIHelper().getJson(0, "1", APIConstant.API_CHANGE_PASSWORD, params, new APIHelper.CommonCallback(handler), null);
	}

}
