/*
 * Draws a battery level as an outline rectangle with a fill proportional to the clamped 0-100
 * level: red at 20 or below, green above. setBattery stores the value and invalidates, and onDraw
 * recomputes every coordinate from the view's current size.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Battery level of the smart pen (0-100), drawn as a filled bar in an outline. */
public class BatteryView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int battery;

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBattery(int battery) {
        this.battery = Math.max(0, Math.min(100, battery));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = 2 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(stroke, stroke, getWidth() - stroke, getHeight() - stroke, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(battery <= 20 ? Color.RED : Color.rgb(0x2e, 0x9e, 0x44));
        // Fill width over the inner area, inset by two strokes on each side; e.g. width 100,
        // stroke 4 and battery 50 give (100 - 16) * 50 / 100 = 42 px.
        float inner = (getWidth() - 4 * stroke) * battery / 100f;
        canvas.drawRect(2 * stroke, 2 * stroke, 2 * stroke + inner, getHeight() - 2 * stroke, paint);
    }
}
