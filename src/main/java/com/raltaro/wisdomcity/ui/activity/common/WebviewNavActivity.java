/*
 * Shows a web page from the "webUrl" extra under a navigation bar whose title comes from the
 * "title" extra. onInitView binds the WebView and the bar. onInitData loads the page and sets the
 * title, each only when its extra is present. The WebView client shows a wait dialog at the start
 * of every page load and hides it when the load finishes. Both the bar's back icon and the
 * hardware back key step back through page history before closing the screen.
 */
package com.raltaro.wisdomcity.ui.activity.common;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

public class WebviewNavActivity extends BaseActivity {
    private WebView webView;
    private String webUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_nav;
    }

    private CommonNavigationBar commonNavigationBar;

    @Override
    public void onInitView() {
        super.onInitView();
        webView = findViewById(R.id.wvMain);
        commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // The two extras are handled separately: without "webUrl" nothing loads, and without
        // "title" the bar keeps the text the layout gives it.
        if (getIntent().getStringExtra("webUrl") != null) {
            webUrl = getIntent().getStringExtra("webUrl");
            initWebview();
        }
        if (getIntent().getStringExtra("title") != null) {
            title = getIntent().getStringExtra("title");
            commonNavigationBar.tv_title.setText(title);
        }
    }

    private String title = "";

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // Follows the same rule as onKeyDown: go back in the WebView while history exists,
                // and finish only on the first page.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

    private void initWebview() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        webSettings.setDomStorageEnabled(true);
        webView.requestFocus();
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webView.loadUrl(webUrl);
        webView.setWebViewClient(new webViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Paired with hideWaitDialog in onPageFinished, so the dialog covers each
                // navigation, including links loaded through shouldOverrideUrlLoading.
                WebviewNavActivity.this.showWaitDialog();
                // Removed at the start of every load, so these JavaScript interface names are gone
                // before the page runs.
                view.removeJavascriptInterface("access...");
                view.removeJavascriptInterface("acc...");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                WebviewNavActivity.this.hideWaitDialog();
            }
        });


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }


        return super.onKeyDown(keyCode, event);
    }

    private class webViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps navigation inside this view, which
            // gives canGoBack a history to walk.
            view.loadUrl(url);
            return true;

        }
    }
}
