/*
 * Runs as a Robolectric test: it starts SearchSite as the HTTP proxy, builds the activity named by
 * the package's launch intent, and prints the application class, the toolbar title, the tab titles
 * and each first-page card's title and detail. Then it stops the server.
 */
package com.zenvarix.yujia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import searchsite.SearchSite;

/**
 * The start (README): launches the app as Android would, from the manifest's application and the
 * launcher intent, with the stand-in search site as the HTTP proxy, and prints the main screen once
 * the first page has loaded. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class YujiaStart {
    @Test
    public void start() throws Exception {
        // Comes before the activity is built, so the proxy properties are already set when the
        // first page sends its search request.
        HttpServer site = SearchSite.startAsProxy();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity main = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Toolbar: " + TestScreens.find(main.getWindow().getDecorView(), Toolbar.class).getTitle());
        ViewPager pager = TestScreens.find(main.getWindow().getDecorView(), ViewPager.class);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            System.out.println("Tab " + i + ": " + pager.getAdapter().getPageTitle(i));
        }
        final RecyclerView list = TestScreens.page(pager, 0);
        // The cards arrive from a background request, so the list stays empty until the response
        // is handled on the main looper. If ten seconds pass first, no cards are printed.
        TestScreens.waitFor(() -> list.getChildCount() > 0);
        System.out.println("Page 0 cards:");
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + TestScreens.text(list.getChildAt(i), R.id.title) + " | " + TestScreens.text(list.getChildAt(i), R.id.detail));
        }
        // Stops at once without waiting for open exchanges, and the proxy system properties stay
        // set for the rest of the JVM.
        site.stop(0);
    }
}
