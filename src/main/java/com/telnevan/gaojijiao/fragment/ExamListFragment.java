/*
 * Lists the exams of one course module, paging them through a load-more footer and reloading them
 * by swipe-to-refresh or retry. The module comes in as a serialized ClassModuleInfo argument,
 * whose moduleUrl provides the module code the presenter asks for. Loading goes through
 * ExamListContract.Presenter, which reports back via initView, addData, onLoadAll and the error
 * callbacks. Adapter items ask for an exam paper or a record through RxBus ExamEvents, which only
 * a visible fragment listens to; the presenter then answers with openExamPager or openExamRecord.
 * Modules whose source is neither empty nor "HXDD" show a not-supported message instead of
 * loading.
 */
package com.telnevan.gaojijiao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnevan.R;
import com.telnevan.exam_gk.ExamBaseActivity;
import com.telnevan.exam_gk.ExamPaperActivity;
import com.telnevan.exam_gk.ExamRecordActivity;
import com.telnevan.gaojijiao.adapter.ExamAdapter;
import com.telnevan.gaojijiao.adapter.recycle.HeaderAndFooterWrapperAdapter;
import com.telnevan.gaojijiao.bean.ClassModuleInfo;
import com.telnevan.gaojijiao.bean.exam.ExamModule;
import com.telnevan.gaojijiao.bean.exam.ExamRequestInfo;
import com.telnevan.gaojijiao.contract.ExamListContract;
import com.telnevan.gaojijiao.event.ExamEvent;
import com.telnevan.gaojijiao.event.NetworkErrorEvent;
import com.telnevan.gaojijiao.listener.LoadMoreDataListener;
import com.telnevan.gaojijiao.presenter.ExamListPresenter;
import com.telnevan.gaojijiao.utils.AppUtils;
import com.telnevan.gaojijiao.utils.DialogUtils;
import com.telnevan.gaojijiao.utils.RxBus;
import com.telnevan.gaojijiao.utils.ToastUtils;
import com.telnevan.gaojijiao.view.LoadMoreRecyclerView;
import com.telnevan.gaojijiao.view.LoadMoreView;
import com.telnevan.gaojijiao.view.MultiStatusLayout;
import com.rey.material.app.SimpleDialog;

import rx.Subscription;

public class ExamListFragment extends StudyBaseFragment implements ExamListContract.View,LoadMoreDataListener{
    /**
     * Bundle key for the ClassModuleInfo argument, despite the "exam_url" value.
     */
    public static final String ARG_CLASS_MODULE_INFO = "exam_url";
    public static final String RXBUS_EVENT_TYPE = "ExamListFragment";
    private ExamAdapter mAdapter;
    private HeaderAndFooterWrapperAdapter mWrapperAdapter;
    private Unbinder unbinder;
    private ExamListContract.Presenter mPresenter;
    /**
     * Value of the moduleCode query parameter parsed from the module URL in onCreate.
     */
    private String mModuleCode;

    private ClassModuleInfo classModuleInfo;
    /**
     * Footer whose load type gates loadMore: load-more after a first page, end after onLoadAll,
     * empty after a reset or network error.
     */
    private LoadMoreView mFoot;
    @BindView(com.telnevan.zkks.R.id.swipeLayout)
    public SwipeRefreshLayout swipeLayout;
    @BindView(com.telnevan.zkks.R.id.recycle_view)
    public LoadMoreRecyclerView recycle_view_exam;
    @BindView(com.telnevan.zkks.R.id.multi_status_layout)
    public MultiStatusLayout multi_status_layout;
    @BindView(R.id.text)
    public TextView textView;
    @BindView(R.id.line)
    public View line;

    public static ExamListFragment newInstance(ClassModuleInfo classModuleInfo) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_CLASS_MODULE_INFO, classModuleInfo);

        ExamListFragment fragment = new ExamListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter instance is not kept here; mPresenter is only assigned in setPresenter.
        new ExamListPresenter(this);
        // Assumes the fragment was made by newInstance; without the argument, classModuleInfo is
        // null and the next line fails.
        classModuleInfo = (ClassModuleInfo) getArguments().getSerializable(ARG_CLASS_MODULE_INFO);
        mModuleCode = AppUtils.analysisURLCode(classModuleInfo.moduleUrl, "moduleCode");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exam, container, false);//关联视图
        unbinder = ButterKnife.bind(this, view);
        setTextViewTime(textView, classModuleInfo.time);
        swipeLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeLayout.setOnRefreshListener(() -> {
            // The spinner is stopped at once; progress is shown by the status layout rather than
            // the swipe indicator.
            onLoad();
            swipeLayout.setRefreshing(false);
        });

        mAdapter = new ExamAdapter(view.getContext(), classModuleInfo);
        // The exam adapter is wrapped so the LoadMoreView can sit as a footer after the last exam.
        mWrapperAdapter = new HeaderAndFooterWrapperAdapter(mAdapter);
        mFoot = new LoadMoreView(getContext());
        mWrapperAdapter.setFooterView(mFoot);

        recycle_view_exam.setLinearLayoutManager(false);
        recycle_view_exam.setAdapter(mWrapperAdapter);
        recycle_view_exam.setLoadMoreListener(this);
        multi_status_layout.setOnRetryClickListener(v -> onLoad());
        setRxSubscription(RXBUS_EVENT_TYPE,multi_status_layout);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load waits until the fragment is lazily initialised instead of running in
        // onCreateView.
        onLoad();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        Subscription rxSubscription = RxBus.getDefault().toObservable(ExamEvent.class)
                .subscribe(event -> {
                    try {
                        // Type 0 opens a paper and type 1 opens a record; any other type is
                        // ignored.
                        if (event.type == 0) {
                            //打开试卷
                            mPresenter.onLoadNewExamPaper(event.examId, event.examTitle);
                        } else if (event.type == 1) {
                            //打开考试记录
                            mPresenter.onOpenExamRecord(event.examId, event.examTitle);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        showToast("打开异常,请退出重试!");
                    }

                });
        // The key combines class name and module URL so fragments for different modules keep
        // separate subscriptions.
        RxBus.getDefault().addSubscription(getClass().getName() + classModuleInfo.moduleUrl, rxSubscription);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

        // Dropping the subscription while hidden means only the visible list reacts to ExamEvents.
        RxBus.getDefault().unSubscribe(getClass().getName() + classModuleInfo.moduleUrl);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // closeLoading runs before unbind because unbinding sets multi_status_layout to null.
        closeLoading();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Both the presenter and the adapter get their own onDestroy before the fragment is torn
        // down.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void setPresenter(ExamListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void openExamPager(ExamRequestInfo info) {
        try {
            Intent intent = new Intent(getActivity(), ExamPaperActivity.class);
            intent.putExtra("url", info.url);
            intent.putExtra("exam_title", info.examName);
            intent.putExtra("scope", info.context);
            // Request code 0; onActivityResult ignores request codes and reloads on the refresh
            // result code alone.
            startActivityForResult(intent, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openExamPagerFail(final int examId, final String examName) {
        DialogUtils.showDialog(getFragmentManager(),getResources().getString(R.string.note),getString(R.string.request_fail),null,null,new DialogUtils.OnDialogListener(){
            @Override
            public void onPositiveActionClicked(SimpleDialog.Builder fragment) {
                //重试
                mPresenter.onLoadNewExamPaper(examId,examName);
            }
            @Override
            public void onNegativeActionClicked() {
            }
        });
    }

    @Override
    public void initView(ExamModule examModule) {
        // Skipped once the view is destroyed, since the bound views are then null.
        if(multi_status_layout != null) {
            multi_status_layout.showContent();

            // Paired with removeItemDecoration in onLoad, which clears it before each fresh load.
            recycle_view_exam.addItemDecoration();
            mAdapter.setData(examModule.exams);
            // Re-enables paging after the first page, since onLoad left the footer in the empty
            // state.
            if (mFoot != null) mFoot.setLoadMore();
        }
    }

    @Override
    public void addData(ExamModule examModule) {
        if (mAdapter != null) {
            mAdapter.addAll(examModule.exams);
        }
    }

    @Override
    public void loadMore() {
        // Scrolling to the end only requests the next page while the footer is in load-more state,
        // so no request is sent after the end, a reset or a network error.
        if (mFoot.getLoadType() == LoadMoreView.TYPE_LOAD_MORE) {
            mPresenter.onLoadMore();
        }
    }

    @Override
    public void showLoading() {
        if(multi_status_layout != null){
            multi_status_layout.showLoading();
        }
    }

    @Override
    public void closeLoading() {
        if(multi_status_layout != null){
            multi_status_layout.stopLoading();
        }
    }

    @Override
    public void onLoadAll() {
        if(mFoot != null){
            mFoot.setLoadEnd();
        }
        // The empty state only appears when the adapter holds no exams at all.
        if (multi_status_layout != null && (mAdapter == null || mAdapter.getDatas() == null  || mAdapter.getDatas().isEmpty())) {
            multi_status_layout.showEmpty();
        }
    }

    @Override
    public void showToast(Object id) {
        // Nothing is shown while the fragment is hidden; an Integer is taken as a string resource
        // id, any other value is shown as its text, and an empty text falls back to the generic
        // load-failure tip.
        if(!isHidden()){
            if (id instanceof Integer) {
                ToastUtils.showToast((Integer) id);
            } else {
                if (TextUtils.isEmpty(id + ""))
                    ToastUtils.showToast(R.string.exam_load_fail_tip);
                else
                    ToastUtils.showToast(id + "");
            }
        }
    }

    @Override
    public String getModuleCode() {
        return mModuleCode;
    }

    @Override
    public void openExamRecord(int examId, String examName) {
        try {
            Intent intent = new Intent(getActivity(), ExamRecordActivity.class);
            intent.putExtra("test_url", String.valueOf(examId));
            intent.putExtra("examName", examName);
            startActivityForResult(intent, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAccreditUrl() {
        return classModuleInfo.moduleUrl;
    }

    @Override
    public void networkError(NetworkErrorEvent event, MultiStatusLayout multi_status_layout) {
        super.networkError(event,multi_status_layout);
        // Setting the footer to empty stops loadMore from asking for further pages after a
        // failure.
        if (mFoot != null) mFoot.setLoadEmpty();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads when a paper or record screen reports that the list should be refreshed.
        if (resultCode == ExamBaseActivity.RESULT_CODE_REFRESH_EXAM) {//刷新列表
            onLoad();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void onLoad() {
        if (TextUtils.isEmpty(classModuleInfo.source) || "HXDD".equals(classModuleInfo.source)){
            // Clears the old list, resets the footer and removes the decoration before asking the
            // presenter to load again, so a reload starts from page one.
            mAdapter.clear();
            mFoot.setLoadEmpty();//把上一条数据清了
            recycle_view_exam.removeItemDecoration();
            mPresenter.start();
        }else{
            // Unsupported sources get a fixed message and image, and the divider line is hidden.
            multi_status_layout.setEmptyContent("本课程的作业不支持手机端，请学员登录PC端完成。");
            multi_status_layout.setEmptyImage(R.mipmap.bg_cannot_play);
            multi_status_layout.showEmpty();
            line.setVisibility(View.GONE);
        }
    }
}
