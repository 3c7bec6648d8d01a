/*
 * Bottom menu for the local camera in a meeting: choose the front or back camera, stop one's own
 * video, or toggle the camera-disable setting. show refreshes the selection icons, the close item
 * and the disable label from the local user's state before the window appears. It then registers a
 * user-state listener, which dismiss removes. The listener re-lays out the items when the main
 * speaker changes and closes the menu when the local attender's video ends. Every item click
 * dismisses first and then acts on the camera controller or the video model.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.manager.model.BaseUser;
import com.drabefen.manager.model.CameraDeviceController;
import com.drabefen.manager.model.UserHelper;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.VideoModel;
import com.wbtech.ums.UmsAgent;

public class CamerasMenuDialog extends BottomMenuDialog implements View.OnClickListener {

    TextView frontTextView;
    TextView backTextView;
    LinearLayout backCameraContainer;
    TextView closeTextView;
    LinearLayout closeCameraContainer;
    TextView disableVideoTextview;
    LinearLayout disableVideoContainer;

    private Resources res;
    private MainAndVideoListener listener;

    public CamerasMenuDialog(Context context) {
        super(context);
        res = context.getResources();
        setContentView(R.layout.dialog_cameras_menu);
        initViews();
        initValues();
        initListener();
    }

    @Override
    protected void initViews() {

        frontTextView = findViewById(R.id.front_camera_textview);
        backTextView = findViewById(R.id.back_camera_textview);
        backCameraContainer = findViewById(R.id.back_camera_linearlayout);
        closeTextView = findViewById(R.id.close_camera_textview);
        closeCameraContainer = findViewById(R.id.close_camera_linearlayout);
        disableVideoTextview = findViewById(R.id.disable_video_textview);
        disableVideoContainer = findViewById(R.id.disable_video_linearlayout);

        // The back camera entry appears only when the controller reports more than one camera, and
        // this is decided once at construction.
        int visible = CameraDeviceController.getInstance().hasMultipleCameras() ? View.VISIBLE : View.GONE;
        backCameraContainer.setVisibility(visible);
    }

    @Override
    protected void initValues() {
        listener = new MainAndVideoListener();
    }

    @Override
    protected void initListener() {
        frontTextView.setOnClickListener(this);
        backTextView.setOnClickListener(this);
        closeTextView.setOnClickListener(this);
        disableVideoTextview.setOnClickListener(this);
    }

    @Override
    public void show() {

        // The state is refreshed before super.show so the menu first appears with current icons
        // and labels.
        UmsAgent.onEvent(context, "cam_menu_load");
        dealCameraTextViewState();
        super.show();

        // The listener is active only while the menu is shown; dismiss removes the same instance.
        UserModel.getInstance().addUserStateUpdateListener(listener);
    }

    @Override
    public void dismiss() {

        super.dismiss();

        UserModel.getInstance().removeUserStateUpdateListener(listener);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
    }

    @Override
    public void onClick(View v) {
        // The menu closes before acting, so the action runs with the listener already removed.
        dismiss();
        int id = v.getId();
        if (id == R.id.front_camera_textview) {
            dealFrontCamera();
        } else if (id == R.id.back_camera_textview) {
            dealBackCamera();
        } else if (id == R.id.close_camera_textview) {
            dealCloseCamera();
        } else if (id == R.id.disable_video_textview) {

            UmsAgent.onEvent(context, "disable_camera");
            dealDisableVideo();
        }
    }

    private void dealFrontCamera() {

        UmsAgent.onEvent(context, "cam_menu_fore");
        // Only the chosen item's icon is changed here; the next show refreshes both items from the
        // controller.
        setFrontTextViewState(true);
        CameraDeviceController.getInstance().switchRearAndFrontCamera(true);
    }

    private void dealBackCamera() {

        UmsAgent.onEvent(context, "cam_menu_back");
        setBackTextViewState(true);
        CameraDeviceController.getInstance().switchRearAndFrontCamera(false);
    }

    private void dealCloseCamera() {

        UmsAgent.onEvent(context, "cam_menu_close");
        setFrontTextViewState(false);
        setBackTextViewState(false);

        BaseUser localUser = UserModel.getInstance().getLocalUser();
        // While broadcasting, the broadcast is stopped. If the user is only watching their own
        // video, that video entry is removed and the controller returns to the front camera.
        if (localUser.isVideoDone()) {
            CameraDeviceController.getInstance().broadcastLocalVideo(false);
        } else if (localUser.hasWatchVideo()) {
            VideoModel.getInstance().removeVideoById(localUser.getUserID(), (byte) 0);
            CameraDeviceController.getInstance().switchRearAndFrontCamera(true);
        }
    }

    private void dealDisableVideo() {

        // Flips the flag; the item's label and icon follow it the next time show refreshes them.
        VideoModel.getInstance().setDisableCamera(!VideoModel.getInstance().isDisableCamera());
    }

    private void dealCameraTextViewState() {

        updateItemViewLayout();

        BaseUser localUser = UserModel.getInstance().getLocalUser();
        // The camera in use is highlighted only while local video is broadcast or watched;
        // otherwise neither item is highlighted.
        if (localUser.isVideoDone() || localUser.hasWatchVideo()) {
            boolean isRear = CameraDeviceController.getInstance().isRearCamera();
            if (isRear) {
                setFrontTextViewState(false);
                setBackTextViewState(true);
            } else {
                setFrontTextViewState(true);
                setBackTextViewState(false);
            }
        } else {
            setFrontTextViewState(false);
            setBackTextViewState(false);
        }

        // The item offers the opposite of the current state: enable when the camera is disabled,
        // disable otherwise.
        if (VideoModel.getInstance().isDisableCamera()) {
            disableVideoTextview.setText(R.string.hst_open_camera_local);
            setTextViewTopDrawable(disableVideoTextview, R.drawable.hst_camera_enable);
        } else {
            disableVideoTextview.setText(R.string.hst_disable_video_local);
            setTextViewTopDrawable(disableVideoTextview, R.drawable.hst_camera_disable);
        }
    }

    /**
     * Compares the close item's visibility before and after the refresh and returns when it is
     * unchanged. When the item becomes visible, the front and back items are reset to horizontal
     * centring with zero margins; when it becomes hidden, nothing else changes here.
     */
    private void updateItemViewLayout() {
        int visible = closeCameraContainer.getVisibility();
        int status = setCloseViewVisible();
        if (visible == status) {
            return;
        }

        if (status == View.VISIBLE) {
            int[] margin = new int[]{0, 0, 0, 0};
            setViewLayoutParams(frontTextView, Gravity.CENTER_HORIZONTAL, margin);
            setViewLayoutParams(backTextView, Gravity.CENTER_HORIZONTAL, margin);
        }
    }

    private void setViewLayoutParams(View view, int gravity, int[] margins) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.gravity = gravity;
        layoutParams.setMargins(margins[0], margins[1], margins[2], margins[3]);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Applies the visibility as a side effect and returns it, so updateItemViewLayout can compare
     * it with the old value.
     */
    private int setCloseViewVisible() {
        int status = shouldShowCloseVideoView() ? View.VISIBLE : View.GONE;
        closeCameraContainer.setVisibility(status);
        return status;
    }

    /**
     * && binds tighter than ||, so this means highest permission while broadcasting, or watching
     * while not broadcasting. A broadcasting user without the highest permission therefore gets
     * false.
     */
    private boolean shouldShowCloseVideoView() {
        BaseUser localUser = UserModel.getInstance().getLocalUser();
        // 是开启视频状态 或是观看状态才显示关闭视频按钮
        return localUser.checkHighestPermission() && localUser.isVideoDone() ||
                localUser.hasWatchVideo() && !localUser.isVideoDone();
    }

    private int getTextColorBySelect(boolean isSelected) {
        return isSelected ? res.getColor(R.color.pop_tv_select_color) : res.getColor(R.color.textColorGray_666666);
    }

    private void setFrontTextViewState(boolean isSelected) {
        setTextViewTopDrawable(frontTextView, R.drawable.hst_menu_video_frontcamera_sel, R.drawable.front_camera_state, isSelected);
    }

    private void setTextViewTopDrawable(TextView view, int resDrawable) {
        Drawable top = res.getDrawable(resDrawable);
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        view.setCompoundDrawables(null, top, null, null);
    }

    /**
     * Chooses the selected or unselected drawable and sets its bounds, because
     * setCompoundDrawables draws with the drawable's own bounds.
     */
    private void setTextViewTopDrawable(TextView view, int resIdSelect, int resIdUnSelect, boolean isSelect) {
        Drawable top = isSelect ? res.getDrawable(resIdSelect) : res.getDrawable(resIdUnSelect);
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        view.setCompoundDrawables(null, top, null, null);
    }

    private void setBackTextViewState(boolean isSelected) {
        setTextViewTopDrawable(backTextView, R.drawable.hst_menu_video_rearcamera_sel, R.drawable.back_camera_state, isSelected);
    }

    /**
     * One instance is created in initValues and kept for the dialog's lifetime, so dismiss can
     * remove the same listener that show added.
     */
    private class MainAndVideoListener extends UserHelper.UserStateUpdateListener {

        private MainAndVideoListener() {
            // The MAIN thread mode lets the callbacks touch views directly.
            super(96, UserHelper.UserStateUpdateListener.ThreadMode.MAIN);
        }

        @Override
        public void onUserStateUpdate(int what, BaseUser item, BaseUser[] userList) {
            // 64: main speaker changed
            if (what == 64) {
                onUserMainSpeakerChanged(item);
            } else {
                // Every other update is treated as a video change of the given user.
                onUserVideoChanged(item);
            }
        }

        private void onUserMainSpeakerChanged(BaseUser user) {
            updateItemViewLayout();
        }

        private void onUserVideoChanged(BaseUser localUser) {
            // Only the local attender's video reaching the none state closes the menu; the
            // isShowing check skips a menu that is already closed.
            if (!localUser.isLocalUser() || !localUser.isAttender()) {
                return;
            }
            if (!localUser.isVideoNone()) {
                return;
            }
            if (isShowing()) {
                dismiss();
            }
        }
    }
}
