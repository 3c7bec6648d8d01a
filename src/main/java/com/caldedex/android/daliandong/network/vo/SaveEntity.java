/*
 * Carries two String values, id and showInfirstpage, through plain getters and setters; both stay
 * null until set.
 */
package com.caldedex.android.daliandong.network.vo;

public class SaveEntity {
    private String id;
    private String showInfirstpage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShowInfirstpage() {
        return showInfirstpage;
    }

    public void setShowInfirstpage(String showInfirstpage) {
        this.showInfirstpage = showInfirstpage;
    }
}
