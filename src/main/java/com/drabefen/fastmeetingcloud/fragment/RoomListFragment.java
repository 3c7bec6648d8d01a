/*
 * Shows meeting rooms on a tabbed ViewPager: one page for rooms the user can join and, for users
 * whose level is "1" or "2", a second page for rooms they created. HttpCallback fields parse each
 * JSON reply with Gson and post a message to UIHandler. UIHandler passes new rooms to
 * RoomListManager or MyRoomListManager and then refreshes the adapters, empty views, swipe
 * spinners and footers. onResume requests the joinable list and the current user, and the user
 * reply decides whether the created page, its list, the expiry reminder and the create button
 * appear. Scroll listeners grow the page sizes to load more, search filters locally or asks the
 * server, and row actions delete, edit or share a created room.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.activity.CreateMeetingActivity;
import com.drabefen.fastmeetingcloud.activity.RoomListActivity;
import com.drabefen.fastmeetingcloud.adapter.RoomListCreateItemAdapter;
import com.drabefen.fastmeetingcloud.adapter.RoomListListViewAdapter;
import com.drabefen.fastmeetingcloud.adapter.RoomListViewPagerAdapter;
import com.drabefen.fastmeetingcloud.callback.ClearCallBack;
import com.drabefen.fastmeetingcloud.callback.OnMenuStateChangeListener;
import com.drabefen.fastmeetingcloud.callback.SearchCallBack;
import com.drabefen.fastmeetingcloud.dialog.DoubleButtonDialog;
import com.drabefen.fastmeetingcloud.dialog.ProductExpireDialog;
import com.drabefen.fastmeetingcloud.domain.CurrentUserInfo;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.domain.GsonCommon;
import com.drabefen.fastmeetingcloud.domain.MeetingRoomInfo;
import com.drabefen.fastmeetingcloud.domain.MyRoomListManager;
import com.drabefen.fastmeetingcloud.domain.ProductInfo;
import com.drabefen.fastmeetingcloud.domain.RoomListJson;
import com.drabefen.fastmeetingcloud.domain.RoomListManager;
import com.drabefen.fastmeetingcloud.model.login.LoginConstant;
import com.drabefen.fastmeetingcloud.okhttp.HttpCallback;
import com.drabefen.fastmeetingcloud.okhttp.HttpRequest;
import com.drabefen.fastmeetingcloud.util.AndroidUiHelper;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.util.XmlUtil;
import com.drabefen.fastmeetingcloud.view.CustomViewPager;
import com.drabefen.fastmeetingcloud.view.search.SearchView;
import com.drabefen.log.Logger;
import com.drabefen.manager.util.HandlerUtils;
import com.drabefen.manager.util.StringUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Receives search and clear events from the SearchView and delete, edit and share clicks from the
 * created-room adapter. It also gets menu open and close events, which it uses to lock paging.
 */
public class RoomListFragment extends BaseRoomListFragment implements SearchCallBack, ClearCallBack,
        RoomListCreateItemAdapter.OnRoomItemClickListener, OnMenuStateChangeListener {

    private static final String TAG = "RoomListFragment";
    /**
     * Message codes for UIHandler. The callbacks also send the literal 2001, which only shows a
     * network-error toast. The delete and room-info callbacks send the raw error code, and
     * UIHandler reacts only if that code equals one of these values or 2001.
     */
    private static final int HANDLER_MSG_REFRESH_ROOM_LIST = 1;
    private static final int HANDLER_MSG_CURRENT_USER_INFO = 2;
    private static final int HANDLER_MSG_MY_ROOM_LIST = 3;
    private static final int HANDLER_MSG_PRODUCT_EXPRIRES = 4;
    private static final int HANDLER_MSG_REQUEST_ROOM_LIST_FAIL = 5;

    /*页面显示*/
    private ArrayList<View> views = new ArrayList<>();
    /**
     * Holds both tab titles from the start. views holds only the joinable page until
     * addMyCreateRoomView adds the created page.
     */
    private ArrayList<String> titles = new ArrayList<>();

    SearchView roomSearchView;
    TabLayout tlRoomTitle;

    /**
     * Paging is switched on and off through setScanScroll in onStateChange while a row menu is
     * open.
     */
    CustomViewPager vpRoomList;

    /*listview*/
    private ListView lvRoomList; // 能参会的会议列表
    private ListView lvMyRoomList; // 我创建的会议列表
    /*ViewPagerAdapter*/
    private RoomListViewPagerAdapter vpRoomListAdapter;
    /*listviewAdapter*/
    private RoomListListViewAdapter lvRoomListAdapter;
    private RoomListCreateItemAdapter lvMyRoomListAdapter;
    /*View*/
    private View canJoinHeaderView;// 可参加界面的Header
    /**
     * Like canJoinHeaderView, this is the tv_loading text inside the header row, not the row
     * itself, so hiding it leaves the row in the list.
     */
    private View myCreateHeaderView;
    /**
     * Collapsed by a negative top padding equal to its own height, and shown again with zero
     * padding during touch scrolling or loading.
     */
    private View canJoinFooterView;// 可参加界面的Footer
    private View myCreateFooterView;

    /**
     * Inflated in initView but not paged until addMyCreateRoomView adds it to views.
     */
    private View myCreateRoomView;

    /*下拉回弹*/
    private SwipeRefreshLayout refreshRoomListLayout;
    private SwipeRefreshLayout refreshMyRoomListLayout;

    /**
     * Shown only while the stored room list behind it is empty; see noMeetingRoom.
     */
    private LinearLayout llNoMeeting; // 无会议显示界面
    private LinearLayout llMyRoomNoMeeting;// 我创建的房间，无会议显示界面

    private TextView tvCanJoinLoading; // 加载显示文字
    private TextView tvMyCreateLoading;

    private List<MeetingRoomInfo> searchList = new ArrayList<>();
    /**
     * Created in a field initializer, so it is bound to the looper of the thread that builds the
     * fragment. All view updates from network replies go through it.
     */
    private UIHandler handler = new UIHandler(this);

    /*会议列表加载初始量*/
    private int myCreatePageSize = 30;
    /**
     * The joinable list starts at 15 and load-more raises it to 30, 45 and so on. A search always
     * asks for 100 and leaves this value unchanged.
     */
    private int canJoinPageSize = 15;

    /**
     * Blocks overlapping load-more requests for the created list. Its scroll listener sets it, and
     * HANDLER_MSG_MY_ROOM_LIST clears it.
     */
    private boolean isLoadMyRoom = false;
    /**
     * Same guard for the joinable list; HANDLER_MSG_REFRESH_ROOM_LIST clears it.
     */
    private boolean isLoading = false;
    /**
     * True once a non-empty query is searched, and it blocks load-more in both scroll listeners.
     * clearAciton and cleanSearchView set it back to false; an empty query leaves it as it is.
     */
    private boolean isSearch = false;
    private ProductExpireDialog productExpireDialog; // 试用用户免费体验到期提示

    /**
     * Hands the parsed RoomListJson to UIHandler instead of touching views here. Parse errors and
     * request failures both become HANDLER_MSG_REQUEST_ROOM_LIST_FAIL, which stops the spinners
     * and collapses the footers.
     */
    private HttpCallback roomListCallback = new HttpCallback() {
        @Override
        public void success(Call call, Response response) {
            try {
                String result = response.body().string();
                Logger.info(TAG, "roomListCallback result=" + result);
                RoomListJson gsonCommon = new Gson().fromJson(result, RoomListJson.class);
                Message msg = handler.obtainMessage();
                msg.what = HANDLER_MSG_REFRESH_ROOM_LIST;
                // A null parse result is still sent. UIHandler then skips addAll and only redraws
                // from the stored list.
                msg.obj = gsonCommon;
                handler.sendMessage(msg);
            } catch (Exception e) {
                Logger.error(TAG, e);
                handler.sendEmptyMessage(HANDLER_MSG_REQUEST_ROOM_LIST_FAIL);
            }
        }

        @Override
        public void fail(Call call, int errorCode) {
            handler.sendEmptyMessage(HANDLER_MSG_REQUEST_ROOM_LIST_FAIL);
        }
    };

    /**
     * The reply wraps the user in an outer CurrentUserInfo, and the inner one from getUserInfo is
     * the one stored in GlobalData and persisted through XmlUtil.
     */
    private HttpCallback getCurrentUserCallback = new HttpCallback() {
        @Override
        public void success(Call call, Response response) {
            try {
                String result = response.body().string();
                Logger.info(TAG, result);
                CurrentUserInfo currentUserInfo = new Gson().fromJson(result, CurrentUserInfo.class);
                CurrentUserInfo userInfo = currentUserInfo.getUserInfo();
                GlobalData.setCurrentUserInfo(userInfo);
                // The message is sent before the XmlUtil saves, so dealCurrentUserInfo reads the
                // level from GlobalData, not from the saved values.
                handler.sendEmptyMessage(HANDLER_MSG_CURRENT_USER_INFO);
                XmlUtil.saveUserName(getActivity(), userInfo.getUserName());
                XmlUtil.saveUserId(getActivity(), userInfo.getUserId());
                XmlUtil.saveUserLevel(getActivity(), userInfo.getUserLevel());
            } catch (Exception e) {
                Logger.error(TAG, e);
                // Reached on any parse error. If the inner user is null, GlobalData is set to null
                // and the user message is sent before the first save throws. Both messages then
                // reach UIHandler, and dealCurrentUserInfo returns early on the null user.
                handler.sendEmptyMessage(2001);
            }
        }

        @Override
        public void fail(Call call, int errorCode) {
            handler.sendEmptyMessage(2001);
        }
    };

    /**
     * 试用到期或接近到期回调
     */
    private HttpCallback expiredProductsCallback = new HttpCallback() {
        @Override
        public void success(Call call, Response response) {
            try {
                String result = response.body().string();
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                ProductInfo productInfo = new Gson().fromJson(result, ProductInfo.class);
                if (productInfo == null) {
                    handler.sendEmptyMessage(2001);
                    return;
                }
                GlobalData.setProductInfo(productInfo);
                handler.sendEmptyMessage(HANDLER_MSG_PRODUCT_EXPRIRES);
            } catch (IOException e) {
                Logger.error(TAG, e);
                handler.sendEmptyMessage(2001);
            }
        }

        @Override
        public void fail(Call call, int errorCode) {
            handler.sendEmptyMessage(2001);
        }
    };

    /**
     * Mirrors roomListCallback but posts HANDLER_MSG_MY_ROOM_LIST. Failures share
     * HANDLER_MSG_REQUEST_ROOM_LIST_FAIL, which resets both pages.
     */
    private HttpCallback myRoomListCallback = new HttpCallback() {
        @Override
        public void success(Call call, Response response) {
            try {
                String result = response.body().string();
                RoomListJson gsonCommon = new Gson().fromJson(result, RoomListJson.class);
                Message msg = handler.obtainMessage();
                msg.what = HANDLER_MSG_MY_ROOM_LIST;
                msg.obj = gsonCommon;
                handler.sendMessage(msg);
            } catch (Exception e) {
                Logger.error(TAG, e);
                handler.sendEmptyMessage(HANDLER_MSG_REQUEST_ROOM_LIST_FAIL);
            }
        }

        @Override
        public void fail(Call call, int errorCode) {
            handler.sendEmptyMessage(HANDLER_MSG_REQUEST_ROOM_LIST_FAIL);
        }
    };

    /**
     * 删除房间回调
     */
    private HttpCallback deleteCallback = new HttpCallback() {
        @Override
        public void success(Call call, Response response) {
            if (response == null) {
                ToastUtils.shortToast(getActivity().getString(R.string.hst_uknowError));
                return;
            }
            try {
                String result = response.body().string();
                if (TextUtils.isEmpty(result)) {
                    ToastUtils.shortToast(getActivity().getString(R.string.hst_uknowError));
                    return;
                }
                final GsonCommon gsonCommon = new Gson().fromJson(result, GsonCommon.class);
                HandlerUtils.postToMain(() -> {
                    int resCode = gsonCommon.getResCode();
                    // Code -1 shows the server's message. Code 1 counts as a deletion only when
                    // the message is exactly "success". Any other code shows the generic
                    // unknown-error text.
                    switch (resCode) {
                        case -1:
                            ToastUtils.shortToast(gsonCommon.getResMessage());
                            break;
                        case 1:
                            if (gsonCommon.getResMessage().equals("success")) {
                                // removeInfo takes no argument. It acts on the room recorded by
                                // MyRoomListManager.setDeleteTempInfo in rightButtonClick, which
                                // runs before deleteRoom sends the request.
                                MyRoomListManager.removeInfo();
                                lvMyRoomListAdapter.updateData(MyRoomListManager.getRoomList());
                                lvMyRoomListAdapter.notifyDataSetChanged();
                                ToastUtils.shortToast(getActivity().getString(R.string.hst_delete_success));
                            }
                            break;
                        default:
                            ToastUtils.shortToast(getActivity().getString(R.string.hst_uknowError));
                    }
                });
            } catch (Exception e) {
                Logger.error(TAG, "catch exception");
                ToastUtils.shortToast(getActivity().getString(R.string.hst_uknowError));
            }
        }

        @Override
        public void fail(Call call, int errorCode) {
            // The raw error code goes straight to UIHandler as a message code.
            handler.sendEmptyMessage(errorCode);
        }
    };

    /**
     * 获取房间详细信息
     */
    private HttpCallback roomInfoRequestCallback = new HttpCallback() {
        @Override
        public void success(Call call, Response response) {
            if (response == null) {
                ToastUtils.shortToast(getActivity().getString(R.string.hst_uknowError));
                return;
            }
            try {
                String result = response.body().string();
                if (TextUtils.isEmpty(result)) {
                    ToastUtils.shortToast(getActivity().getString(R.string.hst_uknowError));
                    return;
                }
                Logger.info(TAG, result);
                GsonCommon gsonCommon = new Gson().fromJson(result, GsonCommon.class);
                MeetingRoomInfo roomInfo = gsonCommon.getRoomInfo();
                if (roomInfo != null) {
                    doInvite(roomInfo);
                }
            } catch (Exception e) {
                Logger.error(TAG, "catch exception");
                ToastUtils.shortToast(getActivity().getString(R.string.hst_uknowError));
            }
        }

        @Override
        public void fail(Call call, int errorCode) {
            handler.sendEmptyMessage(errorCode);
        }
    };

    /**
     * The call order matters: findView sets the pager and tab views that initView uses.
     * initListener needs the lists, footers and adapters built in initView, and initData wires the
     * search callbacks last.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_room_list, null);

        findView(view);
        initView(inflater);
        initListener();
        initData();
        return view;
    }

    private void findView(View view) {
        roomSearchView = view.findViewById(R.id.sv_room_search);
        tlRoomTitle = view.findViewById(R.id.tl_room_title);
        vpRoomList = view.findViewById(R.id.vp_room_list);
    }

    /**
     * Only the joinable page is paged at first. Each ListView gets a header and a footer, both
     * inflated from footer_room_list. The header text shows while onHiddenChanged reloads, and the
     * footer text shows "load more" or "loading" while scrolling.
     */
    private void initView(LayoutInflater inflater) {
        View leftRoomView = inflater.inflate(R.layout.room_list_2, null);
        myCreateRoomView = inflater.inflate(R.layout.room_list_create, null);

        views.add(leftRoomView);
        // 设置标题
        titles.add(getActivity().getString(R.string.hst_canJoin));
        titles.add(getActivity().getString(R.string.hst_myCreate));

        //设置适配器
        vpRoomListAdapter = new RoomListViewPagerAdapter(views, titles);
        vpRoomList.setAdapter(vpRoomListAdapter);
        tlRoomTitle.setTabGravity(TabLayout.GRAVITY_FILL);
        tlRoomTitle.setTabMode(TabLayout.MODE_FIXED);
        // The tab indicator stays transparent while there is a single page. addMyCreateRoomView
        // gives it a visible color once the second page exists.
        tlRoomTitle.setSelectedTabIndicatorColor(getActivity().getResources().getColor(R.color.transparent));

        //将Tab与ViewPager绑定
        tlRoomTitle.setupWithViewPager(vpRoomList);


        // 获取
        lvRoomList = leftRoomView.findViewById(R.id.lv_room_list);
        lvMyRoomList = myCreateRoomView.findViewById(R.id.lv_my_room_list);
        refreshRoomListLayout = leftRoomView.findViewById(R.id.srl_room_list);
        refreshRoomListLayout.setColorSchemeColors(getResources().getColor(
                R.color.toolbarBackgroundColor));
        // Both pages use the id srl_room_list, but each lookup runs on a different inflated view,
        // so the two refresh layouts are separate objects.
        refreshMyRoomListLayout = myCreateRoomView.findViewById(R.id.srl_room_list);
        refreshMyRoomListLayout.setColorSchemeColors(getResources().getColor(R.color.toolbarBackgroundColor));
        llNoMeeting = leftRoomView.findViewById(R.id.ll_no_meeting);
        llMyRoomNoMeeting = myCreateRoomView.findViewById(R.id.ll_no_meeting);
        // 添加listview底部显示加载数据view
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_room_list, null);
        canJoinHeaderView = headerView.findViewById(R.id.tv_loading);
        canJoinHeaderView.setVisibility(View.GONE);
        // Headers and footers are added before setAdapter, which ListView required before API 19.
        // Passing false makes these rows not selectable.
        lvRoomList.addHeaderView(headerView, null, false);
        canJoinFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_room_list, null);
        tvCanJoinLoading = canJoinFooterView.findViewById(R.id.tv_loading);
        lvRoomList.addFooterView(canJoinFooterView, null, false);
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_room_list, null);
        myCreateHeaderView = headerView.findViewById(R.id.tv_loading);
        myCreateHeaderView.setVisibility(View.GONE);
        lvMyRoomList.addHeaderView(headerView, null, false);
        myCreateFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_room_list, null);
        tvMyCreateLoading = myCreateFooterView.findViewById(R.id.tv_loading);
        lvMyRoomList.addFooterView(myCreateFooterView, null, false);

        // 设置适配器
        lvRoomListAdapter = new RoomListListViewAdapter(getActivity(), RoomListManager.getRoomList());
        lvRoomList.setAdapter(lvRoomListAdapter);
        lvRoomListAdapter.notifyDataSetChanged();
        lvMyRoomListAdapter = new RoomListCreateItemAdapter(getActivity(), MyRoomListManager.getRoomList());
        lvMyRoomList.setAdapter(lvMyRoomListAdapter);
        lvMyRoomListAdapter.notifyDataSetChanged();
    }

    private void initListener() {
        // 设置刷新事件
        refreshRoomListLayout.setOnRefreshListener(() -> {
            cleanSearchView();
            requestRoomList();
            canJoinFooterView.setPadding(0, -canJoinFooterView.getHeight(), 0, 0);
        });
        refreshMyRoomListLayout.setOnRefreshListener(() -> {
            cleanSearchView();
            requestMyRoomList();
            myCreateFooterView.setPadding(0, -myCreateFooterView.getHeight(), 0, 0);

        });
        //listView 滑动加载更多
        lvRoomList.setOnScrollListener(roomListScrollListener);
        //listViw 点击事件
        lvRoomList.setOnItemClickListener(new RoomListItemOnclick());
        lvMyRoomList.setOnScrollListener(myRoomListScrollListener);
        lvMyRoomList.setOnItemClickListener(new RoomListItemOnclick());

        canJoinFooterView.setOnClickListener(null);
        myCreateFooterView.setOnClickListener(null);
        //listViewIte 菜单菜单栏拉动时禁止ViewPager 上下滑动
        lvMyRoomListAdapter.setMenuStateChangeListener(this);
        lvMyRoomListAdapter.setRoomItemClickListener(this);
    }

    private void initData() {
        // Created once here and reused by every showProductExpriresDialog call.
        productExpireDialog = new ProductExpireDialog(getActivity());
        roomSearchView.setOnClickSearch(this);
        roomSearchView.setOnClearSearch(this);
    }


    /**
     * 清除搜索框信息
     */
    private void cleanSearchView() {
        // Resetting isSearch lets load-more work again after a pull-to-refresh.
        isSearch = false;
        roomSearchView.clearInput();
        roomSearchView.clearFocus();
        AndroidUiHelper.hideKeyBoard(getActivity(), roomSearchView);
    }


    /**
     * onScroll sets enableLoading when the last row is visible, counting the header and footer
     * rows. When scrolling stops there, with no active search and no request in flight, the page
     * size grows by 15 and the list is requested again.
     */
    private AbsListView.OnScrollListener roomListScrollListener = new AbsListView.OnScrollListener() {
        private boolean enableLoading = false;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (!isSearch && scrollState == SCROLL_STATE_IDLE && enableLoading
                    && !isLoading) {
                isLoading = true;
                canJoinFooterView.setPadding(0, 0, 0, 0);
                tvCanJoinLoading.setText(getActivity().getString(R.string.hst_loading));
                // Worked example: on the first load-more, 15 becomes 30, and the request asks for
                // 30 rooms in total.
                canJoinPageSize = canJoinPageSize + 15;
                requestRoomList();
            } else if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                canJoinFooterView.setPadding(0, 0, 0, 0);
                tvCanJoinLoading.setText(getActivity().getString(R.string.hst_loadMore));
            } else if (scrollState == SCROLL_STATE_IDLE) {
                // An idle stop away from the bottom collapses the footer again.
                canJoinFooterView.setPadding(0, -canJoinFooterView.getHeight(), 0, 0);
            }
            // Runs on every scroll state change, so any scroll closes the keyboard opened by the
            // search box.
            AndroidUiHelper.hideKeyBoard(getActivity(), roomSearchView);
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {
            // totalItemCount includes the header and footer, so this is true only when the footer
            // row is in view. Example: rows 0 to 16 in view out of 17 means 0 + 17 == 17.
            if (firstVisibleItem + visibleItemCount == totalItemCount) {
                enableLoading = true;
            } else {
                enableLoading = false;
            }
        }
    };

    /**
     * Same logic as roomListScrollListener, applied to the created list and isLoadMyRoom. Its
     * first load-more raises 30 to 45.
     */
    private AbsListView.OnScrollListener myRoomListScrollListener = new AbsListView.OnScrollListener() {
        private boolean enableLoading = false;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

            if (!isSearch && scrollState == SCROLL_STATE_IDLE && enableLoading
                    && !isLoadMyRoom) {
                isLoadMyRoom = true;

                myCreateFooterView.setPadding(0, 0, 0, 0);
                tvMyCreateLoading.setText(getActivity().getString(R.string.hst_loading));
                myCreatePageSize = myCreatePageSize + 15;
                requestMyRoomList();
            } else if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                myCreateFooterView.setPadding(0, 0, 0, 0);
                tvMyCreateLoading.setText(getActivity().getString(R.string.hst_loadMore));
            } else if (scrollState == SCROLL_STATE_IDLE) {
                myCreateFooterView.setPadding(0, -canJoinFooterView.getHeight(), 0, 0);
            }
            AndroidUiHelper.hideKeyBoard(getActivity(), roomSearchView);
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {
            if (firstVisibleItem + visibleItemCount == totalItemCount) {
                enableLoading = true;
            } else {
                enableLoading = false;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        Logger.info(TAG, "onResume()");
        // 加载可参加会议列表
        requestRoomList();
        // 加载用户信息
        requestCurrentUserInfo();
        // checkGcAndCrashLogin runs only while the activity is alive and this fragment is not
        // hidden.
        if (getActivity() != null && !getActivity().isFinishing() && !isHidden()) {
            checkGcAndCrashLogin();
        }
    }

    /**
     * When the fragment is shown again, the joinable list is reloaded. The created list is
     * reloaded, with its header text shown, only when the pager adapter reports more than one
     * page.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            requestRoomList();
            if (vpRoomListAdapter != null && vpRoomListAdapter.getCount() > 1) {
                myCreateHeaderView.setVisibility(View.VISIBLE);
                requestMyRoomList();
            }
        }
    }

    /**
     * titles and views are cleared when the fragment is destroyed, not when its view is.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        titles.clear();
        views.clear();
    }

    private void requestRoomList() {
        HttpRequest httpRequest = new HttpRequest(getActivity());
        // Passes a null keyword and the current grown page size.
        httpRequest.getRoomListRequest(roomListCallback, null, canJoinPageSize);
    }

    private void requestCurrentUserInfo() {
        HttpRequest httpRequest = new HttpRequest(getActivity());
        httpRequest.getCurrentUserInfoRequest(getCurrentUserCallback);
    }

    /**
     * 获取提醒试用到期信息
     */
    private void expiredProductsRemind() {
        HttpRequest httpRequest = new HttpRequest(getActivity());
        httpRequest.requestExpiredProductRemind(expiredProductsCallback);
    }

    private void requestMyRoomList() {
        HttpRequest httpRequest = new HttpRequest(getActivity());
        httpRequest.myRoomListRequest(myRoomListCallback, myCreatePageSize);

    }

    /**
     * 列表为空时显示无会议界面
     */
    private void noMeetingRoom(LinearLayout linearLayout) {

        List<MeetingRoomInfo> roomList;
        if (linearLayout == llNoMeeting) {
            roomList = RoomListManager.getRoomList();
        } else {
            roomList = MyRoomListManager.getRoomList();
        }
        if (roomList.size() > 0) {
            linearLayout.setVisibility(View.INVISIBLE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clearAciton() {

        // Clearing the search reloads the list of the selected tab, using that tab's
        // current page size, so the filter is dropped.
        if (tlRoomTitle.getSelectedTabPosition() == 1) {

            HttpRequest httpRequest = new HttpRequest(getActivity());
            httpRequest.myRoomListRequest(myRoomListCallback, myCreatePageSize);

        } else {
            // This path passes an empty keyword, while requestRoomList passes null.
            new HttpRequest(getActivity()).getRoomListRequest(roomListCallback, "", canJoinPageSize);
        }
        roomSearchView.clearFocus();
        AndroidUiHelper.hideKeyBoard(getActivity(), roomSearchView);
        isSearch = false;
    }

    @Override
    public void searchAciton(String param) {
        if (param.isEmpty()) {
            roomSearchView.setIvClearVisiable(View.INVISIBLE);
        } else {
            roomSearchView.setIvClearVisiable(View.VISIBLE);
            isSearch = true;
        }

        // The selected tab is read only if the TabLayout has child views; if it has none, the
        // joinable search is sent.
        if (tlRoomTitle.getChildCount() > 0) {

            int index = tlRoomTitle.getSelectedTabPosition();
            if (index == 1) {
                // Lowercased with the default locale, so the query "Ab" becomes "ab" before it is
                // matched against the pinyin of each room name and against the name itself.
                String keyword = param.toLowerCase(Locale.getDefault());

                List<MeetingRoomInfo> modelList = MyRoomListManager.getRoomList();
                int size = modelList.size();
                List<MeetingRoomInfo> productModels = new ArrayList<>(size);

                for (int i = 0; i < size; i++) {
                    MeetingRoomInfo meetingRoomInfo = modelList.get(i);
                    String nickName = meetingRoomInfo.getRoomName();
                    if (TextUtils.isEmpty(nickName)) {
                        nickName = meetingRoomInfo.getRoomName();
                    }

                    if (StringUtils.getPingYin(nickName).contains(keyword)
                            || nickName.contains(keyword)) {
                        productModels.add(meetingRoomInfo);
                    }
                }
                // Only the adapter's data is swapped. The next HANDLER_MSG_MY_ROOM_LIST puts the
                // full stored list back.
                lvMyRoomListAdapter.updateData(productModels);
                lvMyRoomListAdapter.notifyDataSetChanged();
            } else {
                HttpRequest httpRequest = new HttpRequest(getActivity());
                // The reply goes through roomListCallback, so it reaches RoomListManager.addAll
                // like any list reply.
                httpRequest.getRoomListRequest(roomListCallback, param, 100);
            }
        } else {
            HttpRequest httpRequest = new HttpRequest(getActivity());
            httpRequest.getRoomListRequest(roomListCallback, param, 100);
        }

    }

    @Override
    public void onDeleteClick(final int position) {
        DoubleButtonDialog.initInstance(getActivity())
                .setTitle(getString(R.string.hst_login_tip))
                .setContentData(String.format(getString(R.string.hst_delete_room), lvMyRoomListAdapter.getItem(position).getRoomName()))
                .setLeftButtonText(getString(R.string.hst_cancel))
                .setLeftButtonColor(getActivity().getResources().getColor(R.color.textcolor_28282d))
                .setRightButtonText(getString(R.string.hst_sure))
                .setRightButtonColor(getActivity().getResources().getColor(R.color.textcolor_f05b5b))
                .setListener(new DoubleButtonDialog.IOnClickListener() {
                    @Override
                    public void leftButtonClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void rightButtonClick(Dialog dialog) {
                        // The position is checked again at confirm time because a refresh or
                        // search can change the adapter data while the dialog is open.
                        if (lvMyRoomListAdapter.getCount() > position && lvMyRoomListAdapter.getItem(position) != null) {
                            // Must come before deleteRoom, because deleteCallback removes whatever
                            // room was recorded here.
                            MyRoomListManager.setDeleteTempInfo(lvMyRoomListAdapter.getItem(position));
                            deleteRoom(lvMyRoomListAdapter.getItem(position).getRoomId());
                        } else {
                            ToastUtils.shortToast(R.string.hst_delete_fail);
                        }

                        dialog.dismiss();
                    }
                }).openTimer(false).openVibrator(false).initShow();
    }

    @Override
    public void onEditeClick(int position) {
        startEditRoomActivity(lvMyRoomListAdapter.getItem(position).getRoomId());
    }

    @Override
    public void onShareClick(int position) {
        requestRoomInfo(lvMyRoomListAdapter.getItem(position).getRoomId());
    }

    private void requestRoomInfo(long id) {
        HttpRequest httpRequest = new HttpRequest(getActivity());
        httpRequest.roomInfoRequest(id, roomInfoRequestCallback);
    }

    @Override
    public void onStateChange(final boolean isShow) {
        if (vpRoomList != null) {
            if (isShow) {
                vpRoomList.setScanScroll(false);

            } else {
                vpRoomList.setScanScroll(true);
            }
        }
    }

    /**
     * 分享
     */
    private void doInvite(MeetingRoomInfo data) {

        if (data == null || TextUtils.isEmpty(data.getRegUserAttendURL())) {
            return;
        }

        String url;
        // Verify mode 3 selects the non-registered URL; every other mode selects the registered
        // one.
        if (data.getVerifyMode() == 3) {
            url = data.getNonRegUserAttendURL();
        } else {
            url = data.getRegUserAttendURL();
        }

        String content = getString(R.string.hst_invite_msg) + url;

        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
        share_intent.putExtra(Intent.EXTRA_TEXT, content);
        share_intent.setType("text/plain");//设置分享内容的类型

        // Wrapping the intent in a chooser lets the user pick the app that receives the text.
        share_intent = Intent.createChooser(share_intent, getString(R.string.hst_share_to));
        startActivity(share_intent);
    }

    /**
     * 删除房间
     *
     * @param roomId 房间ID
     */
    private void deleteRoom(long roomId) {
        HttpRequest httpRequest = new HttpRequest(getActivity());
        httpRequest.deleteRoom(roomId, deleteCallback);
    }

    /**
     * 跳转到 CreateMeetingActivity 编辑房间
     */
    private void startEditRoomActivity(Long roomId) {
        Intent intent = new Intent(getActivity(), CreateMeetingActivity.class);
        intent.putExtra("roomId", roomId);
        intent.setAction("INTENT_EDIT_ROOM");
        startActivity(intent);
        // overridePendingTransition is called right after startActivity so it applies to this
        // launch.
        getActivity().overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
    }


    /**
     * For levels "1" and "2", shows the tabs, adds the created page, loads its list, checks
     * product expiry and shows the create button; any other level hides the tab strip. A null user
     * or empty level returns with the UI unchanged. This runs after every user reply, so these
     * steps repeat on each resume.
     */
    private void dealCurrentUserInfo() {
        CurrentUserInfo currentUserInfo = GlobalData.getCurrentUserInfo();
        if (currentUserInfo == null) {
            return;
        }

        String userLevel = currentUserInfo.getUserLevel();
        if (TextUtils.isEmpty(userLevel)) {
            return;
        }

        if (userLevel.equals("2") || userLevel.equals("1")) {
            tlRoomTitle.setVisibility(View.VISIBLE);
            addMyCreateRoomView();
            requestMyRoomList();
            expiredProductsRemind();
            changeActivityUi();
        } else {
            tlRoomTitle.setVisibility(View.GONE);
        }
    }

    /**
     * 添加我创建房间界面
     */
    private void addMyCreateRoomView() {
        for (View view : views) {
            if (view == myCreateRoomView) {
                return;
            }
        }
        tlRoomTitle.setSelectedTabIndicatorColor(getActivity().getResources().getColor(R.color.textcolor_3290f6));
        views.add(myCreateRoomView);
        vpRoomListAdapter.notifyDataSetChanged();
    }

    /**
     * 展示体验过期提醒
     */
    private void showProductExpriresDialog() {
        ProductInfo productInfo = GlobalData.getProductInfo();
        if (productInfo == null) {
            return;
        }
        String remindInfo = productInfo.getRemindInfo();
        if (TextUtils.isEmpty(remindInfo)) {
            return;
        }
        productExpireDialog.setContent(remindInfo);
        productExpireDialog.show();
    }


    /**
     * 修改界面
     */
    private void changeActivityUi() {
        ((RoomListActivity) getActivity()).getBtnCreateMeeting().setVisibility(View.VISIBLE);
    }

    /**
     * Holds the fragment through a WeakReference, so queued messages do not keep it alive. A
     * message is dropped when the fragment has been collected or is detached from its activity.
     */
    private static class UIHandler extends Handler {
        private WeakReference<RoomListFragment> weakReference;

        public UIHandler(RoomListFragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            final RoomListFragment fragment = weakReference.get();
            if (fragment == null || fragment.getActivity() == null) {
                return;
            }
            if (msg.what == HANDLER_MSG_REFRESH_ROOM_LIST) {
                // 刷新房间界面
                RoomListJson gsonCommon = (RoomListJson) msg.obj;
                if (gsonCommon != null) {
                    List<MeetingRoomInfo> meetingRoomInfos = gsonCommon.getRoomList();
                    // addAll receives the parsed rooms, and the adapter is then refilled from the
                    // manager's list, not from the reply.
                    RoomListManager.addAll(meetingRoomInfos);
                }
                fragment.lvRoomListAdapter.updateData(RoomListManager.getRoomList());
                fragment.lvRoomListAdapter.notifyDataSetChanged();
                fragment.noMeetingRoom(fragment.llNoMeeting);
                fragment.refreshRoomListLayout.setRefreshing(false);
                fragment.canJoinHeaderView.setVisibility(View.GONE);
                // Height is 0 before the footer is laid out, and padding by 0 would not collapse
                // it, so the padding is applied only after layout.
                if (fragment.canJoinFooterView.getHeight() > 0) {
                    fragment.canJoinFooterView.setPadding(0, -fragment.canJoinFooterView.getHeight(), 0, 0);
                }
                fragment.isLoading = false;
            } else if (msg.what == HANDLER_MSG_CURRENT_USER_INFO) {
                fragment.dealCurrentUserInfo();
            } else if (msg.what == HANDLER_MSG_MY_ROOM_LIST) {
                RoomListJson gsonCommon = (RoomListJson) msg.obj;
                if (gsonCommon != null) {
                    List<MeetingRoomInfo> meetingRoomInfos = gsonCommon.getRoomList();
                    MyRoomListManager.addAll(meetingRoomInfos);
                }
                fragment.lvMyRoomListAdapter.updateData(MyRoomListManager.getRoomList());
                fragment.lvMyRoomListAdapter.notifyDataSetChanged();
                fragment.noMeetingRoom(fragment.llMyRoomNoMeeting);
                fragment.refreshMyRoomListLayout.setRefreshing(false);
                fragment.myCreateHeaderView.setVisibility(View.GONE);
                if (fragment.myCreateFooterView.getHeight() > 0) {
                    fragment.myCreateFooterView.setPadding(0, -fragment.myCreateFooterView.getHeight(), 0, 0);
                }
                fragment.isLoadMyRoom = false;
            } else if (msg.what == HANDLER_MSG_PRODUCT_EXPRIRES) {
                // 检查房间是否剩余体验时间
                fragment.showProductExpriresDialog();

            } else if (msg.what == HANDLER_MSG_REQUEST_ROOM_LIST_FAIL) {
                // The failure code does not say which list failed, so both pages' spinners,
                // headers and footers are reset.
                fragment.refreshRoomListLayout.setRefreshing(false);
                fragment.refreshMyRoomListLayout.setRefreshing(false);
                fragment.canJoinHeaderView.setVisibility(View.GONE);
                fragment.myCreateHeaderView.setVisibility(View.GONE);
                if (fragment.canJoinFooterView.getHeight() > 0) {
                    fragment.canJoinFooterView.setPadding(0, -fragment.canJoinFooterView.getHeight(), 0, 0);
                }
                if (fragment.myCreateFooterView.getHeight() > 0) {
                    fragment.myCreateFooterView.setPadding(0, -fragment.myCreateFooterView.getHeight(), 0, 0);
                }
                ToastUtils.shortToast(fragment.getActivity().getString(R.string.hst_netError));
            } else if (msg.what == 2001) {
                ToastUtils.shortToast(fragment.getActivity().getString(R.string.hst_netError));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.info(TAG, "onActivityResult() requestCode=" + requestCode + " resultCode=" + resultCode);
        // Only request code 1 is handled: a password error makes the activity exit the room list,
        // and a server connection failure shows a network-error toast.
        if (requestCode == 1 && resultCode == LoginConstant.USER_PASSWORD_ERROR) {
            ((RoomListActivity) getActivity()).exitRoomList(false);
        } else if (requestCode == 1 && resultCode == LoginConstant.CONNECT_SERVER_FAIL) {
            ToastUtils.shortToast(getActivity().getString(R.string.hst_netError));
        }
    }

    @Override
    protected boolean isUserLoginNormal() {
        // The login counts as normal whenever GlobalData holds login info.
        return GlobalData.getHttpLoginInfo() != null;
    }
}
