package com.caldedex.android.daliandong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.caldedex.android.daliandong.functions.login.LoginTileTileActivity;
import com.caldedex.android.daliandong.functions.main.MainTileActivity;
import com.caldedex.android.daliandong.utils.UserCenter;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandIn;
import testsupport.Await;

/** Signs in from the login screen as the host opens it, and steps through the screens. */
final class GridSession {
    private GridSession() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void reset() {
        // This runs before each test, so every test starts with the server running, the user
        // signed out and the looper drained.
        StandIn.start();
        // a click at the end of an earlier test leaves ButterKnife's debounce off: its re-enable
        // message is dropped with the main looper's queue between tests
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Signing out clears a session kept by an earlier test, so the login screen always goes
        // through a real sign-in.
        UserCenter.get().logout();
        idle();
    }

    /** Types the credentials on the login screen and taps 登录; returns the screen. */
    static LoginTileTileActivity typeLogin(String user, String password) {
        // setup() takes the screen through create, start and resume, so its views exist before
        // they are typed into.
        LoginTileTileActivity login = Robolectric.buildActivity(LoginTileTileActivity.class, new Intent()).setup().get();
        ((EditText) login.findViewById(R.id.userNameEt)).setText(user);
        ((EditText) login.findViewById(R.id.passwordEt)).setText(password);
        login.findViewById(R.id.loginTv).performClick();
        idle();
        return login;
    }

    /** Signs in and opens the main shell that the login screen starts. */
    static MainTileActivity signIn(String user, String password) {
        LoginTileTileActivity login = typeLogin(user, password);
        // The main shell is started only after the asynchronous login answer. Reading the started
        // activity before the login screen finishes would find nothing.
        Await.until(login::isFinishing);
        return open(login, MainTileActivity.class);
    }

    static MainTileActivity signIn() {
        return signIn("wangge", "wg123456");
    }

    /** Builds the activity that {@code from} started last (it must be of the given class). */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        // This takes the intent off the activity's queue, so each started screen can be opened
        // only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + next);
        }
        // The activity is built from the real started intent, so its extras reach it as the app
        // sent them.
        ActivityController<T> c = Robolectric.buildActivity(type, next).setup();
        idle();
        return c.get();
    }

    /** The page of the main shell at {@code index}, made current (and so resumed). */
    static <F extends androidx.fragment.app.Fragment> F page(MainTileActivity main, int index, Class<F> type) {
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(index, false);
        // Without smooth scrolling the page switch is complete after this idle.
        idle();
        // The first attached fragment of the class is returned. The pager may also keep
        // neighbouring pages attached.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Opens the cases page and taps the tile with the given name; returns the screen it opens. */
    static <T extends Activity> T tile(MainTileActivity main, String name, Class<T> type) {
        com.caldedex.android.daliandong.functions.cases.CasesTileFragment cases =
                page(main, 1, com.caldedex.android.daliandong.functions.cases.CasesTileFragment.class);
        // The tiles load asynchronously. The indexes below are only valid once the adapter has
        // data.
        Await.until(() -> cases.mCommAdapter.getItemCount() > 0);
        for (int i = 0; i < cases.mCommAdapter.getData().size(); i++) {
            if (name.equals(cases.mCommAdapter.getData().get(i).getFuncName())) {
                row(cases.mFuncRecyclerView, i).performClick();
                idle();
                // The tile's screen is started from the main shell that hosts the fragment, so its
                // intent is read from there.
                return open(main, type);
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /** Lets the camera, storage and location be used and a gallery answer picks. */
    static void allowDevice() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.content.pm.ResolveInfo gallery = new android.content.pm.ResolveInfo();
        gallery.activityInfo = new android.content.pm.ActivityInfo();
        gallery.activityInfo.packageName = "gallery.example";
        gallery.activityInfo.name = "Gallery";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), gallery);
    }

    /** Taps the screen's photo button, picks a picture in the gallery and confirms the upload. */
    static void pickPhoto(Activity screen, int button) throws java.io.IOException {
        // A real 8x8 JPEG is written so the picked file can be decoded and uploaded.
        java.io.File jpg = java.io.File.createTempFile("photo", ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(jpg)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        click(screen, button);
        com.yancy.gallerypick.activity.GalleryPickActivity picker =
                open(screen, com.yancy.gallerypick.activity.GalleryPickActivity.class);
        // Peeking leaves the request queued, and replying with that same intent matches the
        // picker's request code.
        Intent pick = shadowOf(picker).peekNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(jpg)));
        idle();
        // The picked photo is uploaded only after its confirm alert is accepted.
        confirm();
    }

    /** Taps the positive button of the alert shown last. */
    static void confirm() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The latest dialog may be the appcompat alert or the framework one, and each has its own
        // way to reach its button.
        if (d instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
                    .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        }
        idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static RecyclerView laidOut(RecyclerView rv) {
        // The list is measured 1080 wide and at most 4000 tall, then laid out at least 4000 tall,
        // so rows within that height get view holders.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, Math.max(rv.getMeasuredHeight(), 4000));
        return rv;
    }

    static View row(RecyclerView rv, int position) {
        laidOut(rv);
        // A row that was not laid out has no holder, which is why a row past the 4000-pixel height
        // fails here.
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null) {
            throw new AssertionError("no row " + position + " of " + rv.getAdapter().getItemCount());
        }
        return h.itemView;
    }
}
