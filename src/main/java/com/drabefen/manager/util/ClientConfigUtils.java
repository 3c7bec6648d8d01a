/*
 * Reads a text asset line by line as UTF-8 and joins the lines with no separator, so the lines
 * "<a>" and "</a>" become "<a></a>".
 */
package com.drabefen.manager.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a configuration asset (config.xml for the meeting core) as text, without line breaks.
 */
public class ClientConfigUtils {

    public static String readConfigToString(Context context, String assetName) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(assetName),
                StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            // Any read failure, including a missing asset, returns an empty string and drops
            // whatever was already read.
            return "";
        }
        return builder.toString();
    }
}
