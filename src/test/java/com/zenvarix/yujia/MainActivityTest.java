/*
 * Each test starts the SearchSite server beforehand and, afterwards, waits until AsyncTask's
 * thread pool has no active or queued fetch before stopping it. Tests launch MainActivity through
 * Robolectric, find the pager in the window, and use TestScreens.waitFor for the fetches, since
 * those run on real threads. The crash test throws on a plain thread and checks the restart, the
 * process kill, the log and the one-minute guard kept in PreferencesHelper.lastRestart.
 */
package com.zenvarix.yujia;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Process;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.zenvarix.yujia.enums.PageTypes;
import com.zenvarix.yujia.factories.CategoryFactory;
import com.zenvarix.yujia.ui.activities.MainActivity;
import com.zenvarix.yujia.ui.activities.MyCachedActivity;
import com.zenvarix.yujia.ui.activities.MyCachingActivity;
import com.zenvarix.yujia.ui.activities.ShuangSeQiuActivity;
import com.zenvarix.yujia.utils.PreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.concurrent.ThreadPoolExecutor;

import searchsite.SearchSite;

import static android.os.Looper.getMainLooper;
import static com.zenvarix.yujia.TestScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launch screen, its category pages against the stand-in search site, and the crash
 * restart.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private HttpServer site;
    private MainActivity main;
    private ViewPager pager;

    @Before
    public void startSite() throws Exception {
        // Started before every test so the category pages launched in it have a server to fetch
        // from.
        site = SearchSite.startAsProxy();
    }

    /**
     * A page's fetch that ends after its test would deliver its result into the next test, so every
     * fetch is let finish first.
     */
    @After
    public void stopSite() throws Exception {
        ThreadPoolExecutor fetches = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Polls instead of sleeping: the pool is idle only once no fetch runs and none waits in
        // its queue.
        TestScreens.waitFor(() -> fetches.getActiveCount() == 0 && fetches.getQueue().isEmpty());
        site.stop(0);
    }

    private void launch() {
        // setup() drives the activity through create, start and resume before the pager is looked
        // up.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = TestScreens.find(main.getWindow().getDecorView(), ViewPager.class);
    }

    @Test
    public void showsSixTabsColoursTheHeaderByPageAndOpensTheMenuScreens() {
        launch();
        String[] titles = {PageTypes.ONE_ITEM, PageTypes.TWO_ITEM, PageTypes.THREE_ITEM,
                PageTypes.FOUR_ITEM, PageTypes.FIVE_ITEM, PageTypes.SIX_ITEM};
        // The adapter count comes from PageTypes.FRAGMENT_NUM and the titles from CategoryFactory,
        // in PageTypes order.
        assertEquals(titles.length, pager.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
        }

        Toolbar toolbar = TestScreens.find(main.getWindow().getDecorView(), Toolbar.class);
        assertEquals(main.getString(R.string.app_name), toolbar.getTitle());
        View header = (View) toolbar.getParent();
        // The header is the toolbar's parent, and its colour follows CategoryFactory's header
        // design for the page: pink_500 on the first page and red_500 after switching to
        // FOUR_LIST.
        assertEquals(ContextCompat.getColor(main, R.color.pink_500), ((ColorDrawable) header.getBackground()).getColor());
        pager.setCurrentItem(PageTypes.FOUR_LIST, false);
        // Idling the main looper lets the page change reach the header before the colour is read.
        shadowOf(getMainLooper()).idle();
        assertEquals(ContextCompat.getColor(main, R.color.red_500), ((ColorDrawable) header.getBackground()).getColor());

        Menu menu = toolbar.getMenu();
        String[] entries = {"双色球", "正在缓存", "离线缓存"};
        Class<?>[] screens = {ShuangSeQiuActivity.class, MyCachingActivity.class, MyCachedActivity.class};
        assertEquals(entries.length, menu.size());
        for (int i = 0; i < entries.length; i++) {
            assertEquals(entries[i], menu.getItem(i).getTitle());
            // Each entry is run as if picked, and the next started activity must be the matching
            // screen, in menu order.
            menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void firstPageListsItsCategoryVideosSVdFirstAndOpensTheTappedOne() throws Exception {
        launch();
        final RecyclerView list = TestScreens.page(pager, PageTypes.ONE_LIST);
        // The fetch runs on an AsyncTask thread, so the test polls until the first cards appear.
        TestScreens.waitFor(() -> list.getChildCount() > 0);

        String[][] expected = {{"瑜伽入门第一课 呼吸与坐姿", "12:30"}, {"零基础晨间瑜伽", "20:05"}, {"睡前十分钟放松", "10:12"}};
        // Three cards in this order: the first parse's results, then the second's, as SearchTask
        // merges them.
        assertEquals(expected.length, list.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(Arrays.asList(expected[i]),
                    Arrays.asList(text(list.getChildAt(i), R.id.title), text(list.getChildAt(i), R.id.detail)));
        }
        list.getChildAt(1).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The second card's tap sends ACTION_VIEW with that item's video URL unchanged.
        assertEquals("http://v.youku.com/v_show/id_102.html", view.getDataString());
    }

    @Test
    public void failedFetchShowsAToastAndNoCards() throws Exception {
        // Opening and closing a socket on a free port leaves a port nothing listens on; setting it
        // as the HTTP proxy port makes the page's fetch fail.
        ServerSocket closed = new ServerSocket(0);
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        closed.close();
        launch();
        RecyclerView list = TestScreens.page(pager, PageTypes.ONE_LIST);
        TestScreens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("加载失败："));
        // The failed fetch adds nothing, so the list's adapter reports 0 items.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void categoryFactoryGivesNothingOutsideTheSixPositions() {
        // -1 and FRAGMENT_NUM lie just outside 0 to FRAGMENT_NUM - 1, so all three lookups must
        // give null or an empty title.
        for (int pos : new int[] {-1, PageTypes.FRAGMENT_NUM}) {
            assertNull(CategoryFactory.getFragForPosition(pos));
            assertEquals("", CategoryFactory.getTitleForPosition(pos));
            assertNull(CategoryFactory.getHeaderDesign(pos));
        }
    }

    private static void crash() throws Exception {
        // An exception thrown on its own thread goes to the default uncaught exception handler;
        // join waits so the checks see its effects.
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("crash");
        });
        crashing.start();
        crashing.join();
    }

    @Test
    public void uncaughtExceptionIsLoggedAndRestartsMainActivityButNotAgainWithinAMinute() throws Exception {
        crash();
        Application app = RuntimeEnvironment.getApplication();
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // NEW_TASK is required because the restart is started from the application context, not
        // from an activity.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals("crash", ShadowLog.getLogsForTag("UpApplication").get(0).throwable.getMessage());

        crash();
        // A second crash right after the first starts nothing, since the last restart is under a
        // minute old.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Moving lastRestart one minute back and committing it lets the third crash restart
        // MainActivity again.
        PreferencesHelper.getEditor(app).putLong(PreferencesHelper.lastRestart, System.currentTimeMillis() - DateUtils.MINUTE_IN_MILLIS).commit();
        crash();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
