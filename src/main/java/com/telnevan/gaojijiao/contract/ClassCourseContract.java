package com.telnevan.gaojijiao.contract;

import com.telnevan.gaojijiao.base.BasePresenter;
import com.telnevan.gaojijiao.base.BaseView;
import com.telnevan.gaojijiao.bean.ClassAndSemester;
import com.telnevan.gaojijiao.bean.ClassData;

import java.util.List;

/**
 * Course list of a class and semester, with the unread message count and single score refresh.
 */
public class ClassCourseContract {

    public interface Presenter extends BasePresenter {
        void onLoadClassAndSemester();

        void onLoadData(String classId, String semesterId);

        void onLoadMessage(String clid);

        void onRefreshScore(String tcid, String classId, int position);
    }

    public interface View extends BaseView<Presenter> {
        void resultLoadClassAndSemester(ClassAndSemester classAndSemester);

        void resultLoadData(List<ClassData> classDataList);

        void onLoadEmpty();

        void showClassList(List<ClassAndSemester.MajorClass> list);

        void showSemesterList(List<ClassAndSemester.SemesterInfo> list);

        void showMessageNum(int messageNum);

        void refreshScore(int score, int itemPosition);

        /**
         * The score refresh has ended, so another may start.
         */
        void updateRefreshItemScoreState();

        void showLoading();

        void closeLoading();

        void showToast(Object msg);
    }
}
