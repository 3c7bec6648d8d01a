package com.garrenex.law.utils;

/**
 * Argument-free callback for an item click.
 */
public interface OnItemClickListener44 {
    //item 点击事件 回调
    void click();
}
