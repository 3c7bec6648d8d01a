/*
 * Loads the company directory and favourites from the server into the shared
 * InstantMeetingOperation cache and sends call invitations; subclasses do all display through the
 * abstract show and refresh methods. requestUserOnlineData clears the cache and starts two request
 * chains. One fetches departments, then pages of users until all are loaded, and then initData
 * sorts and shows them. The other fetches groups, then the members of the collection group. onCall
 * either invites users into the running meeting or first creates an instant meeting over HTTP and
 * invites them into that. Most failures post showEmptyView to the main thread, and a separate path
 * refreshes PaaS credentials and logs in again.
 */
package com.drabefen.fastmeetingcloud.presenter;

import com.google.gson.Gson;
import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.activity.MeetingActivity;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.interfaceclass.BaseSoftUtils;
import com.drabefen.fastmeetingcloud.okhttp.HttpCallback;
import com.drabefen.fastmeetingcloud.okhttp.HttpRequest;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.sdk.HstLoginManager;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.log.Logger;
import com.drabefen.manager.beans.CompanyUserDto;
import com.drabefen.manager.beans.CompanyUserInfo;
import com.drabefen.manager.beans.DepartmentResultDto;
import com.drabefen.manager.beans.GroupDto;
import com.drabefen.manager.beans.GroupMemberDto;
import com.drabefen.manager.beans.InstantMeetingDto;
import com.drabefen.manager.config.ServerConfig;
import com.drabefen.manager.model.BaseUser;
import com.drabefen.manager.model.Instantmeeting.InstantMeetingModel;
import com.drabefen.manager.model.Instantmeeting.InstantMeetingOperation;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.util.DeviceUtils;
import com.drabefen.manager.util.HandlerUtils;
import com.drabefen.manager.util.NetUtils;
import com.drabefen.nativeapi.adaptor.InviteData;
import com.drabefen.nativeapi.adaptor.PaasOnlineParam;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseContactPresenterImpl implements InstantMeetingModel.OnDataUpdateCallBack, BaseSoftUtils.SoftListListener<CompanyUserInfo> {

    protected static final String TAG = "Online";
    protected BaseSoftUtils<CompanyUserInfo> baseSoftUtils;
    /**
     * Keeps onCall from starting a second room-list call while callInRoomList runs; it is cleared
     * at the end of that method, right after the HTTP request is queued, not when the server
     * answers.
     */
    protected boolean isCall;
    protected String userName = "";
    protected long currentFromUserId;//邀请者ID
    /**
     * Both this and currentFromUserId are reset to zero each time a meeting is created for a
     * room-list call.
     */
    protected int refusedCount = 0;//拒绝与会者个数

    protected InviteData inviteData;
    /**
     * Result of the last inviteUsers call; zero is treated as a failed invitation.
     */
    protected int requestId = 0;

    protected InstantMeetingOperation operation;
    /**
     * Replaced with the invited users once a meeting has been created for a room-list call.
     */
    protected ArrayList<CompanyUserInfo> onlineUserInfos;//正在邀请的人的列表

    /**
     * Set while a directory load runs so that requestUserOnlineData starts no second one; it is
     * cleared after the final user page, on a failed request, or when a department or user body
     * can't be read.
     */
    protected volatile boolean isRequestData = false;
    /**
     * Users per page; queryUserCallback compares pageSize times the current page with the total
     * row count to decide whether to fetch more.
     */
    protected int pageSize = 1000;

    protected long collectGroupId;//收藏分组的Id

    public abstract void showInviteDialog(ArrayList<CompanyUserInfo> callUser);

    public abstract void showNoPermissDialog();

    public abstract void showEmptyView(int errorCode);

    /**
     * Needs both company users and departments in the cache; if either is missing it shows empty
     * view 20901 and removes this presenter as the list listener, so no sort result comes back
     * here.
     */
    public void initData() {
        if (operation.getCompanyUserData() == null || operation.getDepartmentData() == null) {
            HandlerUtils.postToMain(() -> showEmptyView(20901));
            baseSoftUtils.setListListener(null);
            return;
        }
        //显示当前公司部门
        DepartmentResultDto.SubDepartments subDepartments = operation.getDepartmentData();
        if (subDepartments != null) {
            // A top department with no direct users refreshes the view with its subdepartments and
            // an empty list, and soft() then runs on the sort list as it already stood; otherwise
            // that department's users become the sort list.
            if (operation.queryUserByDepartmentID(subDepartments.getDepId()).size() == 0) {
                HandlerUtils.postToMain(() -> refreshContactsData(subDepartments.getSubDepartments(), new ArrayList<>()));
            } else {
                baseSoftUtils.setSortList(operation.queryUserByDepartmentID(subDepartments.getDepId()));
            }
        } else {
            baseSoftUtils.setSortList(new ArrayList<>());
        }
        baseSoftUtils.setListListener(this);
        baseSoftUtils.soft();
    }

    /**
     * Opens the contact dialog for the chosen subdepartment with the users cached for it.
     */
    public void getNextSubDepartments(DepartmentResultDto.SubDepartments subDepartments) {//组织架构界面跳转到下一级部门
        showContactDialog(subDepartments, InstantMeetingOperation.getInstance().queryUserByDepartmentID(subDepartments.getDepId()));
    }

    public abstract void showContactDialog(DepartmentResultDto.SubDepartments subDepartments, List<CompanyUserInfo> onlineUserInfos);

    public abstract void refreshContactsData(ArrayList<DepartmentResultDto.SubDepartments> subDepartments, List<CompanyUserInfo> sortList);

    /**
     * 点击呼叫
     */
    public void onCall(ArrayList<CompanyUserInfo> callUser, boolean inMeeting) {
        Logger.info(TAG, "onCall :" + callUser.isEmpty());
        // Inside a meeting each call invites at once; outside one, isCall lets only one room-list
        // call run at a time.
        if (inMeeting) {
            callInMeeting(callUser);
        } else {
            if (!isCall) {
                isCall = true;
                callInRoomList(callUser);
            }
        }
    }

    /**
     * 在会议中的呼叫邀请
     */
    protected void callInMeeting(ArrayList<CompanyUserInfo> callUser) {
        Logger.info(TAG, "onCall In Meeting :" + callUser.isEmpty());

        BaseUser localUser = UserModel.getInstance().getLocalUser();
        // Only the chair or a user with online invitation enabled may invite. The inviter fields
        // come from the logged-in user, and the meeting id and invite code come from the running
        // meeting.
        if (localUser.isChair() || localUser.isEnableOnlineInvitation()) {
            inviteData = new InviteData();
            inviteData.getInviter().setUserId(Long.valueOf(GlobalData.getCurrentUserInfo().getUserId()));
            inviteData.getInviter().setUserName(GlobalData.getCurrentUserInfo().getDisplayName());
            inviteData.getInviter().setTerminal("2");
            inviteData.setForce(false);
            inviteData.setRoomCompanyId(GlobalData.getCompanyId());
            inviteData.setMeetingId(MeetingModel.getInstance().getMeetingId());
            inviteData.setInviteCode(Long.valueOf(MeetingModel.getInstance().getMeetingInfo().inviteCode));

            requestId = InstantMeetingModel.getInstance().inviteUsers(callUser, inviteData);

            Logger.info(TAG, "onCall  requestId:" + requestId);
            // The selection is cleared whether the invite was accepted or not.
            operation.clearSelectUserData();
            if (requestId != 0) {//邀请成功
                HandlerUtils.postToMain(() -> ToastUtils.shortToast(R.string.hst_meeting_quick_call));
            } else {//邀请失败
                HandlerUtils.postToMain(() -> ToastUtils.shortToast(R.string.hst_connect_server_fail));
            }
        } else {
            showNoPermissDialog();
        }
    }

    /**
     * 拉人进房间的呼叫
     */
    protected void callInRoomList(ArrayList<CompanyUserInfo> selectUser) {
        Logger.info(TAG, "onCall In RoomList :" + selectUser.isEmpty());

        // updateUserDataState returns the list to call, and users whose isMeetingState() is 0 are
        // then removed in place; if none remain, a failure toast is shown and no request is sent.
        ArrayList<CompanyUserInfo> callUser = operation.updateUserDataState(selectUser);

        Iterator<CompanyUserInfo> it = callUser.iterator();
        while (it.hasNext()) {
            CompanyUserInfo companyUserInfo = it.next();
            if (companyUserInfo.isMeetingState() == 0) {
                it.remove();
            }
        }

        if (callUser.size() > 0) {
            //创建多方会议
            HttpRequest request = new HttpRequest();
            try {
                // The meeting title is the current display name followed by 的会议, and 3 and the
                // remaining users are passed to the request as given.
                request.createInstantMeeting(new HttpCallback() {
                    // One runnable is shared by every failure toast of this request.
                    private final Runnable runnable = () -> ToastUtils.shortToast(R.string.hst_call_fail);

                    @Override
                    public void success(Call call, Response response) {
                        Gson gson = new Gson();
                        try {
                            InstantMeetingDto instantMeetingDto = gson.fromJson(response.body().string(), InstantMeetingDto.class);
                            // Code 1 with a result means the meeting was created, and its invite
                            // code is used for the invitation; unlike callInMeeting, no meeting id
                            // is set here.
                            if (instantMeetingDto.getCode() == 1 && instantMeetingDto.getResult() != null) {
                                inviteData = new InviteData();
                                inviteData.getInviter().setUserId(Long.valueOf(GlobalData.getCurrentUserInfo().getUserId()));
                                inviteData.getInviter().setUserName(GlobalData.getCurrentUserInfo().getDisplayName());
                                inviteData.getInviter().setTerminal("2");
                                inviteData.setForce(false);
                                inviteData.setRoomCompanyId(GlobalData.getCompanyId());
                                inviteData.setInviteCode(Long.valueOf(instantMeetingDto.getResult().getInviteCode()));
                                requestId = InstantMeetingModel.getInstance().inviteUsers(callUser, inviteData);
                                Logger.info(TAG, "onCall  requestId:" + requestId);
                                onlineUserInfos.clear();
                                onlineUserInfos.addAll(callUser);
                                if (requestId != 0) {//邀请成功
                                    HandlerUtils.postToMain(() -> showInviteDialog(callUser));
                                } else {//邀请失败
                                    HandlerUtils.postToMain(runnable);
                                }
                                //重置值
                                refusedCount = 0;
                                currentFromUserId = 0;
                            } else if (instantMeetingDto.getCode() == 20820) {
                                HandlerUtils.postToMain(() -> ToastUtils.shortToast(R.string.RESULT_NEEDPAYMENT));
                            } else {
                                HandlerUtils.postToMain(runnable);
                            }
                        } catch (IOException e) {
                            // If the body can't be read, only the stack trace is printed and no
                            // toast is shown.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void fail(Call call, int code) {
                        Logger.info(TAG, "request inviteData error :" + code);
                        HandlerUtils.postToMain(runnable);
                    }
                }, GlobalData.getCurrentUserInfo().getDisplayName() + "的会议", 3, callUser);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.shortToast(R.string.hst_call_fail);
        }

        // Runs as soon as the request has been queued, before either callback fires.
        isCall = false;
    }


    public void requestUserOnlineData() {//请求公司人员数据
        Logger.info(TAG, "requestUserOnlineData" + isRequestData);
        // A load already in progress or no network makes this a no-op. Both requests go out in
        // parallel, and only the department chain leads on to initData.
        if (!isRequestData && NetUtils.isNetworkAvailable()) {
            isRequestData = true;
            operation.release();//清除部门人员的缓存
            //请求部门
            new HttpRequest().queryCompanyDepartments(departmentCallback);
            //请求收藏信息
            new HttpRequest().queryGroups(queryGroupCallBack, null);
        }

    }

    /**
     * On success it stores the departments and asks for page 1 of company users; code 20822 shows
     * that empty view instead, and a null result ends the chain there.
     */
    HttpCallback departmentCallback = new HttpCallback() {
        @Override
        public void success(Call call, Response response) {
            try {
                Gson gson = new Gson();
                String strResult = response.body().string();
                Logger.info(TAG, "get Departement is success");
                DepartmentResultDto dto = gson.fromJson(strResult, DepartmentResultDto.class);
                if (dto.getCode() == 20822) {
                    HandlerUtils.postToMain(() -> showEmptyView(20822));
                } else {
                    if (dto.getResult() != null) {
                        InstantMeetingOperation.getInstance().setDepartmentData(dto.getResult());
                        //请求部门内人员
                        new HttpRequest().queryCompanyUsers(queryUserCallback, 1, pageSize);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                HandlerUtils.postToMain(() -> {
                    isRequestData = false;
                    showEmptyView(20901);
                });
            }
        }

        @Override
        public void fail(Call call, int i) {
            Logger.info(TAG, "departmentCallback Fail");
            HandlerUtils.postToMain(() -> {
                isRequestData = false;
                showEmptyView(20901);
            });
        }
    };

    /**
     * Stores all groups, then fetches members only for the first group whose type is "Collection"
     * and records that group's id in collectGroupId; with no such group, nothing more is fetched.
     */
    HttpCallback queryGroupCallBack = new HttpCallback() {
        @Override
        public void success(Call call, Response response) {
            try {
                Gson gson = new Gson();
                String strResult = response.body().string();
                Logger.info(TAG, "get queryGroupCallBack is success");
                GroupDto groupDto = gson.fromJson(strResult, GroupDto.class);
                if (groupDto.getResult() != null) {
                    InstantMeetingOperation.getInstance().setGroupData(groupDto.getResult());
                    //请求收藏界面的信息
                    HttpRequest request = new HttpRequest();
                    for (GroupDto.GroupInfo groupInfo : groupDto.getResult()) {
                        if (groupInfo.getType().equals("Collection")) {
                            request.getUsersByGroupId(queryGroupUserCallBack, groupInfo.getId());
                            collectGroupId = groupInfo.getId();
                            break;
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void fail(Call call, int i) {
            Logger.info(TAG, "queryGroupCallBack Fail");
            HandlerUtils.postToMain(() -> showEmptyView(20901));
        }
    };

    /**
     * Stores the collection group's members in the cache; no view refresh follows from here.
     */
    HttpCallback queryGroupUserCallBack = new HttpCallback() {
        @Override
        public void success(Call call, Response response) {
            try {
                Gson gson = new Gson();
                String strResult = response.body().string();
                Logger.info(TAG, "get queryGroupUserCallBack is success");
                GroupMemberDto groupMemberDto = gson.fromJson(strResult, GroupMemberDto.class);
                if (groupMemberDto.getResult() != null) {
                    InstantMeetingOperation.getInstance().setCollectionUserData(groupMemberDto.getResult());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void fail(Call call, int i) {
            HandlerUtils.postToMain(() -> showEmptyView(20901));
        }
    };

    HttpCallback queryUserCallback = new HttpCallback() {
        @Override
        public void success(Call call, Response response) {
            String responBcy = null;
            try {
                responBcy = response.body().string();
                Gson gson = new Gson();

                CompanyUserDto companyUserDto = gson.fromJson(responBcy, CompanyUserDto.class);
                if (companyUserDto.getCode() == 20822) {
                    HandlerUtils.postToMain(() -> showEmptyView(20822));
                } else {
                    if (companyUserDto.getResult() != null) {
                        int page = companyUserDto.getResult().getCurrentPage();
                        Logger.info(TAG, "get queryUserCallback is success, page is :" + page);
                        // With pageSize 1000 and 2500 rows, page 1 gives 1000 and page 2 gives
                        // 2000, both below 2500, so the next page is requested each time. Page 3
                        // gives 3000, so its items are added with the last-page flag set to true,
                        // initData runs and the load flag is cleared.
                        if (pageSize * page < companyUserDto.getResult().getTotalRowsAmount()) {//获取下页
                            // Each page is added together with the current user's id.
                            operation.addCompanyUserData(companyUserDto.getResult().getItems(), GlobalData.getCurrentUserInfo().getUserId(), false);
                            new HttpRequest().queryCompanyUsers(queryUserCallback, page + 1, pageSize);
                        } else {//已获取全部，刷新界面
                            operation.addCompanyUserData(companyUserDto.getResult().getItems(), GlobalData.getCurrentUserInfo().getUserId(), true);
                            initData();
                            isRequestData = false;
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                HandlerUtils.postToMain(() -> {
                    isRequestData = false;
                    showEmptyView(20901);
                });
            }
        }

        @Override
        public void fail(Call call, int i) {
            Logger.info(TAG, "queryUserCallback Fail");
            HandlerUtils.postToMain(() -> {
                isRequestData = false;
                showEmptyView(20901);
            });
        }
    };

    @Override
    public void onUpdateStateSuccess() {
        Logger.info(TAG, "onUpdateStateSuccess");
        // After the model reports updated states, the directory is rebuilt from the cache.
        initData();
    }

    @Override
    public void onUpdateStateFail() {
        Logger.info(TAG, "onUpdateStateFail");
        HandlerUtils.postToMain(() -> showEmptyView(20901));
    }


    /**
     * Does nothing without a network; otherwise it requests fresh PaaS credentials, which
     * getPaasCallBack handles.
     */
    public void loginAgain() {
        if (NetUtils.isNetworkAvailable()) {
            Logger.info(TAG, "loginAgain");
            new HttpRequest().getPaasAuthInfo(getPaasCallBack);
        }
    }

    protected HttpCallback getPaasCallBack = new HttpCallback() {
        @Override
        public void success(Call call, Response response) {
            if (response.body() != null) {
                try {
                    String strResult = response.body().string();
                    Logger.debug(TAG, strResult);
                    JSONObject jsonObject = new JSONObject(strResult);
                    // The result field is read as a string and parsed again as an object; when the
                    // field is missing, optString gives an empty string, the parse throws
                    // JSONException, and the exception is only printed.
                    JSONObject resObject = new JSONObject(jsonObject.optString("result"));
                    // The shared PaaS parameters are updated in place with the new app id, token,
                    // access address, registration flag and device id, then passed to loginPaas.
                    PaasOnlineParam paasOnlineParam = GlobalData.getPassInfo();
                    paasOnlineParam.setAppId(resObject.optString("appId"));
                    paasOnlineParam.setToken(resObject.optString("token"));
                    paasOnlineParam.setServerAddrLink(ServerConfig.getAddress("FSP_ACCESS"));
                    paasOnlineParam.setRegisterUser(true);
                    paasOnlineParam.setDeviceId(DeviceUtils.getDeviceId(HstApplication.getContext()));
                    InstantMeetingModel.getInstance().loginPaas(GlobalData.getPassInfo(), false);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void fail(Call call, int i) {
            // Events 213 and 222 are posted, in that order, only when MeetingActivity is the
            // current activity.
            if (HstLoginManager.getInstance().isSpecifiedActivity(MeetingActivity.class)) {
                if (HstLoginManager.getInstance().isSpecifiedActivity(MeetingActivity.class)) {
                    EventBus.getDefault().post(new BaseDto(213));
                }
                EventBus.getDefault().post(new BaseDto(222));
            }
        }
    };

    public void forceLoginPaas() {
        // Delegates straight to the model's reLogin with the flag set to true.
        InstantMeetingModel.getInstance().reLogin(true);
    }

}
