/*
 * Sends uploads and downloads through APIHelper's shared client, so they share its timeouts, and
 * request adds the token header to each. Uploads build a multipart form of text fields first, then
 * one part per file. downloadFile hands the raw reply to the caller's callback. download copies
 * the body to a file itself and reports through toasts on the activity's UI thread.
 */
package com.raltaro.wisdomcity.utils;

import android.app.Activity;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * File transfers: multipart uploads (files under one field name plus text fields) and plain
 * downloads, each answered to the caller's OkHttp callback (on OkHttp's thread). The sign-in
 * token goes along as the Authorization header.
 */
public class OkHttp3Util {
    /**
     * Every file part is labelled with this generic binary type, whatever its real content.
     */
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

    /** Fetches {@code url} into external storage dir/fileName and tells the result with a toast. */
    public static void download(Activity activity, String url, String dir, String fileName) {
        APIHelper.client().newCall(request(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failures arrive on OkHttp's thread, so the toast is posted to the activity's UI
                // thread.
                activity.runOnUiThread(() -> Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // Closing a rejected reply releases its connection before returning.
                    response.close();
                    activity.runOnUiThread(() -> Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show());
                    return;
                }
                // The folder is taken relative to the external storage root. mkdirs creates any
                // missing parents and leaves an existing folder as it is.
                File folder = new File(Environment.getExternalStorageDirectory(), dir);
                folder.mkdirs();
                File file = new File(folder, fileName);
                // Try-with-resources closes the body stream and the file even when a read or write
                // fails. The IOException then leaves onResponse and the success toast is never
                // shown.
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    // Copies in 8 KB chunks, writing only the n bytes each read returned, until
                    // read gives -1 at the end of the stream.
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                    }
                }
                activity.runOnUiThread(() -> Toast.makeText(activity, "已保存到" + file.getPath(), Toast.LENGTH_SHORT).show());
            }
        });
    }

    private static void post(String url, List<File> files, String fileKey, Map<String, ?> params, Callback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                // Null values go as empty text fields.
                body.addFormDataPart(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
        }
        if (files != null) {
            for (File f : files) {
                // Each file is one part under the same fileKey, named by its file name. A null
                // list adds no file parts.
                body.addFormDataPart(fileKey, f.getName(), RequestBody.create(OCTET, f));
            }
        }
        // With both params and files null or empty, build throws, since a multipart body needs at
        // least one part.
        APIHelper.client().newCall(request(url).post(body.build()).build()).enqueue(callback);
    }

    private static Request.Builder request(String url) {
        Request.Builder b = new Request.Builder().url(url);
        // A null or empty token leaves the header out, so transfers before sign-in go without it.
        if (PublicVariable.TOKEN != null && !PublicVariable.TOKEN.isEmpty()) {
            b.header("Authorization", PublicVariable.TOKEN);
        }
        return b;
    }
}
