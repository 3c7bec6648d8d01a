/*
 * Two-button prompt built on StandardDialog: cancel only closes it, while confirm closes it and
 * then posts a BaseDto of type 213 on the default EventBus.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.content.Context;
import android.view.View;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;

import org.greenrobot.eventbus.EventBus;

public class SaveWbDialog extends StandardDialog {
    public SaveWbDialog(Context context) {
        super(context, DialogLayout.WRAP_HEIGHT);
    }

    @Override
    protected void initViews() {
        // super.initViews runs first so the standard message and button views exist before their
        // texts are set.
        super.initViews();
        setMsgText(R.string.hst_save_wb_or_not);
        setCancelButtonText(R.string.hst_cancel);
        setOkButtonText(R.string.hst_sure);
    }

    @Override
    protected void initListener() {
        super.initListener();
        setButtonClickListener(new IButtonClickListener() {
            @Override
            public void onLeftButtonClick(View view) {
                dismiss();
            }

            @Override
            public void onRightButtonClick(View view) {
                // 存储白板
                dismiss();
                EventBus.getDefault().post(new BaseDto(213));
            }
        });
    }


}
