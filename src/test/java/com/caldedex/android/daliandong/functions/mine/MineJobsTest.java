/*
 * Runs the signed-in app's "mine" tab screens end to end under Robolectric against the GridProbe
 * server: profile and avatar saving, password change, version checks including a forced update,
 * logout, and custom quick-report shortcuts. Each test signs in through GridSessionSteps, reaches
 * a screen by its tile label, and acts on the screen's views. It then polls with Await.until until
 * the server's user record, the latest toast or the latest dialog shows the result. tearDown
 * withdraws version 43 and restores the password, so tests that publish a version or change the
 * password leave the next test unaffected.
 */
package com.caldedex.android.daliandong.functions.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.caldedex.android.daliandong.GridSessionSteps;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.login.LoginTileTileActivity;
import com.caldedex.android.daliandong.functions.main.MainTileActivity;
import com.caldedex.android.daliandong.functions.mine.modifypwd.ModifyPasswordTileActivity;
import com.caldedex.android.daliandong.functions.mine.profile.MineProfileTileActivity;
import com.caldedex.android.daliandong.functions.quickreport.MineQuickReportTileActivity;
import com.caldedex.android.daliandong.utils.UserCenter;
import com.caldedex.android.daliandong.widgets.InputField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubs.server.GridProbe;
import testsupport.Await;

@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    @Before
    public void setUp() {
        GridSessionSteps.reset();
    }

    @After
    public void tearDown() {
        GridProbe.withdrawVersion(43);
        GridProbe.user("wangge").addProperty("password", "wg123456");
    }

    /** The profile is edited, saved and shown again on reopening, and a new avatar is picked, saved and shown. */
    @Test
    public void profileAndAvatar() throws Exception {
        MainTileActivity main = GridSessionSteps.signIn();
        // mineTile opens the tile with this label on the main shell and returns the started screen
        // as the given class.
        MineProfileTileActivity profile = GridSessionSteps.mineTile(main, "个人信息", MineProfileTileActivity.class);
        // The nickname field starts filled from the signed-in account.
        assertEquals("wangge", ((InputField) profile.findViewById(R.id.if_nickname)).getContent());
        ((InputField) profile.findViewById(R.id.if_address)).setContent("兴隆大街8号");
        ((InputField) profile.findViewById(R.id.if_post)).setContent("网格员");
        // Saving goes to the server asynchronously, so the server's record is polled rather than
        // asserted at once.
        GridSessionSteps.click(profile, R.id.tv_save_profile);
        // The has check comes first because Gson's get returns null for a missing member, and
        // getAsString on that would throw inside the poll.
        Await.until(() -> GridProbe.user("wangge").has("address")
                && "兴隆大街8号".equals(GridProbe.user("wangge").get("address").getAsString()));
        // A fresh screen from the tile must load the values back from the server, not from the
        // edited fields. The address is awaited because that load is asynchronous, and the post is
        // then asserted directly.
        MineProfileTileActivity reopened = GridSessionSteps.mineTile(main, "个人信息", MineProfileTileActivity.class);
        Await.until(() -> "兴隆大街8号".equals(((InputField) reopened.findViewById(R.id.if_address)).getContent()));
        assertEquals("网格员", ((InputField) reopened.findViewById(R.id.if_post)).getContent());

        // A real 8×8 JPEG file is written so the picked Uri points at a decodable image.
        File jpg = File.createTempFile("avatar", ".jpg");
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        GridSessionSteps.click(profile, R.id.fl_edit_avatar);
        // The upload button starts the image picker for a result. peek reads the recorded intent
        // without consuming it, and receiveResult hands the file's Uri back as if the user had
        // chosen it.
        GridSessionSteps.click(profile, R.id.tv_upload_avatar);
        Intent pick = shadowOf(profile).peekNextStartedActivityForResult().intent;
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
        GridSessionSteps.click(profile, R.id.tv_save_avatar);
        // Both the avatar on the server and the saved toast are awaited, because the upload
        // finishes off the main thread.
        Await.until(() -> GridProbe.user("wangge").has("avatar"));
        Await.until(() -> "头像已保存".equals(GridSessionSteps.toast()));
    }

    /** The new password must be typed twice alike and the old one must match; then it changes. */
    @Test
    public void changePassword() {
        MainTileActivity main = GridSessionSteps.signIn();
        ModifyPasswordTileActivity screen = GridSessionSteps.mineTile(main, "修改密码", ModifyPasswordTileActivity.class);
        ((EditText) screen.findViewById(R.id.oldPasswordEt)).setText("wrong");
        ((EditText) screen.findViewById(R.id.newPasswordEt)).setText("new123456");
        ((EditText) screen.findViewById(R.id.confirmPasswordEt)).setText("new12345");
        // The mismatch between the two new-password fields is caught on the device, so the toast
        // is asserted without waiting.
        GridSessionSteps.click(screen, R.id.commitTv);
        assertEquals("两次输入的新密码不一致", GridSessionSteps.toast());

        ((EditText) screen.findViewById(R.id.confirmPasswordEt)).setText("new123456");
        GridSessionSteps.click(screen, R.id.commitTv);
        // The wrong old password is only known after the server answers, hence the poll; the
        // stored password must stay unchanged.
        Await.until(() -> "原密码不正确".equals(GridSessionSteps.toast()));
        assertEquals("wg123456", GridProbe.user("wangge").get("password").getAsString());

        ((EditText) screen.findViewById(R.id.oldPasswordEt)).setText("wg123456");
        GridSessionSteps.click(screen, R.id.commitTv);
        // Finishing the screen is the sign of success, after which the server holds the new
        // password.
        Await.until(screen::isFinishing);
        assertEquals("new123456", GridProbe.user("wangge").get("password").getAsString());
    }

    /** The version screen says the app is up to date until a newer one is published. */
    @Test
    public void versionCheck() {
        MainTileActivity main = GridSessionSteps.signIn();
        VersionCheckTileActivity screen = GridSessionSteps.mineTile(main, "查看版本", VersionCheckTileActivity.class);
        // With no newer version published, the check reports the app as up to date.
        GridSessionSteps.click(screen, R.id.handUpdateTv);
        Await.until(() -> "当前版本为最新版本".equals(GridSessionSteps.toast()));

        GridProbe.publishVersion(43, "修复巡查定位", "http://gateway.service-host.example:8082/nmp/app/43.apk");
        GridSessionSteps.click(screen, R.id.handUpdateTv);
        // Once version 43 is published, the check shows an AlertDialog. Its positive button must
        // open the download address through an ACTION_VIEW intent.
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle flushes the main looper so the started activity is recorded before it is read.
        GridSessionSteps.idle();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://gateway.service-host.example:8082/nmp/app/43.apk", view.getDataString());
    }

    /** A newer version on the server puts up an update prompt on the home page that cannot be put away. */
    @Test
    public void forcedUpdateOnTheHomePage() {
        // The version is published before sign-in so that the main shell's own check on opening
        // finds it.
        GridProbe.publishVersion(43, "修复巡查定位", "http://gateway.service-host.example:8082/nmp/app/43.apk");
        MainTileActivity main = GridSessionSteps.signIn();
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A full back-key press, down then up, is sent. The dialog still showing afterwards proves
        // it cannot be dismissed.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        GridSessionSteps.idle();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        GridSessionSteps.idle();
        assertTrue(main.isFinishing());
    }

    /** Logging out after confirming clears the session and opens the login screen. */
    @Test
    public void logOut() {
        MainTileActivity main = GridSessionSteps.signIn();
        // The logout tile opens a confirmation dialog rather than a screen, so no class is passed.
        GridSessionSteps.mineTile(main, "退出登录", null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming clears the login state and makes the main shell start the login screen.
        Await.until(() -> !UserCenter.get().isLogin());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginTileTileActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The user's own shortcut is hidden from the home page and saved; another one is deleted. */
    @Test
    public void customQuickReports() {
        // An extra shortcut is added for the user. The finally block turns every shortcut back to
        // shown, so later tests see the home page as it was.
        GridProbe.addShortcut("wangge", "K9", "路灯损坏");
        try {
            MainTileActivity main = GridSessionSteps.signIn();
            com.caldedex.android.daliandong.functions.main.MainTileFragment home = GridSessionSteps.page(main, 0,
                    com.caldedex.android.daliandong.functions.main.MainTileFragment.class);
            RecyclerView shortcuts = home.getView().findViewById(R.id.functions_recyclerView);
            // Home shortcuts load asynchronously; the loop below needs them in place.
            Await.until(() -> shortcuts.getAdapter().getItemCount() > 0);
            home.getView().findViewById(R.id.customQuickReportTv).performClick();
            GridSessionSteps.idle();
            MineQuickReportTileActivity screen = GridSessionSteps.open(main, MineQuickReportTileActivity.class);
            RecyclerView rows = screen.findViewById(R.id.recyclerView);
            // Row positions are found by name, and -1 stays if a name is not listed.
            int k1 = -1;
            int k9 = -1;
            for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
                String name = ((android.widget.TextView) GridSessionSteps.row(rows, i).findViewById(R.id.nameTv)).getText().toString();
                if ("井盖丢失".equals(name)) k1 = i;
                if ("路灯损坏".equals(name)) k9 = i;
            }
            // K9's row is deleted; the server must drop the shortcut and the screen must toast
            // success.
            GridSessionSteps.row(rows, k9).findViewById(R.id.deleteTv).performClick();
            Await.until(() -> GridProbe.shortcuts("wangge").stream().noneMatch(r -> "K9".equals(r.get("id").getAsString())));
            Await.until(() -> "删除成功".equals(GridSessionSteps.toast()));

            // Deleting K9 moves every row below it up by one. For example, k1=2 and k9=0 gives row
            // 1, while k1=0 and k9=1 leaves row 0.
            int row = k1 < k9 ? k1 : k1 - 1;
            CheckBox shown = GridSessionSteps.row(rows, row).findViewById(R.id.showCb);
            // The shortcut starts shown on the home page; the click unchecks it and commit saves
            // it.
            assertTrue(shown.isChecked());
            shown.performClick();
            GridSessionSteps.click(screen, R.id.commitTv);
            Await.until(screen::isFinishing);
            // After commit the server's first remaining shortcut is stored with showInfirstpage
            // "0".
            assertEquals("0", GridProbe.shortcuts("wangge").get(0).get("showInfirstpage").getAsString());
        } finally {
            GridProbe.shortcuts("wangge").forEach(r -> r.addProperty("showInfirstpage", "1"));
        }
    }
}
