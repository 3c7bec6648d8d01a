/*
 * Builds the settings screen from one inflated layout, wires each row's click to an action, and
 * leaves row visibility and several destinations to subclasses through abstract hooks. The
 * constructor inflates the views first, then calls the visibility hooks and attaches listeners,
 * because every later step reads the fields the inflation fills. The received-video choice is read
 * from XmlUtil into receiveVideoType whenever the dialog opens or updateSettingState runs, so the
 * row label and the dialog's radio button follow the stored value. The rotation switch writes the
 * two static flags that every instance shares and also persists the value through ShareUtil.
 */
package com.drabefen.fastmeetingcloud.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.activity.ServerSettingActivity;
import com.drabefen.fastmeetingcloud.dialog.CallSettingDialog;
import com.drabefen.fastmeetingcloud.dialog.ReceiveDialog;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.util.XmlUtil;
import com.drabefen.log.Logger;
import com.drabefen.manager.config.ServerConfig;
import com.drabefen.manager.util.ScreenUtils;
import com.drabefen.manager.util.ShareUtil;
import com.wbtech.ums.UmsAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置界面的布局
 * 定义抽象方法，由具体实现类来实现
 */
public abstract class SettingLayout extends RelativeLayout implements View.OnClickListener {
    private static final String TAG = "Setting";
    /**
     * Used both for string lookups and as the Activity that launches screens, so it is expected to
     * be an Activity context.
     */
    public Context context;

    public RelativeLayout rlSetServer;
    public RelativeLayout rlScreenRotate;
    public RelativeLayout rlMyDevice;
    public RelativeLayout rlMyCallSetting;
    //登录认证，用于与网页交互功能
    public RelativeLayout rlTokenLogin;

    private RelativeLayout rlFeedback;
    private RelativeLayout rlReceiveVideo;
    private RelativeLayout rlAbout;
    private CheckBox screenRotateCheckBox;

    private TextView tvSetServer;
    private TextView tvReceiveVideo;
    private ReceiveDialog receiveVideoTypeDialog;

    // 接收视频的选择 {0} 不接收视频，{1} Wi-Fi下接收视频，{2} Wi-Fi和移动网络下接收视频
    private int receiveVideoType = 2;

    /**
     * Static, so one value is shared by every instance and any other code that reads it; only the
     * rotation listener below writes it.
     */
    public static boolean screenRotateIsOpen = true;
    public static boolean lastScreenRotateIsOpen = screenRotateIsOpen;
    public static final String SCREEN_ROTATE_KEY = "screen_rotate_key";

    public SettingLayout(Context context) {
        this(context, null);
    }

    /**
     * Subclass overrides of the abstract visibility hooks run inside this constructor, before the
     * subclass's own field initializers, so they should rely only on the views found in initView.
     */
    public SettingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        initData();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Attaching with attachToRoot true makes root this layout, so the lookups below search
        // this view's own children.
        View root = LayoutInflater.from(context).inflate(R.layout.view_setting_layout, this, true);
        rlSetServer = root.findViewById(R.id.rl_set_server);
        rlScreenRotate = root.findViewById(R.id.rl_screen_rotate);
        rlReceiveVideo = root.findViewById(R.id.rl_receive_video);
        rlMyDevice = root.findViewById(R.id.rl_my_device);
        rlMyCallSetting = root.findViewById(R.id.rl_my_call);
        rlAbout = root.findViewById(R.id.rl_about);
        tvSetServer = root.findViewById(R.id.tv_set_server);
        tvReceiveVideo = root.findViewById(R.id.tv_receive_video);
        rlFeedback = root.findViewById(R.id.rl_feedback);
        screenRotateCheckBox = root.findViewById(R.id.screen_setting_rotate);
        rlTokenLogin = root.findViewById(R.id.rl_login_token);

    }

    /**
     * 初始化数据，以及监听事件
     */
    private void initData() {
        setServerVisibility();
        setRotateVisibility();
        setMyDeviceVisibility();
        setLoginTokenVisibility();
        rlSetServer.setOnClickListener(this);
        rlReceiveVideo.setOnClickListener(this);
        rlMyDevice.setOnClickListener(this);
        rlMyCallSetting.setOnClickListener(this);
        rlAbout.setOnClickListener(this);
        rlFeedback.setOnClickListener(this);
        rlTokenLogin.setOnClickListener(this);

        screenRotateCheckBox.setOnCheckedChangeListener(new RotateCheckStateListener());

        // The dialog gets this layout through setLayout and starts with the stored choice
        // selected, so its first showing matches the persisted value.
        receiveVideoTypeDialog = new ReceiveDialog(context, ScreenUtils.isPortrait(getContext()));
        receiveVideoTypeDialog.setLayout(this);
        receiveVideoType = XmlUtil.getReceiveVideo(context);
        receiveVideoTypeDialog.setRadioButtonCheck(receiveVideoType);

        // The call-setting row stays visible if the current server is the FM server or the login
        // check passes; otherwise it is hidden.
        if (!ServerManager.getInstance().isCurFMServer() && !GlobalData.getLoginPass()) {
            rlMyCallSetting.setVisibility(View.GONE);
        }
        Logger.info(TAG, "isStartRobotService:" + true);

    }

    /**
     * Refreshes the server-setting label and the received-video label from stored state, so it can
     * be called whenever the screen is shown again.
     */
    public void updateSettingState() {
        //设置服务器设置状态
        if (ServerManager.getInstance().isUserServerSetting()) {
            tvSetServer.setText(context.getString(R.string.hst_setting_server_opened));
        } else {
            tvSetServer.setText(context.getString(R.string.hst_setting_server_closed));
        }
        //设置视频显示状态
        receiveVideoType = XmlUtil.getReceiveVideo(context);
        displayReceiveVideoType(receiveVideoType);
        //是否显示反馈一栏
        if (!ServerManager.getInstance().isCurFMServer()) {
            rlFeedback.setVisibility(View.GONE);
        } else {
            rlFeedback.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        // Rows are told apart by view id, and each branch except server settings and token login
        // first logs an analytics event.
        int id = v.getId();
        if (id == R.id.rl_set_server) {
            Intent intent = new Intent(context, ServerSettingActivity.class);
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
        } else if (id == R.id.rl_receive_video) {
            UmsAgent.onEvent(context, "setting_receive");
            showReceiveVideoTypeDialog();
        } else if (id == R.id.rl_my_device) {
            UmsAgent.onEvent(context, "setting_myDevice");
            showMyDeviceView();
        } else if (id == R.id.rl_about) {
            UmsAgent.onEvent(context, "setting_about");
            showAboutView();
        } else if (id == R.id.rl_feedback) {
            UmsAgent.onEvent(context, "setting_feedback");
            showFeedBackView();
        } else if (id == R.id.rl_my_call) {
            UmsAgent.onEvent(context, "setting_calling");
            new CallSettingDialog(context).show();
        } else if (id == R.id.rl_login_token) {
            startTokenLogin();
        }
    }

    /**
     * 携带accessToken在浏览器中打开用户中心
     */
    private void startTokenLogin() {
        // Appends the current access token and an origin marker as query parameters to the
        // configured user-center address, then hands the URL to whatever app handles ACTION_VIEW.
        String url = ServerConfig.getAddress("WS_USER_CENTER") + "?accessToken=" + GlobalData.getAccessToken() + "&origin=android";
        Logger.error(TAG, ServerConfig.getAddress("WS_USER_CENTER"));

        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    /**
     * 显示设置接收视频模式的界面
     */
    private void showReceiveVideoTypeDialog() {
        // Works as a toggle: a click while the dialog is showing closes it, and otherwise the
        // stored choice is reloaded before showing, so the selection reflects changes made
        // elsewhere.
        if (receiveVideoTypeDialog.isShowing()) {
            receiveVideoTypeDialog.dismiss();
        } else {
            receiveVideoType = XmlUtil.getReceiveVideo(context);
            UmsAgent.onEvent(context, "setting_receive_load");
            receiveVideoTypeDialog.setRadioButtonCheck(receiveVideoType);
            receiveVideoTypeDialog.show();
        }

    }

    /**
     * Any type other than 0, 1 or 2 leaves the label text unchanged.
     */
    public void displayReceiveVideoType(int type) {
        switch (type) {
            //0 不接收视频
            case 0:
                tvReceiveVideo.setText(context.getString(R.string.hst_receive_video_no));
                break;
            //1 Wi-Fi下接收视频
            case 1:
                tvReceiveVideo.setText(context.getString(R.string.hst_receive_video_wifi));
                break;
            //2 Wi-Fi和移动网络下接收视频
            case 2:
                tvReceiveVideo.setText(context.getString(R.string.hst_receive_video_wifi_and_data));
                break;
            default:
                break;
        }
    }

    public abstract void receiveVideoTypeChanged(int type);

    /**
     * 跳转至意见反馈界面
     */
    protected abstract void showFeedBackView();

    /**
     * 跳转至关于界面
     */
    protected abstract void showAboutView();

    /**
     * 跳转至我的设备的界面
     */
    protected abstract void showMyDeviceView();

    /**
     * 设置Server 按钮是否可见
     */
    protected abstract void setServerVisibility();

    /**
     * 设置旋转按钮是否可见
     */
    protected abstract void setRotateVisibility();

    /**
     * 设置我的设备按钮是否可见
     */
    protected abstract void setMyDeviceVisibility();

    /**
     * 设置令牌登录按钮是否可见
     */
    protected abstract void setLoginTokenVisibility();

    /**
     * 监听旋转开关
     */
    private class RotateCheckStateListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Both static flags end up holding the new state, and the same value is stored under
            // SCREEN_ROTATE_KEY so it can be read back later.
            screenRotateIsOpen = isChecked;
            lastScreenRotateIsOpen = screenRotateIsOpen;
            ShareUtil.setShare(context, SCREEN_ROTATE_KEY, isChecked);
            if (screenRotateIsOpen) {
                // Turning rotation on posts a BaseDto with code 113 to the default EventBus 100 ms
                // later on the main thread; turning it off posts nothing and only logs which
                // orientation is current.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> {
                    EventBus.getDefault().post(new BaseDto(113));
                }, 100);
                UmsAgent.onEvent(context, "Setting_Screen_Rotate_Open");
            } else {
                if (ScreenUtils.isPortrait(context)) {
                    UmsAgent.onEvent(context, "Setting_Screen_Vertical");
                } else {
                    UmsAgent.onEvent(context, "Setting_Screen_Horizontal");
                }
            }
        }
    }
}
