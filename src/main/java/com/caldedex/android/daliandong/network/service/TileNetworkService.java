package com.caldedex.android.daliandong.network.service;

import com.caldedex.android.daliandong.network.vo.SaveResponse;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 瓦片数据请求服务
 */

public interface TileNetworkService {
    /**
     * 更新已排序列表
     */
    @POST("app/dysj/dataSort.html")
    Single<SaveResponse> saveSortedList(@Body JsonObject params);
}
