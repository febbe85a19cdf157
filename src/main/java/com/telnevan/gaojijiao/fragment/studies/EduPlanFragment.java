/*
 * Shows one course type of the plan that the host EduPlanActivity already holds, without loading
 * anything itself. The position argument picks the entry, and its name becomes the toolbar title.
 * Its courses go into a ScoreQueryAdapter list, or the empty state is shown when there are none.
 */
package com.telnevan.gaojijiao.fragment.studies;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnevan.R;
import com.telnevan.gaojijiao.activity.studies.EduPlanActivity;
import com.telnevan.gaojijiao.adapter.ScoreQueryAdapter;
import com.telnevan.gaojijiao.base.BaseBackFragment;
import com.telnevan.gaojijiao.bean.studies.EduPlanData;
import com.telnevan.gaojijiao.view.LoadMoreRecyclerView;
import com.telnevan.gaojijiao.view.MultiStatusLayout;

/**
 * The courses of one course type of the teaching plan (the type at "position" of the plan that
 * EduPlanActivity holds), each with its score.
 */
public class EduPlanFragment extends BaseBackFragment {

    public static EduPlanFragment newInstance(int position) {
        EduPlanFragment fragment = new EduPlanFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edu_plan_group, container, false);
        // Works only inside EduPlanActivity, and position must lie within its list; otherwise the
        // cast or get throws.
        EduPlanData data = ((EduPlanActivity) getActivity()).getEduPlanDataList().get(getArguments().getInt("position"));
        initToolbarNav((Toolbar) view.findViewById(R.id.toolbar), data.courseTypeName);
        ((SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout)).setEnabled(false);
        ScoreQueryAdapter adapter = new ScoreQueryAdapter(getContext());
        LoadMoreRecyclerView recyclerView = view.findViewById(R.id.recycle_view);
        recyclerView.setLinearLayoutManager(true);
        recyclerView.setAdapter(adapter);
        // A null list and an empty list both show the empty state, so the adapter is never given
        // null.
        if (data.courseList == null || data.courseList.isEmpty()) {
            ((MultiStatusLayout) view.findViewById(R.id.multi_status_layout)).showEmpty();
        } else {
            adapter.setData(data.courseList);
        }
        return view;
    }
}
