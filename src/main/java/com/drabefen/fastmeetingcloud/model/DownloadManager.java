/*
 * Downloads a file into a given File on a background AsyncTask, trying each semicolon-separated
 * address in turn and reporting byte progress and a final success flag through a
 * DownloadAPKCallback. downloadAPK splits the address string and starts an AsyncDownload kept in a
 * static field, which cancelDown reads to stop the running request and task. Each task tries one
 * address. On failure, onPostExecute starts a fresh task for the next address and replaces the
 * static field, so cancelDown targets the latest attempt. The callback gets its result once, after
 * a success or after the last address fails.
 */
package com.drabefen.fastmeetingcloud.model;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.drabefen.fastmeetingcloud.callback.DownloadAPKCallback;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.okhttp.SSLSocketClient;
import com.drabefen.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载管理
 */
public class DownloadManager {

    private static final String TAG = "DownloadManager";

    /**
     * Most recently started task, replaced by each retry and read by cancelDown; a second
     * downloadAPK call overwrites the reference to the first task.
     */
    private static AsyncDownload asyncDownload;

    /**
     * 下载 APK
     */
    public static void downloadAPK(String url, File file, DownloadAPKCallback callback) {
        // An empty URL, null file or null callback returns silently, and the callback is never
        // called.
        if (TextUtils.isEmpty(url) || callback == null || file == null) {
            return;
        }

        // For example, "a;b" yields two addresses, tried in that order.
        String[] urls = url.split(";");
        asyncDownload = new AsyncDownload(urls, file, callback);
        asyncDownload.execute();
    }

    /**
     * 取消下载
     */
    public static void cancelDown() {
        if (asyncDownload == null) {
            return;
        }

        // Cancelling the call unblocks the network read, and cancel(true) makes AsyncTask skip
        // onPostExecute, so no retry and no result callback follow.
        asyncDownload.cancelCall();
        asyncDownload.cancel(true);
    }

    /**
     * 异步下载
     */
    private static class AsyncDownload extends AsyncTask<Void, Long, Boolean> {

        private final File file;
        private final String[] urls;
        /**
         * Index into urls for this task; onPostExecute sets it on the retry task before execute.
         */
        private int index = 0;
        /**
         * Kept as a field so cancelCall, run from another thread, can abort the request in flight.
         */
        private Call call;
        private final DownloadAPKCallback callback;

        public AsyncDownload(String[] urls, File file, DownloadAPKCallback callback) {
            this.urls = urls;
            this.file = file;
            this.callback = callback;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {

            OkHttpClient okHttpClient;

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // A short connect timeout makes an unreachable address fail fast so the next one is
            // tried; reads may stall up to 30 seconds.
            builder.connectTimeout(2, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);

            // Only when the current server is not the FM server does the client get
            // SSLSocketClient's socket factory and hostname verifier.
            if (!ServerManager.getInstance().isCurFMServer()) {
                builder.sslSocketFactory(SSLSocketClient.getSSLSocketFactory());
                builder.hostnameVerifier(SSLSocketClient.getHostnameVerifier());
            }

            okHttpClient = builder.build();

            Request.Builder request = new Request.Builder();
            Response response = null;
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;

            try {
                request.url(urls[index]);

                call = okHttpClient.newCall(request.build());
                response = call.execute();
                // Only status 200 counts as success; any other status returns false, which
                // triggers the next address.
                if (response.code() == 200) {

                    inputStream = response.body().byteStream();
                    byte[] buff = new byte[2048];
                    // OkHttp reports -1 when the length is unknown, and that value is passed
                    // through unchanged as the total.
                    long total = response.body().contentLength();
                    long sum = 0;

                    publishProgress(0L, total);

                    fileOutputStream = new FileOutputStream(file);
                    int len;
                    while ((len = inputStream.read(buff)) != -1) {

                        // Checked after every read, so a cancelled call stops within one 2048-byte
                        // chunk.
                        if (call.isCanceled()) {
                            Logger.info(TAG, "call canceled.");

                            return false;
                        }

                        sum += len;
                        fileOutputStream.write(buff, 0, len);
                        // With total 5000, progress goes 2048, 4096, 5000.
                        publishProgress(sum, total);
                    }

                    fileOutputStream.flush();

                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                // Any exception falls through to the final return false after cleanup.
                Logger.error(TAG, e);
            } finally {
                if (response != null) {
                    response.body().close();
                }

                // Ends the call on every exit path, including success, so the connection is
                // released.
                if (call != null && !call.isCanceled()) {
                    call.cancel();
                }

                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    Logger.error(TAG, e);
                }

                try {
                    if (fileOutputStream != null) {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    }
                } catch (IOException e) {
                    Logger.error(TAG, e);
                }
            }

            // Reached only after an exception, and treated like any failure, so the next address
            // is tried.
            return false;
        }

        @Override
        protected void onProgressUpdate(Long... values) {

            // values[0] is bytes written so far and values[1] is the total, as published in
            // doInBackground.
            callback.progress(values[0], values[1]);
        }

        @Override
        protected void onPostExecute(Boolean result) {

            if (result) {
                callback.result(result, file);

                index = 0;
            } else {
                // With 3 addresses, a failure at index 0 starts index 1, then index 2. After index
                // 2 fails, 3 > 3 is false and the callback gets false.
                if (urls.length > index + 1) {
                    index++;
                    // A new task is required because an AsyncTask instance can execute only once.
                    asyncDownload = new AsyncDownload(urls, file, callback);
                    // 从下一个地址继续下载
                    asyncDownload.index = index;
                    asyncDownload.execute();
                } else {

                    callback.result(result, file);

                    index = 0;
                }
            }

        }

        /**
         * Called by cancelDown; call is null until doInBackground has built the request.
         */
        public void cancelCall() {
            if (call != null) {
                call.cancel();
            }
        }
    }

    /**
     * Only static members are used, so instances are blocked.
     */
    private DownloadManager() {

    }
}
