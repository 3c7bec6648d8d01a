/*
 * Shows the private-network meeting room list and keeps it current by logging in again before each
 * refresh after the first. onResume and onHiddenChanged disable pull-to-refresh and call
 * requestRoomListOrReLoginToRequestRoom. On the first resume that asks PrivateRoomListLoad
 * directly; afterwards it releases the loader, cancels the account login and, from the cancel
 * callback, logs in with cached credentials before requesting. PrivateRoomListLoadListener
 * receives the results and either sorts them and refreshes RoomListManager, the adapter and the
 * empty hint, or shows a failure toast. exit() uses the same release-and-cancel chain but finishes
 * the activity instead of requesting again.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.activity.RoomListActivity;
import com.drabefen.fastmeetingcloud.adapter.RoomListListViewAdapter;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.domain.MeetingRoomInfo;
import com.drabefen.fastmeetingcloud.domain.RoomListManager;
import com.drabefen.fastmeetingcloud.model.RoomComparator;
import com.drabefen.fastmeetingcloud.model.login.AccountLoginManager;
import com.drabefen.fastmeetingcloud.model.roomlistload.PrivateRoomListLoad;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.log.Logger;
import com.drabefen.manager.util.UiHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrivateRoomListFragment extends BaseRoomListFragment implements RoomListActivity.ExitRoomListListener {
    private static final String TAG = "PrivateRoomListFragment";

    LinearLayout noMeetingContainer;
    SwipeRefreshLayout refreshRoomlayout;
    ListView roomListView;
    private RoomListListViewAdapter adapter;
    private PrivateRoomListLoad roomListLoad;
    private PrivateRoomListLoadListener listLoadListener;
    private TextView loadingTextView;

    /**
     * Cleared at the end of the first onResume, so only that first resume skips the
     * release-and-relogin step; every later resume or unhide goes through a fresh login.
     */
    private boolean isFirstCreate = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_private_room_list, null);
        findView(view);
        initViews();
        initData();
        initListeners();
        return view;
    }

    private void findView(View view) {
        roomListView = view.findViewById(R.id.lv_room_list);
        refreshRoomlayout = view.findViewById(R.id.srl_room_list);
        noMeetingContainer = view.findViewById(R.id.ll_no_meeting);
    }

    private void initViews() {
        // 设置 下拉刷新控件 样式
        refreshRoomlayout.setColorSchemeResources(R.color.toolbarBackgroundColor);
        // 添加 loading 提示
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.footer_room_list, null);
        loadingTextView = view.findViewById(R.id.tv_loading);
        // The loading text is a non-selectable header, so tapping it never fires an item click.
        roomListView.addHeaderView(view, null, false);
    }

    private void initData() {
        roomListLoad = new PrivateRoomListLoad();
        listLoadListener = new PrivateRoomListLoadListener();
        // The adapter starts on whatever RoomListManager already holds, so an earlier list is
        // shown before the first request returns.
        adapter = new RoomListListViewAdapter(getActivity(), RoomListManager.getRoomList());
        adapter.setRoomInfoButtonVisible(true);
        roomListView.setAdapter(adapter);
    }

    private void initListeners() {
        roomListView.setOnItemClickListener(new RoomListItemOnclick());
        // Pull-to-refresh calls requestRoomList directly and skips the relogin step that onResume
        // and onHiddenChanged take.
        refreshRoomlayout.setOnRefreshListener(this::requestRoomList);
    }

    @Override
    public void onResume() {
        Logger.info(TAG, "onResume()");
        super.onResume();
        if (getActivity() != null && !getActivity().isFinishing()) {
            // 刷新房间列表
            requestPrivateRoomList();
        }
        isFirstCreate = false;
    }

    @Override
    public void onDestroyView() {
        Logger.info(TAG, "privateRoomListFragment onDestroyView");
        // 清理未回调的房间列表
        roomListLoad.requestRoomList(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.info(TAG, "destrory the private roomlistfragment");
    }

    /**
     * 内网列表的数据和登录个人密码账号相关，当登录个人密码账号才允许刷新房间列表
     */
    @Override
    protected boolean isUserLoginNormal() {
        return GlobalData.isPrivateAccountLogin();
    }

    @Override
    public void exit() {
        Logger.info(TAG, "roomList out ,cancelLogin login and roomlist data");
        // The GlobalData flag below is cleared at once, but the activity closes only after release
        // and cancelLogin have both called back.
        releaseRoomListObjAndLogin(new SimpleLoginCanceledListener(SimpleLoginCanceledListener.QUIT_ROOM_LIST));
        // 退出房间列表，登录状态置为false
        GlobalData.setPrivateAccountLogin(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // 刷新内网房间列表
            requestPrivateRoomList();
        }
    }

    /**
     * 释放接口请求列表句柄并退出账号登录<br/>
     */
    private void releaseRoomListObjAndLogin(final AccountLoginManager.OnLoginCanceledCallback listener) {
        // 释放内网房间列表接口句柄
        if (roomListLoad != null) {
            // Login is cancelled only inside the release callback, so the quit or relogin step
            // never starts while the old room request is still being released. If roomListLoad
            // were null, nothing would run and the listener would never fire.
            roomListLoad.release(() -> {
                Logger.info(TAG, "room list canceled success");
                // 内网账号登入取消
                AccountLoginManager.getInstance().cancelLogin(listener);
            });
        }
    }

    /**
     * 房间列表界面关闭
     */
    private void quitRoomList() {
        RoomListActivity activity = (RoomListActivity) getActivity();
        if (UiHelper.isActivityActive(activity)) {
            activity.finishWithAnimation();
        }
    }

    //region========== Refresh RoomList ==========

    private void requestPrivateRoomList() {
        // Stays disabled until setFragmentLoadingViewState runs, so a pull gesture cannot start a
        // second request while this one is pending.
        refreshRoomlayout.setEnabled(false);
        requestRoomListOrReLoginToRequestRoom();
    }

    /**
     * 首次创建时直接获取房间列表，否则重新登入后获取房间
     * 注意：重新登入获取房间将取消之前的房间请求
     */
    private void requestRoomListOrReLoginToRequestRoom() {
        // 非首次创建时，释放未回调的房间请求接口并重新登入
        if (!isFirstCreate) {
            releaseRoomListObjAndLogin(new SimpleLoginCanceledListener(SimpleLoginCanceledListener.RELOAD_ROOM_LIST));
        } else {
            requestRoomList();
        }
    }

    /**
     * 重新登入获取房间列表
     */
    private void reLoginToRequestRoomList() {
        // A successful login leads back to requestRoomList. A failed login is handled like a
        // failed room request: the spinner ends and a toast may appear.
        AccountLoginManager.getInstance().loginByLastCache(new AccountLoginManager.OnLoginCallback() {
            @Override
            public void onLoginSuccess() {
                requestRoomList();
            }

            @Override
            public void onLoginFailed(int code) {
                handleRefreshRoomListFail();
            }
        });
    }

    private void requestRoomList() {
        // Creates a loader if none exists, then passes the shared listLoadListener, so every
        // result goes through the same sort-and-refresh path.
        if (roomListLoad == null) {
            roomListLoad = new PrivateRoomListLoad();
        }
        roomListLoad.requestRoomList(listLoadListener);
    }

    /**
     * 刷新房间列表失败
     */
    private void handleRefreshRoomListFail() {
        // Callbacks can arrive after the activity has gone; returning early leaves the views
        // untouched.
        if (!UiHelper.isActivityActive(getActivity())) {
            return;
        }

        // 隐藏加载提示，结束刷新
        setFragmentLoadingViewState();
        // 判断当前页面是否显示，只有在显示的时候显示Toast
        if (isVisible() && isResumed()) {
            ToastUtils.shortToast(R.string.hst_update_room_list_fail);
        }
    }

    /**
     * 刷新列表数据
     */
    private void refreshRoomList(List<MeetingRoomInfo> roomInfos) {
        if (!UiHelper.isActivityActive(getActivity())) {
            return;
        }

        // After addAll the adapter is pointed at RoomListManager.getRoomList(), so the screen
        // shows the manager's list rather than roomInfos itself.
        RoomListManager.addAll(roomInfos);
        adapter.updateData(RoomListManager.getRoomList());
        adapter.notifyDataSetChanged();
        // 设置FragmentLoading
        setFragmentLoadingViewState();
        // 无会议提示文本
        setNoMeetingContainerVisible();
    }

    /**
     * 设置Fragment的忙闲状态
     */
    private void setFragmentLoadingViewState() {
        loadingTextView.setVisibility(View.GONE);
        refreshRoomlayout.setEnabled(true);
        refreshRoomlayout.setRefreshing(false);
    }

    /**
     * 设置无会议容器显示状态
     */
    private void setNoMeetingContainerVisible() {
        // adapter.getCount() does not count the ListView header, so the loading header never keeps
        // the empty hint hidden. INVISIBLE keeps the hint's space in the layout.
        if (adapter.getCount() == 0) {
            noMeetingContainer.setVisibility(View.VISIBLE);
        } else {
            noMeetingContainer.setVisibility(View.INVISIBLE);
        }
    }


    private class PrivateRoomListLoadListener implements PrivateRoomListLoad.OnRoomListCallback {

        /**
         * 内网房间列表获取状态
         * @param roomInfos 房间列表
         */
        @Override
        public void onRoomList(List<MeetingRoomInfo> roomInfos) {
            // Sorts the list in place with RoomComparator before it reaches RoomListManager.
            Collections.sort(roomInfos, new RoomComparator());
            refreshRoomList(roomInfos);
        }

        @Override
        public void onRoomListFail(int errCode) {
            // -10002 时按空列表处理
            if (errCode == -10002) {
                refreshRoomList(new ArrayList<>());
            } else {
                handleRefreshRoomListFail();
            }
        }

    }

    private class SimpleLoginCanceledListener implements AccountLoginManager.OnLoginCanceledCallback {

        static final int QUIT_ROOM_LIST = 1;
        static final int RELOAD_ROOM_LIST = 2;
        private int type;

        SimpleLoginCanceledListener(int type) {
            this.type = type;
        }

        @Override
        public void onLoginCanceled() {
            // QUIT_ROOM_LIST closes the activity. Any other type, here only RELOAD_ROOM_LIST,
            // starts the cached-credential login and a new request.
            if (type == QUIT_ROOM_LIST) {
                quitRoomList();
            } else {
                reLoginToRequestRoomList();
            }
        }
    }

}
