/*
 * Exposes a logout request and its StatusData result. It wraps a MineRepository built without
 * LOADING_STATUS, unlike the other view models here.
 */
package com.caldedex.android.daliandong.functions.mine;

import com.caldedex.android.daliandong.functions.base.LoadingViewModel;
import com.caldedex.android.daliandong.network.vo.StatusData;
import com.caldedex.android.daliandong.repository.MineRepository;

public class MineViewModel extends LoadingViewModel{
    private MineRepository mineRepository;

    public MineViewModel() {
        this.mineRepository = new MineRepository();
    }

    /**
     * 退出登录
     */
    public void logout() {
        mineRepository.logout();
    }

    /**
     * Callers observe this result after calling logout, as MineTileFragment does.
     */
    public StatusData<Boolean> getResult() {
        return mineRepository.getLogoutResult();
    }
}
