package com.drabefen.fastmeetingcloud;

import static com.drabefen.fastmeetingcloud.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.activity.LoadingActivity;
import com.drabefen.fastmeetingcloud.activity.MeetingActivity;
import com.drabefen.fastmeetingcloud.activity.RoomListActivity;
import com.drabefen.fastmeetingcloud.db.ContactsDao;
import com.drabefen.fastmeetingcloud.dialog.AddContactsDialog;
import com.drabefen.fastmeetingcloud.dialog.ContactDialog;
import com.drabefen.fastmeetingcloud.dialog.ContactViewDialog;
import com.drabefen.fastmeetingcloud.dialog.MeetingInfoDialog;
import com.drabefen.fastmeetingcloud.dialog.PhoneCallDialog;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.sdk.HstLoginManager;
import com.drabefen.manager.model.Instantmeeting.InstantMeetingModel;
import com.drabefen.manager.model.PhoneModel;
import com.drabefen.nativeapi.adaptor.CallUserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StandIn;

/**
 * In the meeting room: carol (company 2, whose contacts are on) signs in and
 * enters room 1001 from the room list, where the meeting core's stand-in makes her the chair.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HstApplication.class)
public class InvitePhoneMeetingTest {
    /**
     * The default handler before each test; restored in leave().
     */
    private Thread.UncaughtExceptionHandler testRunner;
    private Activity room;

    @BeforeClass
    public static void servers() {
        StandIn.start();
    }

    @Before
    public void enterRoomAsCarol() throws Exception {
        testRunner = Thread.getDefaultUncaughtExceptionHandler();
        // Puts the client back on the default server before signing in.
        ServerManager.getInstance().setCurDefaultFmServer();
        // the SDK singleton keeps the mode of the last hand-off for the rest of the process
        java.lang.reflect.Field mode = HstLoginManager.class.getDeclaredField("loginMode");
        mode.setAccessible(true);
        // Forced back before each test so a mode left by an earlier test does not steer this
        // login.
        mode.setInt(HstLoginManager.getInstance(), HstLoginManager.MODE_LOGIN);
        Intent login = new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class);
        // The action and extra keys must match LoadingActivity's strings exactly, spelling
        // included.
        login.setAction("INTENT_ACCOUNT_AND_PASSWORD_LOGING");
        login.putExtra("INTENT_EXTRA_ACCOUNT_LOGING_USERNAME", "carol");
        login.putExtra("INTENT_EXTRA_ACCOUNT_LOGING_PASSWORD", "carol123");
        // Sign-in must reach the room list before the room can be entered from it.
        assertTrue(startedScreen(awaitNext(follow(login)), RoomListActivity.class));
        Intent enter = new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class);
        enter.setAction("INTENT_ACTION_ROOM_LIST");
        // Sent as a long extra; the room is looked up with getLongExtra.
        enter.putExtra("roomId", 1001L);
        Intent meeting = awaitNext(follow(enter));
        assertTrue(startedScreen(meeting, MeetingActivity.class));
        // The meeting activity itself is started here and kept for the tests.
        room = follow(meeting);
    }

    @After
    public void leave() {
        // A test may already have finished the room; finishing again is skipped.
        if (!room.isFinishing()) {
            room.finish();
        }
        // The looper is drained so teardown callbacks run before the handler is restored.
        idle();
        Thread.setDefaultUncaughtExceptionHandler(testRunner);
    }

    /**
     * The chair sees the meeting's info, shares its attend link and invites a picked colleague;
     * while the online service is down the invitation fails.
     */
    @Test
    public void chairSharesMeetingAndInvitesColleague() {
        // The info dialog and share text read the room info, which arrives asynchronously.
        until(() -> GlobalData.getRoomInfo() != null);
        click(room, R.id.meeting_more_textview);
        // Share and quick call are shown to the chair.
        assertEquals(View.VISIBLE, room.findViewById(R.id.layout_share).getVisibility());
        assertEquals(View.VISIBLE, room.findViewById(R.id.layout_quick_call).getVisibility());
        click(room, R.id.layout_info);
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info instanceof MeetingInfoDialog);
        assertTrue(texts(info).contains("会议名称：\nProject weekly\n会议号：\n1001\n"));
        info.dismiss();

        click(room, R.id.layout_share);
        // Share starts a chooser; the ACTION_SEND intent rides inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(room).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text is the invite message followed directly by the attend link carrying rid=1001.
        assertEquals(room.getString(R.string.hst_invite_msg) + "https://meeting.example/join?rid=1001",
                send.getStringExtra(Intent.EXTRA_TEXT));

        inviteFromSales("Dave");
        String invited = room.getString(R.string.hst_meeting_quick_call);
        // The confirmation comes as a toast after the invitation completes, so it is polled.
        until(() -> invited.equals(toast()));

        // without the online service the invitation is not sent
        InstantMeetingModel.getInstance().logoutPaas();
        inviteFromSales("Erin");
        String failed = room.getString(R.string.hst_connect_server_fail);
        until(() -> failed.equals(toast()));
    }

    /** Picks the colleague in the Sales department of the quick-call contact picker and confirms. */
    private void inviteFromSales(String colleague) {
        // The quick-call picker loads its departments asynchronously before Sales can be tapped.
        click(room, R.id.layout_quick_call);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ContactViewDialog);
        until(() -> find(decor(), "Sales") != null);
        clickText(decor(), "Sales");
        // Tapping a department opens a ContactDialog, whose colleagues also load asynchronously.
        until(() -> ShadowDialog.getLatestDialog() instanceof ContactDialog && find(decor(), colleague) != null);
        clickText(decor(), colleague);
        // The id is spelled tv_confim in the layout.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confim).performClick();
        idle();
    }

    /**
     * The stand-in's account bought no phone servers, so the gate opens the phone meeting with
     * its purchase strip; a contact added there is stored by phone (a second one with that phone is
     * refused), listed again from the store when the page reopens, and dialled out to until hung up.
     */
    @Test
    public void phoneMeetingStoresContactsAndDialsOut() {
        click(room, R.id.meeting_more_textview);
        click(room, R.id.layout_phone_meeting);
        // ll_ad is the purchase strip shown when no phone servers were bought.
        assertEquals(View.VISIBLE, room.findViewById(R.id.ll_ad).getVisibility());

        addContact("Frank", "13900001111");
        // The contact is stored, found by its phone number.
        assertNotNull(new ContactsDao().queryContactByPhone("13900001111"));
        addContact("Frankie", "13900001111");
        // The refusal is shown at once, so no wait is needed.
        assertEquals(room.getString(R.string.hst_user_only_save), toast());
        // The add dialog stays open after the refusal and must be closed by hand.
        ShadowDialog.getLatestDialog().dismiss();

        // Closing and reopening the page makes it list the contacts again from the store.
        click(room, R.id.btn_back);
        click(room, R.id.meeting_more_textview);
        click(room, R.id.layout_phone_meeting);
        until(() -> find(room.getWindow().getDecorView(), "Frank") != null);
        clickText(room.getWindow().getDecorView(), "Frank");
        // Opens the phone meeting for the picked contact, which shows the ringing dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_open_phone_meeting).performClick();
        idle();
        Dialog ringing = ShadowDialog.getLatestDialog();
        assertTrue(ringing instanceof PhoneCallDialog && texts(ringing).contains("Frank"));
        // Hanging up closes the ringing dialog at once.
        ringing.findViewById(R.id.ib_call_audio_close).performClick();
        assertFalse(ringing.isShowing());
    }

    /** A hang-up the phone service reports after the phone meeting page was closed leaves the room open. */
    @Test
    public void hangUpAfterThePhonePageClosedKeepsTheRoom() {
        click(room, R.id.meeting_more_textview);
        click(room, R.id.layout_phone_meeting);
        click(room, R.id.btn_back);
        CallUserInfo frank = new CallUserInfo();
        frank.userNickname = "Frank";
        frank.userPhoneNumber = "13900001111";
        // The phone service's hang-up callback is called directly, with the page already closed.
        PhoneModel.getInstance().onHangUpCallBack(frank);
        idle();
        assertFalse(room.isFinishing());
    }

    private void addContact(String name, String phone) {
        // The add button opens a popup window; its "add contacts" entry opens AddContactsDialog.
        click(room, R.id.btn_add);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_add_contacts).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        assertTrue(add instanceof AddContactsDialog);
        ((TextView) add.findViewById(R.id.et_name)).setText(name);
        ((TextView) add.findViewById(R.id.et_phone)).setText(phone);
        add.findViewById(R.id.tv_complete).performClick();
        idle();
    }



}
