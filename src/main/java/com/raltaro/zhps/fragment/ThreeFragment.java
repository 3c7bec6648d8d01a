/*
 * Holds a WebView and code to fill it from two sources: initWebview2 loads a page bundled in the
 * app's assets, and initWebview loads the address in webUrl. getData fetches the menu list from
 * API_Menu into dataBeanList. onInitView only looks up the WebView, and onInitData has an empty
 * body. Both web setups turn on JavaScript and DOM storage and keep clicked links inside the view,
 * and initWebview also hides the wait dialog when a page finishes.
 */
package com.raltaro.zhps.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.zhps.R;
import com.raltaro.zhps.base.BaseFragment;
import com.raltaro.zhps.constants.APIConstant;
import com.raltaro.zhps.entity.common.MenuBean;
import com.raltaro.zhps.utils.APIHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ThreeFragment extends BaseFragment {

    private WebView webView;
    private String menuName, sortCode;
    private List<MenuBean> dataBeanList;

    @Override
    public void onInitView(View view) {

        webView = view.findViewById(R.id.wvMain);
    }

    @Override
    public void onInitData() {
    }


    private void getData() {
        Map<String, Object> parternMap = new HashMap<>();

        APIHelper apiHelper = new APIHelper();
        // The request carries an empty parameter map, and its reply reaches the handler below
        // through CommonCallback.
        apiHelper.getJson(0, "1", APIConstant.API_Menu, parternMap, new APIHelper.CommonCallback(handler), null);
    }

    private APIHelper.UIFragmentHandler handler = new APIHelper.UIFragmentHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String jsonStr, Map<String, Object> params) {
            try {
                JSONObject object = new JSONObject(jsonStr);
                // getString throws JSONException when the reply has no data field; the catch logs
                // it and dataBeanList keeps its previous value, null on first use.
                String data = object.getString("data");
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic type List<MenuBean> at run
                // time, which a plain List.class could not.
                dataBeanList = gson.fromJson(data, new TypeToken<List<MenuBean>>() {
                }.getType());
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Sits in finally, so the wait dialog closes whether parsing succeeded or failed.
                ThreeFragment.this.hideWaitDialog();
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_three;
    }


    private void initWebview2() {
        // Loads dist/index.html from the app's bundled assets.
        webView.loadUrl("file:///android_asset/dist/index.html");

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.requestFocus();
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });

        // 设置WebChromeClient类
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }

        });
        webView.getSettings().setDomStorageEnabled(true);
    }

    private void initWebview() {

        WebSettings webSettings = webView.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        webSettings.setDomStorageEnabled(true);
        // 获取触摸焦点
        webView.requestFocus();
        // 访问文件资源
        webSettings.setAllowFileAccess(true);
        // 扩大比例的缩放
        webSettings.setUseWideViewPort(true);
        // With the wide viewport on, the page is laid out at its declared width and zoomed out to
        // fit the screen.
        webSettings.setLoadWithOverviewMode(true);

        // webUrl is a field initialised at declaration, so it already holds its value when this
        // runs.
        webView.loadUrl(webUrl);
        // 设置不用系统浏览器打开,直接显示在当前Webview
        webView.setWebViewClient(new webViewClient() {

            // webview开始加载页面调用
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Removes the two named JavaScript interfaces at every page start, so neither is
                // exposed to the page being loaded.
                view.removeJavascriptInterface("access...");
                view.removeJavascriptInterface("acc...");
            }

            // 结束加载调用
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Every finished page, including each link followed inside the view, closes the
                // wait dialog.
                ThreeFragment.this.hideWaitDialog();
            }
        });
    }

    private class webViewClient extends WebViewClient {

        // 链接在当前WebView中打开
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }


    private String webUrl = "http://m.business.example:9009/#/index";

}
