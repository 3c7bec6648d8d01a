package stubs.server;

import static stubs.server.Table.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

/**
 * Stand-in for the host app's gateway (APIConstant.PROTOCOL = https://city.example/psdn): the
 * "custom CRUD" calls keyed by sortCode with mobileParm "k1:v1$k2:v2" (paging by startPage/endPage
 * row offsets), stored procedures (pkProName + submitValue), token sign-in and user info, SMS
 * codes, the legacy session sign-in, account changes, news and file transfers. Data in memory,
 * seeded from stubs/server/data/CityGatewayBackend.json. An SMS code is not sent anywhere: the
 * last code for a phone is kept in the JVM system property "stubs.sms.&lt;phone&gt;" (the phone's
 * inbox).
 */
public final class CityGatewayBackend extends Backend {
    private static final String P = "/psdn";
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Computed sortCodes; any other sortCode reads and writes the table of its name. */
    private final Map<String, Function<Map<String, String>, Object>> views = new LinkedHashMap<>();
    /** Stored procedures by name; an unknown one is recorded in table "procedureCalls". */
    private final Map<String, Function<Req, Object>> procedures = new LinkedHashMap<>();
    /** What the server fills in on a new row of a sortCode (its state, dates), before storing it. */
    private final Map<String, java.util.function.Consumer<JsonObject>> onInsert = new LinkedHashMap<>();

    public CityGatewayBackend() {
        super("city.example", 443, true);
        views.put("appUserMenu", p -> userMenus(p.get("userId")));
        views.put("appComMenus", p -> table("menus").where("isCom", "Y"));
        views.put("appMenus", this::menuGroups);
        views.put("appMenuList", p -> {
            String kw = p.getOrDefault("keyWord", "");
            return table("menus").where(r -> text(r, "muName").contains(kw));
        });
        views.put("appPushUnRead", p -> {
            long n = table("appPushLogQuery").where(r -> text(r, "userId").equals(p.get("userId"))
                    && !"Y".equals(text(r, "readState"))).size();
            return list(obj("unReadNum", n));
        });
        procedures.put("Pkg_mapp.up_ma_user_menu", this::saveUserMenu);
        procedures.put("pkg_mapp. up_pl_user_read", req -> {
            for (JsonObject r : table("appPushLogQuery").where("userId", req.param("submitValue"))) {
                r.addProperty("readState", "Y");
            }
            return ok("");
        });

        on(P + "/base/queryHTMLCmCustomCRUDAction.do", req -> ok(query(req)));
        on(P + "/base/queryRelHTMLCmCustomCRUDAction.do", req -> ok(query(req)));
        on(P + "/base/queryPageHTMLCmCustomCRUDAction.do", req -> ok(page(req, query(req))));
        on(P + "/base/queryPageRelHTMLCmCustomCRUDAction.do", req -> ok(page(req, query(req))));
        on(P + "/base/insertHTMLBackCmCustomCRUDAction.do", this::insert);
        on(P + "/base/updateHTMLCmCustomCRUDAction.do", this::update);
        on(P + "/base/deleteHTMLCmCustomCRUDAction.do", this::delete);
        on(P + "/base/callProcedureCmCustomCRUDAction.do", req -> {
            Function<Req, Object> proc = procedures.get(req.param("pkProName", ""));
            if (proc != null) return proc.apply(req);
            table("procedureCalls").insert(obj("pkProName", req.param("pkProName"), "submitValue", req.param("submitValue")));
            return ok("");
        });

        on(P + "/mapp/loginTwoTokenMobApp.do", this::tokenLogin);
        on(P + "/mapp/refreshTokenMobApp.do", req -> {
            JsonObject t = table("tokens").find("refresh_token", req.param("refresh_token"));
            return t == null ? fail("登录已失效") : ok(newToken(text(t, "userId")));
        });
        on(P + "/mapp/checkTokenMobApp.do", req -> user(req) == null ? fail("登录已失效") : ok(""));
        on(P + "/mapp/loadUserMaUser.do", req -> {
            JsonObject u = user(req);
            return u == null ? fail("登录已失效") : ok(publicUser(u));
        });
        on(P + "/mapp/logoutMobApp.do", req -> {
            table("tokens").delete("access_token", bearer(req));
            return ok("");
        });
        on(P + "/mapp/bindJPushMobApp.do", req -> setOnUser(req, "jpushRegId", req.param("jpushRegId", "")));
        on(P + "/mapp/unBindJPushMobApp.do", req -> setOnUser(req, "jpushRegId", ""));
        on(P + "/mini/sendCodeMini.do", this::sendCode);
        on(P + "/mapp/registerMaUser.do", this::register);
        on(P + "/mapp/changePasswordMaUser.do", req -> {
            JsonObject u = table("users").find("phone", req.param("phone"));
            if (u == null) return fail("该手机号未注册");
            if (!codeOk(req.param("phone"), req.param("verCode"))) return fail("验证码错误");
            u.addProperty("password", req.param("password", ""));
            return ok("");
        });
        on(P + "/mapp/chkOldMobileMaUser.do", req -> codeOk(req.param("phone"), req.param("verCode")) ? ok("") : fail("验证码错误"));
        on(P + "/mapp/updNewMobileMaUser.do", req -> {
            JsonObject u = user(req);
            if (u == null) return fail("登录已失效");
            if (table("users").find("phone", req.param("phone")) != null) return fail("该手机号已注册");
            if (!codeOk(req.param("phone"), req.param("verCode"))) return fail("验证码错误");
            u.addProperty("phone", req.param("phone"));
            return ok("");
        });
        on(P + "/mapp/withdrawMobApp.do", req -> {
            JsonObject u = user(req);
            if (u == null || !text(u, "phone").equals(req.param("phone"))) return fail("登录已失效");
            if (!codeOk(req.param("phone"), req.param("verCode"))) return fail("验证码错误");
            table("users").delete("userId", text(u, "userId"));
            table("tokens").delete("userId", text(u, "userId"));
            return ok("");
        });
        on(P + "/mapp/editMaUser.do", req -> editUser(req));
        on(P + "/mapp/editWithCardMaUser.do", req -> editUser(req));
        on(P + "/mapp/bindByMobileMaUser.do", req -> bind(req, "wechat"));
        on(P + "/mapp/bindDjByMobileMaUser.do", req -> bind(req, "wechat"));
        on(P + "/mapp/bindPartyByMobileMaUser.do", req -> bind(req, "refPartyUser"));
        on(P + "/mapp/getPageNewsMaUser.do", req -> {
            String source = req.param("dataSource", "");
            String weekday = req.param("weekday", "");
            List<JsonObject> rows = table("wxNews").where(r -> text(r, "dataSource").equals(source)
                    && (weekday.isEmpty() || text(r, "weekday").equals(weekday)));
            int offset = req.intParam("offset", 0);
            int count = req.intParam("count", 10);
            return ok(rows.subList(Math.min(offset, rows.size()), Math.min(offset + count, rows.size())));
        });
        on(P + "/mapp/queryInfoMaNotice.do", req -> {
            JsonObject n = table("appBanner").find("neId", req.param("neId"));
            return n == null ? fail("公告不存在") : ok(n);
        });
        on(P + "/j_spring_security_check", this::sessionLogin);
        on(P + "/security/mobileSessionUser.do", req -> {
            JsonObject u = table("users").find("phone", req.param("phone"));
            String session = cookie(req);
            boolean signedIn = u != null && table("sessions").find("session", session) != null
                    && text(table("sessions").find("session", session), "userId").equals(text(u, "userId"));
            return signedIn ? ok(list(publicUser(u))) : fail("未登录");
        });
        on(P + "/security/queryMobileResource.do", req -> ok(table("menus").rows()));
        on(P + "/base/mappUpLoadFileFileCommon.action", this::upload);
        on(P + "/base/mappHeaderImgFileCommon.action", req -> {
            Object r = upload(req);
            JsonObject u = table("users").find("userId", req.param("userId"));
            List<JsonObject> files = table("files").where("refId", req.param("refId"));
            if (u != null && !files.isEmpty()) {
                u.addProperty("imageUrl", P + "/base/downloadFileCommon.do?fileId=" + text(files.get(files.size() - 1), "fileId"));
            }
            return r;
        });
        on(P + "/base/miniUpLoadFileFileCommon.do", this::upload);
        on(P + "/base/mobileQueryFileCommon.do", req -> ok(table("files").where(r ->
                text(r, "refId").equals(req.param("model.refId", req.param("refId", "")))
                        && (req.param("model.fileCustomType") == null || text(r, "fileCustomType").equals(req.param("model.fileCustomType"))))));
        on(P + "/base/downloadFileCommon.do", req -> {
            JsonObject f = table("files").find("fileId", req.param("fileId"));
            if (f == null) return Reply.status(404, "no file");
            return Reply.file(java.util.Base64.getDecoder().decode(text(f, "content")), "application/octet-stream");
        });
        on(P + "/base/deleteMultiFileFileCommon.do", req -> {
            int n = 0;
            for (String id : req.param("fileIds", "").split(",")) n += table("files").delete("fileId", id.trim());
            return n > 0 ? ok(n) : fail("文件不存在");
        });
        citizenServices();
    }

    // ---- custom CRUD ----

    /** mobileParm "k1:v1$k2:v2" (values may hold ':'), plus the plain startPage/endPage params. */
    static Map<String, String> parm(Req req) {
        Map<String, String> m = new LinkedHashMap<>();
        String s = req.param("mobileParm", "");
        for (String kv : s.split("\\$")) {
            int i = kv.indexOf(':');
            if (i > 0) m.put(kv.substring(0, i), kv.substring(i + 1));
        }
        for (String k : new String[]{"startPage", "endPage"}) {
            if (req.param(k) != null) m.put(k, req.param(k));
        }
        return m;
    }

    private List<?> query(Req req) {
        String sortCode = req.param("sortCode", "");
        Map<String, String> p = parm(req);
        Function<Map<String, String>, Object> view = views.get(sortCode);
        if (view != null) return (List<?>) view.apply(p);
        return table(sortCode).where(r -> {
            for (Map.Entry<String, String> e : p.entrySet()) {
                String k = e.getKey();
                if (k.equals("startPage") || k.equals("endPage")) continue;
                if (k.equals("keyWord")) {
                    if (!r.toString().contains(e.getValue())) return false;
                } else if (sortCode.equals("miniSSP") && k.equals("userId")) {
                    // "my reports": a report keeps its creator under creUserId
                    if (!text(r, "creUserId").equals(e.getValue())) return false;
                } else if (r.has(k) && !text(r, k).equals(e.getValue())) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Rows [startPage, endPage) of a query (row offsets, as PageInfo counts them). */
    private static List<?> page(Req req, List<?> all) {
        Map<String, String> p = parm(req);
        int start = Math.max(0, toInt(p.get("startPage"), 0));
        int end = Math.min(all.size(), toInt(p.get("endPage"), start + 10));
        return start >= end ? new ArrayList<>() : new ArrayList<>(all.subList(start, end));
    }

    /** The key field of a sortCode's rows (table "sortKeys": {sortCode, key}); default "id". */
    private String key(String sortCode) {
        JsonObject k = table("sortKeys").find("sortCode", sortCode);
        return k == null ? "id" : text(k, "key");
    }

    private Object insert(Req req) {
        String sortCode = req.param("sortCode", "");
        JsonObject row = new JsonObject();
        parm(req).forEach(row::addProperty);
        String key = key(sortCode);
        if (!row.has(key) || text(row, key).isEmpty()) row.addProperty(key, UUID.randomUUID().toString().replace("-", ""));
        if (!row.has("creDate")) row.addProperty("creDate", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        if (onInsert.containsKey(sortCode)) onInsert.get(sortCode).accept(row);
        table(sortCode).insert(row);
        return ok(text(row, key));
    }

    /** The first pair of mobileParm names the row; the other pairs are its new values. */
    private Object update(Req req) {
        String sortCode = req.param("sortCode", "");
        Map<String, String> p = parm(req);
        if (p.isEmpty()) return fail("参数错误");
        Map.Entry<String, String> id = p.entrySet().iterator().next();
        List<JsonObject> rows = table(sortCode).where(id.getKey(), id.getValue());
        if (rows.isEmpty()) return fail("数据不存在");
        for (JsonObject r : rows) p.forEach(r::addProperty);
        return ok(rows.size());
    }

    private Object delete(Req req) {
        Map<String, String> p = parm(req);
        if (p.isEmpty()) return fail("参数错误");
        Map.Entry<String, String> id = p.entrySet().iterator().next();
        int n = table(req.param("sortCode", "")).delete(id.getKey(), id.getValue());
        return n == 0 ? fail("数据不存在") : ok(n);
    }

    // ---- menus ----

    private List<JsonObject> userMenus(String userId) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> mine = table("appUserMenu").where("userId", userId);
        mine.sort((a, b) -> toInt(text(a, "seq"), 0) - toInt(text(b, "seq"), 0));
        for (JsonObject m : mine) {
            JsonObject menu = table("menus").find("muId", text(m, "muId"));
            if (menu != null) out.add(menu.deepCopy());
        }
        for (JsonObject o : out) {
            o.remove("id");
            o.addProperty("isMine", "Y");
        }
        return out;
    }

    private List<JsonObject> menuGroups(Map<String, String> p) {
        List<JsonObject> out = new ArrayList<>();
        String userId = p.get("userId");
        for (JsonObject g : table("menuGroups").rows()) {
            if (p.containsKey("dictId") && !text(g, "dictId").equals(p.get("dictId"))) continue;
            JsonObject group = g.deepCopy();
            JsonArray add = new JsonArray();
            for (JsonObject m : table("menus").where("dictId", text(g, "dictId"))) {
                JsonObject c = m.deepCopy();
                c.addProperty("isMine", !table("appUserMenu").where(r -> text(r, "userId").equals(userId)
                        && text(r, "muId").equals(text(m, "muId"))).isEmpty() ? "Y" : "N");
                add.add(c);
            }
            group.add("addList", add);
            out.add(group);
        }
        return out;
    }

    /** submitValue "userId$$muId1,muId2,...": the user's home menu, in that order. */
    private Object saveUserMenu(Req req) {
        String[] v = req.param("submitValue", "").split("\\$\\$", -1);
        if (v.length < 2 || v[0].isEmpty()) return fail("参数错误");
        table("appUserMenu").delete("userId", v[0]);
        int seq = 0;
        for (String muId : v[1].split(",")) {
            if (!muId.trim().isEmpty()) table("appUserMenu").insert(obj("userId", v[0], "muId", muId.trim(), "seq", seq++));
        }
        return ok("");
    }

    // ---- accounts ----

    private Object tokenLogin(Req req) {
        JsonObject u = table("users").find("phone", req.param("phone"));
        if (u == null || !text(u, "password").equals(req.param("password"))) return fail("账号或密码错误");
        return ok(newToken(text(u, "userId")));
    }

    private JsonObject newToken(String userId) {
        JsonObject t = obj("userId", userId, "access_token", UUID.randomUUID().toString(), "refresh_token", UUID.randomUUID().toString());
        table("tokens").insert(t);
        return obj("access_token", text(t, "access_token"), "refresh_token", text(t, "refresh_token"));
    }

    private static String bearer(Req req) {
        String h = req.header("Authorization");
        return h == null ? "" : h.replaceFirst("^Bearer ", "");
    }

    private JsonObject user(Req req) {
        JsonObject t = table("tokens").find("access_token", bearer(req));
        return t == null ? null : table("users").find("userId", text(t, "userId"));
    }

    private static JsonObject publicUser(JsonObject u) {
        JsonObject c = u.deepCopy();
        c.remove("password");
        c.remove("id");
        return c;
    }

    private Object setOnUser(Req req, String field, String value) {
        JsonObject u = user(req);
        if (u == null) return fail("登录已失效");
        u.addProperty(field, value);
        return ok("");
    }

    private Object editUser(Req req) {
        JsonObject u = user(req);
        if (u == null) return fail("登录已失效");
        for (Map.Entry<String, String> e : req.params().entrySet()) {
            if (!e.getKey().equals("userId") && !e.getKey().equals("password") && !e.getKey().equals("verCode")) {
                u.addProperty(e.getKey(), e.getValue());
            }
        }
        return ok(publicUser(u));
    }

    private Object bind(Req req, String field) {
        JsonObject u = user(req);
        if (u == null) return fail("登录已失效");
        if (!codeOk(req.param("phone"), req.param("verCode"))) return fail("验证码错误");
        u.addProperty(field, req.param("phone"));
        return ok("");
    }

    private Object register(Req req) {
        String phone = req.param("phone", "");
        if (!phone.matches("1[3-9]\\d{9}")) return fail("手机号格式有误");
        if (table("users").find("phone", phone) != null) return fail("该手机号已注册");
        if (!codeOk(phone, req.param("verCode"))) return fail("验证码错误");
        if (req.param("password", "").isEmpty()) return fail("请输入密码");
        table("users").insert(obj("userId", UUID.randomUUID().toString().replace("-", ""), "phone", phone,
                "password", req.param("password"), "userName", phone, "realName", "", "cardId", ""));
        return ok("");
    }

    private Object sendCode(Req req) {
        String phone = req.param("mobile", "");
        if (!phone.matches("1[3-9]\\d{9}") || req.param("sign", "").isEmpty()) return fail("参数错误");
        if ("app".equals(req.param("chkMobile")) && table("users").find("phone", phone) == null) return fail("该手机号未注册");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        table("smsCodes").delete("phone", phone);
        table("smsCodes").insert(obj("phone", phone, "code", code));
        System.setProperty("stubs.sms." + phone, code);
        return ok("", "验证码已发送");
    }

    private boolean codeOk(String phone, String code) {
        JsonObject c = table("smsCodes").find("phone", phone);
        return c != null && code != null && !code.isEmpty() && text(c, "code").equals(code);
    }

    /** j_ldap_code "appMobile": j_password is the SMS code; "mobile": the account's password. */
    private Object sessionLogin(Req req) {
        String phone = req.param("j_username", "");
        JsonObject u = table("users").find("phone", phone);
        boolean ok = u != null && ("appMobile".equals(req.param("j_ldap_code"))
                ? codeOk(phone, req.param("j_password"))
                : text(u, "password").equals(req.param("j_password")));
        if (!ok) return fail("手机号或验证码错误");
        String session = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        table("sessions").insert(obj("session", session, "userId", text(u, "userId")));
        return Reply.of(result(true, "登录成功", "")).header("Set-Cookie", "JSESSIONID=" + session + "; Path=/psdn");
    }

    private static String cookie(Req req) {
        String c = req.header("Cookie");
        if (c == null) return "";
        for (String part : c.split(";")) {
            String s = part.trim();
            if (s.startsWith("JSESSIONID=")) return s.substring("JSESSIONID=".length());
        }
        return "";
    }

    // ---- files ----

    private Object upload(Req req) {
        if (req.files().isEmpty()) return fail("没有文件");
        JsonArray ids = new JsonArray();
        for (Map.Entry<String, byte[]> f : req.files().entrySet()) {
            String fileId = UUID.randomUUID().toString().replace("-", "");
            String name = req.fileName(f.getKey()) == null ? fileId : req.fileName(f.getKey());
            int dot = name.lastIndexOf('.');
            JsonObject row = obj("fileId", fileId, "fileName", dot > 0 ? name.substring(0, dot) : name,
                    "fileType", dot > 0 ? name.substring(dot) : "", "content", java.util.Base64.getEncoder().encodeToString(f.getValue()),
                    "filePath", P + "/base/downloadFileCommon.do?fileId=" + fileId,
                    "smallFileImgPath", "https://city.example" + P + "/base/downloadFileCommon.do?fileId=" + fileId);
            for (Map.Entry<String, String> p : req.params().entrySet()) {
                row.addProperty(p.getKey().replaceFirst("^model\\.", ""), p.getValue());
            }
            table("files").insert(row);
            ids.add(fileId);
        }
        return ok(ids);
    }

    // ---- citizen services (issue reports, temporary ID cards, event filings) ----

    private void citizenServices() {
        onInsert.put("miniSSP", r -> r.addProperty("tkState", "N"));
        onInsert.put("applyCard", r -> {
            r.addProperty("state", "C");
            r.addProperty("applyDate", text(r, "creDate").split(" ")[0]);
            r.addProperty("getWay", text(r, "getType"));
        });
        onInsert.put("applyEvent", r -> r.addProperty("state", "C"));
        // a report with its attachments (type told by the name at the end of the path, audio length in playTime)
        views.put("miniSSPInfo", p -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : table("miniSSP").where("tkId", p.getOrDefault("tkId", ""))) {
                JsonObject c = r.deepCopy();
                JsonArray add = new JsonArray();
                for (JsonObject f : table("files").where("refId", text(r, "tkId"))) {
                    add.add(obj("filePath", fileUrl(f), "minFilePath", text(f, "smallFileImgPath"), "playTime", text(f, "fileCustomType")));
                }
                c.add("addList", add);
                out.add(c);
            }
            return out;
        });
        // the pictures of an application (taskId = its cardId)
        views.put("taskFiles", p -> files(p.getOrDefault("taskId", "")));
        // the payment QR code pictures the police uploaded for an application
        views.put("cardQrCode", p -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : table("cardQrCode").where("refCardId", p.getOrDefault("cardId", ""))) out.addAll(files(text(q, "id")));
            return out;
        });
        procedures.put("pkg_task.up_task_publish", req -> {
            JsonObject r = table("miniSSP").find("tkId", req.param("submitValue", ""));
            if (r == null) return fail("数据不存在");
            r.addProperty("published", "Y");
            return ok("");
        });
        procedures.put("PKG_TASK.del_task_ssp", req -> table("miniSSP").delete("tkId", req.param("submitValue", "")) > 0 ? ok("") : fail("数据不存在"));
        // submitValue "tkId$$stars$$comment"
        procedures.put("pkg_task.up_task_star", req -> {
            String[] v = req.param("submitValue", "").split("\\$\\$", 3);
            JsonObject r = v.length < 3 ? null : table("miniSSP").find("tkId", v[0]);
            if (r == null) return fail("数据不存在");
            r.addProperty("star", v[1]);
            r.addProperty("apContent", v[2]);
            return ok("");
        });
        // the text message to the street's contact about a new report (not sent anywhere: kept in table "taskCalls")
        on(P + "/mini/taskDbSmTaskAction.do", req -> {
            table("taskCalls").insert(obj("tplCode", req.param("tplCode"), "tkId", req.param("tkId"), "title", req.param("model.title")));
            return ok("");
        });
    }

    private List<JsonObject> files(String refId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : table("files").where("refId", refId)) {
            out.add(obj("fileId", text(f, "fileId"), "fileName", text(f, "fileName"), "filePath", fileUrl(f), "minFilePath", text(f, "smallFileImgPath")));
        }
        return out;
    }

    private static String fileUrl(JsonObject f) {
        return text(f, "smallFileImgPath") + "&name=" + text(f, "fileName") + text(f, "fileType");
    }

    // ---- replies ----

    private static JsonObject result(boolean success, String message, Object data) {
        return obj("success", success, "message", message, "data", data);
    }

    static JsonObject ok(Object data) {
        return result(true, "操作成功", data);
    }

    static JsonObject ok(Object data, String message) {
        return result(true, message, data);
    }

    static JsonObject fail(String message) {
        return result(false, message, null);
    }

    private static List<JsonObject> list(JsonObject o) {
        List<JsonObject> l = new ArrayList<>();
        l.add(o);
        return l;
    }

    private static int toInt(String s, int orElse) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return orElse;
        }
    }
}
