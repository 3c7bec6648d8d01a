// Stand-in for the lihang chart library (com.lihang.chart.view.ChartCircle1View), which no
// registry serves: a plain ring chart that draws one arc per item, sized by its share of the
// total value, each in its own colour.
package com.lihang.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lihang.chart.utils.ChartCircleItem;

import java.util.ArrayList;

public class ChartCircle1View extends View {
    private static final int[] COLORS = {0xFF3D7EFF, 0xFFFF8A3D, 0xFF2EC27E, 0xFFE5484D,
            0xFF9B59B6, 0xFFF5C400, 0xFF1ABC9C, 0xFF7F8C8D};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ArrayList<ChartCircleItem> items = new ArrayList<>();

    public ChartCircle1View(Context context) {
        this(context, null);
    }

    public ChartCircle1View(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setItems(ArrayList<ChartCircleItem> items) {
        this.items = items == null ? new ArrayList<>() : items;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 8;
        paint.setStrokeWidth(stroke);
        float left = (getWidth() - size) / 2 + stroke / 2;
        float top = (getHeight() - size) / 2 + stroke / 2;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        int total = 0;
        for (ChartCircleItem item : items) {
            total += Math.max(item.getValue(), 0);
        }
        if (total == 0) {
            paint.setColor(Color.LTGRAY);
            canvas.drawArc(oval, 0, 360, false, paint);
            return;
        }
        float start = -90;
        for (int i = 0; i < items.size(); i++) {
            float sweep = 360f * Math.max(items.get(i).getValue(), 0) / total;
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(oval, start, sweep, false, paint);
            start += sweep;
        }
    }
}
