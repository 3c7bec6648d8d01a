/*
 * An EditText that shows a clear icon on its right while it is focused and not empty, and empties
 * the text when a touch ends over that icon. It listens to its own focus and text changes and
 * toggles the icon by swapping only the right compound drawable.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.drabefen.fastmeetingcloud.R;

public class EditTextClear extends EditText implements View.OnFocusChangeListener, TextWatcher {


    private Drawable clearDrawable;
    /**
     * Copy of the latest focus state from onFocusChange; onTextChanged reads it to decide whether
     * the icon may appear.
     */
    private boolean hasFocus;

    public EditTextClear(Context context) {
        this(context, null);
    }

    public EditTextClear(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextClear(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Index 2 is the right drawable. An icon set in XML is kept as the clear icon; otherwise
        // the default resource is used.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(R.drawable.hst_search_icon_clear);
        }

        // The bounds are needed because setCompoundDrawables draws nothing for a drawable without
        // bounds.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // This view registers itself as its own focus listener, so a focus listener set later by a
        // caller replaces it, and the icon then no longer follows focus.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                Drawable rightPanel = getCompoundDrawables()[2];
                // EditText中有右侧Drawable,并且在右侧Drawable区域抬起手指
                if (rightPanel != null && event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight()) {
                    setText("");
                }
                break;
        }
        // The event still reaches the base class, so cursor and focus handling run even after a
        // clear.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * The left, top and bottom drawables are reread and kept, and only the right slot changes.
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable rightPanel = visible ? clearDrawable : null;
        setCompoundDrawables(
                getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                rightPanel,
                getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text changes made while unfocused never show the icon; focus gain rechecks the length
        // instead.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
