/*
 * install loads each array in the seed JSON into the backend table named by its key, turning any
 * read or parse failure into an IllegalStateException, and then registers the patrol routes on
 * that backend. Patrol items belong to the user id that userId finds from the session cookie,
 * which is empty when there is no session or user. save.do rejects that empty id, and del.do
 * removes only rows whose id and owner both match. saveList.do stores the posted patrol with its
 * items, and queryInspectorByUser.do lists the patrols whose startTime millis fall on the given
 * yyyy-MM-dd day.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.Reader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The patrol calls of the grid case-management back end (nmp/..., gateway.service-host.example:8082),
 * installed into {@link DaliandongBackend}: the inspection-item catalogue, the user's patrol items
 * (add, set periods, delete), finished patrols and their history. Seeded from
 * stubs/server/data/DaliandongPatrol.json; everything else is what the app posts.
 */
public final class DaliandongPatrol {

    private static final String[] PERIODS = {"Day", "Week", "Month", "Season", "HalfYear", "Year"};

    private DaliandongPatrol() {
    }

    static void install(DaliandongBackend b) {
        try (Reader r = new FileReader("stubs/server/data/DaliandongPatrol.json")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(r).getAsJsonObject().entrySet()) {
                for (JsonElement row : e.getValue().getAsJsonArray()) b.table(e.getKey()).insert(row.getAsJsonObject());
            }
        } catch (Exception e) {
            throw new IllegalStateException("bad seed DaliandongPatrol.json", e);
        }
        b.on("/nmp/work/userinspector/quertInspectors.do", req -> b.table("inspectorCatalog").rows());
        b.on("/nmp/client/tdxcx/index.do", req -> {
            JsonObject pager = new JsonObject();
            pager.add("result", Reply.GSON.toJsonTree(b.table("patrolItems").where("userId", userId(b, req))));
            JsonObject out = new JsonObject();
            out.add("pager", pager);
            return out;
        });
        b.on("/nmp/client/tdxcx/save.do", req -> {
            JsonObject item = b.table("inspectorCatalog").find("id", req.param("inspectorItemID"));
            if (item == null || userId(b, req).isEmpty()) {
                return status("error", "巡查项不存在");
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId(b, req));
            row.addProperty("inspectorItemID", req.param("inspectorItemID"));
            row.addProperty("inspectoritemname", Table.text(item, "name"));
            row.addProperty("itemLat", req.param("itemLat"));
            row.addProperty("itemLng", req.param("itemLng"));
            row.addProperty("searchCycle", req.param("searchCycle", ""));
            row.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            b.table("patrolItems").insert(row);
            return status("success", "添加成功");
        });
        b.on("/nmp/client/tdxcx/del.do", req -> b.table("patrolItems").delete(r -> Table.text(r, "id")
                .equals(req.param("id")) && Table.text(r, "userId").equals(userId(b, req))) > 0
                ? status("success", "删除成功") : status("error", "巡查项不存在"));
        b.on("/nmp/inspector_item/update/task_type.do", req -> {
            JsonObject row = b.table("patrolItems").find("id", req.param("id"));
            JsonObject out = new JsonObject();
            out.addProperty("success", row != null);
            if (row != null) {
                for (String p : PERIODS) {
                    row.addProperty(Character.toLowerCase(p.charAt(0)) + p.substring(1), Boolean.parseBoolean(req.param("is" + p)));
                }
            }
            return out;
        });
        b.on("/nmp/work/inspected/saveList.do", req -> {
            JsonObject patrol = JsonParser.parseString(req.param("patrol")).getAsJsonObject();
            JsonArray items = JsonParser.parseString(req.param("data")).getAsJsonArray();
            patrol.add("items", items);
            patrol.addProperty("meid", req.param("meid"));
            b.table("patrols").insert(patrol);
            return status("success", "巡查完成");
        });
        b.on("/nmp/work/inspetor/patrol/queryInspectorByUser.do", req -> {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss");
            List<JsonObject> rows = b.table("patrols").where(r -> Table.text(r, "userId").equals(req.param("userId"))
                    && day.format(new Date(r.get("startTime").getAsLong())).equals(req.param("date")));
            JsonArray lists = new JsonArray();
            for (JsonObject r : rows) {
                JsonObject o = new JsonObject();
                o.addProperty("STARTTIME", time.format(new Date(r.get("startTime").getAsLong())));
                o.addProperty("ENDTIME", time.format(new Date(r.get("endTime").getAsLong())));
                o.addProperty("DISTANCE", Table.text(r, "distance"));
                o.addProperty("FREQUENCY", String.valueOf(r.getAsJsonArray("items").size()));
                lists.add(o);
            }
            JsonObject out = new JsonObject();
            out.addProperty("status", true);
            out.add("lists", lists);
            return out;
        });
        b.on("/api/inspector_item/complete", req -> {
            JsonObject out = new JsonObject();
            out.addProperty("success", b.table("patrolItems").find("id", req.param("id")) != null);
            return out;
        });
    }

    /** The signed-in user's id, from the session cookie. */
    private static String userId(DaliandongBackend b, Req req) {
        JsonObject s = b.session(req.header("cookie"));
        JsonObject user = s == null ? null : b.table("users").find("username", Table.text(s, "username"));
        return user == null ? "" : Table.text(user, "id");
    }

    private static JsonObject status(String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    /** The finished patrols the app posted (saveList.do), for tests. */
    public static List<JsonObject> patrols() {
        return DaliandongBackend.current.table("patrols").rows();
    }

    /** The patrol items stored now, for tests. */
    public static List<JsonObject> patrolItems() {
        return DaliandongBackend.current.table("patrolItems").rows();
    }
}
