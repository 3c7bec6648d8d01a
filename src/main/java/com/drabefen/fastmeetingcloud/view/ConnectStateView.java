/*
 * The activity-side implementation of the connection-state contract shows dialogs and toasts for
 * mobile data, lost network, reconnection, room closure, removal from the room and receive-rule
 * changes. It is not a View; it holds the Activity that owns the dialogs and the presenter that
 * drives it. Every dialog it builds registers this object as its dismiss listener, and onDismiss
 * nulls the matching field so that the next request builds a fresh dialog. onResume and onDestroy
 * forward to the presenter, so setPresenter must be called before them.
 */
package com.drabefen.fastmeetingcloud.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.contract.ConnectStateContract;
import com.drabefen.fastmeetingcloud.dialog.DoubleButtonDialog;
import com.drabefen.fastmeetingcloud.dialog.NetworkDisableDialog;
import com.drabefen.fastmeetingcloud.dialog.SettingDialog;
import com.drabefen.fastmeetingcloud.dialog.SingleButtonDialog;
import com.drabefen.fastmeetingcloud.dialog.StandardDialog;
import com.drabefen.fastmeetingcloud.model.DialogFactory;
import com.drabefen.fastmeetingcloud.model.ReceiveDataRules;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.manager.util.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

public class ConnectStateView implements ConnectStateContract.IConnectStateView, DialogInterface.OnDismissListener {

    private Activity activity;
    private ConnectStateContract.IConnectStatePresenter presenter;

    /**
     * Each field holds the live dialog of its kind, or null once that dialog has been dismissed.
     */
    private DoubleButtonDialog mobileNetDialog;
    private NetworkDisableDialog netDisableDialog;
    private SingleButtonDialog reconnectingDialog;
    private SingleButtonDialog meetingDisableDialog;
    private DoubleButtonDialog neverReceiveDialog;

    public ConnectStateView(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void showMobileNetTips() {
        // A new dialog is built only when none is showing, which prevents stacked copies of the
        // prompt.
        if (!mobileNetDialogShowing()) {
            getMobileNetDialog().show();
        }
    }

    @Override
    public boolean hideMobileNetTips() {
        if (mobileNetDialogShowing()) {
            mobileNetDialog.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void showChangeNeverReceiveTip() {
        // The dialog is built once and reused while it exists; dismissing it nulls the field, so
        // the next call builds a new one. The right button opens the settings dialog and then
        // closes this one.
        if (neverReceiveDialog == null) {
            neverReceiveDialog = new DoubleButtonDialog(activity, R.string.hst_warn,
                    R.string.hst_change_receive_rules_tip, R.string.hst_cancel, R.string.hst_goto_setting);
            neverReceiveDialog.setCancelable(true);
            neverReceiveDialog.setOnDismissListener(this);
            neverReceiveDialog.setOnClickListener(new DoubleButtonDialog.IOnClickListener() {
                @Override
                public void leftButtonClick(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void rightButtonClick(Dialog dialog) {
                    // 设置
                    new SettingDialog(activity, ScreenUtils.isPortrait(activity)).show();
                    dialog.dismiss();
                }
            });
        }
        if (!neverReceiveDialog.isShowing()) {
            neverReceiveDialog.show();
        }
    }

    @Override
    public void showNetworkDisable() {
        // The reconnecting dialog is closed first so that the two do not overlap; a new
        // network-disabled dialog is created on every call.
        dismissReconnectingDialog();
        getNetDisableDialog().show();
    }

    @Override
    public void showSessionReconnecting() {
        // 正在重连的Dialog没有显示的情况下才显示
        if (reconnectingDialog == null || !reconnectingDialog.isShowing()) {
            getReconnectingDialog().show();
        }
    }

    @Override
    public void showSessionReconnectedToast() {
        dismissReconnectingDialog();
        ToastUtils.shortToast(R.string.hst_sessionReconnected);
    }

    @Override
    public void showRoomClosed() {
        // The dialog is shown before event code 241 is posted, and showKicked posts the same code.
        getMeetingDisableDialog(R.string.hst_closeRoom).show();
        EventBus.getDefault().post(new BaseDto(241));
    }

    @Override
    public void showKicked() {
        getMeetingDisableDialog(R.string.hst_kickRoom).show();
        EventBus.getDefault().post(new BaseDto(241));
    }

    @Override
    public void showConnectedWifiReceiveVideoToast() {
        ToastUtils.shortToast(R.string.hst_connected_wifi_receive_video);
    }

    @Override
    public void setPresenter(ConnectStateContract.IConnectStatePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Dialogs are matched by identity. If a field was overwritten by a newer dialog, dismissing
     * the older one matches nothing, and the field keeps the newer dialog.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dialog == mobileNetDialog) {
            mobileNetDialog = null;
        } else if (dialog == meetingDisableDialog) {
            meetingDisableDialog = null;
        } else if (dialog == netDisableDialog) {
            netDisableDialog = null;
        } else if(dialog == reconnectingDialog) {
            reconnectingDialog = null;
        } else if(dialog == neverReceiveDialog) {
            neverReceiveDialog = null;
        }
    }

    /**
     * Both methods dereference the presenter directly, so it must have been set through
     * setPresenter first.
     */
    public void onResume() {
        presenter.start();
    }

    public void onDestroy() {
        presenter.onDestroy();
    }

    /**
     * Despite the getter name, every call builds a new dialog and overwrites the field. The right
     * button changes receive type 1 to 2, and the left button changes 2 to 1; any other type is
     * left unchanged. Either way the choice is broadcast through notifyReceiveVideoTypeChanged.
     */
    private DoubleButtonDialog getMobileNetDialog() {

        mobileNetDialog = new DoubleButtonDialog(activity,
                activity.getString(R.string.hst_warn),
                activity.getString(R.string.hst_non_wifi_tip),
                activity.getString(R.string.hst_receive_audio_data_only),
                activity.getString(R.string.hst_receive_video_data));

        mobileNetDialog.setOnDismissListener(this);
        mobileNetDialog.setOnClickListener(new DoubleButtonDialog.IOnClickListener() {
            @Override
            public void rightButtonClick(Dialog dialog) {
                //接收视频数据
                dialog.dismiss();
                if (ReceiveDataRules.getReceiveType() == 1) {
                    ReceiveDataRules.setReceiveType(2);
                }
                ReceiveDataRules.notifyReceiveVideoTypeChanged(true);
            }

            @Override
            public void leftButtonClick(Dialog dialog) {
                dialog.dismiss();
                if (ReceiveDataRules.getReceiveType() == 2) {
                    ReceiveDataRules.setReceiveType(1);
                }
                ReceiveDataRules.notifyReceiveVideoTypeChanged(false);
            }
        });
        return mobileNetDialog;
    }

    private boolean mobileNetDialogShowing() {
        return mobileNetDialog != null && mobileNetDialog.isShowing();
    }

    private NetworkDisableDialog getNetDisableDialog() {
        netDisableDialog = new NetworkDisableDialog(activity);
        netDisableDialog.setOnDismissListener(this);
        // A touch outside the dialog cannot dismiss it.
        netDisableDialog.setCanceledOnTouchOutside(false);
        return netDisableDialog;
    }

    private SingleButtonDialog getReconnectingDialog() {
        reconnectingDialog = createDialogWithDismissListener(R.string.hst_sessionReconnecting);
        return reconnectingDialog;
    }

    private void dismissReconnectingDialog() {
        if (reconnectingDialog != null && reconnectingDialog.isShowing()) {
            reconnectingDialog.dismiss();
        }
    }

    private SingleButtonDialog getMeetingDisableDialog(int messageId) {
        meetingDisableDialog = createMeetingDisableDialog(messageId);
        return meetingDisableDialog;
    }

    /**
     * Every single-button dialog here comes from this method, so all of them clear their field
     * through onDismiss.
     */
    private SingleButtonDialog createDialogWithDismissListener(int messageId) {
        SingleButtonDialog dialog = DialogFactory.createMiddleSingleButtonDialog(activity, messageId);
        dialog.setOnDismissListener(this);
        return dialog;
    }

    /**
     * The button and the back key both dismiss the dialog and post event code 213, and touching
     * outside is disabled.
     */
    private SingleButtonDialog createMeetingDisableDialog(int stringId) {
        SingleButtonDialog dialog = createDialogWithDismissListener(stringId);
        // Only the right button is overridden; SimpleButtonClickListener handles the other
        // callbacks.
        dialog.setButtonClickListener(new StandardDialog.SimpleButtonClickListener() {
            @Override
            public void onRightButtonClick(View view) {
                dismissDialogWithQuitRoom(dialog);
            }
        });
        dialog.setOnBackClickListener(new StandardDialog.OnBackClickListener() {
            @Override
            public void onBackClick(DialogInterface dialogInterface) {
                dismissDialogWithQuitRoom(dialog);
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private void dismissDialogWithQuitRoom(SingleButtonDialog dialog) {
        dialog.dismiss();
        EventBus.getDefault().post(new BaseDto(213));
    }
}
