/*
 * Turns a content or file Uri into a local file system path, and checks whether a path names a
 * supported image file. getImagePath sends storage-framework document Uris to one of three
 * resolvers chosen by authority, and sends other Uris down a branch chosen by scheme. Each
 * resolver maps the document id or Uri to a downloads or MediaStore query that
 * getPathContentResolver runs against the data column. A path that cannot be resolved comes back
 * null, or empty for a failing download lookup.
 */
package com.drabefen.manager.util;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.drabefen.log.Logger;

import java.io.File;

public class MediaUtils {
    private static final String TAG = "MediaUtils";

    @SuppressLint("NewApi")
    public static String getImagePath(Context context, Uri uri) {
        // A null Uri returns null before any provider lookup.
        if (uri == null) {
            return null;
        }
        // Document Uris are only checked from KitKat on, so older releases always take the scheme
        // branch below.
        String sdkVersionFlag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? "1" : "0";
        String filePath;
        if (sdkVersionFlag.equals("1") && DocumentsContract.isDocumentUri(context, uri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                filePath = getPathFromExternalStorageDocument(uri);
            }
            // DownloadsProvider
            else if (isDownloadDocument(uri)) {
                filePath = getPathForDownloadDocument(context, uri);
            }
            // MediaProvider
            else if (isMediaDocument(uri)) {
                filePath = getPathFromMediaDocument(context, uri);
            } else {
                filePath = null;
            }
        }
        // MediaStore (and general)
        else {
            String scheme = uri.getScheme();
            // Return the remote address
            if (scheme.equalsIgnoreCase("content")) {
                // A Google Photos content Uri yields its last path segment instead of a path. Any
                // other content Uri is queried for the image data column.
                filePath = isGooglePhotosUri(uri) ? uri.getLastPathSegment()
                        : getPathContentResolver(context, uri, new String[]{MediaStore.Images.Media.DATA},
                        null, null, MediaStore.Images.Media.DATA);

            }
            // File
            else if (scheme.equalsIgnoreCase("file")) {
                filePath = uri.getPath();
            } else {
                filePath = null;
            }
        }
        return filePath;
    }

    /**
     * @param path
     * @return true 文件是图片类型
     */
    public static boolean isImageFile(String path) {
        // Returns false for an empty path, a file that does not exist or an empty file name.
        // Otherwise the FileShareUtils format check decides from the name alone.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        String fileName = file.getName();
        if (TextUtils.isEmpty(fileName)) {
            return false;
        }
        return FileShareUtils.isSupportFormatByFileName(fileName);
    }

    @SuppressLint("NewApi")
    private static String getPathFromExternalStorageDocument(Uri uri) {
        final String docId = DocumentsContract.getDocumentId(uri);
        // A document id such as primary:DCIM/a.jpg splits into the volume type and the relative
        // path, giving the external storage directory plus /DCIM/a.jpg. Any volume other than
        // primary yields null.
        final String[] split = docId.split(":");
        final String type = split[0];
        if ("primary".equalsIgnoreCase(type)) {
            return Environment.getExternalStorageDirectory() + "/" + split[1];
        } else {
            return null;
        }
    }

    @SuppressLint("NewApi")
    private static String getPathForDownloadDocument(Context context, Uri uri) {
        final String id = DocumentsContract.getDocumentId(uri);
        // Starts empty, so a non-numeric id that makes Long.valueOf throw is logged and returns an
        // empty string rather than null.
        String filePath = "";
        try {
            Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                    Long.valueOf(id));
            filePath = getPathContentResolver(context, contentUri, new String[]{MediaStore.Images.Media.DATA},
                    null, null, MediaStore.Images.Media.DATA);
        } catch (Exception e) {
            Logger.info(TAG, e.getMessage());
        }
        return filePath;
    }

    @SuppressLint("NewApi")
    private static String getPathFromMediaDocument(Context context, Uri uri) {
        final String docId = DocumentsContract.getDocumentId(uri);
        final String[] split = docId.split(":");
        // For an id like image:42, the type selects the matching MediaStore table and data column,
        // and 42 is bound to the _id selection. An unknown type leaves the Uri, selection and
        // column null, and they are passed on that way.
        final String type = split[0];

        Uri contentUri = null;
        String selection = null;
        String column = null;
        if (type.equals("image")) {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            selection = "_id=?";
            column = MediaStore.Images.Media.DATA;
        } else if (type.equals("video")) {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            selection = "_id=?";
            column = MediaStore.Video.Media.DATA;
        } else if (type.equals("audio")) {
            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            selection = "_id=?";
            column = MediaStore.Audio.Media.DATA;
        }
        return getPathContentResolver(context, contentUri, new String[]{column}, selection,
                new String[]{split[1]}, column);
    }

    private static String getPathContentResolver(Context context, Uri uri, String[] projection, String selection,
                                                 String[] selectionArgs, String resultColumn) {
        String filePath = null;
        try {
            Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // Rows are scanned in order and the first non-empty value in the result column is
            // returned. If none is found, the value from the last row read is returned, which may
            // be empty or null.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int resultIndex = cursor.getColumnIndexOrThrow(resultColumn);
                    filePath = cursor.getString(resultIndex);
                    if (!TextUtils.isEmpty(filePath)) {
                        cursor.close();
                        return filePath;
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Query and column errors are only logged, so the caller gets whatever value had been
            // read so far, which is null if nothing was read.
            Logger.info(TAG, e.getMessage());
        }

        return filePath;
    }


    /**
     * The four authority checks below compare exact provider names and decide which resolver
     * getImagePath uses.
     */
    private static boolean isExternalStorageDocument(Uri uri) {
        return uri.getAuthority().equals("com.android.externalstorage.documents");
    }

    private static boolean isDownloadDocument(Uri uri) {
        return uri.getAuthority().equals("com.android.providers.downloads.documents");
    }

    private static boolean isMediaDocument(Uri uri) {
        return uri.getAuthority().equals("com.android.providers.media.documents");
    }

    private static boolean isGooglePhotosUri(Uri uri) {
        return uri.getAuthority().equals("com.google.android.apps.photos.content");
    }
}
