/*
 * Pairs the view and presenter of the server setting screen. The presenter handles back with the
 * input focus state, the switch toggle, opening the history spinner and deleting a history entry.
 * The view gives the typed address and port, fills them from a chosen entry, shows or hides the
 * history list, reports an illegal setting or empty history, and locks or unlocks input.
 */
package com.drabefen.fastmeetingcloud.contract;

import com.drabefen.fastmeetingcloud.base.IBasePresenter;
import com.drabefen.fastmeetingcloud.base.IBaseView;
import com.drabefen.fastmeetingcloud.model.login.ServerParam;

import java.util.List;

/**
 * 服务器配置界面契约，用于管理服务器配置制定View层和Presenter层代码
 */
public interface IServerSettingContract {

    interface IServerSettingView extends IBaseView<IServerSettingPresenter> {

        void setServerSwitchButtonState(boolean isEnable);

        String getCurAddress();

        String getCurPort();

        void showServerList(List<ServerParam> serverParamList);

        void showServerSettingIllegal();

        void showServerHistoryListEmpty();

        void hideServerList();

        void setServerPort(String portStr);

        void setServerAddress(String ipStr);

        void quitServerSetting();

        void setServerInputAndSoftInputDisable();

        void setServerInputAndSoftInputEnable();
    }

    interface IServerSettingPresenter extends IBasePresenter {

        void onBack(boolean hasFocus);

        void onSwitchClick(boolean isChecked);

        void onSpinnerClick();

        void onServerListDeleteClick(ServerParam serverParam);
    }
}
