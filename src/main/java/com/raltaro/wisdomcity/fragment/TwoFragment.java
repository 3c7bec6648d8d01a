/*
 * Personal-center tab: onInitView wires click handlers for change password, my info, the upload
 * screen and logout. onInitData shows the app detail name from PublicVariable.APP_BEAN when one is
 * set. Logout first asks for confirmation. Unless Utils.isFloat is set, it then disconnects the
 * socket, deletes the stored session file, finishes the host activity and opens the login screen.
 */
package com.raltaro.wisdomcity.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseFragment;
import com.raltaro.wisdomcity.java.socket.SocketManager;
import com.raltaro.wisdomcity.java.voip.Utils;
import com.raltaro.wisdomcity.ui.activity.mine.MyInfoActivity;
import com.raltaro.wisdomcity.ui.activity.upload.UploadActivity;
import com.raltaro.wisdomcity.ui.login.ChangePasswordActivity;
import com.raltaro.wisdomcity.ui.login.LoginUserActivity;
import com.raltaro.wisdomcity.utils.PublicVariable;

import java.io.File;

public class TwoFragment extends BaseFragment {

    private TextView tv_logout;
    private LinearLayout llChangePassword;
    private LinearLayout llMyInfo;
    private LinearLayout ll_download;
    private TextView tvAboutUs;

    /**
     * Set only inside logout, pointing at session.txt in the app's private files directory; null
     * until then.
     */
    File sessionFile = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_two;
    }

    @Override
    public void onInitView(View view) {
        tv_logout = view.findViewById(R.id.tv_logout);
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
        // APP_BEAN is a shared static that can be null here; in that case tvAboutUs keeps the text
        // from the layout.
        if (PublicVariable.APP_BEAN != null) {
            tvAboutUs.setText(PublicVariable.APP_BEAN.getDetailName());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llChangePassword:
                startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
                break;
            case R.id.llMyInfo:
                startActivity(new Intent(getActivity(), MyInfoActivity.class));
                break;
            case R.id.tv_logout:
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("提示：");
                builder.setMessage("您确定退出登录么");
                // Back press and outside taps cannot close the dialog, so the user must choose one
                // of the two buttons.
                builder.setCancelable(false);
                // Confirm sits on the neutral button and cancel on the positive one; swapping
                // these changes which action each screen position triggers.
                builder.setNeutralButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        logout();
                    }
                });
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.show();
                break;
            case R.id.ll_download:
                startActivity(new Intent(getActivity(), UploadActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 功能：个人中心
     * 注释：退出登录
     */
    public void logout() {
        // When isFloat is true the method returns without doing anything, so the session stays
        // intact and only the dialog closes.
        if (Utils.isFloat) {
            // 正在视频通讯时不注销
        } else {
            // Drops the shared socket connection before the local session data is removed.
            SocketManager.getInstance().unConnect();
            sessionFile = new File(getContext().getFilesDir(), "session.txt");
            // Removing session.txt leaves no stored session for the next start; if the file is
            // already gone the step is skipped.
            if (sessionFile.exists()) {
                sessionFile.delete();
            }
            //调回
            Intent intent = new Intent(getActivity(), LoginUserActivity.class);
            // Finishing the host first removes it from the back stack, so Back on the login screen
            // cannot return to this tab. startActivity still works because finish only schedules
            // the teardown.
            getActivity().finish();
            startActivity(intent);
        }

    }

}
