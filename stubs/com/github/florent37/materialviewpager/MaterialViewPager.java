package com.github.florent37.materialviewpager;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.florent37.materialviewpager.header.HeaderDesign;

/**
 * Stand-in for the MaterialViewPager view, which no registry here serves, built in code: a header
 * holding the Toolbar, then a ViewPager with a tab strip of the adapter's page titles. When a page
 * is selected the header takes the colour of the HeaderDesign that the listener gives for it.
 */
public class MaterialViewPager extends LinearLayout {

    public interface Listener {
        HeaderDesign getHeaderDesign(int page);
    }

    private final LinearLayout header;
    private final Toolbar toolbar;
    private final ViewPager viewPager;
    private Listener listener;

    public MaterialViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new LinearLayout(context);
        toolbar = new Toolbar(context);
        header.addView(toolbar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        viewPager = new ViewPager(context);
        viewPager.setId(ViewCompat.generateViewId());
        ViewPager.LayoutParams stripParams = new ViewPager.LayoutParams();
        stripParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        stripParams.gravity = Gravity.TOP;
        viewPager.addView(new PagerTabStrip(context), stripParams);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showHeaderDesign(position);
            }
        });
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setMaterialViewPagerListener(Listener listener) {
        this.listener = listener;
        showHeaderDesign(viewPager.getCurrentItem());
    }

    /**
     * Sets only the header colour, and at once. The real MaterialViewPager also shows the design's
     * drawable, which this stub's HeaderDesign never keeps.
     */
    private void showHeaderDesign(int page) {
        HeaderDesign design = listener == null ? null : listener.getHeaderDesign(page);
        if (design != null) {
            header.setBackgroundColor(ContextCompat.getColor(getContext(), design.getColorRes()));
        }
    }
}
