/*
 * Launch screen that shows the app_start layout. After the base class's data setup, onInitData
 * calls redirectTo.
 */
package com.raltaro.wisdomcity.app;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseActivity;

public class AppStart extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.app_start;
    }

    @Override
    public void onInitView() {
        super.onInitView();
    }

    @Override
    public void onInitData() {
        super.onInitData();

        redirectTo();

    }

    /**
     * Reads the EncryptParams intent extra into st, then calls navToHome.
     */
    private void loginTo() {
        String st = this.getIntent().getStringExtra("EncryptParams");
        navToHome();
    }

    private void redirectTo() {
    }

    private void navToHome() {
    }

}
