/*
 * Drives the feedback form in Robolectric, on its own screen and from a meeting's settings dialog,
 * then checks what reached the FTP server by unpacking Report.xml from the zips in today's upload
 * folder. StandIn starts once per class, and the FTP home comes from the stubs.ftp.home system
 * property. Each test saves the default uncaught exception handler first and puts it back
 * afterwards. Dialog state is read by reflection from private FeedbackLayout fields, so the field
 * names used here must match that class.
 */
package com.drabefen.fastmeetingcloud;

import static com.drabefen.fastmeetingcloud.Screens.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.drabefen.fastmeetingcloud.activity.FeedbackActivity;
import com.drabefen.fastmeetingcloud.activity.LoadingActivity;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.view.FeedbackLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.zeroturnaround.zip.ZipUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import stubs.server.StandIn;

/** Feedback with the logs goes by FTP to the stand-in (stubs.server.FeedbackFtp). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HstApplication.class)
public class FeedbackJobsTest {
    private Thread.UncaughtExceptionHandler testRunner;

    @BeforeClass
    public static void servers() {
        // Runs once for the class, so all tests share the same server and FTP home directory.
        StandIn.start();
    }

    @Before
    public void sdCard() {
        // Captured before any activity starts, because app start-up replaces the default handler.
        testRunner = Thread.getDefaultUncaughtExceptionHandler();
        // Each test reports external storage as mounted, so code that checks the storage state
        // finds it available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** The app's crash handler ends the JVM on a stray exception. */
    @After
    public void keepTheTestRunnersHandler() {
        Thread.setDefaultUncaughtExceptionHandler(testRunner);
    }

    /** The description is zipped with Report.xml into today's folder on the FTP server. */
    @Test
    public void feedbackIsUploadedToTodaysFolder() {
        Activity screen = open(FeedbackActivity.class, new Intent());
        type(screen, R.id.edtTxt_feedback, "no sound in room 1001");
        click(screen, R.id.btn_send);
        // until polls the condition; the success dialog is a private field of the form, reached
        // through dialog().
        until(() -> dialog(screen, "feedbackSuccessDialog").isShowing());
        // Outside a meeting, the report's runinfo element carries the fixed not-in-meeting text.
        assertTrue(report("no sound in room 1001").contains("<runinfo>not in meeting</runinfo>"));
    }

    /** In a meeting: the settings' feedback dialog sends a report that tells the room state. */
    @Test
    public void feedbackFromMeetingReportsTheRoomState() {
        Activity room = enterRoomAsGuest();
        click(room, R.id.meeting_more_textview);
        click(room, R.id.layout_setting);
        // In a meeting the form sits inside a dialog, not the activity, so its views are found
        // through the latest dialog.
        press(ShadowDialog.getLatestDialog().findViewById(R.id.rl_feedback));
        View form = ShadowDialog.getLatestDialog().findViewById(R.id.feedback_content);
        ((EditText) form.findViewById(R.id.edtTxt_feedback)).setText("echo in room 1001");
        press(form.findViewById(R.id.btn_send));
        // Uses the View overload, since this form belongs to the dialog and not to room.
        until(() -> dialog(form, "feedbackSuccessDialog").isShowing());
        assertTrue(report("echo in room 1001").contains("<runinfo>in meeting, user "));
        // Finishing and idling closes the meeting screen before the next test begins.
        room.finish();
        idle();
    }

    /** A refused upload shows the failure dialog; trying again sends it once the server takes it. */
    @Test
    public void failedUploadShowsFailDialogAndTryoutSendsAgain() throws Exception {
        // Renaming android/manual away makes the upload fail; the finally block renames it back
        // even if the wait throws, so later tests still find the folder.
        File manual = new File(System.getProperty("stubs.ftp.home"), "android/manual");
        File away = new File(manual.getParentFile(), "away");
        Activity screen = open(FeedbackActivity.class, new Intent());
        type(screen, R.id.edtTxt_feedback, "camera stays black");
        assertTrue(manual.renameTo(away));
        try {
            click(screen, R.id.btn_send);
            until(() -> dialog(screen, "feedbackFailDialog").isShowing());
        } finally {
            assertTrue(away.renameTo(manual));
        }
        // The failed send left no zip with this description, so report() returns null.
        assertNull(report("camera stays black"));
        Thread.sleep(600); // the form drops a send within 500 ms (wall clock) of the last one
        press(dialog(screen, "feedbackFailDialog").findViewById(R.id.btn_tryout));
        until(() -> dialog(screen, "feedbackSuccessDialog").isShowing());
        assertNotNull(report("camera stays black"));
    }

    /** Blank text disables Send; without a network Send shows the no-network dialog. */
    @Test
    public void sendNeedsTextAndNetwork() {
        Activity screen = open(FeedbackActivity.class, new Intent());
        // Plain spaces plus an ideographic space (U+3000) must all count as blank.
        type(screen, R.id.edtTxt_feedback, " \u3000 ");
        assertFalse(screen.findViewById(R.id.btn_send).isEnabled());
        type(screen, R.id.edtTxt_feedback, "echo");
        // A null active network makes the form see no connection.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(screen, R.id.btn_send);
        assertTrue(dialog(screen, "noNetDialog").isShowing());
        // The no-network path must not leave a progress dialog behind.
        assertFalse(dialog(screen, "progressDialog").isShowing());
    }

    /** Text of emoji alone is left empty by the filter: Send ends with the failure dialog, not a lasting progress dialog. */
    @Test
    public void emojiOnlyFeedbackEndsWithTheFailDialog() {
        Activity screen = open(FeedbackActivity.class, new Intent());
        // Two surrogate pairs, each one emoji code point.
        type(screen, R.id.edtTxt_feedback, "\uD83D\uDE00\uD83D\uDC4D");
        click(screen, R.id.btn_send);
        until(() -> dialog(screen, "feedbackFailDialog").isShowing());
        assertFalse(dialog(screen, "progressDialog").isShowing());
    }

    private static void press(View button) {
        // Advances the main looper's clock two seconds and runs the tasks that fall due, then
        // clicks, then runs the work the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        button.performClick();
        idle();
    }

    private static Dialog dialog(Activity screen, String name) {
        return dialog(screen.findViewById(R.id.feedback_content), name);
    }

    private static Dialog dialog(View form, String name) {
        try {
            // A renamed or missing field raises a ReflectiveOperationException, which is rethrown
            // as AssertionError so the test fails.
            Field field = FeedbackLayout.class.getDeclaredField(name);
            field.setAccessible(true);
            return (Dialog) field.get(form);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Report.xml of the zip in android/manual/<today> that carries the description, or null. */
    private static String report(String description) {
        // Folder name in yyyy-MM-dd format from the JVM's default time zone; it must match the
        // folder the upload chose.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        File[] zips = new File(System.getProperty("stubs.ftp.home"), "android/manual/" + today).listFiles();
        // listFiles returns null when today's folder does not exist yet; that case loops over
        // nothing and ends with null.
        for (File zip : zips == null ? new File[0] : zips) {
            byte[] report = ZipUtil.unpackEntry(zip, "Report.xml");
            // A zip without Report.xml reads as empty text and never matches.
            String text = report == null ? "" : new String(report, StandardCharsets.UTF_8);
            // Matches the full desc element, so a description that is only a substring of
            // another's does not match.
            if (text.contains("<desc>" + description + "</desc>")) {
                return text;
            }
        }
        return null;
    }
}
