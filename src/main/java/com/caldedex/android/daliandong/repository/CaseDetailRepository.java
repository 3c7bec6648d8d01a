/*
 * Sends case-workflow requests through the ApiService from RxRequestHelper, runs each one on the
 * io scheduler and handles its result on the Android main thread, where the result is written into
 * one of several MutableLiveData holders. Callers read those holders through the getters or the
 * two public fields. One shared loading flag, passed in through the constructor, is set true
 * before each request and set false again by the request's onError or onComplete. The three
 * RehandleDetailBean requests share one private subscriber helper, and the five commit calls share
 * commitInfo, which turns the server status into a Boolean. Some responses carry embedded JSON
 * text that is parsed with Gson before it is published.
 */
package com.caldedex.android.daliandong.repository;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldedex.android.daliandong.network.RxRequestHelper;
import com.caldedex.android.daliandong.network.func.ResponseResult;
import com.caldedex.android.daliandong.network.service.ApiService;
import com.caldedex.android.daliandong.network.vo.CaseDetailBean;
import com.caldedex.android.daliandong.network.vo.CaseDetailInfoBean;
import com.caldedex.android.daliandong.network.vo.CheckDetialBean;
import com.caldedex.android.daliandong.network.vo.DisposalentityBean;
import com.caldedex.android.daliandong.network.vo.RehandleDetailBean;
import com.caldedex.android.daliandong.network.vo.SignCaseBean;
import com.caldedex.android.daliandong.network.vo.VerifyDetailBean;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CaseDetailRepository {
    /**
     * Log tag for the parse and submit failures logged below.
     */
    private static final String TAG = "CaseDetailRepository";
    private ApiService apiService;
    /**
     * Holds the same LiveData instance the caller passed in, so every write here reaches whoever
     * observes that object; it is shared by all requests, so overlapping requests can clear it
     * while another is still running.
     */
    private MutableLiveData<Boolean> loadStatus;
    private MutableLiveData<CaseDetailInfoBean> infoLiveData;
    private MutableLiveData<Boolean> commitResult;
    /**
     * Public and filled by getRehandleDetailInfo for the rehandle, handle and superior-faction
     * requests alike, so an observer cannot tell which of the three produced the current value.
     */
    public MutableLiveData<RehandleDetailBean> rehandleDetailData;
    private MutableLiveData<CheckDetialBean> checkDetailLiveData;
    private MutableLiveData<Boolean> signResult;
    private MutableLiveData<Boolean> checkSignResult;
    public MutableLiveData<RehandleDetailBean.CaseInfoBean> caseInfoBean;
    private MutableLiveData<List<DisposalentityBean>> userListResult;
    private MutableLiveData<VerifyDetailBean> verifyDetailBeanMutableLiveData;

    /**
     * The cast requires the caller to pass an actual MutableLiveData, otherwise it throws
     * ClassCastException. Because every public request method calls setValue synchronously on the
     * loading flag, those methods must be called on the main thread, as LiveData.setValue
     * requires.
     */
    public CaseDetailRepository(LiveData<Boolean> isLoading) {
        loadStatus = (MutableLiveData<Boolean>) isLoading;
        apiService = RxRequestHelper.getInstance().getRxWebService();
        infoLiveData = new MutableLiveData<>();
        commitResult = new MutableLiveData<>();
        rehandleDetailData = new MutableLiveData<>();
        checkDetailLiveData = new MutableLiveData<>();
        caseInfoBean = new MutableLiveData<>();
        signResult = new MutableLiveData<>();
        userListResult = new MutableLiveData<>();
        checkSignResult = new MutableLiveData<>();
        verifyDetailBeanMutableLiveData = new MutableLiveData<>();
    }

    /**
     * Builds a VerifyDetailBean from two JSON strings in the response, the case info and the
     * workflow links, and publishes it to verifyDetailBeanMutableLiveData only when both parse.
     */
    public void getVerDetailInfo(String CaseId, String workflowId) {
        loadStatus.setValue(true);

        apiService.getVerifyDetailInfo(CaseId, workflowId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CaseDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CaseDetailBean caseDetailBean) {
                        // A null response publishes nothing; onComplete still clears the loading
                        // flag.
                        if (caseDetailBean != null) {
                            String workflowLink = caseDetailBean.getWorkflowLink();
                            String caseDetailInfo = caseDetailBean.getCaseInfo();
                            Gson gson = new Gson();
                            VerifyDetailBean verifyDetailBean = new VerifyDetailBean();
                            // caseInfo and workflowLink arrive as JSON strings inside the response
                            // and are parsed separately here. A malformed string makes Gson throw,
                            // which is caught and logged here, so the failure publishes nothing and
                            // onComplete only clears the loading flag.
                            try {
                            verifyDetailBean.setCaseInfo(gson.fromJson(caseDetailInfo, CaseDetailInfoBean.class));
                            // The TypeToken carries the generic element type to Gson, which a
                            // plain List.class cannot; a JSON array of two link objects becomes a
                            // list of two WorkflowLinkBean items.
                            List<CheckDetialBean.WorkflowLinkBean> workflow = gson.fromJson(workflowLink, new TypeToken<List<CheckDetialBean.WorkflowLinkBean>>() {
                            }.getType());
                            verifyDetailBean.setWorkflowLink(workflow);
                            verifyDetailBeanMutableLiveData.setValue(verifyDetailBean);
                            } catch (JsonParseException e) {
                                Log.e(TAG, " 解析失败 ： " + e.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only clears the loading flag and publishes no detail,
                        // so observers of the verify detail keep their previous value.
                        loadStatus.setValue(false);
                    }

                    @Override
                    public void onComplete() {
                        loadStatus.setValue(false);
                    }
                });
    }

    /**
     * Loads rehandle details for a case and workflow step; the result arrives through
     * rehandleDetailData.
     */
    public void getReHandleDetailInfo(String caseId, String workflowId) {
        loadStatus.setValue(true);
        Observable<RehandleDetailBean> observable = apiService.getRehandleDetailInfo(caseId, workflowId);
        getRehandleDetailInfo(observable);
    }

    /**
     * Same path as getReHandleDetailInfo but against the handle endpoint; the result lands in the
     * same rehandleDetailData.
     */
    public void getHandleDetailInfo(String caseId, String workflowId) {
        loadStatus.setValue(true);
        Observable<RehandleDetailBean> observable = apiService.getHandleDetailInfo(caseId, workflowId);
        getRehandleDetailInfo(observable);
    }

    /**
     * Same path again for the superior-faction endpoint, sharing rehandleDetailData with the two
     * methods above.
     */
    public void getHandleSuperiorFactionDetailInfo(String caseId, String workflowId) {
        loadStatus.setValue(true);
        Observable<RehandleDetailBean> observable = apiService.getHandleSuperiorFactionDetailInfo(caseId, workflowId);
        getRehandleDetailInfo(observable);
    }

    /**
     * Publishes the CheckDetialBean to checkDetailLiveData as received, with no parsing step.
     */
    public void getCheckDetailInfo(String caseId, String workflowId) {
        loadStatus.setValue(true);
        apiService.getCheckDetailInfo(caseId, workflowId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckDetialBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CheckDetialBean checkDetialBean) {
                        checkDetailLiveData.setValue(checkDetialBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with the other detail loads, an error clears the loading flag without
                        // publishing anything to checkDetailLiveData.
                        loadStatus.setValue(false);
                    }

                    @Override
                    public void onComplete() {
                        loadStatus.setValue(false);
                    }
                });
    }

    /**
     * Expects its caller to have already set the loading flag true; it only subscribes, publishes
     * each emitted bean and clears the flag when the request ends.
     */
    private void getRehandleDetailInfo(Observable<RehandleDetailBean> observable) {

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RehandleDetailBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RehandleDetailBean detailBean) {
                        rehandleDetailData.setValue(detailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadStatus.setValue(false);
                    }

                    @Override
                    public void onComplete() {
                        loadStatus.setValue(false);
                    }
                });
    }

    /**
     * Subscribes to a CaseDetailBean request and hands each emitted bean to parseDetailInfo, which
     * publishes the parsed case info to infoLiveData.
     */
    private void getDetailInfo(Observable<CaseDetailBean> observable) {
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CaseDetailBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CaseDetailBean detailBean) {
                        parseDetailInfo(detailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadStatus.setValue(false);
                    }

                    @Override
                    public void onComplete() {
                        loadStatus.setValue(false);
                    }
                });
    }

    /**
     * Only the caseInfo string of the bean is used to produce the published value.
     */
    private void parseDetailInfo(CaseDetailBean detailBean) {
        detailBean.getWorkflowLink();
        detailBean.getVideos();
        String caseInfo = detailBean.getCaseInfo();
        Gson gson = new Gson();
        // A null caseInfo string makes Gson return null, so infoLiveData can receive null. A
        // malformed string is logged and publishes nothing.
        try {
            CaseDetailInfoBean caseDetailInfoBean = gson.fromJson(caseInfo, CaseDetailInfoBean.class);
            infoLiveData.setValue(caseDetailInfoBean);
        } catch (JsonParseException e) {
            Log.e(TAG, " 解析失败 ： " + e.getMessage());
        }
    }

    /**
     * Each commit method sets the loading flag and sends the caller's map to its endpoint; the
     * outcome arrives as a Boolean in commitResult.
     */
    public void commitReHandler(Map<String, Object> map) {
        loadStatus.setValue(true);
        Observable<ResponseResult> observable = apiService.commitReHandleInfo(map);
        commitInfo(observable);
    }

    /**
     * Submits verification data; shares commitResult with the other four commit calls.
     */
    public void commitVerify(Map<String, Object> map) {
        loadStatus.setValue(true);
        Observable<ResponseResult> observable = apiService.commitVerifyInfo(map);
        commitInfo(observable);
    }

    /**
     * Submits handling data through the shared commitInfo path.
     */
    public void commitHandle(Map<String, Object> map) {
        loadStatus.setValue(true);
        Observable<ResponseResult> observable = apiService.commitHandleInfo(map);
        commitInfo(observable);
    }

    /**
     * Submits superior-faction data through the shared commitInfo path.
     */
    public void commitsuperiorFaction(Map<String, Object> map) {
        loadStatus.setValue(true);
        Observable<ResponseResult> observable = apiService.commitsuperiorFaction(map);
        commitInfo(observable);
    }

    /**
     * Submits check data through the shared commitInfo path.
     */
    public void commitCheck(Map<String, Object> map) {
        loadStatus.setValue(true);
        Observable<ResponseResult> observable = apiService.commitCheckInfo(map);
        commitInfo(observable);
    }

    /**
     * Because all five commit calls write to the same commitResult, an observer sees the outcome
     * of whichever commit finished last, not of a particular one.
     */
    private void commitInfo(Observable<ResponseResult> observable) {
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseResult caseBean) {
                        // The literal is the receiver, so a null status counts as failure instead
                        // of throwing; a status of "success" gives true, and any other value, for
                        // example "fail", gives false.
                        if ("success".equals(caseBean.getStatus())) {
                            commitResult.setValue(true);
                        } else {
                            commitResult.setValue(false);
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or conversion failure is reported as false, the same value as
                        // a non-success status, so observers cannot tell the two apart.
                        Log.e(TAG, " 提交失败 ： " + e.getMessage());
                        // Publishing false before clearing the loading flag means a failed commit
                        // still delivers a result to observers, not just a hidden spinner.
                        commitResult.setValue(false);
                        loadStatus.setValue(false);
                    }

                    @Override
                    public void onComplete() {
                        loadStatus.setValue(false);
                    }
                });
    }

    /**
     * Sends a sign request for the case and publishes true to signResult only when the response
     * status is "success".
     */
    public void signCase(String caseId) {
        loadStatus.setValue(true);
        apiService.signCase(caseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseResult caseBean) {
                        if ("success".equals(caseBean.getStatus())) {
                            signResult.setValue(true);
                        } else {
                            signResult.setValue(false);
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged and reported as false in signResult, matching a
                        // non-success status.
                        Log.e(TAG, " 提交失败 ： " + e.getMessage());
                        signResult.setValue(false);
                        loadStatus.setValue(false);
                    }

                    @Override
                    public void onComplete() {
                        loadStatus.setValue(false);
                    }
                });
    }

    /**
     * Asks the server about signing for one case, workflow and activity; the Boolean published to
     * checkSignResult is true exactly when the response holds a non-null WorkflowNodeSignRecord.
     */
    public void checkIfNeedSign(String caseId, String workflowId, String activityId) {
        loadStatus.setValue(true);
        apiService.checkIfNeedSign(caseId, workflowId, activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SignCaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SignCaseBean caseBean) {
                        // A null bean and a bean without a record both give false, so observers
                        // receive a value on every successful response.
                        if (caseBean != null && caseBean.getWorkflowNodeSignRecord() != null) {
                            checkSignResult.setValue(true);
                        } else {
                            checkSignResult.setValue(false);
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, " 提交失败 ： " + e.getMessage());
                        // A failed request also gives false, the same value as a response without
                        // a record.
                        checkSignResult.setValue(false);
                        loadStatus.setValue(false);
                    }

                    @Override
                    public void onComplete() {
                        loadStatus.setValue(false);
                    }
                });
    }

    /**
     * Loads the list of DisposalentityBean entries for a code and publishes it to userListResult.
     */
    public void getUserList(String code) {
        loadStatus.setValue(true);
        apiService.getDisposalentity(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DisposalentityBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<DisposalentityBean> userListResult) {
                        // The parameter shadows the field of the same name, which is why the field
                        // is reached through CaseDetailRepository.this.
                        if (userListResult != null) {
                            CaseDetailRepository.this.userListResult.setValue(userListResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, " 提交失败 ： " + e.getMessage());
                        // On failure an empty list is published so observers always receive a
                        // list; an empty list from the server looks the same.
                        CaseDetailRepository.this.userListResult.setValue(new ArrayList<>());
                        loadStatus.setValue(false);
                    }

                    @Override
                    public void onComplete() {
                        loadStatus.setValue(false);
                    }
                });
    }

    /**
     * Returns the holder itself rather than a read-only view, so callers can also write to it.
     */
    public MutableLiveData<CaseDetailInfoBean> getInfoLiveData() {
        return infoLiveData;
    }

    /**
     * Emits true or false once per finished commit request, whichever of the five it was.
     */
    public MutableLiveData<Boolean> getCommitResult() {
        return commitResult;
    }

    public MutableLiveData<CheckDetialBean> getCheckDetailLiveData() {
        return checkDetailLiveData;
    }

    /**
     * Emits the outcome of signCase: true only for a "success" status.
     */
    public MutableLiveData<Boolean> getSignCaseLiveData() {
        return signResult;
    }


    /**
     * Emits whether the last checkIfNeedSign response carried a sign record, false on errors.
     */
    public MutableLiveData<Boolean> getIfNeedSignResult() {
        return checkSignResult;
    }

    /**
     * Emits the user list from getUserList, or an empty list after a failed request.
     */
    public MutableLiveData<List<DisposalentityBean>> getUserListLiveData() {
        return userListResult;
    }

    /**
     * Emits the combined VerifyDetailBean built by getVerDetailInfo once both embedded JSON
     * strings have parsed.
     */
    public MutableLiveData<VerifyDetailBean> getVerifyDetailBeanMutableLiveData() {
        return verifyDetailBeanMutableLiveData;
    }
}
