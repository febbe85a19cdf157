package com.telnevan.gaojijiao.listener;

/**
 * Replaces the default finish when the toolbar back arrow is tapped.
 */
public interface OnBackListener {
    void onBackListener();
}
