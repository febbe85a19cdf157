package com.telnevan.gaojijiao.base;

import android.content.Context;

import com.telnevan.gaojijiao.fragment.ClassListFragment;

/**
 * Root fragment of a MainActivity tab. Back on any tab but the course list (the tab shown at
 * start) goes back to that tab instead of leaving the screen.
 */
public class BaseMainFragment extends BaseFragment {

    protected OnBackToFirstListener mBackToFirstListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnBackToFirstListener) {
            mBackToFirstListener = (OnBackToFirstListener) context;
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        if (mBackToFirstListener != null && !(this instanceof ClassListFragment)) {
            mBackToFirstListener.onBackToFirstFragment();
            return true;
        }
        return super.onBackPressedSupport();
    }

    public interface OnBackToFirstListener {
        void onBackToFirstFragment();
    }
}
