/*
 * Drives a phone-number and SMS-code login screen, and skips that screen when a saved session
 * exists. On create, judgement reads phone##sessionId from session.txt in the app files dir and,
 * if it finds one, goes straight to getUserInfo. Otherwise the user first taps the code button
 * (verifyPhone, getPhoneCode, handler2, then a 60-second countdown) and then logs in (loginAction,
 * handler, getUserInfo). handlerUser is the shared end point of both paths: on a non-empty user
 * list it rewrites session.txt, sets PublicVariable.USER_INFO, stores the userId and opens
 * MainActivity2. On MIUI a non-cancelable dialog is built in onCreate and shown from onResume
 * while either app-op check fails.
 */
package com.raltaro.wisdomcity.java;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.garrenex.zhxl.videoplay.utils.SPUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.wisdomcity.P2P;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.entity.user.LoginUserBean;
import com.raltaro.wisdomcity.ui.event.DoubleClickExitHelper;
import com.raltaro.wisdomcity.utils.APIHelper;
import android.os.CountDownTimer;
import com.raltaro.wisdomcity.utils.DeviceTypeUtil;
import com.raltaro.wisdomcity.utils.MD5Utils;
import com.raltaro.wisdomcity.utils.PublicVariable;
import com.raltaro.wisdomcity.utils.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginCompanyActivity extends BaseActivity {
    private EditText etPhone,etVerCode;
    private Button btnVerCode;
    private Button btnLogin;
    /**
     * Shared by getPhoneCode, loginAction, judgement and getUserInfo; whichever ran last decides
     * which number getUserInfo sends and which number is written to session.txt.
     */
    private String phone = "";//登录用
    private String verCode = "";//登录用
    private DoubleClickExitHelper mDoubleClickExit;
    /**
     * makeSign hashes this constant first, so the server must use the same value to check the
     * sign.
     */
    private static final String md5_salt = "YOUR_MD5_SALT";//盐

    /**
     * Filled by handlerUser from the "data" array; only its first element is used.
     */
    private List<LoginUserBean> dataBeanList = null;
    /**
     * Points at session.txt under getFilesDir(); judgement reads it and handlerUser overwrites it.
     */
    File sessionFile = null;//用户信息文件

    /**
     * Only created by initPermisionView, which runs only on MIUI; onResume shows it under the same
     * isMiui check, so on other devices it stays null and is never touched.
     */
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_company);

        etPhone = findViewById(R.id.etPhone);
        etVerCode = findViewById(R.id.etVerCode);
        btnVerCode = findViewById(R.id.btnVerCode);

        btnLogin = findViewById(R.id.btnLogin);
        // Only btnLogin routes to onClick; btnVerCode gets its own listener in init.
        btnLogin.setOnClickListener(this);
        Utils.sHA1(getApplicationContext());
        // init must run after btnVerCode is found, since the timer and the listener write to that
        // button.
        init();
        if (DeviceTypeUtil.isMiui()){
            // Built here, before onResume, which is where it may be shown.
            initPermisionView();
        }
        mDoubleClickExit = new DoubleClickExitHelper(this);

        //判断sesionid是否存在，若存在，则不需要登录
        judgement();
    }

    @Override
    protected void onStart() {
        super.onStart();
        List<String> lackedPermission = new ArrayList<String>();
        // Runs on every start, so a denied permission is asked for again each time the screen
        // comes back; request code 0 is not handled in this class.
        if (afterM() && isNeedRequestPermissions(lackedPermission)) {
            requestPermissions(lackedPermission.toArray(new String[lackedPermission.size()]), 0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the double-click helper unless the flag is stored as false; the default
        // true applies when it was never stored.
        if (keyCode == KeyEvent.KEYCODE_BACK && P2P.get("KEY_DOUBLE_CLICK_EXIT", true)) {
            return mDoubleClickExit.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (DeviceTypeUtil.isMiui()){
            // Shown on each resume while either check fails, so returning from the settings screen
            // without granting shows it again.
            if (!isAllowed() || !canShowLockView(LoginCompanyActivity.this)) {
                alertDialog.show();
            }
        }
    }

    private void initPermisionView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LoginCompanyActivity.this);
        builder.setMessage("后台锁屏显示和后台弹出界面权限请打开！");
        builder.setTitle("请先授权");
        builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                gotoMiuiPermission();

            }
        });
        alertDialog = builder.create();
        // Not cancelable, and the key listener below consumes the search key, so the OK button is
        // the way out, and it always opens the permission editor.
        alertDialog.setCancelable(false);
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode== KeyEvent.KEYCODE_SEARCH){
                    return true;
                }
                return false;
            }
        });
    }
    private void gotoMiuiPermission() {
        // 通过 miui 自定义的 Intent 跳转到应用授权界面进行授权
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        // If startActivity throws, for example when no such activity exists, the second editor
        // class is tried; failure of both is ignored silently.
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
        intent.putExtra("extra_pkgname", getPackageName());
        try {
            startActivity(intent);
        } catch (Exception e) {
            // 若出现异常，则尝试另一个授权界面
            try {
                intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                intent.putExtra("extra_pkgname", getPackageName());
                startActivity(intent);
            } catch (Exception e2) {
            }
        }
    }
    /**
     * Same op 10021 check as isAllowed, but through a given context and with the stack trace
     * printed.
     */
    private boolean canBackgroundStart(Context context) {
        AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            int op = 10021;
            Method method = ops.getClass().getMethod("checkOpNoThrow", new Class[]{int.class, int.class, String.class});
            Integer result = (Integer) method.invoke(ops, op, Process.myUid(), context.getPackageName());
            return result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    private boolean isAllowed() {
        AppOpsManager ops = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        try {
            int op = 10021;
            // checkOpNoThrow(op, uid, package) is reached by reflection; a missing method or any
            // invocation error falls into the catch and counts as not allowed.
            Method method = ops.getClass().getMethod("checkOpNoThrow", new Class[]{int.class, int.class, String.class});
            Integer result = (Integer) method.invoke(ops, op, Process.myUid(), getPackageName());
            return result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
        }
        return false;
    }
    public static boolean canShowLockView(Context mContext){
        AppOpsManager appOpsManager = null;
        // Below KitKat the manager stays null, so getClass throws inside the try and the method
        // returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            appOpsManager = (AppOpsManager) mContext.getSystemService(Context.APP_OPS_SERVICE);
        }
        try {
            int OP_SHOW_LOCK_SCREEN = 10020;
            Method m = appOpsManager.getClass().getMethod("checkOpNoThrow", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
            Integer result = (Integer)m.invoke(appOpsManager, new Object[]{Integer.valueOf(OP_SHOW_LOCK_SCREEN), Integer.valueOf(Process.myUid()), mContext.getPackageName()});
            return result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    private void init(){
        //定义倒计时时间：60s,倒计时的间隔为1s;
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
            public void onClick(View view) {
                verCode = etVerCode.getText().toString();
                // A bad number returns before the request, so the button stays enabled and the
                // timer does not start.
                if (!verifyPhone()){
                    return;
                }
                getPhoneCode();
                // Disabled until the countdown ends, which blocks a second request within 60 s;
                // the one timer created above is restarted on each valid tap.
                btnVerCode.setEnabled(false);
                //开始计时
                timer.start();
            }
        });
    }

    private void judgement(){
        BufferedReader bw = null;

        // Expected format is phone##sessionId, as written by handlerUser; e.g. "13812345678##abc"
        // gives phone 13812345678 and session id abc.
        sessionFile = new File(this.getFilesDir(),"session.txt");
        if (sessionFile.exists()){
            try {
                FileInputStream inputStream = new FileInputStream(sessionFile);
                bw = new BufferedReader(new InputStreamReader(inputStream));
                String columns = bw.readLine();//读取手机号和sessionId
                String[] sa = columns.split("##");
                // A line with no "##" splits into one element and is ignored, which leaves the
                // login form in place.
                if (sa.length>=2){
                    phone = sa[0];
                    PublicVariable.SESSION_ID = sa[1];
                    // Goes straight to the user lookup; on success handlerUser opens MainActivity2
                    // without the login form being used.
                    getUserInfo();
                }

            }catch (FileNotFoundException e){
                e.printStackTrace();
            }catch (IOException e){
                e.printStackTrace();
            }finally {
                if (bw!=null){
                    try {
                        bw.close();
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private boolean verifyPhone(){
        // The empty check comes first, so empty input gets its own toast before the format check
        // runs.
        if (TextUtils.isEmpty(etPhone.getText().toString())){
            Toast.makeText(this,"请您输入手机号码",Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!isMobileNO(etPhone.getText().toString())){
            Toast.makeText(this,"手机号格式有误！",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private boolean verifyVerCode(){
        if (TextUtils.isEmpty(etVerCode.getText().toString())){
            Toast.makeText(this,"请您输入短信验证码",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void getPhoneCode() {//获取短信验证码
        showWaitDialog("获取验证码");
        // Taken untrimmed here, unlike loginAction; verifyPhone already rejected text with spaces
        // because isMobileNO matches the whole string.
        phone = etPhone.getText().toString();//登录用

        // The sign depends only on the salt and the phone, so the same number always yields the
        // same sign.
        String md5sign = makeSign(phone);

        HashMap<String,Object> map = new HashMap<String,Object>();
        map.put("mobile",phone);
        map.put("sign",md5sign);

        APIHelper api = new APIHelper();
        api.getJson(0, "1", APIConstant.API_SendVerCodeUrl, map,new APIHelper.CommonCallback(handler2),null);

    }

    private APIHelper.UIActivityHandler handler2 = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String result,
                                     Map<String, Object> params) {

            try {
                JSONObject resultJson = new JSONObject(result);
                // Reading "data" throws if the key is missing, which skips the toast; the finally
                // still hides the wait dialog.
                resultJson.getString("data");
                Boolean success = resultJson.getBoolean("success");
                // Both outcomes show the server message, and the button stays disabled for the
                // countdown either way.
                if (success) {
                    showToast(resultJson.getString("message"),Toast.LENGTH_SHORT,Gravity.CENTER);
                }else{
                    showToast(resultJson.getString("message"),Toast.LENGTH_SHORT,Gravity.CENTER);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                hideWaitDialog();
            }
        }
    };

    public static boolean isMobileNO(String mobileNums) {
        /**
         * 判断字符串是否符合手机号码格式
         * @param str 输入的字符串
         * @return 如果是符合格式的字符串, 返回 <b>true </b>,否则为 <b>false </b>
         */
        if (TextUtils.isEmpty(mobileNums)) return false;
        // matches needs the whole string: 11 digits, starting with 1 and then one of 3–9; e.g.
        // "13812345678" passes, while "12812345678" and "1381234567" fail.
        return mobileNums.matches("[1][3456789]\\d{9}");

    }

    private static String makeSign(String phone){
        // For phone P, step1 = md5(salt)+P; step2 places step1 between the first 16 characters of
        // md5(step1) and the rest of it, and the sign is md5 of that string.
        String step1 = MD5Utils.md5(md5_salt)+phone;
        String step2 = MD5Utils.md5(step1).substring(0,16)+step1+MD5Utils.md5(step1).substring(16);
        step2 = MD5Utils.md5(step2);
        return step2;
    }

    /**
     * 点击事件监听
     *
     * @param v
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnLogin:
                loginAction();
                break;

            default:
                break;
        }
    }

    private void loginAction() {//登录按钮
        //判断手机号及验证码是否为空
        if (!verifyPhone()) return;

        if (!verifyVerCode()) return;

        // Trimmed values are sent, while the checks above ran on the untrimmed text.
        this.phone = etPhone.getText().toString().trim();
        this.verCode = etVerCode.getText().toString().trim();

        showWaitDialog("正在登录...");

        HashMap<String,Object> map = new HashMap<String,Object>();
        // The SMS code goes out as j_password, alongside the fixed j_ldap_code value "appMobile".
        map.put("j_ldap_code", "appMobile");
        map.put("j_username", phone);
        map.put("j_password", verCode);

        APIHelper api = new APIHelper();
        api.getJson(0, "1", APIConstant.API_LOGIN, map,
                new APIHelper.CommonCallback(handler),null);
    }

    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String result,
                                     Map<String, Object> params) {
            try {
                JSONObject resultJson = new JSONObject(result);
                Boolean success = resultJson.getBoolean("success");
                String message=resultJson.getString("message");
                // The wait dialog stays up on success because getUserInfo continues the flow, and
                // handlerUser either finishes the screen or hides the dialog.
                if (success) {
                    getUserInfo();//获取userInfo
                } else {
                    hideWaitDialog();
                    showToast(message, Toast.LENGTH_SHORT,Gravity.CENTER);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Json数据解析发生异常时调用子类回调函数
         *
         * @param status
         * @param response
         * @param e
         */
        @Override
        public void onInnerRequestParseError(int statusCode, Response response, Exception e, Map<String, Object> params) {
            // Any login response that cannot be parsed is reported to the user as a wrong phone or
            // code.
            hideWaitDialog();
            showToast("手机号或验证码错误", Toast.LENGTH_SHORT,Gravity.CENTER);

        }
    };

    /**
     * Looks the user up by the phone field, so loginAction or judgement must have set it first.
     */
    private void getUserInfo() {
        HashMap<String,Object> map = new HashMap<String,Object>();
        map.put("phone", phone);

        APIHelper api = new APIHelper();
        api.getJson(0, "1", APIConstant.API_GET_USER, map,
                new APIHelper.CommonCallback(handlerUser), null);
    }
    private APIHelper.UIActivityHandler handlerUser = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String result,
                                     Map<String, Object> params) {
            try {
                JSONObject resultJson = new JSONObject(result);
                String data = resultJson.getString("data");
                Gson gson = new Gson();

                // A JSON "data" value of null gives a null list, which leads to the failure toast.
                // An empty array gives an empty list, which also leads to the failure toast.
                dataBeanList = gson.fromJson(data,new TypeToken<List<LoginUserBean>>(){}.getType());

                //登录成功后，写入用户信息到文件
                if (dataBeanList!=null && !dataBeanList.isEmpty()){
                    showToast("登录成功",Toast.LENGTH_SHORT,Gravity.CENTER);

                    // Truncates and rewrites the file on each successful lookup, in the
                    // phone##sessionId format judgement parses; getBytes uses the platform default
                    // charset.
                    sessionFile = new File(LoginCompanyActivity.this.getFilesDir(),"session.txt");
                    FileOutputStream os = null;
                    try{
                        sessionFile = new File(LoginCompanyActivity.this.getFilesDir(),"session.txt");
                        os = new FileOutputStream(sessionFile);
                        String sessionString = phone+"##"+ PublicVariable.SESSION_ID;
                        os.write(sessionString.getBytes());
                    }catch (FileNotFoundException e){
                        e.printStackTrace();
                    }catch (IOException e){
                        e.printStackTrace();
                    }finally {
                        if (os!=null){
                            try {
                                os.close();
                            }catch (IOException e){
                                e.printStackTrace();
                            }
                        }
                    }

                    // The first user in the list becomes the global current user.
                    PublicVariable.USER_INFO = dataBeanList.get(0);
                    // The userId is also saved through SPUtil so it outlives this screen.
                    SPUtil.setString(LoginCompanyActivity.this, "userId", PublicVariable.USER_INFO.getUserId());
                    startActivity(new Intent(LoginCompanyActivity.this,MainActivity2.class));
                    // finish removes the login screen, so back from MainActivity2 does not return
                    // here.
                    finish();

                }else{
                    // Hides the wait dialog that loginAction opened, since the success branch
                    // above never does.
                    hideWaitDialog();
                    showToast("获取用户信息失败",Toast.LENGTH_SHORT,Gravity.CENTER);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 判断是否缺少存储或电话状态权限
     */
    private boolean requestPermission() {

        // Below M it returns false without any check.
        if (afterM()) {
            List<String> permissions = new ArrayList<String>();
            // 读写权限
            if (checkSelfPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Storage is checked before phone state; the first missing permission returns
                // true.
                return true;
            }
            /*
             * 电话状态权限
             */
            if (checkSelfPermission(
                    Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }

            return false;
    }

    private boolean afterM() {
        return (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
    }

    private boolean isNeedRequestPermissions(List<String> permissions) {
        // 定位精确位置
        addPermission(permissions, Manifest.permission.ACCESS_FINE_LOCATION);

        // 读写权限
        addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // An empty list means nothing to request, which is always the case below M because
        // addPermission adds nothing there.
        return permissions.size() > 0;
    }

    /**
     * @param permissionsList
     * @param permission 未授权时加入列表
     */
    private void addPermission(List<String> permissionsList, String permission) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only permissions not yet granted are listed, so granted ones are never requested
            // again.
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {// 如果应用没有获得对应权限,则添加到列表中,准备批量申请
                permissionsList.add(permission);

            }
        }


    }
}
