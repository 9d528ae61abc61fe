/*
 * Finds the materialViewPager view in the activity and assigns it to mViewPager, failing with the
 * field name if the layout lacks it; unbind clears the field.
 */
package com.zenvarix.yujia.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvarix.yujia.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.materialViewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.materialViewPager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
  }
}
