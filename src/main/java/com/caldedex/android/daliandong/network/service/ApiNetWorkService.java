/*
 * Declares one GET that sends a user location as query parameters and returns the reply as a
 * Single<String>.
 */
package com.caldedex.android.daliandong.network.service;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ApiNetWorkService {
    @GET("UserLocationController/appendUserlocation.do")
    Single<String> appendUserlocation(@QueryMap Map<String, Object> params);
}
