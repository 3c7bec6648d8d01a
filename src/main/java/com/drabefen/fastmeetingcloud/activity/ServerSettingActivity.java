/*
 * The passive view of a server-setting MVP pair. It reads and writes the address and port fields,
 * and passes the switch, history and delete actions to the presenter, which decides what to show
 * and when to leave. The popup of past servers fills the fields when a row is picked.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseActivity;
import com.drabefen.fastmeetingcloud.contract.IServerSettingContract;
import com.drabefen.fastmeetingcloud.model.login.ServerParam;
import com.drabefen.fastmeetingcloud.presenter.ServerSettingPresenterImpl;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.view.ServerListPopWindow;
import com.drabefen.manager.util.InputUtils;
import com.drabefen.manager.util.ScreenUtils;

import java.util.List;

/**
 * Server address setting: a switch between the public cloud and an own server, the address and
 * port of the own server, and the list of servers used before.
 */
public class ServerSettingActivity extends BaseActivity implements IServerSettingContract.IServerSettingView,
        View.OnClickListener, ServerListPopWindow.ServerListClickListener {
    /**
     * Assigned only through setPresenter, so start() below requires that the
     * ServerSettingPresenterImpl constructor has already called setPresenter.
     */
    private IServerSettingContract.IServerSettingPresenter presenter;
    private CheckBox serverSwitch;
    private EditText addressEdit;
    private EditText portEdit;
    private ImageView historyButton;
    private ServerListPopWindow serverListPopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setContentViewWithOrientation(this, R.layout.hst_activity_server_setting);
        serverSwitch = findViewById(R.id.server_setting_switch);
        addressEdit = findViewById(R.id.server_setting_address);
        portEdit = findViewById(R.id.server_setting_port);
        historyButton = findViewById(R.id.server_setting_history);
        findViewById(R.id.server_setting_back).setOnClickListener(this);
        historyButton.setOnClickListener(this);
        serverSwitch.setOnClickListener(this);
        // The popup is anchored to the address field, where the history list appears.
        serverListPopWindow = new ServerListPopWindow(this, addressEdit);
        serverListPopWindow.setServerListItemClickListener(this);
        // The instance is not kept here; the view knows the presenter only through setPresenter.
        new ServerSettingPresenterImpl(this);
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        // The presenter is stopped before the Activity is torn down.
        presenter.onStop();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.server_setting_back) {
            onBackPressed();
        } else if (id == R.id.server_setting_history) {
            presenter.onSpinnerClick();
        } else if (id == R.id.server_setting_switch) {
            // CompoundButton toggles its state before the click listener runs, so this passes the
            // new state.
            presenter.onSwitchClick(serverSwitch.isChecked());
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called. Leaving happens only when the presenter calls quitServerSetting,
        // which lets it refuse, for example through showServerSettingIllegal.
        presenter.onBack(serverSwitch.isChecked());
    }

    @Override
    public void setPresenter(IServerSettingContract.IServerSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setServerSwitchButtonState(boolean isEnable) {
        serverSwitch.setChecked(isEnable);
    }

    @Override
    public String getCurAddress() {
        // Trimmed, so trailing spaces from typing do not reach the presenter's check.
        return addressEdit.getText().toString().trim();
    }

    @Override
    public String getCurPort() {
        return portEdit.getText().toString().trim();
    }

    @Override
    public void showServerList(List<ServerParam> serverParamList) {
        serverListPopWindow.showAtTopLeftWithTargetView(serverParamList);
    }

    @Override
    public void showServerSettingIllegal() {
        ToastUtils.shortToast(R.string.hst_server_setting_illegal);
    }

    @Override
    public void showServerHistoryListEmpty() {
        ToastUtils.shortToast(R.string.hst_server_history_empty);
    }

    @Override
    public void hideServerList() {
        serverListPopWindow.dismiss();
    }

    @Override
    public void setServerPort(String portStr) {
        portEdit.setText(portStr);
    }

    @Override
    public void setServerAddress(String ipStr) {
        addressEdit.setText(ipStr);
    }

    @Override
    public void quitServerSetting() {
        finish();
        overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
    }

    @Override
    public void setServerInputAndSoftInputDisable() {
        addressEdit.setEnabled(false);
        portEdit.setEnabled(false);
        historyButton.setEnabled(false);
        InputUtils.hideSoftInput(this, addressEdit);
    }

    @Override
    public void setServerInputAndSoftInputEnable() {
        addressEdit.setEnabled(true);
        portEdit.setEnabled(true);
        historyButton.setEnabled(true);
    }

    /**
     * Picking a past server copies both values into the fields and closes the popup. Nothing is
     * saved until the presenter acts on back.
     */
    @Override
    public void onServerListItemClick(String serverAddress, String serverPort) {
        setServerAddress(serverAddress);
        setServerPort(serverPort);
        hideServerList();
    }

    @Override
    public void onDeleteButtonClick(ServerParam serverParam) {
        // Deletion is left to the presenter, which owns the server list.
        presenter.onServerListDeleteClick(serverParam);
    }
}
