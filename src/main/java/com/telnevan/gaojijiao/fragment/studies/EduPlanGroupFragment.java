/*
 * Education plan group list screen, hosted by EduPlanActivity. onCreateView binds the views, then
 * creates the presenter and wires refresh and retry. onLazyInitView starts the first load for the
 * activity's class id. Loaded data is handed back to the activity, and tapping a group opens
 * EduPlanFragment for that position. A swipe refresh or a retry repeats the same load.
 */
package com.telnevan.gaojijiao.fragment.studies;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnevan.gaojijiao.activity.studies.EduPlanActivity;
import com.telnevan.gaojijiao.base.BaseBackFragment;
import com.telnevan.gaojijiao.bean.studies.EduPlanData;
import com.telnevan.gaojijiao.contract.EduPlanGroupContract;
import com.telnevan.gaojijiao.presenter.EduPlanGroupPresenter;
import com.telnevan.gaojijiao.view.LoadMoreRecyclerView;
import com.telnevan.gaojijiao.view.MultiStatusLayout;
import com.telnevan.zkks.R;

import java.util.List;

/**
 * Casts getActivity() to EduPlanActivity in several places, so it must only be hosted by that
 * activity or a ClassCastException follows.
 */
public class EduPlanGroupFragment extends BaseBackFragment implements EduPlanGroupContract.View {
    public static final String RXBUS_EVENT_TYPE = "EduPlanGroupFragment";
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    public TextView txtTitle;
    @BindView(R.id.recycle_view)
    public LoadMoreRecyclerView recyclerView;
    @BindView(R.id.multi_status_layout)
    public MultiStatusLayout multi_status_layout;
    /**
     * This id comes from com.telnevan.R, unlike the other bound views. The binding class must use
     * the same one.
     */
    @BindView(com.telnevan.R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipe_refresh_layout;
    /**
     * Set only by setPresenter, which the presenter constructor called in initView must invoke.
     */
    private EduPlanGroupContract.Presenter mPresenter;
    private Unbinder unbinder;

    public static EduPlanGroupFragment newInstance() {
        EduPlanGroupFragment fragment = new EduPlanGroupFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.telnevan.R.layout.fragment_edu_plan_group, container, false);
        // Binding must happen before initView and initEvent, which use the bound fields. unbinder
        // is kept so onDestroyView can clear them.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initEvent();
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loading is deferred until the fragment is first lazily initialised, not done when the
        // view is built.
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so nothing may touch them after this point.
        unbinder.unbind();
    }

    private void initView() {
        // The return value is discarded. mPresenter is available on the next line only because the
        // presenter passes itself to setPresenter.
        new EduPlanGroupPresenter(this);
        setRxSubscription(RXBUS_EVENT_TYPE, multi_status_layout);
        initToolbarNav(toolbar);
        txtTitle.setText(getString(com.telnevan.R.string.edu_plan));
        mPresenter.initRecycleView(recyclerView);
        swipe_refresh_layout.setColorSchemeResources(com.telnevan.R.color.colorPrimary);
        multi_status_layout.setOnRetryClickListener(view1 -> loadData());
    }

    private void initEvent() {
        swipe_refresh_layout.setOnRefreshListener(() -> {
            // The spinner is hidden at once instead of waiting for the load, so pull-to-refresh
            // gives only brief feedback.
            swipe_refresh_layout.setRefreshing(false);
            loadData();
        });
    }

    private void loadData() {
        mPresenter.onLoadData(((EduPlanActivity) getActivity()).getClassId());
    }

    /**
     * Stores the list on the host activity, where other screens such as EduPlanFragment can read
     * it, then shows the content state if it is not already shown.
     */
    @Override
    public void resultOnLoadData(List<EduPlanData> dataList) {
        ((EduPlanActivity) getActivity()).setEduPlanDataList(dataList);
        if (multi_status_layout != null && multi_status_layout.getViewStatus() != MultiStatusLayout.STATUS_CONTENT)
            multi_status_layout.showContent();
    }

    @Override
    public void onItemClick(int position) {
        // Passes only the position, so the opened fragment has to find its data through the list
        // stored on the activity.
        start(EduPlanFragment.newInstance(position));
    }

    @Override
    public void setPresenter(EduPlanGroupContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onLoadEmpty() {
        if (multi_status_layout != null)
            multi_status_layout.showEmpty();
    }
}
