/*
 * Plays one stream URL on a TextureView and reports its state. onCreate reads the extras and
 * builds the LiveControl with this activity as its callback; onResume shows the spinner and starts
 * the stream; onStop stops it. Player events reach onMessageCallback and are posted to MyHandler.
 * There, success hides the spinner, while failure or exception hides it, shows the error code and
 * closes the screen; other codes are ignored. Subclasses change layout() and may replace mUrl in
 * their own onCreate, which runs before onResume reads it.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.TextureView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.utils.LiveCallBack;
import com.garrenex.zhxl.videoplay.utils.LiveControl;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Plays a camera's recording: the playback URL the server gave for the time range ("url",
 * "startTime"/"endTime" in ms, "name" of the camera) on a TextureView through the player. A
 * stream that fails to open is reported with the player's error code and the screen closes.
 * RtspPlayerActivity is this player on another layout and URL.
 */
public class PlaybackActivity extends AppCompatActivity implements LiveCallBack {
    @BindDimen(R.dimen.dimen_10dp)
    int mImageSpacing;

    private TextureView mSv;
    private ProgressBar mPbLoading;
    private LiveControl mLiveControl;
    /**
     * Package-visible so a subclass can replace it after super.onCreate. It is read on every
     * onResume, so the stream restarts from the same URL when the screen comes back.
     */
    String mUrl;
    private final Handler mMessageHandler = new MyHandler();

    /**
     * Called from onCreate before any view lookup. A subclass layout must contain sv, pb_loading,
     * tv_name and back for the lookups here to find views.
     */
    int layout() {
        return R.layout.activity_playback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        ButterKnife.bind(this);
        mSv = findViewById(R.id.sv);
        mPbLoading = findViewById(R.id.pb_loading);
        mUrl = getIntent().getStringExtra("url");
        // Times are epoch milliseconds; a missing extra defaults to 0, the epoch itself.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        ((TextView) findViewById(R.id.tv_name)).setText(getIntent().getStringExtra("name") + "  "
                + f.format(new Date(getIntent().getLongExtra("startTime", 0))) + " - "
                + f.format(new Date(getIntent().getLongExtra("endTime", 0))));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLiveControl = new LiveControl();
        mLiveControl.setLiveCallBack(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPbLoading.setVisibility(View.VISIBLE);
        mLiveControl.setLiveParams(mUrl);
        mLiveControl.startLive(mSv);
    }

    @Override
    protected void onStop() {
        mLiveControl.stop();
        mPbLoading.setVisibility(View.GONE);
        super.onStop();
    }

    /**
     * The two codes are copied into a Message so that views are touched only in MyHandler, on the
     * thread whose looper the handler was created on.
     */
    @Override
    public void onMessageCallback(int arg1, int arg2) {
        Message message = Message.obtain();
        message.arg1 = arg1;
        message.arg2 = arg2;
        mMessageHandler.sendMessage(message);
    }

    @SuppressLint("HandlerLeak")
    private final class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == LiveControl.SUCCESS) {
                mPbLoading.setVisibility(View.GONE);
            } else if (msg.arg1 == LiveControl.FAILED || msg.arg1 == LiveControl.EXCEPTION) {
                mPbLoading.setVisibility(View.GONE);
                // arg2 is shown in hexadecimal; for example, 255 appears as ff.
                Toast.makeText(PlaybackActivity.this, MessageFormat.format("播放器发生异常，错误码：{0}", Integer.toHexString(msg.arg2)), Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
}
