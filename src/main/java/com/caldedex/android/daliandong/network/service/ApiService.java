/*
 * Retrofit interface whose methods each describe one HTTP call to the case-management server:
 * login and session checks, home statistics, update checks, patrol and inspection tasks, report
 * templates, the notepad, case submission with its category and area lookups, the workflow stages
 * (verify, re-handle, check, handle, superior department), case signing, file uploads and trail
 * recording. Retrofit reads each method's annotations to build the request, resolving the relative
 * paths against the base URL of the Retrofit instance that creates the proxy. Results come back as
 * RxJava 2 Observable or Single wrappers whose payload types are produced by the converters
 * registered on that instance. The methods share no state and need no set order of calls among
 * themselves.
 */
package com.caldedex.android.daliandong.network.service;

import com.caldedex.android.daliandong.network.func.ResponseResult;
import com.caldedex.android.daliandong.network.vo.BaseResponseBean;
import com.caldedex.android.daliandong.network.vo.BaseResponseBeanNew;
import com.caldedex.android.daliandong.network.vo.CaseAttrBean;
import com.caldedex.android.daliandong.network.vo.CaseCategoryBean;
import com.caldedex.android.daliandong.network.vo.CaseCommunityBean;
import com.caldedex.android.daliandong.network.vo.CaseDetailBean;
import com.caldedex.android.daliandong.network.vo.CaseGridBean;
import com.caldedex.android.daliandong.network.vo.CaseListBean;
import com.caldedex.android.daliandong.network.vo.CaseStreetBean;
import com.caldedex.android.daliandong.network.vo.CheckDetialBean;
import com.caldedex.android.daliandong.network.vo.DisposalentityBean;
import com.caldedex.android.daliandong.network.vo.HandleListBean;
import com.caldedex.android.daliandong.network.vo.IconBean;
import com.caldedex.android.daliandong.network.vo.NoteListBean;
import com.caldedex.android.daliandong.network.vo.PatrolBean;
import com.caldedex.android.daliandong.network.vo.PatrolIdItem;
import com.caldedex.android.daliandong.network.vo.PatrolItemBean;
import com.caldedex.android.daliandong.network.vo.RehandleDetailBean;
import com.caldedex.android.daliandong.network.vo.SaveEntity;
import com.caldedex.android.daliandong.network.vo.SignCaseBean;
import com.caldedex.android.daliandong.network.vo.SupportStaffBean;
import com.caldedex.android.daliandong.network.vo.TaskProgressBeanNew;
import com.caldedex.android.daliandong.network.vo.TempListBean;
import com.caldedex.android.daliandong.network.vo.TempStoreDetailBean;
import com.caldedex.android.daliandong.network.vo.TemplateBean;
import com.caldedex.android.daliandong.network.vo.UnreadCountBean;
import com.caldedex.android.daliandong.network.vo.UpdateInfoBean;
import com.caldedex.android.daliandong.network.vo.UploadPicBean;
import com.caldedex.android.daliandong.network.vo.UploadVideoBean;
import com.caldedex.android.daliandong.network.vo.UserInfo;
import com.caldedex.android.daliandong.network.vo.UserSelectBean;
import com.caldedex.android.daliandong.network.vo.VerifyListBean;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit's create turns this interface into a proxy, which needs an RxJava 2 call adapter to
 * return Observable and Single. Each returned stream is cold: nothing is sent until subscription,
 * and every new subscription sends a fresh HTTP request. A Single emits exactly one parsed body or
 * an error; these Observables likewise emit one body and then complete.
 */
public interface ApiService {
    /**
     * Both fields go in an application/x-www-form-urlencoded POST body, URL-encoded by Retrofit; a
     * null field value is left out of the body. A successful reply is parsed as a ResponseResult
     * wrapping a UserInfo.
     */
    @FormUrlEncoded
    @POST("nmp/client/login/cas.do")
    Observable<ResponseResult<UserInfo>> login(@Field("username") String username, @Field("password") String password);

    /**
     * The cookie string is sent as a URL query parameter ("?cookie=..."), not as a Cookie header,
     * and the reply is read as a plain BaseResponseBean.
     */
    @GET("nmp/client/login/checkCas.do")
    Observable<BaseResponseBean> checkCookie(@Query("cookie") String cookie);

    /**
     * Takes no arguments, so the request carries only what the underlying HTTP client adds to
     * every call.
     */
    @GET("nmp/client/home/statistics.do")
    Observable<ResponseResult<UnreadCountBean>> getUnreadCount();

    /**
     * The int is turned into text for the query, so a versionCode of 42 requests
     * "...getversion.do?v=42". Being a Single, it yields one UpdateInfoBean or fails.
     */
    @GET("nmp/client/app/getversion.do")
    Single<UpdateInfoBean> checkUpdate(@Query("v") int versionCode);

    /**
     * Each boolean is sent as the text "true" or "false". For example, only needDayCheck set gives
     * id=<id>&isDay=true&isWeek=false&isMonth=false&isSeason=false&isHalfYear=false&isYear=false.
     * Every flag is always sent, so a caller cannot leave one unchanged on the server.
     */
    @FormUrlEncoded
    @POST("nmp/inspector_item/update/task_type.do")
    Single<BaseResponseBeanNew> setPatrolType(@Field("id") String id,
                                              @Field("isDay") boolean needDayCheck,
                                              @Field("isWeek") boolean needWeekCheck,
                                              @Field("isMonth") boolean needMonthCheck,
                                              @Field("isSeason") boolean needSeasonCheck,
                                              @Field("isHalfYear") boolean needHalfYearCheck,
                                              @Field("isYear") boolean needYearCheck);

    /**
     * Although this is a POST with a JSON Content-Type header, the userId travels in the query
     * string and the method declares no body parameter.
     */
    @Headers("Content-Type:application/json")
    @POST("nmp/inspector_item_data/user.do")
    Observable<TaskProgressBeanNew> getTaskProgress(@Query("userId") String userId);

    /**
     * 个人巡查内容详情
     */
    @GET("nmp/inspector_item_data/userSelect.do")
    Observable<UserSelectBean> userSelect(@Query("userId") String userId, @Query("dataType") String dataType);

    /**
     * The path starts with "api/" rather than "nmp/", but it still resolves against the same base
     * URL. The Java parameter inspectorItemDataId is sent under the form name "id".
     */
    @FormUrlEncoded
    @POST("api/inspector_item/complete")
    Single<BaseResponseBeanNew> setInspectorComplete(@Field("id") String inspectorItemDataId,
                                                     @Field("userId") String userId,
                                                     @Field("remark") String remark);

    /********************上报**********************/

    /**
     * 获取常用上报模板
     */
    @GET("nmp/work/case/shortCut/list.do")
    Single<TemplateBean> getAllRecomments();

    /**
     * 获取常用上报图标
     */
    @GET("nmp/work/case/shortCut/getIcons.do")
    Observable<IconBean> getIcons();

    /**
     * 删除指定的常用上报模板
     */
    @GET("nmp/work/case/shortCut/delete.do")
    Observable<BaseResponseBean> deleteCustomReport(@Query("id") String shortcutId);

    /**
     * 根据网格编码获取该网格对应的人员
     */
    @FormUrlEncoded
    @POST("nmp/work/gisiinfo/supportStaff/list2.do")
    Observable<SupportStaffBean> getSupportStaff(@Field("gridCode") String gridCode);

    /**
     * 保存自定义模板
     */
    @FormUrlEncoded
    @POST("nmp/work/case/shortCut/save.do")
    Observable<BaseResponseBean> saveCustomReport(@FieldMap Map<String, Object> params);

    /**
     * 批量保存自定义模板
     */
    @Headers("Content-Type:application/json")
    @POST("nmp//work/case/shortCut/saveList.do")
    Observable<BaseResponseBean> saveCustomReportList(@Body List<SaveEntity> list);

    /********************巡查**********************/

    /**
     * 生成巡查
     */
    @POST("nmp/work/inspetor/patrol/queryInspectorByUser.do")
    Single<PatrolBean> queryPatrolByUser(@Query("userId") String userId, @Query("date") String date);


    /**
     * 获取巡查列表
     */
    @POST("nmp/client/tdxcx/index.do")
    Observable<PatrolItemBean> getPatrolList();

    /**
     * 删除巡查
     */
    @FormUrlEncoded
    @POST("nmp/client/tdxcx/del.do")
    Single<BaseResponseBean> deletePatrol(@Field("id") String id);

    /**
     * 添加巡查
     */
    @FormUrlEncoded
    @POST("nmp/client/tdxcx/save.do")
    Single<BaseResponseBean> addPatrol(@Field("inspectorItemID") String inspectorItemId,
                                       @Field("itemLng") double lng,
                                       @Field("itemLat") double lat,
                                       @Field("bili") String scale,
                                       @Field("searchCycle") String searchCycle);

    /**
     * All three values are plain strings, so any structure in data or patrol must already be
     * serialized by the caller. Form encoding then URL-escapes them as they are.
     */
    @FormUrlEncoded
    @POST("nmp/work/inspected/saveList.do")
    Single<BaseResponseBean> finishInspector(@Field("data") String data,
                                             @Field("patrol") String patrol,
                                             @Field("meid") String meid);

    /**
     * 注销
     */
    @GET("nmp/client/login/logout.do")
    Single<BaseResponseBean> logout();

    /********************记事本**********************/

    /**
     * 获取记事本列表
     */
    @POST("nmp/client/note/dataList.do")
    Observable<NoteListBean> getNotpadList();

    /**
     * 保存计事
     */
    @FormUrlEncoded
    @POST("nmp/client/note/save.do")
    Observable<ResponseResult> saveNotepad(@Field("id") String id, @Field("content") String content);

    /**
     * 删除计事
     */
    @GET("nmp/client/note/delete.do")
    Observable<ResponseResult> deleteNotepad(@Query("id") String id);

    /********************案件**********************/

    /**
     * 提交案件
     */
    @FormUrlEncoded
    @POST("nmp/work/case/collection/save.do")
    Observable<ResponseResult> save(@FieldMap Map<String, Object> params);

    /**
     * 获取案件类型
     */
    @POST("nmp/client/case/queryCaseCategory.do")
    Observable<ResponseResult<List<CaseCategoryBean>>> queryCaseCategory(@Query("pcode") String code);

    /**
     * 获取案件性质
     */
    @POST("nmp/client/case/queryCode.do?type=casenature")
    Observable<ResponseResult<List<CaseAttrBean>>> queryCode();

    /**
     * 获取街道
     */
    @POST("nmp/work/case/collection/queryStreet.do")
    Observable<ResponseResult<List<CaseStreetBean>>> queryStreet();

    /**
     * 获取街道相对应的社区
     */
    @POST("nmp/work/case/collection/queryCommunity.do")
    Observable<ResponseResult<List<CaseCommunityBean>>> queryComminity(@Query("id") String id);

    /**
     * 获取对应社区下的网格
     */
    @POST("nmp/work/case/collection/queryGrid/{id}.do")
    Observable<ResponseResult<List<CaseGridBean>>> queryGrid(@Path("id") String id);

    /********************上报**********************/

    /**
     * 登录用户上报的案件列表
     */
    @FormUrlEncoded
    @POST("nmp/client/query/queryCase.do")
    Observable<CaseListBean> querySelfCaseList(@FieldMap Map<String, Object> params);

    /**
     * 待处理案件列表
     */
    @FormUrlEncoded
    @POST("nmp/client/queryNot/queryCase.do")
    Observable<CaseListBean> queryCaseList(@FieldMap Map<String, Object> params);


    /********************暂存**********************/

    /**
     * 暂存列表
     */
    @FormUrlEncoded
    @POST("nmp/client/temporary/dataList.do")
    Observable<TempListBean> getTempStoreList(@FieldMap Map<String, Object> params);

    /**
     * 暂存详情
     */
    @POST("nmp/client/solution/getPages.do")
    Observable<TempStoreDetailBean> getTempDetailInfo(@Query("temporaryId") String id);

    /**
     * 保存暂存
     */
    @FormUrlEncoded
    @POST("nmp/client/temporary/save.do")
    Observable<ResponseResult> saveTemp(@FieldMap Map<String, Object> params);

    /**
     * 删除暂存
     */
    @POST("nmp/client/temporary/delete.do")
    Observable<ResponseResult> deleteTempAfterCommit(@Query("id") String id);

    /********************研判**********************/

    /**
     * 研判列表
     */
    @FormUrlEncoded
    @POST("nmp/client/distribute/dataList.do")
    Observable<VerifyListBean> getVerifyList(@FieldMap Map<String, Object> params);

    /**
     * 研判详情
     */
    @FormUrlEncoded
    @POST("nmp/client/distribute/getDetailPages.do")
    Observable<CaseDetailBean> getVerifyDetailInfo(@Field("id") String id,
                                                   @Field("currentWorkflowLink") String currentWorkflowLink);

    /**
     * 处置单位
     */
    @GET("nmp/work/sys/disposalentity/query/treedata22.do")
    Observable<List<DisposalentityBean>> getDisposalentity(@Query("code") String code);

    /**
     * 提交研判
     *
     * @param params 暂存的表单内容
     */
    @FormUrlEncoded
    @POST("nmp/client/distribute/destributeReport.do")
    Observable<ResponseResult> commitVerifyInfo(@FieldMap Map<String, Object> params);

    /********************复核**********************/

    @FormUrlEncoded
    @POST("nmp/client/handle/dataList.do")
    Observable<CaseListBean> getReHandleList(@FieldMap Map<String, Object> params);

    /**
     * 复核详情
     */
    @FormUrlEncoded
    @POST("nmp/client/handle/getDetailPages.do")
    Observable<RehandleDetailBean> getRehandleDetailInfo(@Field("id") String id,
                                                         @Field("currentWorkflowLink") String currentWorkflowLink);

    /**
     * 提交复核
     *
     * @param params 暂存的表单内容
     */
    @FormUrlEncoded
    @POST("nmp/client/handle/reHandleReport.do")
    Observable<ResponseResult> commitReHandleInfo(@FieldMap Map<String, Object> params);

    /********************核查**********************/

    /**
     * 核查详情
     */
    @FormUrlEncoded
    @POST("nmp/client/soled/getDetailPages.do")
    Observable<CheckDetialBean> getCheckDetailInfo(@Field("id") String id,
                                                   @Field("currentWorkflowLink") String currentWorkflowLink);

    /**
     * 提交核查信息
     *
     * @param params 暂存的表单内容
     */
    @FormUrlEncoded
    @POST("nmp/client/soled/solvedReport.do")
    Observable<ResponseResult> commitCheckInfo(@FieldMap Map<String, Object> params);


    /**
     * 我核查列表
     */
    @FormUrlEncoded
    @POST("nmp/client/soled/dataList.do")
    Observable<CaseListBean> getCheckList(@FieldMap Map<String, Object> params);


    /************************ 处理 **********************************/

    /**
     * 处理列表
     */
    @FormUrlEncoded
    @POST("nmp/client/notOwnHandle/dataList.do")
    Observable<ResponseResult<HandleListBean>> getHandleList(@FieldMap Map<String, Object> params);

    /**
     * 处理详情
     */
    @GET("nmp/client/notOwnHandle/getDetailPages.do")
    Observable<RehandleDetailBean> getHandleDetailInfo(@Query("id") String id,
                                                       @Query("currentWorkflowLink") String currentWorkflowLink);


    /**
     * 提交处理
     */
    @FormUrlEncoded
    @POST("nmp/client/notOwnHandle/notOwnReHandleReport.do")
    Observable<ResponseResult> commitHandleInfo(@FieldMap Map<String, Object> params);

    /************************ 上级部门 **********************************/

    /**
     * 上级部门列表
     */
    @FormUrlEncoded
    @POST("nmp/client/notOwnHandleSuperiorFaction/dataList.do")
    Observable<ResponseResult<HandleListBean>> getSuperiorFactionList(@FieldMap Map<String, Object> params);

    /**
     * 上级部门详情
     */
    @GET("nmp/client/notOwnHandleSuperiorFaction/getDetailPages.do")
    Observable<RehandleDetailBean> getHandleSuperiorFactionDetailInfo(@Query("id") String id,
                                                                      @Query("currentWorkflowLink") String currentWorkflowLink);

    /**
     * 提交上级部门
     */
    @FormUrlEncoded
    @POST("nmp//client/notOwnHandleSuperiorFaction/superiorFactionReport.do")
    Observable<ResponseResult> commitsuperiorFaction(@FieldMap Map<String, Object> params);

    /************************ 案件 **********************************/
    /**
     * 案件签收
     */
    @FormUrlEncoded
    @POST("nmp/work/sys/workflow/node/sign/getWorkflowNodeSignRecord.do")
    Observable<SignCaseBean> checkIfNeedSign(@Field("caseId") String id,
                                             @Field("workflowId") String workflowId,
                                             @Field("beginNode") String beginNode);

    /**
     * Only the signId form field is sent. The raw ResponseResult type leaves any data payload
     * untyped, so callers can rely only on its common fields.
     */
    @FormUrlEncoded
    @POST("nmp/work/sys/workflow/node/sign/updateRecord.do")
    Observable<ResponseResult> signCase(@Field("signId") String signId);

    /**
     * This is a multipart request. The description RequestBody becomes a part named "description"
     * with its own content type, while file and img carry the part names and filenames set when
     * the caller built them. The token goes in header "t", and Retrofit omits that header when
     * token is null and omits a part whose value is null. This overload shares its path with the
     * three-argument uploadVideo below; Java picks one by argument count, and this four-argument
     * form returns an UploadVideoBean.
     */
    @Multipart
    @POST("nmp/work/android/file/video/upload.do")
    Single<UploadVideoBean> uploadVideo(@Header("t") String token,
                                        @Part("description") RequestBody requestBody,
                                        @Part MultipartBody.Part file,
                                        @Part MultipartBody.Part img);

    /**
     * Every map entry becomes a request header. Retrofit rejects a null map, key or value with an
     * IllegalArgumentException when the call is built, so callers must supply only non-null header
     * values. The photo goes to a different path from the video uploads.
     */
    @Multipart
    @POST("nmp/work/android/file/upload.do")
    Single<UploadPicBean> uploadPhoto(@HeaderMap Map<String,String> header,
                                      @Part MultipartBody.Part file);

    /**
     * Three-argument overload of the video upload with no second file part. The reply is parsed as
     * a raw Gson JsonObject instead of a bean, so the Retrofit converter must be able to produce
     * JsonObject.
     */
    @Multipart
    @POST("nmp/work/android/file/video/upload.do")
    Single<JsonObject> uploadVideo(@Header("t") String token,
                                         @Part("description") RequestBody description, @Part MultipartBody.Part file);

    /**
     * Each map value is turned into text and form-encoded; as with every FieldMap method here, a
     * null key or value makes Retrofit throw while building the request. The body is returned as a
     * String, so a converter able to yield String responses must be registered.
     */
    @FormUrlEncoded
    @POST("nmp/gislayering/wgy/addPersonTrail.do")
    Single<String> addPersonTrail(@FieldMap Map<String, Object> params);

    /**
     * 生成巡查ID
     */
    @POST("nmp/work/userinspector/quertInspectors.do")
    Single<List<PatrolIdItem>> getPatrolIdList();
}
