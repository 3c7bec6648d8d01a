package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Stand-in for the legal-service server (http://citycloud.example:8082/xly/) of com.garrenex.law:
 * service channels, lawyers (paged, by service type or the user's favourites), a lawyer, the
 * favourites, consultation counts, appraisals and the pool of meeting accounts for video
 * consultations, from stubs/server/data/LawBackend.json and what the app posts. Replies are
 * {status, exception, body}.
 */
public final class LawBackend extends Backend {

    public LawBackend() {
        super("citycloud.example", 8082, false);
        on("/xly/app/channel/getHomePageChannelList.html", req -> ok("channelList", channels(req.param("SERVICE_TYPE"))));
        on("/xly/app/channel/getServicePageChannelList.html", req -> ok("channelList", channels(req.param("SERVICE_TYPE"))));
        on("/xly/app/lawyer/getLawyerHomeList.html", req -> ok("lawyerList", lawyers(table("lawyers").where(
                r -> !"0".equals(r.get("IS_TOP").getAsString())), req.param("APPUSER_ID", ""))));
        on("/xly/app/lawyer/getLawyerListPage.html", req -> {
            String user = req.param("APPUSER_ID", "");
            List<JsonObject> rows;
            if ("Y".equals(req.param("IS_COLLECTION"))) {
                rows = table("lawyers").where(r -> collected(user, r.get("ID").getAsString()));
            } else {
                String type = req.param("FW_TYPE");
                rows = table("lawyers").where(r -> type == null || r.getAsJsonArray("FW_TYPE").toString().contains("\"" + type + "\""));
            }
            return ok("lawyerList", lawyers(Table.page(rows, req.intParam("currentPage", 1), req.intParam("showCount", 10)), user));
        });
        on("/xly/app/lawyer/getLawyerById.html", req -> {
            JsonObject lawyer = table("lawyers").find("ID", req.param("ID"));
            if (lawyer == null) return fail("律师不存在");
            return ok("lawyer", lawyers(List.of(lawyer), req.param("APPUSER_ID", "")).get(0));
        });
        on("/xly/app/lawyer/updateLawyerConsultCount.html", req -> {
            JsonObject lawyer = table("lawyers").find("ID", req.param("ID"));
            if (lawyer == null) return fail("律师不存在");
            synchronized (this) {
                lawyer.addProperty("CONSULT_COUNT", String.valueOf(Integer.parseInt(lawyer.get("CONSULT_COUNT").getAsString()) + 1));
            }
            return ok("lawyer", lawyer);
        });
        on("/xly/app/lawyercollection/insertLawyerCollection.html", req -> {
            String user = req.param("APPUSER_ID", "");
            String lawyer = req.param("LAWYER_ID", "");
            if (user.isEmpty()) return fail("您还未登录");
            if (!collected(user, lawyer)) table("collections").insert(obj("APPUSER_ID", user, "LAWYER_ID", lawyer));
            return ok("message", "收藏成功");
        });
        on("/xly/app/lawyercollection/deleteLawyerCollection.html", req -> {
            String user = req.param("APPUSER_ID", "");
            String lawyer = req.param("LAWYER_ID", "");
            int n = table("collections").delete(r -> user.equals(r.get("APPUSER_ID").getAsString())
                    && lawyer.equals(r.get("LAWYER_ID").getAsString()));
            return n > 0 ? ok("message", "取消收藏成功") : fail("未收藏");
        });
        on("/xly/app/lawyerappraise/insertLawyerAppraise.html", req -> {
            table("appraises").insert(obj("LAWYER_ID", req.param("LAWYER_ID", ""), "APPUSER_ID", req.param("APPUSER_ID", ""),
                    "APPRAISE", req.param("APPRAISE", "")));
            return ok("message", "评价成功");
        });
        on("/xly/app/lawyerhstuser/getFreeHstUser.html", req -> {
            JsonObject free = table("hstusers").find("STATUS", "free");
            JsonObject body = new JsonObject();
            body.addProperty("have_free", free != null);
            if (free == null) {
                body.addProperty("message", "暂无空闲的咨询账号，请稍后再试");
            } else {
                body.add("lawyerhstuser", obj("USER_NAME", free.get("USER_NAME").getAsString(), "PASSWORD", free.get("PASSWORD").getAsString()));
            }
            return obj("status", 200, "body", body);
        });
        on("/xly/app/lawyerhstuser/updateLawyerHstUser.html", req -> {
            JsonObject account = table("hstusers").find("USER_NAME", req.param("USER_NAME"));
            if (account == null) return fail("账号不存在");
            account.addProperty("STATUS", req.param("STATUS", "free"));
            return ok("message", "ok");
        });
    }

    private boolean collected(String user, String lawyer) {
        return !table("collections").where(r -> user.equals(r.get("APPUSER_ID").getAsString())
                && lawyer.equals(r.get("LAWYER_ID").getAsString())).isEmpty();
    }

    private List<JsonObject> channels(String serviceType) {
        return table("channels").where(r -> serviceType == null || serviceType.equals(r.get("SERVICE_TYPE").getAsString()));
    }

    /** Copies of the lawyer rows with IS_COLLECTION for this user. */
    private List<JsonObject> lawyers(List<JsonObject> rows, String user) {
        return rows.stream().map(r -> {
            JsonObject o = r.deepCopy();
            o.addProperty("IS_COLLECTION", collected(user, r.get("ID").getAsString()) ? "Y" : "N");
            return o;
        }).collect(Collectors.toList());
    }

    private static JsonObject ok(String key, Object value) {
        JsonObject body = new JsonObject();
        body.add(key, value instanceof JsonElement ? (JsonElement) value : Reply.GSON.toJsonTree(value));
        return obj("status", 200, "body", body);
    }

    private static JsonObject fail(String exception) {
        return obj("status", 500, "exception", exception);
    }
}
