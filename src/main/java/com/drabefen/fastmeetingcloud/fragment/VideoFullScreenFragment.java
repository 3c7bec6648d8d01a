/*
 * Hosts video views full screen on a black background. A caller passes a view to
 * setFullVideoLayout, which detaches it from its current parent, sizes it for the current
 * orientation and adds it here. isFullVideoLayoutEmpty reports whether anything has been added
 * yet.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseFragment;
import com.drabefen.fastmeetingcloud.util.VideoHelper;
import com.drabefen.fastmeetingcloud.view.VideoScreenView;
import com.drabefen.manager.util.ScreenUtils;
import com.drabefen.manager.util.UiHelper;

public class VideoFullScreenFragment extends BaseFragment {

    FrameLayout fullVideoLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        initViews(rootView);
        initValues();
        initListeners();
        return rootView;
    }

    @Override
    protected View loadLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_full_screen_video, null);
    }

    @Override
    protected void initViews(View rootView) {
        // Must run before setFullVideoLayout or isFullVideoLayoutEmpty, since both use this
        // layout.
        fullVideoLayout = rootView.findViewById(R.id.big_video_layout);
        fullVideoLayout.setBackgroundColor(Color.BLACK);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initValues() {

    }

    public void setFullVideoLayout(VideoScreenView videoScreenView) {
        // Views that are null or have no video info are ignored; existing children are not
        // removed, so each accepted call adds one more child.
        if (videoScreenView != null && videoScreenView.getVideoInfo() != null) {
            // Android throws when adding a view that still has a parent, so it is detached first.
            UiHelper.removeViewFromParent(videoScreenView);
            videoScreenView.setVideoInScrollView(false);
            videoScreenView.setPadding(0,0,0,0);
            // Size comes from the helper for the current orientation instead of MATCH_PARENT.
            ViewGroup.LayoutParams layoutParams = VideoHelper.computeVideoViewLayoutParams(getContext(), ScreenUtils.isPortrait(getContext()), false);
            videoScreenView.setLayoutParams(layoutParams);
            videoScreenView.setRemoteVideoBackground(Color.BLACK);
            videoScreenView.updateVideoZOrder();
            fullVideoLayout.addView(videoScreenView);
        }
    }

    public boolean isFullVideoLayoutEmpty() {
        // Counts any child, so this is false as soon as one video view has been added.
        return fullVideoLayout.getChildCount() == 0;
    }
}
