/*
 * A full-screen guide overlay for the meeting screen. The constructor inflates video_guide, sizes
 * the window to match its parent, and lifts the info block above the bottom edge by a margin
 * derived from the screen width. showAtViewCenter shows the overlay centered, and any finger lift
 * dismisses it.
 */
package com.drabefen.fastmeetingcloud.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BasePopWindow;
import com.drabefen.manager.util.ScreenUtils;
import com.drabefen.manager.util.UiHelper;

/**
 * description：会议界面提示popWindow
 *
 */

public class MeetingGuidePopWindow extends BasePopWindow implements View.OnTouchListener{

    private View rootView;
    private Context context;
    RelativeLayout guideRelativeLayout;

    public MeetingGuidePopWindow(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.video_guide, null);
        setContentView(rootView);
        guideRelativeLayout = rootView.findViewById(R.id.rLayout_guide_info);

        initViews();
        initValues();
        initListeners();
    }

    @Override
    protected void initViews(Object... objects) {

        initWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0);
        setGuideViewPosition();
    }

    @Override
    protected void initValues(Object... objects) {

    }

    @Override
    protected void initListeners(Object... objects) {
        rootView.setOnTouchListener(this);
    }

    public void showAtViewCenter(final View parent) {
        // Posting defers the show until the parent's message queue runs, and the Activity check
        // skips the show if the Activity is no longer active; the cast requires an Activity
        // context.
        parent.post(new Runnable() {
            @Override
            public void run() {
                if (UiHelper.isActivityActive((Activity) context)) {
                    showAtLocation(parent, Gravity.CENTER, 0, 0);
                }
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Returning true consumes all touches, and the window closes only on ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dismiss();
        }
        return true;
    }

    private void setGuideViewPosition() {
        int bottomMargin;
        float scale = 9.0f / 16;
        if (ScreenUtils.isPortrait(context)) {
            scale = 0.75f;
        }
        // For example, a width of 1080 in portrait gives 1080 / 3 * 0.75 = 270, so the bottom
        // margin is 270 * 2/3 = 180. In landscape, a width of 1920 gives 640 * 0.5625 = 360, so
        // the margin is 240.
        bottomMargin = (int) (ScreenUtils.getScreenWidthWithCheckOrientation(context) / 3 * scale);
        RelativeLayout.LayoutParams paramsIvGuideInfo = (RelativeLayout.LayoutParams) guideRelativeLayout.getLayoutParams();
        paramsIvGuideInfo.setMargins(0, 0, 0, (int) (bottomMargin * (2.0 / 3)));
        guideRelativeLayout.setLayoutParams(paramsIvGuideInfo);
    }

}
