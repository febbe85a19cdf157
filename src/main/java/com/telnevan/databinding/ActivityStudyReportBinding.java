/*
 * Binds activity_study_report to one StudyViewModel variable that no layout expression reads, so
 * executeBindings has no views to update. A dirty-flag long guarded by synchronized(this) tracks
 * pending work: invalidateAll sets it and asks for a rebind, executeBindings resets it to 0, and
 * hasPendingBindings reports whether it is non-zero.
 */
package com.telnevan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.telnevan.kotlin.study.viewModel.StudyViewModel;

import com.telnevan.BR;

/**
 * Binding for activity_study_report, in the shape the 1.x data binding compiler generates: variable studyViewModel
 * (BR 5), no expressions; StudyReportActivity reaches the views by id.
 */
public class ActivityStudyReportBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final View mboundView0;
    @Nullable
    private StudyViewModel mStudyViewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the single flag
     * this binding uses.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityStudyReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree for one bound view, the root; with no includes and no id table,
        // nothing else is collected.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (View) bindings[0];
        // Clears the layout tag the binding compiler placed on the view, so the view is not mapped
        // a second time.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other variable id, which tells callers such as
        // BaseViewModelActivity that the variable was not taken.
        if (BR.studyViewModel == variableId) {
            setStudyViewModel((StudyViewModel) variable);
            return true;
        }
        return false;
    }

    public void setStudyViewModel(@Nullable StudyViewModel studyViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, because no
        // expression depends on it.
        this.mStudyViewModel = studyViewModel;
    }

    @Nullable
    public StudyViewModel getStudyViewModel() {
        return mStudyViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The only work is marking the bindings clean, so hasPendingBindings turns false after
            // the first pass.
            mDirtyFlags = 0;
        }
    }
}
