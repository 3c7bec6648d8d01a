/*
 * Shows a title bar with a back arrow and one line naming the app with its version; the layout
 * comes from getLayoutId and the views are set up in onInitView.
 */
package com.raltaro.wisdomcity.ui.activity.about;

import android.widget.TextView;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.utils.Tools;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

/** 关于我们: the app's name and version. */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void onInitView() {
        CommonNavigationBar bar = findViewById(R.id.commonNavigationBar);
        bar.iv_left.setImageResource(R.drawable.icon_back);
        bar.iv_left.setOnClickListener(this);
        // The version line below joins the app name, " V" and the version name, e.g. a version
        // name of 1.2.0 shows as "<name> V1.2.0".
        bar.tv_title.setText("关于我们");
        ((TextView) findViewById(R.id.tvVersion)).setText(getString(R.string.app_name) + " V" + Tools.getVersionName(this));
    }
}
