/*
 * A vertical form field made of a title label and an edit box, both inflated from a layout into
 * this view. The constructor inflates and binds the two children first. It then reads optional XML
 * attributes for the title, initial text, a required-marker flag and editability, and applies them
 * through the setters. getContent reads back the edit box's current text.
 */
package com.caldedex.android.daliandong.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltaro.zhps.R;

public class InputField extends LinearLayout {
    @BindView(R.id.tv_title)
    TextView titleView;
    @BindView(R.id.et_content)
    EditText contentView;

    public InputField(Context context) {
        this(context, null, 0);
    }

    public InputField(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputField(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        // With attachToRoot true, the layout's views go under this LinearLayout. Binding must
        // follow inflation so that both fields can be found by id.
        LayoutInflater.from(context).inflate(com.caldedex.android.daliandong.R.layout.layout_input_item_view, this, true);
        ButterKnife.bind(this, this);

        final TypedArray ta = context.obtainStyledAttributes(attrs, com.caldedex.android.daliandong.R.styleable.InputField);
        if (ta != null) {
            boolean isForce = ta.getBoolean(com.caldedex.android.daliandong.R.styleable.InputField_force, false);

            boolean isEnable = ta.getBoolean(com.caldedex.android.daliandong.R.styleable.InputField_editable, true);

            String title = ta.getString(com.caldedex.android.daliandong.R.styleable.InputField_title);

            String content = ta.getString(com.caldedex.android.daliandong.R.styleable.InputField_input);

            // The setters run only after binding, because each one writes to a bound child view.
            setTitle(title);
            setForceFlag(isForce);
            setContent(content);
            setEditable(isEnable);

            ta.recycle();
        }
    }

    /**
     * Turning editing off disables the edit box and marks it selected. It also makes the field
     * itself focusable, enabled and clickable, so the field takes taps in place of the box.
     * Turning editing on re-enables the box but leaves those container flags as they were.
     */
    public void setEditable(boolean isEditable) {
        contentView.setEnabled(isEditable);
        contentView.setFocusable(isEditable);
        contentView.setSelected(!isEditable);
        if (!isEditable) {
            setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);
            setFocusable(true);
            setEnabled(true);
            setClickable(true);
        }
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    /**
     * When true, the asterisk icon is placed to the right of the title at its intrinsic size. When
     * false, null is passed, which removes any icon. From API 21 Context.getDrawable is used; on
     * older versions the Resources call is used.
     */
    public void setForceFlag(boolean isForce) {
        Drawable drawable = null;
        if (isForce) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = getContext().getDrawable(com.caldedex.android.daliandong.R.mipmap.icon_asterisk);
            } else {
                //noinspection deprecation
                drawable = getContext().getResources().getDrawable(com.caldedex.android.daliandong.R.mipmap.icon_asterisk);
            }
        }

        titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    private void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * An empty box yields an empty string.
     */
    public String getContent() {
        return contentView.getText().toString();
    }

    public void setInputTYpe(int inputTYpe) {
        contentView.setInputType(inputTYpe);
    }
}
