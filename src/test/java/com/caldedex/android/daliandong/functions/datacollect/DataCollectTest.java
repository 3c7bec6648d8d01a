/*
 * Robolectric tests for the household and venue data-collection screens, run against the
 * HouseholdBackend stub after a fresh sign-in. Screens are started straight from intents with
 * start(), or from the intent a previous screen launched via GridSessionSteps.open. The assertions
 * read the stub's persons() and venues() JsonObject lists, so each one checks what was written,
 * not only what is shown. snackbar and find read the message a screen shows in a material
 * Snackbar.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldedex.android.daliandong.GridSessionSteps;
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
        // Reset comes before sign-in so that each test signs in on fresh state.
        GridSessionSteps.reset();
        GridSessionSteps.signIn();
    }

    /** The text of the Snackbar the screen shows, or null. */
    private static String snackbar(Activity a) {
        // Idles first so that posted work, including showing a Snackbar, has run; returns null
        // when no snackbar_text view is in the window.
        GridSessionSteps.idle();
        TextView t = find(a.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    /**
     * Depth-first, pre-order search that returns the first TextView with the id. A matching view
     * that is not a TextView is passed over, and its children are still searched.
     */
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
        // Sets the target class on the caller's intent, changing that intent, so callers pass only
        // extras; setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(type, extras.setClass(org.robolectric.RuntimeEnvironment.getApplication(), type))
                .setup().get();
    }

    /** The grid's neighbourhoods list their buildings, a building its rooms, a room its residents, and a resident opens to edit. */
    @Test
    public void gridBuildingUnitRoom() {
        // Sample intent for grid "G010101" with role "3"; the neighbourhood list is expected to
        // hold one row with a nested building list of two.
        GridFirstActivity grid = start(GridFirstActivity.class, new Intent().putExtra("gridId", "G010101")
                .putExtra("roleId", "3").putExtra("gridName", "兴隆一网格").putExtra("title", "人口户数调查"));
        RecyclerView neighbourhoods = grid.findViewById(R.id.rv);
        Await.until(() -> neighbourhoods.getAdapter() != null && neighbourhoods.getAdapter().getItemCount() == 1);
        RecyclerView buildings = GridSessionSteps.row(neighbourhoods, 0).findViewById(R.id.rv);
        assertEquals(2, buildings.getAdapter().getItemCount());
        GridSessionSteps.row(buildings, 0).findViewById(R.id.tv_search).performClick();
        // A click on the first building's tv_search must start CommunityPersonListActivity with
        // that building's id, its floor label and its neighbourhood id.
        Intent building = shadowOf(grid).getNextStartedActivity();
        assertEquals(CommunityPersonListActivity.class.getName(), building.getComponent().getClassName());
        assertEquals("B1", building.getStringExtra("buildingId"));
        assertEquals("1号楼", building.getStringExtra("floor"));
        assertEquals("N1", building.getStringExtra("neiId"));

        CommunityPersonListActivity rooms = Robolectric.buildActivity(CommunityPersonListActivity.class, building).setup().get();
        RecyclerView units = rooms.findViewById(R.id.rv);
        Await.until(() -> units.getAdapter().getItemCount() == 2);
        // Goes into the nested room list of the first unit row and clicks its first room; the
        // started intent is then built into the room screen.
        GridSessionSteps.row(GridSessionSteps.row(units, 0).findViewById(R.id.rv), 0).findViewById(R.id.ll_view).performClick();
        PersonFloorInfoActivity room = Robolectric.buildActivity(PersonFloorInfoActivity.class,
                shadowOf(rooms).getNextStartedActivity()).setup().get();
        RecyclerView residents = room.findViewById(R.id.rv);
        Await.until(() -> residents.getAdapter().getItemCount() == 3); // two residents and the load-more row
        GridSessionSteps.row(residents, 0).findViewById(R.id.iv_edit).performClick();
        // The edit click starts the form only after some pending work, so the test waits for a
        // started intent before opening it.
        Await.until(() -> shadowOf(room).peekNextStartedActivity() != null);
        FormOfPersonEditActivity form = GridSessionSteps.open(room, FormOfPersonEditActivity.class);
        assertEquals("李建国", ((EditText) form.findViewById(R.id.et_xm)).getText().toString());
    }

    /** The person form refuses an invalid ID number and sends nothing. */
    @Test
    public void personFormChecksTheIdNumber() {
        // This ID number differs from the one accepted in the next test only in its last
        // character; the save must show the error and add no person.
        FormOfPersonEditActivity form = start(FormOfPersonEditActivity.class, new Intent().putExtra("roleId", "other")
                .putExtra("neiId", "N1").putExtra("buildingId", "B1").putExtra("unitId", "U1").putExtra("roomNo", "R102"));
        ((EditText) form.findViewById(R.id.et_xm)).setText("赵小梅");
        ((TextView) form.findViewById(R.id.tv_xb)).setText("女");
        ((TextView) form.findViewById(R.id.tv_birthday)).setText("1990-05-06");
        ((EditText) form.findViewById(R.id.et_sfzh)).setText("210211199005061234");
        int before = HouseholdBackend.persons().size();
        GridSessionSteps.click(form, R.id.iv_save);
        assertEquals("身份证号码格式错误", snackbar(form));
        assertEquals(before, HouseholdBackend.persons().size());
    }

    /** Each new person saved through the form is a new row of the household. */
    @Test
    public void personFormAddsNewPersons() {
        int before = HouseholdBackend.persons().size();
        int saved = before;
        // Each person gets a freshly started form with the same room extras.
        for (String[] p : new String[][]{{"赵小梅", "210211199005061225"}, {"赵小兰", "21021119920506122X"}}) {
            FormOfPersonEditActivity form = start(FormOfPersonEditActivity.class, new Intent().putExtra("roleId", "other")
                    .putExtra("neiId", "N1").putExtra("buildingId", "B1").putExtra("unitId", "U1").putExtra("roomNo", "R102"));
            ((EditText) form.findViewById(R.id.et_xm)).setText(p[0]);
            ((TextView) form.findViewById(R.id.tv_xb)).setText("女");
            ((TextView) form.findViewById(R.id.tv_birthday)).setText("1990-05-06");
            ((EditText) form.findViewById(R.id.et_sfzh)).setText(p[1]);
            GridSessionSteps.click(form, R.id.iv_save);
            // expected is copied from the counter so the lambda sees a fixed value: with 5 persons
            // before, the waits are for 6 and then 7.
            int expected = ++saved; // a later snackbar of the form's own loads may replace 保存成功: wait for the row
            Await.until(() -> HouseholdBackend.persons().size() == expected);
        }
        assertEquals(before + 2, HouseholdBackend.persons().size());
    }

    /** A resident's edit survives leaving the form briefly, and saving keeps the education, political and marital status. */
    @Test
    public void personEditKeepsEditsAndStoredStatus() {
        // Changes the stored record H1 in place and turns it into a CommunityForm extra, so the
        // form opens with these birthday, mobile and status values.
        com.google.gson.JsonObject stored = HouseholdBackend.persons().stream()
                .filter(r -> r.get("id").getAsString().equals("H1")).findFirst().get();
        stored.addProperty("birthday", "1959-01-01");
        stored.addProperty("mobileNo", "13800001111");
        stored.addProperty("eduBackground", "20");
        stored.addProperty("polStatus", "01");
        stored.addProperty("marStatus", "20");
        Intent edit = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FormOfPersonEditActivity.class)
                .putExtra("roleId", "other")
                .putExtra("personInfo", new com.google.gson.Gson().fromJson(stored, com.caldedex.android.daliandong.network.vo.CommunityForm.class));
        org.robolectric.android.controller.ActivityController<FormOfPersonEditActivity> c =
                Robolectric.buildActivity(FormOfPersonEditActivity.class, edit).setup();
        ((EditText) c.get().findViewById(R.id.et_moblie)).setText("13900001111");
        // Takes the form through pause, stop, restart, start and resume; the typed mobile number
        // must still be there when saving.
        c.pause().stop().restart().start().resume();
        GridSessionSteps.click(c.get(), R.id.iv_save);
        // The waits and asserts read the same JsonObject that was changed above, so they pass only
        // when the save writes into that H1 object. The three status codes must come back
        // unchanged.
        Await.until(() -> "13900001111".equals(stored.get("mobileNo").getAsString()));
        assertEquals("20", stored.get("eduBackground").getAsString());
        assertEquals("01", stored.get("polStatus").getAsString());
        assertEquals("20", stored.get("marStatus").getAsString());
    }

    /** The population statistics of the grid count its people by kind. */
    @Test
    public void populationStatistics() {
        TileSQListActivity stats = start(TileSQListActivity.class, new Intent().putExtra("gridId", "G010101")
                .putExtra("gridName", "兴隆一网格").putExtra("title", "人口统计").putExtra("roleId", "3"));
        TextView total = stats.findViewById(R.id.tv_wg);
        // Waits for text ending in 人 that does not start with "null", so a label built before the
        // count arrives is not taken as loaded.
        Await.until(() -> total.getText().toString().endsWith("人") && !total.getText().toString().startsWith("null"));
        assertTrue(Integer.parseInt(total.getText().toString().replace("人", "")) >= 2);
        assertEquals("1人", ((TextView) stats.findViewById(R.id.tv_cj)).getText().toString());

        GridSessionSteps.click(stats, R.id.totlaCjLl);
        // Clicking totlaCjLl opens PopulDetailActivity with the title "残疾人数".
        PopulDetailActivity disabled = GridSessionSteps.open(stats, PopulDetailActivity.class);
        assertEquals("残疾人数", ((TextView) disabled.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView people = disabled.findViewById(R.id.populRcv);
        Await.until(() -> people.getAdapter().getItemCount() == 2); // the one disabled person and the footer
        assertEquals("王秀兰", ((TextView) GridSessionSteps.row(people, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    /** A venue opens its detail, and a long press opens it in the form to edit; the list and the detail show the change. */
    @Test
    public void venueDetailAndEdit() {
        VenuesOfGridActivity venues = start(VenuesOfGridActivity.class, new Intent().putExtra("roleId", "3"));
        RecyclerView list = venues.findViewById(R.id.rv);
        Await.until(() -> list.getAdapter().getItemCount() > 2);
        // Row 1 is the seeded "兴隆小吃部" venue; a click opens its detail and a long click opens the
        // edit form.
        GridSessionSteps.row(list, 1).performClick();
        VenuesOfDetailActivity detail = GridSessionSteps.open(venues, VenuesOfDetailActivity.class);
        Await.until(() -> "兴隆小吃部".equals(((TextView) detail.findViewById(R.id.tv_csmc)).getText().toString()));
        assertEquals("兴隆大街5号", ((TextView) detail.findViewById(R.id.tv_csdz)).getText().toString());

        GridSessionSteps.row(list, 1).performLongClick();
        VenuesOfFormActivity form = GridSessionSteps.open(venues, VenuesOfFormActivity.class);
        EditText name = form.findViewById(R.id.et_csmc);
        Await.until(() -> "兴隆小吃部".equals(name.getText().toString()));
        assertEquals("餐饮", ((TextView) form.findViewById(R.id.tv_bigcls)).getText().toString());
        name.setText("兴隆小吃店");
        GridSessionSteps.click(form, R.id.tv_save);
        Await.until(() -> HouseholdBackend.venues().stream().anyMatch(v -> v.get("NAME").getAsString().equals("兴隆小吃店")));
        // Besides the new name, the edited venue (index 1) must keep its PTYPE "02".
        assertEquals("02", HouseholdBackend.venues().get(1).get("PTYPE").getAsString());
        // The list row must show the new name without restarting the list screen, and a second
        // click must open a detail with it.
        Await.until(() -> "兴隆小吃店".equals(((TextView) GridSessionSteps.row(list, 1).findViewById(R.id.tv_name)).getText().toString()));

        GridSessionSteps.row(list, 1).performClick();
        VenuesOfDetailActivity again = GridSessionSteps.open(venues, VenuesOfDetailActivity.class);
        Await.until(() -> "兴隆小吃店".equals(((TextView) again.findViewById(R.id.tv_csmc)).getText().toString()));
    }

    /** A venue's detail loads its business types with it and shows no message about them. */
    @Test
    public void venueDetailShowsNoMessage() {
        VenuesOfGridActivity venues = start(VenuesOfGridActivity.class, new Intent().putExtra("roleId", "3"));
        RecyclerView list = venues.findViewById(R.id.rv);
        Await.until(() -> list.getAdapter().getItemCount() > 2);
        GridSessionSteps.row(list, 1).performClick();
        VenuesOfDetailActivity detail = GridSessionSteps.open(venues, VenuesOfDetailActivity.class);
        // Uses OkHttpUtils' shared client; the test waits until no call is running or queued, so
        // every request of the detail has finished before it checks for a Snackbar.
        okhttp3.Dispatcher calls = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        Await.until(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        assertEquals("兴隆小吃部", ((TextView) detail.findViewById(R.id.tv_csmc)).getText().toString());
        assertNull(snackbar(detail));
    }

    /** The grid's venues are listed, a new one is added through the form and shows in the list, and the order is saved. */
    @Test
    public void venuesListAddAndSort() {
        VenuesOfGridActivity venues = start(VenuesOfGridActivity.class, new Intent().putExtra("roleId", "3"));
        RecyclerView list = venues.findViewById(R.id.rv);
        // The stub starts with three venues, the first being "兴隆便利店".
        Await.until(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("兴隆便利店", ((TextView) GridSessionSteps.row(list, 0).findViewById(R.id.tv_name)).getText().toString());

        GridSessionSteps.click(venues, R.id.iv_add);
        VenuesOfFormActivity form = GridSessionSteps.open(venues, VenuesOfFormActivity.class);
        ((EditText) form.findViewById(R.id.et_csmc)).setText("兴隆理发店");
        ((EditText) form.findViewById(R.id.et_csdz)).setText("兴隆大街9号");
        GridSessionSteps.click(form, R.id.tv_save);
        Await.until(() -> HouseholdBackend.venues().stream().anyMatch(v -> v.get("NAME").getAsString().equals("兴隆理发店")));
        // The saved venue must reach the backend and then show as a fourth row in the list that is
        // already open.
        Await.until(() -> list.getAdapter().getItemCount() == 4);

        // The sort button is pressed twice, the second time with a bare performClick; the test
        // then waits for its label to read "排序" and expects the first stored venue's SORT to be 0.
        GridSessionSteps.click(venues, R.id.iv_save);
        venues.findViewById(R.id.iv_save).performClick();
        Await.until(() -> "排序".equals(((TextView) venues.findViewById(R.id.iv_save)).getText().toString()));
        assertEquals(0, HouseholdBackend.venues().get(0).get("SORT").getAsInt());
    }
}
