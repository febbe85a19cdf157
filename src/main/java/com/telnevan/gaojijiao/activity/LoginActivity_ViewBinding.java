/*
 * Binds LoginActivity's two input fields, school name, top image and arrow to their layout views
 * and sends sign-in button clicks to onLogin. The decor-view constructor is the usual entry point.
 * unbind nulls each bound field and the stored button view, and a second unbind throws.
 */
package com.telnevan.gaojijiao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telnevan.R;

/**
 * Binds LoginActivity's fields and the sign-in click (ButterKnife's generated shape; no annotation
 * processor runs in this build).
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View view_sign_in;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks up ids across the whole window, so each one must be somewhere in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.text_view_user_name = Utils.findRequiredViewAsType(source, R.id.text_view_user_name, "field 'text_view_user_name'", EditText.class);
    target.text_view_password = Utils.findRequiredViewAsType(source, R.id.text_view_password, "field 'text_view_password'", EditText.class);
    target.text_school_name = Utils.findRequiredViewAsType(source, R.id.text_school_name, "field 'text_school_name'", TextView.class);
    target.image_top_article = Utils.findRequiredViewAsType(source, R.id.image_top_article, "field 'image_top_article'", SimpleDraweeView.class);
    target.image_arrows = Utils.findRequiredViewAsType(source, R.id.image_arrows, "field 'image_arrows'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.button_sign_in, "method 'onLogin'");
    view_sign_in = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread has
    // handled the first, so a quick double tap does not call onLogin twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_view_user_name = null;
    target.text_view_password = null;
    target.text_school_name = null;
    target.image_top_article = null;
    target.image_arrows = null;

    view_sign_in.setOnClickListener(null);
    view_sign_in = null;
  }
}
