/*
 * Runs the ID-card capture flow end to end under Robolectric. A host activity asks the capture
 * factory for a capture, and the test starts the CaptureActivity that call launched. It then fakes
 * the preview surface so the camera opens, feeds NV21 preview frames, and watches the
 * DecodeHandler log and the callback's events. The callback records each outcome as a string in
 * events, so each test checks the whole sequence of callbacks in order. setUp registers one
 * back-facing camera before every test, capture must run before surfaceReady, and frames can be
 * fed only with the camera surfaceReady returns.
 */
package com.huawei.hms.mlplugin.card.icr.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.huawei.hms.mlplugin.card.icr.cn.camera.CameraController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testsupport.Await;

@RunWith(RobolectricTestRunner.class)
public class IcrCaptureTest {
    /**
     * Holds the outcomes in call order; tests compare the whole list, so an extra callback after
     * the expected one would make it fail.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Set only by onFailure and left null on every other outcome.
     */
    private Bitmap failureBitmap;

    private final MLCnIcrCapture.CallBack callBack = new MLCnIcrCapture.CallBack() {
        @Override
        public void onSuccess(MLCnIcrCaptureResult idCardResult) {
            events.add("success");
        }

        @Override
        public void onCanceled() {
            events.add("canceled");
        }

        @Override
        public void onFailure(int retCode, Bitmap bitmap) {
            // The return code is part of the entry so the cloud test can check the exact code
            // CaptureActivity reports.
            events.add("failure " + retCode);
            failureBitmap = bitmap;
        }

        @Override
        public void onDenied() {
            events.add("denied");
        }
    };

    @Before
    public void setUp() {
        // Robolectric has no cameras until one is registered; id 0, back-facing with orientation
        // 0, gives the controller a camera to open in surfaceReady.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 0;
        ShadowCamera.addCameraInfo(0, info);
    }

    /** The host's call: builds the config, asks for a capture and starts the screen it opens. */
    private ActivityController<CaptureActivity> capture(boolean remote) {
        // A plain activity taken to the resumed state is the caller; Robolectric records the
        // activity that capture starts instead of running it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MLCnIcrCaptureConfig config = new MLCnIcrCaptureConfig.Factory().setFront(true).setRemote(remote).create();
        MLCnIcrCaptureFactory.getInstance().getIcrCapture(config).capture(callBack, host);
        // The recorded intent is replayed into a new CaptureActivity, so the screen gets the same
        // extras the capture call put there.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(CaptureActivity.class, started).setup();
    }

    /** The system reports the preview surface; the camera opens and the scan starts. */
    private Camera surfaceReady(CaptureActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Relies on the content view's first child being a group whose first child is the preview
        // SurfaceView; a layout change breaks this with a cast or null error.
        SurfaceView surfaceView = (SurfaceView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        SurfaceHolder holder = surfaceView.getHolder();
        // Robolectric never creates a real surface, so each registered holder callback is called
        // by hand; this is what makes the activity open the camera.
        for (SurfaceHolder.Callback c : shadowOf(surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(holder);
        }
        // The controller is read from a private field; its camera is null when none was opened,
        // which the denied test relies on.
        CameraController controller = ReflectionHelpers.getField(activity, "cameraController");
        return controller.getCamera();
    }

    /** An NV21 frame of the preview size: a flat grey one, or one with dark and light bands. */
    private static byte[] frame(Camera camera, boolean printed) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 is a full-size luma plane followed by interleaved chroma at a quarter size each, so
        // the buffer is width*height*3/2; a 640x480 preview gives 460800 bytes.
        byte[] data = new byte[size.width * size.height * 3 / 2];
        // 128 is mid-grey luma and neutral chroma, so the unprinted frame has no contrast at all.
        Arrays.fill(data, (byte) 128);
        for (int i = 0; printed && i < size.width * size.height; i++) {
            // Only the luma plane is banded: i/8 alternates every 8 pixels, so indices 0-7 get 40,
            // 8-15 get 200, 16-23 get 40 again.
            data[i] = (byte) ((i / 8) % 2 == 0 ? 40 : 200);
        }
        return data;
    }

    private static long analyzerReplies() {
        // Counts DecodeHandler log lines for an analyzer reply with return code -1, so the host
        // test depends on that exact log text.
        return ShadowLog.getLogsForTag("DecodeHandler").stream()
                .filter(item -> item.msg.startsWith("Analyzer return") && item.msg.contains("retCode: -1"))
                .count();
    }

    @Test
    public void hostCaptureScansFramesThroughTheEngineUntilCancelled() {
        // With CAMERA granted up front, the activity needs no permission request and goes straight
        // to the preview.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<CaptureActivity> controller = capture(false);
        Camera camera = surfaceReady(controller.get());
        assertTrue(shadowOf(camera).isPreviewing());

        // Replies are counted from this baseline because the log may already hold lines from
        // earlier steps.
        long before = analyzerReplies();
        // The engine finds no card in a frame, so the scan takes the next frame the camera sends,
        // and so on (frames arriving while one is decoded are not taken).
        byte[] printed = frame(camera, true);
        // The same frame is fed again on every poll, because a frame arriving while one is decoded
        // is dropped; two replies show the scan moved on to a later frame.
        Await.until(() -> {
            shadowOf(camera).invokePreviewCallback(printed);
            return analyzerReplies() >= before + 2;
        });
        // A frame without a card does not end the capture, so no callback may have fired yet.
        assertTrue(events.isEmpty());

        // The back press must yield exactly one canceled event; after the pause the camera must be
        // released.
        controller.get().onBackPressed();
        controller.pause();
        assertEquals(Arrays.asList("canceled"), events);
        assertTrue(controller.get().isFinishing());
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void cloudCaptureSkipsFlatFramesAndReportsTheFailedRecognition() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // remote true selects the cloud path, where each frame passes a quality check before it is
        // sent.
        ActivityController<CaptureActivity> controller = capture(true);
        Camera camera = surfaceReady(controller.get());

        // A flat frame fails the quality check and is never sent: the scan waits for the next one.
        shadowOf(camera).invokePreviewCallback(frame(camera, false));
        // Waits for the log line of the quality check rejecting the flat frame.
        Await.until(() -> ShadowLog.getLogsForTag("DecodeHandler").stream()
                .anyMatch(item -> item.msg.startsWith("icrQualityAssessment isCheck: false")));
        // Draining the main looper runs any callback the rejection posted before events is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.isEmpty());

        byte[] printed = frame(camera, true);
        // Banded frames pass the quality check; the loop stops at the first callback, which here
        // is the failed recognition.
        Await.until(() -> {
            shadowOf(camera).invokePreviewCallback(printed);
            return !events.isEmpty();
        });
        assertEquals(Arrays.asList("failure " + CaptureActivity.RET_RECOGNITION_FAILED), events);
        assertNotNull(failureBitmap);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void deniedCameraReportsDeniedWithoutOpeningTheCamera() {
        // No permission is granted, so CaptureActivity asks for CAMERA when it starts.
        ActivityController<CaptureActivity> controller = capture(false);
        CaptureActivity activity = controller.get();
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Even with the surface reported, no camera is opened before the permission answer
        // arrives.
        assertNull(surfaceReady(activity));

        // The denial is sent with the pending request's own code; the activity must then report
        // denied and finish.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Arrays.asList("denied"), events);
        assertTrue(activity.isFinishing());
    }
}
