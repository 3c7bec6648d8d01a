/*
 * Sends the "my quick functions" requests (save a whole list, add one entry, fetch the icon set,
 * delete one entry) through ApiService and reports each outcome through its own LiveData. A
 * loading flag supplied by the caller is shared by all four requests. It is set to true before
 * each request starts and set back to false in onError or onComplete. Each request runs on the io
 * scheduler and delivers its callbacks on the Android main thread, so every setValue happens
 * there. The public methods must also be called on the main thread, because they set the loading
 * flag synchronously before subscribing.
 */
package com.caldedex.android.daliandong.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldedex.android.daliandong.network.RxRequestHelper;
import com.caldedex.android.daliandong.network.service.ApiService;
import com.caldedex.android.daliandong.network.vo.BaseResponseBean;
import com.caldedex.android.daliandong.network.vo.IconBean;
import com.caldedex.android.daliandong.network.vo.SaveEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * One instance may have several requests in flight at once, and they all share loadStatus, so the
 * first one to finish clears the flag while the others are still running.
 */
public class MineQuickRepository {

    private static final String TAG = "MineQuickRepository";
    //获取app状态
    private MutableLiveData<Boolean> loadStatus;
    //添加快捷功能
    private MutableLiveData<Boolean> addReportLiveData;
    private ApiService apiService;
    /**
     * Holds the last non-null icon set received; it is never reset, so a failed fetch leaves the
     * previous value in place.
     */
    private MutableLiveData<IconBean> getIconLiveData;
    //全部保存快捷报事 到我在首页
    private MutableLiveData<Boolean> getSaveListLiveData;
    private MutableLiveData<Boolean> getDeleteLiveData;

    /**
     * The argument must really be a MutableLiveData, or the cast below throws ClassCastException;
     * because the caller keeps the same object, it sees every loading change made here.
     */
    public MineQuickRepository(LiveData with) {
        this.loadStatus = (MutableLiveData<Boolean>) with;

        // The service is fetched once per repository and reused by every request below.
        apiService = RxRequestHelper.getInstance().getRxWebService();
        this.addReportLiveData = new MutableLiveData<>();
        this.getIconLiveData = new MutableLiveData<>();
        this.getSaveListLiveData = new MutableLiveData<>();
        this.getDeleteLiveData = new MutableLiveData<>();

    }

    /**
     * 全部保存到首页
     */
    public void saveToFirstPage(List<SaveEntity> saveEntityList) {
        // setValue is used rather than postValue, so this call must come from the main thread.
        loadStatus.setValue(true);
        // subscribeOn moves the network call off the main thread, and observeOn brings the
        // callbacks back so LiveData can be set directly.
        apiService.saveCustomReportList(saveEntityList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponseBean baseResponseBean) {
                        // Only the exact string "true" counts as success; any other status, such
                        // as "false" or "1", posts false.
                        if (baseResponseBean.status.equals("true")) {
                            getSaveListLiveData.setValue(true);
                        } else {
                            getSaveListLiveData.setValue(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the loading flag is cleared and getSaveListLiveData is set to
                        // false, so observers see a failed request.
                        getSaveListLiveData.setValue(false);
                        loadStatus.setValue(false);
                    }

                    @Override
                    public void onComplete() {
                        // For a successful response, onNext posts the result first and onComplete
                        // then clears the loading flag.
                        loadStatus.setValue(false);
                    }
                });
    }

    /**
     * 添加快捷功能
     */
    public void addQuickReport(Map<String, Object> addRHashMap) {
        // Follows the same flag and threading pattern as saveToFirstPage; the map is passed to the
        // service unchanged.
        loadStatus.setValue(true);
        apiService.saveCustomReport(addRHashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponseBean baseResponseBean) {
                        if (baseResponseBean.status.equals("true")) {
                            // addReportLiveData receives true only when the status is "true", and
                            // false for any other status or a network error.
                            addReportLiveData.setValue(true);
                        } else {
                            addReportLiveData.setValue(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        addReportLiveData.setValue(false);
                        loadStatus.setValue(false);
                    }

                    @Override
                    public void onComplete() {
                        loadStatus.setValue(false);
                    }
                });
    }

    /**
     * Returns the same instance every time, so observers added once keep receiving later results.
     */
    public MutableLiveData<Boolean> getAddReportLiveData() {
        return this.addReportLiveData;
    }

    /**
     * Unlike the other requests, this one posts no failure value; observers of getIconLiveData see
     * only successful, non-null responses.
     */
    public void getIcons() {
        loadStatus.setValue(true);
        apiService.getIcons().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IconBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IconBean iconBean) {
                        // A null bean is skipped, so observers keep whatever icon set they had
                        // before.
                        if (iconBean != null) {
                            getIconLiveData.setValue(iconBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the loading flag is cleared here, and getIconLiveData stays
                        // unchanged.
                        loadStatus.setValue(false);
                    }

                    @Override
                    public void onComplete() {
                        loadStatus.setValue(false);
                    }
                });
    }

    public void deleteQuickReport(String customReportId) {

        // The outcome goes to getDeleteLiveData as true or false; a failed request reports
        // false.
        loadStatus.setValue(true);
        apiService.deleteCustomReport(customReportId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponseBean baseResponseBean) {
                        // As with the other requests, only status "true" posts true to
                        // getDeleteLiveData.
                        if (baseResponseBean.status.equals("true")) {
                            getDeleteLiveData.setValue(true);
                        } else {
                            getDeleteLiveData.setValue(false);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getDeleteLiveData.setValue(false);
                        loadStatus.setValue(false);
                    }

                    @Override
                    public void onComplete() {
                        loadStatus.setValue(false);
                    }
                });

    }

    /**
     * These getters return the same LiveData objects that the request callbacks write to, so a
     * screen can observe them before it starts a request.
     */
    public MutableLiveData<IconBean> getIconLiveData() {
        return getIconLiveData;
    }

    public MutableLiveData<Boolean> getSaveListLiveData() {
        return getSaveListLiveData;
    }

    public MutableLiveData<Boolean> getDeleteQuickReportLiveData() {
        return getDeleteLiveData;
    }
}
