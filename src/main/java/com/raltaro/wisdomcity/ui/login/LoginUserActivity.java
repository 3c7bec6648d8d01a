/*
 * Drives the phone-and-password login screen: it checks input, can remember the credentials in a
 * private info.txt, and runs a chain of requests where each UIActivityHandler starts the next
 * step: login for tokens, then user info, then the user's menu and a push-ID binding. Tokens and
 * the user bean go into PublicVariable statics, while the "config" preferences keep phone,
 * password and a login flag that makes onResume log in again without any input. A user with no
 * card ID is sent to an authorization screen, whose result either clears the statics or repeats
 * the user-info request. On start it also asks for runtime permissions and shows a privacy dialog
 * on first run, and it holds reflective app-op checks and socket helpers.
 */
package com.raltaro.wisdomcity.ui.login;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrenex.zhxl.videoplay.utils.SPUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.wisdomcity.MainActivity;
import com.raltaro.wisdomcity.P2P;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.entity.common.Token;
import com.raltaro.wisdomcity.entity.menu.MenuEntity;
import com.raltaro.wisdomcity.entity.user.LoginUserBean;
import com.raltaro.wisdomcity.greendao.MenuEntityDao;
import com.raltaro.wisdomcity.java.socket.IUserState;
import com.raltaro.wisdomcity.java.socket.SocketManager;
import com.raltaro.wisdomcity.java.voip.Utils;
import com.raltaro.wisdomcity.ui.ForgetPasswordActivity;
import com.raltaro.wisdomcity.ui.RegisterActivity;
import com.raltaro.wisdomcity.ui.activity.authInfo.LoginAuthInfoActivity;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.utils.AppUtils;
import com.raltaro.wisdomcity.utils.PublicVariable;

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

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述： 用户登录界面
 */
public class LoginUserActivity extends BaseActivity implements IUserState {
    /**
     * Request code for the forget-password and register screens; their OK result carries a "phone"
     * extra that onActivityResult puts into the phone field.
     */
    public static int RequestCodeLogin = 1001;
    /**
     * Request code for the authorization screen opened when the fetched user has no card ID; its
     * result decides whether the session is cleared or user info is fetched again.
     */
    public static int RequestCodeAuthor = 1002;

    /**
     * Passed as the last argument to SocketManager.connect in connect(); it stays 0 in this class.
     */
    private int device = 0;
    /**
     * Bound to the main looper so userLogin and userLogout can post their state methods onto the
     * UI thread from whatever thread calls them.
     */
    private android.os.Handler handlerP2p = new Handler(Looper.getMainLooper());

    //UI
    private EditText etPhone, etPassword;
    private Button buttonLogin;
    private TextView tvForget, tvRegister, tvRegister1;
    private Button btn_password_change;
    private ImageView ivBack;
    private CheckBox checkboxPassword;
    public String tag = "user0001";

    private String userName, password;
    private List<LoginUserBean> dataBeanList = null;
    private Context mContext;

    /**
     * Starts true to match a masked password field; each tap on btn_password_change flips it and
     * swaps the transformation method and eye icon.
     */
    private boolean isHidePwd = true;//是否隱藏密碼

    /**
     * Loaded from the "config" preferences in onResume; when true, loginAction skips the input
     * checks and sends the phone and password read from those preferences.
     */
    private boolean isLogin = false; //是否已保存登录状态,为真时直接使用保存的账号密码登录

    /**
     * Set by load() to info.txt in the app files dir; loginAction writes it when the remember box
     * is ticked and deletes it otherwise.
     */
    File file = null;
    File offlineFile = null;
    File tokenFile = null;
    private TextView tvSure, tvCancel, tvContent;
    private View viewNotice;
    private Dialog dialogNotice;


    /**
     * Fetched once at construction from the P2P singleton's DAO session; handlerUserMenu uses it
     * to replace the stored menu rows.
     */
    private MenuEntityDao menuEntityDao = P2P.getInstance().getDaoSession().getMenuEntityDao();
    private AlertDialog alertDialog;

    @Override
    protected void onResume() {
        super.onResume();
        // Blank defaults mean that with nothing saved, userName and password are empty and isLogin
        // is false, so no request is sent.
        SharedPreferences mPrefs = getSharedPreferences("config", MODE_PRIVATE);
        userName = mPrefs.getString("phone", "");
        password = mPrefs.getString("password", "");
        isLogin = mPrefs.getBoolean("login", false);

        if(isLogin){
            loginAction();
        }
    }



    /**
     * Builds a non-cancelable dialog whose single button dismisses it and opens the permission
     * editor; the dialog is kept in alertDialog, and this method does not show it.
     */
    private void initPermisionView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("后台锁屏显示和后台弹出界面权限请打开！");
        builder.setTitle("请先授权");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                gotoMiuiPermission();
            }
        });
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        // Consumes the search key so it cannot act on the dialog; every other key passes through,
        // since it returns false.
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * 跳转到miui的权限管理页面
     */
    private void gotoMiuiPermission() {
        try {
            // Opens a vendor permission-editor screen by explicit package and class name, passing
            // this app's package so that screen can show this app's entries.
            Intent localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            localIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            localIntent.putExtra("extra_pkgname", getPackageName());
            startActivity(localIntent);
        } catch (Exception e) {
            try {
                // If the first activity cannot be started, the same action is tried with a second
                // class name; when that fails too, the exception is swallowed and nothing opens.
                Intent localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                localIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                localIntent.putExtra("extra_pkgname", getPackageName());
                startActivity(localIntent);
            } catch (Exception e1) {
            }
        }

    }


    /**
     * Calls AppOpsManager.checkOpNoThrow through reflection with op code 10021 for this app's uid
     * and package, and returns true only when the mode is MODE_ALLOWED; a reflection or cast
     * failure is printed and gives false.
     */
    private boolean canBackgroundStart(Context ctx) {
        AppOpsManager ops = (AppOpsManager) ctx.getSystemService(Context.APP_OPS_SERVICE);
        try {
            Method method = ops.getClass().getMethod("checkOpNoThrow", new Class[]{int.class, int.class, String.class});
            Object result = method.invoke(ops, 10021, android.os.Process.myUid(), ctx.getPackageName());
            int mode = (int) result;
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same reflective check as canBackgroundStart on op 10021, but it starts from false and
     * returns that value silently on any exception.
     */
    private boolean isAllowed() {
        boolean result = false;
        AppOpsManager ops = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        try {
            Method method = ops.getClass().getMethod("checkOpNoThrow", int.class, int.class, String.class);
            Object mode = method.invoke(ops, 10021, android.os.Process.myUid(), getPackageName());
            result = (int) mode == AppOpsManager.MODE_ALLOWED;
            return result;
        } catch (Exception e) {
            return result;
        }
    }

    /**
     * 判断这个应用是否可以在锁屏上显示界面。
     *
     * @param context 上下文
     * @return 允许显示返回true，否则为false。
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean canShowLockView(Context context) {
        // ops stays null below KitKat; getClass() on it then throws inside the try, which is
        // caught, so such devices get false.
        AppOpsManager ops = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        }

        boolean allow = true;
        try {
            Method method2 = ops.getClass().getMethod("checkOpNoThrow", new Class[]{int.class, int.class, String.class});
            // A mode of 0 is counted as allowed here; the value comes back from the reflective
            // call on op 10020.
            int MODE_ALLOWED2 = 0;
            Object result2 = method2.invoke(ops, 10020, Process.myUid(), context.getPackageName());

            int mode2 = (int) result2;
            allow = mode2 == MODE_ALLOWED2;
            // Any exception falls through to the return below, so a failed lookup reports false,
            // not the initial true of allow.
            return allow;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so on Android 6.0 and later the request is made again each time
        // any of the three permissions is still missing.
        List<String> permissionsList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isNeedRequestPermissions(permissionsList)) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 0);
            }
        }
    }

    /**
     * 判断是否需要动态获取权限
     */

    private boolean isNeedRequestPermissions(List<String> permissionsList) {
        addPermission(permissionsList, Manifest.permission.ACCESS_FINE_LOCATION);
        addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        addPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE);
        return permissionsList.size() > 0;
    }

    /**
     * Below API 23 nothing is added, so on those devices isNeedRequestPermissions always returns
     * false.
     */
    private void addPermission(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {// 如果应用没有获得对应权限,则添加到列表中,准备批量申请
                permissionsList.add(permission);
            }
        }
    }



    /**
     * The "isFirstRun" flag defaults to true, so the privacy dialog appears until the user accepts
     * it; only the accept button in initNoticeView writes false.
     */
    private void isFirst() {
        SharedPreferences share = getSharedPreferences("share", Activity.MODE_PRIVATE);
        boolean isFirst = share.getBoolean("isFirstRun", true);
        SharedPreferences.Editor editor = share.edit();
        if (isFirst) {
            initNoticeView();
        }
    }

    private void initNoticeView() {
        // The two clickable spans cover characters 27 to 33 and 34 to 40 of
        // R.string.string_privacy, end exclusive, so they have to be changed along with that
        // string's text.
        SpannableStringBuilder ss = new SpannableStringBuilder(getString(R.string.string_privacy));
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(LoginUserActivity.this, PrivacyPolicyActivity.class));
            }
        }, 27, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(LoginUserActivity.this, ServicePolicyActivity.class));
            }
        }, 34, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        dialogNotice = new Dialog(this);
        viewNotice = LayoutInflater.from(this).inflate(R.layout.dialog_privacy, null);
        TextView tvTitle = viewNotice.findViewById(R.id.tvTitle);
        tvSure = viewNotice.findViewById(R.id.tvSure);
        tvCancel = viewNotice.findViewById(R.id.tvCancel);
        tvContent = viewNotice.findViewById(R.id.tvContent);

        tvContent.setText(ss);
        // LinkMovementMethod is needed for the ClickableSpans to get taps; without it the text
        // shows but the links do nothing.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        dialogNotice.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogNotice.setContentView(viewNotice);
        // The dialog cannot be closed with back or an outside tap, so the user must accept or
        // cancel.
        dialogNotice.setCancelable(false);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences share = getSharedPreferences("share", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = share.edit();
                // commit() writes synchronously, so the flag is stored before the dialog closes
                // and the dialog is not shown on the next start.
                editor.putBoolean("isFirstRun", false);
                editor.commit();
                dialogNotice.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining the notice closes the login screen; the first-run flag stays true, so
                // the dialog shows again next time.
                LoginUserActivity.this.finish();
                dialogNotice.dismiss();
            }
        });
        dialogNotice.show();
    }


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
        // The activity is the click listener for login, forget and both register views, and
        // onClick sorts them by view id.
        buttonLogin.setOnClickListener(this);
        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginUserActivity.this.finish();
            }
        });
        btn_password_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // true means masked: PasswordTransformationMethod hides the characters, and
                // HideReturnsTransformationMethod shows the plain text.
                isHidePwd = !isHidePwd;
                if(isHidePwd){
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    btn_password_change.setBackground(getResources().getDrawable(R.drawable.icon_eye_no_see));
                }else{
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    btn_password_change.setBackground(getResources().getDrawable(R.drawable.icon_eye_see));
                }
                etPassword.postInvalidate();
            }
        });
        checkboxPassword = findViewById(R.id.checkboxPassword);
        tvForget = findViewById(R.id.tvForget);
        tvRegister1 = findViewById(R.id.tvRegister1);
        tvRegister = findViewById(R.id.tvRegister);
        tvForget.setOnClickListener(this);
        tvRegister1.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        // A "phone" extra in the launching intent fills the phone field and also sets userName.
        if (getIntent().getStringExtra("phone") != null) {
            userName = getIntent().getStringExtra("phone");
            etPhone.setText(userName);
        }
        // Checked once the views exist, since the privacy dialog is built from this activity.
        isFirst();
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // load() fills the phone field, password field and checkbox, so it needs the views found
        // in onInitView; an IOException only gets printed.
        try {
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
            case R.id.tvForget:
                // Forget-password and register share RequestCodeLogin, because both return the
                // phone number that onActivityResult writes back into the field.
                startActivityForResult(new Intent(LoginUserActivity.this, ForgetPasswordActivity.class), RequestCodeLogin);
                break;
            case R.id.tvRegister:
            case R.id.tvRegister1:
                startActivityForResult(new Intent(LoginUserActivity.this, RegisterActivity.class), RequestCodeLogin);
                break;
        }
    }

    /**
     * Accepts exactly 11 digits, the first 1 and the second 3 to 9; for example 13900000000
     * matches, while 12900000000 and a 10-digit 1390000000 do not. Empty or null gives false.
     */
    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) return false;
        else
            return mobiles.matches("[1][3456789]\\d{9}");
    }

    /**
     * Shows a toast and returns false for an empty field first, then for a number that fails
     * isMobileNO.
     */
    private boolean verifyPhone() {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            Toast.makeText(this, "请您输入手机号码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!isMobileNO(etPhone.getText().toString())) {
            Toast.makeText(this, "手机号格式有误！", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private boolean verifyPassword() {
        if (TextUtils.isEmpty(etPassword.getText().toString())) {
            Toast.makeText(this, "请您输入密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Both the login button and the auto-login in onResume start here; only the manual path
     * validates the fields and updates the remembered-credentials file.
     */
    private void loginAction() {

        if (!isLogin) {
            if (!verifyPhone()) {
                return;
            }
            if (!verifyPassword()) {
                return;
            }
            // The phone number is trimmed, but the password is taken as typed, so spaces stay part
            // of it.
            userName = etPhone.getText().toString().trim();
            password = etPassword.getText().toString();
            //保存用户名和密码
            if (checkboxPassword.isChecked()) {
                FileOutputStream output = null;
                try {
                    file = new File(LoginUserActivity.this.getFilesDir(), "info.txt");
                    output = new FileOutputStream(file);
                    //文件名，内容
                    output.write((userName + "##" + password + "##Y").getBytes());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (output != null) {
                        try {
                            output.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                //删除保存用户名和密码文件
                if (file.exists()) {
                    file.delete();
                }
            }
        }

        // The wait dialog stays up through the token, user-info and menu requests, and is hidden
        // only on the failure paths of the login handler.
        showWaitDialog("正在登录...");
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", userName);
        params.put("password", password);
        // The response goes to the handler field; a successful login leads to getUserInfo, so the
        // later requests only run after the token is set.
        new APIHelper().getJson(0, "1", APIConstant.API_LOGIN_TWO_TOKEN, params, new APIHelper.CommonCallback(LoginUserActivity.this.handler), null);
    }


    /**
     * Restores the phone, password and checkbox from info.txt when it exists; with no file the
     * fields keep what they had.
     */
    public void load() throws IOException {
        file = new File(LoginUserActivity.this.getFilesDir(), "info.txt");
        if (file.exists()) {
            FileInputStream input = null;
            BufferedReader reader = null;
            try {
                input = new FileInputStream(file);
                reader = new BufferedReader(new InputStreamReader(input));
                String line = reader.readLine();
                // Splitting at the first and the last "##" keeps a password that itself contains
                // "##": the line "13900000000##a##b##Y" gives phone 13900000000, password a##b and
                // flag Y.
                int first = line.indexOf("##"), last = line.lastIndexOf("##");
                String[] info = {line.substring(0, first), line.substring(first + 2, last), line.substring(last + 2)};
                etPhone.setText(info[0]);
                etPassword.setText(info[1]);
                // Any third field other than "Y" unticks the box.
                if (info[2].equals("Y")) {
                    checkboxPassword.setChecked(true);
                } else {
                    checkboxPassword.setChecked(false);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    // Closing the reader also closes the FileInputStream it wraps.
                    reader.close();
                }
            }
        }
    }


    //登录请求后端返回
    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, @Nullable Object tag, String body, final Map<String, Object> params) {
            try {
                JSONObject json = new JSONObject(body);
                Boolean success = (Boolean) json.getBoolean("success");
                if (success) {

                    Token token=new Gson().fromJson(json.getString("data"), new TypeToken<Token>() {}.getType());
                    if (token!=null){
                        // "Bearer " is prefixed here so the later requests and token.txt get the
                        // full header value.
                        PublicVariable.TOKEN="Bearer "+token.getAccess_token();
                        PublicVariable.REFRESH_TOKEN=token.getRefresh_token();
                        //再次查询登录用户信息
                        getUserInfo();
                    }else{
                        LoginUserActivity.this.hideWaitDialog();
                        LoginUserActivity.this.showToast("账户或密码错误",Toast.LENGTH_SHORT, Gravity.CENTER);
                    }
                }else{
                    String message = json.getString("message");
                    LoginUserActivity.this.hideWaitDialog();
                    LoginUserActivity.this.showToast(message,Toast.LENGTH_SHORT, Gravity.CENTER);
                    // Clearing the saved flag stops onResume from retrying the same rejected
                    // credentials on every resume.
                    isLogin=false;
                    SharedPreferences mPrefs = this.getActivity().getSharedPreferences("config", MODE_PRIVATE);
                    SharedPreferences.Editor edit = mPrefs.edit();
                    edit.putBoolean("login",isLogin);
                    edit.commit();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
            }
        }

        @Override
        public void onInnerRequestParseError(int statusCode, Response response, Exception e, Map<String, Object> params) {
            LoginUserActivity.this.hideWaitDialog();
            // A body that APIHelper fails to parse is shown to the user as wrong account or
            // password.
            LoginUserActivity.this.showToast("账户或密码错误", Toast.LENGTH_SHORT, Gravity.CENTER);
        }

        @Override
        public void onInnerRequestFailure(int statusCode, Response response, @Nullable Object tag, String errorType, String error, Map<String, Object> params, int logicalCode) {
            // The super call runs the base handler's own failure handling before the toast; the
            // wait dialog is not hidden here.
            super.onInnerRequestFailure(statusCode, response, tag, errorType, error, params, logicalCode);
            LoginUserActivity.this.showToast("服务器出错", Toast.LENGTH_SHORT, Gravity.CENTER);
        }
    };
    ;


    //获取用户信息
    private void getUserInfo() {

        HashMap<String, Object> params = new HashMap<>();
        // The empty params map is sent as is; the request goes out after PublicVariable.TOKEN has
        // been set by the login handler.
        new APIHelper().getJson(0, "1", APIConstant.API_GET_USER_INFO, params, new APIHelper.CommonCallback(LoginUserActivity.this.handlerUser), null);
    }

    //用户个人信息后端返回
    private APIHelper.UIActivityHandler handlerUser = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, @Nullable Object tag, String body, final Map<String, Object> params) {
            try {
                JSONObject json = new JSONObject(body);
                String data = json.getString("data");
                String message = json.getString("message");
                PublicVariable.USER_INFO = new Gson().fromJson(data, new TypeToken<LoginUserBean>() {
                }.getType());
                // A null bean after parsing means no user data came back, so the server message is
                // shown and nothing is saved.
                if (PublicVariable.USER_INFO == null || "".equals(PublicVariable.USER_INFO)) {
                    LoginUserActivity.this.showToast(message, Toast.LENGTH_SHORT, Gravity.CENTER);
                } else {
                    //保存账户密码
                    SharedPreferences mPrefs = LoginUserActivity.this.getSharedPreferences("config", MODE_PRIVATE);
                    SharedPreferences.Editor edit = mPrefs.edit();
                    edit.putString("phone", userName);
                    edit.putString("password", password);
                    // With this flag set, onResume will send these credentials again without input
                    // on later resumes.
                    edit.putBoolean("login", true);
                    edit.commit();

                    //已经授权
                    if (PublicVariable.USER_INFO.getCardId() != null && !"".equals(PublicVariable.USER_INFO.getCardId())) {

                        //将该账户的TOKEN存到本地token.txt文件中
                        tokenFile = new File(LoginUserActivity.this.getFilesDir(), "token.txt");
                        //若存在该文件则重新生成一个
                        if (tokenFile.exists()) {
                            tokenFile.delete();
                        }
                        FileOutputStream output1 = null;
                        try {
                            output1 = new FileOutputStream(tokenFile);
                            output1.write(PublicVariable.TOKEN.getBytes());
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            if (output1 != null) {
                                try {
                                    output1.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // The user ID is also kept through SPUtil under "userId" before the menu
                        // request, which reads the same ID from USER_INFO.
                        SPUtil.setString(LoginUserActivity.this, "userId", PublicVariable.USER_INFO.getUserId());
                        //查询用户菜单
                        getUserMenu();
                    } else {
                        Intent it = new Intent(LoginUserActivity.this, LoginAuthInfoActivity.class);
                        it.putExtra("phone", PublicVariable.USER_INFO.getPhone());
                        // The result comes back to onActivityResult under RequestCodeAuthor.
                        startActivityForResult(it, RequestCodeAuthor);
                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
            }
        }
    };

    /**
     * Set by handlerUserMenu from the menu reply, then cut to fit and saved through menuEntityDao.
     */
    List<MenuEntity> myMenuList;

    //查询用户的个人普通菜单
    public void getUserMenu() {

        // The server gets the user as a "userId:<id>" string under the mobile-param key, along
        // with the app-user-menu sort code.
        String mobile_parm = "userId:" + PublicVariable.USER_INFO.getUserId();
        HashMap<String, Object> params = new HashMap<>();
        params.put(CODE.CODE_SORT_CODE, CODE.CODE_APP_USER_MENU);
        params.put(CODE.CODE_MOBILE_PARM, mobile_parm);
        new APIHelper().getJson(0, "1", APIConstant.API_QUERY_BY_CODE, params, new APIHelper.CommonCallback(handlerUserMenu), null);

    }

    //查询用户的个人普通菜单
    private APIHelper.UIActivityHandler handlerUserMenu = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, @Nullable Object tag,
                                     String body, final Map<String, Object> params) {
            try {
                JSONObject json = new JSONObject(body);
                String data = json.getString("data");
                Gson gson = new Gson();
                myMenuList = gson.fromJson(data, new TypeToken<List<MenuEntity>>() {
                }.getType());
                if (myMenuList != null && myMenuList.size() > 0) {
                    MenuEntity menuEntity = new MenuEntity();
                    menuEntity.setMuName("更多");
                    menuEntity.setIconUrl(CODE.CUSTOM_TYPE_MORE);
                    menuEntity.setMuCode(CODE.CUSTOM_TYPE_MORE);
                    // Ten returned menus become the first seven plus "more", eight in all; three
                    // returned menus become four. Adding to the subList view also writes the entry
                    // into the backing list.
                    if (myMenuList.size() > 7) {
                        myMenuList = myMenuList.subList(0, 7);
                        myMenuList.add(menuEntity);
                    } else {
                        myMenuList.add(menuEntity);
                    }

                    QueryBuilder<MenuEntity> queryBuilder = menuEntityDao.queryBuilder();
                    // Old rows are deleted only when a non-empty reply arrives; an empty or null
                    // list leaves the stored menu as it was.
                    if (queryBuilder != null && queryBuilder.list().size() > 0) {
                        //重置数据
                        menuEntityDao.deleteAll();
                    }
                    for (int i = 0; i < myMenuList.size(); i++) {
                        MenuEntity saveMenuEntity = myMenuList.get(i);
                        menuEntityDao.insert(saveMenuEntity);
                    }
                }
                // Login counts as done even with no menus returned, so the home screen opens in
                // both cases.
                LoginUserActivity.this.showToast("登录成功", Toast.LENGTH_SHORT, Gravity.CENTER);
                //关闭登录页面,进入首页
                navToHome();
                bindJPushRegistionId();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
            }
        }
    };

    //绑定极光推送注册ID
    public void bindJPushRegistionId() {
        String pgName = AppUtils.getPackageName(this);

        HashMap<String, Object> params = new HashMap<>();
        params.put("jpushRegId", PublicVariable.JPUSH_REGISTRATION_ID);
        params.put("pgName", pgName);
        new APIHelper().getJson(0, "1", APIConstant.API_BIND_JPUSH_REGISTION_ID, params, new APIHelper.CommonCallback(handlerBindJPush), null);

    }

    private APIHelper.UIActivityHandler handlerBindJPush = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, @Nullable Object tag,
                                     String body, final Map<String, Object> params) {
            try {
                JSONObject json = new JSONObject(body);
                // The success flag is read but not acted on, and a JSONException is only printed.
                Boolean success = (Boolean) json.getBoolean("success");
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
            }
        }
    };


    /**
     * Finishing after startActivity takes the login screen off the back stack, so back from the
     * home screen does not return here.
     */
    private void navToHome() {
        Intent itHome = new Intent(LoginUserActivity.this, MainActivity.class);
        startActivity(itHome);
        LoginUserActivity.this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, and the code reads extras from data without checking it for
        // null.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestCodeLogin) {
                Intent intent = new Intent();
                userName = data.getStringExtra("phone");
                etPhone.setText(userName);

            }


            if (requestCode == RequestCodeAuthor) {

                // The "clean" extra defaults to true, so a result without it clears the user,
                // token and refresh token; only an explicit false fetches user info again.
                if (data.getBooleanExtra("clean", true)) {
                    PublicVariable.USER_INFO = null;
                    PublicVariable.TOKEN = "";
                    PublicVariable.REFRESH_TOKEN = "";

                } else {
                    getUserInfo();
                }


            }

        }
    }

    /**
     * Connects the socket to APIConstant.WSS with the id "M" plus the user ID; it needs USER_INFO
     * to be set.
     */
    private void connect() {
        SocketManager.getInstance().connect(APIConstant.WSS, "M" + PublicVariable.USER_INFO.getUserId(), device);
    }

    public void unConnect() {
        // When Utils.isFloat is true the socket is left connected.
        if (Utils.isFloat)
        {
            return;
        }
        SocketManager.getInstance().unConnect();
    }


    @Override
    public void userLogin() {
        // Posts to handlerP2p so loginState runs on the main thread, whatever thread the socket
        // layer calls from.
        handlerP2p.post(this::loginState);
    }

    public void loginState() {

    }

    @Override
    public void userLogout() {
        // Posts logoutState to the main-thread handler in the same way as userLogin.
        handlerP2p.post(this::logoutState);
    }

    public void logoutState() {

    }
}
