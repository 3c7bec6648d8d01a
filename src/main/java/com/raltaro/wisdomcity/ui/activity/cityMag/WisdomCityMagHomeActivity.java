/*
 * Hosts four CityMagListFragment pages in a ViewPager under a row of four tab labels, each with
 * its own underline view. Tab clicks and page swipes both set currentItem and then call
 * changeView. changeView colours the chosen label blue, shows only its underline, greys the other
 * labels and gives that page's fragment a "typeCode" argument. The pages are indexed 0 to 3 as
 * all, finish, doing, wait, so the click switch, changeView and the order of the pager list must
 * all use the same indices.
 */
package com.raltaro.wisdomcity.ui.activity.cityMag;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.adapter.common.TabFragmentPagerAdapter;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own page listener, so a swipe updates the tab styling the same way a tab click does.
 */
public class WisdomCityMagHomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.commonNavigationBar)
    CommonNavigationBar commonNavigationBar;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_doing)
    TextView tvDoing;
    @BindView(R.id.tv_wait)
    TextView tvWait;
    @BindView(R.id.view_all)
    View viewAll;
    @BindView(R.id.view_finish)
    View viewFinish;
    @BindView(R.id.view_doing)
    View viewDoing;
    @BindView(R.id.view_wait)
    View viewWait;
    @BindView(R.id.view_pager)
    ViewPager myViewPager;

    /**
     * Four separate instances, so each page keeps its own rows, scroll position and paging cursor.
     */
    private CityMagListFragment fragmentAll;
    private CityMagListFragment fragmentFinish;
    private CityMagListFragment fragmentDoing;
    private CityMagListFragment fragmentWait;

    /**
     * Index of the highlighted tab, 0 to 3, kept equal to the pager's current page.
     */
    private int currentItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wisdom_city_mag_home);
        ButterKnife.bind(this);

        // Looks up the bar that ButterKnife.bind has already assigned, using the same id in this
        // layout.
        commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_title.setText("智慧城管");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);

        fragmentAll = new CityMagListFragment();
        fragmentFinish = new CityMagListFragment();
        fragmentDoing = new CityMagListFragment();
        fragmentWait = new CityMagListFragment();
        // The order of this list fixes the pager positions: all is 0, finish is 1, doing is 2 and
        // wait is 3.
        List<Fragment> list = new ArrayList<>();
        list.add(fragmentAll);
        list.add(fragmentFinish);
        list.add(fragmentDoing);
        list.add(fragmentWait);
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), list);
        myViewPager.setAdapter(adapter);
        myViewPager.addOnPageChangeListener(this);
        // Tab 0 is styled and fragmentAll gets its argument directly here, not by waiting for
        // onPageSelected.
        currentItem = 0;
        changeView();
        myViewPager.setCurrentItem(0);

    }

    /**
     * The labels are listed all, doing, finish, wait, but each maps to its pager position: doing
     * is 2 and finish is 1.
     */
    @OnClick({R.id.tv_all, R.id.tv_doing, R.id.tv_finish, R.id.tv_wait})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                currentItem = 0;
                changeView();
                // When the page actually changes, setCurrentItem also fires onPageSelected, which
                // runs changeView again with the same index and sets the same state.
                myViewPager.setCurrentItem(0);
                break;
            case R.id.tv_doing:
                currentItem = 2;
                changeView();
                myViewPager.setCurrentItem(2);
                break;
            case R.id.tv_finish:
                currentItem = 1;
                changeView();
                myViewPager.setCurrentItem(1);
                break;
            case R.id.tv_wait:
                currentItem = 3;
                changeView();
                myViewPager.setCurrentItem(3);
                break;
            default:
                break;
        }
    }

    /**
     * For example, currentItem 2 shows viewDoing, colours tvDoing color_blue and the other labels
     * color_939ba4, and sets fragmentDoing's "typeCode" to "doing". A value outside 0 to 3 changes
     * nothing.
     */
    private void changeView() {
        switch (currentItem) {
            case 0:
                viewAll.setVisibility(View.VISIBLE);
                viewFinish.setVisibility(View.INVISIBLE);
                viewDoing.setVisibility(View.INVISIBLE);
                viewWait.setVisibility(View.INVISIBLE);
                tvAll.setTextColor(getResources().getColor(R.color.color_blue));
                tvFinish.setTextColor(getResources().getColor(R.color.color_939ba4));
                tvDoing.setTextColor(getResources().getColor(R.color.color_939ba4));
                tvWait.setTextColor(getResources().getColor(R.color.color_939ba4));
                // Each call builds a new Bundle, which replaces that fragment's earlier arguments.
                Bundle arguments = new Bundle();
                arguments.putString("typeCode", "all");
                fragmentAll.setArguments(arguments);
                break;
            case 1:
                viewAll.setVisibility(View.INVISIBLE);
                viewFinish.setVisibility(View.VISIBLE);
                viewDoing.setVisibility(View.INVISIBLE);
                viewWait.setVisibility(View.INVISIBLE);
                tvAll.setTextColor(getResources().getColor(R.color.color_939ba4));
                tvFinish.setTextColor(getResources().getColor(R.color.color_blue));
                tvDoing.setTextColor(getResources().getColor(R.color.color_939ba4));
                tvWait.setTextColor(getResources().getColor(R.color.color_939ba4));
                Bundle arguments2 = new Bundle();
                arguments2.putString("typeCode", "finish");
                fragmentFinish.setArguments(arguments2);
                break;
            case 2:
                viewAll.setVisibility(View.INVISIBLE);
                viewFinish.setVisibility(View.INVISIBLE);
                viewDoing.setVisibility(View.VISIBLE);
                viewWait.setVisibility(View.INVISIBLE);
                tvAll.setTextColor(getResources().getColor(R.color.color_939ba4));
                tvFinish.setTextColor(getResources().getColor(R.color.color_939ba4));
                tvDoing.setTextColor(getResources().getColor(R.color.color_blue));
                tvWait.setTextColor(getResources().getColor(R.color.color_939ba4));
                Bundle arguments3 = new Bundle();
                arguments3.putString("typeCode", "doing");
                fragmentDoing.setArguments(arguments3);
                break;
            case 3:
                viewAll.setVisibility(View.INVISIBLE);
                viewFinish.setVisibility(View.INVISIBLE);
                viewDoing.setVisibility(View.INVISIBLE);
                viewWait.setVisibility(View.VISIBLE);
                tvAll.setTextColor(getResources().getColor(R.color.color_939ba4));
                tvFinish.setTextColor(getResources().getColor(R.color.color_939ba4));
                tvDoing.setTextColor(getResources().getColor(R.color.color_939ba4));
                tvWait.setTextColor(getResources().getColor(R.color.color_blue));
                Bundle arguments4 = new Bundle();
                arguments4.putString("typeCode", "wait");
                fragmentWait.setArguments(arguments4);
                break;
        }
    }

    /**
     * Left empty; the listener interface requires it.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Reached on swipes and on setCurrentItem changes; keeps currentItem in step before
        // restyling.
        currentItem = position;
        changeView();
    }

    /**
     * Left empty; the listener interface requires it.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
