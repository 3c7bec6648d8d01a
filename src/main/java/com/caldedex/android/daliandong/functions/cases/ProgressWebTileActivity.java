/*
 * Shows a titled web page in a web view, with the title and address passed as intent extras by
 * actionStart. On creation it binds views, sets the web view to fit the page to the screen and
 * allow zooming, and, when the address is non-empty, loads it with the user's cookie sent as a
 * request header while a loading indicator shows. Links followed inside the page stay in the same
 * web view, and the back button steps through its history before closing the activity.
 */
package com.caldedex.android.daliandong.functions.cases;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnofen.api.util.StringUtils;
import com.caldedex.android.daliandong.functions.base.BaseTileActivity;
import com.caldedex.android.daliandong.utils.UserCenter;
import com.raltaro.zhps.R;

import java.util.HashMap;
import java.util.Map;

public class ProgressWebTileActivity extends BaseTileActivity {
    public static final String KEY_URL = "url";
    public static final String KEY_TITLE = "title";

    private String url;

    @BindView(R.id.webView)
    WebView webView;
    @BindView(com.caldedex.android.daliandong.R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.backImg)
    LinearLayout backImg;

    /**
     * The extras set here are read back in onPageCreate.
     */
    public static void actionStart(Activity activity, String title, String url) {
        Log.i("urlrrlrlrlrlrl", "" + url);
        Intent intent = new Intent(activity, ProgressWebTileActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return com.caldedex.android.daliandong.R.layout.activity_progress_web;
    }

    @Override
    protected void onPageCreate(Bundle savedInstanceState) {
        // Must come first, since every view field used below is null until binding runs.
        ButterKnife.bind(this);
        title_tv.setText(getIntent().getStringExtra(KEY_TITLE));
        url = getIntent().getStringExtra(KEY_URL);
        WebSettings settings = webView.getSettings();
        //设置自适应屏幕，两者合用
        settings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

//缩放操作
        settings.setBuiltInZoomControls(true); //启用内置缩放
        settings.setSupportZoom(true); //设置可以支持缩放

        backImg.setOnClickListener(v -> onBackPressed());
        // With an empty or missing address nothing loads and no loading indicator appears; the
        // page stays blank under its title.
        if (StringUtils.isNotEmpty(url)) {
            Map<String,String> map= new HashMap<>();
            // The header goes only with this first request; pages reached later through
            // shouldOverrideUrlLoading load without this header map.
            map.put("cookie", UserCenter.get().getCookie());
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

                // Finishing or failing both clear the indicator shown before loading.
                @Override
                public void onPageFinished(WebView view, String url) {
                    hideLoading();
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    hideLoading();
                }
            });
            showLoading();
            webView.loadUrl(url,map);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();// 返回前一个页面
        } else {
            finish();
        }
    }

    @Override
    protected Class getViewModelClazz() {
        return null;
    }
}
