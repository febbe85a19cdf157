/*
 * Shows a message in an empty-state layout and nothing else. newInstance stores the text in the
 * arguments, and onCreateView puts it into a MultiStatusLayout switched to its empty state.
 */
package com.telnevan.gaojijiao.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnevan.R;
import com.telnevan.gaojijiao.base.BaseFragment;
import com.telnevan.gaojijiao.view.MultiStatusLayout;

/**
 * The tab of a class module that is not open: only the module's message.
 */
public class EmptyNoteFragment extends BaseFragment {

    public static EmptyNoteFragment newInstance(String message) {
        EmptyNoteFragment fragment = new EmptyNoteFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast holds only if the root of layout_empty_multistatus is a MultiStatusLayout;
        // otherwise onCreateView throws ClassCastException.
        MultiStatusLayout view = (MultiStatusLayout) inflater.inflate(R.layout.layout_empty_multistatus, container, false);
        view.setEmptyContent(getArguments().getString("message"));
        view.showEmpty();
        return view;
    }
}
