package com.raltaro.wisdomcity.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's HTTP calls to the gateway: the parameters go as a form POST, with the sign-in token
 * (PublicVariable.TOKEN) as the Authorization header and the legacy session (SESSION_ID) as its
 * cookie (a reply's JSESSIONID cookie is kept there). The reply reaches a handler on the main thread: onRequestSuccess with the body for
 * HTTP 2xx, onRequestFailure for other statuses, onRequestError when the call fails; an exception
 * thrown by onRequestSuccess goes to onInnerRequestParseError.
 */
public class APIHelper {
    /**
     * One client is shared by every call, so connections and threads are pooled.
     */
    private static OkHttpClient client;

    /**
     * Built lazily. synchronized keeps two threads making their first call at once from building
     * two clients. Timeouts are 15 s to connect and 30 s to read.
     */
    static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /**
     * cmd is not used. Every call goes as the same form POST.
     */
    public void getJson(int requestId, String cmd, String url, Map<String, ?> params, BaseCallback callback, Object tag) {
        send(requestId, url, params, callback, tag);
    }

    /** The same form POST; {@code body} is unused by the gateway's calls (always ""). */
    public void postJson(int requestId, String cmd, String url, Map<String, ?> params, String body, BaseCallback callback, Object tag) {
        send(requestId, url, params, callback, tag);
    }

    private void send(int requestId, String url, Map<String, ?> params, BaseCallback callback, Object tag) {
        FormBody.Builder form = new FormBody.Builder();
        Map<String, Object> sent = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                // A null value is sent as "". Others go through String.valueOf, e.g. 50 becomes
                // "50". The handler gets the original objects in sent.
                String v = e.getValue() == null ? "" : String.valueOf(e.getValue());
                form.add(e.getKey(), v);
                sent.put(e.getKey(), e.getValue());
            }
        }
        Request.Builder rb = new Request.Builder().url(url).post(form.build());
        // The header is set only for a non-empty token, so calls made before sign-in go without
        // it.
        if (PublicVariable.TOKEN != null && !PublicVariable.TOKEN.isEmpty()) {
            rb.header("Authorization", PublicVariable.TOKEN);
        }
        if (PublicVariable.SESSION_ID != null && !PublicVariable.SESSION_ID.isEmpty()) {
            rb.header("Cookie", "JSESSIONID=" + PublicVariable.SESSION_ID);
        }
        // These fields belong to one request, so each call needs its own callback instance.
        callback.requestId = requestId;
        callback.tag = tag;
        callback.params = sent;
        // enqueue returns at once. The callback runs on OkHttp's thread, not the main thread.
        client().newCall(rb.build()).enqueue(callback);
    }

    /** What a call answers to: hands the reply to its handler on the main thread. */
    public abstract static class BaseCallback implements Callback {
        private static final Handler MAIN = new Handler(Looper.getMainLooper());
        private final ResponseHandler handler;
        int requestId;
        Object tag;
        Map<String, Object> params;

        BaseCallback(ResponseHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // There is no response on a transport failure, so null is passed.
            MAIN.post(() -> handler.onRequestError(requestId, null, e, params));
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // The body is read here, on the network thread, because string() does I/O and can be
            // read only once. It also closes the body.
            final String body = response.body() == null ? "" : response.body().string();
            // The session is updated before any handler runs, whatever the status. E.g.
            // "JSESSIONID=abc; Path=/" stores "abc".
            for (String cookie : response.headers("Set-Cookie")) {
                if (cookie.startsWith("JSESSIONID=")) {
                    PublicVariable.SESSION_ID = cookie.substring("JSESSIONID=".length()).split(";")[0];
                }
            }
            MAIN.post(() -> {
                // A reply for a handler that is no longer alive, such as a detached fragment, is
                // dropped.
                if (!handler.isAlive()) {
                    return;
                }
                // isSuccessful is true only for codes 200 to 299.
                if (!response.isSuccessful()) {
                    handler.onRequestFailure(response.code(), response, tag, body, params);
                    return;
                }
                try {
                    handler.onRequestSuccess(response.code(), response, tag, body, params);
                } catch (RuntimeException e) {
                    handler.onInnerRequestParseError(response.code(), response, e, params);
                }
            });
        }
    }

    /** Reply of a query or command call (its body is read by the handler). */
    public static class CommonCallback extends BaseCallback {
        /**
         * Behaves exactly like BaseCallback; only the name marks the kind of call.
         */
        public CommonCallback(ResponseHandler handler) {
            super(handler);
        }
    }

    /** Reply of an insert or submit call (its body is read by the handler). */
    public static class ResultCallback extends BaseCallback {
        /**
         * Behaves exactly like BaseCallback; only the name marks the kind of call.
         */
        public ResultCallback(ResponseHandler handler) {
            super(handler);
        }
    }

    /** The callbacks a screen overrides; the defaults only report failures. */
    public abstract static class ResponseHandler {
        /**
         * By default every reply is delivered.
         */
        boolean isAlive() {
            return true;
        }

        public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {
        }

        public void onRequestFailure(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {
            // The error type is "http", and the HTTP status also serves as the logical code.
            onInnerRequestFailure(statusCode, response, tag, "http", body, params, statusCode);
        }

        public void onRequestError(int requestId, Response response, Exception e, Map<String, Object> params) {
            // Shows a 网络连接失败 hint for any transport failure.
            Tips.show("网络连接失败");
        }

        public void onInnerRequestParseError(int statusCode, Response response, Exception e, Map<String, Object> params) {
            e.printStackTrace();
        }

        public void onInnerRequestFailure(int statusCode, Response response, Object tag, String errorType, String error,
                                          Map<String, Object> params, int logicalCode) {
        }
    }

    /** Handler bound to an activity (replies still arrive after it finishes, e.g. the splash). */
    public static class UIActivityHandler<T extends FragmentActivity> extends ResponseHandler {
        private final T activity;

        public UIActivityHandler(T activity) {
            this.activity = activity;
        }

        public T getActivity() {
            return activity;
        }
    }

    /** Handler bound to a fragment; replies after its view is gone are dropped. */
    public static class UIFragmentHandler<T extends Fragment> extends ResponseHandler {
        private final T fragment;

        public UIFragmentHandler(T fragment) {
            this.fragment = fragment;
        }

        @Override
        boolean isAlive() {
            // Replies stop being delivered once the fragment is no longer added.
            return fragment.isAdded();
        }
    }
}
