/*
 * Reuses AddQuestionFragment's editor to submit a choiceness entry for an existing question. The
 * question id comes from the arguments, and the attachment menu item is hidden. Text changes,
 * loading indicators and upload results are ignored. Submitting calls mPresenter.onChoiceness, and
 * on success the screen goes back and an existing CommonQuestionFragment is refreshed.
 */
package com.telnevan.gaojijiao.fragment.qa;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnevan.gaojijiao.bean.qa.Accessory;

public class QuestionChoicenessFragment extends AddQuestionFragment{

    public static QuestionChoicenessFragment newInstance(String questionId) {
        Bundle args = new Bundle();
        args.putString("questionId", questionId);
        QuestionChoicenessFragment fragment = new QuestionChoicenessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreateView runs.
        questionId = getArguments().getString("questionId");
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // mToolbar is used after super.onCreateView, which must have set it up.
        mToolbar.getMenu().findItem(com.telnevan.R.id.menu_add_atta).setVisible(false);
        return view;
    }

    @Override
    protected void onQATextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    protected void submitData(String content) {
        // The entered text is sent with this fragment's questionId.
        mPresenter.onChoiceness(content, questionId);
    }

    @Override
    public void uploadingSuccess(Accessory data) {
        //DO NOTHING
    }

    @Override
    public void submitQuestionResult() {
        // Goes back first. CommonQuestionFragment is refreshed only when findFragment finds one,
        // otherwise nothing is refreshed.
        _mActivity.onBackPressed();
        CommonQuestionFragment fragment = findFragment(CommonQuestionFragment.class);
        if(fragment != null)
            fragment.onRefresh(null);
    }
}
