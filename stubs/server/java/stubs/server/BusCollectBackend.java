package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * Stand-in for the portal's bus calls (https://portal.example/cllBusCollectionController.do) of
 * com.garrenex.zhxl.common: the line search (searchLineStation, over the lines of
 * ChelaileBackend.json) and a user's favourite stops (ifUserCollection, saveUserCollection,
 * delUserCollection, getUserCollection). The call is named by the query string.
 */
public final class BusCollectBackend extends Backend {

    public BusCollectBackend() {
        super("portal.example", 443, true);
        on("/cllBusCollectionController.do", req -> {
            if (req.params().containsKey("searchLineStation")) return search(req.param("keyWord", ""));
            String userId = req.param("userId", "");
            String lineId = req.param("lineId", "");
            String stationId = req.param("stationId", "");
            if (req.params().containsKey("ifUserCollection")) {
                return reply(true, collected(userId, lineId, stationId) ? "在" : "不在");
            } else if (req.params().containsKey("saveUserCollection")) {
                if (collected(userId, lineId, stationId)) return reply(false, "已收藏");
                table("collections").insert(obj("userId", userId, "lineId", lineId, "stationId", stationId));
                return reply(true, "保存成功");
            } else if (req.params().containsKey("delUserCollection")) {
                int n = table("collections").delete(r -> userId.equals(r.get("userId").getAsString())
                        && lineId.equals(r.get("lineId").getAsString()) && stationId.equals(r.get("stationId").getAsString()));
                return reply(n > 0, n > 0 ? "删除成功" : "未收藏");
            } else if (req.params().containsKey("getUserCollection")) {
                JsonObject o = reply(true, "查询成功");
                JsonArray list = new JsonArray();
                table("collections").where("userId", userId).forEach(list::add);
                o.add("data", list);
                return o;
            }
            return Reply.status(404, "unknown call");
        });
    }

    /** The line data is ChelaileBackend's. */
    @Override
    protected String dataFile() {
        return "ChelaileBackend";
    }

    private boolean collected(String userId, String lineId, String stationId) {
        return !table("collections").where(r -> userId.equals(r.get("userId").getAsString())
                && lineId.equals(r.get("lineId").getAsString()) && stationId.equals(r.get("stationId").getAsString())).isEmpty();
    }

    private static JsonObject reply(boolean flag, String msg) {
        return obj("flag", flag, "msg", msg);
    }

    /** Lines whose number contains the keyword (lower case), each direction a row. */
    private JsonObject search(String keyWord) {
        JsonArray lineList = new JsonArray();
        for (JsonObject line : table("lines").rows()) {
            if (!line.get("lineNo").getAsString().toLowerCase(Locale.ROOT).contains(keyWord)) continue;
            JsonArray st = line.getAsJsonArray("stations");
            lineList.add(obj("lineId", line.get("lineId").getAsString(), "lineNo", line.get("lineNo").getAsString(),
                    "startSn", sn(st.get(0).getAsString()), "endSn", sn(st.get(st.size() - 1).getAsString())));
        }
        JsonObject o = reply(true, "查询成功");
        o.add("data", obj("lineList", lineList));
        return o;
    }

    private String sn(String sId) {
        return table("stations").find("sId", sId).get("sn").getAsString();
    }
}
