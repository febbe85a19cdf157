/*
 * Binds one list-item layout to a UserInfo model and keeps its TextViews in step with it. The
 * constructor takes the views out of the array filled by mapBindings. setUserInfo stores the
 * model, sets a dirty bit and requests a rebind. The rebind runs executeBindings, which copies
 * four UserInfo strings into six TextViews. mDirtyFlags is shared under synchronized(this): bit
 * 0x1 marks a userInfo change and bit 0x2 a full invalidation. The static inflate and bind methods
 * all end in bind, which checks the root view's tag before building the binding.
 */
package com.telnevan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnevan.R;
import com.telnevan.kotlin.home.model.UserInfo;

public class ItemXjxxBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // text_title is the only view listed by id, and it goes to slot 7; the other views are found
    // through their tags during mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_title, 7);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  public final TextView textBatch;
  @NonNull
  public final TextView textBkLevel;
  @NonNull
  public final TextView textCompanyName;
  @NonNull
  public final TextView textMajorName;
  @NonNull
  public final TextView textPlanYear;
  @NonNull
  public final TextView textTitle;
  @NonNull
  public final TextView textZhukaoyuanxiao;
  // variables
  @Nullable
  private UserInfo mUserInfo;
  // dirty flag
  private long mDirtyFlags = -1L;

  public ItemXjxxBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The array has 8 slots: 0 to 6 are the tagged views and 7 is text_title, which is why the
    // indexes below are not in field order.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag that was used to find the view. textTitle keeps its tag because it was
    // located by id instead.
    this.mboundView0.setTag(null);
    this.textBatch = (TextView) bindings[3];
    this.textBatch.setTag(null);
    this.textBkLevel = (TextView) bindings[1];
    this.textBkLevel.setTag(null);
    this.textCompanyName = (TextView) bindings[4];
    this.textCompanyName.setTag(null);
    this.textMajorName = (TextView) bindings[2];
    this.textMajorName.setTag(null);
    this.textPlanYear = (TextView) bindings[6];
    this.textPlanYear.setTag(null);
    this.textTitle = (TextView) bindings[7];
    this.textZhukaoyuanxiao = (TextView) bindings[5];
    this.textZhukaoyuanxiao.setTag(null);
    // Stores this binding on the root view, so the root can later be mapped back to this object.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-invalidation bit. It falls inside the 0x3 mask in executeBindings, so
      // every TextView is rewritten on the next pass.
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
    // Only variable id 6 is accepted. Any other id returns false without changing state.
    if (6 == variableId) {
      setUserInfo((UserInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setUserInfo(@Nullable UserInfo UserInfo) {
    this.mUserInfo = UserInfo;
    synchronized(this) {
      // OR-ing keeps any 0x2 bit that is already pending, so a full invalidation is not lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Nullable
  public UserInfo getUserInfo() {
    return mUserInfo;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every field-change callback reports that nothing
    // needs rebinding.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock. A setUserInfo that arrives after this point
    // sets a fresh bit and gets its own later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String userInfoEducationName = null;
    java.lang.String userInfoBkSchoolName = null;
    com.telnevan.kotlin.home.model.UserInfo userInfo = mUserInfo;
    java.lang.String userInfoSubSchoolName = null;
    java.lang.String userInfoExamineeNo = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null userInfo all four strings stay null, so the views below receive null
                // text.
                if (userInfo != null) {
                    // read userInfo.educationName
                    userInfoEducationName = userInfo.getEducationName();
                    // read userInfo.bkSchoolName
                    userInfoBkSchoolName = userInfo.getBkSchoolName();
                    // read userInfo.subSchoolName
                    userInfoSubSchoolName = userInfo.getSubSchoolName();
                    // read userInfo.examineeNo
                    userInfoExamineeNo = userInfo.getExamineeNo();
                }
    }
    // Example: setUserInfo leaves 0x1, and 0x1 & 0x3 is nonzero, so all six views are written.
    // With flags at 0, the pass writes nothing.
    if ((dirtyFlags & 0x3L) != 0) {

      // examineeNo feeds both textBatch and textPlanYear, and bkSchoolName feeds both
      // textMajorName and textZhukaoyuanxiao.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.textBatch, userInfoExamineeNo);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.textBkLevel, userInfoEducationName);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.textCompanyName, userInfoSubSchoolName);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.textMajorName, userInfoBkSchoolName);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.textPlanYear, userInfoExamineeNo);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.textZhukaoyuanxiao, userInfoBkSchoolName);
    }
  }
  @NonNull
  public static ItemXjxxBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemXjxxBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ItemXjxxBinding)DataBindingUtil.<ItemXjxxBinding>inflate(inflater, com.telnevan.R.layout.item_xjxx, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemXjxxBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemXjxxBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then binds the resulting root directly.
    return bind(inflater.inflate(com.telnevan.R.layout.item_xjxx, null, false), bindingComponent);
  }
  @NonNull
  public static ItemXjxxBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemXjxxBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry the tag "layout/item_xjxx_0". Any other tag, including null, throws a
    // RuntimeException before a binding is built.
    if (!"layout/item_xjxx_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemXjxxBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): userInfo
      flag 1 (0x2L): null
    flag mapping end*/
}
