/*
 * Hosts a strip of meeting video views and moves one ScrollVideoLinerLayout between a
 * HorizontalScrollView in portrait and a vertical ScrollView in landscape, flipping its
 * orientation on each move. Toolbar buttons collapse the strip into a draggable ball, expand it
 * again, or toggle between a single-tile and a three-tile size, and each change posts a
 * VideoScrollViewEvent on EventBus. After a manual scroll, a Handler polls the scroll offset until
 * it stops, snaps to the nearest video, stores firstVisibleVideoPos, and 300 ms later resumes the
 * videos in a window starting there. The flags isShade, isReceiveVideoEnable, isScrollViewShown
 * and isScrollViewSingle decide that window, and setVideoController must run before any method
 * that uses videoController.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.drabefen.fastmeetingcloud.EventDto.VideoScrollViewEvent;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.model.ReceiveDataRules;
import com.drabefen.fastmeetingcloud.presenter.VideoController;
import com.drabefen.fastmeetingcloud.util.VideoHelper;
import com.drabefen.log.Logger;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.util.ScreenUtils;
import com.drabefen.manager.util.UiHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 滚动条一体化界面，包含滚动条布局及各个状态按钮
 */
public class ScrollVideoLayout extends RelativeLayout implements View.OnClickListener {

    private static final String TAG = "ScrollVideoLayout";

    /**
     * 滚动检测的轮询间隔（毫秒）
     */
    private static final int SCROLL_DELAY = 10;

    RelativeLayout horizontalScrollToolBar; // 竖屏时的水平工具栏
    HorizontalScrollView horizontalScrollView;
    ImageView verticalCloseImageView; // 纵屏收起
    ImageView verticalZoomImageView; // 纵屏放大缩小
    ImageView horizontalCloseImageView; // 竖屏收起
    ImageView horizontalZoomImageView; // 竖屏缩放

    RelativeLayout verticalScrollToolBar; // 纵屏工具栏
    ScrollView verticalScrollview;
    ImageView ballImageView;

    RelativeLayout horizontalScrollVideoLayout;
    RelativeLayout verticalScrollVideoLayout;
    
    private Context context;
    /**
     * 滚动条是否处于显示状态
     */
    private boolean isScrollViewShown = true;

    /**
     * 是滚动条是否为放大缩小状态
     */
    private boolean isScrollViewSingle = false;

    /**
     * 当前是否为竖屏
     */
    private boolean isPortrait = ScreenUtils.isPortrait(getContext());
    /**
     * 是否屏蔽视频
     */
    private boolean isShade = false;

    /**
     * 是否需要恢复状态
     */
    private boolean isNeedResetVideoParams = false;

    /**
     * 当前是否接收视频
     */
    private boolean isReceiveVideoEnable = true;

    /**
     * 上一次处理过的orientation，避免重复处理同一方向
     */
    public int newConfigTag = Configuration.ORIENTATION_UNDEFINED;

    /**
     * The single linear layout that holds every strip video; it always has at most one parent and
     * is re-parented on orientation changes.
     */
    private ScrollVideoLinerLayout videoLinerLayout; // 纵横布局
    /**
     * Null until setVideoController runs; adjustScreenViews, setVideoParamsWithHiddenState, the
     * add methods and updateVideoScreens dereference it.
     */
    private VideoController videoController;


    public ScrollVideoLayout (Context context) {
        this(context, null);
    }

    public ScrollVideoLayout (Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: the views must be inflated before findView, the linear layout must exist
     * before initScrollViewByOrientation adds it and before initListeners registers its layout
     * listener, and the orientation re-check is posted last.
     */
    public ScrollVideoLayout (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_scroll_video, this, true);

        findView();
        // Read again after super() so the orientation used for the initial layout comes from the
        // finished context.
        isPortrait = ScreenUtils.isPortrait(getContext());
        Logger.debug(TAG, "isPortrait = " + isPortrait);
        initVideoLinerLayoutByOrientation();
        initScrollViewByOrientation();
        // Both the toolbar and the ball start as GONE; later calls choose which one is shown.
        setToolBarAndButtonVisible(false, false);
        initListeners();
        isReceiveVideoEnable = ReceiveDataRules.isReceiveVideoEnable();

        adjustScreenOrientation();
    }

    private void findView() {
        horizontalScrollToolBar = findViewById(R.id.rlayout_ScrollView_video_top);
        horizontalScrollView = findViewById(R.id.horizontal_scrollview);
        horizontalCloseImageView = findViewById(R.id.iv_video_hide);
        horizontalZoomImageView = findViewById(R.id.iv_video_zoom);

        verticalScrollToolBar = findViewById(R.id.vertical_tool_layout);
        verticalScrollview = findViewById(R.id.vertical_scrollview);
        verticalCloseImageView = findViewById(R.id.vertical_video_hide);
        verticalZoomImageView = findViewById(R.id.vertical_video_zoom);

        ballImageView = findViewById(R.id.iv_video_ball);

        horizontalScrollVideoLayout = findViewById(R.id.horizontal_scroll_video_layout);
        verticalScrollVideoLayout = findViewById(R.id.vertical_scroll_video_layout);
    }

    public boolean isScrollViewShown() {
        return isScrollViewShown;
    }
    /**
     * 在初始化时检查一下方向是否正确
     */
    private void adjustScreenOrientation() {
        // A delay of 0 still queues the check on the handler's looper, so it runs after
        // construction returns; if the real orientation differs from the one the layout was built
        // for, a synthetic Configuration is passed through onConfigurationChanged to rebuild the
        // layout.
        handler.postDelayed(() -> {
            boolean isPortraitNow = ScreenUtils.isPortrait(getContext());
            if (isPortraitNow == isPortrait) {
                return;
            }
            isPortrait = isPortraitNow;

            Configuration newConfig = new Configuration();
            newConfig.orientation = isPortraitNow ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
            onConfigurationChanged(newConfig);
        }, 0);
    }

    /**
     * The ball has both a click and a touch listener; the touch listener returns false for short
     * presses so the click can reach onClick and expand the strip.
     */
    private void initListeners() {
        verticalCloseImageView.setOnClickListener(this);
        verticalZoomImageView.setOnClickListener(this);
        horizontalCloseImageView.setOnClickListener(this);
        horizontalZoomImageView.setOnClickListener(this);
        ballImageView.setOnClickListener(this);
        ballImageView.setOnTouchListener(touchBallListener);

        // On each layout change: shaded pauses every video, not receiving leaves playback as is,
        // an active manual scroll is left to the scroll polling, and otherwise the first visible
        // index is re-read and the window resumes only while the strip is shown.
        videoLinerLayout.setOnLayoutChangedListener(() -> {
            if (isShade) {
                this.switchScrollVideos(true);
                return;
            }

            if (!isReceiveVideoEnable) {
                return;
            }

            if (isScrolling) {
                return;
            }

            firstVisibleVideoPos = videoLinerLayout.getFirstVisibleVideoPos();
            this.switchScrollVideos(isScrollViewShown ? false : true);
        });
    }


    /**
     * 根据界面方向设置当前的线性布局方向
     */
    private void initVideoLinerLayoutByOrientation() {
        // Portrait lays the videos out side by side for the horizontal scroller; landscape stacks
        // them for the vertical one.
        videoLinerLayout = new ScrollVideoLinerLayout(context);
        videoLinerLayout.setOrientation(isPortrait ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        videoLinerLayout.setPadding(VideoHelper.VIDEO_INTERVAL_LEFT, VideoHelper.VIDEO_INTERVAL_TOP, VideoHelper.VIDEO_INTERVAL_RIGHT, VideoHelper.VIDEO_INTERVAL_BOTTOM);
        setVideoLinerLayoutParams(isPortrait);
    }

    /**
     * 根据界面方向初始化ScrollView
     */
    private void initScrollViewByOrientation() {
        // Adds the linear layout to whichever scroller matches isPortrait, so isPortrait must
        // already be set.
        ViewGroup scrollView = getScrollView();
        scrollView.setVisibility(VISIBLE);
        scrollView.addView(videoLinerLayout);
        scrollView.setOnTouchListener(scrollViewOnTouchListener);
    }

    /**
     * 是否正在手动滚动
     */
    private boolean isScrolling = false;

    /**
     * 竖屏设置videoLinerLayout的LayoutParams参数
     *
     * @param isPortraitState 竖屏
     */
    private void setVideoLinerLayoutParams(boolean isPortraitState) {
        // FrameLayout.LayoutParams fits because both scroll views are FrameLayouts; the layout
        // fills the axis across the scroll direction and wraps along it.
        FrameLayout.LayoutParams paramsLayout = isPortraitState ?
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) :
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        videoLinerLayout.setLayoutParams(paramsLayout);
    }


    /**
     * 控制状态栏隐藏或显示
     */
    private void controlScrollViewHideOrShow() {
        // While the ball is visible the strip is collapsed, so neither scroller is shown;
        // otherwise the scroller matching the resource configuration is made visible and the other
        // one GONE.
        if (ballImageView.getVisibility() == VISIBLE) {
            return;
        }
        int newOrientation = context.getResources().getConfiguration().orientation;
        if (newOrientation == Configuration.ORIENTATION_PORTRAIT) {
            horizontalScrollView.setVisibility(VISIBLE);
            verticalScrollview.setVisibility(GONE);
        } else {
            verticalScrollview.setVisibility(VISIBLE);
            horizontalScrollView.setVisibility(GONE);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // newConfigTag starts as ORIENTATION_UNDEFINED, so the first real orientation always
        // passes; a repeat of the same orientation, for example from the posted check in
        // adjustScreenOrientation, returns here.
        if (newConfigTag == newConfig.orientation) {
            return;
        }
        newConfigTag = newConfig.orientation;

        Logger.debug(TAG, "newConfig.orientation = " + newConfig.orientation);

        // The tag is already updated, so an audio meeting hides everything and skips the relayout
        // for this orientation.
        if (MeetingModel.getInstance().isAudioMeeting()) {
            setAllStuffInvisible();
            return;
        }
        controlScrollViewHideOrShow();
        // Orientations other than portrait or landscape only get the scroller visibility update
        // above.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                onOrientationPortrait();
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                onOrientationLandscape();
                break;
        }
    }

    /**
     * 横屏时切换为纵向布局
     */
    private void onOrientationLandscape() {
        isPortrait = false;

        // A view can have only one parent, so the layout must be detached before addView, or
        // addView throws IllegalStateException.
        UiHelper.removeViewFromParent(videoLinerLayout);

        videoLinerLayout.setOrientation(LinearLayout.VERTICAL);
        setVideoLinerLayoutParams(isPortrait);

        verticalScrollview.addView(videoLinerLayout);
        mapViewStateWhenOrientationChanged();
    }

    /**
     * 竖屏时切换为横向布局
     */
    private void onOrientationPortrait() {
        isPortrait = true;

        UiHelper.removeViewFromParent(videoLinerLayout);

        videoLinerLayout.setOrientation(LinearLayout.HORIZONTAL);
        setVideoLinerLayoutParams(isPortrait);

        horizontalScrollView.addView(videoLinerLayout);

        mapViewStateWhenOrientationChanged();
    }

    /**
     * 界面方向发生变化时的后续处理
     */
    private void mapViewStateWhenOrientationChanged() {
        MeetingModel.getInstance().getLayoutType();

        // Copies the old orientation's toolbar and button visibility onto the new toolbar, moves
        // the scroll touch listener to the active scroller, and hides the old toolbar.
        if (isPortrait) {
            horizontalScrollToolBar.setVisibility(verticalScrollToolBar.getVisibility());
            horizontalCloseImageView.setVisibility(verticalCloseImageView.getVisibility());
            horizontalZoomImageView.setVisibility(verticalZoomImageView.getVisibility());

            horizontalScrollView.setOnTouchListener(scrollViewOnTouchListener);
            verticalScrollview.setOnTouchListener(null);
            verticalScrollToolBar.setVisibility(GONE);
        } else {
            verticalScrollToolBar.setVisibility(horizontalScrollToolBar.getVisibility());
            verticalCloseImageView.setVisibility(horizontalCloseImageView.getVisibility());
            verticalZoomImageView.setVisibility(horizontalZoomImageView.getVisibility());

            verticalScrollview.setOnTouchListener(scrollViewOnTouchListener);
            horizontalScrollView.setOnTouchListener(null);
            horizontalScrollToolBar.setVisibility(GONE);
        }
        
        // Re-applies the current zoom so the new scroller and toolbar get sizes for the new
        // orientation.
        zoomScrollView(isScrollViewSingle);

        // When not shaded, the children are resized now and the strip is scrolled back to
        // firstVisibleVideoPos after 300 ms; when shaded, the reset is deferred until onLayout
        // sees the shade lifted.
        if (!isShade) {
            videoLinerLayout.resetChildLayoutParamsOrIgnore(true, isPortrait);
            scrollVideoWithDelay(firstVisibleVideoPos, 300);
        } else {
            isNeedResetVideoParams = true;
        }
    }

    /**
     * Fills the strip with the controller's initial scroll video views and shows the active
     * scroller.
     */
    public void setVideoController(VideoController videoController) {
        this.videoController = videoController;

        if (null != videoLinerLayout) {
            videoLinerLayout.addInitVideoViews(this.videoController.getScrollVideoScreenViews());
        }

        getScrollView().setVisibility(VISIBLE);
    }


    @Override
    public void onClick(View view) {
        // The hide and zoom buttons of both orientations share one handler each, so behaviour does
        // not depend on which toolbar was tapped.
        int id = view.getId();
        if (id == R.id.iv_video_hide || id == R.id.vertical_video_hide) {
            shrinkScrollVideoLayoutAndNotify();
        } else if (id == R.id.iv_video_zoom || id == R.id.vertical_video_zoom) {
            onZoomButtonClickAndNotify();
        } else if (id == R.id.iv_video_ball) {
            expandedScrollVideoLayoutAndNotify();
        }
    }

    /**
     * 放大缩小按钮点击后的相关逻辑
     */
    private void onZoomButtonClickAndNotify() {
        // Toggles single/three-tile size, re-lays the controller's screens to match, announces the
        // new state, then pauses every video if receiving is off or otherwise resumes a window of
        // 1 or 3.
        this.zoomScrollView(!isScrollViewSingle);

        this.adjustScreenViews();
        postScrollVideoStateChangedEvent(false);
        this.switchScrollVideos(!isReceiveVideoEnable);
    }

    /**
     * 发出滚动条状态变化的事件通知
     */
    private void postScrollVideoStateChangedEvent(boolean hide) {
        // Every event uses code 107; the second value is 0 when hidden, 1 for the three-tile size
        // and 2 for the single-tile size.
        if (hide) {
            EventBus.getDefault().post(new VideoScrollViewEvent(107, 0));
        } else {
            int originState = isScrollViewSingle ? 2 : 1;
            EventBus.getDefault().post(new VideoScrollViewEvent(107, originState));
        }
    }

    /**
     * 隐藏滚动条视频，以悬浮球代替
     */
    private void shrinkScrollVideoLayoutAndNotify() {
        // INVISIBLE keeps the scroller's space in the layout while the ball replaces the toolbar;
        // videos are paused only when receiving is on.
        isScrollViewShown = false;

        ViewGroup scrollView = getScrollView();
        scrollView.setVisibility(INVISIBLE);

        setToolBarAndButtonVisible(false, true);

        if (isReceiveVideoEnable) {
            this.switchScrollVideos(true);
        }

        postScrollVideoStateChangedEvent(true);
    }

    /**
     * 显示滚动条视频，并进行视频重建
     */
    private void expandedScrollVideoLayoutAndNotify() {
        // Restores the stored size, scrolls back to the stored index if the layout reports a
        // different first visible video, and resumes the window when receiving.
        isScrollViewShown = true;

        ViewGroup scrollView = getScrollView();
        scrollView.setVisibility(VISIBLE);

        setToolBarAndButtonVisible(true, false);

        setScrollLayoutParams(isScrollViewSingle);
        if (isReceiveVideoEnable) {
            if (firstVisibleVideoPos != videoLinerLayout.getFirstVisibleVideoPos()) {
                scrollVideo(firstVisibleVideoPos);
            }
            this.switchScrollVideos(false);
        }

        postScrollVideoStateChangedEvent(false);
    }


    /**
     * 恢复状态
     */
    public void resetLayoutStateOnLayoutChange() {
        // Shows either the toolbar with the scroller or the ball with the scroller INVISIBLE,
        // re-applies the size, and resumes playback only when shown and receiving; a hidden strip
        // is not paused here.
        this.adjustScreenViews();

        ViewGroup scrollView = getScrollView();
        if (isScrollViewShown) {
            scrollView.setVisibility(VISIBLE);
            setToolBarAndButtonVisible(true, false);
        } else {
            scrollView.setVisibility(INVISIBLE);
            setToolBarAndButtonVisible(false, true);
        }

        setScrollLayoutParams(isScrollViewSingle);

        if (isScrollViewShown && isReceiveVideoEnable) {
            this.switchScrollVideos(false);
        }
    }

    /**
     * 恢复状态
     */
    public void resetLayoutStateOnShare() {
        // Same as resetLayoutStateOnLayoutChange except that the controller layout is not adjusted
        // and a hidden scroller becomes GONE rather than INVISIBLE.
        ViewGroup scrollView = getScrollView();
        if (isScrollViewShown) {
            scrollView.setVisibility(VISIBLE);
            setToolBarAndButtonVisible(true, false);
        } else {
            scrollView.setVisibility(GONE);
            setToolBarAndButtonVisible(false, true);
        }

        setScrollLayoutParams(isScrollViewSingle);

        if (isScrollViewShown && isReceiveVideoEnable) {
            this.switchScrollVideos(false);
        }
    }

    /**
     * 发布滚动区隐藏还是显示
     */
    public void postHideVideoScrollViewState(boolean hide) {
        postScrollVideoStateChangedEvent(hide);
    }

    /**
     * 根据屏蔽状态设置视频参数
     */
    public void setVideoParamsWithHiddenState(boolean isShade) {
        // The controller's hide flag is set on every call, but the rest runs only when the shade
        // state actually changes.
        videoController.setVideoHideFlagExcludeFullVideo(isShade);

        if (this.isShade == isShade) {
            return;
        }
        this.isShade = isShade;

        // When shading in single-tile mode, the video at firstVisibleVideoPos gets its parameters
        // updated with true.
        if (this.isShade) {
            updateVideoViewParamWithPos(true);
        }

        videoLinerLayout.resetChildLayoutParamsOrIgnore(false, isPortrait);

        // Lifting the shade defers the full resize and re-scroll to the next onLayout pass.
        if (!this.isShade) {
            isNeedResetVideoParams = true;
        }
    }

    /**
     * 根据单屏/三屏状态调整视频布局
     */
    public void adjustScreenViews() {
        // Dereferences videoController, so setVideoController must have run.
        if (isScrollViewSingle) {
            videoController.adjustCultivateLayoutOneScreens();
        } else {
            videoController.adjustCultivateLayoutThreeScreens();
        }
    }

    /**
     * 当在视频布局时展开
     */
    public void expendScrollVideoOnVideoLayoutAndNotify() {
        // Forces the expanded three-tile state with both toolbar and ball GONE, then pauses or
        // resumes according to the shade and receive flags.
        isScrollViewShown = true;
        isScrollViewSingle = false;

        getScrollView().setVisibility(VISIBLE);
        setToolBarAndButtonVisible(false, false);
        setScrollLayoutParams(isScrollViewSingle);

        updateScrollVideosPauseState();

        postScrollVideoStateChangedEvent(false);
    }

    /**
     * 缩小和放大
     */
    private void zoomScrollView(boolean isScreenSmall) {
        // Stores the size flag first because later calls such as switchScrollVideos read
        // isScrollViewSingle.
        isScrollViewSingle = isScreenSmall;
        setScrollLayoutParams(isScreenSmall);
    }

    /**
     * 根据scroll大小重置各控件大小
     */
    private void setScrollLayoutParams(boolean isScreenSmall) {
        setToolBarLayoutParams(isScreenSmall);
        setScrollViewParams(isScreenSmall);
    }

    /**
     * toolbar的布局设置
     */
    private void setToolBarLayoutParams(boolean isScreenSmall) {
        if (isPortrait) {
            setHorizontalToolbarLayoutParams(isScreenSmall);
        } else {
            setVerticalToolBarLayoutParams(isScreenSmall);
        }
    }

    /**
     * 竖屏时水平toolbar的布局设置
     */
    private void setHorizontalToolbarLayoutParams(boolean isScreenSmall) {
        // In portrait single-tile mode the toolbar is exactly as wide as one small video block
        // (index 0 of the returned size); otherwise it spans the parent, and the zoom icon swaps
        // with the state.
        RelativeLayout.LayoutParams toolBarParams = (RelativeLayout.LayoutParams) horizontalScrollToolBar.getLayoutParams();
        if (isScreenSmall) {
            int[] sizeInfo = VideoHelper.getSmallVideoBlockByOrientation(getContext(), true);
            toolBarParams.width = sizeInfo[0];
            toolBarParams.height = LayoutParams.WRAP_CONTENT;
        } else {
            toolBarParams.width = LayoutParams.MATCH_PARENT;
            toolBarParams.height = LayoutParams.WRAP_CONTENT;
        }
        horizontalScrollToolBar.setLayoutParams(toolBarParams);

        // 竖屏缩放按钮的图标设置
        int zoomResId = isScreenSmall ? R.drawable.scoller_video_zoom_full_state : R.drawable.scoller_video_zoom_small_state;
        horizontalZoomImageView.setImageResource(zoomResId);
    }

    /**
     * 横屏时纵向toolbar的布局设置
     */
    private void setVerticalToolBarLayoutParams(boolean isScreenSmall) {
        // In landscape single-tile mode the toolbar is as tall as one small video block (index 1
        // of the returned size); otherwise it spans the parent's height.
        RelativeLayout.LayoutParams toolBarParams = (RelativeLayout.LayoutParams) verticalScrollToolBar.getLayoutParams();
        if (isScreenSmall) {
            toolBarParams.width = LayoutParams.WRAP_CONTENT;
            int[] sizeInfo = VideoHelper.getSmallVideoBlockByOrientation(getContext(), false);
            toolBarParams.height = sizeInfo[1];
        } else {
            toolBarParams.width = LayoutParams.WRAP_CONTENT;
            toolBarParams.height = LayoutParams.MATCH_PARENT;
        }
        verticalScrollToolBar.setLayoutParams(toolBarParams);

        // 横屏缩放按钮的图标设置
        int zoomResId = isScreenSmall ? R.drawable.land_share_video_open_select : R.drawable.land_share_video_fold_select;
        verticalZoomImageView.setImageResource(zoomResId);
    }


    /**
     * 根据放大缩小状态，控制外框大小
     */
    public void setScrollViewParams(boolean isOneScreen) {
        // Single-tile mode gives the scroller the exact small block size for the current
        // orientation; otherwise it spans the parent along the scroll axis and wraps across it.
        ViewGroup scrollView = getScrollView();
        RelativeLayout.LayoutParams scrollLayoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();

        if (isOneScreen) {
            int[] measuredSurfaceViewSize = VideoHelper.getSmallVideoBlockByOrientation(getContext(), isPortrait);
            scrollLayoutParams.width = measuredSurfaceViewSize[0];
            scrollLayoutParams.height = measuredSurfaceViewSize[1];
        } else {
            scrollLayoutParams.width = isPortrait ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
            scrollLayoutParams.height = isPortrait ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT;
        }
        scrollView.setLayoutParams(scrollLayoutParams);
    }

    /**
     * 将视频加入滚动条区，无论隐藏还是显示状态都可以添加，是否设置显示由后续状态控制，不在此处进行
     */
    public void addVideoAtLastPosition(VideoScreenView addView) {
        // The hide flag is synced before adding; the new view is paused at once when shaded or not
        // receiving, and otherwise playback is left to later state calls.
        videoController.setVideoHideFlagExcludeFullVideo(isShade);
        videoLinerLayout.addVideoAtLast(addView);
        if (isShade || !isReceiveVideoEnable) {
            this.switchScrollVideos(true);
        }
    }


    /**
     * 将视频加入滚动条区，无论隐藏还是显示状态都可以添加，是否设置显示由后续状态控制，不在此处进行
     */
    public void addVideoAtFirstPosition(VideoScreenView addView) {
        videoController.setVideoHideFlagExcludeFullVideo(isShade);
        videoLinerLayout.addBigVideoAtFirst(addView);
        if (isShade || !isReceiveVideoEnable) {
            this.switchScrollVideos(true);
        }
    }

    /**
     * 更新滚动条区视频位置
     */
    public void updateVideoScreens(List<VideoScreenView> screenViews) {
        // The hide flag is synced before the positions are updated.
        videoController.setVideoHideFlagExcludeFullVideo(isShade);
        videoLinerLayout.updateVideoPosition(screenViews);
    }

    /**
     * 刷新暂停状态，屏蔽或不接收视频时全部暂停
     */
    public void updateScrollVideosPauseState() {
        // Pauses every video when shaded or not receiving; otherwise resumes a window of 1 or 3
        // from firstVisibleVideoPos.
        this.switchScrollVideos(isShade || !isReceiveVideoEnable);
    }

    /**
     * 延迟重置视频布局参数
     */
    public void updateScrollVideosLayoutParamsOnRestart() {
        // isShade is checked when the runnable runs 300 ms later, not when it is posted.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isShade) {
                    videoLinerLayout.resetChildLayoutParamsOrIgnore(true, isPortrait);
                }
            }
        }, 300);
    }


    /**
     * 根据视频接收状态更新视频
     */
    public void updateVideoViewWithReceiveState(boolean isReceiveVideo, List<VideoScreenView> allScrollVideoScreenViews) {
        // Any change resets the window to index 0; enabling scrolls to the start and resumes only
        // when the strip is shown and not shaded, and disabling pauses all.
        this.isReceiveVideoEnable = isReceiveVideo;
        firstVisibleVideoPos = 0;
        if (isReceiveVideo) {
            if (!isScrollViewShown || isShade) {
                return;
            }
            this.scrollVideo(firstVisibleVideoPos);
            this.switchScrollVideos(false);
        } else {
            this.switchScrollVideos(true);
        }
    }

    /**
     * The data layout shows the toolbar when the strip is expanded and the ball when it is
     * collapsed.
     */
    public void setToolAndButtonStatusInDataLayout() {
        if (isScrollViewShown) {
            setToolBarAndButtonVisible(true, false);
        } else {
            setToolBarAndButtonVisible(false, true);
        }
    }

    public void setToolAndButtonStatusInVideoLayout() {
        setToolBarAndButtonVisible(false, false);
    }

    /**
     * 工具栏和悬浮球的显示控制
     */
    private void setToolBarAndButtonVisible(boolean isToolBarVisible, boolean isBallBtnVisible) {
        // Only the toolbar for the current orientation is changed; the other orientation's toolbar
        // keeps its visibility until mapViewStateWhenOrientationChanged syncs it.
        int toolBarVisible = isToolBarVisible ? VISIBLE : GONE;
        int viewBallVisible = isBallBtnVisible ? VISIBLE : GONE;

        View toolBarVideoLayout = isPortrait ? horizontalScrollToolBar : verticalScrollToolBar;
        toolBarVideoLayout.setVisibility(toolBarVisible);
        ballImageView.setVisibility(viewBallVisible);
        Logger.debug(TAG, "toolBarVisible :" + isToolBarVisible + "; ballVisibility : " + isBallBtnVisible);
    }

    /**
     * 滚动条区域显/隐
     */
    public void setScrollViewVisibility(int visibility) {
        // The scroller becomes visible only when the strip is expanded and VISIBLE is requested;
        // any other request, GONE included, becomes INVISIBLE.
        if (isScrollViewShown && visibility == VISIBLE) {
            setScrollerVisibility(VISIBLE);
        } else {
            setScrollerVisibility(INVISIBLE);
        }
    }

    /**
     * 设置控件全部不可见
     */
    public void setAllStuffInvisible() {
        setToolBarAndButtonVisible(false, false);
        setScrollerVisibility(INVISIBLE);
    }

    /**
     * 设置滚动布局的可见性
     */
    private void setScrollerVisibility(int scrollerVisibility) {
        // A visible scroller is not set again; any other value is applied as given.
        ViewGroup scrollView = getScrollView();
        if (scrollerVisibility == VISIBLE) {
            if (scrollView.getVisibility() != VISIBLE) {
                scrollView.setVisibility(VISIBLE);
            }
        } else {
            scrollView.setVisibility(scrollerVisibility);
        }
    }

    /**
     * 获取当前横屏或竖屏在的ScrollView
     */
    private ViewGroup getScrollView() {
        // Depends on isPortrait, so orientation handlers must update isPortrait before calling
        // anything that uses it.
        return isPortrait ? horizontalScrollView : verticalScrollview;
    }

    /**
     * 如果当前是单张状态，则自动更新
     */
    private void updateVideoViewParamWithPos(boolean isShown) {
        // Only single-tile mode updates the parameters of the video at firstVisibleVideoPos.
        if (isScrollViewSingle) {
            videoLinerLayout.setSurfaceViewParamByPos(firstVisibleVideoPos, isShown);
        }
    }

    /**
     * Constructed with no Looper argument, so it posts to the looper of the thread that creates
     * this view.
     */
    private Handler handler = new Handler();
    /**
     * Starts on ACTION_UP: each run compares the scroll offset with the one from the previous run
     * and repeats every SCROLL_DELAY ms until two readings match, then snaps to a video, stores
     * its index and schedules playback to resume.
     */
    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (isScrollFinished()) {
                Logger.debug(TAG, "stopped scroll");
                firstVisibleVideoPos = adjustScrollVideoIntegrity();
                pauseVideoDelayWhenScroll();
                // Also drops any duplicate posts of this runnable queued by repeated ACTION_UP
                // events.
                handler.removeCallbacks(this);
            } else {
                Logger.debug(TAG, "scroll...");
                setCurrentScrollPos();
                handler.postDelayed(this, SCROLL_DELAY);
            }
        }
    };

    /**
     * 滚动停止后延迟恢复视频播放
     */
    private Runnable scrollPauseVideoRunnable = new Runnable() {
        // Clearing isScrolling here lets the layout-change listener handle playback again once the
        // scroll has settled and playback has resumed.
        @Override
        public void run() {
            switchScrollVideos(false);
            isScrolling = false;
        }
    };

    /**
     * Any earlier pending resume is cancelled first, so only the latest stop resumes playback, 300
     * ms after it.
     */
    private void pauseVideoDelayWhenScroll() {
        handler.removeCallbacks(scrollPauseVideoRunnable);
        handler.postDelayed(scrollPauseVideoRunnable, 300);
    }

    /**
     * Only the axis of the current orientation is compared.
     */
    private boolean isScrollFinished() {
        return (isPortrait && horizontalScrollView.getScrollX() == horizontalCurrentX)
                || (!isPortrait && verticalScrollview.getScrollY() == verticalCurrentY);
    }

    /**
     * These start far outside the usual non-negative scroll range, so the first poll after a
     * gesture always records a position and polls again instead of stopping at once.
     */
    private int horizontalCurrentX = -9999999;
    private int verticalCurrentY = -9999999;

    /**
     * Index of the first video in the playing window; set by scroll snapping, the layout listener
     * and scrollVideoWithDelay, and reset to 0 when the receive state changes.
     */
    private int firstVisibleVideoPos = 0;

    private void setCurrentScrollPos() {
        if (isPortrait) {
            horizontalCurrentX = horizontalScrollView.getScrollX();
        } else {
            verticalCurrentY = verticalScrollview.getScrollY();
        }
    }

    /**
     * 对齐滚动位置，并返回第一个可见视频的位置
     */
    private int adjustScrollVideoIntegrity() {
        // Returns 0 when there is no child or the first child is unmeasured, which also avoids
        // dividing by zero in onScrollViewScroll.
        int[] viewPos = new int[2];
        VideoScreenView firstView = (VideoScreenView) videoLinerLayout.getChildAt(0);
        if (firstView == null || firstView.getWidth() == 0 || firstView.getHeight() == 0) {
            return 0;
        }
        // The first child's on-screen position decreases as the strip scrolls, so it stands in for
        // the scroll offset, and the first child's size is used as the step between videos.
        firstView.getLocationOnScreen(viewPos);

        if (isPortrait) {
            Logger.debug(TAG, "HorizontalScrollVideo X = " + viewPos[0] + ", Y = " + viewPos[1]);
            return onScrollViewScroll(viewPos[0], firstView.getWidth());
        } else {
            Logger.debug(TAG, "VerticalScrollVideo X = " + viewPos[0] + ", Y = " + viewPos[1]);
            return onScrollViewScroll(viewPos[1], firstView.getHeight());
        }
    }

    /**
     * 通过scroll确定当前处于的位置
     */
    private int onScrollViewScroll(int scrollPos, int videoViewSize) {
        // Rounds to the nearest video: with the first child at x -470 and width 300, -470 / 300 is
        // -1, giving 1, and the remainder 170 exceeds 150, giving index 2, so the strip
        // smooth-scrolls to 600.
        int firstVisiblePosition = Math.abs(scrollPos / videoViewSize);
        // 为了确定当前位于的视频坐标，需要做一次四舍五入
        if (Math.abs(scrollPos % videoViewSize) > videoViewSize / 2) {
            ++firstVisiblePosition;
        }

        // Snapping is skipped only when the position is already a nonzero exact multiple of the
        // size, such as -600 with width 300; position 0 still snaps to 0.
        boolean isNearVideoView = (scrollPos % videoViewSize) == 0 && scrollPos != 0 ? false : true;
        if (isNearVideoView) {
            if (isPortrait) {
                horizontalScrollView.smoothScrollTo(videoViewSize * firstVisiblePosition, 0);
            } else {
                verticalScrollview.smoothScrollTo(0, videoViewSize * firstVisiblePosition);
            }
        }
        return firstVisiblePosition;
    }


    /**
     * 调整位置
     *
     * @param pos         pos
     * @param delayMillis delayMillis
     */
    private void scrollVideoWithDelay(int pos, long delayMillis) {
        // After the delay, jumps to pos, stores it, and resumes the window if the strip is shown
        // or pauses all if it is hidden.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollVideo(pos);
                firstVisibleVideoPos = pos;
                switchScrollVideos(isScrollViewShown ? false : true);
            }
        }, delayMillis);
    }

    /**
     * Uses an immediate scrollTo, unlike the smooth scroll used when snapping after a gesture.
     */
    private void scrollVideo(int pos) {
        if (isPortrait) {
            int scrollPos = getScrollPosWithIndex(true, pos);
            horizontalScrollView.scrollTo(scrollPos, 0);
        } else {
            int scrollPos = getScrollPosWithIndex(false, pos);
            verticalScrollview.scrollTo(0, scrollPos);
        }
    }

    /**
     * 根据滚动条需要滚到的视频位置index，换算出滑动距离
     */
    private int getScrollPosWithIndex(boolean isHorizontal, int index) {
        // The step comes from VideoHelper's computed video size rather than from measured
        // children; with a width of 300, index 2 gives 600.
        ViewGroup.LayoutParams videoViewLayoutParams = VideoHelper.computeVideoViewLayoutParams(getContext(), isHorizontal, true);
        int width = isHorizontal ? videoViewLayoutParams.width : videoViewLayoutParams.height;
        int scrollPos = width * index;
        Logger.debug(TAG, "scrollPos = " + scrollPos);
        return scrollPos;
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Runs on every layout pass, but the deferred reset fires once, only when a reset is
        // pending and the shade is off; posting it moves the resize out of the current layout
        // pass.
        super.onLayout(changed, l, t, r, b);
        Logger.info("VideoScreenView", "onLayout called");
        if (!isShade && isNeedResetVideoParams) {
            isNeedResetVideoParams = false;

            Logger.info("VideoScreenView", "is resetChildLayoutNow");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    videoLinerLayout.resetChildLayoutParamsOrIgnore(true, isPortrait);
                    scrollVideoWithDelay(firstVisibleVideoPos, SCROLL_DELAY);
                }
            });
        }
    }

    /**
     * 视频暂停和恢复
     */
    private void switchScrollVideos(boolean isPause) {
        // Pausing passes range 0; otherwise range is 1 in single-tile mode or 3 in three-tile
        // mode, counted from firstVisibleVideoPos.
        int range = isPause ? 0 : (isScrollViewSingle ? 1 : 3);
        videoLinerLayout.pauseVideoExcludeRange(firstVisibleVideoPos, range);
    }

    /**
     * 滚动条手动滑动后监听处理
     */
    private ScrollViewOnTouch scrollViewOnTouchListener = new ScrollViewOnTouch();

    /**
     * Returns false for handled actions so the scroll view still scrolls; when receiving is off it
     * returns true, which consumes the touch and keeps the strip from scrolling.
     */
    private class ScrollViewOnTouch implements View.OnTouchListener{
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (!isReceiveVideoEnable) {
                isScrolling = false;
                return true;
            }

            switch (event.getAction()){
                // Dragging cancels pending polls, so polling starts only after the finger lifts.
                case MotionEvent.ACTION_MOVE:
                    Logger.info(TAG, " MotionEvent.ACTION_MOVE");
                    isScrolling = true;
                    handler.removeCallbacks(scrollRunnable);
                    break;
                case MotionEvent.ACTION_UP:
                    Logger.info(TAG," MotionEvent.ACTION_UP");
                    handler.post(scrollRunnable);
                    break;
                case MotionEvent.ACTION_DOWN:
                    Logger.info(TAG," MotionEvent.ACTION_DOWN");
                    break;
                // Actions such as ACTION_CANCEL clear isScrolling without starting a poll.
                default:
                    isScrolling = false;
                    break;
            }
            return false;
        }
    }


    /**
     * 处理悬浮球逻辑
     */
    View.OnTouchListener touchBallListener = new View.OnTouchListener() {

        private static final String TAG = "touchBallListener";
        // State kept between events of one gesture: press time and the last raw pointer position.
        private long downTime;
        private int posX;
        private int posY;

        // Raw screen coordinates are used so the deltas are not affected by the ball's own
        // movement.
        public boolean onTouch(View v, MotionEvent event) {

            DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Logger.info(TAG, "ACTION_DOWN");
                    downTime = System.currentTimeMillis();
                    posX = (int) event.getRawX();
                    posY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    Logger.info(TAG, "ACTION_MOVE");

                    // Each move applies only the change since the previous event, because posX and
                    // posY are advanced at the end of this case.
                    int moveX = (int) (event.getRawX() - posX);
                    int moveY = (int) (event.getRawY() - posY);

                    int l = ballImageView.getLeft() + moveX;
                    int r = ballImageView.getRight() + moveX;
                    int t = ballImageView.getTop() + moveY;
                    int b = ballImageView.getBottom() + moveY;

                    // Clamps the ball inside the display: with left 20, width 100 and a move of
                    // -50, l would be -30, so it becomes 0 and r becomes 100.
                    if (l < 0) {
                        l = 0;
                        r = ballImageView.getWidth();
                    }
                    if (t < 0) {
                        t = 0;
                        b = ballImageView.getHeight();
                    }

                    if (r > outMetrics.widthPixels) {
                        r = outMetrics.widthPixels;
                        l = r - ballImageView.getWidth();
                    }
                    if (b > outMetrics.heightPixels) {
                        b = outMetrics.heightPixels;
                        t = b - ballImageView.getHeight();
                    }

                    // layout() moves the ball at once, but the next layout pass would put it back
                    // without the margin update on release.
                    ballImageView.layout(l, t, r, b);
                    ballImageView.invalidate();

                    posX = (int) event.getRawX();
                    posY = (int) event.getRawY();

                    break;
                case MotionEvent.ACTION_UP:
                    Logger.info(TAG, "ACTION_UP");

                    // The current left and top are stored as margins so the dragged position
                    // survives later layout passes.
                    LayoutParams params = (LayoutParams) ballImageView.getLayoutParams();
                    params.leftMargin = ballImageView.getLeft();
                    params.topMargin = ballImageView.getTop();

                    ballImageView.setLayoutParams(params);

                    long upTime = System.currentTimeMillis();
                    long time = upTime - downTime;
                    // A press longer than 200 ms counts as a drag: returning true consumes the
                    // release so no click fires, and the pressed state is cleared by hand; a
                    // shorter press returns false so onClick expands the strip.
                    if (time > 200) {
                        ballImageView.setPressed(false);
                        return true;
                    } else {
                        return false;
                    }
                default:
                    break;
            }
            return false;
        }
    };
}
