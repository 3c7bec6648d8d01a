/*
 * Shows a full-screen call screen that cannot be cancelled, can ring and vibrate while it waits,
 * and closes itself after one minute with a no-answer toast. Callers set it up through the chained
 * setters, then call buildToShow. buildToShow fills the name views, starts the 60-second timer and
 * shows the dialog, and show starts the looping ring and vibration when their flags are set.
 * dismiss undoes all of this: it frees the media player, cancels the timer and the vibration, and
 * 100 ms later posts a BaseDto event that pairs with the one posted after showing. The close
 * button runs the HangUpCallBack before dismissing.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.manager.util.ScreenUtils;
import com.drabefen.nativeapi.adaptor.CallUserInfo;

import org.greenrobot.eventbus.EventBus;

public class PhoneCallDialog extends FullScreenWithStatusBarDialog {

    TextView tvAudioCallName;
    TextView tvAudioOutTip;
    TextView tvMeetingGroupAllName;
    TextView ibCallAudioClose;

    /**
     * Picks the name view that buildToShow reveals: true shows the group name view, false shows
     * the caller name plus the tip line.
     */
    private boolean isManyCall;
    private MediaPlayer mediaPlayer;

    /**
     * The same flag controls both starting the ring in show and releasing the player in dismiss,
     * so it should not change while the dialog is visible.
     */
    private boolean isNeedRing;
    private Vibrator vibrator;

    private Boolean openVibrator = false;

    CallUserInfo callUserInfo;

    private String callName;

    private HangUpCallBack hangUpCallBack;


    /**
     * Ticks once a second for 60 seconds, but only the finish matters. buildToShow starts it and
     * dismiss cancels it, so a hang-up inside the minute stops it before onFinish runs.
     */
    CountDownTimer countDownTimer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // 弹出 您拨打的用户暂时无人接听，请稍候再打。

            ToastUtils.shortToast(R.string.hst_user_no_accept_phone);
            // This goes through the overridden dismiss, so a timeout releases the ring, the
            // vibration and the timer exactly as a manual hang-up does.
            dismiss();
        }
    };


    public PhoneCallDialog(Context context) {
        // The orientation is read once, here, and handed to the base dialog.
        super(context, ScreenUtils.isPortrait(context));
        setContentView(R.layout.dialog_call_phone);
        initViews();
        initValues();
        initListener();
    }

    @Override
    protected void initViews() {
        tvAudioCallName = findViewById(R.id.tv_audio_call_name);
        tvAudioOutTip = findViewById(R.id.tv_audio_out_tip);
        tvMeetingGroupAllName = findViewById(R.id.tv_meeting_group_all_name);
        ibCallAudioClose = findViewById(R.id.ib_call_audio_close);
    }

    @Override
    protected void initValues() {
        // The back key cannot close the call screen. Only the close button or the timer ends it.
        setCancelable(false);

    }


    /**
     * Any earlier player is reset and released first, so repeated calls never leave an old loop
     * playing. The new player loops the raw ring resource until dismiss stops it.
     */
    private void startRingPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
        }

        mediaPlayer = MediaPlayer.create(context, R.raw.ring);

        mediaPlayer.setLooping(true);
        mediaPlayer.start();
    }

    @Override
    protected void initListener() {
        // If no callback was set, tapping does nothing and the screen stays up until the timer
        // closes it.
        ibCallAudioClose.setOnClickListener(view -> {
            if (hangUpCallBack != null) {
                hangUpCallBack.hangUp();
                dismiss();
            }
        });
    }


    public PhoneCallDialog buildToShow() {
        // All three views are hidden first, so only the set that isManyCall picks below ends up
        // visible.
        tvAudioOutTip.setVisibility(View.GONE);
        tvMeetingGroupAllName.setVisibility(View.GONE);
        tvAudioCallName.setVisibility(View.GONE);

        if (isManyCall) {
            tvMeetingGroupAllName.setVisibility(View.VISIBLE);
            tvMeetingGroupAllName.setText(callName);
        } else {
            tvAudioCallName.setVisibility(View.VISIBLE);
            tvAudioCallName.setText(callName);
            tvAudioOutTip.setVisibility(View.VISIBLE);
        }

        // This only resumes a player left from an earlier show. show, called below, resets and
        // recreates the player anyway when ringing is needed.
        if (isNeedRing && null != mediaPlayer) {
            mediaPlayer.start();
        }

        // The timer starts before show, so the 60 seconds cover the whole time the screen is
        // visible.
        countDownTimer.start();
        show();
        // Posts event code 117 on the main thread 100 ms after showing. dismiss posts code 118 the
        // same way.
        new Handler(Looper.getMainLooper()).postDelayed(() -> EventBus.getDefault().post(new BaseDto(117)), 100);
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // 关闭声音
        if (isNeedRing && null != mediaPlayer) {
            mediaPlayer.stop();

            mediaPlayer.reset();
            mediaPlayer.release();
            // Clearing the field tells startRingPlay and buildToShow that no player is held.
            mediaPlayer = null;
        }

        countDownTimer.cancel();
        // vibrator is only assigned when show ran with openVibrator set, so it may still be null
        // here.
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.cancel();
        }

        new Handler(Looper.getMainLooper()).postDelayed(() -> EventBus.getDefault().post(new BaseDto(118)), 100);
    }

    public PhoneCallDialog isManyCall(boolean manyCall) {
        isManyCall = manyCall;
        return this;
    }

    public PhoneCallDialog setCallUserInfo(CallUserInfo callUserInfo) {
        this.callUserInfo = callUserInfo;
        return this;
    }

    public PhoneCallDialog setOpenVibrator(Boolean openVibrator) {
        this.openVibrator = openVibrator;
        return this;
    }

    public PhoneCallDialog setCallName(String callName) {
        this.callName = callName;
        return this;
    }

    public PhoneCallDialog setNeedRing(boolean needRing) {
        isNeedRing = needRing;
        return this;
    }

    @Override
    public void show() {
        super.show();
        if (isNeedRing) {
            startRingPlay();
        }

        if (openVibrator) {
            vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator.hasVibrator()) {
                // Any vibration already running is stopped before the pattern starts.
                vibrator.cancel();
                // Android reads the pattern as alternating off and on times, starting with off.
                // That gives an 800 ms pause, then a 200 ms buzz, three times over. Repeat index 0
                // loops the whole 3000 ms until dismiss cancels it.
                long[] pattern = {800, 200, 800, 200, 800, 200};
                vibrator.vibrate(pattern, 0);
            }
        }
    }

    public PhoneCallDialog setCallback(HangUpCallBack hangUpCallBack) {
        this.hangUpCallBack = hangUpCallBack;
        return this;
    }

    /**
     * Implemented by the caller to end the call. The close button invokes it before dismissing.
     */
    public interface HangUpCallBack {
        void hangUp();
    }

}
