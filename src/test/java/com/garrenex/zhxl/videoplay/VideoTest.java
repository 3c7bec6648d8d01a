/*
 * Robolectric tests drive the video app's screens from the host's entry point to the camera wall,
 * its history list, camera tree, map and toasts. fromHost opens CallFlashActivity with a phone
 * extra and returns the intent it starts next. onTop registers that intent's component as the top
 * running task, and wall chains both to open MainActivity. After clicks, tests either run the main
 * looper with idle or wait with Await.until for replies that arrive later. They then check the
 * started intent, the latest toast or a view's visibility.
 */
package com.garrenex.zhxl.videoplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.zhxl.videoplay.ui.BjCategoryActivity;
import com.garrenex.zhxl.videoplay.ui.CallFlashActivity;
import com.garrenex.zhxl.videoplay.ui.CallMainActivity;
import com.garrenex.zhxl.videoplay.ui.MainActivity;
import com.garrenex.zhxl.videoplay.ui.VideoMainActivity;
import com.garrenex.zhxl.videoplay.utils.ToastUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandIn;
import testsupport.Await;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /**
     * JUnit runs this once before any test of the class, so it must be static and every test
     * shares what StandIn.start() sets up.
     */
    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** The display hands the TextureView its surface, as a shown window does. */
    static void surfaceReady(android.view.TextureView view) {
        // The listener call on the next lines would throw if the app has not yet installed a
        // listener on the view, so callers wait for one first; 160 by 90 is the size reported to
        // it.
        android.graphics.SurfaceTexture texture = new android.graphics.SurfaceTexture(0);
        view.setSurfaceTexture(texture);
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 160, 90);
    }

    /** Picasso's context comes from its content provider in the app; Robolectric starts none. */
    static void picasso() {
        try {
            com.squareup.picasso.Picasso.setSingletonInstance(
                    new com.squareup.picasso.Picasso.Builder(org.robolectric.RuntimeEnvironment.getApplication()).build());
        } catch (IllegalStateException alreadySet) {
            // set by an earlier test
        }
    }

    static void idle() {
        // Runs the tasks already queued on the main looper, so posted UI work and callbacks happen
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until every HTTP call has come back and its reply has been handled. */
    static void settled() {
        okhttp3.Dispatcher calls = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        Await.until(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        idle();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible, as a
        // launch would.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent nextStarted(Activity a) {
        // The next activity may be started only after work finishes later, so this waits for one;
        // getNextStartedActivity then consumes it, and a second call returns the following start
        // or null.
        Await.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static void layout(RecyclerView rv) {
        // Exact 1000 by 3000 specs plus layout make the RecyclerView bind its rows; without this,
        // findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 3000);
    }

    /** Opens the video tile as the host does: CallFlashActivity with the user's phone. */
    static Intent fromHost(String phone) {
        Activity flash = open(CallFlashActivity.class, new Intent().putExtra("phone", phone));
        return nextStarted(flash);
    }

    @Test
    public void hostTileRoutesByTheUsersRoles() {
        // Each phone is routed to a different screen: ...00 to MainActivity, keeping its phone
        // extra, ...01 to VideoMainActivity and ...02 to BjCategoryActivity.
        Intent noRole = fromHost("13900000000");
        assertEquals(MainActivity.class.getName(), noRole.getComponent().getClassName());
        assertEquals("13900000000", noRole.getStringExtra("phone"));
        assertEquals(VideoMainActivity.class.getName(), fromHost("13900000001").getComponent().getClassName());
        assertEquals(BjCategoryActivity.class.getName(), fromHost("13900000002").getComponent().getClassName());
    }

    /** Makes the wall the intent opens the top task, which the wall's fragment reads at start. */
    static Intent onTop(Intent toWall) {
        // setTasks replaces the list the shadow ActivityManager reports, so the wall's component
        // is the only task and is on top.
        android.app.ActivityManager.RunningTaskInfo top = new android.app.ActivityManager.RunningTaskInfo();
        top.topActivity = toWall.getComponent();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.app.ActivityManager.class))
                .setTasks(java.util.Collections.singletonList(top));
        return toWall;
    }

    /** The camera wall of a user without roles, as the host tile opens it. */
    static MainActivity wall(String phone) {
        // Routing always uses the no-role phone to reach MainActivity; putExtra then overwrites
        // the "phone" key, so the wall sees the phone passed in.
        return open(MainActivity.class, onTop(fromHost("13900000000").putExtra("phone", phone)));
    }

    @Test
    public void leadersWallTitleBarIsNotCoveredSoATapOnItsAlarmIconOpensTheAlarmDashboard() {
        VideoMainActivity wall = open(VideoMainActivity.class, onTop(fromHost("13700137000")));
        idle();
        View alarm = wall.findViewById(R.id.iv_list1);
        int[] at = new int[2];
        // Coordinates are taken in window space and dispatched at the decor view. A view laid over
        // the title bar would then take the touch instead of iv_list1.
        alarm.getLocationInWindow(at);
        float x = at[0] + alarm.getWidth() / 2f, y = at[1] + alarm.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart form a click.
        wall.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        wall.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
        Intent started = shadowOf(wall).getNextStartedActivity();
        // started is null when nothing launched; mapping it to null gives an assertion failure
        // instead of a NullPointerException.
        assertEquals(CallMainActivity.class.getName(), started == null ? null : started.getComponent().getClassName());
    }

    @Test
    public void wallRebuiltAfterRotationHoldsOnePlayer() {
        // recreate() destroys and rebuilds the activity as a rotation does; if the rebuilt wall
        // added a fragment beside the restored one, the count would be 2.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, onTop(fromHost("13900000000").putExtra("phone", "13900000002")))
                .setup().recreate().get();
        assertEquals(1, main.getSupportFragmentManager().getFragments().size());
    }

    static RecyclerView historyOf(MainActivity main) {
        RecyclerView history = main.findViewById(R.id.rv);
        // Rows arrive after the history loads, so this waits for exactly one before laying out.
        Await.until(() -> history.getAdapter().getItemCount() == 1);
        layout(history);
        return history;
    }

    @Test
    public void cameraFromHistoryWhoseStreamFailsToOpenIsReportedAndItsPaneCleared() {
        MainActivity main = wall("13900000002");
        RecyclerView history = historyOf(main);
        TextView name = history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv11);
        assertEquals("海园壹品", name.getText().toString());

        history.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The click starts playback, which installs the surface listener; surfaceReady before that
        // would fail on a null listener.
        Await.until(() -> ((android.view.TextureView) main.findViewById(R.id.sv1)).getSurfaceTextureListener() != null);
        surfaceReady(main.findViewById(R.id.sv1));
        // getTextOfLatestToast is null until a toast is shown, hence the null check before
        // matching the prefix of the player-error message.
        Await.until(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("播放器发生异常"));
        // A failed stream clears the pane: the add icon shows again and the video surface is
        // hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_add1).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.sv1).getVisibility());
    }

    @Test
    public void cameraIsNotPlayedForAUserWithoutTheRightToWatch() {
        MainActivity main = wall("13900000003");
        historyOf(main).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The no-permission toast is awaited, and the pane keeps its add icon since nothing plays.
        Await.until(() -> "暂无权限访问此功能".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_add1).getVisibility());
    }

    @Test
    public void mapOfCamerasOpensOnlyForUsersWhoMayWatch() {
        MainActivity watcher = wall("13900000002");
        watcher.findViewById(R.id.ll11).performClick();
        idle();
        assertEquals("com.garrenex.zhxl.videoplay.ui.OnlineLiveActivity", nextStarted(watcher).getComponent().getClassName());

        MainActivity other = wall("13900000004");
        other.findViewById(R.id.ll11).performClick();
        idle();
        Await.until(() -> "暂无权限访问此功能".equals(ShadowToast.getTextOfLatestToast()));
        // The user without the right gets the toast and no activity start.
        assertEquals(null, shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void cameraTreeBackClimbsOneLevel() {
        MainActivity main = wall("13900000002");
        main.findViewById(R.id.ll9).performClick();
        // Shown dialogs accumulate across the run, so reduce keeps the last BottomSheetDialog, the
        // one this click opened.
        android.app.Dialog tree = org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof com.google.android.material.bottomsheet.BottomSheetDialog).reduce((a, b) -> b).get();
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) tree.findViewById(R.id.panelItems)).getChildAt(0);
        android.view.ViewGroup trail = tree.findViewById(R.id.ll_data);
        // The tree's top level has 2 entries; opening the first lists 4 and adds one entry to the
        // trail. Back returns to 2 entries and an empty trail.
        Await.until(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Await.until(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(1, trail.getChildCount());

        tree.findViewById(R.id.tv_back).performClick();
        Await.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(0, trail.getChildCount());
    }

    @Test
    public void toastAskedForOnAWorkerThreadIsShownAndTheThreadGoesOn() throws InterruptedException {
        // The worker is a daemon so a blocked show cannot keep the JVM alive. join waits at most
        // 5000 ms, and the isAlive check proves show returned. idle then runs the toast work
        // posted to the main looper.
        Thread worker = new Thread(() -> ToastUtils.show(org.robolectric.RuntimeEnvironment.getApplication(), "录像已保存"));
        worker.setDaemon(true);
        worker.start();
        worker.join(5000);
        assertFalse(worker.isAlive());
        idle();
        assertEquals("录像已保存", ShadowToast.getTextOfLatestToast());
    }
}
