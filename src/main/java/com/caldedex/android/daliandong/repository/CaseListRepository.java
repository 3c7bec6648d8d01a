/*
 * Fetches case-related lists and records from ApiService and publishes each result to its own
 * MutableLiveData, which callers get through the getters and observe. Each request method follows
 * one pattern: set the shared loading flag to true, deliver results on the Android main thread,
 * publish the body only when a validity check passes, and clear the flag in onError or onComplete.
 * The loading flag is supplied by the caller and shared by all requests, so when two requests
 * overlap, the first to finish clears the flag while the other is still running.
 * getSuperiorFactionList is the one request that leaves the flag untouched.
 */
package com.caldedex.android.daliandong.repository;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldedex.android.daliandong.network.RxRequestHelper;
import com.caldedex.android.daliandong.network.func.ResponseResult;
import com.caldedex.android.daliandong.network.func.ResponseTransformer;
import com.caldedex.android.daliandong.network.service.ApiService;
import com.caldedex.android.daliandong.network.vo.CaseListBean;
import com.caldedex.android.daliandong.network.vo.HandleListBean;
import com.caldedex.android.daliandong.network.vo.TempListBean;
import com.caldedex.android.daliandong.network.vo.TempStoreDetailBean;
import com.caldedex.android.daliandong.network.vo.VerifyListBean;
import com.caldedex.android.daliandong.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Holds one LiveData per kind of result. Each getter returns the same instance for the
 * repository's lifetime, so observers attached before a request still receive its result.
 */
public class CaseListRepository {

    private static final String TAG = "CaseListRepository";

    /**
     * Obtained once in the constructor from the RxRequestHelper singleton and reused by every
     * request.
     */
    private ApiService apiService;

    /**
     * Caller-owned flag. It is true while a request started here is in flight and is reset to
     * false on error or completion, whether or not anything was published.
     */
    private MutableLiveData<Boolean> loadingStatus;
    private MutableLiveData<CaseListBean> reHandleListBeanLiveData;
    private MutableLiveData<VerifyListBean> verifyBeanLiveData;
    private MutableLiveData<HandleListBean> handleBeanLiveData;
    private MutableLiveData<CaseListBean> checkBeanLiveData;
    /**
     * Written by both queryCaseList and querySelfCaseList, so an observer sees whichever query
     * finished last and cannot tell from the value which one produced it.
     */
    private MutableLiveData<CaseListBean> caseListBeanLiveData;
    /**
     * Carries the outcome of deleteTemp: true only for a "success" status, and false for any other
     * status or for a request error.
     */
    private MutableLiveData<Boolean> tempDeleteLiveData;
    private MutableLiveData<HandleListBean> superiorFactionLiveData;
    private MutableLiveData<TempListBean> tempBeanLiveData;

    private MutableLiveData<TempStoreDetailBean> tempStoreDetailBeanMutableLiveData;

    /**
     * The status argument is cast to MutableLiveData<Boolean>, so it must be that type or
     * construction fails with ClassCastException. Every result LiveData is created here, so the
     * getters never return null.
     */
    public CaseListRepository(LiveData status) {
        this.loadingStatus = (MutableLiveData<Boolean>) status;
        apiService = RxRequestHelper.getInstance().getRxWebService();
        reHandleListBeanLiveData = new MutableLiveData<>();
        verifyBeanLiveData = new MutableLiveData<>();
        handleBeanLiveData = new MutableLiveData<>();
        checkBeanLiveData = new MutableLiveData<>();
        caseListBeanLiveData = new MutableLiveData<>();
        tempDeleteLiveData = new MutableLiveData<>();
        superiorFactionLiveData=new MutableLiveData<>();
        tempBeanLiveData =new MutableLiveData<>();
        tempStoreDetailBeanMutableLiveData = new MutableLiveData<>();
    }


    /**
     * 重新处理
     *
     * @param params
     */
    public void getReHandleList(Map<String, Object> params) {
        // setValue is synchronous, and LiveData only allows it on the main thread, so every
        // request method that sets the flag must be called from the main thread.
        loadingStatus.setValue(true);
        // The call runs on the IO scheduler and its results are moved to the main thread. That
        // move is required because the callbacks use setValue rather than postValue.
        apiService.getReHandleList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CaseListBean>() {
                    // The Disposable is not stored, so nothing here can cancel the request; it
                    // runs until it errors or completes.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CaseListBean caseListBean) {
                        // A missing pager is treated as a failed response: nothing is published
                        // and a toast is shown. Among these request methods, only this one toasts.
                        // The loading flag is still cleared later by onComplete.
                        if (caseListBean.getPager() != null) {
                            Log.e(TAG, " 重新处理列表获取成功 ： ");
                            reHandleListBeanLiveData.setValue(caseListBean);
                        } else {
                            Log.e(TAG, " 重新处理列表获取失败 ： ");
                            ToastUtils.showLong("数据请求失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, " 重新处理列表获取失败 ： " + e.getMessage());
                        // The flag must be cleared here because onComplete is not called after
                        // onError.
                        loadingStatus.setValue(false);
                    }

                    // On success onComplete follows onNext, so the flag turns false only after the
                    // new list has been published.
                    @Override
                    public void onComplete() {
                        loadingStatus.setValue(false);
                    }
                });
    }

    /**
     * 核实列表
     *
     * @param params
     */
    public void getVerifyList(Map<String, Object> params) {
        loadingStatus.setValue(true);
        apiService.getVerifyList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VerifyListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(VerifyListBean caseListBean) {
                        // Only a non-null list is published; otherwise verifyBeanLiveData keeps
                        // whatever value it held before.
                        if (caseListBean.getList() != null) {
                            Log.e(TAG, " 核实列表获取成功 ： ");
                            verifyBeanLiveData.setValue(caseListBean);
                        } else {
                            Log.e(TAG, " 核实列表获取成功 ： ");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.e(TAG, " 核实列表获取失败 ： " + e.getMessage());
                        loadingStatus.setValue(false);
                    }

                    @Override
                    public void onComplete() {
                        loadingStatus.setValue(false);
                    }
                });
    }

    /**
     * 处理列表
     *
     * @param params
     */
    public void getHandleList(Map<String, Object> params) {
        loadingStatus.setValue(true);
        // Unlike most calls here, this one has no subscribeOn. The stream passes through
        // ResponseTransformer, after which it emits HandleListBean, the type this observer
        // expects.
        apiService.getHandleList(params)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HandleListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HandleListBean result) {
                        // A null result leaves handleBeanLiveData unchanged, so observers see no
                        // update for an empty response.
                        if (result.getResult() != null) {
                            Log.e(TAG, " 处理列表获取成功 ： ");
                            handleBeanLiveData.setValue(result);
                        } else {
                            Log.e(TAG, " 处理列表获取失败 ： ");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingStatus.setValue(false);

                        Log.e(TAG, " 处理列表获取失败 ： ");
                    }

                    @Override
                    public void onComplete() {
                        loadingStatus.setValue(false);
                    }
                });
    }

    /**
     * 核查列表
     *
     * @param params
     */
    public void getCheckList(Map<String, Object> params) {
        loadingStatus.setValue(true);
        apiService.getCheckList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CaseListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CaseListBean caseListBean) {
                        // Same pager check as the re-handle list, but a failure here is only
                        // logged, with no toast.
                        if (caseListBean.getPager() != null) {
                            Log.e(TAG, " 核查列表获取成功 ： ");
                            checkBeanLiveData.setValue(caseListBean);
                        } else {
                            Log.e(TAG, " 核查列表获取失败 ： ");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingStatus.setValue(false);
                        Log.e(TAG, " 核查列表获取失败 ： " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        loadingStatus.setValue(false);
                    }
                });
    }

    // 暂存
    public void getTempList(Map<String, Object> params){
        loadingStatus.setValue(true);
        apiService.getTempStoreList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TempListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TempListBean caseListBean) {
                        // The first-page flag is logged before validation, so it appears in the
                        // log even when the pager is missing and nothing is published.
                        Log.e(TAG, " caseListBean.isIsFirstPager() : " + caseListBean.isIsFirstPager());
                        if (caseListBean.getPager() != null) {
                            Log.e(TAG, " 重新暂存列表获取成功 ： ");
                            tempBeanLiveData.setValue(caseListBean);
                        } else {
                            Log.e(TAG, " 重新暂存列表获取失败 ： ");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingStatus.setValue(false);
                        Log.e(TAG, " 重新暂存列表获取失败 ： ");
                    }

                    @Override
                    public void onComplete() {
                        loadingStatus.setValue(false);
                    }
                });
    }

    // 获取暂存详情
    public void getTempDetailInfo(String id){
        loadingStatus.setValue(true);
        // Fetches one temporarily stored record by id. The result is published only when isSuccess
        // is true, so a failed lookup is silent apart from the loading flag returning to false.
        apiService.getTempDetailInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TempStoreDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TempStoreDetailBean storeDetailBean) {
                        if (storeDetailBean.isSuccess()){
                            tempStoreDetailBeanMutableLiveData.setValue(storeDetailBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingStatus.setValue(false);
                    }

                    @Override
                    public void onComplete() {
                        loadingStatus.setValue(false);
                    }
                });

    }

    public MutableLiveData<TempStoreDetailBean> getTempStoreDetailBeanMutableLiveData() {
        return tempStoreDetailBeanMutableLiveData;
    }

    //获取上级处置反馈列表
    public void getSuperiorFactionList(Map<String, Object> params) {
        // Does not touch the loading flag, so neither starting nor failing changes the shared
        // progress state. Results go to superiorFactionLiveData, which is kept separate from
        // getHandleList's LiveData although both carry HandleListBean.
        apiService.getSuperiorFactionList(params)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HandleListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HandleListBean result) {
                        if (result.getResult() != null) {
                            Log.e(TAG, " 处理列表获取成功 ： ");
                            superiorFactionLiveData.setValue(result);
                        } else {
                            Log.e(TAG, " 处理列表获取失败 ： ");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, " 处理列表获取失败 ： ");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Differs from querySelfCaseList only in the ApiService endpoint called; both publish into
     * caseListBeanLiveData.
     */
    public void queryCaseList(Map<String, Object> params){
        loadingStatus.setValue(true);
        apiService.queryCaseList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CaseListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CaseListBean caseListBean) {
                        if (caseListBean.getPager() != null) {
                            Log.e(TAG, " 案件查询成功 ： ");
                            caseListBeanLiveData.setValue(caseListBean);
                        } else {
                            Log.e(TAG, " 案件查询失败 ： ");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, " 案件查询失败 ： ");
                        loadingStatus.setValue(false);

                    }

                    @Override
                    public void onComplete() {
                        loadingStatus.setValue(false);
                    }
                });
    }

    public void querySelfCaseList(Map<String, Object> params){
        loadingStatus.setValue(true);
        apiService.querySelfCaseList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CaseListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CaseListBean caseListBean) {
                        if (caseListBean.getPager() != null) {
                            Log.e(TAG, " 案件查询成功 ： ");
                            caseListBeanLiveData.setValue(caseListBean);
                        } else {
                            Log.e(TAG, " 案件查询失败 ： ");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, " 案件查询失败 ： ");
                        loadingStatus.setValue(false);

                    }

                    @Override
                    public void onComplete() {
                        loadingStatus.setValue(false);
                    }
                });
    }

    public void deleteTemp(String id){
        loadingStatus.setValue(true);
        // Sends the id to deleteTempAfterCommit and reports the outcome only through
        // tempDeleteLiveData as a Boolean.
        apiService.deleteTempAfterCommit(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseResult result) {
                        // "success" is the receiver of equals, so a null status gives false
                        // instead of throwing. Any status other than exactly "success" publishes
                        // false.
                        if ("success".equals(result.getStatus())) {
                            tempDeleteLiveData.setValue(true);
                        } else {
                            tempDeleteLiveData.setValue(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, " onError : ");
                        e.printStackTrace();
                        // A failed request also publishes false, so observers see the same value
                        // for a rejected delete and for a network error.
                        tempDeleteLiveData.setValue(false);
                        loadingStatus.setValue(false);
                    }

                    @Override
                    public void onComplete() {
                        loadingStatus.setValue(false);
                    }
                });
    }


    /**
     * The getters return the repository's own MutableLiveData instances, not read-only views, so
     * callers can set values on them as well as observe them.
     */
    public MutableLiveData<CaseListBean> getReHandleListBeanLiveData() {
        return reHandleListBeanLiveData;
    }

    public MutableLiveData<VerifyListBean> getVerifyBeanLiveData() {
        return verifyBeanLiveData;
    }

    public MutableLiveData<HandleListBean> getHandleBeanLiveData() {
        return handleBeanLiveData;
    }

    public MutableLiveData<CaseListBean> getCheckBeanLiveData() {
        return checkBeanLiveData;
    }

    public MutableLiveData<CaseListBean> getCaseListBeanLiveData() {
        return caseListBeanLiveData;
    }

    public MutableLiveData<HandleListBean> getSuperiorFactionLiveData() {
        return superiorFactionLiveData;
    }

    public MutableLiveData<Boolean> getTempDeleteLiveData() {
        return tempDeleteLiveData;
    }

    public MutableLiveData<TempListBean> getTempBeanLiveData() {
        return tempBeanLiveData;
    }
}
