package com.drabefen.fastmeetingcloud;

import static com.drabefen.fastmeetingcloud.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.drabefen.fastmeetingcloud.activity.AboutActivity;
import com.drabefen.fastmeetingcloud.activity.AccountLoginActivity;
import com.drabefen.fastmeetingcloud.activity.GuideActivity;
import com.drabefen.fastmeetingcloud.activity.IssueActivity;
import com.drabefen.fastmeetingcloud.activity.JoinMeetingActivity;
import com.drabefen.fastmeetingcloud.activity.LoadingActivity;
import com.drabefen.fastmeetingcloud.activity.MeetingActivity;
import com.drabefen.fastmeetingcloud.activity.MeetingInfoActivity;
import com.drabefen.fastmeetingcloud.dialog.ProductExpireDialog;
import com.drabefen.fastmeetingcloud.domain.MeetingRoomInfo;
import com.drabefen.fastmeetingcloud.activity.RegisterCompleteActivity;
import com.drabefen.fastmeetingcloud.activity.RoomListActivity;
import com.drabefen.fastmeetingcloud.activity.ServerSettingActivity;
import com.drabefen.fastmeetingcloud.dialog.CallInDialog;
import com.drabefen.fastmeetingcloud.dialog.DoubleButtonDialog;
import com.drabefen.fastmeetingcloud.dialog.PublicUpdateDialog;
import com.drabefen.manager.model.Instantmeeting.InstantMeetingModel;
import com.drabefen.nativeapi.adaptor.InviteData;
import com.drabefen.nativeapi.adaptor.Inviter;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.sdk.HstLoginManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import org.robolectric.shadows.ShadowDialog;

import stubs.server.StandIn;

/**
 * The client's jobs on its own (HstApplication), from the screen each starts on, against
 * the stand-in meeting cloud (stubs.server.MeetingBackend) and the meeting core's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HstApplication.class)
public class MeetingClientJobsTest {

    @BeforeClass
    public static void servers() {
        StandIn.start();
    }

    /** Every test starts on the public cloud (the meeting core keeps its login settings between tests). */
    private Thread.UncaughtExceptionHandler testRunner;

    /** The app's crash handler (installed by the SDK and app init) ends the JVM on a stray exception. */
    @org.junit.After
    public void keepTheTestRunnersHandler() {
        Thread.setDefaultUncaughtExceptionHandler(testRunner);
    }

    @Before
    public void publicCloud() throws Exception {
        testRunner = Thread.getDefaultUncaughtExceptionHandler();
        ServerManager.getInstance().setCurDefaultFmServer();
        // the SDK singleton keeps the mode of the last hand-off for the rest of the process
        java.lang.reflect.Field mode = HstLoginManager.class.getDeclaredField("loginMode");
        mode.setAccessible(true);
        mode.setInt(HstLoginManager.getInstance(), HstLoginManager.MODE_LOGIN);
    }

    /**
     * Onboarding asks for the meeting's permissions (refused, it points to the settings; granted,
     * the client starts up), then the choice of how to sign in.
     */
    @Test
    public void guideThenChooseAccountLogin() {
        GuideActivity guide = open(GuideActivity.class, new Intent());
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(guide).getLastRequestedPermission();
        int[] refused = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(refused, android.content.pm.PackageManager.PERMISSION_DENIED);
        guide.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        android.app.Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings instanceof DoubleButtonDialog && settings.isShowing());
        settings.dismiss();
        assertTrue(!HstApplication.getInstance().isInitComplete);
        shadowOf(guide.getApplication()).grantPermissions(asked.requestedPermissions);
        guide.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        assertTrue(HstApplication.getInstance().isInitComplete);

        guide.enterOnClick(null);
        Intent issue = next(guide);
        assertTrue(startedScreen(issue, IssueActivity.class));
        Activity choose = follow(issue);
        click(choose, R.id.btn_issue_login);
        assertTrue(startedScreen(next(choose), AccountLoginActivity.class));
    }

    /** An account signs in over OAuth and lands on the room list. */
    @Test
    public void accountLoginOpensRoomList() {
        Activity login = open(AccountLoginActivity.class, new Intent());
        type(login, R.id.edtTxt_account, "demo");
        type(login, R.id.edtTxt_password, "demo123");
        click(login, R.id.btn_login);
        Intent loading = next(login);
        assertTrue(startedScreen(loading, LoadingActivity.class));
        Activity progress = follow(loading);
        Intent rooms = awaitNext(progress);
        assertTrue(startedScreen(rooms, RoomListActivity.class));
    }

    /** Error paths: a wrong password is refused, empty fields start nothing. */
    @Test
    public void wrongPasswordIsRefusedAndEmptyFieldsStartNothing() {
        Activity login = open(AccountLoginActivity.class, new Intent());
        click(login, R.id.btn_login);
        assertNull(next(login));
        Activity progress = follow(loginIntent("demo", "wrong"));
        String refused = progress.getString(R.string.hst_checkInput);
        until(() -> refused.equals(toast()));
        assertTrue(progress.isFinishing());
    }

    /** A guest joins room 1001 by its number and enters the meeting. */
    @Test
    public void joinByRoomNumberEntersMeeting() {
        Activity join = open(JoinMeetingActivity.class, new Intent());
        type(join, R.id.meeting_room_number_edittext, "1001");
        type(join, R.id.nick_name_edittext, "Guest");
        click(join, R.id.btn_join_meeting);
        Intent loading = next(join);
        assertTrue(startedScreen(loading, LoadingActivity.class));
        Intent meeting = awaitNext(follow(loading));
        assertTrue(startedScreen(meeting, MeetingActivity.class));
    }

    /** Error paths: no such room (20401) is told, an empty room number starts nothing. */
    @Test
    public void unknownRoomIsToldAndEmptyNumberStartsNothing() {
        Activity join = open(JoinMeetingActivity.class, new Intent());
        type(join, R.id.meeting_room_number_edittext, "");
        type(join, R.id.nick_name_edittext, "Guest");
        click(join, R.id.btn_join_meeting);
        assertNull(next(join));
        join = open(JoinMeetingActivity.class, new Intent());
        type(join, R.id.meeting_room_number_edittext, "9999");
        type(join, R.id.nick_name_edittext, "Guest");
        click(join, R.id.btn_join_meeting);
        Activity progress = follow(next(join));
        String noRoom = progress.getString(R.string.hst_room_not_exist);
        until(() -> noRoom.equals(toast()));
        assertTrue(progress.isFinishing());
    }

    /** A meeting link opened from another app enters its room as a guest. */
    @Test
    public void meetingLinkEntersRoom() {
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("launcher.fsm://uname=Visitor/utype=0/rid=1001/"));
        link.setClass(org.robolectric.RuntimeEnvironment.getApplication(), LoadingActivity.class);
        Intent meeting = awaitNext(follow(link));
        assertTrue(startedScreen(meeting, MeetingActivity.class));
    }

    /** The embedding app hands over server, account and room; the client enters the meeting. */
    @Test
    public void sdkEnterRoomEntersMeeting() {
        Activity host = open(IssueActivity.class, new Intent());
        // the embedding app asks for what the SDK needs, and the user grants it
        HstLoginManager.getInstance().hstRequestPermissions(host);
        shadowOf(host.getApplication()).grantPermissions(shadowOf(host).getLastRequestedPermission().requestedPermissions);
        HstLoginManager.getInstance().initSdk(host);
        HstLoginManager.getInstance().enterRoom(host, "meeting.example", "1089", "demo", "demo123", "1001");
        Thread.setDefaultUncaughtExceptionHandler(testRunner);
        Intent loading = next(host);
        assertTrue(startedScreen(loading, LoadingActivity.class));
        Intent meeting = awaitNext(follow(loading));
        assertTrue(startedScreen(meeting, MeetingActivity.class));
    }

    /** The signed-in user's room list shows the company's rooms; the expired product is reminded and its call dials. */
    @Test
    public void roomListShowsRoomsAndExpiryReminder() {
        Activity rooms = signIn("demo", "demo123");
        ListView list = rooms.findViewById(R.id.lv_room_list);
        until(() -> roomNames(list).contains("Project weekly"));
        assertTrue(roomNames(list).contains("Board room"));
        until(() -> ShadowDialog.getLatestDialog() instanceof ProductExpireDialog);
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("到期"));
        // "call to buy" dials the purchase number
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_call).performClick();
        Intent dial;
        do {
            dial = shadowOf(rooms).getNextStartedActivity();
        } while (dial != null && !Intent.ACTION_DIAL.equals(dial.getAction()));
        assertTrue(dial.getData().toString().matches("tel:[0-9]+"));
    }

    /** The back key on the room list asks first; confirming the exit closes the list. */
    @Test
    public void backKeyOnRoomListAsksBeforeLeaving() {
        Activity rooms = signIn("alice", "alice123");
        rooms.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(!rooms.isFinishing());
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof DoubleButtonDialog && ask.isShowing());
        assertTrue(texts(ask).contains(rooms.getString(R.string.hst_exitLoginTip)));
        ask.findViewById(R.id.double_dialog_right).performClick();
        assertTrue(rooms.isFinishing());
    }

    /** Clearing a search on the "my create" tab shows the user's rooms again. */
    @Test
    public void clearingSearchRestoresMyRooms() {
        Activity rooms = signIn("demo", "demo123");
        com.google.android.material.tabs.TabLayout tabs = rooms.findViewById(R.id.tl_room_title);
        until(() -> tabs.getTabCount() == 2);
        tabs.getTabAt(1).select();
        ListView mine = rooms.findViewById(R.id.lv_my_room_list);
        until(() -> roomNames(mine).contains("Project weekly"));
        type(rooms, R.id.search_view_edit, "zzz");
        until(() -> roomNames(mine).isEmpty());
        click(rooms, R.id.search_view_clear);
        until(() -> roomNames(mine).contains("Project weekly"));
    }

    /**
     * A created room is stored and shown on its info screen; edited from there, it keeps
     * the password the edit leaves untouched; it can be deleted again.
     */
    @Test
    public void createEditThenDeleteRoom() throws InterruptedException {
        Activity rooms = signIn("demo", "demo123");
        until(() -> rooms.findViewById(R.id.btn_create_room).getVisibility() == android.view.View.VISIBLE);
        click(rooms, R.id.btn_create_room);
        Activity create = follow(next(rooms));
        type(create, R.id.edtTxt_room_name, "Design review");
        type(create, R.id.edtTxt_max_user_count, "8");
        ((android.widget.CheckBox) create.findViewById(R.id.cb_room_password)).setChecked(true);
        type(create, R.id.edtTxt_meeting_password, "2468");
        click(create, R.id.tv_complete);
        Intent info = awaitNext(create);
        assertTrue(startedScreen(info, MeetingInfoActivity.class));
        Activity infoScreen = follow(info);
        until(() -> texts(infoScreen).contains("Design review"));
        Activity edit = editRoom(infoScreen, "Design review");
        type(edit, R.id.edtTxt_room_name, "Design review 2");
        click(edit, R.id.tv_complete);
        until(edit::isFinishing);
        edit = editRoom(infoScreen, "Design review 2");
        assertTrue(((android.widget.CheckBox) edit.findViewById(R.id.cb_room_password)).isChecked());
        click(infoScreen, R.id.btn_delete);
        ((android.app.Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.sure_dialog_ok).performClick();
        until(infoScreen::isFinishing);
        Activity again = signIn("demo", "demo123");
        ListView list = again.findViewById(R.id.lv_room_list);
        until(() -> roomNames(list).contains("Project weekly"));
        assertTrue(!roomNames(list).contains("Design review"));
    }

    /** A mobile number gets a code by SMS and registers a trial account, then signs in with it. */
    @Test
    public void registerTrialAccount() throws Exception {
        Activity login = open(AccountLoginActivity.class, new Intent());
        click(login, R.id.btn_register);
        android.app.Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.btn_register_continue).performClick();
        Activity register = follow(next(login));
        type(register, R.id.edtTxt_phone_number, "13912345678");
        click(register, R.id.btn_get_password);
        String[] code = new String[1];
        until(() -> (code[0] = smsCode("13912345678")) != null);
        type(register, R.id.edtTxt_password, code[0]);
        type(register, R.id.edtTxt_company_name, "Trial Company");
        type(register, R.id.edtTxt_nick_name, "Tester");
        click(register, R.id.btn_register);
        Intent complete = awaitNext(register);
        assertTrue(startedScreen(complete, RegisterCompleteActivity.class));
        Activity done = follow(complete);
        assertTrue(texts(done).contains("Free trial"));
        click(done, R.id.btn_start_tryout);
        Intent loading = next(done);
        assertTrue(startedScreen(awaitNext(follow(loading)), RoomListActivity.class));
    }

    /** The server setting refuses an illegal address and keeps a legal one. */
    @Test
    public void serverSettingChecksAndKeepsTheAddress() {
        Activity settings = open(ServerSettingActivity.class, new Intent());
        android.widget.CheckBox own = settings.findViewById(R.id.server_setting_switch);
        own.setChecked(true);
        type(settings, R.id.server_setting_address, "bad host!");
        type(settings, R.id.server_setting_port, "1089");
        settings.onBackPressed();
        String illegal = settings.getString(R.string.hst_server_setting_illegal);
        until(() -> illegal.equals(toast()));
        assertTrue(!settings.isFinishing());
        type(settings, R.id.server_setting_address, "meeting.example");
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        assertTrue(!ServerManager.getInstance().isCurFMServer());
    }

    /** "Check for update" on the about screen finds the newer version and offers it. */
    @Test
    public void aboutChecksForUpdate() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HstApplication.getInstance().init();
        Thread.setDefaultUncaughtExceptionHandler(testRunner);
        signIn("alice", "alice123");
        Intent about = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AboutActivity.class);
        about.putExtra("isUpdateVisible", true);
        Activity screen = open(AboutActivity.class, about);
        click(screen, R.id.about_check_update);
        until(() -> ShadowDialog.getLatestDialog() instanceof PublicUpdateDialog);
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("4.1.0"));
    }

    /**
     * A colleague's instant-meeting call rings outside a meeting; answering joins the room.
     * Runs on its own (HstApplication hands the activity tracking the call dialog reads, no initSdk).
     */
    @Test
    public void incomingCallIsAnswered() {
        Activity rooms = signIn("alice", "alice123");
        InviteData invite = new InviteData();
        Inviter inviter = new Inviter();
        inviter.setUserId(10001);
        inviter.setUserName("Demo User");
        invite.setInviter(inviter);
        invite.setInviteCode(1001);
        InstantMeetingModel.getInstance().onInviteIncome(10001, 7, invite);
        until(() -> ShadowDialog.getLatestDialog() instanceof CallInDialog && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog ringing = ShadowDialog.getLatestDialog();
        assertTrue(texts(ringing).contains("Demo User"));
        assertTrue(((android.content.ContextWrapper) ringing.getContext()).getBaseContext() == rooms);
        ringing.findViewById(R.id.call_in_answer).performClick();
        idle();
        Intent join = next(rooms);
        assertTrue(startedScreen(join, LoadingActivity.class));
        assertEquals(1001L, join.getLongExtra("roomId", 0));
    }

    /** The info screen's edit button (it drops taps within 1 s of the last, wall-clock): the form, once it shows the name. */
    private static Activity editRoom(Activity infoScreen, String name) throws InterruptedException {
        Thread.sleep(1100);
        click(infoScreen, R.id.btn_edit);
        Intent edit = next(infoScreen);
        assertTrue(startedScreen(edit, com.drabefen.fastmeetingcloud.activity.CreateMeetingActivity.class));
        Activity form = follow(edit);
        until(() -> name.equals(((android.widget.EditText) form.findViewById(R.id.edtTxt_room_name)).getText().toString()));
        return form;
    }

    private static String smsCode(String mobile) {
        try {
            javax.net.ssl.HttpsURLConnection c = (javax.net.ssl.HttpsURLConnection)
                    new java.net.URL("https://meeting.example/test/sms?mobile=" + mobile).openConnection();
            if (c.getResponseCode() != 200) {
                return null;
            }
            String body = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            return com.google.gson.JsonParser.parseString(body).getAsJsonObject().get("code").getAsString();
        } catch (java.io.IOException e) {
            return null;
        }
    }

    private static Activity signIn(String user, String password) {
        Activity progress = follow(loginIntent(user, password));
        Intent rooms = awaitNext(progress);
        assertTrue(startedScreen(rooms, RoomListActivity.class));
        return follow(rooms);
    }

    private static java.util.List<String> roomNames(ListView list) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof MeetingRoomInfo) {
                names.add(((MeetingRoomInfo) item).getRoomName());
            }
        }
        return names;
    }

    private static Intent loginIntent(String user, String password) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LoadingActivity.class);
        intent.setAction("INTENT_ACCOUNT_AND_PASSWORD_LOGING");
        intent.putExtra("INTENT_EXTRA_ACCOUNT_LOGING_USERNAME", user);
        intent.putExtra("INTENT_EXTRA_ACCOUNT_LOGING_PASSWORD", password);
        return intent;
    }
}
