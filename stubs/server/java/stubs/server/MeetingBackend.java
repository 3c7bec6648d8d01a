/*
 * Answers the meeting client's HTTP paths through handlers registered in the constructor; each
 * reads request params, headers or a JSON body, looks up or changes rows of named tables, and
 * returns a JsonObject or a Reply. Many routes first resolve the caller through bearerUser, which
 * follows the Authorization Bearer value through the tokens table to an accounts row, and answer
 * 401 when no row is found; token, preinfo and anonymous-auth instead check HTTP Basic credentials
 * against the clients table. Calls depend on order: /oauth/token must insert a token before any
 * bearer route works, and /api/v1/sms/code must store a code before /api/v2/users/register can
 * create the company and the account.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Stand-in for the meeting cloud the client com.drabefen.fastmeetingcloud talks to over HTTPS
 * (https://meeting.example): the config centre (server addresses, net and local features),
 * OAuth tokens, the signed-in user, meeting rooms (list, mine, info, create, edit, remove),
 * the product-expiry reminder, company contacts (users, departments, groups, favourites),
 * instant meetings, PaaS auth, registration with an SMS code, the update check and the
 * analysis posts. Data: stubs/server/data/MeetingBackend.json plus what the client posts.
 * A test reads the SMS the stand-in "sent" from GET /test/sms?mobile=.
 */
public final class MeetingBackend extends Backend {
    static final String BASE = "https://meeting.example";

    public MeetingBackend() {
        super("meeting.example", 443, true);
        // ---- config centre
        on("/conf/v2/servers/addresses", req -> addresses(true));
        // a private deployment answers paths: the client puts its own server address before them
        on("/fmapi/servers/addresses", req -> addresses(false));
        on("/conf/v2/features/net", req -> obj("code", 0, "result", features("net", req)));
        on("/conf/v2/features/local", req -> obj("code", 0, "result",
                obj("featureVersion", 1, "isLatest", false, "features", features("local", req))));
        // ---- OAuth and the signed-in user
        on("/oauth/token", this::token);
        on("/api/v1/users/current", req -> {
            JsonObject user = bearerUser(req);
            if (user == null) return Reply.status(401, obj("error", "invalid_token"));
            return obj("userInfo", userInfo(user));
        });
        // ---- rooms
        on("/api/v1/rooms/list", req -> {
            JsonObject user = bearerUser(req);
            if (user == null) return Reply.status(401, obj("error", "invalid_token"));
            String name = req.param("roomName", "");
            List<JsonObject> rows = table("rooms").where(r -> str(r, "companyId").equals(str(user, "companyId"))
                    && str(r, "roomName").toLowerCase().contains(name.toLowerCase()));
            return obj("resCode", 1, "roomList", page(rows, req.intParam("pageSize", 20)));
        });
        on("/api/v1/rooms/mine", req -> {
            JsonObject user = bearerUser(req);
            if (user == null) return Reply.status(401, obj("error", "invalid_token"));
            List<JsonObject> rows = table("rooms").where("creator", str(user, "userName"));
            return obj("resCode", 1, "roomList", page(rows, req.intParam("pageSize", 20)));
        });
        on("/api/v1/rooms/info", req -> {
            JsonObject room = table("rooms").find("roomId", req.param("roomId", ""));
            if (room == null) return obj("resCode", 20401, "resMessage", "room does not exist");
            return obj("resCode", 1, "roomInfo", shown(room));
        });
        on("/api/v1/rooms/preinfo", req -> {
            if (!basic(req)) return Reply.status(401, obj("error", "unauthorized"));
            JsonObject room = table("rooms").find("roomId", req.param("roomId", ""));
            if (room == null) return obj("resCode", 20401, "resMessage", "room does not exist");
            return obj("resCode", 1, "roomInfo", obj("roomId", room.get("roomId").getAsLong(),
                    "companyId", room.get("companyId").getAsInt(), "roomName", str(room, "roomName")));
        });
        on("/api/v1/rooms/create", req -> saveRoom(req, null));
        on("/api/v1/rooms/edit", req -> saveRoom(req, req.param("roomId", "")));
        on("/api/v1/rooms/remove", req -> {
            JsonObject user = bearerUser(req);
            if (user == null) return Reply.status(401, obj("error", "invalid_token"));
            String id = req.param("roomId", "");
            JsonObject room = table("rooms").find("roomId", id);
            if (room == null) return obj("resCode", -1, "resMessage", "room does not exist");
            if (!str(room, "creator").equals(str(user, "userName"))) {
                return obj("resCode", -1, "resMessage", "only the creator may remove the room");
            }
            table("rooms").delete("roomId", id);
            return obj("resCode", 1, "resMessage", "success");
        });
        // ---- the trial / product expiry reminder: computed from the company's expiry date
        on("/api/v1/products/remind", req -> {
            JsonObject user = bearerUser(req);
            if (user == null) return Reply.status(401, obj("error", "invalid_token"));
            JsonObject company = table("companies").find("companyId", str(user, "companyId"));
            String remind = "";
            if (company != null) {
                long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(str(company, "expireDate")));
                if (days < 0) {
                    remind = str(company, "productName") + "已于" + str(company, "expireDate") + "到期";
                } else if (days <= 7) {
                    remind = str(company, "productName") + "将于" + days + "天后到期";
                }
            }
            return obj("remindInfo", remind);
        });
        // ---- company contacts
        on("/api/v1/company/users", req -> {
            JsonObject user = bearerUser(req);
            if (user == null) return Reply.status(401, obj("error", "invalid_token"));
            List<JsonObject> rows = colleagues(user);
            int pageNo = req.intParam("currentPage", 1), size = req.intParam("pageSize", 100);
            return obj("code", 0, "result", obj("currentPage", pageNo, "totalRowsAmount", rows.size(),
                    "items", contacts(Table.page(rows, pageNo, size))));
        });
        on("/api/v1/company/departments", req -> {
            JsonObject user = bearerUser(req);
            if (user == null) return Reply.status(401, obj("error", "invalid_token"));
            return obj("code", 0, "result", department(0, user));
        });
        on("/api/v1/departments/", req -> {
            JsonObject user = bearerUser(req);
            if (user == null) return Reply.status(401, obj("error", "invalid_token"));
            String dep = req.path().split("/")[4];
            return obj("code", 0, "result", obj("currentPage", 1, "totalRowsAmount", 0,
                    "items", contacts(colleagues(user).stream().filter(u -> str(u, "depId").equals(dep))
                            .collect(Collectors.toList()))));
        });
        on("/api/v1/groups", this::groups);
        // ---- instant meeting and PaaS
        on("/api/v1/instant-meetings", req -> {
            JsonObject user = bearerUser(req);
            if (user == null) return Reply.status(401, obj("error", "invalid_token"));
            if (!"POST".equals(req.method())) {
                return obj("code", 0, "result", table("instantMeetings").where("owner", str(user, "userName")));
            }
            JsonObject body = req.json();
            long roomId = nextRoomId();
            JsonObject room = obj("roomId", roomId, "roomName", body.get("meetingName").getAsString(),
                    "companyId", user.get("companyId").getAsInt(), "creator", str(user, "userName"),
                    "curUserCount", 0, "maxUserCount", 50, "verifyMode", body.get("verifyMode").getAsInt(),
                    "ifChairPwd", "0", "ifRoomPwd", "0", "userRight", 3);
            table("rooms").insert(room);
            String inviteCode = String.valueOf(roomId);
            table("instantMeetings").insert(obj("owner", str(user, "userName"), "roomId", roomId,
                    "inviteCode", inviteCode, "userList", body.get("userList")));
            return obj("code", 1, "result", obj("inviteCode", inviteCode, "roomId", roomId));
        });
        on("/api/v1/paas/auth", req -> {
            JsonObject user = bearerUser(req);
            if (user == null) return Reply.status(401, obj("error", "invalid_token"));
            return paas(str(user, "userId"));
        });
        on("/api/v1/paas/anonymous-auth", req -> {
            if (!basic(req)) return Reply.status(401, obj("error", "unauthorized"));
            return paas(req.param("userId", "0"));
        });
        // ---- registration
        on("/api/v1/sms/code", req -> {
            String mobile = req.param("mobile", "");
            if (!mobile.matches("1\\d{10}")) return obj("resCode", -1, "resMessage", "invalid mobile number");
            if (table("accounts").find("userName", mobile) != null) {
                return obj("resCode", -1, "resMessage", "the number is already registered");
            }
            // No SMS is sent: the six-digit code is only stored in the sms table, replacing any
            // earlier code for the number, and GET /test/sms reads it back.
            String code = String.format("%06d", (int) (Math.random() * 1000000));
            table("sms").delete("mobile", mobile);
            table("sms").insert(obj("mobile", mobile, "code", code));
            return obj("resCode", 1, "resMessage", "success");
        });
        on("/api/v2/users/register", req -> {
            String mobile = req.param("mobile", "");
            JsonObject sms = table("sms").find("mobile", mobile);
            if (table("accounts").find("userName", mobile) != null) {
                return obj("resCode", -999, "resMessage", "fail", "errorInfo",
                        obj("mobileMsg", "registered", "verifyCodeMsg", "the number is already registered"));
            }
            if (sms == null || !str(sms, "code").equals(req.param("verifyCode", ""))) {
                return obj("resCode", -999, "resMessage", "success", "errorInfo",
                        obj("mobileMsg", "", "verifyCodeMsg", "wrong verification code"));
            }
            JsonObject trial = table("products").find("name", "trial");
            int companyId = 100 + table("companies").rows().size();
            LocalDate expire = LocalDate.now().plusDays(trial.get("tryDays").getAsInt());
            table("companies").insert(obj("companyId", companyId, "companyName", req.param("companyName", ""),
                    "productName", str(trial, "productName"), "expireDate", expire.toString()));
            long userId = 20000 + table("accounts").rows().size();
            table("accounts").insert(obj("userName", mobile, "password", str(sms, "code"), "userId", String.valueOf(userId),
                    "displayName", req.param("nickName", mobile), "companyId", companyId, "userLevel", "1", "depId", 0));
            table("sms").delete("mobile", mobile);
            return obj("resCode", 1, "resMessage", "success", "productName", str(trial, "productName"),
                    "tryDays", trial.get("tryDays").getAsInt(), "tryPoint", trial.get("maxUsers").getAsInt(),
                    "validityPeriodMsg", LocalDate.now() + " ~ " + expire, "roomId", 0);
        });
        on("/test/sms", req -> {
            JsonObject sms = table("sms").find("mobile", req.param("mobile", ""));
            return sms == null ? Reply.status(404, "no sms") : sms;
        });
        // ---- update check (form field content = UpdateRequestDto) and analysis
        on("/analysis/check-update", req -> {
            JsonObject asked = JsonParser.parseString(req.param("content", "{}")).getAsJsonObject();
            String current = asked.has("curversion") ? asked.get("curversion").getAsString() : "";
            JsonObject latest = table("releases").rows().isEmpty() ? null : table("releases").rows().get(0);
            if (latest == null || current.isEmpty() || compareVersions(str(latest, "newVersion"), current) <= 0) {
                return obj("hasNewVersion", false);
            }
            return obj("hasNewVersion", true, "optionalUpdate", compareVersions(str(latest, "minVersion"), current) <= 0,
                    "title", str(latest, "title"), "desc", str(latest, "desc"), "newVersion", str(latest, "newVersion"),
                    "updateUrl", BASE + "/download/fsmeeting.apk");
        });
        // The download answers a few fixed text bytes under the APK media type, not an installable
        // package.
        on("/download/fsmeeting.apk", req -> Reply.file("stand-in apk".getBytes(StandardCharsets.UTF_8),
                "application/vnd.android.package-archive"));
        on("/analysis/", req -> {
            table("analysis").insert(obj("path", req.path(), "body", req.body()));
            return obj("code", 0);
        });
    }

    // ---------------------------------------------------------------------------------------

    private JsonObject addresses(boolean fullUrls) {
        JsonArray result = new JsonArray();
        for (JsonObject row : table("addresses").rows()) {
            JsonArray urls = new JsonArray();
            String path = str(row, "path");
            urls.add(obj("url", path.startsWith("http") || !fullUrls ? path : BASE + path));
            result.add(obj("type", str(row, "type"), "addresses", urls));
        }
        return obj("code", 0, "result", result);
    }

    /** The features of a kind: those of every partner, and those of the asking partner (company). */
    private JsonObject features(String kind, Req req) {
        JsonObject map = new JsonObject();
        String partner = req.param("bpartnerId", "");
        for (JsonObject row : table("features").where(r -> str(r, "kind").equals(kind)
                && (!r.has("companyId") || str(r, "companyId").equals(partner)))) {
            map.add(str(row, "code"), row.get("value"));
        }
        return map;
    }

    private Object token(Req req) {
        if (!basic(req)) return Reply.status(401, obj("error", "unauthorized"));
        String grant = req.param("grant_type", "");
        JsonObject account;
        if ("refresh_token".equals(grant)) {
            JsonObject t = table("tokens").find("refresh", req.param("refresh_token", ""));
            account = t == null ? null : table("accounts").find("userName", str(t, "userName"));
        } else {
            account = table("accounts").find("userName", req.param("username", ""));
            String pwd = req.param("password", "");
            if (account != null) {
                String stored = str(account, "password");
                boolean ok = "password_encrypt".equals(grant) ? md5(stored).equalsIgnoreCase(pwd) || stored.equals(pwd)
                        : stored.equals(pwd);
                if (!ok) account = null;
            }
        }
        if (account == null) return Reply.status(400, obj("error", "invalid_grant"));
        String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        table("tokens").insert(obj("access", access, "refresh", refresh, "userName", str(account, "userName")));
        // Tokens never expire here: expires_in is a fixed 7200, but bearerUser accepts any access
        // value still in the tokens table, whereas under OAuth 2.0 expires_in is the token's
        // lifetime in seconds.
        return obj("access_token", access, "refresh_token", refresh, "token_type", "bearer", "expires_in", 7200);
    }

    private boolean basic(Req req) {
        String h = req.header("Authorization");
        if (h == null || !h.startsWith("Basic ")) return false;
        String pair = new String(Base64.getDecoder().decode(h.substring(6).trim()), StandardCharsets.UTF_8);
        JsonObject client = table("clients").find("clientId", pair.split(":", 2)[0]);
        return client != null && pair.equals(str(client, "clientId") + ":" + str(client, "secret"));
    }

    private JsonObject bearerUser(Req req) {
        String h = req.header("Authorization");
        if (h == null || !h.startsWith("Bearer ")) return null;
        JsonObject t = table("tokens").find("access", h.substring(7).trim());
        return t == null ? null : table("accounts").find("userName", str(t, "userName"));
    }

    private static JsonObject userInfo(JsonObject a) {
        return obj("userId", str(a, "userId"), "userName", str(a, "userName"), "password", str(a, "password"),
                "displayName", str(a, "displayName"), "companyId", a.get("companyId").getAsInt(),
                "userLevel", str(a, "userLevel"));
    }

    private Object saveRoom(Req req, String roomId) {
        JsonObject user = bearerUser(req);
        if (user == null) return Reply.status(401, obj("error", "invalid_token"));
        String name = req.param("roomName", "").trim();
        if (name.isEmpty()) return obj("resCode", -1, "resMessage", "the room name is empty");
        int max = req.intParam("maxUserCount", 0);
        if (max <= 0) return obj("resCode", -1, "resMessage", "the maximum number of users is invalid");
        JsonObject room;
        if (roomId == null) {
            room = obj("roomId", nextRoomId(), "companyId", user.get("companyId").getAsInt(), "creator", str(user, "userName"),
                    "curUserCount", 0, "userRight", 3, "verifyMode", 1, "ifChairPwd", "0", "ifRoomPwd", "0");
            table("rooms").insert(room);
        } else {
            room = table("rooms").find("roomId", roomId);
            if (room == null) return obj("resCode", -1, "resMessage", "room does not exist");
            if (!str(room, "creator").equals(str(user, "userName"))) {
                return obj("resCode", -1, "resMessage", "only the creator may edit the room");
            }
        }
        room.addProperty("roomName", name);
        room.addProperty("maxUserCount", max);
        // an edit sends only what changed: a field it leaves out keeps its stored value
        room.addProperty("verifyMode", req.intParam("verifyMode", room.get("verifyMode").getAsInt()));
        for (String field : new String[]{"ifChairPwd", "chairPassword", "ifRoomPwd", "password"}) {
            room.addProperty(field, req.param(field, str(room, field)));
        }
        long id = room.get("roomId").getAsLong();
        room.addProperty("regUserAttendURL", BASE + "/join?rid=" + id);
        room.addProperty("nonRegUserAttendURL", BASE + "/join?rid=" + id + "&guest=1");
        return obj("resCode", 1, "resMessage", "success", "roomInfo", shown(room));
    }

    private long nextRoomId() {
        long max = 1000;
        for (JsonObject r : table("rooms").rows()) max = Math.max(max, r.get("roomId").getAsLong());
        return max + 1;
    }

    private List<JsonObject> colleagues(JsonObject user) {
        return table("accounts").where(a -> str(a, "companyId").equals(str(user, "companyId")));
    }

    private List<JsonObject> contacts(List<JsonObject> accounts) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : accounts) {
            out.add(obj("userId", Long.parseLong(str(a, "userId")), "userName", str(a, "userName"),
                    "displayName", str(a, "displayName"), "depId", a.has("depId") ? a.get("depId").getAsInt() : 0,
                    "mobile", str(a, "mobile"), "email", str(a, "email"),
                    "meetingState", a.has("meetingState") ? a.get("meetingState").getAsInt() : 0));
        }
        return out;
    }

    private JsonObject department(int depId, JsonObject user) {
        JsonObject dep = table("departments").find("depId", String.valueOf(depId));
        JsonArray subs = new JsonArray();
        for (JsonObject d : table("departments").where(r -> str(r, "parentId").equals(String.valueOf(depId))
                && str(r, "companyId").equals(str(user, "companyId")))) {
            subs.add(department(d.get("depId").getAsInt(), user));
        }
        long members = colleagues(user).stream().filter(u -> str(u, "depId").equals(String.valueOf(depId))).count();
        return obj("depId", depId, "depName", dep == null ? "" : str(dep, "depName"), "subDepartments", subs,
                "currentDepartmentNumber", members);
    }

    private Object groups(Req req) {
        JsonObject user = bearerUser(req);
        if (user == null) return Reply.status(401, obj("error", "invalid_token"));
        String owner = str(user, "userName");
        String[] parts = req.path().split("/");   // "", api, v1, groups, {id}, users
        Table groups = table("groups");
        if (parts.length <= 4) {
            if ("POST".equals(req.method())) {
                JsonObject body = req.json();
                long id = 1;
                for (JsonObject g : groups.rows()) id = Math.max(id, g.get("id").getAsLong() + 1);
                groups.insert(obj("id", id, "owner", owner, "name", body.get("name").getAsString(),
                        "type", body.get("type").getAsString(), "userIds", body.get("userIds")));
                return obj("code", 0, "result", id);
            }
            String type = req.param("type");
            JsonArray out = new JsonArray();
            for (JsonObject g : groups.where(g -> str(g, "owner").equals(owner)
                    && (type == null || type.isEmpty() || str(g, "type").equals(type)))) {
                out.add(obj("id", g.get("id").getAsLong(), "name", str(g, "name"), "type", str(g, "type"),
                        "userNum", g.getAsJsonArray("userIds").size()));
            }
            return obj("code", 0, "result", out);
        }
        JsonObject group = groups.where(g -> str(g, "owner").equals(owner) && str(g, "id").equals(parts[4]))
                .stream().findFirst().orElse(null);
        if (group == null) return Reply.status(404, obj("code", 404, "message", "no such group"));
        if (parts.length == 5) {
            if ("DELETE".equals(req.method())) {
                groups.delete(g -> g == group);
                return obj("code", 0);
            }
            if ("PUT".equals(req.method())) {
                group.addProperty("name", req.json().get("name").getAsString());
            }
            return obj("code", 0, "result", group);
        }
        JsonArray ids = group.getAsJsonArray("userIds");
        if ("POST".equals(req.method()) || "DELETE".equals(req.method())) {
            JsonElement sent = JsonParser.parseString(req.body().isEmpty() ? "[]" : req.body());
            JsonArray changed = sent.isJsonArray() ? sent.getAsJsonArray() : sent.getAsJsonObject().getAsJsonArray("userIds");
            for (JsonElement id : changed) {
                boolean present = false;
                for (JsonElement e : ids) if (e.getAsLong() == id.getAsLong()) present = true;
                if ("POST".equals(req.method()) && !present) ids.add(id.getAsLong());
                if ("DELETE".equals(req.method()) && present) {
                    for (int i = 0; i < ids.size(); i++) if (ids.get(i).getAsLong() == id.getAsLong()) { ids.remove(i); break; }
                }
            }
            return obj("code", 0);
        }
        List<JsonObject> members = colleagues(user).stream().filter(a -> {
            for (JsonElement e : ids) if (String.valueOf(e.getAsLong()).equals(str(a, "userId"))) return true;
            return false;
        }).collect(Collectors.toList());
        return obj("code", 0, "result", contacts(members));
    }

    private JsonObject paas(String userId) {
        JsonObject app = table("paas").rows().get(0);
        return obj("code", 0, "result", obj("appId", str(app, "appId"), "token", md5(str(app, "appId") + ":" + userId),
                "exclusionGroup", obj("terminalAndroid", str(app, "terminalAndroid"))));
    }

    private static List<JsonObject> page(List<JsonObject> rows, int size) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : Table.page(rows, 1, size <= 0 ? 20 : size)) out.add(shown(r));
        return out;
    }

    /** A room as the client sees it: without its passwords. */
    private static JsonObject shown(JsonObject room) {
        JsonObject copy = room.deepCopy();
        copy.remove("password");
        copy.remove("chairPassword");
        return copy;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
