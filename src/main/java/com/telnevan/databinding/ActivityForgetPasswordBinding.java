/*
 * Two-way binds three EditTexts to the phone, password and password2 ObservableField<String>
 * values of a RegisterViewModel, and sends clicks on the confirm TextView to its restPassword
 * method. Model to view: setForgetViewModel or a field change sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then re-reads and re-registers the affected fields and writes
 * text and the click listener. View to model: text watchers installed on a full rebind call three
 * InverseBindingListeners, which copy edited text back into the fields.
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

import cn.com.belterio.hnzikao.kotlin.login.viewModel.RegisterViewModel;

import com.telnevan.BR;
import com.telnevan.R;

public class ActivityForgetPasswordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the three label views are listed, at slots 5–7; slots 1–4 hold the bound views,
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.textView2, 5);
        sViewsWithIds.put(R.id.textView4, 6);
        sViewsWithIds.put(R.id.textView5, 7);
    }
    // views
    @NonNull
    public final android.widget.EditText forgotpasswordPs;
    @NonNull
    public final android.widget.EditText forgotpasswordPs2;
    @NonNull
    public final android.widget.TextView forgotpasswordQueren;
    @NonNull
    public final android.widget.EditText forgotpasswordYhm;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.TextView textView4;
    @NonNull
    public final android.widget.TextView textView5;
    // variables
    @Nullable
    private RegisterViewModel mForgetViewModel;
    // listeners
    private OnClickListenerImpl mForgetViewModelRestPasswordAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener forgotpasswordPsandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when forgotpasswordPs text changes and copies it into forgetViewModel.password; if
        // the view model or that field is null, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of forgetViewModel.password.get()
            //         is forgetViewModel.password.set((String) callbackArg_0)
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(forgotpasswordPs);
            // localize variables for thread safety
            // forgetViewModel.password != null
            boolean forgetViewModelPasswordJavaLangObjectNull = false;
            // forgetViewModel != null
            boolean forgetViewModelJavaLangObjectNull = false;
            // forgetViewModel
            RegisterViewModel forgetViewModel = mForgetViewModel;
            // forgetViewModel.password
            android.databinding.ObservableField<String> forgetViewModelPassword = null;

            forgetViewModelJavaLangObjectNull = (forgetViewModel) != (null);
            if (forgetViewModelJavaLangObjectNull) {



                forgetViewModelPassword = forgetViewModel.getPassword();

                forgetViewModelPasswordJavaLangObjectNull = (forgetViewModelPassword) != (null);
                if (forgetViewModelPasswordJavaLangObjectNull) {





                    // Setting the field notifies its observers, including this binding while slot
                    // 0 is registered to it, so onFieldChange marks 0x1 and a rebind follows.
                    forgetViewModelPassword.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same path for forgotpasswordPs2 into password2, which this binding observes in slot 2 and
     * marks as 0x4.
     */
    private android.databinding.InverseBindingListener forgotpasswordPs2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of forgetViewModel.password2.get()
            //         is forgetViewModel.password2.set((String) callbackArg_0)
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(forgotpasswordPs2);
            // localize variables for thread safety
            // forgetViewModel != null
            boolean forgetViewModelJavaLangObjectNull = false;
            // forgetViewModel.password2
            android.databinding.ObservableField<String> forgetViewModelPassword2 = null;
            // forgetViewModel
            RegisterViewModel forgetViewModel = mForgetViewModel;
            // forgetViewModel.password2 != null
            boolean forgetViewModelPassword2JavaLangObjectNull = false;

            forgetViewModelJavaLangObjectNull = (forgetViewModel) != (null);
            if (forgetViewModelJavaLangObjectNull) {



                forgetViewModelPassword2 = forgetViewModel.getPassword2();

                forgetViewModelPassword2JavaLangObjectNull = (forgetViewModelPassword2) != (null);
                if (forgetViewModelPassword2JavaLangObjectNull) {





                    forgetViewModelPassword2.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same path for forgotpasswordYhm into phone, observed in slot 1 and marked as 0x2.
     */
    private android.databinding.InverseBindingListener forgotpasswordYhmandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of forgetViewModel.phone.get()
            //         is forgetViewModel.phone.set((String) callbackArg_0)
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(forgotpasswordYhm);
            // localize variables for thread safety
            // forgetViewModel.phone != null
            boolean forgetViewModelPhoneJavaLangObjectNull = false;
            // forgetViewModel != null
            boolean forgetViewModelJavaLangObjectNull = false;
            // forgetViewModel.phone
            android.databinding.ObservableField<String> forgetViewModelPhone = null;
            // forgetViewModel
            RegisterViewModel forgetViewModel = mForgetViewModel;

            forgetViewModelJavaLangObjectNull = (forgetViewModel) != (null);
            if (forgetViewModelJavaLangObjectNull) {



                forgetViewModelPhone = forgetViewModel.getPhone();

                forgetViewModelPhoneJavaLangObjectNull = (forgetViewModelPhone) != (null);
                if (forgetViewModelPhoneJavaLangObjectNull) {





                    forgetViewModelPhone.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityForgetPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observable slots, matching ids 0–2 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3);
        // Eight slots: 0 root, 1 phone field, 2 password, 3 password2, 4 confirm text, 5–7 labels.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.forgotpasswordPs = (android.widget.EditText) bindings[2];
        this.forgotpasswordPs.setTag(null);
        this.forgotpasswordPs2 = (android.widget.EditText) bindings[3];
        this.forgotpasswordPs2.setTag(null);
        this.forgotpasswordQueren = (android.widget.TextView) bindings[4];
        this.forgotpasswordQueren.setTag(null);
        this.forgotpasswordYhm = (android.widget.EditText) bindings[1];
        this.forgotpasswordYhm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView2 = (android.widget.TextView) bindings[5];
        this.textView4 = (android.widget.TextView) bindings[6];
        this.textView5 = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x10, so the first rebind also installs the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 alone is enough for a full rebind because every mask executeBindings tests
                // (0x19, 0x1a, 0x18, 0x1c, 0x10) contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.forgetViewModel is accepted; other ids return false with no change.
        if (BR.forgetViewModel == variableId) {
            setForgetViewModel((RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets flag 0x8 and requests a rebind. With dirty = 0x8, the masks 0x19,
     * 0x1a, 0x1c and 0x18 all match, so all three fields are re-read and re-registered and the
     * click target is replaced. The 0x10 test fails, so the text watchers stay as installed.
     */
    public void setForgetViewModel(@Nullable RegisterViewModel ForgetViewModel) {
        this.mForgetViewModel = ForgetViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.forgetViewModel);
        super.requestRebind();
    }
    @Nullable
    public RegisterViewModel getForgetViewModel() {
        return mForgetViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 password, 1 phone, 2 password2.
        // Returning true tells the base class to rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeForgetViewModelPassword((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeForgetViewModelPhone((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeForgetViewModelPassword2((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeForgetViewModelPassword(android.databinding.ObservableField<String> ForgetViewModelPassword, int fieldId) {
        // Only a whole-object notice (BR._all, which ObservableField.set sends) marks the password
        // bit; any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForgetViewModelPhone(android.databinding.ObservableField<String> ForgetViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForgetViewModelPassword2(android.databinding.ObservableField<String> ForgetViewModelPassword2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock first, so changes arriving during this pass
        // set fresh bits for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts null, so with no view model the views receive null text and no click
        // listener.
        java.lang.String forgetViewModelPasswordGet = null;
        android.databinding.ObservableField<String> forgetViewModelPassword2 = null;
        android.view.View.OnClickListener forgetViewModelRestPasswordAndroidViewViewOnClickListener = null;
        RegisterViewModel forgetViewModel = mForgetViewModel;
        android.databinding.ObservableField<String> forgetViewModelPassword = null;
        java.lang.String forgetViewModelPhoneGet = null;
        android.databinding.ObservableField<String> forgetViewModelPhone = null;
        java.lang.String forgetViewModelPassword2Get = null;

        // 0x1f covers all five bits; with none set, no field is read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 = password 0x1 | model 0x8 | invalidate 0x10. For dirty = 0x2, only a phone
            // change, this test fails and the password field is neither re-read nor re-registered.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (forgetViewModel != null) {
                        // read forgetViewModel.password
                        forgetViewModelPassword = forgetViewModel.getPassword();
                    }
                    // Moves observation slot 0 to the current password field, so later set calls
                    // reach onFieldChange; passing null removes the observation.
                    updateRegistration(0, forgetViewModelPassword);


                    if (forgetViewModelPassword != null) {
                        // read forgetViewModel.password.get()
                        forgetViewModelPasswordGet = forgetViewModelPassword.get();
                    }
            }
            // 0x1a = phone 0x2 | model 0x8 | invalidate 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (forgetViewModel != null) {
                        // read forgetViewModel.phone
                        forgetViewModelPhone = forgetViewModel.getPhone();
                    }
                    updateRegistration(1, forgetViewModelPhone);


                    if (forgetViewModelPhone != null) {
                        // read forgetViewModel.phone.get()
                        forgetViewModelPhoneGet = forgetViewModelPhone.get();
                    }
            }
            // 0x18 = model | invalidate only, so field edits never touch the click listener.
            if ((dirtyFlags & 0x18L) != 0) {

                if (forgetViewModel != null) {


                        // One listener object is kept and re-pointed by setValue instead of
                        // creating one per rebind.
                        if (mForgetViewModelRestPasswordAndroidViewViewOnClickListener == null) {
                            mForgetViewModelRestPasswordAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                    // Inside this non-null branch setValue returns the listener itself; when the
                    // model is null the local stays null and the later setOnClickListener call
                    // clears the handler.
                    forgetViewModelRestPasswordAndroidViewViewOnClickListener = mForgetViewModelRestPasswordAndroidViewViewOnClickListener.setValue(forgetViewModel);
                }
            }
            // 0x1c = password2 0x4 | model 0x8 | invalidate 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (forgetViewModel != null) {
                        // read forgetViewModel.password2
                        forgetViewModelPassword2 = forgetViewModel.getPassword2();
                    }
                    updateRegistration(2, forgetViewModelPassword2);


                    if (forgetViewModelPassword2 != null) {
                        // read forgetViewModel.password2.get()
                        forgetViewModelPassword2Get = forgetViewModelPassword2.get();
                    }
            }
        }
        // The view writes reuse the read masks, so each view is written only in a pass that also
        // read its value.
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.forgotpasswordPs, forgetViewModelPasswordGet);
        }
        // Only invalidateAll sets 0x10, so the watchers are installed on full rebinds only. They
        // read mForgetViewModel when text changes, so a later model swap still reaches the new
        // model without reinstalling them.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.forgotpasswordPs, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, forgotpasswordPsandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.forgotpasswordPs2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, forgotpasswordPs2androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.forgotpasswordYhm, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, forgotpasswordYhmandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.forgotpasswordPs2, forgetViewModelPassword2Get);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Receives null when the model is null, removing any earlier click handler.
            this.forgotpasswordQueren.setOnClickListener(forgetViewModelRestPasswordAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.forgotpasswordYhm, forgetViewModelPhoneGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private RegisterViewModel value;
        /**
         * Returns null for a null model, so the caller passes null to setOnClickListener rather
         * than a listener with no target.
         */
        public OnClickListenerImpl setValue(RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's restPassword; this binding attaches the
            // listener only after setValue was given a non-null model.
            this.value.restPassword(arg0);
        }
    }
    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityForgetPasswordBinding)DataBindingUtil.<ActivityForgetPasswordBinding>inflate(inflater, R.layout.activity_forget_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the layout tag check applies.
        return bind(inflater.inflate(R.layout.activity_forget_password, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityForgetPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout raises a
        // RuntimeException naming the tag it has.
        if (!"layout/activity_forget_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgetPasswordBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): forgetViewModel.password
        flag 1 (0x2L): forgetViewModel.phone
        flag 2 (0x4L): forgetViewModel.password2
        flag 3 (0x8L): forgetViewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
