/*
 * Presenter that turns VideoModel observer messages into changes on a list of VideoScreenView
 * windows and reports them to a single VideoScreenChangeListener. Each message first brings the
 * model's video list into the locally kept ordered list, then is dispatched by type to add,
 * remove, reorder, full-screen, receive-state, render-reopen or local-disable handling. Window
 * index 0 is the big-screen window and the rest form the scroll strip; empty windows (no
 * VideoInfo) are placeholders that are trimmed or topped up to the count of the current layout. A
 * separate local window shows the local camera until the local user's video joins the meeting
 * list, and takes it back when it is removed. The constructor registers with the model, user and
 * camera singletons, and releaseObj undoes those registrations.
 */
package com.drabefen.fastmeetingcloud.presenter;

import android.content.Context;
import android.hardware.Camera;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.model.ReceiveDataRules;
import com.drabefen.fastmeetingcloud.util.MeetingUtils;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.view.VideoScreenView;
import com.drabefen.log.Logger;
import com.drabefen.manager.model.BaseUser;
import com.drabefen.manager.model.CameraDeviceController;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.model.UserHelper;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.VideoInfo;
import com.drabefen.manager.model.VideoModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Video Presenter 层
 */
public class VideoController implements Observer, CameraDeviceController.PreviewSizeListener {

    private static final String TAG = "VideoController";

    private Context context;

    /**
     * Receiver of all window events; every notification in this class is skipped while it is null,
     * so changes made before a listener is set are not reported one by one.
     */
    private VideoScreenChangeListener videoChangeListener;

    private UserModel userModel;

    /**
     * Kept so that releaseObj can unregister the same instance from UserModel.
     */
    private UserHelper.UserStateUpdateListener nickNameChangedListener;

    private VideoModel videoModel;

    /**
     * Starts as the info created for localVideoScreenView; when the local user's video is added to
     * the meeting, onVideoAdd replaces it with that entry, which onPreviewSizeChanged then looks
     * up.
     */
    private VideoInfo localVideoInfo;

    /**
     * Ordered list of the model's videos; while empty, update simply takes the list reference from
     * a message, later messages rebuild it through copyVideoInfoList. checkVideoPosition uses its
     * order as the target order of videoScreenViews.
     */
    private List<VideoInfo> videoInfos = new ArrayList<>();
    // 滚动窗口中视频view的集合
    private ArrayList<VideoScreenView> videoScreenViews = new ArrayList<>();
    // localVideoScreenView 为出非会议以外的地方的视频窗口使用
    private VideoScreenView localVideoScreenView;
    // 空窗口集合
    private ArrayList<VideoScreenView> emptyScreenViews = new ArrayList<>();

    /**
     * Current layout; its value is the minimum window count that onVideoRemove restores. Changed
     * only by the adjust methods.
     */
    private LayoutMark layoutMark = LayoutMark.VideoLayoutFour;

    /**
     * Callbacks receive the live videoScreenViews list, not a copy, for reorder and receive-state
     * changes.
     */
    public interface VideoScreenChangeListener {

        void onVideoScreenAdd(VideoScreenView videoScreenView);

        void onVideoScreenRemove(VideoScreenView videoScreenView);

        /**
         * Called with the whole list, index 0 first, after the order or number of windows changed.
         */
        void onVideoPositionChange(List<VideoScreenView> videoScreenViews);

        void onVideoFullScreen(VideoScreenView videoScreenView);

        // 接收视频状态改变为true时，需要判断暂停或停止接收后是否全屏
        void onVideoRecStateChanged(boolean isRec, List<VideoScreenView> videoScreenViews);
    }

    /**
     * Opens the camera only when MeetingUtils.isNeedOpenCamera() holds, treating a -1 result as
     * failure that is shown as a toast. The four empty windows built below match the default
     * four-window layout.
     */
    public VideoController(Context context) {
        this.context = context;
        userModel = UserModel.getInstance();
        videoModel = VideoModel.getInstance();
        videoModel.addObserver(this);
        if (MeetingUtils.isNeedOpenCamera()) {
            if(CameraDeviceController.getInstance().openCameraOnEnter(this.context) == -1) {
                ToastUtils.longToast(R.string.hst_open_camera_failed);
            }
            CameraDeviceController.getInstance().setPreviewSizeListener(this);
            // The camera is disabled through the VNC flag when receiving video is off;
            // onVideoUpdateReceiveState toggles the same flag later.
            CameraDeviceController.getInstance().disableCameraAffectedByVnc(!ReceiveDataRules.isReceiveVideoEnable());
        }
        nickNameChangedListener = getNickNameChangedListener();
        userModel.addUserStateUpdateListener(nickNameChangedListener);

        // 初始化显示四个窗口
        for (int i = 0; i < 4; i++) {
            videoScreenViews.add(new VideoScreenView(this.context));
        }

        // Created after the scroll windows and filled at once, so the local camera can show before
        // the local user is in the video list.
        localVideoScreenView = new VideoScreenView(this.context);
        initLocalVideoScreenView();
    }

    private void initLocalVideoScreenView() {
        createLocalVideoInfo();
        localVideoScreenView.attachVideoInfoAndOpenVideo(localVideoInfo);
        localVideoScreenView.setClickable(false);
    }

    /**
     * VideoModel fills the new object, which becomes localVideoInfo.
     */
    private void createLocalVideoInfo() {
        localVideoInfo = new VideoInfo();
        videoModel.createLocalVideoInfo(localVideoInfo);
    }

    private UserHelper.UserStateUpdateListener getNickNameChangedListener() {
        // Registered with event value 1024 on the main thread. Windows are matched by user ID
        // only, so each matched window of that user gets the new nickname.
        return new UserHelper.UserStateUpdateListener(1024, UserHelper.UserStateUpdateListener.ThreadMode.MAIN) {
            @Override
            public void onUserStateUpdate(int event, BaseUser user, BaseUser[] users) {
                // 用户昵称改变时，刷新视频窗口中的名字，名字只跟本地保持同步
                for (VideoScreenView videoScreenViewTmp : videoScreenViews) {
                    // The scan stops at the first window without a VideoInfo, so only windows
                    // before it are checked.
                    if (videoScreenViewTmp.getVideoInfo() == null) {
                        break;
                    }
                    if (videoScreenViewTmp.getVideoInfo().getUserId() == user.getUserID()) {
                        videoScreenViewTmp.updateUserName(user.getNickName());
                    }

                }
            }
        };
    }

    /**
     * 如果list中某个元素，在videoInfo中存在，则复制对应position和fullscreen参数，以保持在有序状态
     * @param list  有序视频信息列表
     * @param videoInfo 视频信息
     * @return  返回一个在有序状态下的VideoInfo对象
     */
    private VideoInfo copyVideoInfoList(List<VideoInfo> list, VideoInfo videoInfo) {
        // This local list shadows the field; it is built in the order of the incoming list and
        // assigned only at the end, so the inner loop still searches the previous list.
        List<VideoInfo> videoInfos = new ArrayList<>();
        for (VideoInfo info : list) {
            boolean hasSearched = false;
            for (VideoInfo tempInfo : this.videoInfos) {
                // When the changed info is already stored, it is replaced by the result of copyTo
                // against the stored entry, and that result is what the caller gets back.
                if (tempInfo.equals(videoInfo)) {
                    videoInfo = videoInfo.copyTo(tempInfo);
                }
                if (info.equals(tempInfo)) {
                    videoInfos.add(info.copyTo(tempInfo));
                    hasSearched = true;
                    break;
                }
            }
            // Entries with no stored match are kept as sent. Example: stored [A,B], incoming [B,C]
            // gives [B copied onto stored B, C], and A is dropped.
            if (!hasSearched) {
                videoInfos.add(info);
            }
        }
        this.videoInfos = videoInfos;
        return videoInfo;
    }

    @Override
    public void update(Observable observable, Object data) {
        // Every notification is cast to VideoObserverMessage; any other payload fails here.
        VideoModel.VideoObserverMessage videoObserverMessage = (VideoModel.VideoObserverMessage) data;
        List<VideoInfo> videoInfoList = videoObserverMessage.getMessage();

        VideoInfo changedVideoInfo = videoObserverMessage.getChangedVideoInfo();
        // On the first message, or while the list is empty, the incoming list is used directly;
        // later messages are merged so stored state carries over per copyVideoInfoList.
        if (videoInfos == null || videoInfos.size() == 0) {
            videoInfos = videoInfoList;
        } else {
            changedVideoInfo = copyVideoInfoList(videoInfoList, changedVideoInfo);
        }

        // Handlers run after the merge, so they all see the updated videoInfos; other message
        // types are only logged.
        switch (videoObserverMessage.getMessageType()) {
            case VIDEO_ADD:
                onVideoAdd(changedVideoInfo);
                break;
            case VIDEO_REMOVE:
                onVideoRemove(changedVideoInfo);
                break;
            case VIDEO_CHANGE_POS:
                onVideoPositionChange();
                break;
            case VIDEO_FULL_SCREEN:
                onVideoFullScreen(changedVideoInfo);
                break;
            case VIDEO_UPDATE_RECEIVE_STATE:
                onVideoUpdateReceiveState(changedVideoInfo.isReceiveVideo());
                break;
            case VIDEO_OPEN_RENDER:
                onOpenRemoteVideo(changedVideoInfo);
                break;
            case VIDEO_LOCAL_DISABLE:
                onChangeLocalVideoDisable(changedVideoInfo);
                break;
        }
        Logger.debug(TAG, "==========================");
        for (VideoInfo info : this.videoInfos){
            Logger.debug(TAG, info.toString() );
        }
    }

    /**
     * 用于本地禁用或启用视频时，关闭或者启用本地视频的渲染
     */
    private void onChangeLocalVideoDisable(VideoInfo videoInfo) {
        // Only the local user's info matters; its window is looked up by equals in the scroll
        // list.
        if (videoInfo == null || !videoInfo.isLocalUser()) {
            return;
        }
        Logger.info(TAG, "changeLocalVideoDisable:" + videoInfo.isLocalUser());
        VideoScreenView videoScreenView = null;
        for (VideoScreenView videoScreenViewTmp : videoScreenViews) {
            VideoInfo infoTmp = videoScreenViewTmp.getVideoInfo();
            if (infoTmp != null && infoTmp.equals(videoInfo)) {
                videoScreenView = videoScreenViewTmp;
                break;
            }
        }

        // No match means the local video is not in the scroll list, for example while it is still
        // shown in localVideoScreenView, and the message is dropped.
        if (videoScreenView == null) {
            Logger.error("testing", "shit!!!!!!");
            return;
        }
        // The disabled state is read from VideoModel, not from the message.
        videoScreenView.disableVideo(videoModel.isDisableCamera());
    }

    /**
     * 仅用于当视频渲染已经被关闭后，此时切换另一个渲染窗口占位，需要重新打开渲染，此为特殊情况
     */
    private void onOpenRemoteVideo(VideoInfo videoInfo) {
        VideoScreenView videoScreenView = null;
        for (VideoScreenView videoScreenViewTmp : videoScreenViews) {
            VideoInfo infoTmp = videoScreenViewTmp.getVideoInfo();
            if (infoTmp != null && infoTmp.equals(videoInfo)) {
                videoScreenView = videoScreenViewTmp;
                break;
            }
        }

        // Same lookup as onChangeLocalVideoDisable; when no window holds this video the message is
        // dropped.
        if (videoScreenView == null) {
            Logger.error("testing", "shit!!!!!!");
            return;
        }

        videoScreenView.onOpenRemoteVideo();
    }

    private void onVideoAdd(VideoInfo videoInfo) {
        VideoScreenView videoScreenView = null;
        // 同步后窗口移除，但还会存在一个空窗口 (隐藏状态)，如果同步后窗口和房间人数一致则不添加窗口，使用空窗口即可
        if (videoScreenViews.size() < videoInfos.size()) {
            videoScreenView = new VideoScreenView(context);
            videoScreenViews.add(videoScreenView);
        } else {
            // 选中当前的position对应的windows
            videoScreenView = videoScreenViews.get(videoInfo.getPosition());
            if (videoScreenView != null) {
                for (VideoScreenView videoScreenViewTmp : videoScreenViews) {
                    // 满足条件则使用该空窗口，用于占位
                    if (videoScreenViewTmp.getVideoInfo() == null) {
                        videoScreenView = videoScreenViewTmp;
                        break;
                    }
                }
            }
        }

        // A chosen window that already holds a video is left unchanged but is still reported to
        // the listener below.
        if (videoScreenView != null && videoScreenView.getVideoInfo() == null) {
            videoScreenView.attachVideoInfoAndOpenVideo(videoInfo);
        }

        if (videoChangeListener != null && videoScreenView != null) {
            videoChangeListener.onVideoScreenAdd(videoScreenView);
            // 当前全屏状态，暂停添加的视频窗口
            if (!videoModel.hasVideoFullScreen()) {
                // 非全屏状态，进行position位置调整
                videoChangeListener.onVideoPositionChange(videoScreenViews);
            } else {
                // While a video is full screen the new window is paused and the strip is not
                // reordered.
                videoScreenView.pauseOrPlayVideo(true, true);
            }
        }

        // The camera moves from the local preview window to the meeting window, and this entry
        // becomes localVideoInfo for later lookups.
        if (videoInfo.isLocalUser()) {
            // 如果是本地用户则关闭localVideoScreenView 视频，移除到滚动窗口显示
            localVideoScreenView.detachVideoInfoAndCloseVideo();
            CameraDeviceController.getInstance().switchRearAndFrontCamera(true);
            this.localVideoInfo = videoInfo;
        }
        Logger.debug(TAG, "videoScreenViews size : " + videoScreenViews.size());
    }

    private void onVideoRemove(VideoInfo videoInfo) {
        // Windows are matched by user ID and media ID rather than by equals.
        for (VideoScreenView videoScreenView : videoScreenViews) {
            // 如果找到和videoInfo对应值，则进行移除窗口操作
            if (videoScreenView.getVideoInfo() != null
                    && videoScreenView.getVideoInfo().getUserId() == videoInfo.getUserId()
                    && videoScreenView.getVideoInfo().getMediaId() == videoInfo.getMediaId()) {
                videoScreenView.detachVideoInfoAndCloseVideo();
                // Removing inside the for-each works only because the loop breaks right after;
                // another iteration would throw ConcurrentModificationException.
                videoScreenViews.remove(videoScreenView);

                if (videoChangeListener != null) {
                    videoChangeListener.onVideoScreenRemove(videoScreenView);
                    if (!videoModel.hasVideoFullScreen()) {
                        // 移除后位置发生变化，需要调整position
                        videoChangeListener.onVideoPositionChange(videoScreenViews);
                    }
                }
                break;
            }
        }
        // 移除视频窗口后屏幕数量少于布局窗口数，则需要新增一个空窗口进行占位
        if (videoScreenViews.size() < layoutMark.getValue()) {
            // Example: four-window layout with 4 windows, one removed leaves 3 < 4, so one empty
            // window is appended and reported through onVideoScreenAdd.
            addVideoScreenViews(1);
        }
        // localVideoScreenView：如果是本地用户则打开localVideoScreenView 视频渲染
        if (videoInfo.isLocalUser()) {
            // The local video returns to the preview window even if no scroll window matched.
            localVideoScreenView.attachVideoInfoAndOpenVideo(videoInfo);
        }

        Logger.debug(TAG, "videoScreenViews size : " + videoScreenViews.size());
    }

    private void onVideoPositionChange() {
        // Reorders first so the listener gets the list in model order; during full screen only the
        // reorder is done.
        checkVideoPosition();
        if (videoChangeListener != null && !videoModel.hasVideoFullScreen()) {
            videoChangeListener.onVideoPositionChange(videoScreenViews);
        }

        for (VideoScreenView videoScreenView : videoScreenViews) {
            if (videoScreenView.getVideoInfo() != null) {
                Logger.debug(TAG, "videoScreenView : getVideoInfo: " + videoScreenView.getVideoInfo().toString());
            }
        }
    }

    /**
     * 检查视频位置，保证位置对应
     */
    private void checkVideoPosition() {
        // Works on a snapshot of videoInfos; only indexes present in both lists are compared, and
        // slots where either side is empty are skipped.
        List<VideoInfo> videoInfoList = new ArrayList<>();
        videoInfoList.addAll(videoInfos);

        for (int i = 0; i < videoInfoList.size() && i < videoScreenViews.size(); i++) {
            VideoInfo videoInfo = videoInfoList.get(i);
            VideoScreenView videoScreenView = videoScreenViews.get(i);

            if (videoInfo != null && videoScreenView.getVideoInfo() != null) {
                // 当前列表中的位置和已经保存的VideoInfo不一致时才进行调整位置
                if (videoInfo.getUserId() != videoScreenView.getVideoInfo().getUserId()
                        || videoInfo.getMediaId() != videoScreenView.getVideoInfo().getMediaId()) {
                    // Moves the window matching info i to index i. Example: infos [A,B], windows
                    // [B,A]: at i=0 window A is found at j=1, remove(1) leaves [B], add(0) gives
                    // [A,B], and i=1 then matches.
                    for (int j = 0; j < videoInfoList.size() && j < videoScreenViews.size(); j++) {
                        VideoScreenView videoScreenViewTemp = videoScreenViews.get(j);
                        if (videoScreenViewTemp != null && videoScreenViewTemp.getVideoInfo() != null
                                && videoScreenViewTemp.getVideoInfo().getUserId() == videoInfoList.get(i).getUserId()
                                && videoScreenViewTemp.getVideoInfo().getMediaId() == videoInfoList.get(i).getMediaId()) {
                            // 将j位置的窗口移动到i位置
                            videoScreenViews.add(i, videoScreenViews.remove(j));
                            Logger.debug(TAG, j + "--------->" + i);
                        }
                    }
                }
            }

        }
    }

    private void onVideoFullScreen(VideoInfo videoInfo) {
        // 如果当前多方会议中已经关闭接收状态时，强制主屏显示
        if (!videoInfo.isReceiveVideo() && videoInfo.isFullScreen()) {
            // A video that is not being received may not stay full screen, so leaving it is
            // requested through the model and nothing else is done here.
            videoModel.broadcastVideoFullScreen(videoInfo, false);
            return;
        }

        // Handles both entering and leaving full screen; the listener gets the same callback and
        // the window is played in both cases.
        VideoScreenView videoScreenView = findVideoViewByVideoInfo(videoInfo);
        if (videoChangeListener != null && videoScreenView != null) {
            videoChangeListener.onVideoFullScreen(videoScreenView);
            // 播放该窗口的音视频
            videoScreenView.pauseOrPlayVideo(false, false);
            // 取消全屏
            if (!videoInfo.isFullScreen()) {
                // On leaving full screen the strip is put back into model order, since add, remove
                // and reorder are not reported while a video is full screen.
                checkVideoPosition();
                videoChangeListener.onVideoPositionChange(videoScreenViews);
            }
        }
    }

    private void onVideoUpdateReceiveState(boolean attach) {
        // Ignored in audio meetings. attach false means receiving was turned off, which also
        // disables the camera through the VNC flag.
        if (!MeetingModel.getInstance().isAudioMeeting()) {
            CameraDeviceController.getInstance().disableCameraAffectedByVnc(!attach);
            // 多方会议且当前为全屏状态时，关闭接收后需要取消全屏
            if (!attach) {
                VideoScreenView videoScreenView = getFullScreenView();
                if (videoScreenView != null && videoChangeListener != null) {
                    // Leaving full screen is requested through the model, and only when a listener
                    // is set.
                    videoModel.broadcastVideoFullScreen(videoScreenView.getVideoInfo(), false);
                }
            }
            if (videoChangeListener != null) {
                videoChangeListener.onVideoRecStateChanged(attach, videoScreenViews);
            }
        }
    }

    private VideoScreenView findVideoViewByVideoInfo(VideoInfo videoInfo) {
        // Returns the first window whose VideoInfo equals the argument, or null; empty windows
        // never match.
        VideoScreenView videoScreenView = null;
        for (VideoScreenView videoScreenViewTemp : videoScreenViews) {
            VideoInfo videoInfoTemp = videoScreenViewTemp.getVideoInfo();
            if (videoInfoTemp != null && videoInfoTemp.equals(videoInfo)) {
                videoScreenView = videoScreenViewTemp;
                break;
            }
        }
        return videoScreenView;
    }

    private VideoScreenView getFullScreenView() {
        // First window whose info is flagged full screen, or null.
        for (VideoScreenView videoScreenViewTemp : videoScreenViews) {
            if (videoScreenViewTemp != null &&
                    videoScreenViewTemp.getVideoInfo() != null &&
                    videoScreenViewTemp.getVideoInfo().isFullScreen()) {
                return videoScreenViewTemp;
            }
        }
        return null;
    }

    /**
     * 控制小窗口中视频的音视频，除全屏窗口外
     *
     * @param isPause 是否停止音视频
     */
    public void pauseOrPlayVideosExcludeFullVideo(boolean isPause) {
        // The same flag is passed for both pauseOrPlayVideo arguments; empty and full-screen
        // windows are skipped.
        for (VideoScreenView videoScreenViewTemp : videoScreenViews) {
            if (videoScreenViewTemp != null &&
                    videoScreenViewTemp.getVideoInfo() != null &&
                    !videoScreenViewTemp.getVideoInfo().isFullScreen()) {
                videoScreenViewTemp.pauseOrPlayVideo(isPause, isPause);
            }
        }
    }

    /**
     * 控制小窗口中视频的隐藏标志位，除全屏窗口外
     *
     * @param isHide 是否隐藏
     */
    public void setVideoHideFlagExcludeFullVideo(boolean isHide) {
        // Empty and full-screen windows keep their current hide flag.
        for (VideoScreenView videoScreenViewTemp : videoScreenViews) {
            if (videoScreenViewTemp != null &&
                    videoScreenViewTemp.getVideoInfo() != null &&
                    !videoScreenViewTemp.getVideoInfo().isFullScreen()) {
                videoScreenViewTemp.setHideFlag(isHide);
            }
        }
    }

    /**
     * 控制VideoView的显示隐藏(排除大窗口)
     *
     * @param isShow 是否显示
     */
    public void hideOrShowScrollVideos(boolean isShow) {
        // Uses each view's own big-view flag rather than index 0, and leaves empty windows
        // untouched.
        for (VideoScreenView videoScreenView : videoScreenViews) {
            if (videoScreenView.isBigVideoView()) {
                continue;
            }

            if (videoScreenView.getVideoInfo() == null) {
                continue;
            }

            videoScreenView.hideOrShowVideo(isShow);
        }
    }

    /**
     * 获取大窗口
     *
     * @return 大窗口
     */
    public VideoScreenView getBigVideoScreenView() {
        // Index 0 is the big window even when it is an empty placeholder; null only when the list
        // is empty, for example after releaseObj.
        if (videoScreenViews.size() == 0) {
            return null;
        }
        return videoScreenViews.get(0);
    }

    /**
     * 获取本地视频窗口信息
     */
    public VideoInfo getLocalVideoInfo() {
        return localVideoInfo;
    }

    /**
     * 获取本地视频窗口
     */
    public VideoScreenView getLocalVideoScreenView() {
        return localVideoScreenView;
    }

    /**
     * 获取显示在滚动条上面的视频窗口
     *
     * @return 子窗口集合
     */
    public ArrayList<VideoScreenView> getScrollVideoScreenViews() {
        // Returns a new list, so changing it does not change videoScreenViews; it is empty when
        // there is at most one window.
        return subVideoScreenViews(videoScreenViews);
    }

    private ArrayList<VideoScreenView> subVideoScreenViews(ArrayList<VideoScreenView> videoScreenViews) {
        // 排除索引为 0 的窗口：索引为 0 的窗口用来在大屏显示视频
        ArrayList<VideoScreenView> result = new ArrayList<>();
        for (int i = 1; i < videoScreenViews.size(); ++i) {
            result.add(videoScreenViews.get(i));
        }
        return result;
    }

    /**
     * 本函数作为destroy函数调用，主要用于释放
     */
    public void releaseObj() {
        // 清空视频view集合
        videoScreenViews.clear();
        // 移除监听
        VideoModel.getInstance().deleteObserver(this);
        // Unregisters the listener instance kept from the constructor.
        userModel.removeUserStateUpdateListener(nickNameChangedListener);
        // The camera is closed under the same check that opened it. The windows cleared above are
        // not detached here; closing their videos is what removeAllVideos does.
        if (MeetingUtils.isNeedOpenCamera()) {
            CameraDeviceController.getInstance().closeCamera();
        }
        // CameraDeviceController is a shared instance, so the preview listener and the VNC flag
        // are reset before it is released.
        CameraDeviceController.getInstance().setPreviewSizeListener(null);
        CameraDeviceController.getInstance().disableCameraAffectedByVnc(false);
        CameraDeviceController.getInstance().release();
    }

    public void setVideoScreenChangeListener(VideoScreenChangeListener listener) {
        // Events that happened before this call are not replayed to the new listener.
        videoChangeListener = listener;
    }

    /**
     * 布局方式切换为四窗口布局，调整列表中窗口数量为四个，多出的剔除
     */
    public void adjustVideoLayoutFourScreens() {
        layoutMark = LayoutMark.VideoLayoutFour;
        // Empty windows are dropped, then empties are added back up to four; filled windows are
        // never removed, so more than four can remain. Example: 6 windows with 2 filled become 2,
        // then 2 empties are added.
        int videoScreenSize = removeEmptyVideoScreenView();

        if (videoScreenSize <= 4) {
            addVideoScreenViews(4 - videoScreenSize);
        }
        // Unlike the cultivate layouts, the reorder is not reported while a video is full screen.
        if (videoChangeListener != null && !videoModel.hasVideoFullScreen()) {
            videoChangeListener.onVideoPositionChange(videoScreenViews);
        }
    }

    /**
     * 布局方式切换为培养模式，窗口数量调整为3个，多出的剔除
     */
    public void adjustCultivateLayoutThreeScreens() {
        layoutMark = LayoutMark.CultivateLayoutThree;
        int videoScreenSize = removeEmptyVideoScreenView();
        // Same trimming as the four-window layout with a target of three, and reported even during
        // full screen.
        if (videoScreenSize <= 3) {
            addVideoScreenViews(3 - videoScreenSize);
        }
        if (videoChangeListener != null) {
            videoChangeListener.onVideoPositionChange(videoScreenViews);
        }
    }

    /**
     * 布局方式切换为培养模式，窗口数量调整为1。多出的剔除
     */
    public void adjustCultivateLayoutOneScreens() {
        layoutMark = LayoutMark.CultivateLayoutOne;
        int videoScreenSize = removeEmptyVideoScreenView();
        // A lone window is never stripped, but several empty windows are all removed, after which
        // one new empty window is added.
        if (videoScreenSize <= 1) {
            addVideoScreenViews(1 - videoScreenSize);
        }
        if (videoChangeListener != null) {
            videoChangeListener.onVideoPositionChange(videoScreenViews);
        }
    }

    /**
     * 添加窗口
     * @param size  添加的数量
     * @return  返回添加后的窗口数量
     */
    private int addVideoScreenViews(int size) {
        // Appends empty windows and reports each one; callers ignore the returned count.
        for (int i = 0; i < size; i++) {
            VideoScreenView videoScreenView = new VideoScreenView(this.context);
            videoScreenViews.add(videoScreenView);
            if (videoChangeListener != null) {
                videoChangeListener.onVideoScreenAdd(videoScreenView);
            }
        }
        return videoScreenViews.size();
    }

    private int removeEmptyVideoScreenView() {
        // Empties are collected into emptyScreenViews first and removed afterwards, so the index
        // loop is not disturbed. The size check uses the untouched list, so only a one-window list
        // keeps its empty window: [A, empty, empty] becomes [A] and returns 1, while [empty,
        // empty] becomes [] and returns 0.
        emptyScreenViews.clear();
        for (int i = 0; i < videoScreenViews.size(); i++) {
            VideoScreenView videoScreenView = videoScreenViews.get(i);
            if (videoScreenView == null || videoScreenView.getVideoInfo() != null || videoScreenViews.size() <= 1) {
                continue;
            }
            emptyScreenViews.add(videoScreenView);
        }

        for (VideoScreenView videoScreenView : emptyScreenViews) {
            videoScreenViews.remove(videoScreenView);
            if (videoChangeListener != null) {
                videoChangeListener.onVideoScreenRemove(videoScreenView);
            }
        }
        return videoScreenViews.size();
    }

    public void removeAllVideos() {
        // 移除全部窗口
        for (VideoScreenView videoScreenView : videoScreenViews) {
            if (videoScreenView.getVideoInfo() == null) {
                // 空视频信息不处理
                continue;
            }
            videoScreenView.detachVideoInfoAndCloseVideo();
        }

        // 移除本地自己的窗口
        if (localVideoScreenView != null && localVideoScreenView.getVideoInfo() != null) {
            localVideoScreenView.detachVideoInfoAndCloseVideo();
        }
    }

    @Override
    public void onPreviewSizeChanged(Camera.Size size) {
        // The local info is searched in the scroll list only, so nothing happens while the local
        // video is shown only in localVideoScreenView.
        VideoScreenView surfaceOfLocalVideo = findVideoViewByVideoInfo(localVideoInfo);
        if (surfaceOfLocalVideo != null) {
            surfaceOfLocalVideo.resetBigSurfaceViewParamsIfNeed();
        }
    }

    /**
     * Window count of each layout; only onVideoRemove reads it through getValue, while the adjust
     * methods use literal counts.
     */
    private enum LayoutMark {

        CultivateLayoutOne(1),
        CultivateLayoutThree(3),
        VideoLayoutFour(4);

        private int value = 0;

        LayoutMark(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
