/*
 * Declares the Retrofit endpoints for the user account: refreshing user info, changing the
 * password, fetching and uploading the avatar, and saving profile fields. Each returns an RxJava
 * Single that emits one parsed response or an error. Password changes and profile saves post to
 * the same saveSimple.do path and differ only in the form fields they send.
 */
package com.caldedex.android.daliandong.network.service;

import com.caldedex.android.daliandong.network.vo.BaseResponseBean;
import com.caldedex.android.daliandong.network.vo.UserInfo;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface ApiServiceNew {
    /**
     * Endpoint paths are relative, so Retrofit resolves them against this base URL; the trailing
     * slash keeps them appended after the port.
     */
    public static final String BASE_URL = "http://api.example:8081/";

    @POST("cis-app/sys/userinfo/getUserInfo.do")
    Single<UserInfo.Refreshed> refreshUserInfo();

    @FormUrlEncoded
    @POST("cis-app/sys/user/saveSimple.do")
    Single<BaseResponseBean> modifyPassword(@Field("id") String userId,
                                            @Field("oldPd") String oldPassword,
                                            @Field("newPd") String newPassword);

    @GET("cis-app/sys/user/getPicture.do")
    @Streaming
    Single<ResponseBody> getUserAvatar(@Query("filename") String fileName);

    @FormUrlEncoded
    @POST("cis-app/sys/user/saveSimple.do")
    Single<BaseResponseBean> saveUserProfile(@Field("id") String userId,
                                             @Field("userid") String userName,
                                             @Field("name") String realName,
                                             @Field("department.id") String departmentId,
                                             @Field("duty") String jobTitle,
                                             @Field("telephone") String telephone,
                                             @Field("mobile") String mobile,
                                             @Field("address") String address,
                                             @Field("idcard") String idcard,
                                             @Field("terEquipmentNumber") String meid,
                                             @Field("terPhoneNumber") String phoneNumber,
                                             @Field("simNumber") String simNumber);

    /**
     * The image travels as a Base64 string inside a form field, so it is URL-encoded on top of the
     * Base64 growth.
     */
    @FormUrlEncoded
    @POST("cis-app/sys/user/savePicture.do")
    Single<BaseResponseBean> uploadUserAvatar(@Field("filename") String fileName,
                                              @Field("base64") String avatarInBase64);
}
