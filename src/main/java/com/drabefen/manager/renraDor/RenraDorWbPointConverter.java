/*
 * Turns pen positions reported by RenraDorModel into strokes on the shared whiteboard. The single
 * instance registers itself as a position listener when it is created and unregisters in
 * releaseObj. Each position is fitted into the scaled whiteboard bitmap, keeping the device's
 * aspect ratio and centring it. The result then goes to a small state machine that starts, extends
 * or ends one stroke.
 */
package com.drabefen.manager.renraDor;

import android.graphics.Color;

import cn.renrador.model.DevicePoint;

import com.drabefen.manager.share.WhiteBoard;
import com.drabefen.manager.share.WhiteBoardModel;
import com.drabefen.manager.share.WhiteBoardOperation;
import com.drabefen.manager.share.WhiteBoardView;
import com.drabefen.manager.util.ScreenDeskUtil;

public class RenraDorWbPointConverter implements RenraDorModel.IPenPositionChangedListener {

    private static final int STATE_LEAVE = 0x00;
    private static final int STATE_SUSPEND = 0x10;
    private static final int STATE_PRESS_DOWN = 0x11;

    /**
     * Apart from this flag, input is dropped while ScreenDeskUtil.isBackDesk is set, or when the
     * user is neither main speaker nor marker.
     */
    private boolean canDraw=true;
    // 1: 笔画已结束, 0: 笔画进行中
    private int penAction = 1;
    private int penColor = Color.BLACK;
    private WhiteBoardView whiteBoardView;
    private static RenraDorWbPointConverter instance;

    public static RenraDorWbPointConverter getInstance() {
        if (instance == null) {
            instance = new RenraDorWbPointConverter();
        }

        return instance;
    }

    /**
     * 释放数据显示资源
     */
    static void releaseObj() {
        // Unregistering before clearing means the next getInstance builds a new converter that
        // registers again, and the old one is no longer registered.
        if (instance != null) {
            instance.removeRenraDorListener();
            instance = null;
        }
    }

    private RenraDorWbPointConverter() {
        RenraDorModel.getInstance().addPenPositionChangedListener(this);
    }

    private void removeRenraDorListener() {
        RenraDorModel.getInstance().removePenPositionChangedListener(this);
    }

    public void setWhiteBoardView(WhiteBoardView whiteBoardView) {
        this.whiteBoardView = whiteBoardView;
    }

    public void setCanDraw(boolean canDraw) {
        this.canDraw = canDraw;
    }

    public void setColor(int penColor) {
        this.penColor = penColor;
    }

    @Override
    public void onPenPositionChanged(int x, int y, int width, int height, byte state) {
        if (ScreenDeskUtil.isBackDesk) {
            return;
        }
        if (canDraw && WhiteBoardModel.getInstance().isMainSpeakerOrMark()) {

            DevicePoint devicePoint = DevicePoint.obtain(x, y, width, height, state);
            float deviceW = devicePoint.getWidth();
            float deviceH = devicePoint.getHeight();
            WhiteBoard whiteBoard = whiteBoardView.getWhiteBoard();
            float bitmapW = whiteBoard.getBitmapWidth() * whiteBoard.getScale();
            float bitmapH = whiteBoard.getBitmapHeight() * whiteBoard.getScale();

            float fitBitmapW, fitBitmapH;
            // 1. 有效笔迹区域按相同比例填充为内容视图, 得到内容视图尺寸
            if (deviceW / deviceH <= bitmapW / bitmapH) { //匹配高
                fitBitmapW = deviceW * bitmapH / deviceH;
                fitBitmapH = bitmapH;
            } else {//匹配宽
                fitBitmapW = bitmapW;
                fitBitmapH = deviceH * bitmapW / deviceW;
            }
            // 2. 转成内容视图坐标
            float contentX = devicePoint.getWindowX(fitBitmapW);
            float contentY = devicePoint.getWindowY(fitBitmapH);
            // Half the leftover space centres the area. In the example the y margin is (800-400)/2
            // = 200 and x has none, and then the board offset is added.
            float bitmapX = (bitmapW - fitBitmapW) / 2 + contentX + whiteBoard.getOffsetX();
            float bitmapY = (bitmapH - fitBitmapH) / 2 + contentY + whiteBoard.getOffsetY();
            int pointX = (int) bitmapX;
            int pointY = (int) bitmapY;
            // penAction 1 means no stroke is open. A press while idle opens a stroke with the
            // current colour, a press while open adds a point, and hover or leave while open
            // closes it. Other pairs, such as hover while idle, do nothing.
            if (penAction == 1 && state == STATE_PRESS_DOWN) {
                // 笔按下状态
                penAction = 0;
                WhiteBoardOperation.willDraw(whiteBoard, 7, penColor,
                        (byte) 2, pointX, pointY);
            } else if (penAction == 0 && state == STATE_PRESS_DOWN) {
                // 笔移动
                WhiteBoardOperation.drawing(whiteBoard, 7, pointX, pointY);
            }else if (penAction == 0 && (state == STATE_SUSPEND || state == STATE_LEAVE)) {
                penAction = 1;
                WhiteBoardOperation.drawed(whiteBoard, 7, true);
            }
        }
    }

}
