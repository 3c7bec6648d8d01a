/*
 * Holds one shared set of Retrofit services, created the first time getInstance is called. A
 * single OkHttp client backs three services: ApiService and ApiServiceNew on two ports, and the
 * file service. That client has the cookie-handling interceptor and 200-second timeouts.
 */
package com.caldedex.android.daliandong.network;

import com.caldedex.android.daliandong.network.service.ApiFileService;
import com.caldedex.android.daliandong.network.service.ApiService;
import com.caldedex.android.daliandong.network.service.ApiServiceNew;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RxRequestHelper {

    private static final String TAG = "--RxRequestHelper--";
    private ApiService mRxWebService;
    private ApiFileService mApiFileService;
    private ApiServiceNew mRxWebServiceNew;


    private RxRequestHelper() {
        initRetrofit();
    }

    private void initRetrofit() {
        // Interceptors run in the order they are added; the logging one is set to NONE, so it logs
        // nothing.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                .addInterceptor(new CommonParamsInterceptor())
                .connectTimeout(200,TimeUnit.SECONDS)
                .writeTimeout(200,TimeUnit.SECONDS)
                .readTimeout(200,TimeUnit.SECONDS)
                .build();

        mRxWebService = new Retrofit.Builder()
                .baseUrl("http://gateway.service-host.example:8082/")
                .addConverterFactory(LenientGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
                .create(ApiService.class);

        // Unlike the ApiService converter, this one reads date fields in the pattern
        // year-month-day hour:minute:second.
        mRxWebServiceNew = new Retrofit.Builder()
                .baseUrl("http://gateway.service-host.example:8081/")
                .addConverterFactory(LenientGsonConverterFactory.create(new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
                .create(ApiServiceNew.class);
        // No converter factory is added, so file methods must return raw types such as
        // ResponseBody, which Retrofit handles by itself.
        mApiFileService = new Retrofit.Builder()
                .baseUrl( ApiFileService.BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
                .create(ApiFileService.class);

    }

    /**
     * Every call returns the same instance.
     */
    public static RxRequestHelper getInstance() {
        return RequestHolder.instance;
    }

    public void getService() {

    }



    /**
     * The JVM initializes this holder class once, on first access and thread-safely, which makes
     * the singleton lazy without explicit locking.
     */
    private static class RequestHolder {
        private static RxRequestHelper instance = new RxRequestHelper();
    }

    public ApiService getRxWebService() {
        return mRxWebService;
    }

    public ApiServiceNew getRxWebServiceNew() {
        return mRxWebServiceNew;
    }

    public ApiFileService getRxWebFileService() {
        return mApiFileService;
    }
}
