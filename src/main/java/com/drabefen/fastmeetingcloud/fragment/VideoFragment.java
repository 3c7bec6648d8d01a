/*
 * Shows the meeting's main ("big") video in a layout that sits beside a fill strip whose place and
 * size follow the screen orientation. The controller supplies the first view when the fragment
 * view is created. After that, callers use setBigVideoScreenView or updateBigVideo to swap the
 * view, and hideOrShowVideoView to collapse or restore it. The hidden flag decides whether the
 * current view plays or pauses, and the fill strip is re-sized whenever the configuration changes.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseFragment;
import com.drabefen.fastmeetingcloud.presenter.VideoController;
import com.drabefen.fastmeetingcloud.util.VideoHelper;
import com.drabefen.fastmeetingcloud.view.VideoScreenView;
import com.drabefen.manager.util.ScreenUtils;
import com.drabefen.manager.util.UiHelper;

public class VideoFragment extends BaseFragment {

    private static final String TAG = "VideoFragment";

    FrameLayout bigVideoLayout;
    View bottomFillView;
    View endFillView;

    /**
     * Last value given to hideOrShowVideoView; setBigVideoScreenView reads it, so a view handed
     * over while hidden starts paused.
     */
    private boolean hideView = false;
    /**
     * Set from the controller at view creation and by setBigVideoScreenView; closeVideoScreenView
     * dereferences it, so it must be non-null by then.
     */
    private VideoScreenView bigVideoScreenView;

    private VideoController videoController;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews must run before initValues, which adds to bigVideoLayout; initValues also
        // reads videoController, so setVideoController has to be called before this view is
        // created.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        initViews(rootView);
        initValues();
        initListeners();
        return rootView;
    }

    @Override
    protected View loadLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_video, null);
    }

    @Override
    protected void initViews(View rootView) {
        bigVideoLayout = rootView.findViewById(R.id.big_video_layout);
        bottomFillView = rootView.findViewById(R.id.bottom_fill_view);
        endFillView = rootView.findViewById(R.id.end_fill_view);

        // Sizes the fill strip once for the starting orientation; onConfigurationChanged repeats
        // this on each rotation.
        boolean isPortrait = ScreenUtils.isPortrait(getContext());
        setFillViewParamsByOrientation(isPortrait);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initValues() {
        bigVideoScreenView = videoController.getBigVideoScreenView();
        if (bigVideoScreenView != null) {
            // A null view from the controller leaves the layout empty, so a later
            // setBigVideoScreenView finds no old child and adds the new view.
            bigVideoLayout.addView(bigVideoScreenView);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        setFillViewParamsByOrientation(isPortrait);
    }

    /**
     * Does nothing until the view is created, because bigVideoLayout is still null. The old child
     * is replaced only when the layout is empty or the old child has no video info or video info
     * that differs from the new one's, so handing over the same stream does not re-add the view.
     */
    public void setBigVideoScreenView(VideoScreenView videoScreenView) {
        if (bigVideoLayout == null) {
            return;
        }
        bigVideoScreenView = videoScreenView;
        // 获取原先的大屏画面
        VideoScreenView oldVideoScreenView = (VideoScreenView) bigVideoLayout.getChildAt(0);
        // An old child whose video info is null is replaced by the new view.
        if (oldVideoScreenView == null || oldVideoScreenView.getVideoInfo() == null || !oldVideoScreenView.getVideoInfo().equals(videoScreenView.getVideoInfo())) {
            // 如果原先的大屏有内容
            if (oldVideoScreenView != null) {
                bigVideoLayout.removeView(oldVideoScreenView);
            }
            // The view may still belong to another container, and Android throws
            // IllegalStateException when adding a view that already has a parent.
            UiHelper.removeViewFromParent(bigVideoScreenView);
            bigVideoScreenView.setVideoInScrollView(false);
            // Fills the big layout, overriding any size and padding the view had in its previous
            // container.
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            bigVideoScreenView.setLayoutParams(frameParams);
            bigVideoScreenView.setPadding(0,0,0,0);
            bigVideoScreenView.updateVideoZOrder();
            bigVideoLayout.addView(bigVideoScreenView);

        }
        setBackgroundColor();
        // Hidden turns into pause: with hideView true, isRemoteReplace is false, updateBigVideo
        // gets isPause true and calls pauseOrPlayVideo(true, true).
        boolean isRemoteReplace = !hideView;
        // bigVideoScreenView was just assigned, so updateBigVideo sees the same view and does not
        // call back into this method.
        updateBigVideo(isRemoteReplace, bigVideoScreenView);
    }

    private void setBackgroundColor() {
        bigVideoLayout.setBackgroundColor(getResources().getColor(R.color.textcolor_3D5174));
    }

    public void hideOrShowVideoView(boolean hide) {
        hideView = hide;
        // Works on the child actually in the layout, not on bigVideoScreenView, and only if it has
        // video info; the view stays attached and is shrunk to 1x1 or restored to full size.
        VideoScreenView videoScreenView = (VideoScreenView) bigVideoLayout.getChildAt(0);
        if (videoScreenView != null && videoScreenView.getVideoInfo() != null) {
            ViewGroup.LayoutParams layoutParams = videoScreenView.getLayoutParams();
            if (hide) {
                layoutParams.width = 1;
                layoutParams.height = 1;
            } else {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            videoScreenView.setLayoutParams(layoutParams);
        }
    }

    public void updateBigVideo(boolean remoteReplace, VideoScreenView videoScreenView) {
        // 将视频设置给大屏
        if (videoScreenView != bigVideoScreenView) {
            setBigVideoScreenView(videoScreenView);
        }
        boolean isPause = !remoteReplace;
        // Both flags get the same value: pause when remoteReplace is false, play when it is true.
        videoScreenView.pauseOrPlayVideo(isPause, isPause);
        setBackgroundColor();
    }

    public VideoScreenView getBigVideoScreenView() {
        return bigVideoScreenView;
    }

    public void removeBigVideoScreenView(VideoScreenView videoScreenView) {
        // Only closes the given view's video; the view stays in bigVideoLayout and
        // bigVideoScreenView is unchanged.
        videoScreenView.detachVideoInfoAndCloseVideo();
    }

    /**
     * 关闭大屏上的 VideoScreenView
     */
    public void closeVideoScreenView() {
        // Views with no video info attached are skipped.
        if (bigVideoScreenView.getVideoInfo() != null) {
            bigVideoScreenView.detachVideoInfoAndCloseVideo();
        }
    }

    public void setVideoController(VideoController videoController) {
        this.videoController = videoController;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void setFillViewParamsByOrientation(boolean isPortrait) {
        // Portrait uses bottomFillView and landscape uses endFillView; the other one is set to
        // GONE.
        View fillView = getVisibleFillView(isPortrait);
        ViewGroup.LayoutParams fillViewParams = fillView.getLayoutParams();
        // Index 0 is used as a width and index 1 as a height.
        int[] blockWidthAndHeight = VideoHelper.getSmallVideoBlockByOrientation(getContext(), isPortrait);
        // Portrait gives a full-width strip as tall as one small-video block; landscape gives a
        // full-height strip as wide as one block.
        if (isPortrait) {
            fillViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            fillViewParams.height = blockWidthAndHeight[1];
        } else {
            fillViewParams.width = blockWidthAndHeight[0];
            fillViewParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        fillView.setLayoutParams(fillViewParams);
    }

    private View getVisibleFillView(boolean isPortrait) {
        View targetView;
        View noUserView;
        if (isPortrait) {
            targetView = bottomFillView;
            noUserView = endFillView;
        } else {
            targetView = endFillView;
            noUserView = bottomFillView;
        }
        noUserView.setVisibility(View.GONE);
        targetView.setVisibility(View.VISIBLE);
        return targetView;
    }
}
