/*
 * Pages zoomable PhotoViews for a list of URLs: each page is built on demand, loaded by Glide and
 * added to the pager, then removed when the pager drops it. A tap on any picture finishes the host
 * activity.
 */
package com.raltaro.wisdomcity.adapter.image;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import uk.co.senab.photoview.PhotoView;

import java.util.List;

/** Pages of zoomable pictures, one per URL; a tap closes the activity. */
public class MyImageAdapter extends PagerAdapter {
    private final List<String> urls;
    private final Activity activity;

    public MyImageAdapter(List<String> urls, Activity activity) {
        this.urls = urls;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null URL list yields zero pages.
        return urls == null ? 0 : urls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key returned by instantiateItem is the view itself, so an identity check
        // matches a page to its key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A fresh view is built for every page, and none are reused.
        PhotoView photoView = new PhotoView(activity);
        Glide.with(activity).load(urls.get(position)).into(photoView);
        photoView.setOnClickListener(v -> activity.finish());
        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem returned as the key.
        container.removeView((View) object);
    }
}
