/*
 * Holds one int item and an int array selist behind getters and setters; the array is stored and
 * returned by reference, not copied.
 */
package com.drabefen.nativeapi.adaptor;

public class VoteItemResult {
    /**
     * 结果
     */
    public int item;

    /**
     * 结果列表
     */
    int[] selist;

    public int getItem() {
        return item;
    }

    public void setItem(int item) {
        this.item = item;
    }

    public int[] getSelist() {
        return selist;
    }

    public void setSelist(int[] selist) {
        this.selist = selist;
    }
}
