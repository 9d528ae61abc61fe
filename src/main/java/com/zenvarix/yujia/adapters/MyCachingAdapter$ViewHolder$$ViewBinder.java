/*
 * Copies six views from an inflated item layout into the matching fields of the adapter's view
 * holder, and clears them again. bind looks up each id through the finder and casts it to the
 * field's type; unbind sets the same six fields to null so the holder no longer refers to the
 * views.
 */
package com.zenvarix.yujia.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvarix.yujia.R;

public class MyCachingAdapter$ViewHolder$$ViewBinder<T extends com.zenvarix.yujia.adapters.MyCachingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted field name
    // appears in that error; castView then converts the view to the declared field type.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.detail, "field 'detail'");
    target.detail = finder.castView(view, R.id.detail, "field 'detail'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.label, "field 'label'");
    target.label = finder.castView(view, R.id.label, "field 'label'");
    view = finder.findRequiredView(source, R.id.pause_button, "field 'pauseButton'");
    target.pauseButton = finder.castView(view, R.id.pause_button, "field 'pauseButton'");
    view = finder.findRequiredView(source, R.id.cancel_button, "field 'cancelButton'");
    target.cancelButton = finder.castView(view, R.id.cancel_button, "field 'cancelButton'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.detail = null;
    target.image = null;
    target.label = null;
    target.pauseButton = null;
    target.cancelButton = null;
  }
}
