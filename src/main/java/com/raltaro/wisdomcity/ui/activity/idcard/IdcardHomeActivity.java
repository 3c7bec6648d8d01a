/*
 * Shows the temporary ID card menu and opens one of three activities depending on which row is
 * tapped; a ButterKnife binding fills the fields and routes row clicks to onViewClicked.
 */
package com.raltaro.wisdomcity.ui.activity.idcard;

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

public class IdcardHomeActivity extends BaseActivity {
    @BindView(R.id.commonNavigationBar)
    CommonNavigationBar commonNavigationBar;
    @BindView(R.id.ivLeftOne)
    ImageView ivLeftOne;
    @BindView(R.id.viewOne)
    View viewOne;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.rlOne)
    RelativeLayout rlOne;
    @BindView(R.id.ivLeftTwo)
    ImageView ivLeftTwo;
    @BindView(R.id.viewTwo)
    View viewTwo;
    @BindView(R.id.tvTitleShengqing)
    TextView tvTitleShengqing;
    @BindView(R.id.tvDesShengqing)
    TextView tvDesShengqing;
    @BindView(R.id.rlTwo)
    RelativeLayout rlTwo;
    @BindView(R.id.ivLeftThree)
    ImageView ivLeftThree;
    @BindView(R.id.viewThree)
    View viewThree;
    @BindView(R.id.tvTitleMyShengqing)
    TextView tvTitleMyShengqing;
    @BindView(R.id.tvDesMyShengqing)
    TextView tvDesMyShengqing;
    @BindView(R.id.rlThree)
    RelativeLayout rlThree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idcard_home);
        // bind must follow setContentView because the binding looks up every @BindView id in the
        // inflated layout and throws if one is missing.
        ButterKnife.bind(this);
        commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_title.setText("临时身份证申请");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        // Passing this compiles only because BaseActivity is a View.OnClickListener, so back-icon
        // taps go to the inherited onClick, not to onViewClicked.
        commonNavigationBar.iv_left.setOnClickListener(this);
    }

    /**
     * Called by the binding's debouncing listeners for the three rows; any other id falls through
     * the switch and does nothing.
     */
    @OnClick({R.id.rlOne, R.id.rlThree, R.id.rlTwo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // rlOne opens the approval screen, rlTwo the add form and rlThree the list screen;
            // each starts a new activity with no extras and leaves this one on the back stack.
            case R.id.rlOne:
                startActivity(new Intent(this,TemporaryidcardApprovalActivity.class));
                break;
            case R.id.rlThree:
                startActivity(new Intent(this,TemporaryIdcardListActivity.class));

                break;
            case R.id.rlTwo:
                startActivity(new Intent(this,AddTemporaryIdcardActivity.class));
                break;
        }
    }
}
