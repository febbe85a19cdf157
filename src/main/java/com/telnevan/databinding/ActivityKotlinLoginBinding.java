/*
 * Binds a login screen's views to a LoginViewModel, so that view-model fields drive the widgets
 * and the user's typing flows back into the view model. Changes are recorded as bits in
 * mDirtyFlags by setLoginViewModel, invalidateAll and the four onChange handlers. executeBindings
 * later takes and clears those bits, and updates only the widgets whose bits are set. It also
 * re-registers observers on the view model's current ObservableFields, so that each later set call
 * comes back through onFieldChange. Two inverse listeners copy edited text into the name and
 * password fields, and four small click-listener classes forward clicks to view-model methods.
 */
package com.telnevan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.belterio.hnzikao.kotlin.login.viewModel.LoginViewModel;

import com.telnevan.R;

public class ActivityKotlinLoginBinding extends ViewDataBinding  {

    /**
     * Stays null, so mapBindings receives no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array built by the constructor. These views are found
     * by id rather than by a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 9 to 14 follow the tagged slots 0 to 8, giving the 15 entries requested in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 9);
        sViewsWithIds.put(R.id.imageView, 10);
        sViewsWithIds.put(R.id.view2, 11);
        sViewsWithIds.put(R.id.linearLayout2, 12);
        sViewsWithIds.put(com.telnevan.zkks.R.id.linearLayout, 13);
        sViewsWithIds.put(R.id.relativeLayout, 14);
    }
    // views
    @NonNull
    public final android.widget.Button buttonBack;
    @NonNull
    public final android.widget.Button buttonLogin;
    @NonNull
    public final android.widget.CheckBox checkboxPassword;
    @NonNull
    public final android.widget.EditText editName;
    @NonNull
    public final android.widget.EditText editPassword;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.widget.LinearLayout linearLayout2;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;
    @NonNull
    public final android.widget.TextView textSchoolName;
    @NonNull
    public final android.view.View view;
    @NonNull
    public final android.view.View view2;
    // variables
    @Nullable
    private cn.com.belterio.hnzikao.kotlin.login.viewModel.LoginViewModel mLoginViewModel;
    // listeners
    private OnClickListenerImpl3 mLoginViewModelBackAndroidViewViewOnClickListener;
    /**
     * Each listener field starts null, is created on first use in executeBindings, and is then
     * reused on every later rebind.
     */
    private OnClickListenerImpl mLoginViewModelForgetPasswordAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mLoginViewModelLoginClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mLoginViewModelScanAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener editNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs on each text change in editName and copies the text into loginViewModel.name. When
        // the view model or its name field is null, the edit is dropped and nothing else happens.
        @Override
        public void onChange() {
            // Inverse of loginViewModel.name.get()
            //         is loginViewModel.name.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editName);
            // loginViewModel.name
            android.databinding.ObservableField<java.lang.String> loginViewModelName = null;
            // loginViewModel
            cn.com.belterio.hnzikao.kotlin.login.viewModel.LoginViewModel loginViewModel = mLoginViewModel;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel.name != null
            boolean loginViewModelNameJavaLangObjectNull = false;



            // mLoginViewModel is read once into a local, so the null check and the later use see
            // the same object.
            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {


                loginViewModelName = loginViewModel.getName();

                loginViewModelNameJavaLangObjectNull = (loginViewModelName) != (null);
                if (loginViewModelNameJavaLangObjectNull) {




                    // The set call notifies observers, which arrives back at onFieldChange slot 1
                    // and marks bit 0x2 for the next rebind.
                    loginViewModelName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the name listener for editPassword. Each change is written into
     * loginViewModel.password when both it and the view model are non-null, and later marks bit
     * 0x8 through onFieldChange slot 3.
     */
    private android.databinding.InverseBindingListener editPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginViewModel.password.get()
            //         is loginViewModel.password.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editPassword);
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel.password != null
            boolean loginViewModelPasswordJavaLangObjectNull = false;
            // loginViewModel.password
            android.databinding.ObservableField<java.lang.String> loginViewModelPassword = null;
            // loginViewModel
            cn.com.belterio.hnzikao.kotlin.login.viewModel.LoginViewModel loginViewModel = mLoginViewModel;



            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {




                loginViewModelPassword = loginViewModel.getPassword();

                loginViewModelPasswordJavaLangObjectNull = (loginViewModelPassword) != (null);
                if (loginViewModelPasswordJavaLangObjectNull) {




                    loginViewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 isChecked, 0x2 name, 0x4 schoolName, 0x8 password, 0x10 the view-model variable,
     * 0x20 full invalidation. Starting at -1 sets every bit, although the constructor's
     * invalidateAll soon replaces it with 0x20.
     */
    private long mDirtyFlags = -1;
    public ActivityKotlinLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 reserves four observer slots, matching localFieldId 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4);
        // Fills a 15-slot array from the root view. Slots 0 to 8 come from binding tags in the
        // layout, and the rest come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // Only views that carry a binding tag have it cleared with setTag(null). The id-mapped
        // views at slots 9 to 14 are assigned without it.
        this.buttonBack = (android.widget.Button) bindings[6];
        this.buttonBack.setTag(null);
        this.buttonLogin = (android.widget.Button) bindings[5];
        this.buttonLogin.setTag(null);
        this.checkboxPassword = (android.widget.CheckBox) bindings[3];
        this.checkboxPassword.setTag(null);
        this.editName = (android.widget.EditText) bindings[1];
        this.editName.setTag(null);
        this.editPassword = (android.widget.EditText) bindings[2];
        this.editPassword.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[10];
        this.linearLayout = (android.widget.LinearLayout) bindings[13];
        this.linearLayout2 = (android.widget.LinearLayout) bindings[12];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[14];
        this.textSchoolName = (android.widget.TextView) bindings[8];
        this.textSchoolName.setTag(null);
        this.view = (android.view.View) bindings[9];
        this.view2 = (android.view.View) bindings[11];
        // Tags the root so the framework can later find this binding from the view.
        setRootTag(root);
        // Schedules the first full binding pass, so widgets show view-model values before any
        // field changes.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, yet every mask checked in executeBindings includes 0x20. A
                // full invalidation therefore runs every branch, including the one-time
                // text-watcher setup.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, meaning an executeBindings pass is still owed.
     */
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
        // The id 3 is the same id passed to notifyPropertyChanged in setLoginViewModel. Any other
        // id returns false, so callers can tell the variable was not accepted.
        if (3 == variableId) {
            setLoginViewModel((cn.com.belterio.hnzikao.kotlin.login.viewModel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoginViewModel(@Nullable cn.com.belterio.hnzikao.kotlin.login.viewModel.LoginViewModel LoginViewModel) {
        // The field is written before the lock, and only the dirty bit is set under it.
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding, then requests a pass that sees bit 0x10. That bit
        // reloads the listeners and every field of the new view model.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public cn.com.belterio.hnzikao.kotlin.login.viewModel.LoginViewModel getLoginViewModel() {
        return mLoginViewModel;
    }

    /**
     * Dispatches by observer slot, where 0 is isChecked, 1 is name, 2 is schoolName and 3 is
     * password. Each slot matches an updateRegistration call in executeBindings. An unknown slot
     * returns false, meaning no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelIsChecked((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLoginViewModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLoginViewModelSchoolName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLoginViewModelPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginViewModelIsChecked(android.databinding.ObservableField<java.lang.Boolean> LoginViewModelIsChecked, int fieldId) {
        // Only fieldId 0 marks the bit, which is the whole-value change that ObservableField.set
        // reports. Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelName(android.databinding.ObservableField<java.lang.String> LoginViewModelName, int fieldId) {
        // Same rule as isChecked, marking bit 0x2 so the next pass refreshes editName.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelSchoolName(android.databinding.ObservableField<java.lang.String> LoginViewModelSchoolName, int fieldId) {
        // Same rule, marking bit 0x4 so the next pass refreshes textSchoolName.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelPassword(android.databinding.ObservableField<java.lang.String> LoginViewModelPassword, int fieldId) {
        // Same rule, marking bit 0x8 so the next pass refreshes editPassword.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in one pass. Values are read into locals first, and widgets are
     * written afterwards under the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared together under the lock. A change that arrives during
            // this pass sets fresh bits and gets its own later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field loginViewModel::forgetPassword
        android.view.View.OnClickListener loginViewModelForgetPasswordAndroidViewViewOnClickListener = null;
        // field loginViewModel::scan
        android.view.View.OnClickListener loginViewModelScanAndroidViewViewOnClickListener = null;
        // field loginViewModel::loginClick
        android.view.View.OnClickListener loginViewModelLoginClickAndroidViewViewOnClickListener = null;
        // field loginViewModel::back
        android.view.View.OnClickListener loginViewModelBackAndroidViewViewOnClickListener = null;
        // field loginViewModel.name.get()
        java.lang.String loginViewModelNameGet = null;
        // field loginViewModel.schoolName.get()
        java.lang.String loginViewModelSchoolNameGet = null;
        // field loginViewModel.password
        android.databinding.ObservableField<java.lang.String> loginViewModelPassword = null;
        // field loginViewModel
        cn.com.belterio.hnzikao.kotlin.login.viewModel.LoginViewModel loginViewModel = mLoginViewModel;
        // field loginViewModel.isChecked.get()
        java.lang.Boolean loginViewModelIsCheckedGet = null;
        // field safeUnbox(loginViewModel.isChecked.get())
        boolean androidDatabindingDynamicUtilSafeUnboxLoginViewModelIsCheckedGet = false;
        // field loginViewModel.name
        android.databinding.ObservableField<java.lang.String> loginViewModelName = null;
        // field loginViewModel.password.get()
        java.lang.String loginViewModelPasswordGet = null;
        // field loginViewModel.schoolName
        android.databinding.ObservableField<java.lang.String> loginViewModelSchoolName = null;
        // field loginViewModel.isChecked
        android.databinding.ObservableField<java.lang.Boolean> loginViewModelIsChecked = null;

        // 0x3f covers all six bits, so the read phase is skipped entirely when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Listeners depend only on the view-model object, so they are reloaded for 0x10 or
            // 0x20 and not for field changes.
            if ((dirtyFlags & 0x30L) != 0) {
                    // When the view model is null the listener locals stay null, and the widgets
                    // below get their click listeners removed.
                    if (loginViewModel != null) {
                        // read click listeners bound to loginViewModel
                        loginViewModelForgetPasswordAndroidViewViewOnClickListener = (((mLoginViewModelForgetPasswordAndroidViewViewOnClickListener == null) ? (mLoginViewModelForgetPasswordAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mLoginViewModelForgetPasswordAndroidViewViewOnClickListener).setValue(loginViewModel));
                        loginViewModelScanAndroidViewViewOnClickListener = (((mLoginViewModelScanAndroidViewViewOnClickListener == null) ? (mLoginViewModelScanAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mLoginViewModelScanAndroidViewViewOnClickListener).setValue(loginViewModel));
                        loginViewModelLoginClickAndroidViewViewOnClickListener = (((mLoginViewModelLoginClickAndroidViewViewOnClickListener == null) ? (mLoginViewModelLoginClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mLoginViewModelLoginClickAndroidViewViewOnClickListener).setValue(loginViewModel));
                        loginViewModelBackAndroidViewViewOnClickListener = (((mLoginViewModelBackAndroidViewViewOnClickListener == null) ? (mLoginViewModelBackAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mLoginViewModelBackAndroidViewViewOnClickListener).setValue(loginViewModel));
                    }
                }
            // read loginViewModel.isChecked
            if ((dirtyFlags & 0x31L) != 0) {

                        // Example: the view model is set and bit 0x10 is marked, so 0x31 is
                        // non-zero. isChecked is then read fresh, re-registered in slot 0 and
                        // pushed to the checkbox.
                        if (loginViewModel != null) {
                            // read loginViewModel.isChecked
                            loginViewModelIsChecked = loginViewModel.isChecked();
                        }
                        // Moves the slot-0 observer to the current field, or drops it when the
                        // field is null. Without this, later set calls on isChecked would never
                        // reach onFieldChange.
                        updateRegistration(0, loginViewModelIsChecked);


                        // A null field or value leaves the Boolean null, and safeUnbox then turns
                        // null into false, so the checkbox shows unchecked.
                        if (loginViewModelIsChecked != null) {
                            // read loginViewModel.isChecked.get()
                            loginViewModelIsCheckedGet = loginViewModelIsChecked.get();
                        }


                        // read safeUnbox(loginViewModel.isChecked.get())
                        androidDatabindingDynamicUtilSafeUnboxLoginViewModelIsCheckedGet = DynamicUtil.safeUnbox(loginViewModelIsCheckedGet);
                    }
            // read loginViewModel.name
            if ((dirtyFlags & 0x32L) != 0) {

                        // A name-only change sets 0x2, which runs this block and the editName
                        // update below but skips the listener and other field blocks.
                        if (loginViewModel != null) {
                            // read loginViewModel.name
                            loginViewModelName = loginViewModel.getName();
                        }
                        // Keeps slot 1 watching whichever name field the current view model
                        // returns.
                        updateRegistration(1, loginViewModelName);


                        if (loginViewModelName != null) {
                            // read loginViewModel.name.get()
                            loginViewModelNameGet = loginViewModelName.get();
                        }
                    }
            // read loginViewModel.schoolName
            if ((dirtyFlags & 0x34L) != 0) {

                        if (loginViewModel != null) {
                            // read loginViewModel.schoolName
                            loginViewModelSchoolName = loginViewModel.getSchoolName();
                        }
                        // Keeps slot 2 watching the school-name field. That field has no inverse
                        // listener, so it is one-way only.
                        updateRegistration(2, loginViewModelSchoolName);


                        if (loginViewModelSchoolName != null) {
                            // read loginViewModel.schoolName.get()
                            loginViewModelSchoolNameGet = loginViewModelSchoolName.get();
                        }
                    }
            // read loginViewModel.password
            if ((dirtyFlags & 0x38L) != 0) {

                        if (loginViewModel != null) {
                            // read loginViewModel.password
                            loginViewModelPassword = loginViewModel.getPassword();
                        }
                        // Keeps slot 3 watching the password field, which the password inverse
                        // listener writes back to.
                        updateRegistration(3, loginViewModelPassword);


                        if (loginViewModelPassword != null) {
                            // read loginViewModel.password.get()
                            loginViewModelPasswordGet = loginViewModelPassword.get();
                        }
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            // Each widget's click listener is replaced whenever the view model changes. If the
            // view model is null, each listener is set to null.
            this.buttonBack.setOnClickListener(loginViewModelBackAndroidViewViewOnClickListener);
            this.buttonLogin.setOnClickListener(loginViewModelLoginClickAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(loginViewModelForgetPasswordAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(loginViewModelScanAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Receives the unboxed value, so a missing isChecked becomes false.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxPassword, androidDatabindingDynamicUtilSafeUnboxLoginViewModelIsCheckedGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Pushes the name value into editName. The text change it fires runs
            // editNameandroidTextAttrChanged, which writes the value back into the name field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editName, loginViewModelNameGet);
        }
        // Watchers are attached only on full invalidation. They read mLoginViewModel each time
        // they fire, so changing the view model does not require reattaching them.
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the after-change inverse listener is passed, and the three other callbacks are
            // null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPasswordandroidTextAttrChanged);
        }
        // Covers a password change, a new view model, or full invalidation.
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editPassword, loginViewModelPasswordGet);
        }
        // textSchoolName shows the school name but only receives it, with no inverse listener.
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textSchoolName, loginViewModelSchoolNameGet);
        }
    }
    /**
     * Inflates the layout with the default binding component.
     */
    @NonNull
    public static ActivityKotlinLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityKotlinLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding. When attachToRoot is true
        // the view is added to root.
        return (ActivityKotlinLoginBinding)DataBindingUtil.<ActivityKotlinLoginBinding>inflate(inflater, com.telnevan.R.layout.activity_kotlin_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityKotlinLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout without a parent and then binds the result through bind.
     */
    @NonNull
    public static ActivityKotlinLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.telnevan.R.layout.activity_kotlin_login, null, false), bindingComponent);
    }
    /**
     * Binds an already inflated view with the default component.
     */
    @NonNull
    public static ActivityKotlinLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityKotlinLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout's tag, or a RuntimeException names the tag that was found
        // instead.
        if (!"layout/activity_kotlin_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding, which maps the views and schedules a full pass.
        return new ActivityKotlinLoginBinding(bindingComponent, view);
    }
    /**
     * Holds the view model for the back button. Clicks call back, passing the clicked view.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private LoginViewModel value;
        /**
         * Returns null when given null, so a cleared view model leads to a null click listener on
         * the widget.
         */
        public OnClickListenerImpl3 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.back(arg0); 
        }
    }
    /**
     * Same pattern as the back listener, forwarding login-button clicks to loginClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private LoginViewModel value;
        public OnClickListenerImpl2 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.loginClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on mboundView7 to scan.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private LoginViewModel value;
        public OnClickListenerImpl1 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.scan(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on the mboundView4 text to forgetPassword.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LoginViewModel value;
        public OnClickListenerImpl setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.forgetPassword(arg0); 
        }
    }
}
