/*
 * Base video tile for a meeting: a FrameLayout that subclasses fill with a SurfaceView, plus a
 * hidden name label and a focus marker built here. The frame is focusable, and its focus listener
 * shows the marker only while the frame has focus. userId and mediaId record which user's stream
 * the tile shows. setUserInfo writes them along with the label text, and setLayoutParams compares
 * userId with the local user to decide whether to resize the surface. The background setters treat
 * NULL_INT as leave unchanged. Subclasses must assign surfaceView before the visibility, pause,
 * restart or sizing methods run, since these use it without a null check.
 */
package com.drabefen.manager.meeting.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.interfaces.UserManager;

public abstract class BaseScreen extends FrameLayout {

    protected static final String TAG = "screen";
    protected Context mContext;

    // 显示控件信息
    protected TextView infoTextView;

    // SurfaceView
    protected SurfaceView surfaceView;

    // 选中状态
    protected ImageView focusImageView;

    /**
     * Sentinel for no resource in the background setters; an id equal to it is skipped.
     */
    public static final int NULL_INT = -1;

    public long userId = 0; // 当前显示的userId;
    public byte mediaId = 0;// 当前显示的视频id，仅对多通道的用户显示有效,没有则mediaId = 0

    // surfaceView布局参数
    protected FrameLayout.LayoutParams surfaceParams;

    // surfaceView背景
    protected int surfaceviewbgid = -1;

    // 进度条背景
    protected int progressbgid = -1;

    // 画板
    protected Bitmap curBitmap;

    //入会后的渲染id
    protected long rederId = 0;

    // 摄像头状态
    protected boolean openVideo = false;


    protected FrameLayout.LayoutParams closeParams = new LayoutParams(1, 1);

    public BaseScreen(Context context) {
        super(context);
        mContext = context;
        initViews(context);
    }

    /**
     * 初始化布局控件信息
     *
     * @param context context
     */
    private void initViews(Context context) {
        // Focusable so the frame can take focus and fire the listener below that drives
        // focusImageView.
        setFocusable(true);

        // 设置焦点改变监听器
        setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (focusImageView != null) {
                    if (hasFocus) {
                        focusImageView.setVisibility(VISIBLE);
                    } else {
                        focusImageView.setVisibility(INVISIBLE);
                    }
                }

            }

        });

        // Both views start invisible; the focus marker becomes visible only through the focus
        // listener.
        infoTextView = new TextView(context);
        infoTextView.setVisibility(INVISIBLE);
        focusImageView = new ImageView(context);
        focusImageView.setVisibility(INVISIBLE);

    }

    public FrameLayout getView() {
        return this;
    }

    /**
     * 设置控件可见性
     *
     * @param visibility 可见性
     */
    @Override
    public void setVisibility(int visibility) {
        // Only the surface changes; the frame keeps its own visibility, so the background stays as
        // it was. This throws if a subclass has not yet set surfaceView.
        surfaceView.setVisibility(visibility);
    }

    /**
     * 设置布局参数
     *
     * @param width  宽度
     * @param height 高度
     */
    public void setLayoutParams(int width, int height) {

        // One pixel smaller than the given size and centered, e.g. 640x360 gives 639x359.
        surfaceParams = new FrameLayout.LayoutParams(width - 1, height - 1);
        surfaceParams.gravity = Gravity.CENTER;
        // The surface keeps its current params when this tile shows the local user; the focus
        // marker is resized in either case.
        if (UserManager.getInstance().getLocalUserID() != this.userId) {
            surfaceView.setLayoutParams(surfaceParams);
        }

        focusImageView.setLayoutParams(surfaceParams);
    }

    /**
     * 设置背景资源
     *
     * @param bgid 布局背景
     */
    @Override
    public void setBackgroundResource(int bgid) {
        if (bgid != NULL_INT)
            super.setBackgroundResource(bgid);
    }

    /**
     * 设置焦点背景
     *
     * @param screenbgid       设置背景id
     * @param focus            设置焦点背景
     * @param surfaceviewbgid  surfaceView背景
     * @param surfaceviewbgid1 进度条背景
     */

    public void setBackgroundResource(int screenbgid, int focus,
                                      int surfaceviewbgid, int surfaceviewbgid1) {

        // Each argument is applied only when it is not NULL_INT. The surface and progress ids are
        // only stored in fields, not applied here.
        if (screenbgid != NULL_INT)
            super.setBackgroundResource(screenbgid);
        if (focus != NULL_INT)
            focusImageView.setBackgroundResource(focus);
        if (surfaceviewbgid != NULL_INT)
            this.surfaceviewbgid = surfaceviewbgid;
        if (surfaceviewbgid1 != NULL_INT) {
            progressbgid = surfaceviewbgid1;
        }
    }


    /**
     * 设置状态栏位置
     *
     * @param params 布局属性
     * @param bgid   背景id
     * @param color  字体颜色
     */
    public void setTextParamAndBg(FrameLayout.LayoutParams params, int bgid, int color) {

        infoTextView.setBackgroundResource(bgid);
        infoTextView.setTextColor(color);
        infoTextView.setLayoutParams(params);
        // 15 raw pixels (not dp) of horizontal padding keep the centered text off the label's
        // edges.
        infoTextView.setPadding(15, 0, 15, 0);
        infoTextView.setGravity(Gravity.CENTER);
    }

    /**
     * 关闭视频
     */
    public abstract void closeVideo();

    /**
     * 打开视频
     *
     * @param userId  用户id
     * @param mediaId 媒体id
     */
    public void openVideo(long userId, byte mediaId) {

    }

    public void setProgressBackground(int id) {
    }


    /**
     * 暂停视频
     */
    public void pauseVideo() {
        // GONE rather than INVISIBLE, so the surface also gives up its layout space; restartVideo
        // reverses this.
        surfaceView.setVisibility(GONE);
    }

    /**
     * 重新开启视频
     */
    public void restartVideo() {
        surfaceView.setVisibility(VISIBLE);
    }

    /**
     * 设置用户信息
     */
    protected void setUserInfo(long userId) {

        // userId is updated even when the lookup below finds no user, in which case the label
        // keeps its old text.
        this.userId = userId;
        RoomUserInfo roomUserInfo = UserManager.getInstance().getUser(userId);

        if (roomUserInfo != null) {
            final String strNickName = roomUserInfo.strNickName;
            String nickName;

            long mediaCount = roomUserInfo.vclmgr.getChannelCount();

            // Users with several video channels get a 1-based channel suffix from the current
            // mediaId field, e.g. nickname Host with mediaId 0 shows Host 1.
            if (mediaCount > 1) {
                nickName = strNickName + " " + (mediaId + 1);
            } else {
                nickName = strNickName;
            }

            // In the multi-channel case a null nickname would otherwise be concatenated into the
            // text null 1, so the label is cleared instead.
            if (roomUserInfo.strNickName == null) {
                nickName = "";
            }

            infoTextView.setText(nickName);
        }
    }

    /**
     * 设置用户信息
     */
    protected void setUserInfo(RoomUserInfo user){
        final String strNickName = user.strNickName;
        // A null nickname leaves the label unchanged, and an empty one falls back to the user
        // name. Unlike the id overload, this one does not update userId.
        if (strNickName != null){
            infoTextView.setText(TextUtils.isEmpty(strNickName) ? user.strUserName : strNickName);
        }
    }
}
