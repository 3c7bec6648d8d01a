/*
 * Runs the meeting's "more" page, with rows for main speaker, meeting info, share, settings, quick
 * call, phone meeting and a recording checkbox. onClick sends each tap either to the presenter or
 * to a dialog owned by this fragment. The presenter calls back through the IMoreView methods to
 * update the speaker row, the share row and the record checkbox. Because initViews calls
 * presenter.start(), setPresenter must come before onCreateView. Dialogs are kept in fields and
 * reused. The settings dialog is built once in initValues and the others on first use. The meeting
 * info dialog is rebuilt on a configuration change because it takes the orientation when it is
 * built.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseFragment;
import com.drabefen.fastmeetingcloud.contract.IMoreContract;
import com.drabefen.fastmeetingcloud.dialog.CallOutDialog;
import com.drabefen.fastmeetingcloud.dialog.ContactViewDialog;
import com.drabefen.fastmeetingcloud.dialog.DoubleButtonDialog;
import com.drabefen.fastmeetingcloud.dialog.MeetingInfoDialog;
import com.drabefen.fastmeetingcloud.dialog.SettingDialog;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.presenter.SelectUserPresenterImpl;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.manager.model.BaseUser;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.util.FileUtils;
import com.drabefen.manager.util.PermissionUtils;
import com.drabefen.manager.util.ScreenUtils;
import com.drabefen.manager.util.ShareUtil;
import com.wbtech.ums.UmsAgent;

import org.greenrobot.eventbus.EventBus;

/***
 * @fileName   MoreFragment
 * @role       更多页面：主讲、会议信息、分享、设置、快速呼叫、电话会议以及录制
 */
public class MoreFragment extends BaseFragment implements IMoreContract.IMoreView, View.OnClickListener
        , CompoundButton.OnCheckedChangeListener {

    /**
     * Enabled, shown or hidden by the presenter through setShareLayoutEnable and
     * setShareLayoutVisibility. A tap asks the presenter for the share text.
     */
    RelativeLayout shareLayout;
    RelativeLayout phoneMeetingLayout;
    private IMoreContract.IMorePresenter presenter;
    ImageView backImageView;//返回按钮
    TextView titleTextView;//标题
    ImageView mainImageView;//图标
    TextView mainTextView;//字
    LinearLayout mainSpeakerLayout;

    RelativeLayout recordLayout;//录制布局
    TextView recordTextView;
    /**
     * Disabled in initValues, so its checked state changes only through setRecordCheckBox. Each
     * real change of state reaches onCheckedChanged.
     */
    CheckBox recordCheckBox;

    RelativeLayout settingLayout;
    /**
     * 会议信息布局
     */
    RelativeLayout meetingInfoLayout;
    /**
     * 会议信息对话框
     */
    MeetingInfoDialog meetingInfoDialog;
    // 快速呼叫 用来显示联系人
    private CallOutDialog callOutDialog;
    /**
     * Visible only for a logged-in registered user, as decided once in showQuickLayoutVisibility.
     */
    RelativeLayout quickCallInfoLayout;

    // 设置界面
    SettingDialog settingDialog;
    // 没有相应权限的提示框
    DoubleButtonDialog notPermissionDialog;
    /**
     * Its height is set by setToolBarHeight from the portrait or landscape dimension.
     */
    Toolbar moreToolBar;
    private ContactViewDialog contactViewDialog;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View fragmentView = super.onCreateView(layoutInflater, viewGroup, bundle);
        // initValues needs the views found here, and initListeners runs last. Because of that, the
        // setRecordCheckBox call made during initValues happens before the checkbox listener
        // exists, and it does not start or stop a recording.
        initViews(fragmentView);
        initValues();
        initListeners();
        return fragmentView;
    }

    /**
     * 加载布局
     *
     * @param inflater
     * @param container
     * @return
     */
    @Override
    protected View loadLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Always inflates fragment_media_more with no parent, whatever the device type.
        return inflater.inflate(R.layout.fragment_more, null);
    }

    /**
     * 初始化控件
     *
     * @param fragmentView
     */
    @Override
    protected void initViews(View fragmentView) {
        recordTextView = fragmentView.findViewById(R.id.tv_record);
        recordCheckBox = fragmentView.findViewById(R.id.cb_record_enter);
        backImageView = fragmentView.findViewById(R.id.back_imageview);
        mainImageView = fragmentView.findViewById(R.id.iv_more_main);
        mainTextView = fragmentView.findViewById(R.id.tv_more_main);
        mainSpeakerLayout = fragmentView.findViewById(R.id.layout_main);
        meetingInfoLayout = fragmentView.findViewById(R.id.layout_info);
        quickCallInfoLayout = fragmentView.findViewById(R.id.layout_quick_call);
        phoneMeetingLayout = fragmentView.findViewById(R.id.layout_phone_meeting);
        shareLayout = fragmentView.findViewById(R.id.layout_share);
        titleTextView = fragmentView.findViewById(R.id.title_textview);
        moreToolBar = fragmentView.findViewById(R.id.toolbar_more);
        settingLayout = fragmentView.findViewById(R.id.layout_setting);
        titleTextView.setText(R.string.hst_title_more);
        // Starts the presenter as soon as the views exist, so any callbacks it makes right away
        // find non-null views.
        presenter.start();
    }

    @Override
    protected void initValues() {
        // At creation the toolbar height is set only on phones. onConfigurationChanged sets it on
        // every device.
        if (ScreenUtils.isPhone()) {
            setToolBarHeight();
        }
        // The dialog is built once with the orientation current at creation. Later orientation
        // changes only recompute its toolbar height.
        settingDialog = new SettingDialog(getContext(), ScreenUtils.isPortrait(getContext()));
        //默认不允许点击
        recordCheckBox.setEnabled(false);
        //录制状态
        if (ShareUtil.getBoolean(getContext(), "meeting_record", false)) {
            setRecordCheckBox(true);
        } else {
            setRecordCheckBox(false);
        }
        showQuickLayoutVisibility();
    }

    @Override
    protected void initListeners() {
        mainImageView.setOnClickListener(this);
        mainTextView.setOnClickListener(this);
        meetingInfoLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        quickCallInfoLayout.setOnClickListener(this);
        phoneMeetingLayout.setOnClickListener(this);
        recordCheckBox.setOnCheckedChangeListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_more_main || id == R.id.tv_more_main) {//点击主讲按钮
            presenter.onMainSpeaker();
        } else if (id == R.id.layout_info) {//显示会议信息
            presenter.onMeetingInfo();
        } else if (id == R.id.layout_share) {//显示分享对话框
            presenter.onShare();
        } else if (id == R.id.back_imageview) {
            presenter.onBack();
        } else if (id == R.id.layout_setting) {//显示设置对话框
            showSettingDialog();
        } else if (id == R.id.layout_quick_call) {//快速呼叫
            // 权限判断
            UmsAgent.onEvent(HstApplication.getContext(), "setting_teleinvestigation");
            BaseUser localUser = UserModel.getInstance().getLocalUser();
            // Contacts open for users with online invitation enabled or for the chair. Anyone else
            // gets the not-permission dialog with the chair-only text.
            if (localUser.isEnableOnlineInvitation() || localUser.isChair()) {
                showSelectContactDialog();
            } else {
                showNotPermissionDialog(false);
            }
        } else if (id == R.id.layout_phone_meeting) {//手机通话
            //版本校验和权限判断
            if (presenter.checkBuyServers()) {
                //已购买服务器
                if (presenter.checkPMPermissions()) {
                    if (PermissionUtils.checkPermissions(getContext(), Manifest.permission.READ_CONTACTS)) {
                        gotoPhoneMeetingDialog();
                    } else {
                        requestPermissions(
                                new String[]{Manifest.permission.READ_CONTACTS},
                                1000);
                    }

                } else {
                    showNotPermissionDialog(true);
                }
            } else {
                //未购买服务器
                gotoPhoneMeetingDialog();
            }
        }
    }

    private void gotoPhoneMeetingDialog() {
        // Posts a BaseDto built with 226 on the default EventBus. Whichever subscriber handles
        // BaseDto opens the phone meeting view.
        EventBus.getDefault().post(new BaseDto(226));
    }

    /**
     * Activity由停止状态变为运行状态
     */
    @Override
    public void onResume() {
        super.onResume();
        // Lets the presenter refresh its state each time the fragment resumes.
        presenter.onResume();
    }

    /**
     * Fragment 显示或者隐藏时候
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Inverts hidden, so the presenter receives true when the page becomes visible.
        presenter.onMoreViewVisible(!hidden);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any permission result, for any request code, is followed by posting the phone meeting
        // event.
        gotoPhoneMeetingDialog();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs on every device, unlike the phone-only call in initValues.
        setToolBarHeight();
        // MeetingInfoDialog takes the orientation in its constructor, so an open one is dismissed
        // and rebuilt. The field is cleared first so showMeetingInfoDialog builds a fresh
        // instance.
        if (isMeetingInfoDialogShowing()) {
            meetingInfoDialog.dismiss();
            meetingInfoDialog = null;
            showMeetingInfoDialog();
        }

        if (isSettingDialogShowing()) {
            // An open settings dialog is kept and only its toolbar height is updated.
            settingDialog.setToolBarHeight();
        }

    }

    /**
     * 设置主页面对应的高度
     */
    private void setToolBarHeight() {
        if (ScreenUtils.isPortrait(getContext())) {//竖屏时候高度传入的是竖屏的
            ViewGroup.LayoutParams layoutParams = moreToolBar.getLayoutParams();
            // getDimension returns pixels as a float, which is cut down to an int for the layout
            // height.
            layoutParams.height = (int) getResources().getDimension(R.dimen.toolbarHeight);
            moreToolBar.setLayoutParams(layoutParams);
        } else {//横屏时候高度传入的是横屏的，直接设置就是了
            ViewGroup.LayoutParams layoutParams = moreToolBar.getLayoutParams();
            layoutParams.height = (int) getResources().getDimension(R.dimen.toolbarHeightLand);//横屏尺寸
            moreToolBar.setLayoutParams(layoutParams);
        }
    }


    @Override
    public void setPresenter(IMoreContract.IMorePresenter presenter) {
        this.presenter = presenter;
    }

    //设置分享布局是否可以点击
    @Override
    public void setShareLayoutEnable(boolean isEnable) {
        shareLayout.setEnabled(isEnable);
    }

    //主讲图标是否显示
    @Override
    public void setMainSpeakerLayoutVisibility(boolean isVisibility) {
        mainSpeakerLayout.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    //分享图标是否显示
    @Override
    public void setShareLayoutVisibility(boolean isVisibility) {
        shareLayout.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    //主讲申请：取消主讲
    @Override
    public void setMainSpeakerLayoutNone() {
        setMainSpeakerState(R.drawable.hst_more_speaker, R.string.hst_title_mainspeck);
    }

    //主讲申请：说话申请中
    @Override
    public void setMainSpeakerLayoutWait() {
        setMainSpeakerState(R.drawable.hst_more_speaker_applying, R.string.hst_title_mainspeck_appling);
    }

    //主讲申请：主讲中
    @Override
    public void setMainSpeakerLayoutDone() {
        setMainSpeakerState(R.drawable.hst_more_speaker_applied, R.string.hst_title_mainspeck_applied);
    }

    //显示会议信息
    @Override
    public void showMeetingInfo() {
        showMeetingInfoDialog();
    }

    //显示分享窗口
    @Override
    public void showShare(String roomInfo) {
        String invitationTxt = getString(R.string.hst_invite_msg);
        // The room info is appended after the localized invitation text. That full string is sent
        // as plain text through the system share chooser.
        invitationTxt += roomInfo;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, invitationTxt);
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, getString(R.string.hst_share_to)));
    }

    //内存不足
    @Override
    public void showMissSpaceDialog() {
        // 内存不足，自动停止录制
        presenter.onRecordStop(false);
        ToastUtils.shortToast("内存不足，已自动停止录制，当前录制视频保存目录为：" + FileUtils.SD_DCIM_DIR);
    }

    @Override
    public boolean getCallOutDialogShowState() {
        // Returns false while callOutDialog is null.
        return callOutDialog != null && callOutDialog.isShowing();
    }

    private void setMainSpeakerState(int drawableId, int stringId) {
        mainImageView.setImageResource(drawableId);
        mainTextView.setText(stringId);
    }

    /**
     * 当用户是注册用户并登录，显示快速呼叫按钮
     */
    private void showQuickLayoutVisibility() {
        // Both checks must hold, login passed and a registered user. Otherwise the row is GONE.
        if (GlobalData.getLoginPass() && GlobalData.getPassInfo().isRegisterUser()) {
            quickCallInfoLayout.setVisibility(View.VISIBLE);
        } else {
            quickCallInfoLayout.setVisibility(View.GONE);
        }
    }


    private void showSelectContactDialog() {
        // The dialog and its SelectUserPresenterImpl are created together on the first tap. The
        // presenter object is not kept here, and later taps reuse the same dialog.
        if (contactViewDialog == null) {
            contactViewDialog = new ContactViewDialog(getActivity(), false);
            new SelectUserPresenterImpl(getActivity(), contactViewDialog);
        }
        contactViewDialog.show();
    }

    /**
     * 显示会议信息
     */
    private void showMeetingInfoDialog() {
        //已经显示了，防止多次点击
        if (isMeetingInfoDialogShowing()) return;
        // Built with the current orientation, which is why onConfigurationChanged rebuilds it.
        meetingInfoDialog = new MeetingInfoDialog(getContext(), ScreenUtils.isPortrait(getContext()));
        //对话框关闭后清空引用
        meetingInfoDialog.setOnDismissListener(dialog -> {
            // The identity check stops a late dismiss callback from an old dialog, such as the one
            // replaced in onConfigurationChanged, from clearing the reference to its replacement.
            if (dialog == meetingInfoDialog) {
                meetingInfoDialog = null;
            }
        });
        // The toolbar height is set before show().
        meetingInfoDialog.setToolBarHeight();//放高度
        meetingInfoDialog.show();
    }

    /**
     * 手动通知更新更多页面中CheckBox状态
     */
    @Override
    public void setRecordCheckBox(boolean isCheck) {
        // 没有录制权限时不能进行录制操作
        if (isCheck && !UserModel.getInstance().getLocalUser().checkHighestPermission()) {
            ToastUtils.shortToast(R.string.hst_no_permission_to_record);
            return;
        }

        // recordCheckBox is null until initViews, so a presenter callback that comes earlier
        // changes nothing. After initListeners, setChecked reaches onCheckedChanged only when the
        // state really flips.
        if (recordCheckBox != null) {
            recordCheckBox.setChecked(isCheck);
            // The label reads stop-record while the box is checked, and open-record otherwise.
            if (isCheck && UserModel.getInstance().getLocalUser().checkHighestPermission()) {
                recordTextView.setText(R.string.hst_stop_record);
            } else {
                recordTextView.setText(R.string.hst_open_record);
            }
        }
    }

    /**
     * check box 的监听
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking starts a recording only for a user with the highest permission. Others get a
        // toast. Unchecking always asks the presenter to stop, passing false.
        if (isChecked) {
            if (UserModel.getInstance().getLocalUser().checkHighestPermission()) {
                presenter.onRecordStart();
            } else {
                ToastUtils.shortToast(R.string.hst_no_permission_to_record);
            }
        } else {
            // 停止录制
            presenter.onRecordStop(false);
        }
    }

    /**
     * 是否显示设置页面
     */
    private void showSettingDialog() {
        // Prevents a second show() of the dialog built in initValues while it is already open.
        if (!isSettingDialogShowing()) {
            settingDialog.show();
        }
    }

    /**
     * 会议信息对话框是否存在
     */
    private boolean isMeetingInfoDialogShowing() {
        return meetingInfoDialog != null && meetingInfoDialog.isShowing();
    }

    /**
     * 设置对话框是否存在
     */
    private boolean isSettingDialogShowing() {
        return settingDialog != null && settingDialog.isShowing();
    }

    /**
     * 显示无相应权限的提示框(快速呼叫、拨打到会)
     */
    public void showNotPermissionDialog(boolean isShowPhoneMeetingNotPermission) {
        // Built once with a single right button that only dismisses. Later calls reuse it.
        if (notPermissionDialog == null) {
            notPermissionDialog = new DoubleButtonDialog(getContext())
                    .setTitle(getString(R.string.hst_login_tip))
                    .setRightButtonColor(getResources().getColor(R.color.textcolor_f05b5b))
                    .setRightButtonText(getString(R.string.hst_sure))
                    .hideLeftButton()
                    .setListener(new DoubleButtonDialog.IOnClickListener() {
                        @Override
                        public void rightButtonClick(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void leftButtonClick(Dialog dialog) {
                        }
                    });
        }
        // true gives the phone-meeting refusal text and false gives the chair-only text. The
        // content is replaced on every call.
        if (isShowPhoneMeetingNotPermission) {
            notPermissionDialog.setContentData(getString(R.string.hst_no_permission_to_call));
        } else {
            notPermissionDialog.setContentData(getString(R.string.hst_only_by_chair));
        }

        // If the dialog is already showing, it is not shown again, but it still receives the new
        // text above.
        if (!notPermissionDialog.isShowing()) {
            notPermissionDialog.initShow();
        }
    }

    @Override
    public void dismissPhonePremissionDialog() {
        // Dismisses the shared dialog whichever text it carries. It does nothing if the dialog was
        // never built or is not showing.
        if (notPermissionDialog != null && notPermissionDialog.isShowing()) {
            notPermissionDialog.dismiss();
        }
    }

}
