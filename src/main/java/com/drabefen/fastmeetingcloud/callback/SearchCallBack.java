package com.drabefen.fastmeetingcloud.callback;

/** SearchView: search for the typed keyword. */
public interface SearchCallBack {
    void searchAciton(String keyword);
}
