/*
 * Opens one class's study screen from a serialized ClassData extra, turning each module that is
 * enabled, or disabled but carrying an open message, into one ViewPager page with a tab. onCreate
 * must call initParameter first, because whether mClassData is null decides between the tabbed
 * layout and an empty-state layout. Only the tabbed branch binds views and calls initView, which
 * reads the module names that initParameter prepared. In both branches initEvent subscribes to
 * ClassCloseEvent on RxBus so that a posted event finishes the screen, and onDestroy unsubscribes
 * and clears the views.
 */
package com.telnevan.gaojijiao.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnevan.gaojijiao.adapter.MyClassFragmentAdapter;
import com.telnevan.gaojijiao.base.BaseActivity;
import com.telnevan.gaojijiao.bean.ClassData;
import com.telnevan.gaojijiao.bean.ClassModuleInfo;
import com.telnevan.gaojijiao.event.ClassCloseEvent;
import com.telnevan.gaojijiao.utils.RxBus;
import com.telnevan.gaojijiao.view.MenuTextView;
import com.telnevan.gaojijiao.view.MultiStatusLayout;
import com.telnevan.zkks.R;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 进入某一班级从此类开始,每个开放的模块对应一个Fragment
 */
public class MyClassActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    private MenuTextView menuSetting;
    @BindView(R.id.tab)
    public TabLayout tab;
    private String classId;
    private ClassData mClassData;
    /**
     * Tab titles for the six modules in fixed slots: 0 courseware, 1 assignment, 2 exercise, 3
     * past year, 4 exam, 5 answer. initView reads all six indices, so the resource array must hold
     * at least six entries.
     */
    private String[] modules;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParameter();
        if (mClassData != null) {
            // Views are bound only in this branch; in the empty branch tab and viewPager stay
            // null, which is why onDestroy checks them before use.
            setContentView(com.telnevan.R.layout.activity_class_info);
            ButterKnife.bind(this);
            initView();
        } else {
            setContentView(com.telnevan.R.layout.layout_empty_multistatus);
            MultiStatusLayout multi_status_layout = findViewById(R.id.multi_status_layout);
            multi_status_layout.showEmpty();
            TextView textMainEmpty = multi_status_layout.findViewById(com.telnevan.R.id.multi_status_layout_text_view_empty);
            textMainEmpty.setText("您没有模块可以学习!");
        }
        if (mClassData != null) {
            setTitleAndBackspace(mClassData.name);
        }
        // Runs in both branches, so a ClassCloseEvent closes the screen even when it only shows
        // the empty state.
        initEvent();
    }

    private void initEvent() {
        // Events are delivered on the main thread so finish() runs there; the subscription is
        // stored with this activity as its key, which is what onDestroy's unSubscribe(this)
        // releases.
        Subscription rxSubscription = RxBus.getDefault().toObservable(ClassCloseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ClassCloseEvent>() {
                    @Override
                    public void call(ClassCloseEvent event) {
                        finish();
                    }
                });
        RxBus.getDefault().addSubscription(this, rxSubscription);
    }

    private void initParameter() {
        // A missing class_data extra leaves mClassData null, which onCreate turns into the empty
        // state.
        mClassData = (ClassData) getIntent().getSerializableExtra("class_data");
        classId = getIntent().getStringExtra("classId");
        // Default names come from resources, then each non-empty show name from the server
        // overwrites its own slot, while a null or empty one keeps the default; for example, if
        // only examShowName is set, just modules[4] changes.
        modules = getResources().getStringArray(com.telnevan.R.array.class_module_name);
        if (mClassData == null) {
            return;
        }
        if (!TextUtils.isEmpty(mClassData.coursewareShowName)) {
            modules[0] = mClassData.coursewareShowName;
        }
        if (!TextUtils.isEmpty(mClassData.assignmentShowName)) {
            modules[1] = mClassData.assignmentShowName;
        }
        if (!TextUtils.isEmpty(mClassData.exerciseShowName)) {
            modules[2] = mClassData.exerciseShowName;
        }
        if (!TextUtils.isEmpty(mClassData.pastYearShowName)) {
            modules[3] = mClassData.pastYearShowName;
        }
        if (!TextUtils.isEmpty(mClassData.examShowName)) {
            modules[4] = mClassData.examShowName;
        }
        if (!TextUtils.isEmpty(mClassData.answerShowName)) {
            modules[5] = mClassData.answerShowName;
        }
    }

    private void initView() {
        // Checks the six modules in a fixed order, so page order always follows courseware,
        // assignment, exercise, past year, exam, answer, and skipped modules leave no gap. An
        // enabled module gets a page built from its URL, type code, source, message and time; a
        // disabled one gets a page only if it has an open message, built with the value 4 and that
        // message. Example: courseware on, assignment off without a message, exercise off with a
        // message gives two pages, courseware at 0 and the exercise message at 1.
        ArrayList<ClassModuleInfo> list = new ArrayList<>();
        if (mClassData.courseware) { //课件
            ClassModuleInfo classModuleInfo = new ClassModuleInfo(modules[0], mClassData.cUrl, 0, mClassData.courseSource, mClassData.courseMessage, mClassData.courseTime);
            classModuleInfo.mClassData = mClassData;
            list.add(classModuleInfo);
            tab.addTab(tab.newTab());
        } else {
            if (!TextUtils.isEmpty(mClassData.coursewareOpenMessage)) {
                ClassModuleInfo classModuleInfo = new ClassModuleInfo(modules[0], 4, mClassData.coursewareOpenMessage);
                classModuleInfo.mClassData = mClassData;
                list.add(classModuleInfo);
                tab.addTab(tab.newTab());
            }
        }
        if (mClassData.assignment) { //作业
            ClassModuleInfo classModuleInfo = new ClassModuleInfo(modules[1], mClassData.aUrl, 1, mClassData.jobCodeSource, mClassData.jobCodeMessage, mClassData.jobTime);
            classModuleInfo.mClassData = mClassData;
            // examType is set the same way in the enabled and message branches, so a module keeps
            // one value whichever page form it gets.
            classModuleInfo.examType = "1";
            list.add(classModuleInfo);
            tab.addTab(tab.newTab());
        } else {
            if (!TextUtils.isEmpty(mClassData.assignmentOpenMessage)) {
                ClassModuleInfo classModuleInfo = new ClassModuleInfo(modules[1], 4, mClassData.assignmentOpenMessage);
                classModuleInfo.mClassData = mClassData;
                classModuleInfo.examType = "1";
                list.add(classModuleInfo);
                tab.addTab(tab.newTab());
            }
        }
        if (mClassData.exercise) { //练习
            ClassModuleInfo classModuleInfo = new ClassModuleInfo(modules[2], mClassData.aUrl, 1, mClassData.jobCodeSource, mClassData.exerciseMessage,
                    mClassData.exerciceTime);
            classModuleInfo.mClassData = mClassData;
            classModuleInfo.examType = "3";
            list.add(classModuleInfo);
            tab.addTab(tab.newTab());
        } else {
            if (!TextUtils.isEmpty(mClassData.exerciseOpenMessage)) {
                ClassModuleInfo classModuleInfo = new ClassModuleInfo(modules[2], 4, mClassData.exerciseOpenMessage);
                classModuleInfo.mClassData = mClassData;
                classModuleInfo.examType = "3";
                list.add(classModuleInfo);
                tab.addTab(tab.newTab());
            }
        }
        if (mClassData.pastYear) {//历年真题
            ClassModuleInfo classModuleInfo = new ClassModuleInfo(modules[3], mClassData.aUrl, 5, mClassData.jobCodeSource, mClassData.pastYearMessage,
                    mClassData.pastYearTime);
            classModuleInfo.mClassData = mClassData;
            classModuleInfo.examType = "4";
            list.add(classModuleInfo);
            tab.addTab(tab.newTab());
        } else {
            if (!TextUtils.isEmpty(mClassData.pastYearOpenMessage)) {
                ClassModuleInfo classModuleInfo = new ClassModuleInfo(modules[3], 4, mClassData.pastYearOpenMessage);
                classModuleInfo.mClassData = mClassData;
                classModuleInfo.examType = "4";
                list.add(classModuleInfo);
                tab.addTab(tab.newTab());
            }
        }
        if (mClassData.exam) { //考试
            ClassModuleInfo classModuleInfo = new ClassModuleInfo(modules[4], mClassData.eUrl, 2, mClassData.jobCodeSource, mClassData.examMessage, mClassData.examTime);
            classModuleInfo.mClassData = mClassData;
            classModuleInfo.examType = "2";
            list.add(classModuleInfo);
            tab.addTab(tab.newTab());
        } else {
            if (!TextUtils.isEmpty(mClassData.examOpenMessage)) {
                ClassModuleInfo classModuleInfo = new ClassModuleInfo(modules[4], 4, mClassData.examOpenMessage);
                classModuleInfo.mClassData = mClassData;
                classModuleInfo.examType = "2";
                list.add(classModuleInfo);
                tab.addTab(tab.newTab());
            }
        }
        if (mClassData.answer) {  //答案
            // The answer page passes empty source, message and time strings, and neither answer
            // branch attaches mClassData.
            ClassModuleInfo classModuleInfo = new ClassModuleInfo(modules[5], mClassData.sUrl, 3, "", "", "");
            list.add(classModuleInfo);
            tab.addTab(tab.newTab());
        } else {
            if (!TextUtils.isEmpty(mClassData.answerOpenMessage)) {
                ClassModuleInfo classModuleInfo = new ClassModuleInfo(modules[5], 4, mClassData.answerOpenMessage);
                list.add(classModuleInfo);
                tab.addTab(tab.newTab());
            }
        }
        MyClassFragmentAdapter adapter = new MyClassFragmentAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);
        // With the off-screen limit equal to the page count, every module fragment stays alive
        // once created, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(list.size());
        // setupWithViewPager rebuilds the tab strip from the adapter's pages, so the tabs added
        // above are replaced, and their titles come from the adapter.
        tab.setupWithViewPager(viewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ClassCloseEvent subscription that initEvent registered under this activity.
        RxBus.getDefault().unSubscribe(this);
        if (tab != null) {
            tab.removeAllTabs();
            tab.removeAllViews();
        }
        if (viewPager != null) {
            viewPager.removeAllViews();
        }
        if (modules != null) {
            modules = null;
        }
    }
}
