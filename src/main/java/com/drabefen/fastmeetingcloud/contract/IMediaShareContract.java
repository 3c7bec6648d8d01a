/*
 * Declares the view and presenter pair for a media share. The view shows or hides the surface, a
 * loading dialog, an audio mode, a pause state and an obstacle overlay. The presenter takes clicks
 * and loading-finished signals.
 */
package com.drabefen.fastmeetingcloud.contract;

import com.drabefen.fastmeetingcloud.base.IBasePresenter;
import com.drabefen.fastmeetingcloud.base.IBaseView;
import com.drabefen.manager.share.MediaShareView;

public class IMediaShareContract {
    public interface IMediaShareView extends IBaseView<IMediaSharePresenter> {
        /**
         * Takes an Android visibility constant such as View.VISIBLE or View.GONE, not a boolean.
         */
        void setSurfaceViewVisible(int visibility);

        MediaShareView getSurfaceView();

        void showLoadingDialog();

        void dismissLoadingDialog();

        void setIsAudio(boolean isAudio);

        void setPauseState(boolean isPause);

        void setObstacleNeedShow(boolean isObstacleNeedShow);
    }

    public interface IMediaSharePresenter extends IBasePresenter {
        void onClick();

        /**
         * The user is named by two longs, a room id and a site id, not by a user object.
         */
        void notifyLoadingFinishByUserID(long localRoomID, long userSiteId);
    }
}
