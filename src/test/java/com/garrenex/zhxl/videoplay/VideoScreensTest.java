/*
 * Opens the video module's screens directly with the extras their callers pass, using VideoTest's
 * open, layout, nextStarted, idle and settled helpers against a server started once for the class.
 * The tests cover favourite folders, recording playback, camera pan controls, alarm overviews,
 * lists, details and handling, case dashboards, parking weeks with rectification opinions, camera
 * search handed over through EventBus, the image viewer and alarm settings. Each waits with
 * Await.until for server-backed counts, texts or toasts. Several tests confirm a server-side
 * change by opening a second screen afterwards and reading the stored state back.
 */
package com.garrenex.zhxl.videoplay;

import static com.garrenex.zhxl.videoplay.VideoTest.layout;
import static com.garrenex.zhxl.videoplay.VideoTest.nextStarted;
import static com.garrenex.zhxl.videoplay.VideoTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.zhxl.videoplay.adapter.BjMainAdapter;
import com.garrenex.zhxl.videoplay.ui.BjCategoryActivity;
import com.garrenex.zhxl.videoplay.ui.CallDetailActivity;
import com.garrenex.zhxl.videoplay.ui.CallListMainActivity;
import com.garrenex.zhxl.videoplay.ui.CallMainActivity;
import com.garrenex.zhxl.videoplay.ui.CallMoreActivity;
import com.garrenex.zhxl.videoplay.ui.CallSettingActivity;
import com.garrenex.zhxl.videoplay.ui.CallWgtc1Activity;
import com.garrenex.zhxl.videoplay.ui.CallWgtc2Activity;
import com.garrenex.zhxl.videoplay.ui.DisplayImageActivity;
import com.garrenex.zhxl.videoplay.ui.CategoryDetailActivity;
import com.garrenex.zhxl.videoplay.ui.LaListActivity;
import com.garrenex.zhxl.videoplay.ui.LaMainActivity;
import com.garrenex.zhxl.videoplay.ui.PlaybackActivity;
import com.garrenex.zhxl.videoplay.ui.PointListActivity;
import com.garrenex.zhxl.videoplay.ui.RtspPlayerActivity;
import com.garrenex.zhxl.videoplay.ui.SearchCameraActivity;
import com.garrenex.zhxl.videoplay.ui.VideoCollectionPathActiviy;
import com.garrenex.zhxl.videoplay.utils.ChangeEvent;
import com.garrenex.zhxl.videoplay.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StandIn;
import testsupport.Await;

/** The video module's screens that its lists and tiles lead to, each opened with its caller's extras. */
@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {
    /**
     * The default user's phone. A second number, 13900000001, is opened in the leader's role where
     * a test needs a different user.
     */
    private static final String INSPECTOR = "13900000002";

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /**
     * Runs before every test, so each sandbox has the image loader the screens expect.
     */
    @Before
    public void images() {
        VideoTest.picasso();
    }

    private static void toast(String text) {
        // Toasts appear only after server replies, so this polls until the latest toast matches
        // rather than checking once.
        Await.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void favouriteGoesIntoTheChosenFolderOnceOnly() {
        // Both visits use the same intent, camera "c2" with type "collect", so the second is a
        // repeat favourite of the same camera.
        Intent collect = new Intent().putExtra("code", "c2").putExtra("name", "桔子广场").putExtra("type", "collect").putExtra("userId", INSPECTOR);
        VideoCollectionPathActiviy first = open(VideoCollectionPathActiviy.class, collect);
        RecyclerView folders = first.findViewById(R.id.rv);
        Await.until(() -> folders.getAdapter().getItemCount() == 1);
        layout(folders);
        folders.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A folder row is selected first, and the confirm button then submits the favourite into
        // that folder.
        first.findViewById(R.id.tv_ok).performClick();
        toast("收藏成功");
        assertTrue(first.isFinishing());

        VideoCollectionPathActiviy again = open(VideoCollectionPathActiviy.class, collect);
        RecyclerView folders2 = again.findViewById(R.id.rv);
        Await.until(() -> folders2.getAdapter().getItemCount() == 1);
        layout(folders2);
        folders2.findViewHolderForAdapterPosition(0).itemView.performClick();
        again.findViewById(R.id.tv_ok).performClick();
        // The second submission of the same camera gets the already-collected toast instead of
        // success.
        toast("已收藏");
    }

    @Test
    public void todaysRecordingOpensThePlayerWhichReportsAStreamThatFailsToOpen() {
        CategoryDetailActivity detail = open(CategoryDetailActivity.class, new Intent());
        // The today's-recording button starts the playback screen with a URL built from a
        // recording path.
        detail.findViewById(R.id.tv_hf).performClick();
        VideoTest.idle();
        Intent playback = nextStarted(detail);
        assertEquals(PlaybackActivity.class.getName(), playback.getComponent().getClassName());
        assertTrue(playback.getStringExtra("url").contains("/playback/eee860554c654b51845938298c4bfabb"));

        PlaybackActivity player = open(PlaybackActivity.class, playback);
        // Playback begins once the surface reports ready. The stream at that URL cannot be opened,
        // so the player finishes with its error toast.
        VideoTest.surfaceReady(player.findViewById(R.id.sv));
        Await.until(player::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("播放器发生异常"));
    }

    @Test
    public void fullScreenShowsPanArrowsOnlyToUsersWhoMayControlTheCamera() {
        // Camera code "nosuchcamera" is unknown to the server, and "isCanPlay" true is what shows
        // the direction arrows.
        Intent full = new Intent().putExtra("code", "nosuchcamera").putExtra("name", "海园壹品").putExtra("extra_url", "rtsp://x")
                .putExtra("userId", INSPECTOR).putExtra("isCanPlay", true);
        RtspPlayerActivity controller = open(RtspPlayerActivity.class, full);
        assertEquals(View.VISIBLE, controller.findViewById(R.id.ll_direction).getVisibility());
        android.os.SystemClock.sleep(0);
        long t = android.os.SystemClock.uptimeMillis();
        // ACTION_DOWN on the left arrow, with down and event times taken from the current uptime,
        // sends the pan request. The server answers that the device does not exist.
        controller.findViewById(R.id.iv_left).dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        toast("设备不存在");

        // The same intent with "isCanPlay" false hides the arrows.
        RtspPlayerActivity viewer = open(RtspPlayerActivity.class, new Intent(full).putExtra("isCanPlay", false));
        assertEquals(View.GONE, viewer.findViewById(R.id.ll_direction).getVisibility());
    }

    @Test
    public void alarmOverviewCountsTodaysAlarmsByTypeAndOpensATypesAlarms() {
        BjCategoryActivity overview = open(BjCategoryActivity.class, new Intent().putExtra("phone", INSPECTOR));
        TextView sum = overview.findViewById(R.id.tv_sum);
        // The overview shows four alarms today across three types.
        Await.until(() -> "4".contentEquals(sum.getText()));
        RecyclerView types = overview.findViewById(R.id.rv);
        assertEquals(3, types.getAdapter().getItemCount());
        layout(types);
        // Tapping the first type opens that type's alarm list, with the type's name in
        // "event_type".
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent more = nextStarted(overview);
        assertEquals(CallMoreActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("聚集检测", more.getStringExtra("event_type"));

        CallMoreActivity alarms = open(CallMoreActivity.class, more);
        RecyclerView list = alarms.findViewById(R.id.rv);
        Await.until(() -> list.getAdapter().getItemCount() == 3);
    }

    /** Taps the given kind on today's alarm overview; the screen that opens lists that kind's alarms. */
    private static Intent alarmsOfKind(int row) {
        BjCategoryActivity overview = open(BjCategoryActivity.class, new Intent().putExtra("phone", INSPECTOR));
        RecyclerView types = overview.findViewById(R.id.rv);
        // Waits for all three type rows before laying out, so the row index given is valid.
        Await.until(() -> types.getAdapter().getItemCount() == 3);
        layout(types);
        types.findViewHolderForAdapterPosition(row).itemView.performClick();
        return nextStarted(overview);
    }

    @Test
    public void openingAnAlarmOfACamerasListShowsItAndMarksThatListChecked() {
        CallMoreActivity alarms = open(CallMoreActivity.class, alarmsOfKind(1));
        RecyclerView list = alarms.findViewById(R.id.rv);
        Await.until(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = nextStarted(alarms);
        // An alarm opened from this list carries "status11" set to "more".
        assertEquals("more", detail.getStringExtra("status11"));

        CallDetailActivity shown = open(CallDetailActivity.class, detail);
        assertEquals("着火点检测", ((TextView) shown.findViewById(R.id.tv1)).getText().toString());
        assertEquals("桔子广场", ((TextView) shown.findViewById(R.id.tv3)).getText().toString());
        // The overview is opened afresh so that the per-camera progress reflects the alarm just
        // viewed.
        BjCategoryActivity after = open(BjCategoryActivity.class, new Intent().putExtra("phone", INSPECTOR));
        RecyclerView byCamera = after.findViewById(R.id.rv1);
        Await.until(() -> {
            layout(byCamera);
            // Layout is repeated on each poll because rows can arrive after the first pass. The
            // final position is not checked, and a row without a holder is skipped.
            for (int i = 0; i < byCamera.getAdapter().getItemCount() - 1; i++) {
                RecyclerView.ViewHolder row = byCamera.findViewHolderForAdapterPosition(i);
                if (row != null && "桔子广场".contentEquals(((TextView) row.itemView.findViewById(R.id.tv5)).getText())) {
                    return "50%".contentEquals(((TextView) row.itemView.findViewById(R.id.tv_progress)).getText());
                }
            }
            return false;
        });
    }

    @Test
    public void alarmDashboardShowsTodaysAlarmsAndCamerasOnline() {
        CallMainActivity dashboard = open(CallMainActivity.class, new Intent().putExtra("phone", INSPECTOR));
        TextView today = dashboard.findViewById(R.id.tv1);
        // The dashboard shows four alarms today, and its other counters show 3 and 1.
        Await.until(() -> "4".contentEquals(today.getText()));
        assertEquals("3", ((TextView) dashboard.findViewById(R.id.tv4)).getText().toString());
        assertEquals("1", ((TextView) dashboard.findViewById(R.id.tv5)).getText().toString());
        // a row tap reaches the listener given to the kinds' adapter
        RecyclerView kinds = dashboard.findViewById(R.id.rv2);
        Await.until(() -> kinds.getAdapter().getItemCount() > 1);
        // The one-element array lets the listener lambda record the tapped position.
        int[] tapped = {-1};
        ((BjMainAdapter) kinds.getAdapter()).setListener(position -> tapped[0] = position);
        layout(kinds);
        kinds.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, tapped[0]);
    }

    @Test
    public void casesDashboardSumsTodaysCasesOfEachType() {
        LaMainActivity cases = open(LaMainActivity.class, new Intent().putExtra("phone", INSPECTOR));
        TextView total = cases.findViewById(R.id.tv0);
        // The total is read with contains, so it passes whatever text surrounds the number.
        Await.until(() -> total.getText().toString().contains("2"));
        assertEquals("1", ((TextView) cases.findViewById(R.id.tv1)).getText().toString());
    }

    @Test
    public void illegalParkingListsItsCamerasAndWeeks() {
        // The "sum" extra is "0", yet the total shown is 3, so the figure comes from the fetched
        // data, not from the extra.
        CallWgtc1Activity parking = open(CallWgtc1Activity.class, new Intent().putExtra("phone", INSPECTOR)
                .putExtra("title", "违规停车").putExtra("content", "违规停车").putExtra("sum", "0"));
        TextView total = parking.findViewById(R.id.tv2);
        Await.until(() -> "累计：3".contentEquals(total.getText()));
        RecyclerView cameras = parking.findViewById(R.id.rv);
        assertEquals(2, cameras.getAdapter().getItemCount());
        RecyclerView weeks = parking.findViewById(R.id.rv1);
        // The weeks list may have no adapter until its reply arrives, hence the null check inside
        // the wait.
        Await.until(() -> weeks.getAdapter() != null && weeks.getAdapter().getItemCount() >= 4);
    }

    @Test
    public void alarmTappedBeforeTheCheckThresholdsArriveIsShown() {
        CallMoreActivity alarms = open(CallMoreActivity.class, alarmsOfKind(0));
        RecyclerView list = alarms.findViewById(R.id.rv);
        Await.until(() -> list.getAdapter().getItemCount() >= 3);
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = nextStarted(alarms);
        // Lets pending work settle before the stored thresholds are emptied, so the detail screen
        // opens with no threshold value.
        VideoTest.settled();
        // the thresholds the list screen fetches have not come back yet
        SPUtil.setString(alarms, "paramValueHour", "");
        CallDetailActivity shown = open(CallDetailActivity.class, detail);
        assertEquals("聚集检测", ((TextView) shown.findViewById(R.id.tv1)).getText().toString());
    }

    @Test
    public void monitoringPointsAreListed() {
        PointListActivity points = open(PointListActivity.class, new Intent().putExtra("phone", INSPECTOR));
        RecyclerView list = points.findViewById(R.id.rv);
        Await.until(() -> list.getAdapter().getItemCount() == 5);
    }

    public static class Played {
        /**
         * Each ChangeEvent posted while this subscriber is registered is appended in order.
         */
        final List<ChangeEvent> events = new ArrayList<>();

        @Subscribe
        public void on(ChangeEvent e) {
            events.add(e);
        }
    }

    @Test
    public void cameraSearchHandsTheChosenCameraToThePlayer() {
        Played played = new Played();
        // Registered on the default bus for this test only; the finally block unregisters it even
        // when an assertion fails, so later tests' events do not reach it.
        EventBus.getDefault().register(played);
        try {
            SearchCameraActivity search = open(SearchCameraActivity.class, new Intent().putExtra("userId", INSPECTOR));
            ((EditText) search.findViewById(R.id.et_search)).setText("海园");
            ListView list = search.findViewById(R.id.lv);
            Await.until(() -> list.getAdapter().getCount() == 2);
            // The ListView's children are not laid out, so the first row is built straight from
            // its adapter and clicked there.
            View row = list.getAdapter().getView(0, null, list);
            row.findViewById(R.id.panelContainer2).performClick();
            // Picking a camera posts a "play" event with that camera's code, and the search screen
            // finishes.
            assertEquals("play", played.events.get(0).getMsg());
            assertEquals("c1", played.events.get(0).getChannelListBean().getCODE());
            assertTrue(search.isFinishing());
        } finally {
            EventBus.getDefault().unregister(played);
        }
    }

    @Test
    public void clearedCameraSearchShowsNoCameraWhenTheEarlierReplyComesBack() {
        SearchCameraActivity search = open(SearchCameraActivity.class, new Intent().putExtra("userId", INSPECTOR));
        EditText field = search.findViewById(R.id.et_search);
        field.setText("海园");
        field.setText("");
        // After the text is cleared, pending replies settle first, so a late reply to the earlier
        // search is shown to leave the list empty.
        VideoTest.settled();
        assertEquals(0, ((ListView) search.findViewById(R.id.lv)).getAdapter().getCount());
    }

    @Test
    public void rectificationOpinionOfAParkingWeekIsSavedAndShownToTheLeader() {
        // The start and end times lie far apart, so the week's alarm falls inside the range.
        Intent week = new Intent().putExtra("phone", INSPECTOR).putExtra("camera_code", "c3").putExtra("name", "盛锦花都")
                .putExtra("startTime", "2000-01-01").putExtra("endTime", "2100-01-01").putExtra("duration", "本周");
        CallWgtc2Activity form = open(CallWgtc2Activity.class, week);
        TextView count = form.findViewById(R.id.tv1);
        Await.until(() -> "1件".contentEquals(count.getText()));
        ((EditText) form.findViewById(R.id.et_comment)).setText("请尽快清理\"违停\"车辆");
        // Submitting saves the typed opinion; the text includes quote marks, so its exact round
        // trip is checked later.
        form.findViewById(R.id.tv_submit).performClick();
        VideoTest.idle();
        toast("整改意见已提交");

        // Tapping the count opens the list of this week's parking alarms, grouped by camera.
        form.findViewById(R.id.tv1).performClick();
        VideoTest.idle();
        CallListMainActivity parkingAlarms = open(CallListMainActivity.class, nextStarted(form));
        RecyclerView byCamera = parkingAlarms.findViewById(R.id.rv);
        Await.until(() -> byCamera.getAdapter().getItemCount() == 3);

        // The same week opened with the leader's phone reads the opinion back unchanged, quotes
        // included.
        CallWgtc2Activity leader = open(CallWgtc2Activity.class, new Intent(week).putExtra("phone", "13900000001"));
        TextView opinion = leader.findViewById(R.id.tv_zzyj);
        Await.until(() -> "请尽快清理\"违停\"车辆".contentEquals(opinion.getText()));
    }

    @Test
    public void imageViewerCountsThePagesOfSeveralPictures() {
        // The viewer gets "multiple" mode, a start position of 0 and two picture paths under
        // "paths[]".
        Intent images = new Intent().putExtra("type", "multiple").putExtra("position", 0)
                .putExtra("paths[]", new String[]{"http://cloud-platform.example:8082/xly/capture/c1.png", "http://cloud-platform.example:8082/xly/capture/c2.png"});
        DisplayImageActivity viewer = open(DisplayImageActivity.class, images);
        assertEquals("1/2", ((TextView) viewer.findViewById(R.id.tv_text)).getText().toString());
        ((androidx.viewpager.widget.ViewPager) viewer.findViewById(R.id.vp)).setCurrentItem(1);
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.tv_text)).getText().toString());
    }

    @Test
    public void districtLeaderListsTodaysCasesOneRowACameraAndOpensACase() {
        LaMainActivity cases = open(LaMainActivity.class, new Intent().putExtra("phone", "13900000001"));
        Await.until(() -> ((TextView) cases.findViewById(R.id.tv0)).getText().toString().contains("2"));
        // As the leader, tapping the total's block opens the list of today's cases.
        cases.findViewById(R.id.ll0).performClick();
        LaListActivity list = open(LaListActivity.class, nextStarted(cases));
        RecyclerView rows = list.findViewById(R.id.rv);
        Await.until(() -> rows.getAdapter().getItemCount() >= 2);
        layout(rows);
        // Rows follow cameras, and the first one is named for its camera.
        assertEquals("红旗大街", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv5)).getText().toString());
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        CallDetailActivity shown = open(CallDetailActivity.class, nextStarted(list));
        assertEquals("占道经营", ((TextView) shown.findViewById(R.id.tv1)).getText().toString());
    }

    @Test
    public void handlingAnAlarmRecordsTheChosenResultWhichItsListShows() {
        Intent more = alarmsOfKind(0);
        CallMoreActivity alarms = open(CallMoreActivity.class, more);
        RecyclerView list = alarms.findViewById(R.id.rv);
        Await.until(() -> list.getAdapter().getItemCount() >= 3);
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        CallDetailActivity detail = open(CallDetailActivity.class, nextStarted(alarms));
        // One handling result is chosen, and then the submit button sends it.
        detail.findViewById(R.id.rb1).performClick();
        detail.findViewById(R.id.tv_aj).performClick();
        toast("提交成功");

        RecyclerView again = open(CallMoreActivity.class, more).findViewById(R.id.rv);
        Await.until(() -> again.getAdapter().getItemCount() >= 3);
        layout(again);
        // The list opened again from the same intent shows the chosen result on the first alarm.
        assertEquals("立案", ((TextView) again.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv1)).getText().toString());
    }

    @Test
    public void alarmSettingsHaveASwitchNamedForEachKindOfAlarm() {
        CallMainActivity dashboard = open(CallMainActivity.class, new Intent().putExtra("phone", INSPECTOR));
        dashboard.findViewById(R.id.iv_setting).performClick();
        CallSettingActivity settings = open(CallSettingActivity.class, nextStarted(dashboard));
        List<String> names = new ArrayList<>();
        // Reads the labels of the nine switches on the settings screen.
        for (int id : new int[]{R.id.sw1, R.id.sw2, R.id.sw3, R.id.sw4, R.id.sw5, R.id.sw6, R.id.sw7, R.id.sw8, R.id.sw9}) {
            names.add(((TextView) settings.findViewById(id)).getText().toString());
        }
        RecyclerView types = open(BjCategoryActivity.class, new Intent().putExtra("phone", INSPECTOR)).findViewById(R.id.rv);
        Await.until(() -> types.getAdapter().getItemCount() == 3);
        layout(types);
        for (int i = 0; i < 3; i++) {
            String kind = ((TextView) types.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_title)).getText().toString();
            // Each of the overview's three type titles must be among those labels; the title is
            // used as the failure message.
            assertTrue(kind, names.contains(kind));
        }
    }
}
