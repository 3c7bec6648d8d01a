package com.drabefen.fastmeetingcloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.activity.GuideActivity;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StandIn;

/**
 * The meeting client on its own (README's second start command): HstApplication as the
 * application, the stand-in servers, then the first screen GuideActivity. Prints what it shows,
 * then what the screen it opens shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HstApplication.class)
public class StartMeetingApp {

    @Test
    public void start() {
        StandIn.start();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print("GuideActivity", guide);
        // Called as a tap would call it, with no view passed in.
        guide.enterOnClick(null);
        Intent next;
        do {
            // Consumes started intents until an explicit one or none is left, as `Screens.next`
            // does.
            next = shadowOf(guide).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        if (next == null) {
            return;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity second = Robolectric.buildActivity(cls, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            print(cls.getSimpleName(), second);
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
     * Prints a TextView's text, or its hint in brackets when the text is empty, each indented two
     * spaces; for example, an empty field with hint "Room" prints "  [Room]", and one with neither
     * prints nothing.
     */
    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            CharSequence hint = ((TextView) v).getHint();
            if (text != null && text.length() > 0) {
                out.append("  ").append(text).append('\n');
            } else if (hint != null && hint.length() > 0) {
                out.append("  [").append(hint).append("]\n");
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
