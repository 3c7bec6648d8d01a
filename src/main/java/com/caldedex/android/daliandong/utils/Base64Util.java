/*
 * Reads a whole file into memory and returns it as one line of Base64 text.
 */
package com.caldedex.android.daliandong.utils;

import android.util.Base64;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * A file's content as Base64 text.
 */
public final class Base64Util {

    private Base64Util() {
    }

    public static String fileToBase64(String path) {
        try {
            // NO_WRAP leaves out line breaks. Any read failure gives null, so callers must check
            // before sending the result.
            return Base64.encodeToString(Files.readAllBytes(Paths.get(path)), Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        }
    }
}
