/*
 * Runs a two-step phone-number change screen: the logged-in user's phone is shown read-only, an
 * SMS code is requested for it, and sending that phone with its code to the old-phone check
 * endpoint opens ChangePhoneNextActivity on success. Each "get code" button checks its phone
 * field, sends a signed request to the same send-code endpoint and starts its own 60-second
 * countdown that keeps the button disabled. Server replies arrive in three UIActivityHandler
 * fields, each parsing the JSON "success" and "message" keys and closing the wait dialog opened
 * before the request. The isCheckPhone flag is set only when the old-phone check succeeds, and it
 * gates the request for a code to the new phone.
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

public class ChangePhoneActivity extends BaseActivity {
    private CommonNavigationBar commonNavigationBar;
    private Button btnVerCode, btnNewVerCode;
    private Button btnSure;
    private TextView etPhone;
    private EditText etNewPhone;
    private EditText etVerCode, etNewVerCode;
    private EditText etPassword1, etPassword2;
    /**
     * Holds the last values read from the old-phone fields; getPhoneCode and sureAction overwrite
     * them before each request.
     */
    private String phone = "", verCode = "";
    private String password = "";
    private String phoneNew = "", verCodeNew = "";
    /**
     * Boxed flag, starts false; only the old-phone check handler sets it true, and getPhoneCodeNew
     * sends nothing until then.
     */
    private Boolean isCheckPhone = false;
    private List<LoginUserBean> dataBeanList = null;

    File sessionFile = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_phone);
        commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        // The back icon routes through this activity's onClick, which finishes the screen.
        commonNavigationBar.iv_left.setOnClickListener(this);
        commonNavigationBar.tv_title.setText("验证旧手机号");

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

        etPhone.setText(PublicVariable.USER_INFO.getPhone());
        // The field is locked only when the stored phone is non-null and non-empty; otherwise it
        // stays focusable, showing empty text.
        if(PublicVariable.USER_INFO.getPhone() != null) {
            if (!"".equals(PublicVariable.USER_INFO.getPhone())) {
                etPhone.setText(PublicVariable.USER_INFO.getPhone() != null ? PublicVariable.USER_INFO.getPhone() : "");
                etPhone.setFocusable(false);
                etPhone.setFocusableInTouchMode(false);
            }
        }
        // Both setup methods attach listeners to the buttons found above, so they must run after
        // the findViewById calls.
        init();
        initNewCode();


    }

    private void init() {
        // Counts down 60000 ms in 1000 ms ticks; integer division shows whole seconds, e.g. 59400
        // ms left gives 59 "秒".
        CountDownTimer timer = new CountDownTimer(60000, 1000) {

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
        //获取验证码
        btnVerCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verCode = etVerCode.getText().toString();
                //验证手机号码
                if (!verifyPhone()) {
                    return;
                }
                //验证通过，分配验证码
                getPhoneCode();
                // The button stays disabled until onFinish re-enables it, which blocks repeat
                // requests for 60 seconds; the one timer instance is restarted on each later
                // click.
                btnVerCode.setEnabled(false);
                timer.start();
            }
        });
    }
    private void initNewCode() {
        CountDownTimer timerNewCode = new CountDownTimer(60000, 1000) {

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
        //获取验证码
        btnNewVerCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verCodeNew = etNewVerCode.getText().toString();
                //验证手机号码
                if (!verifyPhoneNew()) {
                    return;
                }
                //验证通过，分配验证码
                getPhoneCodeNew();
                btnNewVerCode.setEnabled(false);
                timerNewCode.start();
            }
        });
    }
    //验证手机号码
    private boolean verifyPhone() {
        // Emptiness is checked first so an empty field gets its own message rather than the format
        // error.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            Toast.makeText(ChangePhoneActivity.this, "请您输入手机号码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!isMobileNO(etPhone.getText().toString())) {
            Toast.makeText(ChangePhoneActivity.this, "手机号格式有误！", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    //验证验证码
    private boolean verifyVerCode() {
        if (TextUtils.isEmpty(etVerCode.getText().toString())) {
            Toast.makeText(ChangePhoneActivity.this, "请您输入短信验证码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    //验证手机号码新
    private boolean verifyPhoneNew() {
        if (TextUtils.isEmpty(etNewPhone.getText().toString())) {
            Toast.makeText(ChangePhoneActivity.this, "请您输入手机号码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!isMobileNO(etNewPhone.getText().toString())) {
            Toast.makeText(ChangePhoneActivity.this, "手机号格式有误！", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    //验证验证码新
    private boolean verifyVerCodeNew() {
        if (TextUtils.isEmpty(etNewVerCode.getText().toString())) {
            Toast.makeText(ChangePhoneActivity.this, "请您输入短信验证码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    //验证密码
    private boolean verifyPassword() {
        // Checks stop at the first failure in this order: first field empty, second field empty,
        // then a mismatch, each with its own toast.
        if (TextUtils.isEmpty(etPassword1.getText().toString())) {
            Toast.makeText(ChangePhoneActivity.this, "请设置密码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etPassword2.getText().toString())) {
            Toast.makeText(ChangePhoneActivity.this, "请确认密码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!etPassword1.getText().toString().equals(etPassword2.getText().toString())) {
            Toast.makeText(ChangePhoneActivity.this, "两次输入的密码不一样", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    /**
     * Handles the reply to the old-phone send-code request; both branches show the server's
     * message.
     */
    private APIHelper.UIActivityHandler handler2 = new APIHelper.UIActivityHandler(this) {

        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String result,
                                     Map<String, Object> params) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // The value is discarded, but getString throws JSONException when "data" is
                // absent, which skips the toast; the finally block still closes the dialog.
                jsonObject.getString("data");
                boolean success = jsonObject.getBoolean("success");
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

    /**
     * Handles the reply to the new-phone send-code request the same way handler2 does.
     */
    private APIHelper.UIActivityHandler handlerNew = new APIHelper.UIActivityHandler(this) {

        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String result,
                                     Map<String, Object> params) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                jsonObject.getString("data");
                boolean success = jsonObject.getBoolean("success");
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

    //获取短信验证码
    private void getPhoneCode() {
        showWaitDialog("获取验证码");
        //1.取得手机号
        phone = etPhone.getText().toString();

        //2.生成sign参数
        String sign = makeSign(phone);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // Only the old-phone code request carries "chkMobile"; the new-phone request sends just
        // mobile and sign.
        paramMap.put("chkMobile", "app");
        paramMap.put("mobile", phone);
        paramMap.put("sign", sign);

        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0, "1", APIConstant.API_SendVerCodeUrl, paramMap,
                new APIHelper.CommonCallback(handler2), null);
    }

    //获取短信验证码
    private void getPhoneCodeNew() {
        // Returns before showing the wait dialog, so no dialog is left open when nothing is sent.
        if (!isCheckPhone) {
            return;
        }

        showWaitDialog("获取验证码");
        //1.取得手机号
        phoneNew = etNewPhone.getText().toString();

        //2.生成sign参数
        String sign = makeSign(phoneNew);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("mobile", phoneNew);
        paramMap.put("sign", sign);

        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0, "1", APIConstant.API_SendVerCodeUrl, paramMap,
                new APIHelper.CommonCallback(handlerNew), null);
    }

    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles))
            return false;
        // matches() must cover the whole string: "13812345678" passes, "12812345678" fails on the
        // second digit, and any length other than 11 fails.
        String telRegex = "[1][3456789]\\d{9}";//"[1]"代表第1位为数字1，"[3456789]"代表第二位可以为3、4、5、6、7、8、9中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        return mobiles.matches(telRegex);
    }

    //生成签名
    private static String makeSign(String mobile) {
        String key = MD5Utils.md5("SIGN_KEY_PLACEHOLDER");
        String code = key + mobile;
        String signStrTmp = MD5Utils.md5(code); //16进制String类型的字符串
        String signStr = MD5Utils.md5(signStrTmp.substring(0, 16) + code + signStrTmp.substring(16));
        return signStr;

    }

    @Override
    public void onClick(View v) {
        // Only btnSure and the back icon reach here; the two code buttons have their own anonymous
        // listeners.
        switch (v.getId()) {
            case R.id.btnSure:
                sureAction();
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }

    private void sureAction() {
        //验证输入
        if (!verifyPhone()) {
            return;
        }
        if (!verifyVerCode()) {
            return;
        }
        //取得用户输入
        phone = etPhone.getText().toString().trim();
        verCode = etVerCode.getText().toString().trim();
        showWaitDialog("正在验证...");
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("phone", phone);
        paramMap.put("verCode", verCode);


        APIHelper apiHelper = new APIHelper();
        // handler is declared further down, but instance field initializers all run at
        // construction, before onCreate, so it is already set when this runs.
        apiHelper.getJson(0, "1", APIConstant.API_CHECK_OLD_PHONE, paramMap,
                new APIHelper.CommonCallback(handler), null);
    }


    /**
     * Handles the old-phone check reply; on success it moves on to the next step instead of
     * showing the message.
     */
    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {

        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String result,
                                     Map<String, Object> params) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // Unboxed in the if below; getBoolean itself throws JSONException if the key is
                // absent or not a boolean.
                Boolean success = jsonObject.getBoolean("success");
                String data = jsonObject.getString("message");
                if (success) {
                    // Set before leaving, so if the user comes back to this screen,
                    // getPhoneCodeNew will send its request.
                    isCheckPhone = true;
                    Intent i = new Intent(ChangePhoneActivity.this, ChangePhoneNextActivity.class);
                    startActivity(i);
                } else {
                    showToast(data, Toast.LENGTH_SHORT, Gravity.CENTER);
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

    private AlertDialog alertDialog;


}
