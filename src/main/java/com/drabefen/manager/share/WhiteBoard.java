/*
 * Holds the state of one shared whiteboard: its document data, page count and current page,
 * rotation, scale mode, and how the rendered bitmap splits into view-height screens. setPwbData
 * loads a document and, when the first page needs shrinking, divides the coordinates of point
 * graphics on every page by inSampleSize. setDegrees and setScaleMode raise shouldRedraw; callers
 * read it with isShouldRedraw and clear it with setShouldRedrawFalse. calcScrollPercentage needs
 * bitmap and rect set first, otherwise it returns 0 and leaves the screen count alone.
 */
package com.drabefen.manager.share;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;

import com.drabefen.manager.util.FileShareUtils;
import com.drabefen.nativeapi.adaptor.RoomWndState;
import com.drabefen.nativeapi.adaptor.WBGraphics;
import com.drabefen.nativeapi.adaptor.WbData;

import java.util.ArrayList;
import java.util.List;

/**
 * 白板共享
 */
public class WhiteBoard extends BaseShareBean {
    protected WbData.PWBData pwbData = null;
    protected WbData.WBPageData wbPageData = null;
    //总页数
    protected int totalPage = 1;
    //当前页码
    protected int currentPage = 1;
    protected String localPath = null;

    protected String fileFormat;
    //实际起作用的图片
    protected Bitmap bitmap = null;
    protected int bitmapWidth;
    protected int bitmapHeight;
    //bitmap在顶部
    protected boolean isBitmapDragTop = false;
    //bitmap在底部
    protected boolean isBitmapDragBottom = false;
    //bitmap在左边
    protected boolean isBitmapDragLeft = false;
    //bitmap在右边
    protected boolean isBitmapDragRight = false;

    protected List<Point> pointList = new ArrayList<>();
    protected WBGraphics.WBGraphicsObj wbGraphicsObj = null;
    //表示控件大小的矩形
    protected Rect rect = null;
    protected Canvas canvas = null;
    //画布整体偏移量
    protected int offsetX = 0;
    protected int offsetY = 0;

    protected Point firstPoint = null;
    protected Point secondPoint = null;

    protected float scale = 1.0f;
    /**
     * Divisor applied to point coordinates in setPwbData; values of 1 or less leave them
     * untouched.
     */
    protected double inSampleSize = 1.0;

    //白板的背景颜色
    protected int whiteBoardBackgroundColor = Color.WHITE;

    //初始化或有改变的时候表示一次重画
    private boolean shouldRedraw = false;

    //绘图的角度
    private int degrees = 0;

    private int previousDegrees = 0;

    private int scaleMode = 0;

    private int screens = 1;

    private int currentScreen = 0;

    private float scrollPercentage = 0f;

    public WhiteBoard() {
        id = -1;
        type = RoomWndState.DataType.DATA_TYPE_WB;
        firstPoint = new Point(0, 0);
        secondPoint = new Point(0, 0);
    }

    /**
     * 根据文档数据创建白板
     *
     * @param pwbData 文档对象
     */
    protected void setPwbData(WbData.PWBData pwbData) {
        this.pwbData = pwbData;
        // A title that is already set is kept; only a missing one is taken from the file name.
        if (title == null) {
            title = pwbData.document.fileName;
        }
        setTotalPage(pwbData.document.pageCount);
        //检查图形数据是否出现错误
        if (isPageVectorEmpty()) {
            return;
        }

        calculateSampleSize();

        //不需要收缩时直接返回
        if (inSampleSize <= 1) {
            return;
        }

        WbData.WBPageData[] pageVector = this.pwbData.document.pageVector;
        for (WbData.WBPageData wbPageData : pageVector) {
            for (WBGraphics.WBGraphicsObj obj : wbPageData.graphicsobjList) {
                if (obj instanceof WBGraphics.WBPointGraphics) {
                    WBGraphics.WBPointGraphics wbPointGraphics = (WBGraphics.WBPointGraphics) obj;
                    if (wbPointGraphics.point == null) {
                        continue;
                    }

                    for (Point point : wbPointGraphics.point) {
                        point.x = (int) (point.x / inSampleSize);
                        point.y = (int) (point.y / inSampleSize);
                    }
                }
            }
        }
    }

    public WbData.PWBData getPwbData() {
        return pwbData;
    }

    /**
     * 计算收缩比例
     */
    private void calculateSampleSize() {
        WbData.WBPageData wbPageData = pwbData.document.pageVector[0];
        // The static decode mode picks the sampling rule. Only the first page's size is measured,
        // so every page is scaled by the same factor.
        if (WhiteBoardOperation.decodeMode == WhiteBoardOperation.DECODE_MEMORY) {
            inSampleSize = FileShareUtils.calculateSampleForMemory(wbPageData.pageSize.cx, wbPageData.pageSize.cy);
        } else {
            inSampleSize = FileShareUtils.calculateSampleForScreen(wbPageData.pageSize.cx, wbPageData.pageSize.cy);
        }
    }

    private boolean isPageVectorEmpty() {
        return pwbData.document.pageVector == null || pwbData.document.pageVector.length <= 0;
    }

    protected void setBackgroundColor(int whiteBoardBackgroundColor) {
        this.whiteBoardBackgroundColor = whiteBoardBackgroundColor;
    }

    /**
     * 设置缩放模式
     */
    public void setScaleMode(int scaleMode) {
        if (scaleMode != this.scaleMode) {
            shouldRedraw = true;
        }
        this.scaleMode = scaleMode;
        // Any call returns to the first screen, even when the mode does not change.
        currentScreen = 0;
        scrollPercentage = 0;
    }

    public int getBitmapWidth() {
        return bitmapWidth;
    }

    public int getBitmapHeight() {
        return bitmapHeight;
    }

    public float getScale() {
        return scale;
    }

    public int getScaleMode() {
        return scaleMode;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public int getDegrees() {
        return degrees;
    }

    public void setDegrees(int degrees) {
        // The old angle is kept so isDegreesChanged can report this change once.
        previousDegrees = this.degrees;
        if (degrees != previousDegrees) {
            shouldRedraw = true;
        }

        this.degrees = degrees;

        // Recomputes the screen count for the new orientation before the position is reset to the
        // top.
        calcScrollPercentage(0);
        currentScreen = 0;
        scrollPercentage = 0f;
    }

    public boolean isDegreesChanged() {
        // Syncs previousDegrees after reading, so a second call returns false until the angle
        // changes again.
        boolean changed = previousDegrees != degrees;
        previousDegrees = degrees;
        return changed;
    }

    public boolean isAtLastScreen() {
        return currentScreen == screens - 1;
    }

    public boolean isAtFirstScreen() {
        return currentScreen == 0;
    }

    public boolean isBitmapDragTop() {
        return isBitmapDragTop;
    }

    public boolean isBitmapDragBottom() {
        return isBitmapDragBottom;
    }

    public int getCurrentScreen() {
        return currentScreen;
    }

    public void setScrollScreenTop() {
        currentScreen = 0;
    }

    public void setScrollScreenBottom() {
        currentScreen = screens - 1;
    }

    public int getScreens() {
        return screens;
    }

    public float getScrollPercentage() {
        return calcScrollPercentage(currentScreen);
    }

    /**
     * Sets currentScreen as a side effect and refreshes the screens count from the bitmap and view
     * aspect ratios, then returns the top of that screen as a fraction of the bitmap height.
     */
    public float calcScrollPercentage(int currentScreen) {
        if (bitmap == null || rect == null) {
            return 0f;
        }

        this.currentScreen = currentScreen;
        float bitmapWdith;
        float bitmapHeight;
        // At 90 or 270 degrees the bitmap is shown sideways, so its width and height swap roles.
        if (Math.abs(getDegrees()) % 180 == 0) {
            bitmapWdith = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();
        } else {
            bitmapWdith = bitmap.getHeight();
            bitmapHeight = bitmap.getWidth();
        }

        float scale = bitmapHeight / bitmapWdith;
        float whiteBoardViewScale = (float) rect.height() / (float) rect.width();

        // Example: a 1000x2500 bitmap in a 1000x1000 view gives 2.5 / 1.0 = 2.5, so 3 screens. A
        // ratio of exactly 1 gives 1 screen, and a ratio below 1 also gives 1 through truncation
        // plus one.
        float screens = scale / whiteBoardViewScale;
        if (screens > 1 || screens < 1) {
            this.screens = (int) screens + 1;
        } else {
            this.screens = 1;
        }

        // A negative index selects the last screen.
        if (currentScreen < 0) {
            currentScreen = this.screens - 1;
            this.currentScreen = this.screens - 1;
        }

        // Continuing the example: screen 1 gives 1 * 1.0 / 2.5 = 0.4. The last screen gives (2.5 -
        // 1.0) / 2.5 = 0.6, so it lines up with the bitmap bottom instead of running past it.
        if (currentScreen < this.screens - 1) {
            scrollPercentage = (currentScreen * whiteBoardViewScale) / scale;
        } else if (currentScreen == this.screens - 1 && this.screens != 1) {
            scrollPercentage = (scale - whiteBoardViewScale) / scale;
        } else {
            // Covers a single screen and indexes past the last screen; both fall back to the top.
            scrollPercentage = 0f;
            this.currentScreen = 0;
        }
        return scrollPercentage;
    }

    public boolean isShouldRedraw() {
        return shouldRedraw;
    }

    public void setShouldRedrawFalse() {
        shouldRedraw = false;
    }

    public int getTotalPage() {
        return totalPage;
    }

    protected void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    protected void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        //查找对应当前页码的wbpagedata
        if (pwbData == null || isPageVectorEmpty()) {
            return;
        }

        // Takes the first page whose pageIndex matches. If none matches, wbPageData keeps its
        // previous value while currentPage is still updated.
        for (WbData.WBPageData wbPageData : pwbData.document.pageVector) {
            if (wbPageData.pageIndex == currentPage) {
                this.wbPageData = wbPageData;
                return;
            }
        }
    }

    protected void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getFileFormat() {
        return fileFormat;
    }

    protected void setFileFormat(String fileFormat) {
        this.fileFormat = fileFormat;
    }
}
