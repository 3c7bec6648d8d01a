/*
 * Pairs an int image value and a name with an optional unread-count text, set through two
 * constructors and plain accessors.
 */
package com.caldedex.android.daliandong.network.vo;

public class FuncItemBean {

    private int imgPath;
    private String funcName;
    /**
     * Kept as a String, not a number, so any arithmetic on it needs parsing by the caller.
     */
    private String funcUnreadCount;

    /**
     * Leaves funcUnreadCount null; there is no no-argument constructor, so the image value and
     * name must always be supplied.
     */
    public FuncItemBean(int imgPath, String funcName) {
        this.imgPath = imgPath;
        this.funcName = funcName;
    }

    public FuncItemBean(int imgPath, String funcName, String funcUnreadCount) {
        this.imgPath = imgPath;
        this.funcName = funcName;
        this.funcUnreadCount = funcUnreadCount;
    }

    public int getImgPath() {
        return imgPath;
    }

    public void setImgPath(int imgPath) {
        this.imgPath = imgPath;
    }

    public String getFuncName() {
        return funcName;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public String getFuncUnreadCount() {
        return funcUnreadCount;
    }

    public void setFuncUnreadCount(String funcUnreadCount) {
        this.funcUnreadCount = funcUnreadCount;
    }
}
