/*
 * Drives one Android camera through the legacy Camera API as a lazily created singleton. It
 * streams the camera's preview frames into the conference video pipeline. An open call needs an
 * Activity context. It loads the stored "android_video_config" settings, merges them with the
 * conference's parameters, opens the camera and fits size, frame-rate range, colour format and
 * focus to what the camera supports. It then pushes the result to ConfDataContainer and restarts
 * the preview on the stored SurfaceHolder. Each preview frame goes to
 * VideoDevice.writeVideoSample, or a cached placeholder image is sent instead while the camera is
 * disabled. The camera, its id, videoParam, the holder and the disable flag are shared state, and
 * most public methods synchronize on the singleton.
 */
package com.drabefen.manager.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Build;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.widget.Toast;

import com.drabefen.log.Logger;
import com.drabefen.manager.R;
import com.drabefen.manager.config.ConfigEntity;
import com.drabefen.manager.config.ConfigService;
import com.drabefen.manager.config.DevicePlatform;
import com.drabefen.manager.share.VncSendModel;
import com.drabefen.manager.util.BitmapUtils;
import com.drabefen.nativeapi.adaptor.RoomConfig;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.adaptor.VideoChannel;
import com.drabefen.nativeapi.adaptor.VideoChannelManager;
import com.drabefen.nativeapi.adaptor.VideoParam;
import com.drabefen.nativeapi.interfaces.ConfConfig;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;
import com.drabefen.nativeapi.interfaces.MeetingRoomConfState;
import com.drabefen.nativeapi.interfaces.UserManager;
import com.drabefen.nativeapi.interfaces.VideoDevice;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Single shared controller; the constructor is private, so instances come only from getInstance.
 */
public class CameraDeviceController {
    /**
     * hasMultipleCameras treats a device with at least this many cameras as having both a rear and
     * a front camera.
     */
    private static final int CAMERA_COUNT_DEFAULT = 2;
    /**
     * Front and rear are identified purely by these ids: isRearCamera compares currentCameraId
     * with 0, and the switch methods pick 1 or 0.
     */
    private static final int DEFAULT_FRONT_CAMERA_ID = 1;
    private static final int DEFAULT_REAR_CAMERA_ID = 0;
    /**
     * These four values equal Android's ActivityInfo screen-orientation constants and are only
     * matched in setSpecialDeviceOrientation and setNormalDeviceOrientation; screenOrientation
     * itself is filled from Display.getRotation.
     */
    private static final int SCREEN_ORIENTATION_LANDSCAPE = 0;
    private static final int SCREEN_ORIENTATION_PORTRAIT = 1;
    private static final int SCREEN_ORIENTATION_REVERSE_LANDSCAPE = 8;
    private static final int SCREEN_ORIENTATION_REVERSE_PORTRAIT = 9;
    private static CameraDeviceController instance;
    private static String TAG = "CameraDeviceController";

    /**
     * Result codes returned by the open methods; 0 means the camera opened, negatives give the
     * failure kind.
     */
    public static final int OPEN_CAMERA_SUCCESS = 0;
    public static final int OPEN_CAMERA_NO_PERMISSION = -1;
    public static final int OPEN_CAMERA_HAS_OPENED = -2;
    public static final int OPEN_CAMERA_UNKNOWN_ERROR = -3;

    /**
     * Model-name substrings checked by isSpecialDevice against Build.MODEL.
     */
    private String[] deviceModes = new String[]{"Nexus 6"};
    /**
     * Id of the camera last opened; it keeps its value after close, which lets openLastCamera
     * reopen the same camera.
     */
    private int currentCameraId;
    private Camera camera;
    /**
     * Holds a Surface.ROTATION_* value (0 to 3) read from the Activity's display each time a
     * camera is opened.
     */
    private int screenOrientation = SCREEN_ORIENTATION_LANDSCAPE;
    /**
     * Working parameter set sent to the conference; it is replaced on enter and on camera switch,
     * and the camera's applied preview size is written back into it.
     */
    private VideoParam videoParam = new VideoParam();
    /**
     * Weak reference to the Activity, needed for config load and save, the format toast and the
     * placeholder drawable; closeCamera sets it to null.
     */
    private WeakReference<Context> contextWeakReference;
    private SurfaceHolder surfaceViewHolder;
    /**
     * While true, the preview callback sends placeholder frames instead of camera data, and the
     * sent rotation is forced to 0.
     */
    private boolean isDisableCamera = false;
    /**
     * Cached NV21 placeholder frame; it is built lazily at the preview size and dropped when the
     * camera is re-enabled.
     */
    private byte[] disableData = null;
    /**
     * Upper bounds on width and height applied by adjustVideoParamOnEnter; setAdjustWH changes
     * them for the next enter.
     */
    private int adjustWidth = 640;
    private int adjustHeight = 480;
    /**
     * Auto focus is applied only when this is true, the rear camera is open and the camera
     * supports continuous-video focus.
     */
    private boolean isOpenAutoFocus = true;
    private boolean resetVideoParam = false;
    /**
     * Static default frame rate; adjustVideoParamOnEnter resets it to 10 or 15 depending on the
     * meeting mode, and loadVideoParamFromSharePreference uses it as a fallback.
     */
    private static int DEFAULT_MAX_FRAMER = 15;
    /**
     * Last preview size reported to the listener, so each distinct size is reported once;
     * closeCamera clears it so the next open reports again.
     */
    private Camera.Size previewSize;
    private PreviewSizeListener previewSizeListener;
    private MeetingRoomConfState meetingRoomConfState;

    public void setPreviewSizeListener(PreviewSizeListener previewSizeListener) {
        this.previewSizeListener = previewSizeListener;
    }

    void setMeetingRoomConfState(MeetingRoomConfState meetingRoomConfState) {
        this.meetingRoomConfState = meetingRoomConfState;
    }

    /**
     * Creates the controller on the first call, which is also when the constructor checks the
     * camera count.
     */
    public static CameraDeviceController getInstance() {
        if (instance == null) {
            instance = new CameraDeviceController();
        }
        return instance;
    }

    private CameraDeviceController() {
        // When a local user exists but the device reports no camera, the user's vclmgr is cleared
        // at construction time.
        RoomUserInfo localUser = UserManager.getInstance().getLocalUser();
        if (localUser != null) {
            VideoChannelManager vclmgr = localUser.vclmgr;
            if (getNumberOfCameras() < 1) {
                vclmgr.clear();
                Logger.debug(TAG, "vclmgr clear... has no camera! ");
            }
        }
    }

    /**
     * The frame rate is copied into the field before the incoming parameters are adjusted. When
     * the argument is the field itself, as in adjustCameraResolution and setAutoFocus, the copy
     * changes nothing. Exceptions from configuring the camera are printed and swallowed.
     */
    synchronized void setVideoParam(VideoParam videoParam) {
        try {
            this.videoParam.frameRate = videoParam.frameRate;
            adjustVideoParamToRight(videoParam);
            setCameraParamAndNotify(videoParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reconfigures the open camera in one pass. It picks the frame-rate range, stops the preview,
     * picks the size, format and focus, and applies them. It then reads back what the camera
     * accepted, pushes that to the conference and restarts the preview. It returns silently when
     * no camera is open.
     */
    private void setCameraParamAndNotify(VideoParam videoParam) throws Exception {
        if (camera == null || videoParam == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> supportedSizeList = parameters.getSupportedPreviewSizes(); // 获取摄像机所有支持的分辨率
        printSupportedPreviewSizes(supportedSizeList);
        List<int[]> supportedFpsRangeList = parameters.getSupportedPreviewFpsRange(); // 获取摄像机支持的帧率范围
        int maxFps = 0; // 要设置的最大帧率
        int minFps = 0; // 要设置的最小帧率
        // Range values are in fps times 1000. The pick is the range with the highest maximum, and
        // a tie goes to the higher minimum. For example, [7000,30000], [15000,30000] and
        // [30000,30000] give min 30000 and max 30000.
        for (int i = 0; i < supportedFpsRangeList.size(); i++) {
            int[] fpsRange = supportedFpsRangeList.get(i);
            int tempMaxFps = fpsRange[fpsRange.length - 1];
            int tempMinFps = fpsRange[0];
            // 默认选择最大帧率范围
            if (tempMaxFps > maxFps || (tempMaxFps == maxFps && tempMinFps > minFps)) {
                maxFps = tempMaxFps;
                minFps = tempMinFps;
            }
        }

        // The preview must be stopped before the preview size can change; setSurfaceViewHolder
        // restarts it later.
        camera.stopPreview();
        setPreviewSize(supportedSizeList, parameters, videoParam);

        // Only the last listed range is tested. On a TV device whose last range peaks below 15
        // fps, a fixed 30 fps range is tried and applied at once, so a camera that rejects it
        // throws here and the loop's range is used instead. The range list must be non-empty,
        // because get(count - 1) on an empty list throws out of this method.
        int count = supportedFpsRangeList.size();
        int[] lastFpsRange = supportedFpsRangeList.get(count - 1);
        int lastMaxFps = lastFpsRange[lastFpsRange.length - 1];
        if (lastMaxFps < 15000 && DevicePlatform.isTVDevice()) {
            try {
                parameters.setPreviewFpsRange(30000, 30000);
                camera.setParameters(parameters);
            } catch (Exception e) {
                Logger.error(TAG, e);
                parameters.setPreviewFpsRange(minFps, maxFps);
            }
        } else {
            parameters.setPreviewFpsRange(minFps, maxFps);
            Logger.info(TAG, "set fps Range: " + minFps + " " + maxFps);
        }

        // setPreviewFormats leaves the camera's current format untouched when the Activity is
        // gone.
        List<Integer> supportedFormatList = parameters.getSupportedPreviewFormats();
        setPreviewFormats(supportedFormatList, parameters);

        Camera.Size ps = parameters.getPreviewSize();
        Logger.info(TAG, "Preview size " + ps.width + "x" + ps.height + " has applied.");
        // The front camera, a camera without continuous-video focus, or auto focus switched off
        // all get a fixed-style mode from getNotAutoFocusMode.
        if (isRearCamera() && isSupportedAutoFocusMode() && isOpenAutoFocus) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            Logger.info(TAG, "已启用FOCUS_MODE_CONTINUOUS_VIDEO自动对焦模式");
        } else {
            String focusMode = getNotAutoFocusMode();
            parameters.setFocusMode(focusMode);
            Logger.info(TAG, "未启用自动对焦,当前对焦模式:" + focusMode);
        }

        // All of the parameter changes take effect together here; a value the camera rejects
        // throws to the caller.
        camera.setParameters(parameters);

        // The size is read back from the camera, so videoParam reflects what was applied and not
        // what was requested.
        videoParam.width = camera.getParameters().getPreviewSize().width;
        videoParam.heigth = camera.getParameters().getPreviewSize().height;
        // The preview format maps to the conference colour-space code: NV21 to 9, RGB_565 to 6,
        // YV12 to 2. Any other format skips applyVideoParam, so nothing is pushed to the
        // conference.
        switch (camera.getParameters().getPreviewFormat()) {
            case ImageFormat.NV21:
                applyVideoParam(videoParam, 9);
                break;
            case ImageFormat.RGB_565:
                applyVideoParam(videoParam, 6);
                break;
            case ImageFormat.YV12:
                applyVideoParam(videoParam, 2);
                break;
        }
        // Reattaches the display and a callback buffer sized for the new preview and restarts the
        // preview; this does nothing when no holder has been set.
        setSurfaceViewHolder(surfaceViewHolder);
        // Persists the conference's channel-0 parameters read back from ConfConfig, not the local
        // argument.
        saveParamToSharePreference();
        notifyPreviewSizeChanged();
    }

    /**
     * Reports only a size that differs from the last reported one, so reconfiguring at the same
     * size does not call the listener again.
     */
    private void notifyPreviewSizeChanged() {
        if (previewSizeListener != null) {
            Camera.Size curPreviewSize = camera.getParameters().getPreviewSize();
            if (curPreviewSize != null && (previewSize == null || !curPreviewSize.equals(previewSize))) {
                previewSize = curPreviewSize;
                Logger.info(TAG, "curPreviewSize width = " + curPreviewSize.width
                        + ", height = " + curPreviewSize.height);
                previewSizeListener.onPreviewSizeChanged(curPreviewSize);
            }
        }
    }

    /**
     * True for any value outside Surface.ROTATION_0 to ROTATION_270, that is, outside 0 to 3.
     */
    private boolean isOrientationIllegal() {
        return screenOrientation != Surface.ROTATION_0 &&
                screenOrientation != Surface.ROTATION_90 &&
                screenOrientation != Surface.ROTATION_270 &&
                screenOrientation != Surface.ROTATION_180;
    }

    /**
     * The display is turned by the angle from getCameraOri. The encoder rotation matches that
     * angle for the rear camera, but for the front camera 90 and 270 are swapped, because
     * getCameraOri already mirrors the front angle. For example, a front display angle of 90 sends
     * rotationAngle 270.
     */
    private void setDisplayOrientation() {
        if (camera == null || isOrientationIllegal()) {
            return;
        }

        int angle = getCameraOri(screenOrientation);
        if (isRearCamera()) {
            videoParam.rotationAngle = angle;
        } else {
            switch (angle) {
                case 90:
                    videoParam.rotationAngle = 270;
                    break;
                case 270:
                    videoParam.rotationAngle = 90;
                    break;
                default:
                    videoParam.rotationAngle = angle;
                    break;
            }
        }

        camera.setDisplayOrientation(angle);
    }

    /**
     * Fixed orientation table for the models in deviceModes, keyed by the ActivityInfo-style
     * constants. The front camera is turned the opposite way in landscape, for example display 180
     * with rotationAngle 180 in LANDSCAPE. The other values of screenOrientation change nothing.
     */
    private void setSpecialDeviceOrientation() {
        switch (screenOrientation) {
            case SCREEN_ORIENTATION_LANDSCAPE:
                if (isRearCamera()) {
                    videoParam.rotationAngle = 0;
                    camera.setDisplayOrientation(0);
                } else {
                    videoParam.rotationAngle = 180;
                    camera.setDisplayOrientation(180);
                }
                break;
            case SCREEN_ORIENTATION_PORTRAIT:
                videoParam.rotationAngle = 90;
                if (isRearCamera()) {
                    camera.setDisplayOrientation(90);
                } else {
                    camera.setDisplayOrientation(270);
                }
                break;
            case SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                if (isRearCamera()) {
                    videoParam.rotationAngle = 180;
                    camera.setDisplayOrientation(180);
                } else {
                    videoParam.rotationAngle = 0;
                    camera.setDisplayOrientation(0);
                }
                break;
            case SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                videoParam.rotationAngle = 270;
                if (isRearCamera()) {
                    camera.setDisplayOrientation(270);
                } else {
                    camera.setDisplayOrientation(90);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Standard table: the display angle follows the screen orientation, and only the encoder
     * rotation differs for the front camera in the portrait cases, for example PORTRAIT gives
     * display 90 with rotation 270 on the front camera.
     */
    private void setNormalDeviceOrientation() {
        switch (screenOrientation) {
            case SCREEN_ORIENTATION_LANDSCAPE:
                videoParam.rotationAngle = 0;
                camera.setDisplayOrientation(0);
                break;
            case SCREEN_ORIENTATION_PORTRAIT:
                if (isRearCamera()) {
                    videoParam.rotationAngle = 90;
                } else {
                    videoParam.rotationAngle = 270;
                }
                camera.setDisplayOrientation(90);
                break;
            case SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                videoParam.rotationAngle = 180;
                camera.setDisplayOrientation(180);
                break;
            case SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                if (isRearCamera()) {
                    videoParam.rotationAngle = 270;
                } else {
                    videoParam.rotationAngle = 90;
                }
                camera.setDisplayOrientation(270);
                break;
            default:
                break;
        }
    }

    /**
     * Turns a Surface rotation into a display angle, using the sensor mounting angle of the camera
     * that is open. The front camera adds and then mirrors, for example sensor 270 at ROTATION_0
     * gives (270+0)%360=270 and then (360-270)%360=90. The rear camera subtracts, for example
     * sensor 90 at ROTATION_90 gives (90-90+360)%360=0.
     */
    private int getCameraOri(int rotation) {
        // A rotation outside 0 to 3 falls to the default branch and keeps rotation*90.
        int degrees = rotation * 90;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        int orientation = 0;
        orientation += degrees;
        int result;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(currentCameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + orientation) % 360;
            result = (360 - result) % 360; // compensate the mirror
        } else {
            result = (info.orientation - orientation + 360) % 360;
        }
        return result;
    }

    /**
     * Keeps the supported sizes no wider and no taller than the request, then takes the largest
     * area. A request of 800x600 with 1280x720, 720x480 and 640x480 picks 720x480, because 345600
     * is larger than 307200. If no size fits, neither videoParam nor the camera's preview size
     * changes.
     */
    private void setPreviewSize(List<Camera.Size> supportedSizeList, Camera.Parameters parameters,
                                VideoParam videoParam) {
        List<Camera.Size> fits = new ArrayList<>();
        for (Camera.Size size : supportedSizeList) {
            if (size.width <= videoParam.width && size.height <= videoParam.heigth) {
                fits.add(size);
            }
        }
        Camera.Size s = null;

        for (Camera.Size size : fits) {
            if (s == null || size.height * size.width > s.width * s.height) {
                s = size;
            }
        }

        // 设置所支持的最大分辨率
        if (s != null) {
            videoParam.width = s.width;
            videoParam.heigth = s.height;
            parameters.setPreviewSize(s.width, s.height);
        }
    }

    /**
     * Both branches recompute the display orientation. Disabling then forces rotation 0 for the
     * placeholder frames before the parameters are pushed, and re-enabling drops the cached
     * placeholder so a later disable builds it again at the current size.
     */
    void setCameraDisableOrientation(boolean disable) {
        isDisableCamera = disable;
        if (isDisableCamera) {
            try {
                setDisplayOrientation();
            } catch (Exception e) {
                Logger.debug(TAG, "setDisplayOrientation fail");
            }
            videoParam.rotationAngle = 0;
            ConfDataContainer.getInstance().applyVideoParam(videoParam);
        } else {
            try {
                setDisplayOrientation();
            } catch (Exception e) {
                Logger.debug(TAG, "setDisplayOrientation fail");
            }
            ConfDataContainer.getInstance().applyVideoParam(videoParam);
            disableData = null;
        }
    }

    /**
     * The preference order is NV21, then YV12, then RGB_565. If the camera offers none of them, a
     * toast is shown and the camera's current format stays in use.
     */
    private void setPreviewFormats(List<Integer> supportedFormatList, Camera.Parameters parameters) {
        if (contextWeakReference == null || contextWeakReference.get() == null) {
            return;
        }
        Context context = contextWeakReference.get();
        if (supportedFormatList.contains(ImageFormat.NV21)) {
            parameters.setPreviewFormat(ImageFormat.NV21);
        } else if (supportedFormatList.contains(ImageFormat.YV12)) {
            parameters.setPreviewFormat(ImageFormat.YV12);
        } else if (supportedFormatList.contains(ImageFormat.RGB_565)) {
            parameters.setPreviewFormat(ImageFormat.RGB_565);
        } else {
            Toast.makeText(context, "color space is not support", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The key-frame interval is two seconds of frames, for example 30 at 15 fps; auto adjust is
     * turned off and encoder 3 is forced before the parameters are pushed to the conference.
     */
    private void applyVideoParam(VideoParam videoParam, int videoCsp) {
        videoParam.videoCsp = videoCsp;
        videoParam.keyFrameInterval = videoParam.frameRate * 2;
        videoParam.autoAdjust = false;
        if (videoParam.encoderID != 3) {
            videoParam.encoderID = 3;
        }
        ConfDataContainer.getInstance().applyVideoParam(videoParam);
    }

    public synchronized void broadcastLocalVideo(boolean isStartCamera) {
        // The video state sent is 2 when the camera is started and 0 when it is stopped; stopping
        // also switches back to the front camera before reporting.
        byte state = (byte) (isStartCamera ? 2 : 0);

        if (!isStartCamera) { // 关闭摄像头状态下返回至公共摄像头
            switchRearAndFrontCamera(true);
        }
        if (meetingRoomConfState != null) {
            meetingRoomConfState.userVideoState(UserModel.getInstance().getLocalUser()
                    .getUserID(), (byte) 0, state);
        }
    }

    /**
     * 获取相机预览窗口大小
     */
    public synchronized Camera.Size getCameraPreviewSize() {
        if (camera == null) {
            return null;
        }
        try {
            return camera.getParameters().getPreviewSize();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the first supported mode in the order FIXED, INFINITY, EDOF, falls back to the
     * camera's current mode, and returns null when no camera is open.
     */
    private String getNotAutoFocusMode() {
        if (camera == null) {
            return null;
        }
        try {
            List<String> focusModeList = camera.getParameters().getSupportedFocusModes();
            for (String av : focusModeList) {
                if (av.equals(Camera.Parameters.FOCUS_MODE_FIXED)) {
                    return av;
                }
            }

            for (String av : focusModeList) {
                if (av.equals(Camera.Parameters.FOCUS_MODE_INFINITY)) {
                    return av;
                }
            }

            for (String av : focusModeList) {
                if (av.equals(Camera.Parameters.FOCUS_MODE_EDOF)) {
                    return av;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return camera.getParameters().getFocusMode();
    }

    /**
     * Returns an empty list, never null, when no camera is open or reading the parameters fails.
     */
    public synchronized List<Camera.Size> getSupportedPreviewSizes() {
        if (camera == null) {
            return Collections.emptyList();
        }

        try {
            return camera.getParameters().getSupportedPreviewSizes();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    public synchronized boolean isSupportedAutoFocusMode() {
        if (camera == null) {
            return false;
        }
        try {
            List<String> focusModeList = camera.getParameters().getSupportedFocusModes();
            for (String av : focusModeList) {
                if (av.equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True when the device model name contains any entry of deviceModes.
     */
    private boolean isSpecialDevice() {
        String model = Build.MODEL;
        for (String s : deviceModes) {
            if (!TextUtils.isEmpty(model) && model.contains(s)) {
                return true;
            }
        }
        return false;
    }

    public int getNumberOfCameras() {
        return Camera.getNumberOfCameras();
    }

    /**
     * Returns -1 while no camera is open, even though currentCameraId keeps its last value.
     */
    public synchronized int getOpenedCameraId() {
        if (camera != null) {
            return currentCameraId;
        }
        return -1;
    }

    public boolean hasMultipleCameras() {
        int numberOfCameras = Camera.getNumberOfCameras();
        if (numberOfCameras >= CAMERA_COUNT_DEFAULT) {
            return true;
        }
        return false;
    }

    public boolean hasCamera() {
        int numberOfCameras = getNumberOfCameras();
        return numberOfCameras > 0;
    }

    public synchronized boolean isRearCamera() {
        return currentCameraId == DEFAULT_REAR_CAMERA_ID;
    }

    /**
     * Reopens the last used camera with the stored config as is, skipping the merge that
     * adjustVideoParamOnEnter does. The context must be an Activity, because setContext throws
     * otherwise.
     */
    public synchronized int openLastCamera(Context context) {
        setContext(context);
        screenOrientation = ((Activity) context).getWindowManager()
                .getDefaultDisplay().getRotation();
        loadVideoParamFromSharePreference();
        return openCamera(context, currentCameraId);
    }

    public synchronized int openCameraOnEnter(Context context) {
        return openCameraOnEnterById(context, DEFAULT_FRONT_CAMERA_ID);
    }

    /**
     * The stored config is loaded only when it is marked valid. adjustVideoParamOnEnter then
     * builds a fresh parameter set from those values, the remote parameters and the size caps, and
     * the result replaces videoParam before the camera opens.
     */
    public synchronized int openCameraOnEnterById(Context context, int cameraId) {
        Logger.info(TAG, " Camera Device open ! ");
        setContext(context);
        screenOrientation = ((Activity) context).getWindowManager()
                .getDefaultDisplay().getRotation();
        boolean isConfigValid = isConfigValid();
        if (isConfigValid) {
            loadVideoParamFromSharePreference();
        }
        videoParam = adjustVideoParamOnEnter();
        return openCamera(context, cameraId);
    }

    /**
     * Requires an Activity, because callers read its display rotation and the toast needs it; any
     * other context throws RuntimeException.
     */
    private void setContext(Context context) {
        if (context instanceof Activity) {
            contextWeakReference = new WeakReference<>(context);
        } else {
            throw new RuntimeException("context must be a activity, this contextWeakReference is "
                    + context);
        }
    }

    /**
     * The stored size has the form "W*H", split on a literal asterisk, for example "1280*720". If
     * either dimension is below 1, both fall back to 640x480, and a frame rate below 1 falls back
     * to DEFAULT_MAX_FRAMER.
     */
    private void loadVideoParamFromSharePreference() {
        if (contextWeakReference == null || contextWeakReference.get() == null) {
            return;
        }
        ConfigEntity configEntity = ConfigService.loadConfig("android_video_config",
                contextWeakReference.get());
        videoParam.frameRate = configEntity.videoFrameRate;
        videoParam.bitrate = configEntity.videoBitrate;
        videoParam.encoderID = configEntity.codec;
        String[] wh = configEntity.videoSize.split("\\*");
        videoParam.width = Integer.parseInt(wh[0]);
        videoParam.heigth = Integer.parseInt(wh[1]);
        videoParam.denoise = configEntity.denoise;
        videoParam.showSysTime = configEntity.showSysTime;
        videoParam.vslip = configEntity.upsideDown;
        videoParam.encoderMode = configEntity.encoderMode;
        boolean invaild = videoParam.width < 1 || videoParam.heigth < 1;
        videoParam.width = invaild ? 640 : videoParam.width;
        videoParam.heigth = invaild ? 480 : videoParam.heigth;
        videoParam.frameRate = videoParam.frameRate < 1 ? DEFAULT_MAX_FRAMER : videoParam.frameRate;
        printVideoParam("loadVideoParamFromSharePreference", videoParam);
    }

    /**
     * Returns false when there is no live Activity to load the config from.
     */
    private boolean isConfigValid() {
        if (contextWeakReference == null || contextWeakReference.get() == null) {
            return false;
        }
        ConfigEntity configEntity = ConfigService.loadConfig("android_video_config",
                contextWeakReference.get());
        return configEntity.isConfigValid;
    }

    /**
     * An already open camera is left as it is. With fewer than two cameras the argument is ignored
     * and id 0 opens. On failure the camera is released, and the "Fail to connect to camera
     * service" message is reported as a missing permission.
     */
    private int openCamera(int cameraId) {
        if (camera != null) {
            Logger.debug(TAG, "Camera has be opened! please close it and try again...");
            return OPEN_CAMERA_HAS_OPENED;
        }

        try {
            if (hasMultipleCameras()) {
                camera = Camera.open(cameraId);
                currentCameraId = cameraId;
            } else {
                camera = Camera.open(DEFAULT_REAR_CAMERA_ID);
                currentCameraId = DEFAULT_REAR_CAMERA_ID;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug(TAG, "Camera has be opened! please close it and try again...");
            closeCameraOnly();
            if (e.getMessage().equals("Fail to connect to camera service")) {
                return OPEN_CAMERA_NO_PERMISSION;
            }
            return OPEN_CAMERA_UNKNOWN_ERROR;
        }
        try {
            // The orientation must be set on the new camera before the parameters are pushed,
            // because rotationAngle is part of them.
            setCameraDisableOrientation(isDisableCamera);
        } catch (Exception e) {
            Logger.debug(TAG, "setDisplayOrientation fail");
            return OPEN_CAMERA_UNKNOWN_ERROR;
        }
        ConfDataContainer.getInstance().applyVideoParam(videoParam);
        return OPEN_CAMERA_SUCCESS;
    }

    /**
     * Configuration runs even after OPEN_CAMERA_HAS_OPENED and then reconfigures the camera
     * already open; after a failed open, setCameraParamAndNotify returns early because the camera
     * is null. The open result is returned unless configuration throws.
     */
    private int openCamera(Context context, int cameraId) {
        try {
            int ret = openCamera(cameraId);
            setCameraParamAndNotify(videoParam);
            return ret;
        } catch (Exception e) {
            Logger.error(TAG, e);
            return OPEN_CAMERA_UNKNOWN_ERROR;
        }
    }

    /**
     * Does nothing with fewer than two cameras, with no camera open, or when the requested side is
     * already open.
     */
    public synchronized void switchRearAndFrontCamera(boolean frontCameraRequired) {
        if (!hasMultipleCameras() || camera == null) {
            return;
        }
        int requiredCameraId = frontCameraRequired ? DEFAULT_FRONT_CAMERA_ID
                : DEFAULT_REAR_CAMERA_ID;

        if (currentCameraId == requiredCameraId) {
            return;
        }
        switchCameraById(requiredCameraId);
    }

    /**
     * Needs an open camera. The parameters are reset from the conference's channel 0, and the
     * stored config then overwrites the fields it holds before the camera reopens and the
     * parameters are reapplied.
     */
    public synchronized void switchCameraById(int cameraId) {
        if (camera == null) {
            return;
        }
        closeCameraOnly();
        videoParam = ConfConfig.getInstance().readVideoParam((byte) 0);
        loadVideoParamFromSharePreference();
        openCamera(cameraId);
        setVideoParam(videoParam);

        Logger.info(TAG, "switchCameraById");
        // setVideoParam has already reattached the holder when the new camera opened, so this call
        // restarts the preview once more on the same holder.
        if (surfaceViewHolder != null) {
            setSurfaceViewHolder(surfaceViewHolder);
        }
    }

    /**
     * Marks every video channel of the local user with operation 3 and writes each one back
     * through UserManager; it stops early when there is no user or no channel list.
     */
    public synchronized void cleanRemoteCameraDevice() {
        BaseUser localUser = UserModel.getInstance().getLocalUser();
        if (localUser == null) {
            return;
        }
        ArrayList<VideoChannel> channelList = localUser.getVideoManager().getChannelList();
        if (channelList == null) {
            return;
        }

        for (VideoChannel videoChannel : channelList) {
            videoChannel.operation = 3;
            UserManager.getInstance().writeUserVideoInfo(localUser.getUserID(), videoChannel);
        }
    }

    /**
     * Caps the remote size at 640x480 and clamps the bitrate against the standard rate of the
     * remote size at DEFAULT_MAX_FRAMER. When the remote bitrate lies inside that band, no bitrate
     * is assigned here.
     */
    private VideoParam setMobileVideoParamOnSwitch() {
        VideoParam videoParam = new VideoParam();
        VideoParam remoteParam = ConfConfig.getInstance().readVideoParam((byte) 0);
        videoParam.frameRate = remoteParam.frameRate;
        videoParam.width = remoteParam.width <= 640 ? remoteParam.width : 640;
        videoParam.heigth = remoteParam.heigth <= 480 ? remoteParam.heigth : 480;
        videoParam.encoderID = 3;
        int bitrate = calcBitRate(remoteParam.width, remoteParam.heigth, DEFAULT_MAX_FRAMER);
        if (remoteParam.bitrate > bitrate * 1.3) {
            videoParam.bitrate = (int) (bitrate * 1.3);
        } else if (remoteParam.bitrate < bitrate / 2) {
            videoParam.bitrate = bitrate / 2;
        }
        printVideoParam("setMobileVideoParamOnSwitch", videoParam);
        return videoParam;
    }

    /**
     * The holder is stored only while a camera is open. The old callback is removed before the
     * display changes, and a single buffer is sized as width*height*bitsPerPixel/8, for example
     * 640x480 NV21 at 12 bits gives 460800 bytes.
     */
    public synchronized void setSurfaceViewHolder(SurfaceHolder holder) {
        if (camera != null && null != holder) {
            surfaceViewHolder = holder;
            try {
                camera.stopPreview();
                camera.setPreviewCallbackWithBuffer(null); // 防止奔溃
                camera.setPreviewDisplay(surfaceViewHolder);
                final Camera.Size s = camera.getParameters().getPreviewSize();
                final int size = s.width * s.height
                        * ImageFormat.getBitsPerPixel(camera.getParameters().getPreviewFormat()) / 8;
                final byte[] callbackBuffer = new byte[size];
                camera.addCallbackBuffer(callbackBuffer);
                // The lambda's camera parameter shadows the field, so this.camera is used to give
                // the buffer back; the callback receives no further frames until the buffer is
                // queued again.
                camera.setPreviewCallbackWithBuffer((data, camera) -> {
                    if (data == null || data.length == 0) {
                        return;
                    }
                    // Sample timestamps are whole seconds.
                    long time = System.currentTimeMillis() / 1000L;
                    byte[] videodata;
                    // The placeholder is built at the preview size captured when the callback was
                    // installed, and the buffer is queued again only after a placeholder frame was
                    // sent.
                    if (isDisableCamera) {
                        Logger.error(TAG, "" + videoParam.rotationAngle);
                        videodata = getDisableYUVData(s.width, s.height);
                        if (videodata != null && videodata.length > 0) {
                            VideoDevice.getInstance().writeVideoSample(time, videodata, videodata.length);
                            this.camera.addCallbackBuffer(callbackBuffer);
                        }
                    } else {
                        VideoDevice.getInstance().writeVideoSample(time, data, data.length);
                        this.camera.addCallbackBuffer(callbackBuffer);
                    }
                });
                camera.startPreview();
                Logger.info(TAG, "start preview success");
            } catch (Exception e) {
                Logger.error(TAG, e);
            }
        } else {
            Logger.error(TAG, "camera is null:" + (camera == null) + ", holder is null:"
                    + (holder == null));
        }
    }

    public synchronized void disableCameraAffectedByVnc(boolean isStartCamera) {
        // The camera counts as disabled while screen sharing is active, when the argument is true,
        // or when VideoModel reports it disabled.
        isDisableCamera = VncSendModel.getInstance().isVnc() || isStartCamera ||
                VideoModel.getInstance().isDisableCamera();
        Logger.info(TAG, "disable :" + isStartCamera);
        setCameraDisableOrientation(isDisableCamera);
    }

    /**
     * Decodes the disable_camera drawable, scales it to width by height, converts it to NV21 and
     * caches the result. Later calls return the cache whatever size they ask for. A
     * NullPointerException while building, for example after the Activity is gone, yields null.
     */
    private byte[] getDisableYUVData(int width, int height) {

        if (disableData == null || disableData.length <= 0) {
            try {
                Bitmap bitmap = BitmapUtils.scaleImg(BitmapFactory.decodeResource(
                        contextWeakReference.get().getResources(), R.drawable.disable_camera),
                        width, height);
                disableData = BitmapUtils.bitmapToNV21(width, height, bitmap);
                if (bitmap != null) {
                    bitmap.recycle();
                }
                return disableData;
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else {
            return disableData;
        }
        return null;
    }

    /**
     * Settings are saved before the context is dropped, because saving needs the Activity.
     */
    public synchronized void closeCamera() {
        Logger.info(TAG, " Camera Device stopped and release ! ");
        closeCameraOnly();
        saveVideoSettings();
        contextWeakReference = null;
        previewSize = null;
    }

    /**
     * The preview callback is detached before stop and release; the finally block sets the camera
     * to null even when release throws, so later opens are not refused.
     */
    private void closeCameraOnly() {
        if (camera != null) {

            try {
                camera.setPreviewCallbackWithBuffer(null); // 防止奔溃
            } catch (Exception e) {
                Logger.error(TAG, e);
            }

            try {
                camera.stopPreview();
                camera.release();
            } catch (Exception e) {
                Logger.error(TAG, e);
            } finally {
                camera = null;
            }
        }
    }

    /**
     * Writes the conference's frame rate, bitrate, codec and a "W*H" size into the shared config
     * entity, in the format loadVideoParamFromSharePreference parses, and saves it only while the
     * Activity is alive.
     */
    private void saveParamToSharePreference() {
        VideoParam videoParam = ConfConfig.getInstance().readVideoParam((byte) 0);
        ConfigEntity configEntity = ConfigService.getConfigEntityInstance();
        configEntity.videoFrameRate = videoParam.frameRate;
        configEntity.videoBitrate = videoParam.bitrate;
        configEntity.videoSize = videoParam.width + "*" + videoParam.heigth;
        configEntity.codec = videoParam.encoderID;
        if (contextWeakReference != null) {
            Context context = contextWeakReference.get();
            if (context != null) {
                ConfigService.saveConfig("android_video_config", context);
            }
        }
    }

    /**
     * Persists only the denoise, clock overlay, flip and encoder-mode options, which
     * adjustVideoParamOnEnter carries into the next session.
     */
    private void saveVideoSettings() {
        VideoParam videoParam = ConfConfig.getInstance().readVideoParam((byte) 0);
        ConfigEntity configEntity = ConfigService.getConfigEntityInstance();
        configEntity.denoise = videoParam.denoise;
        configEntity.showSysTime = videoParam.showSysTime;
        configEntity.upsideDown = videoParam.vslip;
        configEntity.encoderMode = videoParam.encoderMode;
        if (contextWeakReference != null) {
            Context context = contextWeakReference.get();
            if (context != null) {
                ConfigService.saveConfig("android_video_config", context);
            }
        }
    }

    private void printVideoParam(String title, VideoParam videoParam) {
        Logger.debug(TAG, "============== " + title + " ==============");
        // The bitrate is logged divided by 1024.
        Logger.debug(TAG, "nBitrate : " + (videoParam.bitrate / 1024) + ", FrameRate : "
                + videoParam.frameRate + ", wh : " + videoParam.width + "*" + videoParam.heigth);
    }

    /**
     * Forces encoder 3 and clamps the bitrate into half to 1.3 times the standard rate. At 640x480
     * and 15 fps the standard rate is about 359,700, so a value above about 467,600 is lowered and
     * one below about 179,850 is raised.
     */
    private void adjustVideoParamToRight(VideoParam videoParam) {
        videoParam.encoderID = 3;
        int bitrate = calcBitRate(videoParam.width, videoParam.heigth, videoParam.frameRate);
        if (videoParam.bitrate > bitrate * 1.3) {
            videoParam.bitrate = (int) (bitrate * 1.3);
        } else if (videoParam.bitrate < bitrate / 2) {
            videoParam.bitrate = bitrate / 2;
        }
    }

    /**
     * The requested size is fitted down to a supported preview size by setVideoParam, so the
     * camera may use a smaller size.
     */
    public synchronized void adjustCameraResolution(int width, int heigth) {
        videoParam.width = width;
        videoParam.heigth = heigth;
        setVideoParam(videoParam);
    }

    /**
     * These caps take effect only at the next openCameraOnEnter.
     */
    public synchronized void setAdjustWH(int width, int height) {
        adjustWidth = width;
        adjustHeight = height;
    }

    /**
     * The flag is stored even when the camera lacks continuous-video focus, but the camera is
     * reconfigured only when that mode is supported.
     */
    public synchronized void setAutoFocus(boolean isOpenAutoFocus) {
        if (this.isOpenAutoFocus == isOpenAutoFocus) {
            return;
        }
        this.isOpenAutoFocus = isOpenAutoFocus;
        if (!isSupportedAutoFocusMode()) {
            return;
        }
        setVideoParam(videoParam);
    }

    /**
     * Both the conference config and at least one camera preview size must reach the pixel count
     * of 1280x720; with no camera open the size list is empty, so the result is false.
     */
    public synchronized boolean isSupportHDResolution() {
        final RoomConfig config = ConfConfig.getInstance().readClientConfig().config;
        if (config.videoHeight * config.videoWidth < 1280L * 720) {
            return false;
        }
        List<Camera.Size> supportSizeList = getSupportedPreviewSizes();
        if (supportSizeList == null) {
            return false;
        }
        for (Camera.Size size : supportSizeList) {
            if (size.width * size.height >= 1280 * 720) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the entry parameters: it keeps the user's display options, sets the default frame
     * rate from the meeting mode and starts from the conference's channel-0 values. With a valid
     * local config, that config's size and bitrate replace the remote ones. The size is then
     * capped and the bitrate clamped to the standard band.
     */
    private VideoParam adjustVideoParamOnEnter() {
        VideoParam videoParam = new VideoParam();
        if (this.videoParam != null) {
            videoParam.denoise = this.videoParam.denoise;
            videoParam.showSysTime = this.videoParam.showSysTime;
            videoParam.vslip = this.videoParam.vslip;
            videoParam.encoderMode = this.videoParam.encoderMode;
        }
        if(MeetingModel.getInstance().isCultivate()){
            DEFAULT_MAX_FRAMER = 10;
        }else{
          DEFAULT_MAX_FRAMER = 15;
        }
        VideoParam remoteParam = ConfConfig.getInstance().readVideoParam((byte) 0);
        Logger.debug(TAG, "RemoteBitrate:" + remoteParam.bitrate);
        videoParam.frameRate = DEFAULT_MAX_FRAMER;
        videoParam.encoderID = 3;
        if (isConfigValid()) {
            Logger.debug(TAG, "使用本地配置");
            remoteParam.width = this.videoParam.width;
            remoteParam.heigth = this.videoParam.heigth;
            remoteParam.bitrate = this.videoParam.bitrate;
            // The local frame rate is kept unless both dimensions exceed 640x480; for example,
            // 1280x720 at 25 fps becomes 15 fps (10 in cultivate mode), while 640x480 at 25 stays
            // 25.
            videoParam.frameRate = (this.videoParam.width > 640 && this.videoParam.heigth > 480)
                    ? DEFAULT_MAX_FRAMER : this.videoParam.frameRate;
        }
        Logger.debug(TAG, "BOSS Camera Resolution:" + remoteParam.width + "x"
                + remoteParam.heigth);
        // Each dimension is capped on its own, so with caps of 640x480 a remote 1280x720 becomes
        // 640x480 and 1280x400 becomes 640x400.
        videoParam.width = remoteParam.width <= adjustWidth ? remoteParam.width : adjustWidth;
        videoParam.heigth = remoteParam.heigth <= adjustHeight ? remoteParam.heigth : adjustHeight;
        int bitrate = calcBitRate(videoParam.width, videoParam.heigth, videoParam.frameRate);
        Logger.debug(TAG, "StandardBitrate:" + bitrate);
        if (remoteParam.bitrate > bitrate * 1.3) {
            videoParam.bitrate = (int) (bitrate * 1.3);
        } else if (remoteParam.bitrate < bitrate / 2) {
            videoParam.bitrate = bitrate / 2;
        } else {
            videoParam.bitrate = remoteParam.bitrate;
        }
        printVideoParam("adjustVideoParamOnEnter", videoParam);
        return videoParam;
    }

    /**
     * 计算标准码率
     *
     * @param width       宽度
     * @param height      高度
     * @param videoFrames 帧率
     * @return 标准码率
     */
    private int calcBitRate(final int width, final int height, final int videoFrames) {
        // Every threefold increase in pixels doubles the rate: 320x240 gives 2^0, so 150,000 at 15
        // fps, and 960x720 (nine times the pixels) gives 2^2, so 600,000 at 15 fps. A zero
        // dimension gives log(0), which drives the result to 0.
        double pixels = (double) (width * height) / (double) (320 * 240);
        double videoBitRate = Math.pow(2, Math.log(pixels) / Math.log(3));
        return (int) (videoBitRate * 10000 * videoFrames);
    }

    private void printSupportedPreviewSizes(List<Camera.Size> supportedPreviewSizes) {
        // A null or empty list is logged as an error.
        if (supportedPreviewSizes == null || supportedPreviewSizes.size() < 1) {
            Logger.error(TAG, "Supported preview size not found.");
            return;
        }

        StringBuffer buffer = new StringBuffer();
        buffer.append("Camera supported preview size:");
        for (Camera.Size size : supportedPreviewSizes) {
            buffer.append(" " + size.width + "x" + size.height);
        }
        Logger.info(TAG, buffer.toString());
    }

    /**
     * Only forgets the holder; the camera stays open, and a later reconfiguration will not restart
     * the preview until a new holder is set.
     */
    public void release() {
        surfaceViewHolder = null;
    }

    /**
     * Called from setCameraParamAndNotify, on the caller's thread and inside the controller's
     * lock, whenever the applied preview size changes.
     */
    public interface PreviewSizeListener {
        void onPreviewSizeChanged(Camera.Size previewSize);
    }
}
