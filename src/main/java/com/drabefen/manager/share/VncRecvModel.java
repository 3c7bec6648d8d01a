/*
 * Keeps the receiving side of a remote user's screen share. updateVncState reacts to a user's
 * share-state change: it creates or removes the receive bean in ShareBeanManager and starts or
 * stops that bean's audio stream. startRecvShareScreen and stopRecvShareScreen drive the VncViewMP
 * video onto one shared SurfaceView. Listeners added through setVncStateChangeListener hear about
 * state changes and native view notices on the main thread, either inline or through the
 * main-looper handler, while Observable observers are told when the virtual user's share starts or
 * ends. One lazily created instance holds all this state until releaseObj drops it.
 */
package com.drabefen.manager.share;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceView;

import com.drabefen.manager.R;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.model.BaseUser;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.util.UiHelper;
import com.drabefen.nativeapi.adaptor.RoomWndState;
import com.drabefen.nativeapi.interfaces.AudioDevice;
import com.drabefen.nativeapi.interfaces.MeetingRoomConfState;
import com.drabefen.nativeapi.interfaces.MultiAvmp;
import com.drabefen.nativeapi.interfaces.VncViewMP;
import com.drabefen.nativeapi.interfaces.VncViewMPNotify;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * Implements VncViewMPNotify so it can pass itself to startVncMP and receive the native view
 * callbacks in onVncViewMPNotify.
 */
public class VncRecvModel extends Observable implements VncViewMPNotify {

    /**
     * Created by getInstance with the application context and set back to null by releaseObj.
     */
    private static VncRecvModel instance;
    /**
     * whether or not start share screen
     */
    private volatile boolean isStartShareScreen = false;
    /**
     * Rendering target handed to startVncMP; setSurfaceView replaces it and onDestroy nulls it,
     * after which startRecvShareScreen passes null until a new one is set.
     */
    private SurfaceView surfaceView = null;

    /*会议室的状态*/
    private MeetingRoomConfState meetingRoomConfState;

    /**
     * Only getInstance calls this; it builds a fresh SurfaceView from the given context and an
     * empty listener list.
     */
    private VncRecvModel(Context context) {
        // 初始化变量
        surfaceView = new SurfaceView(context);
        vncStateChangeListenerList = new ArrayList<>();
    }

    /**
     * Null only after releaseObj, which is why every dispatch path checks it before iterating.
     */
    private List<VNCStateChangeListener> vncStateChangeListenerList = null;

    /**
     * Delivers the user to each listener on the UI thread: inline when already there, otherwise as
     * a VNCSTATECHANGE message carrying the user in obj, which the handler unpacks.
     */
    private void vncStateChange(BaseUser user) {

        if (vncStateChangeListenerList == null) {
            return;
        }
        if (UiHelper.isUiThread()) {
            for (VNCStateChangeListener listener : vncStateChangeListenerList) {
                listener.vncStateChange(user);
            }
        } else {
            Message message = new Message();
            message.obj = user;
            message.what = VNCStateChangeListener.VNCSTATECHANGE;
            handler.sendMessage(message);
        }
    }

    /**
     * Same routing as vncStateChange but with no payload; Message.obtain takes a pooled message
     * already targeted at the handler.
     */
    private void vncViewMPNotify() {
        if (vncStateChangeListenerList == null) {
            return;
        }
        if (UiHelper.isUiThread()) {
            for (VNCStateChangeListener listener : vncStateChangeListenerList) {
                listener.vncViewMPNotify();
            }
        } else {
            handler.sendMessage(Message.obtain(handler, VNCStateChangeListener.VNCVIEWMPNOTYFI));
        }
    }

    /**
     * The two codes double as Message.what values so the handler can tell which callback to run.
     */
    public interface VNCStateChangeListener {
        int VNCSTATECHANGE = 1;
        int VNCVIEWMPNOTYFI = 2;

        void vncStateChange(BaseUser user);

        void vncViewMPNotify();
    }

    /**
     * 是否显示视频数据，配置为 false 时，不显示画面，只听声音
     */
    private boolean isVideoEnable = true;

    /**
     * After releaseObj the next call builds a new model with a new SurfaceView and an empty
     * listener list.
     */
    public static VncRecvModel getInstance() {
        if (instance == null) {
            instance = new VncRecvModel(BaseApplication.getContext());
        }

        return instance;
    }

    public void setMeetingRoomConfState(MeetingRoomConfState meetingRoomConfState) {
        this.meetingRoomConfState = meetingRoomConfState;
    }

    /**
     * No duplicate check, so a listener added twice hears each event twice; after releaseObj the
     * call is ignored.
     */
    public void setVncStateChangeListener(VNCStateChangeListener vncStateChangeListener) {
        if (this.vncStateChangeListenerList == null) {
            return;
        }
        vncStateChangeListenerList.add(vncStateChangeListener);
    }

    /**
     * Bound to the main looper so queued notices run on the UI thread; the list is checked again
     * because releaseObj may have nulled it between posting and handling.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (vncStateChangeListenerList == null) {
                return;
            }
            switch (msg.what) {
                case VNCStateChangeListener.VNCSTATECHANGE:
                    for (VNCStateChangeListener listener : vncStateChangeListenerList) {
                        listener.vncStateChange((BaseUser) msg.obj);
                    }
                    break;
                case VNCStateChangeListener.VNCVIEWMPNOTYFI:
                    for (VNCStateChangeListener listener : vncStateChangeListenerList) {
                        listener.vncViewMPNotify();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 根据 BaseUser 信息的变化，修改投屏标记的状态，以便及时启动，停止投屏,
     * <p>
     * 每次投屏状态发生变化，都需要调用此方法进行状态修改，以便开启投屏
     *
     * @param user 投屏状态发生变化的用户
     */
    public void updateVncState(BaseUser user) {

        // Only remote users are handled; a null or local user returns without notifying listeners.
        if (user == null || user.isLocalUser()) {
            return;
        }

        // 已在接收其他用户的投屏时，不处理当前用户
        BaseUser existVncUser = UserModel.getInstance().getVncVirtualUser();
        VncShareBean vncRecvBean = ShareBeanManager.getVncRecvBean();

        // Only one remote share is received at a time: with a bean held for user 7, an update for
        // user 9 returns at once.
        if (vncRecvBean != null && vncRecvBean.userId != user.getUserID()) {
            return;
        }
        // When the virtual user is sharing while the local user is main speaker and is also
        // sending, the app is brought forward and the local send bean with id 2 is dropped.
        if(existVncUser !=null && existVncUser.isVncDone()){
            BaseUser localUser = UserModel.getInstance().getLocalUser();
            if (localUser != null && localUser.isMainSpeakerDone()) {
                if(VncSendModel.getInstance().isVnc()){
                    BaseApplication.setTopApp();
                    ShareBeanManager.remove(2L);   // 重置演讲者前台Activity
                }
            }
        }

        // A user in the done state gets a receive bean and audio; any other state tears down audio
        // and the bean.
        if (user.isVncDone()) {
            vncRecvBean = ShareBeanManager.getVncRecvBean();
            // 没有接收投屏的 bean 时新建并加入
            if (vncRecvBean == null) {
                String title = BaseApplication.getContext().getString(R.string.hst_screen_sharing);
                // The bean id depends on the virtual user: id 1 is added and then shown with a
                // normal layout broadcast, otherwise id 3 is added without being shown.
                if (existVncUser != null && existVncUser.isVncDone()) {
                    vncRecvBean = new VncShareBean(1, user.getUserID(), title);
                    ShareBeanManager.add(vncRecvBean);
                    // Posted to the main looper, so even on the UI thread the observer notice,
                    // show and layout broadcast run after this method returns.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        notifyVirtualUserVncStateChanged();
                        ShareBeanManager.setShowById(1L);
                        MeetingModel.getInstance().broadcastLayoutMode(RoomWndState.LayoutMode.LAYOUT_MODE_NORMAL);
                    });
                } else {
                    // 用来back主页时，用来播放声音
                    vncRecvBean = new VncShareBean(3, user.getUserID(), title);
                    ShareBeanManager.add(vncRecvBean);
                }
            }

            // 开始接收音频
            if (user.getVncAudioId() != -1) {
                // Audio starts only for an id other than -1 and 0 while the bean has no stream
                // open; startVncAudio repeats these checks.
                if (user.getVncAudioId() != 0 && !vncRecvBean.isOpeningAudio) {
                    startVncAudio(user.getUserID(), user.getVncAudioId());
                }
            }
        } else {
            // stopVncAudio must run before removeVncRecvBean, because it finds the stream to stop
            // through the bean.
            stopVncAudio();
            ShareBeanManager.removeVncRecvBean();
            if (existVncUser != null && existVncUser.isVncNone()) {
                new Handler(Looper.getMainLooper()).post(() -> notifyVirtualUserVncStateChanged());
            }
        }
        // Listeners hear of every remote change that got past the other-user check, both starts
        // and stops.
        vncStateChange(user);

    }

    /**
     * 停止接收虚拟用户发起屏幕共享，
     * 此方式会通知到服务器，结束屏幕共享
     */
    public void stopRecvVirtualUserVnc() {
        // Only writes state 0 for the virtual user through VncSendModel; the receive bean, audio
        // and video are not touched here.
        BaseUser existVncUser = UserModel.getInstance().getVncVirtualUser();

        if (existVncUser != null && existVncUser.isVncDone()) {
            // 需要修改本地的 VncState，以便除主演者外的普通用户，可以演讲
            VncSendModel.getInstance().setUserVNCState(existVncUser.getUserID(),
                    (byte) 0);
        }
    }

    /**
     * 虚拟用户是否存在屏幕共享
     *
     * @return true：存在，false：不存在
     */
    public boolean isVirtualUserVncDone() {
        BaseUser existVncUser = UserModel.getInstance().getVncVirtualUser();

        return existVncUser != null && existVncUser.isVncDone();
    }

    /**
     * 发送提醒事件
     */
    private void notifyVirtualUserVncStateChanged() {
        // setChanged must come first; without it notifyObservers does nothing.
        setChanged();
        notifyObservers(null);
    }

    /**
     * 开始接收共享桌面数据
     *
     * @param userId 用户 ID
     */
    public void startRecvShareScreen(long userId, String title) {
        // Without a receive bean nothing starts and the title is not stored; with video disabled
        // the title is still set but isStartShareScreen stays false.
        VncShareBean vncRecvBean = ShareBeanManager.getVncRecvBean();
        if (vncRecvBean == null) {
            return;
        }
        vncRecvBean.setTitle(title);

        if (!isVideoEnable) {
            return;
        }

        // 开始投屏
        VncViewMP.getInstance().startVncMP(userId, surfaceView, this);

        isStartShareScreen = true;
    }

    /**
     * 开始接收共享桌面音频数据
     *
     * @param userId    用户 ID
     * @param audioId   音频 ID
     */
    public void startVncAudio(long userId, byte audioId) {
        // The local user must exist, since its id is read without a null check.
        if (userId == UserModel.getInstance().getLocalUser().getUserID()) {
            return;
        }
        VncShareBean vncRecvBean = ShareBeanManager.getVncRecvBean();
        if (vncRecvBean == null) {
            return;
        }
        // The id is stored even when no stream opens, so stopVncAudio later sees the latest value.
        vncRecvBean.audioId = audioId;

        if (!vncRecvBean.isOpeningAudio && vncRecvBean.audioId != -1
                && vncRecvBean.audioId != 0) {
            // 注册混音源，得到混音源 id
            int mixIdvncS = AudioDevice.getInstance().addSource();
            // 按数据类型和音频 Id 开启桌面共享音频接收
            MultiAvmp.getInstance().startRecvMedia(userId, (byte) 1,
                    audioId, mixIdvncS);

            vncRecvBean.isOpeningAudio = true;
        }
    }

    /**
     * 停止接收共享桌面音频数据
     */
    public void stopVncAudio() {
        VncShareBean vncRecvBean = ShareBeanManager.getVncRecvBean();
        if (vncRecvBean == null) {
            return;
        }

        // Only a stream this model opened is stopped; resetting audioId to 0 makes a repeat call
        // do nothing.
        if (vncRecvBean.isOpeningAudio && vncRecvBean.audioId != -1
                && vncRecvBean.audioId != 0) {
            MultiAvmp.getInstance().stopRecvMedia(vncRecvBean.userId, (byte) 1, vncRecvBean.audioId);
            vncRecvBean.isOpeningAudio = false;
            vncRecvBean.audioId = 0;
        }
    }

    /**
     * 停止接收共享桌面数据
     */
    public void stopRecvShareScreen() {
        // 停止投屏
        VncViewMP.getInstance().stopVncViewMP();

        // Cleared whether or not video was started, so isStartShareScreen reads false after any
        // stop.
        isStartShareScreen = false;
    }


    public void setShareScreenIsShowing() {
        ShareBeanManager.setVncRecvShow();
    }

    /**
     * 设置是否显示视频数据
     */
    public void setVideoEnable(boolean videoEnable) {
        isVideoEnable = videoEnable;
    }

    public void userVncState(long userID, byte vncState) {
        // setMeetingRoomConfState must have been called first; the field is used without a null
        // check.
        meetingRoomConfState.userVNCState(userID, vncState);
    }

    public boolean isStartShareScreen() {
        return isStartShareScreen;
    }

    @Override
    public void onVncViewMPNotify(long param1, long param2) {
        // Both native arguments are dropped; listeners only learn that an event happened, on the
        // UI thread.
        vncViewMPNotify();
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public void onDestroy() {
        surfaceView = null;
    }


    /**
     * Listeners are cleared and the list nulled before the instance is dropped, so handler
     * messages still queued find null and return.
     */
    public static void releaseObj() {
        if (instance != null) {
            instance.deleteObservers();
            instance.vncStateChangeListenerList.clear();
            instance.vncStateChangeListenerList = null;
            instance = null;
        }
    }
}
