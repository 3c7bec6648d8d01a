/*
 * Declares a read and write pair for a boolean selection flag, which an implementer may store or
 * ignore.
 */
package com.garrenex.job.bean;

public interface SelectableItem {

    boolean isSelected();

    void setSelected(boolean selected);
}
