/*
 * Inflates a title bar layout into itself, keeps its title text view, and forwards clicks on the
 * back view to a BackListener. The listener is read at click time, so it can be set or replaced
 * after construction; while none is set, clicks do nothing. setToolBarHeight picks the portrait or
 * landscape height dimension for the current orientation.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.manager.util.ScreenUtils;

/** Title bar with a back button. */
public class BackToolBar extends RelativeLayout {
    private final TextView titleTextView;
    private BackListener backListener;

    public BackToolBar(Context context) {
        this(context, null);
    }

    public BackToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.hst_view_back_toolbar, this, true);
        titleTextView = findViewById(R.id.back_toolbar_title);
        findViewById(R.id.back_toolbar_back).setOnClickListener(v -> {
            if (backListener != null) {
                backListener.onBack();
            }
        });
    }

    public void setTitleTextView(String title) {
        titleTextView.setText(title);
    }

    public void setBackListener(BackListener backListener) {
        this.backListener = backListener;
    }

    /** The tool bar height of the current orientation. */
    public void setToolBarHeight() {
        // Layout params are null until the bar is added to a parent, so an earlier call is a
        // no-op; call it again after attachment or after an orientation change.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = (int) getResources().getDimension(ScreenUtils.isPortrait(getContext())
                ? R.dimen.toolbarHeight : R.dimen.toolbarHeightLand);
        setLayoutParams(params);
    }

    public interface BackListener {
        void onBack();
    }
}
