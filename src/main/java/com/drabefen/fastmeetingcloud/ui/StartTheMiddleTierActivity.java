/*
 * Acts as an entry point with no interface for logging in with an account on request from another
 * app. It requires a user name and a password in the intent extras. A supplied server address or
 * port is stored through WriteLoginParamUtils. A missing one is filled into the bundle with the
 * configured address or Constant.DEFAUL_PORT instead of being stored. The bundle then goes to
 * LoadingActivity with INTENT_APP_ACTION, and any unusable request opens GuideActivity. Unlike the
 * room variant, this activity does not set a current server itself.
 */
package com.drabefen.fastmeetingcloud.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.drabefen.fastmeetingcloud.activity.GuideActivity;
import com.drabefen.fastmeetingcloud.activity.LoadingActivity;
import com.drabefen.fastmeetingcloud.model.configCenter.ConfigModel;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.util.Constant;
import com.drabefen.fastmeetingcloud.util.WriteLoginParamUtils;
import com.drabefen.log.Logger;
import com.drabefen.manager.config.ServerConfig;

public class StartTheMiddleTierActivity extends Activity{

    private static final String TAG = "MiddleTierActivity";

    public interface  ThirdLoginConstant {
        String BUNDLE_SERVER_ADDRESS = "svrAddress";
        String BUNDLE_SERVER_PORT = "svrPort";
        String BUNDLE_USERNAME = "userName";
        String BUNDLE_PASSWORD = "userPwd";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginByApp();
    }

    private void loginByApp() {
        Intent intent = getIntent();
        if (intent == null) {
            startLoginActivity(null);
            return;
        }

        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            startLoginActivity(null);
            return;
        }
        ConfigModel.getInstance().freshFeatureVersion();

        String userName = bundle.getString(ThirdLoginConstant.BUNDLE_USERNAME);
        String pwd   = bundle.getString(ThirdLoginConstant.BUNDLE_PASSWORD);
        String serverAddress   = bundle.getString(ThirdLoginConstant.BUNDLE_SERVER_ADDRESS);
        String serverPort   = bundle.getString(ThirdLoginConstant.BUNDLE_SERVER_PORT);

        // Both the user name and the password must be present, or the guide screen opens.
        if(TextUtils.isEmpty(userName) || TextUtils.isEmpty(pwd)){
            startLoginActivity(null);
            return;
        }

        if(!TextUtils.isEmpty(serverAddress)){
            WriteLoginParamUtils.setServerAddress(serverAddress);
        } else {
            // The filled-in address is placed only in the forwarded bundle, so LoadingActivity
            // always receives an address.
            bundle.putString(ThirdLoginConstant.BUNDLE_SERVER_ADDRESS, ServerConfig.getAddress(HstApplication.getContext(), "SERVER"));
        }
        if(!TextUtils.isEmpty(serverPort)) {
            try {
                // A port that is not a number is only logged; the original string stays in the
                // bundle.
                WriteLoginParamUtils.setServerPort(Long.valueOf(serverPort));
            } catch (Exception e) {
                Logger.error(TAG, e);
            }
        }else {
            // Fills in the string "1089" so the forwarded bundle always carries a port.
            bundle.putString(ThirdLoginConstant.BUNDLE_SERVER_PORT, Constant.DEFAUL_PORT);
        }

        startLoginActivity(bundle);
    }


    private void startLoginActivity(Bundle bundle) {
        Intent intent;
        if (bundle != null) {
            intent = new Intent(this, LoadingActivity.class);
            intent.setAction(Constant.INTENT_APP_ACTION);
            intent.putExtras(bundle);
        } else {
            intent = new Intent(this, GuideActivity.class);
        }

        startActivity(intent);
        finish();
    }
}
