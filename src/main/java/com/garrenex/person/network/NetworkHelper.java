/*
 * Builds two Retrofit clients over OkHttp and exposes each as a static NetworkService proxy:
 * service targets ServerAddress.HOME_URL and service1 targets HOME_URL1. Both clients log full
 * request and response bodies, allow 200 seconds each to connect, write and read, and retry on
 * connection failure. Only client1 adds TokenHeaderInterceptor, so only calls made through
 * service1 carry the token header.
 */
package com.garrenex.person.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkHelper {
    private static OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new HttpLoggingInterceptor()
                    .setLevel(HttpLoggingInterceptor.Level.BODY))
            .connectTimeout(200, TimeUnit.SECONDS)
            .writeTimeout(200, TimeUnit.SECONDS)
            .readTimeout(200, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build();
    /**
     * Lenient parsing lets Gson accept loosely formed JSON. This instance goes only to retrofit1's
     * converter, while retrofit uses a default Gson.
     */
    private static Gson gson = new GsonBuilder().setLenient().create();
    private static Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(ServerAddress.HOME_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build();

    private static OkHttpClient client1 = new OkHttpClient.Builder()
            .addInterceptor(new HttpLoggingInterceptor()
                    .setLevel(HttpLoggingInterceptor.Level.BODY))
            .addInterceptor(new TokenHeaderInterceptor())
            .connectTimeout(200, TimeUnit.SECONDS)
            .writeTimeout(200, TimeUnit.SECONDS)
            .readTimeout(200, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build();
    /**
     * RxJavaCallAdapterFactory adapts the rx.Single and rx.Observable return types declared in
     * NetworkService, which the view models consume through SingleTransformer.
     */
    private static Retrofit retrofit1 = new Retrofit.Builder()
            .baseUrl(ServerAddress.HOME_URL1)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .client(client1)
            .build();

    public static NetworkService service = retrofit.create(NetworkService.class);

    public static NetworkService service1 = retrofit1.create(NetworkService.class);
}
