/*
 * Shows a titled web page as a tab. newInstance packs the title and url into the arguments, and
 * onCreateView reads them back, sets the toolbar title and loads the url in a WebView with
 * JavaScript turned on.
 */
package com.telnevan.gaojijiao.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.telnevan.R;
import com.telnevan.gaojijiao.base.BaseMainFragment;

/**
 * The account tab of MainActivity: the school's account page (url) under the tab title.
 */
public class AccountFragment extends BaseMainFragment {

    /**
     * Title and url go into the arguments because the system keeps arguments when it recreates the
     * fragment, which a constructor parameter would not survive.
     */
    public static AccountFragment newInstance(String title, String url) {
        AccountFragment fragment = new AccountFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        ((TextView) view.findViewById(R.id.toolbar_title)).setText(getArguments().getString("title"));
        WebView webView = view.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to an
        // outside browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getArguments().getString("url"));
        return view;
    }
}
