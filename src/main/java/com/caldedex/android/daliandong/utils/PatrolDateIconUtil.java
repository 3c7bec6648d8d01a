/*
 * Fills a container with one small label view for each patrol period that a PatrolItemTypeHolder
 * has turned on, drawn as circles or as rectangles. addIcon walks the period flags, and
 * performAddIcon builds and sizes each DateIcon.
 */
package com.caldedex.android.daliandong.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.network.vo.PatrolItemTypeHolder;
import com.caldedex.android.daliandong.widgets.DateIcon;

/**
 * 巡检时段控制类
 */
public class PatrolDateIconUtil {
    // shape: 0 圆形，1 矩形
    public static void addCircleIcon(final PatrolItemTypeHolder typeHolder, ViewGroup parentView) {
        addIcon(typeHolder, parentView, 0);
    }

    public static void addRectangleIcon(final PatrolItemTypeHolder typeHolder, ViewGroup parentView) {
        addIcon(typeHolder, parentView, 1);
    }

    // type: 5 日，4 周，3 月，2 季，1 半年，0 年
    private static void addIcon(final PatrolItemTypeHolder typeHolder, ViewGroup parentView, @DateIcon.Shape int shape) {
        // Clearing first means repeated calls replace the icons instead of adding to them; a
        // holder with no flag set leaves the container empty.
        parentView.removeAllViews();


        // The checks run in the order day, week, month, season, half-year, year, so the icons
        // appear in that order, e.g. a holder with week and year set gets types 4 then 0.
        if (typeHolder.isDay()) {
            performAddIcon(parentView, 5, shape);
        }
        if (typeHolder.isWeek()) {
            performAddIcon(parentView, 4, shape);
        }
        if (typeHolder.isMonth()) {
            performAddIcon(parentView, 3, shape);
        }

        if (typeHolder.isSeason()) {
            performAddIcon(parentView, 2, shape);
        }

        if (typeHolder.isHalfYear()) {
            performAddIcon(parentView, 1, shape);
        }

        if (typeHolder.isYear()) {
            performAddIcon(parentView, 0, shape);
        }
    }

    private static void performAddIcon(ViewGroup parentView, @DateIcon.Type int type, @DateIcon.Shape int shape) {
        Context context = parentView.getContext();
        DateIcon dateIcon = new DateIcon(context, null, shape == 0 ? R.style.Icon_DateIcon_Circle : R.style.Icon_DateIcon_Rectangle);

        int height = DensityUtil.dp2px(22);
        // Circles are 22×22 dp squares; rectangles are 60 dp wide and 22 dp high, each converted
        // with DensityUtil.dp2px.
        int width = shape == 0 ? height : DensityUtil.dp2px(60);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);

        dateIcon.setLayoutParams(layoutParams);
        dateIcon.setGravity(Gravity.CENTER);
        dateIcon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        dateIcon.setTextColor(Color.WHITE);
        dateIcon.setTypeAndShape(type, shape);

        parentView.addView(dateIcon);
    }
}
