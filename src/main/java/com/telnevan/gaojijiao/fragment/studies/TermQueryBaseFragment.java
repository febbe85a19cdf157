/*
 * Base for screens that query data for one class and one semester. It inflates a shared layout and
 * binds its views, then lets subclasses add to initView and implement loadData. The selected
 * semester lives in semesterId: initView sets it from the host's major class, and a choice in the
 * semester popup replaces it and reloads. A click on the semester bar opens or closes the popup,
 * and the arrow icon follows the popup state. The host activity must be a TermQueryBaseActivity.
 */
package com.telnevan.gaojijiao.fragment.studies;

import android.graphics.drawable.Drawable;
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

import com.allen.library.SuperTextView;
import com.telnevan.gaojijiao.activity.studies.TermQueryBaseActivity;
import com.telnevan.gaojijiao.base.BaseBackFragment;
import com.telnevan.gaojijiao.bean.ClassAndSemester;
import com.telnevan.gaojijiao.utils.PopupWindowList;
import com.telnevan.gaojijiao.view.LoadMoreRecyclerView;
import com.telnevan.gaojijiao.view.MultiStatusLayout;
import com.telnevan.zkks.R;

import java.util.List;

public abstract class TermQueryBaseFragment extends BaseBackFragment {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.multi_status_layout)
    public MultiStatusLayout multi_status_layout;
    @BindView(R.id.recycle_view)
    public LoadMoreRecyclerView recyclerView;
    @BindView(com.telnevan.R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.toolbar_title)
    public TextView txtTitle;
    @BindView(com.telnevan.R.id.txt_semester)
    public SuperTextView txtSemester;
    /**
     * Read by subclasses in loadData. It stays 0 if the host has no major class or no default
     * semester.
     */
    protected int semesterId;
    private Unbinder unbinder;
    private PopupWindowList<ClassAndSemester.SemesterInfo> popupWindowSemesterList;
    /**
     * True while this fragment believes the popup is open, so a second tap on the semester bar
     * closes it and does not reopen it.
     */
    private boolean isPopShowSemester = false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every subclass shares this layout, so its views must exist in it for the required
        // bindings to succeed.
        View view = inflater.inflate(com.telnevan.R.layout.fragment_class_schedule, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initEvent();
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadData();
    }

    /**
     * Order matters: unbind sets multi_status_layout to null, so stopLoading must run before it.
     * The popup is dismissed so it does not outlive the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (popupWindowSemesterList != null)
            popupWindowSemesterList.dismissPop();
        multi_status_layout.stopLoading();
        unbinder.unbind();
    }

    protected void initView() {
        initToolbarNav(toolbar);
        swipe_refresh_layout.setColorSchemeResources(com.telnevan.R.color.colorPrimary);
        multi_status_layout.setOnRetryClickListener(view1 -> loadData());
        // Shows the default semester's name but takes the id from the major class's semesterid
        // field, so the two must agree.
        if (getMajorClass() != null && getMajorClass().getDefaultSemeter() != null) {
            txtSemester.setLeftString(getMajorClass().getDefaultSemeter().name);
            updateTxtSemester();
            semesterId = getMajorClass().semesterid;
        }
    }

    protected void initEvent() {
        swipe_refresh_layout.setOnRefreshListener(() -> {
            swipe_refresh_layout.setRefreshing(false);
            loadData();
        });
        // First tap with a non-empty semester list opens the popup and sets the flag. The next tap
        // takes the else branch and clears the flag. Either way the arrow is refreshed to match
        // the popup's state.
        txtSemester.setOnClickListener(v -> {
            if (getMajorClass() != null && getMajorClass().semesters != null && getMajorClass().semesters.size() > 0
                    && !isPopShowSemester)
                showSemesterList(getMajorClass().semesters);
            else
                isPopShowSemester = false;
            updateTxtSemester();
        });
    }

    protected void showSemesterList(List<ClassAndSemester.SemesterInfo> list) {
        // The popup is created once and reused. Its callbacks read semesterId when they run, so
        // the check mark always follows the current selection.
        if (popupWindowSemesterList == null)
            popupWindowSemesterList = new PopupWindowList<>(new PopupWindowList.PopupWindowListCallBack<ClassAndSemester.SemesterInfo>() {
                @Override
                public void onItemClick(int position, ClassAndSemester.SemesterInfo model) {
                    // Clears the flag along with the dismiss, so the next tap on the bar opens the
                    // list again.
                    popupWindowSemesterList.dismissPop();
                    isPopShowSemester = false;
                    updateSemesterInfo(model);
                }

                @Override
                public void setItemContent(TextView view, ClassAndSemester.SemesterInfo model) {
                    view.setText(model.name);
                    Drawable drawable = null;
                    // Only the row whose id equals semesterId gets the done icon. The others get
                    // null, which removes any end icon.
                    if (semesterId == model.id)
                        drawable = getActivity().getResources().getDrawable(com.telnevan.R.mipmap.ic_done);
                    view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                }

                @Override
                public void onDismissCallback() {
                    updateTxtSemester();
                }
            });
        popupWindowSemesterList.showList(getActivity(), txtSemester, list, -1, 5, true);
        isPopShowSemester = true;
    }

    protected void updateSemesterInfo(ClassAndSemester.SemesterInfo data) {
        // Does nothing without a major class or with null data. Otherwise it stores the new id,
        // updates the label and arrow, and reloads for that semester.
        if (getMajorClass() != null && data != null) {
            semesterId = data.id;
            txtSemester.setLeftString(data.name);
            updateTxtSemester();
            loadData();
        }
    }

    protected void updateTxtSemester() {
        Drawable drawable = null;
        // Shows the collapse arrow only while the popup exists and is not dismissed, and the
        // expand arrow otherwise, including before the first open.
        if (popupWindowSemesterList != null && !(popupWindowSemesterList.isDismissPop()))
            drawable = getActivity().getResources().getDrawable(com.telnevan.R.mipmap.ic_expand_less);
        else
            drawable = getActivity().getResources().getDrawable(com.telnevan.R.mipmap.ic_expand_more);
        txtSemester.setRightIcon(drawable);
    }

    protected ClassAndSemester.MajorClass getMajorClass() {
        return ((TermQueryBaseActivity) getActivity()).getMajorClass();
    }

    protected int getClassId() {
        // Returns -1 when the host activity has no major class, and loadData passes that on
        // unchanged.
        return getMajorClass() != null ? getMajorClass().classid : -1;
    }

    /**
     * Runs from onLazyInitView, pull-to-refresh, retry and semester changes. It should use
     * getClassId and semesterId.
     */
    protected abstract void loadData();
}
