/*
 * Hashes UTF-8 text with MD5 and writes the 16-byte digest as 32 upper-case hex characters.
 */
package com.drabefen.manager.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    /** Upper-case hex MD5 of the UTF-8 text. */
    public static String caclMd5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xFF keeps negative bytes from formatting as sign-extended values.
                builder.append(String.format("%02X", b & 0xFF));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this case is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
