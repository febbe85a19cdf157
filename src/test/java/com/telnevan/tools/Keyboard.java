package com.telnevan.tools;

import android.os.IBinder;
import android.os.ResultReceiver;
import android.view.inputmethod.InputMethodManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

/** The keyboard as on a phone (robolectric.properties): hiding it reports whether it was shown (Robolectric's always says it was). */
@Implements(InputMethodManager.class)
public class Keyboard extends ShadowInputMethodManager {
    @Implementation
    @Override
    protected boolean hideSoftInputFromWindow(IBinder token, int flags, ResultReceiver receiver) {
        boolean shown = isSoftInputVisible();
        super.hideSoftInputFromWindow(token, flags, receiver);
        return shown;
    }
}
