// Stand-in for MarqueeView (com.sunfusheng.marqueeview), which no registry serves: a ViewFlipper
// that shows the given texts one after another with the given in/out animations and reports
// which one was clicked.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView extends ViewFlipper {
    /**
     * Fixed at three seconds: the attrs given to the constructor are never read, unlike the
     * library, which takes the interval, text size, colour and gravity from its own attributes.
     */
    private static final int INTERVAL = 3000;
    private final List<CharSequence> notices = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
    }

    public void startWithList(List<? extends CharSequence> notices) {
        start(notices, 0, 0);
    }

    public void startWithList(List<? extends CharSequence> notices, int inAnimResId, int outAnimResId) {
        start(notices, inAnimResId, outAnimResId);
    }

    private void start(List<? extends CharSequence> list, int inAnim, int outAnim) {
        stopFlipping();
        removeAllViews();
        clearAnimation();
        notices.clear();
        if (list == null || list.isEmpty()) {
            return;
        }
        notices.addAll(list);
        for (int i = 0; i < notices.size(); i++) {
            final int position = i;
            final TextView tv = new TextView(getContext());
            tv.setText(notices.get(i));
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setSingleLine(true);
            tv.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, tv);
                }
            });
            addView(tv);
        }
        // With a zero id no animation is set, whereas the library falls back to its own slide-in
        // and slide-out animations.
        if (inAnim != 0) {
            setInAnimation(AnimationUtils.loadAnimation(getContext(), inAnim));
        }
        if (outAnim != 0) {
            setOutAnimation(AnimationUtils.loadAnimation(getContext(), outAnim));
        }
        if (notices.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
