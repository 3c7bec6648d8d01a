/*
 * Shows the About screen: it loads the about layout, shows or hides the update item according to
 * an intent extra, and titles the toolbar. Toolbar back and the system back key both leave through
 * onBack.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseActivity;
import com.drabefen.fastmeetingcloud.view.AboutLayout;
import com.drabefen.fastmeetingcloud.view.BackToolBar;
import com.drabefen.manager.util.ScreenUtils;

/**
 * 关于界面
 */
public class AboutActivity extends BaseActivity implements BackToolBar.BackListener {
    /**
     * 标题栏
     */
    BackToolBar toolBar;
    /**
     * 关于内容布局
     */
    AboutLayout aboutLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setContentViewWithOrientation(this, R.layout.activity_about);
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * The screen closes at once when it has no intent or no extras. When the isUpdateVisible key
     * is absent, getBoolean returns false, so the update item is hidden.
     */
    private void initData() {
        toolBar = findViewById(R.id.about_toolbar);
        aboutLayout = findViewById(R.id.about_content);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        boolean isUpdateVisible = bundle.getBoolean("isUpdateVisible");
        aboutLayout.setUpdateItemVisibility(isUpdateVisible ? View.VISIBLE : View.GONE);
        toolBar.setTitleTextView(getString(R.string.hst_about));
        toolBar.setBackListener(this);
    }

    /**
     * finish comes before overridePendingTransition, so that call sets the exit animation.
     * onBackPressed routes here too, so both ways out slide the same way.
     */
    @Override
    public void onBack() {
        finish();
        overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
    }

    @Override
    public void onBackPressed() {
        onBack();
    }
}
