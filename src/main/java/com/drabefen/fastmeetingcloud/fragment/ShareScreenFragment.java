/*
 * Displays a shared screen inside a meeting. A presenter hands over a SurfaceView, which is placed
 * into shareScreenLayout, and the fragment forwards resume, pause, stop and short taps back to
 * that presenter. It also keeps an overlay image matched to the current orientation, shown only
 * while obstacleNeedShow is true. The overlay is updated on orientation changes and on presenter
 * requests. setPresenter must be called before the view is created, because initValues starts the
 * presenter right away.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseFragment;
import com.drabefen.fastmeetingcloud.contract.IShareScreenContract;
import com.drabefen.log.Logger;
import com.drabefen.manager.util.ScreenUtils;
import com.drabefen.manager.util.UiHelper;

/**
 * 功能描述：共享屏幕
 */
public class ShareScreenFragment extends BaseFragment implements IShareScreenContract.IShareScreenView, View.OnTouchListener {

    RelativeLayout shareScreenLayout;

    ImageView defaultBackgroundImageView;
    ImageView obstacleLandscapeImageView;
    ImageView obstaclePortraitImageView;

    /**
     * Holds the last known orientation so setObstacleNeedShow can pick the matching overlay
     * without reading the configuration again.
     */
    int orientation;
    boolean obstacleNeedShow = true;
    private SurfaceView surfaceView;

    private IShareScreenContract.IShareScreenPresenter shareScreenPresenter;
    private ProgressDialog loadingDialog;

    /**
     * Touch-down position, truncated to whole pixels, compared with the lift position to tell a
     * tap from a drag.
     */
    private int startX;
    private int startY;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initViews(view);
        initValues();
        initListeners();
        return view;
    }

    @Override
    protected View loadLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Phones and other devices inflate separate layouts; both must contain every id looked up
        // in initViews.
        if (ScreenUtils.isPhone()) {
            return inflater.inflate(R.layout.fragment_share, null);
        } else {
            return inflater.inflate(R.layout.fragment_share_land, null);
        }
    }

    @Override
    protected void initViews(View view) {
        shareScreenLayout = view.findViewById(R.id.share_screen_layout);

        defaultBackgroundImageView = view.findViewById(R.id.default_background_image_view);
        obstacleLandscapeImageView = view.findViewById(R.id.obstacle_landscape_image_view);
        obstaclePortraitImageView = view.findViewById(R.id.obstacle_portrait_image_view);

        // The root view takes all touches so onTouch can detect taps over the shared screen.
        view.setOnTouchListener(this);
    }

    @Override
    protected void initValues() {
        // loadingDialog is created only after start() returns, so the dialog methods can be used
        // only from this point on.
        shareScreenPresenter.start();

        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setMessage(getString(R.string.hst_waiting));

        boolean isPortrait = ScreenUtils.isPortrait(getContext());
        if (isPortrait) {
            orientation = Configuration.ORIENTATION_PORTRAIT;
            obstacleLandscapeImageView.setVisibility(View.GONE);
            // Shows the overlay for the current orientation only when obstacleNeedShow is set; the
            // overlay for the other orientation is always hidden.
            if (obstacleNeedShow) {
                obstaclePortraitImageView.setVisibility(View.VISIBLE);
            }
        } else {
            orientation = Configuration.ORIENTATION_LANDSCAPE;
            obstaclePortraitImageView.setVisibility(View.GONE);
            if (obstacleNeedShow) {
                obstacleLandscapeImageView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than portrait, including undefined, is treated as landscape.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            obstacleLandscapeImageView.setVisibility(View.GONE);
            if (obstacleNeedShow) {
                obstaclePortraitImageView.setVisibility(View.VISIBLE);
            }
            orientation = Configuration.ORIENTATION_PORTRAIT;
        } else {
            obstaclePortraitImageView.setVisibility(View.GONE);
            if (obstacleNeedShow) {
                obstacleLandscapeImageView.setVisibility(View.VISIBLE);
            }
            orientation = Configuration.ORIENTATION_LANDSCAPE;
        }
    }

    @Override
    public void setObstacleNeedShow(boolean needShow) {
        obstacleNeedShow = needShow;
        // Hiding clears both overlays and returns. Showing picks the overlay for the stored
        // orientation and hides the other.
        if (!needShow) {
            obstaclePortraitImageView.setVisibility(View.GONE);
            obstacleLandscapeImageView.setVisibility(View.GONE);
            return;
        }
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            obstacleLandscapeImageView.setVisibility(View.VISIBLE);
            obstaclePortraitImageView.setVisibility(View.GONE);
        } else {
            obstacleLandscapeImageView.setVisibility(View.GONE);
            obstaclePortraitImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void setPresenter(IShareScreenContract.IShareScreenPresenter presenter) {
        shareScreenPresenter = presenter;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The surface is hidden along with the fragment and shown again when it returns. Nothing
        // happens before setSurfaceView has supplied a surface.
        if (surfaceView != null) {
            if (hidden) {
                surfaceView.setVisibility(View.GONE);
            } else {
                surfaceView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void updateWhiteBoardTitle(String title) {

    }

    @Override
    public void showLoadingDialog() {
        // Skips when the activity is not active or the dialog is already up; a failure in show()
        // is only logged.
        if (!UiHelper.isActivityActive(getActivity()) || loadingDialog.isShowing()) {
            return;
        }
        try {
            loadingDialog.show();
        } catch (Exception e) {
            Logger.error("MeetingActivity", "show dialog error");
        }
    }

    @Override
    public void dismissLoadingDialog() {
        loadingDialog.dismiss();
    }

    @Override
    public void setSurfaceView(SurfaceView surfaceView) {
        // A surface already inside shareScreenLayout is removed and added again at the end of its
        // children. A surface attached to any other parent is ignored, and surfaceView keeps its
        // previous value.
        if (shareScreenLayout == surfaceView.getParent()) {
            shareScreenLayout.removeView(surfaceView);
        } else if (surfaceView.getParent() != null) {
            return;
        }

        this.surfaceView = surfaceView;
        shareScreenLayout.addView(surfaceView);
    }

    @Override
    public void setSurfaceViewVisibility(int visibility) {
        if (surfaceView == null) {
            return;
        }
        surfaceView.setVisibility(visibility);
    }

    @Override
    public void onResume() {
        super.onResume();
        shareScreenPresenter.onResume();
    }

    @Override
    public void onPause() {
        // Pauses the presenter before super.onPause; onResume resumes it after super, so the two
        // mirror each other.
        shareScreenPresenter.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the presenter and drops the surface reference, so setSurfaceViewVisibility does
        // nothing until a new surface is set.
        shareScreenPresenter.onStop();
        surfaceView = null;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_MASK strips the pointer index, so multi-touch variants still match the basic
        // actions.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) event.getX();
                startY = (int) event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float disX = startX - event.getX();
                float disY = startY - event.getY();
                // A tap is a lift within 12 pixels of the touch-down on both axes. Down at (100,
                // 200) and up at (108, 195) gives distances -8 and 5, so onScreenClick fires. Up
                // at (115, 200) gives -15, so it does not.
                if (Math.abs(disX) < 12.0F && Math.abs(disY) < 12.0F) {
                    shareScreenPresenter.onScreenClick();
                }
                break;
            default:
                break;
        }
        // Always consumes the event; returning false on ACTION_DOWN would stop ACTION_UP from
        // arriving here.
        return true;
    }

}
