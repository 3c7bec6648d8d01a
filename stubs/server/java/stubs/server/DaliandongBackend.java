package stubs.server;

import static stubs.server.Table.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in for the grid case-management back end (nmp/..., gateway.service-host.example:8082):
 * sign-in with sessions, lookups, uploads, cases moving through the workflow stages, drafts,
 * search, home statistics, notes and patrol items. Everything is computed from the seeded tables
 * and what the app posts.
 */
public final class DaliandongBackend extends Backend {

    static DaliandongBackend current;

    /** Workflow stages: status code, status name and the links out of the stage (name, target). */
    private static final Map<String, String[]> STAGES = new LinkedHashMap<>();

    static {
        STAGES.put("distribute", new String[]{"1", "待核实", "立案", "notOwnHandle"});
        STAGES.put("notOwnHandle", new String[]{"2", "待处理", "处理", "soled", "退回社区", "handle"});
        STAGES.put("soled", new String[]{"3", "待核查", "核查通过", "closed", "核查不通过", "handle"});
        STAGES.put("handle", new String[]{"4", "待重新处理", "处理", "soled"});
        STAGES.put("superior", new String[]{"5", "待下派", "下派", "notOwnHandle"});
        STAGES.put("closed", new String[]{"9", "已结案"});
    }

    public DaliandongBackend() {
        super("gateway.service-host.example", 8082, false);
        current = this;
        DaliandongPatrol.install(this);

        // sign-in
        on("/nmp/client/login/cas.do", this::login);
        on("/nmp/client/login/checkCas.do", req -> obj("status", session(req.param("cookie")) != null ? "true" : "false"));
        on("/nmp/client/login/logout.do", req -> {
            table("sessions").delete("cookie", req.header("cookie"));
            return obj("status", "true", "message", "退出成功");
        });

        // home
        on("/nmp/client/home/statistics.do", this::statistics);
        on("/nmp/client/app/getversion.do", req -> {
            JsonObject newest = table("versions").rows().stream()
                    .max(Comparator.comparingInt(r -> r.get("CODE").getAsInt())).orElse(null);
            return obj("s", newest != null, "d", newest);
        });
        on("/nmp/inspector_item_data/user.do", this::taskProgress);
        on("/nmp/inspector_item_data/userSelect.do", req -> {
            int type = req.intParam("dataType", 0);
            List<JsonObject> items = table("inspections").where(r -> text(r, "userId").equals(req.param("userId"))
                    && r.get("period").getAsInt() == type);
            return obj("success", true, "data", items);
        });
        on("/nmp/work/case/shortCut/list.do", req -> obj("status", true,
                "caseinfoTemplates", table("templates").rows(),
                "caseInfoShortCuts", table("shortcuts").where("user", username(req))));
        on("/nmp/work/case/shortCut/getIcons.do", req -> obj("icons", table("icons").rows()));
        on("/nmp/work/case/shortCut/save.do", req -> {
            JsonObject row = fields(req);
            row.addProperty("user", username(req));
            row.addProperty("showInfirstpage", "0");
            table("shortcuts").insert(row);
            return obj("status", "true", "message", "保存成功");
        });
        on("/nmp//work/case/shortCut/saveList.do", req -> {
            for (JsonElement e : com.google.gson.JsonParser.parseString(req.body()).getAsJsonArray()) {
                String id = text(e.getAsJsonObject(), "id");
                String show = text(e.getAsJsonObject(), "showInfirstpage");
                for (String t : new String[]{"templates", "shortcuts"}) {
                    JsonObject row = table(t).find("id", id);
                    if (row != null) {
                        row.addProperty("showInfirstpage", show);
                    }
                }
            }
            return obj("status", "true");
        });
        on("/nmp/work/case/shortCut/delete.do", req -> table("shortcuts").delete(r -> text(r, "id").equals(req.param("id"))
                && text(r, "user").equals(username(req))) > 0 ? obj("status", "true") : obj("status", "error", "message", "没有该快捷上报"));
        on("/nmp/work/gisiinfo/supportStaff/list2.do", this::supportStaff);

        // lookups
        on("/nmp/work/case/collection/queryStreet.do", req -> ok(table("streets").rows()));
        on("/nmp/work/case/collection/queryCommunity.do", req -> ok(table("communities").where("street", req.param("id"))));
        on("/nmp/work/case/collection/queryGrid/", req -> {
            String id = req.path().replaceAll(".*/queryGrid/([^/]+)\\.do$", "$1");
            return ok(table("grids").where("community", id));
        });
        on("/nmp/client/case/queryCode.do", req -> ok(table("natures").rows()));
        on("/nmp/client/case/queryCaseCategory.do", req -> ok(table("categories").where("pcode", req.param("pcode"))));
        on("/nmp/work/sys/disposalentity/query/treedata22.do", req -> table("disposal").rows());

        // files
        on("/nmp/work/android/file/upload.do", req -> {
            byte[] bytes = req.files().get("fileList1");
            if (bytes == null || bytes.length == 0) {
                return obj("s", "false", "id", null);
            }
            return obj("s", "true", "id", store(bytes, req.header("fileName"), "image/jpeg"));
        });
        on("/nmp/work/android/file/video/upload.do", req -> {
            byte[] bytes = req.files().get("video");
            if (bytes == null) {
                return obj("s", false, "id", null);
            }
            return obj("s", true, "id", store(bytes, req.fileName("video"), "video/mp4"));
        });
        on("/nmp/work/file/view/", req -> file(req.path().replaceAll(".*/view/([^/]+)\\.do$", "$1")));
        on("/nmp/work/android/file/video/viewVideo/", req -> file(req.path().replaceAll(".*/viewVideo/([^/]+)\\.do$", "$1")));

        // reporting
        on("/nmp/work/case/collection/save.do", this::saveCase);
        on("/nmp/client/temporary/save.do", req -> {
            String id = req.param("id");
            JsonObject row = id == null || id.isEmpty() ? null : table("temporaries").find("id", id);
            if (row == null) {
                row = table("temporaries").insert(new JsonObject());
                row.addProperty("createTime", now());
                row.addProperty("user", username(req));
            }
            for (Map.Entry<String, String> e : req.params().entrySet()) {
                if (!e.getKey().equals("id")) {
                    row.addProperty(e.getKey(), e.getValue());
                }
            }
            return ok(text(row, "id"));
        });
        on("/nmp/client/temporary/dataList.do", req -> {
            List<JsonObject> mine = newestFirst(table("temporaries").where("user", username(req)));
            return pager(page(req, mine), req);
        });
        on("/nmp/client/temporary/delete.do", req -> table("temporaries").delete("id", req.param("id")) > 0
                ? obj("status", "success") : obj("status", "error", "message", "暂存不存在"));
        on("/nmp/client/solution/getPages.do", req -> {
            JsonObject draft = table("temporaries").find("id", req.param("temporaryId"));
            if (draft == null) {
                return obj("success", false);
            }
            JsonObject named = withNames(draft.deepCopy());
            JsonArray list = new JsonArray();
            list.add(named);
            return obj("success", true, "data", obj("temporaryCase", list));
        });

        // workflow stage lists
        on("/nmp/client/distribute/dataList.do", req -> obj("isFirstPager", req.intParam("start", 0) == 0,
                "list", page(req, stage("distribute"))));
        on("/nmp/client/notOwnHandle/dataList.do", req -> ok(obj("isFirstPager", req.intParam("start", 0) == 0,
                "result", page(req, stage("notOwnHandle")))));
        on("/nmp/client/notOwnHandleSuperiorFaction/dataList.do", req -> ok(obj("isFirstPager", req.intParam("start", 0) == 0,
                "result", page(req, stage("superior")))));
        on("/nmp/client/handle/dataList.do", req -> pager(page(req, stage("handle")), req));
        on("/nmp/client/soled/dataList.do", req -> pager(page(req, stage("soled")), req));

        // details
        on("/nmp/client/distribute/getDetailPages.do", req -> {
            JsonObject c = caseById(req.param("id"));
            return c == null ? obj("caseInfo", null) : obj("caseInfo", view(c).toString(),
                    "workflowLink", links(c).toString(), "videos", "[]");
        });
        for (String p : new String[]{"/nmp/client/handle/getDetailPages.do", "/nmp/client/notOwnHandle/getDetailPages.do",
                "/nmp/client/notOwnHandleSuperiorFaction/getDetailPages.do", "/nmp/client/soled/getDetailPages.do"}) {
            on(p, req -> {
                JsonObject c = caseById(req.param("id"));
                return c == null ? obj("staus", false) : obj("staus", true, "caseInfo", view(c),
                        "workflowLink", links(c), "videos", new JsonArray());
            });
        }

        // workflow actions
        for (String p : new String[]{"/nmp/client/distribute/destributeReport.do", "/nmp/client/notOwnHandle/notOwnReHandleReport.do",
                "/nmp/client/handle/reHandleReport.do", "/nmp/client/soled/solvedReport.do",
                "/nmp/client/notOwnHandleSuperiorFaction/superiorFactionReport.do"}) {
            on(p, this::advance);
        }
        on("/nmp//client/notOwnHandleSuperiorFaction/superiorFactionReport.do", this::advance);
        on("/nmp/work/sys/workflow/node/sign/getWorkflowNodeSignRecord.do", req -> {
            JsonObject c = caseById(req.param("caseId"));
            boolean needs = c != null && text(c, "stage").equals(req.param("beginNode"))
                    && (text(c, "stage").equals("notOwnHandle") || text(c, "stage").equals("superior"))
                    && table("signs").where(r -> text(r, "caseId").equals(text(c, "id"))
                    && text(r, "node").equals(text(c, "stage"))).isEmpty();
            return obj("WorkflowNodeSignRecord", needs ? obj("caseId", text(c, "id"), "node", text(c, "stage")) : null);
        });
        on("/nmp/work/sys/workflow/node/sign/updateRecord.do", req -> {
            JsonObject c = caseById(req.param("signId"));
            if (c == null) {
                return obj("status", "error", "message", "案件不存在");
            }
            table("signs").insert(obj("caseId", text(c, "id"), "node", text(c, "stage"), "user", username(req)));
            return obj("status", "success");
        });

        // search
        on("/nmp/client/queryNot/queryCase.do", req -> pager(page(req, search(req, r -> true)), req));
        on("/nmp/client/query/queryCase.do", req -> pager(page(req, search(req,
                r -> text(r, "createUser").equals(username(req)))), req));

        // notes
        on("/nmp/client/note/dataList.do", req -> obj("pager", obj("result",
                newestFirst(table("notes").where("user", username(req))))));
        on("/nmp/client/note/save.do", req -> {
            if (req.param("content", "").trim().isEmpty()) {
                return obj("status", "error", "message", "内容为空");
            }
            JsonObject row = req.param("id", "").isEmpty() ? null : table("notes").find("id", req.param("id"));
            if (row == null) {
                row = table("notes").insert(obj("user", username(req), "createTime", now()));
            }
            row.addProperty("content", req.param("content"));
            row.addProperty("modifyTime", now());
            return obj("status", "success");
        });
        on("/nmp/client/note/delete.do", req -> table("notes").delete(r -> text(r, "id").equals(req.param("id"))
                && text(r, "user").equals(username(req))) > 0 ? obj("status", "success") : obj("status", "error"));
    }

    // ---- sign-in ----

    private Object login(Req req) {
        JsonObject user = table("users").find("username", req.param("username"));
        if (user == null || !text(user, "password").equals(req.param("password"))) {
            return obj("status", "error", "message", "用户名或密码错误");
        }
        String cookie = "JSESSIONID=" + UUID.randomUUID();
        String cis = "CISSESSION=" + UUID.randomUUID();
        table("sessions").insert(obj("cookie", cookie, "cis", cis, "username", text(user, "username")));
        JsonObject info = user.deepCopy();
        info.remove("grids");
        JsonArray grids = new JsonArray();
        for (JsonElement g : user.getAsJsonArray("grids")) {
            JsonObject grid = table("grids").find("ID", g.getAsString());
            grids.add(obj("id", text(grid, "ID"), "name", text(grid, "DESCRIPTION"), "code", text(grid, "CODE"),
                    "manager", text(grid, "manager")));
        }
        JsonArray current = new JsonArray();
        current.add(grids.get(0));
        JsonArray userinfo = new JsonArray();
        userinfo.add(info);
        return ok(obj("cookie", cookie, "cookieForCis", cis, "userinfo", userinfo, "gird", current, "gridList", grids,
                "currentstreetid", text(user, "streetId"), "currentcommunityid", text(user, "communityId")));
    }

    JsonObject session(String cookie) {
        return cookie == null ? null : table("sessions").find("cookie", cookie);
    }

    JsonObject userByCis(String cis) {
        JsonObject s = cis == null ? null : table("sessions").find("cis", cis);
        return s == null ? null : table("users").find("username", text(s, "username"));
    }

    private String username(Req req) {
        JsonObject s = session(req.header("cookie"));
        return s == null ? "" : text(s, "username");
    }

    // ---- home ----

    private Object statistics(Req req) {
        if (session(req.header("cookie")) == null) {
            return obj("status", "error", "message", "未登录");
        }
        return ok(obj("distribute", count("distribute"), "notOwnHandle", count("notOwnHandle"), "soled", count("soled"),
                "handle", count("handle"), "notOwnHandleSuperiorFactio", count("superior"),
                "temporary", String.valueOf(table("temporaries").where("user", username(req)).size())));
    }

    private String count(String stage) {
        return String.valueOf(stage(stage).size());
    }

    private Object taskProgress(Req req) {
        String[] names = {"DAY", "WEEK", "MONTH", "SEASON", "HALFYEAR", "YEAR"};
        JsonObject data = new JsonObject();
        for (int i = 0; i < names.length; i++) {
            final int period = i;
            List<JsonObject> items = table("inspections").where(r -> text(r, "userId").equals(req.param("userId"))
                    && r.get("period").getAsInt() == period);
            data.addProperty(names[i] + "TOTAL", items.size());
            data.addProperty(names[i] + "DONETOTAL", items.stream().filter(r -> r.get("DONE").getAsInt() > 0).count());
        }
        JsonArray list = new JsonArray();
        list.add(data);
        return obj("success", true, "data", list);
    }

    private Object supportStaff(Req req) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject r : table("supportStaff").where("gridCode", req.param("gridCode"))) {
            groups.computeIfAbsent(text(r, "title"), t -> new JsonArray())
                    .add(obj("USER_ID", text(r, "USER_ID"), "MOBILE", text(r, "MOBILE")));
        }
        List<JsonObject> d = new ArrayList<>();
        groups.forEach((title, content) -> d.add(obj("title", title, "content", content)));
        return obj("d", d);
    }

    // ---- files ----

    private String store(byte[] bytes, String name, String type) {
        JsonObject row = table("files").insert(obj("name", name, "type", type,
                "data", Base64.getEncoder().encodeToString(bytes)));
        return "F" + text(row, "id");
    }

    private Object file(String id) {
        JsonObject row = table("files").find("id", id.replaceFirst("^F", ""));
        if (row == null) {
            return Reply.status(404, "no file " + id);
        }
        return Reply.file(Base64.getDecoder().decode(text(row, "data")), text(row, "type"));
    }

    // ---- cases ----

    private Object saveCase(Req req) {
        if (req.param("description", "").trim().isEmpty() || req.param("address", "").trim().isEmpty()) {
            return obj("status", "error", "message", "地址和问题描述不能为空");
        }
        JsonObject c = fields(req);
        c.remove("id");
        String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        c.addProperty("caseNumber", "XL" + day + String.format(Locale.ROOT, "%03d", table("cases").rows().size() + 1));
        c.addProperty("createUser", username(req));
        c.addProperty("createTime", now());
        c.addProperty("stage", "102".equals(req.param("workflowId")) ? "closed" : "distribute");
        JsonArray history = new JsonArray();
        history.add(obj("operation", "上报", "operationInfo", req.param("description"), "time", now(), "user", username(req)));
        if ("102".equals(req.param("workflowId"))) {
            history.add(obj("operation", "自行处理", "operationInfo", req.param("result", req.param("handleResult", "")),
                    "attachIds", req.param("attachIds2", ""), "time", now(), "user", username(req)));
        }
        c.add("history", history);
        table("cases").insert(c);
        return ok(text(c, "id"));
    }

    private Object advance(Req req) {
        JsonObject c = caseById(req.param("id"));
        if (c == null) {
            return obj("status", "error", "message", "案件不存在");
        }
        String linkId = req.param("workflowLinKId", "");
        String[] stage = STAGES.get(text(c, "stage"));
        String target = null;
        String name = null;
        for (int i = 2; i + 1 < stage.length; i += 2) {
            if (linkId.equals(text(c, "stage") + "-" + (i / 2 - 1))) {
                name = stage[i];
                target = stage[i + 1];
            }
        }
        if (target == null) {
            return obj("status", "error", "message", "流程环节不正确");
        }
        c.getAsJsonArray("history").add(obj("operation", name, "from", text(c, "stage"), "to", target,
                "operationInfo", req.param("operationInfo", ""), "attachIds", req.param("attachIds", ""),
                "checkGrade", req.param("checkGrade"), "dispatchUserId", req.param("dispatchUserId"),
                "time", now(), "user", username(req)));
        c.addProperty("stage", target);
        if (req.param("checkGrade") != null) {
            c.addProperty("checkGrade", req.param("checkGrade"));
        }
        if (req.param("dispatchUserId") != null) {
            c.addProperty("dispatchUserId", req.param("dispatchUserId"));
        }
        return obj("status", "success", "message", "提交成功");
    }

    /** How many cases the stand-in holds in a workflow stage (for tests that check the counts shown). */
    public static long countStage(String stage) {
        return current.table("cases").where("stage", stage).size();
    }

    /** A case the stand-in holds, by its description (for tests that check where a case went). */
    public static JsonObject caseByDescription(String description) {
        return current.table("cases").find("description", description);
    }

    /** A draft the stand-in holds, by its handling result. */
    public static JsonObject draftByResult(String handleResult) {
        return current.table("temporaries").find("handleResult", handleResult);
    }

    JsonObject caseById(String id) {
        return id == null ? null : table("cases").find("id", id);
    }

    private List<JsonObject> stage(String stage) {
        return newestFirst(table("cases").where("stage", stage)).stream().map(this::view).collect(Collectors.toList());
    }

    /** A case as the lists and details show it: its stage's status and the names of its codes. */
    private JsonObject view(JsonObject c) {
        JsonObject v = withNames(c.deepCopy());
        String[] stage = STAGES.get(text(c, "stage"));
        v.addProperty("status", stage[0]);
        v.addProperty("statusCode", stage[0]);
        v.addProperty("statusName", stage[1]);
        v.remove("history");
        return v;
    }

    private JsonArray links(JsonObject c) {
        String[] stage = STAGES.get(text(c, "stage"));
        JsonArray links = new JsonArray();
        for (int i = 2; i + 1 < stage.length; i += 2) {
            links.add(obj("id", text(c, "stage") + "-" + (i / 2 - 1), "name", stage[i], "description", stage[i],
                    "processId", "P" + text(c, "id"), "beginNode", text(c, "stage"), "endNode", stage[i + 1],
                    "orderNode", i / 2));
        }
        return links;
    }

    private JsonObject withNames(JsonObject c) {
        name(c, "belongToStreet", "belongToStreetName", "streets", "code", "text");
        name(c, "belongToCommunity", "belongToCommunityName", "communities", "ID", "DESCRIPTION");
        name(c, "manageNetwork", "manageNetworkName", "grids", "ID", "DESCRIPTION");
        name(c, "caseProperty", "casePropertyName", "natures", "code", "codeName");
        name(c, "casePrimaryCategory", "casePrimaryCategoryName", "categories", "code", "text");
        name(c, "caseSecondaryCategory", "caseSecondaryCategoryName", "categories", "code", "text");
        name(c, "caseChildCategory", "caseChildCategoryName", "categories", "code", "text");
        return c;
    }

    private void name(JsonObject c, String codeKey, String nameKey, String table, String key, String label) {
        JsonObject row = table(table).find(key, text(c, codeKey));
        if (row != null) {
            c.addProperty(nameKey, text(row, label));
        }
    }

    private List<JsonObject> search(Req req, Predicate<JsonObject> who) {
        String[] codes = {"caseProperty", "casePrimaryCategory", "caseSecondaryCategory", "caseChildCategory"};
        return newestFirst(table("cases").where(r -> {
            if (!who.test(r)) {
                return false;
            }
            for (String k : codes) {
                String want = req.param(k, "");
                if (!want.isEmpty() && !want.equals(text(r, k))) {
                    return false;
                }
            }
            String number = req.param("caseNumber", "");
            String day = text(r, "createTime").length() >= 10 ? text(r, "createTime").substring(0, 10) : "";
            return (number.isEmpty() || text(r, "caseNumber").contains(number))
                    && (req.param("startTime", "").isEmpty() || day.compareTo(req.param("startTime")) >= 0)
                    && (req.param("endTime", "").isEmpty() || day.compareTo(req.param("endTime")) <= 0);
        })).stream().map(this::view).collect(Collectors.toList());
    }

    // ---- helpers ----

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject r) -> text(r, "createTime")).reversed()
                .thenComparing(r -> -Long.parseLong(text(r, "id").replaceAll("\\D", "0"))));
        return rows;
    }

    /** The rows from offset "start", "count" of them (10 when not given). */
    private static List<JsonObject> page(Req req, List<JsonObject> rows) {
        int start = Math.max(0, req.intParam("start", 0));
        int count = Math.max(1, req.intParam("count", 10));
        return start >= rows.size() ? new ArrayList<>() : rows.subList(start, Math.min(rows.size(), start + count));
    }

    private static JsonObject pager(List<JsonObject> rows, Req req) {
        return obj("isFirstPager", req.intParam("start", 0) == 0, "pager", obj("result", rows,
                "firstPager", req.intParam("start", 0) == 0));
    }

    private static JsonObject fields(Req req) {
        JsonObject o = new JsonObject();
        req.params().forEach(o::addProperty);
        return o;
    }

    private static JsonObject ok(Object data) {
        return obj("status", "success", "data", data);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
