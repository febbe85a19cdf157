package com.telnevan.exam_gk;

import com.telnevan.exam_gk.contract.ExamContract;
import com.telnevan.gaojijiao.base.BaseActivity;

/**
 * Base of the exam screens: holds the presenter, released with the screen.
 */
public class ExamBaseActivity extends BaseActivity {

    /** Result an exam screen sets so that the list that opened it reloads. */
    public static final int RESULT_CODE_REFRESH_EXAM = 1001;

    protected ExamContract.ExamBasePresenter mPresenter;

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
