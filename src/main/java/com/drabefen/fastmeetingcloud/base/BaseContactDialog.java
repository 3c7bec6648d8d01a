/*
 * Full-screen base for contact-picker dialogs, whose multi-user selection lives in the
 * InstantMeetingOperation singleton rather than in the dialog. It receives EventBus events only
 * while shown: it registers in show and unregisters in dismiss. The selection bar is redrawn from
 * the shared selection whenever a checkbox changes or the window regains focus. Helpers cancel the
 * selection, name and create a group, open search, or open a call menu. Subclasses assign the
 * bar's four views and implement showing and hiding it. isCreateGroup chooses between the group
 * rule of at least two users and the default rule of at least one, and decides which events close
 * the dialog.
 */
package com.drabefen.fastmeetingcloud.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.adapter.ContactAdapter;
import com.drabefen.fastmeetingcloud.dialog.CallMenuDialog;
import com.drabefen.fastmeetingcloud.dialog.ContactViewDialog;
import com.drabefen.fastmeetingcloud.dialog.DoubleButtonDialog;
import com.drabefen.fastmeetingcloud.dialog.EditTextDialog;
import com.drabefen.fastmeetingcloud.dialog.FullScreenWithStatusBarDialog;
import com.drabefen.fastmeetingcloud.dialog.SearchDialog;
import com.drabefen.fastmeetingcloud.interfaceclass.BaseSoftUtils;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.manager.beans.CompanyUserInfo;
import com.drabefen.manager.beans.DepartmentResultDto;
import com.drabefen.manager.model.Instantmeeting.InstantMeetingOperation;
import com.drabefen.manager.util.NetUtils;
import com.drabefen.manager.util.ScreenUtils;
import com.drabefen.manager.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通讯录基础Dialog
 */
public abstract class BaseContactDialog extends FullScreenWithStatusBarDialog
        implements ContactAdapter.OnItemClickListener, View.OnClickListener, ContactAdapter.OnItemCheckListener
        , BaseSoftUtils.SoftListListener<CompanyUserInfo> {
    protected Activity activity;
    protected DepartmentResultDto.SubDepartments subDepartments;
    protected ContactAdapter contactAdapter;
    /**
     * Not written by updateSelectData, whose local list of the same name shadows this field.
     */
    protected List<CompanyUserInfo> companyUserInfos;
    /**
     * True for the group-creation flow; changes the confirm threshold, the search mode and which
     * close events apply.
     */
    protected boolean isCreateGroup;
    protected LinearLayout selectView;
    protected TextView selectNumberView;
    protected TextView selectNameView;
    protected TextView selectConfimView;
    protected BaseSoftUtils<CompanyUserInfo> softUtils;

    public BaseContactDialog(Activity activity, boolean isCreateGroup) {
        // The full-screen base is told whether the activity is in portrait at the moment of
        // construction.
        super(activity, ScreenUtils.isPortrait(activity));
        this.activity = activity;
        this.isCreateGroup = isCreateGroup;
    }

    /**
     * With nothing selected, the selection is cleared, event 238 is posted and the dialog closes
     * at once. Otherwise a confirmation asks first, and only its right button clears the
     * selection, posts 238 and closes both dialogs; the left button leaves the selection as it
     * was.
     */
    protected void showReallyCancelDialog() {
        if (InstantMeetingOperation.getInstance().getSelectUserData().isEmpty()) {
            InstantMeetingOperation.getInstance().clearSelectUserData();
            EventBus.getDefault().post(new BaseDto(238));
            dismiss();
        } else {
            new DoubleButtonDialog(context).setTitle(context.getString(R.string.hst_warn))
                    .setContentData(context.getString(R.string.contact_create_group_cancel))
                    .setLeftButtonText(context.getString(R.string.hst_cancel))
                    .setRightButtonText(context.getString(R.string.hst_sure))
                    .setLeftButtonColor(context.getResources().getColor(R.color.textcolor_28282d))
                    .setRightButtonColor(context.getResources().getColor(R.color.textcolor_3290f6))
                    .setListener(new DoubleButtonDialog.IOnClickListener() {
                        @Override
                        public void leftButtonClick(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void rightButtonClick(Dialog dialog) {
                            dismiss();
                            InstantMeetingOperation.getInstance().clearSelectUserData();
                            EventBus.getDefault().post(new BaseDto(238));
                            dialog.dismiss();
                        }
                    }).initShow();
        }
    }

    @Override
    protected void initValues() {

    }

    /**
     * Needs a network connection and at least two selected users; with one user selected the toast
     * appears and no name dialog opens.
     */
    protected void showCreateGroupDialog() {
        if (!NetUtils.isNetworkAvailable()) {
            ToastUtils.shortToast(R.string.hst_netError);
            return;
        }
        if (InstantMeetingOperation.getInstance().getSelectUserData().size() <= 1) {
            //提醒需要至少两个用户
            ToastUtils.shortToast(R.string.hst_more_by_two);
            return;
        }
        EditTextDialog editTextDialog = new EditTextDialog(getContext());
        editTextDialog.setOnClickListener(new EditTextDialog.IOnClickListener() {
            @Override
            public void leftButtonClick(EditTextDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void rightButtonClick(EditTextDialog dialog) {
                String name = dialog.getContent();
                // A rejected name keeps the edit dialog open for another try. Only an accepted
                // name posts event 239 with the text, closes this dialog and turns off selection
                // mode.
                if (name.isEmpty()) {
                    //再次提醒输入组名
                    ToastUtils.shortToast(HstApplication.getContext().getString(R.string.hst_group_empty));
                } else if (StringUtils.containsEmoji(name) || StringUtils.isConSpeCharacters(name)) {
                    ToastUtils.shortToast(HstApplication.getContext().getString(R.string.hst_right_group_name));
                } else {
                    //创建跟通讯录创建组不同
                    EventBus.getDefault().post(new BaseDto(239, dialog.getContent()));
                    //关闭聊天创建页面
                    dismiss();
                    //关闭多选
                    InstantMeetingOperation.getInstance().setSelectState(false);
                    dialog.dismiss();
                }
            }
        });
        editTextDialog.show();
    }

    protected void showSearchDialog() {
        new SearchDialog(activity, isCreateGroup).show();
    }

    /**
     * The menu is built from the activity passed at construction, not from this dialog's context.
     */
    protected void showMenuDialog(CompanyUserInfo companyUserInfo) {
        new CallMenuDialog(activity, companyUserInfo).show();
    }

    /**
     * Every name is followed by "; ", the last one too: users A and B give "A; B; ", and an empty
     * list gives "".
     */
    protected String getSelectName(ArrayList<CompanyUserInfo> userInfos) {
        StringBuilder builder = new StringBuilder();
        for (CompanyUserInfo info : userInfos) {
            builder.append(info.getDisplayName());
            builder.append("; ");
        }
        return builder.toString();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus returns here when a dialog opened on top of this one closes, so changes made there
        // show up in the bar. If selection mode has been turned off meanwhile, the bar is hidden
        // instead.
        if (hasFocus) {
            if (InstantMeetingOperation.getInstance().getSelectState()) {
                updateSelectData();
                if (null != contactAdapter) {
                    contactAdapter.notifyDataSetChanged();
                }
            } else {
                hideSelectView();
            }
        }
    }

    /**
     * 隐藏选择view
     */
    protected abstract void hideSelectView();

    /**
     * 显示选择view
     */
    protected abstract void showSelectView();

    @Override
    public void onCheckChange() {
        updateSelectData();
    }

    /**
     * Does nothing until a subclass has assigned all four bar views. The count turns from blue to
     * red at 100: 99 is blue and 100 is red. Confirm is enabled from 2 users in group creation and
     * from 1 otherwise, so a single user enables it only outside group creation.
     */
    protected void updateSelectData() {
        if (selectView != null && selectNumberView != null && selectNameView != null && selectConfimView != null) {
            ArrayList<CompanyUserInfo> companyUserInfos = InstantMeetingOperation.getInstance().getSelectUserData();
            if (companyUserInfos.size() < 100) {
                selectNumberView.setTextColor(activity.getResources().getColor(R.color.textcolor_3290f6));
            } else {
                selectNumberView.setTextColor(activity.getResources().getColor(R.color.textcolor_ff9595));
            }
            if (isCreateGroup) {
                if (companyUserInfos.size() < 2) {
                    selectConfimView.setTextColor(activity.getResources().getColor(R.color.textcolor_a1a3a8));
                    selectConfimView.setEnabled(false);
                } else {
                    selectConfimView.setTextColor(activity.getResources().getColor(R.color.textcolor_3290f6));
                    selectConfimView.setEnabled(true);
                }
            } else {
                if (companyUserInfos.size() < 1) {
                    selectConfimView.setTextColor(activity.getResources().getColor(R.color.textcolor_a1a3a8));
                    selectConfimView.setEnabled(false);
                } else {
                    selectConfimView.setTextColor(activity.getResources().getColor(R.color.textcolor_3290f6));
                    selectConfimView.setEnabled(true);
                }
            }
            selectView.setVisibility(View.VISIBLE);
            // The count is turned into a string first, because TextView.setText(int) would treat
            // the number as a resource id.
            selectNumberView.setText("" + companyUserInfos.size());
            selectNameView.setText(getSelectName(companyUserInfos));
        }
    }

    @Override
    public void show() {
        super.show();
        //接收EVENTBUS消息
        EventBus.getDefault().register(this);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        //取消接收EVENTBUS消息
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because of ThreadMode.MAIN. Events 238 and 240 close only
     * group-creation dialogs, and 242 closes every subclass except ContactViewDialog; other types
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void runOnMain(BaseDto dto) {
        switch (dto.getType()) {
            case 240:
            case 238:
                //创建聊天时无父类view
                if (isCreateGroup) {
                    dismiss();
                }
                break;
            case 242:
                if (!(BaseContactDialog.this instanceof ContactViewDialog)) {
                    dismiss();
                }
                break;
        }
    }
}
