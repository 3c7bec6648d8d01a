/*
 * Robolectric tests that drive the case workflow screens against the stubbed DaliandongBackend.
 * Most tests sign in, open a stage tile's case list, pick a case by its description, fill in the
 * detail screen and commit it, then read the stored case back from the backend to check its new
 * stage or fields. stageList and openCase carry every test from the main screen to a loaded detail
 * screen. pickVideo fakes a gallery pick and waits for the upload. GridProbe.copyCase seeds a
 * fresh case under a new description before the video tests open it.
 */
package com.caldedex.android.daliandong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.caldedex.android.daliandong.functions.cases.ProgressWebTileActivity;
import com.caldedex.android.daliandong.functions.cases.caselist.CaseListTileActivity;
import com.caldedex.android.daliandong.functions.cases.casesdetail.ArrangeDetailTileActivity;
import com.caldedex.android.daliandong.functions.cases.casesdetail.CaseSearchTileActivity;
import com.caldedex.android.daliandong.functions.cases.casesdetail.CheckDetailTileActivity;
import com.caldedex.android.daliandong.functions.cases.casesdetail.HandleDetailTileActivity;
import com.caldedex.android.daliandong.functions.cases.casesdetail.ReHandleDetailTileActivity;
import com.caldedex.android.daliandong.functions.cases.casesdetail.VerifyDetailTileActivity;
import com.caldedex.android.daliandong.functions.main.MainTileActivity;
import com.caldedex.android.daliandong.functions.patrol.location.AcquireLocationTileActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.DaliandongBackend;
import stubs.server.GridProbe;
import testsupport.Await;

@RunWith(RobolectricTestRunner.class)
public class WorkflowJobsTest {

    /**
     * Runs before each test, because the tests below change stored stages and add copied cases.
     */
    @Before
    public void setUp() {
        GridSession.reset();
    }

    /** The stage list of a case tile, loaded. */
    private static CaseListTileActivity stageList(String tile) {
        MainTileActivity main = GridSession.signIn();
        CaseListTileActivity list = GridSession.tile(main, tile, CaseListTileActivity.class);
        RecyclerView rows = list.findViewById(R.id.caseRecyclerView);
        Await.until(() -> rows.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Opens the case with the given description from a stage list. */
    private static <T extends Activity> T openCase(String tile, String description, Class<T> detail) {
        CaseListTileActivity list = stageList(tile);
        RecyclerView rows = list.findViewById(R.id.caseRecyclerView);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = GridSession.row(rows, i);
            if (description.equals(((TextView) row.findViewById(R.id.caseDescTv)).getText().toString())) {
                row.performClick();
                // Idles so the click's started activity is queued before GridSession.open builds
                // it as the given detail type.
                GridSession.idle();
                T screen = GridSession.open(list, detail);
                // The detail's describeTv is not filled in at once, so the method returns only
                // after it shows the same description that was clicked.
                Await.until(() -> description.equals(((TextView) screen.findViewById(R.id.describeTv)).getText().toString()));
                return screen;
            }
        }
        // Reached only when no bound row matches; the message names both the tile and the
        // description so a missing seed case is easy to spot.
        throw new AssertionError("no case " + description + " in " + tile);
    }

    /**
     * Only fills in the description and presses commit; callers check the toast or wait for the
     * screen to finish themselves.
     */
    private static void describeAndCommit(Activity detail, String text) {
        ((EditText) detail.findViewById(R.id.conditionDescEt)).setText(text);
        GridSession.click(detail, R.id.commitTv);
    }

    private static String stage(String description) {
        // Reads the stage straight from the backend's stored case, not from the screen, so it
        // reflects what was actually filed.
        return DaliandongBackend.caseByDescription(description).get("stage").getAsString();
    }

    /** Picks a short local video on a case screen; returns once it is uploaded. */
    private static void pickVideo(Activity detail) throws java.io.IOException {
        // A real file is written because the cursor below hands its path to the screen; its four
        // bytes are only there so the file is not empty.
        java.io.File mp4 = java.io.File.createTempFile("clip", ".mp4");
        java.nio.file.Files.write(mp4.toPath(), new byte[]{0, 0, 0, 24});
        android.net.Uri uri = android.net.Uri.parse("content://gallery.example/video/1");
        // Registers a cursor for the content URI that answers index 0 for any column and returns
        // the temp file's path for any column, so the screen can resolve the picked URI to a file.
        shadowOf(detail.getContentResolver()).setCursor(uri, new org.robolectric.fakes.BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndex(String column) { return 0; }
            @Override public String getString(int column) { return mp4.getPath(); }
            @Override public void close() { }
        });
        GridSession.click(detail, R.id.uploadVideoTv);
        android.widget.ListView items = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks the first item of the chooser dialog that the upload button opens.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        GridSession.idle();
        // The chooser item starts a picker for a result; that request is taken and answered with
        // RESULT_OK and the content URI, as a gallery would answer it.
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        Await.until(() -> "视频上传成功".equals(GridSession.toast()));
    }

    /** The attachments the case's last step was filed with. */
    private static String lastAttachIds(String description) {
        com.google.gson.JsonArray history = DaliandongBackend.caseByDescription(description).getAsJsonArray("history");
        return history.get(history.size() - 1).getAsJsonObject().get("attachIds").getAsString();
    }

    /** A stage list pages five cases at a time and says so when there are no more. */
    @Test
    public void stageListPagesToTheEnd() {
        CaseListTileActivity list = stageList("重新处理");
        RecyclerView rows = list.findViewById(R.id.caseRecyclerView);
        NestedScrollView scroll = list.findViewById(R.id.nestedScrollView);
        long total = DaliandongBackend.countStage("handle");
        assertEquals(Math.min(5, total), rows.getAdapter().getItemCount());
        for (int page = 0; page < 3 && !"没有查询到结果！".equals(GridSession.toast()); page++) {
            int before = rows.getAdapter().getItemCount();
            // Robolectric does no real layout, so the scroll view is measured and laid out at
            // 1080x400 by hand, or its heights would stay zero and scrolling would do nothing.
            scroll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            scroll.layout(0, 0, 1080, 400);
            // Scrolls to the child's height minus the 400 px viewport, which is the lowest scroll
            // position and so the bottom of the list.
            scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
            GridSession.idle();
            // Each round ends on either more rows or the end-of-results toast; the toast also
            // stops the loop before the next scroll.
            Await.until(() -> rows.getAdapter().getItemCount() > before || "没有查询到结果！".equals(GridSession.toast()));
        }
        assertEquals(total, rows.getAdapter().getItemCount());
        assertEquals("没有查询到结果！", GridSession.toast());
    }

    /** On a screen taller than the first page the list goes on to the next page by itself. */
    @Test
    @Config(qualifiers = "h3000dp")
    public void shortFirstPageLoadsTheNext() {
        CaseListTileActivity list = stageList("重新处理");
        RecyclerView rows = list.findViewById(R.id.caseRecyclerView);
        long total = DaliandongBackend.countStage("handle");
        Await.until(() -> rows.getAdapter().getItemCount() == total);
    }

    /** A verified case is filed and moves on to handling. */
    @Test
    public void verifyACase() {
        VerifyDetailTileActivity detail = openCase("核实", "路灯不亮", VerifyDetailTileActivity.class);
        // Committing with an empty description must be refused with the "请填写情况描述" toast before the
        // real commit.
        GridSession.click(detail, R.id.commitTv);
        assertEquals("请填写情况描述", GridSession.toast());
        describeAndCommit(detail, "核实属实");
        Await.until(detail::isFinishing);
        assertEquals("受理信息提交成功", GridSession.toast());
        assertEquals("notOwnHandle", stage("路灯不亮"));
    }

    /** A handled case goes on to checking. */
    @Test
    public void handleACase() {
        HandleDetailTileActivity detail = openCase("处理", "井盖松动", HandleDetailTileActivity.class);
        // Selects the checkFirstLl option before describing; the case is then expected in stage
        // "soled".
        GridSession.click(detail, R.id.checkFirstLl);
        describeAndCommit(detail, "已加固井盖");
        Await.until(detail::isFinishing);
        assertEquals("soled", stage("井盖松动"));
    }

    /** A video taken while handling goes with the handled case. */
    @Test
    public void handleACaseWithAVideo() throws Exception {
        // Copies "道路积水5" under a new description in stage "notOwnHandle", so the case that gets
        // the video is a separate one. The attachIds check only looks for an "F" in the last
        // history entry.
        GridProbe.copyCase("道路积水5", "积水待排", "notOwnHandle");
        HandleDetailTileActivity detail = openCase("处理", "积水待排", HandleDetailTileActivity.class);
        pickVideo(detail);
        GridSession.click(detail, R.id.checkFirstLl);
        describeAndCommit(detail, "已排水");
        Await.until(detail::isFinishing);
        assertTrue(lastAttachIds("积水待排").contains("F"));
    }

    /** A re-handled case goes back to checking. */
    @Test
    public void reHandleACase() {
        ReHandleDetailTileActivity detail = openCase("重新处理", "垃圾未清", ReHandleDetailTileActivity.class);
        describeAndCommit(detail, "已清运");
        Await.until(detail::isFinishing);
        assertEquals("soled", stage("垃圾未清"));
    }

    /** A case the server no longer has opens without its details, and committing it is refused. */
    @Test
    public void reHandleACaseThatIsGone() {
        // Sign-in is still needed even though the detail is started directly rather than from a
        // list.
        GridSession.signIn();
        // Builds the intent by hand with detail_id "404", which the stub backend has no case for.
        Intent gone = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ReHandleDetailTileActivity.class)
                .putExtra("detail_id", "404").putExtra("work_flow_id", "4").putExtra("title", "重新处理详情");
        ReHandleDetailTileActivity detail = Robolectric.buildActivity(ReHandleDetailTileActivity.class, gone).setup().get();
        // Waits for the latest dialog to be dismissed, so the commit below happens after the
        // failed load has finished.
        Await.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        describeAndCommit(detail, "已清运");
        assertEquals("案件信息加载中，请稍后再试", GridSession.toast());
    }

    /** Checking needs a rating; a failed check sends the case back to be handled again. */
    @Test
    public void checkACaseWithARating() {
        CheckDetailTileActivity detail = openCase("核查", "垃圾堆放", CheckDetailTileActivity.class);
        // Selects the checkSecondLl option, and the first commit is refused because no rating has
        // been set.
        GridSession.click(detail, R.id.checkSecondLl);
        describeAndCommit(detail, "仍有残留");
        assertEquals("请给处理人员评分", GridSession.toast());
        ((AppCompatRatingBar) detail.findViewById(R.id.rating_bar)).setRating(3);
        GridSession.click(detail, R.id.commitTv);
        Await.until(detail::isFinishing);
        JsonObject stored = DaliandongBackend.caseByDescription("垃圾堆放");
        assertEquals("handle", stored.get("stage").getAsString());
        // The rating of 3 set on the bar is stored as the string "3", and the case goes back to
        // stage "handle".
        assertEquals("3", stored.get("checkGrade").getAsString());
    }

    /** A video taken while checking goes with the checked case. */
    @Test
    public void checkACaseWithAVideo() throws Exception {
        GridProbe.copyCase("道路积水4", "积水待查", "soled");
        CheckDetailTileActivity detail = openCase("核查", "积水待查", CheckDetailTileActivity.class);
        pickVideo(detail);
        ((AppCompatRatingBar) detail.findViewById(R.id.rating_bar)).setRating(4);
        describeAndCommit(detail, "已无积水");
        Await.until(detail::isFinishing);
        assertTrue(lastAttachIds("积水待查").contains("F"));
    }

    /** A case is dispatched to the disposal unit picked in the list. */
    @Test
    public void dispatchACase() {
        // Committing here does not finish the screen; it opens a dialog with a unit list that has
        // to be answered first.
        ArrangeDetailTileActivity detail = openCase("下派", "井盖丢失", ArrangeDetailTileActivity.class);
        describeAndCommit(detail, "请市政处理");
        // Waits for both a dialog and its rv list, since a dialog without the list may be the
        // latest one for a while.
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv) != null);
        RecyclerView units = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        // Picks the second unit (index 1), which the backend then records as dispatchUserId "D2".
        GridSession.row(units, 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        GridSession.idle();
        Await.until(detail::isFinishing);
        JsonObject stored = DaliandongBackend.caseByDescription("井盖丢失");
        assertEquals("notOwnHandle", stored.get("stage").getAsString());
        assertEquals("D2", stored.get("dispatchUserId").getAsString());
    }

    /** A video taken while dispatching goes with the dispatched case. */
    @Test
    public void dispatchACaseWithAVideo() throws Exception {
        // Copies "井盖丢失" under a new description in stage "superior" before adding a video and
        // dispatching it the same way as dispatchACase.
        GridProbe.copyCase("井盖丢失", "井盖待补", "superior");
        ArrangeDetailTileActivity detail = openCase("下派", "井盖待补", ArrangeDetailTileActivity.class);
        pickVideo(detail);
        describeAndCommit(detail, "请市政处理");
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv) != null);
        GridSession.row(ShadowDialog.getLatestDialog().findViewById(R.id.rv), 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        GridSession.idle();
        Await.until(detail::isFinishing);
        assertTrue(lastAttachIds("井盖待补").contains("F"));
    }

    /** A case waiting at a dispatch node is signed for once. */
    @Test
    public void signForACase() {
        // "井盖缺损" is the seeded case that shows signForTv once its detail has loaded; a successful
        // sign-for hides the button again.
        HandleDetailTileActivity detail = openCase("处理", "井盖缺损", HandleDetailTileActivity.class);
        View sign = detail.findViewById(R.id.signForTv);
        Await.until(() -> sign.getVisibility() == View.VISIBLE);
        GridSession.click(detail, R.id.signForTv);
        Await.until(() -> sign.getVisibility() == View.GONE);
        assertEquals("签收案件成功", GridSession.toast());
    }

    /** A case's place opens on the map and its history in the web page. */
    @Test
    public void caseLocationAndHistory() {
        HandleDetailTileActivity detail = openCase("处理", "井盖缺损", HandleDetailTileActivity.class);
        GridSession.click(detail, R.id.viewLocationTv);
        // The map is started for a result with the case's lat and lng as double extras, compared
        // within 1e-9.
        Intent map = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(AcquireLocationTileActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(38.92, map.getDoubleExtra("lat", 0), 1e-9);
        assertEquals(121.62, map.getDoubleExtra("lng", 0), 1e-9);
        GridSession.click(detail, R.id.progressTv);
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(ProgressWebTileActivity.class.getName(), web.getComponent().getClassName());
        // Checks the web page's extras only as a Bundle string, so this holds whichever extra key
        // carries the progress page address for case id 6.
        assertTrue(web.getExtras().toString().contains("toClientPage.do?id=6"));
    }

    /** The case search filters by number and date, and "我的上报" keeps the user's own cases. */
    @Test
    public void searchCases() {
        MainTileActivity main = GridSession.signIn();
        CaseSearchTileActivity search = GridSession.tile(main, "案件查询", CaseSearchTileActivity.class);
        ((TextView) search.findViewById(R.id.startDateTv)).setText("2026-01-01");
        ((EditText) search.findViewById(R.id.numberEt)).setText("XL20260102");
        GridSession.click(search, R.id.caseSearchTv);
        RecyclerView results = search.findViewById(R.id.resultRecyclerView);
        Await.until(() -> results.getAdapter().getItemCount() > 0);
        // The date and number together must narrow the results to exactly one case.
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("井盖松动", ((TextView) GridSession.row(results, 0).findViewById(R.id.caseDescTv)).getText().toString());

        ((EditText) search.findViewById(R.id.numberEt)).setText("XL20260105");
        // The "我的上报" button with another number must end with the no-results toast and an emptied
        // adapter.
        GridSession.click(search, R.id.selfcaseSearchTv);
        Await.until(() -> "没有查询到结果！".equals(GridSession.toast()));
        assertEquals(0, results.getAdapter().getItemCount());
    }
}
