/*
 * Account screen that shows the app's detail name, opens the profile, change-password and upload
 * screens, and logs the user out after a confirmation dialog. Most views are found by id in
 * onInitView and send their clicks to onClick, while llLogout is wired through ButterKnife to
 * onViewClicked. Both logout entries open the same dialog, and its confirm button calls logout,
 * which closes the socket, deletes the saved session file and replaces the host activity with the
 * login screen.
 */
package com.raltaro.zhps.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltaro.zhps.R;
import com.raltaro.zhps.base.BaseFragment;
import com.raltaro.zhps.java.socket.SocketManager;
import com.raltaro.zhps.java.voip.Utils;
import com.raltaro.zhps.ui.activity.mine.MyInfoActivity;
import com.raltaro.zhps.ui.activity.upload.UploadActivity;
import com.raltaro.zhps.ui.login.ChangePasswordActivity;
import com.raltaro.zhps.ui.login.LoginUserActivity;
import com.raltaro.zhps.utils.PublicVariable;

import java.io.File;

public class MineFragment extends BaseFragment {


    private TextView tv_logout;
    private LinearLayout llMyInfo, llChangePassword, ll_download;
    private TextView tvAboutUs;
    /**
     * Filled, and given a debounced click handler, by MineFragment_ViewBinding when
     * ButterKnife.bind runs, not by findViewById.
     */
    @BindView(R.id.llLogout)
    LinearLayout llLogout;

    @Override
    public void onInitView(View view) {
        tv_logout = view.findViewById(R.id.tv_logout);
        // The fragment itself is the click listener, so each view registered here is dispatched by
        // id in onClick.
        tv_logout.setOnClickListener(this);
        llMyInfo = view.findViewById(R.id.llMyInfo);
        llChangePassword = view.findViewById(R.id.llChangePassword);
        ll_download = view.findViewById(R.id.ll_download);
        tvAboutUs = view.findViewById(R.id.tvAboutUs);
        llMyInfo.setOnClickListener(this);
        llChangePassword.setOnClickListener(this);
        ll_download.setOnClickListener(this);

        // Runs after the manual lookups; until it does, llLogout is null and has no click handler.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onInitData() {
        // With no APP_BEAN loaded, tvAboutUs keeps whatever text the layout gives it.
        if (PublicVariable.APP_BEAN != null)
            tvAboutUs.setText(PublicVariable.APP_BEAN.getDetailName());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_logout:
                // Confirmation before logout: confirm sits on the neutral button and cancel on the
                // positive one, and setCancelable(false) means Back or a touch outside does not
                // close the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("提示：");
                builder.setMessage("您确定退出登录么");
                builder.setCancelable(false);
                builder.setNeutralButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                    }
                });
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
                break;
            case R.id.llMyInfo:
                startActivity(new Intent(getActivity(), MyInfoActivity.class));
                break;
            case R.id.llChangePassword:
                startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
                break;
            case R.id.ll_download:
                startActivity(new Intent(getActivity(), UploadActivity.class));
                break;
        }
    }

    File sessionFile = null;

    public void logout() {
        // While Utils.isFloat is set, logout does nothing at all: the socket stays connected, the
        // session file stays and no navigation happens.
        if (Utils.isFloat) {
            return;
        }
        SocketManager.getInstance().unConnect();
        // getContext and getActivity here need the fragment to still be attached; detached, they
        // return null and these calls fail.
        sessionFile = new File(getContext().getFilesDir(), "session.txt");
        if (sessionFile.exists()) {
            sessionFile.delete();
        }
        Intent intent = new Intent(getActivity(), LoginUserActivity.class);
        // Finishing the host activity before starting login keeps it off the back stack, so Back
        // from the login screen does not return here.
        getActivity().finish();
        startActivity(intent);

    }

    /**
     * Reached through the debounced handler set by MineFragment_ViewBinding; it shows the same
     * confirmation as the tv_logout branch of onClick.
     */
    @OnClick(R.id.llLogout)
    public void onViewClicked() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示：");
        builder.setMessage("您确定退出登录么");
        builder.setCancelable(false);
        builder.setNeutralButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                logout();
            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }
}
