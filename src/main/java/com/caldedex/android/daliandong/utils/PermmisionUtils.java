/*
 * Requests a set of runtime permissions for a FragmentActivity through RxPermissions and returns
 * the boolean held in a one-element array that its observer writes.
 */
package com.caldedex.android.daliandong.utils;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PermmisionUtils {

    public static boolean checkPermmision( FragmentActivity activity,final String... permmisions){
        // A one-element array lets the anonymous Observer write a result that the method then
        // reads; it starts false.
        final boolean[] flag = new boolean[1];
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions
                .request(permmisions)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // RxPermissions.request emits true only when every requested permission is
                        // granted; a denial and an error both store false.
                        if(aBoolean){
                            flag[0] = true;
                        }else {
                            flag[0] = false;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                       flag[0] = false;
                    }

                    @Override
                    public void onComplete() {

                    }


                });
        return flag[0];
    }
}
