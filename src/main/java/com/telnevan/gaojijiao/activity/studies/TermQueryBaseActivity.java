/*
 * Hosts either a class schedule screen or a score query screen in an empty frame layout, picked by
 * an int extra on the launching intent, and keeps the selected major class so that code holding
 * this activity can read it through getMajorClass. On first creation the class comes from the
 * intent. After recreation it comes from the saved bundle, under the same "majorClass" key that
 * onSaveInstanceState writes.
 */
package com.telnevan.gaojijiao.activity.studies;

import android.os.Bundle;

import com.telnevan.R;
import com.telnevan.gaojijiao.base.BaseActivity;
import com.telnevan.gaojijiao.bean.ClassAndSemester;
import com.telnevan.gaojijiao.bean.ClassAndSemester.MajorClass;
import com.telnevan.gaojijiao.fragment.studies.ClassScheduleFragment;
import com.telnevan.gaojijiao.fragment.studies.ScoreQueryFragment;

public class TermQueryBaseActivity extends BaseActivity {
    /**
     * Values of the "TermQueryBase" intent extra. Any other value, including the default -1 when
     * the extra is absent, loads no fragment.
     */
    public static final int CLASS_SCHEDULE = 0;
    public static final int SCORE_QUERY = 1;

    private MajorClass majorClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_empty);

        // The root fragment is loaded only on first creation. On recreation the bundle is
        // non-null, so only the field is restored here.
        if (savedInstanceState == null) {
            majorClass = (ClassAndSemester.MajorClass) getIntent().getSerializableExtra("majorClass");
            switch (getIntent().getIntExtra("TermQueryBase", -1)) {
                case CLASS_SCHEDULE:
                    loadRootFragment(R.id.framelayout_empty, ClassScheduleFragment.newInstance());
                    break;
                case SCORE_QUERY:
                    loadRootFragment(R.id.framelayout_empty, ScoreQueryFragment.newInstance());
                    break;
            }
        } else {
            majorClass = (MajorClass) savedInstanceState.getSerializable("majorClass");
        }
    }

    public MajorClass getMajorClass() {
        return majorClass;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("majorClass", majorClass);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the same key that onCreate already read. Both read what onSaveInstanceState
        // stored.
        majorClass = (MajorClass) savedInstanceState.getSerializable("majorClass");
    }
}
