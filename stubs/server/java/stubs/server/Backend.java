package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One back end of the stand-in server: a host and port of the app's URL constants, its handlers
 * by path prefix, and its in-memory tables seeded from stubs/server/data/&lt;dataFile()&gt;.json
 * ({"table": [ {row}, ... ], ...}). Subclasses register handlers in their no-argument constructor.
 */
public abstract class Backend {
    public interface Handler {
        /** Returns a {@link Reply}, a String or byte[] as it is, or any other object as JSON. */
        Object handle(Req req) throws Exception;
    }

    final String host;
    final int port;
    final boolean https;
    private final Map<String, Handler> handlers = new LinkedHashMap<>();
    private final Map<String, Table> tables = new LinkedHashMap<>();

    protected Backend(String host, int port, boolean https) {
        this.host = host;
        this.port = port;
        this.https = https;
        Path seed = Paths.get("stubs/server/data", dataFile() + ".json");
        if (Files.exists(seed)) {
            try (Reader r = new FileReader(seed.toFile())) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(r).getAsJsonObject().entrySet()) {
                    Table t = table(e.getKey());
                    for (JsonElement row : e.getValue().getAsJsonArray()) t.insert(row.getAsJsonObject());
                }
            } catch (Exception e) {
                throw new IllegalStateException("bad seed " + seed, e);
            }
        }
    }

    /** Name of the seed file under stubs/server/data, without ".json". */
    protected String dataFile() {
        return getClass().getSimpleName();
    }

    protected final void on(String pathPrefix, Handler h) {
        handlers.put(pathPrefix, h);
    }

    protected final synchronized Table table(String name) {
        return tables.computeIfAbsent(name, n -> new Table());
    }

    Reply serve(Req req) throws Exception {
        String best = null;
        for (String p : handlers.keySet()) {
            if (req.path().startsWith(p) && (best == null || p.length() > best.length())) best = p;
        }
        if (best == null) return Reply.status(404, "no handler for " + req.path());
        Object out = handlers.get(best).handle(req);
        return out instanceof Reply ? (Reply) out : Reply.of(out);
    }

    /** A JSON object from alternating keys and values. */
    protected static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add(String.valueOf(kv[i]), Reply.GSON.toJsonTree(kv[i + 1]));
        return o;
    }
}
