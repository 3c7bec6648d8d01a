/*
 * A floating whiteboard tool ball that shows one button when collapsed and a list of tool buttons
 * when expanded; the user can drag it by the collapsed button. Each tool click collapses the list,
 * runs checks on role, permission, board count, memory or network, and then either calls
 * WhiteBoardModel or posts a BaseDto on EventBus for other code to handle. The host screen drives
 * it through public setters: the three mark flags, the enabled state of each button, and the drag
 * limit set by setTopRange. Dragging moves the view with layout() and writes the final top into
 * its RelativeLayout margins on release.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.dialog.ApplyMainDialog;
import com.drabefen.fastmeetingcloud.model.ReceiveDataRules;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.share.WhiteBoardManager;
import com.drabefen.manager.share.WhiteBoardModel;
import com.drabefen.manager.util.MemoryUtils;
import com.drabefen.manager.util.NetUtils;
import com.drabefen.manager.util.SDUtils;
import com.drabefen.manager.util.ScreenDeskUtil;
import com.drabefen.manager.util.ShareUtil;
import com.wbtech.ums.UmsAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 白板工具球
 * 收起状态：只显示 ibShow 球
 * 展开状态：隐藏 ibShow，显示工具列表
 * <p>
 * 拖动 ibShow 可移动工具球，松手时记录位置到 layoutParams
 */
public class WhiteBoardToolBall extends RelativeLayout implements View.OnClickListener {

    private static final String TAG = "ToolsBall";
    private static final String PHOTO_FILE_NAME = "temp_photo.jpg";

    private ImageButton ibShow; // 显示按钮
    private ImageButton ibHide; // 隐藏按钮
    private ImageButton ibMark; // 批注
    private ImageButton ibNew; // 新建
    private ImageButton ibDoc; // 文档
    private ImageButton ibPicture; // 图片
    private ImageButton ibCamera; // 相机
    private ImageButton ibShareScreen; // 共享屏幕
    private ImageButton ibSwitch; // 切换白板
    private LinearLayout llTools; //显示白板工具列表
    private ViewGroup parentLayout; // 父 layout，用于限制拖动范围
    /**
     * Smallest top, in pixels, allowed while dragging and when the position is saved on release.
     * The default 0 lets the ball reach the parent's top edge.
     */
    private int topRange = 0;
    /**
     * All three flags start false, and startMark stops at the first flag that is still false, so
     * marking needs the host to set each one to true through its setter.
     */
    private boolean isMarkInShareScreen = false;
    private boolean isMarkInMediaShare = false;
    private boolean isMarkInVote = false;

    private WhiteBoardModel whiteBoardModel;

    public WhiteBoardToolBall(Context context) {
        this(context, null);
    }

    public WhiteBoardToolBall(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Assigned before initView because inflation reads this field, which is declared further
        // down.
        this.context = context;
        initView();
        initData();
    }

    /**
     * 初始化 view
     */
    private void initView() {
        // With attachToRoot true, inflate returns this view, so the lookups below search the
        // inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.ball_tools, this, true);
        ibShow = view.findViewById(R.id.ib_show);
        ibHide = view.findViewById(R.id.ib_hide);
        ibMark = view.findViewById(R.id.ib_mark);
        ibNew = view.findViewById(R.id.ib_new);
        ibDoc = view.findViewById(R.id.ib_doc);
        ibPicture = view.findViewById(R.id.ib_picture);
        ibCamera = view.findViewById(R.id.ib_camera);
        ibShareScreen = view.findViewById(R.id.ib_share_screen);
        ibSwitch = view.findViewById(R.id.ib_switch);
        llTools = view.findViewById(R.id.ll_tools);

        // The screen share button is hidden on devices that cannot send VNC, though it still gets
        // a click listener below.
        if (!ScreenDeskUtil.checkDeviceSupportVncSend()) {
            ibShareScreen.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        ibShow.setOnClickListener(this);
        ibHide.setOnClickListener(this);
        ibMark.setOnClickListener(this);
        ibNew.setOnClickListener(this);
        ibDoc.setOnClickListener(this);
        ibPicture.setOnClickListener(this);
        ibCamera.setOnClickListener(this);
        ibShareScreen.setOnClickListener(this);
        ibSwitch.setOnClickListener(this);
        // Only the collapsed button can be dragged. Its touch listener returns false for short
        // presses, so the click listener still sees them.
        ibShow.setOnTouchListener(touchListener);

        whiteBoardModel = WhiteBoardModel.getInstance();
    }

    @Override
    public void onClick(View v) {
        // Every branch except show and hide logs a named event through UmsAgent before running its
        // action.
        int id = v.getId();
        if (id == R.id.ib_show) {
            zoomBall(true);
        } else if (id == R.id.ib_hide) {
            zoomBall(false);
        } else if (id == R.id.ib_mark) {
            UmsAgent.onEvent(context, "share_tool_mark");
            startMark();
        } else if (id == R.id.ib_new) {
            UmsAgent.onEvent(context, "share_tool_whiteboard");
            openNewWhiteBoard();
        } else if (id == R.id.ib_doc) {
            UmsAgent.onEvent(context, "share_tool_doc");
            showFileList();
        } else if (id == R.id.ib_picture) {
            UmsAgent.onEvent(context, "share_tool_pic");
            sharePicture();
        } else if (id == R.id.ib_camera) {
            UmsAgent.onEvent(context, "share_tool_takephoto");
            takePhoto();
        } else if (id == R.id.ib_share_screen) {
            UmsAgent.onEvent(context, "share_tool_screen");
            startSendVnc();
        } else if (id == R.id.ib_switch) {
            UmsAgent.onEvent(context, "share_tool_switch");
            showWhiteBoardList();
        }
    }

    /**
     * 记录父 layout
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Refreshed on each measure; the drag code reads this parent's width and height as the
        // right and bottom limits.
        parentLayout = (ViewGroup) getParent();
    }

    private void zoomBall(boolean show) {
        if (show) {
            ibShow.setVisibility(GONE);
            llTools.setVisibility(VISIBLE);
        } else {
            ibShow.setVisibility(VISIBLE);
            llTools.setVisibility(GONE);
        }
    }

    //白板批注
    private void startMark() {

        zoomBall(false);
        // Checks run in order and stop at the first failure: listener role, the three mark flags,
        // mark permission or main speaker, then an empty board list. The list is collapsed even
        // when a check fails.
        if (UserModel.getInstance().getLocalUser().isListener()) {
            ToastUtils.shortToast(context, R.string.hst_wb_wbnoapplicationforpermissiontoattendSpeaker);
            return;
        }
        if (!isMarkInShareScreen) {
            ToastUtils.shortToast(context, R.string.hst_can_not_mark_while_share_screem);
            return;
        }
        if (!isMarkInMediaShare) {
            ToastUtils.shortToast(context, R.string.hst_can_not_mark_while_share_media);
            return;
        }
        if (!isMarkInVote) {
            ToastUtils.shortToast(context, R.string.hst_can_not_mark_while_vote);
            return;
        }
        //既没有标注权限也不是主讲时，申请主讲
        if (!UserModel.getInstance().getLocalUser().isWBMarkDone() && !isMainSpeaker()) {
            showMainSpeakerDialog();
            return;
        }
        if (WhiteBoardManager.isEmpty()) {
            ToastUtils.shortToast(context, R.string.hst_no_white_board_mark);
            return;
        }
        EventBus.getDefault().post(new BaseDto(205));
    }

    //打开新白板
    private void openNewWhiteBoard() {
        if (!zoomBallAndCheckOpenPermission()) {
            return;
        }
        // Board count is checked only after the role check passes, so a listener sees the role
        // toast, not the full toast.
        if (WhiteBoardManager.isFull()) {
            ToastUtils.shortToast(context, R.string.hst_whiteBoardNum);
            return;
        }
        whiteBoardModel.openWb();
    }

    /**
     * 是否为主讲人
     *
     * @return true 表示主讲，false 表示非主讲
     */
    private boolean isMainSpeaker() {
        // Reads the local user's main speaker state each time it is called, so a change in role
        // applies to the next click.
        if (UserModel.getInstance().getLocalUser().isMainSpeakerDone()) {
            return true;
        } else {
            return false;
        }
    }

    //显示文件列表
    private void showFileList() {
        if (!zoomBallAndCheckOpenPermission()) {
            return;
        }
        if (WhiteBoardManager.isFull()) {
            ToastUtils.shortToast(context, R.string.hst_whiteBoardNum);
            return;
        }
        EventBus.getDefault().post(new BaseDto(203));
    }

    //分享图片
    private void sharePicture() {
        if (!zoomBallAndCheckOpenPermission()) {
            return;
        }
        if (WhiteBoardManager.isFull()) {
            ToastUtils.shortToast(context, R.string.hst_whiteBoardNum);
            return;
        }
        // Checked last, so the album is never opened on a device that is low on memory.
        if (MemoryUtils.isLowMemory(context)) {
            // 内存不足，无法打开相册
            ToastUtils.shortToast(context, context.getString(R.string.hst_is_low_memory_can_not_start_album));
            return;
        }
        EventBus.getDefault().post(new BaseDto(204));
    }

    //共享屏幕
    private void startSendVnc() {
        // Network and recording checks run before zoomBallAndCheckOpenPermission, so when they
        // fail the tool list stays expanded.
        if (!NetUtils.isNetworkAvailable()) {
            ToastUtils.shortToast(R.string.hst_nonet_title);
            return;
        }

        // Reads the stored boolean under the key meeting_record, treating a missing value as
        // false.
        if (ShareUtil.getBoolean(context, "meeting_record", false)) {
            ToastUtils.shortToast(R.string.hst_has_record);
            return;
        }

        if (!zoomBallAndCheckOpenPermission()) {
            return;
        }

        // 未开启接收视频时，提示去设置
        if (!ReceiveDataRules.isReceiveVideoEnable()) {
            ReceiveDataRules.showGotoSettingDialog(context);
            return;
        }

        EventBus.getDefault().post(new BaseDto(109, "share_tool_screen_success"));
    }

    //拍照
    private void takePhoto() {
        if (!zoomBallAndCheckOpenPermission()) {
            return;
        }
        if (WhiteBoardManager.isFull()) {
            ToastUtils.shortToast(context, R.string.hst_whiteBoardNum);
            return;
        }
        if (!SDUtils.isExistSD()) {
            ToastUtils.shortToast(context, R.string.hst_no_sd_card);
            return;
        }
        if (MemoryUtils.isLowMemory(context)) {
            // 内存不足，无法打开相机
            ToastUtils.shortToast(context, context.getString(R.string.hst_is_low_memory_can_not_start_camera));
            return;
        }

        EventBus.getDefault().post(new BaseDto(212));
    }

    /**
     * 执行白板功能之前的操作：
     * 1. 最小化
     * 2. 检查权限
     */
    private boolean zoomBallAndCheckOpenPermission() {
        // Always collapses first. It returns true only when the local user is not a listener and
        // is main speaker; a non-speaker gets the apply dialog and false.
        zoomBall(false);
        if (UserModel.getInstance().getLocalUser().isListener()) {
            ToastUtils.shortToast(context, R.string.hst_wb_wbnoapplicationforpermissiontoattendSpeaker);
            return false;
        }
        if (!isMainSpeaker()) {
            showMainSpeakerDialog();
            return false;
        }

        return true;
    }

    // 显示白板列表弹框
    private void showWhiteBoardList() {
        // Needs no role check; it only collapses the list and posts the event.
        zoomBall(false);
        EventBus.getDefault().post(new BaseDto(202));
    }

    /**
     * 将工具球的上边距设为屏幕高度的一半
     */
    public void setVerticalCenter() {
        // Falls back to the current parent when onMeasure has not run yet, and does nothing if the
        // view is not attached.
        if (parentLayout == null) {
            parentLayout = (ViewGroup) getParent();
            if (parentLayout == null) {
                return;
            }
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        // Margins are in pixels: left is fixed at 16 and top is half the default display height,
        // e.g. a 1080-pixel-tall display gives a top margin of 540.
        layoutParams.setMargins(16, ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE
        )).getDefaultDisplay().getHeight() * 1 / 2, 0, 0);
        setLayoutParams(layoutParams);
    }

    /**
     * 设置拖动时允许的最小顶部位置
     */
    public void setTopRange(int top) {
        this.topRange = top;
    }

    private Context context;

    /**
     * 拖动事件
     */
    private View.OnTouchListener touchListener = new OnTouchListener() {

        // These fields persist across events of one gesture, since one listener instance handles
        // them all.
        private long downTime;
        int startX;
        int startY;

        @Override
        public boolean onTouch(View arg0, MotionEvent event) {

            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    downTime = System.currentTimeMillis();
                    //获取按下时的坐标
                    startX = (int) event.getRawX();
                    startY = (int) event.getRawY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    //获取移动时的坐标,并计算偏移量
                    int offsetX = (int) (event.getRawX() - startX);
                    int offsetY = (int) (event.getRawY() - startY);

                    //根据偏移量来修改view的坐标属性
                    int left = WhiteBoardToolBall.this.getLeft() + offsetX;
                    int right = WhiteBoardToolBall.this.getRight() + offsetX;
                    int top = WhiteBoardToolBall.this.getTop() + offsetY;
                    int bottom = WhiteBoardToolBall.this.getBottom() + offsetY;
                    // 如果超出父layout，则不允许移动出
                    if (left < 0) {
                        left = 0;
                        right = WhiteBoardToolBall.this.getWidth();
                    }
                    if (top < topRange) {
                        top = topRange;
                        bottom = top + WhiteBoardToolBall.this.getHeight();
                    }
                    if (right > parentLayout.getWidth()) {
                        right = parentLayout.getWidth();
                        left = right - WhiteBoardToolBall.this.getWidth();
                    }
                    if (bottom > parentLayout.getHeight()) {
                        bottom = parentLayout.getHeight();
                        top = bottom - WhiteBoardToolBall.this.getHeight();
                    }
                    // layout() moves the view without touching its LayoutParams, so the next
                    // layout pass would put it back; ACTION_UP saves the position to make it
                    // persist.
                    WhiteBoardToolBall.this.layout(left, top, right, bottom);

                    // 重绘
                    WhiteBoardToolBall.this.invalidate();

                    //重新获取初始坐标
                    startX = (int) event.getRawX();
                    startY = (int) event.getRawY();
                    break;

                case MotionEvent.ACTION_UP:
                    // 记录最后一次移动的位置
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                    top = getTop();
                    if (top < topRange) {
                        top = topRange;
                    }
                    layoutParams.setMargins(16, top, 0, 0);
                    setLayoutParams(layoutParams);

                    // A press longer than 200 ms counts as a drag: the pressed state is cleared
                    // and the event is consumed, so no click fires. A 350 ms hold does not expand
                    // the list; a 150 ms tap falls through and expands it.
                    long clickTime = System.currentTimeMillis() - downTime;
                    if (clickTime > 200) { // 防止触发 click 事件
                        ibShow.setPressed(false);
                        return true;
                    }
                    break;
            }

            // Returning false lets the ImageButton's own handling run and deliver the click.
            return false; // 先不拦截，以免影响 click 事件
        }
    };

    /**
     * 显示申请主讲的弹框
     */
    private void showMainSpeakerDialog() {
        // A new dialog is created on each call.
        ApplyMainDialog dialog = new ApplyMainDialog(context);
        dialog.show();
    }

    /**
     * 设置标注按钮是否可用
     */
    public void setMarkBtnEnable(boolean enable) {
        // These setters change only the enabled state; a disabled button gets no clicks, so its
        // checks and events never run.
        ibMark.setEnabled(enable);
    }

    /**
     * 设置新建按钮是否可用
     */
    public void setNewBtnEnable(boolean enable) {
        ibNew.setEnabled(enable);
    }

    /**
     * 设置文档按钮的可用性
     */
    public void setDocBtnEnable(boolean enable) {
        ibDoc.setEnabled(enable);
    }

    /**
     * 设置图片按钮的可用性
     */
    public void setPictureBtnEnable(boolean enable) {
        ibPicture.setEnabled(enable);
    }

    /**
     * 设置相机按钮的可用性
     */
    public void setCameraBtnEnable(boolean enable) {
        ibCamera.setEnabled(enable);
    }


    /**
     * true:表示可以发起屏幕标注
     */
    public void setShareScreenIsMark(boolean isMarkInShareScreen) {
        // Read only by startMark; false makes it show the share screen toast and stop.
        this.isMarkInShareScreen = isMarkInShareScreen;
    }

    /**
     * true:表示可以发起媒体标注
     */
    public void setMediaShareIsMark(boolean isMarkInMediaShare) {
        // Read only by startMark; false stops marking with the media share toast.
        this.isMarkInMediaShare = isMarkInMediaShare;
    }

    /**
     * true:表示可以发起投票标注
     */
    public void setVoteIsMark(boolean isMarkInVote) {
        // Read only by startMark; false stops marking with the vote toast.
        this.isMarkInVote = isMarkInVote;
    }
}
