/*
 * Fills one cell of a nine-cell home-page grid from a FirstPageListBean. bindViews must run first
 * to capture the context and bind the views. handleData then sets the label, the count texts
 * chosen by page type, and a background color picked by position. On the main page, a non-empty
 * TYPE shows NUMBER with a people suffix and hides the second count. An empty TYPE shows NUMBER as
 * categories plus DATA_NUMBER as records. The sub page shows only DATA_NUMBER as records, and any
 * other page type leaves both count views unchanged.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.AdapterItem;
import com.caldedex.android.daliandong.network.vo.FirstPageListBean;

/**
 * @describe 首页 9小格子布局 适配器item
 */

public class NineSmallItem implements AdapterItem<FirstPageListBean> {

    @BindView(com.raltaro.zhps.R.id.ll)
    LinearLayout ll;
    @BindView(com.raltaro.zhps.R.id.numberLabelTv)
    TextView numberLabelTv;
    @BindView(R.id.typeNumberTv)
    TextView typeNumberTv;
    @BindView(com.raltaro.zhps.R.id.dataNumberTv)
    TextView dataNumberTv;

    private Context context;

    private String pageType;

    public NineSmallItem(String pageType){
        this.pageType = pageType;
    }

    private int[] colors = new int[]{R.color.color_BDC1FF,R.color.color_FEBCBB,R.color.color_F9BA7C,R.color.color_DFB4E8,R.color.color_BFEEFF,
    R.color.color_BFFFCE,R.color.color_FFF6BF,R.color.color_A2E6E7,R.color.color_D9FFBF};

    @Override
    public int getLayoutResId() {
        return R.layout.item_nine_small;
    }

    @Override
    public void bindViews(View root) {
        context = root.getContext();
        ButterKnife.bind(this, root);
    }

    @Override
    public void setViews() {

    }

    @Override
    public void handleData(FirstPageListBean bean, int position) {

        String labelType = bean.getTYPE();

        numberLabelTv.setText(bean.getNAME());
        int num = bean.getNUMBER();

        if ("mainPage".equals(pageType)){
            if (!TextUtils.isEmpty(labelType)){//分类人数
                dataNumberTv.setVisibility(View.GONE);
                typeNumberTv.setText(num +"人");
            }else {//分类数据
                typeNumberTv.setText(num +"类");
                dataNumberTv.setVisibility(View.VISIBLE);
                dataNumberTv.setText(bean.getDATA_NUMBER() +"条");
            }
        }else if ("subPage".equals(pageType)){//二级页面
            typeNumberTv.setVisibility(View.VISIBLE);
            dataNumberTv.setVisibility(View.GONE);
            typeNumberTv.setText(bean.getDATA_NUMBER() +"条");

        }

        // The position wraps around the nine colors: position 10 gets index 1 and so the same
        // color as position 1.
        int index = position%colors.length;
        Log.e("mating", "index = "+index );
        ll.setBackgroundColor(context.getResources().getColor(colors[index]));

    }
}
