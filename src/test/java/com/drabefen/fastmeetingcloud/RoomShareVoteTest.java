/*
 * Drives a meeting room, entered as a guest before each test and finished after it, by calling
 * UserModel's meeting-core callbacks directly and then watching the screen. The vote tests start
 * votes through startVote, answer them with the room's buttons and confirm each submission by the
 * "UserModel" log line that submitted looks for. The screen tests go through askToShareScreen,
 * which intercepts the capture-permission request, and then feed back a granted or refused result.
 * The field me holds the local user's id and is read in setup; startVote, submitted and the
 * vote-closing calls all depend on it.
 */
package com.drabefen.fastmeetingcloud;

import static com.drabefen.fastmeetingcloud.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.activity.LoadingActivity;
import com.drabefen.fastmeetingcloud.activity.MeetingActivity;
import com.drabefen.fastmeetingcloud.dialog.DoubleButtonDialog;
import com.drabefen.fastmeetingcloud.dialog.ShareMenuDialog;
import com.drabefen.fastmeetingcloud.fragment.VoteFragment;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.share.VncSendModel;
import com.drabefen.manager.share.VncSendService;
import com.drabefen.nativeapi.adaptor.VoteInfo;
import com.drabefen.nativeapi.adaptor.VoteItem;
import com.drabefen.nativeapi.adaptor.VoteOption;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import stubs.server.StandIn;

/**
 * In the meeting room (room 1001, entered as a guest the way LoadingActivity does): a vote
 * the meeting core starts and sending one's own screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HstApplication.class)
public class RoomShareVoteTest {
    private Activity room;
    private long me;

    @BeforeClass
    public static void servers() {
        StandIn.start();
    }

    @Before
    public void enterRoom() {
        room = enterRoomAsGuest();
        // The local user may appear only after the room opens; reading its id before then would
        // throw on null.
        until(() -> UserModel.getInstance().getLocalUser() != null);
        me = UserModel.getInstance().getLocalUser().getUserID();
    }

    @After
    public void leave() {
        // A test such as the exit path may already have finished the room, so it is finished only
        // when it is not already finishing.
        if (!room.isFinishing()) {
            room.finish();
        }
        // Runs what finishing queued, so the room is torn down before the next test enters again.
        idle();
    }

    /** The vote the room starts shows its options and countdown; the chosen option is submitted. */
    @Test
    public void startedVoteIsAnsweredAndSubmitted() {
        startVote(7001);
        Button send = room.findViewById(R.id.btn_sent_result);
        // The vote lasts 5 minutes, so a countdown such as "04:59" matches while "05:00" does not;
        // this waits until the timer has ticked at least once.
        until(() -> send.getText().toString().matches(".*0[0-4]:\\d\\d.*"));
        assertTrue(texts(room).contains("Favourite colour"));
        option("Red").performClick();
        click(room, R.id.btn_sent_result);
        until(() -> submitted(7001));
        until(() -> room.findViewById(R.id.btn_over).getVisibility() == View.VISIBLE);
        // After submitting, the options of the answered vote no longer take a choice.
        assertFalse(option("Red").isEnabled());
    }

    /** A ballot without a choice is not sent; giving up sends the give-up answer. */
    @Test
    public void emptyBallotIsRefusedAndGivingUpIsSent() {
        startVote(7002);
        click(room, R.id.btn_sent_result);
        until(() -> ShadowDialog.getLatestDialog() instanceof DoubleButtonDialog && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog()).contains(room.getString(R.string.hst_vote_no_select)));
        ShadowDialog.getLatestDialog().dismiss();
        // Dismissing the warning must not count as a ballot; only the give-up below produces the
        // log line.
        assertFalse(submitted(7002));
        click(room, R.id.btn_give_up);
        until(() -> submitted(7002));
        assertEquals(View.VISIBLE, room.findViewById(R.id.btn_over).getVisibility());
    }

    /** Back on an answered vote after another vote closes, its options stay disabled. */
    @Test
    public void answeredVoteStaysClosedAfterAnotherVoteCloses() {
        startVote(7003);
        option("Red").performClick();
        click(room, R.id.btn_sent_result);
        until(() -> submitted(7003));
        startVote(7004);
        TextView other = option("Red");
        // Closing vote 7004 makes the room show the answered vote 7003 again, built as new views.
        UserModel.getInstance().onCloseVote(7004, me);
        // The new "Red" view must differ from 7004's view, or the check would still be reading the
        // closed vote.
        until(() -> option("Red") != null && option("Red") != other
                && room.findViewById(R.id.btn_over).getVisibility() == View.VISIBLE);
        // This is read before 7003 is closed as cleanup, so that closing cannot change the value
        // being asserted.
        boolean enabled = option("Red").isEnabled();
        UserModel.getInstance().onCloseVote(7003, me);
        idle();
        assertFalse(enabled);
    }

    /**
     * With the capture permission given, the own screen is announced to the room and the app goes
     * home; the share button stops it.
     */
    @Test
    public void ownScreenIsSentOnceCaptureIsAllowed() {
        ShadowActivity.IntentForResult ask = askToShareScreen();
        shadowOf(room).receiveResult(ask.intent, Activity.RESULT_OK, new Intent());
        // Sending has started only once both the sender model and the local user report it.
        until(() -> VncSendModel.getInstance().isVnc() && UserModel.getInstance().getLocalUser().isVncDone());
        until(() -> {
            // Each call removes one started intent, so intents that are not the home one are
            // skipped until home appears.
            Intent next = shadowOf(room).getNextStartedActivity();
            return next != null && next.hasCategory(Intent.CATEGORY_HOME);
        });
        // While the screen is being sent, the share button stops the sending instead of opening
        // the menu.
        click(room, R.id.meeting_share_textview);
        until(() -> !VncSendModel.getInstance().isVnc() && !UserModel.getInstance().getLocalUser().isVncDone());
    }

    /** A refused capture permission sends nothing and says so. */
    @Test
    public void refusedCapturePermissionSendsNothing() {
        ShadowActivity.IntentForResult ask = askToShareScreen();
        // A refusal brings no data, so null is passed as the result intent.
        shadowOf(room).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        until(() -> toast() != null && toast().contains(room.getString(R.string.hst_has_no_share_permission)));
        assertFalse(VncSendModel.getInstance().isVnc());
    }

    /** The meeting core starts a vote created by the local user: one single-choice question. */
    private void startVote(long id) {
        VoteOption red = new VoteOption();
        red.setStrText("Red");
        VoteOption blue = new VoteOption();
        blue.setStrText("Blue");
        VoteItem question = new VoteItem();
        question.type = 1;
        question.content = "Favourite colour";
        question.options = new VoteOption[]{red, blue};
        VoteInfo vote = new VoteInfo();
        vote.setVoteId(id);
        vote.setVoteName("Colours");
        vote.setCreateUserId(me);
        vote.setDurationMinute(5);
        vote.setVoteItems(new VoteItem[]{question});
        UserModel.getInstance().onStartVote(me, vote);
        // Waiting for "Blue" as well ensures both options are drawn before option looks them up.
        until(() -> ((MeetingActivity) room).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof VoteFragment && f.isVisible()) && texts(room).contains("Blue"));
    }

    private boolean submitted(long vote) {
        // Matches the exact message, e.g. "onVoteResult vote 7001 from " followed by the local id;
        // a vote of another user or id does not count.
        return ShadowLog.getLogsForTag("UserModel").stream()
                .anyMatch(l -> l.msg.equals("onVoteResult vote " + vote + " from " + me));
    }

    private TextView option(String text) {
        return find(room.findViewById(R.id.ll_vote_info), text);
    }

    /**
     * Depth-first search that returns the first TextView whose trimmed text equals the given text;
     * a null or empty tree gives null.
     */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text)) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The chair makes the guest main speaker; the guest picks "screen" from the share menu, and the
     * system binds the declared VncSendService, which asks for screen capture.
     */
    private ShadowActivity.IntentForResult askToShareScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric gives no service for a bindService call unless one is registered, so the
        // service is created here and its binder is bound to its component name.
        VncSendService service = Robolectric.setupService(VncSendService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, VncSendService.class), service.onBind(null));
        // Without this role change the share button would not open ShareMenuDialog, and the menu
        // assertion below would fail.
        UserModel.getInstance().onUserDataState(me, (byte) 2);
        click(room, R.id.meeting_share_textview);
        android.app.Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof ShareMenuDialog && menu.isShowing());
        menu.findViewById(R.id.share_menu_screen).performClick();
        // A one-element array lets the lambda keep the intent that it took from the queue.
        ShadowActivity.IntentForResult[] ask = new ShadowActivity.IntentForResult[1];
        until(() -> (ask[0] = shadowOf(room).getNextStartedActivityForResult()) != null);
        // The permission result is routed by this request code, so receiveResult reaches the share
        // code only if the codes match.
        assertEquals(VncSendModel.PERMISSION_CODE, ask[0].requestCode);
        return ask[0];
    }
}
