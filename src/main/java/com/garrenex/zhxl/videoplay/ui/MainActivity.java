/*
 * Hosts one VideoPlayFragment in R.id.sub_content and passes it the "phone" string from the
 * launching intent. Before that, it sets up the status bar, sets the layout and initializes
 * ContextAllHelper with this activity. With the arguments used in onCreate, the window draws under
 * a transparent status bar on API 21+, and the light-status-bar branch is skipped.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.garrenex.zhxl.videoplay.ContextAllHelper;
import com.garrenex.zhxl.videoplay.R;

public class MainActivity extends AppCompatActivity {
    private VideoPlayFragment videoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView. Because darkText is true, the API 23 block in setStatusBar
        // does nothing here.
        setStatusBar(false,true);
        setContentView(R.layout.activity_main_1);
        ContextAllHelper.init(this);
        // The fragment is added only on a fresh start; on recreation the fragment manager
        // has already restored it.
        if (savedInstanceState == null) {
            videoFragment =VideoPlayFragment.newInstance(getIntent().getStringExtra("phone"));
            getSupportFragmentManager().beginTransaction().add(R.id.sub_content, videoFragment)
                    .commit();
        } else {
            // After recreation, the restored fragment is looked up rather than added again, which
            // would stack a second copy in the container.
            videoFragment = (VideoPlayFragment) getSupportFragmentManager().findFragmentById(R.id.sub_content);
        }
    }

    /**
     * @param IsW 状态栏背景是否为白色
     * @param darkText 为 false 时状态栏使用深色图标
     */
    public void setStatusBar(boolean IsW,boolean darkText) {
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content extend under the status bar
            // without the layout jumping when system bars change.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            if (IsW) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            } else {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } else if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // API 19–20 have no setStatusBarColor, so a translucent status bar flag is added
            // instead, keeping any existing flags.
            params.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | params.flags);
        }
        if (Build.VERSION.SDK_INT >= 23 && !darkText){
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            // This replaces the flags set above rather than adding to them, so LAYOUT_STABLE is
            // lost and the result is FULLSCREEN | LIGHT_STATUS_BAR.
            decorView.setSystemUiVisibility(option);
        }
    }

}
