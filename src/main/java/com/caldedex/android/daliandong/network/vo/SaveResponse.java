package com.caldedex.android.daliandong.network.vo;

/**
 * The answer to saving the sorted venue list; nothing reads its content.
 */
public class SaveResponse {
    /**
     * Gson fills status when present, but nothing exposes it.
     */
    private int status;
}
