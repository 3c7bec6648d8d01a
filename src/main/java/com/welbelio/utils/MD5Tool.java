/*
 * Computes the MD5 digest of a string's UTF-8 bytes as 32 hex characters in the chosen case.
 */
package com.welbelio.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，32 位十六进制
 */
public class MD5Tool {

    /**
     * @param upperCase true 为大写十六进制，false 为小写
     */
    public static String toMD5(String text, boolean upperCase) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xFF keeps negative bytes from printing as ffffff.., and %02x pads each byte
                // to two digits, so 16 bytes give 32 characters.
                sb.append(String.format(upperCase ? "%02X" : "%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Every Java platform must support MD5 and UTF-8, so these checked exceptions are
            // rethrown unchecked rather than passed to callers.
            throw new IllegalStateException(e);
        }
    }
}
