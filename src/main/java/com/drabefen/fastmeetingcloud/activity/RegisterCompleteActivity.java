/*
 * Shows the trial product, period and user limit that RegisterActivity passes as String extras,
 * and keeps the phone number and password from the same intent. Its one button hands those
 * credentials to LoadingActivity under an account-and-password login action and closes this
 * screen.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseActivity;
import com.drabefen.manager.util.ScreenUtils;
import com.wbtech.ums.UmsAgent;

public class RegisterCompleteActivity extends BaseActivity implements View.OnClickListener {

    TextView tvProductName;

    TextView tvTime;

    TextView tvMaxUserCount;

    Button btnTryout;


    private String phoneNumber;

    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setContentViewWithOrientation(this, R.layout.activity_register_complete);
        findView();
        initData();
        // Runs after findView because it writes into the text views it looks up.
        delaIntent();
    }

    private void findView() {
        tvProductName = findViewById(R.id.tv_product_name);
        tvTime = findViewById(R.id.tv_time);
        tvMaxUserCount = findViewById(R.id.tv_user_count);
        btnTryout = findViewById(R.id.btn_start_tryout);
    }

    private void initData() {
        btnTryout.setOnClickListener(this);
        UmsAgent.onEvent(this, "register_ok_load");
    }


    @Override
    protected void onResume() {
        super.onResume();
        UmsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void delaIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // An empty or absent extra leaves the layout's own text in place.
        String productName = intent.getStringExtra("tryout_product");
        if (!TextUtils.isEmpty(productName)) {
            tvProductName.setText(productName);
        }

        String time = intent.getStringExtra("tryout_time");
        if (!TextUtils.isEmpty(time)) {
            tvTime.setText(time);
        }

        String maxUser = intent.getStringExtra("try_out_max_user");
        if (!TextUtils.isEmpty(maxUser)) {
            tvMaxUserCount.setText(maxUser);
        }

        // Kept only for startLoadingActivity; no view shows them.
        phoneNumber = intent.getStringExtra("phoneNumber");
        password = intent.getStringExtra("password");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start_tryout: {
                startLoadingActivity();
            }
            break;

            default:
                break;
        }
    }

    private void startLoadingActivity() {
        UmsAgent.onEvent(this, "register_ok_start");
        Intent intent = new Intent(this, LoadingActivity.class);
        // The action and extra keys are strings LoadingActivity must recognise; renaming any one
        // here alone breaks the automatic login.
        intent.setAction("INTENT_ACCOUNT_AND_PASSWORD_LOGING");
        intent.putExtra("INTENT_EXTRA_ACCOUNT_LOGING_USERNAME", phoneNumber);
        intent.putExtra("INTENT_EXTRA_ACCOUNT_LOGING_PASSWORD", password);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so back from the loading screen does
        // not return here.
        finish();
    }
}
