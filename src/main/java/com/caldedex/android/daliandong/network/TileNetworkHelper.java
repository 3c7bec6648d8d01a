/*
 * Sets up a Retrofit service for location uploads under HOME_URL when the class is initialized. It
 * uses a body-logging client with 200-second timeouts and also exposes the shared ApiService from
 * RxRequestHelper.
 */
package com.caldedex.android.daliandong.network;

import com.caldedex.android.daliandong.network.service.ApiNetWorkService;
import com.caldedex.android.daliandong.network.service.ApiService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class TileNetworkHelper {

    /**
     * Read once when retrofit is built below; assigning a new value later does not change the base
     * URL of service.
     */
    public static String HOME_URL = "http://gateway.service-host.example:8085/jkxt/";
    static private OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            .connectTimeout(200, TimeUnit.SECONDS)
            .writeTimeout(200, TimeUnit.SECONDS)
            .readTimeout(200, TimeUnit.SECONDS)
            .build();

    static private Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(HOME_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build();

    /**
     * Loading this class also creates the RxRequestHelper singleton if it does not exist yet.
     */
    public static ApiService apiService = RxRequestHelper.getInstance().getRxWebService();
    public static ApiNetWorkService service = retrofit.create(ApiNetWorkService.class);
}
