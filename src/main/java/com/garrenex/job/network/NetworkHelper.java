/*
 * Builds two implementations of NetworkService, each on its own OkHttp client. service1, which the
 * view models use, adds the token header, uses lenient Gson and the RxJava 1 call adapter, and
 * targets HOME_URL1. service targets HOME_URL with the RxJava 2 adapter and default Gson. Static
 * fields initialize in textual order, so the service fields must stay below the Retrofit instances
 * they read.
 */
package com.garrenex.job.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Package: com.garrenex.job.network
 * ClassName: NetworkHelper
 */
public class NetworkHelper {

    /**
     * BODY level logs full request and response bodies; each 200-second timeout applies separately
     * to connecting, writing and reading.
     */
    private static OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))

            .connectTimeout(200, TimeUnit.SECONDS)
            .writeTimeout(200, TimeUnit.SECONDS)
            .readTimeout(200, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build();

    /**
     * This leniency only reaches retrofit1, which passes this instance; retrofit calls create()
     * with no argument and gets a fresh default Gson.
     */
    private static Gson gson = new GsonBuilder()
            .setLenient() //当json 格式为{a:1, b:2;} 或者{a:1 b:2}时候，会当异常格式
            .create();

    private static Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(ServerAddress.HOME_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build();


    /**
     * Interceptors run in the order added, so the logger sees each request before
     * TokenHeaderInterceptor sets the token header.
     */
    private static OkHttpClient client1 = new OkHttpClient.Builder()
            .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            .addInterceptor(new TokenHeaderInterceptor())

            .connectTimeout(200, TimeUnit.SECONDS)
            .writeTimeout(200, TimeUnit.SECONDS)
            .readTimeout(200, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build();

    private static Retrofit retrofit1 = new Retrofit.Builder()
            .baseUrl(ServerAddress.HOME_URL1)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .client(client1)
            .build();

    public static NetworkService service = retrofit.create(NetworkService.class);
    public static NetworkService service1 = retrofit1.create(NetworkService.class);
}
