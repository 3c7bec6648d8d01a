/*
 * Shows a web page inside the tab: onInitView finds the WebView from the fragment_three layout and
 * keeps it in webView. Both setup routines below dereference webView, so it must be set before
 * they run. One routine loads a page bundled in the app's assets. The other loads webUrl with
 * JavaScript, DOM storage, file access and fit-to-width scaling. Both keep link clicks inside the
 * same WebView. A separate request fetches the menu list through APIHelper, and its handler parses
 * the response's data array into dataBeanList.
 */
package com.raltaro.wisdomcity.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseFragment;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.entity.common.MenuBean;
import com.raltaro.wisdomcity.utils.APIHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ThreeFragment extends BaseFragment {
    /**
     * Start page for initWebview; the part after # is a URL fragment, so the server only sees the
     * path before it.
     */
    private String webUrl = "http://m.app.example:9009/#/index";
    private WebView webView;
    private String sortCode;
    private String menuName;
    /**
     * Stays null until the menu response parses successfully in handler, and is replaced on each
     * later success.
     */
    private List<MenuBean> dataBeanList;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_three;
    }

    @Override
    public void onInitView(View view) {
        webView = view.findViewById(R.id.wvMain);
    }

    @Override
    public void onInitData() {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // Sends an empty parameter map. The answer arrives later in handler through
        // CommonCallback, so dataBeanList is not filled when this method returns.
        new APIHelper().getJson(0, "1", APIConstant.API_Menu, map, new APIHelper.CommonCallback(handler), null);
    }

    private APIHelper.UIFragmentHandler handler = new APIHelper.UIFragmentHandler(this) {

        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String json, Map<String,
                Object> params) {
            // Expects a JSON object whose data field holds a JSON array; getString throws
            // JSONException if data is absent.
            try {
                JSONObject jsonObject = new JSONObject(json);
                String data = jsonObject.getString("data");
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic type List<MenuBean> at
                // runtime, which Gson needs to build MenuBean elements instead of plain maps.
                dataBeanList = gson.fromJson(data, new TypeToken<List<MenuBean>>() {
                }.getType());
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Runs on success and on a thrown exception alike, so the wait dialog does not
                // stay on screen after a bad response.
                hideWaitDialog();
            }
        }
    };

    private void initWebview2() {
        // Loads index.html from the dist folder in the APK's assets.
        webView.loadUrl("file:///android_asset/dist/index.html");   //加载本地文件
        webView.getSettings().setJavaScriptEnabled(true); //启用JS
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.requestFocus();

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the URL here keeps every link navigation in this
                // WebView instead of handing it to an external browser.
                view.loadUrl(url);//在本WebView中加载URL 数据
                return true;
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

            }
        });

        webView.getSettings().setDomStorageEnabled(true);
    }

    private void initWebview() {
        WebSettings webSettings = webView.getSettings();
        //设置支持js
        webSettings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        //设置dom缓存
        webSettings.setDomStorageEnabled(true);
        webView.requestFocus();
        //设置允许访问文件数据
        webSettings.setAllowFileAccess(true);
        //自适应屏幕大小
        webSettings.setUseWideViewPort(true);

        // With the wide viewport enabled above, this opens the page zoomed out so its full width
        // fits the screen.
        webSettings.setLoadWithOverviewMode(true);
        webView.loadUrl(webUrl);
        // Extends the inner webViewClient so link handling stays the same, and adds hooks for page
        // start and page finish.
        webView.setWebViewClient(new webViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                //页面开始
                view.removeJavascriptInterface("access...");
                view.removeJavascriptInterface("acc...");

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the wait dialog once the page has finished loading.
                hideWaitDialog();
            }
        });
    }

    /**
     * Keeps navigation inside the WebView; initWebview subclasses it anonymously to add
     * page-lifecycle hooks.
     */
    private class webViewClient extends WebViewClient {
        public webViewClient() {
            super();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }


}
