// Stand-in for the banner library 1.x (com.youth.banner), which no registry serves: a ViewPager
// that shows the given images through the given ImageLoader, turns pages every delay when
// auto-playing, shows one dot per image for the circle indicator and reports page clicks.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int delayTime = 2000;
    private int bannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int indicatorGravity = Gravity.CENTER;
    private boolean autoPlay = true;

    /**
     * Auto-play keeps turning pages while the user touches the banner. The library's banner stops
     * on touch-down and starts again on release.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = images.size();
            if (count > 1 && autoPlay) {
                // Going from the last page back to 0 with a plain setCurrentItem makes the pager
                // scroll back across every page. The library's banner adds copies at both ends so
                // that it keeps scrolling forward.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markIndicator(position);
            }
        });
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        this.autoPlay = isAutoPlay;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        indicatorGravity = type == BannerConfig.CENTER ? Gravity.CENTER : type;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner start() {
        handler.removeCallbacks(turn);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                ImageView view = imageLoader.createImageView(getContext());
                container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageLoader.displayImage(getContext(), images.get(position), view);
                view.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                });
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        indicator.removeAllViews();
        indicator.setGravity(indicatorGravity);
        // Any style other than CIRCLE_INDICATOR leaves the indicator empty in this stub, while the
        // library's number and title styles draw their own indicators.
        if (bannerStyle == BannerConfig.CIRCLE_INDICATOR && images.size() > 1) {
            int size = (int) (8 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < images.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                lp.setMargins(size / 2, size, size / 2, size);
                indicator.addView(dot, lp);
            }
        }
        markIndicator(0);
        if (autoPlay) {
            handler.postDelayed(turn, delayTime);
        }
        return this;
    }

    private void markIndicator(int selected) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == selected ? Color.WHITE : 0x88888888);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
