/*
 * Lists the open positions of one enterprise page by page in a RecyclerView that loads more as the
 * user scrolls. buildParam turns curPage, showCount and enterpriseId into request parameters.
 * initData sends page one and observes the result, and the adapter's load-more callback raises
 * curPage, sets isLoadMore and sends the next page to the same LiveData. The observer uses
 * isLoadMore to decide whether a result replaces jobListBeans or is appended to it, and clears the
 * flag once that page is handled. Tapping a row opens JobDetailsActivity for that job's ID.
 */
package com.garrenex.person.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.person.adapter.AdapterItem;
import com.garrenex.person.adapter.CompanyJobItem;
import com.garrenex.person.adapter.LoadMoreAdapter;
import com.garrenex.person.bean.RecruitPositionListBean;
import com.garrenex.person.model.JobsManViewModel;
import com.raltaro.zhps.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 企业信息——企业在招职位
 */
public class CompanyJobsFragment extends HrModelBase1Fragment<JobsManViewModel> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Null when the fragment has no arguments, and then sent as-is by buildParam.
     */
    private String enterpriseId;
    private LoadMoreAdapter<RecruitPositionListBean.JobListBean> loadMoreAdapter;
    /**
     * Page number starting at 1; only the load-more callback changes it, and only by raising it.
     */
    private int curPage = 1;
    private int showCount = 10;
    /**
     * True while a load-more request is in flight; tells the observer to append rather than
     * replace.
     */
    private boolean isLoadMore;
    /**
     * Collects every page received and is handed to the adapter in full after each update.
     */
    private List<RecruitPositionListBean.JobListBean> jobListBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return com.garrenex.person.R.layout.activity_list;
    }

    @Override
    protected void initView(View v) {
        ButterKnife.bind(this, v);
        Bundle bundle = getArguments();
        if (bundle != null) {
            enterpriseId = bundle.getString("enterpriseId");
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        loadMoreAdapter = new LoadMoreAdapter<RecruitPositionListBean.JobListBean>(manager, null) {
            @Override
            public AdapterItem createAdapterItem(Object viewType) {
                return new CompanyJobItem();
            }
        };
        loadMoreAdapter.setmOnItemClickListener((current, position) -> {
            // position indexes the adapter's current data, which is jobListBeans after the first
            // non-empty page.
            JobDetailsActivity.toStart(getContext(), loadMoreAdapter.getData().get(position).getID(), false);
        });
        loadMoreAdapter.setOnLoadMoreListener(() -> {

            // The page is raised before the request so that buildParam sends the next page number.
            curPage++;
            isLoadMore = true;
            mViewModel.getJobList(buildParam());

        });
        recyclerView.setAdapter(loadMoreAdapter);
        recyclerView.addOnScrollListener(loadMoreAdapter.getOnScrollChangeListener());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mViewModel.getJobList(buildParam());
        mViewModel.getJobListBeanMutableLiveData().removeObservers(this);
        mViewModel.getJobListBeanMutableLiveData().observe(this, recruitPositionListBeans -> {
            if (recruitPositionListBeans != null) {
                if (recruitPositionListBeans.size() == 0) {
                    if (isLoadMore) {
                        isLoadMore = false;
                        loadMoreAdapter.stopLoadMore();
                        Toast.makeText(getActivity(), "没有更多职位啦", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "企业暂时没有发布任何职位", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A full page suggests more may follow: with showCount 10, a page of 10 keeps
                    // loading enabled and a page of 4 turns it off. For example, pages of 10 and
                    // then 4 leave 14 rows and no further loading.
                    loadMoreAdapter.setHasMore(recruitPositionListBeans.size() >= showCount);
                    if (isLoadMore) {
                        isLoadMore = false;
                        loadMoreAdapter.stopLoadMore();
                    } else {
                        // A first load replaces the list, so running initData again does not
                        // duplicate earlier rows.
                        jobListBeans.clear();
                    }
                    jobListBeans.addAll(recruitPositionListBeans);
                    loadMoreAdapter.setData(jobListBeans);

                }
            } else {
                if (isLoadMore) {
                    isLoadMore = false;
                    loadMoreAdapter.stopLoadMore();
                }
                Toast.makeText(getActivity(), "获取企业在招职位失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * SALARY, GZJY and XL are always sent as empty strings.
     */
    private Map<String, String> buildParam() {
        Map<String, String> params = new HashMap<>();
        params.put("currentPage", String.valueOf(curPage));
        params.put("showCount", String.valueOf(showCount));
        params.put("ENTERPRISE_ID", enterpriseId);
        params.put("SALARY", "");
        params.put("GZJY", "");
        params.put("XL", "");
        return params;
    }

    @Override
    protected Class<JobsManViewModel> getViewModelClazz() {
        return JobsManViewModel.class;
    }
}
