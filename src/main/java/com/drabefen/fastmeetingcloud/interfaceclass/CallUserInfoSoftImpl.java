/*
 * Filters and sorts phone-meeting contacts for the search box. findKeyWordUsers returns a new list
 * of the contacts whose lower-cased nickname contains the keyword, or a copy of the whole list
 * when the keyword is empty. sortUserList orders a list in place with CallUserComparator.
 */
package com.drabefen.fastmeetingcloud.interfaceclass;

import android.app.Activity;
import android.text.TextUtils;

import com.drabefen.fastmeetingcloud.domain.CallUserComparator;
import com.drabefen.log.Logger;
import com.drabefen.nativeapi.adaptor.CallUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 模块功能简述：搜索工具 电话会议联系人
 */
public class CallUserInfoSoftImpl extends BaseSoftUtils<CallUserInfo> {

    public CallUserInfoSoftImpl(Activity context) {
        super(context);
    }

    public List<CallUserInfo> findKeyWordUsers(List<CallUserInfo> list, String keywords) {
        // A fresh list is returned even when nothing is filtered, so callers may change it without
        // touching the input.
        List<CallUserInfo> userList = new ArrayList<>();

        // 筛选出包含关键字的用户
        if (!TextUtils.isEmpty(keywords)) {
            for (CallUserInfo userInfo : list) {
                // 根据关键字筛选用户
                if (userInfo.userNickname.toLowerCase().contains(keywords)) {
                    userList.add(userInfo);
                }
            }
        } else {
            userList.addAll(list);
        }

        return userList;
    }

    public List<CallUserInfo> sortUserList(List<CallUserInfo> list, boolean ifSortUserName) {
        // Lists of more than 500 entries are returned unsorted, in their input order.
        if (list != null && list.size() > 500) {
            return list;
        }

        // Sorting changes and returns the same list. If the comparator throws, the error is logged
        // and the list is returned as it then stands.
        try {
            Collections.sort(list, new CallUserComparator());
        } catch (Exception e) {
            Logger.info("crash", e.getMessage());
        }

        return list;
    }
}
