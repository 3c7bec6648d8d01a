/*
 * Plays a live stream whose URL comes from the intent's "extra_url" extra. Playback starts on
 * every onResume and stops in onStop and onDestroy. LiveControl reports status through
 * onMessageCallback, which forwards it through a Handler, so view changes run on that handler's
 * thread. On SUCCESS a frame is captured and playback is scheduled to stop after five minutes. On
 * FAILED the activity shows the error code and closes.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.TextureView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrenex.zhxl.videoplay.utils.LiveCallBack;
import com.garrenex.zhxl.videoplay.utils.LiveControl;
import com.garrenex.zhxl.videoplay.utils.PhotoSave;
import com.raltaro.zhps.R;

import java.text.MessageFormat;

public class RtspPlayActivity extends AppCompatActivity implements LiveCallBack {
    private final String TAG = RtspPlayerActivity.class.getSimpleName();
    /**
     * Created during field initialisation on the thread that builds the activity, so it uses that
     * thread's looper.
     */
    private Handler mMessageHandler = new MyHandler();

    @BindView(R.id.sv)
    TextureView mSv;
    @BindView(R.id.pb_loading)
    ProgressBar mPbLoading;
    protected ProgressDialog mProgDialog;

    private LiveControl mLiveControl;

    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.garrenex.zhxl.videoplay.R.layout.activity_rtsp_play);
        // Must follow setContentView, because binding looks up ids in the inflated layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mLiveControl = new LiveControl();
        mLiveControl.setLiveCallBack(this);
    }

    @OnClick(R.id.back)
    void onClick(View view) {
        int id = view.getId();
        if (id == com.garrenex.zhxl.videoplay.R.id.back) {
            finish();
        }
    }

    private void hideSystemNavigationBar() {
        // On API 19 and above the bars are hidden with immersive sticky mode, so a swipe shows
        // them only briefly before they hide again.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            View view = getWindow().getDecorView();
            view.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        hideSystemNavigationBar();
        if (Build.VERSION.SDK_INT >= 19) {
            // setSystemUiVisibility replaces rather than adds flags, so on API 19+ this fixed
            // value overrides the flags hideSystemNavigationBar just set.
            getWindow().getDecorView().setSystemUiVisibility(0x00001706);
        }
        // The spinner stays until the handler receives SUCCESS or FAILED, or until onStop hides
        // it.
        mPbLoading.setVisibility(View.VISIBLE);
        // Runs on every resume and pairs with the stop in onStop, so returning to the screen
        // restarts the stream.
        startLive();
    }

    private CountDownTimer mTimer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            finish();
        }
    };

    private void startLive() {
        mSv.setVisibility(View.VISIBLE);
        // Read again on each start; a missing extra gives null.
        mUrl = getIntent().getStringExtra("extra_url");
        mLiveControl.setLiveParams(mUrl);
        mLiveControl.startLive(mSv);
    }


    @Override
    protected void onStop() {
        mLiveControl.stop();
        mPbLoading.setVisibility(View.GONE);
        super.onStop();
    }

    @Override
    public void onMessageCallback(int arg1, int arg2) {
        sendMessageCase(arg1, arg2);
    }

    private void sendMessageCase(int arg1, int arg2) {
        if (mMessageHandler != null) {
            // Message.obtain takes a message from the system pool instead of allocating a new one.
            Message message = Message.obtain();
            message.arg1 = arg1;
            message.arg2 = arg2;
            mMessageHandler.sendMessage(message);
        }
    }

    @SuppressLint("HandlerLeak")
    private final class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                // A failure ends playback with the error value shown in hex, then closes the screen.
                case LiveControl.FAILED:
                    mPbLoading.setVisibility(View.GONE);
                    Toast.makeText(RtspPlayActivity.this, MessageFormat.format("播放器发生异常，错误码：{0}", Integer.toHexString(msg.arg2)), Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                // Once playback starts, a frame is saved to the path PhotoSave returns.
                case LiveControl.SUCCESS:
                    //截图
                    String str = PhotoSave.saveImageToGallery(RtspPlayActivity.this);
                    mLiveControl.getmPlayerHandler().capturePicture(str);
                    mPbLoading.setVisibility(View.GONE);
                    // The delay is 5 × 60 × 1000 = 300000 ms, so the stream stops and the screen
                    // closes five minutes after playback starts.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //End Live
                            mLiveControl.stop();
                            finish();
                        }

                    }, 5 * 60 * 1000);
                    break;
            }

        }
    }

    /**
     * Reuses a single dialog; if it is already showing, only its text changes.
     */
    public void showProgressDialog(String message) {
        if (mProgDialog == null) {
            mProgDialog = new ProgressDialog(this);
        }
        if (mProgDialog.isShowing()) {
            mProgDialog.setMessage(message);
        } else {
            mProgDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgDialog.setIndeterminate(false);
            mProgDialog.setMessage(message);
            mProgDialog.show();
        }
    }

    /**
     * Does nothing when no dialog was ever created or it is already hidden.
     */
    public void dissmissProgressDialog() {
        if (mProgDialog != null && mProgDialog.isShowing()) {
            mProgDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback again on destroy, in addition to the stop in onStop.
        mLiveControl.stop();
    }

}
