/*
 * Runs a phone-and-password sign-in screen. At start it fills the fields from a saved text file,
 * then checks the input when the user taps login. It then rewrites or deletes that file depending
 * on the checkbox and posts the credentials through APIHelper. On success the login handler stores
 * a bearer token in PublicVariable, opens MainActivity and sends a second request whose handler
 * parses the user object into PublicVariable.USER_INFO. The forget-password and register screens
 * are opened for a result, so the phone number they hand back is put into the phone field.
 */
package com.raltaro.zhps.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.zhps.MainActivity;
import com.raltaro.zhps.P2P;
import com.raltaro.zhps.R;
import com.raltaro.zhps.base.BaseActivity;
import com.raltaro.zhps.constants.APIConstant;
import com.raltaro.zhps.entity.user.LoginUserBean;
import com.raltaro.zhps.ui.ForgetPasswordActivity;
import com.raltaro.zhps.ui.RegisterActivity;
import com.raltaro.zhps.ui.event.DoubleClickExitHelper;
import com.raltaro.zhps.utils.APIHelper;
import com.raltaro.zhps.utils.PublicVariable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login activity whose layout comes from getLayoutId and whose views are wired in onInitView; the
 * activity itself is the click listener for the login button and the three text links, and onClick
 * dispatches by view id.
 */
public class LoginUserActivity extends BaseActivity {

    public String tag = "sample_user";

    //注册返回请求码
    public static int RequestCodeLogin = 1001;

    //用户输入框
    private EditText etPhone;

    //密码输入框
    private EditText etPassword;

    //登录按钮
    private Button buttonLogin;

    //显示密码按钮
    private Button btn_password_change;

    //隐私政策
    private TextView tvPrivacyPolicy;

    //忘记密码
    private TextView tvForget;

    //注册
    private TextView tvRegister;

    private Context mContext;

    private DoubleClickExitHelper mDoubleClickExit;

    /**
     * Trimmed phone captured by loginAction and sent as the "phone" parameter; onActivityResult
     * also overwrites it with the phone returned by another screen.
     */
    private String userName;

    /**
     * Taken untrimmed, so leading or trailing spaces are both saved to the file and sent to the
     * server.
     */
    private String password;

    private List<LoginUserBean> dataBeanList = null;

    //密码显示与隐藏
    private boolean isHidePwd = true;
    /**
     * Remember-password checkbox; its state decides whether loginAction writes info.txt or deletes
     * it, and load restores it from the file's third field.
     */
    private CheckBox checkboxPassword;

    /**
     * Set by load to info.txt in the app files directory; the delete branch of loginAction uses
     * this value, which load assigns in onInitData before any click can happen.
     */
    File file = null;
    File offlineFile = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_user_password;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        etPhone = findViewById(R.id.etPhone);
        etPassword = findViewById(R.id.etPassword);
        buttonLogin = findViewById(R.id.btnLogin);
        btn_password_change = findViewById(R.id.btn_password_change);

        buttonLogin.setOnClickListener(this);
        // Created here and consumed by onKeyDown for back-key handling.
        mDoubleClickExit = new DoubleClickExitHelper(this);

        btn_password_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // isHidePwd starts true, so the first tap reveals the text and shows the eye-see
                // icon, and the next tap masks it again.
                isHidePwd = !isHidePwd;
                if (isHidePwd) {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    btn_password_change.setBackground(getResources().getDrawable(R.drawable.icon_eye_no_see));
                } else {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    btn_password_change.setBackground(getResources().getDrawable(R.drawable.icon_eye_see));
                }
                etPassword.postInvalidate();

            }
        });

        checkboxPassword = findViewById(R.id.checkboxPassword);
        tvPrivacyPolicy = findViewById(R.id.tvPrivacyPolicy);
        tvForget = findViewById(R.id.tvForget);
        tvRegister = findViewById(R.id.tvRegister);
        tvPrivacyPolicy.setOnClickListener(this);
        tvForget.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        try {
            // IOException from reading or closing the file is only printed, so the screen still
            // opens with empty fields.
            load();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnLogin:
                loginAction();
                break;
            case R.id.tvForget://忘记密码
                Intent in = new Intent(this, ForgetPasswordActivity.class);
                // Forget-password and register share one request code, so onActivityResult treats
                // a phone returned by either the same way.
                startActivityForResult(in,RequestCodeLogin);
                break;
            case R.id.tvRegister://注册
                Intent intent = new Intent(this, RegisterActivity.class);
                startActivityForResult(intent,RequestCodeLogin);
                break;
            case R.id.tvPrivacyPolicy:
                //隐私政策
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                break;
        }
    }

    /**
     * 加载账号密码
     */
    public void load() throws IOException {
        //读取已保存的账号信息
        file = new File(getFilesDir(), "info.txt");
        // With no saved file the fields stay empty and the checkbox keeps its layout default.
        if (file.exists()) {
            FileInputStream inputStream = null;
            BufferedReader bufReader = null;
            try {
                inputStream = new FileInputStream(file);

                bufReader = new BufferedReader(new InputStreamReader(inputStream));

                // The file holds one line in the form phone##password##flag, as written by
                // loginAction.
                String info = bufReader.readLine();
                // Splitting on the first and last "##" lets the password contain "##":
                // "13812345678##ab##cd##Y" gives first=11 and last=19, so phone "13812345678",
                // password "ab##cd", flag "Y".
                int first = info.indexOf("##"), last = info.lastIndexOf("##");
                String[] strings = {info.substring(0, first), info.substring(first + 2, last), info.substring(last + 2)};
                etPhone.setText(strings[0]);
                etPassword.setText(strings[1]);
                // Only the exact text "Y" checks the box; any other flag clears it.
                if (strings[2].equals("Y")) {
                    checkboxPassword.setChecked(true);
                } else {
                    checkboxPassword.setChecked(false);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (bufReader != null) {
                    // Closing the reader also closes the wrapped FileInputStream.
                    bufReader.close();
                }
            }
        }
    }


    /**
     * 方法描述：判断手机号格式是否正确
     *
     * @param mobiles
     * @return boolean
     * @see LoginUserActivity
     */
    public static boolean isMobileNO(String mobiles) {

        //11位数字，以1开头，第二位为3-9
        if (TextUtils.isEmpty(mobiles))
            return false;
        // Whole-string match: 11 digits, first digit 1, second 3 to 9, so "13812345678" passes
        // while "12812345678" and "+8613812345678" fail.
        return mobiles.matches("[1][3456789]\\d{9}");
    }


    /**
     * 方法描述：验证手机号，并根据结果进行操作
     *
     * @return boolean
     * @see LoginUserActivity
     */
    private boolean verifyPhone() {
        String phoneNo = etPhone.getText().toString();
        // Empty input is checked first so it gets its own message instead of the format error.
        if(TextUtils.isEmpty(phoneNo)){
            Toast.makeText(this, "请您输入手机号码", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!isMobileNO(etPhone.getText().toString())) {
            Toast.makeText(this, "手机号格式有误！", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 方法描述：验证密码，并根据结果进行操作
     *
     * @return boolean
     * @see LoginUserActivity
     */
    private boolean verifyPassword() {
        String password = etPassword.getText().toString();
        if(TextUtils.isEmpty(password)){
            Toast.makeText(this, "请您输入密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Validation runs before the wait dialog appears, so a rejected input never leaves a dialog
     * open; the credential file is updated before the request is sent.
     */
    private void loginAction() {

        if (!verifyPhone()) {
            return;
        }

        if(!verifyPassword()){
            return;
        }
        showWaitDialog("正在登录...");

        //登录参数
        userName = etPhone.getText().toString().trim();
        password = etPassword.getText().toString();

        //判断是否存储密码
        if (checkboxPassword.isChecked()) {

            FileOutputStream outStream = null;
            try {
                file = new File(getFilesDir(), "info.txt");
                //打开info.txt输出，覆盖原有内容
                outStream = new FileOutputStream(file);
                //输出到info.txt中
                outStream.write((userName + "##" + password + "##" + "Y").getBytes());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (outStream != null) {
                        outStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Unchecking the box removes the saved line, so the next load leaves both fields
            // empty.
            if (file.exists()) {
                file.delete();
            }
        }

        Map<String, Object> params = new HashMap<>();
        params.put("phone", userName);
        params.put("password", password);
        // 发起登录请求
        APIHelper apiHelper = new APIHelper();
        // The response is delivered to the handler field below, which decides between the error
        // toast and navigation.
        apiHelper.getJson(0, "1", APIConstant.API_LOGIN_PHONE, params, new APIHelper.CommonCallback(handler), null);


    }

    private void getUserInfo() {
        Map<String, Object> params = new HashMap<>();
        APIHelper apiHelper = new APIHelper();
        // Sends an empty parameter map; it is called only from the login handler, right after
        // PublicVariable.TOKEN is set.
        apiHelper.getJson(0, "1", APIConstant.API_GET_USER_INFO, params, new APIHelper.CommonCallback(handlerUser), null);
    }

    private void navToHome() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the login screen from the back stack once MainActivity starts.
        finish();
    }

    /**
     * Reads the "data" field of the user-info response and converts it with Gson into a
     * LoginUserBean held globally; a JSONException is only printed and USER_INFO keeps its old
     * value.
     */
    private APIHelper.UIActivityHandler handlerUser = new APIHelper.UIActivityHandler(this){

        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String responseStr, Map<String, Object> params) {

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(responseStr);
                String USER_INFO = jsonObject.getString("data");
                PublicVariable.USER_INFO = new Gson().fromJson(USER_INFO,new TypeToken<LoginUserBean>(){}.getType());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };


    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {

        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String responseStr, Map<String, Object> params) {

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(responseStr);
                // A false "success" flag is reported as wrong credentials, the same as an empty
                // token.
                if (Boolean.valueOf(jsonObject.getBoolean("success"))) {
                    String obj=jsonObject.getString("data");
                    // org.json returns a JSON null as the text "null", so that text is treated
                    // like an empty token.
                    if(obj==null||obj.isEmpty()||"null".equals(obj)){
                        hideWaitDialog();
                        showToast( "账户或密码错误", Toast.LENGTH_SHORT, Gravity.CENTER);
                    }else{
                        showToast( "登录成功", Toast.LENGTH_SHORT, Gravity.CENTER);
                        navToHome();
                        // The token is stored with a "Bearer " prefix: data "abc" becomes TOKEN
                        // "Bearer abc", set before getUserInfo sends its request.
                        PublicVariable.TOKEN = "Bearer "+obj;
                        getUserInfo();
                    }
                } else {
                    hideWaitDialog();
                    showToast("账户或密码错误", Toast.LENGTH_SHORT, Gravity.CENTER);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onInnerRequestParseError(int statusCode, Response response, Exception e, Map<String, Object> params) {
            // A response that cannot be parsed is shown to the user as wrong credentials.
            hideWaitDialog();
            showToast( "账户或密码错误", Toast.LENGTH_SHORT, Gravity.CENTER);
        }

        @Override
        public void onInnerRequestFailure(int statusCode, Response response, Object tag, String errorType, String error, Map<String, Object> params, int logicalCode) {
            // The superclass handles the failure first, then a server-error toast is shown.
            super.onInnerRequestFailure(statusCode, response, tag, errorType, error, params, logicalCode);
            showToast( "服务器出错", Toast.LENGTH_SHORT, Gravity.CENTER);
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for RequestCodeLogin is handled; the returned "phone" extra replaces both
        // the field text and userName.
        if(resultCode == RESULT_OK && requestCode == RequestCodeLogin){

            Intent intent = null;
            intent = new Intent();
            userName = data.getStringExtra("phone");
            etPhone.setText(userName);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to the double-click helper while the P2P flag KEY_DOUBLE_CLICK_EXIT is
        // true (default true); otherwise normal back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && P2P.get("KEY_DOUBLE_CLICK_EXIT", true)) {
            return mDoubleClickExit.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

}
