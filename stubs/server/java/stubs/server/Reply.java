package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** What a handler answers: a status, a content type and a body. */
public final class Reply {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    final int status;
    final String contentType;
    private final Object body;
    final Map<String, String> headers = new LinkedHashMap<>();

    private Reply(int status, String contentType, Object body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Reply status(int status, Object body) {
        Reply r = of(body);
        return new Reply(status, r.contentType, r.body);
    }

    public static Reply file(byte[] bytes, String contentType) {
        return new Reply(200, contentType, bytes);
    }

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    static Reply of(Object body) {
        if (body instanceof byte[]) return new Reply(200, "application/octet-stream", body);
        if (body instanceof String) {
            String s = ((String) body).trim();
            boolean json = s.startsWith("{") || s.startsWith("[");
            return new Reply(200, json ? "application/json;charset=utf-8" : "text/plain;charset=utf-8", body);
        }
        return new Reply(200, "application/json;charset=utf-8", body == null ? "" : GSON.toJson(body));
    }

    byte[] bytes() {
        if (body instanceof byte[]) return (byte[]) body;
        return String.valueOf(body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
    }
}
