/*
 * Callback for a user-state query; the default body ignores the result.
 */
package com.drabefen.nativeapi.interfaces;

import com.drabefen.nativeapi.adaptor.OnlineUserInfo;

public interface OnlineUserStateNotify {

    /**
     * 查询用户状态回调
     */
    default void onQueryUserStateCallBack(boolean state, OnlineUserInfo onlineResult){}

}
