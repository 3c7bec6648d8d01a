/*
 * Robolectric tests that drive the event-filing screens the way a user does: setUp signs in, and
 * each test enters from the records hub, taps a tile, follows the screen that tap started, then
 * types, taps and picks dates on it. Server answers arrive asynchronously, so the tests wait with
 * Await.until on view state or adapter data instead of asserting straight away. The form tests
 * check its rules: the earliest start date for a large event, the station list by head count, and
 * the need to re-pick a station after the head count changes. The list tests find rows by event id
 * and then delete, open or review them. The rules and phone-book tests check the intent that
 * tapping a row starts.
 */
package com.raltaro.wisdomcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.raltaro.wisdomcity.entity.activityRecords.ActivityRecordsBean;
import com.raltaro.wisdomcity.ui.activity.activityRecords.ActivityApprovalDetailActivity;
import com.raltaro.wisdomcity.ui.activity.activityRecords.ActivityRecordsApplovalActivity;
import com.raltaro.wisdomcity.ui.activity.activityRecords.ActivityRecordsDetailActivity;
import com.raltaro.wisdomcity.ui.activity.activityRecords.ActivityRecordsHomeActivity;
import com.raltaro.wisdomcity.ui.activity.activityRecords.ActivityRecordsListActivity;
import com.raltaro.wisdomcity.ui.activity.activityRecords.AddActivityRecordsActivity;
import com.raltaro.wisdomcity.ui.activity.activityRecords.LawsListActivity;
import com.raltaro.wisdomcity.ui.activity.activityRecords.RecordsPhoneListActivity;
import com.raltaro.wisdomcity.ui.activity.map.MapLocationActivity;
import com.raltaro.wisdomcity.view.DateEidtView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import testsupport.Await;

/** File an event with the police, my filings, the police's review, rules and documents, the phone book. */
@RunWith(RobolectricTestRunner.class)
public class EventFilingTest {

    /**
     * Runs before every test, so each one starts with this citizen signed in;
     * policeReceiveAndLicenceAFiling signs in again with another account on top of this session.
     */
    @Before
    public void setUp() {
        Citizen.signIn("13800138000", "pass1234");
    }

    /**
     * Opens a fresh hub, taps the tile with the given id and returns the started screen of type
     * screen, so every test reaches a screen through the hub's own navigation rather than building
     * it directly.
     */
    private static <T extends Activity> T fromHub(int tile, Class<T> screen) {
        ActivityRecordsHomeActivity hub = Citizen.open(ActivityRecordsHomeActivity.class);
        Host.tap(hub, tile);
        return Citizen.follow(hub, screen);
    }

    /** The form as its user meets it: the police stations have arrived (the station field takes taps). */
    private static AddActivityRecordsActivity newFiling() {
        AddActivityRecordsActivity a = fromHub(R.id.rlAdd, AddActivityRecordsActivity.class);
        // The station field only gets a click listener once the station list has arrived, so
        // waiting here keeps later taps from landing on a field that does nothing.
        Await.until(() -> a.findViewById(R.id.tvpoliceValue).hasOnClickListeners());
        return a;
    }

    /**
     * Takes the newest dialog as the picker this tap opened, sets the day and presses OK;
     * Calendar.MONTH is zero-based, which is what updateDate expects. Idling the main looper
     * afterwards runs the work posted by the click, so the field shows the date before the next
     * step.
     */
    private static void pickDate(Activity a, int field, Calendar day) {
        Host.tap(a, field);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Shifts the current time by whole calendar days and lets add roll over month ends; for
     * example inDays(10) on the 25th of a 30-day month gives the 5th of the next month.
     */
    private static Calendar inDays(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return c;
    }

    /**
     * Reads the adapter's backing data rather than the bound views, so checks see every loaded
     * bean, including rows that are not laid out; the cast is unchecked because the adapter's type
     * arguments are not known here.
     */
    @SuppressWarnings("unchecked")
    private static List<ActivityRecordsBean> rows(RecyclerView list) {
        return ((BaseQuickAdapter<ActivityRecordsBean, ?>) list.getAdapter()).getData();
    }

    @Test
    public void filedEventWithMapPlaceShowsInMyFilings() {
        AddActivityRecordsActivity a = newFiling();
        Host.type(a, R.id.etActivityNameValue, "邻里美食节");
        Host.type(a, R.id.etOrg, "幸福社区居委会");
        Host.type(a, R.id.etPeopleNum, "200");
        // a one-day event: it ends on the day it starts
        pickDate(a, R.id.dateEidtViewStartTime, inDays(10));
        pickDate(a, R.id.dateEidtViewEndTime, inDays(10));

        // The map screen is built by hand from the captured intent, and its result is handed back
        // to the form with receiveResult, because Robolectric does not carry results between
        // activities by itself.
        Host.tap(a, R.id.tvLocation);
        Intent toMap = Host.awaitNext(a);
        assertEquals(MapLocationActivity.class.getName(), toMap.getComponent().getClassName());
        MapLocationActivity map = Citizen.open(MapLocationActivity.class, toMap);
        Host.type(map, R.id.etAddress, "盘山县幸福路88号");
        Host.tap(map, R.id.btnSure);
        shadowOf(a).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("盘山县幸福路88号", ((TextView) a.findViewById(R.id.etEventAddress)).getText().toString());

        // The tap is repeated until the newest dialog holds the list view, so the test does not
        // depend on how soon the station data lets the field open its list.
        Await.until(() -> {
            Host.tap(a, R.id.tvpoliceValue);
            return ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list) != null;
        });
        // For 200 people the first station offered is a local station's section, while for 1200
        // people it is the district bureau's brigade, as the next test shows; the offered list
        // depends on the head count.
        Citizen.chooseInList(0);
        assertEquals("兴隆派出所治安科", ((TextView) a.findViewById(R.id.tvpoliceValue)).getText().toString());
        Host.tap(a, R.id.rlSubmit);
        // Submission answers asynchronously, so the test waits for the success toast before
        // leaving the form.
        Host.awaitToast("提交成功");

        ActivityRecordsListActivity mine = fromHub(R.id.rlList, ActivityRecordsListActivity.class);
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        // The new filing must come back with the typed name and the address chosen on the map, in
        // state code C.
        Await.until(() -> rows(list).stream().anyMatch(r -> "邻里美食节".equals(r.getEventName())
                && "盘山县幸福路88号".equals(r.getAddress()) && "C".equals(r.getState())));
    }

    @Test
    public void largeEventCannotStartSoonerThanTwentyDays() {
        AddActivityRecordsActivity a = newFiling();
        Host.type(a, R.id.etPeopleNum, "1200");
        Host.tap(a, R.id.dateEidtViewStartTime);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The minimum is in milliseconds; comparing against 19 days rather than 20 leaves a day of
        // slack for where in the day the minimum is placed.
        long earliest = d.getDatePicker().getMinDate();
        assertTrue(earliest >= System.currentTimeMillis() + TimeUnit.DAYS.toMillis(19));
        // Dismissing leaves no date set, so the rest of this test only checks which station a
        // 1200-person event is offered first.
        d.dismiss();

        Await.until(() -> {
            Host.tap(a, R.id.tvpoliceValue);
            return ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list) != null;
        });
        Citizen.chooseInList(0);
        assertEquals("公安分局治安大队", ((TextView) a.findViewById(R.id.tvpoliceValue)).getText().toString());
    }

    /** The date field built in code opens its picker; a next-month minimum stays one month ahead on every open. */
    @Test
    public void dateFieldOpensItsPickerAlike() {
        // A bare Activity hosts the field, so the date view is tested apart from any of the app's
        // screens.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        Host.tap(new DateEidtView(a));
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DateEidtView next = new DateEidtView(a, Robolectric.buildAttributeSet().addAttribute(R.attr.isBigThenNowOfNextMonth, "true").build());
        Host.tap(next);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        long first = d.getDatePicker().getMinDate();
        d.dismiss();
        Host.tap(next);
        // A one-hour tolerance absorbs the time between the two taps, but it still fails if
        // reopening moved the minimum by a day or more.
        assertEquals(first, d.getDatePicker().getMinDate(), TimeUnit.HOURS.toMillis(1));
    }

    /** A head count of another size class needs a new station. */
    @Test
    public void stationIsPickedAgainAfterTheSizeClassChanges() {
        AddActivityRecordsActivity a = newFiling();
        Host.type(a, R.id.etActivityNameValue, "社区运动会");
        Host.type(a, R.id.etOrg, "幸福社区居委会");
        Host.type(a, R.id.etPeopleNum, "200");
        Await.until(() -> {
            Host.tap(a, R.id.tvpoliceValue);
            return ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list) != null;
        });
        Citizen.chooseInList(0);
        // Raising the head count to 1200 after a station was chosen for 200 moves the event into
        // another size class. The dates 25 days ahead clear the larger event's 20-day minimum, and
        // the address is filled in. The prompt to choose a station can then only come from the
        // earlier choice having been cleared.
        Host.type(a, R.id.etPeopleNum, "1200");
        pickDate(a, R.id.dateEidtViewStartTime, inDays(25));
        pickDate(a, R.id.dateEidtViewEndTime, inDays(25));
        Host.type(a, R.id.etEventAddress, "盘山县幸福路88号");
        Host.tap(a, R.id.rlSubmit);
        assertEquals("请选择管辖派出所", Host.toast());
    }

    @Test
    public void pendingFilingIsDeletedAndAFilingOpensReadOnly() {
        ActivityRecordsListActivity mine = fromHub(R.id.rlList, ActivityRecordsListActivity.class);
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        // The loop runs only after the wait has shown that e002 is present, so it always stops
        // inside the list.
        Await.until(() -> rows(list).stream().anyMatch(r -> "e002".equals(r.getEventId())));
        int at = 0;
        while (!"e002".equals(rows(list).get(at).getEventId())) at++;
        Host.tap(Citizen.row(list, at).findViewById(R.id.rlDelete));
        Citizen.confirm();
        // Deletion answers asynchronously; the row counts as deleted only once it has left the
        // adapter data.
        Await.until(() -> rows(list).stream().noneMatch(r -> "e002".equals(r.getEventId())));

        // With e002 gone, the first remaining row is a filing still pending review; its detail
        // must show that state and hide the bottom action bar, so it opens read-only.
        Host.tap(Citizen.row(list, 0));
        ActivityRecordsDetailActivity detail = Citizen.follow(mine, ActivityRecordsDetailActivity.class);
        Citizen.awaitShown(detail, "社区迎新春联欢会");
        assertEquals("待审核", ((TextView) detail.findViewById(R.id.tvStateValue)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.llBottome).getVisibility());
    }

    @Test
    public void policeReceiveAndLicenceAFiling() {
        // Signing in with the government account replaces the citizen session from setUp, so the
        // approval tile lists filings to review.
        Citizen.signIn("13700137000", "gov12345");
        ActivityRecordsApplovalActivity review = fromHub(R.id.rlApproval, ActivityRecordsApplovalActivity.class);
        RecyclerView list = review.findViewById(R.id.recycler_view);
        Await.until(() -> rows(list).stream().anyMatch(r -> "e003".equals(r.getEventId())));
        int at = 0;
        while (!"e003".equals(rows(list).get(at).getEventId())) at++;
        Host.tap(Citizen.row(list, at));
        ActivityApprovalDetailActivity detail = Citizen.follow(review, ActivityApprovalDetailActivity.class);
        Citizen.awaitShown(detail, "广场舞比赛");
        // Accepting and finishing each need a confirm, and each is checked by waiting for the
        // detail to show the new state text from the server's answer.
        Host.tap(detail, R.id.rlAccept);
        Citizen.confirm();
        Citizen.awaitShown(detail, "已接收");
        Host.tap(detail, R.id.rlFinish);
        Citizen.confirm();
        Citizen.awaitShown(detail, "予以安全许可");
    }

    /** The next intent started (one to another app has no component). */
    private static Intent started() {
        // The one-element array lets the lambda keep the intent it polled; getNextStartedActivity
        // consumes what it returns, so the value cannot be asked for a second time.
        Intent[] next = new Intent[1];
        Await.until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void ruleDocumentIsDownloadedAndOpened() {
        // Reports external storage as mounted so that the download path is open to the screen
        // under Robolectric.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LawsListActivity laws = fromHub(R.id.rlLaws, LawsListActivity.class);
        RecyclerView list = laws.findViewById(R.id.recycler_view);
        // Row 1 has no download link and only toasts; row 0 downloads its file and starts a view
        // intent for a .txt path.
        Host.tap(Citizen.row(list, 1));
        assertEquals("暂无下载链接", Host.toast());
        Host.tap(Citizen.row(list, 0));
        Intent open = started();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getDataString().endsWith(".txt"));
    }

    /** 40 rules: the second page is added once, and the empty third page keeps both. */
    @Test
    public void rulesLoadPageByPage() {
        // Stores rules 3 to 40, 38 rows. With the expected total of 40, two rules exist already,
        // so the pages of 20 are full, full and empty.
        Host.saveRows("eventRule", IntStream.rangeClosed(3, 40).mapToObj(i -> "ruleName:规则" + i).collect(Collectors.toList()));
        LawsListActivity laws = fromHub(R.id.rlLaws, LawsListActivity.class);
        RecyclerView list = laws.findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        Await.until(() -> adapter.getData().size() == 20);
        // Scrolling to the last item brings the load-more footer into view, which asks for the
        // next page.
        list.scrollToPosition(adapter.getItemCount() - 1);
        Await.until(() -> adapter.getData().size() > 20);
        assertEquals(40, adapter.getData().size());
        list.scrollToPosition(adapter.getItemCount() - 1);
        // The wait ends on End status or on any change in size, so a page that is appended twice
        // fails the assertion that follows.
        Await.until(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End || adapter.getData().size() != 40);
        assertEquals(40, adapter.getData().size());
    }

    @Test
    public void phoneBookDialsTheStation() {
        RecordsPhoneListActivity book = fromHub(R.id.rlPhone, RecordsPhoneListActivity.class);
        Citizen.awaitShown(book, "胜利派出所");
        RecyclerView list = book.findViewById(R.id.recycler_view);
        // The second row of the phone book dials its station's number with a dial intent, which
        // has no component, so started() is used to catch it.
        Host.tap(Citizen.row(list, 1));
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0427-2820110", dial.getDataString());
    }
}
