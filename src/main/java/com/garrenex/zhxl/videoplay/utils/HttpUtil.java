/*
 * Wraps OkHttpUtils requests so that a caller gets either a parsed Gson object or an error code
 * through a ResultCallback. Each method builds a GET or POST request and sets connect, read and
 * write timeouts of 200000 ms. It then runs the request and parses the reply string into the Java
 * type returned by the callback's getType. A transport failure or a JSON parse failure ends in
 * onError(-1). The request methods differ only in how they fill the request: a JSON body with a
 * token header, form fields, or multipart file parts. No state is kept between calls.
 */
package com.garrenex.zhxl.videoplay.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class HttpUtil {

    public HttpUtil() {

    }


    /**
     * Cancels the requests registered under this tag in the shared OkHttpUtils instance; the POST
     * methods register theirs through tag(tag).
     */
    public static void cancelTag(Object tag) {
        OkHttpUtils.getInstance().cancelTag(tag);

    }


    /**
     * With sync true the call runs synchronously on the calling thread; with false it runs
     * through the library's async callback.
     */
    public static void get(Object tag, final boolean sync, String url, final ResultCallback callback) {
        Log.e("HttpUtil", "Sending URL " + url);
        RequestCall requestCall = OkHttpUtils.get().url(url).build();
        if (sync) {
            try {
                // Blocks the calling thread until the reply has been read in full by string() or a
                // 200000 ms timeout expires.
                Response response = requestCall.connTimeOut(200000).readTimeOut(200000).writeTimeOut(200000).execute();

                String res = response.body().string();
                // strip the server's wrapper markers around the JSON
                res = res.replace("**YGKJ", "").replace("YGKJ##", "");

                // Only JsonParseException and IOException become onError(-1) here; any other
                // runtime exception from parsing or from onDataReceived propagates to the caller
                // of get.
                callback.onDataReceived(new GsonBuilder().serializeNulls().create().fromJson(res, callback.getType()));
            } catch (JsonParseException e) {
                callback.onError(-1);
            } catch (IOException e) {
                callback.onError(-1);
                e.printStackTrace();
            }

        } else {
            // On the async path the library runs the call and reports to this StringCallback, and
            // a failed call arrives in its onError.
            requestCall.connTimeOut(200000).readTimeOut(200000).writeTimeOut(200000).execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    callback.onError(-1);

                }

                @Override
                public void onResponse(String response, int id) {
                    // The wrapper markers are stripped the same way as on the sync path, e.g.
                    // **YGKJ{"a":1}YGKJ## becomes {"a":1}, before deliver parses the result.
                    deliver(response.replace("**YGKJ", "").replace("YGKJ##", ""), callback);

                }
            });

        }

    }

    /**
     * Sends param as the raw request body with a JSON content type; the reply goes to deliver
     * unchanged, with none of the marker stripping that get does.
     */
    public static void postJson(Object tag, String url, String token, String param, ResultCallback callback) {
        Log.e("HttpUtil", "Sending URL " + url + " with params " + param);
        PostStringBuilder postStringBuilder = OkHttpUtils.postString().url(url).content(param).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(tag);
        // The check is only for null, so an empty token is still sent as an empty X-AUTH-TOKEN
        // header.
        if (token != null)
            postStringBuilder.addHeader("X-AUTH-TOKEN", token);
        RequestCall requestCall = postStringBuilder.build();
        requestCall.connTimeOut(200000).readTimeOut(200000).writeTimeOut(200000).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(-1);
            }

            @Override
            public void onResponse(String response, int id) {
                deliver(response, callback);
            }
        });


    }

    /**
     * Sends params as form fields, except that non-empty token and Authorization values go out as
     * headers of those names; e.g. {token=abc, id=5} sends the header token: abc and the field
     * id=5. A token key with an empty value is sent neither as a header nor as a field.
     */
    public static void post(Object tag, String url, Map<String, String> params, ResultCallback callback) {
        // keep credentials out of the log
        Map<String, String> logParams = params == null ? null : new HashMap<>(params);
        if (logParams != null) {
            // Only the copy loses these keys, so the request built below still sees every original
            // entry.
            logParams.remove("token");
            logParams.remove("Authorization");
        }
        Log.e("HttpUtil", "Sending URL " + url + " with params " + format(logParams));
        PostFormBuilder postStringBuilder = OkHttpUtils.post().url(url).tag(tag);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // "token" and "Authorization" are sent as headers, everything else as form fields
                if (!TextUtils.isEmpty(params.get("token"))) {
                    postStringBuilder.addHeader("token", params.get("token"));
                }
                if (!TextUtils.isEmpty(params.get("Authorization"))) {
                    postStringBuilder.addHeader("Authorization", params.get("Authorization"));
                }
                // Both credential keys are skipped here even when their values are empty, so they
                // never appear in the form body.
                if (!entry.getKey().equals("token") && !entry.getKey().equals("Authorization")) {
                    postStringBuilder.addParams(entry.getKey(), entry.getValue());

                }
            }

        }
        RequestCall requestCall = postStringBuilder.build();
        requestCall.connTimeOut(200000).readTimeOut(200000).writeTimeOut(200000).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("HttpUtil", "Sending URL " + url + " onError " + e.getMessage());
                callback.onError(-1);
            }

            @Override
            public void onResponse(String response, int id) {
                // A parse failure is caught and turned into onError(-1).
                try {
                    Log.e("HttpUtil", "Sending URL " + url + " response " + response);
                    // Any exception is logged and reported as onError(-1), including one thrown
                    // from onDataReceived itself.
                    callback.onDataReceived(new GsonBuilder().serializeNulls().create().fromJson(response, callback.getType()));
                } catch (Exception e) {
                    Log.e("HttpUtil", "Sending URL " + url + " catch onError " + e.getMessage());

                    callback.onError(-1);
                }
            }
        });


    }

    /**
     * Sends params as form fields and each path in files as a multipart part under the field name
     * file, named with the file's own name. files must not be null because the loop iterates it
     * directly; an empty array sends no file parts.
     */
    public static void postFiles(Object tag, String url, Map<String, String> params, String[] files, ResultCallback callback) {
        Log.e("HttpUtil", "Sending URL " + url + " with params " + format(params));
        PostFormBuilder postStringBuilder = OkHttpUtils.post().url(url).tag(tag);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                postStringBuilder.addParams(entry.getKey(), entry.getValue());

            }

        }
        for (String filePath : files) {
            File file = new File(filePath);
            postStringBuilder.addFile("file", file.getName(), file);

        }
        RequestCall requestCall = postStringBuilder.build();
        requestCall.connTimeOut(200000).readTimeOut(200000).writeTimeOut(200000).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(-1);
            }

            @Override
            public void onResponse(String response, int id) {
                deliver(response, callback);
            }
        });


    }

    /**
     * Works the same as postFiles, except that the file parts use the field name PICTURE.
     */
    public static void postPicture(Object tag, String url, Map<String, String> params, String[] files, ResultCallback callback) {

        Log.e("HttpUtil", "Sending URL " + url + " with params " + format(params));
        PostFormBuilder postStringBuilder = OkHttpUtils.post().url(url).tag(tag);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                postStringBuilder.addParams(entry.getKey(), entry.getValue());

            }

        }
        for (String filePath : files) {
            File file = new File(filePath);
            postStringBuilder.addFile("PICTURE", file.getName(), file);

        }
        RequestCall requestCall = postStringBuilder.build();
        requestCall.connTimeOut(200000).readTimeOut(200000).writeTimeOut(200000).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(-1);
            }

            @Override
            public void onResponse(String response, int id) {
                deliver(response, callback);
            }
        });


    }

    /**
     * Adds the optional avatar path under the field touxiang, ahead of the files parts under file;
     * params are not logged here.
     */
    public static void postAvatar(Object tag, String url, Map<String, String> params, String avatar, String[] files, ResultCallback callback) {

        PostFormBuilder postStringBuilder = OkHttpUtils.post().url(url).tag(tag);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                postStringBuilder.addParams(entry.getKey(), entry.getValue());

            }

        }
        if (avatar != null) {
            File file = new File(avatar);
            postStringBuilder.addFile("touxiang", file.getName(), file);
        }
        for (String filePath : files) {
            File file = new File(filePath);
            postStringBuilder.addFile("file", file.getName(), file);

        }
        RequestCall requestCall = postStringBuilder.build();
        requestCall.connTimeOut(200000).readTimeOut(200000).writeTimeOut(200000).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(-1);
            }

            @Override
            public void onResponse(String response, int id) {
                deliver(response, callback);
            }
        });


    }

    /**
     * Uploads at most one file: the video path under the field file, which is skipped when video
     * is null.
     */
    public static void postVideo(Object tag, String url, Map<String, String> params, String video, ResultCallback callback) {

        PostFormBuilder postStringBuilder = OkHttpUtils.post().url(url).tag(tag);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                postStringBuilder.addParams(entry.getKey(), entry.getValue());

            }

        }
        if (video != null) {
            File file = new File(video);
            postStringBuilder.addFile("file", file.getName(), file);
        }

        RequestCall requestCall = postStringBuilder.build();
        requestCall.connTimeOut(200000).readTimeOut(200000).writeTimeOut(200000).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(-1);
            }

            @Override
            public void onResponse(String response, int id) {
                deliver(response, callback);
            }
        });


    }


    /**
     * Builds the key=value text used in the log lines above, joining the entries with & in the
     * map's iteration order, e.g. {a=1, b=2} gives a=1&b=2. A null map gives an empty string, and
     * values are not URL-encoded.
     */
    public static String format(Map<String, String> params) {
        if (params == null)
            return "";
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) {
            // The separator goes before every entry except the first, so the text has no leading
            // or trailing &.
            if (sb.length() > 0)
                sb.append("&");
            sb.append(p.getKey()).append("=").append(p.getValue());
        }
        return sb.toString();
    }

    /**
     * Posts every params entry as a form field, with none moved to headers, and adds a fixed token
     * header; the reply is handled as in post.
     */
    public static void postHeader(Object tag, String url, Map<String, String> params, ResultCallback callback) {
        Log.e("HttpUtil", "Sending URL " + url + " with params " + format(params));
        PostFormBuilder postStringBuilder = OkHttpUtils.post().url(url).tag(tag);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {

                postStringBuilder.addParams(entry.getKey(), entry.getValue());


            }

        }
        postStringBuilder.addHeader("token", "YOUR_API_TOKEN");

        RequestCall requestCall = postStringBuilder.build();
        requestCall.connTimeOut(200000).readTimeOut(200000).writeTimeOut(200000).execute(new StringCallback() {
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

    // Hands the parsed reply to the callback, or onError(-1) when it is not the expected JSON.
    private static void deliver(String response, ResultCallback callback) {
        try {
            // Only JsonParseException is caught, so an exception thrown inside onDataReceived
            // propagates out of onResponse.
            callback.onDataReceived(new GsonBuilder().serializeNulls().create().fromJson(response, callback.getType()));
        } catch (JsonParseException e) {
            callback.onError(-1);
        }
    }

}
