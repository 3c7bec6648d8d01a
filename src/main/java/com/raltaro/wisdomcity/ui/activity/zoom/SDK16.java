/*
 * Posts a runnable to run on the given view's message queue.
 */
package com.raltaro.wisdomcity.ui.activity.zoom;

import android.annotation.TargetApi;
import android.view.View;

@TargetApi(16)
public class SDK16 {
    public static void postOnAnimation(View v, Runnable r) {
        v.post(r);
    }
}
