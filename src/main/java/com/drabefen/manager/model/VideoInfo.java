/*
 * Holds one video stream's state, keyed by user id plus media id. equals and hashCode use only
 * those two keys, copyTo duplicates every field into a new or given object, and isReceiveVideo can
 * override the stored receive flag from the linked user's state.
 */
package com.drabefen.manager.model;

/**
 * 视频信息对应的bean。
 */
public class VideoInfo {

    protected long userId;

    /**
     * A user can have more than one stream; mediaId tells them apart and, together with userId, is
     * the object's identity in equals and hashCode.
     */
    protected byte mediaId = 0;

    /**
     * 视频画面的位置编号
     */
    protected int position;

    /**
     * 代表是否是本地视频
     */
    protected boolean isLocalUser;

    /**
     * 是否全屏，默认不是
     */
    protected boolean isFullScreen;

    /**
     * 代表是否有接收视频
     */
    protected boolean isReceiveVideo;

    /**
     * 对应的用户
     */
    private BaseUser videoUser;

    /**
     * 是否开启视频
     */
    private boolean isOpenVideo;


    /**
     * 设置视频所对应的用户
     * @param user 用户对象
     */
    public void setUser(BaseUser user){
        videoUser = user;
    }

    /**
     * 获取视频所对应的用户对象。
     *
     * @return 返回用户对象，如果用户对象查询不到则有可能返回null。
     */
    public BaseUser getVideoUser() {
        return videoUser;
    }

    /**
     * 对本对象进行浅拷贝。
     *
     * @return 相同属性值的视频信息对象。
     */
    public VideoInfo copyTo() {
        // Passing null makes the overload allocate a fresh VideoInfo, so this always returns a new
        // object.
        return copyTo(null);
    }


    /**
     * 将本VideoInfo的值拷贝给complete。
     *
     * @param complete 为null则自动构造一个。
     *
     * @return 相同属性值的视频信息对象。
     */
    public VideoInfo copyTo(VideoInfo complete) {
        // When a target is given, its fields are overwritten in place and that same instance is
        // returned.
        if (complete == null) {
            complete = new VideoInfo();
        }

        complete.userId = userId;
        complete.mediaId = mediaId;
        complete.position = position;
        complete.isLocalUser = isLocalUser;
        complete.isFullScreen = isFullScreen;
        complete.isReceiveVideo = isReceiveVideo;
        // Only the reference is copied, so the copy and the source share the same user object and
        // see each other's changes to it.
        complete.videoUser = videoUser;
        complete.isOpenVideo = isOpenVideo;
        return complete;
    }

    @Override
    public int hashCode() {
        // Adds the two key fields and truncates to int, e.g. userId 5 and mediaId 2 give 7.
        // mediaId is a signed byte, so a negative value lowers the sum. Objects that equals treats
        // as equal always produce the same sum.
        return (int) (userId + mediaId);
    }

    @Override
    public boolean equals(Object o) {

        if (o instanceof VideoInfo) {
            VideoInfo info = (VideoInfo)o;
            // Compares the cheap byte field first; the user id decides only when the media ids
            // match. No other field affects equality.
            if (mediaId != info.mediaId) {
                return false;
            }
            return userId == info.userId;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return "VideoInfo{" +
                "videoUser=" + (videoUser != null ? videoUser.getNickName() : "null") +
                ", userId=" + userId +
                ", mediaId=" + mediaId +
                ", position=" + position +
                ", isLocalUser=" + isLocalUser +
                ", isFullScreen=" + isFullScreen +
                ", isReceiveVideo=" + isReceiveVideo +
                '}';
    }

    // -------------------------------------------------------------------
    //      获取成员
    // -------------------------------------------------------------------

    /**
     * 获取视频对应的用户 ID。
     *
     * @return  用户 id
     */
    public long getUserId() {
        return userId;
    }

    /**
     * 获取视频的 media Id。
     *
     * @return mediaId
     */
    public byte getMediaId() {
        return mediaId;
    }

    /**
     * 获取视频画面的位置编号。
     *
     * @return position
     */
    public int getPosition() {
        return position;
    }

    /**
     * 用户是否是本人。
     *
     * @return true 代表本地用户
     */
    public boolean isLocalUser() {
        return isLocalUser;
    }

    /**
     * 是否全屏。
     *
     * @return true：全屏
     */
    public boolean isFullScreen() {
        return isFullScreen;
    }

    /**
     * 视频是否开启。
     *
     * @return true 视频开启
     */
    public boolean isOpenVideo() {
        return isOpenVideo;
    }

    /**
     * 视频是否接收
     *
     * @return true 视频已接收到
     */
    public boolean isReceiveVideo() {
        // Checks the linked user's live state before the stored flag; a null user skips straight
        // to the field.
        if (videoUser != null) {
            if (videoUser.isLocalUser()) {

                // 自己要有让别人的观看能力。
                if (videoUser.hasWatchVideo()) {

                    // 本地视频流程尚未结束时，视为已接收。
                    boolean isDioDone = videoUser.isVideoDone();

                    // For the local user who has watch-video ability and whose video is not yet
                    // done, this returns true even if isReceiveVideo is false.
                    if (!isDioDone) {
                        return true;
                    }
                }
            }
        }
        // Every other case, including a remote user or a finished local video, reports the stored
        // field unchanged.
        return isReceiveVideo;
    }



}
