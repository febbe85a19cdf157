/*
 * Class schedule screen. It reuses the term-query base for layout, the semester picker and
 * refresh, and fills in the presenter, the title and how to load data. Data loads through the
 * presenter for the current class id and selected semester. Results and empty states are shown by
 * switching the shared multi-status layout.
 */
package com.telnevan.gaojijiao.fragment.studies;

import com.telnevan.R;
import com.telnevan.gaojijiao.bean.studies.ClassScheduleData;
import com.telnevan.gaojijiao.contract.TermQueryBaseContract;
import com.telnevan.gaojijiao.presenter.ClassSchedulePresenter;
import com.telnevan.gaojijiao.view.MultiStatusLayout;

/**
 * The item click handler is empty, so tapping a schedule row does nothing.
 */
public class ClassScheduleFragment extends TermQueryBaseFragment implements TermQueryBaseContract.View<ClassScheduleData> {
    public static final String RXBUS_EVENT_TYPE = "ClassScheduleFragment";
    /**
     * Assigned only through setPresenter, so the presenter must call setPresenter on this view
     * from its constructor.
     */
    private TermQueryBaseContract.Presenter mPresenter;

    public static ClassScheduleFragment newInstance() {
        ClassScheduleFragment fragment = new ClassScheduleFragment();
        return fragment;
    }

    @Override
    protected void loadData() {
        // Called by the base class on lazy init, on swipe refresh, on retry and after a semester
        // change. getClassId is -1 when the host has no major class.
        mPresenter.onLoadData(getClassId(), semesterId);
    }

    @Override
    protected void initView() {
        // Must come before super.initView and initRecycleView: its constructor is what fills
        // mPresenter.
        new ClassSchedulePresenter(this);
        super.initView();
        setRxSubscription(RXBUS_EVENT_TYPE, multi_status_layout);
        txtTitle.setText(getString(R.string.class_schedule));
        mPresenter.initRecycleView(recyclerView);
    }

    @Override
    public void setPresenter(TermQueryBaseContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showContentView() {
        // Only switches when another state is showing, so repeated results do not reset a layout
        // that already shows its content.
        if (multi_status_layout != null && multi_status_layout.getViewStatus() != MultiStatusLayout.STATUS_CONTENT)
            multi_status_layout.showContent();
    }

    @Override
    public void onLoadEmpty() {
        if (multi_status_layout != null)
            multi_status_layout.showEmpty();
    }

    @Override
    public void onItemClick(ClassScheduleData classScheduleData) {

    }
}
