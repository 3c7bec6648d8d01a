/*
 * Turns a finger on a round pad into a direction. Each down or move computes the angle and
 * distance from the view centre, maps the angle to one of eight sectors, and calls the listener
 * only when the sector changes. Release or cancel resets the state and always reports direction 0.
 * onDraw reads the knob position stored by onTouchEvent, with -1 meaning a centred knob.
 */
package com.garrenex.zhxl.videoplay.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Joystick of the pan/tilt panel. While the knob is dragged it reports the angle (degrees,
 * counter-clockwise from the right), the direction and the distance share (0..1); on release it
 * reports direction 0. It runs in all-direction mode: the eight directions are numbered 1 (right-up)
 * to 8 (right) going round counter-clockwise.
 */
public class RockerTouchView extends View {
    public interface RockerViewChangeListener {
        void onRockerViewChange(boolean isAllDirectionMode, float angle, int direction, float percentage);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RockerViewChangeListener mListener;
    private float mKnobX = -1;
    private float mKnobY = -1;
    private int mLastDirection = -1;

    public RockerTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRockerViewChangeListener(RockerViewChangeListener listener) {
        mListener = listener;
    }

    /**
     * Adding 22.5 shifts the sectors so that each is centred on a multiple of 45. For example, 30°
     * gives (52.5 % 360) / 45 = 1.17, so direction 1; 350° gives 12.5 / 45 = 0.28, so sector 0,
     * which becomes 8.
     */
    static int direction(float angle) {
        // sectors of 45 degrees centred on 45 (1), 90 (2), ... 360 (8)
        int sector = (int) Math.floor(((angle + 22.5f) % 360) / 45f);
        return sector == 0 ? 8 : sector;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - cx;
                // Screen y grows downward, so dy is flipped to make upward positive.
                float dy = cy - event.getY();
                double distance = Math.hypot(dx, dy);
                // atan2 returns -180..180; adding 360 and taking % 360 gives 0..360, so a touch
                // below the centre at dx=0, dy=-10 gives 270°.
                float angle = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
                // Past the rim the share stays at 1; a view with no size gives 0 and avoids
                // dividing by zero.
                float percentage = radius == 0 ? 0 : (float) Math.min(1, distance / radius);
                mKnobX = event.getX();
                mKnobY = event.getY();
                int direction = direction(angle);
                // Moves inside the same sector send nothing, so a change of distance alone is not
                // reported.
                if (direction != mLastDirection && mListener != null) {
                    mLastDirection = direction;
                    mListener.onRockerViewChange(true, angle, direction, percentage);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mKnobX = -1;
                mKnobY = -1;
                // The reset makes the first move after a release report even when its sector is
                // the same as before.
                mLastDirection = -1;
                if (mListener != null) {
                    mListener.onRockerViewChange(true, 0, 0, 0);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        mPaint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawCircle(cx, cy, radius, mPaint);
        mPaint.setColor(Color.parseColor("#3A7BEA"));
        canvas.drawCircle(mKnobX < 0 ? cx : mKnobX, mKnobY < 0 ? cy : mKnobY, radius / 3, mPaint);
    }
}
