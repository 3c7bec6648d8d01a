/*
 * Plays one Hikvision real-time stream onto a TextureView and reports the outcome through a
 * LiveCallBack. A caller sets the URL with setLiveParams, optionally sets the callback, and then
 * calls startLive. If the view's SurfaceTexture already exists, playback starts on a new thread.
 * Otherwise the state stays LOADING, and onSurfaceTextureAvailable calls startLive again once the
 * surface appears. The player reports back through onPlayerStatus, which records the state and
 * forwards it, and stop halts playback and returns the state to IDLE.
 */
package com.garrenex.zhxl.videoplay.utils;

import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.TextureView;

import androidx.annotation.NonNull;

import com.hikvision.open.hikvideoplayer.HikVideoPlayer;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerCallback;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerFactory;

public class LiveControl implements HikVideoPlayerCallback, TextureView.SurfaceTextureListener {
    private final String TAG = getClass().getSimpleName();

    private HikVideoPlayer mPlayerHandler = HikVideoPlayerFactory.provideHikVideoPlayer();

    private String mUrl;

    private TextureView mSurfaceView;

    private LiveCallBack mLiveCallBack;

    public static final int IDLE = 0;
    public static final int LOADING = 1;
    public static final int SUCCESS = 2;
    public static final int STOPPING = 3;
    public static final int FAILED = 4;
    public static final int EXCEPTION = 5;

    /**
     * Holds one of the constants above; it is written by startLive, stop and onPlayerStatus, and
     * the start thread also calls onPlayerStatus on failure.
     */
    private int mLiveState;

    public LiveControl() {
        mPlayerHandler.setHardDecodePlay(true);

        mLiveState = IDLE;

    }

    public HikVideoPlayer getmPlayerHandler() {
        return mPlayerHandler;
    }

    public void setLiveParams(String url) {
        mUrl = url;
    }

    public void setLiveCallBack(LiveCallBack liveCallBack) {
        mLiveCallBack = liveCallBack;
    }

    public void startLive(TextureView textureView) {
        if (textureView == null) {
            Log.e(TAG, "startLive():: textureView is null");
            return;
        }

        // LOADING is set before the listener is attached, because onSurfaceTextureAvailable
        // restarts playback only in that state.
        mLiveState = LOADING;
        mSurfaceView = textureView;

        mSurfaceView.setSurfaceTextureListener(this);

        if (mSurfaceView.getSurfaceTexture()!=null){
            mPlayerHandler.setSurfaceTexture(mSurfaceView.getSurfaceTexture());

            new Thread(()->{
                // A false return is reported as FAILED with the player's last error code, through
                // the same path the player's callbacks use.
                if(!mPlayerHandler.startRealPlay(mUrl, this)){
                    onPlayerStatus(Status.FAILED,mPlayerHandler.getLastError());
                }
            }).start();
        }else {
            // playback is started again from onSurfaceTextureAvailable
            Log.e(TAG,"startLive():: SurfaceTexture is null");
        }
    }

    public int getLiveState() {
        return mLiveState;
    }

    public void stop() {
        // Calling stop twice runs stopPlay only once, because the second call finds IDLE.
        if (mLiveState == IDLE) {
            return;
        }

        mPlayerHandler.stopPlay();

        mLiveState = IDLE;
    }


    @Override
    public void onPlayerStatus(@NonNull Status status, int message) {
        // Maps each player Status to the int constant of the same name and forwards both the state
        // and the code; any other status leaves the state unchanged.
        switch (status){
            case SUCCESS:
                mLiveState = SUCCESS;
                if (mLiveCallBack!=null){
                    mLiveCallBack.onMessageCallback(SUCCESS,message);
                }
                break;
            case FAILED:
                mLiveState = FAILED;
                if (mLiveCallBack!=null){
                    mLiveCallBack.onMessageCallback(FAILED,message);
                }
                break;
            case EXCEPTION:
                mLiveState = EXCEPTION;
                if (mLiveCallBack!=null){
                    mLiveCallBack.onMessageCallback(EXCEPTION,message);
                }
                break;
                default:

                    break;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (LOADING == mLiveState){
            startLive(mSurfaceView);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

}
