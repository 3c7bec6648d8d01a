/*
 * Drives the meeting screen of room 1001 under Robolectric: each test enters through
 * LoadingActivity with an intent built here, waits for the meeting screen it starts, builds that
 * screen with an ActivityController and then pushes room events straight into the UserModel and
 * AudioModel singletons, checking the dialogs and views that result. The controller is kept in the
 * room field so that leave() can tear down whatever screen a test left open. Before each test two
 * cameras are added and the default server is chosen again; the servers are started once for the
 * class. Results are polled with until() and idle() rather than read at once.
 */
package com.drabefen.fastmeetingcloud;

import static com.drabefen.fastmeetingcloud.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.drabefen.fastmeetingcloud.activity.LoadingActivity;
import com.drabefen.fastmeetingcloud.activity.MeetingActivity;
import com.drabefen.fastmeetingcloud.dialog.ApplyMainDialog;
import com.drabefen.fastmeetingcloud.dialog.AudioMenuDialog;
import com.drabefen.fastmeetingcloud.dialog.CamerasMenuDialog;
import com.drabefen.fastmeetingcloud.dialog.DoubleButtonDialog;
import com.drabefen.fastmeetingcloud.dialog.NetworkDisableDialog;
import com.drabefen.fastmeetingcloud.dialog.VideoChannelListDialog;
import com.drabefen.fastmeetingcloud.dialog.VideoMenuDialog;
import com.drabefen.fastmeetingcloud.fragment.MediaShareFragment;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.view.VideoScreenView;
import com.drabefen.manager.model.AudioModel;
import com.drabefen.manager.model.BaseUser;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.share.MediaShareView;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.adaptor.VideoChannel;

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
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSurfaceView;

import stubs.server.StandIn;

/**
 * In the meeting room (room 1001) on a device with a front and a back camera: mic and
 * camera from the bottom toolbar, the main speaker role, a remote user's video and its channel list,
 * and the connection and network warnings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HstApplication.class)
public class RoomVideoTest {
    /**
     * User id of the remote member; the same value feeds onUserEnter, onUserVideoState and the
     * lookups in the checks, so all of them must match.
     */
    private static final long ALICE = 10002;
    /**
     * Controller of the meeting screen currently open, set by enter(); null until a test enters a
     * room.
     */
    private ActivityController<MeetingActivity> room;
    /**
     * Default uncaught-exception handler seen before each test, captured in device() and put back
     * in leave() so a handler set while the app runs does not outlive the test.
     */
    private Thread.UncaughtExceptionHandler testRunner;

    @BeforeClass
    public static void servers() {
        // Runs once, before any test of the class, so all tests share the same running servers.
        StandIn.start();
    }

    @Before
    public void device() {
        // Captured before any app code runs in the test, so the handler restored afterwards is the
        // test runner's own.
        testRunner = Thread.getDefaultUncaughtExceptionHandler();
        // Registers cameras 0 and 1; facing = id makes 0 CAMERA_FACING_BACK and 1
        // CAMERA_FACING_FRONT, one camera of each kind. Robolectric resets ShadowCamera between
        // tests, so this runs before every test.
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo camera = new Camera.CameraInfo();
            camera.facing = id;
            ShadowCamera.addCameraInfo(id, camera);
        }
        // Points the client at the default server, so no server choice left in the singleton by
        // earlier code carries over.
        ServerManager.getInstance().setCurDefaultFmServer();
    }

    @After
    public void leave() {
        // room is null when a test stopped before enter() built the screen, and already destroyed
        // when the test closed it itself; the isDestroyed check avoids destroying twice.
        if (room != null && !room.get().isDestroyed()) {
            room.pause().stop().destroy();
        }
        // Drains work queued by the teardown before the handler is restored.
        idle();
        Thread.setDefaultUncaughtExceptionHandler(testRunner);
    }

    /** A guest's mic request is queued and can be withdrawn; the mic can be disabled; the speaker muted. */
    @Test
    public void micIsRequestedWithdrawnDisabledAndMuted() {
        MeetingActivity r = enter(guestJoin());
        BaseUser me = UserModel.getInstance().getLocalUser();
        // Each audioMenu(r) call taps the toolbar again and takes the newest dialog, so the menu
        // is reopened for every step.
        audioMenu(r).findViewById(R.id.speaker_audio_textview).performClick();
        until(me::isSpeechWait);
        Dialog menu = audioMenu(r);
        assertTrue(texts(menu).contains(r.getString(R.string.hst_abandon_speaker)));
        menu.findViewById(R.id.speaker_audio_textview).performClick();
        until(me::isSpeechNone);
        audioMenu(r).findViewById(R.id.disable_audio_textview).performClick();
        assertTrue(AudioModel.getInstance().isDisableAudio());
        click(r, R.id.volume_image_button);
        // The volume button toggles: the first tap sets playVolume to 0, the second brings it back
        // to 50.
        assertEquals(0, AudioModel.getInstance().getCurAudioParam().playVolume);
        click(r, R.id.volume_image_button);
        assertEquals(50, AudioModel.getInstance().getCurAudioParam().playVolume);
    }

    /**
     * A guest's camera needs the main speaker role: the application waits for the chair; once
     * granted the camera is broadcast and shown on the big video, and closed from the camera menu.
     */
    @Test
    public void guestBroadcastsCameraOnceMainSpeaker() {
        MeetingActivity r = enter(guestJoin());
        BaseUser me = UserModel.getInstance().getLocalUser();
        videoMenu(r).findViewById(R.id.main_speaker_textview).performClick();
        Dialog apply = ShadowDialog.getLatestDialog();
        assertTrue(apply instanceof ApplyMainDialog && apply.isShowing());
        // Confirms the application; the local user then waits for the chair's answer
        // (isMainSpeakerWait).
        apply.findViewById(R.id.standard_dialog_right).performClick();
        until(me::isMainSpeakerWait);
        // Delivers a user-data state callback for the local user as the core would; only after it
        // does isMainSpeakerDone hold.
        UserModel.getInstance().onUserDataState(me.getUserID(), (byte) 2);
        until(me::isMainSpeakerDone);
        // With the role held, the same menu item now starts the camera instead of applying again.
        videoMenu(r).findViewById(R.id.main_speaker_textview).performClick();
        until(() -> me.isVideoDone() && bigVideoOf(r) == me.getUserID());
        click(r, R.id.meeting_video_textview);
        Dialog cameras = ShadowDialog.getLatestDialog();
        assertTrue(cameras instanceof CamerasMenuDialog && cameras.isShowing());
        cameras.findViewById(R.id.close_camera_textview).performClick();
        // bigVideoOf gives 0 once the big video window shows no user's video, so this also waits
        // for the camera to leave the screen.
        until(() -> !me.isVideoDone() && bigVideoOf(r) == 0);
    }

    /**
     * The chair's application for main speaker is granted at once. Another user joins with two
     * cameras and broadcasts one: it shows on the big video; the chair picks the other camera from
     * the user's video channel list and it is broadcast too.
     */
    @Test
    public void remoteVideoShowsAndChairSwitchesItsChannel() {
        MeetingActivity r = enter(chairFromRoomList());
        // As chair, the main speaker application made from the share button is granted without any
        // callback from the test.
        click(r, R.id.meeting_share_textview);
        ShadowDialog.getLatestDialog().findViewById(R.id.standard_dialog_right).performClick();
        until(UserModel.getInstance().getLocalUser()::isMainSpeakerDone);
        RoomUserInfo alice = member(ALICE, "Alice");
        // Gives the member two channels, id 0 named Front and id 1 named Back, before onUserEnter
        // so the user arrives with both.
        for (byte id = 0; id < 2; id++) {
            VideoChannel camera = new VideoChannel();
            camera.id = id;
            camera.hasVideo = 1;
            camera.name = id == 0 ? "Front" : "Back";
            alice.vclmgr.addChannel(camera);
        }
        UserModel.getInstance().onUserEnter(alice);
        // Reports a video state for channel 0 of the member, which moves that user onto the big
        // video.
        UserModel.getInstance().onUserVideoState(ALICE, (byte) 0, (byte) 2);
        until(() -> bigVideoOf(r) == ALICE);
        click(r, R.id.meeting_users_textview);
        ListView users = r.findViewById(R.id.meeting_users_list);
        // Two rows: the chair and the member who just entered.
        until(() -> users.getChildCount() == 2);
        View aliceVideo = null;
        // Picks the member's row by its text; rowText lists the row's texts depth first, so the
        // name must be the first TextView.
        for (int i = 0; i < users.getChildCount(); i++) {
            if (rowText(users.getChildAt(i)).startsWith("Alice")) {
                aliceVideo = users.getChildAt(i).findViewById(R.id.iv_video);
            }
        }
        assertTrue(aliceVideo.isEnabled());
        aliceVideo.performClick();
        Dialog channels = ShadowDialog.getLatestDialog();
        assertTrue(channels instanceof VideoChannelListDialog && channels.isShowing());
        ListView list = channels.findViewById(R.id.listview_videoChannle);
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 is the second channel, id 1 (Back), which is not yet broadcast, so the check
        // waits on channel 1.
        list.performItemClick(null, 1, 1);
        until(() -> UserModel.getInstance().getUserById(ALICE).isVideoChannelDone((byte) 1));
        assertFalse(channels.isShowing());
    }

    /**
     * On mobile data the room warns at once and Wifi takes the warning away; the core's
     * reconnecting and reconnected are shown, a lost session offers to leave, which closes the room.
     */
    @Test
    public void networkAndConnectionStateAreShown() {
        MeetingActivity r = enter(guestJoin());
        Dialog mobile = ShadowDialog.getLatestDialog();
        assertTrue(mobile instanceof DoubleButtonDialog && mobile.isShowing());
        assertTrue(texts(mobile).contains(r.getString(R.string.hst_non_wifi_tip)));
        // Robolectric's default active network is mobile, which is why the non-Wifi warning is up
        // right after entering. Setting a Wifi network only changes what the ConnectivityManager
        // reports; the CONNECTIVITY_ACTION broadcast is what lets the room notice it.
        ConnectivityManager net = r.getSystemService(ConnectivityManager.class);
        shadowOf(net).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        r.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        until(() -> !mobile.isShowing());
        // The same session id 1 is passed to the reconnecting, reconnected and closed callbacks.
        UserModel.getInstance().onSessionReconnecting(1);
        until(() -> ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog()).contains(r.getString(R.string.hst_sessionReconnecting)));
        // Kept before the reconnected event so its closing can be checked afterwards.
        Dialog reconnecting = ShadowDialog.getLatestDialog();
        UserModel.getInstance().onSessionReconnected(1);
        until(() -> r.getString(R.string.hst_sessionReconnected).equals(toast()));
        assertFalse(reconnecting.isShowing());
        UserModel.getInstance().onSessionClosed(1);
        until(() -> ShadowDialog.getLatestDialog() instanceof NetworkDisableDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.standard_dialog_right).performClick();
        until(r::isFinishing);
    }

    /** The meeting screen closes; the media share's surface then goes away with it. */
    @Test
    public void mediaShareSurfaceGoesAwayWithTheClosedScreen() {
        MeetingActivity r = enter(guestJoin());
        // Finds the surface of the MediaShareFragment; get() throws, failing the test, when no
        // such fragment is attached.
        MediaShareView surface = r.getSupportFragmentManager().getFragments().stream()
                .filter(MediaShareFragment.class::isInstance).map(f -> ((MediaShareFragment) f).getSurfaceView())
                .findFirst().get();
        // The screen is destroyed first and surfaceDestroyed is then fired by hand, since
        // Robolectric's fake surface holder does not call its callbacks itself; the test passes
        // when no callback throws on the closed screen.
        room.pause().stop().destroy();
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceDestroyed(holder);
        }
    }

    /** The user's watermark is on every meeting screen entered, not only the first one. */
    @Test
    public void watermarkShowsOnEachMeetingScreen() {
        enter(chairFromRoomList());
        // Destroying the first screen before entering again leaves one live meeting screen, and
        // the room field then holds the second controller for leave().
        room.pause().stop().destroy();
        ViewGroup content = enter(chairFromRoomList()).findViewById(android.R.id.content);
        // The watermark view is expected as the last child added to the content frame; its
        // background is checked by class simple name.
        View last = content.getChildAt(content.getChildCount() - 1);
        assertEquals("WatermarkDrawable", last.getBackground().getClass().getSimpleName());
        assertTrue(last.isShown());
    }

    private static Intent guestJoin() {
        // 1001L makes roomId a long extra; a guest entry needs no sign-in, only the room and a
        // nickname.
        Intent join = new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class);
        join.setAction("INTENT_ACTION_JOIN_MEETING");
        join.putExtra("roomId", 1001L);
        join.putExtra("nickname", "Guest");
        return join;
    }

    /** The chair (demo) signs in, then enters room 1001 the way the room list does. */
    private static Intent chairFromRoomList() {
        Intent login = new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class);
        login.setAction("INTENT_ACCOUNT_AND_PASSWORD_LOGING");
        login.putExtra("INTENT_EXTRA_ACCOUNT_LOGING_USERNAME", "demo");
        login.putExtra("INTENT_EXTRA_ACCOUNT_LOGING_PASSWORD", "demo123");
        // Waits until the login screen starts its next screen and drops that intent; the room
        // entry is built only after the sign-in has gone through.
        awaitNext(follow(login));
        Intent enter = new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class);
        enter.setAction("INTENT_ACTION_ROOM_LIST");
        enter.putExtra("roomId", 1001L);
        return enter;
    }

    /**
     * Follows the loading screen to the meeting intent, builds MeetingActivity from it through
     * create, start and resume, and keeps the controller in room. It returns only once the
     * UserModel has a local user, which every caller reads right after.
     */
    private MeetingActivity enter(Intent loading) {
        Intent meeting = awaitNext(follow(loading));
        assertTrue(startedScreen(meeting, MeetingActivity.class));
        room = Robolectric.buildActivity(MeetingActivity.class, meeting).setup();
        idle();
        until(() -> UserModel.getInstance().getLocalUser() != null);
        return room.get();
    }

    private static Dialog audioMenu(MeetingActivity r) {
        click(r, R.id.meeting_speech_textview);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof AudioMenuDialog && menu.isShowing());
        return menu;
    }

    private static Dialog videoMenu(MeetingActivity r) {
        click(r, R.id.meeting_video_textview);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof VideoMenuDialog && menu.isShowing());
        return menu;
    }

    /** The user whose video the big video window shows (0 for none). */
    private static long bigVideoOf(MeetingActivity r) {
        ViewGroup big = r.findViewById(R.id.big_video_layout);
        // Only the first child counts; no child, a view of another type or one with no video info
        // all give 0.
        View shown = big.getChildCount() > 0 ? big.getChildAt(0) : null;
        return shown instanceof VideoScreenView && ((VideoScreenView) shown).getVideoInfo() != null
                ? ((VideoScreenView) shown).getVideoInfo().getUserId() : 0;
    }

    /**
     * Collects the text of every TextView under v depth first, each followed by a newline; a
     * TextView is not a ViewGroup, so the loop only descends into containers.
     */
    private static String rowText(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof android.widget.TextView) {
            out.append(((android.widget.TextView) v).getText()).append('\n');
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.append(rowText(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }
}
