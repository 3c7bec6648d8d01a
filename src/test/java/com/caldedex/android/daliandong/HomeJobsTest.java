/*
 * Robolectric tests of the main shell's home and cases pages against the stub backend. Each test
 * starts from a reset session, signs in through GridSession and makes a page current. It waits
 * with Await.until for lists to load, then reads laid-out rows or the intents the pages start.
 * Screens are reached by building the activity from the intent the previous one started.
 */
package com.caldedex.android.daliandong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.caldedex.android.daliandong.common.CommAdapter;
import com.caldedex.android.daliandong.functions.cases.CasesTileFragment;
import com.caldedex.android.daliandong.functions.cases.casesdetail.ReportEditTileActivity;
import com.caldedex.android.daliandong.functions.main.MainTileActivity;
import com.caldedex.android.daliandong.functions.main.MainTileFragment;
import com.caldedex.android.daliandong.functions.main.NotepadListTileActivity;
import com.caldedex.android.daliandong.functions.main.ProgressDetailActivity;
import com.caldedex.android.daliandong.network.vo.FuncItemBean;
import com.caldedex.android.daliandong.network.vo.ReportItemBean;
import com.caldedex.android.daliandong.utils.UserCenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import testsupport.Await;

/**
 * Robolectric inflates the real layouts on the JVM, and queued main-looper work runs only when
 * GridSession.idle is called.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void setUp() {
        // Restarts the stub server, turns ButterKnife's click debounce back on and signs out, so
        // no test inherits a session or a disabled click.
        GridSession.reset();
    }

    /**
     * Makes page 0 current first, which creates the fragment's view before the lookup by id.
     */
    private static RecyclerView list(MainTileActivity main, int id) {
        MainTileFragment home = GridSession.page(main, 0, MainTileFragment.class);
        return home.getView().findViewById(id);
    }

    /** The bottom bar switches the four pages and the notepad button opens the notepad. */
    @Test
    public void bottomBarSwitchesPagesAndNotepadOpens() {
        MainTileActivity main = GridSession.signIn();
        ((BottomNavigationBar) main.findViewById(R.id.navigationbar)).selectTab(2);
        // Lets the pager switch run before the check, which expects tab index 2 to select pager
        // item 2.
        GridSession.idle();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        GridSession.click(main, R.id.notepadImg);
        // Only the started intent's target is checked; the notepad screen is never built.
        assertEquals(NotepadListTileActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The home page shows the day's patrol progress; its tile lists the items and their state. */
    @Test
    public void progressTilesAndTheirDetail() {
        MainTileActivity main = GridSession.signIn();
        RecyclerView tiles = list(main, R.id.progress_recyclerView);
        // The stub serves exactly six tiles. Row 0's "1/2" agrees with its detail list of two
        // items, one checked.
        Await.until(() -> tiles.getAdapter().getItemCount() == 6);
        assertEquals("1/2", ((TextView) GridSession.row(tiles, 0).findViewById(R.id.ratioTv)).getText().toString());
        GridSession.row(tiles, 0).performClick();
        // open fails unless the last started intent targets ProgressDetailActivity, and builds it
        // from that intent so its extras reach the screen.
        ProgressDetailActivity detail = GridSession.open(main, ProgressDetailActivity.class);
        RecyclerView items = detail.findViewById(R.id.recyclerView);
        Await.until(() -> items.getAdapter().getItemCount() == 2);
        assertEquals("兴隆广场", ((TextView) GridSession.row(items, 0).findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((CheckBox) GridSession.row(items, 0).findViewById(R.id.cb)).isChecked());
        assertFalse(((CheckBox) GridSession.row(items, 1).findViewById(R.id.cb)).isChecked());
    }

    /** The home shortcuts are the templates and own shortcuts shown on the home page; one opens a filled report. */
    @Test
    public void shortcutOpensAFilledReport() {
        MainTileActivity main = GridSession.signIn();
        RecyclerView shortcuts = list(main, R.id.functions_recyclerView);
        // Rows are ReportItemBean values behind the generic CommAdapter, so the data is read
        // through a wildcard cast.
        Await.until(() -> shortcuts.getAdapter().getItemCount() == 2);
        List<String> names = new ArrayList<>();
        for (Object o : ((CommAdapter<?>) shortcuts.getAdapter()).getData()) {
            names.add(((ReportItemBean) o).getDescription());
        }
        assertEquals(List.of("井盖破损", "井盖丢失"), names);
        // Row 1 is the "井盖丢失" shortcut, whose description should reappear as the report's child
        // category.
        GridSession.row(shortcuts, 1).performClick();
        GridSession.idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Built straight from the intent, with no check of its target class, so the report screen
        // is filled from the extras the shortcut sent.
        ReportEditTileActivity report = org.robolectric.Robolectric.buildActivity(ReportEditTileActivity.class, next).setup().get();
        assertEquals("部件", ((TextView) report.findViewById(R.id.propertyTv)).getText().toString());
        assertEquals("井盖丢失", ((TextView) report.findViewById(R.id.childCategoryTv)).getText().toString());
    }

    /** The grid switch lists the user's grids and the chosen one becomes current. */
    @Test
    public void switchGrid() {
        MainTileActivity main = GridSession.signIn();
        MainTileFragment home = GridSession.page(main, 0, MainTileFragment.class);
        home.getView().findViewById(R.id.switchGridImg).performClick();
        GridSession.idle();
        // The switch dialog is found as the latest shown dialog, not through the fragment.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView grids = dialog.findViewById(R.id.rv);
        assertEquals(2, grids.getAdapter().getItemCount());
        // Choosing row 1 and confirming must update both the kept session grid and the home page
        // label, without reopening the page.
        GridSession.row(grids, 1).performClick();
        dialog.findViewById(R.id.btn_confirm).performClick();
        GridSession.idle();
        assertEquals("兴隆二网格", UserCenter.get().getGird().getName());
        assertEquals("兴隆二网格", ((TextView) home.getView().findViewById(R.id.gridNameTv)).getText().toString());
    }

    /** Tapping the grid name shows the grid's support staff by group. */
    @Test
    public void supportStaffOfTheGrid() {
        MainTileActivity main = GridSession.signIn();
        MainTileFragment home = GridSession.page(main, 0, MainTileFragment.class);
        home.getView().findViewById(R.id.gridNameTv).performClick();
        // The dialog's list may appear only after the staff data arrives, so this waits for both
        // the dialog and its list.
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv) != null);
        RecyclerView groups = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        assertEquals(2, groups.getAdapter().getItemCount());
        assertEquals("社区民警", ((TextView) GridSession.row(groups, 0).findViewById(R.id.titleTv)).getText().toString());
        // Each group row holds its own nested list of people, which row lays out in turn.
        RecyclerView people = GridSession.row(groups, 0).findViewById(R.id.listRv);
        assertEquals("电话：13900000001", ((TextView) GridSession.row(people, 0).findViewById(R.id.telTv)).getText().toString());
    }

    /** A grid worker's case tiles carry the stage counts; a leader gets the leader menu. */
    @Test
    public void caseTilesWithCounts() {
        MainTileActivity main = GridSession.signIn();
        CasesTileFragment cases = GridSession.page(main, 1, CasesTileFragment.class);
        Await.until(() -> cases.mCommAdapter.getItemCount() > 0);
        String verify = null;
        List<String> names = new ArrayList<>();
        for (FuncItemBean tile : cases.mCommAdapter.getData()) {
            names.add(tile.getFuncName());
            if ("核实".equals(tile.getFuncName())) {
                // The unread count is a String, so the expected number is compared as text.
                verify = tile.getFuncUnreadCount();
            }
        }
        assertTrue(names.containsAll(List.of("上报", "核实", "处理", "核查", "下派", "案件查询")));
        // The count comes from the stub's current cases at the distribute stage, not a fixed
        // number, so it follows changes to the stub data.
        long waiting = stubs.server.DaliandongBackend.countStage("distribute");
        assertEquals(String.valueOf(waiting), verify);

        // Resetting mid-test signs the first account out and restarts the stub, so the second
        // account signs in from a clean state.
        GridSession.reset();
        MainTileActivity leader = GridSession.signIn("lingdao", "ld123456");
        CasesTileFragment leaderCases = GridSession.page(leader, 1, CasesTileFragment.class);
        Await.until(() -> leaderCases.mCommAdapter.getItemCount() > 0);
        // The second account's first case tile is "待办案件" rather than the worker's tiles.
        assertEquals("待办案件", leaderCases.mCommAdapter.getData().get(0).getFuncName());
    }
}
