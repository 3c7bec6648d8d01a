/*
 * Runs one ID-card scan and reports its outcome once. The camera is started by initCamera, which
 * can be reached from onResume, surfaceCreated or a granted permission. It runs only when a
 * surface exists, the permission is held and no IcrCaptureHandler is running yet. The public
 * outcome methods pass the result to the callback held by MLCnIcrCapture and finish the screen.
 * onPause stops the handler and the camera, so the scan restarts on the next onResume.
 */
package com.huawei.hms.mlplugin.card.icr.cn;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.huawei.hms.mlplugin.card.icr.cn.camera.CameraController;
import com.huawei.hms.mlplugin.card.icr.cn.utils.DisplayUtils;
import com.huawei.hms.mlsdk.common.internal.client.SmartLog;

import java.io.IOException;

/**
 * The capture screen: the camera preview behind the card frame, a tip and a torch switch. The scan
 * starts once the surface exists and the camera permission is granted; the outcome goes to the
 * callback of MLCnIcrCapture and the screen closes. The views are made in code, because the ids
 * in this package's R name resources that the app does not carry.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, PreviewSizeCallback {
    private static final String TAG = "CaptureActivity";
    private static final int REQUEST_CAMERA = 1;
    /** onFailure code when the analyzer could not read the card. */
    static final int RET_RECOGNITION_FAILED = -1;
    /** onFailure code when the camera could not be opened. */
    static final int RET_CAMERA_FAILED = -2;
    /**
     * Delay in milliseconds before scanning resumes after a wrong card side.
     */
    private static final long SIDE_ERROR_TIME = 1500L;
    private static final int TIPS_COLOR = Color.WHITE;
    private static final int TIPS_ERROR_COLOR = 0xFFFF6A6A;
    private static final int TORCH_ON_COLOR = 0xFFFFD54F;
    private static final int FRAME_COLOR = 0xFF007DFF;
    private static final int MASK_COLOR = 0x99000000;

    /**
     * Shared singleton; its config decides which side is asked for, and its callback gets the
     * outcome.
     */
    private MLCnIcrCapture capture;
    private CameraController cameraController;
    /**
     * Non-null only while a scan runs; initCamera tests it so the camera is not opened twice.
     */
    private IcrCaptureHandler handler;
    private SurfaceView surfaceView;
    private TextView tipsView;
    private TextView torchView;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; it decides whether onResume starts
     * the camera at once or waits for the surface.
     */
    private boolean hasSurface;

    /**
     * Puts the normal tip back and resumes the preview; the handler may have been released in
     * onPause by then, so it is checked for null.
     */
    private final Runnable restartScan = new Runnable() {
        @Override
        public void run() {
            showTips();
            if (handler != null) {
                handler.restartPreview();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        capture = MLCnIcrCapture.getInstance();
        cameraController = new CameraController(this);
        setContentView(createViews());
        // Without the permission the camera waits until onRequestPermissionsResult grants it.
        if (!hasCameraPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder holder = surfaceView.getHolder();
        if (hasSurface) {
            initCamera(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        // The pending restart is removed before the handler quits, so it cannot run against a
        // stopped scan.
        tipsView.removeCallbacks(restartScan);
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        cameraController.closeCamera();
        // While a surface exists the holder callback stays registered, so surfaceDestroyed still
        // clears hasSurface.
        if (!hasSurface) {
            surfaceView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // If the surface does not exist yet, surfaceCreated starts the camera later.
            if (hasSurface) {
                initCamera(surfaceView.getHolder());
            }
        } else if (!isFinishing()) {
            capture.getCallBack().onDenied();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The isFinishing checks across this class keep each scan from reporting more than one
        // outcome.
        if (!isFinishing()) {
            capture.getCallBack().onCanceled();
        }
        super.onBackPressed();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard ignores a second creation of a surface that is already known.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * The frame coordinates are scaled against the chosen preview size.
     */
    @Override
    public void onPreviewSize(int width, int height) {
        cameraController.setCustomResolution(new Point(width, height));
    }

    public void onCaptureSuccess(MLCnIcrCaptureResult result) {
        if (!isFinishing()) {
            capture.getCallBack().onSuccess(result);
            finish();
        }
    }

    public void onRecognitionFailed(MLCnIcrCaptureResult result) {
        if (!isFinishing()) {
            capture.getCallBack().onFailure(RET_RECOGNITION_FAILED, result.cardBitmap);
            finish();
        }
    }

    /**
     * The other side of the card was read (2: the back while the front is wanted, 1: the front
     * while the back is wanted): the error shows for a while, then the scan goes on.
     */
    public void onSideError(int sideType) {
        tipsView.setText(sideType == 2 ? "识别到国徽面，请翻转至人像面" : "识别到人像面，请翻转至国徽面");
        tipsView.setTextColor(TIPS_ERROR_COLOR);
        // Removing the pending restart first means a new side error restarts the full delay; an
        // error 1000 ms after another keeps the wrong-side tip until 2500 ms.
        tipsView.removeCallbacks(restartScan);
        tipsView.postDelayed(restartScan, SIDE_ERROR_TIME);
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void initCamera(SurfaceHolder holder) {
        // Returns quietly without the permission; onRequestPermissionsResult calls again once it
        // is granted.
        if (handler != null || !hasCameraPermission()) {
            return;
        }
        try {
            cameraController.openCamera(holder, this);
        } catch (IOException e) {
            SmartLog.e(TAG, "failed to open camera: " + e.getMessage());
            // When the camera fails to open, the caller gets RET_CAMERA_FAILED with no picture.
            if (!isFinishing()) {
                capture.getCallBack().onFailure(RET_CAMERA_FAILED, null);
                finish();
            }
            return;
        }
        // The orientation is set after the camera opens, because it needs the open camera object.
        cameraController.setCameraDisplayOrientation(this, 0, cameraController.getCamera());
        // The handler is created only after the camera is ready; from here on, handler being
        // non-null marks a running scan.
        handler = new IcrCaptureHandler(cameraController, this);
        handler.start();
    }

    private void showTips() {
        tipsView.setText(capture.isFront() ? "请将身份证人像面放入框内" : "请将身份证国徽面放入框内");
        tipsView.setTextColor(TIPS_COLOR);
    }

    private void showTorch() {
        torchView.setTextColor(cameraController.isTorchOn() ? TORCH_ON_COLOR : TIPS_COLOR);
    }

    private View createViews() {
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        int padding = DisplayUtils.dipToPx(this, 16);
        FrameLayout root = new FrameLayout(this);
        surfaceView = new SurfaceView(this);
        root.addView(surfaceView);
        // Children of the FrameLayout draw in the order they are added, so the mask sits above the
        // preview and the texts sit above both.
        root.addView(new CardFrameView(this));

        tipsView = new TextView(this);
        tipsView.setTextSize(16);
        tipsView.setPadding(padding, padding, padding, padding);
        root.addView(tipsView, new FrameLayout.LayoutParams(wrap, wrap, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        // The texts and colours are set here because the views exist only from this point.
        showTips();

        TextView backView = new TextView(this);
        backView.setText("返回");
        backView.setTextColor(TIPS_COLOR);
        backView.setPadding(padding, padding, padding, padding);
        // The on-screen back text uses the same path as the system back key, so it also reports a
        // cancel.
        backView.setOnClickListener(v -> onBackPressed());
        root.addView(backView, new FrameLayout.LayoutParams(wrap, wrap, Gravity.START | Gravity.TOP));

        torchView = new TextView(this);
        torchView.setText("闪光灯");
        torchView.setPadding(padding, padding, padding, padding);
        torchView.setOnClickListener(v -> {
            cameraController.toggleTorch();
            showTorch();
        });
        root.addView(torchView, new FrameLayout.LayoutParams(wrap, wrap, Gravity.END | Gravity.TOP));
        showTorch();
        return root;
    }

    /**
     * Darkens the preview outside the card frame and outlines the frame.
     */
    private final class CardFrameView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        CardFrameView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // While no frame is known, nothing is drawn and the preview shows without the mask.
            Rect frame = cameraController.getFramingRect();
            if (frame == null) {
                return;
            }
            int width = getWidth();
            int height = getHeight();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(MASK_COLOR);
            // The top and bottom bands span the full width, and the side strips only cover the
            // frame's height. The four rectangles never overlap, so the mask has the same darkness
            // everywhere.
            canvas.drawRect(0, 0, width, frame.top, paint);
            canvas.drawRect(0, frame.bottom, width, height, paint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
            canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(FRAME_COLOR);
            paint.setStrokeWidth(DisplayUtils.dipToPx(getContext(), 2));
            // The outline is drawn last, over the edges of the mask.
            canvas.drawRect(frame, paint);
        }
    }
}
