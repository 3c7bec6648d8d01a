/*
 * Builds the two-button confirm dialog. The chained setters fill in text and color, and the flags
 * are set before show(). show() then starts the optional 60 s timer and vibration, and dismiss()
 * stops both. Button taps go to one IOnClickListener, which gets the dialog so it can close it.
 * With no listener, either button just closes it.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;

/**
 * Confirm dialog with a title, a message and two buttons; optionally a "do not remind" check row,
 * a 60 s auto-dismiss timer and vibration (for incoming calls).
 */
public class DoubleButtonDialog extends Dialog implements View.OnClickListener {
    private final TextView titleView;
    private final TextView contentView;
    private final TextView leftButton;
    private final TextView rightButton;
    private final View cancelView;
    private final CheckBox checkBox;
    /**
     * setListener and setOnClickListener both write this one field. Only the first of them returns
     * the dialog for chaining.
     */
    private IOnClickListener listener;
    /**
     * Both flags are read only in show and dismiss, so they must be set before show to have any
     * effect.
     */
    private boolean openTimer;
    private boolean openVibrator;
    /**
     * Kept so dismiss can cancel the countdown. It is null while no timer runs.
     */
    private CountDownTimer timer;

    public DoubleButtonDialog(Context context) {
        super(context, R.style.NormalDialog);
        setContentView(R.layout.hst_dialog_double_button);
        titleView = findViewById(R.id.double_dialog_title);
        contentView = findViewById(R.id.double_dialog_content);
        leftButton = findViewById(R.id.double_dialog_left);
        rightButton = findViewById(R.id.double_dialog_right);
        cancelView = findViewById(R.id.double_dialog_check_layout);
        checkBox = findViewById(R.id.double_dialog_check);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    /**
     * Turns the four string resource ids into strings and passes them to the String constructor.
     */
    public DoubleButtonDialog(Context context, int titleRes, int msgRes, int leftRes, int rightRes) {
        this(context, context.getString(titleRes), context.getString(msgRes), context.getString(leftRes),
                context.getString(rightRes));
    }

    /**
     * Builds the views first through the one-argument constructor, then fills the texts by
     * chaining.
     */
    public DoubleButtonDialog(Context context, String title, String msg, String left, String right) {
        this(context);
        setTitle(title).setContentData(msg).setLeftButtonText(left).setRightButtonText(right);
    }

    public static DoubleButtonDialog initInstance(Context context) {
        return new DoubleButtonDialog(context);
    }

    public DoubleButtonDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public DoubleButtonDialog setContentData(String content) {
        contentView.setText(content);
        return this;
    }

    public DoubleButtonDialog setLeftButtonText(String text) {
        leftButton.setText(text);
        return this;
    }

    public DoubleButtonDialog setRightButtonText(String text) {
        rightButton.setText(text);
        return this;
    }

    public DoubleButtonDialog setLeftButtonColor(int color) {
        leftButton.setTextColor(color);
        return this;
    }

    public DoubleButtonDialog setRightButtonColor(int color) {
        rightButton.setTextColor(color);
        return this;
    }

    /**
     * Hides with GONE, so the left button takes no room and the right button is left alone.
     */
    public DoubleButtonDialog hideLeftButton() {
        leftButton.setVisibility(View.GONE);
        return this;
    }

    public DoubleButtonDialog setListener(IOnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void setOnClickListener(IOnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Takes an Android visibility constant for the row that holds the "do not remind" check box.
     */
    public DoubleButtonDialog setCancelViewVisibility(int visibility) {
        cancelView.setVisibility(visibility);
        return this;
    }

    /**
     * True only for VISIBLE. Both INVISIBLE and GONE give false.
     */
    public boolean getCancelViewVisibility() {
        return cancelView.getVisibility() == View.VISIBLE;
    }

    /**
     * One listener goes on both the row and the box, so a tap on either reaches the same code.
     */
    public DoubleButtonDialog setCheckListener(View.OnClickListener checkListener) {
        cancelView.setOnClickListener(checkListener);
        checkBox.setOnClickListener(checkListener);
        return this;
    }

    public boolean isCheck() {
        return checkBox.isChecked();
    }

    public void setCheckState(boolean checked) {
        checkBox.setChecked(checked);
    }

    public DoubleButtonDialog openTimer(boolean open) {
        openTimer = open;
        return this;
    }

    public DoubleButtonDialog openVibrator(boolean open) {
        openVibrator = open;
        return this;
    }

    /**
     * Does the same as show.
     */
    public void initShow() {
        show();
    }

    @Override
    public void show() {
        super.show();
        if (openTimer) {
            // Counts down 60000 ms in 1000 ms ticks. The ticks do nothing, and only the end of the
            // count matters.
            timer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // The dialog may already be gone when the count ends, so it is dismissed only
                    // while it still shows.
                    if (isShowing()) {
                        dismiss();
                    }
                }
            }.start();
        }
        if (openVibrator) {
            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                // The pattern waits 500 ms, then vibrates 1000 ms. The repeat index 0 loops the
                // pattern from its start until cancel is called.
                vibrator.vibrate(new long[]{500, 1000}, 0);
            }
        }
    }

    @Override
    public void dismiss() {
        // Cancelling here stops a pending countdown from calling dismiss again after the dialog is
        // closed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // The vibration is cancelled only when the flag is still true at dismiss time, the same
        // flag that started it in show.
        if (openVibrator) {
            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.cancel();
            }
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Without a listener, either button closes the dialog. With one, the dialog stays open
        // until the listener dismisses the dialog it is passed.
        if (listener == null) {
            dismiss();
            return;
        }
        if (v == leftButton) {
            listener.leftButtonClick(this);
        } else if (v == rightButton) {
            listener.rightButtonClick(this);
        }
    }

    public interface IOnClickListener {
        void leftButtonClick(Dialog dialog);

        void rightButtonClick(Dialog dialog);
    }
}
