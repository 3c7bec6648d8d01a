/*
 * A settings page that chooses when video is received, written as an int code. setLayout must be
 * called before any radio button changes. Each change sends the new code to the SettingLayout's
 * display, to ReceiveDataRules, and then to the layout's change handler. show reloads the stored
 * code through XmlUtil, but the buttons are only checked through setRadioButtonCheck.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.model.ReceiveDataRules;
import com.drabefen.fastmeetingcloud.util.XmlUtil;
import com.drabefen.fastmeetingcloud.view.SettingLayout;
import com.wbtech.ums.UmsAgent;

public class ReceiveDialog extends FullScreenWithStatusBarDialog implements View.OnClickListener {

    Button btnBack;
    RadioButton rbReceiveVideoWifiAndData;
    RadioButton rbReceiveVideoWifi;
    RadioButton rbReceiveVideoNo;
    RadioGroup rgReceiveVideo;

    // 0: never, 1: Wi-Fi only, 2: Wi-Fi and mobile data
    private int receiveVideoType = 2;

    private SettingLayout settingLayout;

    /**
     * isPortrait is handed to the base dialog, which uses it to set the orientation.
     */
    public ReceiveDialog(Context context, boolean isPortrait) {
        super(context, isPortrait);
        setContentView(R.layout.dialog_receive);
        initViews();
        initValues();
        initListener();
    }


    public void setLayout(SettingLayout settingLayout) {
        this.settingLayout = settingLayout;
    }

    @Override
    protected void initViews() {
        btnBack = findViewById(R.id.btn_back);
        rbReceiveVideoWifiAndData = findViewById(R.id.rb_receive_video_wifi_and_data);
        rbReceiveVideoWifi = findViewById(R.id.rb_receive_video_wifi);
        rbReceiveVideoNo = findViewById(R.id.rb_receive_video_no);
        rgReceiveVideo = findViewById(R.id.rg_receive_video);
    }

    @Override
    protected void initValues() {

    }

    @Override
    protected void initListener() {
        rgReceiveVideo.setOnCheckedChangeListener(new ReceiveVideoChangeListener());
        btnBack.setOnClickListener(this);
    }


    @Override
    public void show() {
        super.show();
        // Reloads the stored code on every show. It does not check any radio button itself.
        receiveVideoType = XmlUtil.getReceiveVideo(context);

    }

    /**
     * Values other than 0, 1 and 2 leave the group unchanged. setChecked on a button that was not
     * already checked fires ReceiveVideoChangeListener, so the code is also pushed out, and that
     * requires setLayout to have been called.
     */
    public void setRadioButtonCheck(int receiveVideo) {
        switch (receiveVideo) {
            case 2:
                rbReceiveVideoWifiAndData.setChecked(true);
                break;

            case 1:
                rbReceiveVideoWifi.setChecked(true);
                break;

            case 0:
                rbReceiveVideoNo.setChecked(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            dismiss();
        }
    }


    /**
     * An unknown checkedId, such as -1 after the group is cleared, keeps the previous
     * receiveVideoType but still pushes it out.
     */
    private class ReceiveVideoChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.rb_receive_video_no) {
                receiveVideoType = 0;
                // Each choice also logs its own analytics event through UmsAgent.
                UmsAgent.onEvent(context, "setting_receive_no");
            } else if (checkedId == R.id.rb_receive_video_wifi) {
                UmsAgent.onEvent(context, "setting_receive_wifi");
                receiveVideoType = 1;
            } else if (checkedId == R.id.rb_receive_video_wifi_and_data) {
                UmsAgent.onEvent(context, "setting_receive_wifiandmobile");
                receiveVideoType = 2;
            }
            // The new code is shown on the layout, then stored in ReceiveDataRules, and only then
            // passed to the layout's change handler.
            settingLayout.displayReceiveVideoType(receiveVideoType);
            ReceiveDataRules.setReceiveType(receiveVideoType);
            settingLayout.receiveVideoTypeChanged(receiveVideoType);
        }
    }

}
