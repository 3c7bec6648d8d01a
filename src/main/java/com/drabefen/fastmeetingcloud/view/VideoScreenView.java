/*
 * Runs one video tile: a FrameLayout holding a placeholder image, a name label, a loading image
 * with a progress bar, and a SurfaceView created each time a VideoInfo is attached. For a remote
 * user, attaching registers a render with VideoRenderManager and starts media receive through
 * MultiAvmp, and the render callback is posted to the main looper to hide the loading overlay once
 * the matching user and media id report. For the local user, the surface holder goes to
 * CameraDeviceController when the surface is created. Pause and resume requests, surface lifecycle
 * callbacks and layout changes all go through the NONE/START/PAUSE state and the isHide,
 * isVideoLoading and scroll flags. When a surface should not show, it is shrunk to 1×1 rather than
 * removed.
 */
package com.drabefen.fastmeetingcloud.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.util.VideoHelper;
import com.drabefen.log.Logger;
import com.drabefen.manager.model.CameraDeviceController;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.model.VideoInfo;
import com.drabefen.manager.model.VideoModel;
import com.drabefen.manager.util.DensityUtil;
import com.drabefen.manager.util.HandlerUtils;
import com.drabefen.manager.util.ScreenUtils;
import com.drabefen.nativeapi.interfaces.MultiAvmp;
import com.drabefen.nativeapi.interfaces.VideoRenderManager;
import com.drabefen.nativeapi.interfaces.VideoRenderNotify;

import org.greenrobot.eventbus.EventBus;

/**
 * description：画面的封装类
 */

public class VideoScreenView extends FrameLayout {

    public static final String TAG = "VideoScreenView";
    /**
     * Kept so the child views built in initScreenView and the screen size lookups can use it.
     */
    public Context context;
    /**
     * 画面的封装对象
     */
    private VideoInfo videoInfo;

    /**
     * surfaceView
     */
    private SurfaceView surfaceView;
    /**
     * 背景图
     */
    private ImageView backgroundImageView;

    /**
     * Name label showing the nickname plus a channel suffix; it is added as a child only by
     * setVideoUserInfo.
     */
    private TextView infoTextView;

    /**
     * 加载图片
     */
    private ImageView loadingImageView;

    /**
     * 进度条
     */
    private ProgressBar progressBar;

    /**
     * Id returned by addRemoteRender and passed to every later render and receive call; it stays 0
     * until a remote video is bound, and the display mode and surface destroy paths skip their
     * render calls while it is not positive.
     */
    private long finalRenderId;

    /**
     * Created once per view and reused across attaches; its back reference is set in
     * bindRemoteRender and cleared in closeRemoteNormal, so callbacks that arrive after a close do
     * nothing.
     */
    private RenderNotify renderNotify;

    /**
     * 视频是否正在第一次加载
     */
    private boolean isVideoLoading = true;

    /**
     * viewpager中的摄像头
     */
    private boolean isVideoInScrollView = false;

    /**
     * 窗口是否处于隐藏状态
     */
    private boolean isHide = false;

    /**
     * When false while the tile is in the scroll view, setSurfaceViewParams keeps the surface at
     * 1×1 instead of computing its real size; leaving the scroll view sets it back to true.
     */
    private boolean isRestVideoParamNow = true;

    /**
     * NONE before attach and after detach; both switch methods ignore pause or play requests while
     * it is NONE.
     */
    private VideoState videoScreenState = VideoState.STATE_NONE;

    public VideoScreenView(Context context) {
        this(context, null);
    }

    public VideoScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initScreenView();
        // At construction there is no SurfaceView child yet, so this only sets the tile's own
        // visibility.
        setVideoViewVisibility(VISIBLE);
    }

    /**
     * The placeholder image is added now; the loading image and progress bar are only built here
     * and are added later by setLoadingImageViewOnOpen when a remote video opens.
     */
    private void initScreenView() {
        initInfoTextView();
        setBackgroundColor(getResources().getColor(R.color.black));

        backgroundImageView = new ImageView(context);
        backgroundImageView.setBackgroundResource(R.drawable.hst_video_default_big);
        LayoutParams backgroundImageViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        backgroundImageView.setLayoutParams(backgroundImageViewParams);
        backgroundImageView.setVisibility(VISIBLE);
        addView(backgroundImageView);

        progressBar = new ProgressBar(context);
        LayoutParams progressBarLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        progressBarLayoutParams.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(progressBarLayoutParams);

        loadingImageView = new ImageView(context);
        loadingImageView.setBackgroundResource(R.drawable.hst_video_loading);
        // Shares the placeholder's LayoutParams object, so both images fill the tile.
        loadingImageView.setLayoutParams(backgroundImageViewParams);
        isVideoLoading = true;

        renderNotify = new RenderNotify();
    }

    /**
     * Builds the label with 2dp top and left margins, 8dp horizontal padding and middle ellipsis,
     * and keeps it GONE until a user is attached.
     */
    private void initInfoTextView() {
        infoTextView = new TextView(context);
        int padding2dp = DensityUtil.dp2pxOver(context, 2);
        LayoutParams infoTextViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        infoTextViewParams.gravity = Gravity.TOP;
        infoTextViewParams.setMargins(padding2dp, padding2dp, 0, 0);
        infoTextView.setLayoutParams(infoTextViewParams);

        int padding8dp = DensityUtil.dp2pxOver(context, 8);
        infoTextView.setPadding(padding8dp, padding2dp, padding8dp, padding2dp);
        infoTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        infoTextView.setTextSize(12);

        infoTextView.setBackgroundResource(R.drawable.hst_username_bg);
        infoTextView.setTextColor(context.getResources().getColor(R.color.textColorWhite));
        infoTextView.setSingleLine(true);
        infoTextView.setVisibility(GONE);
        infoTextView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
    }

    /**
     * 关联视频与视窗
     */

    public void attachVideoInfoAndOpenVideo(VideoInfo videoInfo) {
        // A null VideoInfo is ignored and leaves the tile as it was.
        if (videoInfo == null) {
            return;
        }

        Logger.info(TAG, "attachVideo");
        this.videoInfo = videoInfo;

        // The surface must exist before bindRemoteRender, because render registration and the
        // render window both take surfaceView.
        createSurfaceView();

        // Local users skip render binding; their holder reaches the camera in dealSurfaceCreate
        // once the surface exists.
        if (!this.videoInfo.isLocalUser()) {
            bindRemoteRender();
            setLoadingImageViewOnOpen();
        }
        // The state is set to START before the pause call below, so switchLocalVideo or
        // switchRemoteVideo does not return early on NONE; for a remote user the move from START
        // to PAUSE also pauses receive.
        videoScreenState = VideoState.STATE_START;
        setVideoUserInfo(videoInfo);

        backgroundImageView.setVisibility(INVISIBLE);
        // Passing true for isScrollPause shrinks the surface to 1×1 and hides the name label.
        if (!videoInfo.isReceiveVideo()) {
            //没开摄像头需要暂停接收视频
            pauseOrPlayVideo(true, true);
        }
    }

    /**
     * 断开视频、关联对象与画面
     */
    public void detachVideoInfoAndCloseVideo() {
        Logger.debug(TAG, "nickName = " + infoTextView.getText().toString() + "detachVideoInfo And Close");
        // Receive is stopped and the render removed while videoInfo and finalRenderId are still
        // set.
        closeRemoteNormal();

        surfaceView.setVisibility(GONE);
        infoTextView.setVisibility(GONE);

        removeView(infoTextView);
        removeView(surfaceView);

        backgroundImageView.setVisibility(VISIBLE);
        removeView(loadingImageView);
        removeView(progressBar);
        removeView(infoTextView);

        // With the state at NONE and videoInfo at null, later pause, click and render-callback
        // calls return early.
        videoScreenState = VideoState.STATE_NONE;
        videoInfo = null;

        isHide = false;
    }

    /**
     * A new SurfaceView is made on each attach from the application context; detach removes the
     * previous one.
     */
    private void createSurfaceView() {
        surfaceView = new SurfaceView(HstApplication.getContext());
        // The surface starts at 1×1, and its real size comes later from layout, setLayoutParams or
        // a resume.
        setSurfaceViewParams(true);
        infoTextView.setLayoutParams(getTextViewParams());

        surfaceView.setVisibility(VISIBLE);
        SurfaceHolder holder = surfaceView.getHolder();
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        holder.addCallback(surfaceCallback);

        // The big tile stays below the media overlay layer, and smaller tiles are marked as media
        // overlay so they draw above the big surface.
        if (isBigVideoView()) {
            surfaceView.setZOrderMediaOverlay(false);
        } else {
            surfaceView.setZOrderMediaOverlay(true);
        }

        addView(surfaceView);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // A tile whose video is not received keeps its 1×1 surface, so layout does not resize it.
        if (isReceiveVideoDisable()) {
            //则接收端不打开摄像头，不重设宽高
            return;
        }

        resetBigSurfaceViewParamsIfNeed();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch is consumed and handed to the detector, which separates a confirmed single
        // tap from a double tap.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            onSingleClick();
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            onDoubleClick();
            return true;
        }
    });

    /**
     * Only broadcasts the opposite of the current full-screen flag: a tile that is not full screen
     * requests true. The flag on videoInfo is not changed here.
     */
    private void onDoubleClick() {
        if (videoInfo == null) {
            return;
        }

        if (isReceiveVideoDisable()) {
            return;
        }

        Logger.debug(TAG, "double click videoScreenView ready to set full screen = " + !videoInfo.isFullScreen());
        VideoModel.getInstance().broadcastVideoFullScreen(videoInfo, !videoInfo.isFullScreen());
    }

    /**
     * The checks run in order: when video is not received, the event is posted unless the tile is
     * in the scroll view; a full-screen tile ignores the tap; outside the scroll view the event is
     * posted; inside it, the tile may request a switch to the first position.
     */
    private void onSingleClick() {
        if (isReceiveVideoDisable()) {
            if (!isVideoInScrollView()) {
                Logger.debug(TAG, "click videoScreenView ready to show toolbar and video disable");
                EventBus.getDefault().post(new BaseDto(217));
            }
            return;
        }

        if (videoInfo != null && videoInfo.isFullScreen()) {
            return;
        }

        if (!isVideoInScrollView()) {
            Logger.debug(TAG, "click videoScreenView ready to show toolbar");
            EventBus.getDefault().post(new BaseDto(217));
            return;
        }

        if (couldSwitchToBigVideo()) {
            if (!videoInfo.isReceiveVideo() && !videoInfo.isLocalUser()) {
                return;
            }
            VideoModel.getInstance().broadcastSwitchWithFirstVideo(videoInfo);
        }
    }

    /**
     * Position 0 is already the first video, so only other positions in the video layout can
     * switch.
     */
    private boolean couldSwitchToBigVideo() {
        return videoInfo != null && MeetingModel.getInstance().isInVideoLayout() && videoInfo.getPosition() != 0;
    }

    /**
     * Registers the render, sets its window and starts receive, in that order, because receive
     * needs the id returned by registration.
     */
    private void bindRemoteRender() {
        renderNotify.setVideoScreenView(this);

        finalRenderId = VideoRenderManager.getInstance().addRemoteRender(videoInfo.getUserId(), videoInfo.getMediaId(), surfaceView, renderNotify);
        VideoRenderManager.getInstance().setRemoteRenderWnd(finalRenderId, surfaceView, renderNotify);

        onOpenRemoteVideo();
    }

    /**
     * Uses finalRenderId and videoInfo, so it needs a prior bindRemoteRender.
     */
    public void onOpenRemoteVideo() {
        MultiAvmp.getInstance().startRecvMedia(videoInfo.getUserId(), (byte) 2, videoInfo.getMediaId(), finalRenderId);
    }

    /**
     * Static nested, so it reaches the view only through its field, which closeRemoteNormal
     * clears.
     */
    private static class RenderNotify implements VideoRenderNotify {
        VideoScreenView videoScreenView = null;

        @Override
        public void onVideoRenderNotify(final long evtUserId,  final long evtMediaId) {
            // Each callback posts to the main looper, so the view changes in
            // notifyLoadingFinishByUserID run on the UI thread whatever thread raises the
            // callback.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> onVideoRenderInUIThread(evtUserId, evtMediaId));
        }

        // 该方法在主线程中运行
        void onVideoRenderInUIThread(long userId, long mediaId) {
             if (videoScreenView != null) {
                videoScreenView.notifyLoadingFinishByUserID(userId, mediaId);
            }
        }

        void setVideoScreenView(VideoScreenView videoScreenView) {
            this.videoScreenView = videoScreenView;
        }
    }

    /**
     * Added after the surface, so the loading image and progress bar stack above it;
     * isVideoLoading is set so the first matching render callback hides them.
     */
    private void setLoadingImageViewOnOpen() {
        addView(loadingImageView);
        addView(progressBar);
        loadingImageView.setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);

        surfaceView.setVisibility(VISIBLE);
        infoTextView.setVisibility(VISIBLE);
        isVideoLoading = true;
    }

    /**
     * Local video has no receive or render to stop, so only remote tiles do work here.
     */
    private void closeRemoteNormal() {
        if (videoInfo == null) {
            return;
        }

        if (!videoInfo.isLocalUser()) {
            MultiAvmp.getInstance().stopRecvMedia(videoInfo.getUserId(), (byte) 2, videoInfo.getMediaId());

            VideoRenderManager.getInstance().removeRemoteRender(finalRenderId);
            renderNotify.setVideoScreenView(null);
        }
    }

    /**
     * A missing video user gives an empty nickname. The label is removed and re-added so it is the
     * last child and draws above the surface and the loading views.
     */
    @SuppressLint("SetTextI18n")
    private void setVideoUserInfo(VideoInfo videoInfo) {
        String nickName = videoInfo.getVideoUser() != null ? videoInfo.getVideoUser().getNickName() : "";
        infoTextView.setText(nickName + infoTextViewSuffix());

        infoTextView.setVisibility(VISIBLE);
        if (infoTextView.getParent() != null) {
            removeView(infoTextView);
        }
        addView(infoTextView);
    }

    /**
     * 重命名
     */
    @SuppressLint("SetTextI18n")
    public void updateUserName(String nickName) {
        infoTextView.setText(nickName + infoTextViewSuffix());
    }

    /**
     * Example: a user with two channels and media id 1 gets " 2"; a user with one channel or none,
     * or no user, gets no suffix.
     */
    private String infoTextViewSuffix() {
        if (videoInfo == null || videoInfo.getVideoUser() == null) {
            return "";
        }

        if (videoInfo.getVideoUser().getVideoChannelList().size() <= 1) {
            return "";
        }

        return " " + (videoInfo.getMediaId() + 1);
    }

    /**
     * Only remote surfaces are recoloured; it is called with transparent once the first frame
     * arrives.
     */
    public void setRemoteVideoBackground(int color) {
        if (!isLocalVideo() && surfaceView != null) {
            surfaceView.setBackgroundColor(color);
        }
    }

    /**
     * Only the first matching callback acts: it clears isVideoLoading, so later callbacks return
     * early until a resume or surface destroy sets it again. Callbacks for another user or media
     * id are ignored.
     */
    public void notifyLoadingFinishByUserID(long evtUserId, long evtMediaId) {
        if (!isVideoLoading || videoInfo == null) {
            return;
        }

        //检测是否来自指定的用户
        if (evtUserId == videoInfo.getUserId() && evtMediaId == videoInfo.getMediaId()) {
            isVideoLoading = false;
            loadingImageView.setVisibility(INVISIBLE);
            progressBar.setVisibility(INVISIBLE);
            setRemoteVideoBackground(Color.TRANSPARENT);
        }
    }

    /**
     * Showing recomputes the size and applies it only when width or height differs, which avoids
     * needless layout passes; hiding, or a tile whose video is not received, shrinks the surface
     * to 1×1. isHide itself is set separately through setHideFlag.
     */
    public void hideOrShowVideo(boolean hide) {
        if (surfaceView == null) {
            return;
        }

        if (!hide && !isReceiveVideoDisable()) {
            ViewGroup.LayoutParams params = computeSurfaceViewParams();
            ViewGroup.LayoutParams surfaceLayoutParams = surfaceView.getLayoutParams();
            if (params.height != surfaceLayoutParams.height || params.width != surfaceLayoutParams.width) {
                surfaceView.setLayoutParams(params);
            }
        } else {
            setSurfaceViewParams(true);
        }
    }

    /**
     * isScrollPause true means a pause also shrinks the surface to 1×1 and hides the label; false
     * keeps the computed size.
     */
    public void pauseOrPlayVideo(boolean pause, boolean isScrollPause) {
        if (videoInfo == null) {
            return;
        }

        if (isLocalVideo()) {
            switchLocalVideo(pause, isScrollPause);
        } else {
            switchRemoteVideo(pause, isScrollPause);
        }
    }

    /**
     * Local video makes no receive or render call; only the view state, the surface size and the
     * placeholder change. A resume is refused when video is not received.
     */
    private void switchLocalVideo(boolean pause, boolean isScrollPause) {
        if (videoScreenState == VideoState.STATE_NONE) {
            return;
        }

        if (!pause && !videoInfo.isReceiveVideo()) {
            return;
        }

        Logger.debug(TAG, "localUser nickName = " + infoTextView.getText().toString() + " pause = " + pause);
        setViewStateWithPause(pause, isScrollPause);

        backgroundImageView.setVisibility(videoInfo.isReceiveVideo() ? INVISIBLE : VISIBLE);
    }

    private void switchRemoteVideo(boolean pause, boolean isScrollPause) {
        if (videoScreenState == VideoState.STATE_NONE) {
            return;
        }

        if (!pause && !videoInfo.isReceiveVideo()) {
            return;
        }

        // Example: pause while START gives true and pauses the stream; pause while PAUSE gives
        // false, so only the views are set again; play while PAUSE resumes the stream; play while
        // START changes nothing but the placeholder.
        boolean isNeedPauseRemoteStream = (pause && (videoScreenState == VideoState.STATE_START))
                || (!pause && (videoScreenState == VideoState.STATE_PAUSE));

        if (isNeedPauseRemoteStream) {
            controlRemoteVideoByPauseState(pause);
            setViewStateWithPause(pause, isScrollPause);
        } else if (pause) {
            setViewStateWithPause(true, isScrollPause);
        }

        backgroundImageView.setVisibility(videoInfo.isReceiveVideo() ? INVISIBLE : VISIBLE);

        // With no video received, the label and loading views are hidden too, leaving only the
        // placeholder.
        if (!videoInfo.isReceiveVideo()) {
            infoTextView.setVisibility(INVISIBLE);
            loadingImageView.setVisibility(INVISIBLE);
            progressBar.setVisibility(INVISIBLE);
        }
    }

    /**
     * Hidden or not-received tiles always go below the overlay layer; otherwise only a full-screen
     * tile is raised.
     */
    public void updateVideoZOrder() {
        if (surfaceView == null) {
            return;
        }

        if (isHide || isReceiveVideoDisable()) {
            surfaceView.setZOrderMediaOverlay(false);
            return;
        }

        if (isFullVideoView()) {
            surfaceView.setZOrderMediaOverlay(true);
        } else {
            surfaceView.setZOrderMediaOverlay(false);
        }
    }

    /**
     * 是否需要暂停
     */
    private void controlRemoteVideoByPauseState(boolean pause) {
        //暂停接收码流
        pauseRecvMedia(pause);
        //重新设置显示模式，等同于恢复渲染
        setRemoteVideoDisplayMode(getDisplayMode());

        // The render is paused or resumed only after receive and the display mode are updated.
        pauseRemoteRender(pause);
        Logger.info(TAG, "nickName = " + infoTextView.getText().toString() + " pause = " + pause);
    }

    /**
     * The state is set first, then the child visibility, then the surface size.
     */
    private void setViewStateWithPause(boolean pause, boolean isScrollPause) {
        setVideoScreenState(pause);
        setViewsVisibleState(pause, isScrollPause);
        setSurfaceViewParams(isScrollPause);
    }

    /**
     * A resume sets isVideoLoading and shows the loading views until the next matching render
     * callback hides them.
     */
    private void setViewsVisibleState(boolean pause, boolean isScrollPause) {
        if (pause) {
            isVideoLoading = false;
            loadingImageView.setVisibility(INVISIBLE);
            infoTextView.setVisibility(isScrollPause ? INVISIBLE : VISIBLE);
            progressBar.setVisibility(INVISIBLE);

        } else {
            isVideoLoading = true;
            loadingImageView.setVisibility(VISIBLE);
            progressBar.setVisibility(VISIBLE);
            infoTextView.setVisibility(VISIBLE);
            infoTextView.setLayoutParams(getTextViewParams());
        }
    }

    private void setVideoScreenState(boolean isPause) {
        videoScreenState = isPause ? VideoState.STATE_PAUSE : VideoState.STATE_START;
    }

    /**
     * True only for the local user while the camera is disabled in VideoModel.
     */
    private boolean checkLocalVideoDisable() {
        return videoInfo != null && videoInfo.isLocalUser() && VideoModel.getInstance().isDisableCamera();
    }

    public void setVideoInScrollView(boolean value) {
        this.isVideoInScrollView = value;
        if (!this.isVideoInScrollView) {
            isRestVideoParamNow = true;
        }
    }

    /**
     * A tile counts as big only at position 0 and outside the scroll view.
     */
    public boolean isBigVideoView() {
        return videoInfo != null && videoInfo.getPosition() == 0 && !isVideoInScrollView;
    }

    public boolean isFullVideoView() {
        return videoInfo != null && videoInfo.isFullScreen();
    }

    public boolean isVideoInScrollView() {
        return isVideoInScrollView;
    }

    public boolean isLocalVideo() {
        return videoInfo != null && videoInfo.isLocalUser();
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public boolean isEmptySurfaceView() {
        return surfaceView == null;
    }

    /**
     * Lifecycle of the tile used to decide whether a pause or play request changes the remote
     * stream.
     */
    private enum VideoState {
        //空闲模式
        STATE_NONE,
        //开启状态
        STATE_START,
        //暂停状态
        STATE_PAUSE,
    }

    /**
     * Surface lifecycle callbacks: create binds the camera or the render window, and destroy
     * pauses the render and shows the loading state.
     */
    SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            Logger.info(TAG, "surfaceCreated");

            dealSurfaceCreate(holder);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Logger.info(TAG, "surfaceChanged, width = " + width + ", height = " + height);
            Logger.info(TAG, "surfaceChanged, isLocalVideo = " + isLocalVideo() + ", checkLocalVideoDisable = " + checkLocalVideoDisable());

            // For a disabled local camera, after a 100 ms delay on the main thread, the surface is
            // shrunk and lowered and the disabled-camera image is shown.
            if (isLocalVideo() && checkLocalVideoDisable()) {
                HandlerUtils.postDelayedToMain(() -> {
                    setSurfaceViewParams(true);
                    infoTextView.setVisibility(VISIBLE);
                    backgroundImageView.setBackgroundResource(R.drawable.disable_camera);
                    backgroundImageView.setVisibility(VISIBLE);
                    surfaceView.setZOrderMediaOverlay(false);
                }, 100);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            Logger.info(TAG, "surfaceDestroyed");

            dealSurfaceDestroy();
        }
    };

    /**
     * A remote render is paused only when one has been registered; the local camera is detached
     * from the holder instead. The loading views are then shown and isVideoLoading set, so the
     * next surface create starts from a loading state.
     */
    private void dealSurfaceDestroy() {
        if (!isLocalVideo()) {
            if (videoInfo != null && finalRenderId > 0) {
                pauseRemoteRender(true);
                setRemoteVideoDisplayMode(getDisplayMode());
            }
        } else {
            CameraDeviceController.getInstance().setSurfaceViewHolder(null);
        }

        if (infoTextView != null) {
            Logger.debug(TAG, "nickName = " + infoTextView.getText().toString() + " surfaceDestroy paused");
        }
        backgroundImageView.setVisibility(VISIBLE);
        loadingImageView.setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);

        isVideoLoading = true;
    }

    /**
     * Does nothing before attach. A recreated surface needs the render window set again, and the
     * render is resumed with the current display mode.
     */
    private void dealSurfaceCreate(SurfaceHolder holder) {
        if (videoInfo == null) {
            return;
        }

        if (infoTextView != null) {
            Logger.debug(TAG, "nickName = " + infoTextView.getText().toString() + " SurfaceCreate");
        }

        if (videoInfo.isReceiveVideo()) {
            backgroundImageView.setVisibility(INVISIBLE);
        }

        if (isLocalVideo()) {
            CameraDeviceController.getInstance().setSurfaceViewHolder(holder);
        } else {
            setRemoteRenderWnd();

            int videoDisplayMode = getDisplayMode();
            Logger.warn(TAG, "dealSurfaceCreate getDisplayMode :" + videoInfo.getVideoUser().getNickName() + ", mode = " + videoDisplayMode);
            setRemoteVideoDisplayMode(videoDisplayMode);
            pauseRemoteRender(false);
        }

        // When the video is received, the tile is not hidden and the local camera is not disabled,
        // this returns early; a remote tile that was paused is paused again, because the lines
        // above resumed its render.
        boolean isChangeLocalVideo = videoInfo.isReceiveVideo() && !isHide && !checkLocalVideoDisable();
        if (isChangeLocalVideo) {
            if (videoScreenState == VideoState.STATE_PAUSE && !isLocalVideo()) {
                controlRemoteVideoByPauseState(true);
            }
            return;
        }

        // Otherwise a remote tile is paused, and the views and state are forced into a scroll
        // pause.
        if (!isLocalVideo()) {
            controlRemoteVideoByPauseState(true);
        }

        setViewsVisibleState(true, true);
        setVideoScreenState(true);

        // A hidden tile also gets a 1×1 surface, and a disabled local camera shows its image with
        // the surface lowered.
        if (isHide) {
            setSurfaceViewParams(true);

            if (checkLocalVideoDisable()) {
                backgroundImageView.setBackgroundResource(R.drawable.disable_camera);
                backgroundImageView.setVisibility(VISIBLE);
                surfaceView.setZOrderMediaOverlay(false);
            }
        }
    }

    /**
     * Uses the same user id, media id and byte value as the start and stop receive calls.
     */
    private void pauseRecvMedia(boolean isPause) {
        MultiAvmp.getInstance().pauseRecvMedia(videoInfo.getUserId(), (byte) 2, videoInfo.getMediaId(), isPause);
    }

    private void pauseRemoteRender(boolean isPause) {
        if (videoInfo != null) {
            VideoRenderManager.getInstance().pauseRender(finalRenderId, isPause);
        }
    }

    private void setRemoteVideoDisplayMode(int displayMode) {
        // Skipped until a remote render exists and a surface has been created.
        if (videoInfo != null && surfaceView != null && finalRenderId > 0) {
            VideoRenderManager.getInstance().setRemoteRenderDisplayMode(finalRenderId, displayMode);
        }
    }

    /**
     * Public so callers can bind the render window again after a surface change.
     */
    public void setRemoteRenderWnd() {
        VideoRenderManager.getInstance().setRemoteRenderWnd(
                finalRenderId, surfaceView, renderNotify);
    }

    // 大画面或全屏用模式3，其余用模式2
    private int getDisplayMode() {
        return isBigVideoView() || isFullVideoView() ? 3 : 2;
    }

    /**
     * Local video passes the adjusted camera preview size, and remote video passes null; the
     * result also depends on the display mode and on this view.
     */
    private ViewGroup.LayoutParams computeSurfaceViewParams() {

        return VideoHelper.computeSurfaceViewParam(
                isLocalVideo() ? VideoHelper.adjustCameraSize(getContext(), videoInfo,
                        CameraDeviceController.getInstance().getCameraPreviewSize()) : null,
                getDisplayMode(), this
        );
    }

    /**
     * Changes and returns the label's own params object; initInfoTextView guarantees it has one.
     */
    private ViewGroup.LayoutParams getTextViewParams() {
        ViewGroup.LayoutParams params = infoTextView.getLayoutParams();
        params.width = LayoutParams.WRAP_CONTENT;
        params.height = LayoutParams.WRAP_CONTENT;
        return params;
    }

    /**
     * In the scroll view the bar is a fifth of the tile width, for example 300 gives 60×60.
     * Elsewhere it is a fifth of the screen width in portrait or of the screen height otherwise,
     * for example 1080 gives 216×216.
     */
    private LayoutParams getProgressBarParams(ViewGroup.LayoutParams params) {
        LayoutParams lp;
        if (isVideoInScrollView) {
            lp = new LayoutParams(params.width / 5, params.width / 5);
        } else {
            int width = ScreenUtils.isPortrait(context)
                    ? ScreenUtils.getScreenWidthWithCheckOrientation(context)
                    : ScreenUtils.getScreenHeightWithCheckOrientation(context);

            lp = new LayoutParams(width / 5, width / 5);
        }
        lp.gravity = Gravity.CENTER;
        return lp;
    }

    /**
     * Tiles in the scroll view use the small placeholder on a coloured background; others use the
     * big placeholder on black.
     */
    private void setBackgroundImageViewDrawable() {
        if (isVideoInScrollView) {
            setBackgroundColor(getResources().getColor(R.color.textcolor_3D5174));
            backgroundImageView.setBackgroundResource(R.drawable.hst_video_default_small);
        } else {
            setBackgroundColor(getResources().getColor(R.color.black));
            backgroundImageView.setBackgroundResource(R.drawable.hst_video_default_big);
        }
    }

    /**
     * Applies the visibility to the tile and to any SurfaceView children only.
     */
    private void setVideoViewVisibility(int visibility) {
        int count = getChildCount();


        setVisibility(visibility);
        for (int i = 0; i < count; i++) {
            if (getChildAt(i) instanceof SurfaceView) {
                getChildAt(i).setVisibility(visibility);
            }
        }
    }

    public void setRestVideoParamNow(boolean value) {
        isRestVideoParamNow = value;
    }


    /**
     * Each time the parent resizes the tile, the label, background, progress bar size and, for
     * received video, the surface size are refreshed to match.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);

        if (infoTextView != null) {
            infoTextView.setLayoutParams(getTextViewParams());
        }

        setBackgroundImageViewDrawable();

        if (progressBar != null) {
            progressBar.setLayoutParams(getProgressBarParams(params));
        }

        // Passing false means the surface gets its computed size, unless the scroll-view delay
        // rule below keeps it at 1×1.
        if (videoInfo != null && videoInfo.isReceiveVideo()) {
            setSurfaceViewParams(false);
        }
    }

    /**
     * SurfaceView参数设置
     *
     * @param isScrollPause：是否滑动暂停引起
     */
    public void setSurfaceViewParams(boolean isScrollPause) {
        if (surfaceView != null) {

            if (isScrollPause) {

                Logger.info(TAG, "layout params : 1 * 1");
                surfaceView.setLayoutParams(new LayoutParams(1, 1));
            } else {

                // Example: in the scroll view with isRestVideoParamNow false, the surface stays
                // 1×1; once either condition changes, it gets the computed size.
                if (isRestVideoParamNow || !isVideoInScrollView) {
                    surfaceView.setLayoutParams(computeSurfaceViewParams());
                } else {

                    Logger.info(TAG, "isDelayRest, cur = " + surfaceView.getLayoutParams().width + " " + surfaceView.getLayoutParams().height);
                    surfaceView.setLayoutParams(new LayoutParams(1, 1));
                }
            }
        }
    }

    /**
     * Read by dealSurfaceCreate and updateVideoZOrder; it does not resize anything by itself.
     */
    public void setHideFlag(boolean isHide) {
        this.isHide = isHide;
    }

    /**
     * Only big or full-screen tiles with a received, non-disabled video are checked. A resize is
     * scheduled only when width, height or any of the four margins differ from the current ones,
     * so a repeated layout does not post again.
     */
    public void resetBigSurfaceViewParamsIfNeed() {
        if (checkLocalVideoDisable()) {
            return;
        }
        if (surfaceView != null && (isBigVideoView() ||
                isFullVideoView())) {

            if (isReceiveVideoDisable()) {
                return;
            }

            LayoutParams params = (LayoutParams) computeSurfaceViewParams();
            LayoutParams surfaceLayoutParams = (LayoutParams) surfaceView.getLayoutParams();

            if (params.height == surfaceLayoutParams.height && params.width == surfaceLayoutParams.width
                    && params.leftMargin == surfaceLayoutParams.leftMargin && params.topMargin == surfaceLayoutParams.topMargin
                    && params.rightMargin == surfaceLayoutParams.rightMargin && params.bottomMargin == surfaceLayoutParams.bottomMargin) {

                return;
            }

            resetSurfaceViewParamsDelayIfSdk17(params);
        }
    }

    /**
     * 接收端的摄像头不打开
     *
     * @return true：不允许接收对方的视频； false：允许接收对方的视频
     */
    private boolean isReceiveVideoDisable() {
        return videoInfo != null && !videoInfo.isReceiveVideo();
    }

    /**
     * Created lazily on the main looper, one per view, and used only for the delayed surface
     * resize.
     */
    private Handler myHandler;
    private Handler getMyHandler() {
        if (myHandler == null) {
            myHandler = new Handler(Looper.getMainLooper());
        }
        return myHandler;
    }

    /**
     * 延迟50ms在主线程设置surfaceview参数
     */
    private void resetSurfaceViewParamsDelayIfSdk17(LayoutParams params) {
        // After 50 ms the params are applied to whichever surface is current when the task runs.
        getMyHandler().postDelayed(() -> {
            if (surfaceView != null) {
                surfaceView.setLayoutParams(params);
            }
        }, 50);
    }

    /**
     * Disabling shows the disabled-camera image and the label, shrinks the surface to 1×1 and sets
     * it as media overlay. Enabling restores the placeholder for the tile's context, hides it,
     * gives the surface its computed size and clears the overlay.
     */
    public void disableVideo(boolean disable) {
        Logger.info(TAG, "disable" + disable);
        if (disable) {
            infoTextView.setVisibility(VISIBLE);
            backgroundImageView.setBackgroundResource(R.drawable.disable_camera);
            backgroundImageView.setVisibility(VISIBLE);
        } else {
            if (isVideoInScrollView) {
                setBackgroundColor(getResources().getColor(R.color.textcolor_3D5174));
                backgroundImageView.setBackgroundResource(R.drawable.hst_video_default_small);
            } else {
                setBackgroundColor(getResources().getColor(R.color.black));
                backgroundImageView.setBackgroundResource(R.drawable.hst_video_default_big);
            }
            backgroundImageView.setVisibility(INVISIBLE);
        }
        setSurfaceViewParams(disable);
        surfaceView.setZOrderMediaOverlay(disable);
    }

}
