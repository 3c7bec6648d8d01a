/*
 * Drives issue reporting end to end: filing a report with a photo, refusing short text, and
 * deleting an unhandled report of one's own. It also checks that another user's list hides my
 * reports, rating a finished report, and the city-management list. newReport reaches the form the
 * way a user does, through the home screen's first entry. Reports are tied together by the tkId
 * the list returns, which then opens the detail screen. Most checks wait on text shown after a
 * server answer, because lists and details load asynchronously.
 */
package com.raltaro.wisdomcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.luck.picture.lib.entity.LocalMedia;
import com.raltaro.wisdomcity.adapter.image.GridImageAdapter;
import com.raltaro.wisdomcity.adapter.ssp.SSPListAdapter;
import com.raltaro.wisdomcity.ui.activity.cityMag.WisdomCityMagHomeActivity;
import com.raltaro.wisdomcity.ui.activity.ssp.AddSSPActivity;
import com.raltaro.wisdomcity.ui.activity.ssp.EvaluateActivity;
import com.raltaro.wisdomcity.ui.activity.ssp.SSPDetailActivity;
import com.raltaro.wisdomcity.ui.activity.ssp.SSPListActivity;
import com.raltaro.wisdomcity.ui.activity.ssp.SspHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Await;


/** Report an issue, track and delete my reports, rate a finished one, the city-management list. */
@RunWith(RobolectricTestRunner.class)
public class SspReportTest {

    /**
     * Each test starts signed in as the reporting citizen; one test switches user itself.
     */
    @Before
    public void setUp() {
        Citizen.signIn("13800138000", "pass1234");
    }

    /**
     * Opens the report form through the home screen's first entry, not directly, so whatever the
     * home screen passes along is present.
     */
    private static AddSSPActivity newReport() {
        SspHomeActivity home = Citizen.open(SspHomeActivity.class);
        Host.tap(home, R.id.rlOne);
        return Citizen.follow(home, AddSSPActivity.class);
    }

    @Test
    public void reportWithPhotoShowsInMyReports() throws Exception {
        AddSSPActivity a = newReport();
        Host.type(a, R.id.etContent, "幸福路垃圾桶破损");
        Host.type(a, R.id.etEventAddress, "幸福路3号");
        RecyclerView photos = a.findViewById(R.id.recyclerViewImg);
        LocalMedia photo = new LocalMedia();
        photo.setPath(Citizen.photo("bin.png").getPath());
        ((GridImageAdapter) photos.getAdapter()).getData().add(photo);
        Citizen.pickFirst(a, R.id.llStreet);
        // The street picker's dialog lists the first street's name.
        assertTrue(Citizen.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "兴隆街道"));
        Citizen.pickFirst(a, R.id.llClass);
        // After the first street and then its first class, the field joins street and community
        // with a hyphen, here 兴隆街道 and 幸福社区.
        assertEquals("兴隆街道-幸福社区", ((TextView) a.findViewById(R.id.tvStreetType)).getText().toString());
        Host.tap(a, R.id.rlSubmit);
        Host.awaitToast("上传成功！！");
        // A successful upload closes the form.
        assertTrue(a.isFinishing());

        SSPListActivity list = Citizen.open(SSPListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Waits for the new report by both its content and its address, because the list loads
        // after opening.
        Await.until(() -> ((SSPListAdapter) rows.getAdapter()).getData().stream()
                .anyMatch(r -> "幸福路垃圾桶破损".equals(r.getTkContent()) && "幸福路3号".equals(r.getSspAddr())));
        // The server assigns tkId; it is read from the list row so the detail screen can be opened
        // on exactly this report.
        String tkId = ((SSPListAdapter) rows.getAdapter()).getData().stream()
                .filter(r -> "幸福路垃圾桶破损".equals(r.getTkContent())).findFirst().get().getTkId();

        SSPDetailActivity detail = Citizen.open(SSPDetailActivity.class, new Intent().putExtra("tkId", tkId));
        RecyclerView pictures = detail.findViewById(R.id.recyclerViewImg);
        // The detail screen lists the one uploaded picture.
        Await.until(() -> ((GridImageAdapter) pictures.getAdapter()).getData().size() == 1);
    }

    @Test
    public void reportUnderTwoCharactersIsRefused() {
        AddSSPActivity a = newReport();
        // One character is below the two-character minimum, so submission is refused and the form
        // stays open.
        Host.type(a, R.id.etContent, "坏");
        Host.type(a, R.id.etEventAddress, "幸福路3号");
        Host.tap(a, R.id.rlSubmit);
        assertEquals("最少请输入两个字", Host.toast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void myUnhandledReportCanBeDeleted() {
        SspHomeActivity home = Citizen.open(SspHomeActivity.class);
        // The home screen's second entry leads to my reports.
        Host.tap(home, R.id.rlTwo);
        SSPListActivity list = Citizen.follow(home, SSPListActivity.class);
        Citizen.awaitShown(list, "和平路井盖缺失");

        SSPDetailActivity detail = Citizen.open(SSPDetailActivity.class,
                new Intent().putExtra("tkId", "t002"));
        // Deletion is offered here for a report in the unhandled state.
        Citizen.awaitShown(detail, "未处理");
        Host.tap(detail, R.id.rlDelete);
        // Deletion goes through a confirm dialog; tvSure confirms.
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));
        Host.awaitToast("删除成功！");

        SSPListActivity again = Citizen.open(SSPListActivity.class);
        // Waits for a report that remains, so the missing deleted one means it is gone, not that
        // the list has not loaded yet.
        Citizen.awaitShown(again, "幸福路口路灯不亮");
        assertFalse(Citizen.shows(again.getWindow().getDecorView(), "和平路井盖缺失"));
    }

    @Test
    public void myReportsHoldNoOtherUsersReports() {
        // Switches to a different user, whose list must not hold the first user's reports.
        Citizen.signIn("13700137000", "gov12345");
        SSPListActivity list = Citizen.open(SSPListActivity.class);
        // the list shows its refresh until the answer is in
        Await.until(() -> !((SwipeRefreshLayout) list.findViewById(R.id.swipeLayout)).isRefreshing());
        assertFalse(Citizen.shows(list.getWindow().getDecorView(), "幸福路口路灯不亮"));
    }

    @Test
    public void finishedReportIsRatedAndShowsTheRating() {
        // Report t001 is in the finished state, which the rating entry needs.
        SSPDetailActivity detail = Citizen.open(SSPDetailActivity.class, new Intent().putExtra("tkId", "t001"));
        Citizen.awaitShown(detail, "已完成");
        Host.tap(detail.findViewById(R.id.tv_right));
        EvaluateActivity rate = Citizen.follow(detail, EvaluateActivity.class);
        // Taps the ivXX4 star before writing the rating text.
        Host.tap(rate, R.id.ivXX4);
        Host.type(rate, R.id.etContent, "修得很快");
        Host.tap(rate, R.id.rlSubmit);
        Host.awaitToast("提交成功!");

        // Opens the detail again so the rating is read back from the server, not from the screen
        // that submitted it.
        SSPDetailActivity reloaded = Citizen.open(SSPDetailActivity.class, new Intent().putExtra("tkId", "t001"));
        Citizen.awaitShown(reloaded, "修得很快");
    }

    @Test
    public void rateTappedBeforeTheDetailArrivesDoesNothing() {
        // Only create() runs, with no start, resume or idling, so the detail never arrives and the
        // rating tap has nothing to act on.
        SSPDetailActivity detail = Robolectric.buildActivity(SSPDetailActivity.class,
                new Intent().putExtra("tkId", "t001")).create().get();
        Host.tap(detail.findViewById(R.id.tv_right));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /** Nothing in the program starts this screen: tested from itself. */
    @Test
    public void cityManagementListShowsReports() {
        // Waits for one report title to appear in the city-management list.
        WisdomCityMagHomeActivity a = Citizen.open(WisdomCityMagHomeActivity.class);
        Citizen.awaitShown(a, "路灯不亮");
    }
}
