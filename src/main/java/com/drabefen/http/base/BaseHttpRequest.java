/*
 * Builds and sends HTTP requests with OkHttp against server addresses read from an XML asset into
 * static fields, attaching either Basic client credentials or a Bearer token, and reports outcomes
 * to an HttpResult on the main thread. Each httpGet, httpPost, httpPut or httpDelete call first
 * records itself through saveRequest, then builds the request through getBuilder (address from
 * getUrl, auth from getHeader) and enqueues it. Every response is posted to the main looper and
 * routed by handleMessage: token responses replace the shared static loginInfo, 200 responses are
 * parsed into a BaseResponse and dispatched by resCode, and a 403 sends a refresh-token POST whose
 * success replays the saved request. setNetConfig or setHttpInfo must run before any request so
 * the static addresses and credentials are set. The callback and saved request live on the
 * instance, so one instance tracks only its most recent non-login call.
 */
package com.drabefen.http.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.drabefen.http.model.BaseResponse;
import com.drabefen.http.model.ResLoginInfo;
import com.drabefen.log.Logger;
import com.drabefen.manager.config.ServerConfig;
import com.drabefen.manager.server.ServerManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class BaseHttpRequest {

    /**
     * When set, receives every parsed BaseResponse from a 200 reply before the resCode dispatch,
     * whatever the code is.
     */
    public interface OnBaseResponseListener {
        void onBaseResponse(BaseResponse baseResponse);
    }

    /**
     * The method argument passed to both callbacks is the full request URL string, not the path
     * the caller gave.
     */
    public interface HttpResult {
        void onSuccess(String method, String result);
        void onFailure(String method, int code, String message);
    }

    public static final String TAG = "BaseHttpNet";

    protected static final String AUTHORIZATION_HEAD = "Authorization";

    /**
     * Passed to onFailure for statuses other than 200 and 403, for a 403 with no refresh token,
     * for a failed refresh, and for I/O failures other than a TLS handshake error; handlerError
     * shows the resource toast for it.
     */
    public static final int ERROR_NET = -47;

    public static final int ERROR_HAND_SHAKE_CERT = 2002;

    /**
     * Milliseconds; the same value is applied to connect, read and write timeouts.
     */
    private static final int DEFAULT_TIMEOUT = 30 * 1000;

    /**
     * These tags are stored in oldType so httpRequest() can rebuild the saved call with the same
     * verb; the initial 0 matches none and replays nothing.
     */
    private static final int HTTP_REQUEST_GET = 1;

    private static final int HTTP_REQUEST_POST = 2;

    private static final int HTTP_REQUEST_PUT = 3;

    private static final int HTTP_REQUEST_DELETE = 4;

    /**
     * Token endpoint path: getUrl maps it to a configured address, getHeader sends Basic
     * credentials for it, and saveRequest never records it for replay.
     */
    public static final String METHOD_LOGIN = "/oauth2/token";

    //获取配置接口
    public static final String METHOD_REQUEST_CONF_FEATURES = "/conf/v1/features/net";

    //检测更新接口
    public static final String METHOD_REQUEST_CHECK_UPDATE = "/checkUpdate";

    //注册用户A2接口
    public static final String METHOD_REGISTER_USER_A2 = "/open/users/A2";

    /**
     * Static, so shared by every instance; filled by setNetConfig or setHttpInfo.
     */
    private static String serveroauth;

    private static String serverinterface;

    private static String oauthid;

    private static String oauthvalue;

    private static String configCenterUrl;

    private static String hstAnalysis;

    /**
     * Token state shared by every instance: replaced on each successful token response and cleared
     * by setHttpInfo.
     */
    public static ResLoginInfo loginInfo;

    private static String acceptLanguage;

    /**
     * oldType, oldBody and oldMethodPath hold the last non-login request so it can be resent after
     * a token refresh.
     */
    private int oldType = 0;

    private FormBody oldBody = null;

    private String oldMethodPath = null;

    private HttpResult httpResult = null;

    private OnBaseResponseListener baseResponseListener;

    /**
     * Non-null only while a refresh is in flight; handleMessage uses it to send the next login
     * response to the replay path instead of to the caller.
     */
    private Request refreshRequest = null;

    public BaseHttpRequest() {

    }

    public void setOnBaseResponse(OnBaseResponseListener onBaseResponse) {
        this.baseResponseListener = onBaseResponse;
    }

    /**
     * Overwrites the static config for all instances and drops loginInfo, so later calls carry an
     * empty Bearer header until a new login; configCenterUrl and hstAnalysis are left as they
     * were.
     */
    public void setHttpInfo(String serveroauth, String serverinterface, String oauthid, String oauthvalue) {
        BaseHttpRequest.serveroauth = serveroauth;
        BaseHttpRequest.serverinterface = serverinterface;
        BaseHttpRequest.oauthid = oauthid;
        BaseHttpRequest.oauthvalue = oauthvalue;
        BaseHttpRequest.loginInfo = null;
    }

    public static void setLanguage(String language) {
        BaseHttpRequest.acceptLanguage = language;
    }

    // 数据处理
    public void handlerError(Context context, int errorCode, String netError, int resId) {
        if (errorCode == ERROR_NET) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, netError, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Example: oauthid "a" and oauthvalue "b" give "a:b", Base64 "YTpi", and the header value
     * "Basic YTpi".
     */
    private String getAuthorization() {
        StringBuilder builder = new StringBuilder();
        builder.append(oauthid)
               .append(":")
               .append(oauthvalue);
        byte[] encodeKey = Base64.encodeBase64(builder.toString().getBytes());
        builder.setLength(0);
        return builder.append("Basic ").append(new String(encodeKey)).toString();
    }

    /**
     * With no token the empty string is returned, and getBuilder still sends an Authorization
     * header with that empty value.
     */
    private String getAccessToken() {
        if (loginInfo != null && loginInfo.getAccessToken() != null) {
            return "Bearer ".concat(loginInfo.getAccessToken());
        } else {
            return "";
        }
    }

    /**
     * Checked in order: absolute URLs starting with "http" pass through, then the three special
     * paths, else serverinterface is prefixed, e.g. "/open/users/A2" becomes serverinterface +
     * "/open/users/A2".
     */
    protected String getUrl(String method) {
        if (method.startsWith("http")) {
            return method;
        } else if (method.equals(METHOD_LOGIN)) {
            return ServerConfig.getAddress("OAUTH_GET_TOKEN");
        } else if (method.equals(METHOD_REQUEST_CONF_FEATURES)) {
            return configCenterUrl + method;
        } else if (method.equals(METHOD_REQUEST_CHECK_UPDATE)) {
            return hstAnalysis + method;
        }

        return serverinterface + method;
    }

    protected String getHeader(String method) {
        // Any path containing "/open/", such as METHOD_REGISTER_USER_A2, uses client credentials
        // rather than the user token.
        if (method.equals(METHOD_LOGIN) || method.contains("/open/")) {
            return getAuthorization();
        } else {
            return getAccessToken();
        }
    }

    private Request.Builder getBuilder(String method) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(getUrl(method));
        // The update check gets only the Accept and connection headers, with no Authorization or
        // Accept-Language.
        if (method.equals(METHOD_REQUEST_CHECK_UPDATE)) {
            //检测更新接口特殊处理
            requestBuilder.addHeader("Accept", "application/json");
        } else {
            requestBuilder.addHeader(AUTHORIZATION_HEAD, getHeader(method));
            if (acceptLanguage != null) {
                requestBuilder.addHeader("Accept-Language", acceptLanguage);
            }
        }

        requestBuilder.addHeader("connection","close");
        return requestBuilder;
    }

    private void runOnUiThread(Runnable runnable) {
        // Posting to the main looper lets callbacks touch UI, such as the Toasts in handlerError.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
    }

    /**
     * 刷新token
     */
    private void refreshToken() {
        final FormBody.Builder bodyBuilder = new FormBody.Builder();
        bodyBuilder.add("grant_type", "refresh_token");
        bodyBuilder.add("refresh_token", loginInfo.getRefreshToken());
        httpPost(httpResult, METHOD_LOGIN, bodyBuilder.build());
    }

    /**
     * Reads the text of six known tags and ignores any other element; on a parse or I/O error the
     * stack trace is printed and fields read before it keep their new values.
     */
    public static void setNetConfig(Context context, String fileName) {
        XmlPullParserFactory pullParserFactory ;
        try {
            pullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser xmlPullParser = pullParserFactory.newPullParser();
            InputStream is = context.getAssets().open(fileName);
            xmlPullParser.setInput(is, "utf-8");
            int eventType = xmlPullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        String name = xmlPullParser.getName();
                        if (name.equals("serverOauth")) {
                            // nextText returns the element's text and leaves the parser on its end
                            // tag, so the following next() moves past it.
                            serveroauth = xmlPullParser.nextText();
                        } else if (name.equals("serverInterface")) {
                            serverinterface = xmlPullParser.nextText();
                        } else if (name.equals("oauthId")) {
                            oauthid = xmlPullParser.nextText();
                        } else if (name.equals("oauthValue")) {
                            oauthvalue = xmlPullParser.nextText();
                        } else if (name.equals("configCenterUrl")) {
                            configCenterUrl = xmlPullParser.nextText();
                        } else if (name.equals("hstAnalysis")) {
                            hstAnalysis = xmlPullParser.nextText();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                eventType = xmlPullParser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * optString yields "" for a missing key, so a body without access_token gives an empty token
     * that handleMessage treats as failure; invalid JSON returns an object with no fields set.
     */
    private ResLoginInfo parseLogin(String result) {
        ResLoginInfo loginInfo = new ResLoginInfo();
        try {
            JSONObject jsonObject = new JSONObject(result);
            loginInfo.setScope(jsonObject.optString("scope"));
            loginInfo.setAccessToken(jsonObject.optString("access_token"));
            loginInfo.setTokenType(jsonObject.optString("token_type"));
            loginInfo.setExpiresIn(jsonObject.optInt("expires_in"));
            loginInfo.setRefreshToken(jsonObject.optString("refresh_token"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return loginInfo;
    }

    /**
     * Every key other than the four known ones overwrites result, so with several unknown keys the
     * last one iterated wins; e.g. {"resCode":1,"data":{"id":5}} gives resCode 1 and result
     * "{"id":5}". A non-numeric resCode makes getInt throw, ending the loop with the fields set so
     * far.
     */
    private BaseResponse parseResult(String result) {
        BaseResponse baseResponse = new BaseResponse();
        try {
            JSONObject jsonObject = new JSONObject(result);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (key.equals("resCode")) {
                    baseResponse.setResCode(jsonObject.getInt(key));
                } else if (key.equals("resMessage")) {
                    baseResponse.setResMessage(jsonObject.getString(key));
                } else if (key.equals("totalCount")) {
                    baseResponse.setTotalCount(jsonObject.getInt(key));
                } else if(key.equals("errorInfo")) {
                    baseResponse.setErrorInfo(jsonObject.optString(key).toString());
                }
                else {
                    baseResponse.setResult(jsonObject.opt(key).toString());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return baseResponse;
    }

    /**
     * resCode 1 hands back only the extracted result, 0 hands back the whole raw body, and any
     * other code becomes a failure carrying resCode and resMessage. With no httpResult nothing
     * happens, not even the listener call.
     */
    private void handlerSuccess(String method, String result) {
        if (httpResult != null) {
            BaseResponse baseResponse = parseResult(result);
            if (baseResponseListener != null) {
                baseResponseListener.onBaseResponse(baseResponse);
            }
            if (baseResponse.getResCode() == 1) {
                httpResult.onSuccess(method, baseResponse.getResult());
            } else if (baseResponse.getResCode() == 0) {
                httpResult.onSuccess(method, result);
            } else {
                handlerFail(method, baseResponse.getResCode(), baseResponse.getResMessage());
            }
        }
    }

    private void handlerFail(String method, int errorCode, String msg) {
        if (httpResult != null) {
            httpResult.onFailure(method, errorCode, msg);
        }
    }

    private OkHttpClient getOkHttpClient(int timeout) {
        // A new client is built for every request, so timeout and SSL choice are fixed per call.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.connectTimeout(timeout, TimeUnit.MILLISECONDS);
        builder.readTimeout(timeout, TimeUnit.MILLISECONDS);
        builder.writeTimeout(timeout, TimeUnit.MILLISECONDS);
        // 非FM服务器使用自定义的SSL配置
        if (!ServerManager.getInstance().isCurFMServer()) {
            builder.sslSocketFactory(SSLSocketClient.getSSLSocketFactory());
            builder.hostnameVerifier(SSLSocketClient.getHostnameVerifier());
        }
        return builder.build();
    }

    /**
     * Runs on the main thread and picks one of three paths: finishing a refresh, a token response
     * for the caller, or an ordinary API response.
     */
    private void handleMessage(Request request, int code, String result) {
        // token接口的返回内容包含凭据，不写入日志
        Logger.info(TAG, "code : " + code
                + (request.url().toString().contains(METHOD_LOGIN) ? "" : ", " + result));
        String method = request.url().toString();
        if (refreshRequest != null && method.contains(METHOD_LOGIN)) {
            BaseHttpRequest.loginInfo = parseLogin(result);
            if (TextUtils.isEmpty(BaseHttpRequest.loginInfo.getAccessToken())) {
                handlerFail(method, ERROR_NET, null);
            } else {
                // The replay rebuilds headers through getBuilder, so it picks up the Bearer token
                // just stored.
                httpRequest();
            }
            // Cleared so a later login response goes to the caller branch instead of triggering
            // another replay.
            refreshRequest = null;
        } else if (method.contains(METHOD_LOGIN) || result.contains("error_description")) {
            ResLoginInfo loginInfo = parseLogin(result);
            if (httpResult != null) {
                if (!TextUtils.isEmpty(loginInfo.getAccessToken())) {
                    // 保存新的token
                    BaseHttpRequest.loginInfo = loginInfo;
                    httpResult.onSuccess(method, result);
                } else {
                    handlerFail(method, code, result);
                }
            }
        } else {
            if (code == 200) {
                handlerSuccess(method, result);
            } else if (code == 403) {
                // 刷新token
                if (loginInfo != null && loginInfo.getRefreshToken() != null) {
                    Logger.info(TAG, "refresh token");
                    // The request is kept only as a flag; the replay uses the saved oldType,
                    // oldMethodPath and oldBody.
                    refreshRequest = request;
                    refreshToken();
                } else {
                    handlerFail(method, BaseHttpRequest.ERROR_NET, null);
                }
            } else {
                handlerFail(method, ERROR_NET, null);
            }
        }
    }

    protected void httpRequest(final Request request) {
        httpRequest(request, DEFAULT_TIMEOUT);
    }

    protected void httpRequest(final Request request, int timeout) {
        Logger.info(TAG, "start http request");

        OkHttpClient okHttpClient = getOkHttpClient(timeout);
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                // The body is read fully here because it is closed right after the result is
                // posted.
                final String result = response.body().string();
                Logger.info(TAG, "code : " + code);
                // token接口的返回内容包含凭据，不写入日志
                if (!request.url().toString().contains(METHOD_LOGIN)) {
                    Logger.info(TAG, "result : " + result);
                }

                // Only the already-read code and string cross to the main thread, not the
                // Response.
                runOnUiThread(() -> {
                    handleMessage(request, code, result);
                });

                response.body().close();
                if (!call.isCanceled()) {
                    call.cancel();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                final String errorInfo = e.getMessage();
                Logger.debug(TAG, "exception : " + e.toString());

                Logger.info(TAG, "错误信息 : " + errorInfo);
                runOnUiThread(() -> {
                    // A TLS handshake failure gets its own code so callers can tell certificate
                    // problems apart from other network errors.
                    if (e instanceof SSLHandshakeException) {
                        handlerFail(request.url().toString(), ERROR_HAND_SHAKE_CERT, errorInfo);
                    } else {
                        handlerFail(request.url().toString(), ERROR_NET, errorInfo);
                    }
                });

                if (!call.isCanceled()) {
                    call.cancel();
                }
            }
        });
    }

    /**
     * Rebuilds the last saved call from the old* fields; GET and DELETE carry no body, and an
     * unset oldType sends nothing.
     */
    private void httpRequest() {
        switch (oldType) {
            case HTTP_REQUEST_GET:
                httpRequest(getBuilder(oldMethodPath).get().build());
                break;
            case HTTP_REQUEST_POST:
                httpRequest(getBuilder(oldMethodPath).post(oldBody).build());
                break;
            case HTTP_REQUEST_PUT:
                httpRequest(getBuilder(oldMethodPath).put(oldBody).build());
                break;
            case HTTP_REQUEST_DELETE:
                httpRequest(getBuilder(oldMethodPath).delete().build());
                break;
            default:
                break;
        }
    }

    /**
     * The parameter named requestError holds the verb tag. Login calls change only httpResult, so
     * a refresh POST does not overwrite the request to replay.
     */
    private void saveRequest(HttpResult httpResult, String method,
            FormBody body, int requestError) {
        this.httpResult = httpResult;
        if (!method.equals(METHOD_LOGIN)) {
            this.oldType = requestError;
            this.oldBody = body;
            this.oldMethodPath = method;
        }
    }

    public void setHttpResult(HttpResult httpResult) {
        this.httpResult = httpResult;
    }

    protected void httpPut(HttpResult httpResult, String method, FormBody body) {
        saveRequest(httpResult, method, body, HTTP_REQUEST_PUT);
        Request request = getBuilder(method).put(body).build();
        httpRequest(request);
    }

    protected void httpPost(HttpResult httpResult, String method, FormBody body) {
        httpPost(httpResult, method, body, DEFAULT_TIMEOUT);
    }

    /**
     * The timeout applies to this call only; a replay after refresh goes through httpRequest()
     * with DEFAULT_TIMEOUT.
     */
    protected void httpPost(HttpResult httpResult, String method, FormBody body, int timeout) {
        saveRequest(httpResult, method, body, HTTP_REQUEST_POST);
        Request request = getBuilder(method).post(body).build();
        httpRequest(request, timeout);
    }

    protected void httpGet(HttpResult httpResult, String method) {
        saveRequest(httpResult, method, null, HTTP_REQUEST_GET);
        Request request = getBuilder(method).get().build();
        httpRequest(request);
    }

    protected void httpDelete(HttpResult httpResult, String method) {
        saveRequest(httpResult, method, null, HTTP_REQUEST_DELETE);
        Request request = getBuilder(method).delete().build();
        httpRequest(request);
    }

}
