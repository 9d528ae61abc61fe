/*
 * Copies the title, detail and image views of an ItemAdapter card into the matching ViewHolder
 * fields, and unbind sets them back to null; ButterKnife.bind(this, v) in the holder's constructor
 * is what runs bind.
 */
package com.zenvarix.yujia.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvarix.yujia.R;

public class ItemAdapter$ViewHolder$$ViewBinder<T extends com.zenvarix.yujia.adapters.ItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the field name, if the card has no view with that id, so a
    // layout change that drops an id is caught at bind time.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.detail, "field 'detail'");
    target.detail = finder.castView(view, R.id.detail, "field 'detail'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.detail = null;
    target.image = null;
  }
}
