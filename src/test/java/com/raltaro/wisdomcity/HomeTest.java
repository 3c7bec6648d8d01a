package com.raltaro.wisdomcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.yxing.ScanCodeActivity;
import com.garrenex.zhxl.common.ui.TravelWayActivity;
import com.garrenex.zhxl.videoplay.utils.SPUtil;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.ui.activity.common.NoDataActivity;
import com.raltaro.wisdomcity.ui.activity.common.WebviewActivity;
import com.raltaro.wisdomcity.entity.menu.MenuEntity;
import com.raltaro.wisdomcity.entity.menu.MoreMenuBean;
import com.raltaro.wisdomcity.ui.activity.more.MagMyMenuActivity;
import com.raltaro.wisdomcity.ui.activity.more.MoreMenuActivity;
import com.raltaro.wisdomcity.ui.activity.news.WxNewsListActivity;
import com.raltaro.wisdomcity.ui.activity.notice.NoticeDetailActivity;
import com.raltaro.wisdomcity.ui.activity.notice.NoticeListActivity;
import com.raltaro.wisdomcity.ui.activity.search.SearchMenuListActivity;
import com.raltaro.wisdomcity.ui.activity.setting.SettingActivity;
import com.raltaro.wisdomcity.ui.login.ChangePhoneActivity;
import com.raltaro.wisdomcity.ui.login.LoginUserActivity;
import com.raltaro.wisdomcity.utils.PublicVariable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import testsupport.Await;

/** The tabs, their tiles, menus, search, notices, the account tab, settings. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Runs before every test, so no session, toast or dropped-toast memory carries over from an
     * earlier test.
     */
    @Before
    public void setUp() {
        Host.reset();
    }

    private static MainActivity tabs() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Host.awaitNext returns only after the login screen has started a screen that names a
     * component, so when this returns the sign-in has been answered.
     */
    private static void signedIn() {
        Host.awaitNext(Host.login("13800138008", "pass1234"));
    }

    /**
     * Robolectric does not lay views out on its own, and findViewByPosition returns null for
     * positions that have no laid-out view. This helper waits until the adapter holds more than
     * position items, then measures the list and lays it out 1080 by 4000 pixels. Rows lying
     * beyond 4000 pixels still return null.
     */
    private static View item(RecyclerView list, int position) {
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Data rows of a list (without its load-more footer). */
    private static int rows(RecyclerView list) {
        // Returns -1 while there is no adapter, so waits such as rows(list) == 1 cannot pass
        // early. It counts getData rather than getItemCount, which leaves out the load-more
        // footer.
        return list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * Walks the tree depth-first and appends each TextView's text followed by '|'; for example a
     * row with texts 更多 and 2 gives "更多|2|", so searching for "|2|" matches a view whose whole
     * text is 2 when some text precedes it.
     */
    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    @Test
    public void homeShowsNewsMyMenuAndUnreadCount() {
        signedIn();
        MainActivity a = tabs();
        TextView news = a.findViewById(R.id.tvTitle);
        Await.until(() -> "市政府召开冬季安全工作会议".equals(news.getText().toString()));
        RecyclerView menu = a.findViewById(R.id.recyclerViewTopMenu);
        // The home menu holds four tiles, and the last of them is the entry to all services.
        assertEquals(4, menu.getAdapter().getItemCount());
        assertTrue(texts(item(menu, 3)).contains("更多"));
        // The unread count 2 can sit in any view of the window, so the whole decor view is
        // searched.
        Await.until(() -> texts(a.getWindow().getDecorView()).contains("|2|"));
        assertEquals("智慧城市(市民版)", ((TextView) a.findViewById(R.id.tvAppName)).getText().toString());
        // the weather cloud cannot be reached: the weather line stays empty
        assertEquals("", ((TextView) a.findViewById(R.id.tvTemperature)).getText().toString());
    }

    @Test
    public void homeTilesOpenTheirServices() {
        signedIn();
        MainActivity a = tabs();
        RecyclerView menu = a.findViewById(R.id.recyclerViewTopMenu);
        // Tile 1 opens travel, tile 2 a web page whose URL ends with the signed-in user's id, and
        // tile 3 the full service list. Each awaitNext drains the started intents, so each check
        // sees only the intent of its own tap.
        Host.tap(item(menu, 1));
        assertEquals(TravelWayActivity.class.getName(), Host.awaitNext(a).getComponent().getClassName());
        Host.tap(item(menu, 2));
        Intent web = Host.awaitNext(a);
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("webUrl").endsWith("&appUserId=u1008"));
        Host.tap(item(menu, 3));
        assertEquals(MoreMenuActivity.class.getName(), Host.awaitNext(a).getComponent().getClassName());
        Host.tap(a, R.id.ivScan);
        assertEquals(ScanCodeActivity.class.getName(), Host.awaitNext(a).getComponent().getClassName());
    }

    @Test
    public void signedOutHomeAsksToSignIn() {
        MainActivity a = tabs();
        // With no user signed in, the message button leads to the login screen instead of the
        // messages.
        Host.tap(a, R.id.ivMessage);
        assertEquals(LoginUserActivity.class.getName(), Host.awaitNext(a).getComponent().getClassName());
    }

    @Test
    public void recreatedTabHostShowsOneHomeTab() {
        // The mine tab is opened before the host is recreated. Only fragments whose tags start
        // with "tab" count: exactly two must be restored, and only tab0 may be showing, so the
        // recreation neither adds a second home tab nor leaves the other tab visible.
        ActivityController<MainActivity> tabs = Robolectric.buildActivity(MainActivity.class).setup();
        Host.tap(tabs.get(), R.id.tabMine);
        MainActivity a = tabs.recreate().get();
        List<Fragment> restored = a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getTag() != null && f.getTag().startsWith("tab")).collect(Collectors.toList());
        assertEquals(2, restored.size());
        List<Fragment> shown = restored.stream().filter(f -> !f.isHidden()).collect(Collectors.toList());
        assertEquals(1, shown.size());
        assertEquals("tab0", shown.get(0).getTag());
    }

    @Test
    public void allServicesListsGroupsWithMyMenus() {
        signedIn();
        MoreMenuActivity a = Robolectric.buildActivity(MoreMenuActivity.class).setup().get();
        RecyclerView groups = a.findViewById(R.id.recyclerViewMore);
        String shown = texts(item(groups, 0));
        // Passing shown as the failure message prints the text that was actually found.
        assertTrue(shown, shown.contains("政务服务") && shown.contains("问政大厅"));
        RecyclerView mine = a.findViewById(R.id.recyclerViewMy);
        Await.until(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() > 0);
    }

    @Test
    public void catalogueVideoWatchNeedsTheGovRight() {
        signedIn();
        MoreMenuActivity a = Robolectric.buildActivity(MoreMenuActivity.class).setup().get();
        RecyclerView firstGroup = item(a.findViewById(R.id.recyclerViewMore), 0).findViewById(R.id.recyclerView);
        // Item 4 of the first group is video watching. This citizen account lacks the government
        // right, so the tap only toasts and starts nothing.
        View watch = item(firstGroup, 4);
        assertTrue(texts(watch).contains("视频监控"));
        Host.tap(watch);
        assertEquals("暂无权限", Host.toast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void editedMyMenuIsSavedAndCached() {
        // Signs in with the government account, whose saved menu starts with one entry.
        Host.awaitNext(Host.login("13700137000", "gov12345"));
        MoreMenuActivity more = Robolectric.buildActivity(MoreMenuActivity.class).setup().get();
        Host.tap(more, R.id.tv_right);
        Intent edit = Host.awaitNext(more);
        MagMyMenuActivity editor = Robolectric.buildActivity(MagMyMenuActivity.class, edit).setup().get();
        GridView mine = editor.findViewById(R.id.grid_tips);
        Await.until(() -> mine.getAdapter().getCount() == 1);
        RecyclerView catalogue = editor.findViewById(R.id.recyclerViewMore);
        RecyclerView firstGroup = item(catalogue, 0).findViewById(R.id.recyclerView);
        // Tapping the first catalogue item adds 问政大厅 to the user's menu, which the cache checks
        // below confirm after saving.
        Host.tap(item(firstGroup, 0));
        // the saved 临时身份证 carries a delete badge
        View delete = mine.getAdapter().getView(0, null, mine).findViewById(R.id.ivDel);
        assertEquals(View.VISIBLE, delete.getVisibility());
        Host.tap(delete);
        Host.tap(editor, R.id.tv_right);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The editor's result is delivered to the all-services screen by hand, which then saves
        // the menu; the local cache is written only after that, hence the wait.
        shadowOf(more).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        Await.until(() -> P2P.getInstance().getDaoSession().getMenuEntityDao().queryBuilder().list().stream()
                .anyMatch(m -> "问政大厅".equals(m.getMuName())));
        List<MenuEntity> cached = P2P.getInstance().getDaoSession().getMenuEntityDao().queryBuilder().list();
        // The cached order puts the added 问政大厅 first, and the deleted entry must be gone from the
        // cache.
        assertEquals("问政大厅", cached.get(0).getMuName());
        assertTrue(cached.stream().noneMatch(m -> "临时身份证".equals(m.getMuName())));
    }

    @Test
    public void officialAccountNewsListsPushes() {
        WxNewsListActivity a = Robolectric.buildActivity(WxNewsListActivity.class,
                new Intent().putExtra("type", "GZH").putExtra("weekday", "4")).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        Await.until(() -> rows(list) == 1);
        assertTrue(texts(item(list, 0)).contains("党建引领基层治理"));
    }

    @Test
    public void searchFindsServicesByKeyword() {
        signedIn();
        SearchMenuListActivity a = Robolectric.buildActivity(SearchMenuListActivity.class).setup().get();
        // The keyword 车 matches exactly one service.
        Host.type(a, R.id.etSearch, "车");
        Host.tap(a, R.id.rlSerach);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        Await.until(() -> rows(list) == 1);
        assertTrue(texts(item(list, 0)).contains("车来了"));
    }

    /** 25 services match: page one shows 20, the second page adds the other 5 once, and loading ends. */
    @Test
    public void searchLoadsPageByPage() {
        signedIn();
        // Each mobileParm packs its fields as key:value pairs joined by $; the 25 rows give a
        // first page of 20 and a second page of 5.
        Host.saveRows("menus", IntStream.rangeClosed(1, 25).mapToObj(i -> "muId:sq" + i + "$muName:社区服务" + i).collect(Collectors.toList()));
        SearchMenuListActivity a = Robolectric.buildActivity(SearchMenuListActivity.class).setup().get();
        Host.type(a, R.id.etSearch, "社区服务");
        Host.tap(a, R.id.rlSerach);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Checking the first name as well as the count ties the 20 rows to this keyword's results.
        Await.until(() -> rows(list) == 20 && ((MoreMenuBean.AddListBean) adapter.getData().get(0)).getMuName().startsWith("社区服务"));
        list.scrollToPosition(adapter.getItemCount() - 1);
        Await.until(() -> rows(list) > 20);
        assertEquals(25, rows(list));
        list.scrollToPosition(adapter.getItemCount() - 1);
        // Ends on End status or on any change in size, so a second page that is appended twice
        // fails the assertion below.
        Await.until(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End || rows(list) != 25);
        assertEquals(25, rows(list));
    }

    @Test
    public void noticesListAndOpenDetail() {
        NoticeListActivity a = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        Await.until(() -> rows(list) == 2);
        assertTrue(texts(item(list, 0)).contains("冬季供暖通知"));
        Host.tap(item(list, 0));
        Intent detail = Host.awaitNext(a);
        assertEquals(NoticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Building the detail screen from the captured intent checks that it opens with the extras
        // the list passed.
        Robolectric.buildActivity(NoticeDetailActivity.class, detail).setup();
    }

    @Test
    public void mineShowsProfileAndLogoutForgetsTheSession() {
        signedIn();
        Context app = RuntimeEnvironment.getApplication();
        // the signed-in user reaches the bus, lawyer and job parts
        assertEquals("u1008", SPUtil.getString(app, "userId"));
        MainActivity a = tabs();
        Host.tap(a, R.id.tabMine);
        // the user-info answer (its auth label) is in before signing out: a later one would set the user again
        Await.until(() -> "13800138008".equals(((TextView) a.findViewById(R.id.tvPhone)).getText().toString())
                && ((TextView) a.findViewById(R.id.tvAuthInfo)).length() > 0);
        Host.tap(a, R.id.llLogout);
        Dialog confirm = ShadowDialog.getLatestDialog();
        Host.tap(confirm.findViewById(R.id.tvSure));
        // Logging out empties the stored user id, deletes the token file, clears the login flag
        // and drops the in-memory user. Reading the flag with a default of true means a missing
        // key would also fail the check.
        assertEquals("", SPUtil.getString(app, "userId"));
        assertFalse(new File(app.getFilesDir(), "token.txt").exists());
        assertFalse(app.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("login", true));
        assertEquals(null, PublicVariable.USER_INFO);
    }

    @Test
    public void peopleAndWorkTilesOpenPaymentsTravelAndPages() {
        signedIn();
        MainActivity a = tabs();
        Host.tap(a, R.id.tabPeople);
        // Tab fragments are found by their tags, tab1 and tab2, on the shared fragment manager.
        RecyclerView people = a.getSupportFragmentManager().findFragmentByTag("tab1").getView().findViewById(R.id.recyclerViewTopMenu);
        Host.tap(item(people, 0));
        // Tile 0 starts a view intent to a payment link with no component; Host.awaitNext skips
        // such intents, so the next started intent is read directly.
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertEquals(APIConstant.ALIPAY_MINI_SHJF, pay.getDataString());
        Host.tap(item(people, 4));
        assertEquals(TravelWayActivity.class.getName(), Host.awaitNext(a).getComponent().getClassName());
        Host.tap(a, R.id.tabWork);
        View work = a.getSupportFragmentManager().findFragmentByTag("tab2").getView();
        // A tile on the work tab with no page behind it opens the no-data screen.
        Host.tap(work.findViewById(R.id.llThree));
        assertEquals(NoDataActivity.class.getName(), Host.awaitNext(a).getComponent().getClassName());
    }

    @Test
    public void settingsOpenAccountScreensAndEmptyTheCache() throws Exception {
        signedIn();
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        File cached = new File(a.getCacheDir(), "page.bin");
        // Writes 2048 zero bytes into the cache directory; clearing the cache must delete the file
        // and show 0.00KB.
        java.nio.file.Files.write(cached.toPath(), new byte[2048]);
        Host.tap(a, R.id.llCleanCache);
        assertFalse(cached.exists());
        assertEquals("0.00KB", ((TextView) a.findViewById(R.id.tv_current_cache)).getText().toString());
        Host.tap(a, R.id.llChangePhone);
        assertEquals(ChangePhoneActivity.class.getName(), Host.awaitNext(a).getComponent().getClassName());
    }
}
