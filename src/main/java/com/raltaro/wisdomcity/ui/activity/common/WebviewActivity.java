/*
 * Opens the web page named by the "webUrl" extra in a WebView with JavaScript and DOM storage
 * turned on. onInitData starts initWebview only when that extra is present; otherwise the view
 * stays empty. The back key walks the page history before leaving the activity.
 */
package com.raltaro.wisdomcity.ui.activity.common;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseActivity;

public class WebviewActivity extends BaseActivity {
    private WebView webView;
    private String webUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void onInitView() {
        super.onInitView();
        webView = findViewById(R.id.wvMain);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // A missing extra leaves webUrl as "" and skips all WebView setup.
        if (getIntent().getStringExtra("webUrl") != null) {
            webUrl = getIntent().getStringExtra("webUrl");
            initWebview();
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
                // Runs at the start of every page load, so the two named JavaScript interfaces are
                // removed before the new page's scripts run.
                view.removeJavascriptInterface("access...");
                view.removeJavascriptInterface("acc...");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Closes any wait dialog held by the base activity once the page has loaded.
                WebviewActivity.this.hideWaitDialog();
            }
        });


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key while history exists; the default handling runs only once the
        // first page is reached.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }


        return super.onKeyDown(keyCode, event);
    }

    private class webViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;

        }
    }
}
