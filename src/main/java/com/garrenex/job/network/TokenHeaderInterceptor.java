/*
 * Sets the token header on every request sent through client1, replacing any existing token
 * header, and logs a masked line instead of the value.
 */
package com.garrenex.job.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = "YOUR_API_TOKEN";
        Log.e("mating", " 拦截器 token  = ***");
        Request newRequest = chain.request().newBuilder()
                .header("token",token)
                .build();
        return chain.proceed(newRequest);
    }
}
