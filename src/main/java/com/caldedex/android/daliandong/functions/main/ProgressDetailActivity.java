/*
 * Shows the progress of one task period. The "dataType" extra picks the title, and it is also sent
 * as a string, together with the current user's id, to MainViewModel.getProcessDetail. The
 * returned items fill a RecyclerView of ProgressDetailItem rows. An empty or missing list shows
 * the blank layout instead.
 */
package com.caldedex.android.daliandong.functions.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.common.CommAdapter;
import com.caldedex.android.daliandong.functions.base.BaseTileActivity;
import com.caldedex.android.daliandong.functions.main.adapter.ProgressDetailItem;
import com.caldedex.android.daliandong.functions.main.viewmodel.MainViewModel;
import com.caldedex.android.daliandong.network.vo.UserSelectBean;
import com.caldedex.android.daliandong.utils.UserCenter;

/**
 * The patrol items of one progress tile (extra "dataType" = the tile's index) and whether each
 * is done.
 */
public class ProgressDetailActivity extends BaseTileActivity<MainViewModel> {

    /**
     * Indexed by dataType: 0 day, 1 week, 2 month, 3 quarter, 4 half year, 5 year.
     */
    private static final String[] TITLES = {"日任务进度", "周任务进度", "月任务进度", "季任务进度", "半年任务进度", "年任务进度"};

    @Override
    protected Class<MainViewModel> getViewModelClazz() {
        return MainViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_progress_detail;
    }

    @Override
    protected void onPageCreate(Bundle savedInstanceState) {
        // A missing extra defaults to 0. The title index is clamped to 0..5, so 9 shows the yearly
        // title and -1 the daily one, while the raw value is still the one sent with the request.
        int dataType = getIntent().getIntExtra("dataType", 0);
        ((TextView) findViewById(R.id.title_tv)).setText(TITLES[Math.max(0, Math.min(dataType, TITLES.length - 1))]);
        findViewById(R.id.backImg).setOnClickListener(v -> finish());
        View blank = findViewById(R.id.blankLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        CommAdapter<UserSelectBean.DataBean> adapter = new CommAdapter<UserSelectBean.DataBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object type) {
                return new ProgressDetailItem();
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        mViewModel.getProcessDetailLiveData().observe(this, bean -> {
            boolean empty = bean.getData() == null || bean.getData().isEmpty();
            blank.setVisibility(empty ? View.VISIBLE : View.GONE);
            // On an empty result the adapter keeps whatever rows it showed before; only the blank
            // layout is toggled.
            if (!empty) {
                adapter.setData(bean.getData());
            }
        });
        mViewModel.getProcessDetail(UserCenter.get().getUserId(), String.valueOf(dataType));
    }
}
