/*
 * Shows one image, or a swipeable set of images, full screen with pinch zoom, choosing the mode
 * from the "type" intent extra. In "multiple" mode a ViewPager adapter creates one ImageView per
 * entry of the "paths[]" extra, and a page listener keeps an "n/total" counter current. In
 * "single" mode one ImageView is filled from the default drawable, a URL or a local file,
 * depending on the "path" extra. Every image is loaded through Picasso, and only a successful load
 * attaches a PhotoViewAttacher, stored in the shared mAttacher field. setStatusBar runs before any
 * layout is set, so the content can draw behind a transparent or translucent status bar.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.view.ViewPagerFixed;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;

import uk.co.senab.photoview.PhotoViewAttacher;

public class DisplayImageActivity extends AppCompatActivity {
    /**
     * Only "multiple" and "single" are handled; any other value leaves the activity with no
     * content view.
     */
    String mType;//multiple  single
    String mPath;
    ImageView mIv;
    ImageView mBackSingle;
    ImageView mBackMultiple;
    TextView mTvText;//显示 2/3
    ViewPagerFixed mViewPager;
    /**
     * Reassigned by each successful load, so in multiple mode it refers to whichever page finished
     * loading last.
     */
    PhotoViewAttacher mAttacher;

    /**
     * Used only in multiple mode, where its length sizes both the pager and the counter text.
     */
    String[] paths;

    /**
     * Zero-based index of the page to open first; defaults to 0 when the extra is absent.
     */
    int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView, which is why this call
        // precedes both branches.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setStatusBar(this);
        Intent intent = getIntent();
        mType = intent.getStringExtra("type");
        mPath = intent.getStringExtra("path");
        paths = intent.getStringArrayExtra("paths[]");
        mPosition = intent.getIntExtra("position",0);
        if (mType.equals("multiple")) {
            setContentView(R.layout.activity_display_image1);
            // The dot indicator is hidden because the text counter shows the position instead.
            findViewById(R.id.ll_dot).setVisibility(View.GONE);
            mViewPager = findViewById(R.id.vp);
            mTvText = findViewById(R.id.tv_text);
            mTvText.setVisibility(View.VISIBLE);
            mTvText.setText("1/" + paths.length);
            mViewPager.setAdapter(new PagerAdapter() {

                @Override
                public int getCount() {
                    return paths.length;
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                    // Each page's key object is the ImageView itself, so a view matches its page
                    // only when it is that same object.
                    return view.equals(o);
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    container.removeView((View) object);
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    // A new ImageView is built each time a page is instantiated, so a page
                    // destroyed by destroyItem and scrolled back to loads its image again.
                    ImageView imageView = new ImageView((DisplayImageActivity.this));
                    // NO_CACHE makes Picasso skip its disk cache, so each page load fetches from
                    // the source; the same drawable fills the view while loading and after a
                    // failure.
                    Picasso.get().load(paths[position]).networkPolicy(NetworkPolicy.NO_CACHE).placeholder(R.drawable.aio_image_default_round)
                            .error(R.drawable.aio_image_default_round).into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            // Zoom is attached only after a successful load; onError is empty, so
                            // a failed page keeps the fallback drawable without zoom.
                            mAttacher = new PhotoViewAttacher(imageView);
                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });
                    container.addView(imageView);
                    return imageView;
                }

            });
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // position is zero-based, so the first of three pages shows "1/3".
                    mTvText.setText((position + 1) + "/" + paths.length);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // The listener is added first so that this jump updates the counter; for example,
            // mPosition 2 with five paths shows "3/5".
            mViewPager.setCurrentItem(mPosition);
             mBackMultiple = findViewById(R.id.back);
            mBackMultiple.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        } else if (mType.equals("single")) {
            setContentView(R.layout.activity_display_one_image1);
            mIv = findViewById(R.id.iv);
            mBackSingle = findViewById(R.id.back);
            mBackSingle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            // A null or empty path loads the default drawable itself, which still gets zoom
            // attached on success.
            if (TextUtils.isEmpty(mPath)) {
                Picasso.get().load(R.drawable.aio_image_default_round).networkPolicy(NetworkPolicy.NO_CACHE).placeholder(R.drawable.aio_image_default_round)
                        .error(R.drawable.aio_image_default_round).into(mIv, new Callback() {
                    @Override
                    public void onSuccess() {
                        mAttacher = new PhotoViewAttacher(mIv);
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
            } else {
                // Any path beginning with "http", including https, is loaded as a URL; every other
                // path is read as a local file.
                if (mPath.startsWith("http")) {
                    Picasso.get().load(mPath).networkPolicy(NetworkPolicy.NO_CACHE).placeholder(R.drawable.aio_image_default_round)
                            .error(R.drawable.aio_image_default_round).into(mIv, new Callback() {
                        @Override
                        public void onSuccess() {
                            mAttacher = new PhotoViewAttacher(mIv);
                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });
                } else {
                    Picasso.get().load(new File(mPath)).networkPolicy(NetworkPolicy.NO_CACHE).placeholder(R.drawable.aio_image_default_round)
                            .error(R.drawable.aio_image_default_round).into(mIv, new Callback() {
                        @Override
                        public void onSuccess() {
                            mAttacher = new PhotoViewAttacher(mIv);
                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });
                }
            }

        }
    }

    /**
     * Static so any Activity can call it; from API 21 the layout flags let content extend under a
     * transparent status bar, on API 19 and 20 the translucent-status flag is used, and below 19
     * nothing changes.
     */
    public static void setStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = activity.getWindow().getAttributes();
            // The flag is ORed into the existing flags so the window's other flags are kept.
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
    }
}
