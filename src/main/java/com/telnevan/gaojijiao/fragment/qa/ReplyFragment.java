/*
 * Reuses the question form for text-only replies. The arguments give the answer and, optionally,
 * the account being replied to; the attachment menu item is hidden, and submitData sends the text
 * through onReply. After success the screen pops back and asks AnswerDetailsFragment to reload its
 * replies.
 */
package com.telnevan.gaojijiao.fragment.qa;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnevan.gaojijiao.bean.qa.Accessory;

/**
 * 回复: a reply (text only) to an answer, or to the author of one of its replies; the answer's
 * replies are shown again afterwards.
 */
public class ReplyFragment extends AddQuestionFragment {

    private String mAnswerId, mAccountId, mAccountAlias;

    public static ReplyFragment newInstance(String answerId, String replyAccountId, String replyAccountAlias) {
        Bundle args = new Bundle();
        args.putString("answerId", answerId);
        args.putString("replyAccountId", replyAccountId);
        args.putString("replyAccountAlias", replyAccountAlias);
        ReplyFragment fragment = new ReplyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mAnswerId = getArguments().getString("answerId");
        mAccountId = getArguments().getString("replyAccountId");
        mAccountAlias = getArguments().getString("replyAccountAlias");
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // A null alias means a reply to the answer itself; with alias X the title reads "回复 X".
        mToolbar.setTitle(mAccountAlias == null ? "回复" : "回复 " + mAccountAlias);
        // Hidden since replies carry no files, which is also why uploadingSuccess does nothing.
        mToolbar.getMenu().findItem(com.telnevan.R.id.menu_add_atta).setVisible(false);
        return view;
    }

    @Override
    protected void onQATextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    protected void submitData(String text) {
        mPresenter.onReply(mAnswerId, mAccountId, mAccountAlias, text);
    }

    @Override
    public void uploadingSuccess(Accessory accessory) {
    }

    @Override
    public void submitQuestionResult() {
        // Popping first returns to AnswerDetailsFragment; findFragment then finds it and initReply
        // reloads from the first page, and nothing happens if it is not found.
        _mActivity.onBackPressed();
        AnswerDetailsFragment fragment = findFragment(AnswerDetailsFragment.class);
        if (fragment != null)
            fragment.initReply();
    }
}
