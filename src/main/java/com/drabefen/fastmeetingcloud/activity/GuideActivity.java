/*
 * Shows a three-page swipe guide the first time each app version name runs, then hands off to
 * IssueActivity. onCreate finishes at once if a launch in this process already started it and an
 * activity is still active. Otherwise initData compares the version kept in private preferences
 * with the current one and jumps straight to IssueActivity on a match. On the guide path, initView
 * fills the pager, initPoint builds the dot row and measures pointWidth once after layout, and the
 * scroll listener slides the red dot by pointWidth per page. Storage permission is requested from
 * onStart, and a refusal opens a dialog whose left button closes the screen.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.adapter.GuideViewPagerAdapter;
import com.drabefen.fastmeetingcloud.dialog.DoubleButtonDialog;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.view.CustomViewPager;
import com.drabefen.log.Logger;
import com.drabefen.manager.application.ActivityManager;
import com.drabefen.manager.config.ServerConfig;
import com.drabefen.manager.util.AppUtils;
import com.drabefen.manager.util.PermissionUtils;
import com.drabefen.manager.util.ScreenUtils;
import com.wbtech.ums.UmsAgent;

import java.util.ArrayList;

public class GuideActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback,
        DoubleButtonDialog.IOnClickListener {

    private static final String TAG = "Guide2Activity";
    private static final String SHOW_GUIDE_VERSION = "show_guide_version";

    /**
     * Static, so it outlives this instance for the life of the process; together with
     * hasActiveActivity it turns a repeated start of this screen into an immediate finish.
     */
    private static boolean isStarted = false;

    //view
    CustomViewPager vpGuide;
    LinearLayout llGroup; // 导航点组
    View redPointView; // 小红点
    DoubleButtonDialog permissDialog;

    // 每个指引页面对应的布局文件
    private ArrayList<View> guideViews = new ArrayList<>();
    /**
     * Pixel distance between the left edges of two neighbouring dots; it is 0 until the layout
     * listener in initPoint measures it, unless restored from saved state.
     */
    private int pointWidth; // 导航点之间的距离
    private SharedPreferences sharedPreferences;
    /**
     * Page index reported by the last scroll callback; saved with pointWidth so initView can place
     * the red dot again after recreation.
     */
    private int pagePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.util.Log.i(TAG, "onCreate()");
        // Both checks must hold to bail out: the flag alone is not enough when no activity of the
        // app is active, so the guide flow runs again in that case.
        if (isStarted && ActivityManager.getInstance().hasActiveActivity()) {
            android.util.Log.i(TAG, "app have started, finish and return now");
            finish();
            return;
        } else {
            isStarted = true;
        }
        GlobalData.setNormalStartEnd(true);
        // Restored before initView runs, because initView places the red dot at pagePosition *
        // pointWidth.
        if (null != savedInstanceState) {
            pointWidth = savedInstanceState.getInt("pointWidth");
            pagePosition = savedInstanceState.getInt("position");
        }

        // requestWindowFeature has to come before the content view is set, which ScreenUtils does
        // on the next lines.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ScreenUtils.setContentViewWithOrientation(this, R.layout.activity_guide);

        findView();

        // initData returns false only when starting IssueActivity threw IllegalArgumentException;
        // the screen then closes without building the pager.
        if (!initData()) {
            finish();
            return;
        }
        initView();
        initPoint();
    }

    private void findView() {
        llGroup = findViewById(R.id.rl_point_group);
        vpGuide = findViewById(R.id.vp_guide);
        redPointView = findViewById(R.id.point_red);
    }

    @Override
    protected void onStart() {
        android.util.Log.i(TAG, "onStart");
        super.onStart();
        // onStart runs on every return to the foreground, so the permission request repeats each
        // time the screen becomes visible.
        PermissionUtils.requestAllPermissions(this);
    }

    @Override
    protected void onDestroy() {
        android.util.Log.i(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        android.util.Log.i(TAG, "onPause");
        super.onPause();
    }

    @Override
    protected void onResume() {
        android.util.Log.i(TAG, "onResume");
        super.onResume();
    }

    @Override
    protected void onStop() {
        android.util.Log.i(TAG, "onStop");
        super.onStop();
        // The dialog is dismissed when the screen stops; askForPermission keeps the instance and
        // can show it again later.
        if (permissDialog != null && permissDialog.isShowing()) {
            permissDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "onRequestPermissionsResult:" + requestCode);

        // Only request code 1 is handled: granted write-storage permission runs the application
        // init, and anything else opens the permission dialog.
        if (requestCode == 1) {
            if (PermissionUtils.checkPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                HstApplication.getInstance().init();
            } else {
                askForPermission();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        android.util.Log.i(TAG, "onActivityResult" + requestCode + "resultCode:" + resultCode);
        // For request code 1000 the storage permission is checked again on return, and the dialog
        // reopens if it is still missing.
        if (requestCode == 1000) {
            if (!PermissionUtils.checkPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                askForPermission();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(@NonNull String permission) {
        // Each call into this check opens the permission dialog as a side effect before the
        // default answer is returned.
        askForPermission();
        return super.shouldShowRequestPermissionRationale(permission);
    }

    private void askForPermission() {
        // Created on first need and reused, so repeated refusals show the same dialog instead of
        // stacking new ones.
        if (null == permissDialog) {
            permissDialog = new DoubleButtonDialog(this, R.string.hst_login_tip, R.string.hst_permission_fail, R.string.hst_cancel, R.string.hst_to_android_setting);
            permissDialog.setOnClickListener(this);
        }
        permissDialog.show();
    }

    @Override
    public void leftButtonClick(Dialog dialog) {
        // The left button, labelled with the cancel string, closes the guide.
        finish();
    }

    @Override
    public void rightButtonClick(Dialog dialog) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("pointWidth", pointWidth);
        outState.putInt("position", pagePosition);
    }

    /**
     * 准备数据
     */
    private boolean initData() {
        // The launch event is only reported once the application init has completed.
        if (HstApplication.getInstance().isInitComplete) {
            UmsAgent.onEvent(this, "app_launch");
        }

        sharedPreferences = getSharedPreferences(TAG, MODE_PRIVATE);

        // The stored value defaults to "0" when never written, and any change of the version name
        // shows the guide again; a match skips the guide for this version.
        if (sharedPreferences.getString(SHOW_GUIDE_VERSION, "0").equalsIgnoreCase(AppUtils.getAppVersionName())) {
            try {
                startIssueActivity();
            } catch (IllegalArgumentException ex) {
                Logger.error(TAG, "startIssueActivity fail");
                return false;
            }
        } else {
            // Server preferences are initialised only on the guide path.
            ServerConfig.initSharePreference(this);
        }

        return true;
    }

    /**
     * 初始化指引页面的内容
     */
    private void initView() {
        // 将布局文件添加到集合中
        guideViews.add(LayoutInflater.from(this).inflate(R.layout.guide_page_1, null));
        guideViews.add(LayoutInflater.from(this).inflate(R.layout.guide_page_2, null));
        guideViews.add(LayoutInflater.from(this).inflate(R.layout.guide_page_3, null));

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) redPointView
                .getLayoutParams();
        // On a fresh start both values are 0, so the dot sits at the left; after recreation on
        // page 2 with pointWidth 32 it is moved to 64.
        params.leftMargin = pagePosition * pointWidth;
        redPointView.setLayoutParams(params);

        GuideViewPagerAdapter adapter = new GuideViewPagerAdapter(guideViews);
        vpGuide.setScanScroll(true);
        vpGuide.setAdapter(adapter);
        vpGuide.addOnPageChangeListener(new GuideViewPagerChangeListener());

    }

    /**
     * 初始化导航小圆点
     */
    private void initPoint() {
        // One dot per guide page; the size is 8 dp in pixels, so density 2.0 gives 16 px dots, and
        // every dot after the first gets a left margin equal to its width.
        for (int indext = 0; indext < guideViews.size(); indext++) {
            View point = new View(this);
            point.setBackgroundResource(R.drawable.hst_launcher_point);
            int ivWidth = (int) (getResources().getDisplayMetrics().density * 8);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ivWidth, ivWidth);
            if (indext > 0) {
                params.leftMargin = ivWidth;
            }
            point.setLayoutParams(params);
            llGroup.addView(point);
        }

        // Child positions are only known after layout, so pointWidth is measured in a global
        // layout listener that removes itself on the first call.
        llGroup.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        llGroup.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                        // Needs at least two dots; with 16 px dots and 16 px margins the second
                        // dot's left edge is 32 px past the first's, so pointWidth becomes 32.
                        pointWidth = llGroup.getChildAt(1).getLeft()
                                - llGroup.getChildAt(0).getLeft();
                    }
                });
    }

    /**
     * 跳转到登录视图
     */
    private void startIssueActivity() {
        // finish after starting IssueActivity so the guide does not stay behind it on the back
        // stack.
        startActivity(new Intent(this, IssueActivity.class));
        finish();
    }

    /**
     * 保存当前版本号，之后不再显示指引页，并进入登录方式选择界面
     */
    public void enterOnClick(View view) {
        // apply writes in the background; the stored version makes initData skip the guide on
        // later starts of the same version.
        sharedPreferences.edit().putString(SHOW_GUIDE_VERSION, AppUtils.getAppVersionName()).apply();
        startIssueActivity();
    }

    /**
     * ViewPage滑动监听器
     *
     */
    private class GuideViewPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int position, float rate, int positionoffsetPixels) {
            // The offset is pointWidth * (position + rate); with pointWidth 32, position 1 and
            // rate 0.5 the dot moves to 48, halfway between the second and third dots.
            float leftMargin = pointWidth * rate + pointWidth * position;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) redPointView
                    .getLayoutParams();
            params.leftMargin = (int) leftMargin;
            redPointView.setLayoutParams(params);
            pagePosition = position;
        }

        @Override
        public void onPageSelected(int position) {

        }
    }


}
