/*
 * Shows the launch screen with a three-second skip countdown that opens MainActivity, and
 * meanwhile tries to restore a session from a token saved in the app's files directory. onCreate
 * reads the first line of token.txt into PublicVariable.TOKEN and asks the server for the user's
 * info, but the countdown runs whether or not that request returns. Each network request goes
 * through APIHelper and is paired with its own UIActivityHandler field, whose callbacks parse the
 * JSON reply. A failed token check leads to a re-login, and a successful re-login leads to a fresh
 * user-info request. The counter time and the tvTime click listener are shared state that both the
 * countdown handlers and the callbacks change.
 */
package com.raltaro.wisdomcity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garrenex.zhxl.videoplay.utils.SPUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.base.BaseApplication;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.entity.common.Token;
import com.raltaro.wisdomcity.entity.menu.MoreMenuBean;
import com.raltaro.wisdomcity.entity.user.LoginUserBean;
import com.raltaro.wisdomcity.java.LoginCompanyActivity;
import com.raltaro.wisdomcity.ui.login.LoginUserActivity;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.utils.PublicVariable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * app启动页
 */
public class LauncherActivity extends BaseActivity {
    /**
     * Guards the skip button bound in onCreate: while this is true, clicks are ignored.
     */
    private Boolean isAuto=false;
    /**
     * In-memory copy of the "login" flag from the "config" preferences. It is read when a token
     * check fails and cleared when a re-login is refused.
     */
    private boolean isLogin=false;
    private TextView tvTime;
    /**
     * Seconds left on the countdown. Both countdown handlers decrement this same field, so its
     * value depends on every tick either of them has processed.
     */
    private int time = 3;
    /**
     * Saved phone and password, loaded from the "config" preferences only after a failed token
     * check and then sent by loginAction.
     */
    private String userName;
    private String password;

    /**
     * Ticks once a second: it decrements time, updates the label and, at zero, opens MainActivity.
     * Starting from 3, the label shows 2s, 1s and then 0s, and that third tick, about three
     * seconds after onCreate, navigates.
     */
    private Handler handlerTime = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            time--;
            tvTime.setText("跳过 " + time + "s");
            if (time == 0) {
                Intent intent = new Intent(LauncherActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                // Clears any tick still queued, so the countdown cannot fire again once the screen
                // has finished.
                handlerTime.removeMessages(0);
                return;
            }
            // Each tick posts the next one, so the countdown stops only when this line is skipped
            // or message 0 is removed.
            handlerTime.sendEmptyMessageDelayed(0, 1000);
        }
    };
    /**
     * Same countdown as handlerTime, but it ends in navToHome. It is started only from the menu
     * reply and continues from whatever value time already holds.
     */
    private Handler handlerTimeAutoLogin = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            time--;
            tvTime.setText("跳过 " + time + "s");
            if (time == 0) {
                navToHome();
                finish();
                handlerTimeAutoLogin.removeMessages(0);
                return;
            }
            handlerTimeAutoLogin.sendEmptyMessageDelayed(0, 1000);
        }
    };

    /**
     * Any message sent here goes straight to the login page through redirectTo.
     */
    private Handler	handler			= new Handler() {
        public void handleMessage(Message msg) {
            redirectTo();
            super.handleMessage(msg);
        }
    };

    /**
     * Set to token.txt in internal storage by load.
     */
    File tokenfile=null;
    /**
     * Menu entries from the last menu reply, trimmed and extended before being published to
     * PublicVariable.myMenuList.
     */
    List<MoreMenuBean.AddListBean> myMenuList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        tvTime = findViewById(R.id.tvTime);
        // An IOException from load, including one thrown while closing the reader, is only logged,
        // so the launch screen still counts down.
        try {
            load();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The skip button opens MainActivity at once and removes the pending tick, so the
        // countdown cannot start MainActivity a second time.
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isAuto)
                    return;
                Intent intent = new Intent(LauncherActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                handlerTime.removeMessages(0);
            }
        });


        // First tick after one second. It is posted whether or not a token was found.
        handlerTime.sendEmptyMessageDelayed(0, 1000);

    }
    /**
     * Opens LoginCompanyActivity without finishing, so Back returns to this screen.
     */
    public void java(View view){

        startActivity(new Intent(LauncherActivity.this, LoginCompanyActivity.class));
    }

    /**
     * Opens MainActivity and closes this screen, the same as navToHome.
     */
    private void toHome() {
        Intent intent = new Intent(LauncherActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 跳转到登录页
     */
    private void redirectTo() {
        // Passes isFirst "1" and an empty push as extras. The launcher finishes so that Back does
        // not return to it.
        Intent startLogin = null;
        startLogin = new Intent(LauncherActivity.this, LoginUserActivity.class);
        BaseApplication.get("userName", "");
        BaseApplication.get("token", "");
        startLogin.putExtra("isFirst", "1");
        startLogin.putExtra("push", "");
        startActivity(startLogin);
        finish();
    }

    /**
     * Reads only the first line of token.txt. The text before the first "##" becomes
     * PublicVariable.TOKEN, so "abc##xyz" gives "abc", and a line without "##" is used whole. A
     * missing or empty file leaves the token unchanged and sends no request.
     */
    public void load() throws IOException {
        tokenfile=new File(getFilesDir(), "token.txt");
        if(tokenfile.exists()){
        FileInputStream in = null;
        BufferedReader reader = null;
        try {
            in = new FileInputStream(tokenfile);
            reader = new BufferedReader(new InputStreamReader(in));
            String line = reader.readLine();
            if (line != null) {
            String [] ll=line.split("##");
            PublicVariable.TOKEN=ll[0];
            // The reply arrives later on handlerUser; load returns before it does.
            getUserInfo();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Closing the BufferedReader also closes the wrapped FileInputStream.
            if (reader != null) {
                reader.close();
            }
        }
    }
}
    /**
     * 验证Token
     */
    private void checkToken() {
        // Asks the server whether the current session is still valid. handlerToken acts only on a
        // reply whose success is false.
        Map<String, Object> map = new HashMap<>();
        APIHelper hp = new APIHelper();
        hp.getJson(0, "1", APIConstant.API_CHECK_TOKEN, map,
                new APIHelper.CommonCallback(handlerToken), null);
    }

    /**
     * On success false, loads the saved phone, password and login flag, and logs in again only
     * when the flag is true. Because data is read before success, a reply without a data key lands
     * in the catch and nothing further happens.
     */
    private APIHelper.UIActivityHandler handlerToken = new APIHelper.UIActivityHandler(
            LauncherActivity.this) {
        public void onRequestSuccess(int statusCode, Response response, Object tag,
                                     String body, Map<String, Object> params) {
            try {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(body);
                    String data = jsonObject.getString("data");
                    Boolean isSuccess = jsonObject.getBoolean("success");
                    if (!isSuccess) {
                        SharedPreferences sh = getSharedPreferences("config", MODE_PRIVATE);
                        userName=sh.getString("phone","");
                        password=sh.getString("password","");
                        isLogin=sh.getBoolean("login",false);
                        if(isLogin){
                            //重新登录
                            loginAction();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } finally {

            }
        }

        @Override
        public void onRequestError(int requestId, Response response, Exception e, Map<String, Object> params) {
            super.onRequestError(requestId, response, e, params);

        }
    };



    /**
     * Sends the saved phone and password. The reply is handled by handlerLogin.
     */
    private void loginAction() {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", userName);
        params.put("password", password);
        APIHelper hp = new APIHelper();
        hp.getJson(0, "1", APIConstant.API_LOGIN_TWO_TOKEN, params,
                new APIHelper.CommonCallback(handlerLogin), null);
    }

    /**
     * A successful reply carries a Token in data, which replaces both stored tokens and then
     * refreshes the user info. A refused login shows the server's message instead.
     */
    private APIHelper.UIActivityHandler handlerLogin = new APIHelper.UIActivityHandler(
            LauncherActivity.this) {
        public void onRequestSuccess(int statusCode, Response response, Object tag,
                                     String body, Map<String, Object> params) {
            try {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(body);
                    Boolean isSuccess = jsonObject.getBoolean("success");
                    if (isSuccess) {
                        Gson gson = new Gson();
                        String data = jsonObject.getString("data");
                        Token token = gson.fromJson(data, new TypeToken<Token>() {
                        }.getType());
                        if (token != null) {

                            // Adds the scheme prefix, so access token "abc" becomes "Bearer abc".
                            // load, by contrast, stores the file's text as it is.
                            PublicVariable.TOKEN = "Bearer " + token.getAccess_token();
                            PublicVariable.REFRESH_TOKEN = token.getRefresh_token();
                            //登录成功后调取mobile服务验证登录，拿到用户信息
                            getUserInfo();
                        }

                    } else {
                        // On refusal, the login flag is cleared both in memory and in preferences,
                        // so a later failed token check will not retry with the same credentials.
                        String data = jsonObject.getString("message");
                        showToast(data, Toast.LENGTH_SHORT, Gravity.CENTER);
                        isLogin=false;
                        SharedPreferences sharedPreferences=getActivity().getSharedPreferences("config",0);
                        SharedPreferences.Editor editor=sharedPreferences.edit();
                        editor.putBoolean("login",false);
                        // commit writes the preference synchronously on this thread.
                        editor.commit();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } finally {

            }
        }

        @Override
        public void onInnerRequestParseError(int statusCode, Response response,
                                             Exception e, Map<String, Object> params) {
            // A reply that cannot be parsed is reported as wrong credentials.
            hideWaitDialog();
            showToast("账户或密码错误", Toast.LENGTH_SHORT, Gravity.CENTER);

        }

        public void onInnerRequestFailure(int statusCode, Response response,
                                          Object tag, String errorType, String error,
                                          Map<String, Object> params, int logicalCode) {
            super.onInnerRequestFailure(statusCode, response, tag, errorType, error, params, logicalCode);
            // Any other request failure is reported as a server error after the base handling
            // runs.
            showToast("服务器出错", Toast.LENGTH_SHORT, Gravity.CENTER);
        }
    };

    /**
     * Requests the current user's profile. The result is stored by handlerUser.
     */
    private void getUserInfo() {
        Map<String, Object> map = new HashMap<>();
        APIHelper hp = new APIHelper();
        hp.getJson(0, "1", APIConstant.API_GET_USER_INFO, map,
                new APIHelper.CommonCallback(handlerUser), null);
    }

    /**
     * On success, stores the parsed LoginUserBean in PublicVariable.USER_INFO and saves its user
     * id under "userId" with SPUtil. A false success or a JSON error leaves both untouched, and
     * the countdown still proceeds to MainActivity.
     */
    private APIHelper.UIActivityHandler handlerUser = new APIHelper.UIActivityHandler(
            LauncherActivity.this) {
        public void onRequestSuccess(int statusCode, Response response, Object tag,
                                     String body, Map<String, Object> params) {
            try {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(body);
                    String data = jsonObject.getString("data");
                    Boolean isSuccess = jsonObject.getBoolean("success");

                    if (isSuccess) {
                        Gson gson = new Gson();
                        PublicVariable.USER_INFO = gson.fromJson(data,
                                new TypeToken<LoginUserBean>() {
                                }.getType());
                        SPUtil.setString(LauncherActivity.this, "userId", PublicVariable.USER_INFO.getUserId());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } finally {

            }
        }

        @Override
        public void onRequestError(int requestId, Response response, Exception e, Map<String, Object> params) {
            super.onRequestError(requestId, response, e, params);
        }
    };

    /**
     * Requests the menu list stored under the CODE_APP_Com_MENU sort code.
     */
    public void getUserMenu() {

        Map<String, Object> map = new HashMap<>();
        map.put(CODE.CODE_SORT_CODE, CODE.CODE_APP_Com_MENU);
        APIHelper hp = new APIHelper();
        hp.getJson(0, "1", APIConstant.API_QUERY_BY_CODE, map,
                new APIHelper.CommonCallback(handlerUserMenu), null);

    }

    /**
     * Publishes the menu with a trailing 更多 entry, then switches the screen to the countdown that
     * ends in navToHome.
     */
    private APIHelper.UIActivityHandler handlerUserMenu = new APIHelper.UIActivityHandler(LauncherActivity.this) {
        public void onRequestSuccess(int statusCode, Response response, Object tag,
                                     String body, Map<String, Object> params) {
            try {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(body);

                    String data = jsonObject.getString("data");
                    Gson gson = new Gson();
                    myMenuList = gson.fromJson(data,
                            new TypeToken<List<MoreMenuBean.AddListBean>>() {
                            }.getType());
                    // A null or empty list leaves PublicVariable.myMenuList as it was and adds no
                    // 更多 entry.
                    if (myMenuList!=null&&myMenuList.size() > 0) {
                        MoreMenuBean.AddListBean menutcbean = new MoreMenuBean.AddListBean();//新增“更多”菜单
                        menutcbean.setMuName("更多");
                        menutcbean.setIconUrl(CODE.CUSTOM_TYPE_MORE);
                        menutcbean.setMuCode(CODE.CUSTOM_TYPE_MORE);
                        // Caps the menu at eight entries: ten items become the first seven plus
                        // 更多, while three items become four.
                        if (myMenuList.size() > 7) {
                            myMenuList = myMenuList.subList(0,7);
                            myMenuList.add(menutcbean);
                        } else {
                            myMenuList.add(menutcbean);
                        }
                        PublicVariable.myMenuList = myMenuList;
                    }

                    // Starts the second countdown and rebinds the skip button to navToHome, even
                    // when the list was empty.
                    handlerTimeAutoLogin.sendEmptyMessageDelayed(0, 1000);
                    tvTime.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            navToHome();
                            handlerTimeAutoLogin.removeMessages(0);
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } finally {

            }
        }
    };

    /**
     * 导航到首页
     */
    private void navToHome() {
        // Opens MainActivity and finishes, so the launch screen is not left on the back stack.
        Intent startMain = new Intent(LauncherActivity.this,
                MainActivity.class);
        startActivity(startMain);
        LauncherActivity.this.finish();
    }

}
