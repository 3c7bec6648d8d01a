/*
 * Login screen. A tap on the login button checks that both fields are non-empty, stores the user
 * name and asks the view model to log in. A successful login shows loading and requests user info;
 * when that succeeds the main screen opens and this one finishes. If that request fails, loading
 * is hidden and any current user is logged out. A failed login only shows a toast.
 */
package com.caldedex.android.daliandong.functions.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.base.BaseTileActivity;
import com.caldedex.android.daliandong.functions.main.MainTileActivity;
import com.caldedex.android.daliandong.network.vo.UserInfo;
import com.caldedex.android.daliandong.utils.SPUtils;
import com.caldedex.android.daliandong.utils.ToastUtils;
import com.caldedex.android.daliandong.utils.UserCenter;

public class LoginTileTileActivity extends BaseTileActivity<LoginViewModel> {


    @Override
    protected Class<LoginViewModel> getViewModelClazz() {
        return LoginViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tile_login;
    }

    @Override
    protected void onPageCreate(Bundle savedInstanceState) {
        // Binding must happen before any click, since onClick reads the bound edit texts.
        ButterKnife.bind(this);
        subscribe();
    }

    @BindView(R.id.userNameEt)
    EditText userNameEv;

    @BindView(R.id.passwordEt)
    EditText passwordEv;

    private void subscribe(){

        mViewModel.isLogin().observe(this, isSuccess->{
            if (isSuccess){
                // Loading stays visible until the user-info callback below hides it.
                showLoading();
                //请求用户信息
                mViewModel.refreshUserInfo();
            }else {
                ToastUtils.showLong("登录失败");
            }
        });

        observeData(mViewModel.getUserInfoRefreshResult(), new Callback<UserInfo.Refreshed>() {
            @Override
            protected void onSuccess(UserInfo.Refreshed data, String msg) {
                super.onSuccess(data,msg);
                // The main screen is started before finish, so the login screen leaves the back
                // stack.
                startActivity(new Intent(LoginTileTileActivity.this,MainTileActivity.class));
                hideLoading();
                finish();
            }

            @Override
            protected void onError(String msg) {
                hideLoading();
                // UserCenter.get() may be null, so logout runs only when a user exists.
                if (UserCenter.get() != null) {
                    UserCenter.get().logout();
                }
                super.onError(msg);
            }
        });

    }

    @OnClick({R.id.loginTv,R.id.loginBackImg})
    public void onClick(View view) {
        if(view.getId() == R.id.loginTv){
            if(checkLegal()){
                // The user name is saved before the result arrives, so it is kept even if login
                // fails.
                SPUtils.getInstance().put("username",userNameEv.getText().toString());
                mViewModel.login(userNameEv.getText().toString(),passwordEv.getText().toString());
            }
        }else if(view.getId() == R.id.loginBackImg){
            finish();
        }
    }

    private boolean checkLegal(){
        // Only an exactly empty string fails; a name of spaces passes.
        if("".equals(userNameEv.getText().toString())){
            ToastUtils.showLong("请输入用用户名");
            return false;
        }
        if("".equals(passwordEv.getText().toString())){
            ToastUtils.showLong("请输入密码");
            return false;
        }
        return true;
    }
}
