/*
 * Shows a screen with two tabs: a TabLayout tied to a ViewPager whose two query fragments are
 * created once in bindData. onCreate sets the layout and navigation bar, then calls initView and
 * bindData in that order. The inner adapter serves pages and titles from two parallel arrays by
 * index, so index 0 pairs the first fragment with the first title.
 */
package com.raltaro.wisdomcity.ui.activity.schoolQuery;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.fragment.QueryHousTabFragment;
import com.raltaro.wisdomcity.fragment.QuerySchoolTabFragment;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

public class SchoolQueryListActivity extends BaseActivity {

    private CommonNavigationBar commonNavigationBar;

    private TabLayout tabLayout = null;
    private ViewPager viewPager;

    /**
     * Both arrays have length two and share indices. getCount reads only the fragment array's
     * length, so adding a tab means growing both arrays together.
     */
    private Fragment[] mFragmentArrays = new Fragment[2];
    private String[] mTabTitles = new String[2];

    private String keyWord = "";
    private Fragment queryHousFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_query_list);
        commonNavigationBar = findViewById(R.id.commonNavigationBar);

        commonNavigationBar.tv_title.setText("学区查询");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        // Taps on the back icon go to this activity's own onClick.
        commonNavigationBar.iv_left.setOnClickListener(this);
        // initView must run first, because bindData dereferences the tabLayout and viewPager it
        // looks up.
        initView();
        bindData();
    }

    private void initView() {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.tab_viewpager);
    }

    private void bindData() {
        mTabTitles[0] = "查小区";
        mTabTitles[1] = "查学校";

        // MODE_FIXED lays the two tabs across the bar's width instead of letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        QueryHousTabFragment queryHousTabFragment = QueryHousTabFragment.newInstance();
        mFragmentArrays[0] = queryHousTabFragment;

        QuerySchoolTabFragment querySchoolTabFragment = QuerySchoolTabFragment.newInstance();
        mFragmentArrays[1] = querySchoolTabFragment;

        MyViewPagerAdapter fragmentPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(fragmentPagerAdapter);

        // Builds one tab per adapter page, titled by getPageTitle, and keeps tab selection and
        // swipes in sync.
        tabLayout.setupWithViewPager(viewPager);
    }

    final class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {

            // Returns the instance already stored for that position rather than creating one, so
            // position must be 0 or 1.
            return mFragmentArrays[position];
        }

        @Override
        public int getCount() {
            return mFragmentArrays.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitles[position];
        }
    }
}
