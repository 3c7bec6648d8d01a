/*
 * Tests for the sign-in screens: they drive each screen through the Host helper and then check
 * what the sign-in left behind. That includes the PublicVariable fields, the token and session
 * files in the app's files directory, the "config" and "share" preferences, and the stored menu
 * rows. Host.reset runs before every test, so each test starts fresh and asserts only on what its
 * own sign-in wrote. Sign-ins that go through the server are awaited with Host.awaitNext,
 * awaitToast or awaitRefusal. Checks made only on the device are asserted at once.
 */
package com.raltaro.wisdomcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.raltaro.wisdomcity.entity.menu.MenuEntity;
import com.raltaro.wisdomcity.java.MainActivity2;
import com.raltaro.wisdomcity.ui.LoginCompanyActivity;
import com.raltaro.wisdomcity.ui.activity.authInfo.LoginAuthInfoActivity;
import com.raltaro.wisdomcity.ui.login.LoginUserActivity;
import com.raltaro.wisdomcity.ui.login.PrivacyPolicyActivity;
import com.raltaro.wisdomcity.utils.PublicVariable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import testsupport.Await;

/**
 * Start and session restore, sign-in (password, auto, SMS code, account), consent. The host tests
 * sign in as 13800138008, a user no other test class changes (the stand-in's data lives as long as the JVM).
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * The application context, used to locate the files directory and the SharedPreferences that
     * the sign-in writes.
     */
    private Context app;

    @Before
    public void setUp() {
        // Must run before the application is read, so each test begins from the state Host.reset
        // leaves rather than from the previous test's sign-in.
        Host.reset();
        app = RuntimeEnvironment.getApplication();
    }

    /** The login saves the token and the menu, and they read back. */
    @Test
    public void loginSavesTokenAndMenuCacheThenOpensTabs() throws Exception {
        // Host.login returns the login activity once the form has been submitted; Host.awaitNext
        // then waits for the activity the screen starts on success.
        LoginUserActivity a = Host.login("13800138008", "pass1234");
        Intent next = Host.awaitNext(a);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("郑十", PublicVariable.USER_INFO.getRealName());
        // The file is read whole and must match PublicVariable.TOKEN exactly, so a session
        // restored from it carries the same "Bearer " header value.
        String saved = new String(Files.readAllBytes(new File(app.getFilesDir(), "token.txt").toPath()));
        assertEquals(PublicVariable.TOKEN, saved);
        assertTrue(saved.startsWith("Bearer "));
        SharedPreferences config = app.getSharedPreferences("config", Context.MODE_PRIVATE);
        assertTrue(config.getBoolean("login", false));
        assertEquals("13800138008", config.getString("phone", ""));
        // The rows come back in stored order, so the first and last names and the count of 4 pin
        // both the order and the length of the cached menu.
        List<MenuEntity> menus = P2P.getInstance().getDaoSession().getMenuEntityDao().queryBuilder().list();
        assertEquals("问政大厅", menus.get(0).getMuName());
        assertEquals("更多", menus.get(menus.size() - 1).getMuName());
        assertEquals(4, menus.size());
    }

    @Test
    public void launcherRestoresSessionFromTokenFileThenOpensTabs() {
        // Signs in first so token.txt exists, then clears the in-memory user and token so the
        // launcher can only get them back from the file.
        Host.awaitNext(Host.login("13800138008", "pass1234"));
        PublicVariable.USER_INFO = null;
        PublicVariable.TOKEN = "";
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Straight after setup the countdown label still shows the full three seconds.
        assertEquals("跳过 3s", ((TextView) launcher.findViewById(R.id.tvTime)).getText().toString());
        // Restoring the session takes a server call, so the test polls until USER_INFO is set
        // instead of asserting at once.
        Await.until(() -> PublicVariable.USER_INFO != null);
        assertEquals("13800138008", PublicVariable.USER_INFO.getPhone());
        // Advancing the main looper by the same three seconds as the countdown lets the launcher
        // start MainActivity and finish itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void launcherWithEmptyTokenFileStillOpensTabs() throws Exception {
        // A zero-byte token file: the launcher still moves on to MainActivity after three seconds,
        // and no user is restored.
        Files.write(new File(app.getFilesDir(), "token.txt").toPath(), new byte[0]);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertNull(PublicVariable.USER_INFO);
    }

    @Test
    public void savedLoginSignsInAgainOnResume() {
        // commit() writes synchronously, so the saved phone, password and login flag are already
        // in place when the activity reads them during setup.
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("phone", "13800138008").putString("password", "pass1234").putBoolean("login", true).commit();
        LoginUserActivity a = Robolectric.buildActivity(LoginUserActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), Host.awaitNext(a).getComponent().getClassName());
    }

    @Test
    public void loginRejectsBadInputAndWrongPassword() {
        // "12345" fails the phone-format check on the device, so the toast is there at once; the
        // wrong password is refused by the server, which is why that case needs awaitToast.
        LoginUserActivity a = Host.login("12345", "x");
        assertEquals("手机号格式有误！", Host.toast());
        Host.type(a, R.id.etPhone, "13800138008");
        Host.type(a, R.id.etPassword, "wrong-pass");
        Host.tap(a, R.id.btnLogin);
        Host.awaitToast("账号或密码错误");
        assertNull(PublicVariable.USER_INFO);
        // After the refusal no user is set and no other screen has been started.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void userWithoutIdentityGoesToIdentityScreen() {
        // This account has no identity record, so the next screen is the identity screen, which
        // gets the phone as an extra, and no token file is written.
        LoginUserActivity a = Host.login("13900139000", "pass5678");
        Intent next = Host.awaitNext(a);
        assertEquals(LoginAuthInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900139000", next.getStringExtra("phone"));
        assertFalse(new File(app.getFilesDir(), "token.txt").exists());
    }

    @Test
    public void firstRunAsksForPrivacyConsentOnce() {
        // On a first run, when "isFirstRun" has not yet been written, creating the login screen
        // shows the consent dialog.
        Robolectric.buildActivity(LoginUserActivity.class).setup();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        TextView links = consent.findViewById(R.id.tvContent);
        // The first clickable span in the dialog's text opens PrivacyPolicyActivity; it starts
        // from the application, so the intent is read from the application's shadow.
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        spans[0].onClick(links);
        Intent policy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), policy.getComponent().getClassName());
        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, policy).setup().get();
        assertTrue(((TextView) page.findViewById(R.id.tv)).getText().toString().contains("个人信息"));
        // Tapping tvSure dismisses the dialog and stores "isFirstRun" as false.
        Host.tap(consent.findViewById(R.id.tvSure));
        assertFalse(consent.isShowing());
        assertFalse(app.getSharedPreferences("share", Context.MODE_PRIVATE).getBoolean("isFirstRun", true));
        // Clearing the latest dialog first means a null at the end proves the second launch showed
        // no dialog at all.
        ShadowDialog.reset();
        Robolectric.buildActivity(LoginUserActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void smsCodeLoginKeepsSessionAndOpensTabs() throws Exception {
        // This is the code-login screen in the java package, not the ui.LoginCompanyActivity
        // imported above.
        com.raltaro.wisdomcity.java.LoginCompanyActivity a =
                Robolectric.buildActivity(com.raltaro.wisdomcity.java.LoginCompanyActivity.class).setup().get();
        Host.type(a, R.id.etPhone, "13800138008");
        // Clears the system property named for this phone before a code is requested, so no value
        // from an earlier test remains under that name.
        System.clearProperty("stubs.sms.13800138008");
        Host.tap(a, R.id.btnVerCode);
        // Host.smsCode supplies the code for this phone, which is typed back in.
        Host.type(a, R.id.etVerCode, Host.smsCode("13800138008"));
        Host.tap(a, R.id.btnLogin);
        Intent next = Host.awaitNext(a);
        assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());
        assertNotNull(PublicVariable.SESSION_ID);
        String session = new String(Files.readAllBytes(new File(app.getFilesDir(), "session.txt").toPath()));
        // The session file holds the phone, "##", then the session id, for example "13800138008##"
        // followed by the id.
        assertEquals("13800138008##" + PublicVariable.SESSION_ID, session);
        assertEquals("13800138008", PublicVariable.USER_INFO.getPhone());
    }

    /** A refused sign-in hides the wait dialog, so the user can try again. */
    @Test
    public void refusedSignInLeavesTheFormUsable() {
        LoginCompanyActivity account = Robolectric.buildActivity(LoginCompanyActivity.class).setup().get();
        Host.type(account, R.id.username, "13800138008");
        Host.type(account, R.id.password, "wrong-pass");
        Host.tap(account, R.id.btn_login);
        // Each of the three forms is refused with its own message, and awaitRefusal waits for that
        // message.
        Host.awaitRefusal("账户或密码错误");

        com.raltaro.wisdomcity.java.LoginCompanyActivity code =
                Robolectric.buildActivity(com.raltaro.wisdomcity.java.LoginCompanyActivity.class).setup().get();
        Host.type(code, R.id.etPhone, "13800138008");
        Host.type(code, R.id.etVerCode, "wrong");
        Host.tap(code, R.id.btnLogin);
        Host.awaitRefusal("手机号或验证码错误");

        Host.login("13800138008", "wrong-pass");
        Host.awaitRefusal("账号或密码错误");
    }

    /** A remembered password that ends in '#' fills both sign-in forms whole, with the box still ticked. */
    @Test
    public void rememberedPasswordEndingInHashReadsBack() {
        // The sign-in is refused, but the ticked box still makes the form save the password,
        // trailing '#' included.
        LoginCompanyActivity account = Robolectric.buildActivity(LoginCompanyActivity.class).setup().get();
        Host.type(account, R.id.username, "13800138008");
        Host.type(account, R.id.password, "pass1234#");
        ((CheckBox) account.findViewById(R.id.checkboxPassword)).setChecked(true);
        Host.tap(account, R.id.btn_login);
        Host.awaitRefusal("账户或密码错误");

        LoginCompanyActivity again = Robolectric.buildActivity(LoginCompanyActivity.class).setup().get();
        // A new account form shows the whole saved password and the box ticked.
        assertEquals("pass1234#", ((TextView) again.findViewById(R.id.password)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.checkboxPassword)).isChecked());
        // The user login screen reads the same saved password and box state.
        LoginUserActivity user = Robolectric.buildActivity(LoginUserActivity.class).setup().get();
        assertEquals("pass1234#", ((TextView) user.findViewById(R.id.etPassword)).getText().toString());
        assertTrue(((CheckBox) user.findViewById(R.id.checkboxPassword)).isChecked());
    }

    @Test
    public void accountLoginOpensTabs() {
        // The same account and password that succeed on the user screen also succeed on this
        // account form.
        LoginCompanyActivity a = Robolectric.buildActivity(LoginCompanyActivity.class).setup().get();
        Host.type(a, R.id.username, "13800138008");
        Host.type(a, R.id.password, "pass1234");
        Host.tap(a, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), Host.awaitNext(a).getComponent().getClassName());
        assertEquals("郑十", PublicVariable.USER_INFO.getRealName());
    }
}
