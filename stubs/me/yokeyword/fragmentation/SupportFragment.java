package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Stand-in for Fragmentation's SupportFragment (not served by any registry). Visible means resumed, not hidden,
 * user-visible (ViewPager) and inside a visible parent; onLazyInitView runs once on the first visible moment,
 * onSupportVisible/onSupportInvisible on each change. start() adds into this fragment's container over it
 * (hiding it) with a back-stack entry named after the class.
 */
public class SupportFragment extends Fragment implements ISupportFragment {
    protected FragmentActivity _mActivity;
    private boolean mVisible, mLazyDone;
    private Bundle mSavedState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) updateVisible();
    }

    private void updateVisible() {
        Fragment p = getParentFragment();
        dispatchVisible(isResumed() && !isHidden() && getUserVisibleHint()
                && (!(p instanceof SupportFragment) || ((SupportFragment) p).mVisible));
    }

    private void dispatchVisible(boolean visible) {
        if (visible == mVisible) return;
        mVisible = visible;
        if (visible) {
            if (!mLazyDone) {
                mLazyDone = true;
                onLazyInitView(mSavedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment f : getChildFragmentManager().getFragments()) {
                if (f instanceof SupportFragment) ((SupportFragment) f).updateVisible();
            }
        }
    }

    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    /** Return true to consume a back press. */
    public boolean onBackPressedSupport() {
        return false;
    }

    public void start(ISupportFragment toFragment) {
        FragmentAnimator a = _mActivity instanceof SupportActivity
                ? ((SupportActivity) _mActivity).getFragmentAnimator() : new FragmentAnimator();
        String tag = toFragment.getClass().getName();
        getFragmentManager().beginTransaction()
                .setCustomAnimations(a.getEnter(), a.getExit(), a.getPopEnter(), a.getPopExit())
                .add(getId(), (Fragment) toFragment, tag).hide(this).addToBackStack(tag).commitAllowingStateLoss();
    }

    /** Loads a root fragment into a container of this fragment's view (child fragment manager). */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRoot(getChildFragmentManager(), containerId, toFragment);
    }

    /** Pops the child back stack down to the entry of that class (kept unless includeTargetFragment). */
    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        getChildFragmentManager().popBackStack(targetFragmentClass.getName(),
                includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }

    /** Finds a fragment of that class in this fragment's own fragment manager. */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return find(getFragmentManager(), fragmentClass);
    }

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment f) {
        String tag = f.getClass().getName();
        fm.beginTransaction().add(containerId, (Fragment) f, tag).addToBackStack(tag).commitAllowingStateLoss();
    }

    static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> c) {
        return fm == null ? null : c.cast(fm.findFragmentByTag(c.getName()));
    }

    /** Offers back to the top shown fragment's children first, then to the fragment itself. */
    static boolean dispatchBack(FragmentManager fm) {
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f instanceof SupportFragment && f.isResumed() && !f.isHidden() && f.getUserVisibleHint()) {
                return dispatchBack(f.getChildFragmentManager()) || ((SupportFragment) f).onBackPressedSupport();
            }
        }
        return false;
    }
}
