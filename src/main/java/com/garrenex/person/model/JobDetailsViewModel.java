/*
 * Backs a job detail screen. It fetches the job and the employing company and submits a resume,
 * each through service1 and SingleTransformer, and writes each outcome to its own LiveData field.
 * All three requests share the inherited LOADING_STATUS, so when two run at once, the first to
 * finish clears the flag while the other is still pending. Results are set on the main thread. On
 * failure, the detail fields receive null and the delivery field receives false.
 */
package com.garrenex.person.model;

import androidx.lifecycle.MutableLiveData;

import com.garrenex.person.bean.EnterpriseInfoBean;
import com.garrenex.person.bean.JobInfoBean;
import com.garrenex.person.bean.ResultBean;
import com.garrenex.person.network.NetworkHelper;
import com.garrenex.person.network.SingleTransformer;

public class JobDetailsViewModel extends LoadingViewModel {

    private MutableLiveData<EnterpriseInfoBean> enterpInfoBeanLiveData = new MutableLiveData<>();//单位详情
    private MutableLiveData<JobInfoBean> jobInfoBeanLiveData = new MutableLiveData<>();//职位详情
    private MutableLiveData<Boolean> deliverResultLiveData = new MutableLiveData<>();//投递结果
    private MutableLiveData<Boolean> collectResultLiveData = new MutableLiveData<>();//收藏结果
    private MutableLiveData<Boolean> footprintResultLiveData = new MutableLiveData<>();//足迹结果
    private MutableLiveData<ResultBean> deleteResultLiveData = new MutableLiveData<>();//删除结果

    /**
     * On error this prints the stack trace and publishes null, so observers of
     * enterpInfoBeanLiveData see null for any network or server failure, including a non-200
     * status that SingleFunc turned into an error.
     */
    public void getEnterpriseInfoById(String id){
        LOADING_STATUS.setValue(true);
        NetworkHelper.service1.getEnterpriseInfoById(id)
                .compose(new SingleTransformer<>())
                .subscribe(infoBean -> {
                    LOADING_STATUS.setValue(false);
                    enterpInfoBeanLiveData.setValue(infoBean);
                },throwable -> {
                    LOADING_STATUS.setValue(false);
                    throwable.printStackTrace();
                    enterpInfoBeanLiveData.setValue(null);
                });
    }

    public MutableLiveData<EnterpriseInfoBean> getEnterpInfoBeanLiveData() {
        return enterpInfoBeanLiveData;
    }

    /**
     * Follows the same pattern as getEnterpriseInfoById: the flag goes on, then the flag goes off
     * and either the parsed JobInfoBean or null is published.
     */
    public void getJobInfoById(String id){
        LOADING_STATUS.setValue(true);
        NetworkHelper.service1.getJobInfoById(id)
                .compose(new SingleTransformer<>())
                .subscribe(jobInfoBean -> {
                    LOADING_STATUS.setValue(false);
                    jobInfoBeanLiveData.setValue(jobInfoBean);
                },throwable -> {
                    LOADING_STATUS.setValue(false);
                    jobInfoBeanLiveData.setValue(null);
                    throwable.printStackTrace();
                });
    }

    public MutableLiveData<JobInfoBean> getJobInfoBeanLiveData() {
        return jobInfoBeanLiveData;
    }

    /**
     * Reduces the server reply to a Boolean that is true only when deliverResultBean.isSuccess()
     * holds. A rejected submission and a thrown error both publish false, so an observer cannot
     * tell them apart from this value alone.
     */
    public void deliverResume(String jobId, String userId) {
        LOADING_STATUS.setValue(true);
        NetworkHelper.service1.deliverResume(jobId, userId)
                .compose(new SingleTransformer<>())
                .subscribe(deliverResultBean -> {
                    LOADING_STATUS.setValue(false);
                    if (deliverResultBean.isSuccess()) {
                        deliverResultLiveData.setValue(true);
                    } else {
                        deliverResultLiveData.setValue(false);
                    }
                }, throwable -> {
                    LOADING_STATUS.setValue(false);
                    deliverResultLiveData.setValue(false);
                    throwable.printStackTrace();
                });
    }

    public MutableLiveData<Boolean> getDeliverResultLiveData() {
        return deliverResultLiveData;
    }

    public MutableLiveData<Boolean> getCollectResultLiveData() {
        return collectResultLiveData;
    }

    public MutableLiveData<Boolean> getFootprintResultLiveData() {
        return footprintResultLiveData;
    }

    public MutableLiveData<ResultBean> getDeleteResultLiveData() {
        return deleteResultLiveData;
    }
}
