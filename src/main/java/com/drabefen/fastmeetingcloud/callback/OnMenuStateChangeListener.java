package com.drabefen.fastmeetingcloud.callback;

/** SwipeMenuLayout: the row's menu was opened (true) or closed (false). */
public interface OnMenuStateChangeListener {
    void onStateChange(boolean isShow);
}
