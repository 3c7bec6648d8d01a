/*
 * A touch-driven ImageView that draws one WhiteBoard and passes strokes to WhiteBoardOperation:
 * onTouch turns down, move and up events into willDraw, drawing and drawed calls, and onDraw
 * renders the board through a copy of the view's image matrix. The current tool, color and stroke
 * width are held here and used when a stroke starts. Page changes are not performed here; nextPage
 * and backPager check the page bounds and then ask the registered ChangePageCallback to act on the
 * board id.
 */
package com.drabefen.manager.share;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.drabefen.log.Logger;

public class WhiteBoardView extends ImageView implements View.OnTouchListener {
    private static final String TAG = "WhiteBoardView";
    WhiteBoard whiteBoard = null;
    Context myContext = null;
    private Rect rect;
    private Rect drawRect;
    public boolean isMark = false;
    private byte strokeWidth;
    private int color;
    /**
     * Tool code handed to WhiteBoardOperation on every stroke step; setDrawModel replaces it.
     */
    private int drawTool = 7;

    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public WhiteBoardView(Context context) {
        super(context);
        initData(context);
    }

    public WhiteBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context);
    }

    public WhiteBoardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initData(context);
    }

    private void initData(Context context) {
        myContext = context;
        rect = new Rect();
        drawRect = new Rect();
        whiteBoard = new WhiteBoard();

        // Defaults applied to every newly constructed view: stroke width 10 and black, with a new
        // empty WhiteBoard that setWhiteBoard can replace.
        setStrokeWidth((byte) 10);

        setColor(Color.BLACK);


    }


    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until a board is attached and its id is not -1.
        if (whiteBoard == null || whiteBoard.getId() == -1) {
            return;
        }
        int width = getWidth();
        int height = getHeight();

        Logger.info(TAG, "onDraw() width=" + width + " height=" + height + " rect.right=" + rect.right + " rect.bottom=" + rect.bottom);
        drawRect.set(0, 0, width, height);

        // A copy of the image matrix is passed, so changes made while drawing do not reach the
        // matrix the ImageView itself uses.
        Matrix m = new Matrix();
        m.set(getImageMatrix());

        WhiteBoardOperation.onDraw(whiteBoard, canvas, m, drawRect);

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // ANDing with getActionMasked leaves the plain action without pointer-index bits; only
        // down, move and up are handled, and other actions such as cancel or secondary pointers
        // are ignored.
        int action = event.getAction() & event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                WhiteBoardOperation.willDraw(whiteBoard, drawTool, color, strokeWidth, (int) event.getX(), (int) event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                WhiteBoardOperation.drawing(whiteBoard, drawTool, (int) event.getX(), (int) event.getY());
                break;
            // 手指离开时结束本次绘制
            case MotionEvent.ACTION_UP:
                WhiteBoardOperation.drawed(whiteBoard, drawTool, true);
                break;
        }

        // Returning true consumes every event, including the unhandled ones, so this view keeps
        // receiving the rest of the gesture.
        return true;
    }

    public WhiteBoard getWhiteBoard() {
        return whiteBoard;
    }

    public void setWhiteBoard(WhiteBoard whiteBoard) {
        this.whiteBoard = whiteBoard;
    }

    /**
     * 翻页
     */

    protected void nextPage(MotionEvent event) {
        // 只处理单指触控
        if (event == null || event.getPointerCount() != 1) {
            return;
        }
        int currentPagerNum = whiteBoard.getCurrentPage();
        int totalPagerCount = whiteBoard.getTotalPage();
        Logger.info("WhiteBoardView", "nextPage() currentPagerNum=" + currentPagerNum + " totalPagerCount=" + totalPagerCount);

        // Pages count up to getTotalPage, so on page 3 of 3 the callback is not called.
        if (currentPagerNum >= totalPagerCount) {
            return;
        }

        if (changePageCallback != null && whiteBoard != null) {
            changePageCallback.nextPage(whiteBoard.getId());
        }
    }

    protected void backPager(MotionEvent event) {
        // 只处理单指触控
        if (event == null || event.getPointerCount() != 1) {
            return;
        }
        int currentPagerNum = whiteBoard.getCurrentPage();
        Logger.info("WhiteBoardView", "backPager() currentPagerNum=" + currentPagerNum);
        // Page 1 is treated as the first page, so backPager does nothing there.
        if (currentPagerNum == 1) {
            return;
        }

        if (changePageCallback != null && whiteBoard != null) {
            changePageCallback.backPage(whiteBoard.getId());
        }
    }

    public void setStrokeWidth(byte strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setDrawModel(int model) {
        drawTool = model;
    }

    protected ChangePageCallback changePageCallback;

    /**
     * Holds a single callback; a new call replaces the previous one rather than adding to it.
     */
    public void addChangePageCallback(ChangePageCallback callback) {
        changePageCallback = callback;
    }

    public interface ChangePageCallback {
        void nextPage(long wbId);

        void backPage(long wbId);

        void click(MotionEvent event);
    }


    public void stopDraw(boolean isSet) {
        // Ends the current stroke with the caller's isSet flag, whereas a finger lift always
        // passes true.
        WhiteBoardOperation.drawed(whiteBoard, drawTool, isSet);
    }


    // 页面到达顶部或底部的监听
    PageTopOrBottomListener pageTopOrBottomListener;

    public void setPageTopOrBottomListener(PageTopOrBottomListener pageTopOrBottomListener) {
        this.pageTopOrBottomListener = pageTopOrBottomListener;
    }

    public interface PageTopOrBottomListener {
        void isTopFirstPage();

        void isBottomLastPage();
    }
}
