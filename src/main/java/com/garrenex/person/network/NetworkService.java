/*
 * Declares the HTTP endpoints that Retrofit turns into calls, each path resolved against the base
 * URL of whichever client built the proxy. Two styles sit side by side. Methods taking a
 * JsonObject send it as a JSON body and return the response class directly. @FormUrlEncoded
 * methods send form fields and return ResponseResult wrappers, which SingleTransformer unwraps
 * into the payload or an error. The savePicData path begins with a slash, so Retrofit resolves it
 * from the host root rather than under the base URL's path.
 */
package com.garrenex.person.network;

import com.google.gson.JsonObject;
import com.garrenex.law.entity.BannersBean;
import com.garrenex.person.bean.ComQuaListBean;
import com.garrenex.person.bean.DeliverResultBean;
import com.garrenex.person.bean.EnterpriseInfoBean;
import com.garrenex.person.bean.JobInfoBean;
import com.garrenex.person.bean.NewsAdBean;
import com.garrenex.person.bean.RecruitPositionListBean;
import com.garrenex.person.bean.ResumeBaseInfoBean;
import com.garrenex.person.bean.ResumeEducationListBean;
import com.garrenex.person.bean.ResumeIntentionListBean;
import com.garrenex.person.bean.ResumeTrainListBean;
import com.garrenex.person.bean.ResumeWorkListBean;
import com.garrenex.person.bean.ResumesBean;
import com.garrenex.person.bean.SaveModuleBean;
import com.garrenex.person.bean.SelectListBean;
import com.garrenex.person.bean.TTNewsBean;
import com.garrenex.person.response.ChatInfoResponse;
import com.garrenex.person.response.CopyrightResponse;
import com.garrenex.person.response.FinanceResponse;
import com.garrenex.person.response.LhwbUrlResponse;
import com.garrenex.person.response.NewModuleResponse;
import com.garrenex.person.response.NewNewsResponse;
import com.garrenex.person.response.NewsTypeBean;
import com.garrenex.person.response.OABindAccountResult;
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
 * Every method returns an RxJava 1 type, so no request is sent until the returned Single or
 * Observable is subscribed.
 */
public interface NetworkService {
    /**
     * The Gson converter serializes the JsonObject as given, so its keys must already use the
     * server's field names.
     */
    @POST("app/adinfo/getAdInfoListPage.html")
    Observable<NewsAdBean> getNewsAds(@Body JsonObject params);

    /**
     * These four news feeds differ only in path and all parse into NewNewsResponse, so one
     * response handler can serve each.
     */
    @POST("app/news/getNewsXlzxList.html")
    Observable<NewNewsResponse> getXLZXNews(@Body JsonObject params);
    @POST("app/news/getNewsXlywList.html")
    Observable<NewNewsResponse> getXLYWNews(@Body JsonObject params);

    @POST("app/news/getNewsGnxwList.html")
    Observable<NewNewsResponse> getCNNews(@Body JsonObject params); //news

    @POST("app/news/getNewsGjxwList.html")
    Observable<NewNewsResponse> getGJNews(@Body JsonObject params); //news

    /**
     * Takes no parameters and returns a Single, so it yields exactly one TTNewsBean or an error.
     */
    @GET("app/news/getNewsTTxw.html")
    Single<TTNewsBean> getTTNews();//TTNEWS

    /**
     * This GET and the one below carry no parameters, so each reply depends only on the path and
     * the headers the client adds.
     */
    @GET("app/weather/getWeather.html")
    Observable<WeatherResponse> getWeather();

    @GET("app/finance/getFinanceInfo.html")
    Observable<FinanceResponse> getFinance();

    /**
     * Returns VersionResponse directly, so no ResponseResult status check is applied; callers must
     * inspect the reply themselves.
     */
    @POST("app/sysparam/getNewestVersion_new.html")
    Observable<VersionResponse> getNewestVersion(@Body JsonObject params);

    /**
     * The trailing "?" on several paths stays in the final URL, so changing it can change
     * which address the server receives.
     */
    @POST("/comServiceInf.do?saveServicePicData")
    Single<NewModuleResponse> savePicData(@Body JsonObject params);

    /**
     * Shares its path with getSelectList below but sends a JSON body and parses NewModuleResponse,
     * so the two methods are not interchangeable.
     */
    @POST("app/sysparam/getItemList.html?")
    Observable<NewModuleResponse> getItemList(@Body JsonObject params);

    /**
     * The BMFW and ZWBG calls come in pairs: a get here and a matching save further down, each
     * driven by the JSON body.
     */
    @POST("app/channelappuser/getChannelAppUserBMFW.html")
    Observable<NewModuleResponse> getCitizenSelectedService(@Body JsonObject params);

    @POST("app/channelappuser/getChannelAppUserZWBG.html")
    Observable<NewModuleResponse> getGoverSelectedService(@Body JsonObject params);

    @POST("app/channel/getHomePageChannelList.html?")
    Observable<NewModuleResponse> getZwList(@Body JsonObject params);

    @POST("app/channel/getSubChannelListByParentId.html")
    Observable<NewModuleResponse> getSubModuleByParent(@Body JsonObject params);

    /**
     * BannersBean comes from the com.garrenex.law package, the only response type in this
     * interface from outside com.garrenex.person.
     */
    @POST("app/banner/getBannerListPage.html")
    Observable<BannersBean> getBannerList(@Body JsonObject params);

    /**
     * The three save calls return Single<SaveModuleBean>, so each save yields one result, while
     * the matching reads return Observable.
     */
    @POST("app/channelappuser/saveChannelAppUser.html?")
    Single<SaveModuleBean> saveSelectedService(@Body JsonObject params);

    @POST("app/channelappuser/saveChannelAppUserBMFW.html")
    Single<SaveModuleBean> saveCitizenSelectedService(@Body JsonObject params);

    @POST("app/channelappuser/saveChannelAppUserZWBG.html")
    Single<SaveModuleBean> saveGoverSelectedService(@Body JsonObject params);

    @POST("app/channelappuser/getHomePageBmfwChannelListByUserId.html")
    Observable<NewModuleResponse> getHomePageBmfwChannelListByUserId(@Body JsonObject params);

    @POST("app/channelappuser/getHomePageZwbgChannelListByUserId.html")
    Observable<NewModuleResponse> getHomePageZwbgChannelListByUserId(@Body JsonObject params);

    @GET("app/news/getNewsTypeList.html")
    Observable<NewsTypeBean> getNewsTypeList();

    @POST("app/news/getNewsList.html")
    Observable<NewNewsResponse> getNewsList(@Body JsonObject params);

    /**
     * Each of these three GETs returns its own response class, with no shared wrapper.
     */
    @GET("app/sysparam/getBqxx.html")
    Observable<CopyrightResponse> getBqxx();

    @GET("app/sysparam/getLhwbUrl.html")
    Observable<LhwbUrlResponse> getLhwbUrl();

    @GET("app/sysparam/getPjrbUrl.html")
    Observable<PjrbUrlResponse> getPjrbUrl();

    /**
     * The OA binding calls each post a JSON body and parse into a dedicated result class;
     * bindAccount and unbindAccount share OABindAccountResult.
     */
    @POST("app/oabind/getOALoginLink.html")
    Observable<OALoginResult> oaLogin(@Body JsonObject params);

    @POST("app/oabind/getBindStatus.html")
    Observable<OABindResponse> getBindStatus(@Body JsonObject params);

    @POST("app/oabind/bindOA.html")
    Observable<OABindAccountResult> bindAccount(@Body JsonObject params);
    @POST("app/oabind/deBindOA.html")
    Observable<OABindAccountResult> unbindAccount(@Body JsonObject params);

    @POST("app/oabind/loginOA.html")
    Observable<OALoginNowResult> loginNow(@Body JsonObject jsonbody);

    @POST("app/sysparam/getSysParam_NEW.html")
    Single<ChatInfoResponse> getChatInfo(@Body JsonObject jsonbody);

    @FormUrlEncoded
    @POST("app/job/getJobListPage.html?")
    Single<ResponseResult<RecruitPositionListBean>> getJobList(@FieldMap Map<String, String> params);

    /**
     * Sends the id as form field ID. The ResponseResult wrapper lets SingleTransformer turn a
     * non-200 status into an error.
     */
    @FormUrlEncoded
    @POST("app/job/getJobById.html")
    Single<ResponseResult<JobInfoBean>> getJobInfoById(@Field("ID") String id);

    /**
     * Sends JOB_ID and APPUSER_ID as form fields. JobDetailsViewModel reduces the returned
     * DeliverResultBean to a Boolean.
     */
    @FormUrlEncoded
    @POST("app/jobsend/insertJobSend.html?")
    Single<ResponseResult<DeliverResultBean>> deliverResume(@Field("JOB_ID") String jobId, @Field("APPUSER_ID") String appUserId);

    /**
     * Returns ComQuaListBean, whose getEnterprisequaList() CompanyInfoViewModel publishes.
     */
    @FormUrlEncoded
    @POST("app/enterprisequa/getEnterpriseQuaList.html")
    Single<ResponseResult<ComQuaListBean>> getComQuaListById(@Field("ENTERPRISE_ID") String enterpriseId);

    /**
     * Shared by CompanyInfoViewModel and JobDetailsViewModel, which both publish null when this
     * call fails.
     */
    @FormUrlEncoded
    @POST("app/enterprise/getEnterpriseById.html")
    Single<ResponseResult<EnterpriseInfoBean>> getEnterpriseInfoById(@Field("ID") String id);

    @FormUrlEncoded
    @POST("app/resume/getResumeListPage.html")
    Single<ResponseResult<ResumesBean>> getResumeList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("app/resume/getResumeById.html")
    Single<ResponseResult<ResumeBaseInfoBean>> getResumeBaseInfoById(@Field("ID") String id);

    /**
     * The four resume section lists from here on are each keyed by the RESUME_ID form field, so a
     * single resume id can load every section.
     */
    @FormUrlEncoded
    @POST("app/resumeeducation/getResumeEducationList.html")
    Single<ResponseResult<ResumeEducationListBean>> getResumeEducationList(@Field("RESUME_ID") String resumeId);

    @FormUrlEncoded
    @POST("app/resumework/getResumeWorkList.html")
    Single<ResponseResult<ResumeWorkListBean>> getResumeWorkList(@Field("RESUME_ID") String resumeId);

    @FormUrlEncoded
    @POST("app/resumeintention/getResumeIntentionList.html")
    Single<ResponseResult<ResumeIntentionListBean>> getJobIntentList(@Field("RESUME_ID") String resumeId);

    @FormUrlEncoded
    @POST("app/resumetraining/getResumeTrainingList.html")
    Single<ResponseResult<ResumeTrainListBean>> getResumeTrainingList(@Field("RESUME_ID") String resumeId);

    /**
     * PersonageJobViewModel passes "Y" for is_show_all and publishes getItemList() from the
     * SelectListBean payload.
     */
    @FormUrlEncoded
    @POST("app/sysparam/getItemList.html?")
    Single<ResponseResult<SelectListBean>> getSelectList(@Field("pcode") String pcode, @Field("is_show_all") String is_show_all);

}
