/*
 * Connects EduPlanGroupFragment's five view fields to views in its inflated layout and clears them
 * again on unbind. Each lookup uses findRequiredViewAsType, which throws with the quoted field
 * name if the view is missing or has the wrong type.
 */
package com.telnevan.gaojijiao.fragment.studies;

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

public class EduPlanGroupFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live. unbind sets it to null to mark them as cleared.
   */
  private EduPlanGroupFragment target;

  @UiThread
  public EduPlanGroupFragment_ViewBinding(EduPlanGroupFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", LoadMoreRecyclerView.class);
    target.multi_status_layout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multi_status_layout'", MultiStatusLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtTitle'", TextView.class);
    // If this id and the one on the fragment's annotation differ, the lookup fails when the
    // fragment's view is created.
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, com.telnevan.R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EduPlanGroupFragment target = this.target;
    // A second unbind, for example from two onDestroyView calls on one binding, throws here and
    // does not clear the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed views be garbage collected while the fragment instance
    // lives on.
    target.recyclerView = null;
    target.multi_status_layout = null;
    target.toolbar = null;
    target.txtTitle = null;
    target.swipe_refresh_layout = null;
  }
}
