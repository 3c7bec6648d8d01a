/*
 * Shows a single name in a popup list row and handles five option bean types. Since the raw
 * AdapterItem is used, handleData receives Object and chooses the text getter from the item's
 * runtime type. bindViews must run first so that nameTv is set.
 */
package com.caldedex.android.daliandong.functions.cases.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.network.vo.CaseAttrBean;
import com.caldedex.android.daliandong.network.vo.CaseCategoryBean;
import com.caldedex.android.daliandong.network.vo.CaseCommunityBean;
import com.caldedex.android.daliandong.network.vo.CaseGridBean;
import com.caldedex.android.daliandong.network.vo.CaseStreetBean;

public class PopupAdapterItem<T> implements AdapterItem {
    @BindView(R.id.nameTv)
    TextView nameTv;

    @Override
    public int getLayoutResId() {
        return R.layout.item_popup_window;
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
        // Street and category items use getText, community and grid items use getDESCRIPTION, and
        // attribute items use getCodeName. Any other type leaves the previous text in nameTv.
        if (item instanceof CaseStreetBean) {
            nameTv.setText(((CaseStreetBean) item).getText());
        } else if (item instanceof CaseCommunityBean) {
            nameTv.setText(((CaseCommunityBean) item).getDESCRIPTION());
        } else if (item instanceof CaseGridBean) {
            nameTv.setText(((CaseGridBean) item).getDESCRIPTION());
        } else if (item instanceof CaseAttrBean) {
            nameTv.setText(((CaseAttrBean) item).getCodeName());
        } else if (item instanceof CaseCategoryBean) {
            nameTv.setText(((CaseCategoryBean) item).getText());
        }
    }
}
