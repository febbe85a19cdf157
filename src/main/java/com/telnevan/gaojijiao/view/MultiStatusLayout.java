package com.telnevan.gaojijiao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnevan.R;

/**
 * Shows one of content / empty / error in place of its content child (the child declared in XML,
 * in the layouts multi_status_layout_content_view), plus a loading spinner on top.
 * getViewStatus(): 0 content, 1 loading, 2 empty, 3 error.
 */
public class MultiStatusLayout extends FrameLayout {
    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_ERROR = 3;

    private View mContentView, mLoadingView, mEmptyView, mErrorView;
    private TextView mEmptyText;
    private ImageView mEmptyImage;
    private int mStatus = STATUS_CONTENT;

    public MultiStatusLayout(Context context) {
        this(context, null);
    }

    public MultiStatusLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContentView = getChildCount() > 0 ? getChildAt(0) : null;
        // Added after the content so the state views draw on top of it.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_multi_status, this, true);
        mLoadingView = findViewById(R.id.multi_status_layout_refresh_view);
        mEmptyText = findViewById(R.id.multi_status_layout_text_view_empty);
        mEmptyImage = findViewById(R.id.multi_status_layout_image_view_empty);
        mEmptyView = (View) mEmptyText.getParent();
        mErrorView = findViewById(R.id.multi_status_layout_retry_view);
    }

    public int getViewStatus() {
        return mStatus;
    }

    public void showContent() {
        show(STATUS_CONTENT, true, false, false);
    }

    public void showEmpty() {
        show(STATUS_EMPTY, false, true, false);
    }

    public void showError() {
        show(STATUS_ERROR, false, false, true);
    }

    /** Spinner over the current content; stopLoading() hides it again. */
    public void showLoading() {
        mStatus = STATUS_LOADING;
        mEmptyView.setVisibility(GONE);
        mErrorView.setVisibility(GONE);
        if (mContentView != null) mContentView.setVisibility(VISIBLE);
        mLoadingView.setVisibility(VISIBLE);
    }

    /** Hides the spinner; an empty or error state shown meanwhile stays. */
    public void stopLoading() {
        mLoadingView.setVisibility(GONE);
        if (mStatus == STATUS_LOADING) mStatus = STATUS_CONTENT;
    }

    public void setEmptyContent(String content) {
        mEmptyText.setText(content);
    }

    public void setEmptyImage(int resId) {
        mEmptyImage.setImageResource(resId);
    }

    /** Called when the error view is tapped. */
    public void setOnRetryClickListener(OnClickListener listener) {
        mErrorView.setOnClickListener(listener);
    }

    private void show(int status, boolean content, boolean empty, boolean error) {
        mStatus = status;
        mLoadingView.setVisibility(GONE);
        if (mContentView != null) mContentView.setVisibility(content ? VISIBLE : GONE);
        mEmptyView.setVisibility(empty ? VISIBLE : GONE);
        mErrorView.setVisibility(error ? VISIBLE : GONE);
    }
}
