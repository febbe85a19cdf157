/*
 * Connects TermQueryBaseFragment's six view fields to the shared query layout and clears them on
 * unbind. Each lookup uses findRequiredViewAsType, which throws with the quoted field name when a
 * view is missing or has the wrong type. The fields it sets are the ones initView and initEvent
 * use right after binding.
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

import com.allen.library.SuperTextView;
import com.telnevan.gaojijiao.view.LoadMoreRecyclerView;
import com.telnevan.gaojijiao.view.MultiStatusLayout;
import com.telnevan.zkks.R;

public class TermQueryBaseFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Null then means the bindings have already been cleared.
   */
  private TermQueryBaseFragment target;

  @UiThread
  public TermQueryBaseFragment_ViewBinding(TermQueryBaseFragment target, View source) {
    this.target = target;

    // These lookups run before the fragment's initView, so a failure here surfaces as an exception
    // during onCreateView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", LoadMoreRecyclerView.class);
    target.multi_status_layout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multi_status_layout'", MultiStatusLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtTitle'", TextView.class);
    // swipe_refresh_layout and txt_semester come from com.telnevan.R, matching the annotations on
    // the fragment.
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, com.telnevan.R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.txtSemester = Utils.findRequiredViewAsType(source, com.telnevan.R.id.txt_semester, "field 'txtSemester'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermQueryBaseFragment target = this.target;
    // A repeated unbind throws instead of silently doing nothing, which exposes double teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null. TermQueryBaseFragment.onDestroyView
    // therefore calls stopLoading before unbind.
    target.recyclerView = null;
    target.multi_status_layout = null;
    target.toolbar = null;
    target.txtTitle = null;
    target.swipe_refresh_layout = null;
    target.txtSemester = null;
  }
}
