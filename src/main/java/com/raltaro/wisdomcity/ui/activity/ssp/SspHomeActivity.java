/*
 * Entry screen for 随手拍 that offers two choices: rlOne opens AddSSPActivity to create an entry, and
 * rlTwo opens SSPListActivity to browse existing ones. onCreate sets the layout before ButterKnife
 * binds the annotated fields, because binding looks views up in the inflated layout. The
 * navigation bar's back icon is wired to this activity's inherited click listener.
 */
package com.raltaro.wisdomcity.ui.activity.ssp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

/**
 * 随手拍首页
 */

public class SspHomeActivity extends BaseActivity {

    @BindView(R.id.ivLeftOne)
    ImageView ivLeftOne;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.viewOne)
    View viewOne;
    @BindView(R.id.rlOne)
    RelativeLayout rlOne;
    @BindView(R.id.ivLeftTwo)
    ImageView ivLeftTwo;
    @BindView(R.id.tvTitleShengqing)
    TextView tvTitleShengqing;
    @BindView(R.id.tvDesShengqing)
    TextView tvDesShengqing;
    @BindView(R.id.viewTwo)
    View viewTwo;
    @BindView(R.id.rlTwo)
    RelativeLayout rlTwo;
    @BindView(R.id.commonNavigationBar)
    CommonNavigationBar commonNavigationBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ssp_home);
        // Must follow setContentView; binding before the layout is inflated would find none of the
        // required views.
        ButterKnife.bind(this);

        commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_title.setText("随手拍");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        // The back icon uses the OnClickListener that this activity inherits from BaseActivity,
        // since no onClick is declared in this class.
        commonNavigationBar.iv_left.setOnClickListener(this);


    }

    /**
     * Only the two rows are bound to this method, so the switch needs no default branch.
     */
    @OnClick({R.id.rlOne, R.id.rlTwo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlOne:
                startActivity(new Intent(SspHomeActivity.this, AddSSPActivity.class));
                break;
            case R.id.rlTwo:
                startActivity(new Intent(SspHomeActivity.this, SSPListActivity.class));
                break;
        }

    }
}
