/*
 * Shows a web page named by intent extras in a `ProgressWebView`. Links are loaded in place, and
 * downloads are handed to other apps. Users can pull to refresh, and when offline an error state
 * with a retry button is shown. A title extra, when present, overrides page titles. A boolean
 * extra decides whether back steps through web history. On creation the screen also marks a
 * message as read, using the `clid` and `messageId` extras. That request's subscription is held in
 * a `CompositeSubscription`, which `onDestroy` cancels.
 */
package com.telnevan.gaojijiao.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnevan.gaojijiao.base.BaseActivity;
import com.telnevan.gaojijiao.model.MessageListModel;
import com.telnevan.gaojijiao.utils.NetUtils;
import com.telnevan.gaojijiao.utils.RxJavaHelper;
import com.telnevan.gaojijiao.view.MultiStatusLayout;
import com.telnevan.gaojijiao.view.ProgressWebView;
import com.telnevan.zkks.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class WebViewActivity extends BaseActivity {
    public static final String EXTRAS_URL = "url";
    public static final String EXTRAS_TITLE = "title";
    /**
     * When non-empty, this title takes precedence over any title the page reports.
     */
    private String mTitle;
    public static final String RXBUS_EVENT_TYPE = "WebViewActivity";
    @BindView(com.telnevan.R.id.multi_status_layout_content_view)
    ProgressWebView webView;
    String url;
    @BindView(R.id.multi_status_layout)
    MultiStatusLayout multi_status_layout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(com.telnevan.R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeLayout;
    public static final String EXTRAS_IS_GOBACK = "is_go_back";
    /**
     * Defaults to true, so back walks web history unless the caller passes `false` under
     * `EXTRAS_IS_GOBACK`.
     */
    private boolean isGoBack = true;
    private CompositeSubscription mCompositeSubscription;
    private String messageId;

    private String clid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.telnevan.R.layout.activity_webview);
        setTitleAndBackspace("");
        // Views must be bound before `initWebView`, which dereferences `webView`, `swipeLayout`
        // and `multi_status_layout`.
        ButterKnife.bind(this);
        initWebView();
        url = getIntent().getStringExtra(EXTRAS_URL);
        clid = getIntent().getStringExtra("clid");
        messageId = getIntent().getStringExtra("messageId");
        isGoBack = getIntent().getBooleanExtra(EXTRAS_IS_GOBACK, true);
        loadUrl(url);
        mTitle = getIntent().getStringExtra(EXTRAS_TITLE);
        if (!TextUtils.isEmpty(mTitle)) {
            toolbar.setTitle(mTitle);
        }
        // Must be created before `setRead`, which adds its subscription to this set.
        mCompositeSubscription = new CompositeSubscription();
        // The toolbar back action runs the same `onBack` that `onBackPressedSupport` uses, so both
        // follow the history rule.
        setBackListener(() -> onBack());
        setRead();
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView itself follow clicked links, instead of passing
                // them to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Stops the refresh spinner once a page finishes loading, whether the load came
                // from a pull or from `loadUrl`.
                if (swipeLayout != null) {
                    swipeLayout.setRefreshing(false);
                }
            }
        });
        webView.setDownloadListener(new MyWebViewDownLoadListener());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page's title is shown only when no title extra was supplied.
                if (TextUtils.isEmpty(mTitle)) {
                    toolbar.setTitle(title);
                }
            }
        });
        //添窗下拉刷新重试
        swipeLayout.setColorSchemeResources(com.telnevan.R.color.colorPrimary);
        // A pull reloads the WebView's current URL, not the original extra, so it refreshes
        // whatever page the user has navigated to. The 15-second timer clears the spinner in case
        // `onPageFinished` never fires. It first checks that the activity is still alive.
        swipeLayout.setOnRefreshListener(() -> {
            webView.loadUrl(webView.getUrl());
            if (swipeLayout != null) {
                swipeLayout.setRefreshing(true);
            }
            Observable.timer(15, TimeUnit.SECONDS).compose(RxJavaHelper.<Long>io_main())
                    .subscribe(onNext -> {
                        try {
                            if (!isDestroyed() && swipeLayout != null && swipeLayout.isRefreshing()) {
                                swipeLayout.setRefreshing(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    });
        });
        //点击加载失败重试
        multi_status_layout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying goes through `loadUrl`, so connectivity is checked again before
                // loading.
                loadUrl(url);
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        onBack();
    }

    private void onBack() {
        // Steps back only when the page has history and `isGoBack` is set. For example, the
        // settings screen passes `false`, so back closes the screen even after the user has
        // followed links.
        if (webView.canGoBack() && isGoBack) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending mark-as-read request, so its callbacks do not run after the activity
        // is gone.
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
        super.onDestroy();
    }

    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {
            // Downloads are not handled here; the URL is passed to whichever app handles
            // ACTION_VIEW for it, and a toast says so when no app does.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                showToast("没有可以打开此下载的应用");
            }
        }
    }

    private void loadUrl(String url) {
        // Offline, it stops the spinner and shows the error state with its retry button, or shows
        // a toast if that layout is absent. Online, it starts loading and switches to content at
        // once, without waiting for the page.
        if (!NetUtils.isConnected()) {
            swipeLayout.setRefreshing(false);
            if (multi_status_layout != null) {
                swipeLayout.setRefreshing(false);
                multi_status_layout.showError();
            } else {
                showToast(com.telnevan.R.string.load_error_msg);
            }
        } else {
            webView.loadUrl(url);
            multi_status_layout.showContent();
        }
    }

    private void setRead() {
        // Sends the read mark for `messageId` under `clid`. Both come straight from the extras and
        // are null if the caller did not pass them.
        Subscription readSubscription = new MessageListModel(clid)
                .setMessageRead(clid, messageId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean != null) {
                        // A successful result triggers no further action here, so the response has
                        // no effect on this screen.
                        if (bean.success) {

                        }
                    }
                }, throwable -> {
                    // `IllegalStateException` failures are dropped silently; any other error is
                    // only printed to the log.
                    if (!(throwable instanceof IllegalStateException)) {
                        throwable.printStackTrace();
                    }
                });
        // Registered so that `onDestroy` can cancel the request.
        mCompositeSubscription.add(readSubscription);
    }
}
