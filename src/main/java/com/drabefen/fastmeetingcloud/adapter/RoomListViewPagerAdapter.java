/*
 * Supplies a ViewPager with a fixed list of prebuilt page views. The view for a position is added
 * to the container when the pager asks for it and removed when the pager releases it. Each page's
 * title is read from the titles list at the same index, so both lists must have matching order and
 * the titles list must be at least as long as the views list.
 */
package com.drabefen.fastmeetingcloud.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class RoomListViewPagerAdapter extends PagerAdapter {

    private List<View> views;
    private List<String> titles;

    public RoomListViewPagerAdapter(List<View> views, List<String> titles) {
        super();
        this.views = views;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as the page key, so a plain identity
        // comparison is enough here.
        return view == o;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
