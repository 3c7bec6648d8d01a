package com.caldedex.android.daliandong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.caldedex.android.daliandong.functions.cases.CasesTileFragment;
import com.caldedex.android.daliandong.functions.login.LoginTileTileActivity;
import com.caldedex.android.daliandong.functions.login.LoginViewModel;
import com.caldedex.android.daliandong.functions.main.MainTileActivity;
import com.caldedex.android.daliandong.utils.UserCenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Await;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Before
    public void setUp() {
        GridSession.reset();
    }

    /** A user signs in, the session is kept and the main shell opens with the refreshed street. */
    @Test
    public void signInOpensTheMainShell() {
        MainTileActivity main = GridSession.signIn();
        assertTrue(UserCenter.get().isLogin());
        assertEquals("王格", UserCenter.get().getUserInfo().getName());
        assertEquals("兴隆一网格", UserCenter.get().getGird().getName());
        // The street is refreshed by a later request after the main shell opens, so it may still
        // be missing right after sign-in.
        Await.until(() -> UserCenter.get().getUserInfo().refreshedInfo != null);
        assertEquals("兴隆街道", UserCenter.get().getUserInfo().refreshedInfo.item.pname);
        // The main shell has four pages.
        assertEquals(4, ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    /** The host's session check holds while signed in and fails once the user has signed out. */
    @Test
    public void sessionCheck() {
        GridSession.signIn();
        // A new view model each time starts with no value, so the wait sees only this check's
        // answer.
        LoginViewModel host = new LoginViewModel();
        host.checkCookie();
        Await.until(() -> host.getCheckCookieLiveData().getValue() != null);
        assertTrue(host.getCheckCookieLiveData().getValue());
        UserCenter.get().logout();
        LoginViewModel later = new LoginViewModel();
        later.checkCookie();
        Await.until(() -> later.getCheckCookieLiveData().getValue() != null);
        assertFalse(later.getCheckCookieLiveData().getValue());
    }

    /** A session the server has ended is renewed with the kept sign-in before the next request, so the case tiles still load. */
    @Test
    public void endedSessionIsRenewed() throws java.io.IOException {
        // typeLogin is used instead of signIn so the session can be ended before the main shell
        // opens and sends its first requests.
        LoginTileTileActivity login = GridSession.typeLogin("wangge", "wg123456");
        Await.until(login::isFinishing);
        String ended = UserCenter.get().getCookie();
        // Calling logout on the server with the kept cookie ends the server session but leaves it
        // stored in UserCenter.
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url("http://gateway.service-host.example:8082/nmp/client/login/logout.do").header("cookie", ended).build())
                .execute().close();
        MainTileActivity main = GridSession.open(login, MainTileActivity.class);
        CasesTileFragment cases = GridSession.page(main, 1, CasesTileFragment.class);
        Await.until(() -> cases.mCommAdapter.getItemCount() > 0);
        // A different cookie shows the app signed in again before loading the case tiles.
        assertNotEquals(ended, UserCenter.get().getCookie());
    }

    /** An empty user name is refused before any request; a wrong password is reported and keeps the screen. */
    @Test
    public void emptyNameAndWrongPassword() {
        LoginTileTileActivity empty = GridSession.typeLogin("", "wg123456");
        // An empty name is refused at once, so no wait is needed. The wrong password below is
        // refused only after a server answer.
        assertEquals("请输入用用户名", GridSession.toast());
        assertFalse(empty.isFinishing());

        LoginTileTileActivity wrong = GridSession.typeLogin("wangge", "nope");
        Await.until(() -> "登录失败".equals(GridSession.toast()));
        assertFalse(wrong.isFinishing());
        // A failed login leaves the user signed out, as reset left it.
        assertFalse(UserCenter.get().isLogin());
    }
}
