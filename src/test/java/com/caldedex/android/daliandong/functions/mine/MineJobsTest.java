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

import com.caldedex.android.daliandong.Grid2Session;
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

import stubs.server.Grid2Probe;
import testsupport.Await;

@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    @Before
    public void setUp() {
        Grid2Session.reset();
    }

    @After
    public void tearDown() {
        Grid2Probe.withdrawVersion(43);
        Grid2Probe.user("wangge").addProperty("password", "wg123456");
    }

    /** The profile is edited, saved and shown again on reopening, and a new avatar is picked, saved and shown. */
    @Test
    public void profileAndAvatar() throws Exception {
        MainTileActivity main = Grid2Session.signIn();
        MineProfileTileActivity profile = Grid2Session.mineTile(main, "个人信息", MineProfileTileActivity.class);
        assertEquals("wangge", ((InputField) profile.findViewById(R.id.if_nickname)).getContent());
        ((InputField) profile.findViewById(R.id.if_address)).setContent("兴隆大街8号");
        ((InputField) profile.findViewById(R.id.if_post)).setContent("网格员");
        Grid2Session.click(profile, R.id.tv_save_profile);
        Await.until(() -> Grid2Probe.user("wangge").has("address")
                && "兴隆大街8号".equals(Grid2Probe.user("wangge").get("address").getAsString()));
        MineProfileTileActivity reopened = Grid2Session.mineTile(main, "个人信息", MineProfileTileActivity.class);
        Await.until(() -> "兴隆大街8号".equals(((InputField) reopened.findViewById(R.id.if_address)).getContent()));
        assertEquals("网格员", ((InputField) reopened.findViewById(R.id.if_post)).getContent());

        File jpg = File.createTempFile("avatar", ".jpg");
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Grid2Session.click(profile, R.id.fl_edit_avatar);
        Grid2Session.click(profile, R.id.tv_upload_avatar);
        Intent pick = shadowOf(profile).peekNextStartedActivityForResult().intent;
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
        Grid2Session.click(profile, R.id.tv_save_avatar);
        Await.until(() -> Grid2Probe.user("wangge").has("avatar"));
        Await.until(() -> "头像已保存".equals(Grid2Session.toast()));
    }

    /** The new password must be typed twice alike and the old one must match; then it changes. */
    @Test
    public void changePassword() {
        MainTileActivity main = Grid2Session.signIn();
        ModifyPasswordTileActivity screen = Grid2Session.mineTile(main, "修改密码", ModifyPasswordTileActivity.class);
        ((EditText) screen.findViewById(R.id.oldPasswordEt)).setText("wrong");
        ((EditText) screen.findViewById(R.id.newPasswordEt)).setText("new123456");
        ((EditText) screen.findViewById(R.id.confirmPasswordEt)).setText("new12345");
        Grid2Session.click(screen, R.id.commitTv);
        assertEquals("两次输入的新密码不一致", Grid2Session.toast());

        ((EditText) screen.findViewById(R.id.confirmPasswordEt)).setText("new123456");
        Grid2Session.click(screen, R.id.commitTv);
        Await.until(() -> "原密码不正确".equals(Grid2Session.toast()));
        assertEquals("wg123456", Grid2Probe.user("wangge").get("password").getAsString());

        ((EditText) screen.findViewById(R.id.oldPasswordEt)).setText("wg123456");
        Grid2Session.click(screen, R.id.commitTv);
        Await.until(screen::isFinishing);
        assertEquals("new123456", Grid2Probe.user("wangge").get("password").getAsString());
    }

    /** The version screen says the app is up to date until a newer one is published. */
    @Test
    public void versionCheck() {
        MainTileActivity main = Grid2Session.signIn();
        VersionCheckTileActivity screen = Grid2Session.mineTile(main, "查看版本", VersionCheckTileActivity.class);
        Grid2Session.click(screen, R.id.handUpdateTv);
        Await.until(() -> "当前版本为最新版本".equals(Grid2Session.toast()));

        Grid2Probe.publishVersion(43, "修复巡查定位", "http://gateway.service-host.example:8082/nmp/app/43.apk");
        Grid2Session.click(screen, R.id.handUpdateTv);
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Grid2Session.idle();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://gateway.service-host.example:8082/nmp/app/43.apk", view.getDataString());
    }

    /** A newer version on the server puts up an update prompt on the home page that cannot be put away. */
    @Test
    public void forcedUpdateOnTheHomePage() {
        Grid2Probe.publishVersion(43, "修复巡查定位", "http://gateway.service-host.example:8082/nmp/app/43.apk");
        MainTileActivity main = Grid2Session.signIn();
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Grid2Session.idle();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Grid2Session.idle();
        assertTrue(main.isFinishing());
    }

    /** Logging out after confirming clears the session and opens the login screen. */
    @Test
    public void logOut() {
        MainTileActivity main = Grid2Session.signIn();
        Grid2Session.mineTile(main, "退出登录", null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(() -> !UserCenter.get().isLogin());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginTileTileActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The user's own shortcut is hidden from the home page and saved; another one is deleted. */
    @Test
    public void customQuickReports() {
        Grid2Probe.addShortcut("wangge", "K9", "路灯损坏");
        try {
            MainTileActivity main = Grid2Session.signIn();
            com.caldedex.android.daliandong.functions.main.MainTileFragment home = Grid2Session.page(main, 0,
                    com.caldedex.android.daliandong.functions.main.MainTileFragment.class);
            RecyclerView shortcuts = home.getView().findViewById(R.id.functions_recyclerView);
            Await.until(() -> shortcuts.getAdapter().getItemCount() > 0);
            home.getView().findViewById(R.id.customQuickReportTv).performClick();
            Grid2Session.idle();
            MineQuickReportTileActivity screen = Grid2Session.open(main, MineQuickReportTileActivity.class);
            RecyclerView rows = screen.findViewById(R.id.recyclerView);
            int k1 = -1;
            int k9 = -1;
            for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
                String name = ((android.widget.TextView) Grid2Session.row(rows, i).findViewById(R.id.nameTv)).getText().toString();
                if ("井盖丢失".equals(name)) k1 = i;
                if ("路灯损坏".equals(name)) k9 = i;
            }
            Grid2Session.row(rows, k9).findViewById(R.id.deleteTv).performClick();
            Await.until(() -> Grid2Probe.shortcuts("wangge").stream().noneMatch(r -> "K9".equals(r.get("id").getAsString())));
            Await.until(() -> "删除成功".equals(Grid2Session.toast()));

            int row = k1 < k9 ? k1 : k1 - 1;
            CheckBox shown = Grid2Session.row(rows, row).findViewById(R.id.showCb);
            assertTrue(shown.isChecked());
            shown.performClick();
            Grid2Session.click(screen, R.id.commitTv);
            Await.until(screen::isFinishing);
            assertEquals("0", Grid2Probe.shortcuts("wangge").get(0).get("showInfirstpage").getAsString());
        } finally {
            Grid2Probe.shortcuts("wangge").forEach(r -> r.addProperty("showInfirstpage", "1"));
        }
    }
}
