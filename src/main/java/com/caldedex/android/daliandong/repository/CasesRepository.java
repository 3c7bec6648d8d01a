/*
 * Loads streets, the communities for a street id, the grids for a community id, attribute codes,
 * case categories for a parent id, and an unread count, publishing each to its own
 * MutableLiveData. Each request passes through ResponseTransformer, is observed on the Android
 * main thread, and writes the emitted value straight into its LiveData; only getUnreadCount checks
 * for null first. All requests except getUnreadCount set the caller-supplied loading flag to true
 * first and clear it in onError or onComplete. Because that flag is shared, overlapping requests
 * can turn it false while another is still pending.
 */
package com.caldedex.android.daliandong.repository;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldedex.android.daliandong.network.RxRequestHelper;
import com.caldedex.android.daliandong.network.func.ResponseTransformer;
import com.caldedex.android.daliandong.network.service.ApiService;
import com.caldedex.android.daliandong.network.vo.CaseAttrBean;
import com.caldedex.android.daliandong.network.vo.CaseCategoryBean;
import com.caldedex.android.daliandong.network.vo.CaseCommunityBean;
import com.caldedex.android.daliandong.network.vo.CaseGridBean;
import com.caldedex.android.daliandong.network.vo.CaseStreetBean;
import com.caldedex.android.daliandong.network.vo.UnreadCountBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 数据仓库层 ， 用来包装下级数据访问
 */
public class CasesRepository {

    private static final String TAG = "--CasesRepository--";

    /**
     * Initialized at its declaration from the RxRequestHelper singleton, which runs before the
     * constructor body; it is package-private rather than private.
     */
    ApiService apiService = RxRequestHelper.getInstance().getRxWebService();

    /**
     * Caller-owned flag. The constructor casts it, so the LiveData passed in must be a
     * MutableLiveData<Boolean> or construction fails with ClassCastException.
     */
    private MutableLiveData<Boolean> loadStatus;

    private MutableLiveData<List<CaseStreetBean>> streetLiveData;
    private MutableLiveData<List<CaseCommunityBean>> commuLiveData;
    private MutableLiveData<List<CaseGridBean>> gridLiveData;
    private MutableLiveData<List<CaseAttrBean>> attrLiveData;
    private MutableLiveData<List<CaseCategoryBean>> categoryLiveData;
    private MutableLiveData<UnreadCountBean> unreadCountLiveData;

    /**
     * All result LiveData are created here and never replaced, so observers can attach before any
     * request is made.
     */
    public CasesRepository(LiveData loadStatus) {
        this.loadStatus = (MutableLiveData<Boolean>) loadStatus;
        streetLiveData = new MutableLiveData<>();
        commuLiveData = new MutableLiveData<>();
        gridLiveData = new MutableLiveData<>();
        attrLiveData = new MutableLiveData<>();
        categoryLiveData = new MutableLiveData<>();
        unreadCountLiveData = new MutableLiveData<>();
    }

    public void loadCasesInfo() {

    }

    /**
     * 获取所有街道
     */
    public void getStreets() {
        // Must be called on the main thread because setValue runs synchronously here, before the
        // request is subscribed.
        loadStatus.setValue(true);
        // No subscribeOn is applied. After ResponseTransformer the stream emits
        // List<CaseStreetBean>, and it is observed on the main thread so that setValue is allowed
        // in the callbacks.
        apiService.queryStreet().compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CaseStreetBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<CaseStreetBean> caseStreetBeans) {
                        // The list must be non-null, because size() is called on it before it is
                        // published.
                        Log.e(TAG, " caseStreetBeans : " + caseStreetBeans.size());
                        streetLiveData.setValue(caseStreetBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, " onError : ");
                        // The flag is cleared here because onError ends the stream and onComplete
                        // will not follow it.
                        loadStatus.setValue(false);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        loadStatus.setValue(false);
                    }
                });
    }

    /**
     * 根据街道id 获取社区列表
     *
     * @param streetId
     */
    public void queryComminity(String streetId) {
        loadStatus.setValue(true);
        apiService.queryComminity(streetId).compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CaseCommunityBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<CaseCommunityBean> caseCommunityBeans) {
                        // Publishes whatever list arrives, including an empty one, replacing any
                        // list published earlier.
                        commuLiveData.setValue(caseCommunityBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, " onError : ");
                        loadStatus.setValue(false);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        loadStatus.setValue(false);
                    }
                });
    }

    /**
     * 根据社区id 获取网格列表
     *
     * @param communityId
     */
    public void getGrid(String communityId) {
        loadStatus.setValue(true);
        apiService.queryGrid(communityId)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CaseGridBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<CaseGridBean> caseGridBeans) {
                        // Grids for each new community id replace the previous list, so observers
                        // only ever hold the latest request's grids.
                        gridLiveData.setValue(caseGridBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, " onError : ");
                        loadStatus.setValue(false);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        loadStatus.setValue(false);
                    }
                });
    }

    /**
     * 获取属性列表
     */
    public void getAttribute() {
        loadStatus.setValue(true);
        apiService.queryCode()
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CaseAttrBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<CaseAttrBean> caseAttrBeans) {
                        attrLiveData.setValue(caseAttrBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, " onError : ");
                        loadStatus.setValue(false);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        loadStatus.setValue(false);
                    }
                });
    }

    /**
     * 获取案件类别列表
     */
    public void getCaseCategory(String parentId) {
        // parentId is passed to queryCaseCategory unchanged. Each call replaces the category list
        // that observers see, whatever parent it was for.
        loadStatus.setValue(true);
        apiService.queryCaseCategory(parentId)
                .compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CaseCategoryBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<CaseCategoryBean> caseCategoryBeans) {
                        categoryLiveData.setValue(caseCategoryBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, " onError : ");
                        loadStatus.setValue(false);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        loadStatus.setValue(false);
                    }
                });
    }

    /**
     * Unlike the other requests, this one leaves the loading flag alone and on error only logs. A
     * failure therefore leaves unreadCountLiveData at its last value.
     */
    public void getUnreadCount() {
        apiService.getUnreadCount().compose(new ResponseTransformer<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UnreadCountBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UnreadCountBean unreadCountBean) {
                       if (unreadCountBean != null){
                            unreadCountLiveData.setValue(unreadCountBean);
                       }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, " onError : ");
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The getters return the mutable instances themselves, so callers can write to them as well as
     * observe them.
     */
    public MutableLiveData<List<CaseStreetBean>> getStreetLiveData() {
        return streetLiveData;
    }

    public MutableLiveData<List<CaseCommunityBean>> getCommuLiveData() {
        return commuLiveData;
    }

    public MutableLiveData<List<CaseGridBean>> getGridLiveData() {
        return gridLiveData;
    }

    public MutableLiveData<List<CaseAttrBean>> getAttrLiveData() {
        return attrLiveData;
    }

    public MutableLiveData<List<CaseCategoryBean>> getCategoryLiveData() {
        return categoryLiveData;
    }

    public MutableLiveData<UnreadCountBean> getUnreadCountLiveData() {
        return unreadCountLiveData;
    }
}
