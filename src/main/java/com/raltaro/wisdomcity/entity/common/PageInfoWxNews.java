/*
 * Tracks paging offsets in steps of 5: from start 0 and limit 5, each nextPage raises both by 5
 * (0/5, then 5/10, then 10/15), nextStart and nextLimit raise only one, and reset restores the
 * first state.
 */
package com.raltaro.wisdomcity.entity.common;

public class PageInfoWxNews {

    public int page;
    // 服务器请求参数start和limit的计算
    public int start;
    public int limit;

    public PageInfoWxNews() {
        page = 0;
        start = 0;
        limit = PAGE_SIZE;
    }

    public void nextPage() {
        start += PAGE_SIZE;
        limit += PAGE_SIZE;
    }

    public void reset() {
        page = 0;
        start = 0;
        limit = PAGE_SIZE;
    }

    /**
     * No method here moves page off 0, so this stays true unless a caller writes the public field.
     */
    public boolean isFirstPage() {
        return (page == 0);
    }

    public void nextStart() {
        start += PAGE_SIZE;
    }
    public void nextLimit(){
        limit += PAGE_SIZE;
    }
    public boolean isFirstStart() {
        return (start == 0);
    }

    public static final int PAGE_SIZE = 5;
}
