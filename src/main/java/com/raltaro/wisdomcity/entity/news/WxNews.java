package com.raltaro.wisdomcity.entity.news;

import java.util.List;

/** A page of official-account pushes. */
public class WxNews {
    private int total;
    private List<WxPageNews> item;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<WxPageNews> getItem() {
        return item;
    }

    public void setItem(List<WxPageNews> item) {
        this.item = item;
    }

}
