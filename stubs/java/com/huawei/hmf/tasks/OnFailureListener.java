// Stands in for Huawei's com.huawei.hmf.tasks.OnFailureListener (HMF tasks library).
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
