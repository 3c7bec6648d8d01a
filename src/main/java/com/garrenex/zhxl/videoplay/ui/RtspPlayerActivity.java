package com.garrenex.zhxl.videoplay.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.utils.DialogListItem;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.LiveCallBack;
import com.garrenex.zhxl.videoplay.utils.LiveControl;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.ServerAddress;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Full-screen live view of one camera (from VideoPlayFragment.switchFullScreen): plays "extra_url",
 * shows "name" and whether it is a favourite ("collect"); a user who may control the camera
 * ("isCanPlay") gets the pan/tilt arrows, which send CONTROL_CAMERA while pressed (action 0) and on
 * release (action 1). The star opens the folder choice to keep the camera as a favourite.
 */
public class RtspPlayerActivity extends AppCompatActivity implements LiveCallBack {
    private TextureView mSv;
    private ProgressBar mPbLoading;
    private LiveControl mLiveControl;
    private String mCode;
    private final Handler mMessageHandler = new MyHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rtsp_player);
        mSv = findViewById(R.id.sv);
        mPbLoading = findViewById(R.id.pb_loading);
        mCode = getIntent().getStringExtra("code");
        ((TextView) findViewById(R.id.tv_name)).setText(getIntent().getStringExtra("name") + "");
        ImageView collect = findViewById(R.id.iv_collect);
        collect.setImageResource(getIntent().getBooleanExtra("collect", false) ? R.drawable.ic_collected1 : R.drawable.ic_collection1);
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RtspPlayerActivity.this, VideoCollectionPathActiviy.class);
                intent.putExtra("code", mCode);
                intent.putExtra("name", getIntent().getStringExtra("name"));
                intent.putExtra("type", "collect");
                intent.putExtra("userId", getIntent().getStringExtra("userId"));
                startActivity(intent);
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        boolean canControl = getIntent().getBooleanExtra("isCanPlay", false);
        findViewById(R.id.ll_direction).setVisibility(canControl ? View.VISIBLE : View.GONE);
        bindDirection(R.id.iv_up, "UP");
        bindDirection(R.id.iv_down, "DOWN");
        bindDirection(R.id.iv_left, "LEFT");
        bindDirection(R.id.iv_right, "RIGHT");
        mLiveControl = new LiveControl();
        mLiveControl.setLiveCallBack(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindDirection(int id, final String command) {
        findViewById(id).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    controlCamera(command, "0");
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    controlCamera(command, "1");
                }
                return true;
            }
        });
    }

    private void controlCamera(String command, String action) {
        Map<String, String> params = new HashMap<>();
        params.put("code", mCode);
        params.put("action", action);
        params.put("command", command);
        params.put("speed", "30");
        HttpUtil.post(this, ServerAddress.CONTROL_CAMERA, params, new ResultCallback<DialogListItem>() {
            @Override
            public void onDataReceived(DialogListItem data) {
                if (data.getStatus() != 200) {
                    Toast.makeText(RtspPlayerActivity.this, "" + data.getException(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPbLoading.setVisibility(View.VISIBLE);
        mLiveControl.setLiveParams(getIntent().getStringExtra("extra_url"));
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
                Toast.makeText(RtspPlayerActivity.this, MessageFormat.format("播放器发生异常，错误码：{0}", Integer.toHexString(msg.arg2)), Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
}
