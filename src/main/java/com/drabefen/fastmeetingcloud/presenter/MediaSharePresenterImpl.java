/*
 * Presents a media share in the meeting view, starting and stopping its audio and video as the
 * sharer's state, the meeting layout and full-screen video change. The model calls
 * mediaShareStateChange when the sharer's state changes. LayoutObserver and
 * VideoFullScreenObserver keep isMediaShareLayout current, and that flag decides whether video may
 * play. EventBus events set the pop and switch flags, which suppress the loading dialog or a video
 * restart. Every handler reads the current share from the first DATA_TYPE_MEDIASHARE bean in
 * ShareBeanManager and does nothing when there is none.
 */
package com.drabefen.fastmeetingcloud.presenter;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.EventDto.VideoScrollViewEvent;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.contract.IMediaShareContract;
import com.drabefen.fastmeetingcloud.model.ReceiveDataRules;
import com.drabefen.fastmeetingcloud.notify.RenderNotify;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.manager.model.BaseUser;
import com.drabefen.manager.model.MeetingInfo;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.model.UserHelper;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.VideoModel;
import com.drabefen.manager.share.BaseShareBean;
import com.drabefen.manager.share.MediaShareBean;
import com.drabefen.manager.share.MediaShareModel;
import com.drabefen.manager.share.ShareBeanManager;
import com.drabefen.nativeapi.adaptor.RoomWndState;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MediaSharePresenterImpl implements IMediaShareContract.IMediaSharePresenter, MediaShareModel.MediaStateChangeListener {
    private IMediaShareContract.IMediaShareView mediaShareView;
    private MediaShareModel mediaShareModel;
    private RenderNotify renderNotify;
    /**
     * True while the layout is training or standard, the active data is media share, and no video
     * is full screen. Only the two observers write it, and video is started only while it holds.
     */
    private boolean isMediaShareLayout = false;
    private boolean isFullVideo = false;
    /**
     * Set by events 206, 207 and 208 and cleared by 215. While it is set, the loading dialog is
     * not shown when video starts.
     */
    private boolean isPopFragment = false;
    /**
     * Set by event 202 and cleared by 105. While it is set, event 108 does not restart the video.
     */
    private boolean isSwitchFragment = false;

    /**
     * Registered once a share reaches the done state. It is removed when the share ends or when
     * the listener itself tears the share down.
     */
    private UserLeaveListener userLeaveListener;
    private final LayoutObserver layoutObserver = new LayoutObserver();
    private final VideoFullScreenObserver videoFullScreenObserver = new VideoFullScreenObserver();

    /**
     * The model listener is registered here and never removed in this class. The two observers
     * are removed in onStop() and added again in start().
     */
    public MediaSharePresenterImpl(IMediaShareContract.IMediaShareView view) {
        userLeaveListener = new UserLeaveListener();
        mediaShareView = view;
        mediaShareView.setPresenter(this);
        mediaShareModel = MediaShareModel.getInstance();
        renderNotify = new RenderNotify(2);
        // Copies the receive-video rule into the model once at construction. Event 108 refreshes
        // it later.
        mediaShareModel.setVideoEnable(ReceiveDataRules.isReceiveVideoEnable());
        mediaShareModel.addMediaStateChangeListener(this);
        MeetingModel.getInstance().addObserver(layoutObserver);
        VideoModel.getInstance().addObserver(videoFullScreenObserver);
    }

    @Override
    public void start() {
        // start and onStop must alternate, because each one registers or unregisters this
        // presenter with EventBus and both observers.
        EventBus.getDefault().register(this);
        MeetingModel.getInstance().addObserver(layoutObserver);
        VideoModel.getInstance().addObserver(videoFullScreenObserver);
        if (renderNotify != null) {
            // The render notifier holds this presenter only between start and onStop, where the
            // reference is cleared.
            renderNotify.setMediaSharePresenter(this);
            mediaShareView.getSurfaceView().setVideoRenderNotify(renderNotify);
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        MeetingModel.getInstance().deleteObserver(layoutObserver);
        VideoModel.getInstance().deleteObserver(videoFullScreenObserver);
        if (renderNotify != null) {
            renderNotify.setMediaSharePresenter(null);
        }
        mediaShareView.getSurfaceView().getHolder().removeCallback(mediaShareView.getSurfaceView());
        mediaShareView.dismissLoadingDialog();
    }

    private void startVideo(long mediaShareUserID, byte videoID) {
        // Does nothing when receiving video is disabled or the meeting is audio-only, so the
        // surface keeps its current picture and visibility.
        if (ReceiveDataRules.isReceiveVideoEnable() && !MeetingModel.getInstance().isAudioMeeting()) {
            mediaShareView.getSurfaceView().setDefaultPicture(false);
            mediaShareModel.startMediaVideo(mediaShareUserID, videoID, mediaShareView.getSurfaceView(), renderNotify);
            mediaShareView.setSurfaceViewVisible(View.VISIBLE);
        }
    }

    private void stopVideo() {
        mediaShareModel.stopMediaVideo();
        mediaShareView.setSurfaceViewVisible(View.GONE);
    }

    @Override
    public void mediaShareStateChange(BaseUser user, byte audioID, byte videoID) {
        List<BaseShareBean> shareBeanList = ShareBeanManager.getByType(RoomWndState.DataType.DATA_TYPE_MEDIASHARE);
        // Audio always starts here. Video starts only when the share layout is showing, a bean
        // exists, videoID is non-zero and the bean is not already opening video.
        if (user.isMediaShareDone()) {
            mediaShareView.setPauseState(false);
            mediaShareModel.startMediaAudio(user.getUserID(), audioID);

            // 媒体共享处于展示状态下，再开始视频
            if (isMediaShareLayout) {
                if (null == shareBeanList || shareBeanList.size() <= 0) {
                    // This early return also skips registering userLeaveListener and the
                    // audio-only update at the end of the method.
                    return;
                }
                MediaShareBean shareBean = (MediaShareBean) shareBeanList.get(0);
                if (videoID != 0 && !shareBean.isOpeningVideo()) {
                    // 弹出界面时，不需要loading显示
                    if (!isPopFragment) {
                        if (ReceiveDataRules.isReceiveVideoEnable() && !MeetingModel.getInstance().isAudioMeeting()) {
                            // 打开视频的时候显示loading
                            mediaShareView.showLoadingDialog();
                        }
                    }
                    startVideo(user.getUserID(), videoID);
                }
            }
            // Watches user-state updates so that the share can be torn down later.
            UserModel.getInstance().addUserStateUpdateListener(userLeaveListener);
        } else if (user.isMediaSharePause()) {
            if (null == shareBeanList || shareBeanList.size() <= 0) {
                return;
            }
            MediaShareBean shareBean = (MediaShareBean) shareBeanList.get(0);
            // Reopens each stream only if the bean is not already opening it. This way a share
            // first seen in the pause state still gets its audio and video.
            if (!shareBean.isOpeningAudio() && audioID != 0) {
                mediaShareModel.startMediaAudio(user.getUserID(), audioID);
            }
            if (!shareBean.isOpeningVideo() && videoID != 0) {
                startVideo(user.getUserID(), videoID);
            }

            mediaShareView.setPauseState(true);
            ToastUtils.shortToast(HstApplication.getContext().getString(R.string.hst_media_share_pause));
        } else {
            // Any state other than done or pause stops both streams and stops listening for user
            // updates.
            stopMediaShare();
            UserModel.getInstance().removeUserStateUpdateListener(userLeaveListener);
        }

        // For example, audioID 3 with videoID 0 marks the share as audio-only and shows the
        // default picture. Both IDs 0, or any non-zero videoID, clears the flag.
        if (audioID != 0 && videoID == 0) {
            mediaShareView.setIsAudio(true);
            mediaShareView.getSurfaceView().setDefaultPicture();
        } else {
            mediaShareView.setIsAudio(false);
        }
    }

    /**
     * Resets the pause display, stops audio and then video (which hides the surface), closes any
     * loading dialog, and restores the default picture.
     */
    private void stopMediaShare() {
        mediaShareView.setPauseState(false);
        mediaShareModel.stopMediaAudio();
        stopVideo();
        mediaShareView.dismissLoadingDialog();
        mediaShareView.getSurfaceView().setDefaultPicture();
    }

    @Override
    public void onClick() {
        EventBus.getDefault().post(new BaseDto(217));
    }

    @Override
    public void notifyLoadingFinishByUserID(long localRoomID, long userSiteId) {
        mediaShareView.dismissLoadingDialog();
    }

    private boolean isMediaShareLayout(MeetingModel.LayoutType layout, MeetingModel.DataActive dataActive) {
        // Example: STANDARD_LAYOUT with DATA_MEDIA_SHARE gives true. The same values give false
        // while isFullVideo is true, and any other layout or data type gives false.
        if ((layout == MeetingModel.LayoutType.CULTIVATE_LAYOUT
                || layout == MeetingModel.LayoutType.STANDARD_LAYOUT)
                && dataActive == MeetingModel.DataActive.DATA_MEDIA_SHARE
                && !isFullVideo) {
            return true;
        } else {
            return false;
        }
    }

    @Subscribe
    public void onEventMainThread(BaseDto dto) {
        switch (dto.getType()) {
            case 206:
            case 207:
            case 208:
                isPopFragment = true;
                break;
            case 215:
                isPopFragment = false;
                break;
            case 105:
                isSwitchFragment = false;
                // Only makes the surface visible again and does not restart video. The bean must
                // have a non-zero video ID.
                if (isMediaShareLayout) {
                    List<BaseShareBean> shareBeanList = ShareBeanManager.getByType(RoomWndState.DataType.DATA_TYPE_MEDIASHARE);
                    if (null != shareBeanList && shareBeanList.size() > 0) {
                        MediaShareBean shareBean = (MediaShareBean) shareBeanList.get(0);
                        if (shareBean.getVideoId() != 0) {
                            mediaShareView.setSurfaceViewVisible(View.VISIBLE);
                        }
                    }
                }
                break;
            case 202:
                // Hides the surface and blocks event 108 from restarting video until event 105
                // arrives.
                isSwitchFragment = true;
                mediaShareView.setSurfaceViewVisible(View.GONE);
                break;
            case 108:
                // Re-reads the receive-video rule. Video is started if it became enabled and the
                // share layout is showing. Video is stopped if it became disabled while the bean
                // is opening video.
                boolean isReceiveVideoEnable = ReceiveDataRules.isReceiveVideoEnable();
                mediaShareModel.setVideoEnable(isReceiveVideoEnable);
                List<BaseShareBean> shareBeanList = ShareBeanManager.getByType(RoomWndState.DataType.DATA_TYPE_MEDIASHARE);
                if (null == shareBeanList || shareBeanList.size() <= 0) {
                    // Returning here leaves the whole handler, which is harmless because this is
                    // the last action of the case.
                    return;
                }
                MediaShareBean shareBean = (MediaShareBean) shareBeanList.get(0);
                if (isReceiveVideoEnable && !shareBean.isOpeningVideo() && isMediaShareLayout &&
                        shareBean.getVideoId() != 0 && !isSwitchFragment) {
                    startVideo(shareBean.getUserId(), shareBean.getVideoId());
                }
                if (!isReceiveVideoEnable && shareBean.isOpeningVideo()) {
                    stopVideo();
                }
                break;
            case 107:
                VideoScrollViewEvent event =(VideoScrollViewEvent) dto;
                // An int value of 0 hides the obstacle view and any other value shows it.
                if (event.getIntValue() == 0) {
                    mediaShareView.setObstacleNeedShow(false);
                } else {
                    mediaShareView.setObstacleNeedShow(true);
                }

                break;
            default:
                break;
        }
    }

    private class UserLeaveListener extends UserHelper.UserStateUpdateListener {
        private UserLeaveListener() {
            // The POSTING thread mode means onUserStateUpdate may run off the main thread, so the
            // view work below is posted to the main looper.
            super(4,
                    UserHelper.UserStateUpdateListener.ThreadMode.POSTING);
        }

        @Override
        public void onUserStateUpdate(int stateID,
                                      BaseUser user,
                                      BaseUser[] users) {
            // Updates whose user reports no media share are ignored. Any other update tears the
            // current share down.
            if (user.isMediaShareNone()) {
                return;
            }

            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    List<BaseShareBean> shareBeanList= ShareBeanManager.getByType(RoomWndState.DataType.DATA_TYPE_MEDIASHARE);
                    if (null != shareBeanList && shareBeanList.size() > 0) {
                        // The bean is read before removeByType, so isShow still describes the
                        // share being removed.
                        MediaShareBean shareBean = (MediaShareBean) shareBeanList.get(0);
                        stopMediaShare();
                        ShareBeanManager.removeByType(RoomWndState.DataType.DATA_TYPE_MEDIASHARE);
                        // Event 210 is posted only if other shares remain and the removed share
                        // was on screen.
                        if (!ShareBeanManager.isEmpty() && shareBean.isShow()) {
                            EventBus.getDefault().post(new BaseDto(210));
                        }
                        // Unregisters itself, so the teardown runs at most once until a new done
                        // state registers it again.
                        UserModel.getInstance().removeUserStateUpdateListener(MediaSharePresenterImpl.this.userLeaveListener);
                    }
                }
            });
        }
    }

    class LayoutObserver implements Observer {
        @Override
        public void update(Observable o, Object arg) {
            // The observable must pass a MeetingInfo as its argument, or the cast throws.
            MeetingInfo meetingInfo = (MeetingInfo) arg;
            MeetingModel.LayoutType layout = meetingInfo.layoutType;
            MeetingModel.DataActive dataActive = meetingInfo.dataActive;
            List<BaseShareBean> shareBeanList = ShareBeanManager.getByType(RoomWndState.DataType.DATA_TYPE_MEDIASHARE);

            if (isMediaShareLayout(layout, dataActive)) {
                // 播放状态下
                // 媒体共享处于展示状态下
                /**
                 * 在培训布局和标准布局之间切换，会通知更新媒体共享，需要判断是否需要关闭loading文案
                 */
                boolean lastMediaShareLayout = isMediaShareLayout;
                isMediaShareLayout = true;
                // Marks the share as showing even when no bean exists yet.
                mediaShareModel.setMediaShareShowing();
                if (null == shareBeanList || shareBeanList.size() <= 0) {
                    return;
                }
                MediaShareBean shareBean = (MediaShareBean) shareBeanList.get(0);
                // A zero user or video ID means there is nothing to play. In that case neither
                // video nor the loading dialog starts.
                if (shareBean.getUserId() == 0 || shareBean.getVideoId() == 0) {
                    return;
                }

                startVideo(shareBean.getUserId(), shareBean.getVideoId());
                // 1、不在培训或标准布局切换到视频界面，即不是隐藏状态（播放->暂停，不需要loading文案）
                // 2、在培训布局和标准布局之间切换，会通知更新媒体共享，此时不需要loading文案
                if (!isPopFragment) {
                    if (ReceiveDataRules.isReceiveVideoEnable() && !MeetingModel.getInstance().isAudioMeeting() && !lastMediaShareLayout) {
                        // 打开视频的时候显示loading
                        mediaShareView.showLoadingDialog();
                    }
                }
            } else {
                // 暂停状态下，显示媒体共享界面，但是不显示视频
                isMediaShareLayout = false;
                if (null == shareBeanList || shareBeanList.size() <= 0) {
                    return;
                }
                MediaShareBean shareBean = (MediaShareBean) shareBeanList.get(0);
                // Video is stopped only for a bean with both IDs set, but the loading dialog is
                // always dismissed.
                if (shareBean.getUserId() != 0 && shareBean.getVideoId() != 0) {
                    stopVideo();
                }
                mediaShareView.dismissLoadingDialog();
            }
        }
    }

    /**
     * 全屏界面修改
     */
    class VideoFullScreenObserver implements Observer {
        @Override
        public void update(Observable o, Object arg) {
            VideoModel.VideoObserverMessage msg = (VideoModel.VideoObserverMessage) arg;
            VideoModel.VideoNotifyType notifyType = msg.getMessageType();
            if (notifyType == VideoModel.VideoNotifyType.VIDEO_FULL_SCREEN && msg.getChangedVideoInfo().isFullScreen()) {
                isFullVideo = true;
            } else {
                isFullVideo = false;
                MeetingModel meetingModel = MeetingModel.getInstance();
                isMediaShareLayout = isMediaShareLayout(
                        meetingModel.getLayoutType(), meetingModel.getMeetingDataActive());
            }
        }
    }
}
