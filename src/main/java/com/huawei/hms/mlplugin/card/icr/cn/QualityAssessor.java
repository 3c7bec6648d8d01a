package com.huawei.hms.mlplugin.card.icr.cn;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Screens frames before they go to the cloud analyzer: a frame passes when its mean brightness is
 * neither too dark nor washed out and its brightness varies enough to show print (a blank or
 * badly blurred frame does not).
 */
public class QualityAssessor {
    private static final int MIN_BRIGHTNESS = 40;
    private static final int MAX_BRIGHTNESS = 220;
    private static final double MIN_CONTRAST = 12.0;
    private int[] pixels;

    /**
     * The check is the same for every context and mode, so neither is kept.
     */
    public QualityAssessor(Context context, boolean isRemote) {
    }

    public boolean isQualityAssessmentPassed(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return false;
        }
        // The buffer is reused and only ever grows, so smaller frames need no new allocation.
        if (pixels == null || pixels.length < width * height) {
            pixels = new int[width * height];
        }
        // width and height must fit inside the bitmap, or getPixels throws.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        long sum = 0;
        long sumOfSquares = 0;
        int count = width * height;
        for (int i = 0; i < count; i++) {
            int pixel = pixels[i];
            // Integer luma weights that sum to 1000. Pure white gives 255 and fails the 220
            // ceiling.
            int luma = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
            sum += luma;
            sumOfSquares += (long) luma * luma;
        }
        double mean = (double) sum / count;
        // Clamped at 0 because rounding can make the variance slightly negative.
        double deviation = Math.sqrt(Math.max((double) sumOfSquares / count - mean * mean, 0));
        return mean >= MIN_BRIGHTNESS && mean <= MAX_BRIGHTNESS && deviation >= MIN_CONTRAST;
    }

    public void close() {
        // Frees the buffer. The next check allocates it again.
        pixels = null;
    }
}
