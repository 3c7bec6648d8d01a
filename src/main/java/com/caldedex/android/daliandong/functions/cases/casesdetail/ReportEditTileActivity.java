/*
 * Collects the details of a new case report: when it happened, a street, community and grid chain,
 * an attribute and a three-level category chain, an address, a description and coordinates. Pick
 * lists come from the view model's LiveData and go into one shared RecyclerView shown in a
 * PopupWindow below the tapped field. Each adapter's click handler writes the chosen name into its
 * TextView and the code into a field, and resets the fields that depend on it. Submitting runs
 * checkLegal on the visible texts, then packs the values into a map for one of two follow-up
 * screens. Coordinates come back through onActivityResult.
 */
package com.caldedex.android.daliandong.functions.cases.casesdetail;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.common.CommAdapter;
import com.caldedex.android.daliandong.functions.cases.CasesBaseTileActivity;
import com.caldedex.android.daliandong.functions.cases.adapter.PopupAdapterItem;
import com.caldedex.android.daliandong.functions.cases.viewmodel.ReportEditViewModel;
import com.caldedex.android.daliandong.functions.patrol.location.AcquireLocationTileActivity;
import com.caldedex.android.daliandong.network.vo.CaseAttrBean;
import com.caldedex.android.daliandong.network.vo.CaseCategoryBean;
import com.caldedex.android.daliandong.network.vo.CaseCommunityBean;
import com.caldedex.android.daliandong.network.vo.CaseGridBean;
import com.caldedex.android.daliandong.network.vo.CaseStreetBean;
import com.caldedex.android.daliandong.network.vo.ReportItemBean;
import com.caldedex.android.daliandong.network.vo.UserInfo;
import com.caldedex.android.daliandong.utils.AppUtils;
import com.caldedex.android.daliandong.utils.LocationHelper;
import com.caldedex.android.daliandong.utils.PopupWindowUtils;
import com.caldedex.android.daliandong.utils.ScreenUtil;
import com.caldedex.android.daliandong.utils.TimeUtils;
import com.caldedex.android.daliandong.utils.ToastUtils;
import com.caldedex.android.daliandong.utils.UserCenter;
import com.caldedex.android.daliandong.widget.SelectDateDialog;
import com.raltaro.zhps.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ReportEditTileActivity extends CasesBaseTileActivity<ReportEditViewModel> {

    /**
     * Log tag used by the attribute click handler.
     */
    private static final String TAG = "--ReportActivity--";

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
    @BindView(R.id.latitudeTv)
    TextView latitudeTv;
    @BindView(R.id.longitudeTv)
    TextView longitudeTv;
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


    /**
     * One RecyclerView reused by every popup; only its adapter is swapped, so whichever observer
     * or click ran last decides which list it shows.
     */
    private RecyclerView mPopRecyclerView;

    /**
     * Each list is replaced by its LiveData observer, and the click handlers index into these
     * fields, so a field must hold the same list its adapter shows or a position would point at
     * the wrong row.
     */
    private List<CaseStreetBean> streetBeans = new ArrayList<>();
    private List<CaseCommunityBean> communityBeans = new ArrayList<>();
    private List<CaseGridBean> gridBeans = new ArrayList<>();
    private List<CaseAttrBean> attrBeans = new ArrayList<>();
    private List<CaseCategoryBean> categoryBeans = new ArrayList<>();

    /**
     * Each adapter backs one pick list and writes its selection back into this screen's fields.
     */
    private CommAdapter<CaseStreetBean> streetCommAdapter;
    private CommAdapter<CaseCommunityBean> commuCommAdapter;
    private CommAdapter<CaseGridBean> gridCommAdapter;
    private CommAdapter<CaseAttrBean> attrCommAdapter;
    private CommAdapter<CaseCategoryBean> categoryCommAdapter;


    // 弹窗
    private PopupWindow mPopupWindow;

    /**
     * Preset report item passed in by the first startAction overload, or null when the screen is
     * opened without one.
     */
    private ReportItemBean mReportItemBean;

    /**
     * Code of the chosen street, sent as belongToStreet and used to request that street's
     * communities.
     */
    private String streetCode;


    /**
     * Chosen community id, used to request grids and sent as belongToCommunity; gridId is sent as
     * manageNetwork.
     */
    private String communityId;
    private String gridId;


    /**
     * Code of the last attribute or category row the user clicked.
     */
    private String pCode;
    /**
     * Codes by level: index 0 is the attribute, 1 the big category, 2 the small category, 3 the
     * child category. Each level's list is requested with the code one index below it.
     */
    private String[] pCodes = new String[4];
    /**
     * Set in onClick just before a category request, so the shared category observer and click
     * handler know which level to fill; the switches on it need it non-null.
     */
    private String categoryType;//B,S,C

    /**
     * 是否从巡逻进入
     */
    private boolean isFromPatrol;
    /**
     * Read from the intent only when isFromPatrol is true, and forwarded as "patrolID" to
     * whichever detail screen is opened.
     */
    private String patrolId;

    /**
     * Tells the base activity which view model type to create as mViewModel.
     */
    @Override
    protected Class<ReportEditViewModel> getViewModelClazz() {
        return ReportEditViewModel.class;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_report_edit;
    }

    /**
     * Opens the screen with a preset report item; initView reads it back with getSerializableExtra
     * under the same "reportItem" key.
     */
    public static void startAction(Context context, ReportItemBean reportItemBean) {
        Intent intent = new Intent(context, ReportEditTileActivity.class);
        intent.putExtra("reportItem", reportItemBean);
        context.startActivity(intent);
    }

    /**
     * Opens the screen from a patrol; isFromPatrol and patrolId are read back in initView under
     * the same keys.
     */
    public static void startAction(Activity activity, boolean isFromPatrol, String createTime, String patrolId) {
        Intent intent = new Intent(activity, ReportEditTileActivity.class);
        intent.putExtra("isFromPatrol", isFromPatrol);
        intent.putExtra("createTime", createTime);
        intent.putExtra("patrolId", patrolId);
        activity.startActivity(intent);
    }

    /**
     * EventBus subscriber on the "my_tag" tag, delivered on the main thread; it closes this screen
     * when the posted string is "finish" and ignores any other string.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "my_tag")
    private void updateUserWithMode(String isFlag) {
        if (isFlag.equals("finish"))
            finish();
    }

    /**
     * Builds the screen. ButterKnife must bind before any view is touched. setupView and
     * setupAdapters must run before subscribe, because the observers use mPopRecyclerView and the
     * adapters as soon as data arrives.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        ScreenUtil.showNavigationBar(getWindow());
        ButterKnife.bind(this);
        // With a preset item, all four codes and names are filled in, so the category chain can be
        // extended without first picking the attribute again.
        mReportItemBean = (ReportItemBean) getIntent().getSerializableExtra("reportItem");
        isFromPatrol = getIntent().getBooleanExtra("isFromPatrol", false);

        // 传入了上报项时 默认赋值
        if (mReportItemBean != null) {
            pCodes[0] = mReportItemBean.getCaseProperty();
            pCodes[1] = mReportItemBean.getCasePrimaryCategory();
            pCodes[2] = mReportItemBean.getCaseSecondaryCategory();
            pCodes[3] = mReportItemBean.getCaseChildCategory();
            // 显示名字
            propertyTv.setText(mReportItemBean.getCasePropertyName());
            bigCategoryTv.setText(mReportItemBean.getCasePrimaryCategoryName());
            smallCategoryTv.setText(mReportItemBean.getCaseSecondaryCategoryName());
            childCategoryTv.setText(mReportItemBean.getCaseChildCategoryName());
        }
        // patrolId stays null outside the patrol flow.
        if (isFromPatrol) {
            patrolId = getIntent().getStringExtra("patrolId");
        }
        // 赋值 默认街道 小区
        if (UserCenter.get() != null && UserCenter.get().getUserInfo() != null && UserCenter.get().getUserInfo().refreshedInfo != null && UserCenter.get().getUserInfo().refreshedInfo.item != null) {
            // 街道
            streetCode = UserCenter.get().getCurrentstreetid();
            // 小区
            communityId = UserCenter.get().getCurrentcommunityid();
            // 名字
            streetTv.setText(UserCenter.get().getUserInfo().refreshedInfo.item.pname);
            // Location defaults come from the logged-in user: the street and community codes and
            // their names, then the user's grid id and name.
            commonityTv.setText(UserCenter.get().getUserInfo().refreshedInfo.item.dname);
            // 默认网格
            gridId = UserCenter.get().getGird().getId();
            gridTv.setText(UserCenter.get().getGird().getName());
        }
        // The shared RecyclerView must exist before the adapters and observers can use it.
        setupView();
        setupAdapters();
        subscribe();
        // Loads streets right away; the street observer only installs the adapter and does not
        // open a popup.
        mViewModel.getStreets();
    }

    /**
     * Joins the create-time fields as year-month-day hour:minute without zero padding, so hour 9
     * and minute 5 give "9:5".
     */
    private String buildDate(UserInfo.GirdBean bean) {
        StringBuilder builder = new StringBuilder();
        builder.append(bean.getCreateTime().getYear());
        builder.append("-");
        builder.append(bean.getCreateTime().getMonth());
        builder.append("-");
        builder.append(bean.getCreateTime().getDay());
        builder.append(" ");
        builder.append(bean.getCreateTime().getHours());
        builder.append(":");
        builder.append(bean.getCreateTime().getMinutes());
        return builder.toString();
    }

    /**
     * Sets the title, fills in a default occurrence time and creates the shared popup list.
     */
    private void setupView() {
        String centerUserName = getIntent().getStringExtra("title");
        setTitleText("上报");

        // A default time is written only when the field is still empty, so the current time shows
        // until the user picks another.
        if ("".equals(happenDateTv.getText())) {
            happenDateTv.setText(TimeUtils.date2String3(new Date()));
        }

        // Linear layout and MATCH_PARENT params so the list fills whatever popup wraps it.
        mPopRecyclerView = new RecyclerView(this);
        mPopRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mPopRecyclerView.setLayoutParams(params);

    }

    /**
     * Creates the five adapters, each drawing rows with PopupAdapterItem, and attaches the click
     * handlers that carry each choice into this screen's fields.
     */
    private void setupAdapters() {
        streetCommAdapter = new CommAdapter<CaseStreetBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object o) {
                return new PopupAdapterItem();
            }
        };
        // Picking a street sets the name on screen and the code in the field. The community and
        // grid texts go back to the placeholder, so checkLegal blocks submission until both are
        // picked again.
        streetCommAdapter.setmOnItemClickListener((view, position) -> {
            streetTv.setText(streetBeans.get(position).getText());
            // 清空小区
            commonityTv.setText("请选择");
            // 清空网格
            gridTv.setText("请选择");
            // Each handler dismisses the popup and nulls the reference, so the next open builds a
            // fresh popup and onPageDestroy skips one already closed.
            streetCode = streetBeans.get(position).getCode();
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
        });
        commuCommAdapter = new CommAdapter<CaseCommunityBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object o) {
                return new PopupAdapterItem();
            }
        };
        // Picking a community clears only the grid; communityId feeds the next grid request.
        commuCommAdapter.setmOnItemClickListener((view, position) -> {
            commonityTv.setText(communityBeans.get(position).getDESCRIPTION());
            // 清空网格
            gridTv.setText("请选择");
            communityId = communityBeans.get(position).getID();
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
        });
        gridCommAdapter = new CommAdapter<CaseGridBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object o) {
                return new PopupAdapterItem();
            }
        };
        // The grid is the last location level, so nothing below it is reset.
        gridCommAdapter.setmOnItemClickListener((view, position) -> {
            gridId = gridBeans.get(position).getID();
            gridTv.setText(gridBeans.get(position).getDESCRIPTION());
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
        });
        attrCommAdapter = new CommAdapter<CaseAttrBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object o) {
                return new PopupAdapterItem();
            }
        };
        // The category texts reset only when the chosen attribute name differs from the one shown,
        // so picking the same attribute again keeps them. For example, with attribute "A" shown,
        // choosing "A" changes nothing, while choosing "B" sets all three to the placeholder.
        attrCommAdapter.setmOnItemClickListener((view, position) -> {
            // 属性改变时重置大类、小类、子类
            if (!propertyTv.getText().toString().equals(attrBeans.get(position).getCodeName())) {
                bigCategoryTv.setText("请选择");
                smallCategoryTv.setText("请选择");
                childCategoryTv.setText("请选择");
            }
            // Only pCodes[0] is replaced here; the category codes keep their old values, but the
            // placeholder texts make checkLegal and the category clicks require new picks.
            propertyTv.setText(attrBeans.get(position).getCodeName());
            pCode = attrBeans.get(position).getCode();
            pCodes[0] = attrBeans.get(position).getCode();
            Log.e(TAG, " 点击属性 ：pcode =  " + pCode);
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
        });
        categoryCommAdapter = new CommAdapter<CaseCategoryBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object o) {
                return new PopupAdapterItem();
            }
        };
        // One handler serves all three category levels, and categoryType picks which TextView and
        // pCodes slot it fills. A big pick resets small and child, a small pick resets child, and
        // a child pick resets nothing.
        categoryCommAdapter.setmOnItemClickListener((view, position) -> {
            pCode = categoryBeans.get(position).getCode();
            switch (categoryType) {
                case "B":
                    bigCategoryTv.setText(categoryBeans.get(position).getText());
                    pCodes[1] = categoryBeans.get(position).getCode();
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
                mPopupWindow = null;
            }
        });
    }

    /**
     * Connects the view model's LiveData to the pick lists. Each observer stores the new list,
     * hands it to its adapter and puts that adapter into the shared RecyclerView. All but the
     * street observer then open a popup under the matching field.
     */
    private void subscribe() {
        // Streets are loaded at start and again on each street tap; the popup for them is opened
        // by onClick, not here.
        mViewModel.getStreetLiveData().observe(this, streetBeans -> {
            this.streetBeans = streetBeans;
            streetCommAdapter.setData(this.streetBeans);
            mPopRecyclerView.setAdapter(streetCommAdapter);
        });
        // The popup takes the anchor's width and appears 10 pixels below it; the same sizing is
        // used for grids, attributes and categories.
        mViewModel.getCommuLiveData().observe(this, communityBeans -> {
            this.communityBeans = communityBeans;
            commuCommAdapter.setData(this.communityBeans);
            mPopRecyclerView.setAdapter(commuCommAdapter);
            mPopupWindow = PopupWindowUtils.getPopupWindow(this, mPopRecyclerView, commonityTv.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
            mPopupWindow.showAsDropDown(commonityTv, 0, 10);
        });
        mViewModel.getGridLiveData().observe(this, gridBeans -> {
            this.gridBeans = gridBeans;
            gridCommAdapter.setData(this.gridBeans);
            mPopRecyclerView.setAdapter(gridCommAdapter);
            mPopupWindow = PopupWindowUtils.getPopupWindow(this, mPopRecyclerView, gridTv.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
            mPopupWindow.showAsDropDown(gridTv, 0, 10);
        });
        mViewModel.getAttrLiveData().observe(this, attrBeans -> {
            this.attrBeans = attrBeans;
            attrCommAdapter.setData(this.attrBeans);
            mPopRecyclerView.setAdapter(attrCommAdapter);
            mPopupWindow = PopupWindowUtils.getPopupWindow(this, mPopRecyclerView, propertyTv.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
            mPopupWindow.showAsDropDown(propertyTv, 0, 10);
        });
        // The category popup opens under the field for the level in categoryType. When
        // categoryType matches none of "B", "S" or "C", the list is still installed but no popup
        // is shown.
        mViewModel.getCategoryLiveData().observe(this, categoryBeans -> {
            this.categoryBeans = categoryBeans;
            categoryCommAdapter.setData(this.categoryBeans);
            mPopRecyclerView.setAdapter(categoryCommAdapter);

            switch (categoryType) {
                case "B":
                    mPopupWindow = PopupWindowUtils.getPopupWindow(this, mPopRecyclerView, bigCategoryTv.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
                    mPopupWindow.showAsDropDown(bigCategoryTv, 0, 10);
                    break;
                case "S":
                    mPopupWindow = PopupWindowUtils.getPopupWindow(this, mPopRecyclerView, smallCategoryTv.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
                    mPopupWindow.showAsDropDown(smallCategoryTv, 0, 10);
                    break;
                case "C":
                    mPopupWindow = PopupWindowUtils.getPopupWindow(this, mPopRecyclerView, childCategoryTv.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
                    mPopupWindow.showAsDropDown(childCategoryTv, 0, 10);
                    break;
            }
        });
    }

    /**
     * Handles every tappable field and button. Each dependent pick list is requested only after
     * the level above it shows a real value, meaning neither empty nor the placeholder.
     */
    @OnClick({R.id.happenDateTv,
            R.id.streetTv,
            R.id.commonityTv,
            R.id.gridTv,
            R.id.propertyTv,
            R.id.bigCategoryTv,
            R.id.smallCategoryTv,
            R.id.childCategoryTv,
            R.id.coordinateTv,
            R.id.selfHandleTv,
            R.id.nonSelfHandleTv,
            R.id.cancelTv,
            R.id.backImg})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.happenDateTv) {
            showSelectDate();
        } else if (id == R.id.streetTv) {
            // The street popup opens at once with whatever adapter is in the shared list; when
            // getStreets delivers, the observer swaps in the street adapter.
            mPopupWindow = PopupWindowUtils.getPopupWindow(this, mPopRecyclerView, streetTv.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
            mPopupWindow.showAsDropDown(streetTv, 0, 10);
            mViewModel.getStreets();
        } else if (id == R.id.commonityTv) {
            // Communities need a chosen street; the request uses streetCode, not the visible name.
            if (TextUtils.isEmpty(streetTv.getText().toString()) || streetTv.getText().toString().equals("请选择")) {
                ToastUtils.showLong("请先选择案件所属街道");
            } else {
                mViewModel.getComminity(streetCode);
            }
        } else if (id == R.id.gridTv) {
            // Grids need a chosen community and are requested with communityId.
            if (TextUtils.isEmpty(commonityTv.getText().toString()) || commonityTv.getText().toString().equals("请选择")) {
                ToastUtils.showLong("请先选择案件所属居村");
            } else {
                mViewModel.getGrid(communityId);
            }
        } else if (id == R.id.propertyTv) {
            mViewModel.getAttribute();
        } else if (id == R.id.bigCategoryTv) {
            if (TextUtils.isEmpty(propertyTv.getText().toString()) || propertyTv.getText().toString().equals("请选择")) {
                ToastUtils.showLong("请先选择案件类别");
            } else {
                // categoryType is set before the request so the observer that handles the reply
                // knows the level.
                categoryType = "B";
                // Big categories are children of the attribute code, small ones of the big code,
                // and child ones of the small code.
                mViewModel.getCaseCategory(pCodes[0]);
            }
        } else if (id == R.id.smallCategoryTv) {
            if (TextUtils.isEmpty(bigCategoryTv.getText().toString()) || bigCategoryTv.getText().toString().equals("请选择")) {
                ToastUtils.showLong("请先选择大类");
            } else {
                categoryType = "S";
                mViewModel.getCaseCategory(pCodes[1]);
            }
        } else if (id == R.id.childCategoryTv) {
            if (TextUtils.isEmpty(smallCategoryTv.getText().toString()) || smallCategoryTv.getText().toString().equals("请选择")) {
                ToastUtils.showLong("请先选择小类");
            } else {
                categoryType = "C";
                mViewModel.getCaseCategory(pCodes[2]);
            }
        } else if (id == R.id.coordinateTv) {
            gotoAcquireLocationActivity();
        } else if (id == R.id.selfHandleTv) {
            // 自行处理
            if (checkLegal()) {
                // Only the self-handle path also requires a non-empty occurrence time before going
                // on.
                if (StringUtils.isEmpty(happenDateTv.getText().toString())) {
                    ToastUtils.showLong("案发时间不能为空");
                    return;
                }
                // The map travels as a Serializable HashMap extra under "map".
                Intent intent = new Intent(this, SelfHandleDetailTileActivity.class);
                intent.putExtra("map", buildSelfParams());
                if (isFromPatrol) {
                    intent.putExtra("patrolID", patrolId);
                }
                startActivity(intent);
            }
        } else if (id == R.id.nonSelfHandleTv) {
            // 非自行处理
            if (checkLegal()) {
                // Same hand-off as self-handle, but with the workflow 101 map and without the
                // occurrence-time check.
                Intent intent = new Intent(this, UnselfHandleDetailTileActivity.class);
                intent.putExtra("map", buildUnSelfParams());
                if (isFromPatrol) {
                    intent.putExtra("patrolID", patrolId);
                }
                startActivity(intent);
            }
        } else if (id == R.id.cancelTv || id == R.id.backImg) {
            // 取消
            finish();
        }
    }

    /**
     * Shows a loading indicator and asks LocationHelper for a single fix before opening the
     * location picker.
     */
    private void gotoAcquireLocationActivity() {
        showLoading();
        // On success the picker opens at the device position. On failure it still opens, with 0,0
        // passed for both coordinates, so the user can always place a mark by hand.
        LocationHelper.get().startOnce(new LocationHelper.LocationListener() {
            @Override
            public void onLocationSucceed(double longitude, double latitude) {
                AcquireLocationTileActivity.actionStart(ReportEditTileActivity.this, true, null, longitude, latitude, 12, 0);
                hideLoading();
            }

            @Override
            public void onLocationFailed(int errorCode) {
                AcquireLocationTileActivity.actionStart(ReportEditTileActivity.this, true, null, 0, 0, 12, 0);
                hideLoading();
            }
        });
    }

    //参数带到下级页面
    private HashMap<String, Object> buildSelfParams() {
        // source  来源,string
        // workflowId     上报备案处置流程(101)  自报自结(102)  String
        // urgeFlag   是否需要督办,bool
        // belongToStreet   所属街道,string
        // belongToCommunity  所属社区,string
        // manageNetwork   所属网格,string
        // occurTime     发案时间,string
        // caseProperty     案件属性,string
        // casePrimaryCategory   案件类别_大类,string
        // caseSecondaryCategory    案件类别_小类,string
        // caseChildCategory    案件类别_子类,string
        // address     地址,string
        // lat   纬度,string
        // lng     经度,string
        // description     问题描述,string
        // userid    上报人用户id,string
        // inspectorid    上报人巡查员id或者表单id,string
        // text    笔迹,string
        // meid

        HashMap<String, Object> map = new HashMap<>();
        // Fixed values for the self-handle flow: source "2", workflowId "102", no urging, and
        // empty userid, inspectorid and text.
        map.put("source", "2");
        map.put("workflowId", "102");
        map.put("urgeFlag", false);
        map.put("belongToStreet", streetCode);
        map.put("belongToCommunity", communityId);
        map.put("manageNetwork", gridId);
        // Parses the displayed time with the pattern "yyyy-MM-dd HH:mm" and re-formats it with
        // TimeUtils.date2String2, so the field's text must match that pattern.
        map.put("occurTime", TimeUtils.date2String2(TimeUtils.string2Date(happenDateTv.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm"))));
        map.put("caseProperty", pCodes[0]);
        map.put("casePrimaryCategory", pCodes[1]);
        map.put("caseSecondaryCategory", pCodes[2]);
        map.put("caseChildCategory", pCodes[3]);
        map.put("address", addressEt.getText().toString());
        map.put("lat", latitudeTv.getText().toString());
        map.put("lng", longitudeTv.getText().toString());
        map.put("description", describeEt.getText().toString());

        map.put("userid", "");
        map.put("inspectorid", "");
        map.put("text", "");
        map.put("meid", AppUtils.getMEID(this));
        return map;
    }

    //参数带到下级页面
    private HashMap<String, Object> buildUnSelfParams() {
        // source  来源,string
        // workflowId     上报备案处置流程(101)  自报自结(102)  String
        // urgeFlag   是否需要督办,bool
        // belongToStreet   所属街道,string
        // belongToCommunity  所属社区,string
        // manageNetwork   所属网格,string
        // occurTime     发案时间,string
        // caseProperty     案件属性,string
        // casePrimaryCategory   案件类别_大类,string
        // caseSecondaryCategory    案件类别_小类,string
        // caseChildCategory    案件类别_子类,string
        // address     地址,string
        // lat   纬度,string
        // lng     经度,string
        // description     问题描述,string
        // userid    上报人用户id,string
        // inspectorid    上报人巡查员id或者表单id,string
        // text    笔迹,string
        // leaderApproval
        // meid

        HashMap<String, Object> map = new HashMap<>();
        // Same keys and values as buildSelfParams except workflowId and the extra leaderApproval
        // key.
        map.put("source", "2");
        // Workflow 101 is the filing-and-handling flow, sent by the non-self-handle button.
        map.put("workflowId", "101");
        map.put("urgeFlag", false);
        map.put("belongToStreet", streetCode);
        map.put("belongToCommunity", communityId);
        map.put("manageNetwork", gridId);
        map.put("occurTime", TimeUtils.date2String2(TimeUtils.string2Date(happenDateTv.getText().toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm"))));
        map.put("caseProperty", pCodes[0]);
        map.put("casePrimaryCategory", pCodes[1]);
        map.put("caseSecondaryCategory", pCodes[2]);
        map.put("caseChildCategory", pCodes[3]);
        map.put("address", addressEt.getText().toString());
        map.put("lat", latitudeTv.getText().toString());
        map.put("lng", longitudeTv.getText().toString());
        map.put("description", describeEt.getText().toString());

        map.put("userid", "");
        map.put("inspectorid", "");
        map.put("text", "");
        // Sent empty here; only this map carries the key.
        map.put("leaderApproval","");
        map.put("meid", AppUtils.getMEID(this));
        return map;
    }

    // 检查数据是否合法
    private boolean checkLegal() {
        // Checks run in screen order, and the first failure shows its toast and returns false.
        // Reaching the end means every check passed, so isPass is true by then.
        boolean isPass = false;
        // 所属街道不能为空
        if (!(StringUtils.isEmpty(streetTv.getText().toString())) && !streetTv.getText().toString().equals("请选择")) {
            isPass = true;
        } else {
            ToastUtils.showLong("街道不可以为空");
            return false;
        }
        // Every pick field is judged by its visible text; empty or the placeholder counts as not
        // chosen, whatever code is stored.
        if (StringUtils.isEmpty(commonityTv.getText().toString()) || commonityTv.getText().toString().equals("请选择")) {
            ToastUtils.showLong("请先选择案件所属居村");
            return false;
        }
        if (StringUtils.isEmpty(gridTv.getText().toString()) || gridTv.getText().toString().equals("请选择")) {
            ToastUtils.showLong("请选择所属网格");
            return false;
        }

        // Text equal to the hint strings is treated as empty too.
        if (!StringUtils.isEmpty(addressEt.getText().toString()) && !"请输入地址".equals(addressEt.getText().toString()))
            isPass = true;
        else {
            ToastUtils.showLong("地址不能为空");
            return false;
        }

        if (!StringUtils.isEmpty(describeEt.getText().toString())
                && !"1000字以内".equals(describeEt.getText().toString())) isPass = true;
        else {
            ToastUtils.showLong("问题描述不能为空");
            return false;
        }

        // Descriptions over 1000 characters are rejected, for example a 1001-character text.
        if (describeEt.getText().toString().length() > 1000) {
            ToastUtils.showLong("问题描述不能超过1000字");
            return false;
        }
        // 属性不能空
        if (!StringUtils.isEmpty(propertyTv.getText().toString())
                && !propertyTv.getText().toString().equals("请选择")) isPass = true;
        else {
            ToastUtils.showLong("属性不可以空");
            return false;
        }
        // 大类不能空
        if (!StringUtils.isEmpty(bigCategoryTv.getText().toString())
                && !bigCategoryTv.getText().toString().equals("请选择")) isPass = true;
        else {
            ToastUtils.showLong("大类不可以空");
            return false;
        }
        // 小类不能为空
        if (!StringUtils.isEmpty(smallCategoryTv.getText().toString())
                && !smallCategoryTv.getText().toString().equals("请选择")) isPass = true;
        else {
            ToastUtils.showLong("小类不可以空");
            return false;
        }
        // 子类不能为空
        if (!StringUtils.isEmpty(childCategoryTv.getText().toString())
                && !childCategoryTv.getText().toString().equals("请选择")) isPass = true;
        else {
            ToastUtils.showLong("子类不可以空");
            return false;
        }
        // 纬度
        if (!StringUtils.isEmpty(latitudeTv.getText().toString())) {
            isPass = true;
        } else {
            ToastUtils.showLong("请点击地图标记确定坐标");
            return false;
        }
        // 经度
        if (!StringUtils.isEmpty(longitudeTv.getText().toString()))
            isPass = true;
        else {
            ToastUtils.showLong("请点击地图标记确定坐标");
            return false;
        }
        // 经纬度不能为0或负数
        if ("0".equals(latitudeTv.getText().toString())
                || "0".equals(longitudeTv.getText().toString())
                || Double.valueOf(latitudeTv.getText().toString()) <= 0
                || Double.valueOf(longitudeTv.getText().toString()) <= 0) {
            // Reached when a coordinate text is "0" or parses to zero or less. Texts set by
            // onActivityResult look like "0.0" rather than "0", and the numeric check is what
            // catches those.
            ToastUtils.showLong("经纬度获取不正确，请重新获取");
            return false;
        }
        // Only true can reach this line, because every failing branch returned early.
        return isPass;
    }

    /**
     * 显示选择时间
     */
    private void showSelectDate() {
        // The dialog opens preset to the current moment; the month from Calendar counts from zero.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(new Date());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // The date callback appends the date and a space, and the time callback appends
        // hour:minute and shows the result. So the date part must arrive first, and the time is
        // not zero-padded, for example "9:5".
        final StringBuilder builder = new StringBuilder();
        new SelectDateDialog(this, 0, (view, year1, month1, dayOfMonth) -> {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(Calendar.YEAR, year1);
            // Subtracting 1 means the dialog reports months counting from one, while Calendar
            // counts from zero.
            calendar1.set(Calendar.MONTH, month1 - 1);
            calendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            builder.append(TimeUtils.date2String(calendar1.getTime()));
            builder.append(" ");
        }, (view, hourOfDay, minute1) -> {
            builder.append(hourOfDay);
            builder.append(":");
            builder.append(minute1);
            happenDateTv.setText(builder.toString());
        }, year, month, day, hour, minute).show();
    }

    /**
     * Unregisters from EventBus to match the register in initView, and dismisses any open popup so
     * none stays attached to the closed screen.
     */
    @Override
    protected void onPageDestroy() {
        EventBus.getDefault().unregister(this);
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        super.onPageDestroy();
    }

    /**
     * Takes coordinates back from the location picker.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK is handled; a cancelled pick leaves the old
        // coordinates shown.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            double latitude = AcquireLocationTileActivity.parseResultLatitude(data);
            double longitude = AcquireLocationTileActivity.parseResultLongitude(data);
            // The doubles are stored as text, for example 12.5 becomes "12.5", and checkLegal and
            // the param builders read them back from these views.
            latitudeTv.setText("" + latitude);
            longitudeTv.setText("" + longitude);
        }
    }

}
