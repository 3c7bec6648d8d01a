/*
 * Builds and sends POST requests for update checks, device-info upload, config-center feature
 * queries, server address lookup and meeting room info. Each instance method first stores the
 * caller's HttpResult with setHttpResult and ends by handing the built Request to httpRequest.
 * Most methods pick their URL by whether ServerManager reports the current server as the FM
 * server: ServerConfig addresses for the FM server, customIp joined to a private path otherwise. A
 * URL that OkHttp rejects is reported through onFailure with cause -1, and nothing is sent.
 * uploadDeviceInfoIfNeed compares the current DeviceInfo with a copy serialized to the app's files
 * directory, and it uploads only when they differ.
 */
package com.drabefen.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drabefen.http.base.BaseHttpRequest;
import com.drabefen.log.Logger;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.config.ServerConfig;
import com.drabefen.manager.model.configCenter.ConfigLocalRequestDto;
import com.drabefen.manager.model.configCenter.ConfigNetRequestDto;
import com.drabefen.manager.model.configCenter.DeviceInfo;
import com.drabefen.manager.model.configCenter.DeviceInfoRequestDto;
import com.drabefen.manager.model.configCenter.ServerAddressRequestDto;
import com.drabefen.manager.model.updatecenter.UpdateRequestDto;
import com.drabefen.manager.server.ServerManager;
import com.drabefen.manager.util.IoUtils;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class AnalyticHttpRequest extends BaseHttpRequest {
    /**
     * Resolved when the class loads, so BaseApplication must already hold a context before this
     * class is first touched.
     */
    private static final String DEVICE_INFO_FILE = BaseApplication.getContext().getFilesDir().getAbsolutePath() + File.separator + "DeviceInfo.obj";

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * The request body depends on the server type: a form field for the FM server, raw JSON
     * otherwise.
     */
    public void getUpdateRequest(HttpResult httpResult, UpdateRequestDto updateRequestDto, String customIp) {
        if (null == httpResult) {
            return;
        }
        // The callback is stored before the DTO check, so a null DTO returns with the callback set
        // but never invoked.
        setHttpResult(httpResult);
        if (updateRequestDto == null) {
            return;
        }
        String url;
        Request.Builder postBuilder = new Request.Builder();
        String json = new Gson().toJson(updateRequestDto);
        RequestBody body;
        boolean isFMServer = ServerManager.getInstance().isCurFMServer();
        if (isFMServer) {
            FormBody.Builder requestBody = new FormBody.Builder();
            // The FM server receives the whole JSON inside one form field named "content", not as
            // a JSON body.
            requestBody.add("content", json);
            body = requestBody.build();
            url = ServerConfig.getAddress("ANALYSIS_CHECK_UPDATE");
        } else {
            body = RequestBody.create(JSON, json);
            url = customIp + ServerConfig.getAddress("PRIVATE_CONFIG_CHECKUPDATE");
        }
        try {
            postBuilder.url(url);
        } catch (IllegalArgumentException e) {
            httpResult.onFailure(url, -1, new String());
            return;
        }
        // Asks the server to close the connection after the response, so it is not kept for reuse.
        postBuilder.addHeader("connection", "close");

        postBuilder.post(body);
        httpRequest(postBuilder.build(), 3000);
    }

    /**
     * 上传设备
     *
     * @param deviceInfoRequestDto
     */
    public void uploadDeviceInfo(DeviceInfoRequestDto deviceInfoRequestDto, HttpResult httpResult) {
        // Unlike the other methods, both arguments are checked before setHttpResult, so a null DTO
        // leaves any earlier callback in place.
        if (null == deviceInfoRequestDto || httpResult == null) {
            return;
        }
        setHttpResult(httpResult);
        String json = new Gson().toJson(deviceInfoRequestDto);
        Logger.debug("BaseHttpNet", json);
        // The address comes from ServerConfig whatever the server type; customIp plays no part
        // here.
        String url = ServerConfig.getAddress("ANALYSIS_POST_DEVICES");
        Request.Builder postBuilder = new Request.Builder();
        try {
            postBuilder.url(url);
        } catch (IllegalArgumentException e) {
            httpResult.onFailure(url, -1, new String());
            return;
        }

        postBuilder.addHeader("Accept", "application/json");
        postBuilder.addHeader("Content-Type", "application/json");
        postBuilder.addHeader("connection", "close");

        postBuilder.post(RequestBody.create(JSON, json));
        // The timeout argument here is 15 * 1000, five times the 3000 used by the config and
        // update calls.
        httpRequest(postBuilder.build(), 15 * 1000);

    }

    /**
     * Same flow as the local-feature query, but with the net-feature addresses; in both server
     * modes the body is a raw JSON post.
     */
    public void getNetConfigFromConfigCenter(HttpResult httpResult, ConfigNetRequestDto configNetRequestDto, String customIp) {
        if (null == httpResult) {
            return;
        }
        setHttpResult(httpResult);
        if (configNetRequestDto == null) {
            return;
        }
        String url;
        Request.Builder postBuilder = new Request.Builder();
        boolean isFMServer = ServerManager.getInstance().isCurFMServer();
        if (isFMServer) {
            url = ServerConfig.getAddress("CONFIG_QUERY_NETFEATURES");
        } else {
            url = customIp + ServerConfig.getAddress("PRIVATE_CONFIG_NETFEATURES");
        }
        try {
            postBuilder.url(url);
        } catch (IllegalArgumentException e) {
            httpResult.onFailure(url, -1, new String());
            return;
        }

        postBuilder.addHeader("Accept", "application/json");
        postBuilder.addHeader("Content-Type", "application/json");
        postBuilder.addHeader("connection", "close");
        String json = new Gson().toJson(configNetRequestDto);
        postBuilder.post(RequestBody.create(JSON, json));
        httpRequest(postBuilder.build(), 3000);
    }

    public void getLocalConfigFromConfigCenter(HttpResult httpResult, ConfigLocalRequestDto configLocalRequestDto,
                                               String customIp) {
        if (null == httpResult) {
            return;
        }
        setHttpResult(httpResult);
        if (configLocalRequestDto == null) {
            return;
        }
        String url;
        Request.Builder postBuilder = new Request.Builder();
        boolean isFMServer = ServerManager.getInstance().isCurFMServer();
        // The FM server uses a full ServerConfig address, while the private server takes customIp
        // plus a relative path.
        if (isFMServer) {
            url = ServerConfig.getAddress("CONFIG_QUERY_LOCALFEATURES");
        } else {
            url = customIp + ServerConfig.getAddress("PRIVATE_CONFIG_LOCALFEATURES");
        }
        try {
            postBuilder.url(url);
        } catch (IllegalArgumentException e) {
            httpResult.onFailure(url, -1, new String());
            return;
        }

        postBuilder.addHeader("Accept", "application/json");
        postBuilder.addHeader("Content-Type", "application/json");
        postBuilder.addHeader("connection", "close");
        String json = new Gson().toJson(configLocalRequestDto);
        postBuilder.post(RequestBody.create(JSON, json));
        httpRequest(postBuilder.build(), 3000);
    }

    /**
     * Relative paths for the address lookup; getServerAddress joins both of them to customIp.
     */
    private static final String CONFIG_SERVER_ADDRESS_PRIVATE = "/fmapi/servers/addresses";
    private static final String CONFIG_SERVER_ADDRESS_PUBLIC = "/conf/v2/servers/addresses";

    public void getServerAddress(HttpResult httpResult, ServerAddressRequestDto serverAddressRequestDto,
                                 String customIp) {
        if (null == httpResult) {
            return;
        }
        setHttpResult(httpResult);
        if (null == serverAddressRequestDto) {
            return;
        }
        String url;
        Request.Builder postBuilder = new Request.Builder();
        boolean isFMServer = ServerManager.getInstance().isCurFMServer();
        // Unlike the config queries, both branches prefix customIp, and only the path changes:
        // public path for the FM server, private path otherwise.
        if (isFMServer) {
            url = customIp + CONFIG_SERVER_ADDRESS_PUBLIC;
        } else {
            url = customIp + CONFIG_SERVER_ADDRESS_PRIVATE;
        }
        try {
            postBuilder.url(url);
        } catch (IllegalArgumentException e) {
            httpResult.onFailure(url, -1, new String());
            return;
        }

        postBuilder.addHeader("Accept", "application/json");
        postBuilder.addHeader("Content-Type", "application/json");
        postBuilder.addHeader("connection", "close");
        String json = new Gson().toJson(serverAddressRequestDto);
        postBuilder.post(RequestBody.create(JSON, json));
        httpRequest(postBuilder.build(), 3000);
    }

    public static void uploadDeviceInfoIfNeed(long accountId) {

        // Describes the current device; it is compared with the last copy the server accepted.
        final DeviceInfo deviceInfo = new DeviceInfo();
        Logger.debug("BaseHttpNet", deviceInfo.toString());

        // The file may be missing or hold another type; only a DeviceInfo instance counts as a
        // saved copy.
        Object readObject = IoUtils.readObject(new File(DEVICE_INFO_FILE));
        DeviceInfo savedDeviceInfo = null;
        if (null != readObject && readObject instanceof DeviceInfo) {
            savedDeviceInfo = (DeviceInfo) readObject;
        }
        // When the stored copy equals the current info, the upload is skipped entirely.
        if (deviceInfo.equals(savedDeviceInfo)) {
            Logger.debug("BaseHttpNet", "old and new info equal, return");
            return;
        }
        Logger.debug("BaseHttpNet", (savedDeviceInfo != null) ? savedDeviceInfo.toString() : "savedDeviceInfo is null");

        // A fresh instance, so this upload's callback does not replace one set on a shared request
        // object.
        AnalyticHttpRequest httpRequest = new AnalyticHttpRequest();

        DeviceInfoRequestDto requestDto = new DeviceInfoRequestDto(accountId);
        httpRequest.uploadDeviceInfo(requestDto, new HttpResult() {

            @Override
            public void onSuccess(String url, String responseContent) {
                try {
                    Gson gson = new Gson();
                    Logger.debug("BaseHttpNet", "responseContent = " + responseContent);
                    // The response is parsed as a flat string map; a body that is not valid JSON
                    // for that type throws here and is logged by the catch below.
                    Map<String, String> responseMap = gson.fromJson(responseContent, new TypeToken<Map<String, String>>() {
                    }.getType());

                    // Only a "code" of "0" saves the new info, so any other reply or a failure
                    // leaves the old file and triggers another upload on the next call.
                    if (responseMap != null && responseMap.get("code") != null && responseMap.get("code").equals("0")) {
                        Logger.info("BaseHttpNet", "upload device info success");
                        IoUtils.writeObject(deviceInfo, new File(DEVICE_INFO_FILE));
                    }
                } catch (Exception e) {
                    Logger.error("BaseHttpNet", e);
                }
            }

            @Override
            public void onFailure(String url, int cause, String msg) {
                // Nothing is written on failure, so the next call retries the upload.
                Logger.info("BaseHttpNet", "upload is error = " + cause);
            }
        });
    }

    public void getRoomInfo(HttpResult httpResult, String meetingroomId) {
        if (null == httpResult) {
            return;
        }
        setHttpResult(httpResult);

        // The room id travels as the form field "roomId" in the POST body.
        FormBody.Builder requestBody = new FormBody.Builder();
        requestBody.add("roomId", meetingroomId);

        String url = ServerConfig.getAddress("INTERFACE_QUERY_MEETINGROOMINFO_NEW");

        Request.Builder getBuild = new Request.Builder();
        // getBuild only tests that the URL parses; the request that is actually sent is built
        // again in postBuilder below.
        try {
            getBuild.url(url);
        } catch (IllegalArgumentException e) {
            httpResult.onFailure(url, -1, new String());
            return;
        }
        Request.Builder postBuilder = new Request.Builder();
        postBuilder.url(url);
        RequestBody body = requestBody.build();
        if (body != null) {
            postBuilder.post(body);
        }
        // The Authorization value comes from getHeader for this URL, and the request is sent with
        // a timeout argument of 2 * 1000.
        postBuilder.addHeader("Authorization", getHeader(url));
        httpRequest(postBuilder.build(), 2 * 1000);
    }

}
