/*
 * Static rules for whether incoming video may play, built on a receive setting stored through
 * XmlUtil (0 off, 1 WiFi only, 2 WiFi and mobile data). isReceiveVideoEnable combines that
 * setting, the current network type from NetUtils and a foreground flag that callers keep up to
 * date through setAppForeground. The notify methods push the resulting on/off state to VideoModel
 * and post a BaseDto with code 108 on the default EventBus. showGotoSettingDialog offers a path
 * from a warning dialog to the settings dialog.
 */
package com.drabefen.fastmeetingcloud.model;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.dialog.DoubleButtonDialog;
import com.drabefen.fastmeetingcloud.dialog.SettingDialog;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.util.XmlUtil;
import com.drabefen.manager.model.VideoModel;
import com.drabefen.manager.util.NetUtils;
import com.drabefen.manager.util.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

public class ReceiveDataRules {

    private static final String TAG = "ReceiveDataRules";
    /**
     * 当前应用是否在前台运行
     */
    private static boolean isAppForeground = true;

    private ReceiveDataRules() {
    }

    public static void setAppForeground(boolean appForeground) {
        isAppForeground = appForeground;
    }

    public static boolean isAppForeground() {
        return isAppForeground;
    }

    /**
     * 是否可以接收视频【用于控制是否播放视频】
     *
     * @return true 可以  false 否
     */
    public static boolean isReceiveVideoEnable() {
        return isReceiveVideo(getReceiveType()) && isAppForeground();
    }

    public static boolean isLocalReceiveVideoDisable() {
        return XmlUtil.getReceiveVideo(HstApplication.getContext()) == 0;
    }

    public static boolean receiveVideoWifiOnly() {
        return XmlUtil.getReceiveVideo(HstApplication.getContext()) == 1;
    }

    public static boolean receiveVideoWifiAndData() {
        return XmlUtil.getReceiveVideo(HstApplication.getContext()) == 2;
    }

    /**
     * @param type 0 不接收，1 仅WiFi，2 WiFi及移动数据
     */
    public static void setReceiveType(int type) {
        XmlUtil.setReceiveVideo(HstApplication.getContext(), type);
    }

    public static int getReceiveType() {
        return XmlUtil.getReceiveVideo(HstApplication.getContext());
    }

    /**
     * @param receiveType 0 不接收，1 仅WiFi，2 WiFi及移动数据
     */
    public static void notifyReceiveVideoTypeChanged(int receiveType) {
        boolean enable = isReceiveVideo(receiveType);

        notifyReceiveVideoTypeChanged(enable);
    }

    public static void notifyReceiveVideoTypeChanged(boolean receiveType) {

        VideoModel.getInstance().broadcastVideoReceiveState(receiveType);

        EventBus.getDefault().post(new BaseDto(108, receiveType));
    }

    /**
     * Example: type 1 on netType 1 gives true, type 1 on any other network gives false, and type 2
     * is true unless netType is -1.
     */
    private static boolean isReceiveVideo(int receiveType) {
        final int netType = NetUtils.getNetType();

        boolean enable = false;

        switch (receiveType) {
            case 1:
                // 仅WiFi
                enable = (netType == 1);
                break;
            case 2:
                // 有网络即可
                enable = (netType != -1);
                break;
            case 0:
                break;
            // Values outside 0 to 2 enable receiving regardless of the network.
            default:
                enable = true;
                break;
        }
        return enable;
    }

    /**
     * The first message is shown when video is already enabled or the device is on mobile data;
     * otherwise the tip suggests changing the receive rules.
     */
    public static void showGotoSettingDialog(@NonNull final Context context) {
        // 推送视频提示框
        int messageId = isReceiveVideoEnable() || NetUtils.isMobileNetwork() ?
                R.string.hst_can_not_broadcast_video_tip
                : R.string.hst_change_receive_rules_tip;
        DoubleButtonDialog notSpeakDialog = new DoubleButtonDialog(context, R.string.hst_warn,
                messageId, R.string.hst_cancel, R.string.hst_goto_setting);
        notSpeakDialog.setOnClickListener(new DoubleButtonDialog.IOnClickListener() {
            @Override
            public void leftButtonClick(Dialog dlg) {
                dlg.dismiss();
            }

            @Override
            public void rightButtonClick(Dialog dlg) {
                dlg.dismiss();

                // The settings dialog is built for the orientation current at the time of the
                // click.
                boolean isPortrait = ScreenUtils.isPortrait(context);
                SettingDialog settingDialog = new SettingDialog(context, isPortrait);
                settingDialog.show();
            }
        });
        notSpeakDialog.setCancelable(true);
        notSpeakDialog.show();
    }
}
