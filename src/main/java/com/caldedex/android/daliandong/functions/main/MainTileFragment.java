/*
 * Home page that shows the user's name and grid, a two-column grid of task progress and a
 * four-column grid of quick-report entries, and checks for a newer app build. onPageHostCreated
 * builds both grids, reads the user and grid from UserCenter, requests progress and the version
 * check, and observes the view model. onPageResume asks again for progress and the template list.
 * Progress results go straight into commAdapter. Template results are filtered and converted in
 * takeFirstPageReport into reportItemBeanList for tempCommAdapter.
 */
package com.caldedex.android.daliandong.functions.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.common.CommAdapter;
import com.caldedex.android.daliandong.common.ProgressAdapter;
import com.caldedex.android.daliandong.functions.base.BaseTileFragment;
import com.caldedex.android.daliandong.functions.base.HomeBaseTileFragment;
import com.caldedex.android.daliandong.functions.cases.casesdetail.ReportEditTileActivity;
import com.caldedex.android.daliandong.functions.main.adapter.FunctionAdapterItem;
import com.caldedex.android.daliandong.functions.main.adapter.ProgressAdapterItem;
import com.caldedex.android.daliandong.functions.main.viewmodel.MainViewModel;
import com.caldedex.android.daliandong.functions.quickreport.MineQuickReportTileActivity;
import com.caldedex.android.daliandong.network.vo.ProgressListBean;
import com.caldedex.android.daliandong.network.vo.ReportItemBean;
import com.caldedex.android.daliandong.network.vo.TemplateBean;
import com.caldedex.android.daliandong.network.vo.UserInfo;
import com.caldedex.android.daliandong.utils.AppUtils;
import com.caldedex.android.daliandong.utils.SPUtils;
import com.caldedex.android.daliandong.utils.UserCenter;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class MainTileFragment extends BaseTileFragment<MainViewModel> {

    private static final String TAG = "MainTileFragment";
    @BindView(R.id.userNameTv)
    TextView useNameTv;
    @BindView(R.id.gridNameTv)
    TextView gridNameTv;
    @BindView(R.id.progress_recyclerView)
    RecyclerView progressRecyclerView;
    @BindView(R.id.functions_recyclerView)
    RecyclerView functionsRecyclerView;
    @BindView(R.id.switchGridImg)
    ImageView mRefreshImg;

    private SPUtils spUtils;
    /**
     * Read from UserCenter at start, then kept current by the grid LiveData observer in subscribe.
     */
    private UserInfo.GirdBean mGridBean;
    private String userId;
    private ProgressAdapter<ProgressListBean> commAdapter;
    private CommAdapter<ReportItemBean> tempCommAdapter;
    /**
     * Cells of the function grid: front-page templates first, then front-page shortcuts appended
     * after them.
     */
    private List<ReportItemBean> reportItemBeanList = new ArrayList<>();
    /**
     * Every template from the latest result, unfiltered, handed whole to the custom quick-report
     * screen.
     */
    private ArrayList<TemplateBean.CaseinfoTemplatesBean> mCaseinfoTemplatesBeans = new ArrayList<>();
    /**
     * Every shortcut from the latest result, unfiltered, passed on the same way.
     */
    private ArrayList<TemplateBean.CaseInfoShortCutsBean> mShortCutsBeans = new ArrayList<>();

    @Override
    protected Class getViewModelClazz() {
        return MainViewModel.class;
    }

    @Override
    protected View onPageViewCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    protected void onPageHostCreated(Bundle savedInstanceState) {
        super.onPageHostCreated(savedInstanceState);
        // Both grids are set up before subscribe, because its observers call setData on
        // commAdapter and tempCommAdapter.
        initProgressView();
        initFunctionView();
        userId = UserCenter.get().getUserId();
        mGridBean = UserCenter.get().getGird();
        HomeBaseTileFragment.initUserInfo(this, getActivity(), useNameTv, gridNameTv, mRefreshImg);
        // Issued before subscribe; LiveData hands its latest value to an observer when it starts,
        // so an early result is not lost.
        mViewModel.getTaskProgress(userId, "");
        subscribe();
        // Sends the installed version code; the reply is compared in the app info observer.
        mViewModel.checkUpdate(AppUtils.getAppVersionCode(getContext()));
    }

    @Override
    protected void onPageResume() {
        super.onPageResume();
        // Runs on every resume, so progress and the function grid refresh when the user comes back
        // from another screen.
        mViewModel.getTaskProgress(userId, "");
        mViewModel.getRecommendList();
    }

    private void initProgressView() {
        // Starts with no data; rows arrive through the progress observer, each drawn by
        // ProgressAdapterItem.
        commAdapter = new ProgressAdapter<ProgressListBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object itemType) {
                return new ProgressAdapterItem(getActivity());
            }
        };

        // Opens ProgressDetailActivity only when a user with an id is known. The tapped row index
        // goes out as dataType, for example 1 for the second cell.
        commAdapter.setmOnItemClickListener((itemView, position) -> {
            if (UserCenter.get().getUserInfo() != null && UserCenter.get().getUserInfo().getId() != null) {
                Intent intent = new Intent(getContext(), ProgressDetailActivity.class);
                intent.putExtra("dataType", position);
                getContext().startActivity(intent);
            }
        });
        // Two columns, so with four entries positions 0 and 1 form the first row.
        progressRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        progressRecyclerView.setAdapter(commAdapter);
    }

    private void initFunctionView() {
        tempCommAdapter = new CommAdapter<ReportItemBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object itemType) {
                return new FunctionAdapterItem();
            }
        };
        tempCommAdapter.setmOnItemClickListener((itemView, position) -> {
            // The tapped ReportItemBean is looked up by position in the adapter's current data.
            ReportEditTileActivity.startAction(getContext(), tempCommAdapter.getData().get(position));
        });
        // Four columns per row.
        functionsRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        functionsRecyclerView.setAdapter(tempCommAdapter);
    }

    private void subscribe() {
        mViewModel.getAppInfoLiveData().observe(this, bean -> {
            // Shows the dialog only when the server CODE is higher than the installed version
            // code; 12 against 11 shows it, and 11 against 11 does not.
            if (bean.getCODE() > AppUtils.getAppVersionCode(getContext())) {
                AlertDialog dialog = new AlertDialog.Builder(getContext())
                        .setTitle("提示！")
                        .setMessage(bean.getCONTENT())
                        .setPositiveButton("立即更新", (dialog1, which) -> {
                            // Opens PATH through a VIEW intent for whichever app handles that
                            // link, then finishes the hosting activity.
                            Uri uri = Uri.parse(bean.getPATH());
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(uri);
                            startActivity(intent);
                            getActivity().finish();
                        }).create();
                dialog.setCanceledOnTouchOutside(false);//设置触摸对话框意外的地方不取消对话框
                // Returning true consumes every key, including back. Together with the
                // outside-touch setting, this means the dialog can only be left through the update
                // button.
                dialog.setOnKeyListener((arg0, arg1, arg2) -> true);
                dialog.show();
            }
        });
        mViewModel.getProgressResult().observe(this, taskProgressBean -> {
            // A null result is ignored, so the grid keeps its previous rows.
            if (taskProgressBean != null) {
                Log.e("mating", " taskProgressBean : " + taskProgressBean.size());
                commAdapter.setData(taskProgressBean);
            }
        });
        // Each template result rebuilds the function grid.
        mViewModel.getTempListLiveData().observe(this, bean -> takeFirstPageReport(bean));
        UserCenter.get().getGirdLiveData().observe(this, new Observer<UserInfo.GirdBean>() {
            @Override
            public void onChanged(@Nullable UserInfo.GirdBean gridBean) {
                // Keeps mGridBean in step with grid changes published through UserCenter.
                mGridBean = gridBean;
            }
        });
    }

    @OnClick({R.id.customQuickReportTv, R.id.gridNameTv, R.id.gridNameTv2, R.id.switchGridImg})
    public void onClick(View view) {
        // Both grid name views open the support staff dialog; the custom quick-report view opens
        // MineQuickReportTileActivity.
        switch (view.getId()) {
            case R.id.customQuickReportTv:////自定义快速上报
                Log.e(TAG, " 点击自定义快速上报");
                Intent intent = new Intent(getActivity(), MineQuickReportTileActivity.class);
                Bundle bundle = new Bundle();
                // The full template and shortcut lists go along as parcelables, not only the
                // front-page ones.
                bundle.putParcelableArrayList("TempList", mCaseinfoTemplatesBeans);
                bundle.putParcelableArrayList("CustomList", mShortCutsBeans);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.gridNameTv2:
            case R.id.gridNameTv:
                showSupportStaffDialog();
                break;
        }
    }

    /**
     * Rebuilds the function grid from a template result. Templates whose showInfirstpage is "1"
     * come first, then shortcuts with the same flag, each copied field by field into a
     * ReportItemBean. No Scheduler is given, so each chain runs synchronously when subscribed, and
     * the template chain finishes before the shortcut chain starts. A null result leaves
     * everything unchanged. For example, 3 flagged templates and 2 flagged shortcuts give 5 cells,
     * with templates at positions 0 to 2.
     */
    private void takeFirstPageReport(TemplateBean bean) {
        if (bean != null) {
            mCaseinfoTemplatesBeans.clear();
            // Stored before filtering, so the quick-report screen sees all templates.
            mCaseinfoTemplatesBeans.addAll(bean.getCaseinfoTemplates());
            Observable.fromIterable(bean.getCaseinfoTemplates())
                    .filter(caseinfoTemplatesBean -> "1".equals(caseinfoTemplatesBean.getShowInfirstpage()))
                    .map(caseinfoTemplatesBean -> {
                        ReportItemBean itemBean = new ReportItemBean();
                        itemBean.setDescription(caseinfoTemplatesBean.getDescription());
                        itemBean.setCaseProperty(caseinfoTemplatesBean.getCaseProperty());
                        itemBean.setCasePropertyName(caseinfoTemplatesBean.getCasePropertyName());
                        itemBean.setCasePrimaryCategory(caseinfoTemplatesBean.getCasePrimaryCategory());
                        itemBean.setCasePrimaryCategoryName(caseinfoTemplatesBean.getCasePrimaryCategoryName());
                        itemBean.setCaseSecondaryCategory(caseinfoTemplatesBean.getCaseSecondaryCategory());
                        itemBean.setCaseSecondaryCategoryName(caseinfoTemplatesBean.getCaseSecondaryCategoryName());
                        itemBean.setCaseChildCategory(caseinfoTemplatesBean.getCaseChildCategory());
                        itemBean.setCaseChildCategoryName(caseinfoTemplatesBean.getCaseChildCategoryName());
                        itemBean.setShortcutIcon(caseinfoTemplatesBean.getShortcutIcon());
                        itemBean.setCaseType(caseinfoTemplatesBean.getCaseType());
                        itemBean.setId(caseinfoTemplatesBean.getId());
                        itemBean.setShowInfirstpage(caseinfoTemplatesBean.getShowInfirstpage());
                        return itemBean;
                    })
                    .toList()
                    .subscribe(new SingleObserver<List<ReportItemBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(List<ReportItemBean> list) {
                            // Clearing here stops cells from an earlier result piling up; the
                            // shortcut chain below depends on this and only appends.
                            reportItemBeanList.clear();
                            reportItemBeanList.addAll(list);
                            tempCommAdapter.setData(reportItemBeanList);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
            // The shortcut list is refreshed the same way, unfiltered, before the front-page
            // selection.
            mShortCutsBeans.clear();
            mShortCutsBeans.addAll(bean.getCaseInfoShortCuts());
            Observable.fromIterable(bean.getCaseInfoShortCuts())
                    .filter(new Predicate<TemplateBean.CaseInfoShortCutsBean>() {
                        @Override
                        public boolean test(TemplateBean.CaseInfoShortCutsBean caseInfoShortCutsBean) throws Exception {
                            return "1".equals(caseInfoShortCutsBean.getShowInfirstpage());
                        }
                    })
                    .map(new Function<TemplateBean.CaseInfoShortCutsBean, ReportItemBean>() {
                        @Override
                        public ReportItemBean apply(TemplateBean.CaseInfoShortCutsBean caseInfoShortCutsBean) throws Exception {
                            ReportItemBean itemBean = new ReportItemBean();
                            itemBean.setDescription(caseInfoShortCutsBean.getDescription());
                            itemBean.setCaseProperty(caseInfoShortCutsBean.getCaseProperty());
                            itemBean.setCasePropertyName(caseInfoShortCutsBean.getCasePropertyName());
                            itemBean.setCasePrimaryCategory(caseInfoShortCutsBean.getCasePrimaryCategory());
                            itemBean.setCasePrimaryCategoryName(caseInfoShortCutsBean.getCasePrimaryCategoryName());
                            itemBean.setCaseSecondaryCategory(caseInfoShortCutsBean.getCaseSecondaryCategory());
                            itemBean.setCaseSecondaryCategoryName(caseInfoShortCutsBean.getCaseSecondaryCategoryName());
                            itemBean.setCaseChildCategory(caseInfoShortCutsBean.getCaseChildCategory());
                            itemBean.setCaseChildCategoryName(caseInfoShortCutsBean.getCaseChildCategoryName());
                            itemBean.setShortcutIcon(caseInfoShortCutsBean.getShortcutIcon());
                            itemBean.setCaseType(caseInfoShortCutsBean.getCaseType());
                            itemBean.setId(caseInfoShortCutsBean.getId());
                            itemBean.setShowInfirstpage(caseInfoShortCutsBean.getShowInfirstpage());
                            return itemBean;
                        }
                    }).toList()
                    .subscribe(new SingleObserver<List<ReportItemBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(List<ReportItemBean> list) {
                            // Appends after the template cells, because this chain runs only after
                            // the template chain has finished.
                            reportItemBeanList.addAll(list);
                            tempCommAdapter.setData(reportItemBeanList);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }
    }
}
