package com.raltaro.wisdomcity.utils;

import android.app.Activity;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * File transfers: multipart uploads (files under one field name plus text fields) and plain
 * downloads, each answered to the caller's OkHttp callback (on OkHttp's thread). The sign-in
 * token goes along as the Authorization header.
 */
public class OkHttp3Util {
    private static final MediaType OCTET = MediaType.parse("application/octet-stream");

    public static void uploadMoreFile(String url, List<File> files, String fileKey, Map<String, ?> params, Callback callback) {
        post(url, files, fileKey, params, callback);
    }

    /** The ID-card photos and the identity fields of the real-name form. */
    public static void uploadIdcardMoreFile(String url, List<File> files, String fileKey, Map<String, String> params, Callback callback) {
        post(url, files, fileKey, params, callback);
    }

    /** Fetches {@code url}; the callback stores the body under saveDir/fileName. */
    public static void downloadFile(Activity activity, String url, String saveDir, String fileName, Callback callback) {
        APIHelper.client().newCall(request(url).get().build()).enqueue(callback);
    }

    private static void post(String url, List<File> files, String fileKey, Map<String, ?> params, Callback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                body.addFormDataPart(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
        }
        if (files != null) {
            for (File f : files) {
                body.addFormDataPart(fileKey, f.getName(), RequestBody.create(OCTET, f));
            }
        }
        APIHelper.client().newCall(request(url).post(body.build()).build()).enqueue(callback);
    }

    private static Request.Builder request(String url) {
        Request.Builder b = new Request.Builder().url(url);
        if (PublicVariable.TOKEN != null && !PublicVariable.TOKEN.isEmpty()) {
            b.header("Authorization", PublicVariable.TOKEN);
        }
        return b;
    }
}
