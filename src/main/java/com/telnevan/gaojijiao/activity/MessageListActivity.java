/*
 * Shows the notification list for the clid passed in the intent, fed by MessageListPresenter
 * through init to replace rows, addData to append, onLoadAll to end paging, and calls that show or
 * hide the read menu. A RecyclerView with a load-more footer asks for the next page while the
 * footer is in load-more state; pull-to-refresh and the status layout's retry both refresh.
 * Tapping an item clears its mark and opens it in WebViewActivity, and the toolbar's mark-all-read
 * action asks for confirmation first.
 */
package com.telnevan.gaojijiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnevan.gaojijiao.adapter.MessageListAdapter;
import com.telnevan.gaojijiao.adapter.recycle.HeaderAndFooterWrapperAdapter;
import com.telnevan.gaojijiao.base.BaseActivity;
import com.telnevan.gaojijiao.bean.MessageBean;
import com.telnevan.gaojijiao.contract.MessageListContract;
import com.telnevan.gaojijiao.presenter.MessageListPresenter;
import com.telnevan.gaojijiao.utils.DensityUtils;
import com.telnevan.gaojijiao.utils.DialogUtils;
import com.telnevan.gaojijiao.view.LoadMoreRecyclerView;
import com.telnevan.gaojijiao.view.LoadMoreView;
import com.telnevan.gaojijiao.view.MenuTextView;
import com.telnevan.gaojijiao.view.MultiStatusLayout;
import com.telnevan.zkks.R;
import com.rey.material.app.SimpleDialog;

import java.util.List;

public class MessageListActivity extends BaseActivity implements MessageListContract.View {
    public static final int REQUEST_CODE = 987;
    public static final String ITEM_POS = "itemPos";

    @BindView(R.id.multi_status_layout)
    public MultiStatusLayout multi_status_layout;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.swipeLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recycle_view)
    public LoadMoreRecyclerView recyclerView;

    private MessageListAdapter mMessageAdapter;

    private HeaderAndFooterWrapperAdapter mWrapperAdapter;

    private LoadMoreView mFoot;

    private MenuTextView mReadMenu;

    private MessageListContract.Presenter mPresenter;

    private Unbinder unbinder;

    private String clid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and menu come from com.telnevan.R, while the bound view ids come from the
        // imported com.telnevan.zkks.R.
        setContentView(com.telnevan.R.layout.activity_message_list);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        setTitleAndBackspace("通知");
        clid = getIntent().getStringExtra("clid");

        // The presenter is not kept here; mPresenter is set only by setPresenter, and the end of
        // initView already calls it.
        new MessageListPresenter(this, clid);


        toolbar.inflateMenu(com.telnevan.R.menu.menu_item);

        mReadMenu = (MenuTextView) toolbar.getMenu().findItem(com.telnevan.R.id.menu_item).getActionView();

        mReadMenu.setTextSize(DensityUtils.dp2px(6f));

        mReadMenu.setMenuTextView("已读", v -> {
            DialogUtils.showDialog(getSupportFragmentManager(), null, "全部标记为已读", null, null, new DialogUtils.OnDialogListener() {
                @Override
                public void onPositiveActionClicked(SimpleDialog.Builder builder) {
                    mPresenter.onSetAllRead(clid);
                }

                @Override
                public void onNegativeActionClicked() {

                }
            });
        });

        // It stays hidden until the presenter calls showReadMenu.
        mReadMenu.setVisibility(View.GONE);

        initRecycleView();

        swipeRefreshLayout.setColorSchemeResources(com.telnevan.R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(() ->
                refresh()
        );

        multi_status_layout.setOnRetryClickListener(view ->
                refresh()
        );
        multi_status_layout.setEmptyContent("暂无通知");

        // onCreate only refreshes; loading the messages for clid happens in onResume, which runs
        // after this and again each time the screen returns, such as after WebViewActivity closes.
        mPresenter.onRefreshData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onLoadMessage(clid);
    }

    /**
     * 初始化通知列表
     */
    private void initRecycleView() {
        mMessageAdapter = new MessageListAdapter(recyclerView.getContext());
        mMessageAdapter.setOnItemClickListener((position, view, vh) ->
                onItemClickListener(position, mMessageAdapter.getItemData(position)));
        mFoot = new LoadMoreView(recyclerView.getContext());

        mWrapperAdapter = new HeaderAndFooterWrapperAdapter(mMessageAdapter);
        mWrapperAdapter.addFooterView(mFoot);
        recyclerView.setAdapter(mWrapperAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setLoadMoreListener(() -> {
            // The footer state gates paging: init sets it to load-more and onLoadAll to end, so
            // scrolling to the bottom after onLoadAll asks for nothing.
            if (mFoot.getLoadType() == LoadMoreView.TYPE_LOAD_MORE) {
                mPresenter.onLoadMore();
            }
        });
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void closeLoading() {
        disMissLoadingDialog();
        // ButterKnife's unbind sets the bound fields to null, so calls that arrive after onDestroy
        // skip them.
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadAll() {
        if (mFoot != null)
            mFoot.setLoadEnd();

        //如果没有数据展示空
        if (multi_status_layout != null)
            if (mMessageAdapter == null || mMessageAdapter.getDatas() == null || mMessageAdapter.getDatas().isEmpty()) {
                multi_status_layout.showEmpty();
            }
    }

    @Override
    public void addData(List<MessageBean> messageBeans) {
        // Rows are added only while the views are bound, so data that arrives after unbind is
        // dropped; showContent first replaces any empty or error view.
        if (multi_status_layout != null) {
            multi_status_layout.showContent();
            mMessageAdapter.addAll(messageBeans);
        }
    }

    /**
     * 刷新标记
     *
     * @param messageBeans
     */

    @Override
    public void init(List<MessageBean> messageBeans) {
        // Replacing the rows and resetting the footer to load-more lets a refresh reopen paging
        // after an earlier onLoadAll.
        mMessageAdapter.clear();
        mMessageAdapter.setData(messageBeans);
        if (mFoot != null)
            mFoot.setLoadMore();
    }

    @Override
    public void showReadMenu() {
        mReadMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public void hiddenReadMenu() {
        mReadMenu.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(MessageListContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
        unbinder.unbind();
        if (mMessageAdapter != null) {
            mMessageAdapter = null;
        }
    }

    public void onItemClickListener(int position, Object data) {
        // The item's mark is removed on the UI thread, then its redirectURL, the clid and its ID
        // go to WebViewActivity as url, clid and messageId.
        runOnUiThread(() -> mMessageAdapter.removeMarkByPosition(position));
        MessageBean messageBean = (MessageBean) data;
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", messageBean.redirectURL);
        intent.putExtra("clid", clid);
        intent.putExtra("messageId", messageBean.ID);
        startActivityForResult(intent, REQUEST_CODE);
    }

    private void refresh() {
        // A refresh makes the same two presenter calls that onCreate and onResume make on first
        // display.
        mPresenter.onRefreshData();
        mPresenter.onLoadMessage(clid);
    }
}
