/*
 * Contract for items that expose a title and a changeable selected flag.
 */
package com.caldedex.android.daliandong.network.vo;

public interface SelectableItem {
    String getTitle();

    boolean isSelected();

    void setSelected(boolean selected);
}
