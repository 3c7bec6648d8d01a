package com.raltaro.wisdomcity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltaro.wisdomcity.utils.PublicVariable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import testsupport.Await;

/** Shared steps of the citizen-service tests: a signed-in user, screens, texts on screen, pickers. */
final class Citizen {
    /**
     * Not instantiable: only static test steps live here.
     */
    private Citizen() {
    }

    /** A fresh session signed in through the login screen. */
    static void signIn(String phone, String password) {
        // Servers up and the in-memory session blank before the login screen is built.
        Host.reset();
        // the login screen signs the remembered user in again: forget a user signed in earlier in this test
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().clear().commit();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the previous screens started is not this test's
        }
        // Waits until the login screen starts its next screen. Screens opened earlier in the test
        // were drained above, so they cannot satisfy this wait.
        Host.awaitNext(Host.login(phone, password));
        // Waiting for non-null alone is not enough: the user info must belong to this phone.
        Await.until(() -> PublicVariable.USER_INFO != null && phone.equals(PublicVariable.USER_INFO.getPhone()));
    }

    /**
     * setup() runs create, start and resume, so the returned screen is laid out and its first
     * requests are sent.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Opens the screen a tap started (its intent as started). */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Host.awaitNext returns only intents with a component, so getComponent() below is
        // non-null.
        Intent next = Host.awaitNext(from);
        if (!expected.getName().equals(next.getComponent().getClassName())) {
            // The failure names the screen that did start, not just the one expected.
            throw new AssertionError("started " + next.getComponent().getClassName());
        }
        // The started intent is reused so its extras reach the new screen.
        return open(expected, next);
    }

    /**
     * True if this view, or a visible view under it, shows exactly this text after trimming. GONE
     * and INVISIBLE parents hide their whole subtree.
     */
    static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
            return true;
        }
        // a picker wheel's texts (Robolectric draws none of them)
        if (v instanceof NumberPicker && ((NumberPicker) v).getDisplayedValues() != null
                && Arrays.asList(((NumberPicker) v).getDisplayedValues()).contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (shows(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * On timeout, the failure lists every visible text on the screen and keeps the original as its
     * cause.
     */
    static void awaitShown(Activity a, String text) {
        try {
            Await.until(() -> shows(a.getWindow().getDecorView(), text));
        } catch (AssertionError e) {
            StringBuilder seen = new StringBuilder();
            texts(a.getWindow().getDecorView(), seen);
            throw new AssertionError("\"" + text + "\" not shown; the screen shows: " + seen, e);
        }
    }

    /**
     * Collects visible, non-empty texts depth-first, each followed by " | ".
     */
    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append(" | ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Taps a view again until a picker dialog shows (its options arrive from the server), then confirms the first options. */
    static void pickFirst(Activity a, int id) {
        // Taken before tapping, so a dialog still open from an earlier step does not count as the
        // picker.
        Dialog before = ShadowDialog.getLatestDialog();
        Await.until(() -> {
            // The tap is repeated on every poll because taps made before the options arrive open
            // nothing.
            a.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d != before && d.isShowing();
        });
        Dialog d = ShadowDialog.getLatestDialog();
        Button ok = find(d.getWindow().getDecorView(), "确定");
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first Button whose text equals this one exactly; null when there
     * is none.
     */
    private static Button find(View v, String text) {
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) {
            return (Button) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = find(((ViewGroup) v).getChildAt(i), text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /** Row {@code position} of a list, once it is laid out. */
    static View row(RecyclerView list, int position) {
        // A position past the end of the data never gets a holder, so the wait runs until Await
        // gives up.
        Await.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks item {@code position} of the latest pick-list dialog. */
    static void chooseInList(int position) {
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        // A fresh row view is built for the click, and its position doubles as the item id.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the latest alert dialog. */
    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A small picture file, as the gallery would hand it over. */
    static File photo(String name) throws IOException {
        // Written into the cache directory; an existing file with the same name is overwritten.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        return f;
    }
}
