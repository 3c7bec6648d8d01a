/*
 * The MVP contract for connection state during a meeting. The view side shows the network,
 * reconnect, room-closed and kicked notices, and the presenter side controls the mobile-data tip
 * flag and its own teardown.
 */
package com.drabefen.fastmeetingcloud.contract;

import com.drabefen.fastmeetingcloud.base.IBasePresenter;
import com.drabefen.fastmeetingcloud.base.IBaseView;

public class ConnectStateContract {
    public interface IConnectStateView extends IBaseView<IConnectStatePresenter> {
        void showMobileNetTips();

        /**
         * Unlike the other view calls, this one returns a boolean to the presenter.
         */
        boolean hideMobileNetTips();

        void showChangeNeverReceiveTip();

        void showNetworkDisable();

        void showSessionReconnecting();

        void showSessionReconnectedToast();

        void showRoomClosed();

        void showKicked();

        void showConnectedWifiReceiveVideoToast();
    }

    public interface IConnectStatePresenter extends IBasePresenter {
        /**
         * The flag that controls the mobile-network tip.
         */
        void setMobileNetTipsShowFlag(boolean hide);

        void onDestroy();
    }
}
