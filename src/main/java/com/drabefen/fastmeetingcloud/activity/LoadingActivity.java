/*
 * Drives the loading screen that logs a user in and/or starts a meeting room, then moves on to the
 * room list or the meeting screen. onCreate reads the intent action, fills login parameters and
 * calls transferTypeByNextAction. That call records the next step in updateCallback.type and in
 * the bundle of getServerAddressCallback, then asks for the entrance config. From there a chain of
 * HTTP callbacks runs: server address lookup, account or room lookup, update check, config center,
 * PAAS auth and PAAS login. Each callback posts a message to UIHandler, so every step runs on the
 * main thread. Room startup then goes through StartupRoomConfState, whose notifications either
 * open MeetingActivity or end in a toast and finish, with a 30-second timeout.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseActivity;
import com.drabefen.fastmeetingcloud.dialog.DialogHelper;
import com.drabefen.fastmeetingcloud.dialog.DoubleButtonDialog;
import com.drabefen.fastmeetingcloud.dialog.InputPasswordDialog;
import com.drabefen.fastmeetingcloud.dialog.PrivateUpdateDialog;
import com.drabefen.fastmeetingcloud.dialog.PublicUpdateDialog;
import com.drabefen.fastmeetingcloud.domain.CurrentUserInfo;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.domain.HttpLoginInfo;
import com.drabefen.fastmeetingcloud.domain.LoginResponse;
import com.drabefen.fastmeetingcloud.domain.MyRoomListManager;
import com.drabefen.fastmeetingcloud.domain.PreRoomInfo;
import com.drabefen.fastmeetingcloud.domain.PreRoomInfoResultDto;
import com.drabefen.fastmeetingcloud.domain.RoomListManager;
import com.drabefen.fastmeetingcloud.model.HstLinkParser;
import com.drabefen.fastmeetingcloud.model.configCenter.ConfigCenterCallBack;
import com.drabefen.fastmeetingcloud.model.configCenter.ConfigModel;
import com.drabefen.fastmeetingcloud.model.configCenter.ConfigNetRequestDto;
import com.drabefen.manager.model.configCenter.ConfigNetResultDto;
import com.drabefen.manager.model.configCenter.ServerAddressRequestDto;
import com.drabefen.manager.model.configCenter.ServerAddressResultDto;
import com.drabefen.fastmeetingcloud.model.login.AccountLoginManager;
import com.drabefen.fastmeetingcloud.model.login.LoginConstant;
import com.drabefen.fastmeetingcloud.model.login.LoginHelper;
import com.drabefen.fastmeetingcloud.model.login.ServerParam;
import com.drabefen.fastmeetingcloud.model.update.CheckUpdateHelper;
import com.drabefen.fastmeetingcloud.model.update.CheckUpdateManager;
import com.drabefen.fastmeetingcloud.model.update.UpdateResponse;
import com.drabefen.fastmeetingcloud.model.updatecenter.UpdateCenterModel;
import com.drabefen.fastmeetingcloud.model.updatecenter.UpdateRequestDto;
import com.drabefen.fastmeetingcloud.model.updatecenter.UpdateResultDto;
import com.drabefen.fastmeetingcloud.okhttp.AnalysisRequest;
import com.drabefen.fastmeetingcloud.okhttp.HttpCallback;
import com.drabefen.fastmeetingcloud.okhttp.HttpRequest;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.sdk.HstLoginManager;
import com.drabefen.fastmeetingcloud.util.ProtocolError;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.util.WriteLoginParamUtils;
import com.drabefen.fastmeetingcloud.util.XmlUtil;
import com.drabefen.log.Logger;
import com.drabefen.manager.beans.PaasAuthInfoDto;
import com.drabefen.manager.config.ServerConfig;
import com.drabefen.manager.interfaceclass.UiStartupRoomConfStateNotify;
import com.drabefen.manager.model.ConfigChannelModel;
import com.drabefen.manager.model.EntranceConfigModel;
import com.drabefen.manager.model.Instantmeeting.InstantMeetingModel;
import com.drabefen.manager.server.ServerManager;
import com.drabefen.manager.util.DeviceUtils;
import com.drabefen.manager.util.HandlerUtils;
import com.drabefen.manager.util.LogUtil;
import com.drabefen.manager.util.NetworkXML;
import com.drabefen.manager.util.ShareUtil;
import com.drabefen.manager.util.UiHelper;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.adaptor.PaasOnlineParam;
import com.drabefen.nativeapi.adaptor.RoomInfo;
import com.drabefen.nativeapi.interfaces.ConfConfig;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;
import com.drabefen.nativeapi.interfaces.StartupRoomConfState;
import com.drabefen.nativeapi.interfaces.StartupRoomConfStateNotify;
import com.wbtech.ums.dao.EventDao;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnOnlineStateCallBack because requestLoginPaas registers this activity with
 * InstantMeetingModel; onOnline and onOffline then decide whether to continue to the room list,
 * start the room, or fail.
 */
public class LoadingActivity extends BaseActivity implements InstantMeetingModel.OnOnlineStateCallBack {

	private static final String TAG = "Loading2Activity";
	/**
	 * Every network callback sends its result here by message code, so UI work and the next
	 * request always start on the main thread; created in initData, before getIntentAction can
	 * post anything.
	 */
	UIHandler handler;
	ImageView loadingImageView;
	TextView progressTextView;
	TextView cancelTextView;
	private RotateAnimation rotateAnimation;
	private StartupRoomConfState startupRoomConfState;
	private StartupRoomConfStateNotify startupRoomCallback;
	/**
	 * Selects what onLoginSuccess does after an account login, whether handleEnterRoomActionFail
	 * remaps a failure code, and whether dealSessionFail may retry on another private server.
	 */
	private int loginType = LOGIN_TYPE_ACCOUNT;
	/**
	 * Counts inputRoomPassword calls for this screen: the first call may auto-fill a preset
	 * password, while any later call means that password was rejected and shows the error text.
	 */
	private int passwordErrorCount = 0;
	private static final int LOGIN_TYPE_ACCOUNT = 0; // 账号登录
	private static final int LOGIN_TYPE_LINK_ACCOUNT = 1; // 链接中的账号登录
	private static final int LOGIN_TYPE_APP_ACCOUNT = 2; // APP账号登录对接接口
	private static final int LOGIN_TYPE_LINK_PRIVATE_ACCOUNT = 3; // 链接中云私有账号登录
	private static final int LOGIN_TYPE_LINK_PRIVATE_ROOM_NUM = 4;// 链接中云私有房间号登录
	private static final int LOGIN_TYPE_ROOM_LIST = 5;
	private static final int LOGIN_TYPE_ROOM_SEARCH = 6;
    private static final int LOGIN_TYPE_TRYOUT = 7;// 体验入会
	/**
	 * Milliseconds allowed after startupMeetingRoom before timeoutRunnable calls dealSessionFail;
	 * it is cleared once the startup state reports 3.
	 */
	static private final int TO_TIME = 30000;

	/**
	 * Values for Message.what handled by UIHandler.handleMessage; HANDLER_MSG_LOGIN_FAIL carries
	 * its error code in arg1.
	 */
	private static final int HANDLER_MSG_LOGIN_SUCCESS = 1;
	private static final int HANDLER_MSG_LOGIN_FAIL = 2;
	private static final int HANDLER_MSG_CHECK_UPDATE = 3;
	private static final int HANDLER_MSG_ENTER_ROOM = 4;
	private static final int HANDLER_MSG_SHOW_UPDATE_DIALOG = 5;
	private static final int HANDLER_MSG_GET_ROOM_NOT_EXIT = 6;
	private static final int HANDLER_MSG_CONFIG_CENTER_ADDRESS = 7;
	private static final int HANDLER_MSG_GET_PAAS = 8;
    private static final int HANDLER_MSG_LOGIN_PAAS = 9;
    private static final int HANDLER_MSG_VERITY_ROOM = 16;
    private static final int HANDLER_MSG_GET_PAAS_FAIL = 17;
	private static final int HANDLER_MSG_ILLEGAL_CONFIGURATION_FAIL = 18;
    private static final int HANDLER_MSG_LOGIN_PAAS_FAIL = 19;
	/**
	 * Room password passed in the "roomPassword" extra of the app-room action; inputRoomPassword
	 * uses it only on the first password request.
	 */
	private String startMiddleTierPassword;
	/**
	 * Password from the "meetingPassword" extra; inputRoomPassword tries it before any other
	 * preset, and it is reset to "" once the meeting screen is started.
	 */
	private String meetingPasswordByJoinMeeting;
	private HstLinkParser linkParser;
	/**
	 * False while an AccountLoginManager.login is pending, so cancelLogin cancels that login first
	 * instead of finishing at once; PrivateLoginCallback sets it back to true.
	 */
	private boolean isPrivateAccountLoginFinished = true;
	/**
	 * Set once a cancel starts so that a second back press or a cancel tap returns early instead
	 * of running the cancel steps again.
	 */
	private boolean isLoginCanceling = false;
	private LoadingActivity context;
	/**
	 * Server list from a private room-number link; privateRoomLoginServerIndex is the next entry
	 * setPrivateRoomLinkLoginServer will switch to.
	 */
	private List<ServerParam> privateServers;
	private int privateRoomLoginServerIndex = 0;
    /**
     * True for room-number (anonymous) entry. It makes PAAS registration anonymous, makes onOnline
     * start the room directly, and lets a PAAS auth failure fall back to entering the room without
     * PAAS.
     */
    private boolean isNumberLogin = false;
    /**
     * startRoomListActivity navigates only while this is false.
     */
    private boolean isForceLogin = false;

	/**
	 * 是否为第三方登录或链接登录
	 */
	private static boolean isThirdLogin = false;

    /**
     * Finishes and applies the exit transition; the transition call has to follow finish so it
     * replaces the default exit animation.
     */
    final void finishWithAnimation(){
        finish();
        overridePendingTransition(R.anim.activity_translate8,
                R.anim.activity_translate7);
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before any content is added, which is
        // why this and the fullscreen flags come before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loding);
		// EventBus only accepts a subscriber that declares at least one @Subscribe method, which
		// the empty runOnMainThread provides.
		EventBus.getDefault().register(this);
		Logger.info(TAG, "onCreate()");
		context = this;
        // The order matters: initData starts the animation and sets the click listener on views
        // looked up by findView, and getIntentAction writes progress text and posts through the
        // handler that initData creates.
        findView();
        initData();
		getIntentAction();
	}

	private void findView() {
		loadingImageView = findViewById(R.id.iv_loading);
		progressTextView = findViewById(R.id.tv_loading);
		cancelTextView = findViewById(R.id.tv_cancel);
	}

	private void initData() {
        handler = new UIHandler(this);
        // Turns 3600 degrees (10 turns) around the image centre in 20000 ms, which is one turn
        // every 2 s, repeated forever until onDestroy cancels it.
        rotateAnimation = new RotateAnimation(0, 3600, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnimation.setDuration(20000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        loadingImageView.startAnimation(rotateAnimation);
        cancelTextView.setOnClickListener(view -> cancelLogin());
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.info(TAG, "onDestroy()");
        // Matches the register call in onCreate, so that no events reach this instance after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        rotateAnimation.cancel();// 结束动画
		if (loginTipDialog != null) {
			loginTipDialog = null;
		}
		// Releases the native room-startup state if startup was never handed off or cancelled, and
		// nulls it so later checks see no state.
		if (null != startupRoomConfState) {
			startupRoomConfState.release();
			startupRoomConfState = null;
		}
	}

	/**
	 * Handles a link launch. It returns false when the URI cannot be parsed or holds neither
	 * account nor guest login data. Otherwise it picks the server, fills login data and starts the
	 * config chain.
	 */
	private boolean dealLinkMode(Intent intent) {
		finishByIntentNull(intent);
		Uri uri = intent.getData();
		linkParser = new HstLinkParser();
		if (!linkParser.parserUri(uri)) {
			return false;
		}

		// 在开始登录时应更新特征值
		ConfigModel.getInstance().freshFeatureVersion();
		List<ServerParam> servers = linkParser.getServers();
		if (linkParser.isPrivateServer()) {
			// A private link starts on its first listed server; other entries are used only for
			// room-number retries.
			ServerManager.getInstance().setCurServer(servers.get(0).serverAddress, servers.get(0).serverPort);
		} else {
			ServerManager.getInstance().setCurDefaultFmServer();
		}
		long roomId = linkParser.getRoomId();
		String username = linkParser.getUserName();
		if (linkParser.isAccountLogin()) { // 账号登录
			Logger.info(TAG, "accountLogin now");
			if(linkParser.isPrivateServer()){
				AccountLoginManager.getInstance().setServers(servers);
			}
			loginType = LOGIN_TYPE_LINK_ACCOUNT;

			// Account links must register the room before logging in; if the container rejects the
			// room id, nothing is requested.
			if(!setCurrentRoomInfo(roomId)) {
				return false;
			}

			String password = linkParser.getUserPassword();
			requestAccountLogin(username, password);
		} else if (linkParser.isGuestLogin()) { // 个人会议号登录
			Logger.info(TAG, "GuestLogin now");
			isNumberLogin = true;
			// Writes anonymous room-number login parameters and marks the room current; see
			// setLoginParamForRoomIdLogin.
			setLoginParamForRoomIdLogin(roomId, username);
			if (linkParser.isPrivateServer()) {
				loginType = LOGIN_TYPE_LINK_PRIVATE_ROOM_NUM;
				privateServers = servers;
				// The first call switches to entry 0, the server already set above, and moves the
				// index to 1, so the first retry in dealSessionFail uses the second server.
				setPrivateRoomLinkLoginServer();
			}
            Bundle bundle = new Bundle();
            bundle.putLong("roomId",roomId);
            // Room-number entry passes false, so ConfigCenterCallBack gets no bundle and only
            // getServerAddressCallback sees the room id.
            transferTypeByNextAction(UpdateHttpCallback.ROOM_NUMBER_LOGIN, bundle,false);
		} else {
			Logger.info(TAG, "loginType error");
			return false;
		}
		progressTextView.setText(getString(R.string.hst_loging));
		return true;
	}

	/**
	 * Switches to the next unused private server and advances the index. With 3 servers, calls
	 * switch to entries 0, 1 and 2 and then return false, which ends the retries in
	 * dealSessionFail.
	 */
	private boolean setPrivateRoomLinkLoginServer() {
		if (!privateServers.isEmpty() && privateRoomLoginServerIndex < privateServers.size()) {
			ServerParam param = privateServers.get(privateRoomLoginServerIndex);
			ServerManager.getInstance().setCurServer(param.serverAddress, param.serverPort);
			privateRoomLoginServerIndex += 1;
			return true;
		}
		return false;
	}

	/**
	 * 处理接口对接的入会
	 */
	private boolean dealAppRoomMode(Intent intent) {
		Bundle extras = intent.getExtras();
		if (extras == null) {
			return false;
		}

		Long roomId = extras.getLong("roomId", 0);
		String nickname = extras.getString("nickname", null);
		if (intent.getStringExtra("roomPassword") != null) {
			startMiddleTierPassword = intent.getStringExtra("roomPassword");
		}
		if (roomId == 0 || TextUtils.isEmpty(nickname)) {
			return false;
		}
		// roomNumberEnterMeeting reads the extras again, with -1 as its own default for a missing
		// room id.
		roomNumberEnterMeeting(intent);

		return true;
	}

	/**
	 * 处理接口对接的账号登录
	 */
	private boolean dealAPPMode(Bundle bundle) {
		if (bundle == null) {
			return false;
		}
		String username = bundle.getString("userName", null);
		String password = bundle.getString("userPwd", null);
		String serverAddress = bundle.getString("svrAddress", null);
		String serverPort = bundle.getString("svrPort", null);
		if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password) || TextUtils.isEmpty(serverAddress)
				|| TextUtils.isEmpty(serverPort)) {
			return false;
		}

		// The server must be set before requestAccountLogin because the entrance config and login
		// requests go to the current server.
		ServerManager.getInstance().setCurServer(serverAddress, serverPort);
		requestAccountLogin(username, password);
		progressTextView.setText(getString(R.string.hst_loging));
		return true;
	}

	/**
	 * Room-number entry: a missing room id (-1) or an empty nickname finishes the screen. "anony"
	 * defaults to true, so callers that omit it get the anonymous flow.
	 */
	private void roomNumberEnterMeeting(Intent intent) {
		finishByIntentNull(intent);
		meetingPasswordByJoinMeeting = intent.getStringExtra("meetingPassword");
		long roomId = intent.getLongExtra("roomId", -1);
		String nickname = intent.getStringExtra("nickname");
		isNumberLogin = intent.getBooleanExtra("anony", true);
		if (TextUtils.isEmpty(nickname) || roomId == -1) {
			finishWithAnimation();
			return;
		}

		setLoginParamForRoomIdLogin(roomId, nickname);

        Bundle bundle = new Bundle();
        bundle.putLong("roomId",roomId);

        transferTypeByNextAction(UpdateHttpCallback.ROOM_NUMBER_LOGIN, bundle,false);
    }

	/**
	 * Registered-account entry for a room chosen from the list or search. It marks the cached
	 * login as an account login (userLoginType 1, not unregistered), registers the room, then runs
	 * the config chain as ROOM_LIST_JOIN.
	 */
	private void accountEnterMeeting(Intent intent) {
		finishByIntentNull(intent);
		long roomId = intent.getLongExtra("roomId", -1);
		if (roomId == -1) {
            finishWithAnimation();
            return;
		}

		LoginParam loginInfo = ConfDataContainer.getInstance().getLoginInfoFromCache();
		loginInfo.userLoginType = 1;
        loginInfo.loginWithUnRegister = false;
		loginInfo.loginRoomID = roomId;

		// Without a node id the room is registered by id alone; with one, the container binds id
		// and node, and a false result finishes the screen.
		String roomNodeId = intent.getStringExtra("roomNodeId");
		if (null == roomNodeId) {
			if (!setCurrentRoomInfo(roomId)) {
				finish();
				return;
			}
		} else {
			if (!ConfDataContainer.getInstance().setCurrentRoomInfoByRoomID(roomId, roomNodeId)) {
				finish();
				return;
			}
		}
		setLoginParam(loginInfo);

		// With a bound third-party login on the default cloud server, the stored user name and
		// password are copied into the cached login parameters before room startup.
		CurrentUserInfo userInfo = GlobalData.getCurrentUserInfo();
		LoginResponse loginResponse = GlobalData.getBindingLoginResponse();
		if (userInfo != null && loginResponse != null && ServerManager.getInstance().isCurFMServer()) {
			loginInfo.lastUserName = userInfo.getUserName();
			loginInfo.userPassword = userInfo.getPassword();
			setLoginParam(loginInfo);
		}
        Bundle bundle = new Bundle();
        bundle.putLong("roomId",roomId);

        transferTypeByNextAction(UpdateHttpCallback.ROOM_LIST_JOIN,bundle,false);
    }

	/**
	 * if intent null finish
	 *
	 * @param intent
	 */
	private void finishByIntentNull(Intent intent) {
		if (intent == null) {
            finishWithAnimation();
        }
	}

	/**
	 * 根据登录模式控制登录
	 */
	private void getIntentAction() {
		Intent intent = getIntent();
		finishByIntentNull(intent);
		String action = intent.getAction();
		if (action == null) {
            finishWithAnimation();
            return;
		}
        Logger.info(TAG, "getIntentAction() action=" + action);
        switch (action) {
            // The enter-meeting broadcast goes out before the link is parsed, so other screens are
            // told even when parsing fails.
            case Intent.ACTION_VIEW://链接加入会议室
                isThirdLogin = true;
                sendEnterMeetingBroadcast();
                dealLinkMode(intent);
                break;

            // Only branch that sets the third-party login type without transferTypeByNextAction,
            // so getServerAddressCallback keeps whatever bundle it already has; its switch does
            // not read the bundle for this type.
            case "INTENT_QQ_WX_LOGIN":
                isThirdLogin = true;
                progressTextView.setText(getString(R.string.hst_waiting));
                updateCallback.setType(UpdateHttpCallback.TENCENT_LOGIN);
                EntranceConfigModel.getInstance().requestEntranceConfig(
                        new ConfigCenterCallBack(handler, HANDLER_MSG_CONFIG_CENTER_ADDRESS));
                break;

            case "intent_app_action":// 接口对接账号登录
                isThirdLogin = true;
                // Any existing PAAS session is logged out before logging in with the supplied
                // account.
                InstantMeetingModel.getInstance().logoutPaas();
                sendEnterMeetingBroadcast();
                if (!dealAPPMode(intent.getExtras())) {
                    finishWithAnimation();
                }
                break;

            case "INTENT_ACCOUNT_AND_PASSWORD_LOGING":
                isThirdLogin = false;
                loginByAccountPassword(intent);
                break;

            case "INTENT_ACTION_TRYOUT_MEETING":
                isThirdLogin = false;
                loginType = LOGIN_TYPE_TRYOUT;
                tryoutEnterMeeting();
                break;

            case "INTENT_ACTION_JOIN_MEETING":
                isThirdLogin = false;
                roomNumberEnterMeeting(intent);
                break;

            case "intent_app_room_action":// 接口对接入会
                isThirdLogin = true;
                InstantMeetingModel.getInstance().logoutPaas();
                sendEnterMeetingBroadcast();
                if (!dealAppRoomMode(intent)) {
                    finishWithAnimation();
                }
                break;

            // Reuses room-number entry and leaves loginType and the static isThirdLogin unchanged.
            case "INTENT_ACTION_ROOM_LIST_JOIN_MEETING":
                roomNumberEnterMeeting(intent);
                break;

            case "INTENT_ACTION_SEARCH_ROOM":
                // loginType is set before entry so that handleEnterRoomActionFail remaps the room
                // failure code for search and list joins.
                loginType = LOGIN_TYPE_ROOM_SEARCH;
                accountEnterMeeting(intent);
                break;

            case "INTENT_ACTION_ROOM_LIST":
                loginType = LOGIN_TYPE_ROOM_LIST;
                accountEnterMeeting(intent);
                break;

            default:
                finishWithAnimation();
                break;
        }
	}

    /**
     * 用户账号密码登录
     *
     * @param intent
     */
    private void loginByAccountPassword(Intent intent) {
        String name = intent.getStringExtra("INTENT_EXTRA_ACCOUNT_LOGING_USERNAME");
        String password = intent.getStringExtra("INTENT_EXTRA_ACCOUNT_LOGING_PASSWORD");
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
            finishWithAnimation();
        }
        progressTextView.setText(getString(R.string.hst_loging));
        loginType = LOGIN_TYPE_ACCOUNT;
        requestAccountLogin(name, password);
    }

    /**
     * Trial entry. It reads the trial room id from NetworkXML and returns with no request if it is
     * blank; a non-numeric id becomes 0. It then logs in anonymously with a device-based nickname
     * and a fixed room password, and starts the room-number config chain.
     */
    private void tryoutEnterMeeting() {
        String roomIdStr = NetworkXML.getTryoutRoomId(this).trim();
        if (TextUtils.isEmpty(roomIdStr)) {
            return;
        }
        long roomId;
        try {
            roomId = Long.parseLong(roomIdStr);
        } catch (NumberFormatException e) {
            roomId = 0;
            Logger.error(TAG, "", e);
        }
        Random random = new Random();
        // nextInt(899) gives 0..898, so the suffix is 100..998; a draw of 57 gives a nickname of
        // the model name followed by 用户157.
        int randomNum = 100 + random.nextInt(899);// 昵称后缀的随机数
        String nickName = Build.MODEL + "用户" + randomNum;
        setLoginParamForRoomIdLogin(roomId, nickName);

        LoginParam loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
        // Trial rooms always use this fixed password, written to the cached login before the room
        // is registered.
        loginParam.roomPassword = "111111";
        setLoginParam(loginParam);

        if (!setCurrentRoomInfo(roomId)) {
            return;
        }
        ConfDataContainer.getInstance().setLoginInfoToCache(loginParam);
        ConfDataContainer.getInstance().saveLoginParamFromCache();

        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        transferTypeByNextAction(UpdateHttpCallback.ROOM_NUMBER_LOGIN, bundle, false);
    }

    /**
     * Stores the bundle for ServerAddressCallback and the login type for updateCallback, then
     * requests the entrance config; its answer arrives as HANDLER_MSG_CONFIG_CENTER_ADDRESS. Only
     * account login passes true, which also hands the bundle to ConfigCenterCallBack.
     */
    private void transferTypeByNextAction(int type, Bundle bundle,boolean isPassCompanyId) {
        getServerAddressCallback.setBundle(bundle);
        updateCallback.setType(type);
        if(isPassCompanyId) {
            EntranceConfigModel.getInstance().requestEntranceConfig(new ConfigCenterCallBack(handler, HANDLER_MSG_CONFIG_CENTER_ADDRESS,bundle));
        }else {
            EntranceConfigModel.getInstance().requestEntranceConfig(new ConfigCenterCallBack(handler, HANDLER_MSG_CONFIG_CENTER_ADDRESS));
        }
    }

	/**
	 * Registers roomID as the container's current room; returns whatever the container reports.
	 */
	private boolean setCurrentRoomInfo(long roomID) {
		RoomInfo roomInfo = new RoomInfo();
		roomInfo.roomID = roomID;
		if (!ConfDataContainer.getInstance().setCurrentRoomInfo(roomInfo)) {
			return false;
		}
		return true;
	}

	/**
	 * Returns without doing anything if either credential is empty. The credentials travel in the
	 * bundle under the same keys that ServerAddressCallback and enterOldPrivateCloudMeeting read
	 * back.
	 */
	private void requestAccountLogin(String username, String password) {
		if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
			return;
		}
		InstantMeetingModel.getInstance().logoutPaas();
		Bundle bundle = new Bundle();
		bundle.putString("INTENT_EXTRA_ACCOUNT_LOGING_USERNAME", username);
		bundle.putString("INTENT_EXTRA_ACCOUNT_LOGING_PASSWORD", password);
        transferTypeByNextAction(UpdateHttpCallback.ACCOUNT_LOGIN, bundle,true);
    }

	@Override
	protected void onPause() {
		Logger.error(TAG, "on Pause");
		super.onPause();
	}

	/**
	 * Runs on the main thread. For room-number entry, PAAS login was the verification step, so the
	 * already-selected room starts at once; otherwise the account-login success path runs.
	 */
	@Override
	public void onOnline() {
		Logger.verbose("Online", "onOnline");
		GlobalData.setLoginPass(true);
        HandlerUtils.postToMain(() ->{
            if (isNumberLogin) {
                if (startupRoomConfState == null) initStartupRoomConfState();
                startupRoomConfState.startupMeetingRoomWhenUserSelectedRoom();
            } else {
                handler.sendEmptyMessage(HANDLER_MSG_LOGIN_SUCCESS);
            }
        });
	}

	/**
	 * PAAS went offline. Room-number entry just fails; for accounts, code 36 asks the user: inside
	 * a meeting the confirm button leaves, otherwise it offers a forced re-login through
	 * reLogin(true) and the other button fails the login.
	 */
	@Override
	public void onOffline(int errCode) {
		Logger.verbose("Online", "onOffline" + errCode);
        GlobalData.setLoginPass(false);
        HandlerUtils.postToMain(() -> {
            if (isNumberLogin) {
                if (errCode != 0){
                    ToastUtils.shortToast(R.string.hst_loading_login_paas_fail);
                }
                handler.sendEmptyMessage(HANDLER_MSG_LOGIN_PAAS_FAIL);
            } else {
                if (errCode == 36){
                    if(InstantMeetingModel.getInstance().isInMeeting()) {
                        DialogHelper.showForceFailByMeeting(context, new DoubleButtonDialog.IOnClickListener(){
                            @Override
                            public void leftButtonClick(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void rightButtonClick(Dialog dialog) {
                                dialog.dismiss();
                                finishWithAnimation();
                            }
                        });
                    } else {
                        DialogHelper.showForceLoginDialog(context, new DoubleButtonDialog.IOnClickListener() {
                            @Override
                            public void leftButtonClick(Dialog dialog) {
                                dialog.dismiss();
                                handler.sendEmptyMessage(HANDLER_MSG_LOGIN_PAAS_FAIL);
                            }

                            @Override
                            public void rightButtonClick(Dialog dialog) {
                                InstantMeetingModel.getInstance().reLogin(true);
                                dialog.dismiss();
                            }
                        });
                    }
                }else {
                    if (errCode != 0){
                        ToastUtils.shortToast(R.string.hst_loading_login_paas_fail);
                    }
                    handler.sendEmptyMessage(HANDLER_MSG_LOGIN_PAAS_FAIL);
                }
            }
		});
	}

	@Override
	public void onReadyReconnect() {
		// The reconnect callbacks only log and keep GlobalData's PAAS login flag in step with the
		// connection.
		Logger.verbose("Online", "onReadyReconnect");

	}

	@Override
	public void onReconnectStart() {
		Logger.verbose("Online", "onReconnectStart");
		GlobalData.setLoginPass(false);

	}

	@Override
	public void onReconnectSuccess() {
		Logger.verbose("Online", "onReconnectSuccess");
		GlobalData.setLoginPass(true);

	}

	@Override
	public void onReconnectFail(int errCode) {
		Logger.verbose("Online", "onReconnectFail :" + errCode);
	}

	/**
	 * Reconnection gave up: shows a toast and calls exitRoomList(false) on the main thread.
	 */
	@Override
	public void onStopReconnect() {
		HandlerUtils.postToMain(() -> {
            ToastUtils.shortToast(R.string.hst_loading_relogin);
            exitRoomList(false);
        });
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Saves registered-account credentials to the cache and to storage, without the
	 * password-saving flag, keeping the persisted exitNormalOnMeetingRoom value; empty input
	 * leaves the cache unchanged.
	 */
	private void setLoginInfoToCache(String lastUserName, String userPassword) {
		if (TextUtils.isEmpty(lastUserName) || TextUtils.isEmpty(userPassword)) {
			return;
		}
		LoginParam loginInfo = ConfDataContainer.getInstance().getLoginInfoFromCache();
		loginInfo.lastUserName = lastUserName;
		loginInfo.userPassword = userPassword;
		loginInfo.saveUserPassword = false;
		loginInfo.userLoginType = 1;
        loginInfo.loginWithUnRegister = false;
		loginInfo.exitNormalOnMeetingRoom = ConfConfig.getInstance().readLoginParam().exitNormalOnMeetingRoom;
		ConfDataContainer.getInstance().setLoginInfoToCache(loginInfo);
		ConfDataContainer.getInstance().saveLoginParamFromCache();
	}

    /**
     * True only when the SS channel is enabled while FSP is disabled; judgeType then fails the
     * login with the illegal-configuration toast.
     */
    private boolean isIllegalConfiguration() {
        ConfigChannelModel config = ConfigChannelModel.getInstance();
        return !config.getFspConfigState() && config.getSSConfigState();
    }

    /**
     * True if either the FSP or the SS channel is enabled, and logs the outcome.
     */
    private boolean isUseSSServer() {
        ConfigChannelModel config = ConfigChannelModel.getInstance();
        Logger.error(TAG, "是否走SS服务器：" + (config.getFspConfigState() || config.getSSConfigState()));
        return config.getFspConfigState() || config.getSSConfigState();
    }

	/**
	 * Carries the error code in arg1 so that the handler's LOGIN_FAIL case can map or return it.
	 */
	private void sendAccountLoginFailMsg(int code) {
		Message loginFailMsg = handler.obtainMessage();
		loginFailMsg.arg1 = code;
		loginFailMsg.what = HANDLER_MSG_LOGIN_FAIL;
		handler.sendMessage(loginFailMsg);
	}

    /**
     * Builds an intent holding only roomId, so accountEnterMeeting takes the path without a node
     * id and registers the room by id.
     */
    protected void startEnterRoom(long id) {
        Intent intent = new Intent();
        intent.putExtra("roomId", id);
        accountEnterMeeting(intent);
    }

    /**
     * 进入会议时发送的广播
     */
    private void sendEnterMeetingBroadcast() {
        Intent intent = new Intent("BROADCAST_INTENT_ENTER_MEETING");
        sendBroadcast(intent);
    }

    /**
     * Navigation waits 400 ms and then checks the activity is still active, so a cancel or finish
     * during the delay stops it.
     */
    private void startRoomListActivity() {
        if (!isForceLogin) {
            handler.postDelayed(() -> {
                if (UiHelper.isActivityActive(this)) {
                    turnToRoomListActivity();
                }
            }, 400);
        }
    }

    private void turnToRoomListActivity() {
        Intent intent = new Intent(LoadingActivity.this, RoomListActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
        finish();
    }

    /**
     * Only link, app-interface and account/password launches show the error as a toast here; 400
     * and 8449 both go through ProtocolError as 8449. Other launches return false and report the
     * code as the activity result.
     */
    private boolean showLinkedOrThirdLoginFailToast(int result) {
        String action = getIntent().getAction();
        if (Intent.ACTION_VIEW.equals(action) || "intent_app_action".equals(action)
                || "INTENT_ACCOUNT_AND_PASSWORD_LOGING".equals(action)) {

            int errorCode = result;
            if (result == 400 || result == 8449) {
                errorCode = 8449;
            }
            String errorContent = ProtocolError.switchResult(LoadingActivity.this, errorCode);
            ToastUtils.shortToast(errorContent);
            return true;
        }
        return false;
    }

    /**
     * For other launch types, setResult(code) hands the raw code to the activity that started this
     * one.
     */
    private void finishForLoginFailResult(int code) {
        if (!showLinkedOrThirdLoginFailToast(code)) {
            setResult(code);
        }

        finishWithAnimation();
    }

    /**
     * Shows the mapped text for the code, then runs the shared room-cancel steps, which finish the
     * screen.
     */
    private void finishForEnterRoomFailResult(int resultFailCode) {
        String errorString = ProtocolError.switchResult(LoadingActivity.this, resultFailCode);
        ToastUtils.shortToast(errorString);
        cancelRoomLogin();
    }

    /**
     * Marks the exit as normal in cache and storage before cancelling, so the aborted entry is not
     * treated as an abnormal exit.
     */
    private void setNormalExitAndCancelRoomLogin() {
        WriteLoginParamUtils.setNormalExitToCacheAndLocal(true);
        cancelRoomLogin();
    }

    /**
     * Maps a startup state to progress text. States 0–10 are entry steps and 11 and 12 are the
     * user and room-info checks; any other state returns the literal "hst_loading", not a resource
     * string.
     */
    private String getEnterMeetingProgress(int state) {
		String strInfo = "hst_loading";
		switch (state) {
		case 0:
			strInfo = getString(R.string.hst_enterProgess0);
			break;
		case 1:
			strInfo = getString(R.string.hst_enterProgess1);
			break;
		case 2:
			strInfo = getString(R.string.hst_enterProgess2);
			break;
		case 3:
			strInfo = getString(R.string.hst_enterProgess3);
			break;
		case 4:
			strInfo = getString(R.string.hst_enterProgess4);
			break;
		case 5:
			strInfo = getString(R.string.hst_enterProgess5);
			break;
		case 6:
			strInfo = getString(R.string.hst_enterProgess6);
			break;
		case 7:
			strInfo = getString(R.string.hst_enterProgess7);
			break;
		case 8:
			strInfo = getString(R.string.hst_enterProgess8);
			break;
		case 9:
			strInfo = getString(R.string.hst_enterProgess9);
			break;
		case 10:
			strInfo = getString(R.string.hst_enterProgess10);
			break;
		case 11:
			strInfo = getString(R.string.roomlist_verity_user);
			break;
		case 12:
			strInfo = getString(R.string.roomlist_verity_roominfo);
			break;
		default:
			break;
		}
		return strInfo;
	}

	/**
	 * Back is always consumed; only the first key-down of a press (repeat count 0) cancels, so
	 * holding the key does not cancel twice.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (event.getRepeatCount() == 0) {
				cancelLogin();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Cancel order: ignore while already cancelling, then cancel a pending private account login,
	 * then a room startup, else simply finish. Once startup reaches state 5 or higher the request
	 * is ignored. The result is always true.
	 */
	private boolean cancelLogin() {
		if (isLoginCanceling){
			return true;
		}
		// 云私有账号取消登陆
		if (!isPrivateAccountLoginFinished) {
			cancelPrivateAccountLogin();
			return true;
		}

		// 入会取消
		if (null != startupRoomConfState) {
			if (enterRoomState >= 5)
				return true;
			setNormalExitAndCancelRoomLogin();
			return true;
		} else {
			resetHandlerAndFinish();
		}
		return true;
	}

    /**
     * On the default cloud server there is nothing to cancel remotely, so the screen finishes at
     * once; otherwise it finishes only when AccountLoginManager reports that its cancel is done.
     */
    private void cancelPrivateAccountLogin() {
        setLoginCancelingAndCancelingText();

        if (ServerManager.getInstance().isCurFMServer()) {
            resetHandlerAndFinish();
        } else {
            AccountLoginManager.getInstance().cancelLogin(this::resetHandlerAndFinish);
        }
    }

    /**
     * Stops and releases room startup, logs out of PAAS only if room-number entry had logged in,
     * then finishes through a posted task so the current handler work completes first.
     */
    private void cancelRoomLogin() {
        setLoginCancelingAndCancelingText();

        releaseStartUpRoom();
        if (isNumberLogin&&GlobalData.getLoginPass()) {
            InstantMeetingModel.getInstance().logoutPaas();
            GlobalData.setLoginPass(false);
        }
        handler.post(this::resetHandlerAndFinish);
    }

    private void setLoginCancelingAndCancelingText() {
        isLoginCanceling = true;
        progressTextView.setText(R.string.hst_cancel_login_tip);
    }

    /**
     * Drops every pending message and runnable, including the startup timeout and any delayed
     * navigation, before finishing.
     */
    private void resetHandlerAndFinish() {
        handler.removeCallbacksAndMessages(null);
        finishWithAnimation();
    }

    /**
     * Cancel must come before release; nulling the field makes timeoutRunnable and cancelLogin
     * treat startup as gone.
     */
    private void releaseStartUpRoom() {
        if (startupRoomConfState != null) {
            startupRoomConfState.cancelStartup();
        }

        if (startupRoomConfState != null) {
            startupRoomConfState.release();
        }
        startupRoomConfState = null;
    }

    /**
     * Creates the startup state on first use only; the notify wrapper is created once and holds
     * this activity through a weak reference.
     */
    private void initStartupRoomConfState() {
        if (null == startupRoomConfState) {
            startupRoomConfState = new StartupRoomConfState();
            if (null == startupRoomCallback) {
                startupRoomCallback = new UiStartupRoomConfStateNotify(new StartupRoomConfStateNotifyImpl(),
                        new WeakReference<>(LoadingActivity.this));
            }
            startupRoomConfState.initAction(startupRoomCallback);
        }
    }

    /**
     * Empty subscriber so the EventBus registration in onCreate is accepted; BaseDto events are
     * received and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void runOnMainThread(BaseDto dto) {}

    /**
     * Runs the message-driven steps of the login chain. Messages that arrive after the activity is
     * no longer active are dropped.
     */
    class UIHandler extends Handler {

		private WeakReference<LoadingActivity> weakReference;

		public UIHandler(LoadingActivity loadingActivity) {
			weakReference = new WeakReference<>(loadingActivity);
		}

		@Override
		public void handleMessage(Message msg) {
			LoadingActivity activity = weakReference.get();
			Log.d(TAG, "handleMessage : " + msg.what + " code:" + msg.arg1);
			if (!UiHelper.isActivityActive(activity)) {
				return;
			}
			// Each case either advances the chain with one request or ends the screen.
			switch (msg.what) {
			case HANDLER_MSG_LOGIN_FAIL: {
				finishForLoginFailResult(msg.arg1);
			}
				break;
			case HANDLER_MSG_CHECK_UPDATE:
				onCheckUpdate();
				break;
			case HANDLER_MSG_SHOW_UPDATE_DIALOG:
				onShowUpdateDialog(msg);
				break;
			case HANDLER_MSG_LOGIN_SUCCESS: {
				onLoginSuccess(activity);
			}
				break;
			// Anonymous PAAS auth needs the FSP_ACCESS address from the config center; without it
			// the login fails.
			case HANDLER_MSG_VERITY_ROOM:
				if (TextUtils.isEmpty(ServerConfig.getAddress("FSP_ACCESS"))) {
					ToastUtils.shortToast(R.string.hst_loading_login_paas_fail);
					finishWithAnimation();
				} else {
					requestGetAnonymousPaas();
				}
                break;
			case HANDLER_MSG_ENTER_ROOM:
                // Enters the room directly unless PAAS is not yet logged in while FSP is enabled;
                // in that one case the user is verified first, and the room waits on PAAS.
                if (!(!GlobalData.getLoginPass() && ConfigChannelModel.getInstance().getFspConfigState())) {
                    requestEnterMeeting();
                } else {
                    verityUser();
                }
                break;
            case HANDLER_MSG_LOGIN_PAAS_FAIL:
                ToastUtils.shortToast(R.string.hst_loading_login_paas_fail);
                finishWithAnimation();
                break;
			case HANDLER_MSG_LOGIN_PAAS:
				requestLoginPaas(false);
				break;
			case HANDLER_MSG_GET_PAAS:
				if (TextUtils.isEmpty(ServerConfig.getAddress("FSP_ACCESS"))) {
					ToastUtils.shortToast(R.string.hst_loading_login_paas_fail);
					finishWithAnimation();
				} else {
					requestGetPaas();
				}
				break;
            // For room-number entry, a PAAS auth failure still enters the room without PAAS;
            // account logins fail.
            case HANDLER_MSG_GET_PAAS_FAIL:
                if (isNumberLogin){
                    requestEnterMeeting();
                }else {
                    ToastUtils.shortToast(R.string.hst_loading_login_paas_fail);
                    finishWithAnimation();
                }
                break;
			case HANDLER_MSG_ILLEGAL_CONFIGURATION_FAIL:
				ToastUtils.shortToast(R.string.load_illegal_configuration_tip);
				finishWithAnimation();
				break;
			case HANDLER_MSG_CONFIG_CENTER_ADDRESS:
				onConfigCenterCallback(msg);
				break;

			// Room-info lookup answered that the room does not exist; reported through
			// ProtocolError code 8450.
			case HANDLER_MSG_GET_ROOM_NOT_EXIT:
				finishForEnterRoomFailResult(8450);
				break;
			default:
				break;
			}
		}

        /**
         * Clears both cached room lists before acting on the login. A plain account login goes to
         * the room list, or straight into the user's room when HstLoginManager is in room-id mode;
         * a link login goes to the list when the link has no room (-1) and otherwise enters it.
         */
        private void onLoginSuccess(LoadingActivity activity) {
            Log.d(TAG, "onLoginSuccess..");
            // 清空核心的房间列表
            RoomListManager.clearAll();
            // 清空自己的房间列表
            MyRoomListManager.clearAll();


            GlobalData.setIsAccountLogin(true);

            if (activity.loginType == LOGIN_TYPE_ACCOUNT) {
                // 如果是登录模式进入个人会议室
                if (HstLoginManager.getInstance().getLoginMode() == HstLoginManager.MODE_LOGIN_ROOMID) {
                    startEnterRoom(HstLoginManager.getInstance().getRoomId());
                    return;
                }
                activity.startRoomListActivity();
            } else if (activity.loginType == LOGIN_TYPE_LINK_ACCOUNT) {
                if (null != activity.linkParser) {
                    if (activity.linkParser.getRoomId() == -1) {
                        activity.startRoomListActivity();
                    } else {
                        activity.requestEnterMeeting();
                    }
                }
            } else if (activity.loginType == LOGIN_TYPE_APP_ACCOUNT) {
                activity.startRoomListActivity();
            }
        }

        /**
         * Skipped once the activity is finishing or destroyed; closing the dialog continues
         * through enterOldPrivateCloudMeeting via PrivateUpdateDialogDismissCallback.
         */
        private void showUpdateDialog(UpdateResponse updateResponse) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            PrivateUpdateDialog dialog = new PrivateUpdateDialog(context, R.style.inputRoomPasswordDialog,
                    new PrivateUpdateDialogDismissCallback());
            dialog.setUpdateResponse(updateResponse);
            dialog.show();
        }

        /**
         * Handles the entrance-config answer from the message bundle. On success it clears the
         * old-private-server flag and asks the first sorted address for the server address list.
         * On failure the default cloud server fails with 2001, while any other server is treated
         * as an old private server and goes through an update check.
         */
        private void onConfigCenterCallback(Message msg) {
            Logger.info(TAG, "ConfigCenterCallback");
            if (msg == null) {
                return;
            }
            Bundle bundle = msg.getData();
            boolean hasFoundServer = bundle.getBoolean("isSuccess");
            Logger.info(TAG, "ConfigCenterCallback isSuccess:" + hasFoundServer);
            if (hasFoundServer) {
                GlobalData.setIsOldPrivateServer(false);
                ShareUtil.setShare(HstApplication.getContext(), "server_private_setting", false);
                // A public answer while the current server is not the default cloud server records
                // the last used server address as a public cloud server.
                if ("public".equals(bundle.getString("server"))) {
                    if (!ServerManager.getInstance().isCurFMServer()) {
                        LoginParam loginInfo = ConfDataContainer.getInstance().getLoginInfoFromCache();
                        ServerConfig.addPublicCloudServer(LoadingActivity.this, loginInfo.lastServerAddr);
                    }
                }
                String urls = bundle.getString("address");
                // The addresses come as one string separated by ";", for example "a;b" becomes
                // ["a", "b"]; the full array is kept for retries in ServerAddressCallback.fail.
                String[] urlArr = urls.split(";");
                getServerAddressCallback.setUrls(urlArr);
                LoginParam loginInfo = ConfDataContainer.getInstance().getLoginInfoFromCache();
                String requestUrl = sortCongfigAddressByIp(loginInfo.lastServerAddr, urlArr)[0];
                AnalysisRequest request = new AnalysisRequest();
                ServerAddressRequestDto serverAddressRequestDto = new ServerAddressRequestDto();
                request.getServerAddress(getServerAddressCallback, serverAddressRequestDto, requestUrl);
            } else {

                if (ServerManager.getInstance().isCurFMServer()) {
                    sendAccountLoginFailMsg(2001);
                    return;
                }
                GlobalData.setIsOldPrivateServer(true);
                ShareUtil.setShare(HstApplication.getContext(), "server_private_setting", true);

                CheckUpdateManager.getInstance().checkUpdate(new CheckUpdateManager.CheckUpdateCallBack() {

                    @Override
                    public void checkSuccess(UpdateResponse updateResponse) {
                        showUpdateDialog(updateResponse);
                    }

                    @Override
                    public void checkFail(CheckUpdateManager.CheckUpdateState errorCode) {
                        getServerAddressCallback.enterOldPrivateCloudMeeting();
                        Logger.info(TAG, "onCheckFail() errorCode=" + errorCode);
                    }

                    @Override
                    public void checkCanceled() {
                        getServerAddressCallback.enterOldPrivateCloudMeeting();
                        Logger.info(TAG, "checkCanceled()");
                    }
                });
            }
        }

        private String[] sortCongfigAddressByIp(String lastServerAddr, String[] urlArr) {
            if (TextUtils.isEmpty(lastServerAddr) || (urlArr == null || urlArr.length == 0)) {
                return urlArr;
            }
            int dotIndex = lastServerAddr.indexOf(".");
            if (dotIndex < 0) {
                return urlArr;
            }
            String lastServerIp = lastServerAddr.substring(0, dotIndex);

            List<String> urlList = new ArrayList<>();
            for (String item : urlArr) {
                if (item.contains(lastServerIp)) {
                    urlList.add(0, item);
                } else {
                    urlList.add(urlList.size(), item);
                }
            }
            return urlList.toArray(new String[0]);
        }

		/**
		 * Expects msg.obj to be an UpdateResultDto; the dialog's dismiss callback decides whether
		 * the chain goes on.
		 */
		private void onShowUpdateDialog(Message msg) {
			UpdateResultDto updateResultDto = (UpdateResultDto) msg.obj;
			PublicUpdateDialog dialog = new PublicUpdateDialog(LoadingActivity.this, R.style.inputRoomPasswordDialog);
			dialog.setDismissCallback(new PublicUpdateDialogDismissCallback());
			dialog.setUpdateResponse(updateResultDto);
			dialog.show();
		}

		/**
		 * Builds the update request for the current company; the answer goes to updateCallback,
		 * which in every case requests the config center next.
		 */
		private void onCheckUpdate() {
			AnalysisRequest request = new AnalysisRequest();
			UpdateRequestDto updateRequestDto = UpdateCenterModel.getInstance().getUpdateRequestDto(GlobalData.getCompanyId());
            Logger.info(TAG, "onCheckUpdate (1035): "+updateRequestDto.getCurversion());
            request.getUpdateRequest(updateCallback, updateRequestDto);
		}

		private void requestGetPaas() {
			HttpRequest httpRequest = new HttpRequest();
			httpRequest.getPaasAuthInfo(getPaasCallBack);
		}

		// 匿名登录获取PAAS
		private void requestGetAnonymousPaas() {
			Logger.info(TAG, "requestGetAnonymousPaas");
			long id = ConfDataContainer.getInstance().getLocalUserId();
			PaasOnlineParam param = GlobalData.getPassInfo();
			param.setUserId((int) id);
			GlobalData.setPaasInfo(param);
			HttpRequest httpRequest = new HttpRequest();
			httpRequest.getAnonymousPaasAuthInfo(id, getPaasCallBack);
		}

	}

    /**
     * Registers this activity for online-state callbacks before logging in, so onOnline and
     * onOffline reach it. A false return from loginPaas fails the login at once only when FSP is
     * enabled; arg1 is then 0.
     */
    private void requestLoginPaas(boolean reconnect) {
        final InstantMeetingModel model = InstantMeetingModel.getInstance();
        model.setOnOnlineStateCallBack(this);
        boolean result = model.loginPaas(GlobalData.getPassInfo(), reconnect);
        if (ConfigChannelModel.getInstance().getFspConfigState()) {
            if (!result) {
                handler.sendEmptyMessage(HANDLER_MSG_LOGIN_FAIL);
            }
        }
    }

	/**
	 * Stores the password in the cached login parameters and restarts room startup with it; an
	 * empty password does nothing.
	 */
	private void startUpRoomWithPassword(String password) {
		if (TextUtils.isEmpty(password)) {
			return;
		}
		LoginParam loginInfo = ConfDataContainer.getInstance().getLoginInfoFromCache();
		loginInfo.roomPassword = password;
		setLoginParam(loginInfo);
		initStartupRoomConfState();
		startupRoomConfState.startupMeetingRoomWhenInputRoomPassWord();
	}

    class PrivateUpdateDialogDismissCallback implements PrivateUpdateDialog.DialogDismissCallback {
        @Override
        public void dismiss() {
            getServerAddressCallback.enterOldPrivateCloudMeeting();
        }
    }

	/**
	 * Handles the token-login answer: stores the parsed login info, then fetches the current user.
	 * A parse failure sends LOGIN_FAIL with arg1 0.
	 */
	private HttpCallback httpCallback = new HttpCallback() {
		@Override
		public void success(Call call, Response response) {
            try {
                String body = response.body().string();
                Logger.error(TAG, "login response received");
                HttpLoginInfo info = new Gson().fromJson(body, HttpLoginInfo.class);
                GlobalData.setHttpLoginInfo(info);
                HttpRequest httpRequest = new HttpRequest(LoadingActivity.this);
                httpRequest.getCurrentUserInfoRequest(getCurrentUserCallback);
            } catch (Exception e) {
                Logger.error(TAG, e);
                handler.sendEmptyMessage(HANDLER_MSG_LOGIN_FAIL);
            }
        }

        @Override
        public void fail(Call call, int errorCode) {
            sendAccountLoginFailMsg(errorCode);
        }
    };

    /**
     * Shared by the whole chain: type is set by transferTypeByNextAction or the third-party branch
     * and read by judgeType, ServerAddressCallback and enterOldPrivateCloudMeeting.
     */
    protected UpdateHttpCallback updateCallback = new UpdateHttpCallback();

    /**
     * Handles the update-check answer. Success, parse failure and HTTP failure all lead to the
     * config-center request, whose callback calls judgeType; only a parsed answer updates the
     * updatable flag.
     */
    class UpdateHttpCallback implements HttpCallback {
        public static final int ACCOUNT_LOGIN = 1;
        public static final int ROOM_NUMBER_LOGIN = 2;
        public static final int TENCENT_LOGIN = 3;
        public static final int ROOM_LIST_JOIN = 4;
        private int type = 0;

        @Override
        public void success(Call call, Response response) {
            UpdateResultDto result = null;
            try {
                String body = response.body().string();
                Logger.info(TAG, "UpdateHttpCallback (616): " + body);
                result = new Gson().fromJson(body, UpdateResultDto.class);
            } catch (Exception e) {
                Logger.error(TAG, e);
            }
            if (null == result) {
                // 配置中心请求
                AnalysisRequest request = new AnalysisRequest();
                ConfigNetRequestDto configNetRequestDto = new ConfigNetRequestDto(GlobalData.getCompanyId());
                request.getNetConfigFromConfigCenter(configCenterCallback, configNetRequestDto);
                return;
            }
            if (result.isHasNewVersion()) {
                // 配置中心请求
                AnalysisRequest request = new AnalysisRequest();
                ConfigNetRequestDto configNetRequestDto = new ConfigNetRequestDto(GlobalData.getCompanyId());
                request.getNetConfigFromConfigCenter(configCenterCallback, configNetRequestDto);
            } else {
                // 配置中心请求
                AnalysisRequest request = new AnalysisRequest();
                ConfigNetRequestDto configNetRequestDto = new ConfigNetRequestDto(GlobalData.getCompanyId());
                request.getNetConfigFromConfigCenter(configCenterCallback, configNetRequestDto);
            }
            // Runs after the config-center request has been sent, so the flag is set before that
            // request's callback in most cases but is not ordered with it.
            CheckUpdateHelper.setUpdatable(result.isHasNewVersion());
        }

		@Override
		public void fail(Call call, int errorCode) {
			// 配置中心请求
			AnalysisRequest request = new AnalysisRequest();
			ConfigNetRequestDto configNetRequestDto = new ConfigNetRequestDto(GlobalData.getCompanyId());
			request.getNetConfigFromConfigCenter(configCenterCallback, configNetRequestDto);
		}

		public void setType(int type) {
			this.type = type;
		}

        /**
         * Decides the step after the config center. An illegal channel setup fails first. Account
         * and third-party logins need PAAS auth when FSP is enabled and otherwise succeed at once.
         * Room-number and list joins go to room entry; type 0 does nothing.
         */
        public void judgeType() {
            if (isIllegalConfiguration()) {
                handler.sendEmptyMessage(HANDLER_MSG_ILLEGAL_CONFIGURATION_FAIL);
            } else {
                switch (type) {
                    case ACCOUNT_LOGIN:
                    case TENCENT_LOGIN: {
                        Logger.debug(TAG, "judgeType " + ConfigChannelModel.getInstance().getFspConfigState());
                        if (ConfigChannelModel.getInstance().getFspConfigState()) {
                            handler.sendEmptyMessage(HANDLER_MSG_GET_PAAS);
                            return;
                        }
                        handler.sendEmptyMessage(HANDLER_MSG_LOGIN_SUCCESS);
                        break;
                    }
                    case ROOM_NUMBER_LOGIN:
                        handler.sendEmptyMessage(HANDLER_MSG_ENTER_ROOM);
                        break;
                    case ROOM_LIST_JOIN:
                        handler.sendEmptyMessage(HANDLER_MSG_ENTER_ROOM);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Single instance, so the bundle, address list and retry index are shared by every request in
     * one screen.
     */
    private ServerAddressCallback getServerAddressCallback = new ServerAddressCallback();

    /**
     * Handles the server-address answer: stores the returned addresses in ServerConfig, then
     * starts the step chosen by updateCallback.type. On failure it retries the remaining config
     * addresses for private servers.
     */
    class ServerAddressCallback implements HttpCallback {
        Bundle bundle = null;
        String[] urls = null;
        int index = 0;

        public void setBundle(Bundle bundle) {
            this.bundle = bundle;
        }

		/**
		 * A new address list restarts retries from the first entry.
		 */
		public void setUrls(String[] urls) {
			this.urls = urls;
			index = 0;
		}

        @Override
        public void success(Call call, Response response) {
            try {
                String body = response.body().string();
                Log.i("ConfigCenter", body);
                ServerAddressResultDto resultDto = new Gson().fromJson(body, ServerAddressResultDto.class);
                Map<String, String> urls = new HashMap<>();
                // Keeps one address per type, skipping types with no addresses: FSP_ACCESS gets
                // the entry that best matches the last server, every other type gets its first
                // entry.
                for (ServerAddressResultDto.Result result : resultDto.getResult()) {
                    if (result.getAddresses() != null && !result.getAddresses().isEmpty()) {
                        if (TextUtils.equals(result.getType(), "FSP_ACCESS")) {
                            LoginParam loginInfo = ConfDataContainer.getInstance().getLoginInfoFromCache();
                            String address = getBestAddressByIp(loginInfo.lastServerAddr, result.getAddresses());
                            urls.put(result.getType(), address);
                        } else {
                            urls.put(result.getType(), result.getAddresses().get(0).getUrl());
                        }
                    }
                }
                // Must run before the switch below, because the login and PAAS steps read these
                // addresses back from ServerConfig.
                ServerConfig.updateAddress(LoadingActivity.this, urls);

                EventDao.setEventUrl(ServerConfig.getAddress("ANALYSIS_POST_EVENT"));
            } catch (Exception e) {
                Logger.error(TAG, e);
                // A body that cannot be parsed fails the whole login with 2001, and the switch
                // below is skipped.
                sendAccountLoginFailMsg(2001);
                return;
            }

            Logger.info(TAG, "updateCallback.type" + updateCallback.type);

            ConfigModel configCenterModel = ConfigModel.getInstance();

            switch (updateCallback.type) {
                case UpdateHttpCallback.ACCOUNT_LOGIN: {// 用户名登陆
                    if (bundle == null) return;
                    String lastUserName = bundle.getString(
                            "INTENT_EXTRA_ACCOUNT_LOGING_USERNAME");

                    String userPassword = bundle.getString(
                            "INTENT_EXTRA_ACCOUNT_LOGING_PASSWORD");

                    if (TextUtils.isEmpty(lastUserName) || TextUtils.isEmpty(userPassword)) {
                        return;
                    }

                    configCenterModel.obtainLocalConfig();

                    // Old private servers, and servers that offer no OAUTH_GET_TOKEN address, use
                    // only AccountLoginManager. Otherwise the token login runs, and a non-default
                    // server also runs the private login alongside it.
                    if (GlobalData.isOldPrivateServer() ||
                            ServerConfig.getAddressList("OAUTH_GET_TOKEN") == null) {
                        isPrivateAccountLoginFinished = false;
                        AccountLoginManager.getInstance().login(lastUserName, userPassword, new PrivateLoginCallback());
                    } else {
                        setLoginInfoToCache(lastUserName, userPassword);
                        // 开始请求登录
                        int keyUMD5Pwd = 0;
                        if (linkParser != null) {
                            keyUMD5Pwd = linkParser.getKeyUmd5Pwd();
                        }
                        HttpRequest httpRequest = new HttpRequest(LoadingActivity.this);
                        httpRequest.loginRequest(lastUserName, userPassword, "password", keyUMD5Pwd, httpCallback);
                        if (!ServerManager.getInstance().isCurFMServer()) {
                            isPrivateAccountLoginFinished = false;
                            AccountLoginManager.getInstance().login(lastUserName, userPassword, new PrivateLoginCallback());
                        }
					}

				}
					break;
				case UpdateHttpCallback.ROOM_NUMBER_LOGIN: { // 房间号登录
					if (bundle == null) return;
					long roomId = bundle.getLong("roomId");
                    if (roomId <= 0) return;
                    // On the default cloud server the room is looked up first, which can stop a
                    // missing room early; other servers skip the lookup and go straight to the
                    // update check.
                    if (ServerManager.getInstance().isCurFMServer()) {
                        configCenterModel.obtainLocalConfig();
                        // 获取房间信息
                        HttpRequest request = new HttpRequest(LoadingActivity.this);
                        request.getRoomInfo(getRoomInfoCallback, "" + roomId);
                    } else {
                        configCenterModel.obtainLocalConfig();
                        UpdateRequestDto updateRequestDto = UpdateCenterModel.getInstance().getUpdateRequestDto(null);
                        AnalysisRequest request = new AnalysisRequest();
                        request.getUpdateRequest(updateCallback, updateRequestDto);
                    }

                }
                    break;
                case UpdateHttpCallback.ROOM_LIST_JOIN:// 房间列表中加入
                    handler.sendEmptyMessage(HANDLER_MSG_CHECK_UPDATE);
                    break;
                case UpdateHttpCallback.TENCENT_LOGIN: {// 腾讯QQ或微信登录
                    configCenterModel.obtainLocalConfig();
                    requestQqWeChatLogin();
                }
                break;
            }
            // Cleared after use, so a later success for the same type stops at the bundle null
            // check instead of reusing old credentials or room ids.
            bundle = null;
        }

        @Override
        public void fail(Call call, int errorCode) {
            // On a private server the next config address is tried. With 3 addresses: a failure at
            // index 0 moves to 1, at index 1 moves to 2, and at index 2 the check 3 > 3 fails, so
            // the login fails with 2001.
            if (!ServerManager.getInstance().isCurFMServer() && isUrlsNoNull()) {//如果使用的是私有化服务器，且还有配置的服务器地址可以重试
                index += 1;
                ServerAddressRequestDto serverAddressRequestDto = new ServerAddressRequestDto();
                AnalysisRequest request = new AnalysisRequest();
                request.getServerAddress(getServerAddressCallback, serverAddressRequestDto, urls[index]);
                return;
            }
            Logger.info("ConfigCenter", "getServerAddressCallback errorCode: " + errorCode);
            sendAccountLoginFailMsg(2001);
        }

        private boolean isUrlsNoNull() {
            return urls != null && urls.length > index + 1;
        }

        /**
         * Continues after the old-private-server update check: account login runs the private
         * login with the stored credentials, room entry starts the meeting directly, and other
         * types do nothing.
         */
        public void enterOldPrivateCloudMeeting() {
            switch (updateCallback.type) {
                case UpdateHttpCallback.ACCOUNT_LOGIN: {// 用户名登陆
                    String lastUserName = bundle.getString(
                            "INTENT_EXTRA_ACCOUNT_LOGING_USERNAME");

                    String userPassword = bundle.getString(
                            "INTENT_EXTRA_ACCOUNT_LOGING_PASSWORD");

                    if (!TextUtils.isEmpty(lastUserName) && !TextUtils.isEmpty(userPassword)) {
						isPrivateAccountLoginFinished = false;
						AccountLoginManager.getInstance().login(lastUserName, userPassword, new PrivateLoginCallback());
					}
					break;
				}

				case UpdateHttpCallback.ROOM_NUMBER_LOGIN: // 房间号密码登陆
				case UpdateHttpCallback.ROOM_LIST_JOIN:// 房间列表中加入
					requestEnterMeeting();
					break;
			}
		}

        private String getBestAddressByIp(String lastServerAddr, List<ServerAddressResultDto.Result.Address> addressList) {
            if (addressList == null || addressList.size() == 0) {
                return "";
            }
            if (TextUtils.isEmpty(lastServerAddr) || lastServerAddr.indexOf(".") < 0) {
                return addressList.get(0).getUrl();
            }

            String lastServerIp = lastServerAddr.substring(0, lastServerAddr.indexOf("."));

            for (ServerAddressResultDto.Result.Address address : addressList) {
                if (address.getUrl().contains(lastServerIp)) {
                    return address.getUrl();
                }
            }
            return addressList.get(0).getUrl();
        }

        /**
         * Logs in with the stored third-party binding; a missing binding, open id, token or type
         * finishes the screen. The client id depends on which of the two LoginResponse types is
         * set, and stays "" for any other type.
         */
        private void requestQqWeChatLogin() {

            LoginResponse loginResponse = GlobalData.getBindingLoginResponse();
            if (null == loginResponse) {
                finishWithAnimation();
                return;
            }
            String openId = loginResponse.getOpenId();
            String token = loginResponse.getToken();
            LoginResponse.LoginType type = loginResponse.getType();
            if (TextUtils.isEmpty(openId) || TextUtils.isEmpty(token) || type == null) {
                finishWithAnimation();
                return;
            }
            String clientId_ = "";
            if (type == LoginResponse.LoginType.QQ) {
                clientId_ = "third_party_qq";
            } else if (type == LoginResponse.LoginType.WeChat) {
                clientId_ = "third_party_wx";
            }
            HttpRequest request = new HttpRequest(context);
            request.loginRequest(openId, token, clientId_, 0, qqWeChatCallback);
        }

	}

    /**
     * Handles the third-party token-login answer in the same way as httpCallback, except that a
     * parse failure reports 2001. An HTTP 400 opens LoginSuccessActivity and closes this screen
     * instead of failing.
     */
    private HttpCallback qqWeChatCallback = new HttpCallback() {
        @Override
        public void success(Call call, Response response) {
            try {
                String body = response.body().string();
                HttpLoginInfo info = new Gson().fromJson(body, HttpLoginInfo.class);
                GlobalData.setHttpLoginInfo(info);
                HttpRequest httpRequest = new HttpRequest(LoadingActivity.this);
                httpRequest.getCurrentUserInfoRequest(getCurrentUserCallback);
            } catch (Exception e) {
                Logger.error(TAG, e);
                sendAccountLoginFailMsg(2001);
            }
        }

        @Override
        public void fail(Call call, int errorCode) {
            if (errorCode == 400) {
                Intent intent = new Intent(LoadingActivity.this, LoginSuccessActivity.class);
                startActivity(intent);
                finishWithAnimation();
            } else {
                sendAccountLoginFailMsg(errorCode);
            }
        }
    };

    /**
     * Pushes the local config file to the core first, then asks the startup state to verify the
     * user; with room-number entry and FSP, its state 11 leads on to anonymous PAAS through
     * onState.
     */
    private void verityUser() {
        initStartupRoomConfState();
        try {
            Logger.info("Config","Get " + new Gson().toJson(ConfigChannelModel.getInstance().getConfigMap()));
            ConfigModel.getInstance().setToFrameCore(ConfigModel.getInstance().getLocalConfigFromFile());
        } catch (Exception e) {
            Logger.error(TAG, e);
        }
        startupRoomConfState.veriyfyUser();
    }

    /**
     * Replaces the channel config with the config-center answer. The old config is cleared only
     * after the answer has been converted to a map, so a parse failure keeps the previous values.
     * judgeType runs on every outcome, including HTTP failure.
     */
    private HttpCallback configCenterCallback = new HttpCallback() {
        @Override
        public void success(Call call, Response response) {// 配置中心返回地址拿配置文件地址
            try {
                String body = response.body().string();
                Gson gson = new Gson();
                final ConfigNetResultDto result = gson.fromJson(body, ConfigNetResultDto.class);
                Logger.info("Config", "configCenterCallback " + gson.toJson(result.resultToMap()));

                ConfigChannelModel config = ConfigChannelModel.getInstance();
                Map<String, String> contentMap = result.resultToMap();
                config.clear();
                config.setConfigByMap(contentMap);
            } catch (Exception e) {
                Logger.error(TAG, e);
            }
            updateCallback.judgeType();
        }

        @Override
        public void fail(Call call, int errorCode) {
            updateCallback.judgeType();
        }
    };

    /**
     * Stores the current user, copies its id and company into the PAAS info and saves name, id and
     * level. Every outcome, including failure, continues to the update check.
     */
    private HttpCallback getCurrentUserCallback = new HttpCallback() {
        @Override
        public void success(Call call, Response response) {
            try {
                String result = response.body().string();
                Logger.info(TAG, "getCurrentUserCallback result received");
                CurrentUserInfo currentUserDto = new Gson().fromJson(result, CurrentUserInfo.class);
                CurrentUserInfo userInfo = currentUserDto.getUserInfo();
                GlobalData.setCurrentUserInfo(userInfo);
                PaasOnlineParam paasInfo = GlobalData.getPassInfo();
                // The user id is parsed from text, so a non-numeric id throws and takes the catch
                // branch, which still continues.
                paasInfo.setUserId(Integer.valueOf(userInfo.getUserId()));
                paasInfo.setCompanyId(userInfo.getCompanyId());
                GlobalData.setPaasInfo(paasInfo);
                XmlUtil.saveUserName(LoadingActivity.this, userInfo.getUserName());
                XmlUtil.saveUserId(LoadingActivity.this, userInfo.getUserId());
                XmlUtil.saveUserLevel(LoadingActivity.this, userInfo.getUserLevel());
                // A login against a non-default server that is not an old private server counts as
                // a private account login.
                if (!GlobalData.isOldPrivateServer() && !ServerManager.getInstance().isCurFMServer()) {
                    GlobalData.setPrivateAccountLogin(true);
                }
                handler.sendEmptyMessage(HANDLER_MSG_CHECK_UPDATE);
            } catch (Exception e) {
                Logger.error(TAG, e);
                handler.sendEmptyMessage(HANDLER_MSG_CHECK_UPDATE);
            }
        }

        @Override
        public void fail(Call call, int errorCode) {
            handler.sendEmptyMessage(HANDLER_MSG_CHECK_UPDATE);
        }
    };

    /**
     * Fills the shared PAAS info from the auth answer (app id, token, terminal type,
     * mutual-exclusion terminal, device id, FSP_ACCESS address) and goes on to PAAS login; any
     * failure sends GET_PAAS_FAIL.
     */
    private HttpCallback getPaasCallBack = new HttpCallback() {
        @Override
        public void success(Call call, Response response) {
            try {
                String body = response.body().string();
                Logger.info(TAG, "getPaasCallBack received");
                PaasAuthInfoDto paasAuthInfoDto = new Gson().fromJson(body, PaasAuthInfoDto.class);

                PaasOnlineParam paasOnlineInfo = GlobalData.getPassInfo();
                paasOnlineInfo.setAppId(paasAuthInfoDto.getResult().getAppId());
                paasOnlineInfo.setToken(paasAuthInfoDto.getResult().getToken());
                paasOnlineInfo.setTerminalType(23);
                if (paasAuthInfoDto.getResult().getExclusionGroup() != null) {
                    // Uses the Android terminal value of the exclusion group when the answer has
                    // one; otherwise the fixed "2".
                    paasOnlineInfo.setMutexTerminal(String.valueOf(paasAuthInfoDto.getResult()
                            .getExclusionGroup().getTerminalAndroid()));
                }else{
                    paasOnlineInfo.setMutexTerminal("2");
                }
                paasOnlineInfo.setDeviceId(DeviceUtils.getDeviceId(getApplicationContext()));
                paasOnlineInfo.setServerAddrLink(ServerConfig.getAddress("FSP_ACCESS"));
                Logger.info(TAG,"getPaasCallBack link :"+ ServerConfig.getAddress("FSP_ACCESS"));

                // Registered-user mode follows the entry type: room-number entry logs in to PAAS
                // as unregistered, account logins as registered.
                if (isNumberLogin){
                    paasOnlineInfo.setRegisterUser(false);
                }else {
                    paasOnlineInfo.setRegisterUser(true);
                }
                GlobalData.setPaasInfo(paasOnlineInfo);

                handler.sendEmptyMessage(HANDLER_MSG_LOGIN_PAAS);
            } catch (Exception e) {
                Logger.info(TAG, Log.getStackTraceString(e.fillInStackTrace()));
                handler.sendEmptyMessage(HANDLER_MSG_GET_PAAS_FAIL);
            }
        }

        @Override
        public void fail(Call call, int errorCode) {
            Logger.error(TAG, "get Paas auth info error : " + errorCode);
            handler.sendEmptyMessage(HANDLER_MSG_GET_PAAS_FAIL);
        }
    };

    /**
     * Result code 20401 ends entry as a missing room. Otherwise it stores the pre-room info, or an
     * empty one when the answer has none, and any other outcome continues to the update check.
     */
    private HttpCallback getRoomInfoCallback = new HttpCallback() {
        @Override
        public void success(Call call, Response response) {
            try {
                String body = response.body().string();
                LogUtil.i(TAG, body);
                PreRoomInfoResultDto info = new Gson().fromJson(body, PreRoomInfoResultDto.class);
                if (info.getResCode() == 20401) {
                    handler.sendEmptyMessage(HANDLER_MSG_GET_ROOM_NOT_EXIT);
                    return;
                }
				PreRoomInfo preRoomInfo = info.getRoomInfo();
				if (preRoomInfo == null) {
					preRoomInfo = new PreRoomInfo();
				}
                GlobalData.setPreRoomInfo(preRoomInfo);
				handler.sendEmptyMessage(HANDLER_MSG_CHECK_UPDATE);
			} catch (Exception e) {
				Logger.error(TAG, e);
				handler.sendEmptyMessage(HANDLER_MSG_CHECK_UPDATE);
			}
        }

        @Override
        public void fail(Call call, int errorCode) {
            handler.sendEmptyMessage(HANDLER_MSG_CHECK_UPDATE);
        }
    };

	/**
	 * 开始入会
	 */
	private void requestEnterMeeting() {

        try {
            Logger.info("Config","Get " + new Gson().toJson(ConfigChannelModel.getInstance().getConfigMap()));
            ConfigModel.getInstance().setToFrameCore(ConfigModel.getInstance().getLocalConfigFromFile());
		} catch (Exception e) {
			Logger.error(TAG, e);
		}
		initStartupRoomConfState();
		startupRoomConfState.startupMeetingRoom();
		handler.postDelayed(timeoutRunnable, TO_TIME);
	}

	/**
	 * Receives room-startup progress: it updates the progress text, clears the timeout at state 3,
	 * triggers anonymous PAAS at state 11 for room-number entry, and opens the meeting or fails
	 * according to the final result.
	 */
	private class StartupRoomConfStateNotifyImpl implements StartupRoomConfStateNotify {

		@Override
		public void onUserCancel() {
			Logger.info(TAG, "OnUserCancel()");
		}

		@Override
		public void onState(int state) {
			Logger.info(TAG, "OnState() state=" + state);
			// Recorded for cancelLogin, which ignores cancel requests once the state reaches 5.
			enterRoomState = state;
			if (state == 3) {
				handler.removeCallbacks(timeoutRunnable);
			}
            Logger.info(TAG, "verity room isNumberLogin:" + isNumberLogin);
            Logger.info(TAG, "verity room fsp state:" + ConfigChannelModel.getInstance().getFspConfigState());
            // State 11 is the user-check step; for room-number entry with FSP it triggers
            // anonymous PAAS auth, whose success starts the room in onOnline.
            if (state == 11 && isNumberLogin &&ConfigChannelModel.getInstance().getFspConfigState()){
                handler.sendEmptyMessage(HANDLER_MSG_VERITY_ROOM);
            }
			String strState = getEnterMeetingProgress(state);
            progressTextView.setText(strState);
        }

		@Override
		public void onSessionCreateFailed() {
			Logger.info(TAG, "OnSessionCreateFailed()");
			dealSessionFail();
		}

		@Override
		public void onSessionClosed() {
			Logger.info(TAG, "OnSessionClosed()");
			dealSessionFail();
		}

		/**
		 * Always continues with the update postponed, whatever needUpdateNow says.
		 */
		@Override
		public void onNeedUpdate(boolean needUpdateNow, String strUpgradeVersion, String[] strFileServerList) {
			Logger.info(TAG, "OnNeedUpdate() mustUpdate=" + needUpdateNow + " strUpgradeVersion=" + strUpgradeVersion);
			startupRoomConfState.startupMeetingRoomWhenUpdateLater();
		}

		/**
		 * Result 0 opens the meeting; any other result detaches the online callback so PAAS events
		 * no longer reach this screen, then fails.
		 */
		@Override
		public void onActionResult(int result) {
			Logger.info(TAG, "OnActionResult() result=" + result);

			if (0 == result)
                startMeetingActivity();
            else {
				InstantMeetingModel.getInstance().setOnOnlineStateCallBack(null);
                handleEnterRoomActionFail(result);
            }
        }

        /**
         * For list, search and trial entry, code 8450 is shown as 8469; other codes and login
         * types pass through unchanged.
         */
        private void handleEnterRoomActionFail(int result) {
            WriteLoginParamUtils.setNormalExitToCacheAndLocal(true);
            int errorCode = result;
            if (loginType == LOGIN_TYPE_ROOM_LIST || loginType == LOGIN_TYPE_ROOM_SEARCH ||
                loginType == LOGIN_TYPE_TRYOUT) {
                if (result == 8450) {
                    errorCode = 8469;
                }
            }
            finishForEnterRoomFailResult(errorCode);
        }

        /**
         * Removes the room password from the cached login before leaving, and passes the room
         * login type chosen by isThirdLogin. On brands listed in SPECIAL_DEVICES the switch waits
         * 400 ms and first checks the activity is still active.
         */
        private void startMeetingActivity() {
            GlobalData.setIsMeetingEnter(true);
            LoginParam loginInfoFromCache = ConfDataContainer.getInstance().getLoginInfoFromCache();
            loginInfoFromCache.roomPassword = null;
            setLoginParam(loginInfoFromCache);

            int roomLoginType = isThirdLogin ? LoginConstant.RoomLoginType.LOGIN_ROOM_THIRD_APP : LoginConstant.RoomLoginType.LOGIN_ROOM_DEFAULT;
            Intent intent = new Intent(context, MeetingActivity.class);
            intent.putExtra("roomLoginType", roomLoginType);
            if (isNormalDevice()) {
                turnToMeetingActivityAndFinish(intent);
            } else {
                handler.postDelayed(() -> {
                    if (UiHelper.isActivityActive(LoadingActivity.this)) {
                        turnToMeetingActivityAndFinish(intent);
                    }
                }, 400);
            }
        }

        /**
         * Picks a password in order: the join-meeting extra, the app-interface password, the link
         * password, each only on the first call, then HstLoginManager's join password. If none
         * applies, it shows the dialog. On a second call with the HstLoginManager password, it
         * retries, shows the error toast and finishes; the dialog shows an error from the second
         * call on.
         */
        @Override
		public void inputRoomPassword(String strPassword) {
			Logger.info(TAG, "InputRoomPassword() hasPassword=" + !TextUtils.isEmpty(strPassword));
			passwordErrorCount++;
			// 如果是通过房间号进入房间 先看是否输入了房间密码
			if (null != meetingPasswordByJoinMeeting && !meetingPasswordByJoinMeeting.isEmpty()
					&& passwordErrorCount <= 1) {
				startUpRoomWithPassword(meetingPasswordByJoinMeeting);
			} else if (null != startMiddleTierPassword && !startMiddleTierPassword.isEmpty()
					&& passwordErrorCount <= 1) {
				startUpRoomWithPassword(startMiddleTierPassword);
			} else if (null != linkParser && linkParser.getRoomPassword() != null && passwordErrorCount <= 1) {
				startUpRoomWithPassword(linkParser.getRoomPassword());
			} else if (HstLoginManager.getInstance().getLoginMode() == HstLoginManager.MODE_JOIN_MEETING
					&& !TextUtils.isEmpty(HstLoginManager.getInstance().getRoomPassword())) {
				startUpRoomWithPassword(HstLoginManager.getInstance().getRoomPassword());
				if (passwordErrorCount > 1) {
					ToastUtils.longToast(getString(R.string.hst_passwordError));
					finish();
				}
			} else {
				InputPasswordDialog dialog = getInputPasswordDialog();
				dialog.show();

				if (passwordErrorCount > 1) {
					dialog.setError(getString(R.string.hst_passwordError));
				}
			}
		}

        /**
         * Uses a different dialog style below API 23. OK saves the typed password and restarts
         * startup with it; Cancel marks a normal exit and cancels entry.
         */
        private InputPasswordDialog getInputPasswordDialog() {
            InputPasswordDialog dialog;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                dialog = new InputPasswordDialog(context, R.style.inputRoomPasswordDialog);
            } else {
                dialog = new InputPasswordDialog(context, R.style.NormalDialog);
            }
            dialog.addButtonCallback(new InputPasswordDialog.ButtonCallback() {

                @Override
                public void okOnClick(String password) {
                    // 保存输入的入会密码
                    LoginHelper.saveRoomPasswordByInputPasswordDialog(password);

                    startUpRoomWithPassword(password);
                }

                @Override
                public void cancelOnClick() {
                    setNormalExitAndCancelRoomLogin();
                }
            });
            return dialog;
        }
    }

    /**
     * When isNeedUpdate is true the chain goes on with the config-center request; when it is false
     * the screen finishes.
     */
    class PublicUpdateDialogDismissCallback implements PublicUpdateDialog.DismissCallback {
        @Override
        public void canContinueAfterDismiss(boolean isNeedUpdate) {
            if (isNeedUpdate) {
                // 配置中心请求
                AnalysisRequest request = new AnalysisRequest();
                ConfigNetRequestDto configNetRequestDto = new ConfigNetRequestDto(GlobalData.getCompanyId());
                request.getNetConfigFromConfigCenter(configCenterCallback, configNetRequestDto);
            } else {
                finish();
            }
        }
    }

    /**
     * Clears the join-meeting password, marks PAAS online, skips the transition on brands listed
     * in SPECIAL_DEVICES, releases the startup state and finishes.
     */
    private void turnToMeetingActivityAndFinish(Intent intent) {
        startActivity(intent);
        meetingPasswordByJoinMeeting = "";
        InstantMeetingModel.getInstance().setOnlineState(true);
        if (isNormalDevice()) {
            overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
        }
        if (startupRoomConfState != null) {
            startupRoomConfState.release();
        }
        finish();
    }

    /**
     * Sets up room-number entry. When PAAS is logged in and an invite id is pending, the entry
     * uses the registered account and the invite is consumed (set to -1); otherwise it is
     * anonymous (type 2, unregistered). The params are saved only if the room can be made current;
     * an empty nickname changes nothing.
     */
    private void setLoginParamForRoomIdLogin(long roomId, String nickName) {
        if (TextUtils.isEmpty(nickName)) {
            return;
        }
        LoginParam param = ConfDataContainer.getInstance().getLoginInfoFromCache();
        if (GlobalData.getLoginPass()&&InstantMeetingModel.getInstance().getInviteId()!=-1L){
            param.userLoginType = 1;
            param.loginWithUnRegister = false;
            InstantMeetingModel.getInstance().setInviteId(-1L);
        }else {
            param.userLoginType = 2;
            param.loginWithUnRegister = true;
        }
        param.loginRoomID = roomId;
        param.lastNickName = nickName;
        param.roomPassword = null;
        param.exitNormalOnMeetingRoom = true;

        if (!setCurrentRoomInfo(roomId)) {
            return;
        }
        ConfDataContainer.getInstance().setLoginInfoToCache(param);
        ConfDataContainer.getInstance().saveLoginParamFromCache();
    }

    /**
     * Writes the parameters to the cache and saves them; null is ignored.
     */
    private void setLoginParam(LoginParam param) {
        if (param == null) {
            return;
        }
        ConfDataContainer.getInstance().setLoginInfoToCache(param);
        ConfDataContainer.getInstance().saveLoginParamFromCache();
    }

	/**
	 * Case-insensitive substring check of Build.BRAND against each listed entry; a match means the
	 * meeting screen is started after a delay and without the transition.
	 */
	private boolean isNormalDevice() {
		String brand = Build.BRAND;
		for (String device : SPECIAL_DEVICES) {
			if (brand.toLowerCase().contains(device)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 需延迟启动会议界面的设备品牌
	 */
	private static final String[] SPECIAL_DEVICES = { "oppo" };
    private DoubleButtonDialog loginTipDialog;

	/**
	 * 入会失败时，私有链接房间号登录则换下一个地址重试
	 */
    private void dealSessionFail() {
        if (loginType == LOGIN_TYPE_LINK_PRIVATE_ROOM_NUM && setPrivateRoomLinkLoginServer()) {
            Logger.info(TAG, "private link login room, so try other address");
            handler.removeCallbacks(timeoutRunnable);
            startupRoomConfState.startupMeetingRoom();
            handler.postDelayed(timeoutRunnable, TO_TIME);
        } else {
            Logger.info(TAG, "startup timeout  cancelLogin startup");
            WriteLoginParamUtils.setNormalExitToCacheAndLocal(true);
			finishForEnterRoomFailResult(2001);
		}
	}

	/**
	 * Last state reported by onState; 0 until startup reports.
	 */
	private int enterRoomState = 0;
	/**
	 * Runs TO_TIME after startup began unless state 3 removed it; if the startup state has already
	 * been released, nothing happens.
	 */
	private Runnable timeoutRunnable = new Runnable() {

		@Override
		public void run() {
			if (null == startupRoomConfState) {
				return;
			}
            dealSessionFail();
        }
    };

    /**
     * Result of AccountLoginManager.login. Success clears the pending flag and reports login
     * success only when it was the sole login path (old private server or no OAUTH_GET_TOKEN
     * address); otherwise the token login drives the flow. Failure clears the flag and fails with
     * the given code.
     */
    private class PrivateLoginCallback implements AccountLoginManager.OnLoginCallback {

        @Override
        public void onLoginSuccess() {
            Logger.info(TAG, "private hst_loading is success");
            isPrivateAccountLoginFinished = true;
            GlobalData.setPrivateAccountLogin(true);

            if (GlobalData.isOldPrivateServer() ||
                    ServerConfig.getAddressList("OAUTH_GET_TOKEN") == null) {
                handler.sendEmptyMessage(HANDLER_MSG_LOGIN_SUCCESS);
            }
        }

        @Override
        public void onLoginFailed(int errorCode) {
            Logger.info(TAG, "private hst_loading is fail, code = " + errorCode);
            isPrivateAccountLoginFinished = true;
            sendAccountLoginFailMsg(errorCode);
        }
    }
}
