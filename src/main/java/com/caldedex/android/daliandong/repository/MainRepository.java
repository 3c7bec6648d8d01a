/*
 * Fetches task-progress statistics, the report template list, app update info and per-user process
 * details through ApiService. Each call runs on the io scheduler and delivers its result on the
 * main thread into a LiveData field that callers read through a getter. Every response is checked
 * against its own success flag, and only successful payloads are published. Failed responses and
 * errors are logged or ignored, which leaves the previous LiveData value in place.
 */
package com.caldedex.android.daliandong.repository;

import android.graphics.Color;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldedex.android.daliandong.network.RxRequestHelper;
import com.caldedex.android.daliandong.network.service.ApiService;
import com.caldedex.android.daliandong.network.service.ApiServiceNew;
import com.caldedex.android.daliandong.network.vo.ProgressListBean;
import com.caldedex.android.daliandong.network.vo.TaskProgressBeanNew;
import com.caldedex.android.daliandong.network.vo.TemplateBean;
import com.caldedex.android.daliandong.network.vo.UpdateInfoBean;
import com.caldedex.android.daliandong.network.vo.UserSelectBean;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MainRepository {

    private static final String TAG = "MainRepository";


    private MutableLiveData<Boolean> mLoadingLiveData;

    private ApiService apiService;
    private ApiServiceNew apiServiceNew;


    /**
     * Six progress rows, day to year, built from the first data record of a successful progress
     * response.
     */
    private MutableLiveData<List<ProgressListBean>> progressLiveData;
    private MutableLiveData<TemplateBean> listMutableLiveData;
    private MutableLiveData<UserSelectBean> lstProcessDetailLiveData;
    private MutableLiveData<UpdateInfoBean.DBean> appInfoLiveData;


    public MainRepository(MutableLiveData<Boolean> mLoadingLiveData) {
        this.mLoadingLiveData = mLoadingLiveData;
        progressLiveData = new MutableLiveData<>();
        listMutableLiveData = new MutableLiveData<>();
        lstProcessDetailLiveData = new MutableLiveData<>();
        appInfoLiveData = new MutableLiveData<>();
        apiService = RxRequestHelper.getInstance().getRxWebService();
        apiServiceNew = RxRequestHelper.getInstance().getRxWebServiceNew();

    }


    /**
     * Requests progress for userId and turns the response into display rows before it reaches the
     * main thread.
     */
    public void getTaskProgress(String userId, String date){
        apiService.getTaskProgress(userId)
                .subscribeOn(Schedulers.io())   //获取数据在io线程
                .map(new Function<TaskProgressBeanNew, List<ProgressListBean>>() {
                    @Override
                    public List<ProgressListBean> apply(TaskProgressBeanNew tpbn) throws Exception {
                        // Only the first data element is used. A failed or empty response makes
                        // the mapper return null, which RxJava 2 turns into a NullPointerException
                        // delivered to onError, so nothing is published.
                        if(tpbn.isSuccess()&& tpbn.getData()!=null &&tpbn.getData().size()>0){
                            return parseTastProgressData(tpbn.getData().get(0));
                        }
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ProgressListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<ProgressListBean> s) {
                        if(s!=null) {
                            progressLiveData.setValue(s);
                        }else {
                            Log.e(TAG , " 获取任务统计失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG , " 获取任务统计失败 ： " +e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The row order is fixed: day, week, month, quarter, half-year, year. Each row pairs a total
     * with a done count and a color parsed from a hex string. For example, a day total of 10 with
     * 4 done gives the first row ("日任务进度", 10, 4, color #40d9d9).
     */
    private List<ProgressListBean> parseTastProgressData(TaskProgressBeanNew.DataBean data) {

        List<ProgressListBean> progressList = new ArrayList<>();
        progressList.add(new ProgressListBean("日任务进度", data.getDAYTOTAL(),data.getDAYDONETOTAL(), Color.parseColor("#40d9d9")));
        progressList.add(new ProgressListBean("周任务进度", data.getWEEKTOTAL(),data.getWEEKDONETOTAL(), Color.parseColor("#41b3ff")));
        progressList.add(new ProgressListBean("月任务进度", data.getMONTHTOTAL(),data.getMONTHDONETOTAL(), Color.parseColor("#a06cc5")));
        progressList.add(new ProgressListBean("季任务进度", data.getSEASONTOTAL(),data.getSEASONDONETOTAL(), Color.parseColor("#cd4d87")));
        progressList.add(new ProgressListBean("半年任务进度", data.getHALFYEARTOTAL(),data.getHALFYEARDONETOTAL(), Color.parseColor("#f4b352")));
        progressList.add(new ProgressListBean("年任务进度", data.getYEARTOTAL(),data.getYEARDONETOTAL(), Color.parseColor("#f54f4f")));

        return progressList;
    }

    /**
     * Loads the combined user-defined and system report template list and publishes it only when
     * its status flag is true.
     */
    public void getReCommmmendList(){
        apiService.getAllRecomments()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<TemplateBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(TemplateBean  s) {

                        if(s.isStatus()){
                            Log.e(TAG , "获取用户自定义上报和系统上报列表成功 ");
                            listMutableLiveData.setValue(s);
                        }else {
                            Log.e(TAG , "获取用户自定义上报和系统上报列表失败 ");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.e(TAG, "上报获取失败");
                    }
                });
    }

    public LiveData<List<ProgressListBean>> getTaskProgressResult(){
        return progressLiveData;
    }

    public MutableLiveData<TemplateBean> getTempListLiveData() {
        return listMutableLiveData;
    }


    /**
     * Sends the installed version number and publishes the update payload only when the response
     * flag is true.
     */
    public void checkUpdate(int appVersionInt) {
        apiService.checkUpdate(appVersionInt)
                .subscribeOn(Schedulers.io())
                .map(new Function<UpdateInfoBean, UpdateInfoBean.DBean>() {
                    @Override
                    public UpdateInfoBean.DBean apply(UpdateInfoBean s) throws Exception {

                        if(s.isS()){
                            return s.getD();
                        }
                        // Returning null here becomes an error in RxJava 2, and onError below is
                        // empty, so a negative answer publishes nothing and shows nothing.
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<UpdateInfoBean.DBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(UpdateInfoBean.DBean s) {
                        // A null payload from the response itself is skipped, so appInfoLiveData
                        // keeps its previous value.
                        if(s!=null){
                            appInfoLiveData.setValue(s);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    public MutableLiveData<UpdateInfoBean.DBean> getAppInfoLiveData() {
        return appInfoLiveData;
    }

    /**
     * Queries process details for userId filtered by dataType and publishes the whole response
     * only when its success flag is set. Unsuccessful responses are dropped without a log.
     */
    public void getProcessDetail(String userId, String dataType) {

        apiService.userSelect(userId , dataType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserSelectBean s) {
                        if(s.isSuccess()){
                            lstProcessDetailLiveData.setValue(s);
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

    public MutableLiveData<UserSelectBean> getProcessDetailLiveData() {
        return lstProcessDetailLiveData;
    }
}
