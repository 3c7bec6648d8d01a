/*
 * Robolectric tests run the grid app's case-report flows against a stub backend. Each test signs
 * in, opens the report screen from the home shortcut, fills it in and takes a location through the
 * map screen. The tests then check the toasts, the intents that were started, and the records the
 * backend stored. setUp resets the session and fakes a GPS fix, and the coordinates of that fix
 * are the ones the later assertions expect. draft saves a report as a draft and then signs in
 * again, so the tests can reopen, submit, re-save or delete it from the draft list.
 */
package com.caldedex.android.daliandong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.caldedex.android.daliandong.functions.cases.caselist.TempStoreListTileActivity;
import com.caldedex.android.daliandong.functions.cases.casesdetail.ModificationDisposeActivity;
import com.caldedex.android.daliandong.functions.cases.casesdetail.ReportEditTileActivity;
import com.caldedex.android.daliandong.functions.cases.casesdetail.SelfHandleDetailTileActivity;
import com.caldedex.android.daliandong.functions.cases.casesdetail.UnselfHandleDetailTileActivity;
import com.caldedex.android.daliandong.functions.main.MainTileActivity;
import com.caldedex.android.daliandong.functions.main.MainTileFragment;
import com.caldedex.android.daliandong.functions.patrol.location.AcquireLocationTileActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubs.server.DaliandongBackend;
import testsupport.Await;

@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {

    @Before
    public void setUp() {
        // The session is reset before each test so no sign-in or stored state carries over from an
        // earlier test.
        GridSession.reset();
        GridSession.allowDevice();
        // A fixed ANDROID_ID makes every run present the same device id.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708");
        // ContextHelper has to be initialised before the next lines fetch the app context through
        // it.
        ContextHelper.init(RuntimeEnvironment.getApplication());
        shadowOf((android.app.Application) ContextHelper.getAppContext()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) ContextHelper.getAppContext().getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled before the fix is simulated. The app's location requests
        // then get this fix, 38.915 by 121.614.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(38.915);
        here.setLongitude(121.614);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
    }

    /** From the home shortcut: a report with its categories filled in, an address and a description. */
    private static ReportEditTileActivity report(String description) {
        MainTileActivity main = GridSession.signIn();
        MainTileFragment home = GridSession.page(main, 0, MainTileFragment.class);
        RecyclerView shortcuts = home.getView().findViewById(R.id.functions_recyclerView);
        // The shortcuts load asynchronously, so the test waits until at least one row exists
        // before clicking the first.
        Await.until(() -> shortcuts.getAdapter().getItemCount() > 0);
        GridSession.row(shortcuts, 0).performClick();
        // Running the main looper lets the click's activity start be recorded before it is opened.
        GridSession.idle();
        ReportEditTileActivity report = GridSession.open(main, ReportEditTileActivity.class);
        ((EditText) report.findViewById(R.id.addressEt)).setText("兴隆大街20号");
        ((EditText) report.findViewById(R.id.describeEt)).setText(description);
        return report;
    }

    /** Takes the current place as the case's coordinate through the map screen. */
    private static void locate(ReportEditTileActivity report) {
        GridSession.click(report, R.id.coordinateTv);
        // The coordinate click starts the map screen for a result. The test waits until that start
        // is recorded.
        Await.until(() -> shadowOf(report).peekNextStartedActivityForResult() != null);
        Intent toMap = shadowOf(report).peekNextStartedActivityForResult().intent;
        // The map screen is built from the same intent the report sent, so it sees the report's
        // extras.
        AcquireLocationTileActivity map = Robolectric.buildActivity(AcquireLocationTileActivity.class, toMap).setup().get();
        GridSession.click(map, R.id.commitTv);
        // The map's result is fed back as RESULT_OK, which fills the report's latitude and
        // longitude fields.
        shadowOf(report).receiveResult(toMap, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        GridSession.idle();
    }

    /** A report gets its place from the location fix and the map, and goes on with every field. */
    @Test
    @SuppressWarnings("unchecked")
    public void reportACaseWithItsLocation() {
        ReportEditTileActivity report = report("井盖丢失一处");
        locate(report);
        // The expected values are the fix simulated in setUp, shown as text.
        assertEquals("38.915", ((TextView) report.findViewById(R.id.latitudeTv)).getText().toString());
        assertEquals("121.614", ((TextView) report.findViewById(R.id.longitudeTv)).getText().toString());
        GridSession.click(report, R.id.nonSelfHandleTv);
        Intent next = shadowOf(report).getNextStartedActivity();
        assertEquals(UnselfHandleDetailTileActivity.class.getName(), next.getComponent().getClassName());
        // The next screen receives the collected fields as a serializable map under the key "map".
        Map<String, Object> params = (Map<String, Object>) next.getSerializableExtra("map");
        // A report that is not handled by the reporter carries workflow 101, while a self-handled
        // one is stored with 102.
        assertEquals("101", params.get("workflowId"));
        assertEquals("01010101", params.get("caseChildCategory"));
        assertEquals("38.915", params.get("lat"));
        assertEquals("G010101", params.get("manageNetwork"));
    }

    /** The report is refused without a description. */
    @Test
    public void reportNeedsADescription() {
        // An empty description blocks the self-handled path with a toast and starts no screen.
        ReportEditTileActivity report = report("");
        GridSession.click(report, R.id.selfHandleTv);
        assertEquals("问题描述不能为空", GridSession.toast());
        assertNull(shadowOf(report).getNextStartedActivity());
    }

    /** After another street is picked the report waits for a community and grid of that street. */
    @Test
    public void anotherStreetNeedsItsCommunityAndGrid() {
        ReportEditTileActivity report = report("新兴街道的井盖");
        locate(report);
        GridSession.click(report, R.id.streetTv);
        // The street list opens in a popup whose content view is the RecyclerView itself.
        RecyclerView streets = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Await.until(() -> streets.getAdapter() != null && streets.getAdapter().getItemCount() > 1);
        // Row 1, the second row, selects a different street from the one the location set.
        GridSession.row(streets, 1).performClick();
        GridSession.idle();
        assertEquals("新兴街道", ((TextView) report.findViewById(R.id.streetTv)).getText().toString());
        GridSession.click(report, R.id.nonSelfHandleTv);
        // With the community and grid left empty for the new street, a toast asks for the
        // community first, and the location screen is expected as the next started activity.
        assertEquals("请先选择案件所属居村", GridSession.toast());
        assertEquals(AcquireLocationTileActivity.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());
    }

    /** A case handled by the reporter, with an after photo, is stored as closed with its result. */
    @Test
    public void handleItYourself() throws Exception {
        ReportEditTileActivity report = report("自行处理的井盖");
        locate(report);
        GridSession.click(report, R.id.selfHandleTv);
        SelfHandleDetailTileActivity self = GridSession.open(report, SelfHandleDetailTileActivity.class);
        // The first commit without an after photo is refused with a toast.
        GridSession.click(self, R.id.commitTv);
        assertEquals("请上传整改后的照片", GridSession.toast());
        GridSession.pickPhoto(self, R.id.afterPhotoTv);
        Await.until(() -> "图片上传成功".equals(GridSession.toast()));
        ((EditText) self.findViewById(R.id.resultEt)).setText("已更换井盖");
        GridSession.click(self, R.id.commitTv);
        // A successful commit finishes both the detail screen and the report that opened it.
        Await.until(self::isFinishing);
        assertTrue(report.isFinishing());
        JsonObject stored = DaliandongBackend.caseByDescription("自行处理的井盖");
        assertEquals("closed", stored.get("stage").getAsString());
        assertEquals("102", stored.get("workflowId").getAsString());
        // The stored attachment ID of the uploaded after photo is expected to start with "F".
        assertTrue(stored.get("attachIds2").getAsString().startsWith("F"));
    }

    /** Saves a draft with its result (and occurrence time, if given), signs in again and opens the draft list. */
    private static TempStoreListTileActivity draft(String description, String result, String happened) {
        ReportEditTileActivity report = report(description);
        // The occurrence time is typed straight into the text view, bypassing the picker.
        if (happened != null) {
            ((TextView) report.findViewById(R.id.happenDateTv)).setText(happened);
        }
        locate(report);
        GridSession.click(report, R.id.selfHandleTv);
        SelfHandleDetailTileActivity self = GridSession.open(report, SelfHandleDetailTileActivity.class);
        ((EditText) self.findViewById(R.id.resultEt)).setText(result);
        // Saving as a draft finishes the detail screen, and the draft is then looked up in the
        // backend by its result text.
        GridSession.click(self, R.id.saveTempTv);
        Await.until(self::isFinishing);
        assertEquals("暂存成功", GridSession.toast());
        assertNotNull(DaliandongBackend.draftByResult(result));

        // A new session and sign-in make the draft list load from the backend rather than from
        // memory.
        GridSession.reset();
        MainTileActivity main = GridSession.signIn();
        TempStoreListTileActivity drafts = GridSession.tile(main, "暂存", TempStoreListTileActivity.class);
        RecyclerView list = drafts.findViewById(R.id.caseRecyclerView);
        Await.until(() -> list.getAdapter().getItemCount() > 0);
        // The draft just saved is expected as the first row of the list.
        assertEquals(description, ((TextView) GridSession.row(list, 0).findViewById(R.id.caseDescTv)).getText().toString());
        GridSession.row(list, 0).performClick();
        GridSession.idle();
        return drafts;
    }

    /** A draft is saved, listed, reopened with its result and viewed, and deleted. */
    @Test
    public void draftsAreSavedListedReopenedAndDeleted() {
        TempStoreListTileActivity drafts = draft("暂存的垃圾", "明天清理", null);
        RecyclerView list = drafts.findViewById(R.id.caseRecyclerView);
        SelfHandleDetailTileActivity reopened = GridSession.open(drafts, SelfHandleDetailTileActivity.class);
        assertEquals("明天清理", ((EditText) reopened.findViewById(R.id.resultEt)).getText().toString());
        GridSession.click(reopened, R.id.goPrevTv);
        ModificationDisposeActivity view = GridSession.open(reopened, ModificationDisposeActivity.class);
        Await.until(() -> "兴隆大街20号".equals(((EditText) view.findViewById(R.id.addressEt)).getText().toString()));
        // The viewing screen opened from a reopened draft shows the confirm label on its cancelTv.
        assertEquals("确定", ((TextView) view.findViewById(R.id.cancelTv)).getText().toString());

        // The row's own delete button asks for confirmation, and the test then waits until the
        // backend no longer has the draft.
        GridSession.row(list, 0).findViewById(R.id.caseDelTv).performClick();
        GridSession.idle();
        GridSession.confirm();
        Await.until(() -> DaliandongBackend.draftByResult("明天清理") == null);
    }

    /** A reopened draft is submitted with the result typed now, not the one it was saved with. */
    @Test
    public void aReopenedDraftIsSubmittedWithTheResultTypedNow() throws Exception {
        TempStoreListTileActivity drafts = draft("暂存的路灯", "待修", null);
        SelfHandleDetailTileActivity reopened = GridSession.open(drafts, SelfHandleDetailTileActivity.class);
        GridSession.pickPhoto(reopened, R.id.afterPhotoTv);
        Await.until(() -> "图片上传成功".equals(GridSession.toast()));
        ((EditText) reopened.findViewById(R.id.resultEt)).setText("已修好路灯");
        GridSession.click(reopened, R.id.commitTv);
        Await.until(() -> DaliandongBackend.caseByDescription("暂存的路灯") != null);
        // The submitted case holds the result typed after reopening, not the saved one.
        assertEquals("已修好路灯", DaliandongBackend.caseByDescription("暂存的路灯").get("result").getAsString());
        // Submitting a reopened draft also removes that draft from the backend.
        Await.until(() -> DaliandongBackend.draftByResult("待修") == null);
    }

    /** The occurrence time picked on the report is the one saved with its draft, also when the draft is saved again. */
    @Test
    public void thePickedOccurrenceTimeIsKept() {
        TempStoreListTileActivity drafts = draft("昨晚坏的路灯", "待换灯泡", "2026-03-05 9:5");
        // A time typed with a single-digit hour and minute is stored padded to two digits with
        // ":00" seconds appended.
        assertEquals("2026-03-05 09:05:00", DaliandongBackend.draftByResult("待换灯泡").get("occurTime").getAsString());
        SelfHandleDetailTileActivity reopened = GridSession.open(drafts, SelfHandleDetailTileActivity.class);
        ((EditText) reopened.findViewById(R.id.resultEt)).setText("换灯泡");
        GridSession.click(reopened, R.id.saveTempTv);
        Await.until(() -> DaliandongBackend.draftByResult("换灯泡") != null);
        // Saving the reopened draft again keeps the same occurrence time.
        assertEquals("2026-03-05 09:05:00", DaliandongBackend.draftByResult("换灯泡").get("occurTime").getAsString());
    }

    /** A case reported without handling it, with a photo, waits for verification. */
    @Test
    public void reportWithoutHandling() throws Exception {
        ReportEditTileActivity report = report("待核实的积水");
        locate(report);
        GridSession.click(report, R.id.nonSelfHandleTv);
        UnselfHandleDetailTileActivity unself = GridSession.open(report, UnselfHandleDetailTileActivity.class);
        GridSession.pickPhoto(unself, R.id.uploadPicTv);
        Await.until(() -> "图片上传成功".equals(GridSession.toast()));
        GridSession.click(unself, R.id.commitTv);
        Await.until(unself::isFinishing);
        assertEquals("上报成功", GridSession.toast());
        // A case that is not handled by the reporter is stored in the distribute stage.
        assertEquals("distribute", DaliandongBackend.caseByDescription("待核实的积水").get("stage").getAsString());
    }
}
