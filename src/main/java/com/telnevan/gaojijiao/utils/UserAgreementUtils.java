/*
 * Shows the user agreement dialog only while the saved KEY_USER_AGREEMENT value is 0, so each call
 * checks the preference again before showing anything.
 */
package com.telnevan.gaojijiao.utils;

import android.support.v4.app.FragmentActivity;

import com.telnevan.gaojijiao.fragment.UserAgreementDialogFragment;

public class UserAgreementUtils {

    public static void showDialog(FragmentActivity activity){
        if (GaoJiJaoSharedPreferences.getValueInt("KEY_USER_AGREEMENT") == 0) {
            UserAgreementDialogFragment fragment = new UserAgreementDialogFragment();
            fragment.show(activity.getFragmentManager(), null);
        }
    }
}
