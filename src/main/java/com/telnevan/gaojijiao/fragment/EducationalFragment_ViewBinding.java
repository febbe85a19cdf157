/*
 * Looks up EducationalFragment's toolbar, list and title views in a layout when it is constructed,
 * and clears them again in unbind, which can run only once per binding.
 */
package com.telnevan.gaojijiao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds EducationalFragment's fields (ButterKnife's generated shape; no annotation processor runs in
 * this build).
 */
public class EducationalFragment_ViewBinding implements Unbinder {
  private EducationalFragment target;

  @UiThread
  public EducationalFragment_ViewBinding(EducationalFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in source or the view has another type; the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, com.telnevan.zkks.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.telnevan.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.txtClass = Utils.findRequiredViewAsType(source, com.telnevan.zkks.R.id.toolbar_title, "field 'txtClass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationalFragment target = this.target;
    // target is nulled just below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected when the fragment's view is destroyed while
    // the fragment itself lives on.
    target.toolbar = null;
    target.recyclerView = null;
    target.txtClass = null;
  }
}
