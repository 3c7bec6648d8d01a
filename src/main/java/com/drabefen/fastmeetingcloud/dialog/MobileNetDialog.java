/*
 * Warns about using mobile data and offers to continue or exit. Continue only dismisses the
 * dialog. Exit dismisses it and posts a BaseDto with code 213 on the default EventBus for its
 * subscribers. The "no tip" checkbox is not handled here; its state reaches the caller only
 * through setNoTipCheckBoxChangedListener.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseDialog;
import com.drabefen.log.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * 移动网络提示窗口
 */
public class MobileNetDialog extends BaseDialog implements View.OnClickListener {

    CheckBox noTipCheckBox;
    TextView continueTextView;
    TextView exitTextView;

    public MobileNetDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_mobile_net);
        initViews();
        initValues();
        initListener();
    }

    @Override
    protected void initViews() {

        noTipCheckBox = findViewById(R.id.no_tip_radiobutton);
        continueTextView = findViewById(R.id.continue_textview);
        exitTextView = findViewById(R.id.exit_textview);
    }

    @Override
    protected void initValues() {

    }

    @Override
    protected void initListener() {

        continueTextView.setOnClickListener(this);
        exitTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.continue_textview) {
            dismiss();
        } else if (id == R.id.exit_textview) {
            dismiss();
            // Posted after dismiss() has been requested, so the dialog is already closing when
            // subscribers get the event.
            EventBus.getDefault().post(new BaseDto(213));
        }
    }

    /**
     * Valid any time after construction, because the constructor's initViews has already found
     * noTipCheckBox.
     */
    public void setNoTipCheckBoxChangedListener(CompoundButton.OnCheckedChangeListener listener) {
        noTipCheckBox.setOnCheckedChangeListener(listener);
    }

    @Override
    public void onDetachedFromWindow(){

        super.onDetachedFromWindow();
        Logger.info("MobileNetDialog", "DetachedFromWindow called ");
    }
}
