/*
 * Keeps two registries of listeners for user changes. User-count listeners sit in one list.
 * User-state listeners are filed into 15 buckets keyed by single bits from 1 to 16384. A
 * listener's updateTypeMask picks the buckets it joins, and its ThreadMode picks the posting or
 * main list inside each. Callers fetch one bucket with getUserListenerParamByType; clear empties
 * every list but keeps the buckets.
 */
package com.drabefen.manager.model;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 用户工具类
 */
public final class UserHelper {

    /**
     * CopyOnWriteArrayList lets the list be iterated while listeners are added or removed.
     */
    private CopyOnWriteArrayList<UserCountChangedListener> userCountChangedListeners = new
            CopyOnWriteArrayList<>();

    private Map<Integer, UserListenerParam> listenersMap;

    UserHelper() {
        initListenersMap();
    }

    @SuppressLint("UseSparseArrays")
    private void initListenersMap() {
        // Capacity 36 with the default load factor of 0.75 holds 27 entries before resizing, so
        // the 15 buckets never cause a resize.
        listenersMap = new HashMap<>(36);
        // Keys are the powers of two from 2^0 to 2^14; a mask bit above 16384 matches no bucket
        // and is ignored.
        listenersMap.put(1, new UserListenerParam());
        listenersMap.put(2, new UserListenerParam());
        listenersMap.put(4, new UserListenerParam());
        listenersMap.put(8, new UserListenerParam());
        listenersMap.put(16, new UserListenerParam());
        listenersMap.put(32, new UserListenerParam());
        listenersMap.put(64, new UserListenerParam());
        listenersMap.put(128, new UserListenerParam());
        listenersMap.put(256, new UserListenerParam());
        listenersMap.put(512, new UserListenerParam());
        listenersMap.put(1024, new UserListenerParam());
        listenersMap.put(2048, new UserListenerParam());
        listenersMap.put(4096, new UserListenerParam());
        listenersMap.put(8192, new UserListenerParam());
        listenersMap.put(16384, new UserListenerParam());
    }

    public void addUserCountChangedListener(UserCountChangedListener listener) {
        // Duplicates are found with equals, so a listener registered twice is stored once.
        if (userCountChangedListeners.contains(listener)) {
            return;
        }

        userCountChangedListeners.add(listener);
    }

    public void removeUserCountChangedListener(UserCountChangedListener listener) {
        userCountChangedListeners.remove(listener);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<UserCountChangedListener> getUserCountChangedListeners() {
        return userCountChangedListeners;
    }

    /**
     * 加入用户状态变化的监听
     *
     * @param listener
     */
    void addUserStateUpdateListener(UserStateUpdateListener listener) {
        // A null listener is ignored here, while removeUserStateUpdateListener throws on one.
        if (listener == null) {
            return;
        }

        for (Map.Entry<Integer, UserListenerParam> entry : listenersMap.entrySet()) {
            // Example: a mask of 5 (binary 101) joins buckets 1 and 4 and skips all the others.
            if ((entry.getKey() & listener.updateTypeMask) == 0) {
                continue;
            }

            UserListenerParam param = entry.getValue();
            if (listener.threadMode == UserStateUpdateListener.ThreadMode.POSTING) {
                if (param.postingListeners.contains(listener)) {
                    return;
                }

                param.postingListeners.add(listener);
            } else {
                if (param.mainListeners.contains(listener)) {
                    return;
                }

                param.mainListeners.add(listener);
            }
        }
    }

    /**
     * 移除用户状态变化的监听
     *
     * @param listener
     */
    void removeUserStateUpdateListener(UserStateUpdateListener listener) {
        // Uses the listener's own mask and mode to pick the lists it leaves. The listener must not
        // be null.
        for (Map.Entry<Integer, UserListenerParam> entry : listenersMap.entrySet()) {
            if ((entry.getKey() & listener.updateTypeMask) == 0) {
                continue;
            }

            UserListenerParam param = entry.getValue();
            if (listener.threadMode == UserStateUpdateListener.ThreadMode.POSTING) {
                param.postingListeners.remove(listener);
            } else {
                param.mainListeners.remove(listener);
            }
        }
    }

    /**
     * updateType must be exactly one key; a combined value such as 3 matches no bucket, so the
     * method returns null.
     */
    UserListenerParam getUserListenerParamByType(int updateType) {
        return listenersMap.get(updateType);
    }

    /**
     * 清除所有监听
     */
    void clear() {
        // The buckets stay, so later registrations work without rebuilding the map.
        userCountChangedListeners.clear();
        for (Map.Entry<Integer, UserListenerParam> entry : listenersMap.entrySet()) {
            UserListenerParam param = entry.getValue();
            param.postingListeners.clear();
            param.mainListeners.clear();
        }
    }

    /**
     * 用户数量回调变化监听
     */
    public interface UserCountChangedListener {
        /**
         * 回调用户变化的数量
         *
         * @param userCount 用户变化的数量
         */
        void onUserCountChanged(int userCount);
    }

    /**
     * 用户状态变化回调接口
     */
    public abstract static class UserStateUpdateListener {
        /**
         * Both are set only in the constructor, and removal uses the same mask and mode as
         * registration.
         */
        private int updateTypeMask;
        private ThreadMode threadMode;

        /**
         * 用户状态变化回调接口
         *
         * @param updateTypeMask 回调事件类型
         * @param threadMode     回调线程模式
         */
        public UserStateUpdateListener(int updateTypeMask, ThreadMode threadMode) {
            this.updateTypeMask = updateTypeMask;
            // A null mode falls back to POSTING.
            this.threadMode = threadMode == null ? ThreadMode.POSTING : threadMode;
        }

        /**
         * 用户变化的回调函数
         *
         * @param updateType  状态变化类型
         * @param userOne     其中一个被改变的用户
         * @param changeUsers 所有被改变的用户，批量回调时不为null
         */
        public abstract void onUserStateUpdate(int updateType, BaseUser userOne, BaseUser[]
                changeUsers);

        public enum ThreadMode {
            /**
             * 回调在发布线程（sdk线程）
             */
            POSTING,

            /**
             * 回调在主线程
             */
            MAIN
        }
    }

    /**
     * 监听器实体
     */
    static class UserListenerParam {
        /**
         * Copy-on-write lists let a bucket be iterated while listeners are added or removed.
         */
        final List<UserStateUpdateListener> postingListeners = new CopyOnWriteArrayList<>();
        final List<UserStateUpdateListener> mainListeners = new CopyOnWriteArrayList<>();
    }
}
