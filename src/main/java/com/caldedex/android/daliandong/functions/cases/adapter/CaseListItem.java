/*
 * Shows one case row built from any of three list-result bean types, filling time, source,
 * description and address views and a composed flag text. ButterKnife fills the view fields in
 * bindViews, so it must run before handleData. Because the class implements the raw AdapterItem,
 * handleData takes Object and picks a branch with instanceof. An item of any other type changes
 * nothing, so the views keep whatever text they held before.
 */
package com.caldedex.android.daliandong.functions.cases.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.network.vo.CaseListBean;
import com.caldedex.android.daliandong.network.vo.HandleListBean;
import com.caldedex.android.daliandong.network.vo.VerifyListBean;

/**
 * 案件列表
 */
public class CaseListItem implements AdapterItem {
    /**
     * Filled by ButterKnife in bindViews and null until then; the same holds for the other four
     * view fields.
     */
    @BindView(R.id.caseTimeTv)
    TextView timeTv;
    @BindView(R.id.caseOriginTv)
    TextView orginTv;
    @BindView(R.id.caseFlagTv)
    TextView flagTv;
    @BindView(R.id.caseDescTv)
    TextView descTv;
    @BindView(R.id.caseAddressTv)
    TextView addressTv;

    @Override
    public int getLayoutResId() {
        return R.layout.item_case_list;
    }

    @Override
    public void bindViews(View root) {
        ButterKnife.bind(this, root);
    }

    @Override
    public void setViews() {

    }

    @Override
    public void handleData(Object item, int position) {
        // Each branch reads the same five values from its own bean type and calls parseFlag with
        // that bean's light type, pooling state and difficult-case flag.
        if (item instanceof VerifyListBean.ListBean) {
            VerifyListBean.ListBean bean = (VerifyListBean.ListBean) item;
            timeTv.setText(bean.getCreateTime());
            orginTv.setText(bean.getSourceName());
            descTv.setText(bean.getDescription());
            addressTv.setText(bean.getAddress());
            flagTv.setText(parseFlag(bean.getLightType(), bean.getNotionalPoolingstate(), bean.isKnottyType()));
        } else if (item instanceof HandleListBean.ResultBean) {
            HandleListBean.ResultBean bean = (HandleListBean.ResultBean) item;
            timeTv.setText(bean.getCreateTime());
            orginTv.setText(bean.getSourceName());
            descTv.setText(bean.getDescription());
            addressTv.setText(bean.getAddress());
            flagTv.setText(parseFlag(bean.getLightType(), bean.getNotionalPoolingstate(), bean.isKnottyType()));
        } else if (item instanceof CaseListBean.PagerBean.ResultBean) {
            CaseListBean.PagerBean.ResultBean bean = (CaseListBean.PagerBean.ResultBean) item;
            timeTv.setText(bean.getCreateTime());
            orginTv.setText(bean.getSourceName());
            descTv.setText(bean.getDescription());
            addressTv.setText(bean.getAddress());
            flagTv.setText(parseFlag(bean.getLightType(), bean.getNotionalPoolingstate(), bean.isKnottyType()));
        }
    }

    /**
     * 生成标记
     */
    private String parseFlag(Object lightType, Object notionalPoolingstate, boolean knottyType) {
        // Builds the label from three optional parts. For example, lightType "2", pooling state
        // "0" and knottyType true give "黄灯案件 归集申请中 疑难案件".
        StringBuffer sb = new StringBuffer();
        if (lightType != null) {
            // The match uses String equals, so only String codes match; an Integer 1 would not.
            if ("1".equals(lightType)) {
                sb.append("绿灯案件");
            } else if ("2".equals(lightType)) {
                sb.append("黄灯案件");
            } else if ("3".equals(lightType)) {
                sb.append("红灯案件");
            }
            // The space is appended for any non-null value, even an unmatched code, so lightType
            // "4" contributes a lone space.
            sb.append(" ");
        }
        if (notionalPoolingstate != null) {
            if ("1".equals(notionalPoolingstate)) {
                sb.append("归集通过");
            } else if ("-1".equals(notionalPoolingstate)) {
                sb.append("归集不通过");
            } else if ("0".equals(notionalPoolingstate)) {
                sb.append("归集申请中");
            }
            sb.append(" ");
        }
        if (knottyType) {
            sb.append("疑难案件");
        } else if (lightType == null && notionalPoolingstate == null) {
            sb.append("暂无");
        }
        return sb.toString();
    }
}
