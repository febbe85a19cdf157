/*
 * Ties fragment_home's root LinearLayout to one HomeViewModel variable. No layout expression uses
 * that variable, so binding only stores it. Dirty flags are read and written under
 * synchronized(this): the constructor's invalidateAll sets them and requests a rebind, and
 * executeBindings zeroes them.
 */
package com.telnevan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.belterio.hnzikao.kotlin.home.viewModel.HomeViewModel;

import com.telnevan.BR;

/**
 * Binding for fragment_home, in the shape the 1.x data binding compiler generates: variable homeViewModel
 * (BR 2), no expressions; the fragments reach the views by id.
 */
public class FragmentHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private HomeViewModel mHomeViewModel;
    /**
     * Set to all ones at construction, then replaced by invalidateAll before any rebind can run.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 1 covers the root alone; sIncludes and sViewsWithIds are null because
        // nothing else is bound.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout-time tag from the root so mapBindings' tag lookup does not treat it
        // as unbound.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A non-zero value makes hasPendingBindings true until executeBindings runs.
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
        // Matches only the homeViewModel id; other ids return false. A value of the wrong type
        // throws ClassCastException here.
        if (BR.homeViewModel == variableId) {
            setHomeViewModel((HomeViewModel) variable);
            return true;
        }
        return false;
    }

    public void setHomeViewModel(@Nullable HomeViewModel homeViewModel) {
        // Stores the model without scheduling a rebind, since no view reads it.
        this.mHomeViewModel = homeViewModel;
    }

    @Nullable
    public HomeViewModel getHomeViewModel() {
        return mHomeViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never invalidate this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions there is nothing to write to views, so executing a binding is
            // just clearing the flags.
            mDirtyFlags = 0;
        }
    }
}
