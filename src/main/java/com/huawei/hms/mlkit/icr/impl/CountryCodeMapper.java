/*
 * Maps a country code to the native scene number. Every non-null code yields 1, and a null code
 * makes the string switch throw NullPointerException.
 */
package com.huawei.hms.mlkit.icr.impl;

public class CountryCodeMapper {
    public static int mapCountryCode(String countryCode) {
        switch (countryCode) {
            case "CN":
                return 1;
            default:
                return 1;
        }
    }
}
