/*
 * Copies views from a CommonQuestionFragment layout into the fragment's fields, wires two
 * long-press handlers, and undoes both in unbind. The constructor looks up every view by id in
 * source, and Butter Knife's Utils fails when a view is missing or has the wrong type. A long
 * press on button_add or button_answer calls target.onAddQuestion or target.onAnswerQuestion, and
 * that boolean becomes the long-click result. unbind works once: it clears the fragment fields and
 * removes the listeners.
 */
package com.telnevan.gaojijiao.fragment.qa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnevan.gaojijiao.view.LoadMoreRecyclerView;
import com.telnevan.zkks.R;
import com.rey.material.widget.Button;

public class CommonQuestionFragment_ViewBinding implements Unbinder {
  private CommonQuestionFragment target;

  /**
   * Kept so unbind can still reach the button and remove its listener after target.button_add has
   * been set to null.
   */
  private View viewButtonAdd;

  private View viewButtonAnswer;

  @UiThread
  public CommonQuestionFragment_ViewBinding(final CommonQuestionFragment target, View source) {
    this.target = target;

    // The toolbar and swipeLayout ids come from the imported R class, and the other ids come from
    // com.telnevan.R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycle_view_common_question = Utils.findRequiredViewAsType(source, com.telnevan.R.id.recycle_view_common_question, "field 'recycle_view_common_question'", LoadMoreRecyclerView.class);
    // The view is looked up as a plain View so the same reference serves both the typed field and
    // the listener registration.
    View view = Utils.findRequiredView(source, com.telnevan.R.id.button_add, "field 'button_add' and method 'onAddQuestion'");
    target.button_add = Utils.castView(view, com.telnevan.R.id.button_add, "field 'button_add'", Button.class);
    viewButtonAdd = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // Returning true from onAddQuestion consumes the long press, and returning false lets it
        // pass on.
        return target.onAddQuestion();
      }
    });
    view = Utils.findRequiredView(source, com.telnevan.R.id.button_answer, "field 'button_answer' and method 'onAnswerQuestion'");
    target.button_answer = Utils.castView(view, com.telnevan.R.id.button_answer, "field 'button_answer'", Button.class);
    viewButtonAnswer = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onAnswerQuestion();
      }
    });
    target.view_question_title_layout = Utils.findRequiredViewAsType(source, com.telnevan.R.id.view_question_title_layout, "field 'view_question_title_layout'", LinearLayout.class);
    target.answer = Utils.findRequiredViewAsType(source, com.telnevan.R.id.answer, "field 'answer'", TextView.class);
    target.question = Utils.findRequiredViewAsType(source, com.telnevan.R.id.question, "field 'question'", TextView.class);
    target.answer_icon = Utils.findRequiredViewAsType(source, com.telnevan.R.id.answer_icon, "field 'answer_icon'", TextView.class);
    target.question_icon = Utils.findRequiredViewAsType(source, com.telnevan.R.id.question_icon, "field 'question_icon'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonQuestionFragment target = this.target;
    // The cleared target marks the binding as spent, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycle_view_common_question = null;
    target.button_add = null;
    target.button_answer = null;
    target.view_question_title_layout = null;
    target.answer = null;
    target.question = null;
    target.answer_icon = null;
    target.question_icon = null;
    target.swipeLayout = null;

    // The anonymous listeners capture target, so they are removed to drop the views' path back to
    // the fragment.
    viewButtonAdd.setOnLongClickListener(null);
    viewButtonAdd = null;
    viewButtonAnswer.setOnLongClickListener(null);
    viewButtonAnswer = null;
  }
}
