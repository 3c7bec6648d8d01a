/*
 * Full-screen dialog that scans for pen devices, lists them, and lets the user start a connection
 * to one device at a time. show() attaches the scanner, pen-state and EventBus listeners, then
 * runs a permission check that either starts a scan or closes the dialog; dismiss() detaches all
 * of them and cancels every pending timeout. Three runnables posted on a main-thread Handler act
 * as timeouts for the initial scan, a swipe refresh and a connect attempt. They share
 * connectingDevice, the one device with a connect request in flight. Scan results arrive in
 * updateRobotDevices, and pen-state callbacks update each listed device and end a pending connect.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.adapter.RenraDorAdapter;
import com.drabefen.fastmeetingcloud.callback.NoRepeatItemClickListener;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.view.BackToolBar;
import com.drabefen.manager.renraDor.RenraDorDevice;
import com.drabefen.manager.renraDor.RenraDorModel;
import com.drabefen.manager.renraDor.RenraDorScanner;
import com.drabefen.manager.util.ScreenUtils;
import com.drabefen.manager.util.UiHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RenraDorDialog extends FullScreenWithStatusBarDialog implements BackToolBar.BackListener, RenraDorScanner.IScanResultListener, RenraDorModel.IPenStateChangedListener, View.OnClickListener {

    BackToolBar penToolbar;
    ListView penListView;
    View robotListLayout;
    View noRobotLayout;
    ImageView robotScanningView;
    SwipeRefreshLayout robotSwipeLayout;
    Button robotRefreshBtn;
    RelativeLayout scanningRelativilayout;

    private static final String TAG = "RenraDorDialog";

    private RotateAnimation rotateAnimation;
    /**
     * The three modes of updateLayout. Each mode makes exactly one of the no-device, list and
     * scanning panes visible.
     */
    private static final int LAYOUT_NO_DEVICE = 0;
    private static final int LAYOUT_DEVICE_LIST = 1;
    private static final int LAYOUT_SCANNING = 2;
    private RenraDorAdapter renraDorAdapter;
    private RenraDorScanner renraDorScanner;
    /**
     * Device with a connect request outstanding; while non-null, clicks on other idle devices are
     * refused. It is cleared on connect timeout, on state 6 or 0 for its address, on dismiss, or
     * when it drops out of the scan results after a swipe refresh.
     */
    private RenraDorDevice connectingDevice;
    private Handler uiHandler;
    private RobotInfoDialog robotInfoDialog;

    /**
     * Posted 10 s after startScanAndUpdateLayout, or 4 s after the rescan in
     * connectTimeOutRunnable. updateRobotDevices cancels it on the first non-empty list, so it
     * only fires when nothing was found.
     */
    private Runnable scanTimeOutRunnable = () -> updateLayout(LAYOUT_NO_DEVICE);
    /**
     * Runs 4 s after a swipe refresh. It always stops the spinner, but it switches to the
     * no-device pane only if the scanner holds no devices. If the device being connected is no
     * longer among them, the attempt is dropped so the next click is not blocked.
     */
    private Runnable swipeStartRefreshTimeOutRunnable = () -> {
        robotSwipeLayout.setRefreshing(false);
        if (renraDorScanner.getDevices().isEmpty()) {
            updateLayout(LAYOUT_NO_DEVICE);
        }
        if (connectingDevice != null) {
            if (renraDorScanner.getDevice(connectingDevice.getAddress()) == null) {
                connectingDevice = null;
                removeConnectTimeOutRunnable();
            }
        }
    };

    /**
     * Runs 10 s after a connect click. It resets the device to state 0 so it can be clicked again.
     * It rescans, with a 4 s scan timeout, unless a swipe refresh is already scanning.
     */
    private Runnable connectTimeOutRunnable = () -> {
        ToastUtils.shortToast(context, context.getString(R.string.hst_connected_timeout));
        if (connectingDevice != null) {
            connectingDevice.setConnectState(0);
        }
        if (!robotSwipeLayout.isRefreshing()) {
            renraDorScanner.startScan();
            uiHandler.postDelayed(scanTimeOutRunnable, 4000);
        }
        connectingDevice = null;
    };

    /**
     * setContentView must come before initViews, which finds the views, and initListener attaches
     * to the views initViews found.
     */
    public RenraDorDialog(Context context, boolean isPortrait) {
        super(context, isPortrait);
        setContentView(R.layout.dialog_robot_pen);
        initViews();
        initValues();
        initListener();
    }

    @Override
    protected void initViews() {
        penToolbar = findViewById(R.id.dialog_pen_toolbar);
        penListView = findViewById(R.id.dialog_pen_listview);
        robotListLayout = findViewById(R.id.robot_list_layout);
        noRobotLayout = findViewById(R.id.layout_no_robot);
        robotScanningView = findViewById(R.id.iv_robot_scanning);
        robotSwipeLayout = findViewById(R.id.robot_srl_room_list);
        robotRefreshBtn = findViewById(R.id.robot_refresh_btn);
        scanningRelativilayout = findViewById(R.id.rl_scanning);

        penToolbar.setTitleTextView(context.getString(R.string.hst_my_device));
        // The adapter starts empty; scan results replace its data.
        renraDorAdapter = new RenraDorAdapter(context, new ArrayList<>());
        penListView.setAdapter(renraDorAdapter);
        robotSwipeLayout.setColorSchemeColors(context.getResources().getColor(R.color.toolbarBackgroundColor));
    }

    @Override
    protected void initValues() {
        renraDorScanner = new RenraDorScanner();
        uiHandler = new Handler(Looper.getMainLooper());

        // 3600000 degrees over 20000000 ms is 180 degrees per second at a constant rate, repeated
        // without end, so the spinner turns half a circle each second.
        rotateAnimation = new RotateAnimation(0, 3600000, Animation.RELATIVE_TO_SELF,
                0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotateAnimation.setDuration(20000000);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        // Created once and reused on every show; its orientation is fixed at construction.
        robotInfoDialog = new RobotInfoDialog(context, ScreenUtils.isPortrait(getContext()));
    }

    @Override
    protected void initListener() {
        penToolbar.setBackListener(this);

        penListView.setOnItemClickListener(new RenraDorItemClickListener());

        // A swipe refresh scans without switching to the scanning pane; its 4 s timeout decides
        // the layout afterwards.
        robotSwipeLayout.setOnRefreshListener(() -> {
            renraDorScanner.startScan();
            uiHandler.postDelayed(swipeStartRefreshTimeOutRunnable, 4000);
        });

        robotRefreshBtn.setOnClickListener(this);
    }

    /**
     * checkPermission results -2 and -1 show a toast and close the dialog, and 1 starts scanning.
     * Any other value starts nothing here.
     */
    private void checkPermissionAndStartScan() {
        Activity activity = UiHelper.scanForActivity(context);
        int result = renraDorScanner.checkPermission(activity);
        switch (result) {
            case -2:
                ToastUtils.shortToast(context, context.getString(R.string.hst_system_not_support));
                dismiss();
                break;
            case -1:
                ToastUtils.shortToast(context, context.getString(R.string.hst_no_support_bluetooth));
                dismiss();
                break;
            case 1:
                startScanAndUpdateLayout();
                break;
            default:
                break;
        }
    }

    /**
     * Only robotRefreshBtn registers this listener, so every click is a refresh.
     */
    @Override
    public void onClick(View v) {
        startScanAndUpdateLayout();
    }

    private void startScanAndUpdateLayout() {
        // The pane switch and the timeout come before startScan. Results delivered during
        // startScan can then switch to the list and cancel the timeout without being overwritten.
        updateLayout(LAYOUT_SCANNING);
        uiHandler.postDelayed(scanTimeOutRunnable, 10000);
        renraDorScanner.startScan();
    }

    /**
     * Leaving the scanning pane cancels and clears the spinner animation, so it does not keep
     * running while hidden.
     */
    private void updateLayout(int type) {
        noRobotLayout.setVisibility(type == LAYOUT_NO_DEVICE ? View.VISIBLE : View.GONE);
        robotListLayout.setVisibility(type == LAYOUT_DEVICE_LIST ? View.VISIBLE : View.GONE);
        if (type == LAYOUT_SCANNING) {
            scanningRelativilayout.setVisibility(View.VISIBLE);
            robotScanningView.startAnimation(rotateAnimation);
        } else {
            rotateAnimation.cancel();
            robotScanningView.clearAnimation();
            scanningRelativilayout.setVisibility(View.GONE);
        }
    }

    /**
     * Listeners are attached on every show and detached in dismiss; the isRegistered check stops
     * EventBus throwing on a second register. The permission check runs last, as it may dismiss
     * at once.
     */
    @Override
    public void show() {
        super.show();
        renraDorScanner.setScanResultListener(this);
        RenraDorModel.getInstance().addPenStateChangedListener(this);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        checkPermissionAndStartScan();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The info dialog is closed along with this one so it cannot outlive it.
        robotInfoDialog.dismiss();
        renraDorScanner.setScanResultListener(null);

        renraDorScanner.stopScan(true);
        // The cast fixes the static type of the null argument, which decides the overload chosen.
        renraDorAdapter.updateDataAndNotifyDataChanged((List<RenraDorDevice>) null);
        RenraDorModel.getInstance().removePenStateChangedListener(this);

        EventBus.getDefault().unregister(this);

        // All three timeouts are removed so none fires against a closed dialog; connectingDevice
        // is reset so the next show starts free.
        uiHandler.removeCallbacks(scanTimeOutRunnable);
        uiHandler.removeCallbacks(connectTimeOutRunnable);
        uiHandler.removeCallbacks(swipeStartRefreshTimeOutRunnable);
        connectingDevice = null;
        robotSwipeLayout.setRefreshing(false);
    }

    @Override
    public void updateRobotDevices(ArrayList<RenraDorDevice> list) {
        if (list.size() > 0) {
            uiHandler.removeCallbacks(scanTimeOutRunnable);
            updateLayout(LAYOUT_DEVICE_LIST);
        }
        renraDorAdapter.updateDataAndNotifyDataChanged(list);
    }

    @Override
    public void onPenStateChanged(int state, String serialNumber) {
        RenraDorDevice updatedDevice = renraDorScanner.getDevice(serialNumber);
        if (updatedDevice == null) {
            return;
        }
        if (state == 6) {
            if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                dismiss();
            }
            updatedDevice.setConnectState(state);
            renraDorAdapter.notifyDataSetChanged();
            if (connectingDevice != null
                    && connectingDevice.getAddress().equals(updatedDevice.getAddress())) {
                uiHandler.removeCallbacks(connectTimeOutRunnable);
                connectingDevice = null;
            }
        } else if (state == 0) {
            if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                dismiss();
            }
            updatedDevice.setConnectState(state);
            renraDorAdapter.notifyDataSetChanged();
            if (connectingDevice != null
                    && connectingDevice.getAddress().equals(updatedDevice.getAddress())) {
                uiHandler.removeCallbacks(connectTimeOutRunnable);
                connectingDevice = null;
            }
        }
    }

    private void removeConnectTimeOutRunnable() {
        uiHandler.removeCallbacks(connectTimeOutRunnable);
    }

    /**
     * Delivered on the main thread. Type 114 with value -1 restarts a scan with the scanning pane,
     * while any other value closes the dialog. Type 115 shows a toast and closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseDto event) {
        if (event.getType() == 114) {
            if (event.getIntValue() == -1) {
                startScanAndUpdateLayout();
            } else {
                dismiss();
            }
        }
        if (event.getType() == 115) {
            ToastUtils.shortToast(R.string.hst_bluetooth_disconnect);
            dismiss();
        }
    }

    @Override
    public void onBack() {
        dismiss();
    }

    private class RenraDorItemClickListener extends NoRepeatItemClickListener {

        @Override
        public void onNoRepeatItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The address must be six pairs of hex digits joined by colons; any other address gets
            // a toast and nothing more.
            Pattern p = Pattern.compile("^([a-fA-F0-9]{2}:){5}([a-fA-F0-9]{2})$");
            RenraDorDevice penDevice = (RenraDorDevice) renraDorAdapter.getItem(position);
            Matcher m = p.matcher(penDevice.getAddress());
            if (m.matches()) {
                // State 0 starts a connect and state 6 opens the info dialog. Other states, such
                // as 1 while a connect is pending, do nothing.
                if (penDevice.getConnectState() == 0) {
                    if (connectingDevice != null) {
                        ToastUtils.shortToast(context.getString(R.string.hst_connecting_other_device));
                        return;
                    }
                    // If connectDevice returns false, the state is unchanged and no timeout is
                    // armed.
                    boolean canSendDevice = RenraDorModel.getInstance().connectDevice(penDevice.getAddress());
                    if (!canSendDevice) {
                        ToastUtils.shortToast(R.string.hst_service_not_started);
                        return;
                    }
                    // State 1 makes further clicks on this row fall through both checks until the
                    // state changes or the 10 s timeout resets it.
                    connectingDevice = penDevice;
                    penDevice.setConnectState(1);
                    renraDorAdapter.notifyDataSetChanged();
                    uiHandler.postDelayed(connectTimeOutRunnable, 10000);
                } else if (penDevice.getConnectState() == 6) {
                    robotInfoDialog.show();
                }
            } else {
                ToastUtils.shortToast("无法连接该设备");
            }
        }
    }

    /**
     * Forwards to both toolbars so this dialog and its info dialog stay in step.
     */
    public void setToolBarHeight() {
        penToolbar.setToolBarHeight();
        robotInfoDialog.setToolBarHeight();
    }
}
