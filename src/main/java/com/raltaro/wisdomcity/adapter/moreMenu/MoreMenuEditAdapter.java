package com.raltaro.wisdomcity.adapter.moreMenu;

/** The catalogue in the "my menu" editor: in edit mode each menu shows an add or remove mark. */
public class MoreMenuEditAdapter extends MoreMenuAdapter {
    private boolean inEditMode;

    public void setInEditMode(boolean inEditMode) {
        this.inEditMode = inEditMode;
        // A full refresh rebuilds every child row, so each menu re-reads showMark().
        notifyDataSetChanged();
    }

    @Override
    protected boolean showMark() {
        return inEditMode;
    }
}
