/*
 * Holds a code, name and id as public fields plus a selection flag, and implements SelectableItem
 * with name as its title. toString prints code, name and id but leaves out selected.
 */
package com.caldedex.android.daliandong.network.vo;

public class PatrolIdItem implements SelectableItem {

    public String code;
    
    public String name;

    public boolean selected;

    public String id;

    @Override
    public String toString() {
        return "PatrolIdItem{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", id='" + id + '\'' +
                '}';
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String getTitle() {
        return name;
    }
}
