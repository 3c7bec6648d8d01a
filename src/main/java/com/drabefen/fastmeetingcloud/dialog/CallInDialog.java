/*
 * Shows the caller's name with answer and refuse buttons and loops a ring tone while the dialog is
 * up. It cannot be cancelled, and its buttons do nothing but call the listener, so the listener
 * must decide whether to close it. The ring starts in show() and is released in dismiss().
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseDialog;
import com.drabefen.manager.beans.CompanyUserInfo;

/**
 * Incoming instant-meeting call outside a meeting: rings until answered or refused.
 */
public class CallInDialog extends BaseDialog {
    private final CompanyUserInfo caller;
    private final TextView callNameView;
    private CallWayChangeListener wayChangeListener;
    private MediaPlayer mediaPlayer;

    public CallInDialog(Activity activity, CompanyUserInfo caller) {
        super(activity, R.style.dialog_call_style);
        this.caller = caller;
        setContentView(R.layout.hst_dialog_call_in);
        // With cancel turned off, the back key and touches outside cannot close the dialog.
        setCancelable(false);
        callNameView = findViewById(R.id.call_in_name);
        // The buttons do not close the dialog themselves, and with no listener set a tap does
        // nothing.
        findViewById(R.id.call_in_answer).setOnClickListener(v -> {
            if (wayChangeListener != null) {
                wayChangeListener.answer();
            }
        });
        findViewById(R.id.call_in_refuse).setOnClickListener(v -> {
            if (wayChangeListener != null) {
                wayChangeListener.refuse();
            }
        });
    }

    public void setCallName(String name) {
        callNameView.setText(name);
    }

    public void setWayChangeListener(CallWayChangeListener listener) {
        this.wayChangeListener = listener;
    }

    @Override
    public void show() {
        super.show();
        // A new player is made on each show. MediaPlayer.create returns null when the sound cannot
        // be loaded, and then the dialog shows without sound.
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.ring);
        if (mediaPlayer != null) {
            // Looping keeps the tone going until dismiss releases it.
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        }
    }

    @Override
    public void dismiss() {
        // Setting the field to null after release means a second dismiss skips release.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.dismiss();
    }

    public interface CallWayChangeListener {
        void answer();

        void refuse();
    }
}
