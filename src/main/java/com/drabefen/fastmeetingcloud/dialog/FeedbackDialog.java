/*
 * Puts FeedbackLayout into a full-screen dialog, marks it as used inside a meeting, and closes the
 * dialog when the layout reports back.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.content.Context;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.view.FeedbackLayout;

/** Feedback form shown over the meeting. */
public class FeedbackDialog extends FullScreenWithStatusBarDialog implements FeedbackLayout.FeedbackListener {
    public FeedbackDialog(Context context, boolean isPortrait) {
        super(context, isPortrait);
        setContentView(R.layout.activity_feedback);
        FeedbackLayout feedbackLayout = findViewById(R.id.feedback_content);
        // The layout's back action lands in onBack below. The back key reaches onBack through the
        // parent's onBackPressed.
        feedbackLayout.setFeedbackListener(this);
        feedbackLayout.setIsInMeeting(true);
    }

    @Override
    public void onBack() {
        dismiss();
    }
}
