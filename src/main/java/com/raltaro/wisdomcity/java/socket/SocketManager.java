/*
 * Keeps one process-wide WebSocket and turns its lifecycle into a sign-in state with login and
 * logout notices. connect opens a socket only when none is held. The listener's onOpen raises the
 * state to 1. onClosed or onFailure for the current socket, or an explicit unConnect, clears the
 * socket through closed() and drops the state to 0. setState notifies every registered callback
 * that is still reachable, and only when the value actually changes.
 */
package com.raltaro.wisdomcity.java.socket;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The presence (signalling) socket: a WebSocket to {wss}/{userId}/{device}. State 1 = signed in
 * (socket open), 0 = signed out; the registered IUserState callbacks hear each change.
 */
public class SocketManager {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final SocketManager INSTANCE = new SocketManager();
    /**
     * With a 30-second ping interval, OkHttp sends ping frames on the open socket and fails it
     * (reaching onFailure) when a pong does not come back.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().pingInterval(30, TimeUnit.SECONDS).build();
    /**
     * Held weakly so that registering a screen does not keep it alive; entries that have been
     * collected are skipped during notification but never removed from the list.
     */
    private final List<WeakReference<IUserState>> callbacks = new ArrayList<>();
    private WebSocket webSocket;
    private int userState;

    public static SocketManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns at once while a socket is held, so repeated calls never open a second connection.
     * The address is the base, the user id and the device number joined by slashes, e.g. base "B",
     * user "42" and device 1 give "B/42/1".
     */
    public synchronized void connect(String url, String userId, int device) {
        if (webSocket != null) {
            return;
        }
        Request request = new Request.Builder().url(url + "/" + userId + "/" + device).build();
        webSocket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                setState(1);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                synchronized (SocketManager.this) {
                    // The identity check ignores close events from a socket that has already been
                    // replaced, so a late close from an old socket cannot clear a newer one.
                    if (socket == webSocket) {
                        closed();
                    }
                }
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                synchronized (SocketManager.this) {
                    if (socket == webSocket) {
                        closed();
                    }
                }
            }
        });
    }

    /**
     * Clears the state at once instead of waiting for onClosed. When onClosed later arrives,
     * webSocket is already null, so the identity check skips it and no second logout is sent.
     */
    public synchronized void unConnect() {
        if (webSocket != null) {
            webSocket.close(1000, "logout");
        }
        closed();
    }

    public void addUserStateCallback(IUserState callback) {
        callbacks.add(new WeakReference<>(callback));
    }

    public int getUserState() {
        return userState;
    }

    private synchronized void closed() {
        webSocket = null;
        setState(0);
    }

    /**
     * Returns without notifying when the state is unchanged. Looping over a copy keeps a callback
     * that registers another during the loop from breaking the iteration.
     */
    private void setState(int state) {
        if (userState == state) {
            return;
        }
        userState = state;
        for (WeakReference<IUserState> ref : new ArrayList<>(callbacks)) {
            IUserState cb = ref.get();
            if (cb == null) {
                continue;
            }
            if (state == 1) {
                cb.userLogin();
            } else {
                cb.userLogout();
            }
        }
    }
}
