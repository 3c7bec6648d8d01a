/*
 * Draws a progress ring: a full grey track, with the clamped share drawn over it as a blue arc
 * that starts at the top.
 */
package com.garrenex.zhxl.videoplay.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring of the alarm dashboard: a grey circle with the share (0..100) drawn as a coloured arc.
 */
public class Rund extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress;

    public Rund(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        // Values outside the range are clamped, so 150 draws as 100 and -5 as 0.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the shorter side; insetting the oval by it keeps the wide
        // stroke inside the view.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        mRect.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        mPaint.setColor(Color.parseColor("#3A7BEA"));
        // An angle of -90 is the top; for example, progress 25 sweeps 90° clockwise to the
        // right-hand side.
        canvas.drawArc(mRect, -90, 360f * mProgress / 100, false, mPaint);
    }
}
