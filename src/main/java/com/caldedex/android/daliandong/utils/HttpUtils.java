/*
 * Wraps the OkHttpUtils request builders so screens can fetch JSON with GET or send form fields
 * and files with POST, and every reply comes back as one object that Gson parses into the type the
 * ResultCallback gives through getType. Each request sets a 200000 ms (200 s) connect, read and
 * write timeout. Every failure path, whether a transport error or a parse error, ends in
 * callback.onError with a negative code rather than an exception. Only GET can run on the calling
 * thread, and only GET strips the two marker strings from the body. The POST variants differ in
 * which file parts they attach and in what they log, and format builds the parameter text that
 * some of them log.
 */
package com.caldedex.android.daliandong.utils;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;

public class HttpUtils {
    /**
     * Cancels, through the shared OkHttpUtils instance, the requests that were built with this
     * same tag object, as the POST helpers do with the tag they receive.
     */
    public static void cancelTag(Object tag) {
        OkHttpUtils.getInstance().cancelTag(tag);
    }

    /**
     * With sync true the request runs on the calling thread, and the callback fires before get
     * returns, so the call blocks for up to the timeouts. With sync false get returns at once and
     * the StringCallback reports later.
     */
    public static void get(final Object tag, boolean sync, final String url, final ResultCallback callback) {
        Log.e("HttpUtil", "Sending URL " + url);
        if (sync) {
            try {
                RequestCall requestCall = OkHttpUtils.get().url(url).build();
                // execute() without a callback blocks; an IOException from it or from reading the
                // body falls into the catch below and becomes onError(-1).
                String data = requestCall.connTimeOut(200000).readTimeOut(200000).writeTimeOut(200000).execute().body().string();
                // String.replace removes every occurrence, not only those at the ends:
                // "**YGKJ{\"ok\":1}YGKJ##" becomes "{\"ok\":1}" before Gson sees it.
                data = data.replace("**YGKJ", "");
                data = data.replace("YGKJ##", "");
                // A Gson parse failure or a null body is reported through onError.
                Object o = new GsonBuilder().serializeNulls().create().fromJson(data, callback.getType());
                callback.onDataReceived(o);
            } catch (Exception e) {
                // Every synchronous failure maps to -1, including an exception thrown by
                // onDataReceived itself, since that call sits inside the same try.
                callback.onError(-1);
                e.printStackTrace();
            }
        } else {
            RequestCall requestCall = OkHttpUtils.get().url(url).build();
            requestCall.connTimeOut(200000).readTimeOut(200000).writeTimeOut(200000).execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    callback.onError(-1);
                }

                @Override
                public void onResponse(String response, int id) {
                    // 去掉响应首尾的标记字符
                    String result = response.replace("**YGKJ", "");
                    // Same stripping as the synchronous branch, so both modes hand Gson the same
                    // text.
                    result = result.replace("YGKJ##", "");
                    // A parse exception here is reported through onError.
                    try {
                        Object objb = new GsonBuilder().serializeNulls().create().fromJson(result, callback.getType());
                        callback.onDataReceived(objb);
                    } catch (Exception e) {
                        // Also catches an exception thrown from onDataReceived, so a caller can
                        // see onDataReceived start and then get onError(-1).
                        callback.onError(-1);
                    }
                }
            });
        }
    }

    /**
     * Sends params as form fields with the tag attached, so cancelTag can stop the request. The
     * body is parsed as received, without the marker stripping that get performs.
     */
    public static void post(final Object tag, final String url, final Map<String, String> params, final ResultCallback callback) {
        // The log line includes only the parameter names, not their values.
        Log.e("HttpUtil", "Sending URL " + url + " with params " + (params == null ? "" : params.keySet()));

        PostFormBuilder builder = OkHttpUtils.post()
                .url(url)
                .tag(tag);
        // A null or empty map adds no fields, so the POST goes out with no form parameters.
        if (params != null && !params.isEmpty()) {
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                builder.addParams(entry.getKey(), entry.getValue());
            }
        }
        RequestCall requestCall = builder.build();
        requestCall.connTimeOut(200000).readTimeOut(200000).writeTimeOut(200000).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("HttpUtil", "Sending URL " + url + " onError " + e.getMessage());
                callback.onError(-1);
            }

            @Override
            public void onResponse(String response, int id) {
               try {
                   // Logs the full response body before parsing, unlike the request log above,
                   // which leaves out the parameter values.
                   Log.e("HttpUtil", "Sending URL " + url + " response " + response);
                   Object objb = new GsonBuilder().serializeNulls().create().fromJson(response, callback.getType());
                   callback.onDataReceived(objb);
               } catch (Exception e) {
                   Log.e("HttpUtil", "Sending URL " + url + " catch onError " + e.getMessage());
                   // Parse failures and exceptions thrown by onDataReceived both end here as -1,
                   // the same code as a transport error, so a caller cannot tell them apart by
                   // code.
                   callback.onError(-1);
               }
            }
        });
    }

    /**
     * Attaches every path in filePaths as a part named "file", so the server receives repeated
     * "file" parts. An empty array sends only the fields, and a null array throws a
     * NullPointerException in the loop before any request is made.
     */
    public static void postFiles(final Object tag, final String url, final Map<String, String> params, final String[] filePaths, final ResultCallback callback) {
        // Unlike post, this log includes the parameter values, through format.
        Log.e("HttpUtil", "Sending URL " + url + " with params " + format(params));

        PostFormBuilder builder = OkHttpUtils.post()
                .url(url)
                .tag(tag);
        if (params != null && !params.isEmpty()) {
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                builder.addParams(entry.getKey(), entry.getValue());
            }
        }
        for (String filePath : filePaths) {
            File file = new File(filePath);
            // The part's filename is the last segment of the path, e.g. "/sdcard/a/b.jpg" gives
            // "b.jpg".
            builder.addFile("file", file.getName(), file);
        }
        RequestCall requestCall = builder.build();
        requestCall.connTimeOut(200000).readTimeOut(200000).writeTimeOut(200000).execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(-1);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Object objb = new GsonBuilder().serializeNulls().create().fromJson(response, callback.getType());
                    callback.onDataReceived(objb);
                } catch (Exception e) {
                    callback.onError(-1);
                }
            }
        });
    }

    /**
     * picFile is optional and goes under "PIC". testFile is required, because testFile.getName()
     * on null throws before the request is built.
     */
    public static void postFiles(final Object tag, final String url, final Map<String, String> params, final File picFile, final File testFile, final ResultCallback callback) {
        Log.e("HttpUtil", "Sending URL " + url + " with params " + format(params));

        PostFormBuilder builder = OkHttpUtils.post()
                .url(url)
                .tag(tag);
        if (params != null && !params.isEmpty()) {
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                builder.addParams(entry.getKey(), entry.getValue());
            }
        }
        if(picFile != null){
            builder.addFile("PIC", picFile.getName(), picFile);
        }
        builder.addFile("test", testFile.getName(), testFile);
        RequestCall requestCall = builder.build();
        requestCall.connTimeOut(200000).readTimeOut(200000).writeTimeOut(200000).execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(-1);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Object objb = new GsonBuilder().serializeNulls().create().fromJson(response, callback.getType());
                    callback.onDataReceived(objb);
                } catch (Exception e) {
                    // Uses -100 here instead of the -1 used for transport errors above, so a
                    // caller of this overload can tell an unparsable reply from a network failure.
                    callback.onError(-100);
                }

            }
        });
    }



    /**
     * Writes no log line. The avatar, if given, goes under the part name "touxiang", followed by
     * each of filePaths under "file". avatar may be null, but filePaths may not, since the
     * for-each loop dereferences it.
     */
    public static void postAvatar(final Object tag, final String url, final Map<String, String> params, final String avatar, final String[] filePaths, final ResultCallback callback) {
        PostFormBuilder builder = OkHttpUtils.post()
                .url(url)
                .tag(tag);
        if (params != null && !params.isEmpty()) {
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                builder.addParams(entry.getKey(), entry.getValue());
            }
        }
        if (avatar != null) {
            File avatarFile = new File(avatar);
            builder.addFile("touxiang", avatarFile.getName(), avatarFile);
        }
        for (String filePath : filePaths) {
            File file = new File(filePath);
            builder.addFile("file", file.getName(), file);
        }
        RequestCall requestCall = builder.build();
        requestCall.connTimeOut(200000).readTimeOut(200000).writeTimeOut(200000).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(-1);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Object objb = new GsonBuilder().serializeNulls().create().fromJson(response, callback.getType());
                    callback.onDataReceived(objb);
                } catch (Exception e) {
                    callback.onError(-1);
                }
            }
        });
    }

    /**
     * Uploads at most one file, under "file"; with videoPath null the request carries only the
     * form fields.
     */
    public static void postVideo(final Object tag, final String url, final Map<String, String> params, final String videoPath, final ResultCallback callback) {
        PostFormBuilder builder = OkHttpUtils.post()
                .url(url)
                .tag(tag);
        if (params != null && !params.isEmpty()) {
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                builder.addParams(entry.getKey(), entry.getValue());
            }
        }
        if (videoPath != null) {
            File videoFile = new File(videoPath);
            builder.addFile("file", videoFile.getName(), videoFile);
        }
        RequestCall requestCall = builder.build();
        requestCall.connTimeOut(200000).readTimeOut(200000).writeTimeOut(200000).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(-1);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Object objb = new GsonBuilder().serializeNulls().create().fromJson(response, callback.getType());
                    callback.onDataReceived(objb);
                } catch (Exception e) {
                    callback.onError(-1);
                }
            }
        });
    }

    /**
     * Joins the entries as key=value pairs separated by "&" in the map's iteration order, e.g.
     * {a=1, b=2} gives "a=1&b=2". A null map and an empty map both give "", nothing is
     * URL-encoded, and a null value prints as "null".
     */
    public static String format(Map<String, String> params) {
        if (params == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The separator goes before every entry except the first, so there is no leading or
            // trailing "&".
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue());
        }
        return sb.toString();
    }
}
