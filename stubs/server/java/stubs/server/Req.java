package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request as a handler sees it: the parameters of the query string, of a form or multipart
 * body and the top-level fields of a JSON body in one map; multipart files by field name.
 */
public final class Req {
    private final String method;
    private final String path;
    private final String host;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, String> fileNames = new LinkedHashMap<>();
    private final byte[] raw;

    Req(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getRawPath();
        host = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
        try (InputStream in = ex.getRequestBody()) {
            raw = in.readAllBytes();
        }
        parseForm(ex.getRequestURI().getRawQuery());
        String type = header("content-type") == null ? "" : header("content-type");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body());
        } else if (type.startsWith("multipart/form-data")) {
            Multipart.parse(raw, type, params, files, fileNames);
        } else if (raw.length > 0 && body().trim().startsWith("{")) {
            try {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body()).getAsJsonObject().entrySet()) {
                    params.putIfAbsent(e.getKey(), Table.text(e.getValue()));
                }
            } catch (RuntimeException notJson) {
                // a body that only looks like JSON stays in body()
            }
        }
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = dec(i < 0 ? kv : kv.substring(0, i));
            params.put(k, i < 0 ? "" : dec(kv.substring(i + 1)));
        }
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    public String method() { return method; }
    public String path() { return path; }
    public String host() { return host; }
    public String header(String name) { return headers.get(name.toLowerCase()); }
    public String param(String name) { return params.get(name); }
    public String param(String name, String orElse) { return params.getOrDefault(name, orElse); }
    public int intParam(String name, int orElse) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (RuntimeException e) {
            return orElse;
        }
    }
    public Map<String, String> params() { return params; }
    public Map<String, byte[]> files() { return files; }
    public String fileName(String field) { return fileNames.get(field); }
    public byte[] raw() { return raw; }
    public String body() { return StandIn.utf8(raw); }
    public JsonObject json() { return JsonParser.parseString(body()).getAsJsonObject(); }
}
