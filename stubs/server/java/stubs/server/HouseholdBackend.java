package stubs.server;

import static stubs.server.Table.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for the household-survey and small-venue back end of the grid app (csHouseholdController.do,
 * generalInf.do on :8888 and xly/app/... on :8082). The app names this one server under several host
 * names; each host:port gets a subclass below, and all of them answer from the tables of the first one,
 * seeded from stubs/server/data/HouseholdBackend.json: buildings, rooms, persons, venues, option items
 * and the grid-id mapping. Saved persons and venues show in the lists that read them.
 */
public class HouseholdBackend extends Backend {

    private static HouseholdBackend data;

    protected HouseholdBackend(String host, int port) {
        super(host, port, false);
        if (data == null) {
            data = this;
        }
        on("/csHouseholdController.do", this::household);
        on("/generalInf.do", req -> req.params().containsKey("getDyList")
                ? flag(rows("rooms", r -> text(r, "buildingId").equals(req.param("floorNo"))))
                : flag(rows("rooms", r -> text(r, "unitNo").equals(req.param("unitNo")))));
        on("/xly/app/dysj/getXlyWgid.html", req -> {
            JsonObject g = data.table("xlyGrids").find("wg_id", req.param("wg_id"));
            return xly(obj("success", g != null, "message", g == null ? "网格未对应" : "", "wg_id_xly", text(g, "wg_id_xly")));
        });
        on("/xly/app/dysj/getDysjListPage.html", req -> {
            List<JsonObject> all = rows("venues", r -> text(r, "WG_ID").equals(req.param("WG_ID"))
                    && text(r, "NAME").contains(req.param("NAME", "")));
            all.sort(Comparator.comparingInt(r -> r.get("SORT").getAsInt()));
            return xly(obj("list", Table.page(all, req.intParam("pageNo", 1), req.intParam("pageSize", 10))));
        });
        on("/xly/app/dysj/dataSort.html", req -> {
            JsonArray ids = req.json().getAsJsonArray("ids");
            for (int i = 0; i < ids.size(); i++) {
                JsonObject v = data.table("venues").find("ID", ids.get(i).getAsString());
                if (v != null) {
                    v.addProperty("SORT", i);
                }
            }
            return obj("status", 200);
        });
        on("/xly/app/dysj/getDysjById.html", req -> {
            JsonObject v = data.table("venues").find("ID", req.param("ID"));
            return v == null ? obj("status", 404, "exception", "场所不存在") : xly(obj("dysj", named(v)));
        });
        on("/dztzSmallPlaceController.do", req -> {
            JsonObject v = data.table("venues").find("ID", req.param("id"));
            if (v == null || !req.params().containsKey("getSmallPlaceInfo")) {
                return obj("flag", false, "msg", "场所不存在");
            }
            v = named(v);
            JsonObject worker = DaliandongBackend.current.table("users").find("id", text(v, "WGY_ID"));
            JsonObject grid = DaliandongBackend.current.table("grids").find("ID", text(v, "WG_ID"));
            return flag(obj("comId", text(v, "COMMUNITY_ID"), "comName", text(v, "COMMUNITY"), "gridId", text(v, "WG_ID"),
                    "gridName", text(grid, "DESCRIPTION"), "name", text(v, "NAME"), "address", text(v, "ADDRESS"),
                    "type", text(v, "JYXZ_NAME"), "chargeman", text(v, "FZR"), "lxdh", text(v, "TEL"),
                    "wname", text(worker, "realName"), "wphone", text(v, "WGY_TEL"), "remark", text(v, "REMARK")));
        });
        on("/xly/app/sysparam/getItemList.html", req -> xly(obj("itemList", rows("items",
                r -> text(r, "P_BM").equals(req.param("pcode"))))));
        on("/xly/app/dysj/save.html", this::saveVenue);
    }

    private Object household(Req req) {
        Map<String, String> p = req.params();
        if (p.containsKey("getPersonFirst")) {
            String grid = p.containsKey("gridId") ? p.get("gridId") : gridOfUser(p.get("userId"));
            Map<String, JsonObject> neighbourhoods = new LinkedHashMap<>();
            for (JsonObject b : rows("buildings", r -> text(r, "gridId").equals(grid))) {
                JsonObject nei = neighbourhoods.computeIfAbsent(text(b, "neiId"), k -> obj("comName", text(b, "comName"),
                        "neiId", k, "neiName", text(b, "neiName"), "buildingList", new JsonArray()));
                nei.getAsJsonArray("buildingList").add(obj("buildingId", text(b, "buildingId"), "buildingName", text(b, "buildingName")));
            }
            return flag(neighbourhoods.values());
        }
        if (p.containsKey("getTjByBuildingId")) {
            Map<String, JsonObject> units = new LinkedHashMap<>();
            for (JsonObject room : rows("rooms", r -> text(r, "buildingId").equals(p.get("buildingId")))) {
                JsonObject unit = units.computeIfAbsent(text(room, "unitNo"), k -> obj("unitName", text(room, "unitName"),
                        "unitNo", k, "roomList", new JsonArray()));
                unit.getAsJsonArray("roomList").add(obj("roomNo", text(room, "roomNo"), "roomNoName", text(room, "roomNoName"),
                        "personList", rows("persons", r -> text(r, "roomNo").equals(text(room, "roomNo"))
                                && text(r, "floorNo").equals(p.get("buildingId")))));
            }
            return flag(units.values());
        }
        if (p.containsKey("getSqtjListByGridId")) {
            List<JsonObject> people = rows("persons", r -> text(r, "gridId").equals(p.get("gridId")));
            JsonObject out = obj("total", String.valueOf(people.size()));
            for (String[] t : TOTALS) {
                out.addProperty(t[0], String.valueOf(people.stream().filter(r -> "Y".equals(text(r, t[1]))).count()));
            }
            return obj("flag", true, "msg", "", "data", out);
        }
        if (p.containsKey("type") && p.containsKey("gridId")) {
            // the people of one count of the statistics; the grid comes as the app's grid id
            JsonObject g = data.table("xlyGrids").find("wg_id", p.get("gridId"));
            String grid = g == null ? p.get("gridId") : text(g, "wg_id_xly");
            String flag = "";
            for (String[] t : TOTALS) {
                flag = t[0].equals(p.get("type")) ? t[1] : flag;
            }
            String kind = flag;
            return flag(withRoomNames(rows("persons", r -> text(r, "gridId").equals(grid)
                    && (kind.isEmpty() || "Y".equals(text(r, kind))))));
        }
        if (p.containsKey("getPersonByCon")) {
            String[][] conditions = {{"lhId", "floorNo"}, {"dyId", "unitNo"}, {"fjId", "roomNo"}};
            List<JsonObject> found = rows("persons", r -> text(r, "name").contains(p.getOrDefault("xm", ""))
                    && java.util.Arrays.stream(conditions).allMatch(c -> p.getOrDefault(c[0], "").isEmpty()
                    || p.get(c[0]).equals(text(r, c[1]))));
            return flag(withRoomNames(Table.page(found, req.intParam("pageNum", 1), 10)));
        }
        if (p.containsKey("getPersonDetail")) {
            JsonObject person = data.table("persons").find("id", p.get("personId"));
            return person == null ? obj("flag", false, "msg", "人员不存在")
                    : flag(withRoomNames(java.util.Collections.singletonList(person)).get(0));
        }
        if (p.containsKey("getNeiList")) {
            return flag(rows("buildings", r -> true).stream().map(b -> obj("id", text(b, "neiId"), "neiName", text(b, "neiName")))
                    .distinct().toArray());
        }
        if (p.containsKey("getFloorList")) {
            return flag(rows("buildings", r -> text(r, "neiId").equals(p.get("neiId"))).stream()
                    .map(b -> obj("id", text(b, "buildingId"), "buildingName", text(b, "buildingName"))).toArray());
        }
        if (p.containsKey("savePersonDetail")) {
            JsonObject person = JsonParser.parseString(p.get("jsonData")).getAsJsonObject();
            String idNo = text(person, "idNo");
            if (text(person, "id").isEmpty()) {
                person.remove("id"); // a new person: the table gives it its own id
            }
            JsonObject old = person.has("id") ? data.table("persons").find("id", text(person, "id")) : null;
            if (old != null) {
                person.entrySet().forEach(e -> old.add(e.getKey(), e.getValue()));
            } else {
                JsonObject room = data.table("rooms").find("roomNo", text(person, "roomNo"));
                person.addProperty("gridId", room == null ? "" : text(data.table("buildings").find("buildingId",
                        text(room, "buildingId")), "gridId"));
                if (idNo.length() == 18) {
                    person.addProperty("pAge", String.valueOf(Calendar.getInstance().get(Calendar.YEAR)
                            - Integer.parseInt(idNo.substring(6, 10))));
                }
                data.table("persons").insert(person);
            }
            return obj("flag", true, "msg", "保存成功");
        }
        return Reply.status(404, obj("flag", false, "msg", "unknown call " + p.keySet()));
    }

    private Object saveVenue(Req req) {
        JsonObject venue = req.param("ID") == null ? null : data.table("venues").find("ID", req.param("ID"));
        if (req.param("NAME", "").isEmpty()) {
            return obj("status", 500, "exception", "场所名称不能为空");
        }
        if (venue == null) {
            venue = data.table("venues").insert(obj("ID", "V" + (data.table("venues").rows().size() + 1),
                    "SORT", data.table("venues").rows().size()));
        }
        for (Map.Entry<String, String> e : req.params().entrySet()) {
            if (!e.getKey().equals("ID")) {
                venue.addProperty(e.getKey(), e.getValue());
            }
        }
        if (req.files().containsKey("PIC")) {
            venue.addProperty("PIC", "pic/" + text(venue, "ID") + ".jpg");
        }
        return xly(obj("success", true, "message", "保存成功", "DYSJ", venue));
    }

    /** The kinds the population statistics count: the count's name and the person's flag. */
    private static final String[][] TOTALS = {{"totalCj", "isDisability"}, {"totalDb", "lowInsured"}, {"totalSf", "ifSf"},
            {"totalAz", "ifAz"}, {"totalXd", "ifXd"}, {"totalGz", "ifGz"}, {"totalJz", "ifJz"}, {"totalLd", "ifLd"},
            {"totalCz", "ifCz"}, {"totalJsb", "ifZa"}};

    /** Copies of the persons, each with the name of its room. */
    private static List<JsonObject> withRoomNames(List<JsonObject> persons) {
        return persons.stream().map(r -> {
            JsonObject copy = r.deepCopy();
            copy.addProperty("roomNoName", text(data.table("rooms").find("roomNo", text(r, "roomNo")), "roomNoName"));
            return copy;
        }).collect(java.util.stream.Collectors.toList());
    }

    /** A copy of the venue with the names of its class, sub-class and business nature. */
    private static JsonObject named(JsonObject venue) {
        JsonObject copy = venue.deepCopy();
        for (String code : new String[]{"PTYPE", "TYPE", "JYXZ"}) {
            copy.addProperty(code + "_NAME", text(data.table("items").find("BIANMA", text(venue, code)), "NAME"));
        }
        return copy;
    }

    private String gridOfUser(String userId) {
        JsonObject g = data.table("xlyGrids").find("userId", userId);
        return text(g, "wg_id_xly");
    }

    private static List<JsonObject> rows(String table, Predicate<JsonObject> p) {
        return data.table(table).where(p);
    }

    private static JsonObject flag(Object list) {
        return obj("flag", true, "msg", "", "data", list);
    }

    private static JsonObject xly(JsonObject body) {
        return obj("status", 200, "body", body);
    }

    @Override
    protected String dataFile() {
        return "HouseholdBackend";
    }

    /** The stored persons (for tests). */
    public static List<JsonObject> persons() {
        return data.table("persons").rows();
    }

    /** The stored venues (for tests). */
    public static List<JsonObject> venues() {
        return data.table("venues").rows();
    }

    public static final class Server8888 extends HouseholdBackend {
        public Server8888() {
            super("server.example", 8888);
        }
    }

    public static final class Household8888 extends HouseholdBackend {
        public Household8888() {
            super("household.example", 8888);
        }
    }

    public static final class Gateway8888 extends HouseholdBackend {
        public Gateway8888() {
            super("gateway.example", 8888);
        }
    }

    public static final class Api8888 extends HouseholdBackend {
        public Api8888() {
            super("api.example", 8888);
        }
    }

    public static final class Server8082 extends HouseholdBackend {
        public Server8082() {
            super("server.example", 8082);
        }
    }

    public static final class Service8082 extends HouseholdBackend {
        public Service8082() {
            super("service.example", 8082);
        }
    }

    public static final class Api8082 extends HouseholdBackend {
        public Api8082() {
            super("api.example", 8082);
        }
    }

    public static final class ServiceHost8082 extends HouseholdBackend {
        public ServiceHost8082() {
            super("service-host.example", 8082);
        }
    }
}
