/*
 * Shows a shared media stream inside the fragment's RelativeLayout, and reports taps on the
 * fragment to the presenter. The presenter also drives a pause icon, a loading dialog and an audio
 * or video background through the view callbacks. The presenter must be set through setPresenter
 * before onCreateView runs. Creation then runs initViews, then initValues, which starts the
 * presenter, then initListeners. onDestroyView stops the presenter. The orientation and
 * obstacleNeedShow fields together decide which of the two cover images is visible. At most one
 * cover image is visible, matched to the current orientation.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseFragment;
import com.drabefen.fastmeetingcloud.contract.IMediaShareContract;
import com.drabefen.log.Logger;
import com.drabefen.manager.share.BaseShareBean;
import com.drabefen.manager.share.MediaShareView;
import com.drabefen.manager.share.ShareBeanManager;
import com.drabefen.manager.util.ScreenUtils;
import com.drabefen.manager.util.UiHelper;
import com.drabefen.nativeapi.adaptor.RoomWndState;

import java.util.List;

/***
 * @fileName   MediaShareFragment.java
 * @role       多媒体分享
 */
public class MediaShareFragment extends BaseFragment implements IMediaShareContract.IMediaShareView ,View.OnTouchListener{
    /**
     * Created in initViews and stays null until then, so onHiddenChanged and setSurfaceViewVisible
     * check for null before using it.
     */
    MediaShareView surfaceView;
    IMediaShareContract.IMediaSharePresenter mediaSharePresenter;
    RelativeLayout mediaShareLayout;
    ImageView  pauseImageView;
    private ProgressDialog loadingDialog;
    ImageView defaultBackgroundImageView;

    ImageView obstacleLandscapeImageView;//横屏时遮挡视频的背景图
    ImageView obstaclePortraitImageView;//竖屏时遮挡视频的背景图

    /**
     * Pointer position, in view pixels, recorded on ACTION_DOWN and compared on ACTION_UP to tell
     * a tap from a drag.
     */
    int startX = 0, startY = 0;
    int orientation;//屏幕朝向

    //是否显示遮挡的背景图
    boolean obstacleNeedShow=true;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // The order matters: initViews must find the cover images before initValues sets their
        // visibility.
        View fragmentView = super.onCreateView(layoutInflater, viewGroup, bundle);
        initViews(fragmentView);
        initValues();
        initListeners();
        return fragmentView;
    }

    @Override
    public void setPresenter(IMediaShareContract.IMediaSharePresenter presenter) {
        // The presenter must be set before onCreateView, because initValues calls start() on it
        // and onTouch and onDestroyView also call it without a null check.
        this.mediaSharePresenter = presenter;
    }

    /**
     * 初始化控件
     * @param fragmentView
     */
    @Override
    protected void initViews(View fragmentView) {
        mediaShareLayout=fragmentView.findViewById(R.id.media_share_layout);
        pauseImageView = fragmentView.findViewById(R.id.pause_image_view);
        defaultBackgroundImageView = fragmentView.findViewById(R.id.default_background_image_view);

        obstacleLandscapeImageView = fragmentView.findViewById(R.id.obstacle_landscape_image_view);
        obstaclePortraitImageView = fragmentView.findViewById(R.id.obstacle_portrait_image_view);

        // Uses the same audio and media drawables that setIsAudio later puts on
        // defaultBackgroundImageView.
        surfaceView =new MediaShareView(getContext(),R.drawable.hst_default_audio
                ,R.drawable.hst_default_media);
        ((RelativeLayout) fragmentView.findViewById(R.id.media_share_layout)).addView(surfaceView);

        // addView without params gives the child default layout params from the RelativeLayout, so
        // getLayoutParams is non-null here. Those params are then replaced so the surface fills
        // its parent.
        ViewGroup.LayoutParams surfaceViewLayoutParams= surfaceView.getLayoutParams();
        surfaceViewLayoutParams.width= ViewGroup.LayoutParams.MATCH_PARENT;
        surfaceViewLayoutParams.height= ViewGroup.LayoutParams.MATCH_PARENT;
        surfaceView.setLayoutParams(surfaceViewLayoutParams);

        // Stays hidden until the presenter calls setSurfaceViewVisible or onHiddenChanged finds a
        // media share.
        surfaceView.setVisibility(View.GONE);
        // The listener goes on the root view, so taps anywhere in the fragment reach onTouch and
        // the presenter.
        fragmentView.setOnTouchListener(this);
    }

    @Override
    protected void initValues() {
        mediaSharePresenter.start();

        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setMessage(getString(R.string.hst_waiting));

       // Records the starting orientation so that setObstacleNeedShow can later pick the matching
       // cover image without asking the screen again.
       if(ScreenUtils.isPortrait(getContext())){
           orientation=Configuration.ORIENTATION_PORTRAIT;
           obstacleLandscapeImageView.setVisibility(View.GONE);
           if(obstacleNeedShow)obstaclePortraitImageView.setVisibility(View.VISIBLE);
       }else {
           orientation=Configuration.ORIENTATION_LANDSCAPE;
           obstaclePortraitImageView.setVisibility(View.GONE);
           if(obstacleNeedShow)obstacleLandscapeImageView.setVisibility(View.VISIBLE);
       }
    }

    @Override
    protected void initListeners() {

    }

    /**
     * 加载布局
     * @param inflater
     * @param container
     * @return
     */
    @Override
    protected View loadLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Phones get fragment_media and other devices get fragment_media_land. Passing a null
        // parent means the root's layout params are not taken from container.
        if(ScreenUtils.isPhone()) {
            return inflater.inflate(R.layout.fragment_media,null);
        }else {
            return inflater.inflate(R.layout.fragment_media_land,null);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (surfaceView == null) {
            //Fragment 没有创建
            return;
        }

        if (hidden) {
            surfaceView.setVisibility(View.GONE);
        } else {
            // On showing, the surface is made visible only if ShareBeanManager reports at least
            // one media share. With a null or empty list it stays GONE from the last hide.
            List<BaseShareBean> mediaShareArray = ShareBeanManager.getByType(RoomWndState.DataType.DATA_TYPE_MEDIASHARE);
            if (mediaShareArray != null && mediaShareArray.size() > 0) {
                surfaceView.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 设置SurfaceView 显隐
     * @param visibility：SurfaceView 不显示时候SurfaceView需要隐藏掉
     */
    @Override
    public void setSurfaceViewVisible(int visibility) {
        if(surfaceView==null)return;
        surfaceView.setVisibility(visibility);
    }

    /**
     * 获得SurfaceView ，用来更新媒体分享控制状态
     * @return SurfaceView
     */
    @Override
    public MediaShareView getSurfaceView() {
        return surfaceView;
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is shown only while the activity is active and not already showing it. An
        // exception from show() is logged instead of being thrown to the caller.
        if (UiHelper.isActivityActive(getActivity()) && !loadingDialog.isShowing()) {
            try {
                loadingDialog.show();
            } catch (Exception e) {
                Logger.error("MeetingActivity", "show dialog error");
            }
        }
    }

    @Override
    public void dismissLoadingDialog() {
        // Relies on initValues having created loadingDialog.
        loadingDialog.dismiss();
    }

    @Override
    public void setIsAudio(boolean isAudio) {
        surfaceView.setIsAudio(isAudio);
        if (isAudio) {
            defaultBackgroundImageView.setImageResource(R.drawable.hst_default_audio);
        } else {
            defaultBackgroundImageView.setImageResource(R.drawable.hst_default_media);
        }
    }

    @Override
    public void setPauseState(boolean isPause) {
        if(pauseImageView==null)return;
        if(isPause){
            // addView placed the surface last, which draws it on top, so the pause icon must be
            // moved to the front to be seen over it.
            mediaShareLayout.bringChildToFront(pauseImageView);//设置显示层级
            pauseImageView.setVisibility(View.VISIBLE);
        }else {
            pauseImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setObstacleNeedShow(boolean isObstacleNeedShow) {
                this.obstacleNeedShow = isObstacleNeedShow;
                // false hides both cover images. true shows only the one for the cached
                // orientation.
                if(!obstacleNeedShow){//false
                    obstaclePortraitImageView.setVisibility(View.GONE);
                    obstacleLandscapeImageView.setVisibility(View.GONE);
                } else{//true
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏显示横屏
                        obstacleLandscapeImageView.setVisibility(View.VISIBLE);
                        obstaclePortraitImageView.setVisibility(View.GONE);
                    } else {//竖屏显示竖屏的遮挡
                        obstacleLandscapeImageView.setVisibility(View.GONE);
                        obstaclePortraitImageView.setVisibility(View.VISIBLE);
                    }
                }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //横竖屏切换时候调用
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏时候
            obstacleLandscapeImageView.setVisibility(View.GONE);
            if(obstacleNeedShow)obstaclePortraitImageView.setVisibility(View.VISIBLE);
            orientation=Configuration.ORIENTATION_PORTRAIT;
        } else {
            obstaclePortraitImageView.setVisibility(View.GONE);
            if(obstacleNeedShow)  obstacleLandscapeImageView.setVisibility(View.VISIBLE);
            orientation=Configuration.ORIENTATION_LANDSCAPE;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the presenter started in initValues.
        mediaSharePresenter.onStop();
        if (surfaceView != null) {
            surfaceView.setOnTouchListener(null);
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A tap is a DOWN and an UP less than 12 px apart on both axes. For example, DOWN at
        // (100,200) and UP at (108,195) give 8 and 5, so onClick is called. UP at (100,215) gives
        // 15 on y, so nothing is called.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                startX = (int) event.getX();
                startY = (int) event.getY();
                break;
            }

            case MotionEvent.ACTION_UP: {
                if (Math.abs(startX - event.getX()) < 12
                        && Math.abs(startY - event.getY()) < 12) {
                    mediaSharePresenter.onClick();
                }
                break;
            }
        }

        // Returning true consumes every event, which keeps the ACTION_UP coming to this listener
        // after ACTION_DOWN.
        return true;
    }
}
