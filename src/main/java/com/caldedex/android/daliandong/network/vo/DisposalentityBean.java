/*
 * A disposal unit with id and display text that a selectable list can show; getTitle supplies the
 * text, and the selection flag is kept next to the parsed fields.
 */
package com.caldedex.android.daliandong.network.vo;

/**
 * A disposal unit a case can be dispatched to (nmp/work/sys/disposalentity/query/treedata22.do).
 */
public class DisposalentityBean implements SelectableItem {
    private String id;
    private String text;
    /**
     * transient keeps this flag out of Gson's reading and writing, so it is local UI state that
     * starts false.
     */
    private transient boolean selected;

    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return text;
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
