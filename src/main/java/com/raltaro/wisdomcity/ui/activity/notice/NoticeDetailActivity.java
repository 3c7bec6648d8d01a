/*
 * Shows one notice's HTML body in a WebView. onCreate sets up the title bar and the WebView.
 * onInitData reads the "id" extra and requests that notice. The handler then parses the data field
 * into a BannerBean, passes its content through Utils.repairContent and HtmlFormat.getNewContent,
 * and loads the result as HTML. The WebView client shows the wait dialog while a page loads, keeps
 * http and https links inside the same view and drops any other scheme. The back key walks the
 * WebView history before leaving.
 */
package com.raltaro.wisdomcity.ui.activity.notice;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.entity.banner.BannerBean;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.utils.HtmlFormat;
import com.raltaro.wisdomcity.utils.Utils;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公告详情
 *
 */
public class NoticeDetailActivity extends BaseActivity {
    private WebView webView;
    private String neId;
    private CommonNavigationBar commonNavigationBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        webView  = findViewById(R.id.wvMain);
        commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_title.setText("详情");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);
        initWebview();
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // Without an id extra no request is sent and the WebView stays empty.
        if (getIntent().getStringExtra("id") != null) {
            neId = getIntent().getStringExtra("id");
            getData(neId);
        }
    }

    private void getData(String id){
        Map<String, Object> params = new HashMap<>();
        params.put("neId", id);
        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0, "1", APIConstant.API_QUERY_INFO, params, new APIHelper.CommonCallback(handler), null);
    }

    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String txt, Map<String, Object> params) {
            try {
                JSONObject jsonObject = new JSONObject(txt);
                String data = jsonObject.getString("data");
                Gson gson = new Gson();
                BannerBean bannerBean = gson.fromJson(data, new TypeToken<BannerBean>() {
                }.getType());
                String content = bannerBean.getNeContent();
                content = Utils.repairContent(content, APIConstant.BASE_IMG_HEAD);
                // With a null base URL the page gets no origin, so relative paths in the markup
                // have nothing to resolve against.
                webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(content), "text/html", "UTF-8",null);
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                hideWaitDialog();
            }
        }
    };

    private void initWebview() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

        });
        webSettings.setDomStorageEnabled(true);
        webView.requestFocus();
        webSettings.setAllowFileAccess(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // The webViewClient subclass below supplies link handling; these overrides add the wait
        // dialog around each page load.
        webView.setWebViewClient(new webViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showWaitDialog();
                // Any JavaScript interfaces registered under these two names are removed each time
                // a page starts loading.
                view.removeJavascriptInterface("access...");
                view.removeJavascriptInterface("acc...");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideWaitDialog();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through pages opened from links inside the notice; with no history
        // left, the default key handling applies.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isWebUrl(url)) {
                view.loadUrl(url);
            }
            return true;
        }

        private boolean isWebUrl(String url) {
            if (url == null) {
                return false;
            }
            // The check ignores case, so "HTTPS" passes; a URL with no scheme gives null, which
            // matches neither.
            String scheme = Uri.parse(url).getScheme();
            return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
        }

    }
}
