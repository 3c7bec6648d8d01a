package com.raltaro.wisdomcity.utils;

/** Wraps an HTML fragment in a page that scales images and text to the screen width. */
public class HtmlFormat {
    public static String getNewContent(String html) {
        // The viewport stops a WebView from laying out at desktop width. Null content gives an
        // empty body.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}body{word-wrap:break-word;}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
    }
}
