/*
 * Full-screen dialog listing the name, address and battery level of the pen device that the
 * RenraDorModel singleton reports as connected. The constructor inflates the layout and runs the
 * view, value and listener setup in that order. show fills the fields and registers this dialog
 * for pen state and battery callbacks, but only when a device is connected. dismiss also closes
 * the nested "more" dialog, drops the state listener and resets the battery display to 0. State
 * callbacks either close the dialog or refresh the battery.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renrador.pen.model.RobotDevice;
import cn.renrador.pen.utils.Utils;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.view.BackToolBar;
import com.drabefen.fastmeetingcloud.view.BatteryView;
import com.drabefen.manager.renraDor.RenraDorModel;

/**
 * 主要用来显示当前连接的设备信息
 */

public class RobotInfoDialog extends FullScreenWithStatusBarDialog
    implements BackToolBar.BackListener, RenraDorModel.IPenStateChangedListener,
    RenraDorModel.IPenBatteryChangerListener, View.OnClickListener{

  private static final String TAG = "RobotInfoDialog";

  BackToolBar penToolbar;
  TextView infoRobotName;
  TextView infoRobotAddress;
  BatteryView infoRobotBattery;
  ImageView robotInfoMore;

  private RobotInfoMoreDialog robotInfoMoreDialog;

  public RobotInfoDialog(Context context, boolean shouldStatusBarHeight) {
    super(context, shouldStatusBarHeight);
    setContentView(R.layout.dialog_robot_info);

    initViews();
    initValues();
    initListener();
  }

  @Override
  protected void initViews() {
    penToolbar = findViewById(R.id.info_robot_toolbar);
    infoRobotName = findViewById(R.id.info_robot_name);
    infoRobotAddress = findViewById(R.id.info_robot_address);
    infoRobotBattery = findViewById(R.id.info_robot_battery);
    robotInfoMore = findViewById(R.id.robot_info_more);

    penToolbar.setTitleTextView(context.getString(R.string.hst_my_device));
  }

  @Override
  protected void initValues() {

    // Created once and reused for every click on the "more" icon.
    robotInfoMoreDialog = new RobotInfoMoreDialog(context);
  }

  @Override
  protected void initListener() {
    penToolbar.setBackListener(this);
    robotInfoMore.setOnClickListener(this);
  }

  @Override
  public void show() {
    super.show();

    RobotDevice connectedDevice = RenraDorModel.getInstance().getConnectedDevice();
    // With no connected device the dialog stays open showing earlier field values, and no
    // listeners are registered.
    if (connectedDevice == null) {
      return;
    }

    infoRobotName.setText(connectedDevice.getName());
    infoRobotAddress.setText(Utils.reverseMac(connectedDevice.getAddress()));
    infoRobotBattery.setBattery(connectedDevice.getBatteryEm().value);


    // 设置相关监听器
    RenraDorModel.getInstance().addPenStateChangedListener(this);
    RenraDorModel.getInstance().addPenBatteryChangeListener(this);
  }

  @Override
  public void dismiss() {
    super.dismiss();

    // Closing this dialog also closes the "more" menu so it cannot outlive its parent.
    robotInfoMoreDialog.dismiss();

    // 移除相关监听器
    RenraDorModel.getInstance().removePenStateChangedListener(this);
    RenraDorModel.getInstance().addPenBatteryChangeListener(null);

    infoRobotBattery.setBattery(0);
  }

  @Override
  public void onBack() {
    dismiss();
  }

  @Override
  public void onClick(View v) {
    // Only the "more" icon uses this listener, so no view id check is made.
    robotInfoMoreDialog.show();
  }

  public void setToolBarHeight() {
    this.penToolbar.setToolBarHeight();
  }

  @Override
  public void onPenStateChanged(int state, String info) {
    switch (state) {
      // States 0 and 3 close the dialog, which also removes the state listener through dismiss.
      case 0:
      case 3:
        dismiss();
        break;
      // 电量状态更新
      case 6:
        // The device is fetched again because it may have become null since show.
        RobotDevice connectedDevice = RenraDorModel.getInstance().getConnectedDevice();

        if (connectedDevice != null) {
          infoRobotBattery.setBattery(connectedDevice.getBatteryEm().value);
        }

        break;
    }
  }

  @Override
  public void onBatteryChange(int progress) {
    infoRobotBattery.setBattery(progress);
  }
}
