/*
 * Shows the installed version and lets the user check for an update by hand. Tapping the update
 * label sends the installed version code to the view model. The observer registered in
 * onPageCreate then receives the server's record and compares codes. If the server's code is
 * higher, a dialog offers to open the download path. Otherwise a toast says the app is current.
 * The back image closes the screen.
 */
package com.caldedex.android.daliandong.functions.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.base.BaseTileActivity;
import com.caldedex.android.daliandong.utils.AppUtils;
import com.caldedex.android.daliandong.utils.ToastUtils;

public class VersionCheckTileActivity extends BaseTileActivity<VersionCheckViewModel> {

    @BindView(R.id.versionTv)
    TextView versionTv;


    @BindView(R.id.title_tv)
    TextView titleTv;

    @Override
    protected Class getViewModelClazz() {
        return VersionCheckViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_version_check;
    }

    @Override
    protected void onPageCreate(Bundle savedInstanceState) {
        // Views must be bound before titleTv and versionTv are used below.
        ButterKnife.bind(this);
        titleTv.setText("查看版本");
        // The label is the version name with a "v" prefix, for example "1.2.0" becomes "v1.2.0".
        versionTv.setText("v" + AppUtils.getVersionName(this));
        // Registered once per creation. Each later emission, one per checkUpdate response, runs
        // this block again.
        mViewModel.getAppInfoLiveData().observe(this, bean -> {
            Log.e("mating", "检查版本");
            // Compares the integer version codes: server 12 against installed 11 shows the dialog,
            // while 11 against 11 shows the toast.
            if (bean.getCODE() > AppUtils.getAppVersionCode(this)) {
                AlertDialog dialog = new AlertDialog
                        .Builder(this)
                        .setTitle("提示！")
                        .setMessage(bean.getCONTENT())
                        .setPositiveButton("立即更新", (dialog1, which) -> {
                            // The server's PATH is opened with a VIEW intent, so another app
                            // handles the download, and this screen then closes.
                            Uri uri = Uri.parse(bean.getPATH());
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(uri);
                            startActivity(intent);
                            finish();
                        })
                        .setNegativeButton("暂不更新", (dialog12, which) -> {
                        })
                        .create();
                // swallow key events so the dialog cannot be dismissed with the back key
                dialog.setOnKeyListener((dialog13, keyCode, event) -> true);
                dialog.show();
            } else {
                // Also shown when the server's code is lower than the installed one.
                ToastUtils.showLong("当前版本为最新版本");
            }
        });
    }

    @OnClick({R.id.backImg, R.id.handUpdateTv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.handUpdateTv:
                // The result comes back through the observer set up in onPageCreate, not as a
                // return value.
                mViewModel.checkUpdate(AppUtils.getAppVersionCode(this));
                break;
            default:
                break;
        }
    }


}
