/*
 * Acts as an entry point with no interface for joining a room on request from another app. It
 * reads a room id, a nickname and an optional server address and port from the intent extras. It
 * stores any server values that were supplied and sets the current server. It then forwards the
 * whole bundle to LoadingActivity with the room action. A missing intent, missing extras, a zero
 * room id or an empty nickname sends the user to GuideActivity instead. The activity finishes
 * itself in every case.
 */
package com.drabefen.fastmeetingcloud.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.drabefen.fastmeetingcloud.activity.GuideActivity;
import com.drabefen.fastmeetingcloud.activity.LoadingActivity;
import com.drabefen.fastmeetingcloud.model.configCenter.ConfigModel;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.util.Constant;
import com.drabefen.fastmeetingcloud.util.WriteLoginParamUtils;
import com.drabefen.log.Logger;
import com.drabefen.manager.config.ServerConfig;

public class StartTheMeetingRoomActivity extends Activity{

    private static final String TAG = "TheMeetingRoomActivity";

    /**
     * BUNDLE_ROOM_PASSWORD is not read here; it reaches LoadingActivity only because the whole
     * bundle is forwarded.
     */
    public interface  ThirdLoginConstant {
        String BUNDLE_SERVER_ADDRESS = "svrAddress";
        String BUNDLE_SERVER_PORT = "svrPort";
        String BUNDLE_ROOMID = "roomId";
        String BUNDLE_ROOM_PASSWORD = "roomPassword";
        String BUNDLE_NICKNAME = "nickname";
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
        // getLong returns 0 when the key is absent, so a zero id is treated as no room.
        long roomId = bundle.getLong(ThirdLoginConstant.BUNDLE_ROOMID);
        String nickname = bundle.getString(ThirdLoginConstant.BUNDLE_NICKNAME);
        String serverAddress   = bundle.getString(ThirdLoginConstant.BUNDLE_SERVER_ADDRESS);
        String serverPort   = bundle.getString(ThirdLoginConstant.BUNDLE_SERVER_PORT);

        if(roomId == 0 || TextUtils.isEmpty(nickname)){
            startLoginActivity(null);
            return;
        }

        if(!TextUtils.isEmpty(serverAddress)){
            WriteLoginParamUtils.setServerAddress(serverAddress);
        }
        // A port that is not a number is only logged, and the raw string still reaches
        // setCurServer below.
        if(!TextUtils.isEmpty(serverPort)) {
            try {
                WriteLoginParamUtils.setServerPort(Long.valueOf(serverPort));
            } catch (Exception e) {
                Logger.error(TAG, e);
            }
        }

        // If either value is missing, both fall back: the configured "SERVER" address and port
        // "1089". Example: an address with no port is saved by setServerAddress above, but the
        // current server still uses the configured address.
        if (TextUtils.isEmpty(serverAddress) || TextUtils.isEmpty(serverPort)) {
            ServerManager.getInstance().setCurServer(ServerConfig.getAddress(HstApplication.getContext(), "SERVER"), "1089");
        } else {
            ServerManager.getInstance().setCurServer(serverAddress, serverPort);
        }

        startLoginActivity(bundle);
    }


    /**
     * A null bundle means the request was unusable and the guide screen opens; otherwise the
     * caller's extras are passed on.
     */
    private void startLoginActivity(Bundle bundle) {
        Intent intent;
        if (bundle != null) {
            intent = new Intent(this, LoadingActivity.class);
            intent.setAction(Constant.INTENT_APP_ROOM_ACTION);
            intent.putExtras(bundle);
        } else {
            intent = new Intent(this, GuideActivity.class);
        }

        startActivity(intent);
        finish();
    }
}
