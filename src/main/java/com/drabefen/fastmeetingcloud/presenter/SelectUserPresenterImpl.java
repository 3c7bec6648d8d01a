/*
 * Presents the company-user selection screen: it forwards department and user data to the view and
 * reacts to EventBus events. start() attaches the UI handler, registers this presenter as
 * InstantMeetingModel's data-update callback and subscribes it to EventBus; onStop() undoes both,
 * so the two are called in pairs. Selection state lives in the shared InstantMeetingOperation held
 * in operation. Events 235 and 242 hand over a user list and start a call, 239 creates a group
 * from the selected users over HTTP, and 238 drops the selection and closes the view.
 */
package com.drabefen.fastmeetingcloud.presenter;

import android.app.Activity;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.contract.ISelectUserContract;
import com.drabefen.fastmeetingcloud.interfaceclass.BaseSoftUtils;
import com.drabefen.fastmeetingcloud.interfaceclass.CompanyUserSoftImpl;
import com.drabefen.fastmeetingcloud.okhttp.HttpCallback;
import com.drabefen.fastmeetingcloud.okhttp.HttpRequest;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.manager.beans.CompanyUserInfo;
import com.drabefen.manager.beans.DepartmentResultDto;
import com.drabefen.manager.interfaceclass.BaseUiHandler;
import com.drabefen.manager.model.Instantmeeting.InstantMeetingModel;
import com.drabefen.manager.model.Instantmeeting.InstantMeetingOperation;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.util.HandlerUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectUserPresenterImpl extends BaseContactPresenterImpl implements ISelectUserContract.ISelectUserPresent, BaseSoftUtils.SoftListListener<CompanyUserInfo> {
    private Activity activity;
    private BaseUiHandler uiHandler;
    private ISelectUserContract.ISelectUserView contactView;
    /**
     * Users taken from the last 235 or 242 event; each event replaces the contents rather than
     * merging them.
     */
    private ArrayList<CompanyUserInfo> companyUserInfos;

    public SelectUserPresenterImpl(Activity activity, ISelectUserContract.ISelectUserView contactView) {
        this.activity = activity;
        this.contactView = contactView;
        this.contactView.setPresenter(this);
        // Built without an activity; start() attaches the view's activity to it.
        uiHandler = new BaseUiHandler(null);
        companyUserInfos = new ArrayList<>();
        // baseSoftUtils and operation are inherited fields; operation is the shared
        // InstantMeetingOperation instance, so a selection made elsewhere through that instance is
        // visible here.
        baseSoftUtils = new CompanyUserSoftImpl(activity);
        operation = InstantMeetingOperation.getInstance();
    }

    @Override
    public void start() {
        uiHandler.setAttachedActivity(contactView.getWeakReferenceActivity());
        InstantMeetingModel.getInstance().setOnDataUpdateCallBack(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        InstantMeetingModel.getInstance().setOnDataUpdateCallBack(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getUserName() {
        return userName;
    }

    /**
     * The argument is ignored; the select view is shown only when the shared operation reports a
     * select state.
     */
    @Override
    public void onSelectUserChange(boolean isSelectUser) {
        if (InstantMeetingOperation.getInstance().getSelectState()) {
            contactView.showSelectView();
        }
    }

    @Override
    public void showEmptyView(int type) {

    }

    @Override
    public void showInviteDialog(ArrayList<CompanyUserInfo> infoList) {

    }

    /**
     * Departments always come from the shared operation's stored department data, while users come
     * from the caller.
     */
    @Override
    public void refreshUserList(List<CompanyUserInfo> data, boolean isSearch) {
        DepartmentResultDto.SubDepartments subDepartments = InstantMeetingOperation.getInstance().getDepartmentData();
        contactView.refreshContactsData(subDepartments.getSubDepartments(), data, isSearch);
    }

    /**
     * Sends the ids of every selected user together with the group name from the 239 event. On
     * success, the selection is cleared and BaseDto(240) is posted on the main thread; on failure,
     * only a toast is shown and the selection is kept.
     */
    private void requestCreateGroup(String string) {
        ArrayList<CompanyUserInfo> data = operation.getSelectUserData();
        ArrayList<Long> userIds = new ArrayList<>();
        for (CompanyUserInfo companyUserInfo : data) {
            userIds.add(companyUserInfo.getUserId());
        }
        HttpRequest httpRequest = new HttpRequest();
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public void success(Call call, Response response) {
                HandlerUtils.postToMain(() -> {
                    ToastUtils.shortToast(R.string.hst_main_call_group_creat_success);
                    operation.clearSelectUserData();
                    EventBus.getDefault().post(new BaseDto(240));
                });
            }

            @Override
            public void fail(Call call, int errorCode) {
                HandlerUtils.postToMain(() -> ToastUtils.shortToast(R.string.hst_main_call_already_uncollect));
            }
        };
        httpRequest.addUsersByGroups(httpCallback, userIds, string, "Group");
    }

    @Override
    public void refreshContactsData(ArrayList<DepartmentResultDto.SubDepartments> departments, List<CompanyUserInfo> data) {
        contactView.refreshContactsData(departments, data, false);
    }

    @Override
    public void showNoPermissDialog() {
        contactView.showNoPermissDialog();
    }

    @Override
    public void showContactDialog(DepartmentResultDto.SubDepartments subDepartments, List<CompanyUserInfo> data) {
        contactView.showContactDialog(subDepartments, data);
    }

    /**
     * Delivered on the main thread. For 235 and 242, the selection is cleared and the view
     * dismissed before the call, and the call happens only if the local user is chair or has
     * online invitation enabled; otherwise the no-permission dialog is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void runToMain(BaseDto baseDto) {
        switch (baseDto.getType()) {
            case 235:
            case 242:
                companyUserInfos.clear();
                companyUserInfos.addAll((ArrayList) baseDto.getListValue());
                operation.clearSelectUserData();
                contactView.dismissSelf();
                if (UserModel.getInstance().getLocalUser().isChair() || UserModel.getInstance().getLocalUser().isEnableOnlineInvitation()) {
                    onCall(companyUserInfos, true);
                } else {
                    showNoPermissDialog();
                }
                break;
            case 239:
                requestCreateGroup(baseDto.getStringValue());
                break;
            case 238:
                operation.clearSelectUserData();
                contactView.dismissSelf();
                break;
        }
    }

}
