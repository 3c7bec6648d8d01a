/*
 * Shows a placeholder page for a service that has not opened yet, titled from the "title" extra.
 */
package com.raltaro.wisdomcity.ui.activity.common;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

/** 敬请期待: the page of a service that is not open yet. */
public class ComingSoonActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coming_soon;
    }

    @Override
    public void onInitView() {
        CommonNavigationBar bar = findViewById(R.id.commonNavigationBar);
        bar.iv_left.setImageResource(R.drawable.icon_back);
        bar.iv_left.setOnClickListener(this);
        // When the caller passes no "title" extra, the generic 敬请期待 title is used instead.
        bar.tv_title.setText(getIntent().getStringExtra("title") == null ? "敬请期待" : getIntent().getStringExtra("title"));
    }
}
