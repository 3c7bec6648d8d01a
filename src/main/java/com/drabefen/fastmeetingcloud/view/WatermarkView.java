/*
 * Draws a watermark over an Activity by adding a full-screen FrameLayout to the content view. The
 * layout's background is a Drawable that paints the text once, rotated, at a random spot. A single
 * static instance is bound to the latest Activity given to getInstance. Callers chain setters,
 * then call showWatermark, which copies the current settings into a new drawable. clearWatermark
 * only hides the layout, so a later show reuses it.
 */
package com.drabefen.fastmeetingcloud.view;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.util.DensityUtil;
import com.drabefen.log.Logger;

import java.util.Random;

public class WatermarkView {

    /**
     * The Activity's content container (android.R.id.content); the overlay is added to it as the
     * last child.
     */
    private ViewGroup rootView;
    private Activity activity;

    /**
     * Created on the first show and reused afterwards; null until then.
     */
    FrameLayout layout;//background

    private String watermarkText;
    private int watermarkTextColor ;
    private float watermarkTextSize ;
    private float watermarkRotation ;
    /**
     * A single shared instance. It keeps the Activity passed on the latest getInstance call.
     */
    private static WatermarkView watermarkInstance;


    private WatermarkView(String watermarkText, int watermarkTextColor,float watermarkTextSize ,float watermarkRotation){
        this.watermarkText = watermarkText;
        this.watermarkTextColor = watermarkTextColor;
        this.watermarkTextSize = watermarkTextSize;
        this.watermarkRotation = watermarkRotation;
    }

    public WatermarkView(Activity activity) {
        this.activity = activity;
        rootView = activity.findViewById(android.R.id.content);
        this.watermarkText = GlobalData.getCurrentUserInfo().getDisplayName();
        // Defaults: the current user's display name, a fixed ARGB color, an 18 sp size (converted
        // to pixels when drawn) and no rotation.
        this.watermarkTextColor = 0xaeaeaeae ;
        this.watermarkTextSize = 18;
        this.watermarkRotation = 0;
    }

    /**
     * A call with another Activity (a new or recreated screen) builds a new instance on that
     * Activity; a call with the same Activity returns the existing instance.
     */
    public static WatermarkView getInstance(Activity v) {
        // Activities are compared by reference; only the assignment is inside the lock.
        if (watermarkInstance==null || watermarkInstance.activity != v){
            synchronized (WatermarkView.class) {
                watermarkInstance = new WatermarkView(v);
            }
        }
        return watermarkInstance;
    }

    /**
     * 水印内容
     */
    public WatermarkView setText(String text){
        this.watermarkText = text;
        return watermarkInstance;
    }

    /**
     * 水印颜色
     */
    public WatermarkView setTextColor(int color){
        this.watermarkTextColor = color;
        return watermarkInstance;
    }

    /**
     * 水印字体大小
     */
    public WatermarkView setTextSize(float textSize){
        this.watermarkTextSize = textSize;
        return watermarkInstance;
    }

    /**
     * 水印旋转角度
     */
    public WatermarkView setRotation(float rotation){
        this.watermarkRotation = rotation;
        return watermarkInstance;
    }

    public void showWatermark(){
        show(watermarkText);
    }

    private void show(String text) {

        // Each show builds a fresh drawable from the current settings, so setter calls made after
        // a show take effect only on the next showWatermark.
        WatermarkDrawable drawable = new WatermarkDrawable();
        drawable.watermarkText = text;
        drawable.watermarkColor = watermarkTextColor;
        drawable.watermarkTextSize = watermarkTextSize;
        drawable.watermarkRotation = watermarkRotation;

        // The layout is added only once; later shows just swap its background, and the view keeps
        // its place in the content view.
        if (layout == null){
            layout = new FrameLayout(activity);
            layout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            layout.setBackground(drawable);
            //由于是直接加在activity的content区域下，所以添加的容器布局不能设置为wrap_content.只有matchParent才有效
            rootView.addView(layout);
        }else {
            layout.setBackground(drawable);
        }
        // Needed because clearWatermark sets GONE rather than removing the view.
        layout.setVisibility(View.VISIBLE);

    }

    public void clearWatermark(){
        if (layout != null){
            layout.setVisibility(View.GONE);
        }
    }

    private class WatermarkDrawable extends Drawable {

        private Paint watermarkPaint = new Paint();

        private String watermarkText;
        private float watermarkTextSize;
        private int watermarkColor;
        private float watermarkRotation;

        @Override
        public void draw(@NonNull Canvas canvas) {

            // Bounds right and bottom are used as the size, which assumes the bounds start at 0,0
            // as they do for a view background.
            int width = getBounds().right ;;
            int height = getBounds().bottom;;

            //画笔颜色
            watermarkPaint.setColor(watermarkColor);
            //字体大小
            watermarkPaint.setTextSize(DensityUtil.spConvertToPx(watermarkTextSize));
            //抗锯齿
            watermarkPaint.setAntiAlias(true);
            float textWidth = watermarkPaint.measureText(watermarkText);
            //绘制透明底色
            canvas.drawColor(Color.TRANSPARENT);
            //旋转角度
            canvas.rotate(watermarkRotation);

            // x is picked in [0, width - textWidth), which keeps the text start inside the width;
            // a new position is drawn on each redraw.
            int xPosition = new Random().nextInt((int) (width-textWidth)) ;
            float textHeight = watermarkPaint.descent() - watermarkPaint.ascent();
            // Adding -ascent puts the glyph top at or below 0. Example: ascent -40 and descent 10
            // give textHeight 50; with height 1000 the baseline lands in 40..989, so the descent
            // ends by 999.
            int yPosition = (int) -watermarkPaint.ascent() + new Random().nextInt(Math.max(1, (int) (height-textHeight))) ;

            Logger.info("KCH123","x轴"+xPosition+"Y轴"+yPosition);
            canvas.drawText(watermarkText , xPosition, yPosition, watermarkPaint);

            canvas.save();
            canvas.restore();
        }

        /**
         * Alpha and color filter requests are ignored; the paint color alone sets the look.
         */
        @Override
        public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT tells the framework that the pixels around the text are transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }

}
