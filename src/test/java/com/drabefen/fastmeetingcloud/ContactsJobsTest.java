package com.drabefen.fastmeetingcloud;

import static com.drabefen.fastmeetingcloud.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.activity.LoadingActivity;
import com.drabefen.fastmeetingcloud.activity.RoomListActivity;
import com.drabefen.fastmeetingcloud.dialog.CallMenuDialog;
import com.drabefen.fastmeetingcloud.dialog.CallOutDialog;
import com.drabefen.fastmeetingcloud.dialog.ContactDialog;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.sdk.HstLoginManager;
import com.drabefen.manager.model.Instantmeeting.InstantMeetingModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubs.server.StandIn;

/**
 * Company contacts, favourites and calling a colleague into an instant meeting. The
 * stand-in config centre turns the contacts on (fsp.login.enable) for the second company only, whose
 * users sign in to the PaaS online service of the meeting core's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HstApplication.class)
public class ContactsJobsTest {

    private Thread.UncaughtExceptionHandler testRunner;

    /** Room lists signed in to; a live one's contacts tab would answer the next test's calls too. */
    private static final java.util.List<ActivityController<RoomListActivity>> roomLists = new java.util.ArrayList<>();

    @BeforeClass
    public static void servers() {
        StandIn.start();
    }

    @Before
    public void publicCloud() throws Exception {
        // Keeps the default uncaught handler so that any replacement made during a test is undone
        // in @After.
        testRunner = Thread.getDefaultUncaughtExceptionHandler();
        ServerManager.getInstance().setCurDefaultFmServer();
        // the SDK singleton keeps the mode of the last hand-off for the rest of the process
        java.lang.reflect.Field mode = HstLoginManager.class.getDeclaredField("loginMode");
        // The field is private, so it is opened for writing. Setting MODE_LOGIN here undoes
        // whatever mode the previous test left.
        mode.setAccessible(true);
        mode.setInt(HstLoginManager.getInstance(), HstLoginManager.MODE_LOGIN);
        // the ring the call-out dialog plays, as Robolectric's media player knows it
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.ring), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void keepTheTestRunnersHandler() {
        // Each room list is driven through pause, stop and destroy, in lifecycle order.
        roomLists.forEach(rooms -> rooms.pause().stop().destroy());
        roomLists.clear();
        Thread.setDefaultUncaughtExceptionHandler(testRunner);
    }

    /** The contacts tab shows the departments and colleagues; a favourite is stored; a call creates the meeting. */
    @Test
    public void contactsFavouriteAndCallColleague() {
        Dialog sales = openSales();
        clickText(decor(), "Dave");
        ShadowDialog.getLatestDialog().findViewById(R.id.collection_textview).performClick();
        // The favourite reaches the server asynchronously, so the test waits until the Collection
        // group holds one user.
        until(() -> get("/api/v1/groups?type=Collection").toString().contains("\"userNum\":1"));
        long group = get("/api/v1/groups?type=Collection").getAsJsonArray().get(0).getAsJsonObject().get("id").getAsLong();
        assertTrue(get("/api/v1/groups/" + group + "/users").toString().contains("Dave"));

        // Meeting count before the call. The new meeting is expected at index meetings.
        int meetings = get("/api/v1/instant-meetings").getAsJsonArray().size();
        callFrom(sales, "Dave");
        until(() -> ShadowDialog.getLatestDialog() instanceof CallOutDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shows(decor(), "Dave"));
        JsonArray created = get("/api/v1/instant-meetings").getAsJsonArray();
        assertEquals(meetings + 1, created.size());
        // The meeting's user list holds only the called colleague's id, 10005.
        assertEquals("[10005]", created.get(meetings).getAsJsonObject().get("userList").toString());
    }

    /**
     * Errors: an offline colleague is not called (no meeting is created); a colleague who refuses ends
     * the ringing with the refusal told; a company whose config does not enable contacts has no contacts tab.
     */
    @Test
    public void offlineOrRefusingColleagueAndContactsOff() {
        Dialog sales = openSales();
        int meetings = get("/api/v1/instant-meetings").getAsJsonArray().size();
        callFrom(sales, "Erin");
        // Calling the offline colleague shows the call-fail toast and creates no meeting.
        String failed = RuntimeEnvironment.getApplication().getString(R.string.hst_call_fail);
        until(() -> failed.equals(toast()));
        assertEquals(meetings, get("/api/v1/instant-meetings").getAsJsonArray().size());

        callFrom(sales, "Dave");
        until(() -> ShadowDialog.getLatestDialog() instanceof CallOutDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog ringing = ShadowDialog.getLatestDialog();
        // The rejection is given straight to the model for user 10005, as if it came in from the
        // call.
        InstantMeetingModel.getInstance().onInviteRejected(10005, 1, 0);
        String refused = RuntimeEnvironment.getApplication().getString(R.string.hst_main_call_user_refused_call);
        until(() -> !ringing.isShowing() && refused.equals(toast()));

        // Alice's company does not enable contacts, so the tab is hidden.
        Activity rooms = signIn("alice", "alice123");
        assertEquals(View.GONE, rooms.findViewById(R.id.rb_contacts).getVisibility());
    }

    /** Signs carol in, opens the contacts tab and her Sales department. */
    private static Dialog openSales() {
        Activity rooms = signIn("carol", "carol123");
        click(rooms, R.id.rb_contacts);
        View list = rooms.findViewById(R.id.contacts_list_rv);
        until(() -> shows(list, "Sales"));
        clickText(list, "Sales");
        // Waits until the department dialog lists Dave.
        until(() -> ShadowDialog.getLatestDialog() instanceof ContactDialog && shows(decor(), "Dave"));
        return ShadowDialog.getLatestDialog();
    }

    private static void callFrom(Dialog department, String colleague) {
        clickText(department.getWindow().getDecorView(), colleague);
        // Clicking a colleague opens the call menu at once, and its call entry places the call.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CallMenuDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.call_textview).performClick();
        idle();
    }

    private static Activity signIn(String user, String password) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LoadingActivity.class);
        // The action and extra names must match exactly what LoadingActivity reads for an
        // account-and-password sign-in.
        intent.setAction("INTENT_ACCOUNT_AND_PASSWORD_LOGING");
        intent.putExtra("INTENT_EXTRA_ACCOUNT_LOGING_USERNAME", user);
        intent.putExtra("INTENT_EXTRA_ACCOUNT_LOGING_PASSWORD", password);
        Intent rooms = awaitNext(follow(intent));
        assertTrue(startedScreen(rooms, RoomListActivity.class));
        // Kept so that @After can destroy it.
        roomLists.add(Robolectric.buildActivity(RoomListActivity.class, rooms).setup());
        idle();
        return roomLists.get(roomLists.size() - 1).get();
    }





    /** The result of a GET on the meeting cloud as the signed-in user. */
    private static JsonElement get(String path) {
        try {
            javax.net.ssl.HttpsURLConnection c = (javax.net.ssl.HttpsURLConnection)
                    new java.net.URL("https://meeting.example" + path).openConnection();
            // Requests carry the signed-in user's access token.
            c.setRequestProperty("Authorization", "Bearer " + GlobalData.getHttpLoginInfo().getAccessToken());
            String body = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            // Only the "result" field of the response body is returned.
            return JsonParser.parseString(body).getAsJsonObject().get("result");
        } catch (java.io.IOException e) {
            // An I/O failure fails the test.
            throw new AssertionError(e);
        }
    }
}
