/*
 * Builds a Retrofit client for TileNetworkService once, when the class is initialized. Gson
 * converts bodies, RxJava 2 types wrap calls, and the OkHttp client logs full bodies with
 * 200-second connect, write and read timeouts.
 */
package com.caldedex.android.daliandong.network;

import com.caldedex.android.daliandong.network.service.TileNetworkService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkHelper {
   static private OkHttpClient client = new OkHttpClient.Builder()
           .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
           .connectTimeout(200, TimeUnit.SECONDS)
           .writeTimeout(200, TimeUnit.SECONDS)
           .readTimeout(200, TimeUnit.SECONDS)
           .build();
    static  private Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("http://service-host.example:8082/xly/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build();
    /**
     * Created from the static retrofit when the class loads, so every caller shares one service
     * instance.
     */
    public static TileNetworkService service = retrofit.create(TileNetworkService.class);
}
