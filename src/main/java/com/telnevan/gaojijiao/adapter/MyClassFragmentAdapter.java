/*
 * Supplies one pager page per class module, titled by the module name, with the fragment chosen
 * from the module's type and source. The list passed in is kept as is, not copied.
 */
package com.telnevan.gaojijiao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telnevan.gaojijiao.bean.ClassModuleInfo;
import com.telnevan.gaojijiao.fragment.EmptyNoteFragment;
import com.telnevan.gaojijiao.fragment.ExamListFragment;
import com.telnevan.gaojijiao.fragment.NewExamListFragment;
import com.telnevan.gaojijiao.fragment.qa.QuestionAnswerListFragment;

import java.util.ArrayList;

public class MyClassFragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<ClassModuleInfo> mModuleList;

    public MyClassFragmentAdapter(FragmentManager fm, ArrayList<ClassModuleInfo> moduleList) {
        super(fm);
        mModuleList = moduleList;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list returns null instead of throwing.
        if(position >= 0 && position < mModuleList.size())
        return getFragment(mModuleList.get(position));

        return null;
    }

    @Override
    public int getCount() {
        return mModuleList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mModuleList.get(position).name;
    }

    private Fragment getFragment(ClassModuleInfo classModuleInfo) {
        // Type 0 has no return or break, so it reaches the same branch as types 1, 2 and 5.
        switch (classModuleInfo.type) {
            case 0:
                if ("HXDD_CWS".equals(classModuleInfo.source)) {
                }
            case 1:
            case 2:
            case 5:
                // A source of "HXDD_EXAM" selects NewExamListFragment. Any other source, null
                // included, gets ExamListFragment.
                return "HXDD_EXAM".equals(classModuleInfo.source) ? NewExamListFragment.Companion.newInstance(classModuleInfo) : ExamListFragment.newInstance(classModuleInfo);
            case 3:
                return QuestionAnswerListFragment.newInstance(classModuleInfo.moduleUrl);
            case 4:
                return EmptyNoteFragment.newInstance(classModuleInfo.message);
            // Unlisted types give a null page.
            default:
                return null;
        }

    }
}
