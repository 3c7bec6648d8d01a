/*
 * Plays a video whose path comes from the intent extra set by startAction, starting playback as
 * soon as the page is created and hiding the play overlay. Tapping the video toggles between
 * pause, which shows the overlay, and resume, which hides it again.
 */
package com.caldedex.android.daliandong.functions.cases;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldedex.android.daliandong.functions.base.BaseTileActivity;
import com.raltaro.zhps.R;

public class VideoPlayerTileActivity extends BaseTileActivity {

    @BindView(R.id.video_view)
    VideoView mVideoView;
    @BindView(R.id.play_view)
    View mPlayView;

    private static final String KEY_PATH = "video_path";

    public static void startAction(Activity activity, String url) {
        Intent intent = new Intent(activity, VideoPlayerTileActivity.class);
        intent.putExtra(KEY_PATH, url);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return com.caldedex.android.daliandong.R.layout.activity_tile_video_player;
    }

    @Override
    protected void onPageCreate(Bundle savedInstanceState) {
        // Must come before mVideoView and mPlayView are used, since both stay null until binding
        // runs.
        ButterKnife.bind(this);
        mVideoView.setVideoPath(getIntent().getStringExtra(KEY_PATH));
        mVideoView.start();
        mPlayView.setVisibility(View.GONE);
    }

    @OnClick(2131493625)
    public void onClick(View v) {
        // Only taps on the video view itself toggle playback; any other id passed here is ignored.
        if (v.getId() == com.caldedex.android.daliandong.R.id.video_view) {
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
                mPlayView.setVisibility(View.VISIBLE);
            } else {
                mVideoView.start();
                mPlayView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected Class getViewModelClazz() {
        return null;
    }
}
