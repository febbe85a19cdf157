/*
 * Binds MyClassActivity's toolbar, tab layout and view pager to their layout views, and clears
 * them again in unbind, which throws if run twice.
 */
package com.telnevan.gaojijiao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnevan.zkks.R;

/**
 * Binds MyClassActivity's fields (ButterKnife's generated shape; no annotation processor runs in
 * this build).
 */
public class MyClassActivity_ViewBinding implements Unbinder {
  private MyClassActivity target;

  @UiThread
  public MyClassActivity_ViewBinding(MyClassActivity target) {
    // Uses the window's decor view as root, so it can only succeed after setContentView has set
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyClassActivity_ViewBinding(MyClassActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view with id tab must be a TabLayout; linking the tabs to the pager is not done here.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    this.target = null;

    target.toolbar = null;
    target.tab = null;
    target.viewPager = null;
  }
}
