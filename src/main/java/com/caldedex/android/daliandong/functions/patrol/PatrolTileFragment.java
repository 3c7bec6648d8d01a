/*
 * Supplies the patrol home tile's three function entries (patrol registration, patrol item
 * management, patrol status query) to the shared tile-fragment base. It passes them to
 * setRecyclerViewData in a fixed order.
 */
package com.caldedex.android.daliandong.functions.patrol;

import android.util.Log;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.base.HomeBaseTileFragment;
import com.caldedex.android.daliandong.network.vo.FuncItemBean;

import java.util.ArrayList;
import java.util.List;

public class PatrolTileFragment extends HomeBaseTileFragment{



    @Override
    public void initViews() {
        // 初始化列表数据
        Log.e("devtrace", "PatrolTileFragment  initViews()");

        // Each FuncItemBean pairs a mipmap icon with its display label, and the order of the adds
        // is the order of the list handed to the base.
        List<FuncItemBean> funcItemBeans  = new ArrayList<>();
        funcItemBeans.add(new FuncItemBean(R.mipmap.icon_patrol_checkin, "巡查登记"));
        funcItemBeans.add(new FuncItemBean(R.mipmap.icon_patrol_manage, "巡查项管理"));
        funcItemBeans.add(new FuncItemBean(R.mipmap.icon_case_search,"巡查情况查询"));

        setRecyclerViewData(funcItemBeans);
    }

    @Override
    protected Class getViewModelClazz() {
        return null;
    }


}
