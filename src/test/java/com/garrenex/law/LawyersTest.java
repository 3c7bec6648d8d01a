/*
 * Drives the legal-service screens under Robolectric against a server started once for the class.
 * The tests cover three flows: the home screen's channel and lawyer lists and how it passes on the
 * host's phone number; browsing a category through to a lawyer's details and a favourite; and a
 * video consultation gated by the overlay permission, followed by a rating. Each test builds an
 * activity from the extras its caller would pass and waits with Await.until for server-backed
 * counts or texts. It then reads the intent that a tap started from the shadow activity. Lists are
 * laid out before their rows are tapped, and main-looper work is drained with idle() before
 * results are checked.
 */
package com.garrenex.law;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.law.ui.ConversationTipActivity;
import com.garrenex.law.ui.LawMainActivity;
import com.garrenex.law.ui.LawMessageActivity;
import com.garrenex.law.ui.LawyersDetailsActivity;
import com.garrenex.law.ui.LawyersListActivity;
import com.garrenex.law.utils.SPUtil;
import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandIn;
import testsupport.Await;

@RunWith(RobolectricTestRunner.class)
public class LawyersTest {
    /**
     * One number serves as the host's "mPhoneNumber" extra and as every "userId" extra, so the
     * first test can check that one becomes the other.
     */
    private static final String PHONE = "13000000000";

    /**
     * Runs once before any test in the class, so every activity's request finds the server already
     * listening.
     */
    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** What PicassoProvider (merged from Picasso's manifest in an APK build) does at start-up. */
    @Before
    public void picasso() {
        // The singleton is built on the Robolectric application, so screens that load images find
        // an instance. A second call in the same sandbox throws IllegalStateException, which the
        // catch absorbs.
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).build());
        } catch (IllegalStateException alreadySet) {
            // one instance per sandbox
        }
    }

    private static void idle() {
        // Runs everything posted to the main looper so far, so a click that posts its
        // startActivity or toast has done so before the assertion reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(RecyclerView rv) {
        // A RecyclerView creates no view holders until it is measured and laid out. A measure spec
        // of 0 is UNSPECIFIED, and the 1000x3000 bounds leave room for the first rows, so
        // findViewHolderForAdapterPosition(0) returns a holder.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
    }

    /** Opens the legal-service home as the host's LawyerMainActivity does. */
    private static LawMainActivity home() {
        // The helper is initialised with the application before the activity is built, the same
        // order the host follows.
        ContextLawHelper.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LawMainActivity.class).putExtra("mPhoneNumber", PHONE);
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // views exist and its first requests have been sent.
        return Robolectric.buildActivity(LawMainActivity.class, intent).setup().get();
    }

    private static LawyersListActivity list(Intent intent) {
        LawyersListActivity screen = Robolectric.buildActivity(LawyersListActivity.class, intent).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv);
        // The adapter count includes a load-more footer, so a count above 1 means at least one row
        // of data has arrived. Layout happens only after that, so holders exist for the loaded
        // rows.
        Await.until(() -> rv.getAdapter().getItemCount() > 1);
        layout(rv);
        return screen;
    }

    @Test
    public void homeListsChannelsAndLawyersAndHandsOnThePhone() {
        LawMainActivity home = home();
        RecyclerView channels = home.findViewById(R.id.rv_view1);
        RecyclerView lawyers = home.findViewById(R.id.rv_view2);
        // Waits for both server-backed lists: four channels and two lawyers.
        Await.until(() -> channels.getAdapter().getItemCount() == 4 && lawyers.getAdapter().getItemCount() == 2);

        // The "more" button of the lawyers section starts the lawyer list.
        home.findViewById(R.id.btn_more2).performClick();
        idle();
        Intent recommended = shadowOf(home).getNextStartedActivity();
        assertEquals(LawyersListActivity.class.getName(), recommended.getComponent().getClassName());
        // the host's "mPhoneNumber" reaches the lawyer list as the user id
        assertEquals(PHONE, recommended.getStringExtra("userId"));

        // getNextStartedActivity removes each intent it returns, so this read sees only what the
        // message button started.
        home.findViewById(R.id.tv_msg).performClick();
        idle();
        assertEquals(LawMessageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void browseCategoryOpenLawyerAndFavourite() {
        // A category is opened with its title, category id "c2" and the user id, which are the
        // extras the list screen reads.
        Intent category = new Intent().putExtra("title", "合同纠纷").putExtra("id", "c2").putExtra("userId", PHONE);
        LawyersListActivity screen = list(category);
        RecyclerView rv = screen.findViewById(R.id.rv);
        // one lawyer of the category, then the load-more footer
        assertEquals(2, rv.getAdapter().getItemCount());
        // Tapping the first lawyer row starts the details screen with that lawyer's id, "L1".
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals("L1", detail.getStringExtra("id"));

        // The details screen is built from the exact intent the list started, so its extras are
        // the ones the app produced.
        LawyersDetailsActivity lawyer = Robolectric.buildActivity(LawyersDetailsActivity.class, detail).setup().get();
        TextView name = lawyer.findViewById(R.id.tv_name);
        Await.until(() -> name.getText().length() > 0);
        assertEquals("王律师", name.getText().toString());
        TextView collect = lawyer.findViewById(R.id.tv_collect);

        // not logged in: no favourite
        SPUtil.setString("userId", "");
        collect.performClick();
        idle();
        assertEquals("请先登录再添加收藏", ShadowToast.getTextOfLatestToast());

        // Once a user id is stored, the same tap goes to the server, and the label changes only
        // after the reply, which is why the test waits.
        SPUtil.setString("userId", PHONE);
        collect.performClick();
        Await.until(() -> "已收藏".contentEquals(collect.getText()));
        // the favourite shows in "my lawyers"
        LawyersListActivity mine = list(new Intent().putExtra("title", "我的律师收藏").putExtra("userId", PHONE));
        // Two items, one lawyer plus the footer, shows that the favourite just added is what fills
        // "my lawyers".
        assertEquals(2, ((RecyclerView) mine.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void videoConsultationTakesTheFreeAccountOnly() throws Exception {
        LawyersListActivity screen = list(new Intent().putExtra("title", "法律咨询").putExtra("id", "c1").putExtra("userId", PHONE));
        // The consultation icon sits inside the first row's item view, so it is found through that
        // row's holder.
        View consult = ((RecyclerView) screen.findViewById(R.id.rv)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_consultation);
        // the room waits for the overlay permission, asked for first; the free account is not taken
        // meanwhile, so a second tap asks again
        for (int i = 0; i < 2; i++) {
            consult.performClick();
            Await.until(() -> {
                Intent next = shadowOf(screen).getNextStartedActivity();
                return next != null && Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(next.getAction());
            });
            // More than a second of wall-clock time passes before the next tap.
            Thread.sleep(1100);
        }
        // with the permission the free account is taken, so none is left for the next tap
        ShadowSettings.setCanDrawOverlays(true);
        consult.performClick();
        okhttp3.Dispatcher calls = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // Waits until the stored "click" flag is set and OkHttp has no call running or queued, so
        // the account request has finished before the next tap.
        Await.until(() -> SPUtil.getBoolean("click") && calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        Thread.sleep(1100);
        consult.performClick();
        // The next tap finds no free account and only toasts.
        Await.until(() -> "暂无空闲的咨询账号，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));

        // back from a room: the user rates the consultation
        ConversationTipActivity tip = Robolectric.buildActivity(ConversationTipActivity.class,
                new Intent().putExtra("id", "L1").putExtra("userId", PHONE)).setup().get();
        RecyclerView choices = tip.findViewById(R.id.rv);
        layout(choices);
        // Tapping the first rating choice submits it, and the screen finishes once the thanks
        // toast is shown.
        choices.findViewHolderForAdapterPosition(0).itemView.performClick();
        Await.until(tip::isFinishing);
        assertEquals("感谢您的评价", ShadowToast.getTextOfLatestToast());
    }
}
