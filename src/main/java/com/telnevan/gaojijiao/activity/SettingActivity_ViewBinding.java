/*
 * Connects `SettingActivity` to its layout. It looks up each row by id, casts it to
 * `LinearLayout`, stores it in the activity's public field, and attaches a debounced click
 * listener that calls the matching handler method. Each clicked view is also kept in a private
 * field, so `unbind` can detach the listeners and clear every reference exactly once.
 */
package com.telnevan.gaojijiao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnevan.R;
import com.rey.material.widget.LinearLayout;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have called
    // `setContentView`.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws if the id is absent. The description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.layout_clean, "field 'layout_clear' and method 'layout_clear'");
    // `castView` checks that the found view really is a `LinearLayout`, and reports a mismatch
    // using the given field name.
    target.layout_clear = Utils.castView(view, R.id.layout_clean, "field 'layout_clear'", LinearLayout.class);
    viewlayout_clear = view;
    // ButterKnife's debouncing listener filters out repeated clicks that come in quick succession,
    // so one tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_clear();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_call_kf, "field 'layout_call_kf' and method 'layout_call_kf'");
    target.layout_call_kf = Utils.castView(view, R.id.layout_call_kf, "field 'layout_call_kf'", LinearLayout.class);
    viewcallKf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_call_kf();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_check_update, "field 'layout_check_update' and method 'layout_check_update'");
    target.layout_check_update = Utils.castView(view, R.id.layout_check_update, "field 'layout_check_update'", LinearLayout.class);
    viewcheckUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_check_update();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about_us, "field 'layout_about_us' and method 'layout_about_us'");
    target.layout_about_us = Utils.castView(view, R.id.layout_about_us, "field 'layout_about_us'", LinearLayout.class);
    viewaboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_about_us();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second `unbind` call fails here, because the first call nulled `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_clear = null;
    target.layout_call_kf = null;
    target.layout_check_update = null;
    target.layout_about_us = null;

    // Removes each listener so the views no longer hold the anonymous listeners, which reference
    // the activity.
    viewlayout_clear.setOnClickListener(null);
    viewlayout_clear = null;
    viewcallKf.setOnClickListener(null);
    viewcallKf = null;
    viewcheckUpdate.setOnClickListener(null);
    viewcheckUpdate = null;
    viewaboutUs.setOnClickListener(null);
    viewaboutUs = null;
  }

  private View viewlayout_clear;
  private View viewcallKf;
  private View viewcheckUpdate;
  private View viewaboutUs;
}
