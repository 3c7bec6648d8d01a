/*
 * Starts and stops sending this device's screen over VNC. Event 109 (refused while the
 * meeting_record preference is true) binds VncSendService; onServiceConnected asks for capture
 * permission through the binder, and onActivityResult then starts sending and broadcasts data
 * layout, or unbinds and reports the refusal. stopSendVnc is reached from the stop button, events
 * 111 and 108, onStop, the local user losing main speaker, a layout change and a virtual user's
 * VNC starting. myBinder and isConnected carry the binding between these paths, and the view must
 * be a Fragment since it is cast to one throughout.
 */
package com.drabefen.fastmeetingcloud.presenter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.contract.IShareVncSendContract;
import com.drabefen.fastmeetingcloud.model.ReceiveDataRules;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.util.MeetingUtils;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.model.BaseUser;
import com.drabefen.manager.model.CameraDeviceController;
import com.drabefen.manager.model.MeetingInfo;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.model.UserHelper;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.share.VncRecvModel;
import com.drabefen.manager.share.VncSendModel;
import com.drabefen.manager.share.VncSendService;
import com.drabefen.manager.util.AppUtils;
import com.drabefen.manager.util.ScreenDeskUtil;
import com.drabefen.manager.util.ServiceNotificationUtils;
import com.drabefen.manager.util.ShareUtil;
import com.drabefen.nativeapi.adaptor.RoomWndState;
import com.wbtech.ums.UmsAgent;

import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShareVncSendPresenterImpl implements IShareVncSendContract.IShareVncSendPresenter,
        VncRecvModel.VNCStateChangeListener {
    private IShareVncSendContract.IShareVncSendView shareVncSendView;
    /**
     * Null until onServiceConnected; startSendVnc and stopSendVnc do nothing to the service while
     * it is null.
     */
    private VncSendService.MyBinder myBinder;
    /**
     * Analytics event reported by toHome; each 109 request replaces it with the event's string
     * value.
     */
    private String successfulShareEvent = "share_menu_screen_success";
    private MainSpeakListener listener = new MainSpeakListener();
    private MeetingModelObserver meetingModelObserver = new MeetingModelObserver();
    /**
     * Result of bindService, checked by unbindService so each binding is released once.
     */
    private boolean isConnected = false;
    /**
     * Bound to the constructing thread's Looper; runs the delayed home-screen and full-screen
     * steps.
     */
    private Handler handler = new Handler();
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //转型获取服务对象
            myBinder = (VncSendService.MyBinder) service;
            //初始化共享分辨率
            myBinder.setVncSharpness(MeetingUtils.getVncShareResolution(1));
            //请求VNC发送的权限
            boolean checkPermission = myBinder.requestVnc(((Fragment) shareVncSendView).getActivity());
            // A false result means sending cannot start, so the user is told and nothing else
            // happens.
            if (!checkPermission) {
                ToastUtils.shortToast(((Fragment) shareVncSendView).getActivity(), BaseApplication.getContext().getString(R.string.hst_not_support_share));
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            myBinder.stopVnc();
            myBinder = null;
        }
    };

    public ShareVncSendPresenterImpl(IShareVncSendContract.IShareVncSendView shareVncSendView) {
        this.shareVncSendView = shareVncSendView;
        shareVncSendView.setPresenter(this);
        // Registers with the receive model so a virtual user's VNC starting can end local sending.
        VncRecvModel.getInstance().setVncStateChangeListener(this);
    }

    @Override
    public void start() {
        EventBus.getDefault().register(this);
        MeetingModel.getInstance().addObserver(meetingModelObserver);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        MeetingModel.getInstance().deleteObserver(meetingModelObserver);
        // Leaving also ends any active send.
        stopSendVnc();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // The stop button stops sending; the container click only posts event 217.
        if (id == R.id.vnc_stop_button) {
            stopSendVnc();

        } else if (id == R.id.container_ll) {
            EventBus.getDefault().post(new BaseDto(217));

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, a cancel or null data all count as a refusal.
        if (requestCode == VncSendModel.PERMISSION_CODE && resultCode == Activity.RESULT_OK && data != null) {
            //如果虚拟用户处于Vnc_Done状态，则停止接收
            VncRecvModel.getInstance().stopRecvVirtualUserVnc();

            //开启vnc发送
            startSendVnc(resultCode, data);

            //全屏模式
            broadcastFullScreenModeDelayed();

        } else {
            //取消vnc发送
            cancelSendVnc();
        }
    }

    private void broadcastFullScreenModeDelayed() {
        // The data layout goes out at once; full screen follows after 1000 ms only if the local
        // user is still main speaker and still sending.
        MeetingModel.getInstance().broadcastLayoutMode(RoomWndState.LayoutMode.LAYOUT_MODE_DATA);
        handler.postDelayed(() -> {
            if (UserModel.getInstance().getLocalUser().isMainSpeakerDone()
                    && VncSendModel.getInstance().isVnc()) { //and vnc用户在发送过程中
                MeetingModel.getInstance().broadcastFullScreenMode(RoomWndState.LayoutMode.LAYOUT_MODE_DATA,
                        MeetingModel.FullType.DATA_FULL_SCREEN);
            }

        }, 1000);
    }

    private void requestSendVnc(String eventName) {
        successfulShareEvent = eventName;
        //如果已经开启的VNC service
        if (myBinder != null && VncSendModel.getInstance().isVnc()) {
            toHome();
            //还没有开启过VNC service
        } else {
            //绑定VNC发送服务
            Intent intent = new Intent(((Fragment) shareVncSendView).getActivity(), VncSendService.class);
            isConnected = ((Fragment) shareVncSendView).getActivity().bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
        //添加listener
        UserModel.getInstance().addUserStateUpdateListener(listener);
    }

    /**
     * 停止vnc发送后调用，用于broadcast layout
     */

    private void broadcastLayoutAfterStopVnc() {
        RoomWndState roomWndState = MeetingModel.getInstance().getCurrentRoomWndState();
        //本人停止Vnc，清空fullScreen的id波数组
        roomWndState.fullArea.idSet = new byte[0];
        //更新大屏全屏模式
        MeetingModel.getInstance().updateRoomWndState(roomWndState);
        // Video layout goes back to the video mode, every other layout to the normal mode.
        if (MeetingModel.getInstance().getLayoutType() == MeetingModel.LayoutType.VIDEO_LAYOUT) {
            MeetingModel.getInstance().broadcastLayoutMode(RoomWndState.LayoutMode.LAYOUT_MODE_VIDEO);
        } else {
            MeetingModel.getInstance().broadcastLayoutMode(RoomWndState.LayoutMode.LAYOUT_MODE_NORMAL);
        }
    }

    private void unbindService() {
        // Does nothing when not bound.
        if (!isConnected) return;
        ((Fragment) shareVncSendView).getActivity().unbindService(connection);
        isConnected = false;
    }

    private void cancelSendVnc() {
        // Only acts while the fragment is attached, since unbinding uses its activity.
        if (((Fragment) shareVncSendView).getActivity() != null) {
            //解除与service的绑定
            unbindService();
            ToastUtils.shortToast(AppUtils.getAppName() + HstApplication.getContext().getString(R.string.hst_has_no_share_permission));
        }
    }

    private void startSendVnc(int resultCode, Intent data) {
        // Silently does nothing if the service has not connected yet.
        if (null == myBinder) {
            return;
        }
        myBinder.setVncSharpness(MeetingUtils.getVncShareResolution(1));
        //开启vnc发送并显示通知栏通知
        myBinder.startVnc(resultCode, data, BaseApplication.getContext().getString(R.string.hst_screen_sharing),
                ServiceNotificationUtils.buildNotify(((Fragment) shareVncSendView).getActivity(),
                        R.mipmap.icon_launcher, R.mipmap.launcher_notification,
                        AppUtils.getAppName() + HstApplication.getContext().getString(R.string.hst_share_screen_notification),
                        HstApplication.getContext().getString(R.string.hst_sharing_screen_if_stop) + AppUtils.getAppName()));
        // Order: start sending, tell the send model, disable the camera, post event 233, go home.
        VncSendModel.getInstance().notifyStartSendVnc();
        //开启vnc时禁止摄像头的使用
        CameraDeviceController.getInstance().disableCameraAffectedByVnc(true);
        EventBus.getDefault().post(new BaseDto(233));
        toHome();
    }

    /**
     * 停止vnc发送：扩展:先检查是否在vnc发送过程中
     */
    private void stopSendVnc() {
        //如果在发送Vnc,关闭vnc发送
        if (myBinder != null && VncSendModel.getInstance().isVnc()) {
            myBinder.stopVnc();
            //广播停止VNC消息
            EventBus.getDefault().post(new BaseDto(234));
            //关闭vnc时根据当前视频开关的状态决定是否可以打开摄像头
            CameraDeviceController.getInstance().disableCameraAffectedByVnc(!ReceiveDataRules.isReceiveVideoEnable());
            if (((Fragment) shareVncSendView).getActivity() != null) {
                unbindService();
            }
            broadcastLayoutAfterStopVnc();
        }
        UserModel.getInstance().removeUserStateUpdateListener(listener);
    }

    /**
     * Reports the analytics event at once, then after 1000 ms opens the home screen; a missing
     * home activity is caught and printed.
     */
    private void toHome() {
        //用于vnc发送成功的埋点
        UmsAgent.onEvent(HstApplication.getContext(), successfulShareEvent);
        handler.postDelayed(() -> {
            try {
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                shareVncSendView.startActivity(home);
            } catch (ActivityNotFoundException ex) {
                ex.printStackTrace();
            }
        }, 1000);
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(BaseDto baseDto) {
        // 109 is refused with a toast while the meeting_record preference is true; 111 always
        // stops; 108 stops only when its value is false and the app is in the foreground.
        if (baseDto.getType() == 109) {
            if (ShareUtil.getBoolean(HstApplication.getContext(), "meeting_record", false)) {
                ToastUtils.shortToast(R.string.hst_has_record);
                return;
            }
            requestSendVnc(baseDto.getStringValue());
        } else if (baseDto.getType() == 111) {
            stopSendVnc();
        } else if (baseDto.getType() == 108) {
            if (!baseDto.getBoolValue() && ReceiveDataRules.isAppForeground()) {
                stopSendVnc();
            }
        }
    }

    @Override
    public void vncStateChange(BaseUser vFUser) {
        //最先判断是否虚拟用户VNC已经开启 ,及本人是否是主讲人,且本人是vnc发送:
        BaseUser user = UserModel.getInstance().getVncVirtualUser();
        // Stops local sending when a virtual user's VNC is done while the local user is main
        // speaker and sending, and returns to the meeting activity if the desktop flag is set.
        if (user != null && user.isVncDone() && UserModel.getInstance().getLocalUser().isMainSpeakerDone()
                && VncSendModel.getInstance().isVnc()) {
            stopSendVnc();
            if (ScreenDeskUtil.isBackDesk && ((Fragment) shareVncSendView).getActivity() != null) {
                ScreenDeskUtil.returnApp(((Fragment) shareVncSendView).getActivity(),
                        "com.drabefen.fastmeetingcloud.activity.MeetingActivity");
            }
            ToastUtils.shortToast(HstApplication.getContext().getString(R.string.hst_virtual_user_vnc_started));
        }
    }

    @Override
    public void vncViewMPNotify() {

    }

    /**
     * Registered by requestSendVnc and removed by stopSendVnc; on any update, stops sending if the
     * local user is no longer main speaker.
     */
    private class MainSpeakListener extends UserHelper.UserStateUpdateListener {
        private MainSpeakListener() {
            super(64, UserHelper.UserStateUpdateListener.ThreadMode.MAIN);
        }

        @Override
        public void onUserStateUpdate(int updateType, BaseUser vFUser, BaseUser[] userList) {
            //先判断是否为本人是主讲，是否在vnc发送过程中
            if (!UserModel.getInstance().getLocalUser().isMainSpeakerDone() && VncSendModel.getInstance().isVnc()) {
                stopSendVnc();
                if (ScreenDeskUtil.isBackDesk && ((Fragment) shareVncSendView).getActivity() != null) {
                    ScreenDeskUtil.returnApp(((Fragment) shareVncSendView).getActivity(),
                            "com.drabefen.fastmeetingcloud.activity.MeetingActivity");
                }
            }
        }
    }

    /**
     * Ignores changes unless sending; the video layout stops sending with one message, any other
     * layout without screen-share data active stops it with another.
     */
    private class MeetingModelObserver implements Observer {

        @Override
        public void update(Observable o, Object arg) {
            if (!VncSendModel.getInstance().isVnc()) {
                return;
            }

            MeetingInfo meetingInfo = (MeetingInfo) arg;
            if (meetingInfo.layoutType == MeetingModel.LayoutType.VIDEO_LAYOUT) {
                ToastUtils.shortToast(HstApplication.getContext().getString(R.string.hst_share_screen_has_stopped));
                stopSendVnc();
            } else if (meetingInfo.dataActive != MeetingModel.DataActive.DATA_SHARE_SCREEN) {
                ToastUtils.shortToast(HstApplication.getContext().getString(R.string.hst_share_screen_has_stopped_dv));
                stopSendVnc();
            }
        }
    }
}
