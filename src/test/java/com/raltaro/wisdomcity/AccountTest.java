/*
 * Runs the account screens against the servers Host.reset starts: registration, password reset and
 * change, phone change and deregistration. Each step types into fields, taps buttons and waits for
 * the screen to finish or start the next one. SMS codes come from Host.smsCode, which waits for a
 * code sent to the number, so the code button is tapped first. Each test uses its own phone
 * number, and setUp clears the session held in PublicVariable. Success is checked as a user would
 * see it, by signing in afterwards with the new and the old credentials.
 */
package com.raltaro.wisdomcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.raltaro.wisdomcity.ui.ForgetPasswordActivity;
import com.raltaro.wisdomcity.ui.RegisterActivity;
import com.raltaro.wisdomcity.ui.activity.authInfo.LoginAuthInfoActivity;
import com.raltaro.wisdomcity.ui.activity.mine.WriteOffAccountActivity;
import com.raltaro.wisdomcity.ui.login.ChangePasswordActivity;
import com.raltaro.wisdomcity.ui.login.ChangePhoneActivity;
import com.raltaro.wisdomcity.ui.login.ChangePhoneNextActivity;
import com.raltaro.wisdomcity.ui.login.LoginUserActivity;
import com.raltaro.wisdomcity.utils.PublicVariable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Await;

/** Register, reset and change the password, change the phone, deregister. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        Host.reset();
    }

    private static void signedIn(String phone, String password) {
        // awaitNext returns once the login screen starts another screen, which is taken as the
        // sign-in having gone through.
        Host.awaitNext(Host.login(phone, password));
    }

    /** The new password signs in; the old one does not. */
    private static void assertPassword(String phone, String good, String bad) {
        // A fresh session first, so the failed attempt is not made with the token the previous
        // sign-in left.
        Host.reset();
        Host.login(phone, bad);
        // The bad password must be refused with this toast before the good one is tried.
        Host.awaitToast("账号或密码错误");
        signedIn(phone, good);
        assertEquals(phone, PublicVariable.USER_INFO.getPhone());
    }

    @Test
    public void registerNeedsCodeThenCreatesAccount() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Host.type(a, R.id.etPhone, "13500135001");
        Host.type(a, R.id.etPassword1, "newpass1");
        Host.type(a, R.id.etPassword2, "newpass1");
        Host.tap(a, R.id.btnRegister);
        // The toast is read right after the tap without waiting, so this missing-code check must
        // run on the screen itself.
        assertEquals("请您输入短信验证码", Host.toast());
        Host.tap(a, R.id.btnVerCode);
        // The code is read only after btnVerCode, because smsCode waits until a code has been sent
        // to this number.
        Host.type(a, R.id.etVerCode, Host.smsCode("13500135001"));
        Host.tap(a, R.id.btnRegister);
        Await.until(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("13500135001", shadowOf(a).getResultIntent().getStringExtra("phone"));
        // a new account has no identity yet: signing in leads to the identity screen
        assertEquals(LoginAuthInfoActivity.class.getName(), Host.awaitNext(Host.login("13500135001", "newpass1")).getComponent().getClassName());
    }

    @Test
    public void wrongCodeLeavesTheRegisterFormUsable() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Host.type(a, R.id.etPhone, "13500135002");
        // The code is typed without requesting one; awaitRefusal waits for the wait dialog to
        // close and then checks the toast.
        Host.type(a, R.id.etVerCode, "000000");
        Host.type(a, R.id.etPassword1, "newpass2");
        Host.type(a, R.id.etPassword2, "newpass2");
        Host.tap(a, R.id.btnRegister);
        Host.awaitRefusal("验证码错误");
        assertFalse(a.isFinishing());
    }

    @Test
    public void forgottenPasswordIsReset() {
        ForgetPasswordActivity a = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        Host.type(a, R.id.etPhone, "13600136004");
        Host.tap(a, R.id.btnVerCode);
        Host.type(a, R.id.etVerCode, Host.smsCode("13600136004"));
        Host.type(a, R.id.etPassword1, "reset111");
        Host.type(a, R.id.etPassword2, "reset111");
        Host.tap(a, R.id.btnSure);
        // The reset screen returns the phone in its result intent, as registration does.
        Await.until(a::isFinishing);
        assertEquals("13600136004", shadowOf(a).getResultIntent().getStringExtra("phone"));
        assertPassword("13600136004", "reset111", "old11111");
    }

    @Test
    public void signedInUserChangesPassword() {
        // Changing the password starts from a signed-in session.
        signedIn("13600136005", "old22222");
        ChangePasswordActivity a = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        Host.type(a, R.id.etPhone, "13600136005");
        Host.tap(a, R.id.btnVerCode);
        Host.type(a, R.id.etVerCode, Host.smsCode("13600136005"));
        Host.type(a, R.id.etPassword1, "chg22222");
        Host.type(a, R.id.etPassword2, "chg22222");
        Host.tap(a, R.id.btnSure);
        Await.until(a::isFinishing);
        assertPassword("13600136005", "chg22222", "old22222");
    }

    @Test
    public void phoneChangeChecksOldThenNewNumberAndSignsOut() {
        signedIn("13600136006", "old33333");
        ChangePhoneActivity first = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        Host.tap(first, R.id.btnVerCode);
        Host.type(first, R.id.etVerCode, Host.smsCode("13600136006"));
        Host.tap(first, R.id.btnSure);
        // Confirming the old number's code starts the second step, whose intent is passed on
        // unchanged.
        Intent next = Host.awaitNext(first);
        assertEquals(ChangePhoneNextActivity.class.getName(), next.getComponent().getClassName());
        ChangePhoneNextActivity second = Robolectric.buildActivity(ChangePhoneNextActivity.class, next).setup().get();
        Host.type(second, R.id.etNewPhone, "13600136066");
        Host.tap(second, R.id.btnNewVerCode);
        Host.type(second, R.id.etNewVerCode, Host.smsCode("13600136066"));
        Host.tap(second, R.id.btnSure);
        // Confirming the new number sends the user to login with the new phone as an extra, and
        // the first step must have finished too.
        Intent login = Host.awaitNext(second);
        assertEquals(LoginUserActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("13600136066", login.getStringExtra("phone"));
        assertTrue(first.isFinishing());
        // Sign-in now works with the new number and the unchanged password.
        assertPassword("13600136066", "old33333", "wrong000");
    }

    /** A mistyped SMS code is refused and the wait dialog goes, so the user can try again. */
    private static void refusedAndFreed(Activity a) {
        // awaitRefusal watches the latest dialog, so the tap that shows the wait dialog must come
        // right before it.
        Host.tap(a, R.id.btnSure);
        Host.awaitRefusal("验证码错误");
        assertFalse(a.isFinishing());
    }

    @Test
    public void wrongCodeIsRefusedAndFreesTheScreen() {
        signedIn("13800138000", "pass1234");
        ChangePasswordActivity password = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // The code is typed without one being requested, so it cannot match.
        Host.type(password, R.id.etVerCode, "12345");
        Host.type(password, R.id.etPassword1, "chg99999");
        Host.type(password, R.id.etPassword2, "chg99999");
        refusedAndFreed(password);
        ChangePhoneActivity oldPhone = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        Host.type(oldPhone, R.id.etVerCode, "12345");
        refusedAndFreed(oldPhone);
        ChangePhoneNextActivity newPhone = Robolectric.buildActivity(ChangePhoneNextActivity.class).setup().get();
        Host.type(newPhone, R.id.etNewPhone, "13600136099");
        Host.type(newPhone, R.id.etNewVerCode, "12345");
        refusedAndFreed(newPhone);
    }

    @Test
    public void deregisterRemovesTheAccount() {
        signedIn("13600136007", "old44444");
        WriteOffAccountActivity a = Robolectric.buildActivity(WriteOffAccountActivity.class).setup().get();
        Host.tap(a, R.id.btnVerCode);
        Host.type(a, R.id.etVerCode, Host.smsCode("13600136007"));
        Host.tap(a, R.id.rlSubmit);
        // Submitting only shows a confirmation dialog; tapping tvSure in it sends the
        // deregistration.
        Dialog confirm = ShadowDialog.getLatestDialog();
        Host.tap(confirm.findViewById(R.id.tvSure));
        Await.until(a::isFinishing);
        // Once the screen finishes, the old credentials must fail on a fresh session.
        Host.reset();
        Host.login("13600136007", "old44444");
        Host.awaitToast("账号或密码错误");
        // reset emptied TOKEN, and the failed sign-in must not have put a Bearer token there.
        assertFalse(PublicVariable.TOKEN.startsWith("Bearer"));
    }
}
