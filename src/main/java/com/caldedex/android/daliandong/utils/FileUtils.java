/*
 * Resolves a picked Uri to a file path and measures a file.
 */
package com.caldedex.android.daliandong.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * A picked file's path and size.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static String getFilePathByUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A null scheme is taken as a bare path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        // Asks the provider for the DATA column; try-with-resources closes the cursor on every
        // path.
        try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                // Takes the first row only, and the column itself can hold null.
                return c.getString(0);
            }
        } catch (RuntimeException e) {
            // no data column
        }
        // Also reached when there is no row or when a provider lacks the column and throws.
        return null;
    }

    public static long getFileSize(File file) {
        // A null or missing file gives 0, which looks the same as an empty file.
        return file != null && file.exists() ? file.length() : 0;
    }
}
