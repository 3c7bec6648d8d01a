package com.drabefen.fastmeetingcloud.util;

import java.io.File;
import java.io.FilenameFilter;

/** File helpers of the SDK's log clean-up. */
public class SdkFileUtils {

    /** Deletes the files of dir that the filter accepts. */
    public static void delete(String dir, FilenameFilter filter) {
        File[] files = new File(dir).listFiles(filter);
        // listFiles gives null when dir is missing or is not a directory.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // A failed delete is ignored.
            file.delete();
        }
    }

    public static String getFileNameWithoutExtension(String fileName) {
        if (fileName == null) {
            return null;
        }
        int dot = fileName.lastIndexOf('.');
        // dot > 0 keeps dot-files whole: ".log" stays ".log", and "a.b.txt" becomes "a.b".
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }
}
