/*
 * Provides a feedback screen where the user types a message and an optional phone number, which
 * are then sent in the background behind a progress dialog. Both the send button and the retry
 * button in the failure dialog go through startSendFeedback. That method debounces, checks the
 * network, drops characters that isNoEmoji rejects, and hands the work to ThreadPoolManager. The
 * worker builds the feedback XML, zips the log file and uploads it, passing the UIHanlder so that
 * results come back as messages on the thread that created this layout. The handler updates the
 * progress dialog and swaps it for the success or failure dialog, and leaving the screen is left
 * to FeedbackListener.
 */
package com.drabefen.fastmeetingcloud.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.dialog.NoNetDialog;
import com.drabefen.fastmeetingcloud.model.Feedback;
import com.drabefen.log.Logger;
import com.drabefen.manager.model.ThreadPoolManager;
import com.drabefen.manager.util.InputUtils;
import com.drabefen.manager.util.NetUtils;
import com.drabefen.manager.util.StringUtils;
import com.drabefen.manager.util.UiHelper;
import com.drabefen.nativeapi.interfaces.UserManager;
import com.wbtech.ums.UmsAgent;

/**
 * 反馈 页面
 */

public class FeedbackLayout extends RelativeLayout implements View.OnClickListener {
    private static final String TAG = "FeedbackLayout";

    private ImageView btnBack;
    private Button btnSend;
    private EditText edtTxtFeedback;
    private EditText edtTxtPhoneNumber;
    private TextView tvNumber;
    private ProgressDialog progressDialog;
    private Feedback feedBack;
    /**
     * Set through setIsInMeeting, and read only when a send starts, to decide whether the local
     * user is attached to the XML.
     */
    private boolean isInMeeting = false;
    private UIHanlder hanlder;
    private Dialog feedbackSuccessDialog;
    private Dialog feedbackFailDialog;
    private NoNetDialog noNetDialog;
    private FeedbackListener feedbackListener;
    private Button btnFeedbackOK;
    private Button btnTryoutFeedback;
    private Button btnCancel;

    /**
     * Time of the last send that passed the debounce. Starting at 0, the first send always passes.
     */
    private long lastClickSendTimeMillis = 0;
    private Context context;

    public FeedbackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        initData();
    }

    public void setFeedbackListener(FeedbackListener feedbackListener) {
        this.feedbackListener = feedbackListener;
    }

    public FeedbackLayout(Context context) {
        this(context, null);
    }

    /**
     * This constructor and the next one delegate to the two-argument constructor, so defStyleAttr
     * and defStyleRes are not applied.
     */
    public FeedbackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public FeedbackLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs);
    }

    private void initView() {
        // Inflates the layout straight into this RelativeLayout, since attachToRoot is true.
        View view = LayoutInflater.from(context).inflate(R.layout.view_feedback_layout, this, true);
        btnBack = view.findViewById(R.id.btn_back);
        btnSend = view.findViewById(R.id.btn_send);
        edtTxtFeedback = view.findViewById(R.id.edtTxt_feedback);
        edtTxtPhoneNumber = view.findViewById(R.id.edtTxt_phone);
        tvNumber = view.findViewById(R.id.tv_number);
    }

    private void initData() {
        btnBack.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        edtTxtFeedback.addTextChangedListener(editTextWatcher);
        feedBack = new Feedback(context);
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The dialog cannot be cancelled by the user, so it closes only when the handler receives
        // a fail or completed message.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.hst_sending));

        // Created with the no-argument Handler constructor, so it binds to the looper of the
        // constructing thread, and messages sent from the worker run there.
        hanlder = new UIHanlder();

        feedbackSuccessDialog = new Dialog(context, R.style.inputRoomPasswordDialog);
        feedbackSuccessDialog.setContentView(R.layout.dialog_feedback_success);
        btnFeedbackOK = feedbackSuccessDialog.findViewById(R.id.btn_ok);
        btnFeedbackOK.setOnClickListener(this);

        feedbackFailDialog = new Dialog(context, R.style.inputRoomPasswordDialog);
        feedbackFailDialog.setContentView(R.layout.dialog_feedback_fail);

        btnTryoutFeedback = feedbackFailDialog.findViewById(R.id.btn_tryout);
        btnCancel = feedbackFailDialog.findViewById(R.id.btn_cancel);
        btnTryoutFeedback.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        noNetDialog = new NoNetDialog(context, R.style.inputRoomPasswordDialog);
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_back) {
            if (feedbackListener != null) {
                feedbackListener.onBack();
            }
        } else if (viewId == R.id.btn_send) {
            UmsAgent.onEvent(context, "feedback_send");
            startSendFeedback();
        } else if (viewId == R.id.btn_ok) {
            if (isActivityActive()) {
                feedbackSuccessDialog.dismiss();
            }
            if (feedbackListener != null) {
                feedbackListener.onBack();
            }

        } else if (viewId == R.id.btn_cancel) {
            if (isActivityActive()) {
                feedbackFailDialog.dismiss();
            }
        } else if (viewId == R.id.btn_tryout) {
            // Retry closes the failure dialog and sends again, and it still passes through the 500
            // ms debounce.
            if (isActivityActive()) {
                feedbackFailDialog.dismiss();
            }
            startSendFeedback();
        }
    }

    public void setIsInMeeting(boolean isInMeeting) {
        this.isInMeeting = isInMeeting;
    }

    /**
     * Clearing the text fires afterTextChanged, which resets the counter to "0/400" and updates
     * the send button.
     */
    public void clearEditContent() {
        if (edtTxtFeedback == null || edtTxtPhoneNumber == null) {
            return;
        }
        edtTxtFeedback.getText().clear();
        edtTxtPhoneNumber.getText().clear();
        edtTxtFeedback.requestFocus();
    }

    /**
     * Resolves the Activity behind the context, and is used to skip dialog work once that activity
     * is no longer active.
     */
    private boolean isActivityActive() {
        return UiHelper.isActivityActive(UiHelper.scanForActivity(context));
    }

    private void startSendFeedback() {
        // Calls within 500 ms of the last accepted send are ignored. For example, a send at t=1000
        // and a second tap at t=1300 give 300 <= 500, so the second tap returns here without
        // updating the timestamp.
        if (System.currentTimeMillis() - lastClickSendTimeMillis <= 500) {
            return;
        }
        lastClickSendTimeMillis = System.currentTimeMillis();
        InputUtils.hideSoftInput(context, btnSend);
        // With no network, only the no-network dialog is shown, and no progress dialog or worker
        // task is started.
        if (!NetUtils.isNetworkAvailable()) {
            noNetDialog.show();
            return;
        }

        progressDialog.show();
        // deEmoji returns null for empty input and "" when every character is dropped, and the
        // worker treats both as empty content.
        final String content = deEmoji(edtTxtFeedback.getText().toString());
        final String txt = edtTxtPhoneNumber.getText().toString();
        // An empty phone field stays "" instead of the null that deEmoji would return.
        final String cleanPhone = TextUtils.isEmpty(txt) ? "" : deEmoji(txt);
        ThreadPoolManager.getInstance().execute(() -> {
            // Empty content ends the task with a failure message, which closes the progress dialog
            // shown above.
            if (TextUtils.isEmpty(content)) {
                hanlder.sendEmptyMessage(Feedback.HANLDER_MSG_FAIL);
                return;
            }

            try {
                feedBack.createFeedbackXML(content, cleanPhone, "User Feedback",
                        isInMeeting ? UserManager.getInstance().getLocalUser() : null);
                feedBack.zipLogFile();
                feedBack.uploadFTP(hanlder);
            } catch (Throwable e) {
                Logger.error(TAG, e);
                hanlder.sendEmptyMessage(Feedback.HANLDER_MSG_FAIL);
            }
        });
    }

    /**
     * Keeps each char that isNoEmoji accepts. Characters outside the Basic Multilingual Plane,
     * which includes most emoji, are stored as two surrogate chars in 0xD800–0xDFFF, and both
     * halves fail the test and are dropped.
     */
    private String deEmoji(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (isNoEmoji(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of Back is handled, and it is consumed even when no listener is
        // set.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (feedbackListener != null) {
                feedbackListener.onBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Accepts NUL, tab, LF, CR, 0x20–0xD7FF and 0xE000–0xFFFD. Other control characters, surrogate
     * halves, and 0xFFFE–0xFFFF are rejected.
     */
    private boolean isNoEmoji(char content) {
        return content == 0x0 || content == 0x9 || content == 0xA || content == 0xD ||
                (content >= 0x20 && content <= 0xD7FF) || (content >= 0xE000 && content <= 0xFFFD) ||
                (content >= 0x10000 && content <= 0x10FFFF);
    }

    private TextWatcher editTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The counter shows the length over a fixed 400, so 12 typed chars display as
            // "12/400".
            int contentLen = edtTxtFeedback.length();
            String lenStr = contentLen + "/400";
            tvNumber.setText(lenStr);
            // Sending is disabled whenever StringUtils.isEmptyChat returns true for the feedback
            // text.
            if (StringUtils.isEmptyChat(s.toString())) {
                btnSend.setEnabled(false);
            } else{
                btnSend.setEnabled(true);
            }
        }

    };


    /**
     * Turns the Feedback message codes into dialog changes on the handler's thread.
     */
    private class UIHanlder extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Messages that arrive after the activity has ended are dropped, so no dialog is shown
            // on a dead window.
            if (!isActivityActive()) {
                return;
            }
            if (msg.what == Feedback.HANLDER_MSG_FAIL) {
                progressDialog.dismiss();
                feedbackFailDialog.show();
            } else if (msg.what == Feedback.HANLDER_MSG_TRANSFERRED) {
                // arg1 is used as the progress value, and it is applied only while the progress
                // dialog is visible.
                if (progressDialog.isShowing()) {
                    progressDialog.setProgress(msg.arg1);
                }
            } else if (msg.what == Feedback.HANLDER_MSG_COMPLETED) {
                progressDialog.dismiss();
                feedbackSuccessDialog.show();
            } else if (msg.what == Feedback.HANLDER_MSG_START) {
                progressDialog.setMessage(context.getString(R.string.hst_startUpload));
            }
        }
    }

    public interface FeedbackListener {
        void onBack();
    }

}
