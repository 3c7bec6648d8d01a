package com.drabefen.fastmeetingcloud.callback;

/** SearchView: the clear button emptied the search box. */
public interface ClearCallBack {
    /**
     * No keyword is passed. The box is already empty when this is called.
     */
    void clearAciton();
}
