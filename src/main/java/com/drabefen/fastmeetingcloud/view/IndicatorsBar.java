/*
 * Draws a row of page-indicator dots: init(count) creates count ImageViews with the first one
 * focused, and select(position) redraws every dot so that only the dot at position looks focused.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drabefen.fastmeetingcloud.R;

public class IndicatorsBar extends LinearLayout {
    private ImageView[] imageViews;
    private int count;
    public IndicatorsBar(Context context) {
        super(context);
    }
    public IndicatorsBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(int count) {
        this.count = count;
        imageViews = new ImageView[count];
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Every dot gets a 20 px left margin, including the first one.
            lp.setMargins(20, 0, 0, 0);
            imageView.setLayoutParams(lp);
            imageViews[i] = imageView;
            if (i == 0) {
                // 默认选中第一个点
                imageViews[i].setBackgroundResource(R.drawable.hst_page_indicator_focused);
            } else {
                imageViews[i].setBackgroundResource(R.drawable.hst_page_indicator);
            }
            this.addView(imageViews[i]);
        }

    }

    public void select(int position) {
        // Positions above count return early and leave the dots unchanged. A position equal to
        // count, or a negative one, matches no dot, so all dots turn unfocused; for example, with
        // count 3, select(3) clears the focus.
        if (position > count)
            return;
        for (int i = 0; i < count; i++) {
            if (i == position) {
                imageViews[i].setBackgroundResource(R.drawable.hst_page_indicator_focused);
            } else {
                imageViews[i].setBackgroundResource(R.drawable.hst_page_indicator);
            }
        }
    }
}
