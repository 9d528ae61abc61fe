/*
 * Static helpers shared by the Robolectric tests and YujiaStart: finding the first view of a
 * class, reading a TextView's text, letting background work finish while the main looper is
 * drained, and getting a pager page's list.
 */
package com.zenvarix.yujia;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests and the start share: finding views, and waiting for work on background threads.
 */
final class TestScreens {
    private TestScreens() {
    }

    /**
     * Depth-first, root before children, children in index order; returns null when nothing
     * matches.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(View root, int id) {
        // Throws ClassCastException when the id is not a TextView, and NullPointerException when
        // no view has it.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Idles the main looper until done holds, for at most ten seconds.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        shadowOf(getMainLooper()).idle();
        // Up to 200 rounds of 50 ms. When time runs out it returns without an error, so the
        // caller's later checks are what fail.
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    /**
     * The list of the category page at the given position of the pager.
     */
    static RecyclerView page(ViewPager pager, int position) {
        // The fragment's view is null until it has been created, and the cast assumes the page's
        // root is the RecyclerView.
        return (RecyclerView) ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }
}
