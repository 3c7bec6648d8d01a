/*
 * Callers pass each location fix to the handler method that matches the fence's shape, and both
 * methods reduce the fix to one inside-or-outside answer for onPosition. Fence state is not kept
 * in the handler: status and enter time are read from and written back to the GeoFence object, so
 * the same fence object must be passed on every fix. Transitions map to action bits 1 (enter), 2
 * (leave) and 4 (stay), which notify tests against the fence's activates-action mask.
 */
package com.welbelio.fence;

import android.app.PendingIntent;

import com.obnofen.api.fence.DPoint;
import com.obnofen.api.fence.GeoFence;
import com.obnofen.api.location.CmccLocation;
import com.obnofen.api.location.provider.GPSProvider;

import java.util.List;

/**
 * 用每个定位结果判断它与围栏的关系（圆形按到中心的距离，多边形按射线法），
 * 状态变化与围栏的触发动作相符时发送围栏的 PendingIntent，结果码为新状态（GeoFence.STATUS_*）。
 */
public class GeoFenceHandler {
    /**
     * Lazily created single instance; it holds no per-fence data, so sharing it across fences is
     * fine.
     */
    private static GeoFenceHandler sInstance;

    /**
     * Synchronized so two threads making the first call cannot each create an instance.
     */
    public static synchronized GeoFenceHandler instance() {
        if (sInstance == null) {
            sInstance = new GeoFenceHandler();
        }
        return sInstance;
    }

    /**
     * Disabled fences and fences without a center are skipped with no status change. A point
     * exactly on the radius counts as inside because of the <= test, and distance and radius must
     * be in the same unit.
     */
    public void handleNormalGeoFence(CmccLocation location, GeoFence fence) {
        DPoint center = fence.getDPoint();
        if (!fence.isAble() || center == null) {
            return;
        }
        // getDistance takes longitude before latitude for both points.
        double distance = GPSProvider.getDistance(center.getLongitude(), center.getLatitude(),
                location.getLongitude(), location.getLatitude());
        onPosition(fence, distance <= fence.getRadius(), location.getTime());
    }

    /**
     * A fence may hold several polygons and the fix is inside if any one contains it. A null list
     * is ignored, but an empty list leaves inside false and so can drive the fence to OUT.
     */
    public void handlePolygonGeoFence(CmccLocation location, GeoFence fence) {
        List<List<DPoint>> polygons = fence.getDPoints();
        if (!fence.isAble() || polygons == null) {
            return;
        }
        boolean inside = false;
        for (List<DPoint> polygon : polygons) {
            // isInPolygon takes latitude first, then longitude.
            if (isInPolygon(location.getLatitude(), location.getLongitude(), polygon)) {
                inside = true;
                break;
            }
        }
        onPosition(fence, inside, location.getTime());
    }

    /**
     * 射线法：从该点向东的水平射线与多边形各边相交奇数次即在内
     */
    static boolean isInPolygon(double lat, double lon, List<DPoint> polygon) {
        boolean inside = false;
        // j trails i and starts at the last vertex, so every edge, including the closing edge from
        // last to first, is tested once. An empty polygon runs no iterations and gives false.
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            double latI = polygon.get(i).getLatitude(), lonI = polygon.get(i).getLongitude();
            double latJ = polygon.get(j).getLatitude(), lonJ = polygon.get(j).getLongitude();
            // The half-open test (one end strictly above, the other not) skips horizontal edges,
            // so latJ never equals latI in the division, and it counts a vertex lying on the ray
            // once. Example with point (lat 1, lon 1) and square (0,0),(0,2),(2,2),(2,0): only
            // edge (2,2)-(0,2) crosses east of the point, at lon 2, giving one toggle and true.
            if ((latI > lat) != (latJ > lat)
                    && lon < (lonJ - lonI) * (lat - latI) / (latJ - latI) + lonI) {
                inside = !inside;
            }
        }
        return inside;
    }

    /**
     * A status other than IN or STAYED is treated as outside when entering. Example: entered at
     * time 0, a fix at 599999 keeps IN and a fix at 600000 makes STAYED. STAYED raises no further
     * notice while the fix stays inside. Times are compared with STAY_TIME, so fix times must be
     * in milliseconds.
     */
    private void onPosition(GeoFence fence, boolean inside, long time) {
        int old = fence.getStatus();
        if (inside) {
            if (old != GeoFence.STATUS_IN && old != GeoFence.STATUS_STAYED) {
                fence.setStatus(GeoFence.STATUS_IN);
                fence.setEnterTime(time);
                notify(fence, 1, GeoFence.STATUS_IN);
            } else if (old == GeoFence.STATUS_IN && time - fence.getEnterTime() >= GeoFenceConstant.STAY_TIME) {
                fence.setStatus(GeoFence.STATUS_STAYED);
                notify(fence, 4, GeoFence.STATUS_STAYED);
            }
        } else if (old != GeoFence.STATUS_OUT) {
            fence.setStatus(GeoFence.STATUS_OUT);
            // Leaving notifies only from IN or STAYED, so a fence whose first fix is outside moves
            // to OUT silently.
            if (old == GeoFence.STATUS_IN || old == GeoFence.STATUS_STAYED) {
                notify(fence, 2, GeoFence.STATUS_OUT);
            }
        }
    }

    /**
     * Returns quietly when the action bit is not in the mask or there is no intent. The status
     * change made by onPosition stands either way.
     */
    private void notify(GeoFence fence, int action, int status) {
        PendingIntent pendingIntent = fence.getPendingIntent();
        if ((fence.getActivatesAction() & action) == 0 || pendingIntent == null) {
            return;
        }
        try {
            // The new status is passed as the intent's result code.
            pendingIntent.send(status);
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }
}
