package com.huawei.hms.mlplugin.card.icr.cn.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.huawei.hms.mlplugin.card.icr.cn.PreviewSizeCallback;
import com.huawei.hms.mlplugin.card.icr.cn.utils.DisplayUtils;
import com.huawei.hms.mlsdk.common.internal.client.SmartLog;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * This object wraps the Camera service object.
 */
public class CameraController {
    private static final String TAG = "c";
    private final CameraConfigurator configurator;
    private final PreviewFrameCallback oneShotCallback;

    private final AutoFocusHandler autoFocusCallback;
    private final WeakReference<Context> contextRef;
    private Camera camera;
    private ExposureController exposureController;
    private Rect framingRect;
    private boolean previewing;
    private boolean torchOn = false;

    public CameraController(Context context) {
        // Only a weak reference is held here. The configurator receives the context as it was at
        // construction.
        contextRef = new WeakReference<>(context);
        configurator = new CameraConfigurator(contextRef.get());
        oneShotCallback = new PreviewFrameCallback(configurator);
        autoFocusCallback = new AutoFocusHandler();
    }

    /**
     * Opens the camera driver and initializes the hardware parameters.
     *
     * @param surfaceHolder The surface object which the camera will draw preview frames into.
     */
    public void openCamera(SurfaceHolder surfaceHolder, final PreviewSizeCallback previewSizeCallback) throws IOException {
        // Does nothing when a camera is already open. Order: the surface is attached, configure
        // picks the preview size and reports it through the callback, then applyToCamera writes
        // it.
        if (camera == null) {
            camera = Camera.open();
            camera.setPreviewDisplay(surfaceHolder);
            configurator.configure(camera, previewSizeCallback);
            configurator.applyToCamera(camera);
        }
    }

    /**
     * Closes the camera driver if still in use.
     */
    public void closeCamera() {
        if (camera != null) {
            camera.release();
            // Cleared so a later openCamera opens the camera again.
            camera = null;
        }
    }

    /**
     * Toggle torch on or off.
     */
    public void toggleTorch() {
        // Toggles from the stored flag, not from the camera's current flash mode.
        boolean newSetting = !isTorchOn();
        if (newSetting) {
            turnOnTorch();
        } else {
            turnOffTorch();
        }
    }

    /**
     * Turn torch on.
     */
    public void turnOnTorch() {
        // With no camera this does nothing, and torchOn keeps its value.
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
            torchOn = true;
        }
    }

    /**
     * Turn torch off.
     */
    public void turnOffTorch() {
        // With no camera this does nothing, and torchOn keeps its value.
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
            torchOn = false;
        }
    }

    /**
     * Check torch is on or off.
     *
     * @return The state of torch.
     */
    public boolean isTorchOn() {
        return torchOn;
    }

    /**
     * Asks the camera hardware to begin drawing preview frames to the screen.
     */
    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    /**
     * Tells the camera to stop drawing preview frames.
     */
    public void stopPreview() {
        if (camera != null && previewing) {
            // The preview callback is removed before stopping. Clearing the auto-focus handler
            // means a later focus result posts nothing, though a message already posted is still
            // delivered.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            autoFocusCallback.setHandler(null, 0);
            previewing = false;
        }
    }

    /**
     * Asks the camera hardware to perform an autofocus.
     *
     * @param handler The Handler to notify when the autofocus completes.
     * @param messageWhat The message to deliver.
     */
    public void requestAutoFocus(Handler handler, int messageWhat) {
        // Ignored unless previewing, in which case the handler gets no message.
        if (camera != null && previewing) {
            autoFocusCallback.setHandler(handler, messageWhat);
            camera.autoFocus(autoFocusCallback);
        }
    }

    /**
     * Adjust camera exposure compensation.
     *
     * @param increase If true,increase the exposure;if false,decrease it.
     * @return true if it is possible.
     */
    public boolean adjustExposure(boolean increase) {
        if (camera == null) {
            return false;
        }
        if (exposureController == null) {
            // Created once from the camera's compensation at that time. Later steps build on the
            // stored value instead of re-reading the camera.
            exposureController = new ExposureController(camera.getParameters().getExposureCompensation());
        }
        return exposureController.applyExposureStep(camera, increase);
    }

    /**
     * Asks the camera hardware to draw a preview frame to the screen once.
     *
     * @param handler The Handler to notify when there is preview frame.
     * @param messageWhat The message to deliver.
     */
    public void requestPreviewFrame(Handler handler, int messageWhat) {
        // Ignored unless previewing. Each request delivers at most one frame.
        if (camera != null && previewing) {
            oneShotCallback.setHandler(handler, messageWhat);
            camera.setOneShotPreviewCallback(oneShotCallback);
        }
    }

    /**
     * @return The window manager display size in pixel which is used to draw the preview.
     */
    public Point getScreenResolution() {
        Context context = contextRef.get();
        if (context != null) {
            return DisplayUtils.getScreenResolution(context);
        }
        // If the context has been collected, this falls back to the size cached by configure,
        // which is null before configure runs.
        return configurator.getScreenSize();
    }

    /**
     * @return The preview size in pixel.
     */
    public Point getCameraResolution() {
        // Returns the custom resolution when one is set; otherwise the preview size chosen by
        // configure. This is null until the camera has been opened.
        Point customResolution = configurator.getCustomResolution();
        return customResolution != null ? customResolution : configurator.getCameraResolution();
    }

    /**
     * @param cameraResolution The preview size in pixel.
     */
    public void setCustomResolution(Point cameraResolution) {
        configurator.setCustomResolution(cameraResolution);
    }

    /**
     * Set the camera display orientation from the activity's display rotation.
     *
     * @param activity the activity whose display rotation is used.
     * @param cameraId the id of the camera.
     * @param mCamera the camera to rotate, may be null.
     */
    public void setCameraDisplayOrientation(Activity activity, int cameraId, Camera mCamera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        int rotationAngle = 90;
        int invertAngle = 180;
        int rotation270 = 270;
        int rotation360 = 360;
        // Rotation values other than the four constants leave degrees at 0.
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = rotationAngle;
                break;
            case Surface.ROTATION_180:
                degrees = invertAngle;
                break;
            case Surface.ROTATION_270:
                degrees = rotation270;
                break;
            default:
                break;
        }

        int result;
        // For a front camera the sum is negated modulo 360 to compensate for the mirrored preview;
        // orientation 270 at rotation 0 gives 90. For a back camera, orientation 90 at rotation 90
        // gives 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % rotation360;
            result = (rotation360 - result) % rotation360;
        } else {
            result = (info.orientation - degrees + rotation360) % rotation360;
        }
        // With a null camera the angle is computed but not applied.
        if (mCamera != null) {
            mCamera.setDisplayOrientation(result);
        }
    }

    public Rect getFramingRect() {
        int divisionTwo = 2;
        int divisionFour = 4;
        int increaseCardDegree = 350;
        // height-to-width ratio of the card frame
        float framingRatio = 0.63084f;
        Point screenResolution = getScreenResolution();
        if (camera == null && screenResolution == null) {
            return null;
        }
        // The frame height is 4/5 of the screen height, and its width is that height / 0.63084.
        // Example: a 2340x1080 screen gives Rect(485, 108, 1854, 972).
        float originHeight = screenResolution.y * divisionFour / 5.0f;
        float originWidth = originHeight / framingRatio;
        float originLeft = (screenResolution.x - originWidth) / divisionTwo;
        float originTop = (screenResolution.y - originHeight) / divisionTwo;
        framingRect = new Rect((int) originLeft,
                (int) originTop,
                (int) (originLeft + originWidth),
                (int) (originTop + originHeight)
        );

        // When width exceeds height by less than 350 px, which includes every portrait screen, the
        // frame is rebuilt at 2/5 of the height.
        if (screenResolution.x - screenResolution.y < increaseCardDegree) {
            float newHeight = screenResolution.y * divisionTwo / 5.0f;
            float newWidth = newHeight / framingRatio;
            float newOriginLeft = (screenResolution.x - newWidth) / divisionTwo;
            float newOriginTop = (screenResolution.y - newHeight) / divisionTwo;
            framingRect = new Rect((int) newOriginLeft,
                    (int) newOriginTop,
                    (int) (newOriginLeft + newWidth),
                    (int) (newOriginTop + newHeight)
            );
        }
        return framingRect;
    }

    /**
     * Get camera object.
     *
     * @return The instance of camera.
     */
    public Camera getCamera() {
        return camera;
    }

    /**
     * The formula matches setCameraDisplayOrientation, but the angle is only returned.
     */
    public int computeDisplayOrientation(Context context, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm.getDefaultDisplay().getRotation();
        int degrees = 0;
        int rotationAngle = 90;
        int invertAngle = 180;
        int doubleInvertAngle = 270;
        int rotation360 = 360;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = rotationAngle;
                break;
            case Surface.ROTATION_180:
                degrees = invertAngle;
                break;
            case Surface.ROTATION_270:
                degrees = doubleInvertAngle;
                break;
            default:
                break;
        }

        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % rotation360;
            result = (rotation360 - result) % rotation360;
        } else {
            result = (info.orientation - degrees + rotation360) % rotation360;
        }
        return result;
    }

    public int getCameraDisplayOrientation() {
        Context context = contextRef.get();
        // Returns 0 when the context has been collected; otherwise camera id 0 is used.
        if (null == context) {
            return 0;
        }
        return computeDisplayOrientation(context, 0);
    }

    /**
     * Keeps its own compensation value and steps it within half of the camera's reported range.
     */
    private static final class ExposureController {
        private float currentCompensation;

        public ExposureController(float initCurrent) {
            currentCompensation = initCurrent;
        }

        public boolean applyExposureStep(Camera camera, boolean increment) {
            Camera.Parameters parameters = camera.getParameters();
            int max = parameters.getMaxExposureCompensation();
            int min = parameters.getMinExposureCompensation();
            // Both limits are halved, rounding away from zero. The step is a tenth of the halved
            // minimum. Example: max 12 and min -12 give limits of ±6 and a step of |floor(-0.6)| =
            // 1. With min 0 the step is 0, so nothing changes.
            int maxInt = (int) (max > 0 ? Math.ceil(max * 0.5f) : Math.floor(max * 0.5f));
            int minInt = (int) (min > 0 ? Math.ceil(min * 0.5f) : Math.floor(min * 0.5f));
            float step = Math.abs((int) (min > 0 ? Math.ceil(minInt * 0.1f) : Math.floor(minInt * 0.1f)));
            float current = currentCompensation + (increment ? step : -step);
            if (Float.compare(current, maxInt) > 0) {
                current = maxInt;
            } else if (Float.compare(current, minInt) < 0) {
                current = minInt;
            }
            currentCompensation = current;
            // The float is truncated toward zero when applied, and the method always returns true.
            parameters.setExposureCompensation((int) current);
            camera.setParameters(parameters);
            SmartLog.e(TAG, "max = " + max + ", min = " + min + ", step = " + step + ", current = " + current);
            return true;
        }
    }
}
