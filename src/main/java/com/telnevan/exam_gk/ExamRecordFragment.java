/*
 * Lists exam records for one test URL and lets the user reopen a suspended exam or view a
 * submitted answer sheet. Arguments set by newInstance are restored in onCreate, either from the
 * arguments or from saved state, under the same keys. onCreateView binds the views, builds the
 * adapter and creates the presenter, which must hand itself back through setPresenter before
 * refreshList runs. Lazy init, pull-to-refresh, retry and a refresh result code all go through
 * refreshList. The presenter then answers through initView, onLoadEmpty and the loading methods.
 * Continuing an exam first asks the server for permission and only then opens ExamPaperActivity.
 */
package com.telnevan.exam_gk;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnevan.exam_gk.adapter.ExamComprehensiveRecordListAdapter;
import com.telnevan.exam_gk.adapter.ExamRecordListAdapter;
import com.telnevan.exam_gk.bean.ExamRecord;
import com.telnevan.exam_gk.contract.ExamRecordContract;
import com.telnevan.exam_gk.other.EduSharedPreferences;
import com.telnevan.exam_gk.presenter.ExamRecordListPresenter;
import com.telnevan.gaojijiao.base.BaseBackFragment;
import com.telnevan.gaojijiao.base.BaseBean;
import com.telnevan.gaojijiao.okhttp.JsonCallback;
import com.telnevan.gaojijiao.utils.ToastUtils;
import com.telnevan.gaojijiao.utils.Urls;
import com.telnevan.gaojijiao.view.LoadMoreRecyclerView;
import com.telnevan.gaojijiao.view.MultiStatusLayout;
import com.telnevan.kotlin.face.FaceConfigBean;
import com.telnevan.kotlin.log.WebLogUtils;
import com.telnevan.zkks.R;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

public class ExamRecordFragment extends BaseBackFragment implements ExamRecordContract.View,ExamRecordListAdapter.ExamRecordListAdapterCallBack,ExamComprehensiveRecordListAdapter.ExamComprehensiveRecordListAdapterCallBack {
    public static String EXAM_TITLE = "exam_title";
    public static final String EXAM_COMPREHENSIVE = "exam_comprehensive";
    public static final String TEST_URL = "test_url";
    private String mTestUrl = null;
    private boolean isExamComprehensive = false;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.multi_status_layout)
    public MultiStatusLayout multi_status_layout;
    @BindView(R.id.recyclerView)
    public LoadMoreRecyclerView recyclerView;
    @BindView(com.telnevan.R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipe_refresh_layout;


    @BindView(com.telnevan.R.id.tv_head)
    public TextView tv_head;

    private Unbinder unbinder;
    private ExamRecordListAdapter mAdapter;

    private ExamRecordContract.Presenter mPresenter;
    /**
     * Evaluates to "ExamRecordFragment" and is the event type passed to setRxSubscription.
     */
    public static final String RXBUS_EVENT_TYPE = ExamRecordFragment.class.getSimpleName();


    /**
     * Sent with startActivityForResult when continuing an exam, and matched in onActivityResult.
     */
    private static final int REQUEST_CODE_CONTINUE_EXAM = 10001;

    /**
     * The keys written here must match those read in onCreate and written in onSaveInstanceState.
     */
    public static ExamRecordFragment newInstance(String testUrl, boolean isExamComprehensive, int status, String eplanid,FaceConfigBean faceConfigBean) {
        ExamRecordFragment instance = new ExamRecordFragment();
        Bundle args = new Bundle();
        args.putString(TEST_URL, testUrl);
        args.putBoolean(EXAM_COMPREHENSIVE, isExamComprehensive);
        args.putInt("status", status);
        args.putString("mEplanid", eplanid);
        args.putSerializable("faceConfigBean",faceConfigBean);
        instance.setArguments(args);
        return instance;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a first creation, so values come from the arguments. Otherwise they
        // come from the copies written in onSaveInstanceState under the same keys.
        if (savedInstanceState == null) {
            mTestUrl = getArguments().getString(TEST_URL);
            isExamComprehensive = getArguments().getBoolean(EXAM_COMPREHENSIVE);
            status = getArguments().getInt("status");
            mEplanid = getArguments().getString("mEplanid");
            faceConfigBean = (FaceConfigBean) getArguments().getSerializable("faceConfigBean");
        } else {
            mTestUrl = savedInstanceState.getString(TEST_URL);
            isExamComprehensive = savedInstanceState.getBoolean(EXAM_COMPREHENSIVE);
            status = savedInstanceState.getInt("status");
            mEplanid = savedInstanceState.getString("mEplanid");
            faceConfigBean = (FaceConfigBean) savedInstanceState.getSerializable("faceConfigBean");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(TEST_URL, mTestUrl);
        outState.putBoolean(EXAM_COMPREHENSIVE, isExamComprehensive);
        outState.putInt("status", status);
        outState.putString("mEplanid", mEplanid);
        outState.putSerializable("faceConfigBean", faceConfigBean);
        super.onSaveInstanceState(outState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.telnevan.R.layout.fragment_exam_record, container, false);
        // The Unbinder is released in onDestroyView. After it runs, the bound view fields are
        // null, which the null checks in the loading and refresh methods rely on.
        unbinder = ButterKnife.bind(this, view);
        initToolbarNav(toolbar, "考试记录");

        multi_status_layout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshList();
            }
        });


        swipe_refresh_layout.setColorSchemeResources(com.telnevan.R.color.primary);
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }
        });


        // Passing this as the callback routes item clicks to onClickContinueExam and
        // onClickResultExam.
        mAdapter = new ExamRecordListAdapter(getContext(), com.telnevan.R.layout.fragment_exam_record_item, this);

        recyclerView.setLinearLayoutManager(true);
        recyclerView.setAdapter(mAdapter);

        // The new presenter is not stored here; mPresenter is assigned only when setPresenter is
        // called.
        new ExamRecordListPresenter(this);
        setRxSubscription(RXBUS_EVENT_TYPE, multi_status_layout);

        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load happens here rather than in onCreateView, so the list is fetched on lazy
        // initialisation.
        refreshList();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mPresenter may still be null if setPresenter was never called.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }

        unbinder.unbind();
    }


    @Override
    public void initView(ExamRecord examRecord) {

        mAdapter.setExamRecord(examRecord);
        mAdapter.setDatas(examRecord.data);

        // This reads the first record, so data must hold at least one entry. The header shows only
        // when that record's suspendContinue is set and the face config has a non-empty continue
        // message.
        ExamRecord.RecordsBean recordsBean = examRecord.data.get(0);

        if (recordsBean.suspendContinue && faceConfigBean != null && !TextUtils.isEmpty(faceConfigBean.getExamContinueMsg())) {
            tv_head.setVisibility(View.VISIBLE);
            tv_head.setText(faceConfigBean.getExamContinueMsg());
        } else {
            tv_head.setVisibility(View.GONE);
        }

    }

    @Override
    public void showLoading() {
        // The view may already be unbound when a presenter callback arrives, so the null check
        // skips the call.
        if (multi_status_layout != null)
            multi_status_layout.showLoading();
    }

    @Override
    public void closeLoading() {
        if (multi_status_layout != null)
            multi_status_layout.stopLoading();
    }

    @Override
    public void onLoadEmpty() {
        if (multi_status_layout != null) {
            multi_status_layout.showEmpty();
            multi_status_layout.setEmptyContent(getString(com.telnevan.R.string.exam_record_empty));
        }
    }

    @Override
    public void setPresenter(ExamRecordContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Filled in onCreate and forwarded as exam_setting and exam_pid when continuing an exam.
     */
    int status;
    String mEplanid;

    @Override
    public void onClickContinueExam(ExamRecord.RecordsBean bean) {
        WebLogUtils.Companion.getInstance()
                .uploadAction("点击了继续考试");
        canContinueExam(bean);
    }

    @Override
    public void onClickResultExam(ExamRecord.RecordsBean bean) {

        WebLogUtils.Companion.getInstance()
                .uploadAction("点击了查看答卷");
        Intent i = new Intent(getActivity(), ExamResultActivity.class);
        i.putExtra(ExamResultActivity.URL, bean.viewPaperUrl);
        i.putExtra(ExamResultActivity.EXAM_TITLE, bean.examTitle);
        startActivity(i);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }


    private FaceConfigBean faceConfigBean;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The list is reloaded only when the exam screen started for a continue returns
        // RESULT_CODE_REFRESH_EXAM. Other results pass straight to super.
        if (requestCode == REQUEST_CODE_CONTINUE_EXAM) {
            if (resultCode == ExamBaseActivity.RESULT_CODE_REFRESH_EXAM) {
                refreshList();
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    private void refreshList() {
        // The null check makes refresh a no-op once views are unbound. Old rows are cleared before
        // the new request, so the list is empty while it loads.
        if (multi_status_layout != null) {
            multi_status_layout.showContent();
            mAdapter.clear();
            mPresenter.loadRecordList(mTestUrl);
        }

        if (swipe_refresh_layout != null) {
            // The swipe spinner stops at once, not when the load finishes; loading is shown by the
            // presenter through showLoading instead.
            swipe_refresh_layout.setRefreshing(false);
        }
    }



    /**
     * Sends a GET with the stored exam code, the record id and the current time in milliseconds.
     * Only a success flag in the reply opens ExamPaperActivity; otherwise the server message is
     * shown as a toast.
     */
    private void canContinueExam(final ExamRecord.RecordsBean bean) {
        showLoading();
        OkGo.<BaseBean>get(Urls.getBaseUrlPath(Urls.URL_CHECK_CAN_CONTINUE_EXAM))
                .params("examCode", EduSharedPreferences.getValue(EduSharedPreferences.KEY_EXAM_CODE))
                .params("recordId", bean.recordId)
                .params("systemTime", System.currentTimeMillis())
                .execute(new JsonCallback<BaseBean>() {
                    @Override
                    public void onSuccess(final BaseBean baseBean, Call call, Response response) {
                        closeLoading();
                        if (baseBean.success) {
                            Intent i = new Intent(getActivity(), ExamPaperActivity.class);
                            i.putExtra("url", bean.continueExamUrl);
                            i.putExtra("exam_title", bean.examTitle);
                            i.putExtra("exam_setting", status);
                            i.putExtra("exam_pid", mEplanid);
                            // The record flag and the face config travel with the URL, title,
                            // status and plan id to the exam screen.
                            i.putExtra("record", true);

                            i.putExtra("EXAM_FACE_CONFIG",faceConfigBean);

                            startActivityForResult(i, REQUEST_CODE_CONTINUE_EXAM);
                            // The host activity is finished right after the exam screen is
                            // started.
                            getActivity().finish();
                        } else {
                            ToastUtils.showToast(baseBean.message);
                        }
                    }

                    @Override
                    public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                        closeLoading();
                        // The toast shows the exception's message before the default error
                        // handling runs.
                        ToastUtils.showToast(e.getMessage());
                        super.onError(call, response, e);
                    }
                });
    }
}
