/*
 * Confirms a completed binding by putting the name of the bound login type, read from GlobalData's
 * binding login response, in place of "xxx" in the tip text. Its only button opens
 * RoomListActivity and closes this screen.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseActivity;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.domain.LoginResponse;
import com.drabefen.manager.util.ScreenUtils;
import com.wbtech.ums.UmsAgent;

public class BindingSuccessActivity extends BaseActivity implements View.OnClickListener {

    TextView tvTip;
    Button btnIKnow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setContentViewWithOrientation(this, R.layout.activity_binding_success);

        findView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void findView() {
        tvTip = findViewById(R.id.tv_tip);
        btnIKnow = findViewById(R.id.btn_i_know);
    }

    private void initData() {
        btnIKnow.setOnClickListener(this);
        replaceXXX();
        
        UmsAgent.onEvent(this, "bind_ok_load");
    }

    // 我知道了 按钮点击事件
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_i_know) {
            clickIKnow();
        }
    }

    /**
     * Finishing after starting the room list means back does not return to this confirmation.
     */
    private void clickIKnow() {
        startActivity(new Intent(this, RoomListActivity.class));
        overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
        finish();
    }

    private void replaceXXX() {
        LoginResponse loginResponse = GlobalData.getBindingLoginResponse();
        // Without a stored response or type, the tip keeps its layout text, placeholder included.
        if (loginResponse == null || loginResponse.getType() == null) {
            return;
        }
        // Starts empty, so a type outside the four handled ones removes "xxx" rather than leaving
        // it.
        String type = "";
        if (loginResponse.getType() == LoginResponse.LoginType.QQ) {
            type = getString(R.string.qq);
        } else if (loginResponse.getType() == LoginResponse.LoginType.WeChat) {
            type = getString(R.string.wechat);
        } else if (loginResponse.getType() == LoginResponse.LoginType.EMail) {
            type = getString(R.string.hst_email);
        } else if (loginResponse.getType() == LoginResponse.LoginType.Phone) {
            type = getString(R.string.hst_phone);
        }
        String oldStr = tvTip.getText().toString();
        // Replaces every case-sensitive "xxx"; for a WeChat binding, the wechat string takes its
        // place.
        String newStr = oldStr.replace("xxx", type);
        tvTip.setText(newStr);
    }

}
