/*
 * Contact-screen presenter that joins instant-meeting callbacks (invites and online state) and
 * EventBus commands to the contact view. The constructor registers only the online-state callback.
 * registerInstantListener adds EventBus plus the invite and data-update callbacks;
 * unRegisterInstantListener removes those but keeps online state; releaseAll clears all three.
 * Invite progress lives in the inherited requestId, onlineUserInfos and refusal counters, and is
 * reset on acceptance, on a final rejection or on hang-up. Online-state callbacks update the
 * global login flag on the main thread and post EventBus codes that other screens react to.
 */
package com.drabefen.fastmeetingcloud.presenter;

import android.app.Activity;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.activity.MeetingActivity;
import com.drabefen.fastmeetingcloud.activity.RoomListActivity;
import com.drabefen.fastmeetingcloud.contract.IContactContract;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.interfaceclass.CompanyUserSoftImpl;
import com.drabefen.fastmeetingcloud.okhttp.HttpCallback;
import com.drabefen.fastmeetingcloud.okhttp.HttpRequest;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.sdk.HstLoginManager;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.log.Logger;
import com.drabefen.manager.beans.CompanyUserInfo;
import com.drabefen.manager.beans.DepartmentResultDto;
import com.drabefen.manager.interfaceclass.BaseUiHandler;
import com.drabefen.manager.model.Instantmeeting.InstantMeetingModel;
import com.drabefen.manager.model.Instantmeeting.InstantMeetingOperation;
import com.drabefen.manager.util.HandlerUtils;
import com.wbtech.ums.UmsAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactPresenterImpl extends BaseContactPresenterImpl implements IContactContract.IContactPresent,
        InstantMeetingModel.OnInviteStateCallBack, InstantMeetingModel.OnOnlineStateCallBack {

    private static final String TAG = "Online";
    private Activity activity;

    /**
     * Built without an activity; start attaches the view's weak activity reference.
     */
    private BaseUiHandler uiHandler;

    private IContactContract.IContactView contactView;

    public ContactPresenterImpl(Activity activity, IContactContract.IContactView contactView) {
        Logger.info(TAG, "ContactPresenterImpl Constructor");
        this.activity = activity;
        this.contactView = contactView;
        this.contactView.setPresenter(this);
        uiHandler = new BaseUiHandler(null);
        // These assign fields inherited from the base presenter, which the invite and search
        // methods below depend on.
        onlineUserInfos = new ArrayList<>();
        baseSoftUtils = new CompanyUserSoftImpl(activity);
        operation = InstantMeetingOperation.getInstance();
        // Set here so the login state is tracked even before registerInstantListener is called.
        InstantMeetingModel.getInstance().setOnOnlineStateCallBack(this);
    }

    @Override
    public void start() {
        Logger.info(TAG, "start");
        uiHandler.setAttachedActivity(contactView.getWeakReferenceActivity());
    }

    @Override
    public void deleteUserGroup(long groupId, int type) {
        Logger.info(TAG, "deleteUserGroup");
        UmsAgent.onEvent(HstApplication.getContext(), "contact_group_delete");
    }

    @Override
    public void onHangUp(ArrayList<CompanyUserInfo> userInfoList) {
        Logger.info(TAG, "onHangUp :" + userInfoList.isEmpty());
        // Abandons the invite under the current requestId; requestId itself is not reset here,
        // only the invitee list.
        InstantMeetingModel.getInstance().abandonInvite(requestId,userInfoList);
        onlineUserInfos.clear();
    }

    @Override
    public void registerInstantListener() {
        Logger.info(TAG, "registerInstantListener");
        // EventBus throws when an object registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        InstantMeetingModel.getInstance().setOnInviteStateCallBack(this);
        InstantMeetingModel.getInstance().setOnDataUpdateCallBack(this);
        InstantMeetingModel.getInstance().setOnOnlineStateCallBack(this);
    }

    /**
     * The online-state callback is kept, so login changes are still handled while the screen is
     * unregistered.
     */
    @Override
    public void unRegisterInstantListener() {
        Logger.info(TAG, "unRegisterInstantListener");
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        InstantMeetingModel.getInstance().setOnInviteStateCallBack(null);
        InstantMeetingModel.getInstance().setOnDataUpdateCallBack(null);
    }

    @Override
    public void releaseAll() {
        Logger.info(TAG, "release");
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        InstantMeetingModel.getInstance().setOnInviteStateCallBack(null);
        InstantMeetingModel.getInstance().setOnDataUpdateCallBack(null);
        InstantMeetingModel.getInstance().setOnOnlineStateCallBack(null);
    }

    /**
     * 创建收藏用户
     *
     * @param list         群组ids
     * @param isCollection 是否收藏联系人
     */
    private void createCollectUser(ArrayList<Long> list, final boolean isCollection) {
        // Creates a group named "收藏"/"Collection" from the given user ids; success toasts by
        // isCollection, while failure always shows the uncollect text.
        Logger.info(TAG, "createCollectUser");
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public void success(Call call, Response response) {
                HandlerUtils.postToMain(() -> {
                    if (isCollection) {
                        ToastUtils.shortToast(R.string.hst_update_success);
                    } else {
                        ToastUtils.shortToast(R.string.hst_main_call_already_uncollect);
                    }
                });
            }

            @Override
            public void fail(Call call, int code) {
                HandlerUtils.postToMain(() -> ToastUtils.shortToast(R.string.hst_main_call_already_uncollect));
            }

        };
        new HttpRequest().addUsersByGroups(httpCallback, list, "收藏",
                "Collection");
    }

    @Override
    public void collectUser(ArrayList<CompanyUserInfo> collectlist, final boolean isCollection) {
        Logger.info(TAG, "collectUser");
        ArrayList<Long> userIds = new ArrayList<>();
        for (CompanyUserInfo userInfo : collectlist) {
            userIds.add(userInfo.getUserId());
        }
        // Works on a copy of the cached collection list. Example: with exactly one cached entry a
        // new group is created from the ids; with any other size the existing collectGroupId group
        // is changed through changeUsersByGroupId.
        ArrayList<CompanyUserInfo> collectionUserData = new ArrayList<>(operation
                .getCollectionUserData(false));
        if (collectionUserData.size() == 1) {
            createCollectUser(userIds, isCollection);
            // The cache is replaced with the passed list at once, before the request reports back.
            operation.setCollectionUserData(collectlist);
        } else {
            HttpCallback httpCallback = new HttpCallback() {
                @Override
                public void success(Call call, Response response) {
                    HandlerUtils.postToMain(() -> {
                        if (isCollection) {
                            ToastUtils.shortToast(R.string.hst_update_success);
                        } else {
                            ToastUtils.shortToast(R.string.hst_main_call_already_uncollect);
                        }
                    });
                }

                @Override
                public void fail(Call call, int code) {
                    HandlerUtils.postToMain(() -> ToastUtils.shortToast(R.string.hst_main_call_already_uncollect));
                }
            };
            new HttpRequest().changeUsersByGroupId(httpCallback, userIds,
                    collectGroupId, isCollection);
        }
    }

    @Override
    public void onStop() {
        Logger.info(TAG, "onStop");
    }

    @Override
    public void refreshUserList(List<CompanyUserInfo> userInfoList, boolean needToast) {
        Logger.info(TAG, "refreshUserList");
        // Without department data the view receives a null department list and only the given
        // members.
        if (operation == null || operation.getDepartmentData() == null) {
            contactView.refreshContactsData(null, userInfoList);
        } else {
            DepartmentResultDto.SubDepartments department = operation.getDepartmentData();
            contactView.refreshContactsData(department.getSubDepartments(), userInfoList);
        }
    }

    @Override
    public String getUserName() {
        Logger.info(TAG, "getUserName");
        return userName;
    }

    @Override
    public void search(String keyWord) {
        Logger.info(TAG, "search:" + keyWord);
        // Resets the sort source to the full company user list before each search.
        if (baseSoftUtils != null) {
            baseSoftUtils.setSortList(operation.getCompanyUserData());
            baseSoftUtils.searchAndSortKeywordUsers(keyWord, 0, true);
        }
    }

    @Override
    public void onInviteAccepted(long remoteId, long requestId) {
        Logger.info(TAG, "onInviteAccepted remoteId :" + remoteId);
        // Only an acceptance that matches the pending requestId is handled, so answers to an
        // earlier or abandoned invite are ignored.
        if (inviteData != null && this.requestId == requestId) {
            contactView.dismissInviteDialog();
            InstantMeetingModel.getInstance().setInviteId(requestId);
            ((RoomListActivity) activity).enterRoom(inviteData.getInviteCode(), false);
            // Clearing the id and invitees means later callbacks for this request no longer match.
            this.requestId = 0;
            onlineUserInfos.clear();
        }
    }

    @Override
    public void onInviteRejected(long remoteId, long requestId, int retCode) {
        Logger.info(TAG, "onInviteRejected remoteId :" + remoteId);
        // A repeated rejection from the same user as the previous one is not counted again.
        // Example: invitees A and B; A rejects, giving 1; A again is skipped; B gives 2, which
        // reaches the list size and triggers the toast.
        if (currentFromUserId != remoteId) {
            currentFromUserId = remoteId;
            for (int i = 0; i < onlineUserInfos.size(); i++) {
                if (onlineUserInfos.get(i).getUserId() == remoteId) {
                    refusedCount++;
                }
            }
        }
        if (onlineUserInfos.size() == 1 && refusedCount == 1
                || (!onlineUserInfos.isEmpty() && refusedCount >= onlineUserInfos.size())) {
            toastTipByReason(retCode);
        }
    }

    /**
     * Resets the invite state before the toast: retCode 0 means refused, 1 or 2 means timeout, and
     * any other value shows the unknown-error text.
     */
    private void toastTipByReason(int retCode) {
        onlineUserInfos.clear();
        contactView.dismissInviteDialog();
        requestId = 0;
        switch (retCode) {
            case 0:
                ToastUtils.shortToast(R.string.hst_main_call_user_refused_call);
                break;

            case 1:
            case 2:
                ToastUtils.shortToast(R.string.hst_quick_call_timeout);
                break;

            default:
                ToastUtils.shortToast(R.string.hst_uknowError);
                break;
        }
    }

    @Override
    public void refreshContactsData(ArrayList<DepartmentResultDto.SubDepartments> departmentList, List<CompanyUserInfo> memberList) {
        contactView.refreshContactsData(departmentList, memberList);
    }

    @Override
    public void showEmptyView(int reason) {
        // Dialogs and empty views are only shown while the contact view is visible.
        if (contactView.isVisible()) {
            contactView.showEmptyView(reason);
        }
    }

    @Override
    public void showNoPermissDialog() {

    }

    @Override
    public void showInviteDialog(ArrayList<CompanyUserInfo> userInfoList) {
        if (contactView.isVisible()) {
            contactView.showInviteDialog(userInfoList);
        }
    }

    @Override
    public void showContactDialog(DepartmentResultDto.SubDepartments departments, List<CompanyUserInfo> memberList) {
        contactView.showContactDialog(departments, memberList);
    }

    @Override
    public void onOnline() {
        Logger.error(TAG, "onOnline");
        // The login flag and the online-data request both run on the main thread; the request is
        // skipped when the view is hidden.
        HandlerUtils.postToMain(() -> {
            GlobalData.setLoginPass(true);
            if (contactView.isVisible()) {
                requestUserOnlineData();
            }
        });
    }

    @Override
    public void onOffline(int reason) {
        Logger.error(TAG, "onOffline" + reason);
        // Unlike the other callbacks, this sets the flag immediately on the calling thread.
        GlobalData.setLoginPass(false);
        HandlerUtils.postToMain(() -> {
            // Code 213 goes out only while the meeting activity is current. Then 50002 posts 222,
            // 36 shows the force dialog, and any other reason posts 225, with a toast unless the
            // reason is 0.
            if (HstLoginManager.getInstance().isSpecifiedActivity(MeetingActivity.class)) {
                EventBus.getDefault().post(new BaseDto(213));
            }
            if (reason == 50002) {
                EventBus.getDefault().post(new BaseDto(222));
            } else if (reason == 36) {
                contactView.showForceDialog();
            } else {
                if (reason != 0) {
                    ToastUtils.shortToast(R.string.hst_loading_login_paas_fail);
                }
                EventBus.getDefault().post(new BaseDto(225));
            }
        });

    }

    @Override
    public void onReadyReconnect() {
        Logger.error(TAG, "onReadyReconnect");
        HandlerUtils.postToMain(() -> {
            GlobalData.setLoginPass(false);
            ToastUtils.shortToast(R.string.hst_paas_reconnting);
        });

    }

    @Override
    public void onReconnectStart() {
        Logger.error(TAG, "onReconnectStart");
        HandlerUtils.postToMain(() -> GlobalData.setLoginPass(false));

    }

    @Override
    public void onReconnectSuccess() {
        Logger.error(TAG, "onReconnectSuccess");
        // Posted to the main thread like the other state changes, so it runs after any earlier
        // posted change.
        HandlerUtils.postToMain(() -> GlobalData.setLoginPass(true));

    }

    @Override
    public void onReconnectFail(int reason) {
        // A failed reconnect is only logged; the login flag and the view are left as they are.
        Logger.error(TAG, "onReconnectFail" + reason);

    }

    @Override
    public void onStopReconnect() {
        // Follows the generic offline path without a reason check: it always toasts, clears the
        // flag, posts 213 when in a meeting, and then posts 225.
        HandlerUtils.postToMain(() -> {
            ToastUtils.shortToast(R.string.hst_loading_relogin);
            GlobalData.setLoginPass(false);
            if (HstLoginManager.getInstance().isSpecifiedActivity(MeetingActivity.class)) {
                EventBus.getDefault().post(new BaseDto(213));
            }
            EventBus.getDefault().post(new BaseDto(225));
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void runToMain(BaseDto dto) {
        // The cast runs for every BaseDto delivered here, before the type is checked; types other
        // than 235 and 236 are otherwise ignored.
        ArrayList<CompanyUserInfo> userInfoList = (ArrayList<CompanyUserInfo>) dto.getListValue();
        switch (dto.getType()) {
            case 235:
                //呼叫通信
                onCall(userInfoList, false);
                break;
            case 236:
                // 收藏联系人
                boolean isCollection = dto.getBoolValue();
                collectUser(userInfoList, isCollection);
                break;
        }
    }
}
