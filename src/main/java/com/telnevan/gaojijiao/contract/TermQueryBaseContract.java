package com.telnevan.gaojijiao.contract;

import com.telnevan.gaojijiao.base.BasePresenter;
import com.telnevan.gaojijiao.base.BaseView;
import com.telnevan.gaojijiao.view.LoadMoreRecyclerView;

/**
 * A per-term list of a class (class schedule or scores); T is the row type.
 */
public class TermQueryBaseContract {

    public interface Presenter extends BasePresenter {
        void initRecycleView(LoadMoreRecyclerView recyclerView);

        void onLoadData(int classId, int term);
    }

    public interface View<T> extends BaseView<Presenter> {
        void showContentView();

        void onLoadEmpty();

        void onItemClick(T item);

        void closeLoading();
    }
}
