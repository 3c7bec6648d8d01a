/*
 * Sends one HTTP request on a background thread and hands the result to a native callback.
 * onlineRequest gets a configured connection from getConnection. For POST it writes the body to
 * the request stream, and for GET it puts the body in the query string. It reads the first line of
 * a 200 reply, closes every stream, and then calls onRequestCompleted with a status code, the
 * reply and the reply's length.
 */
package com.drabefen.nativeapi.interfaces;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class OnlineManagerRequest {
    /**
     * Negative codes go to onRequestCompleted in place of an HTTP status, so they never clash with
     * a real response code.
     */
    private static final int ERROR_MALFORMED_URL = -1;
    private static final int ERROR_IO_EXCEPTION = -2;

    /**
     * Timeouts are in milliseconds: 15 s to connect and 20 s to wait for data.
     */
    private static final int CONNECT_TIME_OUT = 15000;
    private static final int READ_TIME_OUT = 20000;

    private HttpURLConnection getConnection(boolean usePost, String url, String jsonBody) throws IOException {
        HttpURLConnection urlConnection;

        if (usePost) {
            urlConnection = (HttpURLConnection) new URL(url).openConnection();
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            urlConnection.setDoOutput(true);

        } else {
            // GET sends the body as one URL-encoded value appended with '&', so the given url must
            // already hold a query part; for example, body {"a":1} becomes
            // &param=%7B%22a%22%3A1%7D.
            url += "&param=" + URLEncoder.encode(jsonBody, "UTF-8");

            urlConnection = (HttpURLConnection) new URL(url).openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setRequestProperty("Content-Type", "plain/text; charset=UTF-8");
        }

        urlConnection.setRequestProperty("accept", "*/*");
        urlConnection.setConnectTimeout(CONNECT_TIME_OUT);
        urlConnection.setReadTimeout(READ_TIME_OUT);
        return urlConnection;
    }

    public void onlineRequest(final boolean usePost, final String url, final String jsonBody) {
        // Each call starts its own thread, and the callback runs on that thread, not on the
        // caller's.
        new Thread(() -> {
            int code;
            String replyMessage = "";

            HttpURLConnection connection = null;
            InputStream inputStream = null;
            OutputStream outputStream = null;
            BufferedReader bufferedReader = null;

            try {
                connection = getConnection(usePost, url, jsonBody);
                if (usePost) {
                    // a POST without body is connected implicitly by getResponseCode()
                    if (jsonBody != null && jsonBody.length() > 0) {
                        outputStream = connection.getOutputStream();
                        outputStream.write(jsonBody.getBytes());
                    }
                } else {
                    connection.connect();
                }
                // Any code other than 200 is passed on unchanged, with an empty reply.
                code = connection.getResponseCode();
                if (code == HttpURLConnection.HTTP_OK) {
                    inputStream = connection.getInputStream();

                    bufferedReader = new BufferedReader(
                            new InputStreamReader(inputStream, StandardCharsets.UTF_8));

                    // Only the first line of the body is read; an empty body yields null, which
                    // becomes an empty string so the reported length is 0.
                    replyMessage = bufferedReader.readLine();
                    if (replyMessage == null) {
                        replyMessage = "";
                    }
                }
            } catch (MalformedURLException e) {
                // MalformedURLException extends IOException, so this narrower catch must come
                // first to report -1 instead of -2.
                e.printStackTrace();
                code = ERROR_MALFORMED_URL;
            } catch (IOException e) {
                e.printStackTrace();
                code = ERROR_IO_EXCEPTION;
            } finally {
                // Errors while closing are only printed and leave the code already chosen
                // unchanged.
                try {
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }

                    if (outputStream != null) {
                        outputStream.close();
                    }

                    if (inputStream != null) {
                        inputStream.close();
                    }

                    if (connection != null) {
                        connection.disconnect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Runs after all streams are closed; replyMessage is never null here, so length()
            // cannot throw.
            onRequestCompleted(code, replyMessage, replyMessage.length());
        }).start();
    }

    /**
     * 在线管理回调
     *
     * @param errorCode
     */
    public native void onRequestCompleted(int errorCode, String replyMessage, int replyMessageLen);

}
