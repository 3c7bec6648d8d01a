/*
 * Shows the privacy policy screen: the navigation bar gets the policy title, and its left icon
 * acts as a back button that finishes the activity. The tv field is filled when ButterKnife.bind
 * runs in onCreate, which uses the generated binding class for this activity.
 */
package com.raltaro.zhps.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltaro.zhps.R;
import com.raltaro.zhps.base.BaseActivity;
import com.raltaro.zhps.view.CommonNavigationBar;

public class PrivacyPolicyActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife finds the generated binding for this class and assigns tv; the lookup throws
        // if R.id.tv is not in the current view tree.
        ButterKnife.bind(this);
    }



    private CommonNavigationBar commonNavigationBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_title.setText(R.string.yszc);

        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        // The activity itself receives this click, and onClick below matches it by the iv_left id.
        commonNavigationBar.iv_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the left icon is handled; clicks from any other id fall through with no effect.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @BindView(R.id.tv)
    TextView tv;
}
