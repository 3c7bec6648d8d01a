/*
 * Builds a view intent for a file and starts it. The type comes from the lower-cased extension,
 * the URI from the provider, and a toast reports when no app accepts it.
 */
package com.raltaro.wisdomcity.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/** Opens a downloaded file in another app that views its type (shared through the app's FileProvider). */
public class CallOtherOpenFile {

    public void openFile(Context context, File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        // The authority must equal the provider declared as package name plus ".fileprovider".
        // getUriForFile throws for a file outside that provider's configured paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        // NEW_TASK lets a non-activity context start it. The read grant lets the receiving app
        // open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Tips.show("没有可以打开此文件的应用");
        }
    }
}
