/*
 * Offers to cancel or to open Wi-Fi settings when there is no connection. Unlike the other dialogs
 * here, the layout, views and listeners are set in onCreate, so the buttons exist only after the
 * dialog is first shown.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseDialog;

/**
 * 无网络连接窗口
 */
public class NoNetDialog extends BaseDialog implements View.OnClickListener {

    Button btnCancel;
    Button btnCheckNet;

    public NoNetDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The context is kept for startNetSettingActivity.
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_none_net);
        initViews();
        initListener();
    }

    @Override
    protected void initViews() {
        btnCancel = findViewById(R.id.btn_cancel);
        btnCheckNet = findViewById(R.id.btn_check_net);
    }

    @Override
    protected void initValues() {

    }

    @Override
    protected void initListener() {
        btnCancel.setOnClickListener(this);
        btnCheckNet.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.btn_check_net) {
            // The dialog is dismissed before the settings screen is launched.
            dismiss();
            startNetSettingActivity();
        }
    }

    /**
     * 打开网络设置页面
     */
    private void startNetSettingActivity() {
        // Started from the stored context without NEW_TASK, so that context must be one that can
        // start activities this way, such as an Activity.
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        context.startActivity(intent);
    }

}
