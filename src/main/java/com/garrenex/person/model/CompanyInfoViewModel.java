/*
 * Loads a company's details and its certificate list through service1 and publishes each result to
 * LiveData for a screen to observe. Each load subscribes to a Retrofit Single passed through
 * SingleTransformer, so both callbacks run on the main thread, where LiveData.setValue is allowed.
 * A failed request publishes null instead of keeping the old value, so observers must treat null
 * as a failure.
 */
package com.garrenex.person.model;

import androidx.lifecycle.MutableLiveData;

import com.garrenex.person.bean.EnterpriseInfoBean;
import com.garrenex.person.bean.EnterprisequaListBean;
import com.garrenex.person.network.NetworkHelper;
import com.garrenex.person.network.SingleTransformer;

import java.util.List;

public class CompanyInfoViewModel extends LoadingViewModel {

    private MutableLiveData<EnterpriseInfoBean> enterInfoBeanLiveData = new MutableLiveData<>();//单位详情
    private MutableLiveData<List<EnterprisequaListBean>> comQuaListLiveData = new MutableLiveData<>();//证书列表
    private MutableLiveData<Boolean> followResultLiveData = new MutableLiveData<>();//取消或关注结果

    /**
     * Sets LOADING_STATUS to true before the call and back to false in both the success and error
     * callbacks, so a spinner bound to it stops on either outcome.
     */
    public void getEnterpriseById(String id) {
        LOADING_STATUS.setValue(true);
        NetworkHelper.service1.getEnterpriseInfoById(id)
                .compose(new SingleTransformer<>())
                .subscribe(infoBean -> {
                    LOADING_STATUS.setValue(false);
                    enterInfoBeanLiveData.setValue(infoBean);
                }, throwable -> {
                    throwable.printStackTrace();
                    LOADING_STATUS.setValue(false);
                    enterInfoBeanLiveData.setValue(null);
                });
    }

    public MutableLiveData<EnterpriseInfoBean> getEnterInfoBeanLiveData() {
        return enterInfoBeanLiveData;
    }

    /**
     * Unlike getEnterpriseById, this load leaves LOADING_STATUS alone, so it can run alongside the
     * details request without clearing that request's spinner early.
     */
    public void getComQuaListById(String enterpriseId) {
        NetworkHelper.service1.getComQuaListById(enterpriseId)
                .compose(new SingleTransformer<>())
                .subscribe(listBean -> {
                    comQuaListLiveData.setValue(listBean.getEnterprisequaList());
                }, throwable -> {
                    throwable.printStackTrace();
                    comQuaListLiveData.setValue(null);
                });
    }

    public MutableLiveData<List<EnterprisequaListBean>> getComQuaListLiveData() {
        return comQuaListLiveData;
    }

    public MutableLiveData<Boolean> getFollowResultLiveData() {
        return followResultLiveData;
    }
}
