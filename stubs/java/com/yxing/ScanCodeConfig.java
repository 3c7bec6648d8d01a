// Stand-in for the YXing scanner (com.yxing), which no registry serves: settings for one scan and
// the call that opens the scanner page for result.
package com.yxing;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public class ScanCodeConfig {
    public static final int QUESTCODE = 0x001;
    public static final String STYLE = "style";
    public static final String PLAY_AUDIO = "playAudio";
    private final Builder builder;

    private ScanCodeConfig(Builder builder) {
        this.builder = builder;
    }

    public static Builder create(FragmentActivity activity) {
        return new Builder(activity);
    }

    public void start(Class<?> scanActivity) {
        Intent intent = new Intent(builder.activity, scanActivity)
                .putExtra(STYLE, builder.style)
                .putExtra(PLAY_AUDIO, builder.playAudio);
        builder.activity.startActivityForResult(intent, QUESTCODE);
    }

    public static class Builder {
        private final FragmentActivity activity;
        private int style;
        private boolean playAudio = true;

        private Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public Builder setPlayAudio(boolean playAudio) {
            this.playAudio = playAudio;
            return this;
        }

        public ScanCodeConfig buidler() {
            return new ScanCodeConfig(this);
        }
    }
}
