/*
 * Wraps OkHttpUtils in static helpers for GET, JSON POST, form POST and multipart uploads, each
 * reporting to a ResultCallback. Gson parses the reply into callback.getType() and passes it to
 * onDataReceived; a network or parse failure becomes onError(-1). Most asynchronous replies go
 * through deliver, while post and postHeader parse inline and also catch exceptions thrown by the
 * callback itself. Requests that carry the tag argument can be cancelled together through
 * cancelTag, and every request except postJson sets 200000 ms connect, read and write timeouts.
 */
package com.raltaro.wisdomcity.utils.service;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class HttpUtil {

    public HttpUtil() {
    }

    public static void cancelTag(Object tag) {
        // Cancels the pending requests registered with this tag through the shared OkHttpUtils
        // instance.
        OkHttpUtils.getInstance().cancelTag(tag);
    }

    public static void get(Object tag, boolean sync, String url, final ResultCallback callback) {
        Log.e("HttpUtil", "Sending URL " + url);
        RequestCall requestCall = OkHttpUtils.get().url(url).build();
        // With sync the request runs on the calling thread and the callback fires before get
        // returns; otherwise OkHttpUtils runs it in the background and calls back through
        // StringCallback.
        if (sync) {
            try {
                Response response = requestCall.connTimeOut(200000L).readTimeOut(200000L).writeTimeOut(200000L).execute();
                // The two marker strings are removed from the body before parsing, here and in the
                // async onResponse, so they never reach Gson.
                String responseString = response.body().string().replace("**YGKJ", "").replace("YGKJ##", "");
                Gson gson = (new GsonBuilder()).serializeNulls().create();
                Object result = gson.fromJson(responseString, callback.getType());
                callback.onDataReceived(result);
            } catch (JsonParseException e) {
                // In the sync path, parse failures and I/O failures both map to the same -1, so
                // the callback cannot tell them apart.
                callback.onError(-1);
                e.printStackTrace();
            } catch (IOException e) {
                callback.onError(-1);
                e.printStackTrace();
            }
        } else {
            requestCall.connTimeOut(200000L).readTimeOut(200000L).writeTimeOut(200000L).execute(new StringCallback() {
                public void onError(Call call, Exception e, int id) {
                    // The async path reports any network failure only as -1; the exception itself
                    // is dropped.
                    callback.onError(-1);
                }

                public void onResponse(String response, int id) {
                    String responseString = response.replace("**YGKJ", "").replace("YGKJ##", "");
                    deliver(responseString, callback);
                }
            });
        }

    }

    public static void postJson(Object tag, String url, String token, String param, final ResultCallback callback) {
        Log.e("HttpUtil", "Sending URL " + url + " with params " + param);
        // The param string is sent unchanged as the JSON body; no timeouts are set here, so the
        // library defaults apply.
        PostStringBuilder postStringBuilder = OkHttpUtils.postString().url(url).content(param).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(tag);
        // X-AUTH-TOKEN is added only for a non-null token; a null token sends the request without
        // that header.
        if (token != null) {
            postStringBuilder.addHeader("X-AUTH-TOKEN", token);
        }

        postStringBuilder.build().execute(new StringCallback() {
            public void onError(Call call, Exception e, int id) {
                callback.onError(-1);
            }

            public void onResponse(String response, int id) {
                deliver(response, callback);
            }
        });
    }

    public static void post(Object tag, final String url, Map<String, String> params, final ResultCallback callback) {
        // 日志中不输出凭证
        Map<String, String> logParams = params == null ? null : new HashMap<>(params);
        if (logParams != null) {
            logParams.remove("token");
            logParams.remove("Authorization");
        }
        Log.e("HttpUtil", "Sending URL " + url + " with params " + format(logParams));
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url).tag(tag);
        if (params != null) {
            Iterator iterator = params.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                // token and Authorization values go out as headers, only when non-empty, and never
                // as form fields; e.g. {token: t, a: 1} sends header token t and form field a=1.
                // The checks repeat for each entry but read the same map values each time.
                if(TextUtils.isEmpty((CharSequence)params.get("token")) == false) {
                    postFormBuilder.addHeader("token", (String)params.get("token"));
                }

                if(TextUtils.isEmpty((CharSequence)params.get("Authorization")) == false) {
                    postFormBuilder.addHeader("Authorization", (String)params.get("Authorization"));
                }

                if(!((String)entry.getKey()).equals("token") && !((String)entry.getKey()).equals("Authorization")) {
                    postFormBuilder.addParams((String)entry.getKey(), (String)entry.getValue());
                }
            }
        }

        postFormBuilder.build().connTimeOut(200000L).readTimeOut(200000L).writeTimeOut(200000L).execute(new StringCallback() {
            public void onError(Call call, Exception e, int id) {
                Log.e("HttpUtil", "Sending URL " + url + " onError " + e.getMessage());
                callback.onError(-1);
            }

            public void onResponse(String response, int id) {
                // Parsing errors are caught here and turned into onError.
                try {
                    Log.e("HttpUtil", "Sending URL " + url + " response " + response);
                    Gson gson = (new GsonBuilder()).serializeNulls().create();
                    // This catch also covers exceptions thrown inside onDataReceived, which then
                    // reach the caller as onError(-1); deliver catches only JsonParseException.
                    Object result = gson.fromJson(response, callback.getType());
                    callback.onDataReceived(result);
                } catch (Exception e) {
                    Log.e("HttpUtil", "Sending URL " + url + " catch onError " + e.getMessage());
                    callback.onError(-1);
                }

            }
        });
    }

    public static void postFiles(Object tag, String url, Map<String, String> params, String[] files, final ResultCallback callback) {
        Log.e("HttpUtil", "Sending URL " + url + " with params " + format(params));
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url).tag(tag);
        if (params != null) {
            Iterator iterator = params.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                postFormBuilder.addParams((String)entry.getKey(), (String)entry.getValue());
            }
        }

        // Each path becomes a multipart part named "file" with the file's own name; an empty array
        // sends only the form fields.
        int count = files.length;

        for(int i = 0; i < count; ++i) {
            String file = files[i];
            File temp = new File(file);
            postFormBuilder.addFile("file", temp.getName(), temp);
        }

        postFormBuilder.build().connTimeOut(200000L).readTimeOut(200000L).writeTimeOut(200000L).execute(new StringCallback() {
            public void onError(Call call, Exception e, int id) {
                callback.onError(-1);
            }

            public void onResponse(String response, int id) {
                deliver(response, callback);
            }
        });
    }

    //图片上传
    public static void postPicture(Object tag, String url, Map<String, String> params, String[] files, final ResultCallback callback) {
        Log.e("HttpUtil", "Sending URL " + url + " with params " + format(params));
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url).tag(tag);
        if (params != null) {
            Iterator iterator = params.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                postFormBuilder.addParams((String)entry.getKey(), (String)entry.getValue());
            }
        }

        int count = files.length;

        for(int i = 0; i < count; ++i) {
            String file = files[i];
            File temp = new File(file);
            // Each path becomes a part named "PICTURE" rather than "file"; the rest matches
            // postFiles.
            postFormBuilder.addFile("PICTURE", temp.getName(), temp);
        }

        postFormBuilder.build().connTimeOut(200000L).readTimeOut(200000L).writeTimeOut(200000L).execute(new StringCallback() {
            public void onError(Call call, Exception e, int id) {
                callback.onError(-1);
            }

            public void onResponse(String response, int id) {
                deliver(response, callback);
            }
        });
    }

    //用户头像上传
    public static void postAvatar(Object tag, String url, Map<String, String> params, String touXiang, String[] files, final ResultCallback callback) {
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url).tag(tag);
        if (params != null) {
            Iterator iterator = params.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                postFormBuilder.addParams((String)entry.getKey(), (String)entry.getValue());
            }
        }

        // The "touxiang" part is optional, but files must be non-null because the loop below
        // iterates it directly; its entries are sent as "file" parts. Nothing is logged for this
        // request.
        if(touXiang !=null) {
            File file = new File(touXiang);
            postFormBuilder.addFile("touxiang", file.getName(), file);
        }

        for(String file1 : files){
            File temp = new File(file1);
            postFormBuilder.addFile("file", temp.getName(), temp);
        }

        postFormBuilder.build().connTimeOut(200000L).readTimeOut(200000L).writeTimeOut(200000L).execute(new StringCallback() {
            public void onError(Call call, Exception e, int id) {
                callback.onError(-1);
            }

            public void onResponse(String response, int id) {
                deliver(response, callback);
            }
        });
    }

    //视频上传
    public static void postVideo(Object tag, String url, Map<String, String> params, String video, final ResultCallback callback) {
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url).tag(tag);
        if (params != null) {
            Iterator iterator = params.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                postFormBuilder.addParams((String)entry.getKey(), (String)entry.getValue());
            }
        }

        // A null path sends the form fields with no file part.
        if(video !=null) {
            File file = new File(video);
            postFormBuilder.addFile("file", file.getName(), file);
        }

        postFormBuilder.build().connTimeOut(200000L).readTimeOut(200000L).writeTimeOut(200000L).execute(new StringCallback() {
            public void onError(Call call, Exception e, int id) {
                callback.onError(-1);
            }

            public void onResponse(String response, int id) {
                deliver(response, callback);
            }
        });
    }

    /**
     * Joins entries as key=value pairs separated by '&' in the map's iteration order, without URL
     * encoding, for the log lines above; a null map gives an empty string.
     */
    public static String format(Map<String, String> params) {
        if(params == null) {
            return "";
        } else {
            StringBuilder value = new StringBuilder();
            Iterator iterator = params.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                if(value.length() > 0) {
                    value.append("&");
                }

                value.append((String)entry.getKey());
                value.append("=");
                value.append((String)entry.getValue());
            }

            return value.toString();
        }
    }

    public static void postHeader(Object tag, final String url, Map<String, String> params, final ResultCallback callback) {
        Log.e("HttpUtil", "Sending URL " + url + " with params " + format(params));
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url).tag(tag);
        if (params != null) {
            Iterator iterator = params.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                postFormBuilder.addParams((String)entry.getKey(), (String)entry.getValue());
            }
        }
        // Every postHeader request carries this fixed token header; all entries of params are sent
        // as form fields, none as headers.
        postFormBuilder.addHeader("token","YOUR_TOKEN");
        postFormBuilder.build().connTimeOut(200000L).readTimeOut(200000L).writeTimeOut(200000L).execute(new StringCallback() {
            public void onError(Call call, Exception e, int id) {
                Log.e("HttpUtil", "Sending URL " + url + " onError " + e.getMessage());
                callback.onError(-1);
            }

            public void onResponse(String response, int id) {
                try {
                    Log.e("HttpUtil", "Sending URL " + url + " response " + response);
                    Gson gson = (new GsonBuilder()).serializeNulls().create();
                    Object result = gson.fromJson(response, (Type)callback.getType());
                    callback.onDataReceived(result);
                } catch (Exception e) {
                    Log.e("HttpUtil", "Sending URL " + url + " catch onError " + e.getMessage());
                    callback.onError(-1);
                }

            }
        });
    }
    // Hands the parsed reply to the callback, or onError(-1) when it is not the expected JSON.
    private static void deliver(String response, ResultCallback callback) {
        // A new Gson with serializeNulls is built on each call; that option affects only
        // serialization, so parsing behaves as with a default Gson.
        Gson gson = (new GsonBuilder()).serializeNulls().create();
        Object result;
        try {
            result = gson.fromJson(response, callback.getType());
        } catch (JsonParseException e) {
            callback.onError(-1);
            return;
        }
        // onDataReceived runs outside the try, so an exception thrown by the callback propagates
        // to the caller instead of becoming onError.
        callback.onDataReceived(result);
    }

}
