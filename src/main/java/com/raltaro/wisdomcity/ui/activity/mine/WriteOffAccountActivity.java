/*
 * Lets the logged-in user delete their account after confirming with an SMS code. onCreate binds
 * views, fills the phone field from PublicVariable.USER_INFO, arms the code button with a
 * 60-second countdown and builds a confirmation dialog; init() needs the bound button and
 * onViewClicked needs the built dialog. Requesting a code posts the phone and a salted MD5
 * signature. Submitting checks that the code field is non-empty and shows the dialog, whose
 * confirm button sends the phone and code to the write-off endpoint. On success the handler clears
 * the in-memory user and the stored userId, then closes the screen.
 */
package com.raltaro.wisdomcity.ui.activity.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrenex.zhxl.videoplay.utils.SPUtil;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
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

/**
 * @description 注销账号
 */
public class WriteOffAccountActivity extends BaseActivity {
    @BindView(R.id.commonNavigationBar)
    CommonNavigationBar commonNavigationBar;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.etPhone)
    TextView etPhone;
    @BindView(R.id.tvVerCode)
    TextView tvVerCode;
    @BindView(R.id.etVerCode)
    EditText etVerCode;
    @BindView(R.id.btnVerCode)
    Button btnVerCode;
    @BindView(R.id.rlVercode)
    RelativeLayout rlVercode;
    @BindView(R.id.rlSubmit)
    RelativeLayout rlSubmit;

    /**
     * Holds the last code read from the input; writeOffAccount re-reads it immediately before
     * sending.
     */
    private String verCode = "";

    /**
     * The confirmation dialog and its views are built once by initWriteOffAccountView and reused
     * for every submit.
     */
    private Dialog dialogWriteOffAccount;
    private TextView tvSureWriteOff;
    private TextView tvCancelWriteOff;
    private View viewWriteOffAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_off_account);
        ButterKnife.bind(this);

        // Returns the same view ButterKnife already bound, since both use
        // R.id.commonNavigationBar. Passing this as the listener requires BaseActivity to
        // implement View.OnClickListener.
        commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);
        commonNavigationBar.tv_title.setText("注销账号");

        // USER_INFO must be non-null here, because calling getPhone on a null user throws and the
        // screen cannot open.
        etPhone.setText(PublicVariable.USER_INFO.getPhone());

        init();

        initWriteOffAccountView();
    }

    private void initWriteOffAccountView() {
        dialogWriteOffAccount = new Dialog(this);
        // Inflated with a null parent, so layout params from the layout's root are not applied.
        // The transparent window background lets the layout's own background show through.
        viewWriteOffAccount = LayoutInflater.from(this).inflate(R.layout.dialog_write_off_account, null);
        tvSureWriteOff = viewWriteOffAccount.findViewById(R.id.tvSure);
        tvCancelWriteOff = viewWriteOffAccount.findViewById(R.id.tvCancel);
        dialogWriteOffAccount.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogWriteOffAccount.setContentView(viewWriteOffAccount);
        // Because the dialog is not cancelable, back presses and outside taps leave it open; only
        // the cancel button or a response handler dismisses it.
        dialogWriteOffAccount.setCancelable(false);

        tvSureWriteOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeOffAccount();
            }
        });
        tvCancelWriteOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogWriteOffAccount.dismiss();
            }
        });
    }

    private void init() {
        // Ticks once per second for 60 s. onTick shows whole seconds left by integer division,
        // e.g. 45300 ms remaining gives 45, shown as "45秒".
        final CountDownTimer timer = new CountDownTimer(60 * 1000, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnVerCode.setText(millisUntilFinished / 1000L + "秒");
            }

            @Override
            public void onFinish() {
                // This is the only place the button is re-enabled after a click, so this screen
                // can request at most one code per countdown.
                btnVerCode.setEnabled(true);
                btnVerCode.setText("获取验证码");
            }
        };
        btnVerCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verCode = etVerCode.getText().toString();
                getPhoneCode();
                // The button is disabled before the countdown starts, whether or not the request
                // later succeeds.
                btnVerCode.setEnabled(false);
                timer.start();
            }
        });
    }

    /**
     * 获取验证码接口
     */
    private void getPhoneCode() {
        showWaitDialog("获取验证码");
        String phone = PublicVariable.USER_INFO.getPhone();
        String sign = makeSign(phone);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("mobile", phone);
        params.put("sign", sign);
        new APIHelper().getJson(0, "1",
                APIConstant.API_SendVerCodeUrl, params, new APIHelper.CommonCallback(sendVerCodeHandler), null);
    }

    /**
     * Builds the signature in three steps. h1 is md5 of a fixed string with the phone appended,
     * and sign is md5(h1). The result is md5 of sign's first 16 characters, then h1, then the rest
     * of sign; sign must have at least 16 characters or substring throws.
     */
    private static String makeSign(String phone) {
        String sign;
        String md5 = MD5Utils.md5("SIGN_SALT_PLACEHOLDER");
        md5 = md5 + phone;
        sign = MD5Utils.md5(md5);
        return MD5Utils.md5(sign.substring(0, 16) + md5 + sign.substring(16));
    }

    /**
     * 验证验证码
     *
     * @return 验证码已填写时为 true
     */
    private boolean verifyVerCode() {
        // Only checks that something was typed; whether the code is correct is left to the
        // server's response.
        if (TextUtils.isEmpty(etVerCode.getText().toString())) {
            Toast.makeText(this, "请您输入短信验证码", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    private void writeOffAccount() {
        // Validates again even though onViewClicked did, because this method is reached from the
        // dialog's confirm button.
        verCode = etVerCode.getText().toString();
        if (!verifyVerCode()) {
            return;
        }

        showWaitDialog("正在注销...");
        // The parameters are named phone and verCode here, unlike the code request, which uses
        // mobile and sign.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("phone", PublicVariable.USER_INFO.getPhone());
        params.put("verCode", verCode);
        new APIHelper().getJson(0, "1", APIConstant.API_WRITE_OFF_ACCOUNT, params, new APIHelper.CommonCallback(writeOffHandler), null);
    }

    /**
     * 发送验证码接口处理类
     */
    private APIHelper.UIActivityHandler sendVerCodeHandler = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String resultStr, Map<String, Object> params) {
            try {
                JSONObject jsonRoot = new JSONObject(resultStr);
                // The value is read only for its effect: a response without "data" throws
                // JSONException, which skips both toasts while finally still hides the wait
                // dialog.
                jsonRoot.getString("data");
                boolean success = jsonRoot.getBoolean("success");
                if (success) {
                    String phoneNum = "";
                    String phone = PublicVariable.USER_INFO.getPhone();
                    // Masks the middle digits, so the phone must have at least 7 characters; e.g.
                    // 12345678901 becomes "123" + "****" + "8901" = "123****8901".
                    String start = phone.substring(0, 3);
                    String end = phone.substring(7, phone.length());
                    phoneNum = start + "****" + end;
                    showToast("向" + phoneNum + "发送验证码成功", Toast
                            .LENGTH_SHORT, Gravity.CENTER);
                } else {
                    String msg = jsonRoot.getString("message");
                    showToast(msg, Toast.LENGTH_SHORT, Gravity.CENTER);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                hideWaitDialog();
            }
        }
    };
    /**
     * 注销账号接口处理类
     */
    private APIHelper.UIActivityHandler writeOffHandler = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String resultStr, Map<String, Object> params) {
            try {
                JSONObject jsonRoot = new JSONObject(resultStr);
                Boolean success = jsonRoot.getBoolean("success");
                String message = jsonRoot.getString("message");
                if (success) {
                    //注销账号成功，清除用户信息
                    dialogWriteOffAccount.dismiss();
                    // Clears the session in memory and sets the stored userId to empty before
                    // finishing, so later reads of either see no logged-in user.
                    PublicVariable.USER_INFO = null;
                    SPUtil.setString(WriteOffAccountActivity.this, "userId", "");
                    Toast.makeText(WriteOffAccountActivity.this, "注销成功！", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    dialogWriteOffAccount.dismiss();
                    showToast(message, Toast.LENGTH_SHORT, Gravity.CENTER);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Dismissing again in finally covers the JSONException path; on the other paths
                // the dialog is already closed.
                dialogWriteOffAccount.dismiss();
                hideWaitDialog();
            }
        }

        @Override
        public void onInnerRequestParseError(int statusCode, Response response, Exception e, Map<String, Object> params) {
            // A response the helper cannot parse is reported as a wrong phone number or code. Only
            // the wait dialog is hidden here.
            hideWaitDialog();
            showToast("手机号或验证码错误", Toast.LENGTH_SHORT, Gravity.CENTER);
        }
    };

    @OnClick(R.id.rlSubmit)
    public void onViewClicked() {
        // Validation runs before the dialog opens, so an empty code never reaches the confirmation
        // step.
        verCode = etVerCode.getText().toString();
        if (!verifyVerCode()) {
            return;
        }

        dialogWriteOffAccount.show();
    }
}
