/*
 * Offers a choice after a sign-in: go on to BindingActivity or to RegisterActivity. Any of the
 * three buttons ends this screen with the same slide animation, so it never stays in the back
 * stack.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseActivity;
import com.drabefen.manager.util.ScreenUtils;

/**
 * Shown when a QQ / WeChat sign-in succeeded but is bound to no account yet: bind it to an
 * existing account (BindingActivity) or register one.
 */
public class LoginSuccessActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setContentViewWithOrientation(this, R.layout.hst_activity_login_success);
        findViewById(R.id.login_success_back).setOnClickListener(this);
        findViewById(R.id.login_success_bind).setOnClickListener(this);
        findViewById(R.id.login_success_register).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back button matches neither branch below, so it only finishes.
        int id = v.getId();
        if (id == R.id.login_success_bind) {
            // The next screen is started before finish so that the switch happens in one step.
            startActivity(new Intent(this, BindingActivity.class));
        } else if (id == R.id.login_success_register) {
            startActivity(new Intent(this, RegisterActivity.class));
        }
        finish();
        overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
    }
}
