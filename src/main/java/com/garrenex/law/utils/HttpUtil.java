/*
 * Sends HTTP requests through OkHttpUtils and turns each JSON reply into the type the caller's
 * ResultCallback reports from getType(). Every request carries the caller's tag so that cancelTag
 * can abort it. Every method except the synchronous branch of get runs asynchronously through a
 * StringCallback. Transport failures and Gson parse exceptions end the same way, as onError(-1),
 * so the callback cannot tell them apart by the code. Form posts move credentials into headers in
 * post, send a fixed token header in postHeader, and attach files as multipart parts in the upload
 * methods; format only builds log text.
 */
package com.garrenex.law.utils;

import android.text.TextUtils;
import android.util.Log;

import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class HttpUtil {
    /**
     * Only requests built with this tag are cancelled.
     */
    public static void cancelTag(Object tag) {
        OkHttpUtils.getInstance().cancelTag(tag);
    }

    /**
     * With sync true the request runs on the calling thread, which blocks for as long as the
     * 200000 ms (200 s) connect, read and write timeouts allow, and the callback is invoked before
     * get returns. Otherwise get returns at once and the callback fires later from the
     * StringCallback.
     */
    public static void get(Object tag, boolean sync, final String url, final ResultCallback callback) {
        Log.e("HttpUtil", "Sending URL " + url);
        RequestCall requestCall = OkHttpUtils.get().url(url).tag(tag).build();

        if (sync) {
            String result = null;
            try {
                Response response = requestCall.connTimeOut(200000).readTimeOut(200000).writeTimeOut(200000).execute();
                // Only get strips these markers, and every occurrence anywhere in the body is
                // removed, so "**YGKJ{\"a\":1}YGKJ##" parses as {"a":1}.
                result = response.body().string().replace("**YGKJ", "").replace("YGKJ##", "");
                Gson gson = new GsonBuilder().serializeNulls().create();
                // A Gson parse failure is reported through onError, the same as an IOException.
                callback.onDataReceived(gson.fromJson(result, callback.getType()));
            } catch (Exception e) {
                // Any exception from the call, the body read or the parse collapses into -1; the
                // stack trace is printed but not passed on.
                callback.onError(-1);
                e.printStackTrace();
            }
        } else {
            // Uses the same timeouts and marker stripping as the synchronous branch, but the
            // result reaches the callback from OkHttpUtils' StringCallback.
            requestCall.connTimeOut(200000).readTimeOut(200000).writeTimeOut(200000).execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    callback.onError(-1);
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        String result = response.replace("**YGKJ", "").replace("YGKJ##", "");
                        Gson gson = new GsonBuilder().serializeNulls().create();
                        // A malformed body is reported as onError(-1).
                        callback.onDataReceived(gson.fromJson(result, callback.getType()));
                    } catch (Exception e) {
                        callback.onError(-1);
                    }
                }
            });
        }
    }

    /**
     * params is sent verbatim as a JSON body, and client, when non-null, becomes the X-AUTH-TOKEN
     * header. No timeouts are set here, so the library defaults apply, and the response is parsed
     * without stripping the markers that get removes.
     */
    public static void postJson(Object tag, final String url, String client, String params, final ResultCallback callback) {
        // The full JSON body goes to the log along with the URL.
        Log.e("HttpUtil", "Sending URL " + url + " with params " + params);
        PostStringBuilder postStringBuilder = OkHttpUtils.postString().url(url).content(params).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(tag);
        if (client != null) {
            postStringBuilder.addHeader("X-AUTH-TOKEN", client);
        }
        postStringBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(-1);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    // A parse failure is caught and reported as onError(-1).
                    callback.onDataReceived(gson.fromJson(response, callback.getType()));
                } catch (Exception e) {
                    callback.onError(-1);
                }
            }
        });
    }


    /**
     * Form POST in which the entries keyed "token" and "Authorization" become headers and all
     * other entries become form fields; for example {token=abc, id=5} sends header token: abc and
     * body id=5.
     */
    public static void post(Object tag, final String url, Map<String, String> maps, final ResultCallback callback) {
        // credentials are sent as headers and kept out of the log
        Map<String, String> logged = maps == null ? null : new HashMap<>(maps);
        if (logged != null) {
            logged.remove("token");
            logged.remove("Authorization");
        }
        Log.e("HttpUtil", "Sending URL " + url + " with params " + format(logged));
        PostFormBuilder builder = OkHttpUtils.post().url(url).tag(tag);
        if (maps != null) {
            for (Map.Entry<String, String> entry : maps.entrySet()) {


                // The header values are looked up in the whole map rather than taken from the
                // current entry, and a null or empty value adds no header.
                if (!TextUtils.isEmpty(maps.get("token"))) {
                    builder.addHeader("token", maps.get("token"));
                }
                if (!TextUtils.isEmpty(maps.get("Authorization"))) {
                    builder.addHeader("Authorization", maps.get("Authorization"));
                }

                // The two empty branches keep the credential keys out of the form body, since they
                // travel as headers.
                if (entry.getKey().equals("token")) {

                } else if (entry.getKey().equals("Authorization")) {

                } else {
                    builder.addParams(entry.getKey(), entry.getValue());
                }

            }
        }
        // Unlike the upload methods, this request logs both the failure message and the full
        // response.
        builder.build().connTimeOut(200000).readTimeOut(200000).writeTimeOut(200000).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("HttpUtil", "Sending URL " + url + " onError " + e.getMessage());
                callback.onError(-1);
            }

            @Override
            public void onResponse(String response, int id) {
                // Parse errors are caught and reported as onError(-1).
                try {
                    Log.e("HttpUtil", "Sending URL " + url + " response " + response);
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    callback.onDataReceived(gson.fromJson(response, callback.getType()));
                } catch (Exception e) {
                    Log.e("HttpUtil", "Sending URL " + url + " catch onError " + e.getMessage());
                    callback.onError(-1);
                }
            }
        });

    }


    /**
     * Each path is uploaded as its own multipart part under the shared field name "file", named by
     * its last path segment, so "/sdcard/a/b.jpg" is sent as "b.jpg". filePaths must be non-null;
     * an empty array sends only the form fields.
     */
    public static void postFiles(Object tag, final String url, Map<String, String> maps, String[] filePaths, final ResultCallback callback) {
        Log.e("HttpUtil", "Sending URL " + url + " with params " + format(maps));
        PostFormBuilder builder = OkHttpUtils.post().url(url).tag(tag);
        if (maps != null) {
            for (Map.Entry<String, String> entry : maps.entrySet()) {
                builder.addParams(entry.getKey(), entry.getValue());
            }
        }

        for (String filepath : filePaths) {
            File file = new File(filepath);
            builder.addFile("file", file.getName(), file);
        }


        builder.build().connTimeOut(200000).readTimeOut(200000).writeTimeOut(200000).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(-1);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    callback.onDataReceived(gson.fromJson(response, callback.getType()));
                } catch (Exception e) {
                    callback.onError(-1);
                }
            }
        });

    }

    /**
     * Works like postFiles except that the parts use the field name "PICTURE".
     */
    public static void postPicture(Object tag, final String url, Map<String, String> maps, String[] imgFilePaths, final ResultCallback callback) {
        Log.e("HttpUtil", "Sending URL " + url + " with params " + format(maps));
        PostFormBuilder builder = OkHttpUtils.post().url(url).tag(tag);
        if (maps != null) {
            for (Map.Entry<String, String> entry : maps.entrySet()) {
                builder.addParams(entry.getKey(), entry.getValue());
            }
        }
        for (String filepath : imgFilePaths) {
            File file = new File(filepath);
            builder.addFile("PICTURE", file.getName(), file);
        }
        builder.build().connTimeOut(200000).readTimeOut(200000).writeTimeOut(200000).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(-1);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    callback.onDataReceived(gson.fromJson(response, callback.getType()));
                } catch (Exception e) {
                    callback.onError(-1);
                }
            }
        });
    }


    /**
     * Sends the optional avatar under the field "touxiang" first, then each entry of imgFilePaths
     * under "file"; imgFilePaths must be non-null. Nothing is logged for this request.
     */
    public static void postAvatar(Object tag, final String url, Map<String, String> maps, String avatarImagePath, String[] imgFilePaths, final ResultCallback callback) {
        PostFormBuilder builder = OkHttpUtils.post().url(url).tag(tag);
        if (maps != null) {
            for (Map.Entry<String, String> entry : maps.entrySet()) {
                builder.addParams(entry.getKey(), entry.getValue());
            }
        }
        if (avatarImagePath != null) {
            File file = new File(avatarImagePath);
            builder.addFile("touxiang", file.getName(), file);
        }
        for (String filepath : imgFilePaths) {
            File file = new File(filepath);
            builder.addFile("file", file.getName(), file);
        }
        builder.build().connTimeOut(200000).readTimeOut(200000).writeTimeOut(200000).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(-1);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    callback.onDataReceived(gson.fromJson(response, callback.getType()));
                } catch (Exception e) {
                    callback.onError(-1);
                }
            }
        });
    }

    /**
     * Adds at most one file part, under "file"; a null videoPath sends only the form fields. No
     * log line is written.
     */
    public static void postVideo(Object tag, final String url, Map<String, String> maps, String videoPath, final ResultCallback callback) {
        PostFormBuilder builder = OkHttpUtils.post().url(url).tag(tag);
        if (maps != null) {
            for (Map.Entry<String, String> entry : maps.entrySet()) {
                builder.addParams(entry.getKey(), entry.getValue());
            }
        }
        if (videoPath != null) {
            File file = new File(videoPath);
            builder.addFile("file", file.getName(), file);
        }
        builder.build().connTimeOut(200000).readTimeOut(200000).writeTimeOut(200000).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(-1);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    callback.onDataReceived(gson.fromJson(response, callback.getType()));
                } catch (Exception e) {
                    callback.onError(-1);
                }
            }
        });
    }

    /**
     * Joins entries as key=value pairs separated by "&" in the map's iteration order, so {a=1,
     * b=2} gives "a=1&b=2". Values are not URL-encoded, a null value prints as "null", and a null
     * map gives "". The result is used only in log lines.
     */
    public static String format(Map<String, String> params) {
        if (params == null) return "";
        StringBuilder strParams = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (strParams.length() > 0) strParams.append("&");
            strParams.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return strParams.toString();
    }

    /**
     * Unlike post, every map entry, including any "token" key, goes into the form body. The token
     * header always carries the fixed value set below rather than one taken from the map.
     */
    public static void postHeader(Object tag, final String url, Map<String, String> map, final ResultCallback callback) {
        Log.e("HttpUtil", "Sending URL " + url + " with params " + format(map));
        PostFormBuilder builder = OkHttpUtils.post().url(url).tag(tag);
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                builder.addParams(entry.getKey(), entry.getValue());
            }
        }
        builder.addHeader("token", "YOUR_TOKEN_HERE");
        builder.build().connTimeOut(200000).readTimeOut(200000).writeTimeOut(200000).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("HttpUtil", "Sending URL " + url + " onError " + e.getMessage());
                callback.onError(-1);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Log.e("HttpUtil", "Sending URL " + url + " response " + response);
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    callback.onDataReceived(gson.fromJson(response, callback.getType()));
                } catch (Exception e) {
                    Log.e("HttpUtil", "Sending URL " + url + " catch onError " + e.getMessage());
                    callback.onError(-1);
                }
            }
        });
    }
}
