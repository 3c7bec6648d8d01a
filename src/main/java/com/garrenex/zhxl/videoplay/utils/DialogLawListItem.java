/*
 * Groups an Integer icon with value and key strings as one item with public, mutable fields.
 */
package com.garrenex.zhxl.videoplay.utils;

public class DialogLawListItem {

    public  Integer icon;
    public   String value;
    public   String key;

    public DialogLawListItem(Integer icon, String value, String key) {
        this.icon = icon;
        this.value = value;
        this.key = key;
    }

}
