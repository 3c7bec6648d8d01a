/*
 * Exercises the bus-travel screens reached from the travel home's tiles. The flows are line search
 * with its "more" and station lists, a line's arrival details and favourite, the search box's
 * error and race cases, and route planning up to the location pickers. fromTravelHome builds the
 * home, taps a tile and returns the intent it started, and each test builds the next screen from
 * that intent. Server results are awaited with Await.until, main-looper work is drained with
 * idle(), and clickRow lays a list out before tapping a row.
 */
package com.garrenex.zhxl.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.zhxl.common.ui.LineDetailActivity;
import com.garrenex.zhxl.common.ui.SearchLineListActivity;
import com.garrenex.zhxl.common.ui.SearchLineListMoreActivity;
import com.garrenex.zhxl.common.ui.SelectLineActivity;
import com.garrenex.zhxl.common.ui.SelectLocationActivity;
import com.garrenex.zhxl.common.ui.SelectMapPointActivity;
import com.garrenex.zhxl.common.ui.TravelWayActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandIn;
import testsupport.Await;

@RunWith(RobolectricTestRunner.class)
public class BusTravelTest {

    /**
     * Starts the server once for the class, before any screen sends a request.
     */
    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the travel home as the host does and taps one of its tiles. */
    private static Intent fromTravelHome(int tile) {
        // The home gets an intent with no extras, as the host opens it.
        TravelWayActivity home = Robolectric.buildActivity(TravelWayActivity.class, new Intent()).setup().get();
        home.findViewById(tile).performClick();
        idle();
        // Returns null if the tile started nothing; callers use the result at once.
        return shadowOf(home).getNextStartedActivity();
    }

    private static RecyclerView list(android.app.Activity a) {
        // Every screen here keeps its main list under the same view id.
        return a.findViewById(R.id.rv);
    }

    private static void clickRow(RecyclerView rv, int position) {
        // The list gets a measure pass and a 1000x2000 layout so the holder at the given position
        // exists before it is clicked.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void searchLineSeeArrivalsAndFavouriteStop() {
        Intent search = fromTravelHome(R.id.ll_line);
        assertEquals(SearchLineListActivity.class.getName(), search.getComponent().getClassName());
        SearchLineListActivity screen = Robolectric.buildActivity(SearchLineListActivity.class, search).setup().get();
        ((EditText) screen.findViewById(R.id.et_edit)).setText("1");
        RecyclerView rv = list(screen);
        Await.until(() -> rv.getVisibility() == View.VISIBLE);
        // 1, 12 and 15 in both directions: three rows here, all six behind "more"
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_more).getVisibility());
        screen.findViewById(R.id.tv_more).performClick();
        idle();
        Intent more = shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchLineListMoreActivity.class.getName(), more.getComponent().getClassName());
        SearchLineListMoreActivity all = Robolectric.buildActivity(SearchLineListMoreActivity.class, more).setup().get();
        // The "more" screen shows every match: six rows against the three on the search screen.
        assertEquals(6, list(all).getAdapter().getItemCount());
        // the station search's list names its lines too
        RecyclerView stations = list(Robolectric.buildActivity(SearchLineListMoreActivity.class, new Intent(more).putExtra("type", "station")).setup().get());
        stations.measure(0, 0);
        stations.layout(0, 0, 1000, 2000);
        // Only the first two characters are compared, because the row text continues after the
        // line name.
        assertEquals("1路", ((TextView) stations.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.car_name)).getText().toString().substring(0, 2));

        clickRow(rv, 0);
        Intent[] detail = new Intent[1];
        // The one-element array lets the polling lambda keep the intent. getNextStartedActivity
        // removes it from the queue, so the first non-null result must be stored, not fetched
        // again.
        Await.until(() -> (detail[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals("1001", detail[0].getStringExtra("lineId"));
        assertNotNull(detail[0].getStringExtra("stationId"));

        // at the fourth stop of line 1001 its bus (at the second stop) is two stops away
        detail[0].putExtra("stationId", "0427-4");
        LineDetailActivity line = Robolectric.buildActivity(LineDetailActivity.class, detail[0]).setup().get();
        TextView status = line.findViewById(R.id.tv_status);
        Await.until(() -> status.getText().length() > 0);
        assertEquals("1路", ((TextView) line.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("中兴路", ((TextView) line.findViewById(R.id.tv_end_station)).getText().toString());
        assertEquals("距离2站", status.getText().toString());
        assertEquals("4分钟", ((TextView) line.findViewById(R.id.tv_left_time)).getText().toString());

        line.findViewById(R.id.ll_star).performClick();
        // The star counts as set when its drawable was created from the selected star resource.
        // The test waits because the change follows the server reply.
        Await.until(() -> shadowOf(((ImageView) line.findViewById(R.id.tv_star)).getDrawable()).getCreatedFromResId()
                == R.drawable.ic_star_selected);
        // a second visit reads the favourite back from the server
        LineDetailActivity again = Robolectric.buildActivity(LineDetailActivity.class, detail[0]).setup().get();
        ImageView star = again.findViewById(R.id.tv_star);
        Await.until(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.ic_star_selected);
    }

    @Test
    public void lineSearchErrorPaths() {
        SearchLineListActivity screen = Robolectric.buildActivity(SearchLineListActivity.class, fromTravelHome(R.id.ll_line)).setup().get();
        EditText edit = screen.findViewById(R.id.et_edit);
        // A search with no matching line leaves the empty view shown and the list gone.
        edit.setText("99");
        idle();
        // no line found: the empty view stays
        Await.until(() -> screen.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE
                && list(screen).getVisibility() == View.GONE);
        edit.setText("k2");
        // A search with exactly one match shows the list with one row.
        Await.until(() -> list(screen).getVisibility() == View.VISIBLE);
        assertEquals(1, list(screen).getAdapter().getItemCount());
        // empty search text: no request, the list hides at once
        edit.setText("");
        assertEquals(View.GONE, list(screen).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_no_data).getVisibility());
    }

    @Test
    public void clearedLineSearchStaysEmptyWhenTheEarlierReplyComesBack() {
        SearchLineListActivity screen = Robolectric.buildActivity(SearchLineListActivity.class, fromTravelHome(R.id.ll_line)).setup().get();
        EditText edit = screen.findViewById(R.id.et_edit);
        edit.setText("1");
        // The text is set and then cleared at once, so the reply to the first search arrives after
        // the box is already empty.
        edit.setText("");
        okhttp3.Dispatcher calls = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // Waits until OkHttp has no call running or queued, so the late reply has been received.
        Await.until(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        // Runs the reply's main-thread callback, so the assertions see its effect: the list must
        // stay hidden.
        idle();
        assertEquals(View.GONE, list(screen).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_no_data).getVisibility());
    }

    @Test
    public void planRouteStopsAtOfflineSearch() {
        Intent plan = fromTravelHome(R.id.ll_route);
        assertEquals(SelectLineActivity.class.getName(), plan.getComponent().getClassName());
        SelectLineActivity screen = Robolectric.buildActivity(SelectLineActivity.class, plan).setup().get();
        // no start or end yet
        screen.findViewById(R.id.tv_search).performClick();
        // Searching with neither start nor end set shows no path list.
        idle();
        assertEquals(View.GONE, list(screen).getVisibility());

        // Tapping the end field starts the location picker with "location" set to "end", which
        // makes the picker hint ask for an end point.
        screen.findViewById(R.id.ll_end).performClick();
        idle();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectLocationActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("end", pick.getStringExtra("location"));
        SelectLocationActivity picker = Robolectric.buildActivity(SelectLocationActivity.class, pick).setup().get();
        assertEquals("请输入终点", ((EditText) picker.findViewById(R.id.cet)).getHint().toString());

        // the map pin: no map renders offline, so no place is found under it and none is handed back
        picker.findViewById(R.id.tv_map).performClick();
        // The picker's map button starts the map-pin screen.
        idle();
        Intent pin = shadowOf(picker).getNextStartedActivity();
        assertEquals(SelectMapPointActivity.class.getName(), pin.getComponent().getClassName());
        SelectMapPointActivity map = Robolectric.buildActivity(SelectMapPointActivity.class, pin).setup().get();
        assertEquals("定位中...", ((TextView) map.findViewById(R.id.tv_location)).getText().toString());
        map.findViewById(R.id.tv_ok).performClick();
        idle();
        assertTrue(map.isFinishing());
        // Confirming without a located place finishes the screen with a result that has no "point"
        // extra.
        assertNull(shadowOf(map).getResultIntent().getStringExtra("point"));

        // start and end as the picker hands them back; AMap's route search is out of reach offline,
        // so (as for any failed search) no path list shows
        Intent start = new Intent().putExtra("type", "0").putExtra("name", "火车站").putExtra("lat0", "41.12").putExtra("lon0", "122.05");
        Intent end = new Intent().putExtra("type", "1").putExtra("name", "客运站").putExtra("lat1", "41.13").putExtra("lon1", "122.10");
        shadowOf(screen).receiveResult(pick, android.app.Activity.RESULT_OK, start);
        shadowOf(screen).receiveResult(pick, android.app.Activity.RESULT_OK, end);
        assertEquals("客运站", ((TextView) screen.findViewById(R.id.tv_end)).getText().toString());
        // With both ends set, the time option runs the route search; it fails with no network
        // access, so the list stays gone.
        screen.findViewById(R.id.tv_time).performClick();
        idle();
        assertEquals(View.GONE, list(screen).getVisibility());
    }
}
