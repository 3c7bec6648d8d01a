package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the bus real-time service (open.chelaile.net.cn:7000) the bus travel screens of
 * com.garrenex.zhxl.common ask: the stops of a line (CAR_LINE), a line with its stations
 * (CAR_LINE_WITH_TIME) and the arrivals at a station (CAR_STATION), computed from the lines,
 * stations and bus positions of stubs/server/data/ChelaileBackend.json. Replies are framed with
 * the service's "**YGKJ" ... "YGKJ##" markers, which the app strips.
 */
public final class ChelaileBackend extends Backend {
    /** Seconds a bus needs from one stop to the next. */
    static final int SECONDS_PER_STOP = 120;

    public ChelaileBackend() {
        super("open.chelaile.net.cn", 7000, false);
        on("/baseservice/client/getLineAndStopDetails.action", req -> framed(stops(req.param("lineId"))));
        on("/bus/line!lineInfo.action", req -> framed(lineInfo(req.param("lineId"))));
        on("/bus/line!tpStationDetail.action", req -> framed(stationDetail(req.param("stationId"))));
    }

    private static String framed(JsonObject o) {
        return "**YGKJ" + Reply.GSON.toJson(o) + "YGKJ##";
    }

    private JsonObject station(String sId) {
        return table("stations").find("sId", sId);
    }

    private static List<String> stationIds(JsonObject line) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : line.getAsJsonArray("stations")) ids.add(e.getAsString());
        return ids;
    }

    private JsonObject stops(String lineId) {
        JsonArray stopList = new JsonArray();
        JsonObject line = table("lines").find("lineId", lineId);
        if (line != null) {
            for (String sId : stationIds(line)) {
                JsonObject s = station(sId);
                stopList.add(obj("stationId", sId, "sn", s.get("sn").getAsString(),
                        "slat", s.get("lat").getAsString(), "slng", s.get("lng").getAsString()));
            }
        }
        return obj("data", obj("stopList", stopList));
    }

    private JsonObject lineInfo(String lineId) {
        JsonObject line = table("lines").find("lineId", lineId);
        if (line == null) return obj("jsonr", obj("status", "01", "errmsg", "线路不存在"));
        List<String> ids = stationIds(line);
        JsonArray stations = new JsonArray();
        for (String sId : ids) stations.add(obj("sId", sId, "sn", station(sId).get("sn").getAsString()));
        JsonObject lineBean = obj("lineId", lineId, "name", line.get("lineNo").getAsString(),
                "direction", line.get("direction").getAsInt(), "price", line.get("price").getAsString(),
                "startSn", station(ids.get(0)).get("sn").getAsString(),
                "endSn", station(ids.get(ids.size() - 1)).get("sn").getAsString(),
                "firstTime", line.get("firstTime").getAsString(), "lastTime", line.get("lastTime").getAsString());
        JsonArray other = new JsonArray();
        other.add(obj("lineId", line.get("otherLineId").getAsString()));
        JsonObject data = new JsonObject();
        data.add("line", lineBean);
        data.add("otherlines", other);
        data.add("stations", stations);
        return obj("jsonr", obj("status", "00", "data", data));
    }

    /**
     * For each line through the station: the nearest bus before it (state 0 with the stops and
     * seconds it still needs) or, with no bus on its way, state -1 (waiting to leave).
     */
    private JsonObject stationDetail(String stationId) {
        JsonArray lines = new JsonArray();
        for (JsonObject line : table("lines").rows()) {
            int at = stationIds(line).indexOf(stationId);
            if (at < 0) continue;
            int nearest = -1;
            for (JsonElement bus : line.getAsJsonArray("buses")) {
                int pos = bus.getAsInt();
                if (pos <= at && pos > nearest) nearest = pos;
            }
            JsonObject row = obj("line", obj("lineId", line.get("lineId").getAsString(),
                    "direction", line.get("direction").getAsInt()));
            if (nearest < 0) {
                row.addProperty("state", -1);
            } else {
                row.addProperty("state", 0);
                row.add("stnState", obj("value", at - nearest, "travelTime", (at - nearest) * SECONDS_PER_STOP));
            }
            lines.add(row);
        }
        return obj("jsonr", obj("status", "00", "data", obj("lines", lines)));
    }
}
