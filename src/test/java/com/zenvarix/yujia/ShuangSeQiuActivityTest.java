/*
 * Launches ShuangSeQiuActivity under Robolectric three times and reads the seven ball TextViews
 * each time, checking them against the lastDate and last_number preferences. A first draw is saved
 * with today's date, a saved number dated today is shown unchanged, and an older date forces a new
 * draw.
 */
package com.zenvarix.yujia;

import android.content.SharedPreferences;

import com.zenvarix.yujia.ui.activities.ShuangSeQiuActivity;
import com.zenvarix.yujia.utils.DateUtil;
import com.zenvarix.yujia.utils.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import static com.zenvarix.yujia.TestScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The lucky numbers: one draw a day, kept in the preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class ShuangSeQiuActivityTest {
    private static final int[] BALLS = {R.id.red1, R.id.red2, R.id.red3, R.id.red4, R.id.red5, R.id.red6, R.id.blue};

    /**
     * Joins the ball texts in BALLS order, six reds then the blue, so the length check of 14 holds
     * only when every ball shows two digits, such as 03.
     */
    private static String launchAndRead() {
        ShuangSeQiuActivity page = Robolectric.setupActivity(ShuangSeQiuActivity.class);
        StringBuilder shown = new StringBuilder();
        for (int id : BALLS) {
            shown.append(text(page.getWindow().getDecorView(), id));
        }
        return shown.toString();
    }

    @Test
    public void drawsSixDistinctRedsAndABlueOnceADay() {
        String today = DateUtil.DateToString(new Date());
        String drawn = launchAndRead();
        assertEquals(14, drawn.length());
        Set<Integer> reds = new HashSet<>();
        // Reds sit at offsets 0, 2, 4, 6, 8 and 10, and the set makes a repeated red shrink the
        // count below 6.
        for (int i = 0; i < 12; i += 2) {
            int red = Integer.parseInt(drawn.substring(i, i + 2));
            assertTrue(drawn, red >= 1 && red <= 33);
            reds.add(red);
        }
        assertEquals(drawn, 6, reds.size());
        int blue = Integer.parseInt(drawn.substring(12));
        assertTrue(drawn, blue >= 1 && blue <= 16);
        SharedPreferences preferences = PreferencesHelper.getSharedPreferences(RuntimeEnvironment.getApplication());
        assertEquals(today, preferences.getString(PreferencesHelper.lastDate, null));
        assertEquals(drawn, preferences.getString(PreferencesHelper.last_number, null));

        // Changing only the number keeps today's date, so the next launch is expected to show the
        // saved string rather than draw again.
        preferences.edit().putString(PreferencesHelper.last_number, "03111522283007").commit();
        assertEquals("03111522283007", launchAndRead());

        // An old date makes the saved draw stale, so the next launch is expected to draw anew and
        // save the result with today's date.
        preferences.edit().putString(PreferencesHelper.lastDate, "2000-01-01").commit();
        String redrawn = launchAndRead();
        assertNotEquals("03111522283007", redrawn);
        assertEquals(today, preferences.getString(PreferencesHelper.lastDate, null));
        assertEquals(redrawn, preferences.getString(PreferencesHelper.last_number, null));
    }
}
