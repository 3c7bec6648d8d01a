package com.drabefen.fastmeetingcloud;

import static com.drabefen.fastmeetingcloud.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.drabefen.fastmeetingcloud.activity.LoadingActivity;
import com.drabefen.fastmeetingcloud.activity.MeetingActivity;
import com.drabefen.fastmeetingcloud.dialog.ApplyMainDialog;
import com.drabefen.fastmeetingcloud.dialog.CallSettingDialog;
import com.drabefen.fastmeetingcloud.dialog.DoubleButtonDialog;
import com.drabefen.fastmeetingcloud.dialog.RollCallDialog;
import com.drabefen.fastmeetingcloud.dialog.SelectChatUserDialog;
import com.drabefen.fastmeetingcloud.fragment.PhoneMeetingFragment;
import com.drabefen.fastmeetingcloud.fragment.WhiteBoardFragment;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.manager.model.UserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubs.server.StandIn;

/**
 * The meeting room. Each test enters room 1001 the way LoadingActivity does (guest join by
 * room number), then runs one in-room job against the meeting core's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HstApplication.class)
public class MeetingRoomJobsTest {
    private Activity room;

    @BeforeClass
    public static void servers() {
        // The servers start once for the class and are shared by every test in it.
        StandIn.start();
    }

    @Before
    public void enterRoom() {
        room = enterRoomAsGuest();
    }

    @After
    public void leave() {
        // The exit test finishes the room itself, so it is finished here only when still open.
        if (!room.isFinishing()) {
            room.finish();
        }
        // Runs the work that finishing posts to the main looper before the next test enters.
        idle();
    }

    /** The member list shows who is in the room. */
    @Test
    public void memberListShowsTheLocalUser() {
        click(room, R.id.meeting_users_textview);
        assertTrue(room.findViewById(R.id.meeting_users_panel).getVisibility() == View.VISIBLE);
        ListView users = room.findViewById(R.id.meeting_users_list);
        until(() -> users.getAdapter().getCount() > 0);
        assertTrue(texts(room).contains("Guest"));
    }

    /** A public chat message is sent and listed; an empty text sends nothing. */
    @Test
    public void chatSendsTypedMessageOnly() {
        click(room, R.id.meeting_chat_textview);
        ListView messages = room.findViewById(R.id.msg_listview);
        // The count is taken before sending, so the check waits for growth and not for a fixed
        // number.
        int before = messages.getAdapter().getCount();
        // Text of spaces only counts as empty, so the send button stays disabled.
        type(room, R.id.msg_edittext, "   ");
        assertFalse(room.findViewById(R.id.send_msg_imagebutton).isEnabled());
        type(room, R.id.msg_edittext, "hello everyone");
        click(room, R.id.send_msg_imagebutton);
        until(() -> messages.getAdapter().getCount() > before);
        assertTrue(texts(room).contains("hello everyone"));
    }

    /** "@" picks the member a private message goes to; the message goes out without the "@name". */
    @Test
    public void privateMessageLeavesTheMentionOut() {
        // as the meeting core reports a member entering
        UserModel.getInstance().onUserEnter(member(10003, "Hu Min"));
        click(room, R.id.meeting_chat_textview);
        type(room, R.id.msg_edittext, "@");
        assertTrue(ShadowDialog.getLatestDialog() instanceof SelectChatUserDialog);
        ListView members = ShadowDialog.getLatestDialog().findViewById(R.id.select_chat_user_list);
        // The pick list holds only Hu Min, so the local user Guest is left out of it.
        assertTrue(members.getAdapter().getCount() == 1
                && "Hu Min".equals(((com.drabefen.manager.model.BaseUser) members.getAdapter().getItem(0)).getNickName()));
        members.performItemClick(null, 0, 0);
        android.widget.EditText input = room.findViewById(R.id.msg_edittext);
        input.append(" slides please");
        click(room, R.id.send_msg_imagebutton);
        // The input is cleared, and the sent line is the appended text alone: "@Hu Min" is gone
        // but the space typed after it stays.
        assertTrue(input.getText().length() == 0 && texts(room).contains("\n slides please\n"));
        // UserModel is a singleton that outlives the test, so the member is removed again.
        UserModel.getInstance().onUserLeave(10003);
    }

    /** The emoji panel opens again at the height it first had. */
    @Test
    public void emojiPanelKeepsItsHeight() {
        click(room, R.id.meeting_chat_textview);
        View panel = room.findViewById(R.id.emoji_layout);
        click(room, R.id.chat_emoji_switcher);
        // The height is read after the first open; the next two clicks close the panel and open it
        // again.
        int first = panel.getLayoutParams().height;
        click(room, R.id.chat_emoji_switcher);
        click(room, R.id.chat_emoji_switcher);
        assertEquals(first, panel.getLayoutParams().height);
    }

    /** A roll call started in the room is answered from its dialog. */
    @Test
    public void rollCallIsAnswered() {
        UserModel.getInstance().onStartQuickRollCall(10002, "Alice", 30);
        until(() -> ShadowDialog.getLatestDialog() instanceof RollCallDialog && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog rollCall = ShadowDialog.getLatestDialog();
        rollCall.findViewById(R.id.roll_call_button).performClick();
        // Answering closes the roll call dialog.
        assertFalse(rollCall.isShowing());
    }

    /** "More" opens the phone meeting; sharing and inviting by quick call need the chair, a guest is refused. */
    @Test
    public void morePanelOpensPhoneMeetingAndRefusesQuickCallToGuest() {
        click(room, R.id.meeting_more_textview);
        // A guest has no share entry in the More panel.
        assertTrue(room.findViewById(R.id.layout_share).getVisibility() == View.GONE);
        click(room, R.id.layout_quick_call);
        android.app.Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused instanceof DoubleButtonDialog && refused.isShowing());
        refused.dismiss();
        click(room, R.id.layout_phone_meeting);
        until(() -> ((MeetingActivity) room).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof PhoneMeetingFragment && f.isVisible()));
    }

    /** Sharing (whiteboard, documents, screen) needs the main speaker; a guest is offered to apply. */
    @Test
    public void shareNeedsTheMainSpeaker() {
        click(room, R.id.meeting_share_textview);
        android.app.Dialog apply = ShadowDialog.getLatestDialog();
        assertTrue(apply instanceof ApplyMainDialog && apply.isShowing());
        assertFalse(((MeetingActivity) room).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof WhiteBoardFragment && f.isVisible()));
    }

    /** When the meeting core reports a guest's main-speaker role as none, the guest is not told they hold it. */
    @Test
    public void noMainSpeakerRoleIsNotToldAsHeld() {
        // Role 0 is reported here; the other tests report 2 to make a user main speaker.
        UserModel.getInstance().onUserDataState(UserModel.getInstance().getLocalUser().getUserID(), (byte) 0);
        idle();
        // A missing toast also passes, since equals on null is false.
        assertFalse(room.getString(R.string.hst_haveMainSpeakerRight).equals(toast()));
    }

    /** More → settings → call setting: the panel closes from its back button, and its slide ends. */
    @Test
    public void callSettingPanelCloses() {
        click(room, R.id.meeting_more_textview);
        click(room, R.id.layout_setting);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_my_call).performClick();
        android.app.Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel instanceof CallSettingDialog && panel.isShowing());
        View slide = panel.findViewById(R.id.ll_call_setting);
        // frames run only as the clock moves, so a slide started again cannot keep the looper busy
        ShadowChoreographer.setPaused(true);
        panel.findViewById(R.id.back_imageview).performClick();
        // Advances the clock one second so the paused frames run and the slide reaches its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(panel.isShowing());
        // the slide ends out of sight, 80% of the screen's width to the right
        float out = (int) (room.getResources().getDisplayMetrics().widthPixels * 0.8);
        assertEquals(out, slide.getTranslationX(), 0f);
    }

    /** Leaving the room from the exit button closes the meeting screen. */
    @Test
    public void exitButtonLeavesTheRoom() {
        click(room, R.id.meeting_exit_textview);
        // The exit button only asks for confirmation; the room does not finish yet.
        assertFalse(room.isFinishing());
        // The confirmation is a PopupWindow, which ShadowDialog does not record.
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.right_button).performClick();
        until(room::isFinishing);
    }
}
