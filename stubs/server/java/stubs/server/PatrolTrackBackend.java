package stubs.server;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Stand-in for the patrol-track back end (jkxt/..., gateway.service-host.example:8085): keeps the
 * GPS points the app appends while a patrol runs.
 */
public final class PatrolTrackBackend extends Backend {

    static PatrolTrackBackend current;

    public PatrolTrackBackend() {
        super("gateway.service-host.example", 8085, false);
        current = this;
        on("/jkxt/UserLocationController/appendUserlocation.do", req -> {
            if (req.param("userId") == null || req.param("latitude") == null || req.param("longitude") == null) {
                return Reply.status(400, "\"missing userId or position\"");
            }
            JsonObject point = new JsonObject();
            req.params().forEach(point::addProperty);
            table("track").insert(point);
            return "\"ok\"";
        });
    }

    /** The points appended so far. */
    public static List<JsonObject> track() {
        return current.table("track").rows();
    }
}
