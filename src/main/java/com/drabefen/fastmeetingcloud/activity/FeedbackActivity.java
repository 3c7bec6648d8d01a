/*
 * Hosts a FeedbackLayout and registers itself as its listener. The screen closes with the same
 * slide-out animation pair whether the layout's back button or the system back key is used.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.os.Bundle;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseActivity;
import com.drabefen.fastmeetingcloud.view.FeedbackLayout;
import com.drabefen.manager.util.ScreenUtils;
import com.wbtech.ums.UmsAgent;

/**
 * 点击”意见反馈“进入的Activity
 */
public class FeedbackActivity extends BaseActivity implements FeedbackLayout.FeedbackListener{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setContentViewWithOrientation(this, R.layout.activity_feedback);
        findView();
        initData();
    }

    FeedbackLayout feedbackLayout;

    private void findView() {
        feedbackLayout = findViewById(R.id.feedback_content);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
        // Registers for the layout's back callback and logs an analytics event when the page
        // loads.
        feedbackLayout.setFeedbackListener(this);
        UmsAgent.onEvent(this, "feedback_load");
    }

    /**
     * 点击反馈页面返回按钮
     */
    @Override
    public void onBack() {
        finish();
        overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
    }

    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        // Sends system back through onBack, so it finishes with the same animation instead of the
        // default back behaviour.
        onBack();
    }

}
