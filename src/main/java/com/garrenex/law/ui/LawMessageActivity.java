package com.garrenex.law.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.garrenex.law.R;
import com.garrenex.zhxl.videoplay.ui.BaseActivity;

/**
 * 消息: the legal-service messages. The server offers no message call, so the screen shows that
 * there are none.
 */
public class LawMessageActivity extends BaseActivity {

    /**
     * The layout alone shows that there are no messages. Nothing is loaded, so this screen makes
     * no server call.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_law_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("消息");
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
