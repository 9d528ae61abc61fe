package com.github.florent37.materialviewpager.header;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for MaterialViewPager's header design, which no registry here serves: the colour
 * resource that the header takes for a page. Every caller passes a null drawable, so none is kept.
 */
public class HeaderDesign {
    private final int colorRes;

    private HeaderDesign(int colorRes) {
        this.colorRes = colorRes;
    }

    public static HeaderDesign fromColorResAndDrawable(int colorRes, Drawable drawable) {
        return new HeaderDesign(colorRes);
    }

    public int getColorRes() {
        return colorRes;
    }
}
