/*
 * Lays out meeting video tiles in one of four modes: two tiles side by side, picture-in-picture,
 * one tile full screen, or a first-fit grid of rows and columns. Each tile is a BaseScreen paired
 * with a child view. childViewList holds the display order, and childIndexMap maps each tile to
 * its child's index in this ViewGroup, so layout walks the list and fetches the real child by that
 * index. addView and removeView keep the list, the map and the children in step, while
 * updatePosition reorders only the list. setColumnCount clears every mode, so the mode setters
 * must be called after it.
 */
package com.drabefen.manager.meeting.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <功能简述>排版类
 */
public class CustomGridLayout extends ViewGroup {

    /**
     * Both counts start at zero, and onLayout divides the measured size by them. setColumnCount
     * must therefore give positive values before the first layout.
     */
    private int rowCount = 0;
    private int columnCount = 0;
    private boolean isPhotoInPhoto = false;
    private boolean isTwoScreen = false;
    /**
     * Zero means no tile is shown full screen.
     */
    private long fullScreenUserId = 0;
    private long fullScreenMediaId = 0;

    /**
     * 子控件列表
     */
    private ArrayList<BaseScreen> childViewList = new ArrayList<BaseScreen>();

    /**
     * 子控件对应的下标
     */
    private HashMap<BaseScreen, Integer> childIndexMap = new HashMap<BaseScreen, Integer>();

    public CustomGridLayout(Context context) {
        super(context);
    }

    public CustomGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomGridLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setIsPhotoInPhoto(boolean isPhotoInPhoto) {
        this.isPhotoInPhoto = isPhotoInPhoto;
    }

    public void setIsTwoScreen(boolean isTwoScreen) {
        this.isTwoScreen = isTwoScreen;
    }

    /**
     * Takes effect only when neither two-screen nor picture-in-picture is set, because onLayout
     * checks those first.
     */
    public void setFullScreen(long userid, long mediaId) {
        this.fullScreenUserId = userid;
        this.fullScreenMediaId = mediaId;
    }

    /**
     * Also turns off two-screen, picture-in-picture and full screen, which returns layout to grid
     * mode.
     */
    public void setColumnCount(int columns, int rows) {
        this.rowCount = rows;
        this.columnCount = columns;
        isTwoScreen = false;
        isPhotoInPhoto = false;
        this.fullScreenUserId = 0;
        this.fullScreenMediaId = 0;
    }

    public int getColumn() {
        return columnCount;
    }

    public int getRow() {
        return rowCount;
    }

    /**
     * Changes only the display order. The list must hold the same tiles as childIndexMap, because
     * layout looks up each tile there and reads one list entry per child.
     */
    public void updatePosition(ArrayList<BaseScreen> views) {
        childViewList.clear();
        childViewList.addAll(views);
    }

    public void addView(View child, BaseScreen observer) {
        super.addView(child);
        childViewList.add(observer);
        // The new tile's index is the map size before insertion, which matches the slot
        // super.addView appends to as long as children are added only through this method.
        childIndexMap.put(observer, childIndexMap.size());
    }

    public void removeView(View child, BaseScreen observer) {
        super.removeView(child);
        childViewList.remove(observer);

        // Fails on a tile that was never added through addView, since the map then has no entry to
        // unbox.
        int removeIndex = childIndexMap.get(observer);

        // Close the gap: with indices 0, 1, 2 and tile 1 removed, the tile at 2 moves to 1,
        // matching the child order after super.removeView.
        for (BaseScreen object : childIndexMap.keySet()) {
            int index = childIndexMap.get(object);
            if (index > removeIndex) {
                childIndexMap.put(object, index - 1);
            }
        }

        childIndexMap.remove(observer);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Children are measured first so their sizes can feed the wrap-content size below.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int childCount = getChildCount();

        int maxChildWidth = 0;
        int maxChildHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            if (maxChildWidth <= width) {
                maxChildWidth = width;
            }
            if (maxChildHeight <= height) {
                maxChildHeight = height;
            }
        }

        // Picture-in-picture forces a 1x1 grid. These counts persist after that mode ends, until
        // setColumnCount resets them.
        if (isPhotoInPhoto) {
            this.columnCount = 1;
            this.rowCount = 1;
        }

        int width;
        int height;

        if (modeWidth == MeasureSpec.EXACTLY) {
            width = sizeWidth;
        } else {
            // Without an exact width, every cell is sized to the largest child, e.g. 2 columns
            // with a widest child of 320 px gives 640.
            width = columnCount * maxChildWidth;
        }

        if (modeHeight == MeasureSpec.EXACTLY) {
            height = sizeHeight;
        } else {
            height = rowCount * maxChildHeight;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Cell size for grid mode uses integer division, e.g. 1000 px over 3 columns gives 333 px
        // cells.
        int screenWidth = getMeasuredWidth() / columnCount;
        int screenHeight = getMeasuredHeight() / rowCount;

        // Mode precedence is two-screen, then picture-in-picture, then full screen, then grid.
        if (isTwoScreen) {
            showTwoScreen();
        } else if (isPhotoInPhoto) {
            showPhotoInPhoto();
        } else if (fullScreenUserId != 0) {
            showFullScreen();
        } else {

            // 记录网格中已被占用的单元格
            int[][] map = new int[rowCount][columnCount];
            int availableRowIndex = 0;
            int availableColumnIndex = 0;

            // Tiles are placed in list order, each taking the first free cell found by scanning
            // row by row, left to right.
            for (int i = 0; i < getChildCount(); i++) {
                BaseScreen observer = childViewList.get(i);
                int viewIndex = childIndexMap.get(observer);
                View child = getChildAt(viewIndex);
                // A gone child takes no cell, and its tile's surface is hidden as well.
                if (child.getVisibility() == View.GONE) {
                    observer.setVisibility(View.GONE);
                    continue;
                } else {
                    LayoutParams params = (LayoutParams) observer.getView().getLayoutParams();
                    boolean isFindLocation = false;

                    for (int row = 0; row < map.length; row++) {
                        for (int column = 0; column < map[row].length; column++) {
                            if (map[row][column] == 0) {
                                availableColumnIndex = column;
                                availableRowIndex = row;
                                isFindLocation = true;
                                break;
                            }
                        }
                        if (isFindLocation) {
                            break;
                        }
                    }

                    // Spans mark a block starting at the found cell. In a 2x2 grid, a first tile
                    // with columnSpan 2 fills row 0, so the next tile lands at row 1, column 0.
                    int right = availableColumnIndex + params.columnSpan;
                    int bottom = availableRowIndex + params.rowSpan;
                    if (isFindLocation) {
                        for (int a = availableColumnIndex; a < right; a++) {
                            for (int c = availableRowIndex; c < bottom; c++) {
                                map[c][a] = 1;
                            }
                        }
                    } else {
                        // With no free cell left, the child gets a zero-size box at the most
                        // recently found free cell, so it shows nothing.
                        right = availableColumnIndex;
                        bottom = availableRowIndex;
                    }
                    child.layout(availableColumnIndex * screenWidth, availableRowIndex * screenHeight, right * screenWidth, bottom * screenHeight);
                }
            }
        }
    }

    private void showTwoScreen() {
        int firstWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            BaseScreen observer = childViewList.get(i);
            int viewIndex = childIndexMap.get(observer);
            View child = getChildAt(viewIndex);
            LayoutParams params = (LayoutParams) observer.getView().getLayoutParams();

            // The first tile sits at the left edge and is vertically centered by its own height:
            // in a 720 px tall view, a 360 px tile spans 180 to 540.
            if (i == 0) {
                child.layout(
                        0, (getMeasuredHeight() - params.height) / 2,
                        params.width, (getMeasuredHeight() + params.height) / 2);
                firstWidth = params.width;
            } else if (i == 1) {
                // The second tile fills the remaining width, starting where the first one ends.
                child.layout(
                        firstWidth, (getMeasuredHeight() - params.height) / 2,
                        getMeasuredWidth(), (getMeasuredHeight() + params.height) / 2);
            } else {
                // Further tiles get zero-size boxes and so show nothing.
                child.layout((params.width), (getMeasuredHeight() - params.height) / 2, (params.width), (getMeasuredHeight() - params.height) / 2);
            }
        }
    }


    private void showPhotoInPhoto() {
        int targetChildIndex = -1;
        View targetChild = null;
        for (int i = 0; i < getChildCount(); i++) {
            BaseScreen observer = childViewList.get(i);
            int viewIndex = childIndexMap.get(observer);
            View child = getChildAt(viewIndex);
            LayoutParams params = (LayoutParams) observer.getView().getLayoutParams();

            // The first tile fills the whole view as the background picture.
            if (i == 0) {
                child.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
            } else if (i == 1) {
                // The second tile is the inset, anchored to the bottom-right corner at its own
                // width and height.
                child.layout(getMeasuredWidth() - params.width, getMeasuredHeight() - params.height, getMeasuredWidth(), getMeasuredHeight());
                targetChildIndex = childIndexMap.get(observer);
                targetChild = child;
            } else {
                // Any other tile collapses to an empty box at the inset's corner.
                child.layout(getMeasuredWidth() - params.width, getMeasuredHeight() - params.height,
                        getMeasuredWidth() - params.width,
                        getMeasuredHeight() - params.height);
            }
        }
        // With fewer than two children there is no inset to bring forward. Bringing the inset to
        // front moves it to the last child index, so the map entries above it shift down and the
        // inset's entry becomes the last index.
        if (targetChild == null) {
            return;
        }
        bringChildToFront(targetChild);
        for (BaseScreen child : childIndexMap.keySet()) {
            if (childIndexMap.get(child) > targetChildIndex) {
                childIndexMap.put(child, childIndexMap.get(child) - 1);
            }
        }
        // The inset's entry is set after the shift loop so that it ends on the top index;
        // childViewList.get(1) is the tile whose child was brought to front.
        childIndexMap.put(childViewList.get(1), childIndexMap.size() - 1);
    }


    private void showFullScreen() {
        for (int i = 0; i < getChildCount(); i++) {
            BaseScreen observer = childViewList.get(i);
            int viewIndex = childIndexMap.get(observer);
            View child = getChildAt(viewIndex);

            // A tile must match both the user id and the media id. Every match fills the view, and
            // all other tiles collapse to an empty box at the origin.
            if (observer.userId == fullScreenUserId && observer.mediaId == fullScreenMediaId) {
                child.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
            } else {
                child.layout(0, 0, 0, 0);
            }
        }
    }

    /**
     * Returns a new set of layout parameters based on the supplied attributes set.
     *
     * @param attrs the attributes to build the layout parameters from
     * @return a set of layout parameters
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Default params wrap content and have spans of 1.
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Params of any other type are rebuilt through generateLayoutParams(p), so child params
        // end up as this class.
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        /**
         * Spans are read only in grid mode. None of the constructors set them, so they stay 1
         * unless assigned on the object.
         */
        public int rowSpan = 1;
        public int columnSpan = 1;

        public LayoutParams(int w, int h) {
            super(w, h);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
