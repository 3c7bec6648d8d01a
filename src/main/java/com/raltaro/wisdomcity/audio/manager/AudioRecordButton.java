/*
 * Records a voice note while the button is held. Touch-down creates a MediaRecorder writing AAC in
 * an MPEG-4 container to a new UUID-named file. Moves mark the press as cancelling when the finger
 * leaves the sides or rises above the top. Up or cancel stops the recording and either hands the
 * seconds and path to the listener or deletes the file. A non-null recorder is what marks a
 * recording in progress, so move and up events are ignored when none started.
 */
package com.raltaro.wisdomcity.audio.manager;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.raltaro.wisdomcity.utils.Tips;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 * Hold-to-talk button: pressing starts recording a voice note (under external storage
 * {@link Constant.FilePath#RECORD_PATH}), releasing ends it and hands seconds and file to the
 * listener; sliding up out of the button cancels; nothing records until permission was given.
 */
public class AudioRecordButton extends AppCompatButton {
    /**
     * Measured in pixels above the button's top edge.
     */
    private static final int CANCEL_DISTANCE = 50;
    private boolean hasRecordPromission;
    private AudioFinishRecorderListener listener;
    private MediaRecorder recorder;
    private File file;
    private long startedAt;
    private boolean canceling;

    public interface AudioFinishRecorderListener {
        void onFinish(float seconds, String filePath);
    }

    public AudioRecordButton(Context context) {
        this(context, null);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public void setHasRecordPromission(boolean hasRecordPromission) {
        this.hasRecordPromission = hasRecordPromission;
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!hasRecordPromission) {
                    Tips.show("请授权,否则无法录音");
                    // The down event is still consumed, so later moves and the up event come here
                    // too and are ignored because recorder stays null.
                    return true;
                }
                start();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (recorder != null) {
                    // The press cancels when the finger is more than 50 px above the top or past
                    // either side, and sliding below the button does not cancel. For example, y =
                    // -60 cancels while y = -30 does not.
                    canceling = event.getY() < -CANCEL_DISTANCE || event.getX() < 0 || event.getX() > getWidth();
                    setText(canceling ? "松开手指，取消发送" : "松开 结束");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (recorder != null) {
                    // ACTION_CANCEL always discards, and ACTION_UP keeps the note unless the
                    // finger ended in the cancel zone.
                    finish(event.getAction() == MotionEvent.ACTION_UP && !canceling);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void start() {
        File dir = new File(Environment.getExternalStorageDirectory(), Constant.FilePath.RECORD_PATH);
        // Creates the record folder if it is missing.
        dir.mkdirs();
        file = new File(dir, UUID.randomUUID().toString() + ".mp3");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // The recorder is released and nulled, so the following events treat the button as
            // idle.
            recorder.release();
            recorder = null;
            Tips.show("录音失败");
            return;
        }
        // The clock starts only after start() succeeds, so the measured length excludes setup.
        startedAt = SystemClock.elapsedRealtime();
        canceling = false;
        setText("松开 结束");
    }

    private void finish(boolean keep) {
        // Measured before stop(); for example, 2350 ms of holding gives 2.35 seconds.
        float seconds = (SystemClock.elapsedRealtime() - startedAt) / 1000f;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // MediaRecorder.stop throws when no valid data was recorded, such as after a very
            // short press, so that file is discarded.
            keep = false;
        }
        recorder.release();
        recorder = null;
        setText("按住 说话");
        if (keep && listener != null) {
            listener.onFinish(seconds, file.getAbsolutePath());
        } else {
            // Cancelled, failed or listener-less recordings leave no file behind.
            file.delete();
        }
    }
}
