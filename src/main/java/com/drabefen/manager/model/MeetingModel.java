/*
 * Keeps one shared meeting model that turns the conference window state (RoomWndState) into
 * MeetingInfo: product type, layout, active data type, full-screen mode and video split count. It
 * also sends local layout changes back to the conference. Each synchronized broadcast method edits
 * the shared roomWndState and sends it through meetingRoomConfState only when the local user is
 * the finished main speaker. It then calls updateLayoutType, which derives MeetingInfo and posts a
 * copy to Observable observers on the main thread. Session and room events come in through the
 * package-private notify methods and are posted to listeners on the main looper.
 * setMeetingRoomConfState must run before any method that talks to the conference.
 */
package com.drabefen.manager.model;

import android.os.Handler;
import android.os.Looper;

import com.drabefen.log.Logger;
import com.drabefen.manager.config.DevicePlatform;
import com.drabefen.manager.share.BaseShareBean;
import com.drabefen.manager.share.DocManager;
import com.drabefen.manager.share.ShareBeanManager;
import com.drabefen.manager.share.WhiteBoardModel;
import com.drabefen.manager.util.EnumUtils;
import com.drabefen.manager.util.UiHelper;
import com.drabefen.nativeapi.adaptor.ClientConfig;
import com.drabefen.nativeapi.adaptor.RoomInfo;
import com.drabefen.nativeapi.adaptor.RoomWndState;
import com.drabefen.nativeapi.interfaces.ConfConfig;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;
import com.drabefen.nativeapi.interfaces.MeetingRoomConfState;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Extends Observable so UI code can follow layout changes; the only notifyObservers call passes a
 * clone of meetingInfo, not the live field.
 */
public class MeetingModel extends Observable {
    /**
     * 默认视频分屏数
     */
    public static final int VIDEO_DEFAULT = 4;
    /**
     * Created lazily by getInstance and set back to null by releaseObj, after which the next
     * getInstance builds a fresh model and rereads the client configuration.
     */
    private static MeetingModel instance = null;
    private static final String TAG = "MeetingModel";
    private static final byte VIDEO_IN_DATA = 3;
    /**
     * 会议的组合布局界面
     */
    private static final int LAYOUT_MODE_NORMAL = 1;
    /**
     * 会议的专注布局界面
     */
    private static final int LAYOUT_MODE_DATA = 2;
    /**
     * 会议的视频画面全屏界面
     */
    private static final int LAYOUT_MODE_VIDEO = 3;
    /**
     * 会议的数据区全屏界面
     */
    private static final int LAYOUT_MODE_DATAFULL = 4;
    private boolean videoDisable = true;
    /**
     * 当前会议的布局信息
     */
    private MeetingInfo meetingInfo;
    /**
     * 保存当前的会议状态信息
     */
    private RoomWndState roomWndState;

    /**
     * Channel for outgoing window state, kicks, room closing and roll-call acks; it is assigned by
     * setMeetingRoomConfState and must be set before those calls, since only quitRoom checks it
     * for null.
     */
    private MeetingRoomConfState meetingRoomConfState;
    private VideoModel videoModel;
    /**
     * Copy-on-write lets listeners be added or removed while a notify loop is iterating, without a
     * ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<IConnectStateListener> connectListeners = new CopyOnWriteArrayList<>();

    /**
     * Starts as RECONNECTED and is overwritten by each notifySessionStateChanged before that call
     * posts to its listeners.
     */
    private SessionState connectState = SessionState.RECONNECTED;

    private LayoutType defaultLayout;

    private IQuickRollCallListener quickRollCallListener;
    private IVoiceMotivationListener voiceMotivationListener;
    private IInitMeetingListener initMeetingListener;

    /**
     * Ascending split counts; getVideoRelayID depends on this order because it stops at the first
     * entry that is not smaller than the requested count.
     */
    private byte[] screenNum = new byte[]{1, 2, 4, 6, 9, 12, 16, 25, 36, 49, 64};

    private boolean isEnableSaveWb;
    private SaveWhiteBoardListener saveWhiteBoardListener;


    /**
     * Order matters: meetingInfo must exist before initRoomInfo fills it, and initProductType must
     * set productType before initMeetingInfo switches on it to pick the starting layout.
     */
    private MeetingModel() {
        videoModel = VideoModel.getInstance();
        roomWndState = new RoomWndState();
        meetingInfo = new MeetingInfo();
        initRoomInfo();
        initRoomState();
        initProductType();

        initMeetingInfo(DevicePlatform.isTVDevice() ? DeviceType.Android_tv : DeviceType.Android_mobile);
    }

    /**
     * Returns the shared model, constructing it on first use; construction reads the room info,
     * the client config and share state, so it must not run before those are available.
     */
    public static MeetingModel getInstance() {
        if (instance == null) {
            instance = new MeetingModel();
        }
        return instance;
    }

    /**
     * Builds an empty starting state: tab area id 1, split area id 2, and a four-way split. The
     * empty arrays let the length checks in updateLayoutType and printRoomWndState run before any
     * server state arrives.
     */
    private void initRoomState() {
        roomWndState.screenID = 0;

        roomWndState.fullArea = new RoomWndState.FullArea();
        roomWndState.fullArea.idSet = new byte[]{};
        roomWndState.fullDataBlock = new RoomWndState.DataBlock();

        roomWndState.splitArea = new RoomWndState.AreaData();
        roomWndState.splitArea.dataBlockList = new RoomWndState.DataBlock[]{};
        roomWndState.splitArea.id = 2;
        roomWndState.splitArea.style = RoomWndState.AreaLayoutStyle.AREA_LAYOUT_STYLE_SPLIT.getValue();
        roomWndState.splitArea.userData = RoomWndState.SplitStyle.SPLIT_STYLE_4.getValue();

        roomWndState.tabArea = new RoomWndState.AreaData();
        roomWndState.tabArea.dataBlockList = new RoomWndState.DataBlock[]{};
        roomWndState.tabArea.id = 1;
        roomWndState.tabArea.style = RoomWndState.AreaLayoutStyle.AREA_LAYOUT_STYLE_TABLE.getValue();
    }

    /**
     * Takes the room name and id from the current room info and starts with VIDEO_DEFAULT (4)
     * video panes.
     */
    private void initRoomInfo() {
        setRoomNameAndIdIfNull();
        meetingInfo.videoNumber = (byte) VIDEO_DEFAULT;
    }

    /**
     * Video disabled gives an audio-only product. With video enabled, initWndMode 2 gives the
     * cultivate product and any other mode the normal one. A null config or inner config leaves
     * productType as MeetingInfo created it.
     */
    private void initProductType() {
        ClientConfig clientConfig = ConfConfig.getInstance().readClientConfig();
        if (clientConfig != null && clientConfig.config != null) {
            if (clientConfig.config.enableVideo == 1) {
                if (clientConfig.initWndMode == 2) {
                    meetingInfo.productType = MeetingModel.ProductType.PRODUCT_TYPE_CULTIVATE;
                } else {
                    meetingInfo.productType = MeetingModel.ProductType.PRODUCT_TYPE_NORMAL;
                }
            } else {
                meetingInfo.productType = MeetingModel.ProductType.PRODUCT_TYPE_AUDIO_ONLY;
            }
        }
    }

    /**
     * Picks the starting layoutType and the matching layoutMode per device and product. Mobile
     * normal meetings depend on whether data is already shared. TV normal meetings start in video
     * layout with a four-way split.
     */
    private MeetingInfo initMeetingInfo(DeviceType deviceType) {
        if (deviceType == DeviceType.Android_mobile) {
            switch (meetingInfo.productType) {
                case PRODUCT_TYPE_NORMAL:
//                    组合会议初始化的分享数据为空，会议第一条数据为文档，需要应用判断是否有主讲人；
                    if (!ShareBeanManager.isEmpty() && !UserModel.getInstance().haveMainSpeaker()) {
                        meetingInfo.layoutType = MeetingModel.LayoutType.CULTIVATE_LAYOUT;
                        roomWndState.layoutMode = LAYOUT_MODE_NORMAL;
                    } else {
                        // Nothing is shared yet, or someone already holds the main-speaker role,
                        // so the mobile client opens on full-screen video.
                        meetingInfo.layoutType = LayoutType.VIDEO_LAYOUT;
                        roomWndState.layoutMode = LAYOUT_MODE_VIDEO;
                    }

                    break;
                case PRODUCT_TYPE_CULTIVATE:
                    meetingInfo.layoutType = MeetingModel.LayoutType.CULTIVATE_LAYOUT;
                    roomWndState.layoutMode = LAYOUT_MODE_DATA;
                    break;
                case PRODUCT_TYPE_AUDIO_ONLY:
                    meetingInfo.layoutType = MeetingModel.LayoutType.CULTIVATE_LAYOUT;
                    roomWndState.layoutMode = LAYOUT_MODE_DATA;
                    break;
            }
        } else {
            switch (meetingInfo.productType) {
                case PRODUCT_TYPE_NORMAL:
                    meetingInfo.layoutType = LayoutType.VIDEO_LAYOUT;
                    roomWndState.layoutMode = LAYOUT_MODE_VIDEO;
                    // On TV the video count is taken from the four-way split style value, matching
                    // the split userData set in initRoomState.
                    meetingInfo.videoNumber = RoomWndState.SplitStyle.SPLIT_STYLE_4.getValue();
                    break;
                case PRODUCT_TYPE_CULTIVATE:
                    meetingInfo.layoutType = LayoutType.STANDARD_LAYOUT;
                    roomWndState.layoutMode = LAYOUT_MODE_NORMAL;
                    break;
                case PRODUCT_TYPE_AUDIO_ONLY:
                    meetingInfo.layoutType = MeetingModel.LayoutType.CULTIVATE_LAYOUT;
                    roomWndState.layoutMode = LAYOUT_MODE_DATA;
                    break;
            }
        }
        return meetingInfo;
    }

    /**
     * Forces the data layout mode for cultivate and audio-only products. It rewrites
     * roomWndState.layoutMode, so updateLayoutType must call it before mapping layoutMode to
     * layoutType, or an incoming video or normal mode would carry over into these products.
     */
    private void changeLayoutByInfo() {
        switch (meetingInfo.productType) {
            case PRODUCT_TYPE_NORMAL:
                break;
            case PRODUCT_TYPE_CULTIVATE:
            case PRODUCT_TYPE_AUDIO_ONLY:
                meetingInfo.layoutType = MeetingModel.LayoutType.CULTIVATE_LAYOUT;
                roomWndState.layoutMode = LAYOUT_MODE_DATA;
                break;
        }
    }

    public void setEnableSaveWb(boolean enable) {
        isEnableSaveWb = enable;
    }

    public boolean getEnableSaveWb() {
        return isEnableSaveWb;
    }

    public static enum DeviceType {
        Android_mobile,
        Android_tv
    }

    public static enum LayoutType {
        STANDARD_LAYOUT,        // 标准会议布局界面
        CULTIVATE_LAYOUT,       // 专注布局界面
        VIDEO_LAYOUT,           // 视频全屏界面
    }

    public static enum FullType {
        NOT_FULL_SCREEN,            // 不存在全屏或或部分区域为类型错误
        NORMAL_FULL_SCREEN,         // 任何区域均没有全屏
        DATA_FULL_SCREEN,           // 数据区（ 文档或共享 ）全屏
        VIDEO_FULL_SCREEN,          // 视频区全屏
        DATA_WITH_VIDEO_FULL_SCREEN,// 数据区和视频区相互切换全屏
        DATA_AND_VIDEO_FULL_SCREEN, // 视频区和数据区同时全屏
    }
    /**
     * 激活的数据类型
     */
    public static enum DataActive {
        DATA_DEFAULT,           
        DATA_WHITEBOARD,        
        DATA_SHARE_SCREEN,      
        DATA_BROWSE,      
        DATA_MEDIA_SHARE,    
        DATA_VOTE,

        DATA_TYPE_VIDEO,
    }

    public static enum ProductType {
        PRODUCT_TYPE_NORMAL,            // 组合会议
        PRODUCT_TYPE_CULTIVATE,         // 专注会议
        PRODUCT_TYPE_AUDIO_ONLY,        // 纯语音会议
    }

    /**
     * Hands out the object returned by clone() instead of the field, so callers work on their own
     * instance.
     */
    public MeetingInfo getMeetingInfo() {
        return (MeetingInfo) meetingInfo.clone();
    }

    public DataActive getMeetingDataActive() {
        return meetingInfo.dataActive;
    }


    public String getMeetingName() {
        setRoomNameAndIdIfNull();
        return meetingInfo.roomName;
    }

    public long getMeetingId() {
        setRoomNameAndIdIfNull();
        return meetingInfo.roomID;
    }

    /**
     * Refreshes name and id together from ConfDataContainer whenever either is unset (name null or
     * id 0); once both are filled, later getters skip the lookup.
     */
    private void setRoomNameAndIdIfNull() {
        if (meetingInfo.roomName == null || meetingInfo.roomID == 0) {
            RoomInfo roomInfo = ConfDataContainer.getInstance().getCurrentRoomInfo();
            meetingInfo.roomName = roomInfo.roomName;
            meetingInfo.roomID = roomInfo.roomID;
        }
    }

    public LayoutType getLayoutType() {
        return meetingInfo.layoutType;
    }


    public FullType getFullType() {
        return meetingInfo.fullType;
    }

    public boolean isAudioMeeting() {
        return meetingInfo.productType == ProductType.PRODUCT_TYPE_AUDIO_ONLY;
    }

    public boolean isCultivate() {
        return meetingInfo.productType == ProductType.PRODUCT_TYPE_CULTIVATE;
    }

    /**
     * 产品类型  （ 组合会议、专注会议、 语音会议 ）
     */
    public ProductType getProductType() {
        return meetingInfo.productType;
    }

    /**
     * 获取当前是否为视频布局
     */
    public boolean isInVideoLayout() {
        return meetingInfo.layoutType == LayoutType.VIDEO_LAYOUT;
    }

    /**
     * 当前是否在展示共享界面
     */
    public boolean isInShareActive() {
        return meetingInfo.dataActive == MeetingModel.DataActive.DATA_MEDIA_SHARE || meetingInfo.dataActive == MeetingModel.DataActive.DATA_SHARE_SCREEN;
    }

    /**
     * Single place that derives MeetingInfo from a window state. It stores the state, syncs video
     * full screen, resolves the active data type, applies product rules, then computes fullType,
     * videoNumber and layoutType, and finally notifies observers on the main thread. isNewProtocol
     * selects how tabArea.userData is read.
     */
    void updateLayoutType(RoomWndState roomWndState, boolean isNewProtocol) {
        Logger.info(TAG, "-------------=========isNewProtocol===============--------------  : " + isNewProtocol);
        printRoomWndState(roomWndState);
        // The incoming object becomes the shared state. Its area ids and styles are reset to the
        // fixed values from initRoomState, so later broadcasts always send tab area 1 and split
        // area 2.
        this.roomWndState = roomWndState;
        this.roomWndState.splitArea.id = 2;
        this.roomWndState.tabArea.id = 1;
        this.roomWndState.tabArea.style = RoomWndState.AreaLayoutStyle.AREA_LAYOUT_STYLE_TABLE.getValue();
        this.roomWndState.splitArea.style = RoomWndState.AreaLayoutStyle.AREA_LAYOUT_STYLE_SPLIT.getValue();
        // 同步视频全屏状态
        if (isHaveFullVideo(roomWndState)) {
            // Mirrors a video full-screen block into VideoModel; any other full block, or none,
            // cancels video full screen there.
            videoModel.setVideoInfoFullScreen(roomWndState.fullDataBlock.dataID, roomWndState.fullDataBlock.userData);
        } else {
            videoModel.cancelFullScreen();
        }

        if (isNewProtocol) {
            // 新协议中 tabArea.userData 为激活资料在 dataBlockList 中的下标
            int activeIndex = (int) roomWndState.tabArea.userData;
            // An out-of-range index skips activation and leaves dataActive as it was. For example,
            // index 3 with a two-entry list does nothing here; only an empty list falls through to
            // the whiteboard default below.
            if (activeIndex >= 0 && roomWndState.tabArea.dataBlockList.length > activeIndex) {
                int dataType = roomWndState.tabArea.dataBlockList[activeIndex].dataType;
                try {
                    meetingInfo.dataActive = EnumUtils.enumValueOf(DataActive.class, dataType);
                } catch (Exception e) {
                    meetingInfo.dataActive = MeetingModel.DataActive.DATA_DEFAULT;
                }
                long dataId = roomWndState.tabArea.dataBlockList[activeIndex].dataID;
                if (dataId < 0) {
                    // Maps a negative id to its unsigned 32-bit reading before activation; for
                    // example -1 becomes 4294967295 (0xFFFFFFFF).
                    dataId += 0X100000000L;
                }
                WhiteBoardModel.getInstance().activeWb(dataId);

                if (meetingInfo.dataActive == DataActive.DATA_VOTE) {
                    VoteModel.getInstance().activeVote(dataId);
                }
            }

            // With no tab data at all, the whiteboard is treated as active.
            if (roomWndState.tabArea.dataBlockList.length == 0) {
                meetingInfo.dataActive = MeetingModel.DataActive.DATA_WHITEBOARD;
            }
        } else {
            //tabArea.userData = dataType enum
            try {
                // Under the old protocol userData holds the data type itself; any value with no
                // DataActive match falls back to DATA_DEFAULT.
                meetingInfo.dataActive = EnumUtils.enumValueOf(DataActive.class, (int) roomWndState.tabArea.userData);
            } catch (Exception e) {
                meetingInfo.dataActive = MeetingModel.DataActive.DATA_DEFAULT;
            }
        }

        //专注会议和语音会议固定使用专注布局
        changeLayoutByInfo();

        // Types outside this set, such as DATA_BROWSE or DATA_TYPE_VIDEO, are replaced by
        // ShareBeanManager's active type. If that value has no DataActive match, DATA_DEFAULT is
        // used.
        if (!(meetingInfo.dataActive == DataActive.DATA_SHARE_SCREEN
                || meetingInfo.dataActive == DataActive.DATA_WHITEBOARD
                || meetingInfo.dataActive == MeetingModel.DataActive.DATA_MEDIA_SHARE
                || meetingInfo.dataActive == MeetingModel.DataActive.DATA_DEFAULT
                || meetingInfo.dataActive == MeetingModel.DataActive.DATA_VOTE)) {
            int activeType = ShareBeanManager.getActiveType().getValue();
            try {
                meetingInfo.dataActive = EnumUtils.enumValueOf(DataActive.class, activeType);
            } catch (Exception e) {
                meetingInfo.dataActive = MeetingModel.DataActive.DATA_DEFAULT;
            }
        }

        // fullArea.idSet 中 1 表示数据区全屏，2 表示视频区全屏
        byte[] fullAreaId = roomWndState.fullArea.idSet;
        // Later checks overwrite earlier ones: {1} gives DATA_FULL_SCREEN, {2} gives
        // VIDEO_FULL_SCREEN, {1,2} ends as DATA_AND_VIDEO_FULL_SCREEN. A non-empty set with
        // neither id keeps the previous fullType.
        if (fullAreaId.length <= 0) {
            meetingInfo.fullType = MeetingModel.FullType.NOT_FULL_SCREEN;
        } else {
            if (isValueInArray(fullAreaId, (byte) 1)) {
                meetingInfo.fullType = MeetingModel.FullType.DATA_FULL_SCREEN;
            }
            if (isValueInArray(fullAreaId, (byte) 2)) {
                meetingInfo.fullType = MeetingModel.FullType.VIDEO_FULL_SCREEN;
            }
            if (isValueInArray(fullAreaId, (byte) 1) && isValueInArray(fullAreaId, (byte) 2)) {
                meetingInfo.fullType = MeetingModel.FullType.DATA_AND_VIDEO_FULL_SCREEN;
            }
        }

        // The split style value becomes the video count, narrowed to a byte.
        meetingInfo.videoNumber = (byte) roomWndState.splitArea.userData;
        //layoutMode = 布局模式 1、2、3、4
        switch (roomWndState.layoutMode) {
            case LAYOUT_MODE_VIDEO:
                meetingInfo.layoutType = MeetingModel.LayoutType.VIDEO_LAYOUT;
                break;
            case LAYOUT_MODE_DATA:
                meetingInfo.layoutType = MeetingModel.LayoutType.CULTIVATE_LAYOUT;
                break;
            case LAYOUT_MODE_NORMAL:
                meetingInfo.layoutType = MeetingModel.LayoutType.STANDARD_LAYOUT;
                break;
            // Any other mode, including LAYOUT_MODE_DATAFULL (4), is shown as the cultivate
            // layout.
            default:
                meetingInfo.layoutType = MeetingModel.LayoutType.CULTIVATE_LAYOUT;
                break;
        }
        Logger.debug(TAG, meetingInfo.toString());
        // The clone is taken on the calling thread, so observers get the state as of this call
        // even if another update runs before the posted task does.
        final MeetingInfo meetingInfo = (MeetingInfo) this.meetingInfo.clone();
        new Handler(Looper.getMainLooper()).post(() -> {
            // Observable only delivers to observers after setChanged, so both calls must sit
            // together in the posted task.
            setChanged();
            notifyObservers(meetingInfo);
        });
    }

    /**
     * Linear scan; an empty array returns false.
     */
    private boolean isValueInArray(byte[] values, byte value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否有视频全屏
     */
    boolean isHaveFullVideo(RoomWndState roomWndState) {
        // Video full screen needs both a video-type full block and a nonzero data id; id 0 counts
        // as no video.
        return roomWndState.fullDataBlock.dataType == RoomWndState.DataType.DATA_TYPE_VIDEO.ordinal()
                && roomWndState.fullDataBlock.dataID != 0;
    }

    /**
     * Re-derives MeetingInfo from the stored state, for example after updateRoomWndState replaced
     * it, using the new-protocol reading of tabArea.userData.
     */
    void updateCurrentRoomWndState() {
        updateLayoutType(roomWndState, true);
    }

    /**
     * Debug dump of the window state; every array it walks must be non-null, and tab data ids are
     * printed in hex.
     */
    private void printRoomWndState(RoomWndState roomWndState) {
        Logger.info(TAG, "roomWndState : layoutMode: " + roomWndState.layoutMode + ", screenID: " + roomWndState.screenID);
        Logger.info(TAG, "fullDataBlock : dataType:" + roomWndState.fullDataBlock.dataType + ", userID:" + roomWndState.fullDataBlock.dataID + " ,mediaID:" + roomWndState.fullDataBlock.userData);
        Logger.info(TAG, "fullArea : style: " + roomWndState.fullArea.style + ", userData: " + roomWndState.fullArea.userData);
        Logger.info(TAG, "tabArea : id: " + roomWndState.tabArea.id + ", userData: " + roomWndState.tabArea.userData);
        Logger.info(TAG, "splitArea : id: " + roomWndState.splitArea.id + ", userData: " + roomWndState.splitArea.userData);
        Logger.info(TAG, "splitArea : -------------dataBlockList------------- size : " + roomWndState.splitArea.dataBlockList.length);
        for (int i = 0; i < roomWndState.splitArea.dataBlockList.length; i++) {
            RoomWndState.DataBlock dataBlock = roomWndState.splitArea.dataBlockList[i];
            Logger.info(TAG, "[   userData : " + dataBlock.userData + ", dataID : " + dataBlock.dataID + " ,   dataType : " + dataBlock.dataType + " ]");
        }

        Logger.info(TAG, "fullArea : -------------------idSet--------------- size : " + roomWndState.fullArea.idSet.length);
        for (int i = 0; i < roomWndState.fullArea.idSet.length; i++) {
            Logger.info(TAG, "id :" + roomWndState.fullArea.idSet[i]);
        }

        Logger.info(TAG, "tabArea : -------------------dataBlockList--------------- size : " + roomWndState.tabArea.dataBlockList.length);
        for (int i = 0; i < roomWndState.tabArea.dataBlockList.length; i++) {
            RoomWndState.DataBlock dataBlock = roomWndState.tabArea.dataBlockList[i];
            Logger.info(TAG, "[  userData : " + dataBlock.userData + " , dataID :  " + Long.toHexString(dataBlock.dataID) + ",dataType : " + dataBlock.dataType + " ]");
        }
    }

    /**
     * When the local user has finished taking the main-speaker role, pushes the current window
     * state to the conference so others adopt it.
     */
    void onMainSpeakChange(BaseUser user) {
        if (user != null && user.isLocalUser() && user.isMainSpeakerDone()) {
            meetingRoomConfState.wndState(roomWndState, true);
        }
    }

    /**
     * Keeps the current layout family: in cultivate layout it sends data mode with
     * picture-in-picture video, otherwise normal mode with a four-way split. Tab contents come
     * from ShareBeanManager in both cases.
     */
    public synchronized void broadcastWbLayout(DataActive model) {
        roomWndState.screenID = 0;
        if (meetingInfo.layoutType == LayoutType.CULTIVATE_LAYOUT) {//专注模式
            roomWndState.layoutMode = LAYOUT_MODE_DATA;
            roomWndState.splitArea.userData = RoomWndState.SplitStyle.SPLIT_STYLE_P_IN_P.getValue();
        } else {
            roomWndState.layoutMode = LAYOUT_MODE_NORMAL;
            roomWndState.splitArea.userData = RoomWndState.SplitStyle.SPLIT_STYLE_4.getValue();
        }
        roomWndState.tabArea.dataBlockList = ShareBeanManager.getDataBlock();
        roomWndState.tabArea.userData = ShareBeanManager.getActiveIndex();
        // Only a finished main speaker sends to the conference, but the change is always applied
        // locally by the following updateLayoutType.
        if (UserModel.getInstance().getLocalUser().isMainSpeakerDone()) {
            meetingRoomConfState.wndState(roomWndState, true);
        }
        updateLayoutType(roomWndState, true);
    }

    /**
     * Unlike the other broadcasts it leaves layoutMode alone and only switches the split to
     * automatic and refreshes the tab data.
     */
    public synchronized void broadcastVoteLayout() {
        roomWndState.screenID = 0;
        roomWndState.splitArea.userData = RoomWndState.SplitStyle.SPLIT_STYLE_AUTO.getValue();
        roomWndState.tabArea.dataBlockList = ShareBeanManager.getDataBlock();
        roomWndState.tabArea.userData = ShareBeanManager.getActiveIndex();
        if (UserModel.getInstance().getLocalUser().isMainSpeakerDone()) {
            meetingRoomConfState.wndState(roomWndState, true);
        }
        updateLayoutType(roomWndState, true);
    }

    /**
     * Switches to full-screen video with the given split, taking the split blocks from VideoModel
     * and the tab data from ShareBeanManager, so both areas are current when sent.
     */
    public synchronized void broadcastVideoLayout(RoomWndState.SplitStyle style) {
        roomWndState.screenID = 0;
        roomWndState.layoutMode = LAYOUT_MODE_VIDEO;
        roomWndState.splitArea.dataBlockList = videoModel.getVideosDataBlock();
        roomWndState.splitArea.userData = style.getValue();
        roomWndState.tabArea.dataBlockList = ShareBeanManager.getDataBlock();
        roomWndState.tabArea.userData = ShareBeanManager.getActiveIndex();
        if (UserModel.getInstance().getLocalUser().isMainSpeakerDone()) {
            meetingRoomConfState.wndState(roomWndState, true);
        }
        updateLayoutType(roomWndState, true);
    }

    /**
     * Only the layout mode and tab data change; the split area keeps whatever style was last
     * stored.
     */
    public synchronized void broadcastLayoutMode(RoomWndState.LayoutMode mode) {
        roomWndState.layoutMode = mode.getValue();
        roomWndState.tabArea.dataBlockList = ShareBeanManager.getDataBlock();
        roomWndState.tabArea.userData = ShareBeanManager.getActiveIndex();
        if (UserModel.getInstance().getLocalUser().isMainSpeakerDone()) {
            meetingRoomConfState.wndState(roomWndState, true);
        }
        updateLayoutType(roomWndState, true);
    }

    /**
     * Local-only refresh that never sends to the conference. Tab data is reloaded when the first
     * app share or the first media share is showing.
     */
    public synchronized void resetLayoutInfo() {
        //  应用共享或多媒体共享正在显示时，需要更新数据区信息
        List<BaseShareBean> appShares = ShareBeanManager.getByType(RoomWndState.DataType.DATA_TYPE_APPSHARE);
        if (appShares.size() > 0 && appShares.get(0).isShow()) {
            roomWndState.tabArea.dataBlockList = ShareBeanManager.getDataBlock();
            roomWndState.tabArea.userData = ShareBeanManager.getActiveIndex();
        }
        List<BaseShareBean> mediaShares = ShareBeanManager.getByType(RoomWndState.DataType.DATA_TYPE_MEDIASHARE);
        if (mediaShares.size() > 0 && mediaShares.get(0).isShow()) {
            roomWndState.tabArea.dataBlockList = ShareBeanManager.getDataBlock();
            roomWndState.tabArea.userData = ShareBeanManager.getActiveIndex();
        }
        Logger.debug(TAG, "ShareBeanManager isEmpty :" + ShareBeanManager.isEmpty());
        // With shared data and no main speaker, cultivate meetings use data mode and every other
        // product the normal mode; otherwise layoutMode is kept.
        if (!ShareBeanManager.isEmpty() && !UserModel.getInstance().haveMainSpeaker()) {
            if (meetingInfo.productType != ProductType.PRODUCT_TYPE_CULTIVATE) {
                roomWndState.layoutMode = LAYOUT_MODE_NORMAL;
            } else {
                roomWndState.layoutMode = LAYOUT_MODE_DATA;
            }
        }
        updateLayoutType(roomWndState, true);
    }

    /**
     * Encodes screenMode as fullArea ids: 1 for data, 2 for video, both for data and video.
     * NOT_FULL_SCREEN and any other mode give an empty set. townContact decides whether the state
     * is sent; it is unboxed, so it must not be null.
     */
    public synchronized void broadcastFullScreenMode(FullType screenMode, Boolean townContact) {
        ArrayList<Integer> idSet = new ArrayList<>();
        roomWndState.fullArea.style = RoomWndState.AreaLayoutStyle.AREA_LAYOUT_STYLE_TILED.ordinal();
        if (FullType.NOT_FULL_SCREEN == screenMode) {
        } else if (FullType.VIDEO_FULL_SCREEN == screenMode) {
            idSet.add(2);
        } else if (FullType.DATA_FULL_SCREEN == screenMode) {
            idSet.add(1);
        } else if (FullType.DATA_AND_VIDEO_FULL_SCREEN == screenMode) {
            idSet.add(1);
            idSet.add(2);
        }
        // Copies the list into the byte array the state expects; for example
        // DATA_AND_VIDEO_FULL_SCREEN gives {1, 2}.
        byte[] ids = new byte[idSet.size()];
        for (int i = 0; i < idSet.size(); i++) {
            ids[i] = idSet.get(i).byteValue();
        }
        roomWndState.fullArea.idSet = ids;
        roomWndState.tabArea.dataBlockList = ShareBeanManager.getDataBlock();
        roomWndState.tabArea.userData = ShareBeanManager.getActiveIndex();
        roomWndState.fullArea.userData = 0;

        if (UserModel.getInstance().getLocalUser().isMainSpeakerDone() && townContact) {
            meetingRoomConfState.wndState(roomWndState, true);
        }
        updateLayoutType(roomWndState, true);
        // A local-only full screen is cleared from the stored state after it has been applied, so
        // later broadcasts do not send it; meetingInfo.fullType keeps the local value.
        if (!townContact) {
            roomWndState.fullArea.idSet = new byte[]{};
        }
    }

    /**
     * Sets the layout mode first, then always sends the full-screen change to the conference.
     */
    public synchronized void broadcastFullScreenMode(RoomWndState.LayoutMode mode, FullType screenMode) {
        roomWndState.layoutMode = mode.getValue();
        broadcastFullScreenMode(screenMode, true);
    }

    /**
     * Kicking oneself is ignored, and only the chair sends the request; the result comes back
     * through notifyUserKicked.
     */
    public void kickUser(long kickUserId) {
        BaseUser localUser = UserModel.getInstance().getLocalUser();
        if (kickUserId == localUser.getUserID()) return;
        if (localUser.isChair()) {
            meetingRoomConfState.kickUser(localUser.getUserID(), kickUserId);
        }
    }

    /**
     * True only in video layout when videoNumber is exactly 3; any other layout returns false
     * whatever the split value.
     */
    public boolean isLayoutPhotoInPhoto() {
        return meetingInfo.layoutType == MeetingModel.LayoutType.VIDEO_LAYOUT && meetingInfo.videoNumber == 3;
    }

    /**
     * Only the chair can close the room; listeners learn the outcome through notifyRoomClosed.
     */
    public void closeRoom() {
        if (UserModel.getInstance().getLocalUser().isChair()) {
            meetingRoomConfState.closeRoom(0, "");
        }
    }

    /**
     * Voice motivation can be toggled only by the finished main speaker; for others the call does
     * nothing.
     */
    public void setAudioEnergyState(boolean audioEnergyState) {
        if (UserModel.getInstance().getLocalUser().isMainSpeakerDone()) {
            meetingRoomConfState.roomEnableVoiceMotivation(audioEnergyState);
        }
    }

    /**
     * Refreshes the split blocks from VideoModel before cloning, so the returned state lists the
     * current videos.
     */
    public RoomWndState getCurrentRoomWndState() {
        roomWndState.splitArea.dataBlockList = videoModel.getVideosDataBlock();
        return (RoomWndState) roomWndState.clone();
    }

    /**
     * Replaces the stored state without deriving MeetingInfo or notifying anyone; call
     * updateCurrentRoomWndState to apply it.
     */
    public synchronized void updateRoomWndState(RoomWndState roomWndState) {
        this.roomWndState = roomWndState;
    }

    /**
     * Rounds a video count up to the next screenNum entry but never below VIDEO_DEFAULT. For
     * example, 5 gives 6, 2 gives 4, and 100 matches nothing and also gives 4.
     */
    private byte getVideoRelayID(int videoCount) {
        byte result = 0;
        for (byte i : screenNum) {
            if (i >= videoCount) {
                result = i;
                break;
            }
        }
        return result > VIDEO_DEFAULT ? result : VIDEO_DEFAULT;
    }

    /**
     * Clears local documents and shares before leaving, and exits the room in ConfDataContainer
     * even if meetingRoomConfState was never set.
     */
    public void quitRoom() {
        DocManager.clearAll();
        ShareBeanManager.clear();
        ConfDataContainer.getInstance().exitMeetingRoom();
        if (meetingRoomConfState != null) {
            meetingRoomConfState.exitMainMeetingRoom();
        }
    }


    /**
     * Each chat flag is read from the current room info on every call, so it follows room changes
     * without a cache.
     */
    public boolean chatEnable() {
        return ConfDataContainer.getInstance().getCurrentRoomInfo().enableChat == 1;
    }

    public boolean p2pChatEnable() {
        return ConfDataContainer.getInstance().getCurrentRoomInfo().enableP2PChat == 1;
    }

    public boolean pubChatEnable() {
        return ConfDataContainer.getInstance().getCurrentRoomInfo().enablePubChat == 1;
    }

    public MeetingModel.SessionState getConnectState() {
        return connectState;
    }


    /**
     * The listener field is read inside the posted task, so a listener cleared before the task
     * runs is skipped.
     */
    public void onStartQuickRollCall(long userId, String useName, long signInTime) {
        new Handler(Looper.getMainLooper()).post(() -> {
            IQuickRollCallListener listener = quickRollCallListener;
            if (listener != null) {
                listener.startQuickRollCall(userId, useName, signInTime);
            }
        });
    }

    /**
     * Posts only if a listener was set at call time.
     */
    public void onStopQuickRollCall(long userId, String useName) {
        if (null != quickRollCallListener) {
            new Handler(Looper.getMainLooper()).post(() -> quickRollCallListener.stopQuickRollCall(userId, useName));
        }
    }

    public SaveWhiteBoardListener getSaveWhiteBoardListener() {
        return saveWhiteBoardListener;
    }

    public void setSaveWhiteBoardListener(SaveWhiteBoardListener saveWhiteBoardListener) {
        this.saveWhiteBoardListener = saveWhiteBoardListener;
    }

    public void setQuickRollCallListener(IQuickRollCallListener listener) {
        this.quickRollCallListener = listener;
    }

    /**
     * Forwards the local user's roll-call answer to the conference.
     */
    public void ackQuickRollCall(long userId, long signInTime, String usename) {
        meetingRoomConfState.ackQuickRollCall(userId, signInTime, usename);
    }


    /**
     * Runs the callback inline on the UI thread and posts it to the main looper otherwise, so the
     * listener always runs on the main thread.
     */
    public void onRoomEnableVoiceMotivation(final boolean enable) {
        if (voiceMotivationListener == null) return;
        if (UiHelper.isUiThread()) {
            voiceMotivationListener.onVoiceMotivationListener(enable);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> voiceMotivationListener.onVoiceMotivationListener(enable));
        }
    }

    public void setVoiceMotivationListener(MeetingModel.IVoiceMotivationListener listener) {
        this.voiceMotivationListener = listener;
    }

    public void setInitMeetingListener(IInitMeetingListener initMeetingListener) {
        this.initMeetingListener = initMeetingListener;
    }

    /**
     * Calls the listener synchronously on the caller's thread with the product type chosen at
     * construction.
     */
    void notifyInitMeetingCompleted() {
        if (initMeetingListener != null) {
            this.initMeetingListener.initMeetingCompleted(getProductType());
        }
    }

    void setMeetingRoomConfState(MeetingRoomConfState meetingRoomConfState) {
        this.meetingRoomConfState = meetingRoomConfState;
    }

    /**
     * The state is recorded before posting, so getConnectState already returns it when listeners
     * run; each listener gets its own posted task.
     */
    void notifySessionStateChanged(final MeetingModel.SessionState state, final long userId) {
        connectState = state;
        Handler handler = new Handler(Looper.getMainLooper());
        for (IConnectStateListener listener : connectListeners) {
            handler.post(() -> listener.onSessionStateChanged(state, userId));
        }
    }

    /**
     * Posts the close result to each registered listener on the main thread.
     */
    void notifyRoomClosed(final int result) {
        Handler handler = new Handler(Looper.getMainLooper());
        for (IConnectStateListener listener : connectListeners) {
            handler.post(() -> listener.onRoomClosed(result));
        }
    }

    /**
     * Posts the kicked user's id to each registered listener on the main thread; listeners compare
     * it with the local user themselves.
     */
    void notifyUserKicked(final long kickUserId) {
        Handler handler = new Handler(Looper.getMainLooper());
        for (IConnectStateListener listener : connectListeners) {
            handler.post(() -> listener.onUserKicked(kickUserId));
        }
    }

    /**
     * Posts to the save-whiteboard listener only if one was set at call time.
     */
    void notifyUserWiterBoardEnable(boolean isWhiterBoardSaveEnable) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (saveWhiteBoardListener != null) {
            handler.post(() -> saveWhiteBoardListener.onUserSaveWhiteBoard(isWhiterBoardSaveEnable));
        }

    }

    /**
     * The contains check keeps a listener from being registered twice and so called twice per
     * event.
     */
    public void addConnectStateListener(IConnectStateListener listener) {
        if (!connectListeners.contains(listener)) {
            connectListeners.add(listener);
        }
    }

    public void setInvitationCode(String inviteCode) {
        meetingInfo.inviteCode = inviteCode;
    }

    public void removeConnectStateListener(IConnectStateListener listener) {
        connectListeners.remove(listener);
    }

    /**
     * Drops observers, listeners and the singleton so the next getInstance builds a new model.
     */
    static void releaseObj() {
        if (instance != null) {
            instance.deleteObservers();
            instance.initMeetingListener = null;
            instance.voiceMotivationListener = null;
            instance.quickRollCallListener = null;
            instance.connectListeners.clear();
            instance = null;
        }
    }

    /**
     * Wraps the numeric session codes 1 to 3 used by the conference layer.
     */
    public static enum SessionState {
        RECONNECTING(1),
        RECONNECTED(2),
        CLOSED(3);
        private int value;

        SessionState(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Looks up a state by its numeric code and returns null for unknown codes, for example 4.
         */
        public static SessionState setValue(int value) {
            for (SessionState state : SessionState.values()) {
                if (value == state.getValue()) {
                    return state;
                }
            }
            return null;
        }
    }

    public static interface IConnectStateListener {
        void onSessionStateChanged(MeetingModel.SessionState state, long userId);

        void onRoomClosed(int result);

        void onUserKicked(long kickUserId);
    }

    /**
     * Empty callbacks let a subclass override only the events it uses.
     */
    public static class SimpleConnectStateListener implements MeetingModel.IConnectStateListener {

        @Override
        public void onSessionStateChanged(MeetingModel.SessionState state, long userId) {

        }

        @Override
        public void onRoomClosed(int result) {

        }

        @Override
        public void onUserKicked(long kickUserId) {

        }
    }

    public interface IQuickRollCallListener {
        void startQuickRollCall(long userId, String useName, long signInTime);

        void stopQuickRollCall(long userId, String useName);
    }

    public interface IVoiceMotivationListener {
        void onVoiceMotivationListener(boolean enable);
    }

    public interface IInitMeetingListener {
        void initMeetingCompleted(ProductType productType);
    }

    public interface SaveWhiteBoardListener {
        void onUserSaveWhiteBoard(boolean enable);
    }
}
