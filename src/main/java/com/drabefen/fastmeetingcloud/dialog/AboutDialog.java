/*
 * Full-screen About screen. It inflates the about layout, puts the about title on the toolbar,
 * hides the layout's update row, and closes itself when the toolbar's back action fires.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.content.Context;
import android.view.View;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.view.AboutLayout;
import com.drabefen.fastmeetingcloud.view.BackToolBar;

public class AboutDialog extends FullScreenWithStatusBarDialog implements BackToolBar.BackListener {
    private AboutLayout aboutLayout;
    private BackToolBar toolBar;

    public AboutDialog(Context context, boolean isPortrait) {
        super(context, isPortrait);
        // The layout must be set before initViews, because findViewById finds nothing without it;
        // initValues and initListener then use the views found there.
        setContentView(R.layout.activity_about);
        initViews();
        initValues();
        initListener();
    }

    @Override
    protected void initViews() {
        toolBar = findViewById(R.id.about_toolbar);
        aboutLayout = findViewById(R.id.about_content);
    }

    @Override
    protected void initValues() {
        toolBar.setTitleTextView(context.getString(R.string.hst_about));
        aboutLayout.setUpdateItemVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        toolBar.setBackListener(this);
    }

    /**
     * Delegates to the toolbar. It works only after construction, because toolBar is assigned in
     * initViews.
     */
    public void setToolBarHeight() {
        toolBar.setToolBarHeight();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onBack() {
        this.dismiss();
    }
}
