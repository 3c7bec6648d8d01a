/*
 * Receives render notifications through VideoRenderNotify and forwards the loading ID and user ID
 * to one target, chosen by the type given at construction. TYPE_MEDIA_SHARE goes to the
 * media-share presenter and TYPE_VIDEO_SCREEN_VIEW goes to the screen view, and each target must
 * first be set through its setter. A missing target, or any other type such as
 * TYPE_SWITCH_MEDIA_SHARE, drops the notification.
 */
package com.drabefen.fastmeetingcloud.notify;

import com.drabefen.fastmeetingcloud.contract.IMediaShareContract;
import com.drabefen.fastmeetingcloud.view.VideoScreenView;
import com.drabefen.nativeapi.interfaces.VideoRenderNotify;

public class RenderNotify implements VideoRenderNotify {
    public static final int TYPE_VIDEO_SCREEN_VIEW = 1;
    public static final int TYPE_MEDIA_SHARE = 2;
    public static final int TYPE_SWITCH_MEDIA_SHARE = 3;
 
    /**
     * Fixed after construction; the no-argument constructor picks TYPE_VIDEO_SCREEN_VIEW.
     */
    int type = TYPE_VIDEO_SCREEN_VIEW;
    VideoScreenView videoScreenView = null;
    IMediaShareContract.IMediaSharePresenter mediaSharePresenter = null;

    public RenderNotify(int type) {
        this.type = type;
    }

    public RenderNotify() {
        this(TYPE_VIDEO_SCREEN_VIEW);
    }

    @Override
    public void onVideoRenderNotify(long loadingID, long userId) {
        switch (type) {
            case TYPE_MEDIA_SHARE:
                if (mediaSharePresenter != null) {
                    mediaSharePresenter.notifyLoadingFinishByUserID(loadingID, userId);
                }
                break;
            case TYPE_VIDEO_SCREEN_VIEW:
                if (videoScreenView != null) {
                    videoScreenView.notifyLoadingFinishByUserID(loadingID, userId);
                }
                break;
            default:
                break;
        }
    }

    public void setVideoScreenView(VideoScreenView videoScreenView) {
        this.videoScreenView = videoScreenView;
    }

    public void setMediaSharePresenter(IMediaShareContract.IMediaSharePresenter mediaSharePresenter) {
        this.mediaSharePresenter = mediaSharePresenter;
    }
}
