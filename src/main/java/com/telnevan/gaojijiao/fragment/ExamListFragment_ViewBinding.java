/*
 * Binds ExamListFragment's annotated view fields to the views found by id in the inflated layout,
 * and clears them again on unbind. Every lookup is required, so a missing view fails the binding
 * at creation. After unbind the fragment's view fields are null, and a second unbind throws.
 */
package com.telnevan.gaojijiao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnevan.gaojijiao.view.LoadMoreRecyclerView;
import com.telnevan.gaojijiao.view.MultiStatusLayout;
import com.telnevan.zkks.R;

public class ExamListFragment_ViewBinding implements Unbinder {
  private ExamListFragment target;

  @UiThread
  public ExamListFragment_ViewBinding(ExamListFragment target, View source) {
    this.target = target;

    target.recycle_view_exam = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view_exam'", LoadMoreRecyclerView.class);
    target.multi_status_layout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multi_status_layout'", MultiStatusLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    // The line field is looked up with an id from com.telnevan.R, unlike the other views, and is
    // kept as a plain View.
    target.line = Utils.findRequiredView(source, com.telnevan.R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamListFragment target = this.target;
    // Guards against unbinding twice; the target is cleared before the fields so a repeat call
    // fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_view_exam = null;
    target.multi_status_layout = null;
    target.swipeLayout = null;
    target.textView = null;
    target.line = null;
  }
}
