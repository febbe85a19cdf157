/*
 * Shows one question with two switchable lists, answers and follow-up questions, and opens the
 * screens that add either one, directly or after recording audio or capturing video. The presenter
 * created in onCreateView drives it through the CommonView callbacks. initView rebuilds the
 * header, toolbar menu and tab labels, then the answer list, and the init, add and onLoad
 * callbacks fill the lists and set their footers. Each list's adapter, wrapper and footer are
 * built lazily and dropped by clearContent, so the presenter's first-page load runs again after
 * every rebuild. Results from recording, capture and add screens come back through
 * onActivityResult, which reloads the question or passes the captured video on to the add screen.
 */
package com.telnevan.gaojijiao.fragment.qa;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import com.telnevan.R;
import com.telnevan.gaojijiao.activity.qa.AddQuestionActivity;
import com.telnevan.gaojijiao.activity.qa.RecordAudioActivity;
import com.telnevan.gaojijiao.adapter.AddQuestionAdapter;
import com.telnevan.gaojijiao.adapter.AnswerAdapter;
import com.telnevan.gaojijiao.adapter.recycle.HeaderAndFooterWrapperAdapter;
import com.telnevan.gaojijiao.base.BaseApplication;
import com.telnevan.gaojijiao.base.BaseBackFragment;
import com.telnevan.gaojijiao.bean.qa.Answer;
import com.telnevan.gaojijiao.bean.qa.CommonQuestion;
import com.telnevan.gaojijiao.bean.qa.Question;
import com.telnevan.gaojijiao.contract.QuestionContract;
import com.telnevan.gaojijiao.presenter.CommonQuestionPresenter;
import com.telnevan.gaojijiao.utils.AppUtils;
import com.telnevan.gaojijiao.utils.DialogUtils;
import com.telnevan.gaojijiao.view.LoadMoreRecyclerView;
import com.telnevan.gaojijiao.view.LoadMoreView;
import com.telnevan.gaojijiao.view.MenuTextView;
import com.telnevan.gaojijiao.view.qa.QuestionTitleView;
import com.rey.material.app.SimpleDialog;
import com.rey.material.widget.Button;

import java.io.File;
import java.util.List;

public class CommonQuestionFragment extends BaseBackFragment implements
        QuestionContract.CommonView,
        QuestionTitleView.QuestionTitleViewCallback,View.OnClickListener {

    /**
     * Event key this fragment registers in onCreate through setRxSubscription, with no handler
     * argument.
     */
    public static final String RXBUS_EVENT_TYPE = "CommonQuestionFragment";
    /**
     * Bound from com.telnevan.zkks.R rather than com.telnevan.R, as swipeLayout is, so both ids
     * must exist in the inflated layout.
     */
    @BindView(com.telnevan.zkks.R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.question_icon)
    public TextView question_icon;
    @BindView(R.id.answer_icon)
    public TextView answer_icon;
    @BindView(R.id.recycle_view_common_question)
    public LoadMoreRecyclerView recycle_view_common_question;
    @BindView(R.id.answer)
    public TextView answer;
    @BindView(R.id.question)
    public TextView question;
    @BindView(R.id.button_add)
    public Button button_add;
    @BindView(R.id.button_answer)
    public Button button_answer;
    @BindView(R.id.view_question_title_layout)
    public LinearLayout view_question_title_layout;
    @BindView(com.telnevan.zkks.R.id.swipeLayout)
    public SwipeRefreshLayout swipeLayout;

    private Unbinder unbinder;
    /**
     * Read from the arguments in onCreateView, replaced by onRefresh when that gets a non-null id,
     * and exposed through getQuestionId.
     */
    private String questionId;
    private QuestionContract.CommonPresenter mPresenter;
    private QuestionTitleView mTitleView;
    //是否为问题还是回答  false 为问题   true 为回答
    private boolean isAnswer = false;
    /**
     * True when the loaded question's creatorId equals the current user's id. Together with
     * isAdmin it decides whether the delete item shows and whether a delete is sent.
     */
    private boolean isOwn = false;
    /**
     * One wrapper and one footer per list. They are rebuilt only after clearContent has set the
     * wrapper to null.
     */
    private HeaderAndFooterWrapperAdapter mAnswerWrapperAdapter, mAddQuestionWrapperAdapter;
    private LoadMoreView mAnswerFoot, mAddQuestionFoot;
    private AnswerAdapter mAnswerAdapter;
    private AddQuestionAdapter mAddQuestionAdapter;
    /**
     * Output URIs given to the camera before a capture. They are kept for the fallback in
     * openAddQuestion and openAnswer and set back to null after each use.
     */
    private Uri mAnswerVideoPath, mAddQuestionVideoPath;
    private Question mQuestion;
    /**
     * Taken from CommonQuestion in initView and passed on as an extra, only to the recorder and
     * add screens for answers.
     */
    private int userType;

    /**
     * Stores the id under "questionId", which onCreateView reads back. buildAddQuestionRecycleView
     * also uses it to open a follow-up in a new instance of this fragment.
     */
    public static CommonQuestionFragment newInstance(String questionId) {
        Bundle args = new Bundle();
        args.putString("questionId", questionId);
        CommonQuestionFragment fragment = new CommonQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRxSubscription(RXBUS_EVENT_TYPE, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        questionId = getArguments().getString("questionId");
        final View view = inflater.inflate(R.layout.fragment_question_answer_info, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The toolbar menu is inflated here once, and initToolbar later toggles its items on each
        // initView.
        initToolbarNav(toolbar);
        toolbar.setTitle("查看问题");
        toolbar.inflateMenu(R.menu.menu_view_question);

        swipeLayout.setColorSchemeResources(R.color.colorPrimary);
        // Pull-to-refresh reruns the presenter's start and hides the spinner at once, without
        // waiting for the load to end.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.start();
                swipeLayout.setRefreshing(false);
            }
        });

        // The reference is not kept here. mPresenter is assigned only through setPresenter, and it
        // must be set before onResume calls start.
        new CommonQuestionPresenter(this);


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, the first one included, so the first load of the question
        // happens here rather than in onCreateView.
        mPresenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mTitleView != null) {
            // The title view exists only once a question has been loaded, hence the null check.
            mTitleView.stop();
        }
    }

    /**
     * Requests 52 and 53 return from the recorder or add screen for a follow-up or an answer and
     * reload the question. Requests 57 and 58 return from video capture and carry its result into
     * openAddQuestion or openAnswer. Any result other than RESULT_OK is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 52
                && resultCode == Activity.RESULT_OK) {
            isAnswer = false;
            mPresenter.initQuestion();
        } else if (requestCode == 53
                && resultCode == Activity.RESULT_OK) {
            isAnswer = false;
            mPresenter.initQuestion();
        } else if (requestCode == 57
                && resultCode == Activity.RESULT_OK) {
            openAddQuestion(intent);
        } else if (requestCode == 58
                && resultCode == Activity.RESULT_OK) {
            openAnswer(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Loading is closed and the presenter released before unbinding. clearContent then tears
        // down the title view and both list adapters.
        closeLoading();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        unbinder.unbind();
        clearContent();
        onDestroy();

    }

    /**
     * Starting with clearContent leaves both adapters null. buildAnswerRecycleView below then
     * makes a new answer adapter and asks for answers again, and follow-ups reload the next time
     * that tab is opened.
     */
    @Override
    public void initView(final CommonQuestion commonQuestion) {
        clearContent();
        mQuestion = commonQuestion.question;
        // initToolbar relies on mQuestion, which must already be assigned just above.
        initToolbar(commonQuestion);
        userType = commonQuestion.userType;
        // Without a question, a plain header showing shortTitle is inflated into the title layout
        // in place of QuestionTitleView.
        if (commonQuestion.question == null) {
            View view = LayoutInflater.from(getContext())
                    .inflate(R.layout.view_question_add_item, view_question_title_layout, true);
            TextView title = view.findViewById(R.id.add_question_title);
            title.setText(commonQuestion.shortTitle);
        } else {
            mTitleView = new QuestionTitleView(getContext(),
                    view_question_title_layout,
                    commonQuestion,
                    getQuestionId(),
                    this);
        }
        recycle_view_common_question.setLinearLayoutManager(true);

        // The icon font is loaded from assets on every initView and applied to both tab icons.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "iconfont/iconfont.ttf");
        answer_icon.setTypeface(typeface);
        question_icon.setTypeface(typeface);

        // Example: answerNum 3 and appendQuestionsCount 1 give the labels 回答(3) and 追问(1). With no
        // question, the answer count shows 0.
        answer.setText("回答(" + (commonQuestion.question == null ? 0 : commonQuestion.question.answerNum) + ")");
        question.setText("追问(" + commonQuestion.appendQuestionsCount + ")");
        question.setVisibility(View.VISIBLE);
        question_icon.setVisibility(View.VISIBLE);
        answer.setOnClickListener(this);
        question.setOnClickListener(this);
        button_add.setOnClickListener(this);
        button_answer.setOnClickListener(this);

        // The answer tab is selected by default each time the content is rebuilt.
        buildAnswerRecycleView();

    }

    /**
     * Sets whether the recommend and delete menu items show, based on the question's flags, and
     * wires what each does.
     */
    private void initToolbar(final CommonQuestion commonQuestion) {
        // Without a question neither menu item shows.
        isOwn = mQuestion != null && commonQuestion.question.creatorId.equals(BaseApplication.getInstance().getUserData().id);

        // Recommend shows for any admin, and for a teacher only when the question is not classic.
        // For example, isTeacher true with isClassic true hides it, while isAdmin true shows it
        // either way.
        if (mQuestion != null && (mQuestion.isAdmin || (mQuestion.isTeacher) && !commonQuestion.question.isClassic)) {
            //是管理员或老师并且不是经典
            toolbar.getMenu().findItem(R.id.menu_good).setVisible(true);
        } else {
            toolbar.getMenu().findItem(R.id.menu_good).setVisible(false);
        }
        // Delete shows for an admin or the question's creator.
        if (mQuestion != null && (mQuestion.isAdmin || isOwn)) {
            toolbar.getMenu().findItem(R.id.menu_delete).setVisible(true);
        } else {
            toolbar.getMenu().findItem(R.id.menu_delete).setVisible(false);
        }
        // Action views are wired even when the item is hidden. Tapping recommend opens
        // QuestionChoicenessFragment for the current questionId.
        MenuTextView menu_good = (MenuTextView) toolbar.getMenu().findItem(R.id.menu_good).getActionView();
        menu_good.setMenuTextView(getString(R.string.icon_recommend), new MenuTextView.MenuTextViewListener() {
            @Override
            public void onClickAnim(View v) {
                start(QuestionChoicenessFragment.newInstance(questionId));
            }
        });
        MenuTextView menu_delete = (MenuTextView) toolbar.getMenu().findItem(R.id.menu_delete).getActionView();
        menu_delete.setMenuTextView(getString(R.string.icon_delete), new MenuTextView.MenuTextViewListener() {
            @Override
            public void onClickAnim(View v) {
                DialogUtils.showDialog(getFragmentManager(), getString(R.string.delete), getString(R.string.delete_content_question), null, null, new DialogUtils.OnDialogListener() {

                    @Override
                    public void onPositiveActionClicked(SimpleDialog.Builder mBuilder) {
                        // Delete is refused with a toast while the question has any follow-ups or
                        // answers. Only an empty question reaches the presenter, along with its
                        // room id and admin flag.
                        if (commonQuestion.appendQuestionsCount > 0 || commonQuestion.question.answerNum > 0) {
                            showToast(R.string.has_question);
                        } else {
                            if (mQuestion.isAdmin || isOwn) {
                                mPresenter.deleteQuestion(questionId, mQuestion.roomId, mQuestion.isAdmin);
                            }
                        }
                    }

                    @Override
                    public void onNegativeActionClicked() {

                    }

                });
            }
        });
    }

    /**
     * The init callbacks replace a list's data and mark its footer as finished, while the add
     * callbacks below only append a further page.
     */
    @Override
    public void initAnswerResult(List<Answer> answerList) {
        mAnswerAdapter.setData(answerList);
        mAnswerFoot.setLoadEnd();
    }

    @Override
    public void initAddQuestion(List<Question> questionNames) {
        mAddQuestionAdapter.setData(questionNames);
        mAddQuestionFoot.setLoadEnd();
    }

    @Override
    public void addAnswerData(List<Answer> answerList) {
        mAnswerAdapter.addAll(answerList);
    }

    @Override
    public void addAddQuestionData(List<Question> questionNames) {
        mAddQuestionAdapter.addAll(questionNames);
    }

    /**
     * Forwards the download request to the presenter unchanged.
     */
    @Override
    public void onDownLoadFile(String url, String savePath) {
        mPresenter.onDownLoadFile(url, savePath);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void closeLoading() {
        super.closeLoading();
    }

    /**
     * The onLoad callbacks only switch a footer between its finished and empty states and leave
     * the list data as it is.
     */
    @Override
    public void onLoadAnswerAll() {
        mAnswerFoot.setLoadEnd();
    }

    @Override
    public void onLoadAddQuestionAll() {
        mAddQuestionFoot.setLoadEnd();
    }

    /**
     * A null id keeps the current question. Any other id switches this fragment to that question
     * before it reloads.
     */
    @Override
    public void onRefresh(String questionId) {
        if (questionId != null) {
            this.questionId = questionId;
        }
        mPresenter.initQuestion();
    }

    @Override
    public String getQuestionId() {
        return questionId;
    }

    @Override
    public void onLoadAnswerEmpty() {
        mAnswerFoot.setLoadEmpty();
    }

    @Override
    public void onLoadAddQuestionEmpty() {
        mAddQuestionFoot.setLoadEmpty();
    }

    /**
     * After a successful delete, the host activity finishes with RESULT_OK and the extra is_delete
     * set to true.
     */
    @Override
    public void deleteQuestionResult() {
        Intent it = new Intent();
        it.putExtra("is_delete", true);
        getActivity().setResult(Activity.RESULT_OK, it);
        getActivity().finish();
    }

    /**
     * The presenter arrives as the base Presenter type and is cast. A presenter that does not
     * implement CommonPresenter throws ClassCastException here.
     */
    @Override
    public void setPresenter(QuestionContract.Presenter presenter) {
        mPresenter = (QuestionContract.CommonPresenter) presenter;
    }
    /**
     * Short taps switch tabs, or open the add screen with no video. Long presses on the two
     * buttons go to the OnLongClick methods, whose true return keeps this click from also firing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.answer:
                buildAnswerRecycleView();
                break;
            case R.id.question:
                buildAddQuestionRecycleView();
                break;
            case R.id.button_add:
                openAddQuestion(null);
                break;
            case R.id.button_answer:
                openAnswer(null);
                break;
            default:
                break;
        }

    }
    /**
     * A long press on the add button offers voice or video for a follow-up. Voice starts the
     * recorder with questionType 1 under request 52. Video starts the camera under request 57,
     * with low quality, a 10-second limit and a size cap of 4000000 bytes.
     */
    @OnLongClick(R.id.button_add)
    public boolean onAddQuestion() {
        DialogUtils.showRadioDialog(getFragmentManager(), "请选择", new String[]{
                "语音提问",
                "视频提问"}, new DialogUtils.OnDialogListener() {

            @Override
            public void onPositiveActionClicked(SimpleDialog.Builder mBuilder) {

                switch (mBuilder.getSelectedIndex()) {
                    case 0:
                        Intent it = new Intent(getActivity(), RecordAudioActivity.class);
                        it.putExtra("questionType", 1);
                        it.putExtra("roomId", mQuestion.roomId);
                        it.putExtra("questionId", questionId);
                        it.putExtra("admin", mQuestion.isAdmin);
                        it.putExtra("isTeacher", mQuestion.isTeacher);
                        startActivityForResult(it, 52);
                        break;
                    case 1:
                        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                        // When the check passes, a new file from AppUtils.getOutputMediaFileByQa
                        // is set as the output. Otherwise no output is set and the saved URI is
                        // cleared.
                        if (Environment.getExternalStorageState() != null) {
                            final File file = AppUtils.getOutputMediaFileByQa(3);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                mAddQuestionVideoPath = FileProvider.getUriForFile(getContext(), "com.telnevan.zkks.fileProvider", file);

                            } else {
                                mAddQuestionVideoPath = Uri.fromFile(file);
                            }
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, mAddQuestionVideoPath);
                        } else {
                            mAddQuestionVideoPath = null;
                        }

                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 4000000L);
                        startActivityForResult(intent, 57);
                        break;
                }
            }

            @Override
            public void onNegativeActionClicked() {

            }

        });
        return true;
    }

    /**
     * The same choice for answers. Voice sends questionType 2 plus userType to the recorder under
     * request 53, and video captures into mAnswerVideoPath under request 58.
     */
    @OnLongClick(R.id.button_answer)
    public boolean onAnswerQuestion() {

        DialogUtils.showRadioDialog(getFragmentManager(), "请选择", new String[]{
                "语音回答",
                "视频回答"}, new DialogUtils.OnDialogListener() {

            @Override
            public void onPositiveActionClicked(SimpleDialog.Builder mBuilder) {

                switch (mBuilder.getSelectedIndex()) {
                    case 0:
                        Intent it = new Intent(getActivity(), RecordAudioActivity.class);
                        it.putExtra("questionType", 2);
                        it.putExtra("roomId", mQuestion.roomId);
                        it.putExtra("questionId", questionId);
                        it.putExtra("admin", mQuestion.isAdmin);
                        it.putExtra("isTeacher", mQuestion.isTeacher);
                        it.putExtra("userType", userType);
                        startActivityForResult(it, 53);
                        break;
                    case 1:
                        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                        if (Environment.getExternalStorageState() != null) {
                            final File file = AppUtils.getOutputMediaFileByQa(3);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                mAnswerVideoPath = FileProvider.getUriForFile(getContext(), "com.telnevan.zkks.fileProvider", file);

                            } else {
                                mAnswerVideoPath = Uri.fromFile(file);
                            }
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, mAnswerVideoPath);
                        } else {
                            mAnswerVideoPath = null;
                        }
                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 4000000L);
                        startActivityForResult(intent, 58);
                        break;
                }
            }

            @Override
            public void onNegativeActionClicked() {

            }

        });

        return true;
    }

    /**
     * 创建追问视图
     */
    private void buildAddQuestionRecycleView() {
        // Highlights the follow-up tab and greys the answer tab.
        question.setTextColor(getResources().getColor(R.color.colorPrimary));
        question_icon.setTextColor(getResources().getColor(R.color.colorPrimary));
        answer_icon.setTextColor(getResources().getColor(R.color.secondary_text));
        answer.setTextColor(getResources().getColor(R.color.secondary_text));
        isAnswer = false;
        // The adapter and its first load are created only once per content build, so returning to
        // this tab reuses the data already loaded.
        if (mAddQuestionAdapter == null) {
            mAddQuestionAdapter = new AddQuestionAdapter(getContext());
            mPresenter.initAddQuestion();
        }
        // The listener is set again on each switch. Tapping a follow-up opens it as a new
        // CommonQuestionFragment on top of this one.
        mAddQuestionAdapter.setOnItemClickListener((position, view, vh) -> {
            start(newInstance(mAddQuestionAdapter.getItemData(position).id));
        });

        // The wrapper and its footer, with the empty-state text, are built only when clearContent
        // has cleared them.
        if (mAddQuestionWrapperAdapter == null) {
            mAddQuestionWrapperAdapter = new HeaderAndFooterWrapperAdapter(mAddQuestionAdapter);
            mAddQuestionFoot = new LoadMoreView(getContext());
            mAddQuestionFoot.setLoadEmptyContent("没有针对本问题的追加问题");
            mAddQuestionWrapperAdapter.setFooterView(mAddQuestionFoot);
        }
        recycle_view_common_question.setAdapter(mAddQuestionWrapperAdapter);
    }

    /**
     * 创建回答视图
     */
    private void buildAnswerRecycleView() {
        // Mirrors buildAddQuestionRecycleView for answers, with the answer tab highlighted.
        answer_icon.setTextColor(getResources().getColor(R.color.colorPrimary));
        question_icon.setTextColor(getResources().getColor(R.color.secondary_text));
        answer.setTextColor(getResources().getColor(R.color.colorPrimary));
        question.setTextColor(getResources().getColor(R.color.secondary_text));
        isAnswer = true;
        // The first page of answers is requested only when the adapter is new, which is on the
        // first build after each clearContent.
        if (mAnswerAdapter == null) {
            mAnswerAdapter = new AnswerAdapter(getContext());
            mPresenter.initAnswer();
        }
        // Tapping an answer opens AnswerDetailsFragment with that answer and the current question.
        mAnswerAdapter.setOnItemClickListener((position, view, vh) -> {
            start(AnswerDetailsFragment.newInstance(mAnswerAdapter.getItemData(position), mQuestion));

        });
        if (mAnswerWrapperAdapter == null) {
            mAnswerWrapperAdapter = new HeaderAndFooterWrapperAdapter(mAnswerAdapter);
            mAnswerFoot = new LoadMoreView(getContext());
            mAnswerFoot.setLoadEmptyContent("暂无回答");
            mAnswerWrapperAdapter.setFooterView(mAnswerFoot);
        }
        recycle_view_common_question.setAdapter(mAnswerWrapperAdapter);
    }

    /**
     * 打开追加问题页面
     */
    private void openAddQuestion(Intent intent) {
        // intent is the camera result, or null for a plain follow-up, and only a non-null intent
        // leads to a video path being attached.
        Intent followUpIntent = new Intent(getActivity(), AddQuestionActivity.class);
        followUpIntent.putExtra("questionType", 1);
        followUpIntent.putExtra("roomId", mQuestion.roomId);
        followUpIntent.putExtra("questionId", questionId);
        followUpIntent.putExtra("admin", mQuestion.isAdmin);
        followUpIntent.putExtra("isTeacher", mQuestion.isTeacher);
        //有视频加入到里面去
        if (intent != null) {
            if (Environment.getExternalStorageState() != null) {
                // The returned path is used directly only if it names a file ending in "_QA.mp4".
                // Otherwise the output URI saved before capture is used, its path rewritten the
                // same way.
                if (intent.getData() != null && intent.getData().getPath().contains("_QA.mp4")) {
                    String videoPath = intent.getData().getPath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // On API 24 and up, the first ten characters of the returned path are
                        // replaced with the external-storage root. Paths are assumed to be at
                        // least ten characters long.
                        videoPath = Environment.getExternalStorageDirectory() + "/" + videoPath.substring(10, videoPath.length());
                    }
                    followUpIntent.putExtra("video_record_path", videoPath);
                } else {
                    // If no output URI was saved, no path extra is added and the add screen opens
                    // without a video.
                    if (mAddQuestionVideoPath != null) {
                        followUpIntent.putExtra("video_record_path", Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Environment.getExternalStorageDirectory() + "/"
                                + mAddQuestionVideoPath.getPath().substring(10) : mAddQuestionVideoPath.getPath());
                    }
                }
            } else {
                // When the storage check fails, the path is resolved from the returned URI through
                // AppUtils.getVideoRealPathFromURI.
                followUpIntent.putExtra("video_record_path", AppUtils.getVideoRealPathFromURI(intent.getData()));
            }
        }
        // The saved URI is cleared whether or not it was used, so a later capture cannot reuse an
        // earlier path.
        mAddQuestionVideoPath = null;
        startActivityForResult(followUpIntent, 52);
    }

    /**
     * 打开回答页面
     */
    private void openAnswer(Intent intent) {
        // Mirrors openAddQuestion for answers, with questionType 2, request 53, mAnswerVideoPath
        // as the fallback, and userType added.
        Intent answerIntent = new Intent(getActivity(), AddQuestionActivity.class);
        answerIntent.putExtra("questionType", 2);
        answerIntent.putExtra("roomId", mQuestion.roomId);
        answerIntent.putExtra("questionId", questionId);
        answerIntent.putExtra("admin", mQuestion.isAdmin);
        answerIntent.putExtra("isTeacher", mQuestion.isTeacher);
        if (intent != null) {
            if (Environment.getExternalStorageState() != null) {
                if (intent.getData() != null && intent.getData().getPath().contains("_QA.mp4")) {
                    String videoPath = intent.getData().getPath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // This is the same path rewrite as for follow-up videos. The first ten
                        // characters are swapped for the external-storage root on API 24 and up.
                        videoPath = Environment.getExternalStorageDirectory() + "/" + videoPath.substring(10, videoPath.length());
                    }
                    answerIntent.putExtra("video_record_path", videoPath);
                } else {
                    if (mAnswerVideoPath != null) {
                        answerIntent.putExtra("video_record_path", Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Environment.getExternalStorageDirectory() + "/"
                                + mAnswerVideoPath.getPath().substring(10) : mAnswerVideoPath.getPath());
                    }
                }
            } else {
                answerIntent.putExtra("video_record_path", AppUtils.getVideoRealPathFromURI(intent.getData()));
            }
        }
        // userType is added for answers whether or not a video is attached.
        answerIntent.putExtra("userType", userType);
        mAnswerVideoPath = null;
        startActivityForResult(answerIntent, 53);
    }

    /**
     * Empties the title layout and destroys the title view and both list adapters. It nulls each
     * adapter and its wrapper so the next build recreates them and reloads their first page.
     */
    private void clearContent() {
        if (view_question_title_layout != null) {
            view_question_title_layout.removeAllViews();
        }
        if (mTitleView != null) {
            mTitleView.onDestroy();
        }
        //销毁视图
        if (mAddQuestionAdapter != null) {
            mAddQuestionAdapter.onDestroy();
            mAddQuestionAdapter = null;
            mAddQuestionWrapperAdapter = null;
        }
        if (mAnswerAdapter != null) {
            mAnswerAdapter.onDestroy();
            mAnswerAdapter = null;
            mAnswerWrapperAdapter = null;
        }

    }
}
