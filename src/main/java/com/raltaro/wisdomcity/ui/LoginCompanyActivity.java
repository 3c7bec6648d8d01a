/*
 * Runs a login screen that fills its fields from a saved credentials file and, on a button press,
 * either rewrites or deletes that file before posting the login request. The login response
 * handler, on success, triggers a second request for the user profile, whose handler stores the
 * first returned user in PublicVariable.USER_INFO and opens MainActivity. Both requests read the
 * userName field captured in loginAction, so the profile lookup must follow a login attempt. The
 * field file is shared: load creates it, and loginAction may replace or delete it.
 */
package com.raltaro.wisdomcity.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.wisdomcity.MainActivity;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.entity.user.LoginUserBean;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.utils.PublicVariable;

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

public class LoginCompanyActivity extends BaseActivity {

    public String tag = "demo_user";

    // UI references
    private EditText etUserName;
    private EditText etPassword;
    private Context mContext;
    private Button buttonLogin;
    private Button btn_password_change;
    private String userName;
    private String password;
    private CheckBox checkboxPassword,checkboxOffline;

    /**
     * Holds the decoded user list from the profile response; only its first entry is used.
     */
    private List<LoginUserBean> dataBeanList = null;
    /**
     * Starts true to match the password field's initial hidden state; each press of the eye button
     * flips it.
     */
    private boolean isHidePwd = true;

    /**
     * Set by load during data setup, so the delete branch of loginAction can check it even when
     * "remember password" was never ticked.
     */
    File file = null;
    File offlineFile = null;

    /**
     * Receives the login response; on success it chains straight into getUserInfo.
     */
    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String resultString, Map<String, Object> params) {
            // The wait dialog is hidden here, before parsing, so it also goes away when the JSON
            // is malformed and only a stack trace is printed.
            hideWaitDialog();
            try {
                JSONObject json = new JSONObject(resultString);
                // getBoolean throws JSONException if "success" is missing, which lands in the
                // catch below with no toast.
                Boolean success = json.getBoolean("success");
                if (success) {
                    showToast("登录成功", Toast.LENGTH_SHORT, Gravity.CENTER);
                    getUserInfo();
                } else {
                    showToast("账户或密码错误", Toast.LENGTH_SHORT, Gravity.CENTER);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // A response that cannot be parsed is reported to the user the same way as wrong
        // credentials.
        @Override
        public void onInnerRequestParseError(int statusCode, Response response, Exception e, Map<String, Object> params) {
            hideWaitDialog();
            showToast("账户或密码错误", Toast.LENGTH_SHORT, Gravity.CENTER);
        }
    };

    /**
     * Receives the profile response; it does not touch the wait dialog, which the login handler
     * has already hidden.
     */
    private APIHelper.UIActivityHandler handlerUser = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String resultString, Map<String, Object> params) {
            try {
                JSONObject json = new JSONObject(resultString);
                String data_json = json.getString("data");
                Gson gson = new Gson();
                // A TypeToken is needed because Gson cannot recover the LoginUserBean element type
                // of a generic List at runtime.
                dataBeanList = gson.fromJson(data_json, new TypeToken<List<LoginUserBean>>(){}.getType());
                if (dataBeanList != null && !dataBeanList.isEmpty()) {
                    PublicVariable.USER_INFO = dataBeanList.get(0);
                    navToHome();
                } else {
                    showToast("获取用户信息失败", Toast.LENGTH_SHORT, Gravity.CENTER);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onInitView() {
        super.onInitView();
        etUserName = findViewById(R.id.username);
        etPassword = findViewById(R.id.password);
        buttonLogin =  findViewById(R.id.btn_login);
        btn_password_change = findViewById(R.id.btn_password_change);
        buttonLogin.setOnClickListener(this);
        btn_password_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isHidePwd = !isHidePwd;
                if(isHidePwd){ //隐藏密码
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    Drawable drawable = getResources().getDrawable(R.drawable.password_no_see);
                    // setCompoundDrawables draws using the drawable's own bounds, so bounds must
                    // be set first or the icon would not appear at its minimum size.
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    etPassword.setCompoundDrawables(null,null,drawable,null);
                }else{ //显示密码
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    Drawable drawable = getResources().getDrawable(R.drawable.password_see);
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    etPassword.setCompoundDrawables(null,null,drawable,null);
                }
                // Forces a redraw after the text transformation and icon change.
                etPassword.postInvalidate(); // 重新计算并绘制来改变文本布局
            }
        });
        checkboxPassword = this.findViewById(R.id.checkboxPassword);
        checkboxOffline = this.findViewById(R.id.checkboxOffline);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        try {
            load();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_login) {
            loginAction();
        }
    }

    /**
     * Reads the first line of info.txt in the app's private files directory, if the file exists,
     * and restores the username, password and checkbox state from it.
     */
    public void load() throws IOException {
        file = new File(getFilesDir(), "info.txt");
        FileInputStream fileInputStream = null;
        BufferedReader bufferedReader = null;
        if (file.exists()) { //文件存在
            try {
                fileInputStream = new FileInputStream(file);
                bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
                String tempString = "";
                //读取一行数据，最后一项为Y（记住密码）或N（不记住密码）
                tempString = bufferedReader.readLine();
                // The line has the form user##password##flag. For "alice##pw##Y", first is 5 and
                // last is 9, which gives "alice", "pw" and "Y". Because the flag is cut at the
                // last separator, a password that contains ## is kept whole.
                int first = tempString.indexOf("##"), last = tempString.lastIndexOf("##");
                String[] strArray = {tempString.substring(0, first), tempString.substring(first + 2, last), tempString.substring(last + 2)};
                etUserName.setText(strArray[0]);
                etPassword.setText(strArray[1]);
                // Any flag other than "Y" leaves the box unchecked.
                if (strArray[2].equals("Y")) {
                    checkboxPassword.setChecked(true);
                } else {
                    checkboxPassword.setChecked(false);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                // Closing the reader also closes the wrapped FileInputStream.
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            }
        }
    }

    /**
     * Shows the wait dialog, saves or clears the credentials file according to the checkbox, and
     * then posts the login form parameters.
     */
    private void loginAction() {
        showWaitDialog("正在登录...");
        // The username is trimmed but the password is not, so spaces in the password are sent and
        // stored exactly as typed.
        userName = etUserName.getText().toString().trim();
        password = etPassword.getText().toString();
        //保存用户名和密码
        //1.确定是否点击了"记住密码"，如果点击了，需要对用户名以及密码进行保存；如果没有点击，则将之前保存的用户名和密码清除
        FileOutputStream outputStream = null;
        String info = "";
        if(checkboxPassword.isChecked()) { // 记住密码
            try {
                file = new File(getFilesDir(), "info.txt");
                // FileOutputStream without the append flag truncates, so the file always holds a
                // single line.
                outputStream = new FileOutputStream(file);
                // The flag is always Y here because this branch runs only when the box is checked;
                // load reads it back.
                info = userName + "##" + password + "##Y";
                outputStream.write(info.getBytes());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Unticking the box removes previously saved credentials, so they are not restored on
            // the next launch.
            if (file.exists()) { //如果存在就删除
                file.delete();
            }
        }
        HashMap<String, Object> params = new HashMap<>();
        // The login form is sent as j_ldap_code, j_username and j_password.
        params.put("j_ldap_code", "mobile");
        params.put("j_username", userName);
        params.put("j_password", password);
        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0, "1", APIConstant.API_LOGIN, params, new APIHelper.CommonCallback(handler), null);
    }

    /**
     * Looks up the profile by passing the login username as the phone parameter.
     */
    private void getUserInfo() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", userName);
        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0, "1", APIConstant.API_GET_USER, params, new APIHelper.CommonCallback(handlerUser), null);
    }

    /**
     * finish removes the login screen, so pressing back from MainActivity does not return to it.
     */
    private void navToHome() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout that BaseActivity inflates.
        return R.layout.activity_login_company2;
    }
}
