/*
 * Shows the fragment_empty layout after BaseActivity setup and exposes two public static string
 * keys, TITLE and EPLANID.
 */
package com.telnevan.exam_gk;

import android.os.Bundle;

import com.telnevan.R;
import com.telnevan.gaojijiao.base.BaseActivity;

public class ExamEplanidActivity extends BaseActivity {

    public static String TITLE = "title";
    public static String EPLANID = "eplanid";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_empty);
    }
}
