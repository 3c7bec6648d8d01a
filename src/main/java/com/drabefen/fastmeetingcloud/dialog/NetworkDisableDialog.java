/*
 * Tells the user there is no network, using StandardDialog with a message and two buttons set up
 * after the parent's own setup. The left button opens system Settings as a new task from the
 * application context and posts BaseDto code 213. The right button dismisses the dialog and posts
 * the same code.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.log.Logger;

import org.greenrobot.eventbus.EventBus;

public class NetworkDisableDialog extends StandardDialog {

    private static final String TAG = "NetworkDisDialog";

    public NetworkDisableDialog(Context context){
        super(context, DialogLayout.WRAP_HEIGHT);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setMsgText(R.string.hst_nonet_title);
        setOkButtonText(R.string.hst_exit);
        setCancelButtonText(R.string.hst_nonet_check);
    }

    @Override
    protected void initListener() {
        super.initListener();

        setButtonClickListener(new IButtonClickListener() {
            @Override
            public void onLeftButtonClick(View view) {
                // If starting Settings throws, the error is logged and code 213 is not posted; the
                // dialog is dismissed either way.
                try {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    // NEW_TASK is required because the activity is started from the application
                    // context, not from an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    HstApplication.getContext().startActivity(intent);
                    EventBus.getDefault().post(new BaseDto(213));
                } catch (Exception e) {
                    Logger.error(TAG, e);
                }
                dismiss();
            }

            @Override
            public void onRightButtonClick(View view) {
                dismiss();
                EventBus.getDefault().post(new BaseDto(213));
            }
        });
    }
}
