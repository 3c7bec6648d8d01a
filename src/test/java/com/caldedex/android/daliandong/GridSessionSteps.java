/*
 * GridSession is package-private, so tests in sub-packages reach its steps through these public
 * static methods. Most of them only delegate, while mineTile repeats the case-tile lookup on page
 * 3 and allows a tap that opens nothing.
 */
package com.caldedex.android.daliandong;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldedex.android.daliandong.functions.main.MainTileActivity;

/** GridSession's steps for the tests of the screens in the sub-packages. */
public final class GridSessionSteps {
    /**
     * Static helpers only; no instances.
     */
    private GridSessionSteps() {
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

    /** Opens the "mine" page of the main shell and taps the tile with the given name; returns what it opens. */
    public static <T extends Activity> T mineTile(MainTileActivity main, String name, Class<T> type) {
        // Makes page 3 current and fails with AssertionError if that page is not a
        // MineTileFragment.
        com.caldedex.android.daliandong.functions.mine.MineTileFragment mine =
                GridSession.page(main, 3, com.caldedex.android.daliandong.functions.mine.MineTileFragment.class);
        // Waits for at least one tile, since the list is not filled when the page first shows.
        testsupport.Await.until(() -> mine.mCommAdapter.getItemCount() > 0);
        for (int i = 0; i < mine.mCommAdapter.getData().size(); i++) {
            if (name.equals(mine.mCommAdapter.getData().get(i).getFuncName())) {
                // row lays the list out so the holder exists, and idle runs the click's queued
                // work before a started activity is looked up.
                row(mine.mFuncRecyclerView, i).performClick();
                idle();
                // A null type returns null without checking for a started activity, for tiles
                // whose tap opens no screen.
                return type == null ? null : open(main, type);
            }
        }
        // Reached only when no tile's name matches.
        throw new AssertionError("no tile " + name);
    }

    public static <F extends androidx.fragment.app.Fragment> F page(MainTileActivity main, int index, Class<F> type) {
        return GridSession.page(main, index, type);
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
