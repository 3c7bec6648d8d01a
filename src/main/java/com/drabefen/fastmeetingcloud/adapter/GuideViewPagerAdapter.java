/*
 * Pages through a fixed list of prebuilt views. instantiateItem adds the view at the given
 * position to the container and returns that view as its key, and destroyItem removes it again.
 * The views are reused rather than inflated.
 */
package com.drabefen.fastmeetingcloud.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 引导页的适配器
 */
public class GuideViewPagerAdapter extends PagerAdapter {
    private List<View> guideViews;

    public GuideViewPagerAdapter(List<View> guideViews) {
        this.guideViews = guideViews;
    }

    @Override
    public int getCount() {
        return guideViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Keys are the views themselves, so identity is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View guideView = guideViews.get(position);
        container.addView(guideView);
        return guideView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(guideViews.get(position));
    }
}
