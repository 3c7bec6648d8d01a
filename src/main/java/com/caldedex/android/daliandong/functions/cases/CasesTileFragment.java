/*
 * Builds the home grid of case-related function tiles and their unread badge counts. Each time the
 * page resumes it asks its view model to fetch unread counts, and the live-data observer
 * registered in initViews rebuilds the whole tile list from the new counts and hands it to the
 * recycler view. The tiles depend on the signed-in user: a leader with a non-empty department type
 * gets one set, and anyone else gets field tiles, plus a dispatch tile when the current grid marks
 * them as manager. The grid is read at setup and kept current by observing the user center's grid
 * live data.
 */
package com.caldedex.android.daliandong.functions.cases;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.base.HomeBaseTileFragment;
import com.caldedex.android.daliandong.network.vo.FuncItemBean;
import com.caldedex.android.daliandong.network.vo.UnreadCountBean;
import com.caldedex.android.daliandong.network.vo.UserInfo;
import com.caldedex.android.daliandong.utils.UserCenter;

import java.util.ArrayList;
import java.util.List;

public class CasesTileFragment extends HomeBaseTileFragment<CasesViewModel> {

    /**
     * This instance, rather than mViewModel, is the one whose unread-count data drives the tiles
     * and whose load runs on resume.
     */
    private CasesViewModel model = new CasesViewModel();
    /**
     * Kept current by the grid observer below and read when the non-leader tile list is built.
     */
    private UserInfo.GirdBean mGirdBean;//网格

    @Override
    public void initViews() {
        Log.e("mating","CasesTileFragment initViews()");
        Log.e("mating","CasesTileFragment initViews() + "+mViewModel.getClass().getName());
        loadData();
        mGirdBean = UserCenter.get().getGird();
        UserCenter.get().getGirdLiveData().observe(this, new Observer<UserInfo.GirdBean>() {
            @Override
            public void onChanged(@Nullable UserInfo.GirdBean girdBean) {
                mGirdBean = girdBean;
            }
        });
    }

    @Override
    protected void onPageResume() {
        super.onPageResume();
        model.loadUnreadCount();
    }

    private void loadData() {
        // Runs on every new count value, so the list is rebuilt from scratch each time rather than
        // updated in place.
        model.getUnreadCountLiveData().observe(this, (UnreadCountBean countBean) -> {
            List<FuncItemBean> datas = new ArrayList<>();
                     // Both a non-null, non-empty department type and leader status are needed;
                     // for example, a leader whose department type is empty gets the field tile
                     // list.
                     if(UserCenter.get().getUserInfo().getDeptType() !=null &&!TextUtils.isEmpty(UserCenter.get().getUserInfo().getDeptType()) && UserCenter.get().isLeader()){
                             datas.add(new FuncItemBean(R.mipmap.icon_case_dispose, "待办案件", countBean.getNotOwnHandle()));
                             datas.add(new FuncItemBean(R.mipmap.icon_case_rehandle, "重新处理", countBean.getHandle()));
                             datas.add(new FuncItemBean(R.mipmap.icon_case_search, "案件查询"));
                             datas.add(new FuncItemBean(R.mipmap.icon_case_save, "暂存", countBean.getTemporary()));
                             datas.add(new FuncItemBean(R.mipmap.icon_me_password, "个人信息"));
                             datas.add(new FuncItemBean(R.mipmap.icon_me_password, "修改密码"));
                             datas.add(new FuncItemBean(R.mipmap.icon_me_logout, "退出登录"));
                             datas.add(new FuncItemBean(R.mipmap.icon_me_about, "查看版本"));
                     }else{
                             datas.add(new FuncItemBean(R.mipmap.icon_case_report, "上报"));
                             datas.add(new FuncItemBean(R.mipmap.icon_case_rehandle, "重新处理", countBean.getHandle()));
                             datas.add(new FuncItemBean(R.mipmap.icon_case_save, "暂存", countBean.getTemporary()));
                             datas.add(new FuncItemBean(R.mipmap.icon_case_check, "核实", countBean.getDistribute()));
                             datas.add(new FuncItemBean(R.mipmap.icon_case_dispose, "处理", countBean.getNotOwnHandle()));
                             datas.add(new FuncItemBean(R.mipmap.icon_case_inspect, "核查", countBean.getSoled()));
                             // Only a manager value of exactly the string "1" adds the dispatch
                             // tile, placed just before case query; any other value, null
                             // included, leaves it out.
                             if ("1".equals(mGirdBean.getManager())) {
                                 datas.add(new FuncItemBean(R.mipmap.icon_case_distribute, "下派", countBean.getNotOwnHandleSuperiorFactio()));
                             }
                             datas.add(new FuncItemBean(R.mipmap.icon_case_search, "案件查询"));
                             datas.add(new FuncItemBean(R.mipmap.icon_patrol_checkin, "巡查登记"));
                             datas.add(new FuncItemBean(R.mipmap.icon_patrol_manage, "巡查项管理"));
                             datas.add(new FuncItemBean(R.mipmap.icon_case_search, "巡查情况查询"));
                     }

            this.setRecyclerViewData(datas);
        });
    }

    @Override
    protected Class getViewModelClazz() {
        return CasesViewModel.class;
    }
}
