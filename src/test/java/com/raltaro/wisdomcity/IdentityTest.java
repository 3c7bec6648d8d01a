/*
 * Drives the real-name authentication screens, ID-card capture, profile and street editing, and
 * account binding under Robolectric. Each test runs with a signed-in user from setUp. Screens open
 * through Citizen.open and are worked with Host taps and typing. Results are read from toasts,
 * from the intents the screens start, and from the shared PublicVariable.USER_INFO. The scan and
 * bind helpers hold the two multi-step flows that several tests share. Server answers come back
 * later, so tests wait with awaitToast or Await.until instead of asserting at once.
 */
package com.raltaro.wisdomcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.huawei.hms.mlplugin.card.icr.cn.CaptureActivity;
import com.raltaro.wisdomcity.ui.activity.authInfo.AuthInfoActivity;
import com.raltaro.wisdomcity.ui.activity.authInfo.EditStreetActivity;
import com.raltaro.wisdomcity.ui.activity.authInfo.LoginAuthInfoActivity;
import com.raltaro.wisdomcity.ui.activity.mine.CompleteInfoActivity;
import com.raltaro.wisdomcity.ui.activity.mine.MyInfoActivity;
import com.raltaro.wisdomcity.ui.activity.setting.BindAccountActivity;
import com.raltaro.wisdomcity.ui.activity.setting.BindPartyAccountActivity;
import com.raltaro.wisdomcity.utils.PublicVariable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.function.Supplier;

import testsupport.Await;

/** Real-name authentication (OCR refuses, 2 scans a day), ID-card capture, profile, street, account binding. */
@RunWith(RobolectricTestRunner.class)
public class IdentityTest {

    /**
     * Runs before every test, so each screen below opens for the same signed-in user;
     * signInAsAnother-style switches happen only inside a test.
     */
    @Before
    public void setUp() {
        Citizen.signIn("13800138000", "pass1234");
    }

    /** Takes the ID-card photo: the camera screen starts and hands its picture back. */
    private static void scan(Activity a) {
        // The front ID-card image starts the capture: the next started activity must be the OCR
        // camera screen.
        Host.tap(a, R.id.ivIdcardFront);
        Intent camera = Host.awaitNext(a);
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // Hands back RESULT_OK with the front-of-card content type, as the camera would; the
        // screen then runs recognition, which in these tests ends in the recognition-failed toast.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra(CameraActivity.KEY_CONTENT_TYPE,
                CameraActivity.CONTENT_TYPE_ID_CARD_FRONT));
    }

    @Test
    public void loginAuthenticationRunsUpToTheOcrRefusal() {
        LoginAuthInfoActivity a = Citizen.open(LoginAuthInfoActivity.class, new Intent().putExtra("phone", "13800138000"));
        // Submitting before any scan must be refused at once, so the toast is read synchronously
        // rather than awaited.
        Host.tap(a, R.id.rlSubmit);
        assertEquals("请上传正面身份证", Host.toast());
        scan(a);
        // Recognition answers after the result is delivered, so the refusal toast is awaited.
        Host.awaitToast("识别失败，请重新上传");
    }

    @Test
    public void thirdScanOfTheDayIsRefused() {
        Calendar now = Calendar.getInstance();
        // Preloads the daily counter the screen keeps: frequency 2 with lastDay equal to today's
        // DAY_OF_YEAR, so the tap below is the third scan of the same day.
        RuntimeEnvironment.getApplication().getSharedPreferences("time_and_frequency", 0).edit()
                .putInt("frequency", 2).putInt("lastDay", now.get(Calendar.DAY_OF_YEAR)).commit();
        // The stored phone matches the phone passed to the screen, so the saved count belongs to
        // this user.
        RuntimeEnvironment.getApplication().getSharedPreferences("phone_and_frequency", 0).edit()
                .putString("lastPhone", "13800138000").commit();
        LoginAuthInfoActivity a = Citizen.open(LoginAuthInfoActivity.class, new Intent().putExtra("phone", "13800138000"));
        Host.tap(a, R.id.ivIdcardFront);
        // At the limit the tap shows the limit dialog instead of the camera, and no activity is
        // started.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Citizen.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "实名认证次数已达上限！请明天再来"));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void laterAuthenticationRunsUpToTheOcrRefusal() {
        AuthInfoActivity a = Citizen.open(AuthInfoActivity.class);
        Host.tap(a, R.id.rlSubmit);
        assertEquals("请上传正面身份证", Host.toast());
        scan(a);
        Host.awaitToast("识别失败，请重新上传");
    }

    @Test
    public void laterAuthenticationSendsTheSmsCode() {
        AuthInfoActivity a = Citizen.open(AuthInfoActivity.class);
        // Clears any code left by an earlier test, so Host.smsCode can only read the code this tap
        // sends.
        System.clearProperty("stubs.sms.13800138000");
        Host.tap(a, R.id.btnVerCode);
        Host.smsCode("13800138000");
        // Once a code is sent, the send button is disabled.
        assertFalse(a.findViewById(R.id.btnVerCode).isEnabled());
    }

    /** Nothing in the program starts this screen: tested from itself. */
    @Test
    public void idCardCaptureOpensThePlugInCamera() {
        CompleteInfoActivity a = Citizen.open(CompleteInfoActivity.class);
        Host.tap(a, R.id.tvTest);
        assertEquals(CaptureActivity.class.getName(), Host.awaitNext(a).getComponent().getClassName());
    }

    @Test
    public void profileChangesAreSaved() {
        MyInfoActivity a = Citizen.open(MyInfoActivity.class);
        // the form sends what it shows: wait for the loaded profile, or a save would empty it on the server
        Citizen.awaitShown(a, "210000199001011237");
        Host.type(a, R.id.etEmail, "zs@mail.example");
        Host.tap(a, R.id.rlSubmit);
        Host.awaitToast("保存成功！");
        // The typed email is saved while the card ID loaded from the server is kept.
        assertEquals("zs@mail.example", PublicVariable.USER_INFO.getEmail());
        assertEquals("210000199001011237", PublicVariable.USER_INFO.getCardId());
        // the street picker was not opened: the stored street and community stay
        assertEquals("兴隆街道", PublicVariable.USER_INFO.getStreet());
        assertEquals("幸福社区", PublicVariable.USER_INFO.getCommunity());
    }

    /** Nothing in the program starts this screen: tested from itself. */
    @Test
    public void streetIsChanged() {
        EditStreetActivity a = Citizen.open(EditStreetActivity.class);
        // Submitting with no street chosen is refused before any request.
        Host.tap(a, R.id.rlSubmit);
        assertEquals("请选择所属街道", Host.toast());
        // Picks the first street in the list; the stored street then reads the first street's
        // name.
        Citizen.pickFirst(a, R.id.llStreet);
        Host.tap(a, R.id.rlSubmit);
        Host.awaitToast("维护成功！");
        assertEquals("兴隆街道", PublicVariable.USER_INFO.getStreet());
    }

    /**
     * Binds the signed-in phone through the SMS-code flow on either binding screen; the supplier
     * names which USER_INFO field must end up holding the phone.
     */
    private static void bind(Activity a, Supplier<String> bound) {
        Host.type(a, R.id.etPhone, "13800138000");
        System.clearProperty("stubs.sms.13800138000");
        Host.tap(a, R.id.btnVerCode);
        // The code typed is the one the button tap just sent, read by phone number.
        Host.type(a, R.id.etVerCode, Host.smsCode("13800138000"));
        Host.tap(a, R.id.btnSure);
        // Both conditions are needed: the screen closes on success, but the bound field is updated
        // from the server answer, which may come later.
        Await.until(() -> a.isFinishing() && "13800138000".equals(bound.get()));
    }

    @Test
    public void weChatMiniProgramAccountIsBound() {
        bind(Citizen.open(BindAccountActivity.class), () -> PublicVariable.USER_INFO.getWechat());
    }

    @Test
    public void wrongCodeBindsNothingAndFreesTheScreen() {
        BindAccountActivity a = Citizen.open(BindAccountActivity.class);
        Host.type(a, R.id.etPhone, "13800138000");
        // A code typed without requesting one must be refused by the server.
        Host.type(a, R.id.etVerCode, "12345");
        Host.tap(a, R.id.btnSure);
        Host.awaitRefusal("验证码错误");
        // After the refusal the screen stays open, so the user can retry.
        assertFalse(a.isFinishing());
    }

    @Test
    public void partyAccountIsBound() {
        bind(Citizen.open(BindPartyAccountActivity.class), () -> PublicVariable.USER_INFO.getRefPartyUser());
    }
}
