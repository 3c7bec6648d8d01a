package com.caldedex.android.daliandong.utils;

import android.content.Context;
import android.net.Uri;

/**
 * The file path of a picked or taken image.
 */
public final class SetImageUtil {

    private SetImageUtil() {
    }

    /**
     * The FileUtils result for this uri, null included, is passed on unchanged.
     */
    public static String getPath(Context context, Uri uri) {
        return FileUtils.getFilePathByUri(context, uri);
    }
}
