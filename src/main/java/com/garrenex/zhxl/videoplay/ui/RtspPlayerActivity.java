/*
 * Reuses PlaybackActivity's player on a full-screen layout. After the parent's onCreate, it swaps
 * in the live URL, the camera code and the plain name, then wires the favourite star and four
 * direction arrows. Each arrow sends one control request on press and another on release, and a
 * non-200 reply shows the server's exception text. The star hands the code, name and user id to
 * the folder chooser in "collect" mode.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.utils.DialogListItem;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.ServerAddress;

import java.util.HashMap;
import java.util.Map;

/**
 * Full-screen live view of one camera (from VideoPlayFragment.switchFullScreen): plays "extra_url",
 * shows "name" and whether it is a favourite ("collect"); a user who may control the camera
 * ("isCanPlay") gets the pan/tilt arrows, which send CONTROL_CAMERA while pressed (action 0) and on
 * release (action 1). The star opens the folder choice to keep the camera as a favourite. The
 * player is PlaybackActivity's.
 */
public class RtspPlayerActivity extends PlaybackActivity {
    /**
     * Camera code from the "code" extra, sent with every control request and passed on to the
     * folder chooser.
     */
    private String mCode;

    @Override
    int layout() {
        return R.layout.activity_rtsp_player;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set here: after the parent has read "url", and before onResume starts the stream
        // with mUrl.
        mUrl = getIntent().getStringExtra("extra_url");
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
        boolean canControl = getIntent().getBooleanExtra("isCanPlay", false);
        // The arrows are still bound below; hiding their row is what keeps a user without control
        // rights from pressing them.
        findViewById(R.id.ll_direction).setVisibility(canControl ? View.VISIBLE : View.GONE);
        bindDirection(R.id.iv_up, "UP");
        bindDirection(R.id.iv_down, "DOWN");
        bindDirection(R.id.iv_left, "LEFT");
        bindDirection(R.id.iv_right, "RIGHT");
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindDirection(int id, final String command) {
        findViewById(id).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Press sends action "0", and release or cancel sends "1". Cancel is handled so
                // that a gesture taken over by a parent view still sends the release request.
                // Returning true claims ACTION_DOWN, which is what makes the later UP or CANCEL
                // reach this listener.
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
        // Every request carries the same fixed speed; only the command and action vary between
        // calls.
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
}
