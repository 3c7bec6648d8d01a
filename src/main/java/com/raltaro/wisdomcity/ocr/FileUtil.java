/*
 * Maps a name to a .jpg File in the app's internal files directory.
 */
package com.raltaro.wisdomcity.ocr;

import android.content.Context;

import java.io.File;

public class FileUtil {
    public static File getSaveFile(Context context, String name) {
        return new File(context.getFilesDir(),name+".jpg");
    }
}
