/*
 * Binds the activity's toolbar, six red-number text views and blue text view to its fields by
 * resource id, and nulls them again on unbind. bind looks up each view with findRequiredView, then
 * castView assigns it to the field's own type; the string passed to both names the field
 * concerned. It must run before onCreate touches any of these fields, which is why onCreate calls
 * ButterKnife.bind right after setContentView.
 */
package com.zenvarix.yujia.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvarix.yujia.R;

public class ShuangSeQiuActivity$$ViewBinder<T extends ShuangSeQiuActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Walks eight id-to-field pairs in a fixed order, reusing one local view variable for each
   * lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.red1, "field 'red1'");
    target.red1 = finder.castView(view, R.id.red1, "field 'red1'");
    view = finder.findRequiredView(source, R.id.red2, "field 'red2'");
    target.red2 = finder.castView(view, R.id.red2, "field 'red2'");
    view = finder.findRequiredView(source, R.id.red3, "field 'red3'");
    target.red3 = finder.castView(view, R.id.red3, "field 'red3'");
    view = finder.findRequiredView(source, R.id.red4, "field 'red4'");
    target.red4 = finder.castView(view, R.id.red4, "field 'red4'");
    view = finder.findRequiredView(source, R.id.red5, "field 'red5'");
    target.red5 = finder.castView(view, R.id.red5, "field 'red5'");
    view = finder.findRequiredView(source, R.id.red6, "field 'red6'");
    target.red6 = finder.castView(view, R.id.red6, "field 'red6'");
    view = finder.findRequiredView(source, R.id.blue, "field 'blue'");
    target.blue = finder.castView(view, R.id.blue, "field 'blue'");
  }

  /**
   * Clears exactly the eight fields set in bind so the target no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.red1 = null;
    target.red2 = null;
    target.red3 = null;
    target.red4 = null;
    target.red5 = null;
    target.red6 = null;
    target.blue = null;
  }
}
