/*
 * Bridges a page's location requests to a native location client. Bridge calls post their work to
 * the WebView's UI thread, where at most one client is held in mCallback's companion field
 * mClient. Each start stops the previous client and records the callback name. Every location
 * report becomes a call of that JavaScript function with a JSON object.
 */
package com.welbelio.assistantloc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.obnofen.api.location.CmccLocation;
import com.obnofen.api.location.CmccLocationClient;
import com.obnofen.api.location.CmccLocationClientOption;
import com.obnofen.api.location.CmccLocationListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5 辅助定位：向 WebView 注入名为 "AsstitantLoction" 的 JS 对象。
 * 页面调用 getCurrentPosition(回调函数名) 取一次定位，watchPosition(回调函数名) 持续定位，
 * 结果以 JSON（latitude, longitude, accuracy, address, errorCode, errorInfo）传给该回调函数。
 */
public class AsstitantLoctionJs implements CmccLocationListener {
    public static final String JS_NAME = "AsstitantLoction";

    private final Context mContext;
    private final WebView mWebView;
    private CmccLocationClient mClient;
    private String mCallback;

    public AsstitantLoctionJs(Context context, WebView webView) {
        this.mContext = context;
        this.mWebView = webView;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void defineObject() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Objects added this way become visible to scripts only after the next page load, so
        // defineObject has to run before the page is loaded.
        mWebView.addJavascriptInterface(this, JS_NAME);
    }

    @JavascriptInterface
    public void getCurrentPosition(String callback) {
        start(callback, true);
    }

    @JavascriptInterface
    public void watchPosition(String callback) {
        start(callback, false);
    }

    private void start(final String callback, final boolean once) {
        // Only a plain or dotted JavaScript identifier such as app.onLoc is accepted, because the
        // name is pasted unescaped into the script built in onLocationChanged. Anything else is
        // silently ignored.
        if (callback == null || !callback.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*")) {
            return;
        }
        // Bridge methods are called on a WebView background thread, so the client is created and
        // replaced on the UI thread through post.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                // Stopping first makes a new request replace any running watch, and the newest
                // callback name wins.
                stop();
                mCallback = callback;
                mClient = new CmccLocationClient(mContext);
                mClient.setLocationListener(AsstitantLoctionJs.this);
                CmccLocationClientOption option = new CmccLocationClientOption();
                // once is true for getCurrentPosition and false for watchPosition.
                option.setOnceLocation(once);
                try {
                    mClient.setLocationOption(option);
                } catch (NullPointerException e) {
                    // SDK not initialised: startLocation reports the error to the page
                }
                mClient.startLocation();
            }
        });
    }

    @JavascriptInterface
    public void clearWatch() {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                stop();
            }
        });
    }

    /**
     * Does nothing when no client runs, so clearWatch twice in a row is harmless. mCallback is not
     * cleared here.
     */
    private void stop() {
        if (mClient != null) {
            mClient.stopLocation();
            mClient.unRegisterLocationListener(this);
            mClient = null;
        }
    }

    @Override
    public void onLocationChanged(CmccLocation location) {
        // Reports before any start, and null locations, are dropped.
        if (mCallback == null || location == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("latitude", location.getLatitude());
            json.put("longitude", location.getLongitude());
            json.put("accuracy", location.getAccuracy());
            json.put("address", location.getAddress());
            json.put("errorCode", location.getErrorCode());
            json.put("errorInfo", location.getErrorInfo());
        } catch (JSONException e) {
            // A failed put is only logged, and the object is still sent with the fields already
            // put.
            e.printStackTrace();
        }
        // The script is the callback name applied to the JSON text, e.g.
        // app.onLoc({"latitude":30.5,...}). Its result is ignored.
        mWebView.evaluateJavascript(mCallback + "(" + json + ")", null);
    }
}
