package com.garrenex.person.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds one fixed token header to every request made through client1.
 */
public class TokenHeaderInterceptor implements Interceptor {

    private String token = "YOUR_TOKEN_HERE";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // the token value itself is kept out of the log
        Log.e("mating", " 拦截器 token  = ***");
        // header replaces any token header already on the request instead of adding a second copy.
        return chain.proceed(chain.request().newBuilder().header("token", token).build());
    }
}
