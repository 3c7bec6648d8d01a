// Stands in for Huawei's com.huawei.hmf.tasks.OnSuccessListener (HMF tasks library).
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
