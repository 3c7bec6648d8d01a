package com.drabefen.fastmeetingcloud.util;

import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.share.VncSendService;
import com.drabefen.manager.util.ShareUtil;

import java.util.HashMap;
import java.util.Map;

/** Small helpers of entering and running a meeting. */
public class MeetingUtils {
    /**
     * Held in memory only, so it is empty after a process restart. A later put for the same room
     * replaces the node id.
     */
    private static final Map<Long, String> ROOM_NODE_IDS = new HashMap<>();
    private static final String KEY_MARK_GUIDE = "mark_guide_have_show";
    private static final String KEY_OPEN_CAMERA = "open_camera_on_enter";

    /** The node id of a room seen in the room list (null when unknown). */
    public static String getRoomNodeId(long roomId) {
        return ROOM_NODE_IDS.get(roomId);
    }

    public static void setRoomNodeIdByRoomId(long roomId, String roomNodeId) {
        ROOM_NODE_IDS.put(roomId, roomNodeId);
    }

    /**
     * Screen-share sharpness for a quality level: 1 = HD (1280x720), otherwise full HD.
     */
    public static int getVncShareResolution(int level) {
        // Any level other than 1, including 0 and negatives, gets full HD.
        return level == 1 ? VncSendService.SHARPNESS_HD : VncSendService.SHARPNESS_FHD;
    }

    /** Whether the camera is opened when the meeting starts (on unless the user turned it off). */
    public static boolean isNeedOpenCamera() {
        return ShareUtil.getBoolean(BaseApplication.getContext(), KEY_OPEN_CAMERA, true);
    }

    public static boolean shouldShowMarkGuide() {
        // Inverted flag: this stays true until setMarkGuideHaveShow() stores true.
        return !ShareUtil.getBoolean(BaseApplication.getContext(), KEY_MARK_GUIDE, false);
    }

    public static void setMarkGuideHaveShow() {
        ShareUtil.setShare(BaseApplication.getContext(), KEY_MARK_GUIDE, true);
    }
}
