/*
 * Shows the dialog_audio layout and tells the hold-to-talk button whether microphone permission is
 * held. After each finished recording it builds a Record, rounding sub-second lengths up to 1. It
 * empties the DBManager table, stores only that note and calls the listener. The dialog stays open
 * afterwards; only the cancel view dismisses it.
 */
package com.raltaro.wisdomcity.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.audio.manager.AudioRecordButton;
import com.raltaro.wisdomcity.audio.manager.Record;
import com.raltaro.wisdomcity.audio.manager.history.DBManager;

/**
 * Records a voice note with its hold-to-talk button; the note replaces the stored one in
 * {@link DBManager} and the listener is told, so the screen reloads the stored notes.
 */
public class AudioDialog extends Dialog {
    private final OnAudioClickFinishListener listener;

    public interface OnAudioClickFinishListener {
        void OnAudioClickFinishClick();
    }

    public AudioDialog(Context context, OnAudioClickFinishListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_audio);
        findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
        AudioRecordButton button = findViewById(R.id.btn_sound);
        // Checked once when the dialog is created; granting permission while the dialog is open
        // does not update the button.
        button.setHasRecordPromission(ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED);
        button.setAudioFinishRecorderListener((seconds, filePath) -> {
            Record record = new Record();
            // The cast drops the fraction: 2.9 becomes 2, and 0.6 becomes 0, which the next line
            // stores as 1.
            int second = (int) seconds;
            record.setSecond(second <= 0 ? 1 : second);
            record.setPath(filePath);
            DBManager db = new DBManager(getContext());
            // Clearing before adding leaves exactly one note in the table after each recording.
            db.clearRecord();
            db.add(record);
            // The constructor accepts any listener, but it must be non-null because it is called
            // here without a check.
            listener.OnAudioClickFinishClick();
        });
    }
}
