package com.caldedex.android.daliandong;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldedex.android.daliandong.functions.main.MainTileActivity;

/** GridSession's steps for the tests of the part-2 screens in the sub-packages. */
public final class Grid2Session {
    private Grid2Session() {
    }

    public static void reset() {
        GridSession.reset();
    }

    public static void idle() {
        GridSession.idle();
    }

    public static MainTileActivity signIn() {
        return GridSession.signIn();
    }

    public static <T extends Activity> T open(Activity from, Class<T> type) {
        return GridSession.open(from, type);
    }

    public static <T extends Activity> T tile(MainTileActivity main, String name, Class<T> type) {
        return GridSession.tile(main, name, type);
    }

    public static void allowDevice() {
        GridSession.allowDevice();
    }

    public static String toast() {
        return GridSession.toast();
    }

    public static void click(Activity a, int id) {
        GridSession.click(a, id);
    }

    public static View row(RecyclerView rv, int position) {
        return GridSession.row(rv, position);
    }
}
