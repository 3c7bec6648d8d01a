/*
 * Declares the HTTP endpoints as a Retrofit interface; NetworkHelper turns it into two
 * implementations, and the resume view models call it through service1. Methods taking a
 * JsonObject send it as the JSON request body, while @FormUrlEncoded methods send each @Field, or
 * each @FieldMap entry, as a form field. Only the Single methods wrapped in ResponseResult fit
 * SingleTransformer, which unwraps the body and fails on a non-200 status. The others return the
 * raw response type, so callers must check it themselves. No request is sent until the returned
 * Single or Observable is subscribed.
 */
package com.garrenex.job.network;

import com.google.gson.JsonObject;
import com.garrenex.law.entity.BannersBean;
import com.garrenex.job.bean.ComQuaListBean;
import com.garrenex.job.bean.DeliverResultBean;
import com.garrenex.job.bean.EnterpriseInfoBean;
import com.garrenex.job.bean.JobInfoBean;
import com.garrenex.person.bean.NewsAdBean;
import com.garrenex.person.response.OABindAccountResult;
import com.garrenex.job.bean.RecruitPositionListBean;
import com.garrenex.job.bean.ResumeBaseInfoBean;
import com.garrenex.job.bean.ResumeEducationListBean;
import com.garrenex.job.bean.ResumeIntentionListBean;
import com.garrenex.job.bean.ResumeTrainListBean;
import com.garrenex.job.bean.ResumeWorkListBean;
import com.garrenex.job.bean.ResumesBean;
import com.garrenex.person.bean.SaveModuleBean;
import com.garrenex.job.bean.SelectListBean;
import com.garrenex.person.bean.TTNewsBean;
import com.garrenex.person.response.ChatInfoResponse;
import com.garrenex.person.response.CopyrightResponse;
import com.garrenex.person.response.FinanceResponse;
import com.garrenex.person.response.LhwbUrlResponse;
import com.garrenex.person.response.NewModuleResponse;
import com.garrenex.person.response.NewNewsResponse;
import com.garrenex.person.response.NewsTypeBean;
import com.garrenex.person.response.OABindResponse;
import com.garrenex.person.response.OALoginNowResult;
import com.garrenex.person.response.OALoginResult;
import com.garrenex.person.response.PjrbUrlResponse;
import com.garrenex.person.response.ResponseResult;
import com.garrenex.person.response.VersionResponse;
import com.garrenex.person.response.WeatherResponse;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;
import rx.Single;

/**
 * Package: com.garrenex.job.network
 * ClassName: NetworkService
 */
public interface NetworkService {


    /**
     * The leading slash makes Retrofit resolve this path against the host root of the base URL,
     * dropping any path the base URL carries. The text after the question mark goes out as a fixed
     * query string on every call.
     */
    @POST("/comServiceInf.do?saveServicePicData")
    Single<NewModuleResponse> savePicData(@Body JsonObject jsonObject);


    /**
     * Returned as an Observable; a Retrofit call yields one response, so subscribers get a single
     * item followed by completion.
     */
    @POST("app/channel/getHomePageChannelList.html?")
    Observable<NewModuleResponse> getZwList(@Body JsonObject jsonObject);

    /**
     * Shares NewModuleResponse with the other channel lists, so the same handling code serves each
     * of them.
     */
    @POST("app/channel/getSubChannelListByParentId.html")
    Observable<NewModuleResponse> getSubModuleByParent(@Body JsonObject jsonObject);      //子目录

    /**
     * A Single gives callers exactly one success or one error; the SaveModuleBean reply type is
     * shared with the two save calls further down.
     */
    @POST("app/channelappuser/saveChannelAppUser.html?")
    Single<SaveModuleBean> saveSelectedService(@Body JsonObject jsonObject);

    /**
     * This and the next endpoint differ only in path, both taking a JsonObject body and returning
     * NewModuleResponse.
     */
    @POST("app/channelappuser/getHomePageBmfwChannelListByUserId.html")
    Observable<NewModuleResponse> getHomePageBmfwChannelListByUserId(@Body JsonObject jsonObject);

    @POST("app/channelappuser/getHomePageZwbgChannelListByUserId.html")
    Observable<NewModuleResponse> getHomePageZwbgChannelListByUserId(@Body JsonObject jsonObject);


    /**
     * 市民–常用服务（市民）
     * 政务–办公（公务员）
     */
    @POST("app/channelappuser/getChannelAppUserBMFW.html")
    Observable<NewModuleResponse> getCitizenSelectedService(@Body JsonObject jsonObject);

    /**
     * Counterpart of getCitizenSelectedService for the second group described there; both return
     * NewModuleResponse, so a caller can switch between them by choosing the method alone.
     */
    @POST("app/channelappuser/getChannelAppUserZWBG.html")
    Observable<NewModuleResponse> getGoverSelectedService(@Body JsonObject jsonObject);

    /**
     * Write side of getCitizenSelectedService; like the other saves it returns a plain
     * SaveModuleBean rather than ResponseResult, so SingleTransformer cannot be applied.
     */
    @POST("app/channelappuser/saveChannelAppUserBMFW.html")
    Single<SaveModuleBean> saveCitizenSelectedService(@Body JsonObject jsonObject);

    /**
     * Write side of getGoverSelectedService, sharing the reply type of the other saves.
     */
    @POST("app/channelappuser/saveChannelAppUserZWBG.html")
    Single<SaveModuleBean> saveGoverSelectedService(@Body JsonObject jsonObject);


    //新闻相关接口
    @POST("app/news/getNewsList.html")
    Observable<NewNewsResponse> getNewsList(@Body JsonObject jsonObject);

    /**
     * Ads come back as NewsAdBean, a different type from the news lists around it, so callers
     * parse them separately.
     */
    @POST("app/adinfo/getAdInfoListPage.html")
    Observable<NewsAdBean> getNewsAds(@Body JsonObject jsonObject);

    /**
     * This and the three news calls after it reuse NewNewsResponse with getNewsList and differ
     * only in path, so the same response handling fits each of them.
     */
    @POST("app/news/getNewsGjxwList.html")
    Observable<NewNewsResponse> getGJNews(@Body JsonObject jsonObject);

    @POST("app/news/getNewsXlywList.html")
    Observable<NewNewsResponse> getXLYWNews(@Body JsonObject jsonObject);

    @POST("app/news/getNewsXlzxList.html")
    Observable<NewNewsResponse> getXLZXNews(@Body JsonObject jsonObject);

    @POST("app/news/getNewsGnxwList.html")
    Observable<NewNewsResponse> getCNNews(@Body JsonObject jsonObject);

    /**
     * A GET with no parameters and no body, so every call asks for the same type list.
     */
    @GET("app/news/getNewsTypeList.html")
    Observable<NewsTypeBean> getNewsTypeList();


    //版本更新
    @POST("app/sysparam/getNewestVersion_new.html")
    Observable<VersionResponse> getNewestVersion(@Body JsonObject jsonObject);

    /**
     * 获取一面、客服、更多信息
     */
    @POST("app/sysparam/getSysParam_NEW.html")
    Single<ChatInfoResponse> getChatInfo(@Body JsonObject jsonObject);

    /**
     * 获取快讯
     */
    @GET("app/news/getNewsTTxw.html")
    Single<TTNewsBean> getTTNews();

    /**
     * 获取天气
     */
    @GET("app/weather/getWeather.html")
    Observable<WeatherResponse> getWeather();

    /**
     * 获取金融
     */
    @GET("app/finance/getFinanceInfo.html")
    Observable<FinanceResponse> getFinance();

    /**
     * 获取版权信息
     */
    @GET("app/sysparam/getBqxx.html")
    Observable<CopyrightResponse> getBqxx();

    /**
     * This and the next GET take no arguments and each return their own response type.
     */
    @GET("app/sysparam/getLhwbUrl.html")
    Observable<LhwbUrlResponse> getLhwbUrl();

    @GET("app/sysparam/getPjrbUrl.html")
    Observable<PjrbUrlResponse> getPjrbUrl();


    /**
     * 获取字典列表
     *
     * @param pcode
     * @param is_show_all
     */
    @FormUrlEncoded
    @POST("app/sysparam/getItemList.html?")
    Single<ResponseResult<SelectListBean>> getSelectList(@Field("pcode") String pcode, @Field("is_show_all") String is_show_all);


    /**
     * 职位列表
     */
    @FormUrlEncoded
    @POST("app/job/getJobListPage.html?")
    Single<ResponseResult<RecruitPositionListBean>> getJobList(@FieldMap Map<String, String> map);


    /**
     * 职位详情
     *
     * @param jobId
     */
    @FormUrlEncoded
    @POST("app/job/getJobById.html")
    Single<ResponseResult<JobInfoBean>> getJobInfoById(@Field("ID") String jobId);


    /**
     * 执照证书列表
     *
     * @param enterpriseId
     */
    @FormUrlEncoded
    @POST("app/enterprisequa/getEnterpriseQuaList.html")
    Single<ResponseResult<ComQuaListBean>> getComQuaListById(@Field("ENTERPRISE_ID") String enterpriseId);


    /**
     * 企业详情
     *
     * @param enterpriseId
     */
    @FormUrlEncoded
    @POST("app/enterprise/getEnterpriseById.html")
    Single<ResponseResult<EnterpriseInfoBean>> getEnterpriseInfoById(@Field("ID") String enterpriseId);


    /**
     * @param map
     * @name：getResumeList
     * @describe：getResumeList 简历列表
     */
    @FormUrlEncoded
    @POST("app/resume/getResumeListPage.html")
    Single<ResponseResult<ResumesBean>> getResumeList(@FieldMap Map<String, String> map);

    /**
     * @name：getResumeById
     * @describe：getResumeById 简历详情
     */
    @FormUrlEncoded
    @POST("app/resume/getResumeById.html")
    Single<ResponseResult<ResumeBaseInfoBean>> getResumeBaseInfoById(@Field("ID") String resumeId);


    /**
     * 求职意向列表
     *
     * @name：getJobIntentList
     * @describe：getJobIntentList  求职意向列表
     */
    @FormUrlEncoded
    @POST("app/resumeintention/getResumeIntentionList.html")
    Single<ResponseResult<ResumeIntentionListBean>> getJobIntentList(@Field("RESUME_ID") String resumeId);

    /**
     * 工作经历列表
     *
     * @name：getResumeWorkList
     * @describe：getResumeWorkList  工作经历列表
     */
    @FormUrlEncoded
    @POST("app/resumework/getResumeWorkList.html")
    Single<ResponseResult<ResumeWorkListBean>> getResumeWorkList(@Field("RESUME_ID") String resumeId);

    /**
     *     教育经历
     *
     * @param resumeId
     */
    @FormUrlEncoded
    @POST("app/resumeeducation/getResumeEducationList.html")
    Single<ResponseResult<ResumeEducationListBean>> getResumeEducationList(@Field("RESUME_ID") String resumeId);


    /**
     * 培训经历列表
     *
     * @param resumeId
     */
    @FormUrlEncoded
    @POST("app/resumetraining/getResumeTrainingList.html")
    Single<ResponseResult<ResumeTrainListBean>> getResumeTrainingList(@Field("RESUME_ID") String resumeId);


    /**
     * 公务员
     *
     * @param jsonObject
     */
    @POST("app/oabind/loginOA.html")
    Observable<OALoginNowResult> loginNow(@Body JsonObject jsonObject);

    /**
     * This and the other OA calls take a JsonObject body and return raw result types, so status
     * checks fall to the caller.
     */
    @POST("app/oabind/getOALoginLink.html")
    Observable<OALoginResult> oaLogin(@Body JsonObject jsonObject);


    /**
     * Bind and unbind share OABindAccountResult, so one handler can process both replies.
     */
    @POST("app/oabind/bindOA.html")
    Observable<OABindAccountResult> bindAccount(@Body JsonObject jsonObject);

    @POST("app/oabind/deBindOA.html")
    Observable<OABindAccountResult> unbindAccount(@Body JsonObject jsonObject);

    /**
     * Returns OABindResponse, a different type from the bind and unbind replies.
     */
    @POST("app/oabind/getBindStatus.html")
    Observable<OABindResponse> getBindStatus(@Body JsonObject jsonObject);


    /**
     * 轮播图列表
     *
     * @param jsonObject
     */
    @POST("app/banner/getBannerListPage.html")
    Observable<BannersBean> getBannerList(@Body JsonObject jsonObject);

    /**
     * 投递简历
     */
    @FormUrlEncoded
    @POST("app/jobsend/insertJobSend.html?")
    Single<ResponseResult<DeliverResultBean>> deliverResume(@Field("JOB_ID") String jobId, @Field("APPUSER_ID") String userId);
}
