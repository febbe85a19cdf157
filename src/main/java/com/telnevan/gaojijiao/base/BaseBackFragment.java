/*
 * Base fragment that turns a Toolbar into a back bar. initToolbarNav sets the title, an arrow icon
 * and a click handler, then calls the initToolbarMenu hook, and onResume starts the arrow's
 * animation when the icon supports it. A click goes to the OnBackListener given to
 * setBackListener, or else to the host activity's back handling.
 */
package com.telnevan.gaojijiao.base;

import android.graphics.drawable.Animatable;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telnevan.gaojijiao.listener.OnBackListener;
import com.telnevan.zkks.R;

/**
 * 继承 {@link BaseFragment} 封装支持回退的管理类
 */
public class BaseBackFragment extends BaseFragment {

    /**
     * 回退监听
     */
    @SuppressWarnings("unused")
    protected OnBackListener mListener;

    /**
     * Kept so onResume can reach the icon; it stays null until initToolbarNav receives a non-null
     * toolbar.
     */
    private Toolbar toolbar;

    protected void initToolbarNav(Toolbar toolbar) {
        initToolbarNav(toolbar, null);
    }

    /**
     * @param toolbar
     * @param title   有`toolbar_title`布局时设置到该控件，否则设置为toolbar的Title
     */
    protected void initToolbarNav(Toolbar toolbar, String title) {
        if (toolbar != null) {
            this.toolbar = toolbar;

            TextView tv_title = toolbar.findViewById(R.id.toolbar_title);
            // A null or empty title leaves the toolbar's current title as it is.
            if (!TextUtils.isEmpty(title)) {
                if (tv_title == null) {
                    this.toolbar.setTitle(title);
                } else {
                    tv_title.setText(title);
                }
            }
            // From Lollipop on, the icon is an animated vector that onResume can start; older
            // devices get a static bitmap arrow, which the instanceof check in onResume skips.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.toolbar.setNavigationIcon(com.telnevan.R.drawable.anim_vector_arrows);
            } else {
                this.toolbar.setNavigationIcon(com.telnevan.R.mipmap.ic_arrow_back_white_24dp);
            }
            // Removes the gap between the navigation icon and the title.
            this.toolbar.setContentInsetStartWithNavigation(0);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A registered listener replaces the default back behaviour completely.
                    if (mListener != null) {
                        mListener.onBackListener();
                    } else {
                        _mActivity.onBackPressed();
                    }
                }
            });
            initToolbarMenu(toolbar);
        }
    }

    /**
     * Warning :
     * e: java.lang.ClassCastException: android.graphics.drawable.VectorDrawable cannot be cast to android.graphics.drawable.Animatable
     */
    @Override
    public void onResume() {
        super.onResume();
        if (toolbar != null) {
            if (toolbar.getNavigationIcon() instanceof Animatable) {
                ((Animatable) toolbar.getNavigationIcon()).start();
            }
        }
    }

    public void setBackListener(OnBackListener mCallback) {
        mListener = mCallback;
    }

}
