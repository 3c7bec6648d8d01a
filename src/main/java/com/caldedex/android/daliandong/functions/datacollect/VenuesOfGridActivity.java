/*
 * Lists the small venues of the user's current grid ten at a time, with pull-to-refresh, a name
 * search and paging through the adapter's footer. loadData(pageNo) posts the grid id, search text
 * and page to SMALL_PLACE_LIST, then replaces the list for page 1 or appends the new page for
 * later ones. Refresh, search and an EventBus "data" event all reload from page 1. The iv_save
 * button toggles a sort mode in which item clicks are ignored and the touch helper is attached; a
 * second press posts the shown order through saveSorted.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.common.VenuesOfGridAdapter;
import com.caldedex.android.daliandong.config.ServerAddress;
import com.caldedex.android.daliandong.functions.datacollect.itemtouch.ItemTouchCallback;
import com.caldedex.android.daliandong.network.NetworkHelper;
import com.caldedex.android.daliandong.network.vo.SmallPlaceWgy;
import com.caldedex.android.daliandong.utils.HttpUtils;
import com.caldedex.android.daliandong.utils.ResultCallback;
import com.caldedex.android.daliandong.utils.SnackBarUtils;
import com.caldedex.android.daliandong.utils.UserCenter;
import com.caldedex.android.daliandong.widget.ClearEditText;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The small venues of the current grid, page by page and searchable by name; a venue opens its
 * detail, a long press opens it in the form to edit, "+" opens an empty form, and "排序" lets the
 * rows be dragged and "保存" sends the order.
 */
public class VenuesOfGridActivity extends TileBaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, which cannot set private fields.
     */
    SwipeRefreshLayout mSrl;
    RecyclerView mRv;
    LinearLayout mLLNoData;
    TextView mTvTitle;
    TextView saveTv;
    ClearEditText mEt;
    ImageView mIvAdd;
    LinearLayout mLlKeywords;

    private static final int PAGE_SIZE = 10;
    private VenuesOfGridAdapter mAdapter;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * The last page loaded successfully; the next load-more asks for page + 1.
     */
    private int page = 1;
    /**
     * True while in sort mode; item clicks do nothing then.
     */
    private boolean sorting;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tile_venues_of_grid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The registration is undone in onDestroy; without that, the bus would keep this activity.
        EventBus.getDefault().register(this);
        mTvTitle.setText("九小场所");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(layoutManager);
        mAdapter = new VenuesOfGridAdapter(this, layoutManager);
        mAdapter.setIsClickable(true);
        mAdapter.setOnItemClickListener((view, position) -> {
            if (!sorting) {
                Intent intent = new Intent(this, VenuesOfDetailActivity.class);
                intent.putExtra("id", mAdapter.getData().get(position).getID());
                intent.putExtra("role", getIntent().getStringExtra("roleId"));
                startActivity(intent);
            }
        });
        // Opens the form with the venue's id, pType and type; unlike the item click, this listener
        // does not check sorting.
        mAdapter.setListener(position -> {
            SmallPlaceWgy place = mAdapter.getData().get(position);
            startActivity(new Intent(this, VenuesOfFormActivity.class).putExtra("id", place.getID())
                    .putExtra("pType", place.getPTYPE()).putExtra("type", place.getTYPE()));
        });
        mAdapter.setOnLoadMoreListener(() -> loadData(page + 1));
        mRv.setAdapter(mAdapter);
        mRv.addOnScrollListener(mAdapter.getOnRecyclerScrollChangeListener());
        // Built once, but it acts on the list only while attached, which happens when sort mode
        // starts.
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchCallback(mAdapter));
        mSrl.setOnRefreshListener(() -> loadData(1));
        mEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                loadData(1);
            }
            // Returning false leaves the keyboard's own handling of the action in place.
            return false;
        });
        loadData(1);
    }

    private void loadData(int pageNo) {
        Map<String, String> map = new HashMap<>();
        map.put("WG_ID", UserCenter.get().getGird().getId());
        // The search text goes with every request, so paging and refresh keep the current filter.
        map.put("NAME", mEt.getText().toString());
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        HttpUtils.post(this, ServerAddress.SMALL_PLACE_LIST, map, new ResultCallback<ListResponse>() {
            @Override
            public void onDataReceived(ListResponse response) {
                // Both the refresh spinner and the adapter's loading flag are reset on every
                // reply; without the second reset, no further page could be requested.
                mSrl.setRefreshing(false);
                mAdapter.setLoadMoreComplete();
                if (response.status == 200) {
                    List<SmallPlaceWgy> list = response.body.list;
                    int received = list.size();
                    // page moves only on success, so a failed request for page 3 leaves page at 2,
                    // and the next scroll asks for 3 again.
                    page = pageNo;
                    if (pageNo > 1) {
                        // Later pages are joined after the rows already shown: with 10 shown and
                        // 10 received, setData gets 20.
                        list.addAll(0, mAdapter.getData());
                    }
                    mAdapter.setData(list);
                    // A short page ends paging: 10 rows received keeps hasMore true, while 7 sets
                    // it false.
                    mAdapter.setHasMore(received >= PAGE_SIZE);
                    // For a later page, list also holds the earlier rows, so the no-data view
                    // appears only when nothing is shown at all.
                    mLLNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    SnackBarUtils.showSnackBar(mRv, response.exception);
                }
            }

            @Override
            public void onError(int code) {
                super.onError(code);
                mSrl.setRefreshing(false);
                mAdapter.setLoadMoreComplete();
            }
        });
    }

    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_add) {
            startActivity(new Intent(this, VenuesOfFormActivity.class));
        } else if (id == R.id.iv_save) {
            if (!sorting) {
                sorting = true;
                saveTv.setText("保存");
                mAdapter.setIsClickable(false);
                mItemTouchHelper.attachToRecyclerView(mRv);
            } else {
                saveSorted();
            }
            // Redraws every row so each reflects the new clickable state.
            mAdapter.notifyDataSetChanged();
        }
    }

    /** Sends the ids in the order the rows show now. */
    private void saveSorted() {
        JsonArray ids = new JsonArray();
        for (SmallPlaceWgy place : mAdapter.getData()) {
            ids.add(place.getID());
        }
        JsonObject params = new JsonObject();
        params.addProperty("WG_ID", UserCenter.get().getGird().getId());
        params.add("ids", ids);
        showDialog("正在保存...");
        NetworkHelper.service.saveSortedList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideDialog();
                    sorting = false;
                    saveTv.setText("排序");
                    mAdapter.setIsClickable(true);
                    // Detaching the helper ends sort mode on the list. Sort mode is left only
                    // after a successful save, so after a failure the user can press save again.
                    mItemTouchHelper.attachToRecyclerView(null);
                    mAdapter.notifyDataSetChanged();
                    SnackBarUtils.showSnackBar(mRv, "保存成功");
                }, throwable -> {
                    hideDialog();
                    SnackBarUtils.showSnackBar(mRv, "保存失败");
                });
    }

    /** A venue was added or edited (VenuesOfFormActivity posts "add" or "edit" under the tag "data"). */
    @Subscriber(tag = "data")
    private void onVenueSaved(String event) {
        // The event text is not looked at; any event under this tag reloads from page 1.
        loadData(1);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** The page of venues: {"status":200,"body":{"list":[...]},"exception":...}. */
    static class ListResponse {
        /**
         * A status of 200 means success; otherwise exception holds the text shown in a snackbar.
         */
        int status;
        String exception;
        Body body;

        static class Body {
            List<SmallPlaceWgy> list;
        }
    }
}
