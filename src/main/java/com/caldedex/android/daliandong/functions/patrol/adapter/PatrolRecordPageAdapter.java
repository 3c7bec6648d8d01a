/*
 * Pages two fixed fragments, patrol items first and measured points second, and titles each tab by
 * the fragment's class. Both fragment instances are created once when the adapter is built and are
 * returned on every getItem call.
 */
package com.caldedex.android.daliandong.functions.patrol.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caldedex.android.daliandong.functions.patrol.record.MeasurePointsTileFragment;
import com.caldedex.android.daliandong.functions.patrol.record.PatrolRecordItemsTileFragment;

import java.util.Arrays;
import java.util.List;

/**
 * 巡查项适配器
 */
public class PatrolRecordPageAdapter extends FragmentPagerAdapter {
    /**
     * The list order sets the page order: position 0 is PatrolRecordItemsTileFragment and position
     * 1 is MeasurePointsTileFragment. getCount returns the list size, which is 2.
     */
    private List<Fragment> fragments = Arrays.asList(new PatrolRecordItemsTileFragment(), new MeasurePointsTileFragment());

    public PatrolRecordPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The title comes from the fragment's type, not its index, so reordering the list keeps
        // titles matched. Any other fragment type gets an empty title.
        Fragment fragment = fragments.get(position);
        if (fragment instanceof PatrolRecordItemsTileFragment) {
            return "巡查项";
        } else if (fragment instanceof MeasurePointsTileFragment) {
            return "实测点";
        }
        return "";
    }
}
