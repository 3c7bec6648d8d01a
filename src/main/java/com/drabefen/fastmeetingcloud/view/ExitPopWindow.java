/*
 * Shows a full-screen popup that asks the user to confirm leaving the meeting, over a black
 * backdrop that fades in and out. The constructor inflates the layout, then looks up views, sets
 * texts and colors, and registers touch listeners, in that order, because each later step uses the
 * fields the lookup fills. show() fades the backdrop alpha from 0 to 153 over 350 ms, and
 * dismiss() fades it back over 100 ms before the real dismissal runs. Tapping the backdrop or the
 * cancel button only closes the popup, while the exit button also posts a BaseDto event on the
 * default EventBus.
 */
package com.drabefen.fastmeetingcloud.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BasePopWindow;
import com.drabefen.manager.util.UiHelper;

import org.greenrobot.eventbus.EventBus;

public class ExitPopWindow extends BasePopWindow implements View.OnTouchListener, View.OnClickListener {

    /**
     * Host activity, used for inflation, resources, the decor view the popup is anchored to, and
     * the liveness checks in show() and dismiss().
     */
    private Activity mActivity;

    TextView msgTextView;

    LinearLayout containerLinearLayout;

    LinearLayout exitViewContainer;

    Button cancelButton;

    Button exitButton;

    /**
     * setContentView must come before findView, and findView before initViews, since initViews
     * writes into the views found there.
     */
    public ExitPopWindow(Activity activity) {
        mActivity = activity;
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.exit_popwindow, null);
        setContentView(contentView);
        findView(contentView);
        initViews();
        initValues();
        initListeners();
    }

    private void findView(View contentView) {
        msgTextView = contentView.findViewById(R.id.msg_textview);
        exitButton = contentView.findViewById(R.id.right_button);
        cancelButton = contentView.findViewById(R.id.left_button);
        containerLinearLayout = contentView.findViewById(R.id.parent_container);
        exitViewContainer = contentView.findViewById(R.id.exit_view_container);
        // Both buttons share this listener, and onClick tells them apart by view id.
        cancelButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
    }

    @Override
    protected void initViews(Object... values) {
        Resources resources = mActivity.getResources();

        msgTextView.setText(resources.getString(R.string.hst_exitMeetingTip));
        exitButton.setText(resources.getString(R.string.hst_exit));
        cancelButton.setText(resources.getString(R.string.hst_cancel));

        exitButton.setTextColor(resources.getColor(R.color.textColorRedLight));
        cancelButton.setTextColor(resources.getColor(R.color.textColorBlackLight));

        // The popup fills the whole window so that the backdrop container can receive taps outside
        // the dialog body.
        initWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0);
    }

    @Override
    protected void initValues(Object... values) {

    }

    @Override
    protected void initListeners(Object... values) {
        // Both containers share one listener, and onTouch decides by which view was touched.
        containerLinearLayout.setOnTouchListener(this);
        exitViewContainer.setOnTouchListener(this);
    }

    @Override
    public void dismiss() {
        // Fades the backdrop from alpha 153 down to 0 over 100 ms before the window itself goes
        // away.
        startBackgroundTweenAnimation(false, 100);
        // The delay matches the fade length, so the window closes once the backdrop is fully
        // clear.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the activity finished during the 100 ms wait, the real dismiss is skipped.
                if (UiHelper.isActivityActive(mActivity)) {
                    ExitPopWindow.super.dismiss();
                }
            }
        }, 100);

    }

    public void show() {
        // Nothing is shown for a finished activity, and a second call while the popup is visible
        // does not restart the fade.
        if (!UiHelper.isActivityActive(mActivity)) {
            return;
        }
        if (isShowing()) {
            return;
        }
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        startBackgroundTweenAnimation(true, 350);
    }

    /**
     * showOrHide true fades in from 0 to 153, and false fades out from 153 to 0. Out of 255, an
     * alpha of 153 is a 60% black tint.
     */
    private void startBackgroundTweenAnimation(boolean showOrHide, int animTime) {
        ValueAnimator animator = showOrHide ? ValueAnimator.ofInt(0, 153) :
                ValueAnimator.ofInt(153, 0);
        animator.setDuration(animTime);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int alpha = (int) animation.getAnimatedValue();
                containerLinearLayout.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
            }
        });
        animator.start();
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches on the dialog body are consumed without closing it, so only the surrounding
        // backdrop dismisses.
        if (v == exitViewContainer) {
            return true;
        }

        // Returning true on ACTION_DOWN is what lets the later ACTION_UP arrive, and the popup
        // closes on finger lift rather than on press.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dismiss();
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_button) {
            dismiss();
        } else if (v.getId() == R.id.right_button) {
            // Starts the fade-out and then posts the event at once, without waiting for the popup
            // to finish closing.
            dismiss();
            EventBus.getDefault().post(new BaseDto(213));
        }
    }
}
