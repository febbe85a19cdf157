/*
 * Ties AboutActivity's version text and phone click to its layout: the one-argument constructor
 * binds against the window's decor view, the two-argument one looks up the views and installs the
 * click listener, and unbind reverses both, throwing if it is called twice.
 */
package com.telnevan.gaojijiao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnevan.R;

/**
 * Binds the version text and the phone click of AboutActivity (ButterKnife's generated shape; no annotation
 * processor runs in this build).
 */
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View viewPhone;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change shows up at bind time.
    target.text_company_version = Utils.findRequiredViewAsType(source, R.id.text_company_version, "field 'text_company_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_phone, "method 'toPhone'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPhone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_company_version = null;

    // The anonymous listener captures target, so clearing it drops that reference along with the
    // field.
    viewPhone.setOnClickListener(null);
    viewPhone = null;
  }
}
