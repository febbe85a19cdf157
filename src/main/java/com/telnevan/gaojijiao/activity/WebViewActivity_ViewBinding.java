/*
 * Binds WebViewActivity's web view, status layout, toolbar and refresh layout, and unbind clears
 * them. No click handlers are installed, so there is no listener to detach.
 */
package com.telnevan.gaojijiao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnevan.gaojijiao.view.MultiStatusLayout;
import com.telnevan.gaojijiao.view.ProgressWebView;

/**
 * Binds the web view, status layout, toolbar and refresh layout of WebViewActivity (ButterKnife's generated shape;
 * no annotation processor runs in this build).
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view, so a view other than the decor view can be passed as the lookup root.
   */
  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // The R classes are fully qualified because the ids come from two packages; moving an id
    // between them means changing the qualifier here.
    target.webView = Utils.findRequiredViewAsType(source, com.telnevan.R.id.multi_status_layout_content_view, "field 'webView'", ProgressWebView.class);
    target.multi_status_layout = Utils.findRequiredViewAsType(source, com.telnevan.zkks.R.id.multi_status_layout, "field 'multi_status_layout'", MultiStatusLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.telnevan.zkks.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, com.telnevan.R.id.swipe_refresh_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a second call throws instead of silently succeeding.
    this.target = null;

    target.webView = null;
    target.multi_status_layout = null;
    target.toolbar = null;
    target.swipeLayout = null;
  }
}
