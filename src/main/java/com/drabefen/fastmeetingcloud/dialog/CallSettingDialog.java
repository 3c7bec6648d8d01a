/*
 * Full-screen settings page with one switch bound to the "callSetting" preference, sliding in from
 * the right on show and out on dismiss. The switch is loaded from the stored value at
 * construction, counting as on when nothing is stored. Each toggle is written back at once, so
 * nothing needs saving on close. initAnim runs after initViews because both animators target the
 * root layout that initViews finds.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseDialog;
import com.drabefen.manager.util.ShareUtil;

public class CallSettingDialog extends BaseDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    ImageView backImageView;
    TextView titleTextView;
    CheckBox callSettingSwitch;
    LinearLayout callSeetingRoot;

    private DisplayMetrics metrics;
    /**
     * Length in milliseconds of both the slide-in and the slide-out.
     */
    private final int animDuration = 250;
    private ObjectAnimator showAnim;
    private ObjectAnimator hideAnim;

    public CallSettingDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_call_setting);
        metrics = this.context.getResources().getDisplayMetrics();
        initViews();
        initValues();
        initListener();
        initAnim();
    }

    @Override
    protected void initViews() {

        backImageView = findViewById(R.id.back_imageview);
        titleTextView = findViewById(R.id.title_textview);
        callSettingSwitch = findViewById(R.id.call_setting_switch);
        callSeetingRoot = findViewById(R.id.ll_call_setting);

        titleTextView.setText(R.string.hst_call_setting);

        // A missing preference reads as true, so the feature starts switched on.
        if (ShareUtil.getBoolean(context, "callSetting", true)) {
            callSettingSwitch.setChecked(true);
        } else {
            callSettingSwitch.setChecked(false);
        }
    }

    @Override
    protected void initValues() {
    }

    @Override
    protected void initListener() {
        backImageView.setOnClickListener(this);
        callSettingSwitch.setOnCheckedChangeListener(this);

    }

    private void initAnim() {
        // Slides the root from 80% of the screen width to its resting place; on a 1080-pixel-wide
        // screen it starts 864 pixels to the right. The listener attached here has empty
        // callbacks.
        showAnim = ObjectAnimator.ofFloat(callSeetingRoot, "translationX", (int) (metrics.widthPixels * 0.8), 0);
        showAnim.setDuration(animDuration);
        showAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // Reverse slide. Its end callback closes the window through the dialog's own dismiss, so
        // the slide is not started again.
        hideAnim = ObjectAnimator.ofFloat(callSeetingRoot, "translationX", 0, (int) (metrics.widthPixels * 0.8));
        hideAnim.setDuration(animDuration);
        hideAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                CallSettingDialog.super.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered for clicks, so any click here closes the page.
        dismiss();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The preference is written on every change, so closing the page never loses the choice.
        if (isChecked) {
            ShareUtil.setShare(context, "callSetting", true);
        } else {
            ShareUtil.setShare(context, "callSetting", false);
        }
    }

    @Override
    public void show() {
        super.show();
        // Back closes the page, but touches outside it do not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
        // The slide-in starts only after the window is shown and stretched to full screen.
        showAnim.start();
    }

    @Override
    public void dismiss() {
        // Starts the slide-out and closes the window in the same call. The animation's end
        // callback calls super.dismiss again, which bypasses this override.
        hideAnim.start();
        super.dismiss();
    }
}
