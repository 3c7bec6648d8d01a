/*
 * A text view that labels a task period. A type (year, half year, season, month, week or day) and
 * a shape (circle or rectangle) together choose a short label and a background drawable. The type
 * and shape come either from the XML attributes read in the three-argument constructor or from the
 * four-argument constructor, and setTypeAndShape applies them in both cases. setText is overridden
 * so that it only accepts text while the view is empty, which means the first label applied
 * sticks.
 */
package com.caldedex.android.daliandong.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.caldedex.android.daliandong.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 日期图标
 */

public class DateIcon extends AppCompatTextView {



    /**
     * Period codes 0 to 5 are matched by the switch in setTypeAndShape. Any other value, such as
     * the -1 used for a missing attribute, falls to default and changes nothing.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Type {
        int year = 0;
        int halfYear = 1;
        int season = 2;
        int month = 3;
        int week = 4;
        int day = 5;
    }

    /**
     * Shape codes. For any shape other than 0 or 1, name stays null and backgroundResId stays 0.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Shape {
        int circle = 0;
        int rectangle = 1;
    }

    /**
     * Runs the attribute path first, then applies the given type and shape. If the attributes
     * already labelled the view, the new label is dropped by setText, but the background is still
     * replaced.
     */
    public DateIcon(Context context, @Nullable AttributeSet attrs, @Type int type, @Shape int shape) {
        this(context, attrs, 0);
        setTypeAndShape(type, shape);
    }

    public DateIcon(Context context) {
        this(context, null, 0);
    }

    public DateIcon(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateIcon(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With null attrs the array still resolves, and both lookups fall back to -1.
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DateIcon);
        if (ta != null) {
            int shape = ta.getInt(R.styleable.DateIcon_shape, -1);
            int type = ta.getInt(R.styleable.DateIcon_type, -1);
            setTypeAndShape(type, shape);
            // The array must be recycled once it has been read, and it is not read again
            // afterwards.
            ta.recycle();
        }
    }

    /**
     * Only the first non-empty text is kept. For example, setTypeAndShape(month, circle) followed
     * by setTypeAndShape(week, rectangle) leaves the text 月 but switches the background to
     * shape_date_week_rect_bg.
     */
    @Override
    public final void setText(CharSequence text, TextView.BufferType type) {
        if (TextUtils.isEmpty(getText())) {
            super.setText(text, type);
        }
    }

    /**
     * Returns this so calls can be chained. For example, type 3 (month) with shape 1 (rectangle)
     * picks 月任务 and shape_date_month_rect_bg.
     */
    public DateIcon setTypeAndShape(@Type int type, @Shape int shape) {
        String name = null;
        int backgroundResId = 0;
        switch (type) {
            case Type.year:
                if (shape == Shape.circle) {
                    name = "年";
                    backgroundResId = R.drawable.shape_date_year_cricle_bg;
                } else if (shape == Shape.rectangle) {
                    name = "年任务";
                    backgroundResId = R.drawable.shape_date_year_rect_bg;
                }
                break;
            case Type.halfYear:
                if (shape == Shape.circle) {
                    name = "半";
                    backgroundResId = R.drawable.shape_date_half_year_cricle_bg;
                } else if (shape == Shape.rectangle) {
                    name = "半年任务";
                    backgroundResId = R.drawable.shape_date_half_year_rect_bg;
                }
                break;
            case Type.season:
                if (shape == Shape.circle) {
                    name = "季";
                    backgroundResId = R.drawable.shape_date_season_cricle_bg;
                } else if (shape == Shape.rectangle) {
                    name = "季任务";
                    backgroundResId = R.drawable.shape_date_season_rect_bg;
                }
                break;
            case Type.month:
                if (shape == Shape.circle) {
                    name = "月";
                    backgroundResId = R.drawable.shape_date_month_cricle_bg;
                } else if (shape == Shape.rectangle) {
                    name = "月任务";
                    backgroundResId = R.drawable.shape_date_month_rect_bg;
                }
                break;
            case Type.week:
                if (shape == Shape.circle) {
                    name = "周";
                    backgroundResId = R.drawable.shape_date_week_cricle_bg;
                } else if (shape == Shape.rectangle) {
                    name = "周任务";
                    backgroundResId = R.drawable.shape_date_week_rect_bg;
                }
                break;
            case Type.day:
                if (shape == Shape.circle) {
                    name = "日";
                    backgroundResId = R.drawable.shape_date_day_cricle_bg;
                } else if (shape == Shape.rectangle) {
                    name = "日任务";
                    backgroundResId = R.drawable.shape_date_day_rect_bg;
                }
                break;
            default:
                break;
        }

        // Both guards skip unmatched combinations, so an unknown type or shape leaves the current
        // text and background untouched.
        if (!TextUtils.isEmpty(name)) {
            setText(name);
        }
        if (backgroundResId != 0) {
            setBackgroundResource(backgroundResId);
        }

        return this;
    }
}
