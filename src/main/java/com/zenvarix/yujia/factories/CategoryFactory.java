/*
 * Maps a page position from PageTypes, 0 to 5, to what that page needs: a new fragment, its title
 * and its header color. The three methods switch over the same six positions, so adding a page
 * means adding a case to each of them and a constant to PageTypes. A position outside 0 to 5 gives
 * null for the fragment and the header, and an empty title.
 */
package com.zenvarix.yujia.factories;

import android.support.v4.app.Fragment;

import com.github.florent37.materialviewpager.header.HeaderDesign;
import com.zenvarix.yujia.R;
import com.zenvarix.yujia.enums.PageTypes;
import com.zenvarix.yujia.ui.fragments.YuJiaFiveFragment;
import com.zenvarix.yujia.ui.fragments.YuJiaFourFragment;
import com.zenvarix.yujia.ui.fragments.YuJiaOneFragment;
import com.zenvarix.yujia.ui.fragments.YuJiaSixFragment;
import com.zenvarix.yujia.ui.fragments.YuJiaThreeFragment;
import com.zenvarix.yujia.ui.fragments.YuJiaTwoFragment;

public class CategoryFactory {

    /**
     * Each call creates a new fragment and passes it that page's title string; for example,
     * position 2 gives YuJiaThreeFragment with THREE_ITEM.
     */
    public static Fragment getFragForPosition(int pos) {
        Fragment fragment = null;
        switch (pos) {
            case PageTypes.ONE_LIST:
                fragment = YuJiaOneFragment
                        .newInstance(PageTypes.ONE_ITEM);
                break;
            case PageTypes.TWO_LIST:
                fragment = YuJiaTwoFragment
                        .newInstance(PageTypes.TWO_ITEM);
                break;
            case PageTypes.THREE_LIST:
                fragment = YuJiaThreeFragment
                        .newInstance(PageTypes.THREE_ITEM);
                break;
            case PageTypes.FOUR_LIST:
                fragment = YuJiaFourFragment
                        .newInstance(PageTypes.FOUR_ITEM);
                break;
            case PageTypes.FIVE_LIST:
                fragment = YuJiaFiveFragment
                        .newInstance(PageTypes.FIVE_ITEM);
                break;
            case PageTypes.SIX_LIST:
                fragment = YuJiaSixFragment
                        .newInstance(PageTypes.SIX_ITEM);
                break;
        }

        // Null when pos matches no case, so callers must check it.
        return fragment;
    }

    /**
     * Returns the same string the fragment at that position receives, so a tab's title and its
     * page's argument always agree.
     */
    public static String getTitleForPosition(int pos) {
        String title = "";
        switch (pos) {
            case PageTypes.ONE_LIST:
                title = PageTypes.ONE_ITEM;
                break;
            case PageTypes.TWO_LIST:
                title = PageTypes.TWO_ITEM;
                break;
            case PageTypes.THREE_LIST:
                title = PageTypes.THREE_ITEM;
                break;
            case PageTypes.FOUR_LIST:
                title = PageTypes.FOUR_ITEM;
                break;
            case PageTypes.FIVE_LIST:
                title = PageTypes.FIVE_ITEM;
                break;
            case PageTypes.SIX_LIST:
                title = PageTypes.SIX_ITEM;
                break;
        }

        // An empty string rather than null for an unknown position.
        return title;
    }

    /**
     * get HeaderDesign for the given position
     */
    public static HeaderDesign getHeaderDesign(int position) {
        // Every case uses a color resource with a null drawable, so each header is a plain color;
        // for example, position 4 gives teal_500.
        HeaderDesign headerDesign = null;
        switch (position) {
            case PageTypes.ONE_LIST:
                headerDesign = HeaderDesign.fromColorResAndDrawable(
                        R.color.pink_500, null);
                break;
            case PageTypes.TWO_LIST:
                headerDesign = HeaderDesign.fromColorResAndDrawable(
                        R.color.light_blue_500, null);
                break;
            case PageTypes.THREE_LIST:
                headerDesign = HeaderDesign.fromColorResAndDrawable(
                        R.color.purple_500,null);
                break;
            case PageTypes.FOUR_LIST:
                headerDesign = HeaderDesign.fromColorResAndDrawable(
                        R.color.red_500, null);
                break;
            case PageTypes.FIVE_LIST:
                headerDesign = HeaderDesign.fromColorResAndDrawable(
                        R.color.teal_500, null);
                break;
            case PageTypes.SIX_LIST:
                headerDesign = HeaderDesign
                        .fromColorResAndDrawable(R.color.green_500,null);
                break;
        }
        // Null for an unknown position.
        return headerDesign;
    }
}
