/*
 * Runs the program's start as a test that asserts nothing: StandIn.start, then the launcher, then
 * whatever screen the launcher starts once its countdown ends. The main looper's clock is advanced
 * by hand so the countdown fires without real waiting. Each screen's visible texts are printed
 * through a depth-first walk of its view tree.
 */
package com.raltaro.wisdomcity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import stubs.server.StandIn;

/**
 * The program's start (README): the stand-in servers, then the launcher; after its 3 s countdown
 * the next screen (the tab host). Prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        StandIn.start();
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        print("LauncherActivity", launcher.get());
        // Advances the paused main looper's clock by 3 s, running every task due within that time,
        // so the launcher's countdown runs out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(launcher.get()).getNextStartedActivity();
        // The launcher started nothing within 3 s, so there is no next screen to show.
        if (next == null) {
            System.out.println("(no next screen)");
            return;
        }
        // Builds the next screen from the launcher's own intent, so its extras reach the activity.
        Activity main = Robolectric.buildActivity(activityClass(next), next).setup().get();
        // Runs tasks the new screen posted while setting up before its texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        print(main.getClass().getSimpleName(), main);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The class comes from the intent's component name; the cast is unchecked, so a
            // non-activity class would fail later, not here.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(String name, Activity activity) {
        StringBuilder out = new StringBuilder("== " + name + " ==\n");
        texts(activity.getWindow().getDecorView(), out);
        System.out.print(out);
    }

    /**
     * Depth-first over the view tree; a view that is not VISIBLE is skipped together with its
     * whole subtree, so an INVISIBLE layout hides its children's text too.
     */
    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Blank or whitespace-only texts are left out, and the others are trimmed.
            if (t != null && t.toString().trim().length() > 0) {
                out.append(t.toString().trim()).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), out);
            }
        }
    }
}
