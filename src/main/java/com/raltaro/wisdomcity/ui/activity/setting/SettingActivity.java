/*
 * Builds the settings screen. onCreate binds the views, sets up the title bar and shows the
 * current cache size. onViewClicked starts the screen for each row, except for two rows: the cache
 * row empties the app's cache directory and refreshes the size, and the recommend row opens a
 * plain-text share chooser with the app name.
 */
package com.raltaro.wisdomcity.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.ui.activity.mine.WriteOffAccountActivity;
import com.raltaro.wisdomcity.ui.login.ChangePasswordActivity;
import com.raltaro.wisdomcity.ui.login.ChangePhoneActivity;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

import java.io.File;

import butterknife.ButterKnife;

/**
 * 设置: change password or phone, bind the account, the cache (its size; a tap empties it),
 * recommend the app, advice, and deregister.
 */
public class SettingActivity extends BaseActivity {
    CommonNavigationBar commonNavigationBar;
    RelativeLayout llChangePassword;
    RelativeLayout llChangePhone;
    RelativeLayout llBindAccount;
    RelativeLayout llCleanCache;
    RelativeLayout llRecommendUs;
    RelativeLayout llAdvice;
    RelativeLayout llWriteOffLogin;
    ImageView ivAdvice;
    ImageView ivBind;
    ImageView ivChangePassword;
    ImageView ivCleanCache;
    ImageView ivRecommendUs;
    ImageView ivWriteOffLogin;
    TextView tvCurrentCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // ButterKnife.bind runs before any field is used, so the title bar and the cache label
        // below are assigned by then.
        ButterKnife.bind(this);
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);
        commonNavigationBar.tv_title.setText("设置");
        showCacheSize();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llChangePassword:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.llChangePhone:
                startActivity(new Intent(this, ChangePhoneActivity.class));
                break;
            case R.id.llBindAccount:
                startActivity(new Intent(this, BindAccountActivity.class));
                break;
            case R.id.llCleanCache:
                // Deletes first and measures afterwards, so the label shows whatever is left,
                // normally 0.00KB unless some files could not be removed.
                delete(getCacheDir());
                showCacheSize();
                break;
            case R.id.llRecommendUs:
                // Shares only the app name as plain text, and the chooser lets the user pick the
                // receiving app each time.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name));
                startActivity(Intent.createChooser(share, "推荐给好友"));
                break;
            case R.id.llAdvice:
                startActivity(new Intent(this, AdviceActivity.class));
                break;
            case R.id.llWriteOffLogin:
                startActivity(new Intent(this, WriteOffAccountActivity.class));
                break;
        }
    }

    private void showCacheSize() {
        // Shows the size in kilobytes with two decimals, e.g. 2,560 bytes gives 2560 / 1024.0 =
        // 2.50, shown as "2.50KB".
        tvCurrentCache.setText(String.format("%.2fKB", size(getCacheDir()) / 1024.0));
    }

    /**
     * Adds the lengths of all files under f recursively; directories add only their contents. A
     * directory whose listFiles returns null counts as 0.
     */
    private static long size(File f) {
        if (f.isFile()) {
            return f.length();
        }
        long total = 0;
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                total += size(c);
            }
        }
        return total;
    }

    /**
     * Works depth-first so each subdirectory is already empty when delete is called on it. The
     * directory passed in is kept, and files that fail to delete are silently left behind.
     */
    private static void delete(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File c : children) {
            delete(c);
            c.delete();
        }
    }
}
