package com.caldedex.android.daliandong.network.vo;

/**
 * A shortcut icon to choose from; its title is the image URL the grid dialog loads.
 */
public class ShortcutBean implements SelectableItem {
    private String imageUrl;
    /**
     * Not transient, so unlike DisposalentityBean the selection is written along with the bean by
     * Gson.
     */
    private boolean selected;

    public void setimageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String getTitle() {
        return imageUrl;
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
