/*
 * Sends POST requests for update checks, device info, echo delay, network and local feature config
 * and server address lookup, choosing public-cloud or private-deployment URLs through
 * ServerManager. Each public method checks its input, stores its HttpCallback in one shared field,
 * builds the request and passes it to startRequest. startRequest enqueues it asynchronously with a
 * per-call connect timeout. One shared Callback maps the status code to success or an
 * HttpConstants code and delivers it to whichever callback is stored when the response arrives.
 * getServerAddress records in GlobalData the private base address that the other
 * private-deployment URLs are prefixed with.
 */
package com.drabefen.fastmeetingcloud.okhttp;

import android.util.Log;

import com.google.gson.Gson;
import com.drabefen.fastmeetingcloud.domain.AudioEchoInfo;
import com.drabefen.fastmeetingcloud.domain.BaseResponse;
import com.drabefen.fastmeetingcloud.domain.DeviceInfo;
import com.drabefen.fastmeetingcloud.domain.DeviceInfoRequestDto;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.model.configCenter.ConfigLocalRequestDto;
import com.drabefen.fastmeetingcloud.model.configCenter.ConfigNetRequestDto;
import com.drabefen.manager.model.configCenter.ServerAddressRequestDto;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.model.updatecenter.UpdateRequestDto;
import com.drabefen.log.Logger;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.config.ServerConfig;
import com.drabefen.manager.util.IoUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AnalysisRequest {
    private static final String TAG = "AnalysisRequest";
    /**
     * Holds the device info from the last accepted upload; uploadDeviceInfoIfNeed compares against
     * it to skip repeat uploads. It is resolved when the class loads, so BaseApplication's context
     * must already be available by then.
     */
    private static final String DEVICE_INFO_FILE = BaseApplication.getContext()
            .getFilesDir().getAbsolutePath() + File.separator + "DeviceInfo.obj";

    private static final String HTTP_REQUEST_CHECK_UPDATE = "/checkUpdate";
    private static final String UPLOAD_DEVICE_INFO = "/clients/devices";
    private static final String AUDIO_ECHO = "/analysis/v1/clients/echo-delay";
    private static final String NET_CONFIG = "/v1/features/net";
    private static final String LOCAL_CONFIG = "/v1/features/local";
    /**
     * Appended to the caller-given address in getServerAddress: the v2 path on the public cloud,
     * the fmapi path for private deployments.
     */
    private static final String CONFIG_SERVER_ADDRESS_PUBLIC = "/conf/v2/servers/addresses";
    private static final String CONFIG_SERVER_ADDRESS_PRIVATE = "/fmapi/servers/addresses";
    /**
     * Receives the result of whichever response arrives next. Every request method overwrites it,
     * and uploadAudioEcho and cancelCallback set it to null.
     */
    private HttpCallback httpCallback;

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * The base client, built lazily on the first request. Each request derives a client from it
     * with its own connect timeout, so all of them share its connection pool and dispatcher.
     */
    OkHttpClient okHttpClient = null;


    /**
     * 封装的请求方法对应的回调
     * */
    private Callback callback = new Callback() {
        // A network-level failure with no HTTP response logs the cause and reports
        // HTTP_REQUEST_FAIL_NET (2001).
        @Override
        public void onFailure(Call call, IOException e) {
            Logger.error(TAG, Log.getStackTraceString(e.getCause()));
            if (httpCallback != null) {
                httpCallback.fail(call, HttpConstants.HTTP_REQUEST_FAIL_NET);
            }
            call.cancel();
        }

        // Status 200 goes to success. 400, 403 and 502 report the same number. Any other status,
        // for example 404 or 500, reports HTTP_REQUEST_FAIL_UKNOW (2000).
        @Override
        public void onResponse(Call call, Response response) throws IOException {
            int staus_code = response.code();
            switch (staus_code) {
                case HttpConstants.HTTP_REQUEST_SUCCESS_200:
                    if (httpCallback != null) {
                        // The body is closed after the switch even if success throws, so success
                        // must read everything it needs from the body before it returns.
                        try {
                            httpCallback.success(call, response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 400:
                    if (httpCallback != null) {
                        httpCallback.fail(call, HttpConstants.HTTP_REQUEST_FAIL_400);
                    }
                    break;
                case 403:
                    if (httpCallback != null) {
                        httpCallback.fail(call, HttpConstants.HTTP_REQUEST_FAIL_403);
                    }
                    break;
                case 502:
                    if (httpCallback != null) {
                        httpCallback.fail(call, HttpConstants.HTTP_REQUEST_FAIL_502);
                    }

                    break;

                default:
                    if (httpCallback != null) {
                        httpCallback.fail(call, HttpConstants.HTTP_REQUEST_FAIL_UKNOW);
                    }
                    break;
            }
            // 关闭Response
            response.body().close();
            call.cancel();
        }
    };

    /**
     * 执行网络请求
     *
     * @param request                 请求实体
     * @param timeoutInSeconds        超时时间，单位：秒
     */
    private void startRequest(Request request, int timeoutInSeconds) {
        // A null request is dropped without notifying the callback.
        if (request == null) {
            return;
        }
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder().build();
        }
        OkHttpClient client;
        // 判断是否是公有云
        if (!ServerManager.getInstance().isCurFMServer()) {  // 私有化
            // Private deployments use SSLSocketClient's socket factory and hostname verifier; the
            // public cloud keeps the client's own.
            client = okHttpClient.newBuilder()
                    .connectTimeout(timeoutInSeconds, TimeUnit.SECONDS)
                    .sslSocketFactory(SSLSocketClient.getSSLSocketFactory())
                    .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
                    .build();
        } else {
            client = okHttpClient.newBuilder()
                    .connectTimeout(timeoutInSeconds, TimeUnit.SECONDS)
                    .build();
        }
        Call call = client.newCall(request);
        // Results arrive on OkHttp's dispatcher thread through the shared callback, not on the
        // caller's thread.
        call.enqueue(callback);
    }

    /**
     * 取消请求回调
     */
    public void cancelCallback() {
        // Requests already in flight still complete, but their result is not delivered, because
        // the shared callback checks this field first.
        httpCallback = null;
    }

    /**
     * 新版本检测更新请求
     *
     * @param httpCallback     回调接口
     * @param updateRequestDto 检查更新请求实体
     */
    public void getUpdateRequest(HttpCallback httpCallback, UpdateRequestDto updateRequestDto) {
        // With no callback nothing is sent. With a callback but no DTO, the callback is stored and
        // then never called.
        if (httpCallback == null) {
            return;
        }

        this.httpCallback = httpCallback;

        if (updateRequestDto == null) {
            return;
        }

        String url;
        RequestBody requestBody;
        Gson gson = new Gson();

        // 判断是否是公有云
        if (ServerManager.getInstance().isCurFMServer()) {   //  公有云
            // The public cloud wraps the DTO's JSON in a form field named content; private
            // deployments send the same JSON as the raw body.
            url = ServerConfig.getAddress("ANALYSIS_CHECK_UPDATE");
            // 参数包裹
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("content", gson.toJson(updateRequestDto));
            requestBody = builder.build();
        } else {
            url = GlobalData.getPrivateAddress() + ServerConfig.getAddress("PRIVATE_CONFIG_CHECKUPDATE");
            String jsonCheckUpdate = gson.toJson(updateRequestDto);
            requestBody = RequestBody.create(JSON, jsonCheckUpdate);
        }

        // 执行请求
        Request.Builder builder = new Request.Builder();
        // OkHttp throws IllegalArgumentException for an address it cannot parse, such as one
        // without an http or https scheme. That case is reported as CONFIG_CENTER_URL_MISTASK
        // (2333), and nothing is sent.
        try {
            builder.url(url);
        } catch (IllegalArgumentException e) {
            httpCallback.fail(null, HttpConstants.CONFIG_CENTER_URL_MISTASK);
            return;
        }
        // 参数包裹
        builder.addHeader("connection", "close");
        builder.post(requestBody);
        // A two-second connect timeout, the shortest of the requests here.
        startRequest(builder.build(), 2);
    }


    /**
     * Unlike the other methods, a null DTO returns before the callback is stored, so the previous
     * callback stays in place.
     */
    public void uploadDeviceInfo(DeviceInfoRequestDto deviceInfoRequestDto, HttpCallback httpCallback) {
        if (deviceInfoRequestDto == null || httpCallback == null) {
            return;
        }
        this.httpCallback = httpCallback;

        String json = new Gson().toJson(deviceInfoRequestDto);
        Logger.debug(TAG, json);
        // The same address is used for public and private deployments.
        String url = ServerConfig.getAddress("ANALYSIS_POST_DEVICES");
        // 执行请求
        Request.Builder builder = new Request.Builder();
        try {
            builder.url(url);
        } catch (IllegalArgumentException e) {
            httpCallback.fail(null, HttpConstants.CONFIG_CENTER_URL_MISTASK);
            return;
        }
        // 参数包裹
        builder.addHeader("Accept", "application/json");
        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("connection", "close");

        RequestBody requestBody = RequestBody.create(JSON, json);
        builder.post(requestBody);
        startRequest(builder.build(), 15);
    }


    public void getNetConfigFromConfigCenter(HttpCallback httpCallback, ConfigNetRequestDto configNetRequestDto) {

        if(httpCallback == null){
            return;
        }
        this.httpCallback = httpCallback;
        if (configNetRequestDto == null) {
            return;
        }

        String url;
        // 判断是否是公有云
        if (ServerManager.getInstance().isCurFMServer()) {   //  公有云
            url = ServerConfig.getAddress("CONFIG_QUERY_NETFEATURES");
        } else {
            url = GlobalData.getPrivateAddress() + ServerConfig.getAddress("PRIVATE_CONFIG_NETFEATURES");
        }

        // 执行请求
        Request.Builder builder = new Request.Builder();
        try {
            builder.url(url);
        } catch (IllegalArgumentException e) {
            httpCallback.fail(null, HttpConstants.CONFIG_CENTER_URL_MISTASK);
            return;
        }
        // 参数包裹
        builder.addHeader("Accept", "application/json");
        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("connection", "close");


        String json = new Gson().toJson(configNetRequestDto);
        RequestBody requestBody = RequestBody.create(JSON, json);
        builder.post(requestBody);

        // A sixty-second connect timeout, the longest of the requests here.
        startRequest(builder.build(), 60);
    }

    public void getLocalConfigFromConfigCenter(HttpCallback httpCallback, ConfigLocalRequestDto configLocalRequestDto) {

        if(httpCallback == null){
            return;
        }
        this.httpCallback = httpCallback;
        if (configLocalRequestDto == null) {
            return;
        }

        String url;
        // 判断是否是公有云
        if (ServerManager.getInstance().isCurFMServer()) {   //  公有云
            url = ServerConfig.getAddress("CONFIG_QUERY_LOCALFEATURES");
        } else {
            url = GlobalData.getPrivateAddress() + ServerConfig.getAddress("PRIVATE_CONFIG_LOCALFEATURES");
        }

        // 执行请求
        Request.Builder builder = new Request.Builder();
        try {
            builder.url(url);
        } catch (IllegalArgumentException e) {
            httpCallback.fail(null, HttpConstants.CONFIG_CENTER_URL_MISTASK);
            return;
        }
        // 参数包裹
        builder.addHeader("Accept", "application/json");
        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("connection", "close");


        String json = new Gson().toJson(configLocalRequestDto);
        RequestBody requestBody = RequestBody.create(JSON, json);
        builder.post(requestBody);
        startRequest(builder.build(), 30);
    }

    public void uploadAudioEcho(AudioEchoInfo audioEchoInfo) {
        // This request is fire-and-forget. The shared callback is cleared, so neither this result
        // nor the result of an earlier request still pending is delivered. A bad URL is only
        // logged.
        if (audioEchoInfo == null) {
            return;
        }
        // 不需要回调
        this.httpCallback = null;

        String json = new Gson().toJson(audioEchoInfo);
        String url = ServerConfig.getAddress("ANALYSIS_POST_ECHODELAY");
        // 执行请求
        Request.Builder builder = new Request.Builder();
        try {
            builder.url(url);
        } catch (IllegalArgumentException e) {
            Logger.warn(TAG, e);
            return;
        }

        RequestBody requestBody = RequestBody.create(JSON, json);

        // 参数包裹
        builder.addHeader("Accept", "application/json");
        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("connection", "close");
        builder.post(requestBody);
        startRequest(builder.build(), 3);
    }

    public void getServerAddress(HttpCallback httpCallback, ServerAddressRequestDto serverAddressRequestDto, String serverAddress) {
        if (httpCallback == null) {
            return;
        }
        this.httpCallback = httpCallback;
        if (serverAddressRequestDto == null) {
            return;
        }

        String url;
        // 判断是否是公有云
        if (ServerManager.getInstance().isCurFMServer()) {   //  公有云
            // The public cloud clears the private base address, and a private deployment stores
            // the given one for later private URLs. This happens before the URL is checked, so the
            // value stays set even if the URL is rejected.
            url = serverAddress + CONFIG_SERVER_ADDRESS_PUBLIC;
            GlobalData.setPrivateAddress(null);
        } else {   // 私有化
            url = serverAddress + CONFIG_SERVER_ADDRESS_PRIVATE;
            GlobalData.setPrivateAddress(serverAddress);
        }

        // 执行请求
        Request.Builder builder = new Request.Builder();
        try {
            builder.url(url);
        } catch (IllegalArgumentException e) {
            httpCallback.fail(null, HttpConstants.CONFIG_CENTER_URL_MISTASK);
            return;
        }
        // header参数包裹
        Logger.info(TAG, url);
        Logger.info(TAG, "Accept:application/json");
        Logger.info(TAG, "Content-Type:application/json");
        Logger.info(TAG, "connection:close");
        builder.addHeader("Accept", "application/json");
        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("connection", "close");

        // body参数包裹
        String content = new Gson().toJson(serverAddressRequestDto);
        RequestBody body = RequestBody.create(JSON, content);
        Logger.info(TAG, "body:content");
        builder.post(body);
        startRequest(builder.build(), 10);
    }


    /**
     * Builds a fresh DeviceInfo and compares it, through DeviceInfo.equals, with the saved one. A
     * null read, or a saved object of another type, counts as changed. The body sent is a new
     * DeviceInfoRequestDto. The file is rewritten only when the server answers 200 with code 0, so
     * a failed upload is tried again on the next call.
     */
    public static void uploadDeviceInfoIfNeed() {
        DeviceInfo deviceInfo = new DeviceInfo();
        Logger.debug(TAG, deviceInfo.toString());
        Object savedObject = IoUtils.readObject(new File(DEVICE_INFO_FILE));
        DeviceInfo savedDeviceInfo = null;
        if (savedObject != null && savedObject instanceof DeviceInfo) {
            savedDeviceInfo = (DeviceInfo) savedObject;
        }
        if (deviceInfo.equals(savedDeviceInfo)) {
            Logger.debug(TAG, "old and new info equal, return");
            return;
        }

        Logger.debug(TAG, savedDeviceInfo != null ? savedDeviceInfo.toString() : "savedDeviceInfo is null");
        // Uses its own instance, so its callback field is separate from that of any other
        // AnalysisRequest.
        AnalysisRequest request = new AnalysisRequest();
        DeviceInfoRequestDto uploadInfo = new DeviceInfoRequestDto();
        request.uploadDeviceInfo(uploadInfo, new HttpCallback() {
            @Override
            public void success(Call call, Response response) {
                try {
                    Gson gson = new Gson();
                    String text = response.body().string();
                    Logger.debug(TAG, "responseContent = " + text);
                    BaseResponse result = gson.fromJson(text, BaseResponse.class);

                    if (result != null && result.getCode() == 0) {
                        Logger.info(TAG, "upload device info success");
                        IoUtils.writeObject(deviceInfo, new File(DEVICE_INFO_FILE));
                    }

                } catch (Exception e) {
                    Logger.error(TAG, e);
                }
            }

            @Override
            public void fail(Call call, int errCode) {
                Logger.info(TAG, "upload is error = " + errCode);
            }
        });
    }
}
