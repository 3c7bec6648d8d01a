/*
 * Binds a phone number through a two-step SMS flow. Tapping the code button checks the phone,
 * posts it with a hash-derived sign to the send-code endpoint and starts a 60-second countdown
 * that keeps the button disabled. Tapping confirm checks phone and code, posts both to the URL
 * from bindUrl and, on success, requests the user profile into the shared PublicVariable.USER_INFO
 * and closes. Each request reports to its own UIActivityHandler field, and the send and bind
 * handlers hide the wait dialog shown before their request.
 */
package com.raltaro.wisdomcity.ui.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.entity.user.LoginUserBean;
import com.raltaro.wisdomcity.utils.APIHelper;
import android.os.CountDownTimer;
import com.raltaro.wisdomcity.utils.MD5Utils;
import com.raltaro.wisdomcity.utils.PublicVariable;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class BindAccountActivity extends BaseActivity {

    @BindView(R.id.commonNavigationBar)
    CommonNavigationBar commonNavigationBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPhoneTitle)
    TextView tvPhoneTitle;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.llUsername)
    RelativeLayout llUsername;
    @BindView(R.id.lineUsername)
    View lineUsername;
    @BindView(R.id.tvVercodeTitle)
    TextView tvVercodeTitle;
    @BindView(R.id.etVerCode)
    EditText etVerCode;
    @BindView(R.id.btnVerCode)
    Button btnVerCode;
    @BindView(R.id.llVercode)
    RelativeLayout llVercode;
    @BindView(R.id.lineVercode)
    View lineVercode;
    @BindView(R.id.btnSure)
    Button btnSure;

    private String phone = "";
    private String verCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_account);
        ButterKnife.bind(this);

        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);
        commonNavigationBar.tv_title.setText("绑定手机");

        // init must run after ButterKnife.bind, since it attaches a listener to btnVerCode, which
        // stays null until binding.
        init();
    }

    @OnClick(R.id.btnSure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSure:
                sureAction();
                break;
        }
    }

    private void init() {

        /**
         * 创建CountDownTimer实例，参数1是总时长，参数2是间隔时长，单位都是毫秒
         */
        CountDownTimer timer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates the remaining time, so 59,400 ms left shows as "59秒".
                btnVerCode.setText((millisUntilFinished / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                // Re-enabling here is the only way back to a clickable button. Keeping it disabled
                // until then also stops the same timer from being started twice.
                btnVerCode.setEnabled(true);
                btnVerCode.setText("获取验证码");
            }
        };

        /**
         * 注册一个点击事件响应开始倒计时
         */
        btnVerCode.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                verCode = etVerCode.getText().toString();
                // An empty or malformed phone stops here with a toast, so no request is sent and
                // the countdown does not start.
                if (!verifyPhone()) return;
                getPhoneCode();
                // The button is locked and the timer started as soon as getPhoneCode returns,
                // without looking at the send result. A failed send still locks the button for the
                // full 60 seconds.
                btnVerCode.setEnabled(false);
                timer.start();
            }
        });
    }

    /**
     * Checks the raw, untrimmed field text, so leading or trailing spaces make an otherwise valid
     * number fail the format check.
     */
    private boolean verifyPhone() {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            Toast.makeText(BindAccountActivity.this, "请您输入手机号码", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!isMobileNO(etPhone.getText().toString())) {
            Toast.makeText(BindAccountActivity.this, "手机号格式有误！", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private boolean verifyVerCode() {
        if (TextUtils.isEmpty(etVerCode.getText().toString())) {
            Toast.makeText(BindAccountActivity.this, "请您输入短信验证码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Saves the raw phone text into the phone field and sends it with its sign. handler2 then
     * shows the server's message and hides the wait dialog.
     */
    private void getPhoneCode() {
        showWaitDialog("获取验证码");
        this.phone = etPhone.getText().toString();
        String sign = makeSign(phone);
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("sign", sign);
        new APIHelper().getJson(0, "1", APIConstant.API_SendVerCodeUrl, map, new APIHelper.CommonCallback(handler2), null);
    }

    /**
     * matches requires the whole string to fit: 11 digits, the first 1 and the second 3 to 9. For
     * example 13800000000 passes, 12800000000 fails on its second digit, and a 12-digit string
     * fails on length.
     */
    public static boolean isMobileNO(String mobile) {
        if (TextUtils.isEmpty(mobile)) return false;
        else return mobile.matches("[1][3456789]\\d{9}");//总共11位
    }

    /**
     * Builds the sign in steps. First, md5 of a fixed key followed by the phone gives sign1, and
     * md5 of sign1 gives sign2. Then sign1 is spliced between sign2's first 16 characters and the
     * rest, and that string is hashed once more.
     */
    private static String makeSign(String phone) {
        final String key = "wertyuisdfghjkzxcvbnm";
        String sign1 = MD5Utils.md5(key) + phone;
        String sign2 = MD5Utils.md5(sign1);
        String sign3 = sign2.substring(0, 16) + sign1 + sign2.substring(16);
        String sign = MD5Utils.md5(sign3);
        return sign;
    }

    /**
     * Success and failure both toast the server's message. A body missing data, success or message
     * throws JSONException, which is only printed, and the finally block still hides the dialog.
     */
    private APIHelper.UIActivityHandler handler2 = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {

            JSONObject responseJson;
            try {
                responseJson = new JSONObject(body);
                String dataStr = responseJson.getString("data");
                boolean success = responseJson.getBoolean("success");
                if (success) {
                    showToast(responseJson.getString("message"), Toast.LENGTH_SHORT, Gravity.CENTER);
                } else {
                    showToast(responseJson.getString("message"), Toast.LENGTH_SHORT, Gravity.CENTER);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                hideWaitDialog();
            }
        }
    };

    /**
     * Checks run on untrimmed text and trimming happens afterwards. So a code made only of spaces
     * passes verifyVerCode and is sent as an empty string.
     */
    private void sureAction() {
        if (!verifyPhone()) return;
        if (!verifyVerCode()) return;

        this.phone = etPhone.getText().toString().trim();
        this.verCode = etVerCode.getText().toString().trim();

        showWaitDialog("正在绑定...");
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verCode", verCode);
        new APIHelper().getJson(0, "1", bindUrl(), map, new APIHelper.CommonCallback(handler), null);
    }

    /** The binding call: the WeChat mini-program account. */
    protected String bindUrl() {
        // Supplies the endpoint that sureAction posts phone and verCode to. Overriding it changes
        // only the target URL, not the parameters or the reply handling.
        return APIConstant.API_BIND_ACCOUNT_MINI_WX;
    }

    /**
     * On success it starts the profile request and finishes the activity at once, without waiting
     * for that reply. On failure it toasts the server's message.
     */
    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {
            JSONObject responseJson;
            try {
                responseJson = new JSONObject(body);
                Boolean success = responseJson.getBoolean("success");
                String message = responseJson.getString("message");
                if (success) {
                    getUserInfo();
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

    /**
     * Sends an empty parameter map. handlerUser stores whatever the reply's data holds.
     */
    private void getUserInfo() {
        Map<String, Object> map = new HashMap<>();
        new APIHelper().getJson(0, "1",
                APIConstant.API_GET_USER_INFO, map, new APIHelper.CommonCallback(handlerUser), null);
    }

    /**
     * Replaces the shared PublicVariable.USER_INFO with the parsed data object. If the body is not
     * JSON or lacks data, the JSONException is printed and the previous value stays.
     */
    private APIHelper.UIActivityHandler handlerUser = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {
            JSONObject responseJson;
            String dataStr;
            try {
                responseJson = new JSONObject(body);
                dataStr = responseJson.getString("data");
                PublicVariable.USER_INFO = new Gson().fromJson(dataStr, new TypeToken<LoginUserBean>() {
                }.getType());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
}
