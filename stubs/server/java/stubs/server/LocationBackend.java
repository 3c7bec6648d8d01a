package stubs.server;

import static stubs.server.Table.text;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the obnofen location SDK's geofence search (http://lbs-server.example:9876/geofence,
 * com.obnofen.api.service.LocationServcie.GeofenceRequest): the POIs and districts of
 * stubs/server/data/LocationBackend.json whose NAME holds one of the keywords ("|" between them),
 * in the city (name, citycode or adcode) when one is given, around x/y (longitude/latitude) within
 * range metres and nearest first for query_type RQBXY, and with a field of the given value for
 * cutom "FIELD:value" (EX046:1 are districts, EX033 their boundary "lon|lat;lon|lat;...").
 * page_num is the number of rows answered. The reply is {info, infocode, count, poi}, as
 * com.obnofen.api.util.ResultConverter.resultToGeoFence reads it.
 */
public final class LocationBackend extends Backend {
    /** Earth radius of the map engine's distances (stubs/native/obnofen.c). */
    static final double EARTH_RADIUS = 6378137;

    public LocationBackend() {
        super("lbs-server.example", 9876, false);
        on("/geofence", req -> {
            String[] words = req.param("keywords", "").split("\\|");
            String city = req.param("city");
            String[] custom = req.param("cutom", "").split(":", 2);
            List<JsonObject> rows = table("poi").where(r -> Arrays.stream(words).anyMatch(w -> !w.isEmpty() && text(r, "NAME").contains(w))
                    && (city == null || text(r, "CITY_NAME").contains(city) || city.equals(text(r, "citycode")) || city.equals(text(r, "adcode")))
                    && (custom.length < 2 || custom[1].equals(text(r, custom[0]))));
            if ("RQBXY".equals(req.param("query_type"))) {
                double x = Double.parseDouble(req.param("x")), y = Double.parseDouble(req.param("y"));
                double range = Double.parseDouble(req.param("range", "3000"));
                rows.removeIf(r -> distance(r, x, y) > range);
                rows.sort(Comparator.comparingDouble(r -> distance(r, x, y)));
            }
            JsonObject answer = obj("info", "OK", "infocode", "10000", "count", rows.size());
            answer.add("poi", Reply.GSON.toJsonTree(Table.page(rows, 1, req.intParam("page_num", 10))));
            return answer;
        });
    }

    /** Great-circle distance in metres from the row's X/Y to lon/lat. */
    private static double distance(JsonObject row, double lon, double lat) {
        double la1 = Math.toRadians(lat), la2 = Math.toRadians(row.get("Y").getAsDouble());
        double dLon = Math.toRadians(row.get("X").getAsDouble() - lon);
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h));
    }
}
