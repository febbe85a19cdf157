/*
 * Shows one question's detail screen by loading a single root fragment into an empty layout. An
 * int extra under KEY_QA_TYPE picks the fragment, and the "questionId" extra is passed to it.
 */
package com.telnevan.gaojijiao.activity.qa;

import android.os.Bundle;

import com.telnevan.R;
import com.telnevan.gaojijiao.base.BaseActivity;
import com.telnevan.gaojijiao.fragment.qa.CommonQuestionFragment;
import com.telnevan.gaojijiao.fragment.qa.VoteQuestionFragment;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 问答详情界面
 *
 */

public class QuestionAnswerActivity extends BaseActivity {

    /**
     * Selects the fragment: 0, or no extra at all, gives VoteQuestionFragment, and any other value
     * gives CommonQuestionFragment.
     */
    public static final String KEY_QA_TYPE = "qa_type";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_empty);       //此界面应该为空白页面，具体内容由2个fragment填充

        // The root fragment is added only on a fresh start, because on re-creation the fragment
        // manager restores the fragment itself and a second load would stack a duplicate.
        if (savedInstanceState == null) {
            SupportFragment fragment;
            if (getIntent().getIntExtra(KEY_QA_TYPE, 0) == 0) {
                fragment = VoteQuestionFragment
                        .newInstance(getIntent().getStringExtra("questionId"));
            } else {
                fragment = CommonQuestionFragment
                        .newInstance(getIntent().getStringExtra("questionId"));
            }

            loadRootFragment(R.id.framelayout_empty, fragment);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Copies the intent's type into the saved state under the same key.
        outState.putInt(KEY_QA_TYPE, getIntent().getIntExtra(KEY_QA_TYPE, 0));
        super.onSaveInstanceState(outState);
    }
}
