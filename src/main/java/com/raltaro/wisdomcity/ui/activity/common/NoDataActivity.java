/*
 * Shows an empty page whose title bar carries the "title" extra and a back arrow.
 */
package com.raltaro.wisdomcity.ui.activity.common;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

/** An empty page under the title given in the "title" extra. */
public class NoDataActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_data;
    }

    @Override
    public void onInitView() {
        CommonNavigationBar bar = findViewById(R.id.commonNavigationBar);
        bar.iv_left.setImageResource(R.drawable.icon_back);
        bar.iv_left.setOnClickListener(this);
        // If the extra is missing, setText(null) leaves the title blank, because TextView shows
        // null as empty text.
        bar.tv_title.setText(getIntent().getStringExtra("title"));
    }
}
