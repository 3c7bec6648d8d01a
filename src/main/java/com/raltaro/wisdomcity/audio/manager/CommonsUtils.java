package com.raltaro.wisdomcity.audio.manager;

import android.content.Context;

/** Sizes of the voice-note rows. */
public class CommonsUtils {
    private static final int MIN_DP = 60;
    private static final int MAX_DP = 200;

    /** Width of a note's bar: grows with its length (60 dp for 1 s) up to 200 dp at 60 s. */
    public static int getVoiceLineWight(Context context, int seconds) {
        float density = context.getResources().getDisplayMetrics().density;
        // Length is clamped to 1..60 s. For 30 s: 60 + 140 × 29 / 59 ≈ 128.8 dp, which at density
        // 2 gives 257 px.
        int s = Math.max(1, Math.min(seconds, 60));
        return (int) ((MIN_DP + (MAX_DP - MIN_DP) * (s - 1) / 59f) * density);
    }
}
