/*
 * Filters and sorts a list by keyword on a background handler and hands the result to a
 * SoftListListener through the UI handler, with subclasses supplying findKeyWordUsers and
 * sortUserList. Two runnables share the fields, one for search clicks and one for state changes,
 * so repeated state-change requests replace each other while a search click cancels both. sortList
 * must be set through setSortList before any run delivers a result.
 */
package com.drabefen.fastmeetingcloud.interfaceclass;

import android.app.Activity;

import com.drabefen.manager.interfaceclass.BackgroundHandler;
import com.drabefen.manager.interfaceclass.BaseUiHandler;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 模块功能简述：搜索工具类
 */
public abstract class BaseSoftUtils<T> {

    /**
     * Passed to the listener with each result; it is read on the UI thread at delivery, so it
     * reflects the latest call rather than the one that queued the run.
     */
    private boolean isSearch = false;

    private SoftListListener<T> softListListener;

    /**
     * 排序好的用户列表
     */
    private List<T> sortList;

    /**
     * 搜索关键字
     */
    private volatile String keyword;
    /**
     * 在后台线程执行搜索与排序的handler
     */
    private volatile BackgroundHandler backgroundHandler;

    /**
     * 用户排序ui线程中刷新列表handler
     */
    private volatile BaseUiHandler uiHandler;
    private Activity activity;

    BaseSoftUtils(Activity context) {
        activity = context;
        // Handlers are created once per instance; the UI handler holds the activity only through a
        // WeakReference.
        createHandler();
    }

    /**
     * The runnables are fixed instances so that removeCallbacks can find and cancel pending posts.
     */
    private BaseSoftUtils.SearchAndSortKeywordUsersRunnable keywordUsersStateChangeRunnable = new BaseSoftUtils.SearchAndSortKeywordUsersRunnable(false);
    private BaseSoftUtils.SearchAndSortKeywordUsersRunnable keywordUsersSearchClickRunnable = new BaseSoftUtils.SearchAndSortKeywordUsersRunnable(true);

    private void createHandler() {
        if (backgroundHandler == null) {
            backgroundHandler = BackgroundHandler.newInstance();
            uiHandler = new BaseUiHandler(new WeakReference<>(activity));
        }
    }

    /**
     * 设置刷新数据事件
     */
    public void setListListener(SoftListListener<T> listener) {
        softListListener = listener;
    }

    public void setSortList(List<T> list) {
        sortList = list;
    }

    /**
     * 根据关键字搜索与排序用户 将点击搜索和状态变化触发的操作分开
     *
     * @param keyword       账号/关键字
     * @param delay         推送延迟
     * @param isSearchClick 是否由点击搜索触发的事件
     */
    public void searchAndSortKeywordUsers(String keyword, long delay, boolean isSearchClick) {
        // keyword must be non-null; it is lowercased once here, so subclasses compare against
        // lowercase text.
        this.keyword = keyword.toLowerCase();
        isSearch = true;
        // backgroundHandler为null则不能推送操作
        if (backgroundHandler == null) {
            return;
        }
        // 推送点击搜索的事件
        if (isSearchClick) {
            // A search click cancels both kinds of pending work and posts itself, so only the
            // newest request runs.
            backgroundHandler.removeCallbacks(keywordUsersSearchClickRunnable);
            backgroundHandler.removeCallbacks(keywordUsersStateChangeRunnable);
            backgroundHandler.postDelayed(keywordUsersSearchClickRunnable, delay);
        } else {//推送状态变化的事件
            // A state change replaces only an earlier pending state change and leaves a queued
            // search click in place.
            backgroundHandler.removeCallbacks(keywordUsersStateChangeRunnable);
            backgroundHandler.postDelayed(keywordUsersStateChangeRunnable, delay);
        }
    }

    /**
     * 没有搜索文字 列表显示全部用户
     */
    public void soft() {
        // An empty keyword makes the filter keep the whole list; the run is posted after 100 ms.
        keyword = "";
        isSearch = false;

        if (backgroundHandler == null) {
            return;
        }
        backgroundHandler.removeCallbacks(keywordUsersSearchClickRunnable);
        backgroundHandler.removeCallbacks(keywordUsersStateChangeRunnable);
        backgroundHandler.postDelayed(keywordUsersSearchClickRunnable, 100);
    }

    /**
     * 用户数在200以内按用户名称排序
     *
     * @return true 按用户名称排序
     */
    private boolean isSortUserName() {
        // For example, 150 entries give true and 200 give false.
        return sortList.size() < 200;
    }

    /**
     * 刷新用户状态。
     */
    private class SearchAndSortKeywordUsersRunnable implements Runnable {
        boolean isClickSearch;

        SearchAndSortKeywordUsersRunnable(boolean isClickSearch) {
            this.isClickSearch = isClickSearch;
        }

        @Override
        public void run() {
            // 先取到局部变量，避免其他线程修改
            BaseUiHandler handler = uiHandler;
            String key = keyword;
            // With no list or an empty list nothing is delivered, so the listener keeps its
            // previous contents.
            if (handler == null || key == null || sortList == null || sortList.isEmpty()) {
                return;
            }
            boolean ifSortUserName = isSortUserName();
            // 存放筛选之后的用户列表
            final List<T> sortKeywordUsers = getSortKeywordUsers(sortList, key, ifSortUserName);
            // 通知在ui线程中刷新
            handler.postEx(new BaseUiHandler.UiRunnable() {
                @Override
                public void runOnUiThread() {
                    // softListListener is read here on the UI thread, so it must be set before a
                    // run completes.
                    softListListener.refreshUserList(sortKeywordUsers, isSearch);
                }
            });
        }
    }

    /**
     * 筛选关键字用户列表 并排序
     *
     * @param sortList       list
     * @param keywords       关键字
     * @param ifSortUserName true userName
     * @return sortList
     */
    private List<T> getSortKeywordUsers(List<T> sortList, String keywords, boolean ifSortUserName) {
        List<T> list = findKeyWordUsers(sortList, keywords);
        return sortUserList(list, ifSortUserName);
    }

    /**
     * 筛选关键字用户列表
     */
    public abstract List<T> findKeyWordUsers(List<T> list, String keywords);

    /**
     * 对用户列表排序
     * ifSortUserName为true时按用户名称排序
     *
     * @param userList userList
     * @return userList
     */
    public abstract List<T> sortUserList(List<T> userList, boolean ifSortUserName);

    public interface SoftListListener<T> {
        void refreshUserList(List<T> userList, boolean isSearch);
    }
}
