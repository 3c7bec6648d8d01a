/*
 * Loads the private-cloud meeting room list through a native SelectRoomConfState and reports the
 * outcome on the main thread. requestRoomList stores the callback, clears the gathered rooms, arms
 * a 30-second timeout and calls selectRoom. The native side then calls back through this
 * SelectRoomConfStateNotify: loadRoomList adds rooms and publishes them when its flag is true, and
 * a session close or a nonzero action result is reported as a failure. Each of these notifications
 * cancels the pending timeout, and release cancels and frees the state object on a worker thread.
 */
package com.drabefen.fastmeetingcloud.model.roomlistload;

import android.os.Handler;
import android.os.Looper;

import com.drabefen.fastmeetingcloud.domain.MeetingRoomInfo;
import com.drabefen.log.Logger;
import com.drabefen.manager.model.ThreadPoolManager;
import com.drabefen.nativeapi.adaptor.RoomInfo;
import com.drabefen.nativeapi.interfaces.SelectRoomConfState;
import com.drabefen.nativeapi.interfaces.SelectRoomConfStateNotify;

import java.util.ArrayList;
import java.util.List;

/**
 * 私有云会议列表加载
 */
public class PrivateRoomListLoad implements SelectRoomConfStateNotify {

    private static final String TAG = "PrivateRoomListLoad";
    private SelectRoomConfState selectRoomConfState;
    /**
     * Rooms gathered across loadRoomList calls since the last requestRoomList; only the request
     * path clears it, and resetRoomList does not.
     */
    private ArrayList<MeetingRoomInfo> meetingRoomInfos = new ArrayList<>();

    /**
     * Negative codes passed to onRoomListFail, next to the raw nonzero results that onActionResult
     * forwards.
     */
    public static final int LOAD_FAIL_SESSION_CLOSED = -10001;
    public static final int ROOM_LIST_EMPTY = -10002;
    public static final int NET_ERROR = -10003;
    private static final int TIMEOUT = 30000;
    /**
     * Both handlers use the main looper; removeCallbacksAndMessages(null) on timeoutHandler
     * cancels only the pending timeout and leaves results already posted to uiHandler in place.
     */
    private Handler timeoutHandler = new Handler(Looper.getMainLooper());
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onSessionClosed() {
        Logger.info(TAG, "OnSessionClosed");
        timeoutHandler.removeCallbacksAndMessages(null);
        uiHandler.post(() -> {
            if (roomListCallback != null) {
                roomListCallback.onRoomListFail(LOAD_FAIL_SESSION_CLOSED);
            }
        });
    }

    @Override
    public void loadRoomList(RoomInfo[] roomInfos, boolean isDelete) {
        Logger.info(TAG, "LoadRoomList");
        // Rooms are added batch by batch, and the whole list is published only when isDelete is
        // true, so batches of 3 and then 2 rooms with the flag on the second give one callback
        // with 5 rooms; a null array with the flag set publishes whatever was gathered, possibly
        // nothing.
        timeoutHandler.removeCallbacksAndMessages(null);
        if (roomInfos != null) {
            for (RoomInfo roomInfo : roomInfos) {
                meetingRoomInfos.add(new MeetingRoomInfo(roomInfo));
            }
        } else {
            if (isDelete) {
                notifyRoomListChanged();
            }
            return;
        }

        if (isDelete) {
            notifyRoomListChanged();
        }
    }

    private void notifyRoomListChanged() {
        uiHandler.post(() -> {
            if (roomListCallback == null) {
                return;
            }
            // The list is copied so the callback holds a snapshot that later loadRoomList calls
            // cannot change; an empty list is reported as ROOM_LIST_EMPTY instead.
            if (meetingRoomInfos.size() > 0) {
                ArrayList<MeetingRoomInfo> roomInfos = new ArrayList<>();
                roomInfos.addAll(meetingRoomInfos);
                roomListCallback.onRoomList(roomInfos);
                return;
            } else {
                roomListCallback.onRoomListFail(ROOM_LIST_EMPTY);
            }
        });
    }

    @Override
    public void resetRoomList() {
        Logger.info(TAG, "ResetRoomList");
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onActionResult(int result) {
        Logger.info(TAG, "OnActionResult, result = " + result);
        timeoutHandler.removeCallbacksAndMessages(null);
        uiHandler.post(() -> {
            // A result of 0 posts nothing; any other value is forwarded unchanged as the failure
            // reason.
            if (roomListCallback != null && result != 0) {
                roomListCallback.onRoomListFail(result);
            }
        });
    }

    /**
     * 加载会议列表回调
     */
    public interface OnRoomListCallback {
        void onRoomList(List<MeetingRoomInfo> roomInfos);

        void onRoomListFail(int failReason);
    }

    /**
     * 请求会议列表
     */
    public void requestRoomList(OnRoomListCallback callback) {
        Logger.info(TAG, "start request room list");
        roomListCallback = callback;
        resetAndRequestRoomList();
    }

    /**
     * The state object is created and registered, the list cleared and the timeout armed before
     * selectRoom, so any answer it triggers finds a ready listener and an empty list.
     */
    private void resetAndRequestRoomList() {
        initSelectRoomConfState();
        meetingRoomInfos.clear();
        setTimeout();
        selectRoomConfState.selectRoom();
    }

    private void setTimeout() {
        timeoutHandler.removeCallbacksAndMessages(null);
        // If no notification cancels it within TIMEOUT (30000 ms), the request is reported as
        // NET_ERROR.
        timeoutHandler.postDelayed(() -> {
            if (roomListCallback != null) {
                roomListCallback.onRoomListFail(NET_ERROR);
            }
        }, TIMEOUT);
    }

    private OnRoomListCanceledCallback roomListCanceledCallback;
    private OnRoomListCallback roomListCallback;

    /**
     * 释放请求
     *
     * @param canceledCallback 取消在子线程执行，完成后在主线程回调
     */
    public void release(OnRoomListCanceledCallback canceledCallback) {
        roomListCanceledCallback = canceledCallback;
        timeoutHandler.removeCallbacksAndMessages(null);
        // The field is cleared at once, so a later requestRoomList creates and registers a new
        // SelectRoomConfState instead of reusing the one being cancelled on the worker thread.
        final SelectRoomConfState canceledState = selectRoomConfState;
        selectRoomConfState = null;
        final OnRoomListCallback canceledRoomListCallback = roomListCallback;
        ThreadPoolManager.getInstance().execute(() -> {
            cancelRequestRoomList(canceledState);
            Logger.info(TAG, "request room list canceled");
            new Handler(Looper.getMainLooper()).post(() -> {
                if (roomListCanceledCallback != null) {
                    roomListCanceledCallback.onRoomListCanceled();
                }
                // Callbacks are dropped only after the cancel has finished, so results posted
                // before that may still reach roomListCallback; a callback set by a newer request
                // is kept.
                roomListCanceledCallback = null;
                if (roomListCallback == canceledRoomListCallback) {
                    roomListCallback = null;
                }
            });
        });

    }

    private void cancelRequestRoomList(SelectRoomConfState state) {
        if (state != null) {
            state.cancelSelectRoom();
            state.release();
        }
    }

    /**
     * 释放回调
     */
    public interface OnRoomListCanceledCallback {

        void onRoomListCanceled();

    }

    private void initSelectRoomConfState() {
        if (selectRoomConfState == null) {
            selectRoomConfState = new SelectRoomConfState();
            selectRoomConfState.initAction(this);
        }
    }

}
