package stubs.server;

import com.google.gson.JsonObject;

import java.util.List;

/** Lets the grid app's tests read and set the grid back ends' tables. */
public final class GridProbe {
    private GridProbe() {
    }

    /** The stored user with this user name (its password, profile fields and avatar). */
    public static JsonObject user(String username) {
        return DaliandongBackend.current.table("users").find("username", username);
    }

    /** Publishes an app version (getversion.do answers the newest). */
    public static void publishVersion(int code, String content, String path) {
        JsonObject row = new JsonObject();
        row.addProperty("CODE", code);
        row.addProperty("CONTENT", content);
        row.addProperty("PATH", path);
        DaliandongBackend.current.table("versions").insert(row);
    }

    public static void withdrawVersion(int code) {
        DaliandongBackend.current.table("versions").delete("CODE", String.valueOf(code));
    }

    /** Adds a copy of the case {@code from} with its own id and description at a workflow stage. */
    public static void copyCase(String from, String description, String stage) {
        JsonObject copy = DaliandongBackend.caseByDescription(from).deepCopy();
        copy.remove("id");
        copy.addProperty("description", description);
        copy.addProperty("stage", stage);
        DaliandongBackend.current.table("cases").insert(copy);
    }

    /** The user's own quick-report shortcuts. */
    public static List<JsonObject> shortcuts(String username) {
        return DaliandongBackend.current.table("shortcuts").where("user", username);
    }

    /** Adds a shortcut of the user that the home page does not show. */
    public static void addShortcut(String username, String id, String description) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("user", username);
        row.addProperty("description", description);
        row.addProperty("caseType", "U");
        row.addProperty("showInfirstpage", "0");
        DaliandongBackend.current.table("shortcuts").insert(row);
    }
}
