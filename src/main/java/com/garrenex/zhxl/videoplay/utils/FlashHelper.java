/*
 * Blinks any view through one shared instance. startFlick fades the view's alpha back and forth
 * without end, and stopFlick clears whatever animation the view holds. A null view makes either
 * call do nothing.
 */
package com.garrenex.zhxl.videoplay.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Blinks a view (the pan/tilt direction arrows) until stopFlick.
 */
public class FlashHelper {
    private static final FlashHelper INSTANCE = new FlashHelper();

    public static FlashHelper getInstance() {
        return INSTANCE;
    }

    public void startFlick(View view) {
        if (view == null) {
            return;
        }
        // The fade from opaque to clear takes 500 ms and then reverses, so one full blink lasts 1
        // s; a repeated startFlick replaces the running animation.
        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }

    public void stopFlick(View view) {
        if (view == null) {
            return;
        }
        view.clearAnimation();
    }
}
