/*
 * Each test fills the DownloadManager maps, starts a screen with Robolectric and reads the cards
 * through TestScreens helpers; the maps are emptied before every test because the manager instance
 * is shared. The main looper is idled after each click, refresh or broadcast so posted work,
 * including AsyncTask results, reaches the list before the checks.
 */
package com.zenvarix.yujia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.youku.service.download.DownloadInfo;
import com.youku.service.download.DownloadManager;
import com.zenvarix.yujia.ui.activities.MyCachedActivity;
import com.zenvarix.yujia.ui.activities.MyCachingActivity;
import com.zenvarix.yujia.ui.activities.ShuangSeQiuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.zenvarix.yujia.TestScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The downloads in progress, the finished downloads, and the up button of the screens
 * that the main menu opens.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadListsTest {
    /**
     * getInstance gives the manager the screens read, so entries put here appear on them.
     */
    private final DownloadManager manager = DownloadManager.getInstance();

    @Before
    public void emptyManager() {
        manager.getDownloadingData().clear();
        manager.getDownloadedData().clear();
    }

    private static DownloadInfo download(String taskId, String title, String cats, int state) {
        DownloadInfo info = new DownloadInfo();
        info.taskId = taskId;
        info.title = title;
        info.cats = cats;
        info.state = state;
        // 5767168 bytes is 5.5 MiB and 2097152 is 2 MiB, which the screens truncate to 5M and 2M.
        info.size = 5767168;
        info.downloadedSize = 2097152;
        return info;
    }

    private static RecyclerView list(Activity screen) {
        return TestScreens.find(screen.getWindow().getDecorView(), RecyclerView.class);
    }

    @Test
    public void cachingListShowsProgressAndPausesAndCancelsDownloads() throws Exception {
        manager.getDownloadingData().put("a", download("a", "下犬式详解", "体式", 0));
        manager.getDownloadingData().put("b", download("b", "树式与平衡", null, 3));
        MyCachingActivity screen = Robolectric.setupActivity(MyCachingActivity.class);
        RecyclerView list = list(screen);

        // Both entries of the downloading map show as cards, in insertion order, and the second,
        // having a null category, shows no label.
        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals("下犬式详解", text(first, R.id.title));
        assertEquals("共5M        已下载2M", text(first, R.id.detail));
        assertEquals("正在下载", text(first, R.id.pause_button));
        assertEquals("体式", text(first, R.id.label));
        // The label background must be a ColorDrawable holding the colour ColorGenerator.MATERIAL
        // gives for the category text.
        assertEquals(ColorGenerator.MATERIAL.getColor("体式"), ((ColorDrawable) first.findViewById(R.id.label).getBackground()).getColor());
        assertEquals("树式与平衡", text(second, R.id.title));
        assertEquals("暂停中", text(second, R.id.pause_button));
        assertEquals(View.GONE, second.findViewById(R.id.label).getVisibility());

        first.findViewById(R.id.pause_button).performClick();
        shadowOf(getMainLooper()).idle();
        // Clicking pause on a state 0 entry sets state 3 in the manager, and the button text
        // follows.
        assertEquals(3, manager.getDownloadingData().get("a").state);
        assertEquals("暂停中", text(list.getChildAt(0), R.id.pause_button));

        // The deletion is held back, so a reload sent before it ends would still list "a".
        List<Runnable> deletions = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(deletions::add);
        list.getChildAt(0).findViewById(R.id.cancel_button).performClick();
        shadowOf(getMainLooper()).idle();
        // Running the captured tasks and then idling again delivers their results, so the card for
        // "a" is gone.
        deletions.forEach(Runnable::run);
        shadowOf(getMainLooper()).idle();
        assertFalse(manager.getDownloadingData().containsKey("a"));
        assertEquals(1, list.getChildCount());
        assertEquals("树式与平衡", text(list.getChildAt(0), R.id.title));

        manager.getDownloadingData().put("c", download("c", "猫牛式", null, 5));
        // SwipeRefreshLayout keeps its listener in a private field, so reflection fetches it to
        // trigger a refresh without a swipe gesture.
        Field refresh = SwipeRefreshLayout.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        SwipeRefreshLayout swipe = TestScreens.find(screen.getWindow().getDecorView(), SwipeRefreshLayout.class);
        ((SwipeRefreshLayout.OnRefreshListener) refresh.get(swipe)).onRefresh();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, list.getChildCount());
        // The refresh picks up entry "c", added after the screen started, with its own state 5
        // label.
        assertEquals("等待中", text(list.getChildAt(1), R.id.pause_button));
    }

    @Test
    public void cachingListWithNoDownloadsShowsAToast() {
        Robolectric.setupActivity(MyCachingActivity.class);
        // An empty downloading map makes the caching screen show a toast as soon as it starts.
        assertEquals("没有正在缓存的视频", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cachedListReloadsOnItsBroadcastAndShowsAToastWhenEmpty() {
        MyCachedActivity screen = Robolectric.setupActivity(MyCachedActivity.class);
        assertEquals("你还没有缓存过视频", ShadowToast.getTextOfLatestToast());
        RecyclerView list = list(screen);
        assertEquals(0, list.getChildCount());

        manager.getDownloadedData().put("c", download("c", "肩颈舒缓瑜伽", "调理", 1));
        manager.getDownloadedData().put("d", download("d", "腰背调理练习", null, 1));
        // The screen reloads only on its broadcast action; idling delivers the broadcast so the
        // two new entries appear.
        screen.sendBroadcast(new Intent(MyCachedActivity.UPDATE_ACTION_CACHED));
        shadowOf(getMainLooper()).idle();
        assertEquals(2, list.getChildCount());
        assertEquals("肩颈舒缓瑜伽", text(list.getChildAt(0), R.id.title));
        // Unlike the caching screen, the finished list shows only the total size, 5767168 bytes
        // truncated to 5M.
        assertEquals("共5M", text(list.getChildAt(0), R.id.detail));
        assertEquals("调理", text(list.getChildAt(0), R.id.label));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.label).getVisibility());
    }

    @Test
    public void toolbarUpButtonClosesEachScreen() {
        // Each screen is started in turn; the first ImageButton found inside its toolbar is taken
        // as the up button.
        for (Class<? extends Activity> type : Arrays.asList(MyCachingActivity.class, MyCachedActivity.class, ShuangSeQiuActivity.class)) {
            Activity screen = Robolectric.setupActivity(type);
            Toolbar toolbar = TestScreens.find(screen.getWindow().getDecorView(), Toolbar.class);
            TestScreens.find(toolbar, ImageButton.class).performClick();
            // The class name is the failure message, so a failure names the screen that stayed
            // open.
            assertTrue(type.getSimpleName(), screen.isFinishing());
        }
    }
}
