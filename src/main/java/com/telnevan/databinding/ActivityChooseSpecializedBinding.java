/*
 * Connects the activity_choose_specialized layout to a LoginViewModel variable without binding any
 * view to it. A static table gives four view ids slots 1–4 of the array the constructor fills;
 * slot 0 is the root. The constructor copies those views into public fields. Every inflate and
 * bind overload ends in bind(View, DataBindingComponent), which checks the root's layout tag
 * before constructing. A dirty-flag word is set by invalidateAll and cleared by executeBindings,
 * which updates no views.
 */
package com.telnevan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.belterio.hnzikao.kotlin.login.viewModel.LoginViewModel;

import com.telnevan.BR;
import com.telnevan.R;

public class ActivityChooseSpecializedBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its index in the array mapBindings returns, so the
        // constructor can cast bindings[1] to bindings[4] to the right view types.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(com.telnevan.zkks.R.id.tv_title, 2);
        sViewsWithIds.put(com.telnevan.zkks.R.id.swipeLayout, 3);
        sViewsWithIds.put(com.telnevan.zkks.R.id.recycle_view, 4);
    }
    // views
    @Nullable
    public final android.view.View layoutTitle;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycleView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeLayout;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private LoginViewModel mLoginViewModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityChooseSpecializedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: index 0 is the root layout and indexes 1–4 follow sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.layoutTitle = (android.view.View) bindings[1];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the root tag drops the layout marker that bind checked; setRootTag then records
        // this binding on the root view.
        this.mboundView0.setTag(null);
        this.recycleView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.swipeLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[3];
        this.tvTitle = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // The dirty word starts as all ones and is replaced here by the single flag 0x2 before the
        // first rebind is requested.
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
        // Reads the flags under the same lock that invalidateAll and executeBindings write them
        // with, so it is true from construction until the first executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.loginViewModel; any other id, for example BR.userInfo (6), changes nothing
     * and returns false, so the caller knows this layout lacks that variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.loginViewModel == variableId) {
            setLoginViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: it sets no dirty flag and requests no rebind.
     */
    public void setLoginViewModel(@Nullable LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
    }
    @Nullable
    public LoginViewModel getLoginViewModel() {
        return mLoginViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock; no view is updated from them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityChooseSpecializedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChooseSpecializedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityChooseSpecializedBinding)DataBindingUtil.<ActivityChooseSpecializedBinding>inflate(inflater, R.layout.activity_choose_specialized, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChooseSpecializedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChooseSpecializedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_choose_specialized, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityChooseSpecializedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChooseSpecializedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout fails this check and raises a RuntimeException naming the
        // tag it carries.
        if (!"layout/activity_choose_specialized_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChooseSpecializedBinding(bindingComponent, view);
    }
}
