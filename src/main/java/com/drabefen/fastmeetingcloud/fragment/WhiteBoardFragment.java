/*
 * Hosts the meeting whiteboard: it builds a MarkZoomWbView inside the layout, registers it with
 * the RenraDorWbPointConverter singleton, and lets an IWhiteBoardPresenter drive it through the
 * contract methods (title, layout visibility, loading dialog, board switching, redraw).
 * setPresenter must run before onCreateView, because initValues starts the presenter and
 * initListeners casts it to a page-change callback. The orientation, kept in a field, decides
 * which of two obstacle images is shown and which scale mode WhiteBoardOperation gets. Short taps
 * on the root layout go to the presenter's onClick, and the save button hands the displayed board
 * to clickSaveWbBtn; the button shows only when saving is enabled or the local user is chair.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseFragment;
import com.drabefen.fastmeetingcloud.contract.IWhiteBoardContract;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.util.VideoHelper;
import com.drabefen.log.Logger;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.renraDor.RenraDorWbPointConverter;
import com.drabefen.manager.share.MarkZoomWbView;
import com.drabefen.manager.share.WhiteBoard;
import com.drabefen.manager.share.WhiteBoardManager;
import com.drabefen.manager.share.WhiteBoardOperation;
import com.drabefen.manager.share.WhiteBoardView;
import com.drabefen.manager.util.ScreenUtils;
import com.drabefen.manager.util.UiHelper;

/**
 * 模块功能简述：集成白板功能
 */

public class WhiteBoardFragment extends BaseFragment implements IWhiteBoardContract.IWhiteBoardView, View.OnTouchListener, View.OnClickListener, MeetingModel.SaveWhiteBoardListener {
    private static final String TAG = "WhiteBoardFragment";
    ImageView btnSaveWb;
    TextView titleTextView;
    LinearLayout whiteBoardLinearLayout;
    ImageView obstacleLandscapeImageView;
    ImageView obstaclePortraitImageView;
    RelativeLayout rootLinearLayout;
    private MarkZoomWbView whiteBoardView;
    IWhiteBoardContract.IWhiteBoardPresenter whiteBoardPresenter;
    private ProgressDialog loadingDialog;// 白板加载过程中提示

    /**
     * Touch-down coordinates used for tap detection; -1 means no valid single-finger down is
     * pending.
     */
    int downX = -1;
    int downY = -1;
    /**
     * Last orientation applied; setObstacleNeedShow reads it to pick which obstacle image to show.
     */
    int orientation;
    /**
     * Starts true and is cleared for audio-only meetings in initValues, or changed by the
     * presenter through setObstacleNeedShow.
     */
    boolean obstacleNeedShow = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Order matters: initValues uses the views found by initViews, and initListeners needs the
        // whiteBoardView created in initValues.
        initViews(rootView);
        initValues();
        initListeners();
        return rootView;
    }

    @Override
    protected View loadLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflated without a parent, so the root element's layout params are not resolved against
        // container.
        return inflater.inflate(R.layout.fragment_board, null);
    }

    @Override
    protected void initViews(View view) {
        titleTextView = view.findViewById(R.id.tv_title);
        whiteBoardLinearLayout = view.findViewById(R.id.ll_white_board);
        obstacleLandscapeImageView = view.findViewById(R.id.obstacle_landscape_image_view);
        obstaclePortraitImageView = view.findViewById(R.id.obstacle_portrait_image_view);
        btnSaveWb = view.findViewById(R.id.btn_save_wb);
        rootLinearLayout = view.findViewById(R.id.rl_white_board);

        // The fragment's own onTouch also receives touches that reach the root view.
        view.setOnTouchListener(this);
    }

    @Override
    protected void initValues() {
        whiteBoardView = new MarkZoomWbView(getContext(), 3);
        whiteBoardLinearLayout.addView(whiteBoardView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RenraDorWbPointConverter.getInstance().setWhiteBoardView(whiteBoardView);

        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setMessage(getActivity().getString(R.string.hst_waiting));
        // Requires setPresenter to have been called already; the presenter is started only after
        // the board view and the dialog exist.
        whiteBoardPresenter.start();
        if (MeetingModel.getInstance().getProductType() == MeetingModel.ProductType.PRODUCT_TYPE_AUDIO_ONLY) {
            obstacleNeedShow = false;
        }

        // Initial orientation: portrait uses scale mode 0 and landscape uses 1, while
        // onConfigurationChanged sets 2 for landscape, so starting in landscape gives a different
        // mode than rotating into it.
        if (ScreenUtils.isPortrait(getContext())) {
            orientation = Configuration.ORIENTATION_PORTRAIT;
            obstacleLandscapeImageView.setVisibility(View.GONE);
            if (obstacleNeedShow) {
                obstaclePortraitImageView.setVisibility(View.VISIBLE);
            }
            WhiteBoardOperation.setScaleMode(0);
        } else {
            orientation = Configuration.ORIENTATION_LANDSCAPE;
            obstaclePortraitImageView.setVisibility(View.GONE);
            if (obstacleNeedShow) {
                obstacleLandscapeImageView.setVisibility(View.VISIBLE);
            }
            WhiteBoardOperation.setScaleMode(1);
        }

        // The landscape image's width comes from element 0 of the block computed with false, and
        // the portrait image's height from element 1 of the block computed with true; only that
        // one dimension of each is changed.
        ViewGroup.LayoutParams layoutParams = obstacleLandscapeImageView.getLayoutParams();
        layoutParams.width = VideoHelper.getSmallVideoBlockByOrientation(getContext(), false)[0];
        obstacleLandscapeImageView.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams portraitLayoutParams = obstaclePortraitImageView.getLayoutParams();
        portraitLayoutParams.height = VideoHelper.getSmallVideoBlockByOrientation(getContext(), true)[1];
        obstaclePortraitImageView.setLayoutParams(portraitLayoutParams);
    }

    @Override
    protected void initListeners() {
        // The presenter must also implement WhiteBoardView.ChangePageCallback, otherwise this cast
        // throws ClassCastException; likewise the board view must implement View.OnTouchListener
        // for the next line.
        whiteBoardView.addChangePageCallback((WhiteBoardView.ChangePageCallback) whiteBoardPresenter);
        whiteBoardView.setOnTouchListener((View.OnTouchListener) whiteBoardView);
        rootLinearLayout.setOnTouchListener(this);
        btnSaveWb.setOnClickListener(this);
        // Registers for save-permission changes, which arrive through onUserSaveWhiteBoard.
        MeetingModel.getInstance().setSaveWhiteBoardListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the presenter after the view hierarchy has been torn down.
        whiteBoardPresenter.onStop();
    }

    /**
     * 旋转屏幕后调用，切换遮挡图的显示并设置白板缩放模式
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotating into portrait also resets the offset mode to 0; the landscape branch leaves the
        // offset mode unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            obstacleLandscapeImageView.setVisibility(View.GONE);
            if (obstacleNeedShow) {
                obstaclePortraitImageView.setVisibility(View.VISIBLE);
            }
            orientation = Configuration.ORIENTATION_PORTRAIT;
            WhiteBoardOperation.setScaleMode(0);
            WhiteBoardOperation.setOffsetMode(0);
        } else {
            obstaclePortraitImageView.setVisibility(View.GONE);
            if (obstacleNeedShow) {
                obstacleLandscapeImageView.setVisibility(View.VISIBLE);
            }
            orientation = Configuration.ORIENTATION_LANDSCAPE;
            WhiteBoardOperation.setScaleMode(2);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible the board is redrawn; on being hidden any loading dialog is
        // dismissed.
        if (!hidden) {
            if (whiteBoardLinearLayout != null) {
                whiteBoardView.invalidate();
            }
        } else {
            dismissLoadingDialog();
        }
    }

    /**
     * 更改白板页数
     */
    @Override
    public void updateWhiteBoardTitle(final String pageName) {
        // The presenter may call this before onCreateView has found the views; the call is
        // re-posted every 200 ms on the calling thread's Looper until titleTextView exists.
        if (titleTextView == null) {
            new Handler().postDelayed(() -> updateWhiteBoardTitle(pageName), 200);
            return;
        }
        titleTextView.setText(pageName);
    }

    /**
     * 隐藏或显示白板布局.Gone或Visible
     */
    @Override
    public void setWhiteBoardLayoutVisible(final int visible) {
        // Uses the same 200 ms retry as updateWhiteBoardTitle until the board layout has been
        // found.
        if (whiteBoardLinearLayout == null) {
            new Handler().postDelayed(() -> setWhiteBoardLayoutVisible( visible), 200);
            return;
        }
        whiteBoardLinearLayout.setVisibility(visible);
        //如果会议支持白板一键保存 或者当前用户为主持人时，才有显示 保存白板
        if (!MeetingModel.getInstance().getEnableSaveWb()
                && !UserModel.getInstance().getLocalUser().isChair()) {
            btnSaveWb.setVisibility(View.GONE);
        } else {
            btnSaveWb.setVisibility(visible);
        }
    }

    /**
     * 白板加载过程中的提示
     */
    @Override
    public void showLoadingDialog() {
        // Shows the dialog only while the hosting activity is active and the dialog is not already
        // up; an exception from show() is logged, not thrown.
        if (UiHelper.isActivityActive(getActivity()) && !loadingDialog.isShowing()) {
            try {
                loadingDialog.show();
            } catch (Exception e) {
                Logger.error(TAG, "show dialog error");
            }
        }
    }

    /**
     * 白板的加载已经完成，取消提示
     */
    @Override
    public void dismissLoadingDialog() {
        // The null check covers calls that arrive before initValues has created the dialog, such
        // as onHiddenChanged.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.shortToast(getContext(), message);
    }

    /**
     * 切换显示的白板，为空时显示空白板
     */
    @Override
    public void changeWhiteBoard(WhiteBoard whiteBoard) {
        // A null board is replaced with an empty WhiteBoard, so the view always receives a
        // non-null object.
        if (whiteBoard == null) {
            whiteBoard = new WhiteBoard();
        }
        whiteBoardView.setWhiteBoard(whiteBoard);
    }

    @Override
    public void refreshWhiteBoardView() {
        whiteBoardView.invalidate();
    }

    @Override
    public void setObstacleNeedShow(boolean needShow) {
        obstacleNeedShow = needShow;

        // Disabling wins over orientation: both images become GONE whatever the stored orientation
        // is.
        if (!obstacleNeedShow) {
            obstaclePortraitImageView.setVisibility(View.GONE);
            obstacleLandscapeImageView.setVisibility(View.GONE);
            return;
        }

        // Otherwise only the image that matches the stored orientation is visible.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            obstacleLandscapeImageView.setVisibility(View.VISIBLE);
            obstaclePortraitImageView.setVisibility(View.GONE);
        } else {
            obstacleLandscapeImageView.setVisibility(View.GONE);
            obstaclePortraitImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPresenter(IWhiteBoardContract.IWhiteBoardPresenter presenter) {
        whiteBoardPresenter = presenter;
        // The presenter's model is initialised here, before initValues later calls start().
        whiteBoardPresenter.initWhiteBoardModel();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ANDing with the masked action leaves just the masked action, so the pointer index bits
        // are dropped.
        int actionMasked = event.getAction() & event.getActionMasked();
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN: {
                // A down with more than one pointer cancels any pending tap.
                if (event.getPointerCount() > 1) {
                    downX = -1;
                    downY = -1;
                } else {
                    downX = (int) event.getX();
                    downY = (int) event.getY();
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // A tap needs a recorded down strictly above 0 on both axes and movement under 6
                // px on each axis. For example, down (100,200) and up (104,195) give 4 and 5, so
                // onClick fires, while an up at (107,200) does not. The coordinates are reset only
                // when a tap fires.
                if (downX > 0 && downY > 0
                        && (Math.abs(downX - event.getX()) < 6) && (Math.abs(downY - event.getY()) < 6)) {
                    whiteBoardPresenter.onClick();
                    downX = -1;
                    downY = -1;
                }
                break;
            }
            default:
                break;
        }
        // Consuming every event keeps the later events of the gesture, including ACTION_UP, coming
        // to this listener.
        return true;
    }

    /**
     * 保存白板的逻辑处理
     *
     * @param view 保存白板的按钮
     */
    @Override
    public void onClick(View view) {
        // Passes whatever board the view currently shows to the presenter's save logic.
        whiteBoardPresenter.clickSaveWbBtn(whiteBoardView.getWhiteBoard());
    }

    /**
     * 保存白板状态设置
     *
     * @param enabled 保存白板状态 true:开启 false:关闭
     */
    @Override
    public void onUserSaveWhiteBoard(boolean enabled) {
        // Before initViews has run the method returns here, so MeetingModel's save flag is not
        // updated either.
        if (null == btnSaveWb) {
            return;
        }
        // Stored so that later setWhiteBoardLayoutVisible calls apply the same setting.
        MeetingModel.getInstance().setEnableSaveWb(enabled);
        // With no whiteboards in WhiteBoardManager the button is hidden even for the chair;
        // otherwise it shows when saving is enabled or the local user is chair.
        if (WhiteBoardManager.isEmpty()) {
            btnSaveWb.setVisibility(View.GONE);
        } else if (enabled || UserModel.getInstance().getLocalUser().isChair()) {
            btnSaveWb.setVisibility(View.VISIBLE);
        } else {
            btnSaveWb.setVisibility(View.GONE);
        }
    }
}
