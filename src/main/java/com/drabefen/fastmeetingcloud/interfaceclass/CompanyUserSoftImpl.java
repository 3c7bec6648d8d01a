/*
 * Filters CompanyUserInfo entries by display name and sorts the result with CompanyUserComparator,
 * for use by BaseSoftUtils.
 */
package com.drabefen.fastmeetingcloud.interfaceclass;

import android.app.Activity;
import android.text.TextUtils;

import com.drabefen.fastmeetingcloud.domain.CompanyUserComparator;
import com.drabefen.log.Logger;
import com.drabefen.manager.beans.CompanyUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 模块功能简述：搜索工具 用户
 */
public class CompanyUserSoftImpl extends BaseSoftUtils<CompanyUserInfo> {

    public CompanyUserSoftImpl(Activity context) {
        super(context);
    }

    public List<CompanyUserInfo> findKeyWordUsers(List<CompanyUserInfo> list, String keywords) {
        List<CompanyUserInfo> userList = new ArrayList<>();

        // 筛选出包含关键字的用户
        if (!TextUtils.isEmpty(keywords)) {
            for (CompanyUserInfo userInfo : list) {
                // 根据关键字筛选用户
                if (userInfo.getDisplayName().toLowerCase().contains(keywords)) {
                    userList.add(userInfo);
                }
            }
        } else {
            // An empty keyword copies the whole input into a new list.
            userList.addAll(list);
        }

        return userList;
    }

    public List<CompanyUserInfo> sortUserList(List<CompanyUserInfo> list, boolean ifSortUserName) {
        // Lists with more than 500 entries are returned unsorted: 501 entries skip sorting, while
        // 500 are sorted.
        if (list != null && list.size() > 500) {
            return list;
        }

        try {
            // Sorts in place; an exception from the comparator is logged and the list is returned
            // in whatever order it had reached.
            Collections.sort(list, new CompanyUserComparator());
        } catch (Exception e) {
            Logger.info("crash", e.getMessage());
        }

        return list;
    }
}
