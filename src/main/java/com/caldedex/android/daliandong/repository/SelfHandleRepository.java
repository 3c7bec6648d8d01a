/*
 * Sends a save, a temporary save and a delete-after-commit request, each subscribed on the io
 * scheduler and observed on the main thread. Each outcome is published as a Boolean into its own
 * LiveData, which callers observe through the getters at the end. Only save drives the
 * loadingStatus LiveData handed in by the caller, setting it true before the request and false
 * once the stream completes or fails.
 */
package com.caldedex.android.daliandong.repository;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldedex.android.daliandong.ContextHelper;
import com.caldedex.android.daliandong.network.RxRequestHelper;
import com.caldedex.android.daliandong.network.func.ResponseResult;
import com.caldedex.android.daliandong.network.service.ApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SelfHandleRepository {

    private static final String TAG = "SelfHandleRepository";

    /**
     * Holds true or false for each save response, and false when the request itself fails.
     */
    private MutableLiveData<Boolean> savedLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> savedTempLiveData = new MutableLiveData<>();
    /**
     * Supplied by the caller and shared with it; in this class only save sets it.
     */
    private MutableLiveData<Boolean> loadingStatus;
    private MutableLiveData<Boolean> deleteTemp = new MutableLiveData<>();

    private ApiService apiService;

    /**
     * The given LiveData is cast to MutableLiveData, so the caller must pass one, or construction
     * throws ClassCastException.
     */
    public SelfHandleRepository(LiveData loadingStatus) {
        this.loadingStatus = (MutableLiveData<Boolean>) loadingStatus;
        this.apiService = RxRequestHelper.getInstance().getRxWebService();
    }

    /**
     * setValue must run on the main thread, so save must be called there; loadingStatus goes true
     * here and back to false in onError or onComplete, whichever ends the stream.
     */
    public void save(Map<String, Object> map, String patrolId) {

        loadingStatus.setValue(true);

        apiService.save(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseResult>() {

                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(ResponseResult responseResult) {
                        Log.e(TAG, " 保存结果 ： " + responseResult.getMessage() + " 返回数据 ： " + responseResult.getData() + "    http://server.example:8082/nmp/work/case/collection/save.do?" + map);
                        // A status other than success publishes false, and the id map is touched
                        // only on success.
                        if ("success".equals(responseResult.getStatus())) {
                            savedLiveData.setValue(true);
                            // When a patrolId is given, the id returned by the server is stored
                            // under that key in ContextHelper's map. The cast assumes getData is a
                            // String on success.
                            if (null!=patrolId){
                                ContextHelper.getMap().put(patrolId,(String)responseResult.getData());
                            }
                        }else {
                            savedLiveData.setValue(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        savedLiveData.setValue(false);
                        loadingStatus.setValue(false);
                        Log.e(TAG, " 保存失败 ： " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Loading is cleared here rather than in onNext, so it stays on until the
                        // stream has finished.
                        loadingStatus.setValue(false);
                    }
                });
    }

    /**
     * Reports only through savedTempLiveData and leaves loadingStatus untouched; a failed request
     * also publishes false.
     */
    public void saveTemp( Map<String,Object> params){

        apiService.saveTemp(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseResult>() {
                               @Override
                               public void onSubscribe(Disposable d) {

                               }

                               @Override
                               public void onNext(ResponseResult responseResult) {
                                   Log.e(TAG, " 保存结果 ： " + responseResult.getMessage());
                                   if ("success".equals(responseResult.getStatus())) {
                                       savedTempLiveData.setValue(true);
                                   }else {
                                       savedTempLiveData.setValue(false);
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   savedTempLiveData.setValue(false);
                                   Log.e(TAG, " 保存失败 ： " + e.getMessage());
                               }

                               @Override
                               public void onComplete() {

                               }
                           }
                );

    }

    /**
     * Publishes true to deleteTemp only when the response status is success, and false for any
     * other status.
     */
    public void deleteTempAfterCommit(String id ){

        apiService.deleteTempAfterCommit(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseResult responseResult) {
                        if ("success".equals(responseResult.getStatus())) {
                            deleteTemp.setValue(true);
                        }else {
                            deleteTemp.setValue(false);
                        }
                    }

                    // A failed request publishes false, as a refused delete does.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG," onError : ");
                        e.printStackTrace();
                        deleteTemp.setValue(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * The getters hand out the mutable instances themselves, so whoever holds one can also set its
     * value.
     */
    public MutableLiveData<Boolean> getSavedLiveData() {
        return savedLiveData;
    }

    public MutableLiveData<Boolean> getSavedTempLiveData(){
        return savedTempLiveData;
    }

    public MutableLiveData<Boolean> getDeleteDataAfterCommit() {
        return deleteTemp;
    }

}
