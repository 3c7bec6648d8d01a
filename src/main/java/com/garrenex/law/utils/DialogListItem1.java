package com.garrenex.law.utils;

import com.garrenex.law.entity.NewModuleBean;
import com.garrenex.zhxl.videoplay.utils.BaseDialogList;

/**
 * Reply of the service-channel call of the category dialog (BottomDialog1), whose channels are
 * the dialog's rows; also a row of its location list (key/value).
 */
public class DialogListItem1 extends NewModuleBean implements BaseDialogList {
    /**
     * A row of the location list: its key and the text shown.
     */
    public String key;
    /**
     * Null until set. DialogListItemView1.setListItem shows this text and hides the icon.
     */
    public String value;
}
