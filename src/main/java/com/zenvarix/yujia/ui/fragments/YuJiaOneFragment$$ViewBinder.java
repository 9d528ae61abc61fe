/*
 * Looks up the recycler id in the fragment's root view and assigns it to recyclerView, failing if
 * it is absent; unbind sets the field back to null.
 */
package com.zenvarix.yujia.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvarix.yujia.R;

/**
 * Also binds YuJiaTwoFragment to YuJiaSixFragment, which have no binder of their own.
 */
public class YuJiaOneFragment$$ViewBinder<T extends YuJiaOneFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
