/*
 * Validates server settings input: a host name made of dot-separated labels, and a port number.
 */
package com.drabefen.fastmeetingcloud.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/** Checks of a server address and port typed in the server settings. */
public class ServerUtils {
    /**
     * Each label starts and ends with a letter or digit and may hold hyphens inside. For example,
     * "meet-1.example.com" matches, while "-a.com" and "a..b" do not.
     */
    private static final Pattern HOST = Pattern.compile("^[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?(\\.[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?)*$");

    public static boolean isLegalServerAddress(String address) {
        return !TextUtils.isEmpty(address) && address.length() <= 253 && HOST.matcher(address).matches();
    }

    public static boolean isLegalServerPort(String port) {
        // The cap of 5 digits keeps parseInt from overflowing; for example, "65536" passes it and
        // then fails the range check.
        if (TextUtils.isEmpty(port) || !TextUtils.isDigitsOnly(port) || port.length() > 5) {
            return false;
        }
        int value = Integer.parseInt(port);
        return value > 0 && value <= 65535;
    }
}
