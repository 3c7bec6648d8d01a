/*
 * Entry screen for the lawyer services. onCreate sets up the status bar, inflates the layout,
 * binds the button through ButterKnife and initialises ContextLawHelper with this activity.
 * Tapping the button opens LawMainActivity and passes the signed-in user's phone number.
 */
package com.raltaro.wisdomcity.ui.activity.law;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrenex.law.ContextLawHelper;
import com.garrenex.law.ui.LawMainActivity;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.utils.PublicVariable;

/**
 * 律师服务入口页面
 */
public class LawyerMainActivity extends BaseActivity{
    @BindView(R.id.btnClick)
    Button btnClick;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView. With dark=false the status bar becomes transparent, and
        // with darkBg=true the light-status-bar branch below is skipped.
        setStatusBar(false,true);
        setContentView(R.layout.activity_lawyer_main);
        // Must follow setContentView, because binding looks up btnClick in the inflated layout.
        ButterKnife.bind(this);
        ContextLawHelper.init(this);
    }

    /**
     * 设置状态栏
     *
     * @param dark   状态栏的颜色(true为白色，false为透明)
     * @param darkBg 为false时状态栏字体为黑色
     */
    @SuppressLint("NewApi")
    public void setStatusBar(boolean dark, boolean darkBg) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the layout draw behind the status bar.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (dark) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            } else {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // 沉浸式状态栏
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When it runs, this replaces the whole flag set from above, so LAYOUT_STABLE is
            // dropped and LIGHT_STATUS_BAR is added.
            if (darkBg==false){
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    /**
     * The generated binding class wires this handler with a debouncing click listener.
     */
    @OnClick(R.id.btnClick)
    public void onViewClicked() {
        Intent intent=new Intent(LawyerMainActivity.this, LawMainActivity.class);
        // the signed-in user's phone: the lawyer favourites are kept under it ("" when nobody is signed in)
        intent.putExtra("mPhoneNumber", PublicVariable.USER_INFO == null ? "" : PublicVariable.USER_INFO.getPhone());
        startActivity(intent);
    }
}
