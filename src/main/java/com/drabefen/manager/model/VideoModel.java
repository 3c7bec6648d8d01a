/*
 * Keeps the ordered list of video tiles for a meeting room and tells observers each time that list
 * changes. Commands from the conference layer (adding or removing a user's channel, server layout
 * updates, video polling and broadcast status) edit the list, mostly inside methods synchronized
 * on this model. notifyVideoMessage then renumbers positions, copies every entry and posts a
 * VIDEO_* message to the main thread, where registered Observers get it unless the meeting is
 * audio-only. When the local user's main-speaker state is done, layout changes are also sent back
 * through meetingRoomConfState.wndState, so setMeetingRoomConfState has to be called before those
 * paths run, because that field starts unset.
 */
package com.drabefen.manager.model;

import android.os.Handler;
import android.os.Looper;

import com.drabefen.log.Logger;
import com.drabefen.manager.util.UiHelper;
import com.drabefen.nativeapi.adaptor.RecordVideoItemPos;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.adaptor.RoomWndState;
import com.drabefen.nativeapi.adaptor.State;
import com.drabefen.nativeapi.adaptor.VideoChannel;
import com.drabefen.nativeapi.adaptor.VideoChannelManager;
import com.drabefen.nativeapi.adaptor.VideoPollingState;
import com.drabefen.nativeapi.interfaces.MeetingRoomConfState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class VideoModel extends Observable {
    private static final String TAG = "VideoModel";

    /**
     * Created lazily in getInstance and set back to null by releaseObj; the next getInstance after
     * a release builds a fresh model with an empty list.
     */
    private static VideoModel instance;
    private MeetingRoomConfState meetingRoomConfState;
    private MeetingModel meetingModel;
    private UserModel userModel = UserModel.getInstance();
    /**
     * The last full-screen state handled here. broadcastVideoFullScreen returns early when asked
     * for this same state again; setVideoInfoFullScreen sets it and cancelFullScreen and
     * clearVideoFullScreenMark clear it.
     */
    private volatile boolean preFullScreen = false;
    /**
     * Default copied into each new tile by createVideoInfo, and pushed onto every existing tile by
     * broadcastVideoReceiveState.
     */
    private volatile boolean isReceiveVideo = true;
    /**
     * Set for one second by cancelBraoadCastVideoByLocalVideo; while set, the next attempt to add
     * the local user's tile is dropped and answered with State_None. Either that drop or the
     * delayed reset clears it.
     */
    private volatile boolean intercept = false;
    private volatile boolean disableCamera = false;

    /**
     * List order is tile order: index 0 is the first video frame. Each entry's position is
     * overwritten with its index by verifyPosition just before every notification.
     */
    private List<VideoInfo> videoInfos = new ArrayList<>();

    /**
     * Every observer notification is posted through this main-looper handler, so Observers run on
     * the main thread; releaseObj drops any that are still pending.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    // 保存当前轮询的视频
    private Map<Byte, VideoPollingState> videoPoll = Collections.synchronizedMap(new HashMap<>());

    // 广播的人员
    private List<Long> broadcastIds = new ArrayList<>();

    private VideoModel() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building a model.
     */
    public static VideoModel getInstance() {
        if (instance == null) {
            synchronized (VideoModel.class) {
                if (instance == null) {
                    instance = new VideoModel();
                }
            }
        }
        return instance;
    }

    public boolean isDisableCamera() {
        return disableCamera;
    }

    /**
     * Stores the flag, forwards it to the camera controller and sends VIDEO_LOCAL_DISABLE with the
     * local tile, which is null when no local tile is in the list.
     */
    public void setDisableCamera(boolean disableCamera) {
        this.disableCamera = disableCamera;
        CameraDeviceController.getInstance().setCameraDisableOrientation(disableCamera);
        notifyVideoMessage(VideoNotifyType.VIDEO_LOCAL_DISABLE, getLocalVideoInfo(), videoInfos);
    }

    /**
     * Status 2 appends without checking for duplicates; any other status removes one matching
     * entry, because the long is boxed and remove(Object) is chosen. Two status-2 calls for the
     * same user therefore need two cancels before the id is gone.
     */
    public void updateBroadCastUsers(long userId, byte status) {
        if (status == 2) {
            broadcastIds.add(userId);
        } else {
            //取消广播
            broadcastIds.remove(userId);
        }
    }

    /**
     * Sets the flag on every tile, then notifies with a blank VideoInfo that carries only the
     * flag; since that object is not in the list, every entry in the message is a plain copy.
     */
    public synchronized void broadcastVideoReceiveState(boolean state) {
        synchronized (videoInfos) {
            this.isReceiveVideo = state;
            for (VideoInfo videoInfo : videoInfos) {
                videoInfo.isReceiveVideo = this.isReceiveVideo;
            }
            VideoInfo allVideoInfo = new VideoInfo();
            allVideoInfo.isReceiveVideo = this.isReceiveVideo;
            notifyVideoMessage(VideoNotifyType.VIDEO_UPDATE_RECEIVE_STATE, allVideoInfo, videoInfos);
        }
    }

    private MeetingModel getMeetingModel() {
        if (meetingModel == null) {
            meetingModel = MeetingModel.getInstance();
        }
        return meetingModel;
    }

    /**
     * The object given here receives every userVideoState and wndState command this model sends.
     */
    void setMeetingRoomConfState(MeetingRoomConfState meetingRoomConfState) {
        this.meetingRoomConfState = meetingRoomConfState;
    }

    /**
     * Fills a caller-supplied tile as local, with media 0 and position -1; userId and user are set
     * only when the local user is already known.
     */
    public void createLocalVideoInfo(VideoInfo videoInfo) {
        videoInfo.isLocalUser = true;
        videoInfo.mediaId = 0;

        // 本地视频出现的位置
        videoInfo.position = -1;
        if (userModel.getLocalUser() != null) {
            videoInfo.userId = userModel.getLocalUser().getUserID();
            videoInfo.setUser(userModel.getLocalUser());
        }
    }

    /**
     * 向视频列表中添加一路视频
     *
     * @param userId
     * @param mediaId
     */
    public synchronized void addVideoById(long userId, byte mediaId) {

        // When the (user, media) pair already has a tile, no second tile is added. If that tile
        // belongs to the local user whose video is broadcast, the camera controller is called
        // instead, and the tile is moved to the front when the local user's main-speaker state is
        // done.
        synchronized (videoInfos) {
            for (int i = 0; i < videoInfos.size(); i++) {
                VideoInfo videoInfo = videoInfos.get(i);
                if (videoInfo.getUserId() == userId && videoInfo.getMediaId() == mediaId) {
                    BaseUser localUser = videoInfo.getVideoUser();
                    if (localUser != null && localUser.isLocalUser() && localUser.isVideoDone()) {
                        CameraDeviceController.getInstance().switchRearAndFrontCamera(true);
                        // 是主视频，则需要发送广播
                        if (localUser.isMainSpeakerDone()) {
                            broadcastVideoToFirst(videoInfo);
                        }
                    }
                    return;
                }
            }
        }

        // A user unknown to UserModel gets no tile, so every tile added by this method has a
        // BaseUser behind it.
        BaseUser baseUser = UserModel.getInstance().getUserById(userId);
        if (baseUser == null) {
            return;
        }
        VideoInfo videoInfo;
        // 如果是本地用户进入房间，应该广播自己的视频
        if (baseUser.isLocalUser()) {
            // 本地视频刚被取消广播时，拦截这一次添加并再次取消
            if (intercept) {
                intercept = false;
                // Cancels media 0 whatever mediaId was asked for, and adds no tile; clearing the
                // flag first means only one add is dropped.
                meetingRoomConfState.userVideoState(baseUser.getUserID(), (byte) 0, State.State_None.getValue());
                return;
            }
            videoInfo = createVideoInfo(baseUser, mediaId, true);
        } else {
            videoInfo = createVideoInfo(baseUser, mediaId, false);
        }

        // Marks the channel as received (2) before the tile is listed; removeVideoById sets it
        // back to 0.
        baseUser.updateUserInfoRecvVideoState(videoInfo.getMediaId(), (byte) 2);
        // New tiles go to the end of the list; the moves below and later server layouts reorder
        // them.
        videoInfos.add(videoInfo);

        notifyVideoMessage(VideoNotifyType.VIDEO_ADD, videoInfo, videoInfos);

        // 没有主讲或主讲是本地用户时，把本地视频放到第一个视频框
        if (baseUser.isLocalUser()) {
            if (!userModel.haveMainSpeaker() || (userModel.haveMainSpeaker() && userModel.getMainSpeakerUser().isLocalUser())) {
                broadcastVideoToFirst(videoInfo);
            }
        }

        // A local tile that is neither broadcast nor main speaker is moved to slot 0, or to slot 1
        // when the main speaker's tile is first.
        if (baseUser.isLocalUser() && !baseUser.isVideoDone() && !baseUser.isMainSpeakerDone()) {
            moveLocalWatchVideo(videoInfo);
        }

        // Sends the new layout, but only when the local user's main-speaker state is done.
        broadcastVideoStatus();
    }

    private void moveLocalWatchVideo(VideoInfo videoInfo) {

        synchronized (videoInfos) {
            // Needs at least two tiles and a local tile; otherwise nothing moves and nothing is
            // sent.
            if (videoInfos.size() >= 2 && videoInfo.isLocalUser()) {
                BaseUser mainSpeaker = userModel.getMainSpeakerUser();
                boolean isMainSpeakerAtFirst = mainSpeaker != null && mainSpeaker.getUserID() == videoInfos.get(0).getUserId();
                if (!isMainSpeakerAtFirst) {
                    // With no main speaker in front, a local tile already at index 0 stays put and
                    // no notification is sent.
                    if (videoInfo.getUserId() == videoInfos.get(0).getUserId()) {
                        // 同一个视频框切换位置
                        return;
                    }
                }
                int index = videoInfos.indexOf(videoInfo);
                if (index == -1) return;
                VideoInfo localUserVideo = videoInfos.remove(index);

                // Example: [M, A, L] with M the main speaker becomes [M, L, A]; [A, B, L] with no
                // main speaker in front becomes [L, A, B].
                if (isMainSpeakerAtFirst) {
                    videoInfos.add(1, localUserVideo);
                } else {
                    videoInfos.add(0, localUserVideo);
                }

                notifyVideoMessage(VideoNotifyType.VIDEO_CHANGE_POS, null, videoInfos);
            }

        }
    }

    /**
     * Walks the user's channel slots by index, skips null slots and adds a tile only for channels
     * whose state is 2.
     */
    void addVideoByUser(RoomUserInfo userInfo) {
        VideoChannelManager channelManager = userInfo.vclmgr;
        long count = channelManager.getChannelCount();
        for (int i = 0; i < count; i++) {
            VideoChannel videoChannel = channelManager.getChannelList().get(i);
            if (videoChannel == null) {
                continue;
            }
            int state = channelManager.getChannelState(videoChannel.id);
            if (state == 2) {
                addVideoById(userInfo.userID, videoChannel.id);
            }
        }
    }

    void addVideoByUsers(RoomUserInfo[] userInfos) {
        for (RoomUserInfo user : userInfos) {
            addVideoByUser(user);
        }
    }

    /**
     * 建立本地视频位置与服务器上的位置的映射
     *
     * @param dataBlocks 当前服务端视频信息
     */
    synchronized void updateVideoPosition(RoomWndState.DataBlock[] dataBlocks) {
        // A null server layout leaves the list untouched and sends no notification.
        if (dataBlocks == null) {
            return;
        }

        // Sorted with DataBlock's own ordering; the matching loop below treats index i as the i-th
        // server slot.
        Arrays.sort(dataBlocks);

        boolean changed = false;
        List<VideoInfo> sortedVideos = new ArrayList<>();
        VideoInfo localVideoInfo = null;

        // Splits the list. Tiles whose channel is broadcast keep their current order in
        // sortedVideos. Every other tile, including one with no user, is written to
        // localVideoInfo, so only the last such tile found is kept; earlier ones are not rebuilt
        // into the list unless polling puts them back.
        for (int i = 0; i < videoInfos.size(); i++) {
            VideoInfo videoInfo = videoInfos.get(i);
            BaseUser videoUser = videoInfo.getVideoUser();
            if (videoUser == null) {
                localVideoInfo = videoInfo;
            } else {
                if (videoUser.isVideoChannelDone(videoInfo.mediaId)) {
                    sortedVideos.add(videoInfo);
                } else {
                    localVideoInfo = videoInfo;
                }
            }
        }

        for (int i = 0; i < sortedVideos.size(); i++) {
            // When the server lists fewer blocks than there are broadcast tiles, the method
            // returns with the list unchanged and no notification.
            if (dataBlocks.length < sortedVideos.size()) {
                return;
            }

            RoomWndState.DataBlock source = dataBlocks[i];
            if (sortedVideos.size() > 0) {
                // dataID carries the user id and userData the media id, the same pair
                // videoInfosCastIntoDataBlock writes. Example: tiles [B, A] and blocks [A, B]: at
                // i=0, A is found at j=1 and moved to 0, giving [A, B]; i=1 then matches. A block
                // matching no tile leaves slot i as it is.
                if (sortedVideos.get(i).userId != source.dataID ||
                        sortedVideos.get(i).mediaId != source.userData) {
                    for (int j = 0; j < sortedVideos.size(); j++) {
                        VideoInfo t = sortedVideos.get(j);
                        if (t.userId == source.dataID && t.mediaId == source.userData) {
                            VideoInfo cVideoInfo = sortedVideos.remove(j);
                            sortedVideos.add(i, cVideoInfo);
                            changed = true;
                            Logger.debug(TAG, j + "--------->" + i);
                        }
                    }
                }
            }
        }

        // The non-broadcast tile goes to index 1 when the main speaker's tile leads the sorted
        // list, otherwise to index 0. Example: sorted [M, B] with M the main speaker gives [M, L,
        // B].
        if (localVideoInfo != null) {
            int desPos = 0;

            BaseUser mainUser = userModel.getMainSpeakerUser();
            boolean mainUserAtFirst = true;

            if (sortedVideos.size() > 0) {
                VideoInfo first = sortedVideos.get(0);
                if (mainUser == null || mainUser.getUserID() != first.getUserId()) {
                    mainUserAtFirst = false;
                }
            } else {
                mainUserAtFirst = false;
            }

            if (mainUserAtFirst) {
                desPos = 1;
            }

            // A moved local tile counts as a change even when the broadcast tiles kept their
            // order.
            if (videoInfos.indexOf(localVideoInfo) != desPos) {
                changed = true;
            }
            // The old list is copied before clearing so that tiles dropped by the rebuild can be
            // put back while polling is active.
            List<VideoInfo> originalVideos = new ArrayList<>();
            originalVideos.addAll(videoInfos);
            videoInfos.clear();
            videoInfos.addAll(sortedVideos);
            videoInfos.add(desPos, localVideoInfo);

            // 视频轮询中的视频需要补回列表
            if (!videoPoll.isEmpty()) {
                updateVideoByPoll(originalVideos);
            }
        } else {
            List<VideoInfo> originalVideos = new ArrayList<>();
            originalVideos.addAll(videoInfos);
            videoInfos.clear();
            videoInfos.addAll(sortedVideos);
            if (!videoPoll.isEmpty()) {
                updateVideoByPoll(originalVideos);
            }
        }

        // Without a change nothing is posted, and positions stay as they were until the next
        // notification renumbers them.
        if (changed) {
            notifyVideoMessage(VideoNotifyType.VIDEO_CHANGE_POS, null, videoInfos);
        }
    }

    /**
     * Puts back, at the end, every original tile missing from the rebuilt list, whether or not it
     * is in videoPoll. Example: original [A, B, C] and current [A]: B misses A at the last index
     * and is appended, then C misses A and B and is appended, giving [A, B, C]. When the current
     * list is empty the inner loop never runs and nothing is added.
     */
    private void updateVideoByPoll(List<VideoInfo> originalVideos) {
        for (int i = 0; i < originalVideos.size(); i++) {
            for (int j = 0; j < videoInfos.size(); j++) {
                if (originalVideos.get(i).getUserId() == videoInfos.get(j).getUserId() &&
                        originalVideos.get(i).getMediaId() == videoInfos.get(j).getMediaId()) {
                    break;
                }
                if (j == videoInfos.size() - 1) {
                    videoInfos.add(originalVideos.get(i));
                }
            }
        }
    }

    /**
     * 根据声音能量切换交换视频
     *
     * @param id
     */

    public void setAudioEnergy(long id) {
        // A negative id means the main speaker. The first channel index whose state is 2 is used
        // as the media id; if no tile matches, null is passed on and the swap finds no index and
        // does nothing.
        BaseUser user = null;
        if (id < 0) {
            user = UserModel.getInstance().getMainSpeakerUser();
        } else {
            user = UserModel.getInstance().getUserById(id);
        }
        if (user == null) {
            return;
        }

        VideoChannelManager videoChannelManager = user.getVideoManager();
        for (int i = 0; i < videoChannelManager.getChannelCount(); i++) {
            int state = videoChannelManager.getChannelState(i);
            if (state == 2) {
                VideoInfo videoInfo = getSameIdVideoInfo(user.getUserID(), i);
                // On the main thread the swap runs at once; from other threads it is posted, so
                // the swap and its notification both happen on the main thread.
                if (UiHelper.isUiThread()) {
                    broadcastSwitchWithFirstVideo(videoInfo);
                } else {
                    new Handler(Looper.getMainLooper()).post(() -> broadcastSwitchWithFirstVideo(videoInfo));
                }
                break;
            }
        }
    }

    private synchronized VideoInfo getSameIdVideoInfo(long userId, int mediaId) {
        for (VideoInfo videoInfo : videoInfos) {
            if (videoInfo.userId == userId && videoInfo.mediaId == mediaId) {
                return videoInfo;
            }
        }
        return null;
    }

    /**
     * Only the first matching tile is handled. Breaking right after the removal keeps the for-each
     * loop from stepping on a list it has just changed, which would throw
     * ConcurrentModificationException.
     */
    public synchronized void removeVideoById(long userId, byte mediaId) {
        for (VideoInfo videoInfo : videoInfos) {
            if (videoInfo.userId == userId && videoInfo.mediaId == mediaId) {
                videoInfo.getVideoUser().updateUserInfoRecvVideoState(videoInfo.getMediaId(),
                        (byte) 0);
                videoInfos.remove(videoInfo);
                notifyVideoMessage(VideoNotifyType.VIDEO_REMOVE, videoInfo, videoInfos);
                broadcastVideoStatus();
                break;
            }
        }
    }

    /**
     * Matches with VideoInfo.equals; the break serves the same purpose as in removeVideoById.
     * Unlike that method, this one does not reset the user's receive state.
     */
    private synchronized void removeVideoByVideoInfo(VideoInfo targetVideoInfo) {
        for (VideoInfo videoInfo : videoInfos) {
            if (videoInfo.equals(targetVideoInfo)) {
                videoInfos.remove(targetVideoInfo);
                notifyVideoMessage(VideoNotifyType.VIDEO_REMOVE, videoInfo, videoInfos);
                broadcastVideoStatus();
                break;
            }
        }
    }

    /**
     * Matches are collected first and removed afterwards, because removing inside the for-each
     * would break the iteration; each removal sends its own VIDEO_REMOVE and layout update.
     */
    synchronized void removeVideoByUser(long id) {
        ArrayList<VideoInfo> removeVideoInfos = new ArrayList<>();
        for (VideoInfo videoInfo : videoInfos) {
            if (videoInfo.userId == id) {
                removeVideoInfos.add(videoInfo);
            }
        }

        for (VideoInfo needRemoveVideoInfo : removeVideoInfos) {
            removeVideoByVideoInfo(needRemoveVideoInfo);
        }
    }

    /**
     * Returns false with no change when the same non-zero user and media are already full screen.
     * Otherwise any current full-screen tile is cleared and notified first, so false after a
     * failed match still means the old full screen is gone.
     */
    synchronized boolean setVideoInfoFullScreen(long userId, long mediaId) {
        VideoInfo curVideoInfo = getFullScreenVideoInfo();
        if (userId != 0 && curVideoInfo != null && userId == curVideoInfo.userId
                && curVideoInfo.mediaId == mediaId) {
            return false;
        }
        // 取消之前的置顶
        cancelFullScreen();
        for (VideoInfo videoInfo : videoInfos) {
            if (videoInfo.userId == userId && videoInfo.mediaId == mediaId) {
                videoInfo.isFullScreen = true;
                notifyVideoMessage(VideoNotifyType.VIDEO_FULL_SCREEN, videoInfo, videoInfos);
                preFullScreen = true;
                return true;
            }
        }
        return false;
    }

    /**
     * Clears only the first full-screen tile found; setVideoInfoFullScreen clears the old one
     * before marking a new one.
     */
    synchronized void cancelFullScreen() {
        preFullScreen = false;
        for (VideoInfo videoInfo : videoInfos) {
            if (videoInfo.isFullScreen) {
                videoInfo.isFullScreen = false;
                notifyVideoMessage(VideoNotifyType.VIDEO_FULL_SCREEN, videoInfo, videoInfos);
                break;
            }
        }
    }

    public synchronized VideoInfo getFullScreenVideoInfo() {
        for (VideoInfo videoInfo : videoInfos) {
            if (videoInfo.isFullScreen) {
                return videoInfo;
            }
        }
        return null;
    }


    public synchronized boolean hasVideoFullScreen() {
        for (VideoInfo videoInfo : videoInfos) {
            if (videoInfo.isFullScreen) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the local tile only when it is full screen, otherwise null.
     */
    public VideoInfo isLocalVideoFullScreen() {
        VideoInfo videoInfo = getLocalVideoInfo();
        if (videoInfo != null && videoInfo.isFullScreen) {
            return videoInfo;
        }
        return null;
    }

    private synchronized VideoInfo getLocalVideoInfo() {
        for (VideoInfo videoInfo : videoInfos) {
            if (videoInfo.isLocalUser) {
                return videoInfo;
            }
        }
        return null;
    }

    /**
     * Brings the local tile to the front only when the new main speaker is the local user with
     * main-speaker state done; null or remote speakers change nothing.
     */
    void onMainSpeakChange(BaseUser mainSpeaker) {
        BaseUser localUser = mainSpeaker;
        if (localUser != null) {
            if (localUser.isLocalUser() && localUser.isMainSpeakerDone()) {
                VideoInfo localVideoInfo = getLocalVideoInfo();
                if (localVideoInfo != null) {
                    broadcastVideoToFirst(localVideoInfo);
                }
            }
        }
    }

    /**
     * 焦点用户广播：把该视频移到第一个视频框
     */
    public synchronized void broadcastVideoToFirst(VideoInfo videoInfo) {
        // Moves the tile to index 0 and shifts the tiles before it right by one: [A, B, L] becomes
        // [L, A, B]. A tile not in the list changes nothing.
        int index = videoInfos.indexOf(videoInfo);
        if (index == -1) {
            return;
        }
        VideoInfo removedVideoInfo = videoInfos.remove(index);
        videoInfos.add(0, removedVideoInfo);
        RoomWndState roomWndState = getMeetingModel().getCurrentRoomWndState();
        notifyVideoMessage(VideoNotifyType.VIDEO_CHANGE_POS, null, videoInfos);

        if (UserModel.getInstance().getLocalUser().isMainSpeakerDone()) {
            meetingRoomConfState.wndState(roomWndState, true);
        }
    }

    /**
     * Swaps the tile with the one at index 0; a tile already first or absent does nothing. Example
     * with [A, B, C, D] and C at index 2: moving C to the front gives [C, A, B, D], then A is
     * taken from index 1 and put at index 2, giving [C, B, A, D].
     */
    public synchronized void broadcastSwitchWithFirstVideo(VideoInfo videoInfo) {
        int index = videoInfos.indexOf(videoInfo);

        if (index <= 0) {
            return;
        }
        videoInfos.add(0, videoInfos.remove(index));
        videoInfos.add(index, videoInfos.remove(1));

        RoomWndState roomWndState = getMeetingModel().getCurrentRoomWndState();

        notifyVideoMessage(VideoNotifyType.VIDEO_CHANGE_POS, null, videoInfos);

        if (UserModel.getInstance().getLocalUser().isMainSpeakerDone()) {
            meetingRoomConfState.wndState(roomWndState, true);
        }
    }

    private void broadcastVideoStatus() {
        RoomWndState roomWndState = getMeetingModel().getCurrentRoomWndState();

        if (UserModel.getInstance().getLocalUser().isMainSpeakerDone()) {
            meetingRoomConfState.wndState(roomWndState, true);
        }
    }

    /**
     * Locks the list itself rather than the model.
     */
    private VideoInfo getEqualsVideoInfo(VideoInfo target) {
        synchronized (videoInfos) {
            for (VideoInfo videoInfo : videoInfos) {
                if (target.equals(videoInfo)) {
                    return videoInfo;
                }
            }
            return null;
        }
    }

    /**
     * 视频全屏信息广播
     *
     * @param isFullScreen
     */
    public void broadcastVideoFullScreen(VideoInfo videoInfo, boolean isFullScreen) {
        // Dedups on the stored state alone, so once any tile is full screen, a full-screen request
        // for a different tile is ignored until a non-full-screen call resets the flag.
        if (preFullScreen == isFullScreen) {
            return;
        }
        if (videoInfo == null) {
            return;
        }

        preFullScreen = isFullScreen;

        RoomWndState roomWndState = getMeetingModel()
                .getCurrentRoomWndState();
        if (isFullScreen) {
            roomWndState.fullDataBlock.dataType = RoomWndState.DataType.DATA_TYPE_VIDEO
                    .ordinal();
            roomWndState.fullDataBlock.dataID = videoInfo.userId;
            roomWndState.fullDataBlock.userData = videoInfo.mediaId;
        } else {
            roomWndState.fullDataBlock.dataType = RoomWndState.DataType.DATA_TYPE_NONE
                    .ordinal();
            roomWndState.fullDataBlock.dataID = 0;
            roomWndState.fullDataBlock.userData = 0;
        }
        // The window state is stored before the tile lookup, so if no tile matches, the stored
        // full-screen slot has changed but no UI notification or broadcast follows.
        getMeetingModel().updateRoomWndState(roomWndState);
        //更新UI
        Logger.debug(TAG, videoInfo.toString() + "  isFullScreen:   " + isFullScreen);
        // Observers only ever hold the copies posted by notifyVideoMessage, so the list's own
        // entry is looked up with equals before its flag is set.
        VideoInfo equalsVideoInfo = getEqualsVideoInfo(videoInfo);
        if (equalsVideoInfo == null) {
            Logger.error(TAG, "broadcastVideoFullScreen ERROR!!! ");
            return;
        }
        equalsVideoInfo.isFullScreen = isFullScreen;
        notifyVideoMessage(VideoNotifyType.VIDEO_FULL_SCREEN, equalsVideoInfo, videoInfos);

        // 广播全屏状态
        if (UserModel.getInstance().getLocalUser().isMainSpeakerDone()) {
            meetingRoomConfState.wndState(roomWndState, true);
        }
    }

    /**
     * Resets the flag and the window state's full-screen slot, but leaves each tile's isFullScreen
     * as it is and sends no notification.
     */
    public void clearVideoFullScreenMark() {
        preFullScreen = false;
        RoomWndState roomWndState = getMeetingModel()
                .getCurrentRoomWndState();
        roomWndState.fullDataBlock.dataType = RoomWndState.DataType.DATA_TYPE_NONE
                .ordinal();
        roomWndState.fullDataBlock.dataID = 0;
        roomWndState.fullDataBlock.userData = 0;
        getMeetingModel().updateRoomWndState(roomWndState);
    }

    public void broadcastVideoByVideoInfo(VideoInfo videoInfo) {
        meetingRoomConfState.userVideoState(videoInfo.userId, videoInfo.mediaId,
                State.State_Done.getValue());
    }

    /**
     * Only the user's first listed channel is considered; switchVideoState then flips it between
     * broadcast and not broadcast.
     */
    public void broadcastVideoByUser(BaseUser user) {
        if (user == null) {
            return;
        }
        // find a video can be add and send command
        VideoChannelManager videoChannelManager = user.getVideoManager();
        if (videoChannelManager == null) {
            return;
        }
        List<VideoChannel> videoChannels = videoChannelManager.getChannelList();
        if (videoChannels.size() > 0) {
            VideoChannel videoChannel = videoChannels.get(0);
            if (videoChannel != null) {
                switchVideoState(user, videoChannel.id);
            }
        }
    }

    /**
     * Sends State_Done when the channel is not broadcast and State_None when it is.
     */
    public void switchVideoState(BaseUser videoUser, byte mediaId) {
        if (!videoUser.isVideoChannelDone(mediaId)) {
            meetingRoomConfState.userVideoState(videoUser.getUserID(), mediaId,
                    State.State_Done.getValue());
        } else {
            meetingRoomConfState.userVideoState(videoUser.getUserID(), mediaId,
                    State.State_None.getValue());
        }

    }

    public void cancelBroadcastVideoByVideoInfo(VideoInfo videoInfo) {
        meetingRoomConfState.userVideoState(videoInfo.userId, videoInfo.mediaId,
                State.State_None.getValue());
    }

    /**
     * When the local video is broadcast and a local tile exists, cancels media 0. Otherwise
     * intercept is armed for 1000 ms, and an add of the local tile arriving within that window is
     * dropped and cancelled by addVideoById.
     */
    public void cancelBraoadCastVideoByLocalVideo() {
        if (userModel.getLocalUser().isVideoDone() && getLocalVideoInfo() != null) {
            meetingRoomConfState.userVideoState(getLocalVideoInfo().userId, (byte) 0, State.State_None.getValue());
        } else {
            // 点击过快时，添加延时
            intercept = true;
            uiHandler.postDelayed(() -> intercept = false, 1000);
        }
    }

    /**
     * Changes only the default for tiles created later; existing tiles and observers are not
     * updated.
     */
    public void setVideoEnable(boolean isEnable) {
        this.isReceiveVideo = isEnable;
    }

    public boolean isReceiveVideo() {
        return isReceiveVideo;
    }

    /**
     * Includes every tile, broadcast or not, with its list index as pos.
     */
    public RecordVideoItemPos[] getVideoItemPos() {
        return castVideoInfosToRecord(videoInfos);
    }

    public int getVideoCount() {
        if (videoInfos == null) {
            return 0;
        }
        return videoInfos.size();
    }

    public synchronized RoomWndState.DataBlock[] getVideosDataBlock() {
        return videoInfosCastIntoDataBlock(videoInfos);
    }

    /**
     * Keeps only tiles whose channel is broadcast and numbers them from 0, skipping the rest.
     * Example: [L (not broadcast), A, B] gives A at pos 0 and B at pos 1, whereas
     * castVideoInfosToRecord would give L 0, A 1, B 2.
     */
    private RoomWndState.DataBlock[] videoInfosCastIntoDataBlock(List<VideoInfo> infos) {
        List<VideoInfo> sortedInfo = new ArrayList<>();
        for (int i = 0; i < infos.size(); i++) {
            VideoInfo videoInfo = infos.get(i);
            if (videoInfo.getVideoUser() != null && videoInfo.getVideoUser().isVideoChannelDone(videoInfo.mediaId)) {
                sortedInfo.add(videoInfo);
            }
        }

        RoomWndState.DataBlock[] dataBlocks = new RoomWndState.DataBlock[sortedInfo.size()];
        if (sortedInfo.size() > 0) {
            for (int i = 0; i < sortedInfo.size(); i++) {
                VideoInfo videoInfo = sortedInfo.get(i);
                if (videoInfo != null) {
                    dataBlocks[i] = new RoomWndState.DataBlock();
                    dataBlocks[i].userData = videoInfo.mediaId;
                    dataBlocks[i].dataID = videoInfo.userId;
                    dataBlocks[i].pos = (byte) i;
                    dataBlocks[i].dataType = 6;
                }
            }
        }
        return dataBlocks;
    }

    private RecordVideoItemPos[] castVideoInfosToRecord(List<VideoInfo> infos) {
        RecordVideoItemPos[] dataBlock = new RecordVideoItemPos[infos.size()];
        if (infos.size() > 0) {
            for (int i = 0; i < infos.size(); i++) {
                VideoInfo videoInfo = infos.get(i);
                if (videoInfo != null) {
                    dataBlock[i] = new RecordVideoItemPos();
                    dataBlock[i].mediaID = videoInfo.mediaId;
                    dataBlock[i].userID = videoInfo.userId;
                    dataBlock[i].pos = (byte) i;
                }
            }
        }
        return dataBlock;
    }

    /**
     * Position 0 is a placeholder; verifyPosition overwrites it with the real index at the next
     * notification.
     */
    private VideoInfo createVideoInfo(BaseUser baseUser, byte mediaId, boolean isLocal) {
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.isLocalUser = isLocal;
        videoInfo.setUser(baseUser);
        videoInfo.mediaId = mediaId;
        videoInfo.position = 0;
        videoInfo.userId = baseUser.getUserID();
        videoInfo.isFullScreen = false;
        videoInfo.isReceiveVideo = isReceiveVideo;
        return videoInfo;
    }

    /**
     * Clears the list, detaches all observers and drops posted notifications and the pending
     * intercept reset before forgetting the instance.
     */
    static void releaseObj() {
        if (instance != null) {
            instance.videoInfos.clear();
            instance.deleteObservers();
            instance.uiHandler.removeCallbacksAndMessages(null);

            instance = null;
        }
    }

    private void displayMediaInfo(List<VideoInfo> infos) {
        Logger.debug(TAG, "----------------------");
        for (VideoInfo videoInfo : infos) {
            Logger.debug(TAG, "size :" + infos.size() +
                    " userid:" + videoInfo.userId + "  mediaid:" + videoInfo.mediaId);
        }

    }

    /**
     * Renumbers positions, then passes every entry through copyTo and posts only those copies. The
     * changed tile's copy is the same object in the list and in changedVideoInfo, so observers can
     * find it by reference; a changed tile that is not in the list is still copied and sent on its
     * own.
     */
    private synchronized void notifyVideoMessage(VideoNotifyType messageType, VideoInfo changedVideoInfo, List<VideoInfo> videoInfos) {
        Logger.debug("VideoController", "notify from model :" + messageType);
        verifyPosition();
        List<VideoInfo> videoInfoList = new ArrayList<>();
        VideoInfo changedInfoClone = null;
        if (changedVideoInfo != null) {
            changedInfoClone = changedVideoInfo.copyTo();
        }
        for (VideoInfo videoInfo : videoInfos) {
            if (videoInfo == changedVideoInfo) {
                videoInfoList.add(changedInfoClone);
            } else {
                videoInfoList.add(videoInfo.copyTo());
            }
        }

        final VideoInfo finalChangedInfoClone = changedInfoClone;
        uiHandler.post(() -> notifyVideoMessageInUiThread(messageType, finalChangedInfoClone, videoInfoList));
    }

    private void notifyVideoMessageInUiThread(VideoNotifyType messageType
            , final VideoInfo finalChangedInfoClone, List<VideoInfo> videoInfoList) {
        Logger.debug("VideoController", "notify from model :" + messageType);
        VideoObserverMessage message = new VideoObserverMessage();
        message.setMessageType(messageType);
        message.setMessage(videoInfoList);
        message.setChangedVideoInfo(finalChangedInfoClone);
        if (!getMeetingModel().isAudioMeeting()) {
            // Observable.notifyObservers does nothing unless setChanged was called first. Audio
            // meetings skip the notification but still log the list.
            this.setChanged();
            notifyObservers(message);
        }

        displayMediaInfo(videoInfoList);
    }


    private void verifyPosition() {
        for (int i = 0; i < videoInfos.size(); i++) {
            VideoInfo videoInfo = videoInfos.get(i);
            videoInfo.position = i;
        }
    }

    /**
     * Stores the state under its position. On POLLING_OPEN the polled user's default channel is
     * added; any other operate value removes the entry just stored. Both paths then prune tiles
     * that are no longer polled or broadcast.
     */
    public synchronized void videoPollingNotify(VideoPollingState videoPolling) {
        videoPoll.put(videoPolling.position, videoPolling);
        if (videoPolling.operate == VideoPollingState.POLLING_OPEN) {
            BaseUser user = UserModel.getInstance().getUserById(videoPolling.currentUser);
            if (user != null) {
                addVideoById(videoPolling.currentUser, user.getDefMediaId());
            }
            isRemoveVideo();
        } else {
            videoPoll.remove(videoPolling.position);
            isRemoveVideo();
        }
    }


    /**
     * Every tile whose user is in neither videoPoll nor broadcastIds is removed, the local tile
     * included. Removal uses the user's default media id, so a tile on another channel is not
     * matched and stays.
     */
    private synchronized void isRemoveVideo() {
        Iterator<VideoInfo> iterator = videoInfos.iterator();
        ArrayList<Long> removeIds = new ArrayList<>();
        while (iterator.hasNext()) {
            boolean isCanBeRemove = true;
            VideoInfo videoInfo = null;
            Iterator<Map.Entry<Byte, VideoPollingState>> videoPolls = videoPoll.entrySet().iterator();
            videoInfo = iterator.next();
            // 在轮询列表之中则不移除
            while (videoPolls.hasNext()) {
                VideoPollingState next = videoPolls.next().getValue();
                if (next.currentUser == videoInfo.userId) {
                    isCanBeRemove = false;
                }
            }
            // 在广播列表之中也不移除
            for (long next : broadcastIds) {
                if (next == videoInfo.userId) {
                    isCanBeRemove = false;
                }
            }
            if (isCanBeRemove) {
                removeIds.add(videoInfo.userId);
            }
        }
        if (!removeIds.isEmpty()) {
            for (long userId : removeIds) {
                BaseUser user = UserModel.getInstance().getUserById(userId);
                removeVideoById(userId, user.getDefMediaId());
            }
        }
    }

    /**
     * messageId comes from a static counter that rises by one per message; every message built in
     * this file is created on the main thread inside notifyVideoMessageInUiThread.
     */
    public static class VideoObserverMessage {
        private List<VideoInfo> message;
        private VideoNotifyType messageType;
        private VideoInfo changedVideoInfo;
        private int messageId;
        private static int saveId;

        public VideoObserverMessage() {
            messageId = saveId;
            saveId = messageId + 1;
        }

        public VideoNotifyType getMessageType() {
            return messageType;
        }

        public List<VideoInfo> getMessage() {
            return message;
        }

        void setMessageType(VideoNotifyType messageType) {
            this.messageType = messageType;
        }

        void setChangedVideoInfo(VideoInfo changedVideoInfo) {
            this.changedVideoInfo = changedVideoInfo;
        }

        public VideoInfo getChangedVideoInfo() {
            return changedVideoInfo;
        }

        void setMessage(List<VideoInfo> message) {
            this.message = message;
        }

        public int getMessageId() {
            return messageId;
        }
    }

    public enum VideoNotifyType {
        VIDEO_ADD, VIDEO_REMOVE, VIDEO_CHANGE_POS, VIDEO_FULL_SCREEN,
        VIDEO_UPDATE_RECEIVE_STATE, VIDEO_OPEN_RENDER, VIDEO_LOCAL_DISABLE
    }
}
