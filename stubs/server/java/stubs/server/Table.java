package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** An in-memory table of JSON rows; insert gives a row without "id" the next number. */
public final class Table {
    private final List<JsonObject> rows = new ArrayList<>();
    private long nextId = 1;

    public synchronized List<JsonObject> rows() {
        return new ArrayList<>(rows);
    }

    public synchronized JsonObject insert(JsonObject row) {
        if (!row.has("id")) row.addProperty("id", nextId);
        try {
            nextId = Math.max(nextId, row.get("id").getAsLong() + 1);
        } catch (RuntimeException notNumeric) {
            nextId++;
        }
        rows.add(row);
        return row;
    }

    public synchronized List<JsonObject> where(Predicate<JsonObject> p) {
        return rows.stream().filter(p).collect(Collectors.toList());
    }

    /** Rows whose field {@code key} has the text {@code value}. */
    public List<JsonObject> where(String key, String value) {
        return where(r -> value != null && r.has(key) && !r.get(key).isJsonNull() && value.equals(text(r.get(key))));
    }

    public JsonObject find(String key, String value) {
        List<JsonObject> l = where(key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    public synchronized int delete(Predicate<JsonObject> p) {
        int before = rows.size();
        rows.removeIf(p);
        return before - rows.size();
    }

    public int delete(String key, String value) {
        return delete(r -> value != null && r.has(key) && value.equals(text(r.get(key))));
    }

    /** Page {@code pageNo} (from 1) of {@code size} rows. */
    public static <T> List<T> page(List<T> all, int pageNo, int size) {
        int from = Math.max(0, (pageNo - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The row's value of {@code key} as text; "" when the row or the value is missing or null. */
    static String text(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        return text(o.get(key));
    }

    static String text(JsonElement e) {
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
