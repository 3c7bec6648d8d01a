/*
 * A bottom menu for either one contact or one group, chosen by which constructor ran; show and
 * onClick branch on userInfo being null. For a contact, show displays online and collection state,
 * a call posts event 235 with that one user, and the second button adds or removes the contact in
 * InstantMeetingOperation's collection list and posts event 236. For a group, both buttons first
 * fetch the members over HTTP, and the callbacks then post the call event or open a ContactDialog
 * listing them.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.okhttp.HttpCallback;
import com.drabefen.fastmeetingcloud.okhttp.HttpRequest;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.manager.beans.CompanyUserInfo;
import com.drabefen.manager.beans.DepartmentResultDto;
import com.drabefen.manager.beans.GroupDto;
import com.drabefen.manager.beans.GroupMemberDto;
import com.drabefen.manager.model.Instantmeeting.InstantMeetingOperation;
import com.drabefen.manager.util.DensityUtil;
import com.drabefen.manager.util.HandlerUtils;
import com.drabefen.manager.util.NetUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class CallMenuDialog extends BottomMenuDialog implements View.OnClickListener {

    TextView callTextView;
    TextView collectionView;
    RelativeLayout videoCallContainer;
    RelativeLayout audioCallContainer;
    TextView userNameView;
    TextView cancelView;
    ImageView userOnlineStates;
    Activity activity;
    private CompanyUserInfo userInfo;
    private GroupDto.GroupInfo groupInfo;
    private Resources res;
    /**
     * Compared with isMeetingState(); any value other than these two shows the in-meeting icon.
     */
    private static final int USER_OFFLINE = 0;
    private static final int USER_ONLINE = 1;

    public CallMenuDialog(Activity context, CompanyUserInfo userInfo) {
        super(context);
        this.res = context.getResources();
        this.activity = context;
        // Contact constructor: groupInfo stays null, so show and onClick take the contact
        // branches.
        this.userInfo = userInfo;
        this.context = context;
        setContentView(R.layout.dialog_call_menu);
        initViews();
        initValues();
        initListener();
    }

    /**
     * 群组
     */
    public CallMenuDialog(Activity context, GroupDto.GroupInfo groupInfo) {
        // Group constructor: userInfo stays null, so show takes the group branch and hides the
        // online icon.
        super(context);
        this.res = context.getResources();
        this.activity = context;
        this.context = context;
        this.groupInfo = groupInfo;
        setContentView(R.layout.dialog_call_menu);
        initViews();
        initValues();
        initListener();

    }


    @Override
    protected void initViews() {
        callTextView = findViewById(R.id.call_textview);
        collectionView = findViewById(R.id.collection_textview);
        videoCallContainer = findViewById(R.id.video_call_linearlayout);
        audioCallContainer = findViewById(R.id.audio_call_linearlayout);
        userNameView = findViewById(R.id.tv_username);
        cancelView = findViewById(R.id.tv_cancel);
        userOnlineStates = findViewById(R.id.call_menu_user_states);
        // Both rows start visible; show may hide the audio row again for a contact.
        videoCallContainer.setVisibility(View.VISIBLE);
        audioCallContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initValues() {
    }

    @Override
    protected void initListener() {
        callTextView.setOnClickListener(this);
        collectionView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

    }

    @Override
    public void show() {
        if (userInfo != null) {
            dealTextViewState();
            userNameView.setText(userInfo.getDisplayName());
            // Only a positive meeting state keeps the audio row: offline (0) hides it, online (1)
            // and larger values show it.
            if (userInfo.isMeetingState() > 0) audioCallContainer.setVisibility(View.VISIBLE);
            else audioCallContainer.setVisibility(View.GONE);

        } else {
            userOnlineStates.setVisibility(View.GONE);
            userNameView.setText(groupInfo.getName());
            // For a group the second button becomes the view-members action instead of
            // collect/uncollect.
            collectionView.setText(context.getString(R.string.roomlist_contacts_see));
        }
        // Applied on every show and after anything show(boolean) set, so this bottom, full-width,
        // zero-padding layout overrides the orientation width from BottomMenuDialog.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setAttributes(lp);
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
    }

    @Override
    public void onClick(View v) {
        dismiss();
        int id = v.getId();
        if (id == R.id.call_textview) {           //呼叫
            if (NetUtils.isNetworkAvailable()) {
                // Calls also require the login flag; without it only a reconnect toast is shown.
                if (GlobalData.getLoginPass()) {
                    List<CompanyUserInfo> companyUserInfoList = new ArrayList<>();
                    if (userInfo != null) {
                        companyUserInfoList.add(userInfo);
                        // A contact call is posted at once as event 235 with a one-element list.
                        EventBus.getDefault().post(new BaseDto(235, companyUserInfoList));
                        return;
                    } else if (groupInfo != null) {
                        HttpRequest httpRequest = new HttpRequest();
                        // Group calls are asynchronous: groupUserInfoCallBack posts event 235 once
                        // the member list arrives.
                        httpRequest.getUsersByGroupId(groupUserInfoCallBack, groupInfo.getId());
                        return;
                    }
                } else {
                    ToastUtils.shortToast(R.string.hst_loading_reconnect_paas);
                }
            } else {
                ToastUtils.shortToast(R.string.hst_network_fail);
            }

            // Reached only when no call was started: no network, login flag false, or neither
            // userInfo nor groupInfo set.
            dismiss();
        } else if (id == R.id.collection_textview) {
            if (NetUtils.isNetworkAvailable()) {
                if (groupInfo != null) {//群组查看所有的用户
                    HttpRequest httpRequest = new HttpRequest();
                    httpRequest.getUsersByGroupId(viewGroupUserCallBack, groupInfo.getId());
                } else {//人员收藏与取消收藏
                    InstantMeetingOperation instantMeetingOperation = InstantMeetingOperation.getInstance();
                    // The collection list is fetched, edited in place and written back below; the
                    // cast requires the returned list to be an ArrayList.
                    ArrayList<CompanyUserInfo> collectionUserDatas = (ArrayList<CompanyUserInfo>) instantMeetingOperation.getCollectionUserData(false);
                    int opCode = 0;//0-添加收藏，1-取消收藏
                    ArrayList<CompanyUserInfo> companyUserInfoList = new ArrayList<>();
                    // Collection state decides the direction; opCode 1 means removal and turns the
                    // event flag false.
                    if (InstantMeetingOperation.getInstance().isCollected(userInfo.getUserId())) {//当前是关注状态，则-取消关注
                        opCode = 1;
                        for (CompanyUserInfo companyUserInfo : collectionUserDatas) {
                            if (companyUserInfo.getUserId() == userInfo.getUserId()) {
                                // The break right after remove stops the for-each before it
                                // advances over the modified list, which would risk a
                                // ConcurrentModificationException.
                                collectionUserDatas.remove(companyUserInfo);
                                companyUserInfoList.add(companyUserInfo);
                                break;
                            }
                        }
                    } else {//当前为未被关注状态，则-添加关注
                        collectionUserDatas.add(userInfo);
                        // Adding sends the whole updated list, removal only the removed entry:
                        // with A and B collected, collecting C posts [A, B, C] with flag true,
                        // while uncollecting B posts [B] with flag false.
                        companyUserInfoList.addAll(collectionUserDatas);
                    }
                    //设置最新的关注人员列表
                    InstantMeetingOperation.getInstance().setCollectionUserData(collectionUserDatas);
                    EventBus.getDefault().post(new BaseDto(236, companyUserInfoList, opCode == 0));
                }
            } else {
                ToastUtils.shortToast(R.string.hst_network_fail);
            }
            dismiss();
        } else if (id == R.id.tv_cancel) {           //取消
            dismiss();
        }

    }

    /**
     * 根据用户的在线状态和收藏状态更新按钮显示
     */
    private void dealTextViewState() {
        // Runs only for contacts, since show calls it inside the userInfo branch.
        updateItemViewLayout();
        if (userInfo.isMeetingState() == USER_OFFLINE) {
            userOnlineStates.setImageResource(R.drawable.state_offline);
        } else if (userInfo.isMeetingState() == USER_ONLINE) {
            userOnlineStates.setImageResource(R.drawable.state_online);
        } else {
            userOnlineStates.setImageResource(R.drawable.state_meeting);
        }
        // Collected contacts get the uncollect label and icon, others the collect pair; the
        // call-button icon set in either branch is replaced by callbtn_call at the end.
        if (InstantMeetingOperation.getInstance().isCollected(userInfo.getUserId())) {
            //设置取消关注的文字样式
            setTextViewTopDrawable(callTextView, R.drawable.btn_top_voice);
            collectionView.setText(R.string.hst_main_call_uncollect_this);
            setTextViewTopDrawable(collectionView, R.drawable.callbtn_collection_states);
        } else {
            //设置关注的文字样式
            setTextViewTopDrawable(callTextView, R.drawable.btn_top_voice);
            collectionView.setText(R.string.hst_main_call_collect_this);
            setTextViewTopDrawable(collectionView, R.drawable.callbtn_cancel_collection_states);
        }
        setTextViewTopDrawable(callTextView, R.drawable.callbtn_call);

    }

    /**
     * 更新item的布局
     */
    private void updateItemViewLayout() {
        // 35 dp converted to pixels becomes the call button's right margin and the collection
        // button's left margin, alongside RelativeLayout rules 17 and 16.
        int twoItemMargin = DensityUtil.dp2pxOver(context, 35);
        setViewLayoutParams(callTextView, 17, new int[]{0, 0, twoItemMargin, 0});
        setViewLayoutParams(collectionView, 16, new int[]{twoItemMargin, 0, 0, 0});


    }

    /**
     * 设置btn的布局
     */
    private void setViewLayoutParams(View view, int addRule, int[] margin) {
        // The cast requires the parent to be a RelativeLayout; addRule adds to the rules already
        // present, and margin is left, top, right, bottom.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.addRule(addRule);
        params.setMargins(margin[0], margin[1], margin[2], margin[3]);
        view.setLayoutParams(params);
    }

    /**
     * 设置TextView的文字上边的图片
     */
    private void setTextViewTopDrawable(TextView textView, int resId) {
        Drawable drawable = res.getDrawable(resId);
        // setCompoundDrawables uses the drawable's existing bounds, so they are set to its minimum
        // size first or the icon would not be drawn.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
    }

    HttpCallback groupUserInfoCallBack = new HttpCallback() {
        @Override
        public void success(Call call, Response response) throws IOException {
            // The body is read once as a string and parsed into GroupMemberDto; any code other
            // than 20822 lets the result be posted as event 235.
            String json = response.body().string();
            Gson gson = new Gson();
            GroupMemberDto groupMemberObj = gson.fromJson(json, GroupMemberDto.class);
            if (groupMemberObj.getCode() != 20822) {
                List<CompanyUserInfo> companyUserInfoList = groupMemberObj.getResult();
                EventBus.getDefault().post(new BaseDto(235, companyUserInfoList));
            }
        }

        @Override
        public void fail(Call call, int failType) {
            // Posted to the main thread so the toast is shown there whatever thread delivers the
            // failure.
            HandlerUtils.postToMain(() -> {
                ToastUtils.shortToast(R.string.hst_call_fail);
            });
        }
    };

    HttpCallback viewGroupUserCallBack = new HttpCallback() {
        @Override
        public void success(Call call, Response response) throws IOException {
            // Parsing happens on the callback thread; only the dialog work is posted to the main
            // thread.
            GroupMemberDto groupMemberObj = new Gson().fromJson(response.body().string(), GroupMemberDto.class);
            HandlerUtils.postToMain(() -> {
                if (groupMemberObj.getCode() != 20822) {
                    DepartmentResultDto.SubDepartments department = new DepartmentResultDto.SubDepartments();
                    department.setDepName(groupInfo.getName());
                    // The department header uses the group name and the member count from the raw
                    // result; updateUserDataState supplies the list shown in ContactDialog.
                    department.setCurrentDepartmentNumber(groupMemberObj.getResult().size());
                    ArrayList<CompanyUserInfo> companyUserInfoList = InstantMeetingOperation.getInstance().updateUserDataState(groupMemberObj.getResult());
                    new ContactDialog(activity, companyUserInfoList, department, false).show(false);
                }
            });
        }

        @Override
        public void fail(Call call, int failType) {
            HandlerUtils.postToMain(() -> {
                ToastUtils.shortToast(R.string.hst_call_fail);
            });
        }
    };
}
