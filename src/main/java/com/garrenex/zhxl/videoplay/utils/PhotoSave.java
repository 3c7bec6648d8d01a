/*
 * Builds timestamped jpg paths in one folder on external storage and downloads remote pictures
 * into it. Every path comes from newPath, which calls dir() so the folder is created when it is
 * missing. The three path getters differ only in their file-name prefix and never use their
 * argument. The download variant picks its path at once and copies the stream on a new thread, and
 * deleteDirWihtFile removes a whole folder tree.
 */
package com.garrenex.zhxl.videoplay.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Snapshot files of the video screens: each saveImageToGallery* call returns the path of a new jpg
 * in the "zhxly" folder of external storage (the player writes the frame there);
 * saveImageToGallery(Context, url) downloads a captured picture into the same folder.
 */
public class PhotoSave {

    private static File dir() {
        File dir = new File(Environment.getExternalStorageDirectory(), "zhxly");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The name is the prefix plus the current epoch milliseconds, so two calls with the same
     * prefix in the same millisecond get the same path.
     */
    private static String newPath(String prefix) {
        return new File(dir(), prefix + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    public static String saveImageToGallery(Activity activity) {
        return newPath("full_");
    }

    public static String saveImageToGallery1(Context context) {
        return newPath("capture_");
    }

    public static String saveImageToGallery2(Context context) {
        return newPath("history_");
    }

    public static void saveImageToGallery(Context context, final String url) {
        // The path is chosen on the calling thread before the download starts, and nothing tells
        // the caller when the copy ends.
        final String path = newPath("server_");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Try-with-resources closes both streams; any failure only prints its stack trace.
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(path)) {
                    byte[] buf = new byte[8192];
                    int n;
                    // read returns -1 at the end of the stream, which stops the loop.
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static void deleteDirWihtFile(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            // Children go first, recursing into subfolders, because a folder can only be deleted
            // once it is empty.
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                } else if (file.isDirectory()) {
                    deleteDirWihtFile(file);
                }
            }
        }
        dir.delete();
    }
}
