/*
 * Declares a boolean selection flag that implementers read and set.
 */
package com.garrenex.person.bean;

public interface SelectableItem {
    public boolean isSelected();
    public void setSelected(boolean isSelect);
}
