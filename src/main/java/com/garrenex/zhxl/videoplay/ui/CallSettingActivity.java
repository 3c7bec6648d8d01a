/*
 * Shows nine alarm switches and keeps each one in the module's preferences. onCreate reads each
 * key to set its switch, then attaches a listener that writes "Y" or "N" on every change.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.utils.SPUtil;

/**
 * Alarm settings: nine on/off switches (one per alarm kind), kept in the module's preferences as
 * "callSetting1".."callSetting9" ("Y"/"N", on when never set).
 */
public class CallSettingActivity extends BaseActivity {
    @BindView(R.id.sw1)
    Switch mSw1;
    @BindView(R.id.sw2)
    Switch mSw2;
    @BindView(R.id.sw3)
    Switch mSw3;
    @BindView(R.id.sw4)
    Switch mSw4;
    @BindView(R.id.sw5)
    Switch mSw5;
    @BindView(R.id.sw6)
    Switch mSw6;
    @BindView(R.id.sw7)
    Switch mSw7;
    @BindView(R.id.sw8)
    Switch mSw8;
    @BindView(R.id.sw9)
    Switch mSw9;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_call_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Index i maps to key "callSetting" + (i + 1), so mSw1 is callSetting1 and mSw9 is
        // callSetting9. Reordering this array would remap the stored values onto different
        // switches.
        Switch[] switches = {mSw1, mSw2, mSw3, mSw4, mSw5, mSw6, mSw7, mSw8, mSw9};
        for (int i = 0; i < switches.length; i++) {
            final String key = "callSetting" + (i + 1);
            // Only a stored "N" turns a switch off; a missing value (null) or "Y" leaves it on.
            switches[i].setChecked(!"N".equals(SPUtil.getString(this, key)));
            // The listener is attached after setChecked, so setting the initial state from
            // preferences does not fire a write back.
            switches[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    SPUtil.setString(CallSettingActivity.this, key, isChecked ? "Y" : "N");
                }
            });
        }
    }

    void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
