/*
 * Thin view model over two repositories: each action is forwarded to a repository, and each getter
 * returns that repository's live result. Results of login, checkCookie and getSupportStaff arrive
 * through the login repository's LiveData. Results of refreshUserInfo arrive through the user
 * repository's StatusData.
 */
package com.caldedex.android.daliandong.functions.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldedex.android.daliandong.functions.base.LoadingViewModel;
import com.caldedex.android.daliandong.network.vo.StatusData;
import com.caldedex.android.daliandong.network.vo.SupportStaffBean;
import com.caldedex.android.daliandong.network.vo.UserInfo;
import com.caldedex.android.daliandong.repository.UserLoginRepository;
import com.caldedex.android.daliandong.repository.UserRepository;

public class LoginViewModel extends LoadingViewModel {

    /**
     * The inherited LOADING_STATUS is handed to the login repository; the user repository is built
     * without it.
     */
    private UserLoginRepository mUserLoginRepository = new UserLoginRepository(LOADING_STATUS);
    private UserRepository mUserRepository = new UserRepository();

    public void login(String userName, String password){
        mUserLoginRepository.login(userName,password);
    }

    public void checkCookie(){
        mUserLoginRepository.checkCookie();
    }

    public void getSupportStaff(String gridCode){
        mUserLoginRepository.getSupportStaff(gridCode);
    }

    /**
     * Returns the repository's own LiveData, so observers get values posted after login is called.
     */
    public LiveData<Boolean> isLogin() {
        return mUserLoginRepository.isLogin();
    }

    public StatusData<UserInfo.Refreshed> getUserInfoRefreshResult() {
        return mUserRepository.getUserInfoRefreshResult();
    }

    public MutableLiveData<Boolean> getCheckCookieLiveData() {
        return mUserLoginRepository.getCheckCookieLiveData();
    }

    public MutableLiveData<SupportStaffBean> getSupportStaffLiveData() {
        return mUserLoginRepository.getSupportStaffLiveData();
    }

    public void refreshUserInfo(){
        mUserRepository.refreshUserInfo();
    }
}
