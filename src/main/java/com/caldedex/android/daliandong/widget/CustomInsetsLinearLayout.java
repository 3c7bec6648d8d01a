/*
 * A LinearLayout that adds no behaviour of its own. Its two constructors pass straight to the
 * platform ones, so it can be built in code or inflated from XML.
 */
package com.caldedex.android.daliandong.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The form's root layout.
 */
public class CustomInsetsLinearLayout extends LinearLayout {

    public CustomInsetsLinearLayout(Context context) {
        super(context);
    }

    public CustomInsetsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
