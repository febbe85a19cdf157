package com.telnevan.gaojijiao.activity.studies;

import android.os.Bundle;

import com.telnevan.R;
import com.telnevan.gaojijiao.base.BaseActivity;
import com.telnevan.gaojijiao.bean.studies.EduPlanData;
import com.telnevan.gaojijiao.fragment.studies.EduPlanGroupFragment;

import java.util.List;

/**
 * Teaching plan of the class in the "classId" extra: the course types (EduPlanGroupFragment), a tap
 * opens the courses of one type (EduPlanFragment). Holds the loaded plan for both.
 */
public class EduPlanActivity extends BaseActivity {

    private int classId;
    private List<EduPlanData> eduPlanDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_empty);
        classId = getIntent().getIntExtra("classId", -1);
        if (savedInstanceState == null) {
            loadRootFragment(R.id.framelayout_empty, EduPlanGroupFragment.newInstance());
        }
    }

    public int getClassId() {
        return classId;
    }

    public List<EduPlanData> getEduPlanDataList() {
        return eduPlanDataList;
    }

    public void setEduPlanDataList(List<EduPlanData> eduPlanDataList) {
        this.eduPlanDataList = eduPlanDataList;
    }
}
