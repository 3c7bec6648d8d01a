/*
 * Is one labelled choice in a selection dialog, with a flag for whether it is picked; unlike
 * GirdBean the flag is not transient.
 */
package com.caldedex.android.daliandong.network.vo;

/**
 * A 是/否 choice of a selection dialog.
 */
public class YseOrNoItem implements SelectableItem {
    private String title;
    private boolean selected;

    /**
     * Starts unselected, and the title cannot change after construction.
     */
    public YseOrNoItem(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
