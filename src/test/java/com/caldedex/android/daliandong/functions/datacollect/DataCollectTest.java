package com.caldedex.android.daliandong.functions.datacollect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldedex.android.daliandong.Grid2Session;
import com.caldedex.android.daliandong.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.HouseholdBackend;
import testsupport.Await;

@RunWith(RobolectricTestRunner.class)
public class DataCollectTest {

    @Before
    public void setUp() {
        Grid2Session.reset();
        Grid2Session.signIn();
    }

    /** The text of the Snackbar the screen shows, or null. */
    private static String snackbar(Activity a) {
        Grid2Session.idle();
        TextView t = find(a.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    private static TextView find(View v, int id) {
        if (v.getId() == id && v instanceof TextView) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), id);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static <T extends Activity> T start(Class<T> type, Intent extras) {
        return Robolectric.buildActivity(type, extras.setClass(org.robolectric.RuntimeEnvironment.getApplication(), type))
                .setup().get();
    }

    /** J35: the grid's neighbourhoods list their buildings, and a building opens its units and rooms. */
    @Test
    public void gridBuildingUnitRoom() {
        GridFirstActivity grid = start(GridFirstActivity.class, new Intent().putExtra("gridId", "G010101")
                .putExtra("roleId", "3").putExtra("gridName", "兴隆一网格").putExtra("title", "人口户数调查"));
        RecyclerView neighbourhoods = grid.findViewById(R.id.rv);
        Await.until(() -> neighbourhoods.getAdapter() != null && neighbourhoods.getAdapter().getItemCount() == 1);
        RecyclerView buildings = Grid2Session.row(neighbourhoods, 0).findViewById(R.id.rv);
        assertEquals(2, buildings.getAdapter().getItemCount());
        Grid2Session.row(buildings, 0).findViewById(R.id.tv_search).performClick();
        Intent building = shadowOf(grid).getNextStartedActivity();
        assertEquals(CommunityPersonListActivity.class.getName(), building.getComponent().getClassName());
        assertEquals("B1", building.getStringExtra("buildingId"));
        assertEquals("1号楼", building.getStringExtra("floor"));
        assertEquals("N1", building.getStringExtra("neiId"));
    }

    /** J35: the person form refuses an invalid ID number and sends nothing. */
    @Test
    public void personFormChecksTheIdNumber() {
        FormOfPersonEditActivity form = start(FormOfPersonEditActivity.class, new Intent().putExtra("roleId", "other")
                .putExtra("neiId", "N1").putExtra("buildingId", "B1").putExtra("unitId", "U1").putExtra("roomNo", "R102"));
        ((EditText) form.findViewById(R.id.et_xm)).setText("赵小梅");
        ((TextView) form.findViewById(R.id.tv_xb)).setText("女");
        ((TextView) form.findViewById(R.id.tv_birthday)).setText("1990-05-06");
        ((EditText) form.findViewById(R.id.et_sfzh)).setText("210211199005061234");
        int before = HouseholdBackend.persons().size();
        Grid2Session.click(form, R.id.iv_save);
        assertEquals("身份证号码格式错误", snackbar(form));
        assertEquals(before, HouseholdBackend.persons().size());
    }

    /** J36: the population statistics of the grid count its people by kind. */
    @Test
    public void populationStatistics() {
        TileSQListActivity stats = start(TileSQListActivity.class, new Intent().putExtra("gridId", "G010101")
                .putExtra("gridName", "兴隆一网格").putExtra("title", "人口统计").putExtra("roleId", "3"));
        TextView total = stats.findViewById(R.id.tv_wg);
        Await.until(() -> total.getText().toString().endsWith("人") && !total.getText().toString().startsWith("null"));
        assertTrue(Integer.parseInt(total.getText().toString().replace("人", "")) >= 2);
        assertEquals("1人", ((TextView) stats.findViewById(R.id.tv_cj)).getText().toString());
    }

    /** J37: the grid's venues are listed, a new one is added through the form and shows in the list, and the order is saved. */
    @Test
    public void venuesListAddAndSort() {
        VenuesOfGridActivity venues = start(VenuesOfGridActivity.class, new Intent().putExtra("roleId", "3"));
        RecyclerView list = venues.findViewById(R.id.rv);
        Await.until(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("兴隆便利店", ((TextView) Grid2Session.row(list, 0).findViewById(R.id.tv_name)).getText().toString());

        Grid2Session.click(venues, R.id.iv_add);
        VenuesOfFormActivity form = Grid2Session.open(venues, VenuesOfFormActivity.class);
        ((EditText) form.findViewById(R.id.et_csmc)).setText("兴隆理发店");
        ((EditText) form.findViewById(R.id.et_csdz)).setText("兴隆大街9号");
        Grid2Session.click(form, R.id.tv_save);
        Await.until(() -> HouseholdBackend.venues().stream().anyMatch(v -> v.get("NAME").getAsString().equals("兴隆理发店")));
        Await.until(() -> list.getAdapter().getItemCount() == 4);

        Grid2Session.click(venues, R.id.iv_save);
        venues.findViewById(R.id.iv_save).performClick();
        Await.until(() -> "排序".equals(((TextView) venues.findViewById(R.id.iv_save)).getText().toString()));
        assertEquals(0, HouseholdBackend.venues().get(0).get("SORT").getAsInt());
    }
}
