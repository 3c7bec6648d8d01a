/*
 * Hosts four pages in a ViewPager and keeps it in step with a four-tab bottom bar. onPageCreate
 * builds the pages once and hands them to a pager adapter. It then fills the bar and wires two
 * listeners: picking a tab moves the pager, and swiping a page selects the matching tab, both
 * without animation. Both sides pass the same position index, so the tab order must match the
 * order of the page array. onClick opens the notepad list or closes the screen.
 */
package com.caldedex.android.daliandong.functions.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModel;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.base.BaseTileActivity;
import com.caldedex.android.daliandong.functions.cases.CasesTileFragment;
import com.caldedex.android.daliandong.functions.mine.MineTileFragment;
import com.caldedex.android.daliandong.functions.patrol.PatrolTileFragment;

/**
 * The main shell: home, cases, patrol and mine pages in a pager with a bottom bar, and the
 * notepad button.
 */
public class MainTileActivity extends BaseTileActivity<ViewModel> {

    ViewPager viewPager;
    BottomNavigationBar bottomNavigationBar;
    View toolbar;

    @Override
    protected Class<ViewModel> getViewModelClazz() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_tile;
    }

    @Override
    protected void onPageCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The pages are created once and kept in this array, and the adapter returns these same
        // instances. Positions 0 to 3 must line up with the tab items added below.
        final Fragment[] pages = {new MainTileFragment(), new CasesTileFragment(), new PatrolTileFragment(),
                new MineTileFragment()};
        // An offscreen limit equal to the page count (4) keeps every page held by the pager once
        // it has been created, instead of rebuilding it on a swipe.
        viewPager.setOffscreenPageLimit(pages.length);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        bottomNavigationBar
                .addItem(new BottomNavigationItem(R.mipmap.icon_tab_home, "首页"))
                .addItem(new BottomNavigationItem(R.mipmap.icon_tab_cases, "案件"))
                .addItem(new BottomNavigationItem(R.mipmap.icon_tab_patrol, "巡查"))
                .addItem(new BottomNavigationItem(R.mipmap.icon_tab_mine, "我的"))
                .setFirstSelectedPosition(0)
                .initialise();
        // Tab picks drive the pager; passing false to setCurrentItem jumps to the page without a
        // scroll animation.
        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Passing false to selectTab updates the bar without firing onTabSelected, so the
                // two listeners do not call each other back.
                bottomNavigationBar.selectTab(position, false);
            }
        });
    }

    public void onClick(View view) {
        if (view.getId() == R.id.notepadImg) {
            startActivity(new Intent(this, NotepadListTileActivity.class));
        } else if (view.getId() == R.id.backImg) {
            finish();
        }
    }
}
