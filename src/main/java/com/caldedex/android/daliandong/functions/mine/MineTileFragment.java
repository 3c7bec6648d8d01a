/*
 * Builds the "mine" tab as a four-row menu and handles logout for it. The rows are passed to the
 * base fragment's setRecyclerViewData, which owns the display and the click handling and calls the
 * logout override. Logout asks the server through MineViewModel and then always clears local login
 * state. The session is dropped from UserCenter, the stored username is blanked, and the user is
 * sent back to the login activity.
 */
package com.caldedex.android.daliandong.functions.mine;

import android.content.Intent;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.base.BaseTileFragment;
import com.caldedex.android.daliandong.functions.base.HomeBaseTileFragment;
import com.caldedex.android.daliandong.functions.login.LoginTileTileActivity;
import com.caldedex.android.daliandong.network.vo.FuncItemBean;
import com.caldedex.android.daliandong.utils.SPUtils;
import com.caldedex.android.daliandong.utils.UserCenter;

import java.util.ArrayList;
import java.util.List;

public class MineTileFragment extends HomeBaseTileFragment<MineViewModel> {

    @Override
    public void initViews() {
        // Rows appear in insertion order: personal info, change password, log out, view version.
        List<FuncItemBean> itemBeans = new ArrayList<>();
        // Personal info and change password share the same icon resource.
        itemBeans.add(new FuncItemBean(R.mipmap.icon_me_password, "个人信息"));
        itemBeans.add(new FuncItemBean(R.mipmap.icon_me_password, "修改密码"));
        itemBeans.add(new FuncItemBean(R.mipmap.icon_me_logout, "退出登录"));
        itemBeans.add(new FuncItemBean(R.mipmap.icon_me_about, "查看版本"));
        setRecyclerViewData(itemBeans);
    }

    @Override
    protected Class getViewModelClazz() {
        return MineViewModel.class;
    }

    @Override
    protected void logout() {
        mViewModel.logout();
        // Both onSuccess and onError end in didLogout, so a failed server logout still logs the
        // user out locally.
        observeData(mViewModel.getResult(), new BaseTileFragment<MineViewModel>.Callback<Boolean>() {
            @Override
            protected void onSuccess(Boolean data, String msg) {
                super.onSuccess(data, msg);
                didLogout();
            }

            @Override
            protected void onError(String msg) {
                super.onError(msg);
                didLogout();
            }
        });
    }

    /**
     * Order matters: local state is cleared before navigating, so the login screen never sees the
     * old session.
     */
    private void didLogout() {
        UserCenter.get().logout();
        // The username is overwritten with an empty string rather than removed.
        SPUtils.getInstance().put("username", "");
        Intent intent = new Intent(getActivity(), LoginTileTileActivity.class);
        // finish() only schedules the close, so the same activity can still start the login screen
        // on the next line.
        getActivity().finish();
        getActivity().startActivity(intent);
    }
}
