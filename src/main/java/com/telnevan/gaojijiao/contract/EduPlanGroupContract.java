/*
 * Pairs a presenter that sets up the list and loads plan groups for a class with a view that gets
 * the groups, an empty result, item clicks and the end of loading.
 */
package com.telnevan.gaojijiao.contract;

import com.telnevan.gaojijiao.base.BasePresenter;
import com.telnevan.gaojijiao.base.BaseView;
import com.telnevan.gaojijiao.bean.studies.EduPlanData;
import com.telnevan.gaojijiao.view.LoadMoreRecyclerView;

import java.util.List;

/**
 * Teaching plan course groups of a class.
 */
public class EduPlanGroupContract {

    public interface Presenter extends BasePresenter {
        /**
         * The presenter is handed the list widget itself.
         */
        void initRecycleView(LoadMoreRecyclerView recyclerView);

        /**
         * The class id is an int here, not a String.
         */
        void onLoadData(int classId);
    }

    public interface View extends BaseView<Presenter> {
        void resultOnLoadData(List<EduPlanData> dataList);

        void onItemClick(int position);

        void onLoadEmpty();

        void closeLoading();
    }
}
