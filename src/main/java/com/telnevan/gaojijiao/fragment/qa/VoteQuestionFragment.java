/*
 * Acts as the VoteView of VoteQuestionPresenter for questionId. start loads the question into
 * initView, which rebuilds one radio button per option with its count and adds up the total.
 * Submitting sends the checked option's id, and on success the question is fetched again so the
 * counts refresh. A long press on an option asks for its voters, which are listed in a dialog, and
 * deleteQuestionResult closes the activity with is_delete set.
 */
package com.telnevan.gaojijiao.fragment.qa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.rey.material.app.SimpleDialog;
import com.telnevan.R;
import com.telnevan.gaojijiao.base.BaseBackFragment;
import com.telnevan.gaojijiao.bean.qa.CommonQuestion;
import com.telnevan.gaojijiao.bean.qa.Question;
import com.telnevan.gaojijiao.bean.qa.QuestionChoice;
import com.telnevan.gaojijiao.bean.qa.VoteUserInfo;
import com.telnevan.gaojijiao.contract.QuestionContract;
import com.telnevan.gaojijiao.presenter.VoteQuestionPresenter;
import com.telnevan.gaojijiao.utils.AppUtils;
import com.telnevan.gaojijiao.utils.DialogUtils;

/**
 * 投票: the options of a vote question with their counts; one is chosen and sent, a long press on
 * an option lists its voters.
 */
public class VoteQuestionFragment extends BaseBackFragment implements QuestionContract.VoteView {

    /**
     * Key given to setRxSubscription; NetworkErrorEvents carrying this eventType belong to this
     * screen.
     */
    public static final String RXBUS_EVENT_TYPE = "VoteQuestionFragment";

    private QuestionContract.VotePresenter mPresenter;
    private String questionId;
    private TextView mTitle, mInfo;
    private RadioGroup mChoices;

    public static VoteQuestionFragment newInstance(String questionId) {
        Bundle args = new Bundle();
        args.putString("questionId", questionId);
        VoteQuestionFragment fragment = new VoteQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRxSubscription(RXBUS_EVENT_TYPE, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        questionId = getArguments().getString("questionId");
        View view = inflater.inflate(R.layout.fragment_vote_question, container, false);
        Toolbar toolbar = view.findViewById(com.telnevan.zkks.R.id.toolbar);
        initToolbarNav(toolbar);
        toolbar.setTitle("投票");
        mTitle = view.findViewById(R.id.vote_title);
        mInfo = view.findViewById(R.id.vote_info);
        mChoices = view.findViewById(R.id.vote_choices);
        view.findViewById(R.id.vote_submit).setOnClickListener(v -> {
            // getCheckedRadioButtonId is -1 when nothing is checked; findViewById returns null for
            // that id, so a toast asks for a choice.
            View checked = mChoices.findViewById(mChoices.getCheckedRadioButtonId());
            if (checked == null) {
                showToast("请选择一个选项");
            } else {
                // The tag holds the QuestionChoice set in initView, so the id sent is the option's
                // and not the view's.
                mPresenter.submitVote(((QuestionChoice) checked.getTag()).id);
            }
        });
        // The presenter's constructor must call setPresenter, because start runs right after.
        new VoteQuestionPresenter(this);
        mPresenter.start();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
    }

    @Override
    public void initView(CommonQuestion commonQuestion) {
        Question q = commonQuestion.question;
        mTitle.setText(q.questionTitle);
        int total = 0;
        // Cleared first because initView runs again after each vote and would otherwise add
        // duplicate buttons.
        mChoices.removeAllViews();
        if (q.choices != null) {
            for (QuestionChoice choice : q.choices) {
                // The total is the sum of voteNum over all options: 3, 5 and 0 votes give 共8票, and
                // with no choices it stays 0.
                total += choice.voteNum;
                RadioButton button = new RadioButton(getContext());
                // A unique id per button lets getCheckedRadioButtonId lead back to the button and
                // its tag.
                button.setId(View.generateViewId());
                button.setTag(choice);
                button.setText(choice.content + "（" + choice.voteNum + "票）");
                button.setOnLongClickListener(v -> {
                    // Loads voters by option id; returning true consumes the long press so no
                    // ordinary click follows.
                    mPresenter.loadVoterData(choice.content, choice.id);
                    return true;
                });
                mChoices.addView(button);
            }
        }
        mInfo.setText(q.ownerUserid + "  " + AppUtils.formatTime(q.createTime) + "  共" + total + "票");
    }

    @Override
    public void submitVoteResult() {
        showToast(R.string.submit_success);
        // Reloads the question so the counts and total include the new vote.
        mPresenter.initQuestion();
    }

    @Override
    public void loadVoterDataResult(VoteUserInfo info) {
        // Null users counts as zero and shows the no-votes text. Otherwise the names are joined
        // with 、, so three voters give "label（3人）" and "a、b、c".
        int count = info.users == null ? 0 : info.users.size();
        DialogUtils.showDialog(getFragmentManager(), info.label + "（" + count + "人）",
                count == 0 ? "还没有人投票" : TextUtils.join("、", info.users), null, "", new DialogUtils.OnDialogListener() {
                    @Override
                    public void onPositiveActionClicked(SimpleDialog.Builder builder) {
                    }

                    @Override
                    public void onNegativeActionClicked() {
                    }
                });
    }

    @Override
    public void deleteQuestionResult() {
        Intent it = new Intent();
        it.putExtra("is_delete", true);
        // The is_delete extra lets the activity's caller tell a deletion apart from any other
        // RESULT_OK.
        getActivity().setResult(Activity.RESULT_OK, it);
        getActivity().finish();
    }

    @Override
    public String getQuestionId() {
        return questionId;
    }

    @Override
    public void setPresenter(QuestionContract.Presenter presenter) {
        // The cast assumes a VotePresenter; any other presenter throws ClassCastException.
        mPresenter = (QuestionContract.VotePresenter) presenter;
    }
}
