/*
 * Declares streaming downloads of pictures and videos by id. @Streaming hands back the body
 * without buffering it, so callers must read and close it.
 */
package com.caldedex.android.daliandong.network.service;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

public interface ApiFileService {
     String BASE_URL = "http://gateway.service-host.example:8082/";

    @Streaming
    @GET("nmp/work/file/view/{id}.do")
    Observable<ResponseBody> downloadPicture(@Path("id") String id);

    /**
     * The extName query is fixed to mp4 in the path.
     */
    @Streaming
    @GET("nmp/work/android/file/video/viewVideo/{id}.do?extName=mp4")
    Single<ResponseBody> downloadVideo(@Path("id") String id);
}
