/*
 * Test helpers that drive the client's activities on Robolectric's paused main looper, so nothing
 * posted to it runs until a helper lets the looper run. `open` builds an activity, runs it through
 * setup and drains the looper. `click` first advances the looper clock so a click is not dropped.
 * `next` and `awaitNext` take explicit intents from an activity's started-activity queue, and
 * `follow` opens the screen such an intent names. `until` polls a condition while advancing looper
 * time, under a 15 s wall-clock limit. `find`, `shows`, `clickText` and `texts` walk view trees,
 * and `enterRoomAsGuest` chains these steps from the loading screen to the meeting screen.
 */
package com.drabefen.fastmeetingcloud;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.activity.LoadingActivity;
import com.drabefen.fastmeetingcloud.activity.MeetingActivity;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Drives the client's screens in tests: start, type, click, follow started screens, read. */
final class Screens {
    private Screens() {
    }

    /**
     * `setup()` takes the activity through create, start and resume and makes it visible; the
     * following `idle` then runs whatever those callbacks posted, so the screen's first work is
     * done before it is returned.
     */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        // clicks within a short time of each other are dropped by the screens' listeners
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        a.findViewById(id).performClick();
        idle();
    }

    /** The next screen the activity started (skipping implicit intents such as permission requests). */
    static Intent next(Activity a) {
        Intent next;
        do {
            // Each call removes one intent from the shadow's queue, so skipped implicit intents
            // are gone for later calls; the loop returns null once the queue is empty.
            next = shadowOf(a).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    static Intent awaitNext(Activity a) {
        Intent[] found = new Intent[1];
        // The lambda stores the found intent as a side effect; a finishing activity also ends the
        // wait, and in that case null is returned.
        until(() -> (found[0] = next(a)) != null || a.isFinishing());
        return found[0];
    }

    static boolean startedScreen(Intent intent, Class<?> cls) {
        // Null and implicit intents give false, so a null from `awaitNext` fails the caller's
        // assertion instead of throwing here.
        return intent != null && intent.getComponent() != null
                && cls.getName().equals(intent.getComponent().getClassName());
    }

    @SuppressWarnings("unchecked")
    static Activity follow(Intent intent) {
        try {
            // The intent must name a component; the same intent is passed on so its action and
            // extras reach the new screen.
            return open((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of the latest toast (the client's toasts carry their own view). */
    static String toast() {
        android.widget.Toast latest = ShadowToast.getLatestToast();
        if (latest == null) {
            return null;
        }
        // With a custom view, the text comes from its toast_message view, or null if that layout
        // has none; a plain toast's text comes from the shadow.
        if (latest.getView() != null) {
            TextView text = latest.getView().findViewById(R.id.toast_message);
            return text == null ? null : text.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Like testsupport.Await, but also lets the main looper's clock run (delayed posts). */
    static void until(BooleanSupplier done) {
        // The deadline is wall-clock time, while each round advances the looper 20 ms of its own
        // clock, so a post delayed by 1 s runs after about 50 rounds.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 15 s");
            }
            try {
                // The sleep gives work on other threads real time to progress between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag before failing the test.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /** The latest dialog's window. */
    static View decor() {
        // Needs a dialog to have been shown, since `getLatestDialog` is dereferenced directly.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static TextView find(View v, String text) {
        // Depth-first, first match wins; the text must equal the view's text exactly, and
        // `isShown` also requires every ancestor to be visible; `text` must not be null.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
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

    static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /** Clicks the row (the nearest clickable view) that shows the text. */
    static void clickText(View root, String text) {
        View v = find(root, text);
        // Climbs parents until one has a click listener; the text must be found and some ancestor
        // must have a listener.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    /** A guest joins room 1001 on the public cloud by its number, as LoadingActivity takes it; the meeting screen. */
    static Activity enterRoomAsGuest() {
        // The default server is set before the loading screen runs, because it reads it at start.
        ServerManager.getInstance().setCurDefaultFmServer();
        Intent join = new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class);
        join.setAction("INTENT_ACTION_JOIN_MEETING");
        join.putExtra("roomId", 1001L);
        join.putExtra("nickname", "Guest");
        // The loading screen is opened with the join intent, and the wait lasts until it starts
        // another screen or finishes.
        Intent meeting = awaitNext(follow(join));
        assertTrue(startedScreen(meeting, MeetingActivity.class));
        return follow(meeting);
    }

    /** All texts the activity shows. */
    /** A room member (an attendee, right 2) as the meeting core reports one. */
    static RoomUserInfo member(long id, String nickName) {
        RoomUserInfo user = new RoomUserInfo();
        user.userID = id;
        user.userRight = 2;
        user.strNickName = nickName;
        return user;
    }

    static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** All texts the dialog shows. */
    static String texts(android.app.Dialog dialog) {
        StringBuilder out = new StringBuilder();
        texts(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    /**
     * A view that is GONE or INVISIBLE is skipped along with its whole subtree; each shown
     * TextView adds one line, so an empty text gives a blank line.
     */
    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
