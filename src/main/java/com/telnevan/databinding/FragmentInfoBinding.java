/*
 * Binds a user profile layout to a UserInfoViewModel. It looks up the layout's views once, then
 * copies the model's userInfo fields into text and visibility settings and wires three click areas
 * to model callbacks. Three things each set a bit in mDirtyFlags and request a rebind: setting the
 * model, calling invalidateAll, or a change in the model's observable userInfo. executeBindings
 * later takes and clears those bits and updates only the views they cover. The static inflate and
 * bind methods build instances from the fragment_info layout or from an already inflated view.
 */
package com.telnevan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.belterio.hnzikao.kotlin.home.viewModel.UserInfoViewModel;

import com.telnevan.R;
import com.telnevan.kotlin.home.model.UserInfo;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the looked-up views, the current model and the pending dirty bits, and all view updates
 * happen in executeBindings.
 */
public class FragmentInfoBinding extends ViewDataBinding  {

    /**
     * The layout has no included layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 11 to 17 for views that carry an id but no binding expression; slots
     * 0 to 10 are the views whose content or listeners this class sets.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card_view, 11);
        sViewsWithIds.put(R.id.sd_mine_userpic, 12);
        sViewsWithIds.put(R.id.layout_xjxx, 13);
        sViewsWithIds.put(com.telnevan.zkks.R.id.tv_jw, 14);
        sViewsWithIds.put(R.id.image_jw1, 15);
        sViewsWithIds.put(R.id.image_jw2, 16);
        sViewsWithIds.put(R.id.image5, 17);
    }
    // views
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView image5;
    @NonNull
    public final ImageView imageJw1;
    @NonNull
    public final ImageView imageJw2;
    @NonNull
    public final ImageView ivFaceTest;
    @NonNull
    public final RelativeLayout layoutJwKc;
    @NonNull
    public final RelativeLayout layoutJwWqzxcj;
    @NonNull
    public final LinearLayout layoutXjxx;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView10;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    public final SimpleDraweeView sdMineUserpic;
    @NonNull
    public final TextView tvGkPrompt;
    @NonNull
    public final TextView tvJw;
    @NonNull
    public final TextView tvMinePersonID;
    @NonNull
    public final TextView tvMineUsername;
    // variables
    @Nullable
    private UserInfoViewModel mUserViewModel;
    // listeners
    private OnClickListenerImpl mUserViewModelOnSetupAndroidViewViewOnClickListener;
    /**
     * Each listener stub is created on first use and then reused, and later passes through
     * executeBindings only swap in the current model.
     */
    private OnClickListenerImpl1 mUserViewModelOnWQZXCHAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mUserViewModelOnZYKCAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Resolves every view slot from root, stores this binding on root and schedules the first full
     * bind.
     */
    public FragmentInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single observed-field slot, which executeBindings fills with the
        // model's userInfo under local id 0.
        super(bindingComponent, root, 1);
        // 18 is the number of view slots, and each bindings[i] below is cast to the view type
        // placed at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[11];
        this.image5 = (ImageView) bindings[17];
        this.imageJw1 = (ImageView) bindings[15];
        this.imageJw2 = (ImageView) bindings[16];
        this.ivFaceTest = (ImageView) bindings[3];
        // Clears the tag mapBindings used to locate this view, so the view no longer holds the
        // binding marker.
        this.ivFaceTest.setTag(null);
        this.layoutJwKc = (RelativeLayout) bindings[8];
        this.layoutJwKc.setTag(null);
        this.layoutJwWqzxcj = (RelativeLayout) bindings[9];
        this.layoutJwWqzxcj.setTag(null);
        this.layoutXjxx = (LinearLayout) bindings[13];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.sdMineUserpic = (SimpleDraweeView) bindings[12];
        this.tvGkPrompt = (TextView) bindings[4];
        this.tvGkPrompt.setTag(null);
        this.tvJw = (TextView) bindings[14];
        this.tvMinePersonID = (TextView) bindings[2];
        this.tvMinePersonID.setTag(null);
        this.tvMineUsername = (TextView) bindings[1];
        this.tvMineUsername.setTag(null);
        // Stores this binding on root so it can be looked up again from the view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every bound view and installs
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-invalidate bit, and it lies inside both the 0x7 and 0x6
                // masks. Replacing the flags with it therefore still makes executeBindings redo
                // text, visibility and listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left in mDirtyFlags means a change has been recorded that executeBindings
            // has not applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the only variable id this layout accepts, and any other id returns false and leaves
        // the binding unchanged. An object of the wrong type under id 7 fails at the cast.
        if (7 == variableId) {
            setUserViewModel((UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserViewModel(@Nullable UserInfoViewModel UserViewModel) {
        this.mUserViewModel = UserViewModel;
        synchronized(this) {
            // Bit 0x2 marks the model itself as changed, which falls inside both the listener mask
            // 0x6 and the content mask 0x7.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property 7 changed.
        notifyPropertyChanged(7);
        // Schedules executeBindings so the new model reaches the views.
        super.requestRebind();
    }
    @Nullable
    public UserInfoViewModel getUserViewModel() {
        return mUserViewModel;
    }

    /**
     * Receives change callbacks from fields registered through updateRegistration. Local id 0 is
     * the model's userInfo field, and a true result means the change affects this binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserViewModelUserInfo((ObservableField<UserInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserViewModelUserInfo(ObservableField<UserInfo> UserViewModelUserInfo, int fieldId) {
        // Field id 0 means the whole value of the ObservableField changed, as set() reports it;
        // any other id returns false and leaves the flags as they were.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 marks only userInfo's content as changed, so executeBindings
                    // refreshes text and visibility but keeps the listeners, since 0x6 excludes
                    // it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the same lock the setters use keeps changes from
        // being lost. A change that arrives while the views are being updated sets a fresh bit and
        // is applied on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, false or 0, and these defaults are what the views receive
        // when the model, its userInfo field or that field's value is null.
        java.lang.String userViewModelUserInfoPhotoMessage = null;
        android.view.View.OnClickListener userViewModelOnSetupAndroidViewViewOnClickListener = null;
        java.lang.Boolean userViewModelUserInfoEnableSimulationFaceMatch = null;
        java.lang.String userViewModelUserInfoGkPrompt = null;
        ObservableField<UserInfo> userViewModelUserInfo = null;
        java.lang.String userViewModelUserInfoIdCardNo = null;
        java.lang.String userViewModelUserInfoPersonID = null;
        boolean userViewModelUserInfoShowPersonID = false;
        UserInfo userViewModelUserInfoGet = null;
        java.lang.String userViewModelUserInfoName = null;
        int userViewModelUserInfoShowPersonIDAndroidViewGONEAndroidViewVISIBLE = 0;
        java.lang.String userViewModelUserInfoMobile = null;
        int userViewModelUserInfoShowPhotoMessageAndroidViewGONEAndroidViewVISIBLE = 0;
        int userViewModelUserInfoEnableSimulationFaceMatchAndroidViewVISIBLEAndroidViewGONE = 0;
        UserInfoViewModel userViewModel = mUserViewModel;
        int userViewModelUserInfoShowGkPromptAndroidViewVISIBLEAndroidViewINVISIBLE = 0;
        boolean userViewModelUserInfoShowGkPrompt = false;
        boolean userViewModelUserInfoShowPhotoMessage = false;
        boolean androidDatabindingDynamicUtilSafeUnboxUserViewModelUserInfoEnableSimulationFaceMatch = false;
        android.view.View.OnClickListener userViewModelOnWQZXCHAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener userViewModelOnZYKCAndroidViewViewOnClickListener = null;

        // Any of the three change bits (0x1 userInfo, 0x2 model, 0x4 invalidate) causes the model
        // to be read again.
        if ((dirtyFlags & 0x7L) != 0) {

            // Listeners are rebuilt only when the model was set or everything was invalidated.
            // With a null model they stay null, and the setOnClickListener calls below then remove
            // the click handlers.
            if ((dirtyFlags & 0x6L) != 0 && userViewModel != null) {
                // reuse or create the click listener stubs bound to UserViewModel
                userViewModelOnSetupAndroidViewViewOnClickListener = (((mUserViewModelOnSetupAndroidViewViewOnClickListener == null) ? (mUserViewModelOnSetupAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mUserViewModelOnSetupAndroidViewViewOnClickListener).setValue(userViewModel));
                userViewModelOnWQZXCHAndroidViewViewOnClickListener = (((mUserViewModelOnWQZXCHAndroidViewViewOnClickListener == null) ? (mUserViewModelOnWQZXCHAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mUserViewModelOnWQZXCHAndroidViewViewOnClickListener).setValue(userViewModel));
                userViewModelOnZYKCAndroidViewViewOnClickListener = (((mUserViewModelOnZYKCAndroidViewViewOnClickListener == null) ? (mUserViewModelOnZYKCAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mUserViewModelOnZYKCAndroidViewViewOnClickListener).setValue(userViewModel));
            }

                if (userViewModel != null) {
                    // read UserViewModel::userInfo
                    userViewModelUserInfo = userViewModel.getUserInfo();
                }
                // Registers userInfo as observed field 0, so a later set() on it reaches
                // onFieldChange. Passing a different field or null drops the previous
                // registration.
                updateRegistration(0, userViewModelUserInfo);


                if (userViewModelUserInfo != null) {
                    // read UserViewModel::userInfo.get()
                    userViewModelUserInfoGet = userViewModelUserInfo.get();
                }


                // A null UserInfo leaves every string null and every show flag false.
                if (userViewModelUserInfoGet != null) {
                    // read UserViewModel::userInfo.photoMessage
                    userViewModelUserInfoPhotoMessage = userViewModelUserInfoGet.getPhotoMessage();
                    // read UserViewModel::userInfo.enableSimulationFaceMatch
                    userViewModelUserInfoEnableSimulationFaceMatch = userViewModelUserInfoGet.getEnableSimulationFaceMatch();
                    // read UserViewModel::userInfo.gkPrompt
                    userViewModelUserInfoGkPrompt = userViewModelUserInfoGet.getGkPrompt();
                    // read UserViewModel::userInfo.idCardNo
                    userViewModelUserInfoIdCardNo = userViewModelUserInfoGet.getIdCardNo();
                    // read UserViewModel::userInfo.personID
                    userViewModelUserInfoPersonID = userViewModelUserInfoGet.getPersonID();
                    // read UserViewModel::userInfo.showPersonID
                    userViewModelUserInfoShowPersonID = userViewModelUserInfoGet.getShowPersonID();
                    // read UserViewModel::userInfo.name
                    userViewModelUserInfoName = userViewModelUserInfoGet.getName();
                    // read UserViewModel::userInfo.mobile
                    userViewModelUserInfoMobile = userViewModelUserInfoGet.getMobile();
                    // read UserViewModel::userInfo.showGkPrompt()
                    userViewModelUserInfoShowGkPrompt = userViewModelUserInfoGet.showGkPrompt();
                    // read UserViewModel::userInfo.showPhotoMessage
                    userViewModelUserInfoShowPhotoMessage = userViewModelUserInfoGet.getShowPhotoMessage();
                }
            // The branch bits set here change only the local copy, never mDirtyFlags.
            if((dirtyFlags & 0x7L) != 0) {
                if(userViewModelUserInfoShowPersonID) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(userViewModelUserInfoShowGkPrompt) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(userViewModelUserInfoShowPhotoMessage) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read UserViewModel::userInfo.enableSimulationFaceMatch
                androidDatabindingDynamicUtilSafeUnboxUserViewModelUserInfoEnableSimulationFaceMatch = DynamicUtil.safeUnbox(userViewModelUserInfoEnableSimulationFaceMatch);
                // read UserViewModel::userInfo.showPersonID ? android.view.View.GONE : android.view.View.VISIBLE
                userViewModelUserInfoShowPersonIDAndroidViewGONEAndroidViewVISIBLE = ((userViewModelUserInfoShowPersonID) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read UserViewModel::userInfo.showGkPrompt ? android.view.View.VISIBLE : android.view.View.INVISIBLE
                userViewModelUserInfoShowGkPromptAndroidViewVISIBLEAndroidViewINVISIBLE = ((userViewModelUserInfoShowGkPrompt) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read UserViewModel::userInfo.showPhotoMessage ? android.view.View.GONE : android.view.View.VISIBLE
                userViewModelUserInfoShowPhotoMessageAndroidViewGONEAndroidViewVISIBLE = ((userViewModelUserInfoShowPhotoMessage) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if((dirtyFlags & 0x7L) != 0) {
                // safeUnbox turns a null Boolean into false, so a missing
                // enableSimulationFaceMatch leads to ivFaceTest being set to GONE.
                if(androidDatabindingDynamicUtilSafeUnboxUserViewModelUserInfoEnableSimulationFaceMatch) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read UserViewModel::userInfo.enableSimulationFaceMatch ? android.view.View.VISIBLE : android.view.View.GONE
                userViewModelUserInfoEnableSimulationFaceMatchAndroidViewVISIBLEAndroidViewGONE = ((androidDatabindingDynamicUtilSafeUnboxUserViewModelUserInfoEnableSimulationFaceMatch) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are touched only for bit 0x2 or 0x4, so a userInfo-only change (0x1) keeps the
        // handlers already installed.
        if ((dirtyFlags & 0x6L) != 0) {

            // layoutJwKc forwards to onZYKC, layoutJwWqzxcj to onWQZXCH and mboundView10 to
            // onSetup, each receiving the clicked view.
            this.layoutJwKc.setOnClickListener(userViewModelOnZYKCAndroidViewViewOnClickListener);
            this.layoutJwWqzxcj.setOnClickListener(userViewModelOnWQZXCHAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(userViewModelOnSetupAndroidViewViewOnClickListener);
        }
        // Example: if userInfo holds null, every text is set to null and ivFaceTest becomes GONE.
        // tvGkPrompt becomes INVISIBLE, while tvMinePersonID and tvMineUsername stay VISIBLE
        // because their show flags are false.
        if ((dirtyFlags & 0x7L) != 0) {

            this.ivFaceTest.setVisibility(userViewModelUserInfoEnableSimulationFaceMatchAndroidViewVISIBLEAndroidViewGONE);
            // mboundView5, mboundView6 and mboundView7 show name, idCardNo and mobile in that
            // order.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, userViewModelUserInfoName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, userViewModelUserInfoIdCardNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, userViewModelUserInfoMobile);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGkPrompt, userViewModelUserInfoGkPrompt);
            // INVISIBLE keeps tvGkPrompt's space in the layout when the prompt is hidden, unlike
            // the GONE used for the other hidden views here.
            this.tvGkPrompt.setVisibility(userViewModelUserInfoShowGkPromptAndroidViewVISIBLEAndroidViewINVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMinePersonID, userViewModelUserInfoPersonID);
            // The person id view is hidden when showPersonID is true and shown when it is false.
            this.tvMinePersonID.setVisibility(userViewModelUserInfoShowPersonIDAndroidViewGONEAndroidViewVISIBLE);
            // tvMineUsername receives photoMessage, not the name, and it is hidden when
            // showPhotoMessage is true.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMineUsername, userViewModelUserInfoPhotoMessage);
            this.tvMineUsername.setVisibility(userViewModelUserInfoShowPhotoMessageAndroidViewGONEAndroidViewVISIBLE);
        }
    }

    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The model that clicks are forwarded to, replaced on each rebind that covers the
         * listeners.
         */
        private UserInfoViewModel value;
        public OnClickListenerImpl setValue(UserInfoViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller installs no listener rather than one
            // whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on setValue having stored a non-null model, which holds for every listener
            // that executeBindings installs.
            this.value.onSetup(arg0);        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private UserInfoViewModel value;
        /**
         * Follows the same null rule as OnClickListenerImpl.setValue.
         */
        public OnClickListenerImpl1 setValue(UserInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onWQZXCH(arg0);        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private UserInfoViewModel value;
        /**
         * Follows the same null rule as OnClickListenerImpl.setValue.
         */
        public OnClickListenerImpl2 setValue(UserInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onZYKC(arg0);        }
    }
    @NonNull
    public static FragmentInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set for the application through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding it creates, with root and
        // attachToRoot behaving as in LayoutInflater.inflate.
        return android.databinding.DataBindingUtil.<FragmentInfoBinding>inflate(inflater, R.layout.fragment_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params apply, then binds the detached
        // view through bind.
        return bind(inflater.inflate(R.layout.fragment_info, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInfoBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from any other layout, or one with no tag,
        // throws with the tag it actually had.
        if (!"layout/fragment_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInfoBinding(bindingComponent, view);
    }
}
