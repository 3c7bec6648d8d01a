/*
 * Backs a ViewPager banner carousel that reports more pages than it has banners and maps each page
 * to a banner by modulo, so the banners repeat. Each page inflates an image item and loads the
 * banner picture, either as a resource id when the picture string is all digits or as a URL.
 * Clicks report the real banner index. After each pager update, finishUpdate moves the pager back
 * from the last page without animation to a page that shows the same banner.
 */
package com.garrenex.law.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garrenex.law.R;
import com.garrenex.law.entity.BannersBean;
import com.garrenex.law.utils.ImageLoadUtil;
import com.garrenex.law.utils.VerificationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 轮播图Adapter
 */
public class HomeBannerPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<BannersBean.BodyBean.BannerListBean> mBannerInfoList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private int mMaxBannerSize;
    private int mDefaultBannerSize;

    private ViewPager mViewPager;

    /**
     * The banner list is copied, so later changes to the caller's list do not reach the adapter.
     */
    public HomeBannerPagerAdapter(Context context, List<BannersBean.BodyBean.BannerListBean> mBannerInfoList, ViewPager viewPager,
                                  int defaultBannerSize, int maxBannerSize) {
        mContext = context;
        this.mBannerInfoList.clear();
        this.mBannerInfoList.addAll(mBannerInfoList);
        this.mDefaultBannerSize = defaultBannerSize;
        this.mMaxBannerSize = maxBannerSize;
        mViewPager = viewPager;

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Example: with 3 banners, position 7 maps to 7 % 3 = 1, the second banner.
        // mDefaultBannerSize must be non-zero and no larger than the list size, or this throws.
        final int pos = (position) % mDefaultBannerSize;
        View view = LayoutInflater.from(mContext).inflate(R.layout.banner_image_item, container, false);
        ImageView imageView = view.findViewById(R.id.image);
        String imageUrl = mBannerInfoList.get(pos).getPicture();
        if (!TextUtils.isEmpty(imageUrl)) {
            // A string made only of digits is parsed as a drawable resource id, and anything else
            // is loaded as a URL.
            if (VerificationUtil.isDigital(imageUrl)) {
                ImageLoadUtil.INSTANCE.loadImage(imageView, Integer.parseInt(imageUrl));
            } else {

                ImageLoadUtil.INSTANCE.loadImage(imageView, imageUrl);
            }
        } else {
            // A null or empty picture shows the default image.
            imageView.setImageResource(R.drawable.aio_image_default_round);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // Reports pos, the banner index, not the pager position.
                    mOnItemClickListener.onItemClick(view, pos);
                }
            }
        });
        // The view is added and returned as its own key, which isViewFromObject compares by
        // identity.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view object that instantiateItem returned.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The count is the max size, not the number of banners, so the pager can scroll through
        // many repeats.
        return mMaxBannerSize;
    }

    @Override

    public void finishUpdate(ViewGroup container) {
        int currentItem = mViewPager.getCurrentItem();
        if (currentItem == 0) {
            mViewPager.setCurrentItem(currentItem, false);
        } else if (currentItem == mMaxBannerSize - 1) {
            // Example: with 3 banners and a max of 300, reaching page 299 jumps to page 2. Both
            // pages map to banner 2 (299 % 3 = 2), so the jump shows no change.
            mViewPager.setCurrentItem(mDefaultBannerSize - 1, false);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
