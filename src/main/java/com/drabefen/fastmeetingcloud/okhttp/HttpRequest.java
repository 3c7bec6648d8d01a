/*
 * Builds and sends asynchronous OkHttp requests to the server's account, room, instant-meeting,
 * company and group endpoints, and passes each outcome to a caller-supplied HttpCallback. Each
 * public method stores its callback in the httpCallback field and builds a Request with getRequest
 * (bearer token) or getBasicRequest (client Basic credentials). It then hands the request to
 * startRequest, which enqueues it with the shared callback field. That callback turns the status
 * code into success or a numeric failure level, and on the first 403 it runs refreshTokenRequest,
 * which gets a new token and resends the last built request. Because httpCallback, builder and
 * tokenRefreshed are instance fields overwritten on every call, an instance should carry only one
 * request at a time.
 */
package com.drabefen.fastmeetingcloud.okhttp;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.domain.GsonCommon;
import com.drabefen.fastmeetingcloud.domain.HttpLoginInfo;
import com.drabefen.fastmeetingcloud.domain.MeetingRoomInfo;
import com.drabefen.fastmeetingcloud.domain.RoomParameter;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.util.Constant;
import com.drabefen.log.Logger;
import com.drabefen.manager.beans.CompanyUserInfo;
import com.drabefen.manager.config.ServerConfig;
import com.drabefen.manager.util.AppUtils;
import com.drabefen.manager.util.NetworkXML;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequest {

    private static final String TAG = "HttpRequest";

    //1:get  2:post  3:delete  4:put
    public static final int HTTP_REQUEST_GET = 1;
    /**
     * Method selectors for getRequest, with GET as 1 above; any other value reaches the default
     * branch and leaves the builder's default GET.
     */
    public static final int HTTP_REQUEST_POST = 2;
    public static final int HTTP_REQUEST_DELETE = 3;
    public static final int HTTP_REQUEST_PUT = 4;

    private static final String HTTP_REQUEST_HEAD_AUTHORIZATION = "Authorization";
    private static final String HTTP_REQUEST_HEAD_LANGUAGE = "Accept-Language";

    /**
     * Client credentials for the Basic Authorization header. They are static, so every constructor
     * call overwrites them for all instances with the pair read for the current server type.
     */
    private static String OUTH_ID = "YOUR_OAUTH_CLIENT_ID";
    private static String OUTH_VALUE = "YOUR_OAUTH_CLIENT_SECRET";

    /**
     * Builder of the most recently built request. After a 403, refreshTokenRequest reuses it to
     * resend that request with a new bearer token.
     */
    private Request.Builder builder;

    /**
     * Receiver for the request in flight. Each public method replaces it before sending, so the
     * latest caller gets the next outcome this instance reports.
     */
    private HttpCallback httpCallback;

    /**
     * Values for loginRequest's grantType argument, sent as the grant_type form field when isMd5
     * is 0.
     */
    public static final String GRANT_TYPE_WX = "third_party_wx";
    public static final String GRANT_TYPE_QQ = "third_party_qq";
    public static final String GRANT_TYPE_ACCOUNT_PWD= "password";

    /**
     * Values for bindingAccount's bindingType, sent as a decimal string.
     */
    public static final int BINDING_TYPE_PHONE = 1;
    public static final int BINDING_TYPE_EMAIL = 2;
    public static final int BINDING_TYPE_WX = 3;
    public static final int BINDING_TYPE_QQ = 4;

    /**
     * Loads the client credentials from NetworkXML: the public pair when isCurFMServer() is true,
     * otherwise the private pair.
     */
    public HttpRequest(Activity activity) {

        // With a null activity the static credentials keep whatever values an earlier constructor
        // loaded.
        if (activity == null) {
            return;
        }

        if (ServerManager.getInstance().isCurFMServer()) {
            OUTH_ID = NetworkXML.getOuthID(activity);
            OUTH_VALUE = NetworkXML.getOuthValue(activity);
        } else {
            OUTH_ID = NetworkXML.getPrivateOauthID(activity);
            OUTH_VALUE = NetworkXML.getPrivateOuthValue(activity);
        }
    }

    /**
     * Makes the same credential choice as the Activity constructor, but reads through the
     * application Context.
     */
    public HttpRequest() {
        //没有Activity时使用Application的Context
        Context context = HstApplication.getContext();
        if (ServerManager.getInstance().isCurFMServer()) {
            OUTH_ID = NetworkXML.getOuthID(context);
            OUTH_VALUE = NetworkXML.getOuthValue(context);
        } else {
            OUTH_ID = NetworkXML.getPrivateOauthID(context);
            OUTH_VALUE = NetworkXML.getPrivateOuthValue(context);
        }
    }

    /**
     * Base64-encodes "id:value" and prefixes "Basic ". For example, id "a" and value "b" give
     * "a:b", then "Basic YTpi". Token and pre-login endpoints use this header instead of the
     * user's bearer token.
     */
    private String getAuthorization() {
        StringBuilder sb = new StringBuilder();
        sb.append(OUTH_ID + ":" + OUTH_VALUE);
        byte[] base64 = Base64.encodeBase64(sb.toString().getBytes());
        return "Basic " + new String(base64);
    }

    private String getAcceptLanguage() {
        return AppUtils.getAcceptLanguageForHttpHeader();
    }

    /**
     * Reads the token from GlobalData on every call, so the next header picks up a token stored by
     * refreshTokenRequest. Without login info, or with an empty token, it returns the bare word
     * "Bearer" and the header is still sent.
     */
    private String getAccessToken() {

        HttpLoginInfo httpLoginInfo = GlobalData.getHttpLoginInfo();
        if (httpLoginInfo == null) {
            return "Bearer";
        }

        String accessToken = httpLoginInfo.getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            return "Bearer";
        }

        StringBuilder builder = new StringBuilder();
        builder.append("Bearer ").append(accessToken);

        return builder.toString();
    }

    /**
     * Every shown caller uses this overload, so each request built through getRequest carries
     * "connection: close".
     */
    private Request getRequest(String url, RequestBody body, int methodType) {
        return getRequest(url, body, methodType, false);
    }

    /**
     * Returns null for an empty URL; startRequest then does nothing and the callback is never
     * invoked. OkHttp's url() throws IllegalArgumentException for a malformed URL, and callers
     * catch it and report level 2333.
     */
    private Request getRequest(String url, RequestBody body, int methodType, boolean isConnectionAlive) {

        if (TextUtils.isEmpty(url)) {
            return null;
        }

        // The builder is kept in the field rather than a local so refreshTokenRequest can rebuild
        // this exact request.
        builder = new Request.Builder();
        builder.url(url);

        // The bearer header is added once here; a resend after a token refresh swaps this header
        // and nothing else.
        builder.addHeader(HTTP_REQUEST_HEAD_AUTHORIZATION, getAccessToken());

        //语言
        builder.addHeader(HTTP_REQUEST_HEAD_LANGUAGE, getAcceptLanguage());

        if (isConnectionAlive) {
            builder.addHeader("connection", "keep-alive");
        } else {
            builder.addHeader("connection", "close");
        }

        switch (methodType) {

            case HTTP_REQUEST_GET:
                builder = builder.get();
                break;
            // POST and PUT with a null body make no method call, so the request keeps the
            // builder's default GET.
            case HTTP_REQUEST_POST:
                if (body != null) {
                    builder = builder.post(body);
                }
                break;
            // DELETE is the only method here that can also be sent without a body, through the
            // no-argument delete().
            case HTTP_REQUEST_DELETE:
                if (body != null) {
                    builder = builder.delete(body);
                } else {
                    builder = builder.delete();
                }
                break;
            case HTTP_REQUEST_PUT:
                if (body != null) {
                    builder = builder.put(body);
                }
                break;
            default:
                break;
        }

        Request request = builder.build();

        return request;
    }

    /**
     * Has the same shape as getRequest but authenticates with the client Basic credentials and
     * adds no connection header. A null body leaves the request a GET, as in
     * getAnonymousPaasAuthInfo.
     */
    private Request getBasicRequest(String url, FormBody body) {

        if (TextUtils.isEmpty(url)) {
            return null;
        }

        // This also replaces the builder field, so a 403 on this request is resent with a bearer
        // header in place of the Basic one.
        builder = new Request.Builder();
        builder.url(url);

        builder.addHeader(HTTP_REQUEST_HEAD_AUTHORIZATION, getAuthorization());

        //语言
        builder.addHeader(HTTP_REQUEST_HEAD_LANGUAGE, getAcceptLanguage());

        if (body != null) {
            builder.post(body);
        }

        Request request = builder.build();

        return request;
    }

    /**
     * Enqueues asynchronously with a 100-second connect timeout; OkHttp delivers the result on its
     * callback thread through the shared callback field.
     */
    private void startRequest(Request request) {
        if (request == null) {
            return;
        }
        // Resetting here allows one token refresh for each newly started request. The resend after
        // a refresh does not pass through this method, so a second 403 on it fails with level
        // 2000.
        tokenRefreshed = false;

        // The base client is created once per instance. newBuilder derives per-request clients
        // that share its connection pool and dispatcher.
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder().build();
        }

        /**
         * 以下代码为私有服务器设置ssl认证，按系统默认方式验证https的证书和主机名
         */
        OkHttpClient client;
        // When isCurFMServer() is true, only the timeout changes and the platform's default TLS
        // handling applies.
        if (ServerManager.getInstance().isCurFMServer()) {
            client = okHttpClient.newBuilder()
                    .connectTimeout(100, TimeUnit.SECONDS).build();
        } else {
            // For any other server, the SSL socket factory and hostname verifier come from
            // SSLSocketClient.
            client = okHttpClient.newBuilder()
                    .connectTimeout(100, TimeUnit.SECONDS)
                    .sslSocketFactory(SSLSocketClient.getSSLSocketFactory())
                    .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
                    .build();
        }

        // enqueue returns at once; the outcome arrives later in callback.onResponse or onFailure.
        Call call = client.newCall(request);

        call.enqueue(callback);
    }

    /**
     * Works like startRequest(Request) but takes the connect timeout in seconds. getRoomInfo
     * passes 100; the instant-meeting, company and group calls pass 2.
     */
    private void startRequest(Request request, int second) {
        if (request == null) {
            return;
        }
        tokenRefreshed = false;

        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder().build();
        }

        /**
         * 以下代码为私有服务器设置ssl认证，按系统默认方式验证https的证书和主机名
         */
        OkHttpClient client;
        if (ServerManager.getInstance().isCurFMServer()) {
            client = okHttpClient.newBuilder()
                    .connectTimeout(second, TimeUnit.SECONDS).build();
        } else {
            client = okHttpClient.newBuilder()
                    .connectTimeout(second, TimeUnit.SECONDS)
                    .sslSocketFactory(SSLSocketClient.getSSLSocketFactory())
                    .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
                    .build();
        }

        Call call = client.newCall(request);

        call.enqueue(callback);
    }

    /**
     * Runs after a 403. It posts a refresh_token grant with Basic client auth, stores the returned
     * login info, then resends the request held in the builder field with the new bearer token
     * through the shared callback. A missing login or refresh token fails at once with level 2000.
     */
    private void refreshTokenRequest() {

        HttpLoginInfo httpLoginInfo = GlobalData.getHttpLoginInfo();
        if (httpLoginInfo == null) {
            if (httpCallback != null) {
                httpCallback.fail(null, 2000);
            }
            return;
        }

        String refreshToken = httpLoginInfo.getRefreshToken();
        if (TextUtils.isEmpty(refreshToken)) {
            if (httpCallback != null) {
                httpCallback.fail(null, 2000);
            }
            return;
        }

        /**
         * 组装请求体 grant_type refresh_token
         */
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        bodyBuilder.add("grant_type", "refresh_token");
        bodyBuilder.add("refresh_token", refreshToken);
        FormBody body = bodyBuilder.build();
        Request.Builder requestBuilder = new Request.Builder();
        try {
            // The token URL is the configured path alone when isCurFMServer() is true; otherwise
            // the private server address is put in front. An invalid URL reports 2333.
            if (ServerManager.getInstance().isCurFMServer()) {
                requestBuilder.url(ServerConfig.getAddress("OAUTH_GET_TOKEN"));
            } else {
                requestBuilder.url(GlobalData.getPrivateAddress() + ServerConfig.getAddress("OAUTH_GET_TOKEN"));
            }
        } catch (IllegalArgumentException e) {
            httpCallback.fail(null, 2333);
            return;
        }
        // The refresh call authenticates with the client credentials, since the bearer token is
        // the thing being replaced.
        requestBuilder.addHeader(HTTP_REQUEST_HEAD_AUTHORIZATION, getAuthorization());
        requestBuilder.post(body);

        Request request = requestBuilder.build();

        // A plain client with OkHttp defaults, separate from the per-instance okHttpClient and its
        // timeout settings.
        OkHttpClient okHttpClient = new OkHttpClient();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure of the refresh call reports level 2001, the same level the
                // shared callback uses for failures that are not TLS handshake errors.
                Logger.error(TAG, "refresh token fail", e);
                httpCallback.fail(call, 2001);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Logger.debug(TAG, "refresh token is response, the code = " + response.code());
                // Only 200 counts as success. On that path string() reads the body fully, which
                // also closes it.
                if (response.code() == 200) {
                    String json = response.body().string();
                    // An empty body ends the flow here without notifying httpCallback.
                    if (TextUtils.isEmpty(json)) {
                        return;
                    }
                    Logger.info(TAG, "refresh token success");
                    Gson gson = new Gson();
                    HttpLoginInfo httpLoginInfo = gson.fromJson(json, HttpLoginInfo.class);
                    // This must run before getAccessToken below, because that method reads the
                    // token from GlobalData.
                    GlobalData.setHttpLoginInfo(httpLoginInfo);

                    // A null builder means no request was built through the field on this
                    // instance, so nothing is resent.
                    if (builder == null) {
                        return;
                    }
                    // addHeader appends, so the old value is removed first; otherwise the resent
                    // request would carry two Authorization headers.
                    builder.removeHeader(HTTP_REQUEST_HEAD_AUTHORIZATION);
                    builder.addHeader(HTTP_REQUEST_HEAD_AUTHORIZATION, getAccessToken());
                    Request request = builder.build();
                    OkHttpClient okHttpClient = new OkHttpClient();
                    // The resend goes back through the shared callback. tokenRefreshed is still
                    // true, so another 403 here fails with level 2000 instead of refreshing again.
                    okHttpClient.newCall(request).enqueue(callback);
                } else {
                    // Any non-200 refresh reply closes the body and reports level 2000.
                    response.body().close();
                    if (httpCallback != null) {
                        httpCallback.fail(call, 2000);
                    }
                }
            }
        });
    }

    /**
     * Base client for startRequest, created lazily and kept for the life of this instance.
     */
    OkHttpClient okHttpClient = null;
    /**
     * Set on the first 403, so only one refresh is tried for each request started through
     * startRequest.
     */
    private boolean tokenRefreshed = false;
    /**
     * Shared handler for every request sent from this instance; it reports each outcome to
     * whatever httpCallback is current.
     */
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            e.printStackTrace();

            if (httpCallback != null) {
                // An SSLHandshakeException reports level 2002. Any other IOException, such as a
                // timeout or a refused connection, reports 2001.
                if (e instanceof SSLHandshakeException) {
                    httpCallback.fail(call, 2002);
                } else {
                    httpCallback.fail(call, 2001);
                }
            }

            call.cancel();
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {

            // Maps the status to the callback, then closes the body and cancels the call whatever
            // the branch. success must therefore read the body before it returns, because a later
            // read finds it closed. Exceptions thrown by success are caught and printed, so they
            // never reach OkHttp.
            int responseCode = response.code();
            switch (responseCode) {
                case 200:
                    if (httpCallback != null) {
                        try {
                            httpCallback.success(call, response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 403:
                    // Trace: the first 403 finds tokenRefreshed false, sets it and calls
                    // refreshTokenRequest, which reports later. A 403 on the resend finds it true
                    // and reports level 2000.
                    if (tokenRefreshed) {
                        if (httpCallback != null) {
                            httpCallback.fail(call, 2000);
                        }
                        break;
                    }
                    tokenRefreshed = true;
                    Logger.debug(TAG, "the token is out of day, so fresh token");
                    refreshTokenRequest();
                    break;
                // 400 and 502 are passed to fail as their own status numbers rather than as a
                // level in the 2000 range.
                case 400:  //请求参数错误
                    if (httpCallback != null) {
                        httpCallback.fail(call, 400);
                    }
                    break;
                case 502: //502 bad gateway
                    if (httpCallback != null) {
                        httpCallback.fail(call, 502);
                    }
                    break;
                // Every other status reports level 2000, including 2xx codes other than 200, such
                // as 201 or 204.
                default:
                    if (httpCallback != null) {
                        httpCallback.fail(call, 2000);
                    }
                    break;
            }

            /**
             * 关闭响应体，释放连接资源
             */
            response.body().close();


            /**
             * 释放当前call
             */
            call.cancel();
        }
    };

    /**
     * 获取会议室信息
     */
    public void getRoomInfo(HttpCallback httpCallback, String roomId) {
        // A null callback makes the method a no-op; this guard opens every public request method.
        // getRoomInfo posts roomId with Basic client auth, so it needs no login.
        if (httpCallback == null) {
            return;
        }

        this.httpCallback = httpCallback;
        /**
         * 组装请求体
         */
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("roomId", roomId);
        FormBody body = builder.build();

        String address = ServerConfig.getAddress("INTERFACE_QUERY_MEETINGROOMINFO_NEW");

        Request request;
        try {
            request = getBasicRequest(address, body);
        } catch (IllegalArgumentException e) {
            httpCallback.fail(null, 2333);
            return;
        }

        // The explicit 100 seconds matches the timeout of startRequest(Request).
        startRequest(request, 100);
    }

    /**
     * 登录获取token
     */
    public void loginRequest(String account, String pwd, String grantType, int isMd5, HttpCallback httpCallback) {

        // Requests an OAuth token with username and password form fields and Basic client
        // credentials.
        if (httpCallback == null) {
            return;
        }

        this.httpCallback = httpCallback;
        // An empty account, password or grant type returns after the callback is stored, but
        // without invoking it.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(pwd) || TextUtils.isEmpty(grantType)) {
            return;
        }

        /**
         * 组装请求体
         */
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("username", account);
        builder.add("password", pwd);

        // An isMd5 other than 0 sends grant type "password_encrypt" and ignores grantType. For
        // example, loginRequest(a, p, GRANT_TYPE_WX, 1, cb) still sends password_encrypt.
        if (isMd5 == 0) {
            builder.add("grant_type", grantType);
            Logger.info("HttpRequest", "grant_type:" + grantType);
        } else {
            builder.add("grant_type", "password_encrypt");
            Logger.info("HttpRequest", "grant_type:password_encrypt");
        }

        Logger.info("HttpRequest", "isMd5:" + isMd5);
        Logger.info("HttpRequest", "username:" + account);

        // This is built straight into the field so a 403 resend can reuse it. The local
        // FormBody.Builder named builder shadows the field, hence the this. prefix.
        this.builder = new Request.Builder();
        try {
            if (ServerManager.getInstance().isCurFMServer()) {
                this.builder.url(ServerConfig.getAddress("OAUTH_GET_TOKEN"));
            } else {
                this.builder.url(GlobalData.getPrivateAddress() + ServerConfig.getAddress("OAUTH_GET_TOKEN"));
            }
        } catch (IllegalArgumentException e) {
            httpCallback.fail(null, 2333);
            return;
        }
        this.builder.addHeader("Authorization", getAuthorization());
        this.builder.addHeader("connection", "close");

        FormBody body = builder.build();
        this.builder = this.builder.post(body);

        Request request = this.builder.build();
        startRequest(request);
    }

    /**
     * 获取会议室列表
     */
    public void getRoomListRequest(HttpCallback httpCallback, String roomName, int pageSize) {

        // Posts pageSize with bearer auth. roomName is sent only when non-empty; an empty name
        // omits the field.
        if (httpCallback == null) {
            return;
        }

        this.httpCallback = httpCallback;
        FormBody.Builder builder = new FormBody.Builder();
        if (!TextUtils.isEmpty(roomName))
            builder.add("roomName", roomName);
        builder.add("pageSize", "" + pageSize);
        FormBody body = builder.build();

        String address = ServerConfig.getAddress("INTERFACE_QUERY_ALLMEETINGROOM");

        Request request = null;
        try {
            request = getRequest(address, body, HTTP_REQUEST_POST);
        } catch (IllegalArgumentException e) {
            httpCallback.fail(null, 2333);
            return;
        }

        startRequest(request);
    }

    /**
     * 获取用户信息
     */
    public void getCurrentUserInfoRequest(HttpCallback httpCallback) {

        // GETs the user info with bearer auth. The address gets the private server prefix unless
        // isCurFMServer() is true.
        if (httpCallback == null) {
            return;
        }

        this.httpCallback = httpCallback;

        String address;
        if (ServerManager.getInstance().isCurFMServer()) {
            address = ServerConfig.getAddress("INTERFACE_QUERY_USERINFO");
        } else {
            address = GlobalData.getPrivateAddress() + ServerConfig.getAddress("INTERFACE_QUERY_USERINFO");
        }

        Request request = getRequest(address, null, HTTP_REQUEST_GET);
        startRequest(request);
    }

    /**
     * 即将到期时提示我
     */
    public void requestExpiredProductRemind(HttpCallback httpCallback) {

        // Posts an empty form body with bearer auth. The empty body still makes it a POST, since
        // getRequest falls back to GET only when the body is null.
        if (httpCallback == null) {
            return;
        }

        this.httpCallback = httpCallback;
        FormBody.Builder builder = new FormBody.Builder();
        FormBody body = builder.build();

        String address = ServerConfig.getAddress("INTERFACE_QUERY_REMINDMESSAGE");

        Request request = null;
        try {
            request = getRequest(address, body, HTTP_REQUEST_POST);
        } catch (IllegalArgumentException e) {
            httpCallback.fail(null, 2333);
            return;
        }

        startRequest(request);
    }

    /**
     *我的会议室
     */
    public void myRoomListRequest(HttpCallback httpCallback, int pageSize) {

        // Posts pageSize with bearer auth to the INTERFACE_QUERY_ALLMANAGERMEEINGROOM address.
        if (httpCallback == null) {
            return;
        }

        this.httpCallback = httpCallback;
        /**
         * 组装请求体
         */
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("pageSize", "" + pageSize);
        FormBody body = builder.build();

        /**
         * 创建请求并添加请求头
         */
        String address = ServerConfig.getAddress("INTERFACE_QUERY_ALLMANAGERMEEINGROOM");

        Request request = null;
        try {
            request = getRequest(address, body, HTTP_REQUEST_POST);
        } catch (IllegalArgumentException e) {
            httpCallback.fail(null, 2333);
            return;
        }

        startRequest(request);
    }

    /**
     * Posts the numeric roomId as a decimal string with bearer auth; getRoomInfoFromBoss uses it
     * to update GlobalData.
     */
    public void roomInfoRequest(long roomId, HttpCallback httpCallback) {
        if (httpCallback == null) {
            return;
        }
        this.httpCallback = httpCallback;
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("roomId", "" + roomId);
        FormBody body = builder.build();

        String address = ServerConfig.getAddress("INTERFACE_QUERY_MEETINGROOMINFO");

        Request request = null;
        try {
            request = getRequest(address, body, HTTP_REQUEST_POST);
        } catch (IllegalArgumentException e) {
            httpCallback.fail(null, 2333);
            return;
        }

        startRequest(request);
    }

    /**
     * Posts room settings with bearer auth, and requestType selects create or edit. A null room,
     * an empty name or loginType 0 returns without invoking the callback.
     */
    public void createOrEditRoomRequest(int requestType, RoomParameter roomInfo, HttpCallback httpCallback) {
        if (httpCallback == null || roomInfo == null) {
            return;
        }
        this.httpCallback = httpCallback;
        String roomName = roomInfo.getRoomName();
        if (TextUtils.isEmpty(roomName)) {
            return;
        }

        /**
         * 未选择登录方式时不发送请求
         */
        int loginType = roomInfo.getLoginType();
        if (loginType == 0) {
            return;
        }

        int maxUserCount = roomInfo.getMaxUserCount();

        /**
         * 组装请求体
         */
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("roomName", roomName);

        builder.add("verifyMode", "" + loginType);

        builder.add("maxUserCount", "" + maxUserCount);

        // A password flag is sent as 1 only together with a non-empty password. An enabled flag
        // with an empty password sends neither field; a disabled one sends 0.
        if (roomInfo.isEnableChairPassword()) {
            String chairPassword = roomInfo.getChairPassword();
            if (!TextUtils.isEmpty(chairPassword)) {
                builder.add("ifChairPwd", "1");
                builder.add("chairPassword", chairPassword);
            }
        } else {
            builder.add("ifChairPwd", "0");
        }

        if (roomInfo.isEnableMeetingPassword()) {
            String roomPassword = roomInfo.getRoomPassword();
            if (!TextUtils.isEmpty(roomPassword)) {
                builder.add("ifRoomPwd", "1");
                builder.add("password", roomPassword);
            }
        } else {
            builder.add("ifRoomPwd", "0");
        }

        /**
         * 创建请求，添加请求头
         * 1:创建会议室  2:编辑会议室
         */
        String address = null;
        // A requestType matching neither constant leaves address null; getRequest then returns
        // null and startRequest drops it, so the callback never fires. Editing also requires a
        // roomId, or the method returns silently.
        if (requestType == Constant.CREATE_ROOM) {
            address = ServerConfig.getAddress("INTERFACE_CREATE_MEETINGROOM");

        } else if (requestType == Constant.EDIT_ROOM) {
            address = ServerConfig.getAddress("INTERFACE_EDIT_MEETINGROOM");
            String roomId = roomInfo.getRoomId();
            if (TextUtils.isEmpty(roomId)) {
                return;
            }
            builder.add("roomId", roomId);
        }

        FormBody body = builder.build();
        Request request = null;
        try {
            request = getRequest(address, body, HTTP_REQUEST_POST);
        } catch (IllegalArgumentException e) {
            httpCallback.fail(null, 2333);
            return;
        }

        startRequest(request);
    }

    /**
     * 获取验证码
     */
    public void getVerifyCodeRequest(HttpCallback httpCallback, String mobile) {

        // Posts the mobile number with template "password" using Basic client auth. An empty
        // mobile returns before httpCallback is replaced.
        if (httpCallback == null || TextUtils.isEmpty(mobile)) {
            return;
        }

        this.httpCallback = httpCallback;
        /**
         * 组装请求体
         */
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("mobile", mobile);
        builder.add("contentTemplate", "password");
        FormBody body = builder.build();

        String address = ServerConfig.getAddress("INTERFACE_QUERY_MOBILECODE");

        Request request;
        try {
            request = getBasicRequest(address, body);
        } catch (IllegalArgumentException e) {
            httpCallback.fail(null, 2333);
            return;
        }

        startRequest(request);
    }

    /**
     * 注册账号
     */
    public void registerRequest(HttpCallback httpCallback, String phone, String code, String companyName, String nickName) {

        // Posts the registration form with Basic client auth. phone and code must be non-empty,
        // while companyName and nickName are added as given.
        if (httpCallback == null || TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            return;
        }

        this.httpCallback = httpCallback;
        /**
         * 组装请求体
         */
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("mobile", phone);
        builder.add("verifyCode", code);
        builder.add("clientSource", "Android自注册");
        builder.add("companyName", companyName);
        builder.add("nickName", nickName);
        FormBody body = builder.build();

        String address = ServerConfig.getAddress("INTERFACE_CREATE_USER_V2");

        Request request;
        try {
            request = getBasicRequest(address, body);
        } catch (IllegalArgumentException e) {
            httpCallback.fail(null, 2333);
            return;
        }

        startRequest(request);
    }

    /**
     * FM删除房间
     */

    public void deleteRoom(long roomId, HttpCallback httpCallback) {
        // Posts the numeric roomId to the INTERFACE_REMOVE_MEETINGROOM address with bearer auth.
        if (httpCallback == null) {
            return;
        }
        this.httpCallback = httpCallback;
        /**
         * 组装请求体
         */
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("roomId", "" + roomId);
        FormBody body = builder.build();

        String address = ServerConfig.getAddress("INTERFACE_REMOVE_MEETINGROOM");

        Request request = null;
        try {
            request = getRequest(address, body, HTTP_REQUEST_POST);
        } catch (IllegalArgumentException e) {
            httpCallback.fail(null, 2333);
            return;
        }

        startRequest(request);
    }

    /**
     * 绑定其他用户
     * @param userId     用户ID
     * @param bindingValue 绑定的哪个账号（可以是手机，邮箱，微信，qq)
     * @param thirdPartyToken 第三方token
     * @param bindingType  绑定账号类型
     * @param httpCallback 回调
     */
    public void bindingAccount(String userId, String bindingValue, String thirdPartyToken, int bindingType, HttpCallback httpCallback) {
        // Posts the binding form with bearer auth to the configured path with userId appended
        // directly after it.
        if (httpCallback == null) {
            return;

        }

        // This check runs before httpCallback is stored, so on this path the previous callback
        // stays in place and is never called.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(bindingValue) || TextUtils.isEmpty(thirdPartyToken)) {
            return;
        }

        this.httpCallback = httpCallback;
        /**
         * 组装请求体
         */
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("bindingValue", bindingValue);
        builder.add("thirdPartyToken", thirdPartyToken);
        builder.add("bindingType", "" + bindingType);
        FormBody body = builder.build();

        String address = ServerConfig.getAddress("INTERFACE_CREATE_BINDINFO") + userId;

        Request request = null;
        try {
            request = getRequest(address, body, HTTP_REQUEST_POST);
        } catch (IllegalArgumentException e) {
            httpCallback.fail(null, 2333);
            return;
        }

        startRequest(request);
    }

    /**
     * 向微信API请求access_token
     */
    public void requestWXTokent(String appId, String secret, String code, HttpCallback httpCallback) {

        // GETs a token from an external OAuth endpoint, with the four values joined into the query
        // string and without this class's Authorization or language headers.
        if (httpCallback == null) {
            return;
        }

        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(secret) || TextUtils.isEmpty(code)) {
            return;
        }

        this.httpCallback = httpCallback;

        StringBuffer url = new StringBuffer("https://api.weixin.qq.com/sns/oauth2/access_token");
        url.append("?appid=" + appId);
        url.append("&secret=" + secret);
        url.append("&code=" + code);
        url.append("&grant_type=" + "authorization_code");

        Request request = new Request.Builder().url(url.toString()).get().build();

        // It still passes through startRequest, so the response reaches the shared callback and
        // its status mapping.
        startRequest(request);
    }

    /**
     * 将房间信息从BOSS系统取出并保存
     */
    public static void getRoomInfoFromBoss(long roomId, final Activity activity) {

        // Static helper that builds an instance from the activity and requests room info. Failures
        // are ignored; on 200 the body is parsed as GsonCommon, and its room info replaces
        // GlobalData's when present.
        HttpRequest httpRequest = new HttpRequest(activity);
        httpRequest.roomInfoRequest(roomId, new HttpCallback() {
            @Override
            public void fail(Call call, int level) {
            }

            @Override
            public void success(Call call, Response response) {
                String json = null;
                try {
                    // The body is read here, inside success, because the shared callback closes it
                    // as soon as success returns.
                    json = response.body().string();
                    if (TextUtils.isEmpty(json)) {
                        return;
                    }
                    Gson gson = new Gson();
                    GsonCommon common = gson.fromJson(json, GsonCommon.class);
                    MeetingRoomInfo roomInfo = common.getRoomInfo();
                    if (roomInfo != null) {
                        GlobalData.setRoomInfo(roomInfo);
                    }
                } catch (Exception e) {
                    // Read or parse errors are printed and swallowed, leaving GlobalData
                    // unchanged.
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * GETs authentication info with bearer auth from the configured address, or the
     * private-prefixed one.
     */
    public void getPaasAuthInfo(HttpCallback httpCallback) {
        if (httpCallback == null) {
            return;
        }
        this.httpCallback = httpCallback;

        String address;
        if (ServerManager.getInstance().isCurFMServer()) {
            address = ServerConfig.getAddress("INTERFACE_QUERY_REGISTER_PAAS_AUTH_INFO");
        } else {
            address = GlobalData.getPrivateAddress() + ServerConfig.getAddress("INTERFACE_QUERY_REGISTER_PAAS_AUTH_INFO");
        }

        Request request = null;
        try {
            request = getRequest(address, null, HTTP_REQUEST_GET);
        } catch (IllegalArgumentException e) {
            httpCallback.fail(null, 2333);
            return;
        }

        startRequest(request);
    }

    /**
     * Uses Basic client auth with userId as a query parameter. With a null body, getBasicRequest
     * leaves it a GET.
     */
    public void getAnonymousPaasAuthInfo(long userId, HttpCallback httpCallback) {
        if (httpCallback == null) {
            return;
        }

        this.httpCallback = httpCallback;

        String address;
        if (ServerManager.getInstance().isCurFMServer()) {
            address = ServerConfig.getAddress("INTERFACE_QUERY_ANONYMOUS_PAAS_AUTH_INFO");
        } else {
            address = GlobalData.getPrivateAddress() + ServerConfig.getAddress("INTERFACE_QUERY_ANONYMOUS_PAAS_AUTH_INFO");
        }
        Request request;
        try {
            request = getBasicRequest(address + "?userId=" + userId, null);
        } catch (IllegalArgumentException e) {
            httpCallback.fail(null, 2333);
            return;
        }

        startRequest(request);
    }

    /**
     * GETs the instant meeting list with bearer auth and a 2-second connect timeout; this address
     * gets no private-server prefix.
     */
    public void getInstantMeetingList(HttpCallback httpCallback) {

        if (httpCallback == null) {
            return;
        }

        this.httpCallback = httpCallback;

        String address = ServerConfig.getAddress("INTERFACE_INSTANT_MEETING");

        Request request = null;
        try {
            request = getRequest(address, null, HTTP_REQUEST_GET);
        } catch (IllegalArgumentException e) {
            httpCallback.fail(null, 2333);
            return;
        }

        startRequest(request, 2);
    }

    /**
     * Sends JSON, not a form: meetingName, verifyMode, the fixed meetingTemplate value 3 and the
     * user ids from userList. A JSONException from put reaches the caller before any request is
     * sent or callback is called.
     */
    public void createInstantMeeting(HttpCallback httpCallback, String meetingName,
                                     int verifyMode, List<CompanyUserInfo> userList) throws JSONException {

        if (httpCallback == null) {
            return;
        }
        this.httpCallback = httpCallback;

        // Only the user id of each CompanyUserInfo is sent, in list order.
        JSONArray userIdJsonArray = new JSONArray();
        for (CompanyUserInfo companyUserInfo : userList) {
            userIdJsonArray.put(companyUserInfo.getUserId());
        }

        JSONObject meetingJsonObject = new JSONObject();
        meetingJsonObject.put("meetingName", meetingName);
        meetingJsonObject.put("verifyMode", verifyMode);
        meetingJsonObject.put("meetingTemplate", 3);
        meetingJsonObject.put("userList", userIdJsonArray);

        /**
         * 用JSON格式传参
         */
        MediaType mediaType = MediaType.parse("application/json");
        // FormBody.create is RequestBody's static factory, so the body is the raw JSON text typed
        // application/json.
        RequestBody body = FormBody.create(mediaType, meetingJsonObject.toString());
        String address;
        if (ServerManager.getInstance().isCurFMServer()) {
            address = ServerConfig.getAddress("INTERFACE_INSTANT_MEETING");
        } else {
            address = GlobalData.getPrivateAddress() + ServerConfig.getAddress("INTERFACE_INSTANT_MEETING");
        }

        Request request = null;
        try {
            request = getRequest(address, body, HTTP_REQUEST_POST);
        } catch (IllegalArgumentException e) {
            httpCallback.fail(null, 2333);
            return;
        }

        startRequest(request, 2);
    }

    /**
     * Posts a bare JSON array of user ids to address/roomId/users. For example, roomId "7" and ids
     * 1 and 2 send [1,2] to .../7/users.
     */
    public void addInstantMeetingUser(HttpCallback httpCallback, String roomId, ArrayList<Long> userIds) {

        if (httpCallback == null) {
            return;
        }
        this.httpCallback = httpCallback;

        JSONArray userIdJsonArray = new JSONArray();
        for (Long id : userIds) {
            userIdJsonArray.put(id);
        }

        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = FormBody.create(mediaType, userIdJsonArray.toString());
        String address = ServerConfig.getAddress("INTERFACE_ADD_INSTANT_MEETING_USER");

        Request request = null;
        try {
            request = getRequest(address + "/" + roomId + "/users", body, HTTP_REQUEST_POST);
        } catch (IllegalArgumentException e) {
            httpCallback.fail(null, 2333);
            return;
        }

        startRequest(request, 2);

    }

    /**
     * GETs one page of company users with the paging values in the query; 2 and 20 append
     * ?currentPage=2&pageSize=20.
     */
    public void queryCompanyUsers(HttpCallback httpCallback, int currentPage, int pageSize) {

        if (httpCallback == null) {
            return;
        }

        this.httpCallback = httpCallback;

        String address;
        if (ServerManager.getInstance().isCurFMServer()) {
            address = ServerConfig.getAddress("INTERFACE_QUERY_COMPANY_USERS");
        } else {
            address = GlobalData.getPrivateAddress() + ServerConfig.getAddress("INTERFACE_QUERY_COMPANY_USERS");
        }
        address = address + "?currentPage=" + currentPage + "&pageSize=" + pageSize;

        Request request = null;
        try {
            request = getRequest(address, null, HTTP_REQUEST_GET);
        } catch (IllegalArgumentException e) {
            httpCallback.fail(null, 2333);
            return;
        }

        startRequest(request, 2);
    }

    /**
     * GETs the department list with bearer auth and a 2-second connect timeout.
     */
    public void queryCompanyDepartments(HttpCallback httpCallback) {

        if (httpCallback == null) {
            return;
        }

        this.httpCallback = httpCallback;

        String address;
        if (ServerManager.getInstance().isCurFMServer()) {
            address = ServerConfig.getAddress("INTERFACE_QUERY_COMPANY_DEPARTMENTS");
        } else {
            address = GlobalData.getPrivateAddress() + ServerConfig.getAddress("INTERFACE_QUERY_COMPANY_DEPARTMENTS");
        }

        Request request = null;
        try {
            request = getRequest(address, null, HTTP_REQUEST_GET);
        } catch (IllegalArgumentException e) {
            httpCallback.fail(null, 2333);
            return;
        }

        startRequest(request, 2);
    }

    /**
     * GETs the users of one department from address/departmentId/users.
     */
    public void queryDepartmentsUsers(HttpCallback httpCallback, long departmentId) {
        if (httpCallback == null) {
            return;
        }

        this.httpCallback = httpCallback;

        String address;
        if (ServerManager.getInstance().isCurFMServer()) {
            address = ServerConfig.getAddress("INTERFACE_QUERY_DEPARTMENTS_USERS");
        } else {
            address = GlobalData.getPrivateAddress() + ServerConfig.getAddress("INTERFACE_QUERY_DEPARTMENTS_USERS");
        }

        Request request = null;
        try {
            request = getRequest(address + "/" + departmentId + "/users", null, HTTP_REQUEST_GET);
        } catch (IllegalArgumentException e) {
            httpCallback.fail(null, 2333);
            return;
        }

        startRequest(request, 2);
    }

    /**
     * GETs groups. A null filter sends no query; any other value, even an empty string, appends
     * ?type= followed by it.
     */
    public void queryGroups(HttpCallback httpCallback, String filter) {
        if (httpCallback == null) {
            return;
        }

        this.httpCallback = httpCallback;

        String address;
        if (ServerManager.getInstance().isCurFMServer()) {
            address = ServerConfig.getAddress("INTERFACE_GROUPS");
        } else {
            address = GlobalData.getPrivateAddress() + ServerConfig.getAddress("INTERFACE_GROUPS");
        }

        Request request = null;
        try {
            if (filter == null) {
                request = getRequest(address, null, HTTP_REQUEST_GET);
            } else {
                request = getRequest(address + "?type=" + filter, null, HTTP_REQUEST_GET);
            }
        } catch (IllegalArgumentException e) {
            httpCallback.fail(null, 2333);
            return;
        }

        startRequest(request, 2);
    }

    /**
     * Creates a group by posting JSON with name, type and the user id array.
     */
    public void addUsersByGroups(HttpCallback httpCallback, ArrayList<Long> users,
                                 String groupname, String type) {
        if (httpCallback == null) {
            return;
        }

        this.httpCallback = httpCallback;

        String address;
        if (ServerManager.getInstance().isCurFMServer()) {
            address = ServerConfig.getAddress("INTERFACE_GROUPS");
        } else {
            address = GlobalData.getPrivateAddress() + ServerConfig.getAddress("INTERFACE_GROUPS");
        }

        JSONObject userIdsJsonObject = new JSONObject();

        try {
            userIdsJsonObject.put("name", groupname);
            userIdsJsonObject.put("type", type);

            JSONArray usersJsonArray = new JSONArray();

            for (Long userId : users) {
                usersJsonArray.put(userId);
            }

            userIdsJsonObject.put("userIds", usersJsonArray);
        } catch (JSONException e) {
            // The JSONException is printed and the request goes ahead with whatever fields were
            // already put.
            e.printStackTrace();
        }

        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = FormBody.create(mediaType, userIdsJsonObject.toString());

        Request request = null;
        try {
            request = getRequest(address, body, HTTP_REQUEST_POST);
        } catch (IllegalArgumentException e) {
            httpCallback.fail(null, 2333);
            return;
        }

        startRequest(request, 2);
    }

    /**
     * PUTs the new name and user id array to address/id.
     */
    public void changeUsersByGroups(HttpCallback httpCallback, ArrayList<Long> users,
                                    String groupname, Long id) {
        if (httpCallback == null) {
            return;
        }

        this.httpCallback = httpCallback;

        String address;
        if (ServerManager.getInstance().isCurFMServer()) {
            address = ServerConfig.getAddress("INTERFACE_GROUPS");
        } else {
            address = GlobalData.getPrivateAddress() + ServerConfig.getAddress("INTERFACE_GROUPS");
        }

        JSONObject userIdsJsonObject = new JSONObject();

        try {
            userIdsJsonObject.put("name", groupname);
            JSONArray usersJsonArray = new JSONArray();
            for (Long userId : users) {
                usersJsonArray.put(userId);
            }
            userIdsJsonObject.put("userIds", usersJsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = FormBody.create(mediaType, userIdsJsonObject.toString());

        Request request = null;
        try {
            request = getRequest(address + "/" + id, body, HTTP_REQUEST_PUT);
        } catch (IllegalArgumentException e) {
            httpCallback.fail(null, 2333);
            return;
        }

        startRequest(request, 2);

    }

    /**
     * GETs the users of group id from address/id/users.
     */
    public void getUsersByGroupId(HttpCallback httpCallback, Long id) {
        if (httpCallback == null) {
            return;
        }

        this.httpCallback = httpCallback;

        String address;
        if (ServerManager.getInstance().isCurFMServer()) {
            address = ServerConfig.getAddress("INTERFACE_GROUPS");
        } else {
            address = GlobalData.getPrivateAddress() + ServerConfig.getAddress("INTERFACE_GROUPS");
        }

        Request request = null;
        try {
            request = getRequest(address + "/" + id + "/users", null, HTTP_REQUEST_GET);
        } catch (IllegalArgumentException e) {
            httpCallback.fail(null, 2333);
            return;
        }

        startRequest(request, 2);
    }

    /**
     * Sends the id array to address/id/users: POST when isAdd is true, otherwise DELETE with the
     * same body.
     */
    public void changeUsersByGroupId(HttpCallback httpCallback, ArrayList<Long> users, Long id, boolean isAdd) {
        if (httpCallback == null) {
            return;
        }

        this.httpCallback = httpCallback;

        String address;
        if (ServerManager.getInstance().isCurFMServer()) {
            address = ServerConfig.getAddress("INTERFACE_GROUPS");
        } else {
            address = GlobalData.getPrivateAddress() + ServerConfig.getAddress("INTERFACE_GROUPS");
        }

        JSONArray userIdsJsonArray = new JSONArray();
        for (Long userId : users) {
            userIdsJsonArray.put(userId);
        }

        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = FormBody.create(mediaType, userIdsJsonArray.toString());

        Request request = null;
        try {
            if (isAdd) {
                request = getRequest(address + "/" + id + "/users", body, HTTP_REQUEST_POST);
            } else {
                request = getRequest(address + "/" + id + "/users", body, HTTP_REQUEST_DELETE);
            }
        } catch (IllegalArgumentException e) {
            httpCallback.fail(null, 2333);
            return;
        }

        startRequest(request, 2);
    }

    /**
     * Sends a DELETE with no body to address/id; getRequest turns this into the no-argument
     * delete().
     */
    public void deleteGroupById(HttpCallback httpCallback, Long id) {
        if (httpCallback == null) {
            return;
        }

        this.httpCallback = httpCallback;

        String address;
        if (ServerManager.getInstance().isCurFMServer()) {
            address = ServerConfig.getAddress("INTERFACE_GROUPS");
        } else {
            address = GlobalData.getPrivateAddress() + ServerConfig.getAddress("INTERFACE_GROUPS");
        }

        Request request = null;
        try {
            request = getRequest(address + "/" + id, null, HTTP_REQUEST_DELETE);
        } catch (IllegalArgumentException e) {
            httpCallback.fail(null, 2333);
            return;
        }

        startRequest(request, 2);
    }
}
