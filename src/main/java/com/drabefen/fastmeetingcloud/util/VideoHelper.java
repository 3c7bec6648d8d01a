/*
 * Sizes video views for a grid of three blocks across the screen's shorter side, and fits video
 * frames inside their container. A static block picks one spacing value, in pixels, from the
 * screen size when the class loads. computeVideoViewLayoutParams builds the block size from that
 * spacing, and getSmallVideoBlockByOrientation adds outer spacing to it. adjustVideoSize feeds
 * computeSurfaceViewParam, which centres a fitted surface, while adjustCameraSize gives a preview
 * size in the same [width, height] form.
 */
package com.drabefen.fastmeetingcloud.util;

import android.content.Context;
import android.hardware.Camera;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.view.VideoScreenView;
import com.drabefen.log.Logger;
import com.drabefen.manager.model.VideoInfo;
import com.drabefen.manager.util.DensityUtil;
import com.drabefen.manager.util.ScreenUtils;

/**
 * @className: VideoHelper
 * @classDescription: 视频相关类。
 */
public final class VideoHelper {
    public static final String TAG = VideoHelper.class.getSimpleName();

    public static final int DISPLAY_MODE_TILE = 1;
    public static final int DISPLAY_MODE_RATIO_CUT = 2;
    public static final int DISPLAY_MODE_RATIO_INTEGRITY = 3;


    public static final int VIDEO_DEFAULT_SCROLL_COUNT = 3;
    private static int padding = 0;
    /**
     * 视频模块间隔(沉底是3*n的个数，原则最小间隔不变，先算小块，取间隔的最小值，算总间隔)
     */
    public static final int VIDEO_INTERVAL_LEFT;
    public static final int VIDEO_INTERVAL_RIGHT;
    public static final int VIDEO_INTERVAL_TOP;
    public static final int VIDEO_INTERVAL_BOTTOM;

    public static float VIDEO_SCALE_324 = 0.75f;
    public static float VIDEO_SCALE_9216 = 0.5625f;

    static {
        int screenWidth = ScreenUtils.getScreenWidthWithCheckOrientation(HstApplication.getContext());
        int screenHeight = ScreenUtils.getScreenHeightWithCheckOrientation(HstApplication.getContext());
        // The grid is measured along the shorter side in either orientation.
        int smallLength = screenWidth >= screenHeight ? screenHeight : screenWidth;
        padding = DensityUtil.dp2pxOver(HstApplication.getContext(), 3.0f);
        int count = 10;
        int span = 0;
        // Tries up to ten values from the 3dp start and keeps the first for which the short side
        // minus eight spacings divides by three, so the block width below has no remainder. Since
        // 8 leaves remainder 2 modulo 3, a match comes within three tries. Example: short side
        // 1080 with start 8 gives 1016 (no), then 9 gives 1008 = 3 × 336, so the spacing is 9.
        for (int local = padding; local < padding + count; local++) {
            span = (smallLength - local * 8);
            if (span % 3 == 0) {
                padding = local;
                break;
            }
        }
        // Computed once at class load, so all four sides keep this spacing even if the screen
        // later changes.
        VIDEO_INTERVAL_LEFT = padding;
        VIDEO_INTERVAL_RIGHT = VIDEO_INTERVAL_LEFT;
        VIDEO_INTERVAL_TOP = VIDEO_INTERVAL_RIGHT;
        VIDEO_INTERVAL_BOTTOM = VIDEO_INTERVAL_TOP;
    }

    /**
     * Returns [width, height] of one cell with outer spacing; with short side 1080 and spacing 9,
     * portrait gives a 354×270 view plus 18 on each axis, so [372, 288].
     */
    public static int[] getSmallVideoBlockByOrientation(Context context, boolean isPortrait) {
        int[] result = new int[2];

        ViewGroup.LayoutParams layoutParams = computeVideoViewLayoutParams(context, isPortrait, true);
        result[0] = layoutParams.width + VIDEO_INTERVAL_LEFT * 2;
        result[1] = layoutParams.height + VIDEO_INTERVAL_TOP * 2;
        return result;
    }

    /**
     * @param isPortrait 是否为竖屏幕
     * @param parent     是否是以其父窗体为参照。主要为当视频显示在根窗体和视频列表内时在计算时略有区别（提取出会引起抽象用不方便，写在一起有时会混淆），
     *                   不为宽高时均为matchParent
     * @return 布局参数
     */
    public static ViewGroup.LayoutParams computeVideoViewLayoutParams(Context context, boolean isPortrait, boolean parent) {
        ViewGroup.MarginLayoutParams layoutParams;
        final int width;
        final int height;
        if (parent) {
            if (isPortrait) {
                // Three blocks share the short side after eight spacings: with 1080 and 9, w =
                // 336, height = 252 + 18 = 270, width = 354.
                int w = (ScreenUtils.getScreenShortSideLength(context) - VIDEO_INTERVAL_LEFT * 8) / 3;
                height = (int) ((w * VIDEO_SCALE_324) + (VIDEO_INTERVAL_TOP * 2));
                width = (w + (VIDEO_INTERVAL_LEFT * 2));
            } else {
                // The width is h / 0.75 in float, truncated after the spacing is added: 336 gives
                // 448 + 18 = 466 wide and 354 high.
                int h = (ScreenUtils.getScreenShortSideLength(context) - VIDEO_INTERVAL_TOP * 8) / 3;
                height = (h + (VIDEO_INTERVAL_TOP * 2));
                width = (int) (((h / VIDEO_SCALE_324) + (VIDEO_INTERVAL_LEFT * 2)));
            }
            layoutParams = new LinearLayout.LayoutParams(width, height);
        } else {
            // Fills the FrameLayout, and isPortrait is ignored.
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return layoutParams;
    }

    public static int[] adjustVideoSize(int[] videoSize, ViewGroup view) {
        int[] size = new int[2];
        // 只做等比例拉伸，拉伸至屏幕一端相等为止
        float videoRatlo = Math.min((float) view.getWidth() / videoSize[0], (float) view.getHeight() / videoSize[1]);
        // 计算拉伸后的宽和高
        size[0] = (int) (videoSize[0] * videoRatlo);
        size[1] = (int) (videoSize[1] * videoRatlo);

        // A view not yet measured (size 0) still yields 1×1.
        size[0] = size[0] < 1 ? 1 : size[0];
        size[1] = size[1] < 1 ? 1 : size[1];

        return size;
    }

    public static ViewGroup.LayoutParams computeSurfaceViewParam(int[] videoSize, int sourceSizeRatio, ViewGroup view) {
        ViewGroup.LayoutParams params = null;
        // Only integrity mode with a known frame size is fitted; tile mode, cut mode and a null
        // size fill the parent.
        if (videoSize == null || sourceSizeRatio != DISPLAY_MODE_RATIO_INTEGRITY) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            int[] size;
            Logger.info(TAG, "parentView.width = " + view.getWidth() + ", height = " + view.getHeight());
            size = adjustVideoSize(videoSize, view);
            Logger.info(TAG, "videoSize = " + videoSize[0] + ", " + videoSize[1]);
            Logger.info(TAG, "adjustVideoSize = " + size[0] + ", " + size[1]);

            // Continuing 1080×810 in 1080×1920, the top and bottom margins are 555 and the sides
            // 0; an odd remainder loses a pixel.
            int portraitMargin = (view.getHeight() - size[1]) / 2;
            int landMargin = (view.getWidth() - size[0]) / 2;
            Logger.info(TAG, "portraitMargin = " + portraitMargin + ", landMargin = " + landMargin);
            params = new FrameLayout.LayoutParams(size[0], size[1]);
            ((FrameLayout.LayoutParams) params).setMargins(landMargin, portraitMargin, landMargin, portraitMargin);
        }
        return params;
    }

    public static int[] adjustCameraSize(Context context, VideoInfo info, Camera.Size size) {
        // Remote users and missing data give null, which callers must check.
        if (info == null || !info.isLocalUser() || size == null) {
            return null;
        }
        int[] result = new int[2];
        // Portrait swaps the preview's sides so result[0] is the on-screen width, the order
        // adjustVideoSize expects.
        if (ScreenUtils.isPortrait(context)) {
            result[0] = size.height;
            result[1] = size.width;
        } else {
            result[1] = size.height;
            result[0] = size.width;
        }
        return result;
    }

    public static boolean isVideoInVisibleLocation(VideoScreenView videoScreenView) {
        if (videoScreenView == null || videoScreenView.getContext() == null) {
            return false;
        }

        int[] locationResult = new int[2];
        videoScreenView.getLocationOnScreen(locationResult);
        int[] screenSize = ScreenUtils.getScreenSize(videoScreenView.getContext());
        // Only the scroll axis is tested, so a view that is off screen on the other axis still
        // counts as visible.
        if (ScreenUtils.isPortrait(videoScreenView.getContext())) {
            //横向滑动
            if (locationResult[0] + videoScreenView.getWidth() - videoScreenView.getPaddingRight() <= 0
                    || locationResult[0] + videoScreenView.getPaddingLeft() >= screenSize[0]) {
                // Hidden when the content, padding excluded, ends at or before the screen start or
                // begins at or past its end: x = -300 with width 300 ends at 0.
                return false;
            } else {
                return true;
            }
        } else {
            if (locationResult[1] + videoScreenView.getHeight() - videoScreenView.getPaddingBottom() <= 0
                    || locationResult[1] + videoScreenView.getPaddingTop() >= screenSize[1]) {
                return false;
            } else {
                return true;
            }
        }
    }

}
