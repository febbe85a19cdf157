/*
 * Fills ExamRecordFragment's five view fields from the inflated view in the constructor, and
 * unbind sets them back to null. Each lookup requires the view to exist with the stated type, so a
 * layout change that drops or retypes one of these ids fails at binding time. A binding can be
 * cleared only once.
 */
package com.telnevan.exam_gk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnevan.gaojijiao.view.LoadMoreRecyclerView;
import com.telnevan.gaojijiao.view.MultiStatusLayout;
import com.telnevan.zkks.R;

/**
 * Binds ExamRecordFragment's view fields by id, in the shape ButterKnife generates.
 */
public class ExamRecordFragment_ViewBinding implements Unbinder {
  private ExamRecordFragment target;

  @UiThread
  public ExamRecordFragment_ViewBinding(ExamRecordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is another type; the text
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.multi_status_layout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multi_status_layout'", MultiStatusLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LoadMoreRecyclerView.class);
    // These two ids come from com.telnevan.R, while the other three come from com.telnevan.zkks.R.
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, com.telnevan.R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.tv_head = Utils.findRequiredViewAsType(source, com.telnevan.R.id.tv_head, "field 'tv_head'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamRecordFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binding no longer holds the fragment.
    this.target = null;

    // Leaves the fragment with no references to the old views.
    target.toolbar = null;
    target.multi_status_layout = null;
    target.recyclerView = null;
    target.swipe_refresh_layout = null;
    target.tv_head = null;
  }
}
