/*
 * Converts comma-separated file guids into a braced path form, filters file names by image
 * extension, and decodes image files at a reduced size. The decode methods use a two-pass
 * BitmapFactory read. The first pass only measures the image. A calculate method then turns the
 * measured size into a power-of-two inSampleSize, either by a heap budget or by the default
 * display's size. The second pass decodes the pixels at that sample.
 */
package com.drabefen.manager.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.drabefen.log.Logger;
import com.drabefen.manager.application.BaseApplication;

public class FileShareUtils {
    /**
     * 将以逗号分隔的文件guid转换为lib中路径保存使用的格式：
     * 在第1、2、3、5段前加"-"，其余段直接拼接，结果以{}包围
     */
    public static String changeFileGuidForPath(String guid) {
        // Example: "a,b,c,d,e,f,g" becomes "{a-b-c-de-fg}"; a guid with no commas is simply
        // wrapped in braces.
        String fileFormat = "";
        String[] arrays = guid.split(",");
        fileFormat += "{";
        for(int i = 0; i < arrays.length; i++) {
            if(i == 1 || i == 2 || i == 3 || i == 5) {
                fileFormat += "-" + arrays[i];
            } else {
                fileFormat += arrays[i];
            }
        }
        fileFormat += "}";
        return fileFormat;
    }

    public static boolean isSupportFormatByFileName(String fileName) {
        if(null == fileName) {
            return false;
        }
        // Only the text after the last dot counts, so "a.tar.png" passes and "photo." yields an
        // empty extension and fails.
        int lastIndex = fileName.lastIndexOf(".");
        if(lastIndex < 0) {
            return false;
        }

        String lastFile = fileName.substring(lastIndex + 1);
        if(lastFile.equalsIgnoreCase("jpg")
                || lastFile.equalsIgnoreCase("jpeg")
                || lastFile.equalsIgnoreCase("bmp")
                || lastFile.equalsIgnoreCase("png")
                || lastFile.equalsIgnoreCase("ico")
                || lastFile.equalsIgnoreCase("gif")) {
            return true;
        }
        return false;
    }

    /**
     * 从文件中读取图片，并且对图片尺寸进行缩放
     */
    public static Bitmap decodeSampledBitmapFromFileForMemory(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and allocates
        // no pixels; the flag must be cleared before the second decode or no bitmap comes back.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateSampleForMemory(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 计算图片使用内存的尺寸
     */
    public static int calculateSampleForMemory(int width, int height) {
        Logger.info("WhiteBoard", "max: " + Runtime.getRuntime().maxMemory()
                + " total: " + Runtime.getRuntime().totalMemory()
                + " free: " + Runtime.getRuntime().freeMemory());
        // Budgets one sixteenth of the maximum heap at 4 bytes per ARGB_8888 pixel; each halving
        // quarters the pixel count. Example: 256 MB max gives 16,777,216 bytes; a 4000x3000 image
        // needs 48,000,000 bytes, and 2000x1500 needs 12,000,000, so the sample is 2.
        long maxMemory = Runtime.getRuntime().maxMemory() / 16;
        long initWidth = width;
        long initHeight = height;
        int sample = 1;
        // Longs keep the width times height times 4 product from overflowing int for large images.
        while (initWidth * initHeight * 4 > maxMemory) {
            initWidth /= 2;
            initHeight /= 2;
            sample *= 2;
        }
        return sample;
    }

    /**
     * 从文件中读取图片，适用于需要在屏幕上显示的尺寸的图片
     */
    public static Bitmap decodeSampledBitmapFromFileForRect(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateSampleForScreen(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 计算图片适用于屏幕尺寸
     */
    public static int calculateSampleForScreen(int width, int height){
        // Halves both sides and doubles the sample until the image fits the default display's
        // metrics. Example: a 4000x3000 image on a 1080x1920 display goes to 2000x1500 and then
        // 1000x750, so the sample is 4.
        Context context = BaseApplication.getContext();
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        long initWidth = width;
        long initHeight = height;
        int sample = 1;
        while (initHeight > dm.widthPixels || initWidth > dm.heightPixels) {
            initWidth /= 2;
            initHeight /= 2;
            sample *= 2;
        }
        return sample;
    }
}
