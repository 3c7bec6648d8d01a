/*
 * Account page that shows the app's detail name and offers my-info, change-password, upload and
 * log-out entries. Each entry view is found in onInitView and routed to onClick, which opens the
 * matching screen or, for log-out, a confirmation dialog whose confirm button calls logout. logout
 * disconnects the socket, removes the stored session file and swaps the host activity for the
 * login screen.
 */
package com.raltaro.zhps.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class TwoFragment extends BaseFragment {

    private TextView tv_logout;
    private LinearLayout llMyInfo, llChangePassword, ll_download;
    private TextView tvAboutUs;

    @Override
    public void onInitView(View view) {
        tv_logout = view.findViewById(R.id.tv_logout);
        // The fragment is the listener for all four views, so a new clickable view also needs a
        // case in onClick.
        tv_logout.setOnClickListener(this);
        llMyInfo = view.findViewById(R.id.llMyInfo);
        llChangePassword = view.findViewById(R.id.llChangePassword);
        ll_download = view.findViewById(R.id.ll_download);
        tvAboutUs = view.findViewById(R.id.tvAboutUs);
        llMyInfo.setOnClickListener(this);
        llChangePassword.setOnClickListener(this);
        ll_download.setOnClickListener(this);
    }

    @Override
    public void onInitData() {
        // tvAboutUs is only set when APP_BEAN exists; otherwise it keeps the layout's text.
        if (PublicVariable.APP_BEAN != null)
            tvAboutUs.setText(PublicVariable.APP_BEAN.getDetailName());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_logout:
                // The dialog cannot be dismissed by Back or a touch outside; the user must pick
                // confirm, on the neutral button, or cancel, on the positive one.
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
        // While Utils.isFloat is true, confirming changes nothing: the socket stays connected, the
        // session is kept and the screen stays the same.
        if (Utils.isFloat) {
            return;
        }
        SocketManager.getInstance().unConnect();
        // Looks for session.txt in the app's internal files directory and deletes it only if it is
        // present.
        sessionFile = new File(getContext().getFilesDir(), "session.txt");
        if (sessionFile.exists()) {
            sessionFile.delete();
        }
        Intent intent = new Intent(getActivity(), LoginUserActivity.class);
        // The current activity finishes before the login activity starts, so Back from the login
        // screen cannot return to it.
        getActivity().finish();
        startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_two;
    }
}
