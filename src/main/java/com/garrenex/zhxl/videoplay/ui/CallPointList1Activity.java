/*
 * Shows a paged list of today's alarm events fetched from the server for the phone number passed
 * in the launching intent. onCreate binds the views, sets up the list and its load-more hook, then
 * requests page 1. Each further page is requested when the adapter signals load-more. initData
 * posts the page number, page size and phone. Its callback either replaces the accumulated list
 * (page 1) or appends to it, and tells the adapter whether more pages may follow. A bad status or
 * an error shows the empty-state view and a toast.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.adapter.CallPointListAdapter;
import com.garrenex.zhxl.videoplay.entity.NewModuleResponse;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.ServerAddress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 今日报警列表
 */
public class CallPointList1Activity extends BaseActivity {
  @BindView(R.id.rv)
  RecyclerView mRv;
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.srl)
  SwipeRefreshLayout mSrl;

  @BindView(R.id.ll_no_data)
  LinearLayout mLLNoData;

  private CallPointListAdapter adapter;
  /**
   * Accumulates every loaded page. It is cleared only when a page-1 response arrives, so older
   * rows stay on screen while a reload is in flight.
   */
  private List<NewModuleResponse.BodyBean.ItemListBean> list = new ArrayList<>();
  /**
   * Page to request, starting at 1. The refresh handler resets it to 1, and load-more increments
   * it before sending the request.
   */
  private int mPage = 1;
  /**
   * Sent as showCount, and also the threshold for deciding whether a full first page means more
   * pages exist.
   */
  private int mMinPageSize = 10;
  private int totalPage;

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_list_1;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // initView dereferences the bound fields, so binding has to happen before it.
    ButterKnife.bind(this);
    initView();
    initData(mPage);
  }

  @OnClick({R.id.back})
  void onClick(View v) {
    if(v.getId() == R.id.back) {
      finish();
    }
  }

  private void initView() {
    mTvTitle.setText("今日报警");
    // With the layout disabled, a pull gesture cannot start a refresh. The listener below still
    // resets to page 1 whenever a refresh does fire.
    mSrl.setEnabled(false);
    mSrl.setColorSchemeResources(R.color.color_1296DB);
    mSrl.setOnRefreshListener(() -> {
      mPage = 1;
      initData(mPage);
    });

    LinearLayoutManager manager = new LinearLayoutManager(this);
    mRv.setLayoutManager(manager);
    adapter = new CallPointListAdapter(this, manager);
    mRv.setAdapter(adapter);
    // 加载更多底部提示条
    mRv.addOnScrollListener(adapter.getOnRecyclerScrollChangeListener());
    // 更新数据集
    adapter.notifyDataSetChanged();
    adapter.setOnLoadMoreListener(() -> {
      mPage++;
      initData(mPage);
    });
  }

  /**
   * The callback captures page, so each response is judged by the page it was requested for, not
   * by mPage at the time it arrives.
   */
  public void initData(int page) {

    showProgressDialog("");
    Map<String, String> params = new HashMap<>();
    params.put("currentPage", page + "");
    params.put("showCount", mMinPageSize + "");
    params.put("phone", getIntent().getStringExtra("phone"));

    HttpUtil.post(this, ServerAddress.TODAY_BJEVENTLSITPAGE, params, new ResultCallback<NewModuleResponse>() {
      @Override
      public void onDataReceived(NewModuleResponse response) {
        dissmissProgressDialog();
        mSrl.setRefreshing(false);
        if(response.getStatus() == 200) {
          int size = response.getBody().getBjEventList().size();
          totalPage = response.getBody().getTotalPage();
          // Example: page 1 with 10 items gives hasMore true; with 7 items hasMore is false and
          // load-more stops; with 0 items the no-data view is shown.
          if(page == 1) {
            list.clear();
            mLLNoData.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
            adapter.setHasMore(size >= mMinPageSize);
          } else {
            // For later pages, any non-empty result keeps load-more on. A short page of 4 items
            // therefore triggers one more request, whose empty result turns it off.
            adapter.setLoadMoreComplete();
            adapter.setHasMore(size > 0);
          }
          // Because the clear comes first, page 1 replaces the list and later pages append to it.
          // The adapter is handed the whole accumulated list each time.
          list.addAll(response.getBody().getBjEventList());
          adapter.setData(list);
        } else {
          // A non-200 status hides the list and shows the no-data view together with the server's
          // exception text.
          mLLNoData.setVisibility(View.VISIBLE);
          mRv.setVisibility(View.GONE);
          Toast.makeText(CallPointList1Activity.this, response.getException() + "", Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onError(int code) {
        // Error path from the HTTP layer. The base handling runs first, then the spinner and
        // progress dialog are stopped and the empty state is shown.
        super.onError(code);
        mLLNoData.setVisibility(View.VISIBLE);
        mRv.setVisibility(View.GONE);
        mSrl.setRefreshing(false);
        dissmissProgressDialog();
        Toast.makeText(CallPointList1Activity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
      }
    });
  }
}
