/*
 * Binds the fragment_my_choice_class_detail layout to a MyChoiceClassDetailModel. The layout holds
 * a status container, a swipe-to-refresh layout and a load-more list. This class looks up those
 * views once and exposes them as public fields. It registers no observed fields and pushes no
 * model data into the views, and executeBindings only clears the dirty flags. The static inflate
 * and bind methods build it from a freshly inflated or an existing view.
 */
package com.telnevan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telnevan.kotlin.home.viewModel.MyChoiceClassDetailModel;
import com.telnevan.zkks.R;

public class FragmentMyChoiceClassDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The three views with ids go to slots 1 to 3, and slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.multi_status_layout, 1);
        sViewsWithIds.put(R.id.swipeLayout, 2);
        sViewsWithIds.put(R.id.recycle_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.telnevan.gaojijiao.view.MultiStatusLayout multiStatusLayout;
    @NonNull
    public final com.telnevan.gaojijiao.view.LoadMoreRecyclerView recycleView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeLayout;
    // variables
    @Nullable
    private MyChoiceClassDetailModel mMyChoiceClassDetailModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMyChoiceClassDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observed-field slots, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // 4 is the total number of view slots, indices 0 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.multiStatusLayout = (com.telnevan.gaojijiao.view.MultiStatusLayout) bindings[1];
        this.recycleView = (com.telnevan.gaojijiao.view.LoadMoreRecyclerView) bindings[3];
        this.swipeLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        // invalidateAll sets bit 0x2, so hasPendingBindings reports true until the first
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the only variable id this layout accepts, and any other id returns false.
        if (4 == variableId) {
            setMyChoiceClassDetailModel((MyChoiceClassDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyChoiceClassDetailModel(@Nullable MyChoiceClassDetailModel MyChoiceClassDetailModel) {
        // Only stores the model; no dirty bit is set and no rebind is requested.
        this.mMyChoiceClassDetailModel = MyChoiceClassDetailModel;
    }
    @Nullable
    public MyChoiceClassDetailModel getMyChoiceClassDetailModel() {
        return mMyChoiceClassDetailModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags is the whole pass, and it makes hasPendingBindings return
        // false afterward.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMyChoiceClassDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyChoiceClassDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentMyChoiceClassDetailBinding>inflate(inflater, com.telnevan.R.layout.fragment_my_choice_class_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMyChoiceClassDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyChoiceClassDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks and binds the result through bind.
        return bind(inflater.inflate(com.telnevan.R.layout.fragment_my_choice_class_detail, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMyChoiceClassDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyChoiceClassDetailBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag is not this layout's tag and reports the tag that was
        // found.
        if (!"layout/fragment_my_choice_class_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyChoiceClassDetailBinding(bindingComponent, view);
    }
}
