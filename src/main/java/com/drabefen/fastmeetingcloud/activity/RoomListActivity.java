/*
 * Hosts a screen whose tab bar (a RadioGroup) switches between a meeting-list fragment, a contacts
 * fragment and a settings fragment. All three are added once to the same container and toggled
 * with hide/show, so the same instances are reused. onCreate must run findView, initViews,
 * initData and setDefaultFragment in that order, because each later step uses views or fragments
 * made by an earlier one. Leaving goes through exitRoomList, which is reached from the back-key
 * confirmation dialog and from EventBus BaseDto events of type 225 and 222. It clears the login
 * globals, then either passes the exit to the room-list fragment's ExitRoomListListener or
 * finishes with a slide animation.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.dialog.DoubleButtonDialog;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.fragment.BaseRoomListFragment;
import com.drabefen.fastmeetingcloud.fragment.ContactFragment;
import com.drabefen.fastmeetingcloud.fragment.PrivateRoomListFragment;
import com.drabefen.fastmeetingcloud.fragment.RoomListFragment;
import com.drabefen.fastmeetingcloud.fragment.SettingFragment;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.presenter.ContactPresenterImpl;
import com.drabefen.fastmeetingcloud.util.XmlUtil;
import com.drabefen.log.Logger;
import com.drabefen.manager.model.ConfigChannelModel;
import com.drabefen.manager.model.Instantmeeting.InstantMeetingOperation;
import com.drabefen.manager.util.AppUtils;
import com.drabefen.manager.util.ScreenUtils;
import com.drabefen.manager.util.UiHelper;
import com.wbtech.ums.UmsAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 会议列表
 *
 */
public class RoomListActivity extends LinkEnterFinishActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {
    private static final String TAG = "RoomListActivity";

    Button btnBack;
    TextView tvTitle;
    Button btnJoin;
    Button btnCreateMeeting;
    RelativeLayout rlButtonGroup;
    ImageView ivCreateGroup;
    RelativeLayout rlToolbar;
    RadioGroup radioGroup;
    RadioButton contactsButton;
    // 会议列表页
    private BaseRoomListFragment roomListFragment;
    // 设置页
    private SettingFragment settingFragment;
    // 联系人页
    private ContactFragment contactFragment;
    /**
     * True between onPause and onResume; while it is set, changeFragment ignores tab changes and
     * leaves the current fragment shown.
     */
    private boolean isPause = false;
    /**
     * 引导图
     */
    ImageView ivKnow;
    /**
     * “加入会议”的弹框引导
     */
    private PopupWindow joinMeetingPopup;
    /**
     * Inflated in initViews, before initData wraps it in joinMeetingPopup; ivKnow and the touch
     * listener both live on this view.
     */
    private View joinMeetingPopupView;

    /**
     * Any touch on the popup's full-screen content dismisses it and consumes the event, so one tap
     * anywhere closes the guide.
     */
    private View.OnTouchListener popupTouchListener = (view, event) -> {
        joinMeetingPopup.dismiss();
        return true;
    };

    /**
     * Each time the guide popup closes, the status bar goes back to white through
     * setStatusBarColor.
     */
    private PopupWindow.OnDismissListener popupDismissListener = () -> setStatusBarColor(getResources().getColor(R.color.white));
    private DoubleButtonDialog exitRoomListDialog;

    /**
     * Set only on a non-FM server, to the PrivateRoomListFragment instance; on the FM server it
     * stays null, and exitRoomList then finishes the activity itself.
     */
    private ExitRoomListListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info(TAG, "onCreate()");
        // These window flags let this screen turn the display on and appear over the lock screen;
        // a failure is only logged, so setup carries on.
        try {
            //initLockScreenReceive
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }catch (Exception e){
            e.printStackTrace();
            Logger.error(TAG,"initLockScreenReceive failed");
        }
        ScreenUtils.setContentViewWithOrientation(this, R.layout.activity_room_list);
        // findView needs the content view set just above, and setDefaultFragment needs the
        // fragments that initData creates.
        findView();
        initViews();
        initData();
        setDefaultFragment();
        UmsAgent.onEvent(this, "meeting_launch");
    }

    private void findView() {
        btnBack = findViewById(R.id.btn_back);
        tvTitle = findViewById(R.id.tv_title);
        btnJoin = findViewById(R.id.btn_join_meeting);
        btnCreateMeeting = findViewById(R.id.btn_create_room);
        rlButtonGroup = findViewById(R.id.rl_button_group);
        ivCreateGroup = findViewById(R.id.iv_tcreate_group);
        rlToolbar = findViewById(R.id.rl_toolbar);
        radioGroup = findViewById(R.id.rg_check);
        contactsButton = findViewById(R.id.rb_contacts);
    }

    @Override
    protected void initViews() {
        Logger.info(TAG, "initViews");
        joinMeetingPopupView = LayoutInflater.from(this).inflate(R.layout.popup_join_meeting, null);
        ivKnow = joinMeetingPopupView.findViewById(R.id.iv_know);
        // Contacts tab rule: on a non-FM server it is hidden unless GlobalData reports the login
        // passed, and otherwise keeps the layout's visibility; on the FM server it follows the FSP
        // config state. initData applies the same rule again.
        if (!ServerManager.getInstance().isCurFMServer()) {
                if (!GlobalData.getLoginPass()) {
                    contactsButton.setVisibility(View.GONE);
                }
        } else {
            if (!ConfigChannelModel.getInstance().getFspConfigState()) {
                    contactsButton.setVisibility(View.GONE);
                } else {
                    contactsButton.setVisibility(View.VISIBLE);
                }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.info(TAG, "onStart()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.info(TAG, "onResume()");
        isPause = false;
        UmsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.info(TAG, "onPause()");
        isPause = true;
        UmsAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        Logger.info(TAG, "onStop()");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Logger.info(TAG, "onDestroy()");
        // A dialog that is still showing is dismissed so its window is not left on a destroyed
        // activity; the unregister matches the register in initData.
        if (isExitRoomListDialogShowing()) {
            exitRoomListDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 按当前语言设置引导图
     */
    private void setIvKnowImageResource() {
        // Maps the language code to a guide image: for example, "en_us" picks hst_guide_eng, and
        // any code not listed falls back to the same image as "zh_cn".
        switch (AppUtils.getAcceptLanguageForUpdate()) {
            case "zh_cn":
                ivKnow.setImageResource(R.drawable.hst_guide_chn);
                break;
            case "en_us":
                ivKnow.setImageResource(R.drawable.hst_guide_eng);
                break;
            case "zh_tw":
                ivKnow.setImageResource(R.drawable.hst_guide_tc);
                break;
            default:
                ivKnow.setImageResource(R.drawable.hst_guide_chn);
                break;
        }
    }

    private void initData() {
        Logger.info(TAG, "initData");

        setIvKnowImageResource();
        // Registered here and unregistered in onDestroy, so onEventMainThread receives BaseDto
        // events from creation until destruction.
        EventBus.getDefault().register(this);


        // The server type picks the meeting-list fragment. Only the private variant becomes the
        // exit listener, and the cast needs PrivateRoomListFragment to implement
        // ExitRoomListListener, or it throws ClassCastException.
        if (ServerManager.getInstance().isCurFMServer()) {
                roomListFragment = new RoomListFragment();
        } else {
                roomListFragment = new PrivateRoomListFragment();
                setExitRoomListListener((ExitRoomListListener) roomListFragment);
        }

        //根据服务器类型和配置决定是否显示联系人
        if (ServerManager.getInstance().isCurFMServer()) {
                if (!ConfigChannelModel.getInstance().getFspConfigState()) {
                    contactsButton.setVisibility(View.GONE);
                } else {
                    contactsButton.setVisibility(View.VISIBLE);
                }
        } else {
            if (!GlobalData.getLoginPass()) {
                contactsButton.setVisibility(View.GONE);
            }

        }
        contactFragment = new ContactFragment();
        // The presenter is built around the contact fragment and no reference to it is kept here.
        new ContactPresenterImpl(this, contactFragment);
        settingFragment = new SettingFragment(this);

        btnJoin.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        ivCreateGroup.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        btnCreateMeeting.setOnClickListener(this);

        // The popup fills the screen around the guide view; its dismiss listener restores the
        // status bar colour, and the touch listener closes it.
        joinMeetingPopup = new PopupWindow(joinMeetingPopupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        joinMeetingPopup.setOnDismissListener(popupDismissListener);
        joinMeetingPopupView.setOnTouchListener(popupTouchListener);

        UmsAgent.onEvent(this, "login_ok");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Logger.info(TAG, "onWindowFocusChanged :" + hasFocus);
        super.onWindowFocusChanged(hasFocus);
        // Each time the window regains focus while the popup is not showing, showPopup runs and
        // updates the stored first-show flag.
        if (hasFocus) {
                if (!joinMeetingPopup.isShowing()) {
                    showPopup();
                }
        }
    }

    /**
     * 设置默认显示的fragment
     */
    private void setDefaultFragment() {
        Logger.info(TAG, "setDefaultFragment");
        // One transaction adds all three fragments to fl_room_list and hides contacts and
        // settings, so the meeting list appears first; later tab switches only hide and show these
        // same instances.
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.fl_room_list, roomListFragment);
        transaction.add(R.id.fl_room_list, settingFragment);
        transaction.add(R.id.fl_room_list, contactFragment);
        transaction.hide(contactFragment);
        transaction.hide(settingFragment);
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_create_room) {
            UmsAgent.onEvent(this, "hst_meeting_create");
            startCreateMeetingActivity();

        } else if (viewId == R.id.btn_join_meeting) {
            UmsAgent.onEvent(this, "meeting_join");
            startJoinRoomActivity();

        } else if (viewId == R.id.btn_back) {
            //联系人页可见时返回联系人列表，否则关闭页面
            if (contactFragment != null && contactFragment.isVisible()) {
                // Besides returning to the contact list, this clears the instant-meeting user
                // selection and posts a BaseDto of type 238; the else branch finishes without the
                // slide animation that finishWithAnimation adds.
                contactFragment.showContactsView();
                InstantMeetingOperation.getInstance().clearSelectUserData();
                EventBus.getDefault().post(new BaseDto(238));
            } else {
                finish();
            }
        }
    }

    /**
     * 切换到会议列表fragment
     */
    private void turnToRoomListFragment() {
        Logger.info(TAG, "turnToRoomListFragment");
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The null checks skip fragments that do not exist. Only the meeting tab shows the
        // join/create button group and the back button, and it also hides the create-group icon.
        if (contactFragment != null) {
            transaction.hide(contactFragment);
        }
        if (settingFragment != null) {
            transaction.hide(settingFragment);
        }
        transaction.show(roomListFragment);

        rlButtonGroup.setVisibility(View.VISIBLE);
        ivCreateGroup.setVisibility(View.GONE);
        setBtnBackVisibility(View.VISIBLE, getString(R.string.hst_meeting));
        UmsAgent.onEvent(this, "meeting_load");
        transaction.commit();


    }

    /**
     * 切换到设置fragment
     */
    private void turnToSettingFragment() {
        Logger.info(TAG, "turnToSettingFragment");
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (roomListFragment != null) {
            transaction.hide(roomListFragment);
        }
        if (contactFragment != null) {
            transaction.hide(contactFragment);
        }
        transaction.show(settingFragment);
        // INVISIBLE hides the button group but keeps its layout space, unlike GONE; the back
        // button is removed and the title becomes the settings string.
        rlButtonGroup.setVisibility(View.INVISIBLE);
        setBtnBackVisibility(View.GONE, getString(R.string.hst_menu_setting));
        transaction.commit();
    }

    /**
     * 切换到联系人Fragement
     */
    private void turnToContactsFragment() {
        Logger.info(TAG, "turnToContactsFragment");
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (roomListFragment != null) {
            transaction.hide(roomListFragment);
        }
        if (settingFragment != null) {
            transaction.hide(settingFragment);
        }
        transaction.show(contactFragment);

        // Uses the same hide pattern as the settings switch, but with the contacts title.
        rlButtonGroup.setVisibility(View.INVISIBLE);
        setBtnBackVisibility(View.GONE, getString(R.string.hst_contacts));
        transaction.commit();
    }

    /**
     * 设置返回按钮的状态和TitleBar的内容
     *
     * @param visibility 控件的状态
     * @param title      标题内容
     */
    public void setBtnBackVisibility(int visibility, String title) {
        // Public, so code outside this class can also set the title bar; the visibility and the
        // title are always applied together.
        btnBack.setVisibility(visibility);
        tvTitle.setText(title);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is the checked button's view id, passed straight on to changeFragment.
        changeFragment(checkedId);
    }

    /**
     * fragment切换
     *
     * @param index 选中的按钮id
     */
    private void changeFragment(int index) {
        //页面暂停时不切换
        if (isPause) {
            return;
        }
        // Any other id is ignored, including -1, which RadioGroup reports when the check is
        // cleared.
        if (index == R.id.rb_meeting) {
            turnToRoomListFragment();
        } else if (index == R.id.rb_contacts) {
            turnToContactsFragment();
        } else if (index == R.id.rb_setting) {
            turnToSettingFragment();
        }
    }


    /**
     * 启动"加入会议"界面
     */
    private void startJoinRoomActivity() {
        startActivity(new Intent(this, JoinRoomActivity.class));
        // Enter animation pair translate6/translate5; finishWithAnimation uses
        // translate8/translate7 when leaving.
        overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
    }

    /**
     * 启动"一键创建会议"界面
     */
    private void startCreateMeetingActivity() {
        Intent intent = new Intent(this, CreateMeetingActivity.class);
        intent.setAction("INTENT_CREATER_ROOM");
        startActivity(intent);
        overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);

    }

    @SuppressLint("NewApi")
    private void setStatusBarColor(int statusColor) {
        // Status bar colouring needs Lollipop (API 21); on older devices the call does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = getWindow();
        // The colour only takes effect when translucent status is cleared and the window draws the
        // system bar backgrounds, so both flag changes come first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first key-down of a back press is handled; repeats from a held key fall through
        // to super. The activity stays open: leaving is up to the exit dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // An open guide popup takes the back press first; otherwise the exit confirmation
            // dialog is shown.
            if (joinMeetingPopup.isShowing()) {
                joinMeetingPopup.dismiss();
                return true;
            }
            showExitRoomListDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 记录“加入会议”引导弹框已展示
     */
    private void showPopup() {
        // Stores false as the join-meeting popup's first-show flag through XmlUtil.
        XmlUtil.setFirstShowJoinPopup(this, false);
    }

    /**
     * 显示“退出”确认框
     */
    public void showExitRoomListDialog() {
        // A second call while the dialog is showing does nothing, and no dialog is built if
        // UiHelper reports the activity inactive.
        if (isExitRoomListDialogShowing()) {
            return;
        }
        if (!UiHelper.isActivityActive(this)) {
            return;
        }
        exitRoomListDialog = DoubleButtonDialog.initInstance(this)
                .setTitle(getString(R.string.hst_login_tip))
                .setContentData(getString(R.string.hst_exitLoginTip))
                .setLeftButtonColor(getResources().getColor(R.color.textcolor_28282d))
                .setLeftButtonText(getString(R.string.hst_cancel))
                .setRightButtonColor(getResources().getColor(R.color.textcolor_f05b5b))
                .setRightButtonText(getString(R.string.hst_quit_room))
                .setListener(new DoubleButtonDialog.IOnClickListener() {
                    @Override
                    public void leftButtonClick(Dialog dialog) {
                        dismissExitRoomListDialog();
                    }

                    @Override
                    public void rightButtonClick(Dialog dialog) {
                        // Confirming dismisses the dialog, releases InstantMeetingOperation, and
                        // then calls exitRoomList(false), so a set listener handles the exit.
                        dismissExitRoomListDialog();
                        InstantMeetingOperation.getInstance().release();
                        exitRoomList(false);
                    }
                });
        // Cancelable lets the back key close the dialog without exiting; the field still points to
        // it afterwards, but isExitRoomListDialogShowing checks isShowing, so a new dialog can be
        // built.
        exitRoomListDialog.setCancelable(true);
        exitRoomListDialog.initShow();
    }

    /**
     * 取消“退出”确认框的显示
     */
    private void dismissExitRoomListDialog() {
        if (exitRoomListDialog != null) {
            exitRoomListDialog.dismiss();
            // Nulling the field keeps isExitRoomListDialogShowing false until a new dialog is
            // built.
            exitRoomListDialog = null;
        }
    }

    /**
     * 判断“退出”确认框是否正在显示
     */
    private boolean isExitRoomListDialogShowing() {
        return exitRoomListDialog != null && exitRoomListDialog.isShowing();
    }


    @Override
    public void exitRoomList(boolean isForceLogout) {
        // The login globals are cleared even when the activity is already finishing. For example,
        // exitRoomList(true) on a private server skips the listener and finishes here, while
        // exitRoomList(false) there calls listener.exit() and does not finish here.
        GlobalData.setIsAccountLogin(false);
        GlobalData.setCurrentUserInfo(null);
        if (!isFinishing()) {
            if (listener != null && !isForceLogout) {
                listener.exit();
            } else {
                finishWithAnimation();
            }
        }
    }

    /**
     * 带动画的finish方法
     */
    public void finishWithAnimation() {
        finish();
        overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
    }

    private void setExitRoomListListener(ExitRoomListListener listener) {
        this.listener = listener;
    }

    public Button getBtnCreateMeeting() {
        return this.btnCreateMeeting;
    }

    /**
     * 退出会议列表的回调
     */
    public interface ExitRoomListListener {
        /**
         * Called by exitRoomList for a non-forced exit when a listener is set.
         */
        void exit();
    }

    @Subscribe
    public void onEventMainThread(BaseDto baseDto) {
        // Type 225 exits through exitRoomList(false); RoomListSettingActivity posts this type when
        // its exit is confirmed.
        switch (baseDto.getType()) {
            case 225:
                exitRoomList(false);
                break;
            case 222:
                // For type 222, a notice formats the current user's name into hst_quite_login_tip.
                // hideLeftButton leaves a single OK button, and its click dismisses the notice and
                // calls exitRoomList(false).
                DoubleButtonDialog doubleButtonDialog = new DoubleButtonDialog(this).setLeftButtonText(getString(R.string.hst_cancel)).
                        setRightButtonText(getString(R.string.hst_ok)).setTitle(getString(R.string.hst_login_tip)).setContentData(String.format(getString(R.string.hst_quite_login_tip),GlobalData.getCurrentUserInfo().getUserName())).hideLeftButton().
                        setListener(new DoubleButtonDialog.IOnClickListener() {
                            @Override
                            public void leftButtonClick(Dialog dialog) {

                            }

                            @Override
                            public void rightButtonClick(Dialog dialog) {
                                dialog.dismiss();
                                exitRoomList(false);
                            }
                        });
                doubleButtonDialog.initShow();
                break;
            default:
                break;
        }
    }

}
