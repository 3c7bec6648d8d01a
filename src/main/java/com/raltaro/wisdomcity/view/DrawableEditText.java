/*
 * Positions the top compound drawable with bounds computed from the current text width and text
 * size before the normal EditText drawing runs, so the drawable is drawn with those bounds. Only
 * the top slot is touched, and the bounds are recomputed on every draw so they follow edits to the
 * text.
 */
package com.raltaro.wisdomcity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.ObjectUtils;

/**
*@说明:   带图片的edittext
*/


public class DrawableEditText extends AppCompatEditText {
    public DrawableEditText(Context context) {
        super(context);
    }

    public DrawableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] compoundDrawables = getCompoundDrawables();
        if (ObjectUtils.isNotEmpty( compoundDrawables)) {
            // Index 1 of getCompoundDrawables is the top drawable.
            Drawable drawable = compoundDrawables[1];
            if (drawable != null) {
                int textwidth = (int) this.getPaint().measureText(this.getText().toString());
                int textheight = (int) this.getPaint().getTextSize();

                int drawableW = drawable.getIntrinsicWidth();
                int drawableH = drawable.getIntrinsicHeight();
                // Example: view width 400, text width 100, 24x24 drawable, text size 40 give left
                // (100-400)/2-100 = -250, right -226, top 8, bottom 32, which centres the drawable
                // vertically within the text size.
                drawable.setBounds((textwidth - this.getWidth()) / 2 - textwidth, (textheight - drawableH) / 2,
                        (textwidth - this.getWidth()) / 2 + drawableW - textwidth, (textheight + drawableH) / 2);
            }
        }
        // Runs after setBounds, so this draw already uses the new bounds.
        super.onDraw(canvas);
    }
}
