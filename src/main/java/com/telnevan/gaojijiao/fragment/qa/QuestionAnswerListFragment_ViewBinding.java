/*
 * Copies the views of a QuestionAnswerListFragment layout into the fragment's public fields, and
 * clears them again in unbind. Each lookup goes through Butter Knife's Utils, which fails if a
 * view is missing or has the wrong type. No listeners are registered here, because the fragment
 * sets its own click and refresh handlers in initEvent. unbind may be called once, and a second
 * call throws. The fragment calls it from onDestroyView, after which its null checks on these
 * fields guard against late presenter callbacks.
 */
package com.telnevan.gaojijiao.fragment.qa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnevan.gaojijiao.view.LoadMoreRecyclerView;
import com.telnevan.gaojijiao.view.MultiStatusLayout;
import com.telnevan.zkks.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public class QuestionAnswerListFragment_ViewBinding implements Unbinder {
  private QuestionAnswerListFragment target;

  @UiThread
  public QuestionAnswerListFragment_ViewBinding(QuestionAnswerListFragment target, View source) {
    this.target = target;

    // recycle_view and multi_status_layout come from the imported R class, and the other ids come
    // from com.telnevan.R.
    target.recycle_view_qa = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view_qa'", LoadMoreRecyclerView.class);
    target.action_voice = Utils.findRequiredViewAsType(source, com.telnevan.R.id.action_voice, "field 'action_voice'", FloatingActionButton.class);
    target.action_video = Utils.findRequiredViewAsType(source, com.telnevan.R.id.action_video, "field 'action_video'", FloatingActionButton.class);
    target.action_edit = Utils.findRequiredViewAsType(source, com.telnevan.R.id.action_edit, "field 'action_edit'", FloatingActionButton.class);
    target.action_top = Utils.findRequiredViewAsType(source, com.telnevan.R.id.action_top, "field 'action_top'", FloatingActionButton.class);
    target.main_fab_menu = Utils.findRequiredViewAsType(source, com.telnevan.R.id.main_fab_menu, "field 'main_fab_menu'", FloatingActionMenu.class);
    // The swipeLayout field is bound to the multi_status_layout_content_view id.
    target.swipeLayout = Utils.findRequiredViewAsType(source, com.telnevan.R.id.multi_status_layout_content_view, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.multi_status_layout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multi_status_layout'", MultiStatusLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAnswerListFragment target = this.target;
    // The cleared target marks the binding as spent, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_view_qa = null;
    target.action_voice = null;
    target.action_video = null;
    target.action_edit = null;
    target.action_top = null;
    target.main_fab_menu = null;
    target.swipeLayout = null;
    target.multi_status_layout = null;
  }
}
