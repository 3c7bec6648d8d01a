/*
 * A HandyGridView that ignores the parent's height limit and measures with a very large AT_MOST
 * height, so it takes the full height of its content.
 */
package com.raltaro.wisdomcity.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.huxq17.handygridview.HandyGridView;

public class ScrollHandGridView extends HandyGridView {
    public ScrollHandGridView(Context context) {
        super(context);
    }

    public ScrollHandGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, since its top two
        // bits carry the mode; the incoming height spec is discarded.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
