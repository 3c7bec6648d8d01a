/*
 * Inflates the navigation bar layout into this LinearLayout as its root and caches its five child
 * views in public fields. Screens then set icons, texts and click listeners on them directly. Both
 * constructors run the same inflation, so the fields are filled whether the bar is created in code
 * or from XML.
 */
package com.raltaro.wisdomcity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltaro.wisdomcity.R;

/** The screens' title bar: left and right icon and text, and the title. */
public class CommonNavigationBar extends LinearLayout {
    public ImageView iv_left;
    public ImageView iv_right;
    public TextView tv_left;
    public TextView tv_title;
    public TextView tv_right;

    public CommonNavigationBar(Context context) {
        this(context, null);
    }

    public CommonNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this makes the inflated views children of the bar itself, so findViewById
        // below finds them.
        LayoutInflater.from(context).inflate(R.layout.view_common_navigation_bar, this, true);
        iv_left = findViewById(R.id.iv_left);
        iv_right = findViewById(R.id.iv_right);
        tv_left = findViewById(R.id.tv_left);
        tv_title = findViewById(R.id.tv_title);
        tv_right = findViewById(R.id.tv_right);
    }
}
