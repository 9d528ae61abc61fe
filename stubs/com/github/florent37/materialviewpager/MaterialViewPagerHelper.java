package com.github.florent37.materialviewpager;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

/**
 * Stand-in for MaterialViewPager's helper, which no registry here serves. The stand-in header stays
 * fixed above the pages, so a list has no header to move as it scrolls and registering it does
 * nothing; the callers add their own scroll listener to the list.
 */
public class MaterialViewPagerHelper {
    public static void registerRecyclerView(Activity activity, RecyclerView recyclerView, RecyclerView.OnScrollListener onScrollListener) {
    }
}
