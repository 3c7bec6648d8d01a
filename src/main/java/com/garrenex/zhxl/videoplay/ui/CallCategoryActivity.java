/*
 * Shows a two-pane picker: a fixed list of five category rows in mRv, and a second list in mRv0
 * whose five entries are rebuilt whenever a category row or one of the tv_all / tv_gis tabs is
 * tapped. initList builds both adapters and their click handlers once at start-up. After that,
 * every switch refills the shared mRemainderList1, puts a new Case2Adapter on mRv0, restyles the
 * two tabs and moves adapter's marked position through setmPosition. Tapping an entry in mRv0
 * opens CallPliceActivity, except while the tv_gis set is shown, when it opens OnlineLiveActivity
 * with a title extra.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.R2;
import com.garrenex.zhxl.videoplay.adapter.BaseRecyclerViewAdapter;
import com.garrenex.zhxl.videoplay.adapter.Case2Adapter;
import com.garrenex.zhxl.videoplay.adapter.CaseAdapter;
import com.garrenex.zhxl.videoplay.utils.DialogListItem;

import java.util.ArrayList;
import java.util.List;

public class CallCategoryActivity extends BaseActivity {

    @BindView(R2.id.rv)
    RecyclerView                mRv;
    @BindView(R2.id.rv0)
    RecyclerView                mRv0;
    @BindView(R2.id.tv_all)
    TextView                      mTvAll;
    @BindView(R2.id.tv_gis)
    TextView                      mTvGis;
    /**
     * Adapter for the category rows in mRv. It is created once in initList and is also called from
     * onClick, so initList has to run before any click is handled.
     */
    private CaseAdapter adapter;
    /**
     * Adapter for mRv0. Every tab or row switch replaces it with a new instance, so its item
     * listener has to be set again after each replacement.
     */
    private Case2Adapter adapter2 ;
    /**
     * Category rows, filled once in initList with labels only.
     */
    private List<DialogListItem.BodyBean.ChannelListBean> mRemainderList = new ArrayList<>();
    /**
     * Backing list for mRv0, shared by every Case2Adapter instance. Each switch clears it and adds
     * five entries, then hands this same list object to the new adapter.
     */
    private List<DialogListItem.BodyBean.ChannelListBean> mRemainderList1 = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        // Layout that must contain the rv, rv0, tv_all, tv_gis, back and tv_setting ids that the
        // binding class looks up.
        return R.layout.activity_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initList, because initList dereferences mRv, mRv0 and both
        // tabs, which stay null until ButterKnife assigns them.
        ButterKnife.bind(this);
        init();
        initList();
    }
    private void init() {

    }

    /**
     * Single handler for four views, branching on the clicked view's id. Both tab branches follow
     * the same steps: refill mRemainderList1, give mRv0 a new layout manager and Case2Adapter,
     * style the chosen tab bold on #f4f4f4 while resetting the other, and pass 100 to
     * adapter.setmPosition.
     */
    @OnClick({R2.id.back,R2.id.tv_all,R2.id.tv_gis,R2.id.tv_setting})
    void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }else if (view.getId() == R.id.tv_all){
            // Clearing first keeps the list at exactly five entries, however many times the tab is
            // tapped.
            mRemainderList1.clear();
            mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("聚集检测", 2));
            mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("着火点检测", 3));
            mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("违规停车", 5));
            mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("占道经营", 10));
            mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("气体泄漏检测",5));
            LinearLayoutManager manager = new LinearLayoutManager(this);
            // The previous adapter2, together with its listener, is dropped once setAdapter
            // installs this one.
            adapter2 = new Case2Adapter(this);
            adapter2.setData(mRemainderList1);
            adapter2.notifyDataSetChanged();
            mRv0.setLayoutManager(manager);
            mRv0.setAdapter(adapter2);
            mRv0.setNestedScrollingEnabled(false);
            adapter2.notifyDataSetChanged();
            mTvAll.setBackgroundColor(Color.parseColor("#f4f4f4"));
            mTvAll.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            mTvGis.setBackground(null);
            mTvGis.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            // 100 lies outside the 0–4 range the row handler passes, so after a tab is chosen the
            // stored position matches none of the five category rows.
            adapter.setmPosition(100);
            adapter.notifyDataSetChanged();
            // The listener must go on this new adapter2, because the one set earlier belonged to
            // the previous instance.
            adapter2.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(View view, int position) {

                    Intent intent = new Intent(CallCategoryActivity.this, CallPliceActivity.class);
                    startActivity(intent);
                }
            });
        }else if (view.getId() == R.id.tv_gis){
            // Same steps as the tv_all branch, but with five map entries and the tab styling
            // reversed: tv_gis gets bold on #f4f4f4 and tv_all is reset.
            mRemainderList1.clear();
            mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("地图1", 1));
            mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("地图2", 2));
            mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("地图3", 1));
            mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("地图4", 3));
            mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("地图5",2));
            LinearLayoutManager manager = new LinearLayoutManager(this);
            adapter2 = new Case2Adapter(this);
            adapter2.setData(mRemainderList1);
            adapter2.notifyDataSetChanged();
            mRv0.setLayoutManager(manager);
            mRv0.setAdapter(adapter2);
            mRv0.setNestedScrollingEnabled(false);
            adapter2.notifyDataSetChanged();
            mTvGis.setBackgroundColor(Color.parseColor("#f4f4f4"));
            mTvGis.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            mTvAll.setBackground(null);
            mTvAll.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            adapter.setmPosition(100);
            adapter.notifyDataSetChanged();
            adapter2.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Only this branch wires entries to OnlineLiveActivity. It stays wired this
                    // way until a row click or the tv_all tab replaces adapter2.
                    Intent intent = new Intent(CallCategoryActivity.this, OnlineLiveActivity.class);
                    intent.putExtra("title", "GIS地图");
                    startActivity(intent);
                }
            });

        }else if (view.getId() == R.id.tv_setting){
            // Settings open on top of this screen, so the current list and tab state remain when
            // the user returns.
            startActivity(new Intent(this, CallSettingActivity.class));
        }

    }
    /**
     * Builds the starting state. It binds the five category rows to mRv, shows the first
     * category's five entries in mRv0, and marks position 0 in adapter. Unlike the tab branches,
     * tv_all gets the #f4f4f4 background here but keeps a normal typeface.
     */
    public void initList() {

        mRemainderList.clear();
        mRemainderList1.clear();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new CaseAdapter(this);
        // The order of these rows fixes the meaning of positions 0–4 in the row click handler
        // below; reordering them means reordering those branches too.
        mRemainderList.add(new DialogListItem.BodyBean.ChannelListBean("聚集检测"));
        mRemainderList.add(new DialogListItem.BodyBean.ChannelListBean("着火点检测"));
        mRemainderList.add(new DialogListItem.BodyBean.ChannelListBean("违规停车"));
        mRemainderList.add(new DialogListItem.BodyBean.ChannelListBean("占道经营"));
        mRemainderList.add(new DialogListItem.BodyBean.ChannelListBean("气体泄漏检测"));
        adapter.setData(mRemainderList);

        mRv.setLayoutManager(manager);
        mRv.setAdapter(adapter);
        mRv.setNestedScrollingEnabled(false);
        adapter.notifyDataSetChanged();

        // Same entries as the position 0 branch below, so the start-up screen matches what tapping
        // the first row shows.
        mRemainderList1.clear();
        mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("聚集检测1", 2));
        mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("聚集检测2", 4));
        mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("聚集检测3", 5));
        mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("聚集检测4", 6));
        mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("聚集检测5",1));
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        adapter2 = new Case2Adapter(this);
        adapter2.setData(mRemainderList1);
        adapter2.notifyDataSetChanged();
        mRv0.setLayoutManager(manager1);
        mRv0.setAdapter(adapter2);
        mRv0.setNestedScrollingEnabled(false);
        adapter2.notifyDataSetChanged();
        mTvAll.setBackgroundColor(Color.parseColor("#f4f4f4"));
        mTvAll.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        mTvGis.setBackground(null);
        mTvGis.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        // 0 marks the first category row, which matches the entries just loaded into mRv0.
        adapter.setmPosition(0);
        adapter.notifyDataSetChanged();

        adapter2.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                Intent intent = new Intent(CallCategoryActivity.this, CallPliceActivity.class);
                startActivity(intent);
            }
        });
        // Row handler: it resets both tabs to plain, then for positions 0–4 loads that category's
        // five entries into a new adapter2 and marks the tapped row. For example, position 2
        // clears mRemainderList1, adds five entries carrying 1, 2, 3, 3, 2, and calls
        // setmPosition(2). A position outside 0–4 changes only the tab styling and keeps the
        // current adapter2.
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                mTvAll.setBackground(null);
                mTvAll.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mTvGis.setBackground(null);
                mTvGis.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                if (position ==0){
                    mRemainderList1.clear();
                    mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("聚集检测1", 2));
                    mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("聚集检测2", 4));
                    mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("聚集检测3", 5));
                    mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("聚集检测4", 6));
                    mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("聚集检测5",1));
                    LinearLayoutManager manager = new LinearLayoutManager(CallCategoryActivity.this);
                    adapter2 = new Case2Adapter(CallCategoryActivity.this);
                    adapter2.setData(mRemainderList1);
                    adapter2.notifyDataSetChanged();
                    mRv0.setLayoutManager(manager);
                    mRv0.setAdapter(adapter2);
                    mRv0.setNestedScrollingEnabled(false);
                    adapter2.notifyDataSetChanged();
                    adapter.setmPosition(position);
                    adapter.notifyDataSetChanged();
                }else if (position ==1){
                    mRemainderList1.clear();
                    mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("着火点检测1", 1));
                    mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("着火点检测2", 1));
                    mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("着火点检测3", 10));
                    mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("着火点检测4", 5));
                    mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("着火点检测5",6));
                    LinearLayoutManager manager = new LinearLayoutManager(CallCategoryActivity.this);
                    adapter2 = new Case2Adapter(CallCategoryActivity.this);
                    adapter2.setData(mRemainderList1);
                    adapter2.notifyDataSetChanged();
                    mRv0.setLayoutManager(manager);
                    mRv0.setAdapter(adapter2);
                    mRv0.setNestedScrollingEnabled(false);
                    adapter2.notifyDataSetChanged();
                    adapter.setmPosition(position);
                    adapter.notifyDataSetChanged();
                }else if (position ==2){
                    mRemainderList1.clear();
                    mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("违规停车1", 1));
                    mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("违规停车2", 2));
                    mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("违规停车3", 3));
                    mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("违规停车4", 3));
                    mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("违规停车5",2));
                    LinearLayoutManager manager = new LinearLayoutManager(CallCategoryActivity.this);
                    adapter2 = new Case2Adapter(CallCategoryActivity.this);
                    adapter2.setData(mRemainderList1);
                    adapter2.notifyDataSetChanged();
                    mRv0.setLayoutManager(manager);
                    mRv0.setAdapter(adapter2);
                    mRv0.setNestedScrollingEnabled(false);
                    adapter2.notifyDataSetChanged();
                    adapter.setmPosition(position);
                    adapter.notifyDataSetChanged();
                }else if (position ==3){
                    mRemainderList1.clear();
                    mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("占道经营1", 5));
                    mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("占道经营2", 6));
                    mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("占道经营3", 1));
                    mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("占道经营4", 3));
                    mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("占道经营5",1));
                    LinearLayoutManager manager = new LinearLayoutManager(CallCategoryActivity.this);
                    adapter2 = new Case2Adapter(CallCategoryActivity.this);
                    adapter2.setData(mRemainderList1);
                    adapter2.notifyDataSetChanged();
                    mRv0.setLayoutManager(manager);
                    mRv0.setAdapter(adapter2);
                    mRv0.setNestedScrollingEnabled(false);
                    adapter2.notifyDataSetChanged();
                    adapter.setmPosition(position);
                    adapter.notifyDataSetChanged();
                }else if (position ==4){
                    mRemainderList1.clear();
                    mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("气体泄漏检测1", 8));
                    mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("气体泄漏检测2", 10));
                    mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("气体泄漏检测3", 1));
                    mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("气体泄漏检测4", 2));
                    mRemainderList1.add(new DialogListItem.BodyBean.ChannelListBean("气体泄漏检测5",10));
                    LinearLayoutManager manager = new LinearLayoutManager(CallCategoryActivity.this);
                    adapter2 = new Case2Adapter(CallCategoryActivity.this);
                    adapter2.setData(mRemainderList1);
                    adapter2.notifyDataSetChanged();
                    mRv0.setLayoutManager(manager);
                    mRv0.setAdapter(adapter2);
                    mRv0.setNestedScrollingEnabled(false);
                    adapter2.notifyDataSetChanged();
                    adapter.setmPosition(position);
                    adapter.notifyDataSetChanged();
                }
                // Runs after the branch chain, so whichever adapter2 is current, new or kept, gets
                // the entry listener; a newly created adapter would otherwise have none.
                adapter2.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {

                        Intent intent = new Intent(CallCategoryActivity.this, CallPliceActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

    }

}
