/*
 * Score query screen built on the term-query base. It supplies the presenter, the title and the
 * load call for the current class and selected semester. The shared multi-status layout switches
 * between content and empty. Row taps are ignored.
 */
package com.telnevan.gaojijiao.fragment.studies;

import com.telnevan.R;
import com.telnevan.gaojijiao.bean.studies.ScoreQueryData;
import com.telnevan.gaojijiao.contract.TermQueryBaseContract;
import com.telnevan.gaojijiao.presenter.ScoreQueryPresenter;
import com.telnevan.gaojijiao.view.MultiStatusLayout;

public class ScoreQueryFragment extends TermQueryBaseFragment implements TermQueryBaseContract.View<ScoreQueryData> {
    public static final String RXBUS_EVENT_TYPE = "ScoreQueryFragment";
    /**
     * Filled only when the presenter created in initView calls setPresenter during its
     * construction.
     */
    private TermQueryBaseContract.Presenter mPresenter;

    public static ScoreQueryFragment newInstance() {
        ScoreQueryFragment fragment = new ScoreQueryFragment();
        return fragment;
    }

    @Override
    protected void loadData() {
        // Reached from the base class on lazy init, pull-to-refresh, retry and after picking a
        // semester. It loads using the semesterId the base currently holds.
        mPresenter.onLoadData(getClassId(), semesterId);
    }

    @Override
    protected void initView() {
        // Must run before super.initView, because it supplies mPresenter, which initRecycleView
        // below needs.
        new ScoreQueryPresenter(this);
        super.initView();
        setRxSubscription(RXBUS_EVENT_TYPE, multi_status_layout);
        txtTitle.setText(getString(R.string.score_query));
        mPresenter.initRecycleView(recyclerView);
    }

    @Override
    public void setPresenter(TermQueryBaseContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onLoadEmpty() {
        if (multi_status_layout != null)
            multi_status_layout.showEmpty();
    }

    @Override
    public void onItemClick(ScoreQueryData data) {

    }

    @Override
    public void showContentView() {
        // Skips the switch when the content is already visible, so repeated results do not redraw
        // the state.
        if (multi_status_layout != null && multi_status_layout.getViewStatus() != MultiStatusLayout.STATUS_CONTENT)
            multi_status_layout.showContent();
    }
}
