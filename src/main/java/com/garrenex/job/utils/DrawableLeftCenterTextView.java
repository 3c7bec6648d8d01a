/*
 * A text view that centers its left compound drawable and its text together as one block. Before
 * the normal drawing, it shifts the canvas right by half the width left over after the text,
 * padding and drawable.
 */
package com.garrenex.job.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DrawableLeftCenterTextView extends AppCompatTextView {

    public DrawableLeftCenterTextView(Context context) {
        super(context);
    }

    public DrawableLeftCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableLeftCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            if (drawableLeft != null) {
                // Only the single-line width of the whole text is measured, and a view with no
                // left drawable draws unshifted.
                String text = getText().toString();
                float textWidth = getPaint().measureText(text);
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = drawableLeft.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                // Example: a 300px view with 100px text, a 24px icon and 8px padding has a 132px
                // body, so the content shifts (300 - 132) / 2 = 84px right.
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        // The translate has to come before super.onDraw so that the drawable and the text are both
        // drawn at the shifted position.
        super.onDraw(canvas);
    }
}
