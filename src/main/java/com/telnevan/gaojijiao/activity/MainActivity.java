/*
 * Hosts three root fragments, educational, class list and account, switched by a three-tab bottom
 * bar whose positions FIRST, SECOND and THIRD index the mFragments array, with SECOND shown first.
 * It also holds the selected class-and-semester and major-class objects that other code can read
 * and set through the getters and setters, and saves both in the state bundle so they survive
 * recreation. Each onCreate also starts UpdateAppPresenter with false.
 */
package com.telnevan.gaojijiao.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.telnevan.R;
import com.telnevan.gaojijiao.base.BaseActivity;
import com.telnevan.gaojijiao.base.BaseMainFragment;
import com.telnevan.gaojijiao.bean.ClassAndSemester;
import com.telnevan.gaojijiao.fragment.AccountFragment;
import com.telnevan.gaojijiao.fragment.ClassListFragment;
import com.telnevan.gaojijiao.fragment.EducationalFragment;
import com.telnevan.gaojijiao.presenter.UpdateAppPresenter;
import com.telnevan.gaojijiao.utils.Urls;
import com.telnevan.gaojijiao.view.BottomBar;
import com.telnevan.gaojijiao.view.BottomBarTab;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * 主页逻辑
 */
public class MainActivity extends BaseActivity implements BaseMainFragment.OnBackToFirstListener {
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;

    private BottomBar mBottomBar;

    /**
     * Indexed by tab position; both branches of onCreate fill all three slots before initView adds
     * the tab listener that reads them.
     */
    private SupportFragment[] mFragments = new SupportFragment[3];

    static final String KEY_CLASS_AND_SEMESTER = "ClassAndSemester";

    static final String KEY_MAJOR_CLASS = "MajorClass";

    private ClassAndSemester.MajorClass majorClass;

    private ClassAndSemester classAndSemester;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A fresh start creates and loads all three fragments with SECOND visible; after
        // recreation the fragment manager has already restored them, so they are only looked up by
        // class instead of being added a second time.
        if (savedInstanceState == null) {
            mFragments[FIRST] = EducationalFragment.newInstance();
            mFragments[SECOND] = ClassListFragment.newInstance();
            mFragments[THIRD] = AccountFragment.newInstance(getString(R.string.account_page),
                    Urls.getBaseUrlPath(Urls.URL_STUDENT_INFO));
            loadMultipleRootFragment(R.id.fl_container, SECOND,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD]);
        } else {
            // The selections are read here as well as in onRestoreInstanceState because that
            // callback runs only after onStart, too late for code during onCreate.
            classAndSemester = (ClassAndSemester) savedInstanceState.getSerializable(KEY_CLASS_AND_SEMESTER);
            majorClass = (ClassAndSemester.MajorClass) savedInstanceState.getSerializable(KEY_MAJOR_CLASS);
            mFragments[FIRST] = findFragment(EducationalFragment.class);
            mFragments[SECOND] = findFragment(ClassListFragment.class);
            mFragments[THIRD] = findFragment(AccountFragment.class);
        }
        initView();

        new UpdateAppPresenter(this).start(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Either object may still be null when nothing was selected; a null Serializable is stored
        // and read back as null.
        outState.putSerializable(KEY_CLASS_AND_SEMESTER, classAndSemester);
        outState.putSerializable(KEY_MAJOR_CLASS, majorClass);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        classAndSemester = (ClassAndSemester) savedInstanceState.getSerializable(KEY_CLASS_AND_SEMESTER);
        majorClass = (ClassAndSemester.MajorClass) savedInstanceState.getSerializable(KEY_MAJOR_CLASS);
    }

    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {
        return super.onCreateFragmentAnimator();
    }

    private void initView() {
        mBottomBar = findViewById(R.id.bottomBar);
        mBottomBar.addItem(new BottomBarTab(this, R.mipmap.ic_educational, getString(R.string.educational)))
                .addItem(new BottomBarTab(this, R.mipmap.icon_study, getString(R.string.course_page)))
                .addItem(new BottomBarTab(this, R.mipmap.icon_account, getString(R.string.account_page)));

        // On a fresh start this matches the SECOND fragment that loadMultipleRootFragment made
        // visible.
        mBottomBar.setCurrentItem(SECOND);

        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                showHideFragment(mFragments[position], mFragments[prePosition]);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {
                SupportFragment currentFragment = mFragments[position];
                // Reselecting a tab pops its child stack back to the tab's root fragment, which
                // stays because of false, only when more than one child entry exists;
                // EducationalFragment has no branch, so reselecting its tab changes nothing.
                if (currentFragment.getChildFragmentManager().getBackStackEntryCount() > 1) {
                    if (currentFragment instanceof ClassListFragment) {
                        currentFragment.popToChild(ClassListFragment.class, false);
                    } else if (currentFragment instanceof AccountFragment) {
                        currentFragment.popToChild(AccountFragment.class, false);
                    }
                }

            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    public void onBackToFirstFragment() {
        // Going back to the first fragment selects SECOND, the class-list tab shown at start, not
        // FIRST.
        mBottomBar.setCurrentItem(SECOND);
    }

    public ClassAndSemester.MajorClass getMajorClass() {
        return majorClass;
    }

    public void setMajorClass(ClassAndSemester.MajorClass majorClass) {
        this.majorClass = majorClass;
    }

    public ClassAndSemester getClassAndSemester() {
        return classAndSemester;
    }

    public void setClassAndSemester(ClassAndSemester classAndSemester) {
        this.classAndSemester = classAndSemester;
    }
}
