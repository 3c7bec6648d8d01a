/*
 * Blocking POST of a JSON body with 10-second connect and read timeouts, returning the code and
 * parsed JSON in a DataResponse. abort may run on another thread: it sets a flag and disconnects
 * the connection that request() publishes in a volatile field.
 */
package com.obnofen.api.requester.request;

import com.obnofen.api.requester.response.DataResponse;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 以 JSON 为请求体 POST 到定位服务，返回 JSON 结果。request() 为阻塞调用，在后台线程中执行。
 */
public class JsonHttpTask {
    private static final int TIMEOUT = 10000;

    private final String mUrl;
    private final JSONObject mBody;
    private volatile HttpURLConnection mConnection;
    private volatile boolean mAborted = false;

    public JsonHttpTask(String url, JSONObject body) {
        this.mUrl = url;
        this.mBody = body;
    }


    /**
     * 响应码不是 200 时结果数据为 null；连接或解析失败时响应码为 -1
     */
    public DataResponse<JSONObject> request() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(mUrl).openConnection();
            // The connection is published before the flag check, so a later abort can disconnect
            // it, and an earlier abort is caught by the check.
            mConnection = connection;
            if (mAborted) {
                return new DataResponse<JSONObject>(-1, null);
            }
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            OutputStream out = connection.getOutputStream();
            // The body is encoded as UTF-8 to match the charset named in the header.
            out.write(mBody.toString().getBytes("UTF-8"));
            out.close();
            int code = connection.getResponseCode();
            // Any non-200 code, including other 2xx codes such as 204, returns that code with null
            // data and skips reading the body.
            if (code != HttpURLConnection.HTTP_OK) {
                return new DataResponse<JSONObject>(code, null);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] bytes = new byte[4096];
            int n;
            // Reads in 4 KB chunks until end of stream. A body that is not a JSON object makes the
            // JSONObject constructor throw, and the catch turns that into -1.
            while ((n = in.read(bytes)) != -1) {
                buffer.write(bytes, 0, n);
            }
            in.close();
            return new DataResponse<JSONObject>(code, new JSONObject(buffer.toString("UTF-8")));
        } catch (Exception e) {
            e.printStackTrace();
            return new DataResponse<JSONObject>(-1, null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            // Cleared so that a later abort does not disconnect a finished connection.
            mConnection = null;
        }
    }

    /**
     * 中止正在进行的请求
     */
    public void abort() {
        // The flag is set before disconnecting. If request() has not yet published its connection,
        // the check after openConnection stops it.
        mAborted = true;
        HttpURLConnection connection = mConnection;
        if (connection != null) {
            connection.disconnect();
        }
    }
}
