/*
 * Chooses a camera preview size from the camera's advertised size list and the screen size, then
 * writes that size, flash off and a zoom level back to the camera. configure must run before
 * applyToCamera: configure reads the screen size, picks cameraResolution and reports it to the
 * callback, and applyToCamera then copies cameraResolution into fresh parameters. Size selection
 * first tries a strict match, with height at least 720 and aspect ratio within 0.12 of the
 * screen's. It then falls back to the nearest height, and finally to the screen size rounded down
 * to multiples of 8. Zoom is handled in tenths, so 27 means 2.7x.
 */
package com.huawei.hms.mlplugin.card.icr.cn.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;

import com.huawei.hms.mlplugin.card.icr.cn.PreviewSizeCallback;
import com.huawei.hms.mlplugin.card.icr.cn.utils.DisplayUtils;
import com.huawei.hms.mlsdk.common.internal.client.SmartLog;

import java.util.regex.Pattern;

/**
 * CameraConfigurator is used to set configurations to the camera.
 */
public final class CameraConfigurator {
    private static final String TAG = "b";
    /**
     * Splits the comma-separated lists read from camera parameters, both preview sizes and zoom
     * values.
     */
    private static final Pattern SEPARATOR_PATTERN = Pattern.compile(",");
    private final Context context;
    private Camera.Parameters parameters;
    private Point screenSize;
    /**
     * Only stored and returned here; CameraController.getCameraResolution returns it in place of
     * cameraResolution when it is non-null.
     */
    private Point customResolution;
    /**
     * The size picked by configure, null until configure has run.
     */
    private Point cameraResolution;

    CameraConfigurator(Context context) {
        this.context = context;
    }

    /**
     * Configure camera based on screen size and option desired size.
     *
     * @param camera the camera object
     * @param previewSizeCallback the callback object to report the selected size
     */
    public void configure(Camera camera, PreviewSizeCallback previewSizeCallback) {
        parameters = camera.getParameters();
        screenSize = DisplayUtils.getScreenSize(context);
        cameraResolution = findPreviewSize(parameters, screenSize);
        if (previewSizeCallback != null) {
            // The callback hears the chosen size before applyToCamera writes it to the camera.
            previewSizeCallback.onPreviewSize(cameraResolution.x, cameraResolution.y);
        }
    }

    /**
     * Apply the configurations to the camera.
     *
     * @param camera the camera object
     */
    public void applyToCamera(Camera camera) {
        // Reads a fresh parameter set from the camera instead of the one stored by configure. All
        // changes are pushed in the single setParameters call at the end.
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
        disableFlash(parameters);
        setZoom(parameters);
        camera.setParameters(parameters);
    }

    public void setCustomResolution(Point tmpResolution) {
        customResolution = tmpResolution;
    }

    public Point getCustomResolution() {
        return customResolution;
    }

    public Point getCameraResolution() {
        return cameraResolution;
    }

    public Point getScreenSize() {
        return screenSize;
    }

    private static Point findPreviewSize(Camera.Parameters parameters, Point screenResolution) {
        // Reads the raw size list by key; when the plural key is absent, the singular key is
        // tried.
        String previewSizeValueString =
                parameters.get("preview-size-values");
        if (previewSizeValueString == null) {
            previewSizeValueString = parameters.get("preview-size-value");
        }
        Point cameraResolution = null;
        if (previewSizeValueString != null) {
            cameraResolution = parseSize(previewSizeValueString, screenResolution);
        }
        if (cameraResolution == null) {
            // Last resort is the screen size rounded down to multiples of 8, e.g. 1080x2340
            // becomes 1080x2336 since 2340 >> 3 << 3 is 2336.
            cameraResolution = new Point(screenResolution.x >> 3 << 3, screenResolution.y >> 3 << 3);
        }
        SmartLog.d(TAG, "getCameraResolution：" + cameraResolution.toString());
        return cameraResolution;
    }

    /**
     * Parse preview size list to select a preview size.
     *
     * @param types comma-separated list of preview sizes
     * @param screenResolution screen size in pixel
     * @return the selected preview size
     */
    private static Point parseSize(CharSequence types, Point screenResolution) {
        String[] previewSizeValueStrings = SEPARATOR_PATTERN.split(types);
        // Width over height of the screen, e.g. 1920x1080 gives about 1.778; the screen height is
        // passed on as the target height.
        double screenAspectRatio = (double) screenResolution.x / (double) screenResolution.y;
        Point size = findBestMatchingSize(
                previewSizeValueStrings, screenAspectRatio, screenResolution.y);
        // Null means no entry passed the strict test, so the looser nearest-height search decides.
        if (size == null) {
            return findClosestSize(previewSizeValueStrings, screenAspectRatio, screenResolution.y);
        }
        return size;
    }

    /**
     * Find best matching size point base on aspect ratio and height.
     *
     * @param previewSizeValueStrings array of size strings in WIDTHxHEIGHT form
     * @param screenAspectRatio screen aspect ratio
     * @param screenResolutionHeight screen height in pixel
     * @return the selected preview size
     */
    private static Point findBestMatchingSize(
            String[] previewSizeValueStrings, double screenAspectRatio, double screenResolutionHeight) {
        Point bestSize;
        double diff;
        // bestWidth and bestHeight hold the size of the best entry so far.
        // Both stay 0 when no entry qualifies, which yields null.
        int bestHeight = 0;
        int bestWidth = 0;
        double minDiffHeight = Double.MAX_VALUE;
        // A candidate must be at least 720 high and have a width-to-height ratio within 0.12 of
        // the screen's.
        int heightCriterion = 720;
        double ratioCriterion = 0.12;
        for (String previewSize : previewSizeValueStrings) {
            previewSize = previewSize.trim();
            int xIndex = previewSize.indexOf('x');
            if (xIndex < 0) {
                SmartLog.d(TAG, "bad preview-size: " + previewSize);
                continue;
            }
            try {
                int previewSizeWidthInt = Integer.parseInt(previewSize.substring(0, xIndex));
                int previewSizeHeightInt = Integer.parseInt(previewSize.substring(xIndex + 1));
                double previewSizeHeightDouble = previewSizeHeightInt;
                double previewRatio = previewSizeWidthInt / previewSizeHeightDouble;
                // diff is only computed when the first two tests pass, and the strict less-than
                // keeps the first of equally close heights. For a 1920x1080 screen with 1280x720,
                // 1920x1080 and 1440x1080: 1280x720 is taken (height off by 360), 1920x1080
                // replaces it (off by 0), and 1440x1080 fails the ratio test (1.333 versus 1.778).
                if (previewSizeHeightDouble >= heightCriterion
                        && Math.abs(previewRatio - screenAspectRatio) <= ratioCriterion
                        && Math.abs(diff = previewSizeHeightDouble - screenResolutionHeight) < minDiffHeight) {
                    minDiffHeight = Math.abs(diff);
                    bestHeight = previewSizeHeightInt;
                    bestWidth = previewSizeWidthInt;
                }
            } catch (NumberFormatException nfe) {
                // An entry with a non-numeric part is logged and skipped, and the loop goes on.
                SmartLog.e(TAG, "bad preview-size: " + previewSize);
            }
        }

        if (bestWidth == 0 || bestHeight == 0) {
            bestSize = null;
        } else {
            bestSize = new Point(bestWidth, bestHeight);
        }
        return bestSize;
    }

    /**
     * Find closest matching size point base on aspect ratio and height.
     *
     * @param previewSizeValueStrings array of size strings in WIDTHxHEIGHT form
     * @param screenAspectRatio screen aspect ratio
     * @param screenResolutionHeight screen height in pixel
     * @return the selected preview size
     */
    private static Point findClosestSize(
            String[] previewSizeValueStrings, double screenAspectRatio, double screenResolutionHeight) {
        Point bestSize = null;
        double diffRatio = Double.MAX_VALUE;
        double minDiffHeightDouble = Double.MAX_VALUE;
        int bestHeight = 0;
        int bestWidth = 0;
        for (String previewSize : previewSizeValueStrings) {
            previewSize = previewSize.trim();
            int dimPosition = previewSize.indexOf('x');
            if (dimPosition < 0) {
                SmartLog.d(TAG, "bad preview-size: " + previewSize);
                continue;
            }

            int previewSizeWidthInt;
            int previewSizeHeightInt;
            try {
                previewSizeWidthInt = Integer.parseInt(previewSize.substring(0, dimPosition));
                previewSizeHeightInt = Integer.parseInt(previewSize.substring(dimPosition + 1));
            } catch (NumberFormatException e) {
                SmartLog.w(TAG, "bad preview-size: " + previewSize);
                continue;
            }

            double previewSizeHeightDouble = previewSizeHeightInt;
            double previewRatio = previewSizeWidthInt / previewSizeHeightDouble;
            double diffHeightDouble = previewSizeHeightDouble - screenResolutionHeight;
            // No height floor or ratio limit applies here. An entry is dropped only when its
            // height is farther from the screen height than the best so far, so equal distances
            // pass.
            if (Math.abs(diffHeightDouble) > minDiffHeightDouble) {
                continue;
            }
            // At the same height as the current best, an entry wins only with a strictly closer
            // ratio. A different height at equal or smaller distance wins outright and resets the
            // ratio to beat. With screen height 1080 and ratio 1.778, the entries 640x480,
            // 1440x1080 and 1920x1080 each replace the one before, ending at 1920x1080 with ratio
            // distance 0.
            if (previewSizeHeightInt == bestHeight) {
                double diffRatioAfterMatch = previewRatio - screenAspectRatio;
                if (Math.abs(diffRatioAfterMatch) >= diffRatio) {
                    continue;
                }
                diffRatio = Math.abs(diffRatioAfterMatch);
                minDiffHeightDouble = Math.abs(diffHeightDouble);
            } else {
                double diffRatioAfterMatch = previewRatio - screenAspectRatio;
                diffRatio = Math.abs(diffRatioAfterMatch);
                minDiffHeightDouble = Math.abs(diffHeightDouble);
            }
            bestHeight = previewSizeHeightInt;
            bestWidth = previewSizeWidthInt;
        }
        // Null when no entry parsed, which sends findPreviewSize to the rounded screen size.
        if (bestWidth != 0 && bestHeight != 0) {
            bestSize = new Point(bestWidth, bestHeight);
        }
        return bestSize;
    }

    /**
     * Returns a zoom in tenths taken from a comma list of decimal zoom values. An entry replaces
     * the best when its parsed value lies closer to tenDesiredZoom than the current best does, and
     * the best is stored as the entry times ten, truncated. It starts at 0.
     */
    private static int findBestMotZoomValue(CharSequence stringValues, int tenDesiredZoom) {
        int tenBestValue = 0;
        double tempDesiredZoom;
        int maxScaleMagnifier = 10;
        for (String stringValue : SEPARATOR_PATTERN.split(stringValues)) {
            stringValue = stringValue.trim();
            try {
                tempDesiredZoom = Double.parseDouble(stringValue);
            } catch (NumberFormatException nfe) {
                SmartLog.e(TAG, "findBestMotZoomValue occur NumberFormatException");
                // Any unparsable entry, including the single empty entry that an empty string
                // splits into, ends the search and keeps the desired zoom.
                return tenDesiredZoom;
            }
            int tenValue = (int) (maxScaleMagnifier * tempDesiredZoom);
            if (Math.abs(tenDesiredZoom - tempDesiredZoom)
                    < Math.abs(tenDesiredZoom - tenBestValue)) {
                tenBestValue = tenValue;
            }
        }
        return tenBestValue;
    }

    private void disableFlash(Camera.Parameters parameters) {
        // Writes the raw flash-mode key, so every applyToCamera call leaves the flash off.
        parameters.set("flash-mode", "off");
    }

    private void setZoom(Camera.Parameters parameters) {
        String zoomSupportedString = parameters.get("zoom-supported");
        // An absent zoom-supported key counts as supported; only a present value other than true
        // stops here.
        if (zoomSupportedString != null && !Boolean.parseBoolean(zoomSupportedString)) {
            return;
        }
        // Starts at 2.7x in tenths, and each cap below can only lower it.
        int tenMaxZoom = 27;
        String maxZoomString = parameters.get("max-zoom");
        if (maxZoomString != null) {
            try {
                double tempMaxZoom = Double.parseDouble(maxZoomString);
                int maxScaleMagnifier = 10;
                // e.g. max-zoom 2.0 gives 20 and lowers the start of 27 to 20; 4.0 gives 40 and
                // leaves 27.
                int maxZoom = (int) (maxScaleMagnifier * tempMaxZoom);
                if (tenMaxZoom > maxZoom) {
                    tenMaxZoom = maxZoom;
                }
            } catch (NumberFormatException nfe) {
                SmartLog.w(TAG, "bad max-zoom: " + maxZoomString);
            }
        }
        String takingPictureZoomMaxString = parameters.get("taking-picture-zoom-max");
        if (takingPictureZoomMaxString != null) {
            try {
                // Parsed as an integer and compared directly with the tenths value.
                int tenTakingPictureZoomMax = Integer.parseInt(takingPictureZoomMaxString);
                if (tenMaxZoom > tenTakingPictureZoomMax) {
                    tenMaxZoom = tenTakingPictureZoomMax;
                }
            } catch (NumberFormatException nfe) {
                SmartLog.w(TAG, "bad taking-picture-zoom-max: " + takingPictureZoomMaxString);
            }
        }
        String motZoomValuesString = parameters.get("mot-zoom-values");
        if (motZoomValuesString != null) {
            tenMaxZoom = findBestMotZoomValue(motZoomValuesString, tenMaxZoom);
        }
        String motZoomStepString = parameters.get("mot-zoom-step");
        if (motZoomStepString != null) {
            try {
                double tempMotZoomStep = Double.parseDouble(motZoomStepString.trim());
                // Rounds down to a whole multiple of the step in tenths: a step of 0.5 gives 5, so
                // 27 becomes 25. Steps of 0.1 or less give 1 or 0 and are skipped, which also
                // keeps zero out of the modulo.
                int motZoomStep = (int) (10 * tempMotZoomStep);
                if (motZoomStep > 1) {
                    tenMaxZoom -= tenMaxZoom % motZoomStep;
                }
            } catch (NumberFormatException nfe) {
                SmartLog.e(TAG, "setZoom occur NumberFormatException");
            }
        }
        if (maxZoomString != null || motZoomValuesString != null) {
            // Written as a decimal, 25 as 2.5, and only when max-zoom or mot-zoom-values was
            // present.
            parameters.set("zoom", String.valueOf(tenMaxZoom / 10.0));
        }
        if (takingPictureZoomMaxString != null) {
            // This key gets the tenths integer itself, e.g. 25.
            parameters.set("taking-picture-zoom", tenMaxZoom);
        }
    }
}
