/*
 * Builds the badge as a red oval text view that starts hidden. It is configured by chained setters
 * and then moved into place by bindToTargetView. setBadgeNumber and setBadgeEnable each recompute
 * visibility from both the enabled flag and the stored number, so disabling hides even a positive
 * count.
 */
package com.raltaro.wisdomcity.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A red badge over the top-right corner of a target view: a number (type 1) or a dot (type 0),
 * shown while enabled and the number is above 0.
 */
public class BadgeHelper extends AppCompatTextView {
    private int badgeType;
    private boolean overlap;
    private boolean enabled = true;
    private int number;

    public BadgeHelper(Context context) {
        super(context);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(Color.RED);
        setBackground(bg);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }

    public BadgeHelper setBadgeType(int type) {
        this.badgeType = type;
        return this;
    }

    public BadgeHelper setBadgeOverlap(boolean overlap) {
        this.overlap = overlap;
        return this;
    }

    /** Puts the target and the badge into a frame in the target's place. */
    public void bindToTargetView(View target) {
        // A target with no parent is left unchanged, and the badge is never attached.
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(target);
        // The target's own layout params go to the frame, which takes the target's index, size and
        // margins in the parent.
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout frame = new FrameLayout(getContext());
        // Inside the frame the target keeps only its width and height.
        frame.addView(target, new FrameLayout.LayoutParams(lp.width, lp.height));
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        // Number badges are 16 dp square and dots 8 dp, so at density 2 that is 32 px or 16 px.
        // The size is fixed here, so setBadgeType must come before binding.
        frame.addView(this, new FrameLayout.LayoutParams(badgeType == 1 ? size : size / 2, badgeType == 1 ? size : size / 2,
                Gravity.TOP | Gravity.END));
        parent.addView(frame, index, lp);
    }

    public void setBadgeNumber(int number) {
        this.number = number;
        // Counts above 99 are capped, so 150 shows as 99+. Dot badges show no text.
        setText(badgeType == 1 ? (number > 99 ? "99+" : String.valueOf(number)) : "");
        show();
    }

    public void setBadgeEnable(boolean enable) {
        this.enabled = enable;
        show();
    }

    private void show() {
        setVisibility(enabled && number > 0 ? VISIBLE : GONE);
    }
}
