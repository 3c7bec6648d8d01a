/*
 * Holds the logged-in user's session for the whole process in one eagerly created singleton: user
 * info, two cookies, the current grid and grid list, and the street and community ids. The
 * constructor restores these values from the preference store named by SP_NAME through Gson. After
 * a login, saveUserInfo replaces them, posts the changes to LiveData and then hands the writes
 * back to ScheduleHelper. Refreshed user info arrives through UserRepository's LiveData, which
 * this object observes with itself as lifecycle owner, and saveRefreshedUserInfo merges it. Most
 * getters return null unless isLogin holds, which needs both user info and a non-empty cookie.
 */
package com.caldedex.android.daliandong.utils;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldedex.android.daliandong.network.vo.UserInfo;
import com.caldedex.android.daliandong.repository.UserRepository;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 用于管理用户操作
 */
public final class UserCenter implements LifecycleOwner {

    private static final String TAG = "UserCenter -> ";

    private static final String SP_NAME = "user";

    private static final String SP_KEY_USER_INFO = "user_info";
    private static final String SP_KEY_COOKIE = "user_cookie";
    private static final String SP_KEY_CIS_COOKIE = "user_cookie_for_cis";
    private static final String SP_KEY_CURRENT_GRID = "current_grid";
    private static final String SP_KEY_GRID_LIST = "grid_list";

    private static final String SP_KEY_COMMUNITY_ID = "current_community_id";
    private static final String SP_KEY_STREET_ID = "current_street_id";

    /**
     * The instance is created when the class initializes, so the stored session is loaded on the
     * first use of UserCenter.
     */
    private static final UserCenter INSTANCE = new UserCenter();

    //登录信息
    private MutableLiveData<UserInfo.UserinfoBean> userinfoLiveData = new MutableLiveData<>();
    //格子信息
    private MutableLiveData<UserInfo.GirdBean> currentGridLiveData = new MutableLiveData<>();

    private SPUtils spUtils = SPUtils.getInstance(SP_NAME);

    private UserRepository userRepository = new UserRepository();

    /**
     * These fields hold the in-memory session, and the getters read them rather than the
     * preference store.
     */
    private UserInfo.UserinfoBean userInfo;
    private String cookie;
    private String cookieForCis;
    private UserInfo.GirdBean currentGrid;
    private List<UserInfo.GirdBean> gridList;
    private String currentcommunityid;//社区id
    private String currentstreetid;//街道id

    public String getCurrentstreetid() {
        return currentstreetid;
    }

    public String getCurrentcommunityid() {
        return currentcommunityid;
    }

    private UserCenter() {
        // The refresh observer is registered before loading, so it is in place even if the restore
        // below throws.
        observeUserInfoRefreshResult();
        try {
            Gson gson = new Gson();

            //获取登录信息
            userInfo = gson.fromJson(spUtils.getString(SP_KEY_USER_INFO), UserInfo.UserinfoBean.class);
            cookie = spUtils.getString(SP_KEY_COOKIE);
            cookieForCis = spUtils.getString(SP_KEY_CIS_COOKIE);
            // A TypeToken carries the generic List type, which a plain class literal cannot, so
            // Gson builds GirdBean elements instead of maps.
            gridList = gson.fromJson(spUtils.getString(SP_KEY_GRID_LIST), new TypeToken<List<UserInfo.GirdBean>>() {
            }.getType());
            currentGrid = gson.fromJson(spUtils.getString(SP_KEY_CURRENT_GRID), UserInfo.GirdBean.class);

            //更新数据
            userinfoLiveData.postValue(userInfo);
            // postValue delivers to observers on the main thread, so the constructor may run on
            // any thread.
            currentGridLiveData.postValue(currentGrid);
            currentstreetid = spUtils.getString(SP_KEY_STREET_ID);
            currentcommunityid = spUtils.getString(SP_KEY_COMMUNITY_ID);
        } catch (Exception e) {
            // A failure at any step leaves that field and every later one at null; the user still
            // counts as logged in only if both userInfo and cookie loaded before the failure.
            Log.w(TAG, "Failed to load userInfo");
        }
    }

    private void observeUserInfoRefreshResult() {
        // The owner's lifecycle is reported as RESUMED, so this observer is active at once.
        userRepository.getUserInfoRefreshResult().getLiveData().observe(this, refreshedResult -> {
            // A failed or null result is ignored, and the current user info stays unchanged.
            if (refreshedResult != null && refreshedResult.isSuccess()) {
                saveRefreshedUserInfo(refreshedResult.getData());
            } else {
                //更新刷新信息失败不做其他处理
            }
        });
    }

    public static UserCenter get() {
        return INSTANCE;
    }

    public boolean isLogin() {
        // Both parts are needed: a stored user with an empty cookie counts as logged out.
        return userInfo != null && !TextUtils.isEmpty(cookie);
    }

    public void logout() {
        userInfo = null;
        userinfoLiveData.postValue(null);
        cookie = null;
        cookieForCis = null;
        // Only the user-info entry is removed from storage; the grid, grid list and ids stay set,
        // but the login-checked getters return null because isLogin now fails.
        ScheduleHelper.getInstance().execute(() -> spUtils.remove(SP_KEY_USER_INFO));
    }

    public UserInfo.UserinfoBean getUserInfo() {
        return isLogin() ? userInfo : null;
    }

    public String getId() {
        return isLogin() && userInfo != null ? userInfo.getId() : null;
    }

    public String getUserId() {
        return isLogin() && userInfo != null ? userInfo.getUserId() : null;
    }

    public LiveData<UserInfo.UserinfoBean> getUserInfoLiveData() {
        return userinfoLiveData;
    }

    public String getCookie() {
        return isLogin() ? cookie : null;
    }

    public String getCookieForCis() {
        return isLogin() ? cookieForCis : null;
    }

    //获取当前的grid
    public UserInfo.GirdBean getGird() {

        //数据都加上isLogin的验证
        return isLogin() ? currentGrid : null;
    }

    public void setGrid(UserInfo.GirdBean grid) {
        this.currentGrid = grid;
        // This updates memory and observers only; the new grid is not written to the store, so a
        // restart restores the grid saved at login.
        currentGridLiveData.postValue(grid);
    }

    public MutableLiveData<UserInfo.GirdBean> getGirdLiveData() {
        return currentGridLiveData;
    }

    //加上验证
    public List<UserInfo.GirdBean> getGridList() {
        return isLogin() ? gridList : null;
    }

    /**
     * 保存用户登录信息
     */
    public void saveUserInfo(UserInfo loginResponse) {
        // Each check returns before any field changes, so an incomplete response leaves the
        // previous session intact.
        if (loginResponse == null) {
            Log.w(TAG, "Failed to saveUserInfo, because of null userInfo");
            return;
        }
        String cookie = loginResponse.getCookie();
        if (TextUtils.isEmpty(cookie)) {
            Log.w(TAG, "Failed to saveUserInfo, because of empty cookie");
            return;
        }
        String cookieForCis = loginResponse.getCookieForCis();
        if (TextUtils.isEmpty(cookieForCis)) {
            Log.w(TAG, "Failed to saveUserInfo, because of empty cookieForCis");
            return;
        }

        List<UserInfo.UserinfoBean> userinfo = loginResponse.getUserinfo();

        if (userinfo == null || userinfo.size() == 0) {
            Log.w(TAG, "Failed to saveUserInfo, because of empty userInfo list");
            return;
        }

        //登录成功赋值当前界面
        userInfo = userinfo.get(0);
        // The first entry of the user info list becomes the session user, and both cookies come
        // from the response that was just validated.
        this.cookie = loginResponse.getCookie();
        this.cookieForCis = loginResponse.getCookieForCis();
        // The grid is taken from the response's gird list when that list is non-empty, and
        // otherwise from its grid list.
        currentGrid = getCurrentGrid(loginResponse);
        gridList = loginResponse.getGridList();
        currentcommunityid = loginResponse.getCurrentcommunityid();
        currentstreetid = loginResponse.getCurrentstreetid();

        //改变数据
        userinfoLiveData.postValue(userInfo);
        currentGridLiveData.postValue(currentGrid);

        //放入缓存
        ScheduleHelper.getInstance().execute(() -> {
            // The lambda reads the fields when it runs, not when it is scheduled, so any change
            // made before then is what gets written; cookie and cookieForCis here are the local
            // variables.
            spUtils.put(SP_KEY_USER_INFO, new Gson().toJson(userInfo));
            spUtils.put(SP_KEY_COOKIE, cookie);
            spUtils.put(SP_KEY_CIS_COOKIE, cookieForCis);
            spUtils.put(SP_KEY_CURRENT_GRID, new Gson().toJson(currentGrid));
            spUtils.put(SP_KEY_GRID_LIST, new Gson().toJson(gridList));
            spUtils.put(SP_KEY_COMMUNITY_ID, currentcommunityid);
            spUtils.put(SP_KEY_STREET_ID, currentstreetid);
        });
    }

    public void refreshUserInfo() {
        // The result arrives later through the repository LiveData observed in the constructor,
        // not as a return value.
        userRepository.refreshUserInfo();
    }

    public void saveRefreshedUserInfo(UserInfo.Refreshed refreshedInfo) {
        if (!isLogin()) {
            Log.w(TAG, "Failed to saveUserInfo, because of logout status");
            return;
        }
        if (refreshedInfo == null) {
            Log.w(TAG, "Failed to saveUserInfo, because of null RefreshedUserInfo");
            return;
        }
        if (refreshedInfo.item == null) {
            Log.w(TAG, "Failed to saveUserInfo, because of null RefreshedUserInfo.Item");
            return;
        }
        // userInfo is non-null here because isLogin passed.
        UserInfo.Refreshed last = userInfo.refreshedInfo;
        // Duplicates are detected by hashCode only, and when there is no earlier refreshed info
        // the new one is compared against 0.
        if (refreshedInfo.hashCode() == (last == null ? 0 : last.hashCode())) {
            Log.w(TAG, "Failed to saveUserInfo, because of the same object.");
            return;
        }
        // The refreshed data is stored inside userInfo, so it is saved as part of the user-info
        // JSON and reloaded with it.
        userInfo.refreshedInfo = refreshedInfo;

        //推送
        userinfoLiveData.postValue(userInfo);
        //存入缓存
        ScheduleHelper.getInstance().execute(() -> {
            spUtils.put(SP_KEY_USER_INFO, new Gson().toJson(userInfo));
        });
    }

    //获取当前的格子
    private UserInfo.GirdBean getCurrentGrid(UserInfo loginResponse) {
        // The gird list takes priority and the grid list is the fallback; null means neither list
        // has an entry.
        List<UserInfo.GirdBean> grid = loginResponse.getGird();
        if (grid != null && grid.size() > 0) {
            return grid.get(0);
        }

        List<UserInfo.GirdBean> gridList = loginResponse.getGridList();
        if (gridList != null && gridList.size() > 0) {
            return gridList.get(0);
        }

        return null;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        // A new registry marked RESUMED is built on each call, so any observer bound to this owner
        // stays active.
        LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
        lifecycleRegistry.markState(Lifecycle.State.RESUMED);
        return lifecycleRegistry;
    }

    /**
     * 根据部门类型判断是否是领导
     */
    public boolean isLeader(UserInfo loginResponse) {
        // The first user info entry's dept type is checked against 5, 7, 8 and 81, so the response
        // must hold at least one entry.
        return "5".equals(loginResponse.getUserinfo().get(0).getDeptType()) || "7".equals(loginResponse.getUserinfo().get(0).getDeptType()) || "8".equals(loginResponse.getUserinfo().get(0).getDeptType()) || "81".equals(loginResponse.getUserinfo().get(0).getDeptType());
    }

    public boolean isLeader() {
        // The same codes are checked against the current session user, which getUserInfo returns
        // only while logged in.
        return "5".equals(get().getUserInfo().getDeptType()) || "7".equals(get().getUserInfo().getDeptType()) || "8".equals(get().getUserInfo().getDeptType()) || "81".equals(get().getUserInfo().getDeptType());
    }
}
