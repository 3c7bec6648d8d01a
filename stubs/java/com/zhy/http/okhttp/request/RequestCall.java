// Stand-in for okhttputils (com.zhy:okhttputils): runs a built request with OkHttp, synchronously
// or queued; queued results (parsed body or error, non-2xx counts as error) reach the callback
// on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;
    private long connTimeOut;
    private long readTimeOut;
    private long writeTimeOut;

    public RequestCall(Request request) {
        this.request = request;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    private Call buildCall() {
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        if (connTimeOut > 0 || readTimeOut > 0 || writeTimeOut > 0) {
            OkHttpClient.Builder b = client.newBuilder();
            if (connTimeOut > 0) b.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            if (readTimeOut > 0) b.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) b.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            client = b.build();
        }
        return client.newCall(request);
    }

    public Response execute() throws IOException {
        return buildCall().execute();
    }

    public <T> void execute(final Callback<T> callback) {
        // Every callback gets id 0 here, while okhttputils passes the id that was set on the
        // request builder.
        final int id = 0;
        // A null callback is not swapped for a default as okhttputils does, and no onBefore or
        // onAfter call is made around the request.
        buildCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call c, final IOException e) {
                post(() -> callback.onError(c, e, id));
            }

            @Override
            public void onResponse(final Call c, Response response) {
                try {
                    if (c.isCanceled()) {
                        final Exception e = new IOException("Canceled!");
                        post(() -> callback.onError(c, e, id));
                    } else if (!response.isSuccessful()) {
                        final Exception e = new IOException("request failed , reponse's code is : " + response.code());
                        post(() -> callback.onError(c, e, id));
                    } else {
                        final T o = callback.parseNetworkResponse(response, id);
                        post(() -> callback.onResponse(o, id));
                    }
                } catch (final Exception e) {
                    post(() -> callback.onError(c, e, id));
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private static void post(Runnable r) {
        OkHttpUtils.getInstance().getMainHandler().post(r);
    }
}
