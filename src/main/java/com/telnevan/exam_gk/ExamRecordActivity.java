package com.telnevan.exam_gk;

import android.content.Intent;
import android.os.Bundle;

import com.telnevan.R;
import com.telnevan.gaojijiao.base.BaseActivity;
import com.telnevan.kotlin.face.FaceConfigBean;

/**
 * Hosts the record list of one exam: extras test_url (the exam code), exam_comprehensive and
 * EXAM_FACE_CONFIG (the face config of the records, for the continue banner and the paper).
 */
public class ExamRecordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_empty);
        Intent i = getIntent();
        loadRootFragment(R.id.root_empty, ExamRecordFragment.newInstance(i.getStringExtra(ExamRecordFragment.TEST_URL),
                i.getBooleanExtra(ExamRecordFragment.EXAM_COMPREHENSIVE, false), 0, null,
                (FaceConfigBean) i.getSerializableExtra("EXAM_FACE_CONFIG")));
    }
}
