/*
 * When a user is logged in, asks the server whether the stored cookie is still valid and, if not,
 * logs in again with the saved username and password, blocking until both calls end. The isLogin
 * field carries the result between these steps and across calls. It then adds the stored cookie as
 * a header unless the request already has one, sends the request and logs whether it succeeded.
 */
package com.caldedex.android.daliandong.network;

import android.text.TextUtils;
import android.util.Log;

import com.caldedex.android.daliandong.network.func.ResponseTransformer;
import com.caldedex.android.daliandong.network.service.ApiService;
import com.caldedex.android.daliandong.network.vo.BaseResponseBean;
import com.caldedex.android.daliandong.network.vo.UserInfo;
import com.caldedex.android.daliandong.utils.UserCenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the session cookie to request headers and logs in again when the cookie is no longer valid.
 */
public class CommonParamsInterceptor implements Interceptor {

    private static final String TAG = "ParamsInterceptor -> ";

    private static final String CIS_REQUEST_TAG = "cis-app";
    private static final String COOKIE = "cookie";
    /**
     * Shared across intercept calls and starts as true; it keeps its last value when the cookie
     * check ends in an error, since that onError does not touch it.
     */
    private Boolean isLogin = true;
    private ApiService apiService;

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!UserCenter.get().isLogin()) {
            // not login yet
            return chain.proceed(chain.request());
        }

        Request originalRequest = chain.request();
        originalRequest.url();
        //校验cookie是否有效的请求不进行cookie拦截
        if (!originalRequest.url().toString().contains("/client/login/checkCas.do")
                && !originalRequest.url().toString().contains("/client/login/cas.do")) {
            // Locks on this instance so that concurrent requests run the check and any re-login
            // one at a time and read a consistent isLogin.
            synchronized (this) {
            // Its client also adds a CommonParamsInterceptor, so the check and login calls below
            // pass through intercept as well.
            apiService = RxRequestHelper.getInstance().getRxWebService();
            // blockingSubscribe waits on the current thread while the call runs on the io
            // scheduler, so isLogin is set before the next step reads it.
            apiService.checkCookie(UserCenter.get().getCookie())
                    .subscribeOn(Schedulers.io())
                    .blockingSubscribe(new Observer<BaseResponseBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponseBean response) {
                            Log.i("checkCooick", "cookie checked");
                            // Only the exact status "true" counts as a valid cookie; any other
                            // value, for example "false", leads to the re-login below.
                            if (response.status.equals("true")) {
                                isLogin = true;

                            } else {
                                isLogin = false;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
            if (!isLogin) {
                if (UserCenter.get().getUserInfo() != null) {
                    String username = UserCenter.get().getUserInfo().getUsername();
                    String passw = UserCenter.get().getUserInfo().getPassword();
                    apiService.login(username, passw)
                            .compose(new ResponseTransformer<UserInfo>())
                            .blockingSubscribe(new Observer<UserInfo>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(UserInfo response) {
                                    // A reply counts as a usable login only with a grid and a
                                    // non-empty grid list; only then is the new user info stored.
                                    if (response.getGridList() != null && response.getGird() != null && response.getGridList().size() != 0) {
                                        UserCenter.get().saveUserInfo(response);
                                    } else {
                                        isLogin = false;
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    isLogin = false;
                                }

                                @Override
                                public void onComplete() {
                                    // On a normal finish this runs after onNext and sets the flag
                                    // back to true; after onError it is not called.
                                    isLogin = true;
                                }
                            });
                }
            }
            }
        }


        //get cookie
        Request.Builder builder = null;
        // A cookie header that is already present is left as it is; only requests without one, or
        // with an empty one, get the stored cookie.
        if (TextUtils.isEmpty(originalRequest.headers().get(COOKIE))) {
            String cookie;
            // URLs containing "cis-app", such as .../cis-app/list.do, take the separate CIS
            // cookie; all other URLs take the main cookie.
            if (originalRequest.url().toString().contains(CIS_REQUEST_TAG)) {
                cookie = UserCenter.get().getCookieForCis();
            } else {
                cookie = UserCenter.get().getCookie();
            }
            // With an empty stored cookie, builder stays null and the original request is sent
            // unchanged.
            if (!TextUtils.isEmpty(cookie)) {
                builder = originalRequest.newBuilder().addHeader(COOKIE, cookie);
            }
        }

        // real request
        Request request = builder == null ? originalRequest : builder.build();
        Log.w(TAG, "request start: " + request.url().toString());
        Response resp = chain.proceed(request);
        if (resp.isSuccessful()) {
            Log.w(TAG, "request succeed: " + request.url().toString()
                    + ",   resp: "
                    + resp.networkResponse());
        } else {
            Log.w(TAG, "request fail: " + request.url().toString()
                    + ", resp:  "
                    + resp.networkResponse());
        }

        return resp;
    }
}
