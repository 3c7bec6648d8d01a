/*
 * Shows a screen that another meeting user shares, received over VNC, and decides when a loading
 * dialog covers it. VncRecvModel calls vncStateChange: a done state stores the sharer, gives the
 * view its surface, starts receiving and adds a leave listener; a none state stops receiving and
 * clears the sharer. The layout observer, the full-screen video observer and EventBus events keep
 * the boolean flags current, and isShareScreenShowing combines them. isNotify goes false when
 * receiving starts and true again in vncViewMPNotify or on stop, so the dialog only appears while
 * waiting in between. start() attaches the view and subscriptions; onStop() releases the view and
 * detaches them.
 */
package com.drabefen.fastmeetingcloud.presenter;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.EventDto.VideoScrollViewEvent;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.contract.IShareScreenContract;
import com.drabefen.fastmeetingcloud.model.ReceiveDataRules;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.view.ShareScreenView;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.model.BaseUser;
import com.drabefen.manager.model.MeetingInfo;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.model.UserHelper;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.VideoModel;
import com.drabefen.manager.share.ShareBeanManager;
import com.drabefen.manager.share.VncRecvModel;
import com.drabefen.manager.share.VncSendModel;
import com.drabefen.manager.share.VncShareBean;
import com.drabefen.nativeapi.adaptor.RoomWndState;
import com.drabefen.nativeapi.interfaces.VncViewMP;
import com.wbtech.ums.UmsAgent;

import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShareScreenPresenterImpl implements IShareScreenContract.IShareScreenPresenter,
        VncRecvModel.VNCStateChangeListener, ShareScreenView.EventCallBack {
    private IShareScreenContract.IShareScreenView shareScreenContractView;
    private VncRecvModel shareScreenModel;
    private ShareScreenView shareScreenView;
    /**
     * 是否切换到其他fragment
     */
    private boolean isSwitchFragment = false;
    /**
     * 大屏是否正处于共享屏幕
     */
    private boolean isShareScreenLayout = false;
    /**
     * 是否视频全屏
     */
    private boolean isFullVideo = false;
    /**
     * 是否弹出其他fragment
     */
    private boolean isPopFragment = false;
    /**
     * Set by event 112 and read only when a sharer reaches the none state while receiving, where
     * it blocks the event 210 post; it is reset right after.
     */
    private boolean isMainCloseAllWb = false;
    /**
     * True when no loading dialog is pending; startShareScreen sets it false, and vncViewMPNotify
     * and every stop path set it back, so isNeedShowLoadingDialog needs it false.
     */
    private boolean isNotify = true;
    /**
     * The sharer being received; non-null from a done state until a none state or that user's
     * leave, and startShareScreen reads its ID, so it must be set first.
     */
    private BaseUser baseUser = null;
    /**
     * Added to UserModel on each done state and removed on a none state or by itself when the
     * sharer leaves.
     */
    private UserLeaveListener userLeaveListener = new UserLeaveListener();
    /**
     * Kept final so the same instances are added and deleted on the shared models.
     */
    private final LayoutObserver layoutObserver = new LayoutObserver();
    private final VideoFullScreenObserver videoFullScreenObserver = new VideoFullScreenObserver();

    /**
     * The observers added here are removed in onStop() and added again in start(), so an
     * instance stays registered with MeetingModel and VideoModel only while started.
     */
    public ShareScreenPresenterImpl(IShareScreenContract.IShareScreenView shareScreenView) {
        this.shareScreenContractView = shareScreenView;
        this.shareScreenContractView.setPresenter(this);
        shareScreenModel = VncRecvModel.getInstance();
        this.shareScreenView = new ShareScreenView(HstApplication.getContext());
        shareScreenModel.setVncStateChangeListener(this);
        // Gives the singleton model the current video-receive rule before any sharing starts.
        shareScreenModel.setVideoEnable(ReceiveDataRules.isReceiveVideoEnable());
        MeetingModel.getInstance().addObserver(layoutObserver);
        VideoModel.getInstance().addObserver(videoFullScreenObserver);
    }

    @Override
    public void start() {
        // Attaches the view as the model's surface before a state change can start receiving.
        shareScreenModel.setSurfaceView(shareScreenView);
        shareScreenView.setEventCallBack(this);
        EventBus.getDefault().register(this);
        MeetingModel.getInstance().addObserver(layoutObserver);
        VideoModel.getInstance().addObserver(videoFullScreenObserver);
    }

    @Override
    public void onStop() {
        shareScreenView.release();
        EventBus.getDefault().unregister(this);
        MeetingModel.getInstance().deleteObserver(layoutObserver);
        VideoModel.getInstance().deleteObserver(videoFullScreenObserver);
    }

    @Override
    public void vncStateChange(final BaseUser vFUser) {
        // The done and none checks are separate ifs, so a user in neither state changes nothing.
        if (vFUser.isVncDone()) {
            this.baseUser = vFUser;
            // The surface reaches the view before receiving starts so incoming frames have a
            // target.
            shareScreenContractView.setSurfaceView(shareScreenModel.getSurfaceView());
            startShareScreen();
            UserModel.getInstance().addUserStateUpdateListener(userLeaveListener);

            // Analytics tells the two cases apart: no virtual user or one whose VNC is not done
            // counts as screen sharing, otherwise as casting.
            BaseUser user = UserModel.getInstance().getVncVirtualUser();
            if (user == null || !user.isVncDone()) {
                UmsAgent.onEvent(HstApplication.getContext(), "Receive_sharing_screen");
            } else {
                UmsAgent.onEvent(HstApplication.getContext(), "Receive_casting_screen");

            }
        }
        if (vFUser.isVncNone()) {
            this.baseUser = null;
            shareScreenContractView.dismissLoadingDialog();
            // Only a running receive is stopped; isNotify and the listener are reset in both
            // cases.
            if (shareScreenModel.isStartShareScreen()) {
                shareScreenModel.stopRecvShareScreen();
                // Event 210 is posted when the big screen was showing the share or no share beans
                // remain, unless event 112 came first or this device is sending its own screen.
                if ((isShareScreenLayout || ShareBeanManager.isEmpty())
                        && !isMainCloseAllWb && !VncSendModel.getInstance().isVnc()) {
                    EventBus.getDefault().post(new BaseDto(210));
                }
                isMainCloseAllWb = false;
            }
            isNotify = true;
            UserModel.getInstance().removeUserStateUpdateListener(userLeaveListener);
        }
    }

    @Override
    public void vncViewMPNotify() {
        shareScreenContractView.dismissLoadingDialog();
        isNotify = true;
    }

    @Override
    public void onClick() {
        EventBus.getDefault().post(new BaseDto(217));
    }

    private void startShareScreen() {
        String screenSharingTxt = BaseApplication.getContext().getString(R.string.hst_screen_sharing);
        // Needs baseUser to be non-null; both callers ensure this.
        shareScreenModel.startRecvShareScreen(baseUser.getUserID(), screenSharingTxt);
        if (isShareScreenLayout) {
            shareScreenModel.setShareScreenIsShowing();
        }
        // Cleared before the dialog check below, since isNeedShowLoadingDialog requires it false.
        isNotify = false;
        //dataType == ShareScreen的时候才显示对话框
        RoomWndState.DataType dataType = ShareBeanManager.getActiveType();
        // The dialog is shown only for the app-share data type and only while the share is
        // visible.
        if (dataType == RoomWndState.DataType.DATA_TYPE_APPSHARE
                && isNeedShowLoadingDialog()) {
            shareScreenContractView.showLoadingDialog();
        }
    }

    /**
     * 根据视频接收开关开始或停止接收屏幕共享
     */
    private void startOrStopShareScreenByVideoEnableState() {
        // Reads the rule on each call and pushes it to the model before deciding anything.
        boolean isVideoEnable = ReceiveDataRules.isReceiveVideoEnable();
        shareScreenModel.setVideoEnable(isVideoEnable);
        if (isVideoEnable) {
            // With no sharer there is nothing to start; the model already holds the new flag.
            if (baseUser == null) {
                return;
            }
            if (!shareScreenModel.isStartShareScreen()) {
                startShareScreen();
            } else if (isShareScreenLayout) {
                shareScreenModel.setShareScreenIsShowing();
                if (!isNotify && !isPopFragment) {
                    shareScreenContractView.showLoadingDialog();
                }
            }
        } else {
            if (shareScreenModel.isStartShareScreen()) {
                shareScreenModel.stopRecvShareScreen();
                //stop receiving shareScreen,show default background
                new Handler().postDelayed(() -> shareScreenView.setDefaultBackgroundIfVideoDisable(), 200);
                // No frames are expected after stopping, so nothing may keep waiting for
                // vncViewMPNotify.
                isNotify = true;
            }
        }
    }

    /**
     * True only for the cultivate or standard layout with screen-share data active, no local VNC
     * sending and no full-screen video; for example, the standard layout with screen-share data
     * while this device sends gives false.
     */
    private boolean isShareScreenLayout(MeetingModel.LayoutType layoutType, MeetingModel.DataActive dataActive) {
        return (layoutType == MeetingModel.LayoutType.CULTIVATE_LAYOUT
                || layoutType == MeetingModel.LayoutType.STANDARD_LAYOUT)
                && dataActive == MeetingModel.DataActive.DATA_SHARE_SCREEN
                && !VncSendModel.getInstance().isVnc()   //不在vnc发送
                && !isFullVideo;  //没有视频全屏
    }

    /**
     * Reacts to MeetingModel changes, expecting a MeetingInfo payload; switching away only
     * dismisses the dialog and does not stop receiving.
     */
    class LayoutObserver implements Observer {

        @Override
        public void update(Observable observable, Object o) {
            MeetingInfo meetingInfo = (MeetingInfo) o;
            if (isShareScreenLayout(meetingInfo.layoutType, meetingInfo.dataActive)) {
                isShareScreenLayout = true;
                shareScreenModel.setShareScreenIsShowing();
                if (isNeedShowLoadingDialog()) {
                    shareScreenContractView.showLoadingDialog();
                }
            } else {
                isShareScreenLayout = false;
                shareScreenContractView.dismissLoadingDialog();
            }
        }
    }

    /**
     * Any message other than a video entering full screen clears isFullVideo and recomputes the
     * layout flag from MeetingModel, but does not mark the share as showing or show the dialog.
     */
    class VideoFullScreenObserver implements Observer {

        @Override
        public void update(Observable observable, Object o) {
            VideoModel.VideoObserverMessage videoObserverMessage = (VideoModel.VideoObserverMessage) o;
            if (videoObserverMessage.getMessageType() == VideoModel.VideoNotifyType.VIDEO_FULL_SCREEN
                    && videoObserverMessage.getChangedVideoInfo().isFullScreen()) {
                isFullVideo = true;
                isShareScreenLayout = false;
                shareScreenContractView.dismissLoadingDialog();
            } else {
                isFullVideo = false;
                MeetingModel model = MeetingModel.getInstance();
                isShareScreenLayout = isShareScreenLayout(model.getLayoutType(), model.getMeetingDataActive());
            }
        }
    }

    @Subscribe
    public void onEventMainThread(final BaseDto event) {
        // 105 and 202 clear and set the fragment-switch flag and show or hide the surface; 206 to
        // 208 and 215 set and clear the popup flag; 104 rebinds the view; 108 reapplies the video
        // rule; 107 toggles the obstacle; 112 sets the close-all flag.
        switch (event.getType()) {
            case 105:
                isSwitchFragment = false;
                if (isShareScreenLayout) {
                    shareScreenContractView.setSurfaceViewVisibility(View.VISIBLE);
                }
                break;
            case 206:
            case 207:
            case 208:
                isPopFragment = true;
                break;
            case 215:
                isPopFragment = false;
                if (isNeedShowLoadingDialog()) {
                    shareScreenContractView.showLoadingDialog();
                }
                break;
            case 202:
                isSwitchFragment = true;
                shareScreenContractView.setSurfaceViewVisibility(View.GONE);
                break;
            case 104:
                // Rebinds the VncViewMP singleton to this view only while the share is visible and
                // receiving.
                if (isShareScreenShowing() && shareScreenModel.isStartShareScreen()) {
                    if (shareScreenView != null) {
                        VncViewMP.getInstance().setView(shareScreenView);
                    }
                }
                break;
            case 108:
                //视频开关相关
                startOrStopShareScreenByVideoEnableState();
                break;
            case 107:
                // The event must be a VideoScrollViewEvent; zero hides the obstacle, any other
                // value shows it.
                int intValue = ((VideoScrollViewEvent) event).getIntValue();
                if (intValue == 0) {
                    shareScreenContractView.setObstacleNeedShow(false);
                } else {
                    shareScreenContractView.setObstacleNeedShow(true);
                }
                break;
            case 112:
                isMainCloseAllWb = true;
                break;
        }
    }

    /**
     * True only while the share is visible and no vncViewMPNotify has arrived since receiving
     * started.
     */
    private boolean isNeedShowLoadingDialog() {
        return isShareScreenShowing() && !isNotify;
    }

    private boolean isShareScreenShowing() {
        // All five conditions must hold; for example, an open popup (events 206 to 208) hides the
        // share until event 215, even in the share layout.
        return isShareScreenLayout && !isPopFragment &&
                baseUser != null && ReceiveDataRules.isReceiveVideoEnable() && !isSwitchFragment;
    }

    @Override
    public void onPause() {
        // Only dismisses; the dialog returns only on a later layout change or event 215 or 108.
        shareScreenContractView.dismissLoadingDialog();
    }

    @Override
    public void onScreenClick() {
        EventBus.getDefault().post(new BaseDto(217));
    }

    @Override
    public void onResume() {

    }

    /**
     * Watches user updates for the current sharer and tears down receiving when that user's update
     * arrives.
     */
    private class UserLeaveListener extends UserHelper.UserStateUpdateListener {

        private UserLeaveListener() {
            super(4, UserHelper.UserStateUpdateListener.ThreadMode.POSTING);
        }

        @Override
        public void onUserStateUpdate(int updateType, BaseUser vFUser, BaseUser[] userList) {
            if (null != baseUser && null != vFUser && baseUser.getUserID() == vFUser.getUserID()) {
                // Updates posted from other threads are dropped, not moved to the main thread.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    return;
                }
                VncShareBean vncShareBean = ShareBeanManager.getVncRecvBean();
                // Nothing is done without a receive bean or while this device sends its own
                // screen.
                if (vncShareBean == null || VncSendModel.getInstance().isVnc()) {
                    return;
                }
                ShareBeanManager.removeVncRecvBean();
                baseUser = null;
                shareScreenContractView.dismissLoadingDialog();
                shareScreenModel.stopRecvShareScreen();
                isNotify = true;
                // Unlike the none-state path, event 210 is posted here only when other beans
                // remain and the removed bean was shown.
                if (!ShareBeanManager.isEmpty() && vncShareBean.isShow()) {
                    EventBus.getDefault().post(new BaseDto(210));
                }
                // The listener removes itself, so one sharer's updates are handled at most once.
                UserModel.getInstance().removeUserStateUpdateListener(userLeaveListener);
            }
        }
    }
}
