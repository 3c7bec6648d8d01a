/*
 * A form screen that builds a quick-report shortcut: the user picks a case property, then a big, a
 * small and a child category in that order, types a name and picks an icon. A tap on a selector
 * field asks ReportEditViewModel for options, and its LiveData observers load them into one shared
 * RecyclerView shown as a dropdown PopupWindow under that field. A tap on an item writes the code
 * and name into pCodes and pCodeNames at that level's index, resets the labels of the lower levels
 * to "请选择", and closes the popup. On submit, checkLegal gates buildSelfParams, which is sent
 * through MineQuickViewModel. A success result returns the same map to the caller as the
 * "newQuick" extra.
 */
package com.caldedex.android.daliandong.functions.quickreport;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obnofen.api.util.StringUtils;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.common.CommAdapter;
import com.caldedex.android.daliandong.functions.base.BaseTileActivity;
import com.caldedex.android.daliandong.functions.cases.adapter.PopupAdapterItem;
import com.caldedex.android.daliandong.functions.cases.viewmodel.ReportEditViewModel;
import com.caldedex.android.daliandong.functions.main.viewmodel.MineQuickViewModel;
import com.caldedex.android.daliandong.network.vo.CaseAttrBean;
import com.caldedex.android.daliandong.network.vo.CaseCategoryBean;
import com.caldedex.android.daliandong.network.vo.IconBean;
import com.caldedex.android.daliandong.network.vo.ShortcutBean;
import com.caldedex.android.daliandong.utils.PopupWindowUtils;
import com.caldedex.android.daliandong.utils.ToastUtils;
import com.caldedex.android.daliandong.widget.SelectableGridDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 添加快速上报
 */
public class AddQuickReportTileActivity extends BaseTileActivity<MineQuickViewModel> {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.propertyTv)
    TextView propertyTv;
    @BindView(R.id.bigCategoryTv)
    TextView bigCategoryTv;
    @BindView(R.id.smallCategoryTv)
    TextView smallCategoryTv;
    @BindView(R.id.childCategoryTv)
    TextView childCategoryTv;
    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.shortcutIMG)
    ImageView shortcutIMG;
    private CommAdapter<CaseAttrBean> attrCommAdapter;
    private CommAdapter<CaseCategoryBean> categoryCommAdapter;
    private PopupWindow mPopupWindow;
    private RecyclerView mPopRecyclerView;
    private List<CaseAttrBean> attrBeans = new ArrayList<>();
    private List<CaseCategoryBean> categoryBeans = new ArrayList<>();
    /**
     * Set in onClick just before a category request, then read by both the category observer and
     * the item click listener so they know which level the shared list belongs to. It is null
     * until the first category tap.
     */
    private String categoryType; // B:大类；S:小类；C:子类；
    /**
     * Index 0 holds the property, 1 the big category, 2 the small category and 3 the child
     * category. pCodeNames uses the same indices.
     */
    private String[] pCodes = new String[4];
    private String[] pCodeNames = new String[4];
    /**
     * Created directly instead of through the base class, and used only for the attribute and
     * category lookups.
     */
    private ReportEditViewModel reportEditViewModel = new ReportEditViewModel();
    /**
     * Filled by the icon observer, and null until the first icon response arrives.
     */
    private IconBean imgUrls; // 快捷上报图标
    /**
     * A value of -1 means no icon is chosen yet. checkLegal rejects that value, which keeps
     * buildSelfParams from indexing the icon list with -1.
     */
    private int selectedIndex = -1; // 选择的图标 index

    @Override
    protected Class getViewModelClazz() {
        return MineQuickViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_quick_report;
    }

    @Override
    protected void onPageCreate(Bundle savedInstanceState) {
        // Must run before any bound view is touched, otherwise titleTv and the other fields are
        // still null.
        ButterKnife.bind(this);
        titleTv.setText("添加快速上报");

        // init recyclerView
        mPopRecyclerView = new RecyclerView(this);
        mPopRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both values of -1 are MATCH_PARENT.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        mPopRecyclerView.setLayoutParams(layoutParams);

        // adapter
        attrCommAdapter = new CommAdapter<CaseAttrBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object item) {
                return new PopupAdapterItem<CaseAttrBean>();
            }
        };
        attrCommAdapter.setmOnItemClickListener((view, i) -> {
            // Choosing a different property invalidates the whole category chain. Only the labels
            // are reset, and checkLegal then refuses to submit until each level has been picked
            // again.
            if(!propertyTv.getText().toString().equals(attrBeans.get(i).getCodeName())) {
                bigCategoryTv.setText("请选择");
                smallCategoryTv.setText("请选择");
                childCategoryTv.setText("请选择");
            }

            // 选择案件属性
            propertyTv.setText(attrBeans.get(i).getCodeName());
            pCodes[0] = attrBeans.get(i).getCode();
            pCodeNames[0] = attrBeans.get(i).getCodeName();

            // Guarded because a click could in principle come before any popup has been created.
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
        });

        categoryCommAdapter = new CommAdapter<CaseCategoryBean>(null) {
            @Override
            public AdapterItem createAdapterItem(Object item) {
                return new PopupAdapterItem<CaseCategoryBean>();
            }
        };
        categoryCommAdapter.setmOnItemClickListener((view, i) -> {
            // Each level fills its own slot and resets only the labels below it. For example,
            // picking a small category sets pCodes[2] and resets the child label, but leaves the
            // big category untouched.
            switch (categoryType){
                case "B":
                    bigCategoryTv.setText(categoryBeans.get(i).getText());
                    pCodes[1] = categoryBeans.get(i).getCode();
                    pCodeNames[1] = categoryBeans.get(i).getText();
                    smallCategoryTv.setText("请选择");
                    childCategoryTv.setText("请选择");
                    break;
                case "S":
                    smallCategoryTv.setText(categoryBeans.get(i).getText());
                    pCodes[2] = categoryBeans.get(i).getCode();
                    pCodeNames[2] = categoryBeans.get(i).getText();
                    childCategoryTv.setText("请选择");
                    break;
                case "C":
                    pCodes[3] = categoryBeans.get(i).getCode();
                    pCodeNames[3] = categoryBeans.get(i).getText();
                    childCategoryTv.setText(categoryBeans.get(i).getText());
                    break;
                default:

            }

            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
        });

        // 属性
        reportEditViewModel.getAttrLiveData().observe(this, cases -> {
            attrBeans = cases;
            attrCommAdapter.setData(attrBeans);
            mPopRecyclerView.setAdapter(attrCommAdapter);
            mPopupWindow = PopupWindowUtils.getPopupWindow(this, mPopRecyclerView,
                    propertyTv.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.showAsDropDown(propertyTv, 0, 10);
        });

        // 案件类别
        reportEditViewModel.getCategoryLiveData().observe(this, caseCategoryBeans -> {
            categoryBeans = caseCategoryBeans;
            categoryCommAdapter.setData(categoryBeans);
            mPopRecyclerView.setAdapter(categoryCommAdapter);
            // Chooses the anchor from categoryType, so the popup opens under the field that
            // started the request.
            switch (categoryType){
                case "B":
                    mPopupWindow = PopupWindowUtils.getPopupWindow(this, mPopRecyclerView,
                            bigCategoryTv.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                    mPopupWindow.showAsDropDown(bigCategoryTv, 0, 10);
                    break;
                case "S":
                    mPopupWindow = PopupWindowUtils.getPopupWindow(this, mPopRecyclerView,
                            smallCategoryTv.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                    mPopupWindow.showAsDropDown(smallCategoryTv, 0, 10);
                    break;
                case "C":
                    mPopupWindow = PopupWindowUtils.getPopupWindow(this, mPopRecyclerView,
                            childCategoryTv.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                    mPopupWindow.showAsDropDown(childCategoryTv, 0, 10);
                    break;
                default:

            }
        });

        // 添加快速上报监听
        mViewModel.getAddReportLiveData().observe(this, aBoolean -> {
            if(aBoolean) {
                ToastUtils.showLong("添加快速上报成功");
                setResult(Activity.RESULT_OK, new Intent().putExtra("newQuick", buildSelfParams()));
                finish();
            }else{
                ToastUtils.showLong("添加快速上报失败，请稍后重试");
            }
        });

        // 上报图标监听
        mViewModel.getIconLiveData().observe(this, iconBean -> {
            imgUrls = iconBean;
        });

        //获取图标
        mViewModel.getIcons();

    }

    @OnClick({R.id.backImg, R.id.selectIconLayout, R.id.commitTv, R.id.cancelTv,
            R.id.propertyTv, R.id.bigCategoryTv, R.id.smallCategoryTv, R.id.childCategoryTv
    })
    public void onClick(View view){
        switch(view.getId()){
            case R.id.backImg:
                finish();
                break;
            case R.id.selectIconLayout:
                showSelectIconDialog();
                break;
            case R.id.commitTv:
                // Submits only a fully filled form; otherwise the user sees a prompt to check the
                // required fields.
                if(checkLegal()) {
                    mViewModel.addQuickReport(buildSelfParams());
                }else{
                    ToastUtils.showLong("请检查必填项");
                }
                break;
            case R.id.cancelTv:
                finish();
                break;
            case R.id.propertyTv:
                // Does not open anything by itself, because the popup appears once the attribute
                // LiveData delivers its result.
                reportEditViewModel.getAttribute();
                break;
            case R.id.bigCategoryTv:
                // Each level is loaded with the code of the level above it: B uses pCodes[0], S
                // uses pCodes[1] and C uses pCodes[2]. A level is refused while its parent label
                // is still empty or shows "请选择".
                if(TextUtils.isEmpty(propertyTv.getText().toString()) || propertyTv.getText().toString().equals("请选择")){
                    ToastUtils.showLong("请先选择案件类别");
                    return;
                }
                // Must be set before the request, because the observer and the click listener both
                // read it when the response arrives.
                categoryType = "B";
                reportEditViewModel.getCaseCategory(pCodes[0]);
                break;
            case R.id.smallCategoryTv:
                if(TextUtils.isEmpty(bigCategoryTv.getText().toString()) || bigCategoryTv.getText().toString().equals("请选择")){
                    ToastUtils.showLong("请先选择大类");
                    return;
                }
                categoryType = "S";
                reportEditViewModel.getCaseCategory(pCodes[1]);
                break;
            case R.id.childCategoryTv:
                if(TextUtils.isEmpty(smallCategoryTv.getText().toString()) || smallCategoryTv.getText().toString().equals("请选择")){
                    ToastUtils.showLong("请先选择小类");
                    return;
                }
                categoryType = "C";
                reportEditViewModel.getCaseCategory(pCodes[2]);
                break;
        }
    }

    // 组装请求参数
    private HashMap<String,Object> buildSelfParams(){
        HashMap<String,Object> params = new HashMap<>();

        // The case type is always the literal "U", and the four codes and four names come from
        // pCodes and pCodeNames, indices 0 to 3.
        params.put("caseType", "U");
        params.put("caseProperty", pCodes[0]);
        params.put("casePrimaryCategory", pCodes[1]);
        params.put("caseSecondaryCategory", pCodes[2]);
        params.put("caseChildCategory", pCodes[3]);
        params.put("description", nameEt.getText().toString());
        // Requires imgUrls to be non-null and selectedIndex to be a valid index. Both hold after
        // checkLegal has passed, since the dialog that sets the index opens only once icons exist.
        params.put("shortcutIcon", imgUrls.getIcons().get(selectedIndex).getUrl());
        params.put("casePropertyName", pCodeNames[0]);
        params.put("casePrimaryCategoryName", pCodeNames[1]);
        params.put("caseSecondaryCategoryName", pCodeNames[2]);
        params.put("caseChildCategoryName", pCodeNames[3]);
        return params;
    }

    private boolean checkLegal(){
        // Passes only when the name is non-empty, all four selector labels are non-empty and not
        // "请选择", and an icon has been chosen.
        if(StringUtils.isEmpty(nameEt.getText().toString()) || StringUtils.isEmpty(propertyTv.getText().toString())
                || propertyTv.getText().toString().equals("请选择")
        || StringUtils.isEmpty(bigCategoryTv.getText().toString()) || bigCategoryTv.getText().toString().equals("请选择")
        || StringUtils.isEmpty(smallCategoryTv.getText().toString()) || smallCategoryTv.getText().toString().equals("请选择")
        || StringUtils.isEmpty(childCategoryTv.getText().toString()) || childCategoryTv.getText().toString().equals("请选择")
        || selectedIndex == -1){
            return false;
        }
        return true;
    }

    // icon
    private void showSelectIconDialog(){
        // With no icon data yet, the dialog is not shown and the icons are fetched again, so the
        // user has to tap once more after they load.
        if(imgUrls == null || imgUrls.getIcons().size() == 0){
            ToastUtils.showLong("网络请求失败，请稍后重试");
            mViewModel.getIcons();
            return;
        }
        // Wraps each icon URL in a ShortcutBean, keeping the list order so that a grid position
        // equals an index into imgUrls.
        List<ShortcutBean> shortListBean = new ArrayList<>();
        for(int i=0; i<imgUrls.getIcons().size(); i++){
            ShortcutBean bean = new ShortcutBean();
            bean.setimageUrl(imgUrls.getIcons().get(i).getUrl());
            shortListBean.add(bean);
        }
        // The current selectedIndex is passed in so the dialog opens with the previous choice
        // marked. The callback stores the new index and loads that icon into the preview with
        // Glide.
        SelectableGridDialog dialog = new SelectableGridDialog(this, "请选择快速上报图标", shortListBean,
                selectedIndex, selectedIndex1 -> {
                    selectedIndex = selectedIndex1;
                    // logo
                    Glide.with(this).load(imgUrls.getIcons().get(selectedIndex).getUrl()).into(shortcutIMG);
                });
        dialog.show();
    }
}
