package com.garrenex.zhxl.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Search field with a clear button: the grid module's
 * {@link com.caldedex.android.daliandong.widget.ClearEditText}, under the name this package's layouts use.
 */
public class ClearEditText extends com.caldedex.android.daliandong.widget.ClearEditText {

    /**
     * This is the only constructor, the one used by layout inflation. Creating the field in code
     * needs an AttributeSet.
     */
    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
