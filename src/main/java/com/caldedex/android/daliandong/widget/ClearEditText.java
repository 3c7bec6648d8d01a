/*
 * An EditText that puts a clear icon in its right compound drawable slot whenever it holds text. A
 * tap that lifts over that icon empties the field. A TextWatcher keeps the icon in step with the
 * text, and onTouchEvent reads the same slot to find the tap target.
 */
package com.caldedex.android.daliandong.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText with a clear button at its end while it holds text.
 */
public class ClearEditText extends AppCompatEditText {

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passes the platform editTextStyle so that it looks like a plain EditText even when only
        // a context is given.
        super(context, attrs, android.R.attr.editTextStyle);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, typing the first character adds the icon, and deleting the last one
                // removes it again.
                showClear(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void showClear(boolean show) {
        // Shows the platform close icon at half its intrinsic size. When show is false, the slot
        // is set to null.
        Drawable clear = show ? getContext().getDrawable(android.R.drawable.ic_menu_close_clear_cancel) : null;
        if (clear != null) {
            clear.setBounds(0, 0, clear.getIntrinsicWidth() / 2, clear.getIntrinsicHeight() / 2);
        }
        Drawable[] d = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and replaces only the right one.
        setCompoundDrawables(d[0], d[1], clear, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable clear = getCompoundDrawables()[2];
        // A hit is an ACTION_UP in the strip just inside the right padding that is as wide as the
        // icon. For example, with width 600, right padding 20 and an icon 24 wide, any x above 556
        // clears the field.
        if (clear != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - getPaddingRight() - clear.getBounds().width()) {
            setText("");
            // Consumes the event, so the clearing tap does not also move the cursor.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
