/*
 * Shows the launch screen and chooses between the home page and the login page, based on a session
 * saved in token.txt. With no token file, a three-second countdown opens LoginUserActivity. With a
 * readable first line, the stored token is set and a user-info request runs, followed by a menu
 * request, both through APIHelper callbacks. Only the menu callback starts the countdown to
 * MainActivity. An empty file, a null user or an unparsable user reply goes straight to the login
 * page through handler. Both countdowns share the time field, and each path rebinds the tvTime
 * click to match its destination.
 */
package com.raltaro.wisdomcity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.base.BaseApplication;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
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

public class LauncherActivityHistory extends BaseActivity {

    private TextView tvTime;
    private Boolean isAuto=false;
    /**
     * Seconds left. Both countdown handlers decrement this same field.
     */
    private int time = 3;
    /**
     * Ticks once a second. At zero it opens LoginUserActivity with isFirst "1" and an empty push,
     * the same extras redirectTo passes, and then finishes. Starting from 3, the third tick
     * navigates.
     */
    private Handler handlerTime = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            time--;
            tvTime.setText("跳过 " + time + "s");
            if (time == 0) {

                Intent intent = new Intent(LauncherActivityHistory.this, LoginUserActivity.class);
                intent.putExtra("isFirst", "1");
                intent.putExtra("push", "");
                startActivity(intent);
                finish();

                handlerTime.removeMessages(0);
                return;
            }
            handlerTime.sendEmptyMessageDelayed(0, 1000);
        }
    };
    /**
     * Countdown to MainActivity through navToHome. It is started only by the menu reply.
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
     * Receives a message from load or handlerUser when no usable session exists, and opens the
     * login page without waiting for a countdown.
     */
    private Handler	handler			= new Handler() {
        public void handleMessage(Message msg) {
            redirectTo();
            super.handleMessage(msg);
        }
    };
    File tokenfile=null;
    List<MoreMenuBean.AddListBean> myMenuList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        tvTime = findViewById(R.id.tvTime);
        // An IOException from load is only logged.
        try {
            load();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    /**
     * Opens LoginCompanyActivity without finishing, so Back returns here.
     */
    public void java(View view){

        startActivity(new Intent(LauncherActivityHistory.this, LoginCompanyActivity.class));
    }

    /**
     * Opens MainActivity and closes this screen, the same as navToHome.
     */
    private void toHome() {
        Intent intent = new Intent(LauncherActivityHistory.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 跳转到登录页
     */
    private void redirectTo() {
        // Passes isFirst "1" and an empty push as extras, then finishes so Back does not return to
        // the launcher.
        Intent startLogin = null;
        startLogin = new Intent(LauncherActivityHistory.this, LoginUserActivity.class);
        BaseApplication.get("userName", "");
        BaseApplication.get("token", "");
        startLogin.putExtra("isFirst", "1");
        startLogin.putExtra("push", "");
        startActivity(startLogin);
        finish();
    }

    /**
     * Has three outcomes. With no file, the countdown to the login page starts. With an empty
     * file, handler is called at once. Otherwise the text before the first "##" becomes the token
     * and getUserInfo runs, so "abc##xyz" gives "abc".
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
            if (line == null) {
                handler.sendEmptyMessage(0);
                // The finally block still runs after this return, so the reader is closed.
                return;
            }
            String [] ll=line.split("##");
            PublicVariable.TOKEN=ll[0];
            getUserInfo();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
    }else{
            // On this path the skip button is bound here. On the token path, a callback binds it
            // later instead.
            handlerTime.sendEmptyMessageDelayed(0, 1000);
            tvTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LauncherActivityHistory.this, LoginUserActivity.class);
                    intent.putExtra("isFirst", "1");
                    intent.putExtra("push", "");
                    startActivity(intent);
                    finish();
                    handlerTime.removeMessages(0);
                }
            });
        }
}

    /**
     * Requests the current user's profile. handlerUser decides the next step.
     */
    private void getUserInfo() {
        Map<String, Object> map = new HashMap<>();
        APIHelper hp = new APIHelper();
        hp.getJson(0, "1", APIConstant.API_GET_USER_INFO, map,
                new APIHelper.CommonCallback(handlerUser), null);
    }

    /**
     * With a non-null user, it continues to the menu request. With success false, it counts down
     * to the login page. With a null user or a JSON error, it opens the login page at once.
     */
    private APIHelper.UIActivityHandler handlerUser = new APIHelper.UIActivityHandler(
            LauncherActivityHistory.this) {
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
                        // The menu request is skipped when the parsed user is null. In that case
                        // the login page opens instead.
                        if (PublicVariable.USER_INFO != null && !"".equals(PublicVariable.USER_INFO)) {
                            getUserMenu();
                        } else {
                            handler.sendEmptyMessage(0);
                        }

                    } else {
                        //获取用户信息失败，倒计时后跳转登录页
                        handlerTime.sendEmptyMessageDelayed(0, 1000);
                        // Skip goes to the login page with the same extras that the countdown uses
                        // at zero.
                        tvTime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(LauncherActivityHistory.this, LoginUserActivity.class);
                                intent.putExtra("isFirst", "1");
                                intent.putExtra("push", "");
                                startActivity(intent);
                                finish();
                                handlerTime.removeMessages(0);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // An unparsable reply skips the countdown and opens the login page
                    // immediately.
                    handler.sendEmptyMessage(0);
                }
            } finally {

            }
        }
    };

    /**
     * Sends the sort code CODE_APP_USER_MENU together with the parameter "userId:" plus the user's
     * id, so id 42 gives "userId:42". handlerUser calls this only after USER_INFO is non-null.
     */
    public void getUserMenu() {

        String par="userId:"+PublicVariable.USER_INFO.getUserId();

        Map<String, Object> map = new HashMap<>();
        map.put(CODE.CODE_SORT_CODE, CODE.CODE_APP_USER_MENU);
        map.put(CODE.CODE_MOBILE_PARM, par);
        APIHelper hp = new APIHelper();
        hp.getJson(0, "1", APIConstant.API_QUERY_BY_CODE, map,
                new APIHelper.CommonCallback(handlerUserMenu), null);

    }

    /**
     * Publishes the menu with a trailing 更多 entry, then starts the countdown to MainActivity and
     * rebinds the skip button to navToHome.
     */
    private APIHelper.UIActivityHandler handlerUserMenu = new APIHelper.UIActivityHandler(LauncherActivityHistory.this) {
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
                    // A null or empty list leaves PublicVariable.myMenuList as it was.
                    if (myMenuList!=null&&myMenuList.size() > 0) {
                        MoreMenuBean.AddListBean menuBean = new MoreMenuBean.AddListBean();//新增“更多”菜单
                        menuBean.setMuName("更多");
                        menuBean.setIconUrl(CODE.CUSTOM_TYPE_MORE);
                        menuBean.setMuCode(CODE.CUSTOM_TYPE_MORE);
                        // Caps the menu at eight entries: ten items become the first seven plus
                        // 更多, while three items become four.
                        if (myMenuList.size() > 7) {
                            myMenuList = myMenuList.subList(0,7);
                            myMenuList.add(menuBean);
                        } else {
                            myMenuList.add(menuBean);
                        }
                        PublicVariable.myMenuList = myMenuList;
                    }

                    // Starts the home countdown even when the list was empty. A JSON error skips
                    // this step, and then no navigation follows.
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
        // Opens MainActivity and finishes the launcher so Back does not return to it.
        Intent startMain = new Intent(LauncherActivityHistory.this,
                MainActivity.class);
        startActivity(startMain);
        LauncherActivityHistory.this.finish();
    }

}
