/*
 * Full-screen outgoing-call dialog that shows who is being called, plays a looping ring and gives
 * up after a timeout. A caller builds it with a name or a contact presenter, passes the callees
 * through setCallParam, then calls show. show switches to the audio layout, sets the shared
 * "is_call_busy" flag, starts the ring and arms the timer. Closing goes through the overridden
 * dismiss, which stops the ring, cancels the timer and clears the flag. A hang-up is reported to
 * the presenter or, when none was given, as an EventBus event.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseDialog;
import com.drabefen.fastmeetingcloud.contract.IContactContract;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.log.Logger;
import com.drabefen.manager.beans.CompanyUserInfo;
import com.drabefen.manager.util.ShareUtil;
import com.wbtech.ums.UmsAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CallOutDialog extends BaseDialog implements View.OnClickListener {

    private static final String TAG = "CallOutDialog";
    LinearLayout videoShowLinearLayout;
    TextView callNameTextView;
    TextView callTipTextView;
    TextView groupCallNameTextView;
    TextView callOutCloseTextView;
    TextView callOutToAduioTextView;
    RelativeLayout videoCallRelativeLayout;
    TextView audioCallNameTextView;
    TextView audiocallOutCloseTextView;
    TextView audioOutTipTextView;
    TextView audioGroupNameTextView;
    RelativeLayout audioCallLinearLayout;
    TextView meetingGroupNameTextView;
    /**
     * Set by setCallParam: true when the list is null or empty, false otherwise.
     */
    private boolean isCallOne;
    private IContactContract.IContactPresent contactPresent;
    /**
     * Callees of this call. show and the close click both call size() on it, so setCallParam is
     * expected to supply a non-null list before either runs.
     */
    private List<CompanyUserInfo> roomUserInfoList;

    private MediaPlayer mediaPlayer;

    private String userName;

    /**
     * Ends an unanswered call: 65000 ms after show starts it, onFinish shows the timeout toast and
     * dismisses. The 1000 ms ticks do nothing, and dismiss cancels the timer so a call hung up
     * earlier does not toast later.
     */
    CountDownTimer countDownTimer = new CountDownTimer(65000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            ToastUtils.shortToast(R.string.hst_quick_call_timeout);
            dismiss();
        }
    };

    /**
     * Name-only variant: no presenter is kept, so onClick reports a hang-up through EventBus
     * instead.
     */
    public CallOutDialog(Activity activity, String mUserName) {
        super(activity, R.style.dialog_call_style);
        this.userName = mUserName;
        setContentView(R.layout.dialog_call_out);
        initViews();
        initValues();
        initListener();
    }

    /**
     * Presenter variant: the shown name comes from the presenter, and onClick hands the hang-up to
     * it. The views must exist before initValues writes the name, hence the order of the four
     * calls.
     */
    public CallOutDialog(Activity activity, IContactContract.IContactPresent present) {
        super(activity, R.style.dialog_call_style);
        this.userName = present.getUserName();
        this.contactPresent = present;
        setContentView(R.layout.dialog_call_out);
        initViews();
        initValues();
        initListener();
    }

    @Override
    protected void initViews() {

        videoShowLinearLayout = findViewById(R.id.ll_video_show);
        callNameTextView = findViewById(R.id.tv_call_name);
        callTipTextView = findViewById(R.id.tv_call_tip);
        groupCallNameTextView = findViewById(R.id.tv_group_all_name);
        callOutCloseTextView = findViewById(R.id.ib_call_out_close);
        callOutToAduioTextView = findViewById(R.id.ib_call_out_to_audio);
        videoCallRelativeLayout = findViewById(R.id.rl_video_call);
        audioCallNameTextView = findViewById(R.id.tv_audio_call_name);
        audiocallOutCloseTextView = findViewById(R.id.ib_call_audio_close);
        audioOutTipTextView = findViewById(R.id.tv_audio_out_tip);
        audioCallLinearLayout = findViewById(R.id.ll_audio_show);
        audioGroupNameTextView = findViewById(R.id.tv_audio_group_all_name);
        meetingGroupNameTextView = findViewById(R.id.tv_meeting_group_all_name);

    }

    @Override
    protected void initValues() {
        callNameTextView.setText(userName);
        audioCallNameTextView.setText(userName);
    }

    @Override
    protected void initListener() {

        callOutCloseTextView.setOnClickListener(this);
        callOutToAduioTextView.setOnClickListener(this);
        audiocallOutCloseTextView.setOnClickListener(this);
    }

    public void setCallParam(List<CompanyUserInfo> users) {

        this.roomUserInfoList = users;
        if (users != null && !users.isEmpty()) {
            isCallOne = false;
        } else {
            isCallOne = true;
        }
    }

    /**
     * Joins display names with a full-width comma and none after the last one: for A, B, C it
     * returns "A，B，C", and an empty list gives an empty string.
     */
    private String getGroupAllName() {
        StringBuffer name = new StringBuffer();
        for (int i = 0; i < roomUserInfoList.size(); i++) {
            name.append(roomUserInfoList.get(i).getDisplayName());
            if (i != roomUserInfoList.size() - 1) {
                name.append("，");
            }
        }
        return name.toString();
    }

    /**
     * Writes the name into both the video and the audio name view, so either layout shows it.
     */
    public void setCallName(String mUserName) {
        this.userName = mUserName;
        callNameTextView.setText(mUserName);
        audioCallNameTextView.setText(mUserName);
    }

    @Override
    public void onClick(View v) {

        // Only the two close buttons act here; a click with any other id has no effect.
        if (v.getId() == R.id.ib_call_audio_close ||
                v.getId() == R.id.ib_call_out_close) {

            // Exactly one callee logs the one-to-one hang-up statistic, and any other size logs
            // the group one.
            if (roomUserInfoList.size() == 1) {
                UmsAgent.onEvent(HstApplication.getContext(), "contact_ending");
            } else {
                UmsAgent.onEvent(HstApplication.getContext(), "contact_group_call_myending");
            }
            if (this.contactPresent != null) {
                // The list is cast to ArrayList for onHangUp, so it has to be an ArrayList
                // instance or the cast throws ClassCastException.
                this.contactPresent.onHangUp((ArrayList<CompanyUserInfo>) this.roomUserInfoList);
            } else {
                EventBus.getDefault().post(new BaseDto(232));
            }
            dismiss();
        }
    }

    /**
     * Picks the audio layout by callee count: exactly one shows that person's name, and any other
     * count shows the joined group names.
     */
    private void dealAudioView() {

        audioOutTipTextView.setVisibility(View.VISIBLE);
        if (roomUserInfoList.size() == 1) {
            dealOneAudioCallView();
        } else {
            dealAudioCallView();
        }
    }

    private void dealOneAudioCallView() {
        audioOutTipTextView.setVisibility(View.VISIBLE);
        audioCallNameTextView.setVisibility(View.VISIBLE);
        audioCallNameTextView.setText(roomUserInfoList.get(0).getDisplayName());
        videoCallRelativeLayout.setVisibility(View.GONE);
        audioCallLinearLayout.setVisibility(View.VISIBLE);
        audioGroupNameTextView.setVisibility(View.GONE);
    }

    /**
     * The joined names go into both the group name view and the meeting group name view, and the
     * name view gets the group icon above its text.
     */
    private void dealAudioCallView() {

        audioGroupNameTextView.setVisibility(View.VISIBLE);
        meetingGroupNameTextView.setText(getGroupAllName());
        audioCallLinearLayout.setVisibility(View.VISIBLE);
        audioGroupNameTextView.setText(getGroupAllName());
        Drawable nav_up = context.getResources().getDrawable(R.drawable.hst_call_group_user);
        setTextViewState(nav_up, audioCallNameTextView);
        videoCallRelativeLayout.setVisibility(View.GONE);
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so they are set to its minimum
     * size first; without that the icon would not show.
     */
    private void setTextViewState(Drawable drawable, TextView view) {
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Video layouts: these swap the audio block for the video block and hide or show the group
     * name line.
     */
    private void dealOneVideoCallView() {
        videoCallRelativeLayout.setVisibility(View.VISIBLE);
        audioCallLinearLayout.setVisibility(View.GONE);
        groupCallNameTextView.setVisibility(View.GONE);
    }

    private void dealVideoCallView() {

        audioCallLinearLayout.setVisibility(View.GONE);
        videoCallRelativeLayout.setVisibility(View.VISIBLE);
        callOutCloseTextView.setVisibility(View.VISIBLE);
        groupCallNameTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Each completion restarts the same player, so the ring loops until stopRingPlay releases it.
     */
    private void startRingPlay() {

        mediaPlayer = MediaPlayer.create(context, R.raw.ring);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(mp -> mediaPlayer.start());
    }

    private void stopRingPlay() {

        Logger.error(TAG, "mediaPlayer is NULL ?" + (null == mediaPlayer));
        // Releasing and nulling the player makes a second call a no-op, so dismiss may safely run
        // more than once.
        if (null != mediaPlayer) {
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void show() {

        super.show();
        // Back presses do not end the call; only the close buttons or the timeout do.
        setCancelable(false);
        // Marks a call as in progress for the dialog's lifetime; dismiss resets the flag to false.
        ShareUtil.setShare(getContext(), "is_call_busy", true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
        // The layout is chosen, then ring and timer start together, so the 65-second timeout
        // counts from when ringing begins.
        dealAudioView();
        startRingPlay();
        countDownTimer.start();
    }

    @Override
    public void dismiss() {

        // Ring and timer stop before the flag is cleared and the window closes. Cancelling the
        // timer keeps onFinish from toasting and dismissing again after a hang-up.
        stopRingPlay();
        countDownTimer.cancel();
        ShareUtil.setShare(getContext(), "is_call_busy", false);
        super.dismiss();
    }
}
