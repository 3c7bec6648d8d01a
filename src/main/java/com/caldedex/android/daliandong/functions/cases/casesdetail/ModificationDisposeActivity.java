/*
 * Edits a temporary case kept in the ReportHelper singleton, then writes the edited values back
 * into it and closes. On start it fills the form from ReportHelper's currentTempData and
 * currentTempInfo, loading the detail first when none is cached, and requests the street list.
 * Street, community, grid, property and the three category levels are chosen from popups. A click
 * asks ReportEditViewModel for a list, a LiveData observer puts that list into the one shared
 * RecyclerView and shows a popup under the field, and the item listener stores the picked code and
 * resets the levels below. Saving runs checkLegal, then onNext copies the form into the
 * ReportHelper objects.
 */
package com.caldedex.android.daliandong.functions.cases.casesdetail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnofen.api.util.StringUtils;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.common.CommAdapter;
import com.caldedex.android.daliandong.functions.cases.CasesBaseTileActivity;
import com.caldedex.android.daliandong.functions.cases.ReportHelper;
import com.caldedex.android.daliandong.functions.cases.adapter.PopupAdapterItem;
import com.caldedex.android.daliandong.functions.cases.caselist.TempStoreListViewModel;
import com.caldedex.android.daliandong.functions.cases.viewmodel.ReportEditViewModel;
import com.caldedex.android.daliandong.functions.patrol.location.AcquireLocationTileActivity;
import com.caldedex.android.daliandong.network.vo.CaseAttrBean;
import com.caldedex.android.daliandong.network.vo.CaseCategoryBean;
import com.caldedex.android.daliandong.network.vo.CaseCommunityBean;
import com.caldedex.android.daliandong.network.vo.CaseGridBean;
import com.caldedex.android.daliandong.network.vo.CaseStreetBean;
import com.caldedex.android.daliandong.network.vo.ReportItemBean;
import com.caldedex.android.daliandong.network.vo.TempListBean;
import com.caldedex.android.daliandong.network.vo.UserInfo;
import com.caldedex.android.daliandong.utils.LocationHelper;
import com.caldedex.android.daliandong.utils.PopupWindowUtils;
import com.caldedex.android.daliandong.utils.ScreenUtil;
import com.caldedex.android.daliandong.utils.TimeUtils;
import com.caldedex.android.daliandong.utils.ToastUtils;
import com.caldedex.android.daliandong.widget.SelectDateDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;

public class ModificationDisposeActivity extends CasesBaseTileActivity<ReportEditViewModel> {

    private static final String TAG = "--ReportActivity--";

    private List<CaseStreetBean> streetBeans = new ArrayList<>();
    private List<CaseCommunityBean> communityBeans = new ArrayList<>();
    private List<CaseGridBean> gridBeans = new ArrayList<>();
    private List<CaseAttrBean> attrBeans = new ArrayList<>();
    private List<CaseCategoryBean> categoryBeans = new ArrayList<>();
    private CommAdapter<CaseStreetBean> streetCommAdapter;
    private CommAdapter<CaseCommunityBean> commuCommAdapter;
    private CommAdapter<CaseGridBean> gridCommAdapter;
    private CommAdapter<CaseAttrBean> attrCommAdapter;
    private CommAdapter<CaseCategoryBean> categoryCommAdapter;
    private String[] pCodes = new String[4];
    // 街道编号
    private String streetCode;
    // 社区id
    private String communityId;
    // 网格id
    private String gridId;
    //记录点击的案件属性：当成是父级
    private String pCode;
    private String categoryType;
    private PopupWindow mPopupWindow;

    private boolean isFromPatrol;
    private String patrolId;

    private ReportItemBean mReportItemBean;

    private RecyclerView mPopRecyclerView;

    @BindView(R.id.happenDateTv)
    TextView happenDateTv;
    @BindView(R.id.streetTv)
    TextView streetTv;
    @BindView(R.id.commonityTv)
    TextView commonityTv;
    @BindView(R.id.gridTv)
    TextView gridTv;
    @BindView(R.id.addressEt)
    EditText addressEt;
    @BindView(R.id.describeEt)
    EditText describeEt;
    @BindView(R.id.propertyTv)
    TextView propertyTv;
    @BindView(R.id.bigCategoryTv)
    TextView bigCategoryTv;
    @BindView(R.id.smallCategoryTv)
    TextView smallCategoryTv;
    @BindView(R.id.childCategoryTv)
    TextView childCategoryTv;
    @BindView(R.id.latitudeTv)
    TextView latitudeTv;
    @BindView(R.id.longitudeTv)
    TextView longitudeTv;

    /**
     * mViewModel is an instance of this class, and every list request on this screen goes through
     * it.
     */
    @Override
    protected Class getViewModelClazz() {
        return ReportEditViewModel.class;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_modification_dispose;
    }

    /**
     * Passes the report item under the "reportItem" extra, but the form is filled from
     * ReportHelper, not from this extra.
     */
    public static void startAction(Context context, ReportItemBean data) {
        Intent intent = new Intent(context, ModificationDisposeActivity.class);
        intent.putExtra("reportItem", data);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // This registration is undone in onPageDestroy, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        ScreenUtil.showNavigationBar(getWindow());
        ButterKnife.bind(this);
        // When no detail is cached, it is loaded for the current list item, and the screen is
        // filled only once the first temporary case arrives. Until then the fields stay empty. An
        // empty or null result leaves them empty and the cache null. If currentTempInfo is still
        // null, onNext skips writing the detail fields back.
        if (ReportHelper.getInstance().currentTempInfo==null){
            TempStoreListViewModel temp = new TempStoreListViewModel();
            temp.getTempInfo(ReportHelper.getInstance().currentTempData.getId());
            // The observer is tied to this activity's lifecycle, so the callback stops once the
            // screen is destroyed.
            temp.getTempStoreDetailBeanMutableLiveData().observe(this,tempStoreDetailBeanResult->{
                if (tempStoreDetailBeanResult.getData()!=null && tempStoreDetailBeanResult.getData().getTemporaryCase()!=null && tempStoreDetailBeanResult.getData().getTemporaryCase().size()>0){
                    ReportHelper.getInstance().currentTempInfo = tempStoreDetailBeanResult.getData().getTemporaryCase().get(0);
                    updateUI();
                }
            });
        }else {
            updateUI();
        }

        // When the detail is cached, updateUI has already run here, so setupView's default date
        // applies only if the stored occur time is empty. When the detail arrives later, updateUI
        // overwrites that default with the stored value.
        setupView();
        setupAdapters();
        // subscribe must follow setupView and setupAdapters, because its observers use
        // mPopRecyclerView and the adapters those methods create.
        subscribe();

        // The street list is fetched at start without a popup. Its observer only loads the list
        // into the shared RecyclerView, and a click on streetTv then shows it.
        mViewModel.getStreets();

    }

    /**
     * Copies time, address, description and coordinates from currentTempData, and the area and
     * category names from currentTempInfo, into the form. currentTempInfo must be non-null here.
     * Only names are restored, so the codes and ids used by the pickers stay null until a level is
     * picked again.
     */
    private void updateUI(){
        happenDateTv.setText(ReportHelper.getInstance().currentTempData.getOccurTime());
        streetTv.setText(ReportHelper.getInstance().currentTempInfo.getBelongToStreetName());
        commonityTv.setText(ReportHelper.getInstance().currentTempInfo.getBelongToCommunityName());
        gridTv.setText(ReportHelper.getInstance().currentTempInfo.getManageNetworkName());
        addressEt.setText(ReportHelper.getInstance().currentTempData.getAddress());
        describeEt.setText(ReportHelper.getInstance().currentTempData.getDescription());
        propertyTv.setText(ReportHelper.getInstance().currentTempInfo.getCasePropertyName());
        bigCategoryTv.setText(ReportHelper.getInstance().currentTempInfo.getCasePrimaryCategoryName());
        smallCategoryTv.setText(ReportHelper.getInstance().currentTempInfo.getCaseSecondaryCategoryName());
        childCategoryTv.setText(ReportHelper.getInstance().currentTempInfo.getCaseChildCategoryName());
        longitudeTv.setText(ReportHelper.getInstance().currentTempData.getLng());
        latitudeTv.setText(ReportHelper.getInstance().currentTempData.getLat());

    }


    /**
     * Joins the year, month, day, hour and minute of the creation time with "-", " " and ":",
     * exactly as the getters return them and without zero padding.
     */
    private String buildDate(UserInfo.GirdBean girdBean) {
        return girdBean.getCreateTime().getYear() + "-" +
                girdBean.getCreateTime().getMonth() + "-" +
                girdBean.getCreateTime().getDay() + " " +
                girdBean.getCreateTime().getHours() + ":" +
                girdBean.getCreateTime().getMinutes();
    }

    /**
     * Sets a fixed title, puts the current time into an empty date field, and builds the one list
     * that every popup reuses.
     */
    private void setupView() {
        //设置标题
        String title = getIntent().getStringExtra("title");
        setTitleText("查看自行处理");
        //事件时间为空时，赋值为现在的时间
        if ("".equals(happenDateTv.getText())) {
            happenDateTv.setText(TimeUtils.date2String3(new Date()));
        }

        //弹出选择列表
        mPopRecyclerView = new RecyclerView(this);
        mPopRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        mPopRecyclerView.setLayoutParams(params);
    }

    private void setupAdapters() {
        // Every adapter builds PopupAdapterItem rows and starts with no data. The observers in
        // subscribe supply the lists.
        streetCommAdapter = new CommAdapter<CaseStreetBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object type) {
                return new PopupAdapterItem();
            }
        };

        // A new street only resets the community and grid texts to "请选择". communityId and gridId
        // keep their values, so it is the reset text that makes onClick refuse the grid picker
        // until a community is chosen again.
        streetCommAdapter.setmOnItemClickListener((view, position) -> {
            streetTv.setText(streetBeans.get(position).getText());
            //街道改变后，社区和网格的信息就随即改变
            commonityTv.setText("请选择");
            gridTv.setText("请选择");
            streetCode = streetBeans.get(position).getCode();
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
        });

        commuCommAdapter = new CommAdapter<CaseCommunityBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object o) {
                return new PopupAdapterItem();
            }
        };
        commuCommAdapter.setmOnItemClickListener((view, position) -> {
            commonityTv.setText(communityBeans.get(position).getDESCRIPTION());
            //社区改变后，网格的信息就随即改变
            gridTv.setText("请选择");
            communityId = communityBeans.get(position).getID();
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
        });

        gridCommAdapter = new CommAdapter<CaseGridBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object o) {
                return new PopupAdapterItem();
            }
        };
        gridCommAdapter.setmOnItemClickListener((view, position) -> {
            gridId = gridBeans.get(position).getID();
            gridTv.setText(gridBeans.get(position).getDESCRIPTION());
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
        });

        attrCommAdapter = new CommAdapter<CaseAttrBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object o) {
                return new PopupAdapterItem();
            }
        };
        // Picking a different property clears the three category texts, and picking the same one
        // keeps them. pCodes[0] is overwritten either way, while pCodes[1] to pCodes[3] keep their
        // values until those levels are picked again.
        attrCommAdapter.setmOnItemClickListener((view, position) -> {
            if (!propertyTv.getText().toString().equals(attrBeans.get(position).getCodeName())) {
                bigCategoryTv.setText("请选择");
                smallCategoryTv.setText("请选择");
                childCategoryTv.setText("请选择");
            }
            propertyTv.setText(attrBeans.get(position).getCodeName());
            pCode = attrBeans.get(position).getCode();
            pCodes[0] = attrBeans.get(position).getCode();
            Log.e(TAG, " 点击属性 ：pcode =  " + pCode);
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
        });

        categoryCommAdapter = new CommAdapter<CaseCategoryBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object o) {
                return new PopupAdapterItem();
            }
        };
        categoryCommAdapter.setmOnItemClickListener((view, position) -> {
            pCode = categoryBeans.get(position).getCode();
            // categoryType still holds the level of the last request, so the pick goes to that
            // level's text and slot. For example, after a click on smallCategoryTv it is "S", so
            // the pick fills smallCategoryTv and pCodes[2] and resets the child text.
            switch (categoryType) {
                case "B":
                    bigCategoryTv.setText(categoryBeans.get(position).getText());
                    pCodes[1] = categoryBeans.get(position).getCode();
                    //选择第一级层级分类后，小类和子类都要重置
                    smallCategoryTv.setText("请选择");
                    childCategoryTv.setText("请选择");
                    break;
                case "S":
                    smallCategoryTv.setText(categoryBeans.get(position).getText());
                    pCodes[2] = categoryBeans.get(position).getCode();
                    childCategoryTv.setText("请选择");
                    break;
                case "C":
                    pCodes[3] = categoryBeans.get(position).getCode();
                    childCategoryTv.setText(categoryBeans.get(position).getText());
                    break;
            }
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
        });
    }

    private void subscribe() {
        // Unlike the other observers, this one opens no popup, because the click on streetTv opens
        // it before the refresh.
        mViewModel.getStreetLiveData().observe(this, caseStreetBeans -> {
            streetBeans = caseStreetBeans;
            streetCommAdapter.setData(streetBeans);
            mPopRecyclerView.setAdapter(streetCommAdapter);
        });
        mViewModel.getCommuLiveData().observe(this, caseCommunityBeans -> {
            communityBeans = caseCommunityBeans;
            commuCommAdapter.setData(communityBeans);
            mPopRecyclerView.setAdapter(commuCommAdapter);
            // Each reply builds a new popup as wide as the anchor and drops it 10 pixels below the
            // anchor, so the popup appears only after the list has loaded.
            mPopupWindow = PopupWindowUtils.getPopupWindow(this, mPopRecyclerView,
                    commonityTv.getWidth(), -2);
            mPopupWindow.showAsDropDown(commonityTv, 0, 10);
        });

        mViewModel.getGridLiveData().observe(this, caseCommunityBeans -> {
            gridBeans = caseCommunityBeans;
            gridCommAdapter.setData(gridBeans);
            mPopRecyclerView.setAdapter(gridCommAdapter);
            mPopupWindow = PopupWindowUtils.getPopupWindow(this, mPopRecyclerView,
                    gridTv.getWidth(), -2);
            mPopupWindow.showAsDropDown(gridTv, 0, 10);
        });

        mViewModel.getAttrLiveData().observe(this, caseAttrBeans -> {
            attrBeans = caseAttrBeans;
            attrCommAdapter.setData(attrBeans);
            mPopRecyclerView.setAdapter(attrCommAdapter);
            mPopupWindow = PopupWindowUtils.getPopupWindow(this, mPopRecyclerView,
                    propertyTv.getWidth(), -2);
            mPopupWindow.showAsDropDown(propertyTv, 0, 10);
        });

        //层级选择案件分类
        mViewModel.getCategoryLiveData().observe(this, caseCategoryBeans -> {
            categoryBeans = caseCategoryBeans;
            categoryCommAdapter.setData(categoryBeans);
            mPopRecyclerView.setAdapter(categoryCommAdapter);
            // The anchor follows categoryType, the level whose click made this request.
            switch (categoryType) {
                case "B":
                    mPopupWindow = PopupWindowUtils.getPopupWindow(this, mPopRecyclerView,
                            bigCategoryTv.getWidth(), -2);
                    mPopupWindow.showAsDropDown(bigCategoryTv, 0, 10);
                    break;
                case "S":
                    mPopupWindow = PopupWindowUtils.getPopupWindow(this, mPopRecyclerView,
                            smallCategoryTv.getWidth(), -2);
                    mPopupWindow.showAsDropDown(smallCategoryTv, 0, 10);
                    break;
                case "C":
                    mPopupWindow = PopupWindowUtils.getPopupWindow(this, mPopRecyclerView,
                            childCategoryTv.getWidth(), -2);
                    mPopupWindow.showAsDropDown(childCategoryTv, 0, 10);
                    break;
            }
        });
    }

    @OnClick({R.id.happenDateTv, R.id.streetTv, R.id.commonityTv, R.id.gridTv,
            R.id.propertyTv, R.id.bigCategoryTv, R.id.smallCategoryTv, R.id.childCategoryTv,
            R.id.coordinateTv,R.id.cancelTv,R.id.backImg
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.happenDateTv:
                showSelectDate();
                break;
            case R.id.streetTv:
                // The popup opens at once with whatever adapter the shared list holds at that
                // moment. The getStreets reply then sets the street adapter and fresh data.
                mPopupWindow = PopupWindowUtils.getPopupWindow(this, mPopRecyclerView,
                        streetTv.getWidth(), -2);
                mPopupWindow.showAsDropDown(streetTv, 0, 10);
                mViewModel.getStreets();
                break;
            case R.id.commonityTv:
                // Each lower picker checks the displayed text of the level above and refuses while
                // it is empty, still "请选择", or has no saved id or code. The request then uses the
                // id or code saved when that level was chosen.
                if (TextUtils.isEmpty(streetTv.getText().toString()) || streetTv.getText().toString().equals("请选择") || streetCode == null) {
                    ToastUtils.showLong("请先选择案件所属街道");
                    return;
                }
                // streetCode is set only by choosing a street in this screen. A street shown from
                // the stored detail has no streetCode, so it must be chosen again first. The
                // same holds for communityId and the pCodes entries.
                mViewModel.getComminity(streetCode);
                break;
            case R.id.gridTv:
                if (TextUtils.isEmpty(commonityTv.getText().toString()) || commonityTv.getText().toString().equals("请选择") || communityId == null) {
                    ToastUtils.showLong("请先选择案件所属居村");
                    return;
                }
                mViewModel.getGrid(communityId);
                break;
            // The property is the top of the category chain, so its picker has no precondition.
            case R.id.propertyTv:
                mViewModel.getAttribute();
                break;
            case R.id.bigCategoryTv:
                if (TextUtils.isEmpty(propertyTv.getText().toString()) || propertyTv.getText().toString().equals("请选择") || pCodes[0] == null) {
                    ToastUtils.showLong("请先选择案件类别");
                    return;
                }
                categoryType = "B";
                mViewModel.getCaseCategory(pCodes[0]);
                break;
            case R.id.smallCategoryTv:
                if (TextUtils.isEmpty(bigCategoryTv.getText().toString()) || bigCategoryTv.getText().toString().equals("请选择") || pCodes[1] == null) {
                    ToastUtils.showLong("请先选择大类");
                    return;
                }
                categoryType = "S";
                mViewModel.getCaseCategory(pCodes[1]);
                break;
            case R.id.childCategoryTv:
                if (TextUtils.isEmpty(smallCategoryTv.getText().toString()) || smallCategoryTv.getText().toString().equals("请选择") || pCodes[2] == null) {
                    ToastUtils.showLong("请先选择小类");
                    return;
                }
                categoryType = "C";
                mViewModel.getCaseCategory(pCodes[2]);
                break;
            // The coordinate fields change only in onActivityResult, after the picker returns.
            case R.id.coordinateTv:
                gotoAcquireLocationActivity();
                break;

            case R.id.cancelTv:
                // Every check must pass to save. A failing check shows its toast and leaves the
                // screen open with the form unchanged.
                if (checkLegal()) {
                        onNext();
                        }
                break;

            case R.id.backImg:
                // Back closes the screen without writing anything to ReportHelper.
                finish();
                break;


        }
    }


    /**
     * Writes the form into the ReportHelper objects in place rather than into a copy, then closes
     * the screen.
     */
    private void onNext() {
        if (!checkLegal()) {
            return;
        }

        TempListBean.PagerBean.ResultBean itemBean = ReportHelper.getInstance().currentTempData;
        ReportHelper.getInstance().currentTempData.setOccurTime(happenDateTv.getText().toString());
        ReportHelper.getInstance().currentTempData.setAddress(addressEt.getText().toString());
        ReportHelper.getInstance().currentTempData.setDescription(describeEt.getText().toString());
        ReportHelper.getInstance().currentTempData.setLat(latitudeTv.getText().toString());
        ReportHelper.getInstance().currentTempData.setLng(longitudeTv.getText().toString());
        // Only displayed names are stored. streetCode, communityId, gridId and pCodes are written
        // to neither object.
        if (ReportHelper.getInstance().currentTempInfo != null) {
        ReportHelper.getInstance().currentTempInfo.setBelongToStreetName(streetTv.getText().toString());
        ReportHelper.getInstance().currentTempInfo.setBelongToCommunityName(commonityTv.getText().toString());
        ReportHelper.getInstance().currentTempInfo.setManageNetworkName(gridTv.getText().toString());
        ReportHelper.getInstance().currentTempInfo.setCasePropertyName(propertyTv.getText().toString());
        ReportHelper.getInstance().currentTempInfo.setCasePrimaryCategoryName(bigCategoryTv.getText().toString());
        ReportHelper.getInstance().currentTempInfo.setCaseSecondaryCategoryName(smallCategoryTv.getText().toString());
        ReportHelper.getInstance().currentTempInfo.setCaseChildCategoryName(childCategoryTv.getText().toString());
        }

        finish();
    }



    /**
     * Shows the loading indicator and requests one location fix. On success it opens
     * AcquireLocationTileActivity at that longitude and latitude. hideLoading runs in both
     * branches, after the activity has been started.
     */
    private void gotoAcquireLocationActivity() {
        showLoading();
        LocationHelper.get().startOnce(new LocationHelper.LocationListener() {
            @Override
            public void onLocationSucceed(double longitude, double latitude) {
                AcquireLocationTileActivity.actionStart(ModificationDisposeActivity.this, true,
                        null, longitude, latitude, 12.0F, 0);
                hideLoading();
            }

            @Override
            public void onLocationFailed(int errorCode) {
                // A failed fix still opens the picker, starting at 0.0, 0.0. If those values come
                // back unchanged, checkLegal rejects them.
                AcquireLocationTileActivity.actionStart(ModificationDisposeActivity.this, true,
                        null, 0.0, 0.0, 12.0F, 0);
                hideLoading();
            }
        });
    }

    /**
     * 只判断必填项，非必填项这里就不需要管了。
     * <p>
     * 上报时间 不能为空
     * 所属街道 不能为空
     * 事件位置 不能为空
     * 问题描述 不能为空
     * 问题描述 不能超过1000字
     * 案件类别 不能为空
     * 大类     不能为空
     * 小类     不能为空
     * 子类     不能为空
     * 经纬度   不能为空，且必须大于0
     *
     * @return true为合法，false为不合法
     */
    private boolean checkLegal() {
        // Checks run from top to bottom and stop at the first failure, so each attempt shows at
        // most one toast.
        if (StringUtils.isEmpty(happenDateTv.getText().toString())) {
            ToastUtils.showLong("案发时间不能为空");
            return false;
        }
        if (StringUtils.isEmpty(streetTv.getText().toString()) || streetTv.getText().toString().equals("请选择")) {
            ToastUtils.showLong("街道不可以为空");
            return false;
        }
        // The placeholder texts "请输入地址" and "1000字以内" count as empty here, just as "请选择" does for
        // the picker fields below.
        if (StringUtils.isEmpty(addressEt.getText().toString()) || "请输入地址".equals(addressEt.getText().toString())) {
            ToastUtils.showLong("地址不能为空");
            return false;
        }
        if (StringUtils.isEmpty(describeEt.getText().toString()) || "1000字以内".equals(describeEt.getText().toString())) {
            ToastUtils.showLong("问题描述不能为空");
            return false;
        }
        // length() counts UTF-16 units, so 1000 Chinese characters pass and 1001 fail.
        if (describeEt.getText().toString().length() > 1000) {
            ToastUtils.showLong("问题描述不能超过1000字");
            return false;
        }
        if (StringUtils.isEmpty(propertyTv.getText().toString()) || propertyTv.getText().toString().equals("请选择")) {
            ToastUtils.showLong("属性不可以空");
            return false;
        }
        if (StringUtils.isEmpty(bigCategoryTv.getText().toString()) || bigCategoryTv.getText().toString().equals("请选择")) {
            ToastUtils.showLong("大类不可以空");
            return false;
        }
        if (StringUtils.isEmpty(smallCategoryTv.getText().toString()) || smallCategoryTv.getText().toString().equals("请选择")) {
            ToastUtils.showLong("小类不可以空");
            return false;
        }
        if (StringUtils.isEmpty(childCategoryTv.getText().toString()) || childCategoryTv.getText().toString().equals("请选择")) {
            ToastUtils.showLong("子类不可以空");
            return false;
        }

        if (StringUtils.isEmpty(latitudeTv.getText().toString())) {
            ToastUtils.showLong("请点击地图标记确定坐标");
            return false;
        }
        if (StringUtils.isEmpty(longitudeTv.getText().toString())) {
            ToastUtils.showLong("请点击地图标记确定坐标");
            return false;
        }

        // Both texts must parse as numbers greater than zero. "0.0" escapes the "0" comparisons
        // but fails the <= 0 test, and so does any negative value. Text that is not a number makes
        // Double.valueOf throw NumberFormatException, which this method does not catch.
        if ("0".equals(latitudeTv.getText().toString()) || "0".equals(longitudeTv.getText().toString()) ||
                Double.valueOf(latitudeTv.getText().toString()) <= 0 || (Double.valueOf(longitudeTv.getText().toString())) <= 0) {
            ToastUtils.showLong("经纬度获取不正确，请重新获取");
            return false;
        }

        return true;
    }

    /**
     * 弹出时间选择对话框
     */
    private void showSelectDate() {
        //新建日历实例
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        //设置具体时间
        calendar.setTime(new Date());
        // month is Calendar's zero-based value and goes to the dialog unchanged, with hour and
        // minute from the current time.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // Both listeners share this builder. The date listener appends the formatted date and a
        // space. The time listener appends hour, ":" and minute, and only then sets the text.
        // Neither value is padded, so 9:05 is shown as "9:5".
        StringBuilder sb = new StringBuilder();
        SelectDateDialog dialog = new SelectDateDialog(this, 0, (view, year1, monthOfYear, dayOfMonth) -> {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, year1);
            // Calendar.MONTH is zero-based, so monthOfYear is reduced by one first. For example, 3
            // sets MONTH to 2, which is March.
            c.set(Calendar.MONTH, monthOfYear - 1);
            c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            sb.append(TimeUtils.date2String(c.getTime()));
            sb.append(" ");
        }, (view, hourOfDay, minute1) -> {
            sb.append(hourOfDay);
            sb.append(":");
            sb.append(minute1);
            happenDateTv.setText(sb.toString());
        }, year, month, day, hour, minute);
        dialog.show();
    }

    @Override
    protected void onPageDestroy() {
        EventBus.getDefault().unregister(this);
        super.onPageDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply with request code 0 is used, so cancelling keeps the old
        // coordinates. The doubles are shown through string concatenation, so 38.91 becomes
        // "38.91" and 0.0 becomes "0.0".
        if (requestCode == 0x00 && resultCode == RESULT_OK) {
            double latitude = AcquireLocationTileActivity.parseResultLatitude(data);
            double longitude = AcquireLocationTileActivity.parseResultLongitude(data);

            latitudeTv.setText(latitude + "");
            longitudeTv.setText(longitude + "");
        }
    }
}
