/*
 * Drives a case search screen where the user picks a date range, a case property and up to three
 * category levels, may type a case number, and then runs either a general search or a self-handled
 * search. Each picker tap asks the view model for options. The LiveData observers in subscribe
 * fill one shared popup list and anchor it under the tapped field, and popup clicks write codes
 * into pCodes and labels into the text views. buildParams turns those labels and codes into a
 * request map. Result pages are appended to one of two lists, and loadMore fetches the next page
 * when the scroll view reaches its bottom.
 */
package com.caldedex.android.daliandong.functions.cases.casesdetail;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnofen.api.util.StringUtils;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.common.CommAdapter;
import com.caldedex.android.daliandong.functions.cases.CasesBaseTileActivity;
import com.caldedex.android.daliandong.functions.cases.ProgressWebTileActivity;
import com.caldedex.android.daliandong.functions.cases.adapter.CaseListItem;
import com.caldedex.android.daliandong.functions.cases.adapter.PopupAdapterItem;
import com.caldedex.android.daliandong.functions.cases.viewmodel.CaseSearchViewModel;
import com.caldedex.android.daliandong.network.vo.CaseAttrBean;
import com.caldedex.android.daliandong.network.vo.CaseCategoryBean;
import com.caldedex.android.daliandong.network.vo.CaseListBean;
import com.caldedex.android.daliandong.utils.PopupWindowUtils;
import com.caldedex.android.daliandong.utils.ScreenUtil;
import com.caldedex.android.daliandong.utils.ToastUtils;
import com.raltaro.zhps.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaseSearchTileActivity extends CasesBaseTileActivity<CaseSearchViewModel> {
    private static final String TAG = "CaseSearchTileActivity";
    @BindView(R.id.startDateTv)
    TextView startTv;
    @BindView(R.id.endDateTv)
    TextView endTv;
    @BindView(R.id.propertyTv)
    TextView propertyTv;
    @BindView(R.id.bigCategoryTv)
    TextView bigCategoryTv;
    @BindView(R.id.smallCategoryTv)
    TextView smallCategoryTv;
    @BindView(R.id.childCategoryTv)
    TextView childCategoryTv;
    @BindView(R.id.numberEt)
    EditText numberEt;
    @BindView(R.id.resultRecyclerView)
    RecyclerView recyclerView;
    private PopupWindow mPopupWindow;
    private RecyclerView mPopRecyclerView;
    /**
     * These hold the latest options from the view model so a popup click position can be mapped
     * back to a bean. They stay null until the first LiveData update arrives.
     */
    private List<CaseAttrBean> attrBeans;
    private List<CaseCategoryBean> categoryBeans;
    private List<CaseListBean> caseListBeans = new ArrayList<>();
    private CommAdapter<CaseAttrBean> attrCommAdapter;
    private CommAdapter<CaseCategoryBean> categoryCommAdapter;
    /**
     * Result adapter with a raw type; the click handler reads its items back as
     * CaseListBean.PagerBean.ResultBean.
     */
    private CommAdapter commAdapter;
    /**
     * Holds the category level last tapped ("B", "S" or "C"). onClick sets it before the request,
     * so the category observer knows which field to anchor under and the click handler knows which
     * slot and label to fill.
     */
    private String categoryType;
    /**
     * Holds the code picked at each level: index 0 is the property, 1 the big category, 2 the
     * small category and 3 the child category. Stale entries are not cleared when labels reset;
     * buildParams skips them only because the matching label shows the placeholder again.
     */
    private String[] pCodes = new String[4];
    private String pCode;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * Records which search mode is active, so loadMore and the list observer pick the matching
     * request and result list.
     */
    private boolean isSelfHandle;
    /**
     * Page size; start is a zero-based page index, so the request offset is start*count.
     */
    private int count = 10;
    private int start = 0;
    /**
     * startDate and endDate only seed the first labels; the selected pair tracks the user's picks
     * and bounds the two pickers.
     */
    private Date startDate, endDate;
    Date selectedStartDate, selectedEndDate;

    /**
     * Results are kept per mode, so pressing the other search button never mixes the two result
     * sets.
     */
    private List<CaseListBean.PagerBean.ResultBean> selfCaseList = new ArrayList<>();
    private List<CaseListBean.PagerBean.ResultBean> unSelfCaseLits = new ArrayList<>();

    @Override
    protected int getContentLayout() {
        return com.caldedex.android.daliandong.R.layout.activity_case_search;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ScreenUtil.showNavigationBar(getWindow());
        setTitleText(getIntent().getStringExtra("title"));
        setupRecyclerView();
        subscribe();
        // The default range runs from midnight on the first day of the current month to the
        // current moment, so it always covers the month so far.
        endDate = new Date();
        selectedEndDate = new Date();
        startDate = new Date(endDate.getYear(), endDate.getMonth(), 1);
        selectedStartDate = new Date(endDate.getYear(), endDate.getMonth(), 1);
        startTv.setText(DateFormat.format("yyyy-MM-dd", startDate.getTime()));
        endTv.setText(DateFormat.format("yyyy-MM-dd", endDate.getTime()));
        startTv.setOnClickListener(view -> {
            // Seeds the shared calendar with the current pick. The dialog opens on that date, and
            // the listener keeps its time of day because it overwrites only year, month and day.
            calendar.setTime(selectedStartDate);
            DatePickerDialog dialog = new DatePickerDialog(this, new StartDateSetListener(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // The start picker cannot pass the selected end date, and the end picker below cannot
            // go before the selected start date, so the chosen range cannot invert.
            dialog.getDatePicker().setMaxDate(selectedEndDate.getTime());
            dialog.show();
        });
        endTv.setOnClickListener(view -> {
            calendar.setTime(selectedEndDate);
            DatePickerDialog dialog = new DatePickerDialog(this, new EndDateSetListener(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dialog.getDatePicker().setMinDate(selectedStartDate.getTime());
            dialog.show();
        });

    }

    private void setupRecyclerView() {
        commAdapter = new CommAdapter<CaseListBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object itemType) {
                return new CaseListItem();
            }
        };
        commAdapter.setmOnItemClickListener((view, position) -> {
            // Opens the processing page for the tapped case, addressed by appending that item's id
            // to the details address.
            ProgressWebTileActivity.actionStart(CaseSearchTileActivity.this, "查看处理过程", "http://cases.example:8082/nmp/work/case/details/toClientPage.do?id=" + ((CaseListBean.PagerBean.ResultBean) commAdapter.getData().get(position)).getId());
            Log.i("caseId", "" + ((CaseListBean.PagerBean.ResultBean) commAdapter.getData().get(position)).getId());
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commAdapter);
        recyclerView.setHasFixedSize(true);
        // Inner nested scrolling is off, so the outer NestedScrollView does the scrolling, and its
        // listener is what detects the bottom.
        recyclerView.setNestedScrollingEnabled(false);

        // This single RecyclerView is reused by every popup; each observer swaps in its own
        // adapter before showing it.
        mPopRecyclerView = new RecyclerView(this);
        mPopRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        mPopRecyclerView.setLayoutParams(params);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // reached the bottom of the scroll content
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // Fires only on an exact match, e.g. a 3000px child inside a 1800px view
                    // triggers at scrollY 1200.
                    CaseSearchTileActivity.this.loadMore();
                }
            }
        });
        attrCommAdapter = new CommAdapter<CaseAttrBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object itemType) {
                return new PopupAdapterItem();
            }
        };
        attrCommAdapter.setmOnItemClickListener((view, position) -> {
            // Picking a different property invalidates the category chain, so all three category
            // labels go back to the placeholder; picking the same property again keeps them.
            if (!propertyTv.getText().toString().equals(attrBeans.get(position).getCodeName())) {
                bigCategoryTv.setText("请选择");
               smallCategoryTv.setText("请选择");
                childCategoryTv.setText("请选择");
            }
            propertyTv.setText(attrBeans.get(position).getCodeName());
            pCode = attrBeans.get(position).getCode();
            pCodes[0]=attrBeans.get(position).getCode();
            Log.e(TAG, " 点击属性 ：pcode =  " + pCode );
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }

        });
        categoryCommAdapter = new CommAdapter<CaseCategoryBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object itemType) {
                return new PopupAdapterItem();
            }
        };
        categoryCommAdapter.setmOnItemClickListener((view, position) -> {
            // pCode keeps the last picked code, while the switch stores it in the slot for the
            // tapped level and resets the labels of the levels below it.
            pCode = categoryBeans.get(position).getCode();
            switch (categoryType) {
                case "B":
                    pCodes[1]=categoryBeans.get(position).getCode();
                    bigCategoryTv.setText(categoryBeans.get(position).getText());
                    smallCategoryTv.setText("请选择");
                    childCategoryTv.setText("请选择");
                    break;
                case "S":
                    pCodes[2]=categoryBeans.get(position).getCode();
                    smallCategoryTv.setText(categoryBeans.get(position).getText());
                    childCategoryTv.setText("请选择");
                    break;
                case "C":
                    pCodes[3]=categoryBeans.get(position).getCode();
                    childCategoryTv.setText(categoryBeans.get(position).getText());
                    break;
            }
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Advances the page index and repeats the current mode's search with the same filters; the new
     * page arrives through the case list observer.
     */
    private void loadMore() {
        if (isSelfHandle) {
            if (checkLegal()) {
                start = start + 1;
                mViewModel.searchSelfCaseResult(buildParams());
            }
        } else {
            if (checkLegal()) {
                start = start + 1;
                mViewModel.searchResult(buildParams());
            }

        }
    }

    private void subscribe() {
        // Each attribute response replaces the options and opens a new popup under the property
        // field, as wide as that field and offset 10px below it.
        mViewModel.getAttrLiveData().observe(this, (attrBeans) -> {
            this.attrBeans = attrBeans;
            attrCommAdapter.setData(this.attrBeans);
            mPopRecyclerView.setAdapter(attrCommAdapter);
            mPopupWindow = PopupWindowUtils.getPopupWindow(this, mPopRecyclerView, propertyTv.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.showAsDropDown(propertyTv, 0, 10);
        });
        mViewModel.getCategoryLiveData().observe(this, (categoryBeans) -> {
            this.categoryBeans = categoryBeans;
            categoryCommAdapter.setData(this.categoryBeans);
            mPopRecyclerView.setAdapter(categoryCommAdapter);
            // categoryType chooses the anchor field, so it must already be set when
            // getCaseCategory is called, as onClick does.
            switch (categoryType) {
                case "B":
                    mPopupWindow = PopupWindowUtils.getPopupWindow(this, mPopRecyclerView, bigCategoryTv.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                    mPopupWindow.showAsDropDown(bigCategoryTv, 0, 10);
                    break;
                case "S":
                    mPopupWindow = PopupWindowUtils.getPopupWindow(this, mPopRecyclerView, smallCategoryTv.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                    mPopupWindow.showAsDropDown(smallCategoryTv, 0, 10);
                    break;
                case "C":
                    mPopupWindow = PopupWindowUtils.getPopupWindow(this, mPopRecyclerView, childCategoryTv.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                    mPopupWindow.showAsDropDown(childCategoryTv, 0, 10);
                    break;
            }
        });
        mViewModel.getCaseListLiveData().observe(this, new Observer<CaseListBean>() {
            @Override
            public void onChanged(@Nullable CaseListBean caseListBean) {
                // An empty page shows a toast and hands the adapter the current mode's list again,
                // so scrolling past the last page shows "no results" again.
                if (caseListBean.getPager().getResult().size() != 0) {
                    // Non-empty pages are appended, so the adapter shows every page fetched in
                    // this mode since its search button was last pressed.
                    if (isSelfHandle) {
                        Log.e("mating", " size : " + caseListBean.getPager().getResult().size());
                        selfCaseList.addAll(caseListBean.getPager().getResult());
                        commAdapter.setData(selfCaseList);
                    } else {
                        Log.e("mating", " size : " + caseListBean.getPager().getResult().size());
                        unSelfCaseLits.addAll(caseListBean.getPager().getResult());
                        commAdapter.setData(unSelfCaseLits);
                    }
                } else {
                    commAdapter.setData(isSelfHandle ? selfCaseList : unSelfCaseLits);
                    ToastUtils.showLong("没有查询到结果！");
                }

            }
        });
    }

    @OnClick({R.id.caseSearchTv, R.id.selfcaseSearchTv, R.id.propertyTv, R.id.cancelTv, R.id.bigCategoryTv, R.id.smallCategoryTv, R.id.childCategoryTv, R.id.backImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.caseSearchTv:
                if (checkLegal()) {
                    // A new search resets the page index to 0 and clears only this mode's list
                    // before requesting the first page.
                    isSelfHandle = false;
                    start=0;
                    unSelfCaseLits.clear();
                    mViewModel.searchResult(buildParams());
                }
                break;
            case R.id.selfcaseSearchTv:
                if (checkLegal()) {
                    isSelfHandle = true;
                    start=0;
                    selfCaseList.clear();
                    mViewModel.searchSelfCaseResult(buildParams());
                }
                break;
            case R.id.propertyTv:
                // The property popup opens later, when the attribute LiveData delivers, not here.
                mViewModel.getAttribute();
                break;
            case R.id.bigCategoryTv:
                // Each level requires the level above it to be picked first. An empty label or the
                // placeholder stops here with a toast; otherwise the request asks for children of
                // the parent level's code.
                if (TextUtils.isEmpty((propertyTv.getText().toString())) || propertyTv.getText().toString().equals("请选择")) {
                    ToastUtils.showLong("请先选择案件属性");
                    return;
                }
                categoryType = "B";
                mViewModel.getCaseCategory( pCodes[0]);
                break;
            case R.id.smallCategoryTv:
                if (TextUtils.isEmpty((bigCategoryTv.getText().toString())) || bigCategoryTv.getText().toString().equals("请选择")) {
                    ToastUtils.showLong("请先选择大类");
                    return;
                }
                categoryType = "S";
                mViewModel.getCaseCategory( pCodes[1]);
                break;
            case R.id.childCategoryTv:
                if (TextUtils.isEmpty((smallCategoryTv.getText().toString())) || smallCategoryTv.getText().toString().equals("请选择")) {
                    ToastUtils.showLong("请先选择小类");
                    return;
                }
                categoryType = "C";
                mViewModel.getCaseCategory(pCodes[2]);
                break;
            case R.id.backImg:
            case R.id.cancelTv:
                finish();
                break;
        }
    }

    /**
     * A filter is sent only while its label is not the placeholder, so reset levels drop out even
     * though their old codes remain in pCodes. Dates are sent as the yyyy-MM-dd label text rather
     * than the Date fields.
     */
    private Map<String, Object> buildParams() {
        Map<String, Object> parasm = new HashMap<>();
        if (!propertyTv.getText().toString().contains("请选择"))
            parasm.put("caseProperty",pCodes[0] );
        if (!bigCategoryTv.getText().toString().contains("请选择"))
            parasm.put("casePrimaryCategory",pCodes[1] );
        if (!smallCategoryTv.getText().toString().contains("请选择"))
            parasm.put("caseSecondaryCategory", pCodes[2] );
        if (!childCategoryTv.getText().toString().contains("请选择"))
            parasm.put("caseChildCategory", pCodes[3]);
        // The case number is sent only when the field is non-empty and does not contain the hint
        // wording.
        if (!numberEt.getText().toString().contains("输入案件编号")) {
            if (StringUtils.isNotEmpty(numberEt.getText().toString()))
                parasm.put("caseNumber", numberEt.getText().toString());
        }
        // Offset in rows: with count 10, page index 2 sends start 20.
        parasm.put("start", start*count);
        parasm.put("count", count);
        parasm.put("startTime", startTv.getText().toString());
        parasm.put("endTime", endTv.getText().toString());
        return parasm;
    }

    @Override
    protected Class getViewModelClazz() {
        return CaseSearchViewModel.class;
    }


    private boolean checkLegal() {
        return true;
    }

    /**
     * Shared with both date listeners, which write the picked day into it; each picker tap first
     * resets it to that picker's selected date.
     */
    Calendar calendar=Calendar.getInstance();

}
