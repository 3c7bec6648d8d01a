/*
 * Singleton that connects the app's instant-meeting screens to the native OnlineManager. It logs
 * in and out of the online service, queries users' online state into a shared map, sends and
 * answers invites, and relays connection and invite events to whichever callbacks are registered.
 * The constructor registers an InstantMeetingNotify, which routes native status and invite events
 * back into this class. It also passes itself to init, so connection events and reconnect
 * decisions come here too. The state shared across calls is reconnectCount, which drives the
 * answers from needReconnect, plus inviteId and onlineMap. Callbacks must be set before events
 * arrive, because every dispatch silently drops the event when its callback is null.
 */
package com.drabefen.manager.model.Instantmeeting;

import com.drabefen.log.Logger;
import com.drabefen.manager.beans.CompanyUserInfo;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.util.HandlerUtils;
import com.drabefen.manager.util.NetUtils;
import com.drabefen.nativeapi.adaptor.InviteData;
import com.drabefen.nativeapi.adaptor.OnlineUserInfo;
import com.drabefen.nativeapi.adaptor.PaasOnlineParam;
import com.drabefen.nativeapi.interfaces.OnlineManager;
import com.drabefen.nativeapi.interfaces.OnlineManagerNotify;
import com.drabefen.nativeapi.interfaces.OnlineManagerRequest;
import com.drabefen.nativeapi.interfaces.OnlineUserStateNotify;
import com.drabefen.nativeapi.interfaces.PassNotify;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class InstantMeetingModel implements PassNotify {

    private MeetingModel.IConnectStateListener sessionListener;

    private OnOnlineStateCallBack onOnlineStateCallBack;
    private OnInviteStateCallBack onInviteStateCallBack;
    private OnReciverInviteCallBack onReciverInviteCallBack;

    private OnDataUpdateCallBack onDataUpdateCallBack;

    /**
     * Zero means stop reconnecting, which needReconnect answers with 2. A nonzero value counts
     * attempts, starting from 1 here and after onReadyReconnect.
     */
    private final AtomicInteger reconnectCount = new AtomicInteger(1);

    private OnlineManager onlineManager;

    /**
     * Created lazily by the first user-state result, so getOnlineMap returns null until a query
     * has answered.
     */
    private HashMap<Long, OnlineUserInfo> onlineMap;
    /**
     * Handle returned by onlineManager.addNotify; 0 means nothing has been registered, which
     * removeNotify checks before removing.
     */
    private int notify = 0;

    private OnlineUserStateNotify onlineUserStateCallBack;

    private static InstantMeetingModel instance;
    private final Object lock = new Object();

    private InstantMeetingModel() {
        InstantMeetingNotify instantMeetingNotify = new InstantMeetingNotify(this);
        onlineManager = new OnlineManager();
        // Must follow the OnlineManager construction above, since addNotify calls into
        // onlineManager.
        addNotify(instantMeetingNotify);
        // Passing this as the PassNotify makes the native side call onOnline, onReconnectFail,
        // needReconnect and the other connection methods below.
        onlineManager.init(new OnlineManagerRequest(), this);

        // Shared by queryUserStatus and onUserStatusChanged, so both full queries and change
        // notifications update onlineMap the same way.
        onlineUserStateCallBack = new OnlineUserStateNotify() {
            @Override
            public void onQueryUserStateCallBack(boolean online, OnlineUserInfo onlineUserInfo) {
                if (onlineUserInfo == null) {
                    return;
                }

                // An online result forces state 2. Otherwise the state already carried by the info
                // object decides what happens.
                if (online) {
                    onlineUserInfo.setUserState(2);
                }

                if (onlineMap == null) {
                    onlineMap = new HashMap<>();
                }

                // Any nonzero state keeps the user in the map and zero removes it. For example,
                // online=false with state 0 drops that user id.
                if (onlineUserInfo.getUserState() != 0) {
                    onlineMap.put(onlineUserInfo.getUserId(), onlineUserInfo);
                } else {
                    onlineMap.remove(onlineUserInfo.getUserId());
                }

                // Forwarded for removed users as well, so the company user list also sees users
                // going offline.
                InstantMeetingOperation.getInstance().updateCompanyUserState(onlineUserInfo);

            }
        };
    }



    /**
     * Returns the live map, not a copy; it is null before the first query result.
     */
    public HashMap<Long, OnlineUserInfo> getOnlineMap() {
        return onlineMap;
    }

    /**
     * -1 means no current invite. inviteUsers and abandonInvite reset it, and acceptInvite sets it
     * only when accepting.
     */
    private long inviteId = -1L;

    /**
     * The first call runs the constructor, which creates and initializes the native manager.
     */
    public static InstantMeetingModel getInstance() {
        if (null == instance) {
            synchronized (InstantMeetingModel.class) {
                if (null == instance) {
                    instance = new InstantMeetingModel();
                }
            }
        }
        return instance;
    }


    public long getInviteId() {
        return inviteId;
    }

    public void setInviteId(long inviteId) {
        this.inviteId = inviteId;
    }

    public void setOnInviteStateCallBack(OnInviteStateCallBack onInviteStateCallBack) {
        this.onInviteStateCallBack = onInviteStateCallBack;
    }

    public void setOnOnlineStateCallBack(OnOnlineStateCallBack onOnlineStateCallBack) {
        this.onOnlineStateCallBack = onOnlineStateCallBack;
    }


    public void setSessionStateListener(MeetingModel.IConnectStateListener sessionListener){
        this.sessionListener = sessionListener;
    }

    public boolean loginPaas(PaasOnlineParam paasOnlineParam, boolean enableAutoReconnect) {
        return onlineManager.loginOnlinePaas(paasOnlineParam, enableAutoReconnect);
    }

    public boolean isInMeeting(){
        return onlineManager.isInMeeting();
    }

    public boolean reLogin(boolean enableAutoReconnect) {
        return onlineManager.reLogin(enableAutoReconnect);
    }

    /**
     * 登出即时会议
     */
    public void logoutPaas() {
        // 停止重连
        onlineManager.logoutOnlinePaas();
        // Zero makes needReconnect answer 2 until onReadyReconnect sets the count back to 1.
        reconnectCount.set(0);
        // 清除onlineMap
        if (onlineMap != null) {
            // Cleared rather than set to null, so callers holding the map from getOnlineMap see it
            // emptied.
            onlineMap.clear();
        }
    }

    public void setOnReciverInviteCallBack(OnReciverInviteCallBack onReciverInviteCallBack) {
        this.onReciverInviteCallBack = onReciverInviteCallBack;
    }

    public void setOnDataUpdateCallBack(OnDataUpdateCallBack onDataUpdateCallBack) {
        this.onDataUpdateCallBack = onDataUpdateCallBack;
    }

    /**
     * Only these four callbacks are cleared; sessionListener and the native notify registrations
     * stay in place.
     */
    public void removeAllCallBack() {
        onInviteStateCallBack = null;
        onReciverInviteCallBack = null;
        onDataUpdateCallBack = null;
        onOnlineStateCallBack = null;
    }


    /**
     * 添加事件监听
     *
     * @param notify
     */
    public void addNotify(OnlineManagerNotify notify) {
        // Each call overwrites the stored handle, so removeNotify can remove only the most
        // recently added listener.
        this.notify = onlineManager.addNotify(notify);
    }

    /**
     * 移除事件监听
     */
    public void removeNotify() {
        if (notify != 0) {
            onlineManager.removeNotify(notify);
        }
    }

    public void removeAllNotify() {
        onlineManager.removeAllNotify();
    }


    /**
     * 查询所有用户状态
     */
    public void queryUserStatus(List<CompanyUserInfo> companyUserInfos) {

        // Ids are copied in list order; an empty list sends an empty array.
        long[] userIds = new long[companyUserInfos.size()];
        for (int i = 0; i < companyUserInfos.size(); i++) {
            userIds[i] = companyUserInfos.get(i).getUserId();
        }

        // The boolean from the native query picks which data-update callback fires. Per-user
        // results arrive separately through onlineUserStateCallBack.
        if (onlineManager.queryUserStatus(userIds, onlineUserStateCallBack)) {
            if (onDataUpdateCallBack != null) {
                onDataUpdateCallBack.onUpdateStateSuccess();
            }
        } else {
            if (onDataUpdateCallBack != null) {
                onDataUpdateCallBack.onUpdateStateFail();
            }
        }
    }

    /**
     * 刷新全部用户状态
     *
     * @param companyId
     */
    public void refreshCompanyUserStatus(int companyId) {
        onlineManager.refreshCompanyUserStatus(companyId);
    }

    /**
     * 刷新部分用户状态
     *
     * @param users
     * @param companyId
     */
    public void refreshUserStatus(long[] users, int companyId) {
        onlineManager.refreshUserStatus(users, companyId);
    }

    public void setOnlineState(boolean onlineState) {
        onlineManager.setOnlineState(onlineState);
    }

    public int inviteUsers(ArrayList<CompanyUserInfo> users, InviteData inviteData) {

        Logger.verbose("secondOnline", "inviteUsers :" + users.size());

        // Cleared before the new invite is sent. The native return value is passed back to the
        // caller unchanged.
        inviteId = -1L;

        long[] userIds = new long[users.size()];
        for (int i = 0; i < users.size(); i++) {
            userIds[i] = users.get(i).getUserId();
        }
        return onlineManager.inviteUsers(userIds, inviteData);
    }

    public void acceptInvite(long userId, long inviteId, boolean accept) {
        Logger.verbose("secondOnline", "acceptInvite :" + accept);

        // Only an accepted invite is remembered; a rejection leaves any previous inviteId
        // untouched.
        if (accept) {
            this.inviteId = inviteId;
        }

        onlineManager.acceptInvite(userId, inviteId, accept);
    }

    public void rejectAllInvite(int busy, ArrayList<Long> allId) {
        // Unboxes the Long list into a long array; a null element would throw NullPointerException
        // here.
        long[] iDs = new long[allId.size()];
        for (int i = 0; i < allId.size(); i++) {
            iDs[i] = allId.get(i);
        }

        onlineManager.rejectAllInvite(busy, iDs);
    }


    public void abandonInvite(int user_cancel, ArrayList<CompanyUserInfo> users) {

        Logger.verbose("secondOnline", "abandonInvite :" + users.size());

        long[] userIds = new long[users.size()];
        for (int i = 0; i < users.size(); i++) {
            userIds[i] = users.get(i).getUserId();
        }

        // Cleared after the ids are collected and before the native cancel call.
        inviteId = -1L;

        onlineManager.abandonInvite(user_cancel, userIds);
    }

    /**
     * Re-queries only the changed users through the shared state callback. Unlike queryUserStatus,
     * it fires no data-update callback.
     */
    public void onUserStatusChanged(long[] userIds) {

        // 获取变化用户信息
        onlineManager.queryUserStatus(userIds, onlineUserStateCallBack);

    }

    public void onRefreshUserStatusFinished(long userId, int companyId) {

    }

    /**
     * 收到被邀请消息
     *
     * @param fromId
     * @param inviteId
     * @param info
     */
    public void onInviteIncome(final long fromId, final long inviteId, final InviteData info) {
        // info.getInviter() is read on the calling thread, so a null info throws here before
        // anything is posted.
        Logger.verbose("secondOnline", "onInviteIncome inviter:" + info.getInviter().getUserId() + "  inviteId:" + inviteId);

        // The callback field is read when the runnable runs, so a callback cleared by
        // removeAllCallBack in between drops the event.
        HandlerUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                if (onReciverInviteCallBack != null) {
                    onReciverInviteCallBack.onInviteIncome(fromId, inviteId, info);
                }
            }
        });

    }

    /**
     * 收到取消邀请的消息
     *
     * @param fromId
     * @param inviteId
     * @param reason
     */
    public void onInviteCanceled(final long fromId, final long inviteId, final int reason) {
        Logger.verbose("secondOnline", "onInviteCanceled reason:" + reason);

        HandlerUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                if (onReciverInviteCallBack != null) {
                    onReciverInviteCallBack.onInviteCanceled(fromId, inviteId, reason);
                }
            }
        });

    }

    /**
     * 收到接受邀请的消息
     *
     * @param id
     * @param InviteId
     */
    public void onInviteAccepted(final long id, final long InviteId) {
        Logger.verbose("secondOnline", "onInviteAccepted id:" + id);


        // Invite callbacks go through HandlerUtils.postToMain, while the online-state callbacks
        // below run directly on the calling thread.
        HandlerUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                if (onInviteStateCallBack != null) {
                    onInviteStateCallBack.onInviteAccepted(id, InviteId);
                }
            }
        });

    }


    public void onInviteRejected(final long id, final long inviteId, final int code) {

        Logger.verbose("secondOnline", "onInviteRejected id:" + id + "reason" + code);

        HandlerUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                if (onInviteStateCallBack != null) {
                    onInviteStateCallBack.onInviteRejected(id, inviteId, code);
                }
            }
        });

    }

    @Override
    public void onOnline() {
        Logger.verbose("secondOnline", "model online");
        // Reset to 0 so that needReconnect answers 2 while online, until onReadyReconnect starts a
        // new count.
        reconnectCount.set(0);
        if (onOnlineStateCallBack != null) {
            onOnlineStateCallBack.onOnline();
        }
    }

    @Override
    public void onOffline(int reason) {
        Logger.verbose("secondOnline", "model onOffline");
        reconnectCount.set(0);
        if (onOnlineStateCallBack != null) {
            onOnlineStateCallBack.onOffline(reason);
        }
    }

    @Override
    public void onReadyReconnect() {
        // Restarting at 1 gives each reconnect cycle a fresh budget in needReconnect.
        reconnectCount.set(1);
        Logger.verbose("secondOnline", "model onReadyReconnect");
        if (onOnlineStateCallBack != null) {
            onOnlineStateCallBack.onReadyReconnect();
        }
    }

    @Override
    public void onReconnectStart() {
        Logger.verbose("secondOnline", "model onReconnectStart");
        if (onOnlineStateCallBack != null) {
            onOnlineStateCallBack.onReconnectStart();
        }
    }

    @Override
    public void onReconnectSuccess() {
        Logger.verbose("secondOnline", "model onReconnectSuccess");
        if (onOnlineStateCallBack != null) {
            onOnlineStateCallBack.onReconnectSuccess();
        }
    }

    @Override
    public void onReconnectFail(int errorId) {
        Logger.verbose("secondOnline", "model onReconnectFail");

        // 错误码36按离线处理
        if (errorId == 36) {
            if (onOnlineStateCallBack != null) {
                onOnlineStateCallBack.onOffline(errorId);
            }
            return;
        }

        if (onOnlineStateCallBack != null) {
            onOnlineStateCallBack.onReconnectFail(errorId);
        }

    }


    @Override
    public void onMediaSessionStateChanged(final int state) {
        Logger.info("Online", "onMediaSessionStateChanged status ：" + state);
        // The listener is checked before posting, and the state is converted on the posted
        // runnable. Values for which SessionState.setValue returns null are dropped, and the
        // second argument is always 0.
        if (sessionListener != null) {
            HandlerUtils.postToMain(new Runnable() {
                @Override
                public void run() {
                    MeetingModel.SessionState sessionState = MeetingModel.SessionState.setValue(state);
                    if (sessionState != null) {
                        sessionListener.onSessionStateChanged(sessionState, 0);
                    }
                }
            });
        }
    }

    @Override
    public int needReconnect() {
        // 需要重连返回1
        // 停止重连返回2
        // 网络不可用返回0
        synchronized (lock) {
            if (reconnectCount.get() == 0) {
                return 2;
            }

            if (NetUtils.isNetworkAvailable()) {
                // Trace: after onReadyReconnect sets 1, the first call yields 2 and returns 1.
                // Calls continue until the count reaches 100, which fires onStopReconnect and
                // returns 2, allowing 98 attempts per cycle.
                int count = reconnectCount.incrementAndGet();
                if (count < 100) {
                    Logger.info("Online", "Reconnect paas , count = " + count);
                    return 1;
                } else {
                    if (onOnlineStateCallBack != null) {
                        onOnlineStateCallBack.onStopReconnect();
                    }
                    Logger.info("Online", "The maximum number of reconnections has been reached");
                    return 2;
                }
            } else {
                // A missing network returns 0 without touching the count, so offline periods use
                // up no attempts.
                return 0;
            }
        }
    }

    /**
     * Receives connection events; all methods are invoked directly on the thread that delivers the
     * native event.
     */
    public interface OnOnlineStateCallBack {

        void onOnline();

        void onOffline(int reason);

        void onReadyReconnect();

        void onReconnectStart();

        void onReconnectSuccess();

        void onReconnectFail(int reason);

        void onStopReconnect();
    }


    /**
     * Receives answers to invites this user sent, posted to the main thread.
     */
    public interface OnInviteStateCallBack {
        void onInviteAccepted(long id, long InviteId);

        void onInviteRejected(long id, long inviteId, int code);
    }

    /**
     * Receives invites addressed to this user and their cancellations, posted to the main thread.
     */
    public interface OnReciverInviteCallBack {
        void onInviteIncome(long id, long inviteId, InviteData info);

        void onInviteCanceled(long id, long inviteId, int reason);
    }

    /**
     * Reports only whether queryUserStatus's native request returned true or false.
     */
    public interface OnDataUpdateCallBack {
        void onUpdateStateSuccess();

        void onUpdateStateFail();
    }

}
