/*
 * Displays a shared screen on a SurfaceView, either by registering itself with the VncViewMP
 * singleton as the render target when receiving video is enabled, or by drawing a scaled default
 * image when it is not. The static weak reference records which instance last registered, so that
 * only that instance unregisters when its surface is destroyed. Touch input drives a small state
 * machine: one finger pans, a second finger starts a pinch zoom, and a short tap is forwarded to
 * the EventCallBack. Panning is sent to the singleton only after at least one zoom step has been
 * applied.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.model.ReceiveDataRules;
import com.drabefen.log.Logger;
import com.drabefen.nativeapi.interfaces.VncViewMP;

import java.lang.ref.WeakReference;

public class ShareScreenView extends SurfaceView implements SurfaceHolder.Callback,
        View.OnTouchListener {
    private static final String TAG = "ShareScreenView";
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    /**
     * Static and shared by every instance; it holds the view that most recently called setView on
     * the singleton.
     */
    private static WeakReference weakReference;

    private VncViewMP vncViewMP;

    /**
     * Gesture state set by onTouch: DRAG after the first finger, ZOOM after a second finger far
     * enough away, NONE after the last finger lifts.
     */
    private int status = NONE;

    int mode = NONE;
    private int startX, startY;
    private int stopX, stopY;
    private int downX, downY;
    private float oldOffsetX;
    private float oldOffsetY;
    private boolean isZoomed;

    private EventCallBack eventCallBack;

    public ShareScreenView(Context context) {
        super(context);
        initData();
    }

    private void initData() {
        vncViewMP = VncViewMP.getInstance();
        // Starts the singleton with an empty view rectangle.
        vncViewMP.setViewRect(new Rect(0, 0, 0, 0));
        this.getHolder().addCallback(this);
        // Places this surface above other media surfaces in the window but still below the window
        // itself.
        this.setZOrderMediaOverlay(true);
        this.setOnTouchListener(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logger.info(TAG, "surfaceCreated()");
        // 视频不可用时绘制默认背景图
        setDefaultBackgroundIfVideoDisable();

        // With video disabled the view never registers, and only the default image drawn above is
        // shown.
        if (ReceiveDataRules.isReceiveVideoEnable()) {
            vncViewMP.setView(this);
            weakReference = new WeakReference(this);
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Logger.info(TAG, "surfaceChanged()");
        if (ReceiveDataRules.isReceiveVideoEnable()) {
            vncViewMP.setView(this);
            weakReference = new WeakReference(this);
        } else {
            setDefaultBackgroundIfVideoDisable();
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logger.info(TAG, "surfaceDestroyed()");
        // Clears the singleton's view only when this instance is the one registered, so destroying
        // an older view does not detach a newer one that registered later.
        if (weakReference != null && weakReference.get() == this) {
            vncViewMP.setView(null);
            weakReference = null;
        }

    }

    /**
     * Drops the tap callback and detaches the view from its parent; removing it from the parent is
     * what leads to surface destruction and the unregistering above.
     */
    public void release() {
        eventCallBack = null;
        if (getParent() != null && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Masking strips the pointer index from the action, so secondary-finger down and up events
        // match the cases below.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) event.getX();
                startY = (int) event.getY();
                downX = startX;
                downY = startY;
                status = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                // Zoom starts only if the two fingers are more than 10 px apart; for fingers at
                // (100, 200) and (400, 600) spacing is 500, and the baseline gaps become 300 and
                // 400.
                if (spacing(event) > 10f) {
                    status = ZOOM;
                    oldOffsetX = (float) Math.abs(event.getX(1) - event.getX(0));
                    oldOffsetY = (float) Math.abs(event.getY(1) - event.getY(0));
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                break;
            case MotionEvent.ACTION_UP:
                // A release within 6 px of the down point on both axes counts as a tap, even after
                // a drag or pinch that returned close to where it began.
                if ((Math.abs(downX - event.getX()) < 6) &&
                        Math.abs(downY - event.getY()) < 6) {
                    if (eventCallBack != null) {
                        eventCallBack.onClick();
                    }
                }
                status = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (status == DRAG) {
                    moveView(event);
                } else if (status == ZOOM) {
                    // While in ZOOM with a single pointer, moves are ignored; ACTION_POINTER_UP
                    // does not reset status, so after one finger of a pinch lifts the view stays
                    // in ZOOM until the last finger lifts.
                    if (event.getPointerCount() == 1) {
                        return true;
                    }
                    zoomView(event);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Sends an incremental pan from the last point to the current one, then moves the start point
     * forward so the next move sends only the new distance.
     */
    private void moveView(MotionEvent event) {
        synchronized (this) {
            if (event.getPointerCount() == 1) {
                stopX = (int) event.getX();
                stopY = (int) event.getY();
                // Nothing in this class resets isZoomed, so after the first zoom step panning
                // stays enabled for the rest of the view's life.
                if (isZoomed) {
                    vncViewMP.moveViewPos(startX, startY, stopX, stopY);
                    startX = stopX;
                    startY = stopY;
                }
            }
        }
    }

    /**
     * Compares the current horizontal and vertical finger gaps with the stored baseline; for
     * baselines 300 and 400 and current gaps 310 and 390, diffX is 10 and diffY is -10, both
     * beyond 6, so the zoom is sent with those deltas around the midpoint.
     */
    private void zoomView(MotionEvent event) {
        float nowOffsetX = (float) Math.abs(event.getX(1) - event.getX(0));
        float nowOffsetY = (float) Math.abs(event.getY(1) - event.getY(0));
        // The cast applies to the sum before the integer division, so the midpoint is rounded
        // toward zero.
        int centerX = (int) (event.getX(1) + event.getX(0)) / 2;
        int centerY = (int) (event.getY(1) + event.getY(0)) / 2;
        int diffX = (int) (nowOffsetX - oldOffsetX);
        int diffY = (int) (nowOffsetY - oldOffsetY);
        // Both axes must change by more than 6 px; otherwise the baseline is kept, so small moves
        // add up until they pass the threshold.
        if (((diffX > 6) || (diffX < -6)) && ((diffY > 6) || (diffY < -6))) {
            vncViewMP.zoomViewSize(diffX, diffY, centerX, centerY);
            oldOffsetX = nowOffsetX;
            oldOffsetY = nowOffsetY;
            isZoomed = true;
        }
    }

    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    public interface EventCallBack {

        /**
         * callback when the view is tapped by the user.
         */
        void onClick();
    }

    public void setEventCallBack(EventCallBack eventCallBack) {
        this.eventCallBack = eventCallBack;
    }


    /**
     * 视频关闭的时候，才设置背景图
     */
    public void setDefaultBackgroundIfVideoDisable() {
        setDefaultBackground(!ReceiveDataRules.isReceiveVideoEnable());
    }

    public void setDefaultBackground() {
        setDefaultBackground(true);
    }

    /**
     * Fits the bitmap inside the canvas using the smaller scale factor and centers it on black;
     * for a 1080x1920 canvas and a 540x540 image the scale is 2.0, the image becomes 1080x1080, dx
     * is 0 and dy is 420.
     */
    private void setDefaultBackground(boolean isVideoDisable) {
        Canvas canvas = null;
        if (!isVideoDisable) {
            return;
        }
        try {
            // lockCanvas can return null when the surface is not ready, in which case nothing is
            // drawn and nothing is unlocked.
            canvas = getHolder().lockCanvas();
            Logger.info(TAG, "canvas lock!!! " + canvas);
            if (canvas != null) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hst_default_screen);
                Matrix matrix = new Matrix();
                // Starts from the view's own transform, and the scale and translation are applied
                // after it.
                matrix.set(getMatrix());
                float tempFloatX = (float) canvas.getWidth() / bitmap.getWidth();
                float tempFloatY = (float) canvas.getHeight() / bitmap.getHeight();

                float scale = tempFloatX > tempFloatY ? tempFloatY : tempFloatX;
                matrix.postScale(scale, scale);
                int dx = (int) (canvas.getWidth() - bitmap.getWidth() * scale) / 2;
                int dy = (int) (canvas.getHeight() - bitmap.getHeight() * scale) / 2;
                matrix.postTranslate(dx, dy);
                canvas.drawColor(Color.BLACK);
                canvas.drawBitmap(bitmap, matrix, new Paint());
            }

        } catch (Exception e) {
            Logger.error(TAG, "exception!!! " + e.getMessage());
        } finally {
            try {
                if (canvas != null) {
                    // Each successful lock is paired with this unlock, even when drawing throws,
                    // so the surface is not left locked.
                    getHolder().unlockCanvasAndPost(canvas);
                }
            } catch (Exception e) {
                Logger.error(TAG, "exception!!! " + e.getMessage());
            }
        }

    }
}
