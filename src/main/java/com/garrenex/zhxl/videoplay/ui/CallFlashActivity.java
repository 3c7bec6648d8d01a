/*
 * Chooses the next screen for a phone number passed in the intent, while showing a blank layout
 * and a progress dialog. It posts the phone to the role-check endpoint and collects the role names
 * from the reply. With no role list or no roles it opens MainActivity, with a role equal to "区领导"
 * it opens VideoMainActivity, and otherwise BjCategoryActivity, passing the phone on each time and
 * closing itself.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.garrenex.zhxl.videoplay.ContextAllHelper;
import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.entity.NewModuleResponse;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.ServerAddress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallFlashActivity extends BaseActivity {
    private String mPhone = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_empty;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContextAllHelper.init(this);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // getStringExtra returns null when the extra is missing, and that null is then sent as the
        // phone parameter and forwarded.
        mPhone = getIntent().getStringExtra("phone");

        showProgressDialog("");
        Map<String, String> params = new HashMap<>();

        params.put("phone", mPhone);
        HttpUtil.post(this, ServerAddress.CHECK_ROLE, params, new ResultCallback<NewModuleResponse>() {
            @Override
            public void onDataReceived(NewModuleResponse module) {
                if (module.getStatus() == 200) {
                    // A missing body or role list is treated the same as an empty role list.
                    if (module.getBody() == null || module.getBody().getRoleList() == null) {
                        finish();
                        startActivity(new Intent(CallFlashActivity.this, MainActivity.class)
                                .putExtra("phone", mPhone));
                        return;
                    }
                    List<String> roles = new ArrayList<>();
                    roles.clear();
                    for (int i = 0; i < module.getBody().getRoleList().size(); i++) {
                        // The "" + prefix turns a null name into the string "null", so such an
                        // entry still counts as a role and keeps the list non-empty.
                        roles.add("" + module.getBody().getRoleList().get(i).getNAME());
                    }

                    if (roles.size() == 0) {
                        finish();
                        startActivity(new Intent(CallFlashActivity.this, MainActivity.class)
                                .putExtra("phone", mPhone));
                    } else {
                        // The match is exact: for roles ["A", "区领导"] VideoMainActivity opens,
                        // while for ["A区领导"] BjCategoryActivity opens.
                        if (roles.contains("区领导")) {
                            // finish only schedules the close, so the following startActivity can
                            // still use this activity as its context.
                            finish();
                            startActivity(new Intent(CallFlashActivity.this, VideoMainActivity.class)
                                    .putExtra("phone", mPhone));
                        } else {
                            finish();
                            startActivity(new Intent(CallFlashActivity.this, BjCategoryActivity.class)
                                    .putExtra("phone", mPhone));
                        }
                    }
                } else {
                    // On a status other than 200 a toast shows the server's exception text and
                    // the activity closes.
                    Toast.makeText(ContextAllHelper.getAppContext(), "" + module.getException(), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onError(int status) {
                // A network error only reaches the base callback; this activity stays open on its
                // blank layout.
                super.onError(status);
            }
        });
    }
}
