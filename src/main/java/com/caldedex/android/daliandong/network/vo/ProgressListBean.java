package com.caldedex.android.daliandong.network.vo;

/**
 * One progress tile of the home page: title, total, done and its colour.
 */
public class ProgressListBean {
    private String title;
    private int total;
    private int done;
    private int color;

    /**
     * Built in the app, not parsed. Values are stored as given, with no check between done and
     * total.
     */
    public ProgressListBean(String title, int total, int done, int color) {
        this.title = title;
        this.total = total;
        this.done = done;
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }

    public int getDone() {
        return done;
    }

    public int getColor() {
        return color;
    }
}
