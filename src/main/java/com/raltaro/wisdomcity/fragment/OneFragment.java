/*
 * Shows the fragment_one layout and follows the user's login state through SocketManager
 * callbacks. It opens a socket connection when its data is initialised and when btnLogin is
 * clicked.
 */
package com.raltaro.wisdomcity.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.adapter.common.HomeAdapter;
import com.raltaro.wisdomcity.base.BaseFragment;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.entity.common.Home;
import com.raltaro.wisdomcity.entity.common.MenuBean;
import com.raltaro.wisdomcity.java.socket.IUserState;
import com.raltaro.wisdomcity.java.socket.SocketManager;
import com.raltaro.wisdomcity.java.voip.Utils;

import java.util.List;

public class OneFragment extends BaseFragment implements IUserState {
    private List<MenuBean> dataBeanList;

    private int device=0;
    private Handler handler = new Handler(Looper.getMainLooper());
    private List<Home> homeList;
    private HomeAdapter homeAdapter;
    private String menuName;
    private String sortCode;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_one;
    }


    @Override
    public void onInitView(View view) {

    }

    @Override
    public void onInitData() {
        // The callback is registered before the current state is read. The fragment starts from
        // getUserState, treating 1 as logged in and any other value as logged out, and later
        // changes arrive through userLogin and userLogout.
        SocketManager.getInstance().addUserStateCallback(this);
        if (SocketManager.getInstance().getUserState() == 1) {
            loginState();
        } else {
            logoutState();
        }

        connect();
    }

    @Override
    public void userLogin() {
        // Posting to the main-looper handler runs the state update on the main thread, whichever
        // thread delivers the callback.
        handler.post(this::loginState);
    }

    @Override
    public void userLogout() {
        handler.post(this::logoutState);
    }

    public void loginState() {}
    public void logoutState() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnLogin:
                connect();
                break;

        }
    }

    private void connect() {
        SocketManager.getInstance().connect(APIConstant.WSS,"ccccccccccccccccccccccccccccccccccccccccccccccc",device);
    }
    public void unConnect() {
        // While Utils.isFloat is true, the method returns without disconnecting and the socket
        // stays open.
        if (Utils.isFloat){
            return;
        }

        SocketManager.getInstance().unConnect();
    }

}
