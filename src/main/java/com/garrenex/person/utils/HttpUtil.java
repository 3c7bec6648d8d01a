/*
 * Sends HTTP requests through OkHttpUtils and turns each reply into the object type named by the
 * ResultCallback. Every request carries the caller's tag, so cancelTag can stop all calls sharing
 * that tag. A reply is parsed with Gson into callback.getType() and passed to onDataReceived. A
 * network failure and a parse failure both end in onError(-1), so callers cannot tell them apart
 * by the code. Several methods log their parameters through format, which hides token and
 * Authorization values. Every method except postJson uses a 200000 ms (200 s) limit for
 * connecting, reading and writing.
 */
package com.garrenex.person.utils;

import android.text.TextUtils;
import android.util.Log;

import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.google.gson.GsonBuilder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class HttpUtil {

    /**
     * Stops requests that were started with this tag by the methods below, so pass the same tag
     * object that was used when sending.
     */
    public static void cancelTag(Object tag) {
        OkHttpUtils.getInstance().cancelTag(tag);
    }

    // isSync: true runs the request on the calling thread, false enqueues it
    public static void get(Object tag, boolean isSync, final String url, final ResultCallback callback) {
        Log.e("HttpUtil", "Sending URL " + url);
        // The request is built once and then either executed on this thread or enqueued, depending
        // on isSync; both paths apply the same 200 s timeouts.
        RequestCall request = OkHttpUtils.get().url(url).tag(tag).build();
        if (isSync) {
            try {
                // Synchronous execution blocks the caller until the reply arrives or the timeout
                // passes. On Android this branch must not run on the main thread, where the
                // platform rejects network calls, and the callback methods run on the calling
                // thread.
                Response response = request.connTimeOut(200000)
                        .readTimeOut(200000)
                        .writeTimeOut(200000)
                        .execute();
                // The markers are removed before parsing, so the JSON may arrive wrapped in them.
                // A JSON error here is reported through onError, the same as an IOException.
                String json = response.body().string().replace("**YGKJ", "").replace("YGKJ##", "");
                callback.onDataReceived(new GsonBuilder().serializeNulls().create().fromJson(json, callback.getType()));
            } catch (Exception e) {
                callback.onError(-1);
                e.printStackTrace();
            }
        } else {
            // Enqueued calls return at once; the StringCallback below receives either the body
            // text or the exception and forwards a parsed object or -1 to the caller's callback.
            request.connTimeOut(200000)
                    .readTimeOut(200000)
                    .writeTimeOut(200000)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            callback.onError(-1);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The asynchronous path strips the same markers as the synchronous
                            // one, so both hand identical JSON to Gson.
                            String json = response.replace("**YGKJ", "").replace("YGKJ##", "");
                            try {
                                callback.onDataReceived(new GsonBuilder().serializeNulls().create().fromJson(json, callback.getType()));
                            } catch (Exception e) {
                                callback.onError(-1);
                            }
                        }
                    });
        }
    }

    /**
     * Sends params as a raw JSON body rather than as form fields. Unlike the other methods it sets
     * no timeouts, so the library defaults apply, and the reply is parsed without stripping any
     * markers.
     */
    public static void postJson(Object tag, String url, String token, String params, final ResultCallback callback) {
        Log.e("HttpUtil", "Sending URL " + url + " with params " + params);
        PostStringBuilder postStringBuilder = OkHttpUtils.postString()
                .url(url)
                .content(params)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .tag(tag);
        // A null token sends no X-AUTH-TOKEN header at all; an empty string is still sent.
        if (token != null) {
            postStringBuilder.addHeader("X-AUTH-TOKEN", token);
        }
        postStringBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(-1);
            }

            @Override
            public void onResponse(String response, int id) {
                // As in post, a parse exception here is routed to onError.
                try {
                    callback.onDataReceived(new GsonBuilder().serializeNulls().create().fromJson(response, callback.getType()));
                } catch (Exception e) {
                    callback.onError(-1);
                }
            }
        });
    }

    /**
     * Form post in which the token and Authorization entries of params travel as headers and every
     * other entry as a form field, so the credentials are not sent in the body.
     */
    public static void post(Object tag, final String url, Map<String, String> params, final ResultCallback callback) {
        Log.e("HttpUtil", "Sending URL " + url + " with params " + format(params));
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url).tag(tag);

        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // These lookups read the whole map, not the current entry, and a header is set
                // only when its value is neither null nor empty.
                if (!TextUtils.isEmpty(params.get("token"))) {
                    postFormBuilder.addHeader("token", params.get("token"));
                }
                if (!TextUtils.isEmpty(params.get("Authorization"))) {
                    postFormBuilder.addHeader("Authorization", params.get("Authorization"));
                }
                // Credential keys are skipped here whatever their value, so an empty token entry
                // is dropped rather than sent as a field.
                if (!entry.getKey().equals("token") && !entry.getKey().equals("Authorization")) {
                    postFormBuilder.addParams(entry.getKey(), entry.getValue());
                }
            }
        }
        // Both the response and the error are logged with the URL before the callback runs, which
        // makes failed parses visible in logcat.
        postFormBuilder.build()
                .connTimeOut(200000)
                .readTimeOut(200000)
                .writeTimeOut(200000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("HttpUtil", "Sending URL " + url + " onError " + e.getMessage());
                        callback.onError(-1);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            Log.e("HttpUtil", "Sending URL " + url + " response " + response);
                            // The Gson target type comes from the callback, so a reply that Gson
                            // cannot map to that type ends in onError(-1).
                            callback.onDataReceived(new GsonBuilder().serializeNulls().create().fromJson(response, callback.getType()));
                        } catch (Exception e) {
                            Log.e("HttpUtil", "Sending URL " + url + " catch onError " + e.getMessage());
                            callback.onError(-1);
                        }

                    }
                });
    }

    /**
     * Multipart upload: params become form fields, and each path in urls becomes one part named
     * "file" carrying the file's own name. urls must not be null, while an empty array sends the
     * fields alone.
     */
    public static void postFiles(Object tag, String url, Map<String, String> params, String[] urls, final ResultCallback callback) {
        Log.e("HttpUtil", "Sending URL " + url + " with params " + format(params));
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url).tag(tag);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                postFormBuilder.addParams(entry.getKey(), entry.getValue());
            }
        }
        for (String imgUrl : urls) {
            // No existence check is made on the path here.
            File file = new File(imgUrl);
            postFormBuilder.addFile("file", file.getName(), file);
        }
        postFormBuilder.build().connTimeOut(200000).
                readTimeOut(200000)
                .writeTimeOut(200000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onError(-1);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            callback.onDataReceived(new GsonBuilder().serializeNulls().create().fromJson(response, callback.getType()));
                        } catch (Exception e) {
                            callback.onError(-1);
                        }
                    }
                });
    }

    /**
     * Same flow as postFiles; only the multipart field name differs, "PICTURE" instead of "file".
     */
    public static void postPicture(Object tag, String url, Map<String, String> params, String[] urls, final ResultCallback callback) {
        Log.e("HttpUtil", "Sending URL " + url + " with params " + format(params));
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url).tag(tag);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                postFormBuilder.addParams(entry.getKey(), entry.getValue());
            }
        }
        for (String imgUrl : urls) {
            File file = new File(imgUrl);
            postFormBuilder.addFile("PICTURE", file.getName(), file);
        }
        postFormBuilder.build().connTimeOut(200000).
                readTimeOut(200000)
                .writeTimeOut(200000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onError(-1);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            callback.onDataReceived(new GsonBuilder().serializeNulls().create().fromJson(response, callback.getType()));
                        } catch (Exception e) {
                            callback.onError(-1);
                        }
                    }
                });
    }


    /**
     * Uploads one optional avatar part named "touxiang" followed by any number of "file" parts. A
     * null avatarUrl sends only the extra files, and urls must not be null. Unlike post, it writes
     * nothing to the log.
     */
    public static void postAvatar(Object tag, String url, Map<String, String> params, String avatarUrl, String[] urls, final ResultCallback callback) {
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url).tag(tag);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                postFormBuilder.addParams(entry.getKey(), entry.getValue());
            }
        }
        if (avatarUrl != null) {
            File file = new File(avatarUrl);
            postFormBuilder.addFile("touxiang", file.getName(), file);
        }
        // The avatar part is added before the other files, so it comes first in the request.
        for (String imgUrl : urls) {
            File file = new File(imgUrl);
            postFormBuilder.addFile("file", file.getName(), file);
        }
        postFormBuilder.build().connTimeOut(200000).
                readTimeOut(200000)
                .writeTimeOut(200000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onError(-1);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            callback.onDataReceived(new GsonBuilder().serializeNulls().create().fromJson(response, callback.getType()));
                        } catch (Exception e) {
                            callback.onError(-1);
                        }
                    }
                });
    }

    /**
     * Sends the params with at most one file part named "file"; a null videoUrl sends the params
     * alone.
     */
    public static void postVideo(Object tag, String url, Map<String, String> params, String videoUrl, final ResultCallback callback) {
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url).tag(tag);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                postFormBuilder.addParams(entry.getKey(), entry.getValue());
            }
        }
        if (videoUrl != null) {
            File file = new File(videoUrl);
            postFormBuilder.addFile("file", file.getName(), file);
        }
        postFormBuilder.build().connTimeOut(200000).
                readTimeOut(200000)
                .writeTimeOut(200000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onError(-1);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            callback.onDataReceived(new GsonBuilder().serializeNulls().create().fromJson(response, callback.getType()));
                        } catch (Exception e) {
                            callback.onError(-1);
                        }
                    }
                });
    }

    /**
     * Renders params as key=value pairs joined by &, only for logging: {page=1, token=abc} becomes
     * "page=1&token=***". Pairs follow the map's iteration order, and values are not URL-encoded.
     * A null map gives an empty string.
     */
    public static String format(Map<String, String> params) {
        if (params == null)
            return "";

        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The separator goes before every pair except the first, so no leading or trailing &
            // appears.
            if (builder.length() > 0)
                builder.append("&");
            builder.append(entry.getKey());
            builder.append("=");
            // credentials are masked so they never reach the log
            if ("token".equals(entry.getKey()) || "Authorization".equals(entry.getKey())) {
                builder.append("***");
            } else {
                builder.append(entry.getValue());
            }
        }
        return builder.toString();
    }

    /**
     * Form post that puts every params entry, token included, into the body and adds a fixed token
     * header instead of one taken from params.
     */
    public static void postHeader(Object tag, String url, Map<String, String> params, final ResultCallback callback) {

        Log.e("HttpUtil", "Sending URL " + url + " with params " + format(params));
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url).tag(tag);

        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                postFormBuilder.addParams(entry.getKey(), entry.getValue());
            }
        }
        postFormBuilder.addHeader("token", "YOUR_TOKEN");
        postFormBuilder.build()
                .connTimeOut(200000)
                .readTimeOut(200000)
                .writeTimeOut(200000)
                .execute(new StringCallback() {
                    // Like post, it logs the URL with the error or the raw response before calling
                    // back.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("HttpUtil", "Sending URL " + url + " onError " + e.getMessage());
                        callback.onError(-1);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            Log.e("HttpUtil", "Sending URL " + url + " response " + response);
                            callback.onDataReceived(new GsonBuilder().serializeNulls().create().fromJson(response, callback.getType()));
                        } catch (Exception e) {
                            Log.e("HttpUtil", "Sending URL " + url + " catch onError " + e.getMessage());
                            callback.onError(-1);
                        }

                    }
                });
    }
}
