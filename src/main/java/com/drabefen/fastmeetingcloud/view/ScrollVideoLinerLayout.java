/*
 * Keeps a horizontal row of small VideoScreenView tiles: it inserts, moves and resizes tiles, and
 * pauses those outside a chosen play window. Every child is assumed to be a VideoScreenView, since
 * several loops cast without checking. Each add path runs the same preparation: mark the tile as
 * scrolled, apply padding, layout params and z-order, detach it from any old parent, then insert
 * it. Layout changes are debounced on the main thread and passed to a single OnLayoutChanged
 * listener.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.drabefen.fastmeetingcloud.util.VideoHelper;
import com.drabefen.log.Logger;
import com.drabefen.manager.model.BaseUser;
import com.drabefen.manager.util.ScreenUtils;
import com.drabefen.manager.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频布局，继承自LinerLayout水平横向滚动视图的linerlayout,监听子View的改变
 *
 */
public class ScrollVideoLinerLayout extends LinearLayout {

    private static final String TAG = "HstHorizontalScrollView";
    /**
     * 记录位置发生改变位置的新的布局信息list集合变量
     **/
    private ArrayList<VideoScreenView> changedViewList = new ArrayList<>();
    /**
     * Bound to the main looper so the debounced callback runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared runnable, so removeCallbacks can cancel a pending notification before a new one
     * is posted.
     */
    private LayoutRunnable layoutRunnable = new LayoutRunnable();
    private OnLayoutChanged onLayoutChanged;

    public ScrollVideoLinerLayout(Context context) {
        super(context);
    }

    public ScrollVideoLinerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollVideoLinerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 解决屏幕旋转后，视频布局更改，由于视频宽高数值固定，所以比例混乱，需要重新绘制布局
     */
    public void resetChildLayoutParamsOrIgnore(boolean isChange, boolean isCurrentPortrait) {
        try {
            int childCount = this.getChildCount();
            // Exceptions anywhere in the loop are logged and stop the remaining children from
            // being updated.
            for (int i = 0; i < childCount; i++) {
                View view = this.getChildAt(i);
                if (view == null) {
                    continue;
                }
                if (view instanceof VideoScreenView) {
                    VideoScreenView screenView = (VideoScreenView) view;
                    screenView.setRestVideoParamNow(isChange);
                    if (isChange) {
                        // New params are only computed when the orientation actually changed;
                        // otherwise only the reset flag is passed on.
                        view.setLayoutParams(VideoHelper.computeVideoViewLayoutParams(getContext(), isCurrentPortrait, true));
                    }
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, e);
        }
    }

    /**
     * 初始布局加载列表中的视频布局
     */
    public void addInitVideoViews(ArrayList<VideoScreenView> videoViews) {
        // Iterates backwards and inserts each tile at index 0, so the final child order matches
        // the list order; for example, [A, B, C] adds C, then B, then A.
        for (int i = videoViews.size() - 1; i >= 0; i--) {
            VideoScreenView screenView = videoViews.get(i);
            initVideoScreens(screenView);
        }
    }

    /**
     * 加载单个视频布局
     */
    public void initVideoScreens(VideoScreenView screenView) {
        screenView.setVideoInScrollView(true);
        setVideoScreenParamsAndUpdateZOrder(screenView);
        UiHelper.removeViewFromParent(screenView);
        this.addView(screenView, 0);
    }

    /**
     * 桌面共享，协助者第一个显示共享的桌面窗口， 有桌面窗口, 就显示桌面窗口
     */
    public void addBigVideoAtFirst(VideoScreenView videoScreenView) {
        // Null tiles and tiles with an empty surface are not added, so no blank first slot is
        // shown.
        if (videoScreenView == null || videoScreenView.isEmptySurfaceView()) {
            return;
        }
        videoScreenView.setVideoInScrollView(true);
        setVideoScreenParamsAndUpdateZOrder(videoScreenView);
        UiHelper.removeViewFromParent(videoScreenView);
        this.addView(videoScreenView, 0);
    }

    /**
     * 添加单个视频布局到最后
     */
    public void addVideoAtLast(VideoScreenView videoScreenView) {
        videoScreenView.setVideoInScrollView(true);
        setVideoScreenParamsAndUpdateZOrder(videoScreenView);
        UiHelper.removeViewFromParent(videoScreenView);
        // 默认添加到末尾，遇到无视频数据的位置则插在其前面
        int position = getChildCount();
        // Children without video info are placeholders; the new tile goes before the first of
        // them, so real videos stay ahead, e.g. [A, B, empty, empty] puts the tile at index 2.
        for (int i = 0; i < getChildCount(); i++) {
            VideoScreenView item = (VideoScreenView) getChildAt(i);
            if (item != null && item.getVideoInfo() == null) {
                position = i;
                break;
            }
        }
        this.addView(videoScreenView, position);
    }

    /**
     * 添加视频View到相应的位置
     */
    public void addVideoAtPosition(VideoScreenView videoScreenView, int position) {
        videoScreenView.setVideoInScrollView(true);
        setVideoScreenParamsAndUpdateZOrder(videoScreenView);
        UiHelper.removeViewFromParent(videoScreenView);
        // The view is detached first, so if it was already a child, the child count and the
        // meaning of position change before the insert.
        this.addView(videoScreenView, position);
    }

    /**
     * 更新整个滑动条里面小视频的位置,走的是刷新view位置，根据新旧view的对比来重新进行移动
     */
    public void updateVideoPosition(List<VideoScreenView> updateVideoViewList) {
        Logger.debug(TAG, "--------------updateVideoPosition----------------------");
        // The list is rebuilt on each call and holds only tiles that must move.
        changedViewList.clear();
        // 判断View位置是否发生改变
        for (VideoScreenView view : updateVideoViewList) {
            // Compares each new tile with the child now at its target index; indexOf uses equals,
            // so a repeated tile maps to its first index.
            VideoScreenView targetScreenView = (VideoScreenView) getChildAt(updateVideoViewList.indexOf(view));
            if (targetScreenView == null) {
                continue;
            }
            if (!targetScreenView.equals(view)) {
                // 当有视频数据时，进行重新定位
                if (view.getVideoInfo() != null) {
                    // Tiles with no video info are never moved, even when their slot differs.
                    changedViewList.add(view);
                }
            }
        }
        // 将位置改变的视图移动到新位置
        for (VideoScreenView view : updateVideoViewList) {
            int index = updateVideoViewList.indexOf(view);
            if (changedViewList.contains(view)) {
                // Moves the tile to its list index; because each move detaches and re-inserts,
                // moves run in list order so earlier slots are settled before later ones.
                addVideoAtPosition(view, index);
            }
        }
    }

    /**
     * 返回当前显示的第一个位置视频, 需要根据视频是否全部显示来进行判断
     */
    public int getFirstVisibleVideoPos() {
        int childCount = getChildCount();
        int firstPos = 0;
        // Returns the index of the first tile that VideoHelper reports as visible, or 0 when none
        // is visible.
        for (int j = 0; j < childCount; j++) {
            VideoScreenView videoScreenView = (VideoScreenView) getChildAt(j);
            if (videoScreenView == null) {
                continue;
            }
            if (VideoHelper.isVideoInVisibleLocation(videoScreenView)) {
                firstPos = j;
                break;
            }
        }
        return firstPos;
    }

    /**
     * Shared by every add path; padding is each interval plus one pixel, and params follow the
     * current orientation.
     */
    private void setVideoScreenParamsAndUpdateZOrder(VideoScreenView videoScreenView) {
        // 分辨率变化时，所有小视频尺寸必须更新
        videoScreenView.setPadding(VideoHelper.VIDEO_INTERVAL_LEFT + 1,
                VideoHelper.VIDEO_INTERVAL_TOP + 1,
                VideoHelper.VIDEO_INTERVAL_RIGHT + 1,
                VideoHelper.VIDEO_INTERVAL_BOTTOM + 1);
        videoScreenView.setLayoutParams(
                VideoHelper.computeVideoViewLayoutParams(getContext(), ScreenUtils.isPortrait(getContext()), true));
        // Refreshes z-order after params change, since the tile's surface stacking depends on its
        // new place in the row.
        videoScreenView.updateVideoZOrder();
    }

    /**
     * 暂停其它视频
     * count 表示从start开始播放的视频个数
     */
    public void pauseVideoExcludeRange(int start, int count) {
        int childCount = getChildCount();
        // Clamps start to the last index, e.g. five children and start 7 give start 4.
        if (start > (childCount - 1)) {
            start = childCount - 1;
        }
        // 越界时向前调整开始位置
        if ((start + count) > childCount) {
            // Moves the window back so it ends at the last child; five children, start 4, count 3
            // gives start 2, so indices 2 to 4 play.
            start = start - ((start + count) - childCount);
        }
        // An empty layout makes start -1 above, so it is raised to 0.
        if (start < 00) {
            start = 0;
        }
        // 仅播放从start开始的count个视频，其余视频都要暂停
        for (int i = 0; i < childCount; i++) {
            VideoScreenView videoScreenView = (VideoScreenView) getChildAt(i);
            // Tiles without video info are skipped and keep their current play state.
            if (videoScreenView == null || videoScreenView.getVideoInfo() == null) {
                continue;
            }
            boolean isExclude = isPosNotInRange(start, count, i);
            // A count of 0 means pause every tile except a local user's video that is not done.
            if (count == 0) {

                BaseUser videoData = videoScreenView.getVideoInfo().getVideoUser();

                // 本地主控或者协助者视频数据
                if (videoData != null
                        && videoData.isLocalUser()
                        && !videoData.isVideoDone()) {
                    continue;
                }

                videoScreenView.pauseOrPlayVideo(true, true);

            } else {
                // Tiles outside the window are paused and those inside are played.
                videoScreenView.pauseOrPlayVideo(isExclude, false);
            }
        }
    }

    private boolean isPosNotInRange(int pos, int range, int target) {
        // The window is half-open: start 2 with count 3 covers indices 2, 3 and 4.
        return target < pos || target >= (pos + range);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 仅仅在布局改变时通知
        if (changed) {
            // Only real size or position changes notify, not every layout pass.
            notifyLayoutChangedDelay();
        }
    }

    /**
     * 延迟通知，当出现多次调用时候，移除 未执行的，保留最新的执行
     */
    private void notifyLayoutChangedDelay() {
        handler.removeCallbacks(layoutRunnable);
        // Calls within 300 ms collapse into one, and only the last one fires.
        handler.postDelayed(layoutRunnable, 300);
    }

    /**
     * 从开始的位置， 设置view的布局参发
     */
    public void setSurfaceViewParamByPos(int index, boolean isChange) {
        int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            // Tiles before index are left alone; only tiles at index and after with video info are
            // updated.
            if (i < index) {
                continue;
            }
            VideoScreenView view = (VideoScreenView) getChildAt(i);
            if (view == null || view.getVideoInfo() == null) {
                continue;
            }
            view.setSurfaceViewParams(isChange);
        }
    }


    private class LayoutRunnable implements Runnable {
        @Override
        public void run() {
            // No listener means the debounced notification is dropped.
            if (onLayoutChanged != null) {
                onLayoutChanged.onLayoutChanged();
            }
        }
    }

    public void setOnLayoutChangedListener(OnLayoutChanged onLayoutChanged) {
        this.onLayoutChanged = onLayoutChanged;
    }

    interface OnLayoutChanged {
        void onLayoutChanged();
    }
}
