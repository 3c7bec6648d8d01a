/*
 * Shows one temporarily stored case. initView reads the list item passed in the intent as
 * "prevItem" and asks TempStoreListViewModel to load that case by id. When the LiveData emits, it
 * fills twelve text and edit views from the first temporary case in the response. ButterKnife
 * fills the view fields and routes the back and cancel views to onClick, which closes the screen
 * either way.
 */
package com.caldedex.android.daliandong.functions.cases.casesdetail;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnofen.api.util.StringUtils;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.cases.CasesBaseTileActivity;
import com.caldedex.android.daliandong.functions.cases.caselist.TempStoreListViewModel;
import com.caldedex.android.daliandong.network.vo.TempListBean;
import com.caldedex.android.daliandong.network.vo.TempStoreDetailBean;
import com.caldedex.android.daliandong.utils.ScreenUtil;

public class TempStorePrevTileActivity extends CasesBaseTileActivity<TempStoreListViewModel> {
  private static final String TAG = "--ReportEditTileActivity--";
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
  @BindView(R.id.longitudeTv)
  TextView longitudeTv;
  @BindView(R.id.latitudeTv)
  TextView latitudeTv;

  @Override
  protected Class getViewModelClazz() {
    return TempStoreListViewModel.class;
  }

  @Override
  protected int getContentLayout() {
    // Must contain every id bound here plus backImg and cancelTv, or the binding step throws when
    // initView runs.
    return R.layout.activity_temp_store_prev;
  }

  @Override
  protected void initView() {
    ScreenUtil.showNavigationBar(getWindow());
    // Binding has to come before the observer below, whose callback writes to these fields.
    ButterKnife.bind(this);
    TempListBean.PagerBean.ResultBean resultBean
            = (TempListBean.PagerBean.ResultBean) getIntent().getSerializableExtra("prevItem");
    // With no extra, or with an empty id, no load is requested, and the views keep whatever the
    // layout shows.
    if(resultBean != null && StringUtils.isNotEmpty(resultBean.getId())) {
      mViewModel.getTempInfo(resultBean.getId());
    }
    mViewModel.getTempStoreDetailBeanMutableLiveData().observe(this, listBean -> {
      // A response with no data or an empty case list leaves the views untouched. Otherwise only
      // element 0 is shown, so any further cases in the list are ignored.
      if(listBean.getData() == null || listBean.getData().getTemporaryCase() == null
              || listBean.getData().getTemporaryCase().size() <= 0) {
        return;
      }
      TempStoreDetailBean.DataBean.TemporaryCaseBean temporaryCaseBean =
              listBean.getData().getTemporaryCase().get(0);
      happenDateTv.setText(temporaryCaseBean.getOccurTime());
      streetTv.setText(temporaryCaseBean.getBelongToStreetName());
      commonityTv.setText(temporaryCaseBean.getBelongToCommunityName());
      gridTv.setText(temporaryCaseBean.getManageNetworkName());
      addressEt.setText(temporaryCaseBean.getAddress());
      describeEt.setText(temporaryCaseBean.getDescription());
      propertyTv.setText(temporaryCaseBean.getCasePropertyName());
      bigCategoryTv.setText(temporaryCaseBean.getCasePrimaryCategoryName());
      smallCategoryTv.setText(temporaryCaseBean.getCaseSecondaryCategoryName());
      childCategoryTv.setText(temporaryCaseBean.getCaseChildCategoryName());
      longitudeTv.setText(temporaryCaseBean.getLng());
      latitudeTv.setText(temporaryCaseBean.getLat());
    });
    setupView();
  }

  private void setupView() {
    setTitleText("查看自行处理");
  }

  /**
   * Both branches finish the activity, so back and cancel behave the same; any other id does
   * nothing.
   */
  @OnClick({R.id.backImg, R.id.cancelTv})
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.cancelTv) {
      // 取消
      finish();
    } else if (id == R.id.backImg) {
      // 回退
      finish();
    }
  }
}
