/*
 * Base activity that wraps each screen in a shared shell with a title bar and a back button.
 * onCreate sets up the status bar, inflates activity_base and adds the subclass layout from
 * getContentLayout into containerLl. It then sets the title from setTitle() and calls initView
 * last, so subclasses can look up their own views there.
 */
package com.garrenex.person.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrenex.person.R;

public abstract class HrBaseActivity extends AppCompatActivity {
    TextView titleTv;
    /**
     * True when the activity is rebuilt from saved state; it is set before super.onCreate runs.
     */
    public boolean isSaveState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBar(false, true);
        if (savedInstanceState != null) {
            isSaveState = true;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        titleTv = findViewById(R.id.titleTv);
        ConstraintLayout containerLayout = findViewById(R.id.containerLl);
        findViewById(R.id.backLl).setOnClickListener(v -> finish());
        // Returning 0 skips the inflate and leaves the container empty.
        if (getContentLayout() != 0){
            containerLayout.addView(LayoutInflater.from(this).inflate(getContentLayout(),containerLayout,false));
        }
        // setTitle() is called twice here, and a null result keeps whatever text the layout gives
        // titleTv.
        if (setTitle() != null){
            titleTv.setText(setTitle());
        }
        initView();
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    /**
     * 改变状态栏颜色
     * @param isTextBlack 状态栏背景白色/透明
     * @param isFullScreen 为false时状态栏使用黑色字体
     */
    public void setStatusBar(boolean isTextBlack, boolean isFullScreen) {
        //修改状态栏背景颜色,让标题栏延伸到状态栏
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            // Lets content draw under the status bar while keeping the layout insets stable.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            if (isTextBlack) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            } else {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } else if (Build.VERSION.SDK_INT >= 19) {
            //设置状态栏透明
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        //修改文字颜色
        if (Build.VERSION.SDK_INT >= 23) {
            if (!isFullScreen) {
                // This replaces the flags set above and drops LAYOUT_STABLE. With the arguments
                // onCreate passes, (false, true), this branch does not run.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏黑色字体
            }
        }
    }


    /**
     * Return the layout id.
     */
   public abstract int getContentLayout();

    /**
     * The initialize view.
     */
   public abstract void initView();

    /**
     * If Overriding this method,just change return.
     */
   public abstract String setTitle();
}
