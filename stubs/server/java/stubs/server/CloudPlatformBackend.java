package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in for the video platform of com.garrenex.zhxl.videoplay (http://cloud-platform.example:8082/xly/):
 * roles, the camera resource tree, preview/playback URLs, viewing history, favourite folders and
 * favourites, presets, camera control, captures, AI alarms (lists, counts, shares, checking and
 * handling), illegal-parking weeks, cases and monitoring points. Every reply is
 * {status, exception, body} computed from the tables of CloudPlatformBackend.json and what was
 * posted. Alarm and case rows carry "daysAgo"; their happen_time is that many days before today.
 * Alarm lists by camera and the case list give one row a camera, its newest row as currentEventInfo.
 */
public final class CloudPlatformBackend extends Backend {
    private static final String APP = "/xly/app/";
    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");

    public CloudPlatformBackend() {
        super("cloud-platform.example", 8082, false);
        List<JsonObject> dated = table("events").rows();
        dated.addAll(table("reports").rows());
        for (JsonObject e : dated) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, -e.get("daysAgo").getAsInt());
            String t = DAY.format(c.getTime()) + " " + e.get("time").getAsString();
            e.addProperty("happen_time", t);
            e.addProperty("create_time", t);
        }
        // roles
        on(APP + "jkcheckgroup/getCheckRole", req -> ok(obj("roleList", rows("checkRoles", "phone", req.param("phone")))));
        on(APP + "jkinfogroupctrl/getJkRole", req -> ok(obj("IS_CAN_CTRLJK", has("ctrlUsers", req.param("phone")))));
        on(APP + "jkinfo/getJkRole", req -> ok(obj("IS_CAN_LOOKJK", has("lookUsers", req.param("phone")))));
        on(APP + "jkinfogroup/getJkRole", req -> ok(obj("IS_CAN_LOOKJK", has("lookUsers", req.param("phone")))));
        on(APP + "sysparam/getSysparam_new", req -> {
            JsonObject p = table("sysparams").find("param_key", req.param("param_key"));
            return p == null ? fail("参数不存在") : ok(obj("param_value", p.get("param_value").getAsString()));
        });
        // cameras
        on(APP + "jkinfo/getItemList", req -> {
            String pcode = req.param("pcode", "");
            JsonObject node = table("jkinfo").find("CODE", pcode);
            JsonArray items = new JsonArray();
            for (JsonObject c : table("jkinfo").where("PARENT_CODE", pcode)) items.add(camera(c, req.param("APP_USER_ID", "")));
            JsonObject body = obj("itemList", items);
            body.add("parentCode", node == null ? null : node.get("PARENT_CODE"));
            return ok(body);
        });
        on(APP + "jkinfo/getPreviewUrl", req -> {
            JsonObject c = table("jkinfo").find("CODE", req.param("code"));
            return c == null ? fail("设备不存在") : ok(obj("PREVIEW_URL", c.get("PREVIEW_URL").getAsString()));
        });
        on(APP + "jkinfo/getPlayBackUrl", req -> {
            JsonObject c = table("jkinfo").find("CODE", req.param("code"));
            if (c == null) return ok(obj("success", "false", "message", "设备不存在"));
            return ok(obj("success", "true", "PLAYBACK_URL", c.get("PREVIEW_URL").getAsString().replace("/live/", "/playback/")
                    + "?begin=" + req.param("beginTime", "") + "&end=" + req.param("endTime", "")));
        });
        on(APP + "jkinfo/getJKListByKeyWord", req -> {
            String k = req.param("keyWord", "");
            JsonArray items = new JsonArray();
            for (JsonObject c : table("jkinfo").where(r -> "camera".equals(s(r, "DATA_TYPE")) && s(r, "NAME").contains(k))) {
                JsonObject o = camera(c, "");
                o.addProperty("fullAddress", path(c));
                o.addProperty("fullAddressHtml", path(c).replace(k, "<font color='#ff0000'>" + k + "</font>"));
                items.add(o);
            }
            return ok(obj("itemList", items));
        });
        on(APP + "jkinfo/controlCamera", req -> {
            if (table("jkinfo").find("CODE", req.param("code")) == null) return fail("设备不存在");
            table("controls").insert(obj("code", req.param("code"), "command", req.param("command"), "action", req.param("action"), "speed", req.param("speed")));
            return ok(new JsonObject());
        });
        on(APP + "jkinfo/capturePictures", req -> {
            if (table("jkinfo").find("CODE", req.param("code")) == null) return fail("设备不存在");
            return ok(obj("picUrl", "http://cloud-platform.example:8082/xly/capture/" + req.param("code") + ".png"));
        });
        on("/xly/capture/", req -> Reply.file(PNG, "image/png"));
        // history
        on(APP + "jkinfohistory/insertJkInfoHistory", req -> history(req, 0));
        on(APP + "jkinfohistory/insertCascadeJkInfoHistory", req -> history(req, req.files().size()));
        on(APP + "jkinfohistory/getJkInfoHistoryList", req -> {
            Map<String, JsonObject> byCode = new LinkedHashMap<>();
            List<JsonObject> mine = table("history").where("APP_USER_ID", req.param("APP_USER_ID"));
            for (int i = mine.size() - 1; i >= 0; i--) byCode.putIfAbsent(s(mine.get(i), "CODE"), mine.get(i));
            JsonArray list = new JsonArray();
            for (JsonObject h : byCode.values()) {
                JsonObject c = table("jkinfo").find("CODE", s(h, "CODE"));
                list.add(c == null ? h : camera(c, req.param("APP_USER_ID")));
            }
            return ok(obj("jkinfohistoryList", list));
        });
        // favourite folders and favourites
        on(APP + "jkinfocollectiontype/getJkInfoCollectionTypeList", req -> ok(obj("jkinfocollectiontypeList", rows("folders", "APP_USER_ID", req.param("APP_USER_ID")))));
        on(APP + "jkinfocollectiontype/insertJkInfoCollectionType", req -> {
            if (req.param("NAME", "").isEmpty()) return fail("文件夹名称为空");
            table("folders").insert(obj("ID", "f" + System.nanoTime(), "NAME", req.param("NAME"), "APP_USER_ID", req.param("APP_USER_ID")));
            return ok(new JsonObject());
        });
        on(APP + "jkinfocollectiontype/updateJkInfoCollectionType", req -> {
            JsonObject f = table("folders").find("ID", req.param("ID"));
            if (f == null) return fail("文件夹不存在");
            f.addProperty("NAME", req.param("NAME"));
            return ok(new JsonObject());
        });
        on(APP + "jkinfocollectiontype/deleteJkInfoCollectionType", req -> {
            String id = req.param("ID");
            table("collections").delete("TYPE", id);
            return table("folders").delete("ID", id) > 0 ? ok(new JsonObject()) : fail("文件夹不存在");
        });
        on(APP + "jkinfocollection/getJkInfoCollectionListPage", req -> {
            String user = req.param("APP_USER_ID", "");
            String type = req.param("TYPE", "");
            JsonArray list = new JsonArray();
            if (type.isEmpty()) {
                for (JsonObject f : table("folders").where("APP_USER_ID", user)) {
                    list.add(obj("ID", s(f, "ID"), "NAME", s(f, "NAME"), "DATA_TYPE", "folder"));
                }
            } else {
                for (JsonObject f : table("collections").where(r -> user.equals(s(r, "APP_USER_ID")) && type.equals(s(r, "TYPE")))) {
                    JsonObject c = table("jkinfo").find("CODE", s(f, "CODE"));
                    JsonObject o = c == null ? obj("CODE", s(f, "CODE"), "NAME", s(f, "NAME"), "DATA_TYPE", "camera") : camera(c, user);
                    o.addProperty("ID", s(f, "ID"));
                    list.add(o);
                }
            }
            return ok(obj("jkinfocollectionList", list));
        });
        on(APP + "jkinfocollection/insertJkInfoCollection", req -> {
            String user = req.param("APP_USER_ID", "");
            if (req.param("TYPE", "").isEmpty() || table("folders").find("ID", req.param("TYPE")) == null) return fail("请选择文件夹");
            if (collected(user, req.param("CODE"))) return fail("已收藏");
            table("collections").insert(obj("ID", "c" + System.nanoTime(), "CODE", req.param("CODE"), "NAME", req.param("NAME"), "TYPE", req.param("TYPE"), "APP_USER_ID", user));
            return ok(new JsonObject());
        });
        on(APP + "jkinfocollection/updateJkInfoCollection", req -> {
            List<JsonObject> l = table("collections").where(r -> req.param("APP_USER_ID", "").equals(s(r, "APP_USER_ID")) && req.param("CODE", "").equals(s(r, "CODE")));
            if (l.isEmpty()) return fail("未收藏");
            l.get(0).addProperty("TYPE", req.param("TYPE"));
            return ok(new JsonObject());
        });
        on(APP + "jkinfocollection/deleteJkInfoCollection", req -> {
            String user = req.param("APP_USER_ID", "");
            int n = table("collections").delete(r -> user.equals(s(r, "APP_USER_ID")) && req.param("CODE", "").equals(s(r, "CODE")));
            return n > 0 ? ok(new JsonObject()) : fail("未收藏");
        });
        // presets: eight slots a camera
        on(APP + "jkinfopreset/getJkInfoPresetList", req -> {
            JsonArray list = new JsonArray();
            for (int i = 1; i <= 8; i++) {
                final String index = "" + i;
                List<JsonObject> p = table("presets").where(r -> req.param("CODE", "").equals(s(r, "CODE")) && index.equals(s(r, "PRESET_INDEX")));
                list.add(p.isEmpty() ? obj("ID", "0", "PRESET_NAME", "预置点" + i, "PRESET_INDEX", index, "IS_SAVEED", "N") : p.get(0));
            }
            return ok(obj("jkinfopresetList", list));
        });
        on(APP + "jkinfopreset/insertJkInfoPreset", req -> {
            String code = req.param("CODE", "");
            String index = req.param("PRESET_INDEX", "");
            table("presets").delete(r -> code.equals(s(r, "CODE")) && index.equals(s(r, "PRESET_INDEX")));
            table("presets").insert(obj("ID", "p" + System.nanoTime(), "CODE", code, "PRESET_INDEX", index, "PRESET_NAME", req.param("PRESET_NAME"), "IS_SAVEED", "Y"));
            return ok(obj("success", "true"));
        });
        on(APP + "jkinfopreset/deleteJkInfoPreset", req -> table("presets").delete("ID", req.param("PRESET_ID")) > 0
                ? ok(obj("success", "true")) : fail("预置点不存在"));
        on(APP + "jkinfopreset/goBackPreset", req -> {
            JsonObject p = table("presets").find("ID", req.param("PRESET_ID"));
            if (p == null) return fail("预置点不存在");
            table("controls").insert(obj("code", s(p, "CODE"), "command", "GOTO_PRESET", "action", s(p, "PRESET_INDEX")));
            return ok(obj("success", "true"));
        });
        // AI alarms
        on(APP + "jkaivideo/getbjEventListPage", req -> page(req, "bjEventList", byCamera(events(req, false), req.param("sortType", "desc"))));
        on(APP + "jkaivideo/gettodyBjEventListPage", req -> page(req, "bjEventList", byCamera(events(req, true), "desc")));
        on(APP + "jkaivideo/getEventDataListPage", req -> page(req, "eventDataList", events(req, false)));
        on(APP + "jkaivideo/getEventDataByTimelistPage", req -> page(req, "eventDataList", events(req, false)));
        on(APP + "jkaivideo/getEventListByEventTypeToday", req -> page(req, "eventDataList", events(req, true)));
        on(APP + "jkaivideo/getEventListByEventTypeHistory", req -> page(req, "eventDataList", events(req, false)));
        on(APP + "jkaivideo/getTodayEventTypeCount", req -> {
            JsonArray list = new JsonArray();
            counts(events(req, true)).forEach((k, v) -> list.add(obj("NAME", k, "count", "" + v)));
            return ok(obj("itemList", list));
        });
        on(APP + "jkaivideo/getEventTypePercent", req -> ok(obj("eventTypePercent", percent(events(req, false)))));
        on(APP + "jkaivideo/getJkAiVideoCountList", req -> {
            List<JsonObject> points = table("points").rows();
            int online = (int) points.stream().filter(p -> "Y".equals(s(p, "online"))).count();
            return ok(obj("todyBjEventCount", events(req, true).size(), "bjEventCount", table("events").rows().size(),
                    "todyReportCount", table("reports").where(r -> r.get("daysAgo").getAsInt() == 0).size(),
                    "onLineCount", online, "downLineNum", points.size() - online, "jcPointCount", points.size()));
        });
        on(APP + "jkaivideo/getJkAiVideoById", req -> {
            JsonObject e = table("events").find("ID", req.param("ID"));
            return e == null ? fail("报警不存在") : ok(obj("jkaivideo", e));
        });
        on(APP + "jkaivideo/findPreData", req -> step(req, -1));
        on(APP + "jkaivideo/findNextData", req -> step(req, 1));
        on(APP + "jkaivideo/doOperate", req -> {
            JsonObject e = table("events").find("ID", req.param("ID"));
            if (e == null) return fail("报警不存在");
            e.addProperty("status", req.param("status"));
            e.addProperty("remark", req.param("remark", ""));
            e.addProperty("operator", req.param("phone", ""));
            return ok(obj("success", true));
        });
        on(APP + "jkaivideo/doCheckBatch", req -> check(req, r -> in(r, req.param("start_time"), req.param("end_time"))
                && (req.param("event_type", "").isEmpty() || req.param("event_type").equals(s(r, "event_type")))));
        on(APP + "jkaivideo/doCheckWgtcBatch", req -> check(req, r -> "违规停车".equals(s(r, "event_type"))
                && in(r, req.param("weekStart") + " 00:00:00", req.param("weekEnd") + " 23:59:59")));
        // illegal parking
        on(APP + "jkaivideo/getWgtcCount", req -> {
            List<JsonObject> w = table("events").where("event_type", "违规停车");
            JsonArray cams = new JsonArray();
            counts(w, "camera_code").forEach((code, n) -> cams.add(obj("camera_code", code, "camera_name", name(code), "count", "" + n)));
            return ok(obj("wgtcEventName", "违规停车", "wgtcEventTotalCount", "" + w.size(), "wgtcCameraList", cams));
        });
        on(APP + "jkaivideo/getWgtcListPage", req -> ok(obj("wgtcList", weeks())));
        on(APP + "jkaivideo/getWgtcTodayCountByCode", req -> ok(obj("camera_name", name(req.param("camera_code")),
                "wgtcCount", "" + table("events").where(r -> "违规停车".equals(s(r, "event_type")) && s(r, "camera_code").equals(req.param("camera_code"))
                        && r.get("daysAgo").getAsInt() == 0).size())));
        on(APP + "jkaivideo/getEventIdList", req -> {
            JsonArray ids = new JsonArray();
            for (JsonObject e : wgtcWeek(req)) ids.add(obj("ID", s(e, "ID")));
            return ok(obj("eventIdList", ids));
        });
        on(APP + "jkaivideo/getEventRemark", req -> {
            String remark = wgtcWeek(req).stream().map(e -> s(e, "remark")).filter(r -> !r.isEmpty()).findFirst().orElse("");
            return ok(obj("eventRemark", remark));
        });
        on(APP + "jkaivideo/doOperateBatch", req -> {
            JsonObject body = req.json();
            int n = 0;
            for (JsonElement id : body.getAsJsonArray("eventIdList")) {
                JsonObject e = table("events").find("ID", s(id.getAsJsonObject(), "ID"));
                if (e == null) continue;
                e.addProperty("remark", s(body, "remark"));
                e.addProperty("status", "已整改");
                n++;
            }
            JsonObject o = obj("status", 200, "result", n > 0 ? "success" : "failure");
            o.add("body", new JsonObject());
            return o;
        });
        // cases
        on(APP + "jkaivideo/gettodyReportListPage", req -> {
            String k = req.param("keyword", "");
            String type = req.param("event_type", "");
            return page(req, "reportList", byCamera(table("reports").where(r -> r.get("daysAgo").getAsInt() == 0
                    && (k.isEmpty() || s(r, "camera_address").contains(k)) && (type.isEmpty() || type.equals(s(r, "event_type")))), "desc"));
        });
        on(APP + "jkaivideo/getTodayReportTypeCount", req -> {
            JsonArray list = new JsonArray();
            Map<String, Integer> c = counts(table("reports").where(r -> r.get("daysAgo").getAsInt() == 0));
            for (JsonElement t : table("reportTypes").rows().get(0).getAsJsonArray("names")) {
                list.add(obj("name", t.getAsString(), "value", c.getOrDefault(t.getAsString(), 0)));
            }
            return ok(obj("todayReportTypeCount", list));
        });
        on(APP + "jkaivideo/getTodayReportTypePercent", req -> ok(obj("todayReportTypePercent",
                percent(table("reports").where(r -> r.get("daysAgo").getAsInt() == 0)))));
        // monitoring points
        on(APP + "jkalarmmaping/getjcPointListPage", req -> page(req, "jkalarmmapingList", table("points").rows()));
        on(APP + "jkalarmmaping/getonLinePointListPage", req -> page(req, "jkalarmmapingList", table("points").where("online", "Y")));
    }

    /** 1x1 grey PNG served as a captured picture. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNoaGgAAAMEAYFL09IQAAAAAElFTkSuQmCC");

    private static String s(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? Table.text(o.get(k)) : "";
    }

    private static JsonObject ok(JsonObject body) {
        JsonObject o = obj("status", 200);
        o.add("exception", null);
        o.add("body", body);
        return o;
    }

    private static JsonObject fail(String why) {
        JsonObject o = obj("status", 500, "exception", why);
        o.add("body", new JsonObject());
        return o;
    }

    private JsonArray rows(String table, String key, String value) {
        JsonArray a = new JsonArray();
        table(table).where(key, value).forEach(a::add);
        return a;
    }

    private boolean has(String table, String phone) {
        return table(table).find("phone", phone) != null;
    }

    private boolean collected(String user, String code) {
        return !table("collections").where(r -> user.equals(s(r, "APP_USER_ID")) && s(r, "CODE").equals(code)).isEmpty();
    }

    private JsonObject camera(JsonObject c, String user) {
        JsonObject o = c.deepCopy();
        o.addProperty("IS_COLLECTION", collected(user, s(c, "CODE")) ? "Y" : "N");
        return o;
    }

    private String path(JsonObject c) {
        List<String> names = new ArrayList<>();
        for (JsonObject n = c; n != null; n = table("jkinfo").find("CODE", s(n, "PARENT_CODE"))) names.add(0, s(n, "NAME"));
        return String.join("/", names);
    }

    private String name(String code) {
        JsonObject c = table("jkinfo").find("CODE", code);
        return c == null ? "" : s(c, "NAME");
    }

    private Object history(Req req, int pictures) {
        if (req.param("CODE", "").isEmpty()) return fail("视频code为空");
        table("history").insert(obj("CODE", req.param("CODE"), "NAME", req.param("NAME"), "APP_USER_ID", req.param("APP_USER_ID"),
                "PICTURES", pictures, "CREATE_TIME", TIME.format(new Date())));
        return ok(new JsonObject());
    }

    /** Alarms filtered by the request's camera, type, keyword and time range; today's only if asked. */
    private List<JsonObject> events(Req req, boolean today) {
        String code = req.param("camera_code", "");
        String type = req.param("event_type", "");
        String k = req.param("keyword", "");
        String from = req.param("start_time", req.param("weekStart", ""));
        String to = req.param("end_time", req.param("weekEnd", ""));
        List<JsonObject> l = table("events").where(r -> (code.isEmpty() || code.equals(s(r, "camera_code")))
                && (type.isEmpty() || type.equals(s(r, "event_type"))) && (k.isEmpty() || s(r, "camera_address").contains(k))
                && (!today || r.get("daysAgo").getAsInt() == 0) && in(r, from, to.length() == 10 ? to + " 23:59:59" : to));
        l.sort(Comparator.comparing((JsonObject r) -> s(r, "happen_time")).reversed());
        return l;
    }

    private static boolean in(JsonObject r, String from, String to) {
        String t = s(r, "happen_time");
        return (from == null || from.isEmpty() || t.compareTo(from) >= 0) && (to == null || to.isEmpty() || t.compareTo(to) <= 0);
    }

    /** One row a camera: its newest alarm and how many of its alarms are checked. */
    private List<JsonObject> byCamera(List<JsonObject> events, String sortType) {
        Map<String, List<JsonObject>> g = events.stream().collect(Collectors.groupingBy(e -> s(e, "camera_code"), LinkedHashMap::new, Collectors.toList()));
        List<JsonObject> rows = new ArrayList<>();
        for (List<JsonObject> l : g.values()) {
            long checked = l.stream().filter(e -> "Y".equals(s(e, "checked"))).count();
            JsonObject o = obj("count", "" + l.size(), "checked_count", "" + checked, "checked_percent", (checked * 100 / l.size()) + "%",
                    "start_time", s(l.get(l.size() - 1), "happen_time"), "end_time", s(l.get(0), "happen_time"));
            o.add("currentEventInfo", l.get(0));
            rows.add(o);
        }
        Comparator<JsonObject> c = Comparator.comparing(o -> s(o.getAsJsonObject("currentEventInfo"), "happen_time"));
        rows.sort("asc".equals(sortType) ? c : c.reversed());
        return rows;
    }

    private static Map<String, Integer> counts(List<JsonObject> rows) {
        return counts(rows, "event_type");
    }

    private static Map<String, Integer> counts(List<JsonObject> rows, String key) {
        Map<String, Integer> m = new LinkedHashMap<>();
        for (JsonObject r : rows) m.merge(s(r, key), 1, Integer::sum);
        return m;
    }

    private static JsonArray percent(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        counts(rows).forEach((k, v) -> a.add(obj("name", k, "value", rows.isEmpty() ? 0 : v * 100 / rows.size())));
        return a;
    }

    private Object page(Req req, String listName, List<JsonObject> all) {
        int size = req.intParam("showCount", 10);
        int pageNo = req.intParam("currentPage", 1);
        JsonArray a = new JsonArray();
        Table.page(all, pageNo, size).forEach(a::add);
        return ok(obj(listName, a, "totalResult", all.size(), "totalPage", (all.size() + size - 1) / size, "currentPage", pageNo));
    }

    /** The alarm before (-1) or after (+1) current_id among those of the same query. */
    private Object step(Req req, int dir) {
        String type = req.param("event_type", "");
        String from = req.param("startDate_Query", "");
        String to = req.param("endDate_Query", "");
        List<JsonObject> l = table("events").where(r -> (type.isEmpty() || "null".equals(type) || type.equals(s(r, "event_type")))
                && in(r, "null".equals(from) ? "" : from, "null".equals(to) ? "" : to));
        l.sort(Comparator.comparing((JsonObject r) -> s(r, "happen_time")).reversed());
        for (int i = 0; i < l.size(); i++) {
            if (s(l.get(i), "ID").equals(req.param("current_id"))) {
                int j = i + dir;
                return j < 0 || j >= l.size() ? fail(dir < 0 ? "已经是第一条" : "已经是最后一条") : ok(obj("jkaivideo", l.get(j)));
            }
        }
        return fail("报警不存在");
    }

    private Object check(Req req, Predicate<JsonObject> range) {
        List<JsonObject> l = table("events").where(r -> s(r, "camera_code").equals(req.param("camera_code")) && range.test(r));
        l.forEach(e -> e.addProperty("checked", "Y"));
        return ok(obj("success", !l.isEmpty()));
    }

    private List<JsonObject> wgtcWeek(Req req) {
        String from = req.param("weekStart", "");
        String to = req.param("weekEnd", "");
        return table("events").where(r -> "违规停车".equals(s(r, "event_type")) && s(r, "camera_code").equals(req.param("camera_code"))
                && in(r, from.length() == 10 ? from + " 00:00:00" : from, to.length() == 10 ? to + " 23:59:59" : to));
    }

    /** Illegal-parking alarms by week (Monday to Sunday), newest week first, each camera a row. */
    private JsonArray weeks() {
        Map<String, List<JsonObject>> byWeek = new LinkedHashMap<>();
        List<JsonObject> w = table("events").where("event_type", "违规停车");
        w.sort(Comparator.comparing((JsonObject r) -> s(r, "happen_time")).reversed());
        for (JsonObject e : w) {
            try {
                Calendar c = Calendar.getInstance();
                c.setTime(DAY.parse(s(e, "happen_time").substring(0, 10)));
                c.setFirstDayOfWeek(Calendar.MONDAY);
                c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                byWeek.computeIfAbsent(DAY.format(c.getTime()), x -> new ArrayList<>()).add(e);
            } catch (java.text.ParseException ex) {
                throw new IllegalStateException(ex);
            }
        }
        JsonArray weeks = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> week : byWeek.entrySet()) {
            Calendar c = Calendar.getInstance();
            try {
                c.setTime(DAY.parse(week.getKey()));
            } catch (java.text.ParseException ex) {
                throw new IllegalStateException(ex);
            }
            String weekth = "" + c.get(Calendar.WEEK_OF_YEAR);
            c.add(Calendar.DATE, 6);
            JsonArray data = new JsonArray();
            counts(week.getValue(), "camera_code").forEach((code, n) -> {
                List<JsonObject> mine = week.getValue().stream().filter(e -> code.equals(s(e, "camera_code"))).collect(Collectors.toList());
                long checked = mine.stream().filter(e -> "Y".equals(s(e, "checked"))).count();
                data.add(obj("camera_code", code, "camera_name", name(code), "count", "" + n, "weekth", weekth,
                        "checked_count", "" + checked, "checked_percent", (checked * 100 / n) + "%", "record", mine.get(0)));
            });
            weeks.add(obj("weekth", weekth, "weekStart", week.getKey(), "weekEnd", DAY.format(c.getTime()), "dataList", data));
        }
        return weeks;
    }
}
