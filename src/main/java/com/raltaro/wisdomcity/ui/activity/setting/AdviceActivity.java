/*
 * Shows the feedback screen. It inflates the layout, binds the navigation bar, sets its back icon
 * and title, and sends back-icon clicks to the click listener this activity inherits from
 * BaseActivity.
 */
package com.raltaro.wisdomcity.ui.activity.setting;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

public class AdviceActivity extends BaseActivity {

    @BindView(R.id.commonNavigationBar)
    CommonNavigationBar commonNavigationBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice);
        // Binding has to follow setContentView, because it looks the navigation bar up in the
        // inflated layout. Using commonNavigationBar before this line would hit a null field.
        ButterKnife.bind(this);
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);
        commonNavigationBar.tv_title.setText("意见反馈");
    }
}
