/*
 * Shows a full-screen panel with the current meeting's name, id, online user count, the local
 * user's role and an invite code, all read from the MeetingModel and UserModel singletons. The
 * constructor calls initViews, which fills every field once, then initValues and then
 * initListener. Each show() refreshes the count and role, hides the invite row unless
 * ServerManager reports the current FM server, and registers a count listener so the number stays
 * live while the dialog is visible. dismiss() unregisters that same listener instance.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.log.Logger;
import com.drabefen.manager.model.BaseUser;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.model.UserHelper;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.server.ServerManager;
import com.drabefen.manager.util.ScreenUtils;

/**
 * 会中信息查看弹框
 */
public class MeetingInfoDialog extends FullScreenWithStatusBarDialog implements View.OnClickListener {
    /**
     * Log tag written by dismiss().
     */
    private static final String TAG = "MeetingInfoDialog";

    ImageView backImageView;
    /**
     * 会议名称
     */
    TextView meetingNameTextView;
    /**
     * 会议id
     */
    TextView meetingIdTextView;
    /**
     * 会议在线人数
     */
    TextView onlineUserNumTextView;
    /**
     * 我的角色
     */
    TextView myRoleTextView;
    /**
     * 我的邀请码
     */
    RelativeLayout inviteLayout;

    /**
     * Holds the invite code from the meeting info; it sits inside inviteLayout, so hiding that
     * layout hides the code too.
     */
    TextView myInviteCodeTextView;

    TextView titleTextView;

    Toolbar meetingInfoToolBar;

    /**
     * A single instance is created in initValues. show and dismiss must pass this same object to
     * add and remove, so that dismiss detaches exactly what show attached.
     */
    private UserNumberListener listener;

    public MeetingInfoDialog(Context context, boolean isPortrait) {
        super(context, isPortrait);
        setContentView(R.layout.dialog_meeting_info);
        // The order matters: initListener uses backImageView, which initViews looks up.
        initViews();
        initValues();
        initListener();
    }

    @Override
    protected void initViews() {
        backImageView = findViewById(R.id.back_imageview);
        meetingNameTextView = findViewById(R.id.meeting_name_textview);
        meetingIdTextView = findViewById(R.id.meeting_id_textview);
        onlineUserNumTextView = findViewById(R.id.online_user_num_textview);
        myRoleTextView = findViewById(R.id.my_role_textview);
        titleTextView = findViewById(R.id.title_textview);
        myInviteCodeTextView = findViewById(R.id.my_invite_textview);
        inviteLayout = findViewById(R.id.my_invite_layout);
        meetingInfoToolBar = findViewById(R.id.toolbar_meeting_info);
        meetingNameTextView.setText(MeetingModel.getInstance().getMeetingName());
        meetingIdTextView.setText(String.valueOf(MeetingModel.getInstance().getMeetingId()));
        titleTextView.setText(R.string.hst_meeting_info);
        // getMeetingInfo() is dereferenced directly, so the meeting info must already be set when
        // this dialog is built.
        myInviteCodeTextView.setText(MeetingModel.getInstance().getMeetingInfo().inviteCode);
        // This is the first fill only; show() repeats the count and role lookup because both can
        // change between construction and display.
        setOnlineUserNumber(UserModel.getInstance().getOnlineUserNumber());
        initRoleTextView();
    }

    @Override
    protected void initValues() {
        listener = new UserNumberListener();
    }

    @Override
    protected void initListener() {
        backImageView.setOnClickListener(this);
    }

    /**
     * The height comes from toolbarHeight in portrait and toolbarHeightLand otherwise, judged from
     * the current orientation via ScreenUtils rather than from the constructor's isPortrait.
     * getDimension returns pixels as a float, and the int cast truncates them.
     */
    public void setToolBarHeight(){
        if (ScreenUtils.isPortrait(getContext())) {
            ViewGroup.LayoutParams params = meetingInfoToolBar.getLayoutParams();
            params.height = (int)context.getResources().getDimension(R.dimen.toolbarHeight);
            meetingInfoToolBar.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = meetingInfoToolBar.getLayoutParams();
            params.height = (int)context.getResources().getDimension(R.dimen.toolbarHeightLand);
            meetingInfoToolBar.setLayoutParams(params);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_imageview) {
            dismiss();
        }
    }

    @Override
    public void show() {
        setOnlineUserNumber(UserModel.getInstance().getOnlineUserNumber());
        initRoleTextView();
        // This branch only hides the row and nothing here shows it again, so once hidden it stays
        // hidden for this instance.
        if (!ServerManager.getInstance().isCurFMServer()){
            inviteLayout.setVisibility(View.GONE);
        }
        // The listener is registered before super.show(), so count changes are applied from the
        // moment the dialog appears until dismiss removes it.
        UserModel.getInstance().addUserCountChangedListener(listener);
        super.show();
    }

    @Override
    public void dismiss() {
        Logger.info(TAG, "meeting info dialog dismiss");
        // Removed before super.dismiss() so later count callbacks no longer write to the closed
        // dialog's view.
        UserModel.getInstance().removeUserCountChangedListener(listener);
        super.dismiss();
    }

    /**
     * 设置自身角色
     */
    private void initRoleTextView() {
        // The listener check is made first, then the attender check. A user for whom both are
        // false gets roletype3. getLocalUser() must not return null here.
        BaseUser localUser = UserModel.getInstance().getLocalUser();
        int resRole;
        if (localUser.isListener()) {
            resRole = R.string.hst_metting_roletype1;
        } else if (localUser.isAttender()) {
            resRole = R.string.hst_metting_roletype2;
        } else {
            resRole = R.string.hst_metting_roletype3;
        }
        myRoleTextView.setText(getContext().getString(resRole));
    }

    /**
     * Writes the count as decimal text. It is used for the initial value, on every show, and by
     * UserNumberListener.
     */
    private void setOnlineUserNumber(int userNumber) {
        onlineUserNumTextView.setText(String.valueOf(userNumber));
    }

    /**
     * Passes UserModel count callbacks straight to the text view, with no thread switch in
     * between.
     */
    private class UserNumberListener implements UserHelper.UserCountChangedListener {

        @Override
        public void onUserCountChanged( int count) {
            setOnlineUserNumber(count);
        }
    }
}
