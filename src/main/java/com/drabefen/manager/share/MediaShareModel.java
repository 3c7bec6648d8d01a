/*
 * Tracks one remote user's media share (its audio and video stream IDs) as a single media-share
 * bean in ShareBeanManager, and opens or closes receiving of those streams. updateMediaShareState
 * creates or drops the bean from the user's share flags, then notifies listeners directly on the
 * UI thread or through a main-looper Handler otherwise. The start methods read the first
 * media-share bean, start receiving through MultiAvmp and mark the bean as opening; the stop
 * methods undo that. The bean is removed only once the share flag and both opening flags are
 * false. The model is a lazily created singleton, and releaseObj drops it.
 */
package com.drabefen.manager.share;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceView;

import com.drabefen.log.Logger;
import com.drabefen.manager.R;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.model.BaseUser;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.util.UiHelper;
import com.drabefen.nativeapi.adaptor.RoomWndState.DataType;
import com.drabefen.nativeapi.interfaces.AudioDevice;
import com.drabefen.nativeapi.interfaces.MeetingRoomConfState;
import com.drabefen.nativeapi.interfaces.MultiAvmp;
import com.drabefen.nativeapi.interfaces.VideoRenderManager;
import com.drabefen.nativeapi.interfaces.VideoRenderNotify;

import java.util.ArrayList;
import java.util.List;

public class MediaShareModel {
    private static MediaShareModel instance;

    private List<MediaStateChangeListener> mediaStateChangeListenerList = null;
    private MeetingRoomConfState meetingRoomConfState;

    /**
     * When false, startMediaVideo returns without opening anything; it starts as true.
     */
    private boolean isVideoEnable = true;
    /**
     * The bean is removed only when these three flags are all false, so a share that ends while a
     * stream is still received keeps its bean until the stop methods run.
     */
    private boolean isVideoOpening = false;
    private boolean isAudioOpening = false;
    private boolean isMediaShare = false;

    private MediaShareModel() {
        mediaStateChangeListenerList = new ArrayList<>();
    }

    /**
     * Example: the share ends and sets isMediaShare false while video is open, so the bean stays;
     * stopMediaVideo then clears isVideoOpening and removes it here, provided audio is also
     * closed.
     */
    private void removeShareBean() {
        if (!isMediaShare && !isAudioOpening && !isVideoOpening) {
            ShareBeanManager.removeByType(DataType.DATA_TYPE_MEDIASHARE);
        }
    }

    /**
     * Adds nothing if a media-share bean already exists, so a second call does not replace the IDs;
     * it still marks the share live again.
     */
    private void addShareBean(BaseUser baseUser, byte audioID, byte videoID) {
        List<BaseShareBean> shareBeans = ShareBeanManager.getByType(DataType.DATA_TYPE_MEDIASHARE);
        if (shareBeans.size() == 0) {
            MediaShareBean shareBean = new MediaShareBean();
            shareBean.setType(DataType.DATA_TYPE_MEDIASHARE);
            shareBean.setTitle(BaseApplication.getContext().getString(R.string.hst_media_sharing));
            shareBean.setId(baseUser.getUserID());
            // Created hidden; setMediaShareShowing later marks it shown.
            shareBean.setShow(false);
            shareBean.audioId = audioID;
            shareBean.videoId = videoID;
            // userID用来判断哪个用户正在共享
            shareBean.userId = baseUser.getUserID();
            ShareBeanManager.add(shareBean);
        }
        isMediaShare = true;
    }

    /**
     * Created on the first call; after releaseObj the next call builds a fresh instance with an
     * empty listener list.
     */
    public static MediaShareModel getInstance() {
        if (instance == null) {
            instance = new MediaShareModel();
        }
        return instance;
    }

    public void setMeetingRoomConfState(MeetingRoomConfState meetingRoomConfState) {
        this.meetingRoomConfState = meetingRoomConfState;
    }

    public void addMediaStateChangeListener(MediaStateChangeListener changeListener) {
        // The list is null only on an instance already released by releaseObj, and then the
        // listener is dropped.
        if (mediaStateChangeListenerList == null) {
            return;
        }
        mediaStateChangeListenerList.add(changeListener);
    }

    /**
     * 更新媒体共享状态
     * @param baseUser  媒体共享用户
     * @param audioID   音频共享ID
     * @param videoID   视频共享ID
     */
    public synchronized void updateMediaShareState(BaseUser baseUser, byte audioID, byte videoID) {
        Logger.info("3.20x", "baseUser:" + (baseUser == null ? null : baseUser.getNickName()) + ",audioShareID:" + audioID
                + ",videoShareID:" + videoID);
        MediaShareBean shareBean = null;
        // Only the first media-share bean counts.
        List<BaseShareBean> byType = ShareBeanManager.getByType(DataType.DATA_TYPE_MEDIASHARE);
        if (byType.size() > 0) {
            shareBean = (MediaShareBean) byType.get(0);
        }
        // A null user, or an update for a different user while a bean exists, returns early
        // without notifying listeners; e.g. bean userId 5 and an update for user 7 is ignored.
        if(baseUser == null || (shareBean != null && shareBean.userId != baseUser.getUserID())) {
            return;
        }

        // Done and paused both keep or create the bean; any other state clears the share flag, and
        // the bean goes only if no stream is open.
        if (baseUser.isMediaShareDone()) {
            addShareBean(baseUser, audioID, videoID);
        } else if (baseUser.isMediaSharePause()) {
            addShareBean(baseUser, audioID, videoID);
        } else {
            isMediaShare = false;
            removeShareBean();
        }

        if (mediaStateChangeListenerList != null) {
            // Off the UI thread the user ID and stream IDs are packed into a Bundle and posted to
            // the main-looper handler, which looks the user up again by ID.
            if (UiHelper.isUiThread()) {
                for (MediaStateChangeListener listener : mediaStateChangeListenerList) {
                    listener.mediaShareStateChange(baseUser, audioID, videoID);
                }
            } else {
                Bundle mBundle = new Bundle();
                mBundle.putLong(MediaStateChangeListener.BASE_USER_ID, baseUser.getUserID());
                mBundle.putByte(MediaStateChangeListener.AUDIO_SHARE_ID, audioID);
                mBundle.putByte(MediaStateChangeListener.VIDEO_SHARE_ID, videoID);
                Message msg = new Message();
                msg.setData(mBundle);
                msg.what = 0;
                handler.sendMessage(msg);
            }
        }
    }

    public void setMediaShareShowing() {
        // Marks the media-share beans as shown.
        ShareBeanManager.setShowByType(DataType.DATA_TYPE_MEDIASHARE);
    }

    public void setVideoEnable(boolean isVideoEnable) {
        this.isVideoEnable = isVideoEnable;
    }

    public synchronized void changeVideoSurface(SurfaceView surfaceView, VideoRenderNotify renderNotify) {
        // 先停止当前正在播放的视频画面
        stopMediaVideo();
        if (surfaceView == null || renderNotify == null) {
            return;
        }
        List<BaseShareBean> byType = ShareBeanManager.getByType(DataType.DATA_TYPE_MEDIASHARE);
        if (byType != null && byType.size() > 0) {
            MediaShareBean shareBean = (MediaShareBean) byType.get(0);
            // Restarts using the user and video IDs stored on the bean.
            startMediaVideo(shareBean.userId, shareBean.videoId, surfaceView, renderNotify);
        }
    }

    public synchronized void startMediaVideo(long userId, byte videoId, SurfaceView surfaceView, VideoRenderNotify renderNotify) {
        // Audio-only meetings, a disabled video flag and user ID 0 all leave video closed.
        if (MeetingModel.getInstance().isAudioMeeting()) {
            return;
        }
        if (userId == 0 || surfaceView == null || renderNotify == null || !isVideoEnable) {
            return;
        }
        List<BaseShareBean> byType = ShareBeanManager.getByType(DataType.DATA_TYPE_MEDIASHARE);
        if (byType != null && byType.size() > 0) {
            MediaShareBean shareBean = (MediaShareBean) byType.get(0);
            // A videoId of 0 means no video stream; isOpeningVideo stops a second render from
            // being added for the same bean.
            if (videoId != 0 && !shareBean.isOpeningVideo) {
                long renderId = VideoRenderManager.getInstance().addRemoteRender(userId, videoId, surfaceView, renderNotify);
                VideoRenderManager.getInstance().setRemoteRenderDisplayMode(renderId, 3);
                // The value 2 here matches the one stopMediaVideo passes to stopRecvMedia.
                MultiAvmp.getInstance().startRecvMedia(userId, (byte) 2, videoId, renderId);
                shareBean.isOpeningVideo = true;
                isVideoOpening = true;
                // Kept so stopMediaVideo can remove this render.
                shareBean.renderId = renderId;
            }
        }
    }

    public synchronized void startMediaAudio(long userId, byte audioId) {
        List<BaseShareBean> byType = ShareBeanManager.getByType(DataType.DATA_TYPE_MEDIASHARE);
        if (byType != null && byType.size() > 0) {
            MediaShareBean shareBean = (MediaShareBean) byType.get(0);
            // An audioId of 0 means no audio stream; isOpeningAudio stops a second receive from
            // starting.
            if (audioId != 0 && !shareBean.isOpeningAudio) {
                // Each open adds a new audio source, and its channel ID becomes the receive
                // target.
                int audioChannelId = AudioDevice.getInstance().addSource();
                MultiAvmp.getInstance().startRecvMedia(userId, (byte) 1, audioId, audioChannelId);
                shareBean.isOpeningAudio = true;
                isAudioOpening = true;
            }
        }
    }

    public synchronized void stopMediaVideo() {
        List<BaseShareBean> byType = ShareBeanManager.getByType(DataType.DATA_TYPE_MEDIASHARE);
        if (byType != null && byType.size() > 0) {
            MediaShareBean shareBean = (MediaShareBean) byType.get(0);
            // Stops using the IDs stored on the bean, not the ones given to startMediaVideo, and
            // then lets removeShareBean drop the bean if the share has ended and audio is closed.
            if (shareBean.videoId !=  0 && shareBean.isOpeningVideo) {
                MultiAvmp.getInstance().stopRecvMedia(shareBean.userId, (byte) 2, shareBean.videoId);
                VideoRenderManager.getInstance().removeRemoteRender(shareBean.renderId);
                shareBean.isOpeningVideo = false;
                isVideoOpening = false;
                removeShareBean();
            }
        }
    }

    public synchronized void stopMediaAudio() {
        List<BaseShareBean> byType = ShareBeanManager.getByType(DataType.DATA_TYPE_MEDIASHARE);
        if (byType != null && byType.size() > 0) {
            MediaShareBean shareBean = (MediaShareBean) byType.get(0);
            // Like stopMediaVideo, but with the audio ID and the value 1 used when audio was
            // started.
            if (shareBean.audioId != 0 && shareBean.isOpeningAudio) {
                MultiAvmp.getInstance().stopRecvMedia(shareBean.userId, (byte) 1, shareBean.audioId);
                shareBean.isOpeningAudio = false;
                isAudioOpening = false;
                removeShareBean();
            }
        }
    }

    /**
     * The three constants are the Bundle keys shared by updateMediaShareState and the handler.
     */
    public interface MediaStateChangeListener {
        String BASE_USER_ID = "baseUserId";
        String AUDIO_SHARE_ID = "audioShareId";
        String VIDEO_SHARE_ID = "videoShareId";
        void mediaShareStateChange(BaseUser baseUser, byte audioId, byte videoId);
    }

    /**
     * Runs on the main looper, so listeners posted from other threads are called on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            // Takes the same lock as the synchronized methods while it walks the listener list.
            synchronized (MediaShareModel.this) {
                super.handleMessage(msg);
                Bundle bundle = msg.getData();
                // 获取数据
                long baseUserId = bundle.getLong(MediaStateChangeListener.BASE_USER_ID);
                // If the user is no longer known by ID, the message is dropped and no listener is
                // called.
                BaseUser baseUser = UserModel.getInstance().getUserById(baseUserId);
                // After releaseObj the list is null, so messages still queued for the old instance
                // are ignored.
                if (baseUser != null && mediaStateChangeListenerList != null) {
                    byte audioId =  bundle.getByte(MediaStateChangeListener.AUDIO_SHARE_ID);
                    byte videoId =  bundle.getByte(MediaStateChangeListener.VIDEO_SHARE_ID);
                    for (MediaStateChangeListener listener : mediaStateChangeListenerList) {
                        listener.mediaShareStateChange(baseUser, audioId, videoId);
                    }
                }
            }
        }
    };

    public void setMediaShare(long userId, byte audioId, byte videoId, byte mediaShareFlag) {
        // Needs setMeetingRoomConfState to have been called first, because the field starts as
        // null.
        meetingRoomConfState.userMediaShare(userId, audioId, videoId, mediaShareFlag);
    }

    public static void releaseObj() {
        if (instance != null) {
            // Clearing and then nulling the list also makes later addMediaStateChangeListener
            // calls and queued handler messages on this instance do nothing.
            instance.mediaStateChangeListenerList.clear();
            instance.mediaStateChangeListenerList = null;
            instance = null;
        }
    }
}
