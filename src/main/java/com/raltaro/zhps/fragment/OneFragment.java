/*
 * Tracks the socket login state and opens the socket connection when the fragment's data is
 * initialised. It registers itself with SocketManager for login and logout callbacks, reposts them
 * onto the main thread and runs loginState or logoutState to match; both have empty bodies.
 */
package com.raltaro.zhps.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.raltaro.zhps.R;
import com.raltaro.zhps.adapter.common.HomeAdapter;
import com.raltaro.zhps.base.BaseFragment;
import com.raltaro.zhps.constants.APIConstant;
import com.raltaro.zhps.entity.common.Home;
import com.raltaro.zhps.entity.common.MenuBean;
import com.raltaro.zhps.java.socket.IUserState;
import com.raltaro.zhps.java.socket.SocketManager;
import com.raltaro.zhps.java.voip.Utils;

import java.util.List;

public class OneFragment extends BaseFragment implements IUserState {

    private String menuName, sortCode;
    private List<MenuBean> dataBeanList;
    private HomeAdapter homeAdapter;
    private int device = 0;
    private List<Home> homeList;


    @Override
    public void onInitView(View view) {
    }


    @Override
    public void onInitData() {
        // Registering before reading getUserState means a change that lands right after the read
        // still reaches userLogin or userLogout.
        SocketManager.getInstance().addUserStateCallback(this);
        // A state of 1 counts as logged in; any other value is treated as logged out.
        if (SocketManager.getInstance().getUserState() == 1) {
            loginState();
        } else {
            logoutState();
        }
        connect();
    }

    /**
     * Bound to the main looper, so callbacks from SocketManager run their state handling on the UI
     * thread whatever thread they arrive on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());


    @Override
    public void userLogin() {
        handler.post(this::loginState);
    }

    @Override
    public void userLogout() {
        handler.post(this::logoutState);
    }

    public void loginState() {

    }

    public void logoutState() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLogin:
                connect();
                break;
        }
    }


    private void connect() {
        // Connects to APIConstant.WSS with a fixed token string and device, which stays 0 because
        // nothing in this class changes it.
        SocketManager.getInstance().connect(APIConstant.WSS, "ccccccccccccccccccccccccccccccccccccccccccccccc", device);
    }

    public void unConnect() {
        // Skips the disconnect while Utils.isFloat is set.
        if (Utils.isFloat) {
            return;
        }
        SocketManager.getInstance().unConnect();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_one;
    }
}
