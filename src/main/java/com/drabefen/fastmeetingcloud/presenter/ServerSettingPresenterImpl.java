/*
 * Backs the server-setting screen, where the user switches a custom server on or off and picks an
 * address and port from typed values or a list of saved servers. ServerManager holds the saved
 * servers and the current choice, while the view holds the typed values. onBack commits the
 * choice, and when a custom server is saved it asks EntranceConfigModel for entrance
 * configuration, whose result arrives on handler as a HANDLER_MSG_CONFIG_CENTER message. The
 * string "1089" is treated like an empty port when fields are filled from the first saved server,
 * and the port field reverts to it when its server is deleted.
 */
package com.drabefen.fastmeetingcloud.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.drabefen.fastmeetingcloud.contract.IServerSettingContract;
import com.drabefen.fastmeetingcloud.model.configCenter.ConfigCenterCallBack;
import com.drabefen.fastmeetingcloud.model.configCenter.ConfigModel;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.model.login.ServerParam;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.util.ServerUtils;
import com.drabefen.manager.config.ServerConfig;
import com.drabefen.manager.model.ConfigChannelModel;
import com.drabefen.manager.model.EntranceConfigModel;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;

import java.util.List;

public class ServerSettingPresenterImpl implements IServerSettingContract.IServerSettingPresenter {

    private IServerSettingContract.IServerSettingView serverSettingView;
    public static final int HANDLER_MSG_CONFIG_CENTER = 1;
    private ServerManager serverManager;
    /**
     * new Handler() binds to the Looper of the thread that constructs the presenter. A message
     * without data is ignored; only a successful result for the public server, while the current
     * server is not the FM server, adds the cached login's last server address to the public cloud
     * list.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_MSG_CONFIG_CENTER:

                    Bundle data = msg.getData();
                    if (data == null) {
                        return;
                    }
                    boolean isLoginSuccess = data.getBoolean("isSuccess");
                    String requestServer = data.getString("server");

                    if (isLoginSuccess && "public".equals(requestServer)
                            && !ServerManager.getInstance().isCurFMServer()) {
                        LoginParam loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
                        ServerConfig.addPublicCloudServer(HstApplication.getContext(),loginParam.lastServerAddr);
                    }
                    break;
            }
        }
    };

    public ServerSettingPresenterImpl(IServerSettingContract.IServerSettingView serverSettingView) {
        this.serverSettingView = serverSettingView;
        this.serverSettingView.setPresenter(this);
        serverManager = ServerManager.getInstance();
    }

    @Override
    public void start() {
        boolean switchOn = serverManager.isUserServerSetting();
        // Passing an empty address and "1089" lets setAddressAndPortByFirstRecord fill both fields
        // from the first saved server, when one exists.
        setAddressAndPortByFirstRecord("", "1089");
        serverSettingView.setServerSwitchButtonState(switchOn);
    }

    /**
     * The switch state is stored before validation, so an illegal address or port still records it
     * but returns early, without refreshing config or leaving the screen. Turning the switch off
     * falls back to the default FM server.
     */
    @Override
    public void onBack(boolean server) {
        serverManager.setIsUserSetServer(server);
        if (server) {
            String curAddress = serverSettingView.getCurAddress();
            String curPort = serverSettingView.getCurPort();
            if (!ServerUtils.isLegalServerAddress(curAddress)
                    || !ServerUtils.isLegalServerPort(curPort)) {
                serverSettingView.showServerSettingIllegal();
                return;
            }
            serverManager.saveServerToGlobalAndLocal(curAddress,curPort);
            EntranceConfigModel.getInstance().requestEntranceConfig(new ConfigCenterCallBack(handler, HANDLER_MSG_CONFIG_CENTER));
        } else{
            serverManager.setCurDefaultFmServer();
        }
        ConfigModel.getInstance().freshFeatureVersion();

        ConfigChannelModel.getInstance().clear();
        serverSettingView.quitServerSetting();
    }

    @Override
    public void onSpinnerClick() {
        if (serverManager.getSavedServers().size() == 0) {
            serverSettingView.showServerHistoryListEmpty();
        } else {
            serverSettingView.showServerList(serverManager.getSavedServers());
        }
    }

    /**
     * Turning the switch on fills from the first saved server only the fields that are still
     * empty, or a port still at "1089".
     */
    @Override
    public void onSwitchClick(boolean isServerSettingOn) {
        if (isServerSettingOn) {
            serverSettingView.setServerInputAndSoftInputEnable();
            setAddressAndPortByFirstRecord(serverSettingView.getCurAddress(), serverSettingView.getCurPort());
        } else {
            serverSettingView.setServerInputAndSoftInputDisable();
        }
    }

    /**
     * Deletion runs first so the refreshed list no longer shows the removed server; an empty list
     * hides the popup.
     */
    @Override
    public void onServerListDeleteClick(ServerParam serverParam) {
        serverManager.deleteSavedServer(serverParam);
        resetAddressAndPortIfDeleted(serverParam);
        refreshOrDismissServerList();
    }

    private void refreshOrDismissServerList() {
        List<ServerParam> serverParams;
        serverParams = serverManager.getSavedServers();
        if (serverParams.size() == 0) {
            serverSettingView.hideServerList();
        } else {
            serverSettingView.showServerList(serverParams);
        }
    }

    /**
     * The address is compared ignoring case and the port exactly, and each is reset on its own:
     * deleting a server with port 1090 resets a current port of 1090 to "1089" even when the
     * addresses differ.
     */
    private void resetAddressAndPortIfDeleted(ServerParam serverParam) {
        if (serverParam.serverAddress.equalsIgnoreCase(serverSettingView.getCurAddress())) {
            serverSettingView.setServerAddress("");
        }
        if (serverParam.serverPort.equals(serverSettingView.getCurPort())) {
            serverSettingView.setServerPort("1089");
        }
    }

    /**
     * Does nothing when no server is saved. Example: with a first record on port 2000 and a
     * current port of "1089", the port becomes 2000, while a typed address is kept.
     */
    private void setAddressAndPortByFirstRecord(String address, String port) {
        List<ServerParam> serverParams;
        serverParams = serverManager.getSavedServers();
        if (serverParams.size() == 0) {
            return;
        }
        if (TextUtils.isEmpty(address)) {
            serverSettingView.setServerAddress(serverParams.get(0).serverAddress);
        }
        if (TextUtils.isEmpty(port) || "1089".equals(port)) {
            serverSettingView.setServerPort(serverParams.get(0).serverPort);
        }
    }

    @Override
    public void onStop() {

    }


}
