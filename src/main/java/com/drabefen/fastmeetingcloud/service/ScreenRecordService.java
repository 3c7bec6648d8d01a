/*
 * Records the screen and microphone to a file by mirroring the display into a MediaRecorder's
 * input surface through a MediaProjection. onStartCommand reads the projection grant and an
 * optional capture size from the starting intent. If no size is given, it measures the real
 * display and scales it down to fit a 1920x1080 or 1280x720 bound. It then builds the projection,
 * the recorder and the virtual display in that order and starts recording. The virtual display
 * uses both the projection and the prepared recorder's surface, so it must come last. onDestroy
 * tears everything down in the reverse order.
 */
package com.drabefen.fastmeetingcloud.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.drabefen.manager.util.FileUtils;

import java.io.File;

public class ScreenRecordService extends Service {

    /**
     * Selects the 1920x1080 bound in adjustDisplayMetrics; any value other than SHARPNESS_HD is
     * treated the same way.
     */
    public static final int SHARPNESS_FHD = 0;
    public static final int SHARPNESS_HD = 1;

    private int resultCode;
    private Intent resultData = null;
    private int screenDensity;
    private int displayWidth;
    private int displayHeight;

    /**
     * Nothing in this class changes it, so the FHD bound is the one applied.
     */
    private int sharpness = SHARPNESS_FHD;

    private MediaProjection mediaProjection = null;
    private MediaRecorder mediaRecorder = null;
    private VirtualDisplay virtualDisplay = null;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // These two values are later handed unchanged to
            // MediaProjectionManager.getMediaProjection in createMediaProjection.
            resultCode = intent.getIntExtra("resultCode", -1);
            resultData = intent.getParcelableExtra("resultData");
            displayWidth = intent.getIntExtra("screenWidth", 0);
            displayHeight = intent.getIntExtra("screenHeight", 0);
            screenDensity = intent.getIntExtra("screenDensity", 0);


            // Only a zero width or height triggers this, and then any density passed in is
            // overwritten by the measured one as well.
            if (displayWidth == 0 || displayHeight == 0) { // 未传入分辨率时按屏幕实际尺寸计算
                adjustDisplayMetrics(getApplicationContext());
            }

            // The order is required: createVirtualDisplay dereferences both mediaProjection and
            // mediaRecorder. Any exception stops the chain here, and whatever fields were already
            // set are left for onDestroy to release.
            mediaProjection = createMediaProjection();
            mediaRecorder = createMediaRecorder();
            virtualDisplay = createVirtualDisplay();
            mediaRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With START_NOT_STICKY the system does not recreate the service with an empty intent
        // after killing it.
        return START_NOT_STICKY;
    }

    /**
     * Reads the real display size, including system bars. It then shrinks the picture so the short
     * side fits the short bound, or else the long side fits the long bound, keeping the aspect
     * ratio with integer division.
     */
    private void adjustDisplayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Without a window manager the fields keep the zero values read from the intent.
        if (windowManager == null) {
            return;
        }
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        screenDensity = metrics.densityDpi;
        displayWidth = metrics.widthPixels;
        displayHeight = metrics.heightPixels;

        // 按照清晰度编码
        int height = 720;
        int width = 1280;
        // FHD is the default; only SHARPNESS_HD keeps the 1280x720 bound.
        if (sharpness != SHARPNESS_HD) {
            height = 1080;
            width = 1920;
        }
        // A square display falls into the portrait branch.
        if (displayWidth > displayHeight) {
            // 横屏
            if (displayHeight > height) {
                // Example: a 2560x1440 landscape screen with the FHD bound gives 2560*1080/1440 =
                // 1920 by 1080.
                displayWidth = displayWidth * height / displayHeight;
                displayHeight = height;
            } else if (displayWidth > width) {
                // Example: a 2400x1080 screen with the FHD bound is not too tall, so width becomes
                // 1920 and height becomes 1080*1920/2400 = 864.
                displayHeight = displayHeight * width / displayWidth;
                displayWidth = width;
            }
        } else {
            // 竖屏
            if (displayWidth > height) {
                // Example: a 1440x3200 portrait screen with the HD bound gives 720 by
                // 3200*720/1440 = 1600.
                displayHeight = displayHeight * height / displayWidth;
                displayWidth = height;
            } else if (displayHeight > width) {
                displayWidth = displayWidth * width / displayHeight;
                displayHeight = width;
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MediaProjection createMediaProjection() {
        // Depends on resultCode and resultData having been read from the intent first.
        return ((MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE)).
                getMediaProjection(resultCode, resultData);
    }

    private MediaRecorder createMediaRecorder() {
        String filePath = FileUtils.getNewSaveFileName();
        // MediaRecorder setters must follow its state order: sources before the output format, the
        // format before encoders, size and bitrate, and the output file before prepare.
        MediaRecorder mediaRecorder = new MediaRecorder();
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE); // 视频源
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC); // 音频源
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP); // 输出格式
        // Example: 1920x864 gives 5*1920*864 = 8,294,400 bits per second.
        mediaRecorder.setVideoEncodingBitRate(5 * displayWidth * displayHeight); // 视频比特率 码率=宽*高*5
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);      // 视频编码方式
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);      // 音频编码方式
        mediaRecorder.setVideoSize(displayWidth, displayHeight);        // 视频尺寸
        mediaRecorder.setVideoFrameRate(60);             // 视频帧频率
        try {
            // Ensures the DCIM directory exists before the output file is set.
            File save = new File(FileUtils.SD_DCIM_DIR);
            if (!save.exists()) {
                save.mkdirs();
            }
            mediaRecorder.setOutputFile(filePath);                     // 保存文件
            // A failure here is only printed, and the recorder is returned anyway. The start call
            // in onStartCommand then throws, and that exception is caught there.
            mediaRecorder.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mediaRecorder;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private VirtualDisplay createVirtualDisplay() {
        // Mirrors the display at the same size as the recorder's video size, drawing into the
        // recorder's input surface.
        return mediaProjection.createVirtualDisplay("mediaProjection",
                displayWidth, displayHeight, screenDensity, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                mediaRecorder.getSurface(), null, null);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releasing the display first detaches it from the recorder's surface before the recorder
        // is stopped.
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }

        if (mediaRecorder != null) {
            try {
                // stop throws if the recorder never started or received no valid data. The
                // exception is caught so that release below still runs.
                mediaRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }

        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
    }
}
